/*
 * Creates and upgrades the app's SQLite database. onCreate runs the table statements built by
 * initTableSql. onUpgrade stores the old version, adds missing tables and columns, and starts
 * MigrationTask; when that task finishes, it calls createTables, which starts UpgradeTask. For old
 * versions below 4, UpgradeTask copies each table into a _sync twin with prefixed string keys and
 * swaps it in, then runs row-level steps gated by version, ending with createIndexes and upgrade.
 * The helpers share the database and version fields and read the user, language and PDF choices
 * from the static preferences, so onUpgrade must set those fields before the chain runs.
 */
package app.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.evdedor.classes.AllFunction;
import com.evdedor.db.AppDatabase;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONObject;
import com.evdedor.miandroid.R;
import database.BaseDatabaseHelper;
import org.json.JSONException;
import android.content.ContentValues;
import android.util.Log;
import java.util.ArrayList;
import java.util.Iterator;
import constants.AppConstants;
import app.db.ColumnNames;
import android.os.AsyncTask;
import app.data.DatabaseMigration;
import app.db.SchemaTables;
import java.util.concurrent.ExecutionException;

/**
 * Migration helper for the database file "MoonBook1.db". It rewrites every primary and foreign key
 * into a prefixed string form and swaps the rewritten tables in for the originals.
 *
 * Builds the JSON sync payloads from locally stored preferences. The fields below must be set
 * before any builder runs: both preferences and context are dereferenced without a null check, so
 * a null in either throws a NullPointerException and nothing is stored.
 *
 * Holds the CREATE TABLE statement for every table in the sync database, one string per table.
 * Each field stays null until initTableSql runs, so any code that executes these strings must call
 * initTableSql first.
 *
 * Upgrade helper that adds tables and columns step by step and holds the row update helpers used
 * during migration. database is set in onUpgrade, so the update helpers need onUpgrade to have run
 * first.
 *
 * Runs the schema and data steps needed to bring an older database up to the current layout, using
 * the stored version.
 */
class SyncDatabaseHelper extends BaseDatabaseHelper {

    private String createGartaLinInfoTable;
    private String createSettingsInfoTable;
    private String createTaxInfoTable;
    private String createNewItemInfoTable;
    private String createLogoInfoTable;
    private String createItemLineInfoTable;
    private String createTaskLineInfoTable;
    /**
     * Built in onUpgrade from SchemaTables names with IF NOT EXISTS. Running it against a database
     * that already has the table therefore changes nothing.
     */
    private String createEstimateTaxTable;

    /**
     * upgrade runs this statement only after a null check, in both the version-16 and version-26
     * blocks. While the field is null, both blocks skip it and go on with their column additions.
     */
    private String createInvoiceTaxTable;

    /**
     * Set at the start of onUpgrade. upgrade's version-26 block executes it with no null check, so
     * upgrade has to follow onUpgrade on the same helper instance for this field to hold a
     * statement.
     */
    private String createCreditNoteTaxTable;
    private String createEstimateLineTable;
    private String createInvoiceInfoTable;
  private String createCreditLineTable;
    private String createPaymentInfoTable;

    /**
     * upgrade executes this only when it is not null, so leaving it null skips the statement
     * without affecting the rest of the version-26 block.
     */
    private String createCreditNoteLineTable;
    private String createCreditNoteInfoTable;
    /**
     * First set in onUpgrade with one column layout, then replaced, for the older package version
     * ranges, by a layout that adds amount and note columns. createTables later re-runs whichever
     * statement the field holds, with IF NOT EXISTS.
     */
    private String createPaymentLineTable;
    private String createItemLineToTaxTable;
    private String createTaskLineToTaxTable;
    private String createInvoiceToUsedTaxTable;
    private String createCreditToUsedTaxTable;
    private String companiesTableSql;
    private String createImageInfoTable;
    private String createCustomFieldTable;
    private String createSignInfoTable;
    private String createReminderInfoTable;
    /**
     * Set in onUpgrade and possibly replaced there by a newer layout with an int reference column
     * and a role column. createTables re-runs the current value, which does nothing when the table
     * already exists.
     */
    private String createUserInfoTable;

    private String baseSql;

    private String companyKey;
    private String companyId;
    private String categoryTableSql;
    private String createTaxUsageTable;
    private String createExpenseInfoTable;
    private String createProjectInfoTable;
    private String createTimeLogInfoTable;

    /**
     * Static, so every instance of the helper reads the same SharedPreferences. The migration
     * steps read current_user_id, selected_language, the company and currency keys and the PDF
     * switches from it with no null check, so it must be assigned before any step that touches it
     * runs.
     */
    public static SharedPreferences preferences;
    /**
     * Assigned in onCreate and onUpgrade to the handle passed in. Most helper methods query and
     * update through this field rather than a parameter, so calling them before either callback
     * leaves them with a null handle.
     */
    public SQLiteDatabase database;
    /**
     * Holds the old version given to onUpgrade, not the new one. Every gate in createTables,
     * createSyncTables, UpgradeTask and upgrade compares against it. For example, a stored value
     * of 3 passes every gate whose bound is above 3, from "below 4" up to "below 28".
     */
    public int version = 0;
    /**
     * Supplies string resources for the PDF option comparisons, the package name that selects
     * version ranges and the company filter, and the context that the AllFunction loaders need.
     */
    private Context context;
    /**
     * Kept only so the end of onUpgrade can pass it, together with appDatabase and context, to
     * DatabaseMigration.
     */
    Executor executor;
    AppDatabase appDatabase;

    /**
     * Column index 0 of "SELECT pk FROM itemlineinfo". That query returns a single column, so
     * index 0 is the pk that migrateItemLineTaxes reads.
     */
    private static final int ITEM_LINE_TAX_PK = 0;
    /**
     * Column index 0 of "SELECT pk FROM tasklineinfo", read by migrateTaskLineTaxes in the same
     * way as the item-line constant above.
     */
    private static final int TASK_LINE_TAX_PK = 0;

    private String invoiceKey;
    private String estimateKey;
    private String creditNoteKey;
    private String statementKey;
    private String paymentKey;
    private String taxKey;
    /**
     * These three fields are read through the static accessors further down. When the old version
     * is below 28, the upgrade task executes each non-null value as a complete SQL statement.
     */
    private String currentCompanyId;
    private String currentUserId;
    private String currentPeopleId;
	/**
	 * The table statements from here to the end of this list are set by initTableSql. onCreate
	 * executes them in a fixed order. The ones written with IF NOT EXISTS can also be rerun
	 * against an existing database without error.
	 */
	private String creditNoteInfoTableSql;
	private String gartaLinInfoTableSql;
	private String discountInfoTableSql;
	private String usedDiscountInfoTableSql;
	private String settingsTableSql;
	private String recordsTableSql;
	private String countersTableSql;
	private String periodsTableSql;
	private String entriesTableSql;
	private String amountsTableSql;
	private String flagsTableSql;
	String usedTaxInfoTableSql;
	String recurringExpenseTableSql;
	String recurringInvoiceTableSql;
	private String companiesInfoTableSql;
	private String estimateInfoTableSql;
	private String invoiceInfoTableSql;
	private String itemLineInfoTableSql;
	private String newItemInfoTableSql;
	private String organizationInfoTableSql;
	private String paymentInfoTableSql;
	private String peopleTableSql;
	private String projectInfoTableSql;
	private String taskInfoTableSql;
	private String taskLineInfoTableSql;
	private String taskNameInfoTableSql;
	private String taxInfoTableSql;
	private String timeLogInfoTableSql;
	private String invoiceToPaymentTableSql;
	private String taskLineToTaxTableSql;
	private String itemLineToTaxTableSql;
	private String categoryInfoTableSql;
	private String expenseInfoTableSql;
	private String imageInfoTableSql;
	private String expenseImageInfoTableSql;

  String cachedValueL;
  String cachedValueN;
  String cachedValueM;
    String createUsedTaxTable;
    String createRecurringExpenseTable;
    String createRecurringInvoiceTable;
    String cachedValue;

    /**
     * Passes a fixed database file name, no cursor factory and the requested version to the base
     * helper. It then builds every CREATE statement through initTableSql. context is kept for
     * resources and package checks; executor and appDatabase are held only for the
     * DatabaseMigration call at the end of onUpgrade.
     */
    public SyncDatabaseHelper(Context context, int version, Executor executor, AppDatabase appDatabase) {

        super(context, "MoonBook1.db", null, version);
        this.context = context;
        this.executor = executor;
        this.appDatabase =appDatabase;
        // onCreate executes the statement fields directly, with no null checks. They have to be
        // built here, before any open of the database can reach onCreate.
        initTableSql();


    }

    /**
     * Stamps each time log whose isdeleted is '0' with the current time in modificationdate, one
     * update per row through touchTimeLog. Called through delegateLoadTimeLogs when the old
     * version is below 9. A null cursor means no row is touched, and the cursor is closed after
     * the loop.
     */
    private void loadTimeLogs() {
        // Deleted logs are excluded by the text comparison isdeleted='0'. SQLite compares that
        // text with integer column values through type affinity, so rows holding the number 0
        // match too.
        Cursor cursor = database.rawQuery("SELECT * FROM timeloginfo WHERE isdeleted='0'", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // The pk is read by column name, so the order of columns that SELECT * returns
                    // does not affect this loop.
                    String timeLogId = cursor.getString(cursor.getColumnIndexOrThrow("pk"));
                    touchTimeLog(timeLogId);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }
    /**
     * Inserts one edittitlesinfo row per entry of the language JSON from AllFunction. The entry's
     * text in the selected language becomes both name and username, and the language code goes
     * into extra1. The language defaults to "en". Any exception, such as an entry lacking that
     * language key, ends the loop silently and keeps the rows already inserted.
     */
    private void loadLanguageStrings() {
        try {
            JSONArray strings = AllFunction.getLanguageStrings(context);
            for (int i = 0; i < strings.length(); ++i) {
                JSONObject entry = strings.getJSONObject(i);
                // The arguments map to key, name, username, an empty user id, extra1 (the language
                // code), empty extra2 and extra3, not synced, the default deleted flag and no
                // company. insertEditTitle drops the row when the text is empty.
                insertEditTitle(entry.getString("Key"),entry.getString(preferences.getString("selected_language","en")),entry.getString(preferences.getString("selected_language","en")),"",preferences.getString("selected_language","en"),"","",false,AppConstants.DEFAULT_IS_DELETED,"",0,0);
            }
        } catch (Exception e) {
        }
    }

    // Copies every table into its _sync twin with prefixed keys, then swaps the copies in.
    private void createSyncTables(SQLiteDatabase database) {
        // Every prefix starts as "-8-". When the old version is 3 or more, a key like 12 therefore
        // becomes "-8-12" in every table alike. Each table's own pk takes one prefix, and each
        // foreign-key column reuses the prefix of the table it points to. For example,
        // invoiceinfo.invoicetopeople 5 gets peopleGuid and so still equals the new pk of people
        // row 5.
        String guid = "-8-";
        String peopleGuid = "-8-";
        String invoiceGuid = "-8-";
        String categoryGuid = "-8-";
        String creditNoteGuid = "-8-";
        String estimateGuid = "-8-";
        String expenseGuid = "-8-";
        String imageGuid = "-8-";
        String itemGuid = "-8-";
        String itemNewGuid = "-8-";
        String paymentGuid = "-8-";
        String projectGuid = "-8-";
        String taskGuid = "-8-";
        String taskLineGuid = "-8-";
        String taxGuid ="-8-";
        String timeLogGuid ="-8-";
        String organizationGuid = "-8-";
        String usedTaxGuid = "-8-";

        // Below version 3, each table gets a type tag plus a random UUID. For example, pk 12 of
        // invoiceinfo becomes "INV-<uuid>-12". The UUID is drawn once per call, so all rows of a
        // table and every reference to it share the same prefix and stay joinable.
        if (version < 3) {

            guid = "COM-" + UUID.randomUUID().toString() + "-";
            peopleGuid = "PEO-" + UUID.randomUUID().toString() + "-";
            invoiceGuid = "INV-" + UUID.randomUUID().toString() + "-";
            categoryGuid = "CAT-" + UUID.randomUUID().toString() + "-";
            creditNoteGuid = "CRE-" + UUID.randomUUID().toString() + "-";
            estimateGuid = "EST-" + UUID.randomUUID().toString() + "-";
            expenseGuid = "EXP-" + UUID.randomUUID().toString() + "-";
            imageGuid = "IMAGE-" + UUID.randomUUID().toString() + "-";
            itemGuid = "ITEM-" + UUID.randomUUID().toString() + "-";
            itemNewGuid = "NEWITEM-" + UUID.randomUUID().toString() + "-";
            paymentGuid = "PAY-" + UUID.randomUUID().toString() + "-";
            projectGuid = "PROJ-" + UUID.randomUUID().toString() + "-";
            taskGuid = "TASK-" + UUID.randomUUID().toString() + "-";
            taskLineGuid = "TASKLINE-" + UUID.randomUUID().toString() + "-";
            taxGuid = "TAX-" + UUID.randomUUID().toString() + "-";
            timeLogGuid = "TIME-" + UUID.randomUUID().toString() + "-";
            organizationGuid = "ORG-" + UUID.randomUUID().toString() + "-";
            // Cleared here, but the used-tax copy below runs only at version 3 and above, where
            // this value keeps its initial "-8-". Below version 3, the usedtaxinfo copy and swap
            // are both skipped.
            usedTaxGuid = "";
        }

        // Each copy appends the current user id from preferences unquoted into the SELECT list, so
        // the value must be numeric or SQLite reads it as a column name and the statement fails.
        // isdeleted is fixed at 0 and modificationdate at the current milliseconds;
        // replaceWithSyncTable later overwrites modificationdate for every row.
        String companyInfoSync = "INSERT INTO companiesinfo_sync (pk,ent,opt,dicountonline,finacialyear,defaulthourrate,address,city,country,currencylocal,currentselectedtemplate,email,estimatenotes,invoicesnotes,names,paypalemail,phno,ponotes,state,street1,street2,zip,companylogo,isselected,creditnotes,custsign,dateformate,emailbcc,emailcc,extra1,extra2,extra3,synchid,uniqueidentifier,vatno,user_id,isdeleted,modificationdate ) SELECT printf('%s%s','" + guid + "',PK) as pk,ent,opt,dicountonline,finacialyear,defaulthourrate,address,city,country,currencylocal,currentselectedtemplate,email,estimatenotes,invoicesnotes,names,paypalemail,phno,ponotes,state,street1,street2,zip,companylogo,isselected,creditnotes,custsign,dateformate,emailbcc,emailcc,extra1,extra2,extra3,synchid,uniqueidentifier,vatno," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from companiesinfo";

        // Estimate pks take estimateGuid, and the customer link estimatetopeople takes peopleGuid,
        // so it keeps matching the rewritten people pk.
        String estimateinfoSync = "INSERT INTO estimateinfo_sync(pk,ent,opt,estimateid,type,estimatetopeople,entrydate,ammount,ammountpaid,discountdec,subtotal,total,discount,discountvalue,estimatestatus,folder,notes,number,pono,state,taxvalue,terms,shippingcost,estimateheader,selectedtemplate,shippingmethod,selectedcurrency,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + estimateGuid + "',pk) as pk,ent,opt,estimateid,type,printf('%s%s','" + peopleGuid + "', estimatetopeople) as estimatetopeople,entrydate,ammount,ammountpaid,discountdec,subtotal,total,discount,discountvalue,estimatestatus,folder,notes,number,pono,state,taxvalue,terms,shippingcost,estimateheader,selectedtemplate,shippingmethod,selectedcurrency,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from estimateinfo";

        // Invoice pks take invoiceGuid. The customer link takes peopleGuid, and invoicetoexpense
        // takes expenseGuid, so it lines up with the rewritten expense pks.
        String invoiceinfoSync = "INSERT INTO invoiceinfo_sync(pk,ent,opt,invoiceid,ispaypalpayment,invoicetopeople,duedate,entrydate,ammuntdue,ammountpaid,discountdec,subtotal,total,discount,discountvalue,folder,invoicestatus,notes,number,phno,state,taxvalue,terms,isrecurring,recurringintervalinday,invoicetoexpense,recurringdate,shippingcost,invoiceheader,recurringintervalinstring,selectedcurrency,selectedtemplate,shippingmethod,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + invoiceGuid + "',pk) as pk,ent,opt,invoiceid,ispaypalpayment,  printf('%s%s','" + peopleGuid + "',invoicetopeople) as invoicetopeople,duedate,entrydate,ammuntdue,ammountpaid,discountdec,subtotal,total,discount,discountvalue,folder,invoicestatus,notes,number,phno,state,taxvalue,terms,isrecurring,recurringintervalinday, printf('%s%s','" + expenseGuid + "', invoicetoexpense) as invoicetoexpense,recurringdate,shippingcost,invoiceheader,recurringintervalinstring,selectedcurrency,selectedtemplate,shippingmethod,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from invoiceinfo";

        // Every link column is rewritten whether or not it points anywhere, so a stored 0 becomes
        // "<prefix>0", for example "INV-<uuid>-0". The tax copy steps rely on that "-0" ending to
        // recognise a line with no document. itemlinetoitem takes itemNewGuid, the prefix of
        // newiteminfo pks.
        String itemlineinfoSync = "INSERT INTO itemlineinfo_sync(pk,ent,opt,ispercentage,itemlinetoestimate,itemlinetoinvoice,itemlinetoitem,discountvalue,quantity,total,unitcost,itemnotes,orderindex,itemlinetocreditnote,itemlinetoexpense,itemlinetype,itemphoto,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + itemGuid + "',pk) as pk,ent,opt,ispercentage, printf('%s%s','" + estimateGuid + "', itemlinetoestimate ) as itemlinetoestimate, printf('%s%s','" + invoiceGuid + "',itemlinetoinvoice) as itemlinetoinvoice, printf('%s%s','" + itemNewGuid + "',itemlinetoitem) as itemlinetoitem,discountvalue,quantity,total,unitcost,itemnotes,orderindex, printf('%s%s','" + creditNoteGuid + "',itemlinetocreditnote) as itemlinetocreditnote, printf('%s%s','" + expenseGuid + "',itemlinetoexpense) as itemlinetoexpense,itemlinetype,itemphoto,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from itemlineinfo";

        // newiteminfo pks take itemNewGuid, the same prefix that item lines use in itemlinetoitem.
        // itemGuid is used for item-line pks. itemtocompany gets the company prefix so items stay
        // attached to their rewritten company.
        String newiteminfoSync = "INSERT INTO newiteminfo_sync(pk,ent,opt,quantity,unitcost,itemcode,itemname,itemnotes,isstockmanage,istaxable,itemtocompany,buypricecost,itemtype,itemphoto,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + itemNewGuid + "',pk) as pk,ent,opt,quantity,unitcost,itemcode,itemname,itemnotes,isstockmanage,istaxable, printf('%s%s','" + guid + "',itemtocompany) as itemtocompany,buypricecost,itemtype,itemphoto,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from newiteminfo";

        // No other copy in this method refers to organizations, so only their own pk is prefixed.
        String organizationinfoSync = "INSERT INTO organizationinfo_sync(pk,ent,opt,organizationname,uniqueidentifier,user_id,isdeleted,modificationdate)  SELECT printf('%s%s','" + organizationGuid + "',pk) as pk,ent,opt,organizationname,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from organizationinfo";

        // paymenttoinvoice is written as an empty string, and paymentnumber takes the old
        // unprefixed pk. migrateInvoicePayments later refills paymenttoinvoice from the
        // invoicetopayment link table, which this method rewrites with matching invoice and
        // payment prefixes.
        String paymentinfoSync = "INSERT INTO paymentinfo_sync(pk,ent,opt,entrydate,ammount,notes,paymenttype,isusingcredits,paymenttocreditnote,paymenttoinvoice,paymentnumber,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + paymentGuid + "',pk) as pk,ent,opt,entrydate,ammount,notes,paymenttype,isusingcredits, printf('%s%s','" + creditNoteGuid + "',paymenttocreditnote) as paymenttocreditnote, '' ,pk,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from paymentinfo";

        // peopletocompany gets the company prefix, so people rows still resolve to their rewritten
        // company after the swap.
        String peopleinfoSync = "INSERT INTO people_sync(pk,ent,opt,defaultterms,fromid,peopleid,ba_city,ba_country,ba_state,ba_street1,ba_street2,ba_zip,businessno,email,faxno,firstname,froma,homeno,internalnotes,lastname,mobileno,organixation,sa_city,sa_country,sa_state,sa_street1,sa_street2,sa_zip,status,peopletocompany,selectedcurrency,sortingstring,vatno,signature,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate ) SELECT printf('%s%s','" + peopleGuid + "',pk) as pk,ent,opt,defaultterms,fromid,peopleid,ba_city,ba_country,ba_state,ba_street1,ba_street2,ba_zip,businessno,email,faxno,firstname,froma,homeno,internalnotes,lastname,mobileno,organixation,sa_city,sa_country,sa_state,sa_street1,sa_street2,sa_zip," +
                "status, printf('%s%s','" + guid + "',peopletocompany) as peopletocompany,selectedcurrency,sortingstring,vatno,signature,extra1," +
                "extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from people";

        // INSERT ... SELECT matches result columns to the insert list by position, so the aliases
        // in these SELECTs do not decide where a value lands. projectocompany gets the company
        // prefix and projecttopeople the people prefix.
        String projectinfoSync ="INSERT INTO projectinfo_sync(pk,ent,opt,projectname,projectocompany,projecttopeople,extra1,extra2,extra3,syncid,uniqueidentifier,user_id,isdeleted,modificationdate) select printf('%s%s','" + projectGuid + "',pk) as pk,ent,opt,projectname, printf('%s%s','" + guid + "',projectocompany) asprojectocompany,  printf('%s%s','" + peopleGuid + "',projecttopeople) as projecttopeople,extra1,extra2,extra3,syncid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "'  from  projectinfo";

        // Task pks take taskGuid and tasktoproject takes projectGuid. tasknameinfo below uses the
        // same taskGuid for its own pk, and time logs point at both tables through it.
        String taskinfoSync =  "INSERT INTO taskinfo_sync(pk,ent,opt,tasktoproject,hours,rate,isfromtimelog,notes,taskname,istaxable,tasktocompany,taskdate,tasktype,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) " +
                "SELECT printf('%s%s','" + taskGuid + "',pk) as pk,ent,opt,  printf('%s%s','" + projectGuid + "',tasktoproject)  as tasktoproject,hours,rate,isfromtimelog,note" +
                "s,taskname,istaxable,  printf('%s%s','" + guid + "',tasktocompany) as tasktocompany,taskdate,tasktype,extra1,extra2,extra3,synchid,uniqueidentifi" +
                "er," + preferences.getString("current_user_id", "0")  + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from taskinfo";

        // The trailing '' fills tasklinetotax, so each task line's tax list is empty until
        // migrateTaskLineTaxes writes it from the tasklinetotax link table.
        String tasklineinfoSync = "INSERT INTO tasklineinfo_sync(pk,ent,opt,ispercentage,tasklinetoestimate,tasklinetoinvoice,tasklinetotask,discountvalue,hours,rate,total,invoiceid,timenotes,todoitemid,orderindex,tasklinetocreditnote,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate,tasklinetotax ) " +
                " SELECT printf('%s%s','" + taskLineGuid + "',pk) as pk,ent,opt,ispercentage,  printf('%s%s','" + estimateGuid + "',tasklinetoestimate)tasklinetoestimate, pr" +
                "intf('%s%s','" + invoiceGuid + "', tasklinetoinvoice ) as tasklinetoinvoice,  printf('%s%s','" + taskGuid + "', tasklinetotask ) as taskl" +
                "inetotask,discountvalue,hours,rate,total,invoiceid,timenotes,todoitemid,orderindex, printf('%s%s','" + creditNoteGuid + "', tasklinetocreditnote ) as tasklinetocreditnote,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "','' from tasklineinfo";


        // Task names share taskGuid with taskinfo. The same old number in both tables therefore
        // gives the same new key, which time-log links to either table use.
        String tasknameinfoSync = "INSERT INTO tasknameinfo_sync(pk,ent,opt,tasktoproject,taskname,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) " +
                "SELECT printf('%s%s','" + taskGuid +  "',pk) as pk,ent,opt, printf('%s%s','" + projectGuid + "',tasktoproject)tasktoproject,taskname,synchid,uniqueidentifie" +
                "r," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from tasknameinfo";

        // Tax pks take taxGuid, the same prefix the two tax link tables use for their tax column,
        // so each link still names its tax row.
        String taxinfoSync = "INSERT INTO taxinfo_sync(pk,ent,opt,percentagedec,names,percentage,taxtocompany,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) " +
                "SELECT printf('%s%s','" + taxGuid + "',pk) as pk,ent,opt,percentagedec,names,percentage, printf('%s%s','" + guid + "',taxtocompany ) as ta" +
                "xtocompany,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from taxinfo";

        // timelogtotask and timelogtotaskinfo both take taskGuid, the prefix shared by taskinfo
        // and tasknameinfo pks. timelogtocompany takes the company prefix.
        String timeloginfoSync = "INSERT INTO timeloginfo_sync(pk,ent,opt,timelogtotask,timelogtotaskinfo,entrydate,invoiceid,iscreatedinvoice,notes,second,iscontinue,timelogtocompany,lastcontinuedate,lastelapsedtime,syncid,uniqueidentifier,user_id,isdeleted,modificationdate) " +
                " SELECT printf('%s%s','" + timeLogGuid + "',pk) as pk,ent,opt,  printf('%s%s','" + taskGuid + "',timelogtotask) timelogtotask,  printf('%s%s','" + taskGuid + "',timelogtotaskinfo)timelogtotaskinfo,entrydate,invoiceid,iscreatedinvoice,notes,second,iscontinue,  printf('%s%s','" + guid + "',timelogtocompany) timelogtocompany," +
                "lastcontinuedate,lastelapsedtime,syncid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from timeloginfo";

        // In this table, paymenttoinvoice holds an invoice key and invoicetopayment holds a
        // payment key, so they take invoiceGuid and paymentGuid. The new pk joins a tag, one UUID
        // and the old pair; invoice 3 with payment 7 gives "ITP-<uuid>-3-7". Rows therefore stay
        // distinct only while the old pairs are distinct.
        String invoicetopaymentsync = "INSERT INTO invoicetopayment_sync(paymenttoinvoice,invoicetopayment,pk,user_id,isdeleted,modificationdate) SELECT printf('%s%s','"+invoiceGuid+"',inv.paymenttoinvoice ) as paymenttoinvoice,printf('%s%s','"+paymentGuid+"',inv.invoicetopayment ) as invoicetopayment,printf('%s%s%s%s','ITP-"+ UUID.randomUUID().toString() +"-',paymenttoinvoice,'-',invoicetopayment),"+preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from invoicetopayment inv";

        String tasklinetotax_sync = "INSERT INTO tasklinetotax_sync(taxtotaskline,tasklinetotax,pk,user_id,isdeleted,modificationdate) SELECT printf('%s%s','"+taskLineGuid+"',taxtotaskline ) as  taxtotaskline ,printf('%s%s','"+taxGuid+"',tasklinetotax) as tasklinetotax,printf('%s%s%s%s','TLT-"+ UUID.randomUUID().toString() +"-',tasklinetotax,'-',taxtotaskline),"+preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from tasklinetotax";

        // Same layout for item lines. taxtoitemline gets itemGuid, itemlinetotax gets taxGuid, and
        // the pk puts the old tax key before the old line key.
        String itemlinetotax_sync = "INSERT INTO itemlinetotax_sync(taxtoitemline,itemlinetotax,pk,user_id,isdeleted,modificationdate) SELECT printf('%s%s','"+itemGuid+"',taxtoitemline ) as taxtoitemline ,printf('%s%s','"+taxGuid+"',itemlinetotax) as itemlinetotax,printf('%s%s%s%s','ILT-"+ UUID.randomUUID().toString() +"-',itemlinetotax,'-',taxtoitemline),"+preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from itemlinetotax";

        // The company link is written as CATEGORYTOCOMPANY. SQLite matches column names without
        // regard to case, so it reads categorytocompany. categorytoexpense takes the expense
        // prefix.
        String categoryinfoSync = "INSERT INTO categoryinfo_sync(pk,ent,opt,mainid,parentid,categorytocompany,categorytoexpense,name,syncid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + categoryGuid + "',pk) as pk,ent,opt,mainid,parentid,  printf('%s%s','" + guid + "', CATEGORYTOCOMPANY) as categorytocompany, printf('%s%s','" + expenseGuid + "',categorytoexpense) as categorytoexpense,name,syncid,uniqueidentifier," + preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from categoryinfo";

        // expensetoitemline takes itemGuid, so an expense points at a rewritten item line;
        // createTaxesForExpenseItems later looks that line up in itemlinetotax. Invoice and people
        // links take their own prefixes.
        String expenseinfoSync = "INSERT INTO expenseinfo_sync (pk,ent,opt,isrecurring,recurringintervalinday,expensetoinvoice,expensetoitemline,expensetopeople,expensetorecurringexpense,date,recurringenddate,discount,expensecost,totalamount,category,expensenotes,expensenumber,expensestatus,paymenttype,recurringintervalinstring,selectedcurrency,status,syncid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT  printf('%s%s','" + expenseGuid + "',pk) as pk,ent,opt,isrecurring,recurringintervalinday, printf('%s%s','" + invoiceGuid + "', expensetoinvoice) as expensetoinvoice,printf('%s%s','" + itemGuid + "', expensetoitemline) as expensetoitemline,printf('%s%s','" + peopleGuid + "', expensetopeople) as expensetopeople,expensetorecurringexpense,date,recurringenddate,discount,expensecost,totalamount,category,expensenotes,expensenumber,expensestatus,paymenttype,recurringintervalinstring,selectedcurrency,status,syncid,uniqueidentifier," + preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from expenseinfo";

        // imagetoitemline uses itemGuid like the other item-line links. signinfo and type are
        // copied unchanged for the signature and template steps that run after the swap.
        String imageinfoSync = "INSERT INTO imageinfo_sync (pk,ent,opt,imagetocompany,imagetocreditnote,imagetoestimate,imagetoinvoice ,imagetoitemline,imagetopeople,datevalue,signinfo,type,imagedata,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + imageGuid + "',pk) as pk,ent,opt, printf('%s%s','" + guid + "',imagetocompany) as imagetocompany, printf('%s%s','" + creditNoteGuid + "',imagetocreditnote) as imagetocreditnote, printf('%s%s','" + estimateGuid + "',imagetoestimate) as imagetoestimate,printf('%s%s','" + invoiceGuid + "',imagetoinvoice) as imagetoinvoice , printf('%s%s','" + itemGuid + "',imagetoitemline) as imagetoitemline,  printf('%s%s','" + peopleGuid + "',imagetopeople) as imagetopeople,datevalue,signinfo,type,imagedata," + preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from imageinfo";

        // This link table has no pk and no user or date columns in the copy. imagetoexpense takes
        // the expense prefix and expensetoimageinfo takes the image prefix, the pairing that
        // linkExpenseImages reads.
        String expenseimageinfoinfoSync = "INSERT INTO expenseimageinfo_sync(imagetoexpense,expensetoimageinfo) SELECT printf('%s%s','" + expenseGuid + "',imagetoexpense) as imagetoexpense, printf('%s%s','" + imageGuid + "',expensetoimageinfo) as expensetoimageinfo from expenseimageinfo";

        // Credit-note pks take creditNoteGuid, the prefix that item lines, task lines, payments
        // and images use for their credit-note links. credittopeople takes the people prefix.
        String creditnoteinfoinfoSync = "INSERT INTO creditnoteinfo_sync (pk,ent,opt,creditnoteid,ispaypalpayment,isrecurring,credittopeople,duedate,entrydate,ammuntdue,ammountpaid,discountdec,subtotal,total,creditheader,discount,discountvalue,extra1,extra2,extra3,folder,invoicestatus,notes,number,pono,selectedcurrency,selectedtemplate,status,synid,taxvalue,terms,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + creditNoteGuid + "',pk) as pk,ent,opt,creditnoteid,ispaypalpayment,isrecurring," +
                " printf('%s%s','" + peopleGuid + "', credittopeople) as credittopeople,duedate,entrydate,ammuntdue,ammountpaid,discountdec,subtotal,total,creditheader,discount,discountvalue,extra1,extra2,extra3,folder,invoicestatus,notes,number,pono,selectedcurrency,selectedtemplate,status,synid,t" +
                "axvalue,terms,uniqueidentifier,"+ preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from creditnoteinfo";

        // Stays empty below version 3, where both the usedtaxinfo copy and its swap are skipped.
        String usedTaxInfoSync ="";

        if (version >= 3){

            // Unlike the other copies, this one keeps the stored modificationdate, created_date,
            // sync_date and isdeleted. The swap still resets the first three for every row.
            usedTaxInfoSync = "INSERT INTO usedtaxinfo_sync (pk,guid,usedtaxtocompany,usedtaxtocreditnote,usedtaxtoexpense,usedtaxtoinvoice,usedtaxtoestimate ,usedtaxtotax,percentagedec,names,taxtype,type,uniqueidentifier,modificationdate,user_id,created_date,sync_date,isdeleted)" +
                    " SELECT printf('%s%s','"+usedTaxGuid+"',pk) as pk,guid, printf('%s%s','"+guid+"',usedtaxtocompany) as usedtaxtocompany, printf('%s%s','"+creditNoteGuid+"',usedtaxtocreditnote) as usedtaxtocreditnote" +
                    ", printf('%s%s','"+expenseGuid+"',usedtaxtoexpense) as usedtaxtoexpense,printf('%s%s','"+invoiceGuid+"',usedtaxtoinvoice) as usedtaxtoinvoice , printf('%s%s','"+estimateGuid+"',usedtaxtoestimate) as usedtaxtoestimate" +
                    ",  printf('%s%s','"+taxGuid+"',usedtaxtotax) as usedtaxtotax,percentagedec,names,taxtype,type,uniqueidentifier,modificationdate,"+ preferences.getString("current_user_id", "0") +",created_date,sync_da" +
                    "te,isdeleted from usedtaxinfo";
        }

        // inserting syntable data
        database.execSQL(companyInfoSync);
        // Every insert runs before the first swap. A statement that throws leaves the _sync tables
        // filled so far and no original replaced; the exception leaves this method and is caught
        // in the upgrade task.
        database.execSQL(estimateinfoSync);
        database.execSQL(invoiceinfoSync);
        database.execSQL(itemlineinfoSync);
        database.execSQL(newiteminfoSync);
        database.execSQL(organizationinfoSync);
        database.execSQL(paymentinfoSync);
        database.execSQL(peopleinfoSync);
        database.execSQL(projectinfoSync);
        database.execSQL(taskinfoSync);
        database.execSQL(tasklineinfoSync);
        database.execSQL(tasknameinfoSync);
        database.execSQL(taxinfoSync);
        database.execSQL(timeloginfoSync);
        database.execSQL(tasklinetotax_sync);
        database.execSQL(itemlinetotax_sync);
        database.execSQL(categoryinfoSync);
        database.execSQL(expenseinfoSync);
        database.execSQL(imageinfoSync);
        database.execSQL(expenseimageinfoinfoSync);
        database.execSQL(creditnoteinfoinfoSync);
        database.execSQL(invoicetopaymentsync);

        if (version >= 3){
            // usedtaxinfo_sync exists only when createTables saw version 3 or more, the same
            // condition used here.
            database.execSQL(usedTaxInfoSync);
        }

        // replace each table with its sync copy
        replaceWithSyncTable(database,"companiesinfo","companiesinfo_sync");
        // Each copy was filled before the swaps began, so the swaps do not depend on one another.
        // If one throws, the tables swapped before it are already replaced, and the later
        // originals still sit beside their _sync copies.
        replaceWithSyncTable(database,"estimateinfo","estimateinfo_sync");
        replaceWithSyncTable(database,"invoiceinfo","invoiceinfo_sync");
        replaceWithSyncTable(database,"itemlineinfo","itemlineinfo_sync");
        replaceWithSyncTable(database,"newiteminfo","newiteminfo_sync");
        replaceWithSyncTable(database,"organizationinfo","organizationinfo_sync");
        replaceWithSyncTable(database,"paymentinfo","paymentinfo_sync");
        replaceWithSyncTable(database,"people","people_sync");
        replaceWithSyncTable(database,"tasklineinfo","tasklineinfo_sync");
        replaceWithSyncTable(database,"tasknameinfo","tasknameinfo_sync");
        replaceWithSyncTable(database,"taxinfo","taxinfo_sync");
        replaceWithSyncTable(database,"taskinfo","taskinfo_sync");
        replaceWithSyncTable(database,"timeloginfo","timeloginfo_sync");
        replaceWithSyncTable(database,"invoicetopayment","invoicetopayment_sync");
        replaceWithSyncTable(database,"tasklinetotax","tasklinetotax_sync");
        replaceWithSyncTable(database,"itemlinetotax","itemlinetotax_sync");
        replaceWithSyncTable(database,"categoryinfo","categoryinfo_sync");
        replaceWithSyncTable(database,"expenseinfo","expenseinfo_sync");
        replaceWithSyncTable(database,"imageinfo","imageinfo_sync");
        replaceWithSyncTable(database,"expenseimageinfo","expenseimageinfo_sync");
        replaceWithSyncTable(database,"creditnoteinfo","creditnoteinfo_sync");
        replaceWithSyncTable(database,"projectinfo","projectinfo_sync");

        if (version >= 3){
            // Skipped below version 3, matching the skipped copy above.
            replaceWithSyncTable(database,"usedtaxinfo","usedtaxinfo_sync");
        }

    }

    /**
     * Drops the original table, renames the copy into its place, resets the dates on every row and
     * adds an insert trigger. DROP TABLE removes a table's triggers in SQLite and RENAME keeps
     * them with the table, so the trigger name is free again on each swap. If the rename fails
     * after the drop, only the _sync copy remains, under its own name.
     */
    public static void replaceWithSyncTable(SQLiteDatabase database,String statndardTable,String syncTable){

        database.execSQL("DROP TABLE " + statndardTable);
        database.execSQL("ALTER TABLE " + syncTable + " RENAME TO  " + statndardTable);
        // strftime('%s','now') gives Unix time in whole seconds as text, so every migrated row
        // gets the same second-level modificationdate. created_date is set to 0 and sync_date to
        // '0'.
        database.execSQL("Update " + statndardTable + " set modificationdate =(SELECT strftime('%s', 'now')) , created_date =0, sync_date='0'");
        // Fires after an insert that leaves modificationdate NULL. It sets modificationdate and
        // created_date on the new row, found by its PK, to the current seconds and sync_date to
        // '0'. Every insert helper in this class sets modificationdate, so their inserts do not
        // fire it.
        database.execSQL("CREATE TRIGGER Insert_" + statndardTable + " AFTER INSERT ON " + statndardTable + " FOR EACH ROW WHEN NEW.modificationdate IS NULL BEGIN UPDATE " + statndardTable + " SET modificationdate =(SELECT strftime('%s','now')),created_date =(SELECT strftime('%s','now')),sync_date= '0'" + " WHERE PK = NEW.PK; END;");

    }

    /**
     * Rebuilds edittitlesinfo from the language JSON. It then re-adds, once per company from
     * getCompaniesCursor, each old title whose name differs from its username. With 2 companies
     * and 3 such titles it inserts 6 rows, each with that company's pk in titletocompany and the
     * current user id. upgrade calls it when the old version is below 16, after
     * migrateReportSettings.
     */
    private void rebuildGartaLin(SQLiteDatabase database) {
        Cursor companiesCursor = getCompaniesCursor("");
        // The titles cursor is opened and moved to its first row before the DELETE below, and
        // walked only afterwards. It is filtered to the selected language, so titles in other
        // languages are not re-added.
        Cursor gartaLinCursor = getGartaLinCursor(false);
        // Removes every title, for all languages and companies, before the language JSON reinserts
        // the defaults.
        database.execSQL("DELETE from edittitlesinfo");
        // Reinserts default titles for the selected language only. Failures inside are swallowed,
        // so the loop below still runs if this inserts nothing.
        loadLanguageStrings();
        try {
            if (companiesCursor != null) {
                if (companiesCursor.moveToFirst()) {
                    do {
                        // The titles cursor is rewound with moveToFirst for each company, so every
                        // company receives the full set of differing titles.
                        if (gartaLinCursor != null) {
                            if (gartaLinCursor.moveToFirst()) {
                                do {
                                    // Rows whose name equals their username are skipped. Each
                                    // other row is re-added with its old key, name, username and
                                    // extra1, plus the current user id (default "") and the
                                    // current company's pk.
                                    if (!gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("name")).equals(gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("username")))) {
                                        insertEditTitle(gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("key")), gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("name")), gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("username")), preferences.getString("current_user_id", ""),gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("extra1")),"","",false,AppConstants.DEFAULT_IS_DELETED,companiesCursor.getString(companiesCursor.getColumnIndexOrThrow("pk")),0L,0L);
                                    }
                                } while (gartaLinCursor.moveToNext());
                            }
                        }
                    } while (companiesCursor.moveToNext());
                }
            }
            if (gartaLinCursor != null) {
                gartaLinCursor.close();
            }

            if (companiesCursor != null) {
                companiesCursor.close();
            }

        } catch (Exception ignored) {

        }
    }

    // Assembles the per-document PDF layout preferences into a JSON payload and hands it to the task inserter.
    private void buildPdfSettings() {

        // Builds one JSON object with a block per document type (invoice, all, estimate, credit
        // note, PO, statement, payment receipt, packing slip), filled from preference switches.
        // The text is stored in tasknameinfo through insertTaskName. migrateReportSettings reads
        // that row back later in the same upgrade, when the version is below 16, and turns values
        // that differ from the template defaults into settings rows.
        JSONObject objPdfSettings = new JSONObject();
        JSONObject objPdfinvoiceSettings = new JSONObject();
        JSONObject objPdfEstimateSettings = new JSONObject();
        JSONObject objPdfCreditSettings = new JSONObject();
        JSONObject objPdfPoSettings = new JSONObject();
        JSONObject objPdfStatementSettings = new JSONObject();
        JSONObject objPdfPaymnetSettings = new JSONObject();
        JSONObject objPdfPackingSlipSettings = new JSONObject();
        JSONObject objLocalizedDic = new JSONObject();
        JSONObject objPdfSettingsAll = new JSONObject();
        try {

            // ReportType is stored as the text "1". migrateReportSettings converts it with
            // AllFunction.toInt and compares it to the template-2 default.
            objPdfSettings.put("ReportType", "1");

            // Each switch becomes either the string "1"/"0" or a JSON boolean, depending on the
            // key. The default given to getBoolean is what a missing preference yields; a missing
            // invoice_switch_template_pages, for example, gives "1".
            objPdfinvoiceSettings.put("template_background", (preferences.getBoolean("invoice_switch_template_pages", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Payment_Details_Invoice", (preferences.getBoolean("invoice_switch_payment_details", true) ? "1" : "0"));
            // Keys such as this one are written as JSON booleans rather than "1"/"0" text. Both
            // forms pass through getString and AllFunction.toInt when settings are imported.
            objPdfinvoiceSettings.put("Sum_inline_Discount", (preferences.getBoolean("invoice_switch_summary_inline_discount", true) ? true : false));
            objPdfinvoiceSettings.put("Total", (preferences.getBoolean("invoice_switch_summary_total", true) ? true : false));
            objPdfinvoiceSettings.put("shipping_method", (preferences.getBoolean("invoice_switch_shipping_method", true) ? true : false));
            // Maps the stored date format text to a code: the medium string gives "1", short gives
            // "0", long gives "2". A missing preference defaults to the medium string and so
            // yields "1". Text matching none of the three falls back to the payment-details
            // switch, giving "1" or "0".
            objPdfinvoiceSettings.put("Date_format", (preferences.getString("invoice_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("invoice_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("invoice_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : (preferences.getBoolean("invoice_switch_payment_details", true) ? "1" : "0")))));
            objPdfinvoiceSettings.put("T_Notes", (preferences.getBoolean("invoice_switch_notes_title", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("V_Lines", (preferences.getBoolean("invoice_switch_vertical", false) ? "1" : "0"));
            // The negation is undone by the swapped branches: bank details on gives "1", and the
            // default, off, gives "0".
            objPdfinvoiceSettings.put("banks_details_pdf", !preferences.getBoolean("invoice_switch_bank_details", false) ? "0" : "1");
            // Tax detail: combine gives "2", individual gives "1", hide gives "0". A missing
            // preference defaults to individual and yields "1". Any other text falls back to the
            // bank-details switch.
            objPdfinvoiceSettings.put("Tax_Detail", preferences.getString("invoice_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.combine)) ? "2" : (preferences.getString("invoice_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.individual)) ? "1" : (preferences.getString("invoice_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.hide)) ? "0" : (preferences.getBoolean("invoice_switch_bank_details", false) ? "1" : "0"))));
            objPdfinvoiceSettings.put("TitleAlignment", (preferences.getBoolean("invoice_switch_titlealign", false) ? "1" : "0"));
            objPdfinvoiceSettings.put("Paypalbtn_alignment", (preferences.getBoolean("invoice_switch_paypalalign", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Termsandcondition", (preferences.getBoolean("invoice_switch_terms", true) ? true : false));
            objPdfinvoiceSettings.put("Reg.No_Cust", (preferences.getBoolean("invoice_switch_contact_large", true) ? true : false));
            // Page number alignment: left gives "0", center "1", right "2". A missing preference
            // defaults to left and yields "0". Any other text falls back to the switch behind the
            // button-alignment entry written just above.
            objPdfinvoiceSettings.put("Page_No_Alignment", preferences.getString("invoice_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("invoice_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("invoice_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("invoice_switch_paypalalign", true) ? "1" : "0"))));
            objPdfinvoiceSettings.put("Cust_Mobile", (preferences.getBoolean("invoice_switch_cust_mobile_no", true) ? true : false));
            objPdfinvoiceSettings.put("Mobile_cont_Alignment", (preferences.getBoolean("invoice_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfinvoiceSettings.put("H_Lines", (preferences.getBoolean("invoice_switch_horizontal", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Discount", (preferences.getBoolean("invoice_switch_summary_dis", true) ? true : false));
            objPdfinvoiceSettings.put("item_codes", (preferences.getBoolean("invoice_switch_item_code", true) ? true : false));
            objPdfinvoiceSettings.put("str_Header", (preferences.getBoolean("invoice_switch_invoice_header", true) ? true : false));
            objPdfinvoiceSettings.put("T_Termsandcondition", (preferences.getBoolean("invoice_switch_terms_title", true) ? "1" : "0"));
            // Fixed values such as this 0, and the 1 for sub_title_alignment and
            // Accepted_Pay_Method_Show, do not come from preferences, so every user gets the same
            // values.
            objPdfinvoiceSettings.put("Terms_Notes_Full_Width", 0);
            objPdfinvoiceSettings.put("C_Country", (preferences.getBoolean("invoice_switch_company_country_large", true) ? true : false));
            objPdfinvoiceSettings.put("C_Name_PDF", (preferences.getBoolean("invoice_switch_company_name_large", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("inline_notes", (preferences.getBoolean("invoice_switch_inline_notes", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Vat_no_Cust", (preferences.getBoolean("invoice_switch_vat_no_contact_large", true) ? true : false));
            objPdfinvoiceSettings.put("Signature_1", (preferences.getBoolean("invoice_switch_signature1", true) ? true : false));
            objPdfinvoiceSettings.put("AmountDue", (preferences.getBoolean("invoice_switch_summary_due", true) ? true : false));
            objPdfinvoiceSettings.put("Subtotal", (preferences.getBoolean("invoice_switch_summary_sub", true) ? true : false));
            objPdfinvoiceSettings.put("C_Address", (preferences.getBoolean("invoice_switch_address", true) ? true : false));
            objPdfinvoiceSettings.put("invoice_hyperlink", (preferences.getBoolean("invoice_moon_hyperlink", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Po_no", (preferences.getBoolean("invoice_switch_po_number", true) ? true : false));
            objPdfinvoiceSettings.put("serial_no", (preferences.getBoolean("invoice_switch_serialno", true) ? true : false));
            objPdfinvoiceSettings.put("sub_title_alignment", 1);
            objPdfinvoiceSettings.put("Notes", (preferences.getBoolean("invoice_switch_notes_hide", true) ? true : false));
            objPdfinvoiceSettings.put("Signature_2", (preferences.getBoolean("invoice_switch_signature2", true) ? true : false));
            objPdfinvoiceSettings.put("PDF_Page_Number", (preferences.getBoolean("invoice_switch_page_number", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("B_AddAlignment", (preferences.getBoolean("invoice_switch_billingalign", false) ? "1" : "0"));
            objPdfinvoiceSettings.put("Cust_Home", (preferences.getBoolean("invoice_switch_cust_home_no", true) ? true : false));
            objPdfinvoiceSettings.put("Reg.No", (preferences.getBoolean("invoice_switch_large_reg", true) ? true : false));
            objPdfinvoiceSettings.put("Cust_Business", (preferences.getBoolean("invoice_switch_cust_business_no", true) ? true : false));
            // This alignment is inverted: the small-registration switch on gives "0", and off, its
            // default, gives "1".
            objPdfinvoiceSettings.put("Reg.No_Alignment", (preferences.getBoolean("invoice_switch_small_reg", false) ? "0" : "1"));
            objPdfinvoiceSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("invoice_switch_contact_small", true) ? true : false));
            objPdfinvoiceSettings.put("C_Mobile", (preferences.getBoolean("invoice_switch_compny_mobno", true) ? true : false));
            objPdfinvoiceSettings.put("C_Fax", (preferences.getBoolean("invoice_switch_compny_faxno", true) ? true : false));
            objPdfinvoiceSettings.put("Email_Cont_Alignment", (preferences.getBoolean("invoice_switch_email_below_contact", false) ? "1" : "0"));
            objPdfinvoiceSettings.put("Cust_Fax", (preferences.getBoolean("invoice_switch_cust_fax_no", true) ? true : false));
            objPdfinvoiceSettings.put("S_AddAlignment", (preferences.getBoolean("invoice_switch_shippingalign", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Accepted_Pay_Method_Show", 1);
            // Also inverted: the payment-with-button switch on gives "0" and off gives "1".
            objPdfinvoiceSettings.put("Payment_alignment", (preferences.getBoolean("invoice_payment_with_paypal", false) ? "0" : "1"));
            objPdfinvoiceSettings.put("Vat_no", (preferences.getBoolean("invoice_switch_vat_no", true) ? true : false));
            objPdfinvoiceSettings.put("Contacts_Email", (preferences.getBoolean("invoice_switch_contact_email", true) ? true : false));
            objPdfinvoiceSettings.put("ShippingCost", (preferences.getBoolean("invoice_switch_shipping_cost", true) ? true : false));
            objPdfinvoiceSettings.put("C_Email", (preferences.getBoolean("invoice_switch_email", true) ? true : false));
            objPdfinvoiceSettings.put("AmountPaid", (preferences.getBoolean("invoice_switch_summary_paid", true) ? true : false));
            objPdfinvoiceSettings.put("C_Phone", (preferences.getBoolean("invoice_switch_phone", true) ? true : false));
            objPdfinvoiceSettings.put("Due_Date", (preferences.getBoolean("invoice_switch_duedate", true) ? true : false));
            objPdfinvoiceSettings.put("Company_URL", (preferences.getBoolean("invoice_switch_company_url", true) ? "1" : "0"));
            objPdfinvoiceSettings.put("Include_Outstanding", (preferences.getBoolean("invoice_total_outstanding", true) ? true : false));
            objPdfinvoiceSettings.put("Tax_Per_Value", (preferences.getBoolean("invoice_switch_tax_perVal", true) ? true : false));
            // GeneralSettings holds constants only. importSettingsJson compares this nested object
            // with the settings template (template 2) and stores it as type 2, while the top-level
            // keys of the block are compared with template 1.
            JSONObject objPDFerror = new JSONObject();
            objPDFerror.put("inline_discount", 1);
            objPDFerror.put("packing_slip", 1);
            objPDFerror.put("total_Hours", 0);
            objPDFerror.put("hide_InlineTax", 1);
            objPDFerror.put("Description_FullWidth", 1);
            objPDFerror.put("inline_summary_discount", 1);
            objPDFerror.put("allow_minus_value", 0);
            objPDFerror.put("Shipping_Cost_And_Method", 1);
            objPDFerror.put("shipping_address", 1);
            objPDFerror.put("due_Date", 1);
            objPDFerror.put("hide_Productline", 1);
            objPDFerror.put("hide_taskline", 1);
            objPdfinvoiceSettings.put("GeneralSettings", objPDFerror);
            // Each block is attached under a fixed key. migrateReportSettings dispatches on these
            // exact names to settingsfor codes, for example PDFSettingsforInvoice to 1 and
            // PDFSettingsforAll to 0, so renaming a key here stops its import.
            objPdfSettings.put("PDFSettingsforInvoice", objPdfinvoiceSettings);

            // The all-documents block mirrors the invoice keys using the all_ preferences and adds
            // AmountRemains, AmountUsed and Paid.
            objPdfSettingsAll.put("Reg.No", (preferences.getBoolean("all_switch_large_reg", true) ? true : false));
            objPdfSettingsAll.put("Reg.No_Alignment", (preferences.getBoolean("all_switch_small_reg", false) ? "0" : "1"));
            objPdfSettingsAll.put("Vat_no", (preferences.getBoolean("all_switch_vat_no", true) ? true : false));
            objPdfSettingsAll.put("AmountRemains", (preferences.getBoolean("all_switch_amount_remains", true) ? true : false));
            objPdfSettingsAll.put("banks_details_pdf", (preferences.getBoolean("all_switch_bank_details", false) ? "1" : "0"));
            objPdfSettingsAll.put("Vat_no_Cust", (preferences.getBoolean("all_switch_vat_no_contact_large", true) ? true : false));
            objPdfSettingsAll.put("Reg.No_Cust", (preferences.getBoolean("all_switch_contact_large", true) ? true : false));
            objPdfSettingsAll.put("Reg.No_Alignment_Cust", (preferences.getBoolean("all_switch_contact_small", true) ? true : false));
            objPdfSettingsAll.put("Po_no", (preferences.getBoolean("all_switch_po_number", true) ? true : false));
            objPdfSettingsAll.put("Due_Date", (preferences.getBoolean("all_switch_duedate", true) ? true : false));
            objPdfSettingsAll.put("Payment_Details_Invoice", (preferences.getBoolean("all_switch_payment_details", true) ? "1" : "0"));
            objPdfSettingsAll.put("C_Name_PDF", (preferences.getBoolean("all_switch_company_name_large", true) ? "1" : "0"));
            objPdfSettingsAll.put("C_Country", (preferences.getBoolean("all_switch_company_country_large", true) ? true : false));
            objPdfSettingsAll.put("C_Address", (preferences.getBoolean("all_switch_address", true) ? true : false));
            objPdfSettingsAll.put("C_Phone", (preferences.getBoolean("all_switch_phone", true) ? true : false));
            objPdfSettingsAll.put("C_Mobile", (preferences.getBoolean("all_switch_compny_mobno", true) ? true : false));
            objPdfSettingsAll.put("C_Fax", (preferences.getBoolean("all_switch_compny_faxno", true) ? true : false));
            objPdfSettingsAll.put("Cust_Home", (preferences.getBoolean("all_switch_cust_home_no", true) ? true : false));
            objPdfSettingsAll.put("Cust_Business", (preferences.getBoolean("all_switch_cust_business_no", true) ? true : false));
            objPdfSettingsAll.put("C_Email", (preferences.getBoolean("all_switch_email", true) ? true : false));
            objPdfSettingsAll.put("Company_URL", (preferences.getBoolean("all_switch_company_url", true) ? "1" : "0"));
            objPdfSettingsAll.put("Contacts_Email", (preferences.getBoolean("all_switch_contact_email", true) ? true : false));
            objPdfSettingsAll.put("Email_Cont_Alignment", (preferences.getBoolean("all_switch_email_below_contact", false) ? "1" : "0"));
            objPdfSettingsAll.put("Cust_Mobile", (preferences.getBoolean("all_switch_cust_mobile_no", true) ? true : false));
            objPdfSettingsAll.put("Cust_Fax", (preferences.getBoolean("all_switch_cust_fax_no", true) ? true : false));
            objPdfSettingsAll.put("str_Header", (preferences.getBoolean("all_switch_invoice_header", true) ? true : false));
            objPdfSettingsAll.put("serial_no", (preferences.getBoolean("all_switch_serialno", true) ? true : false));
            objPdfSettingsAll.put("inline_notes", (preferences.getBoolean("all_switch_inline_notes", true) ? "1" : "0"));
            objPdfSettingsAll.put("item_codes", (preferences.getBoolean("all_switch_item_code", true) ? true : false));
            objPdfSettingsAll.put("Termsandcondition", (preferences.getBoolean("all_switch_terms", true) ? true : false));
            objPdfSettingsAll.put("T_Termsandcondition", (preferences.getBoolean("all_switch_terms_title", true) ? "1" : "0"));
            objPdfSettingsAll.put("Notes", (preferences.getBoolean("all_switch_notes_hide", true) ? true : false));
            objPdfSettingsAll.put("T_Notes", (preferences.getBoolean("all_switch_notes_title", true) ? "1" : "0"));
            objPdfSettingsAll.put("Subtotal", (preferences.getBoolean("all_switch_summary_sub", true) ? true : false));
            objPdfSettingsAll.put("Discount", (preferences.getBoolean("all_switch_summary_dis", true) ? true : false));
            objPdfSettingsAll.put("Sum_inline_Discount", (preferences.getBoolean("all_switch_summary_inline_discount", true) ? true : false));
            objPdfSettingsAll.put("ShippingCost", (preferences.getBoolean("all_switch_shipping_cost", true) ? true : false));
            objPdfSettingsAll.put("shipping_method", (preferences.getBoolean("all_switch_shipping_method", true) ? true : false));
            objPdfSettingsAll.put("Total", (preferences.getBoolean("all_switch_summary_total", true) ? true : false));
            objPdfSettingsAll.put("AmountDue", (preferences.getBoolean("all_switch_summary_due", true) ? true : false));
            objPdfSettingsAll.put("AmountPaid", (preferences.getBoolean("all_switch_summary_paid", true) ? true : false));
            objPdfSettingsAll.put("Signature_1", (preferences.getBoolean("all_switch_signature1", true) ? true : false));
            objPdfSettingsAll.put("Signature_2", (preferences.getBoolean("all_switch_signature2", true) ? true : false));
            objPdfSettingsAll.put("TitleAlignment", (preferences.getBoolean("all_switch_titlealign", false) ? "1" : "0"));
            objPdfSettingsAll.put("AmountUsed", (preferences.getBoolean("all_switch_amount_used", true) ? true : false));
            objPdfSettingsAll.put("Mobile_cont_Alignment", (preferences.getBoolean("all_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfSettingsAll.put("Paid", (preferences.getBoolean("all_switch_show_paid", true) ? true : false));
            objPdfSettingsAll.put("B_AddAlignment", (preferences.getBoolean("all_switch_billingalign", false) ? "1" : "0"));
            objPdfSettingsAll.put("S_AddAlignment", (preferences.getBoolean("all_switch_shippingalign", true) ? "1" : "0"));
            objPdfSettingsAll.put("Tax_Detail", preferences.getString("all_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.combine)) ? "2" : (preferences.getString("all_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.individual)) ? "1" : (preferences.getString("all_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.hide)) ? "0" : (preferences.getBoolean("all_switch_shippingalign", true) ? "1" : "0"))));
            objPdfSettingsAll.put("Paypalbtn_alignment", (preferences.getBoolean("all_switch_paypalalign", true) ? "1" : "0"));
            objPdfSettingsAll.put("Payment_alignment", (preferences.getBoolean("all_payment_with_paypal", false) ? "0" : "1"));
            objPdfSettingsAll.put("Accepted_Pay_Method_Show", 1);
            objPdfSettingsAll.put("H_Lines", (preferences.getBoolean("all_switch_horizontal", true) ? "1" : "0"));
            objPdfSettingsAll.put("V_Lines", (preferences.getBoolean("all_switch_vertical", false) ? "1" : "0"));
            objPdfSettingsAll.put("invoice_hyperlink", (preferences.getBoolean("all_moon_hyperlink", true) ? "1" : "0"));
            objPdfSettingsAll.put("template_background", (preferences.getBoolean("all_switch_template_pages", false) ? "1" : "0"));
            objPdfSettingsAll.put("Include_Outstanding", (preferences.getBoolean("all_total_outstanding", true) ? true : false));
            objPdfSettingsAll.put("Tax_Per_Value", (preferences.getBoolean("all_switch_tax_perVal", true) ? true : false));
            // An unmatched date format keeps the template background value; an unmatched page alignment keeps the date format value.
            String allDateFormat = (preferences.getString("all_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("all_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("all_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : (preferences.getBoolean("all_switch_template_pages", false) ? "1" : "0"))));
            // Example: all_date_formate holding unrecognised text while all_switch_template_pages
            // is off gives "0". An unrecognised page alignment then also receives "0".
            objPdfSettingsAll.put("Date_format", allDateFormat);
            objPdfSettingsAll.put("Page_No_Alignment", preferences.getString("all_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("all_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("all_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : allDateFormat)));
            objPdfSettingsAll.put("Terms_Notes_Full_Width", 0);
            objPdfSettingsAll.put("sub_title_alignment", 1);
            objPdfSettingsAll.put("PDF_Page_Number", (preferences.getBoolean("all_switch_page_number", true) ? "1" : "0"));
            // This general block adds keys not present in the others, such as
            // append_date_in_invoice, Show_Currency_Code and ReportType. Its
            // isDisplayStockInProduct is the text "YES", not a number.
            JSONObject objAllGeneral = new JSONObject();
            objAllGeneral.put("inline_discount", 1);
            objAllGeneral.put("packing_slip", 1);
            objAllGeneral.put("append_date_in_invoice", 1);
            objAllGeneral.put("inline_summary_discount", 1);
            objAllGeneral.put("Show_Currency_Code", 1);
            objAllGeneral.put("total_Hours", 0);
            objAllGeneral.put("hide_InlineTax", 1);
            objAllGeneral.put("Description_FullWidth", 1);
            objAllGeneral.put("allow_minus_value", 0);
            objAllGeneral.put("Shipping_Cost_And_Method", 1);
            objAllGeneral.put("isDisplayStockInProduct", "YES");
            objAllGeneral.put("shipping_address", 1);
            objAllGeneral.put("due_Date", 1);
            objAllGeneral.put("append_project_in_invoice", 1);
            objAllGeneral.put("append_note_in_invoice", 1);
            objAllGeneral.put("hide_Productline", 1);
            objAllGeneral.put("hide_taskline", 1);
            objAllGeneral.put("ReportType", 1);
            objPdfSettingsAll.put("GeneralSettings", objAllGeneral);
            objPdfSettings.put("PDFSettingsforAll", objPdfSettingsAll);

            // The estimate block has no due-date, paid or outstanding keys. Its date-format
            // fallback is the estimate template-pages switch.
            objPdfEstimateSettings.put("template_background", (preferences.getBoolean("estimate_switch_template_pages", false) ? "1" : "0"));
            objPdfEstimateSettings.put("Total", (preferences.getBoolean("estimate_switch_summary_total", true) ? true : false));
            objPdfEstimateSettings.put("shipping_method", (preferences.getBoolean("estimate_switch_shipping_method", true) ? true : false));
            objPdfEstimateSettings.put("Date_format", (preferences.getString("estimate_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("estimate_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("estimate_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : (preferences.getBoolean("estimate_switch_template_pages", false) ? "1" : "0")))));
            objPdfEstimateSettings.put("T_Notes", (preferences.getBoolean("estimate_switch_notes_title", true) ? "1" : "0"));
            objPdfEstimateSettings.put("V_Lines", (preferences.getBoolean("estimate_switch_vertical", false) ? "1" : "0"));
            objPdfEstimateSettings.put("banks_details_pdf", !preferences.getBoolean("estimate_switch_bank_details", false) ? "0" : "1");
            objPdfEstimateSettings.put("Tax_Detail", preferences.getString("estimate_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.combine)) ? "2" : (preferences.getString("estimate_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.individual)) ? "1" : (preferences.getString("estimate_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.hide)) ? "0" : (preferences.getBoolean("estimate_switch_bank_details", false) ? "1" : "0"))));
            // Written as a negated test, this still maps the switch on to "1" and off to "0".
            objPdfEstimateSettings.put("TitleAlignment", (!preferences.getBoolean("estimate_switch_titlealign", false) ? "0" : "1"));
            objPdfEstimateSettings.put("Termsandcondition", (preferences.getBoolean("estimate_switch_terms", true) ? true : false));
            objPdfEstimateSettings.put("Reg.No_Cust", (preferences.getBoolean("estimate_switch_contact_large", true) ? true : false));
            // An unrecognised estimate page alignment falls back to the estimate title-alignment
            // switch, giving "0" under its default.
            objPdfEstimateSettings.put("Page_No_Alignment", preferences.getString("estimate_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("estimate_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("estimate_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("estimate_switch_titlealign", false) ? "1" : "0"))));
            objPdfEstimateSettings.put("Cust_Mobile", (preferences.getBoolean("estimate_switch_cust_mobile_no", true) ? true : false));
            objPdfEstimateSettings.put("Mobile_cont_Alignment", (preferences.getBoolean("estimate_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfEstimateSettings.put("H_Lines", (preferences.getBoolean("estimate_switch_horizontal", true) ? "1" : "0"));
            objPdfEstimateSettings.put("Discount", (preferences.getBoolean("estimate_switch_summary_dis", true) ? true : false));
            objPdfEstimateSettings.put("item_codes", (preferences.getBoolean("estimate_switch_item_code", true) ? true : false));
            objPdfEstimateSettings.put("str_Header", (preferences.getBoolean("estimate_switch_invoice_header", true) ? true : false));
            objPdfEstimateSettings.put("T_Termsandcondition", (preferences.getBoolean("estimate_switch_terms_title", true) ? "1" : "0"));
            objPdfEstimateSettings.put("Terms_Notes_Full_Width", 0);
            objPdfEstimateSettings.put("C_Country", (preferences.getBoolean("estimate_switch_company_country_large", true) ? true : false));
            objPdfEstimateSettings.put("C_Name_PDF", (preferences.getBoolean("estimate_switch_company_name_large", true) ? "1" : "0"));
            objPdfEstimateSettings.put("inline_notes", (preferences.getBoolean("estimate_switch_inline_notes", true) ? "1" : "0"));
            objPdfEstimateSettings.put("Vat_no_Cust", (preferences.getBoolean("estimate_switch_vat_no_contact_large", true) ? true : false));
            objPdfEstimateSettings.put("Signature_1", (preferences.getBoolean("estimate_switch_signature1", true) ? true : false));
            objPdfEstimateSettings.put("Subtotal", (preferences.getBoolean("estimate_switch_summary_sub", true) ? true : false));
            objPdfEstimateSettings.put("C_Address", (preferences.getBoolean("estimate_switch_address", true) ? true : false));
            objPdfEstimateSettings.put("invoice_hyperlink", (preferences.getBoolean("estimate_moon_hyperlink", true) ? "1" : "0"));
            objPdfEstimateSettings.put("serial_no", (preferences.getBoolean("estimate_switch_serialno", true) ? true : false));
            objPdfEstimateSettings.put("sub_title_alignment", 1);
            objPdfEstimateSettings.put("Notes", (preferences.getBoolean("estimate_switch_notes_hide", true) ? true : false));
            objPdfEstimateSettings.put("Signature_2", (preferences.getBoolean("estimate_switch_signature2", true) ? true : false));
            objPdfEstimateSettings.put("PDF_Page_Number", (preferences.getBoolean("estimate_switch_page_number", true) ? "1" : "0"));
            objPdfEstimateSettings.put("B_AddAlignment", (!preferences.getBoolean("estimate_switch_billingalign", false) ? "0" : "1"));
            objPdfEstimateSettings.put("Cust_Home", (preferences.getBoolean("estimate_switch_cust_home_no", true) ? true : false));
            objPdfEstimateSettings.put("Reg.No", (preferences.getBoolean("estimate_switch_large_reg", true) ? true : false));
            objPdfEstimateSettings.put("Cust_Business", (preferences.getBoolean("estimate_switch_cust_business_no", true) ? true : false));
            objPdfEstimateSettings.put("Reg.No_Alignment", (preferences.getBoolean("estimate_switch_small_reg", false) ? "0" : "1"));
            objPdfEstimateSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("estimate_switch_contact_small", true) ? true : false));
            objPdfEstimateSettings.put("C_Mobile", (preferences.getBoolean("estimate_switch_compny_mobno", true) ? true : false));
            objPdfEstimateSettings.put("C_Fax", (preferences.getBoolean("estimate_switch_compny_faxno", true) ? true : false));
            objPdfEstimateSettings.put("Email_Cont_Alignment", (preferences.getBoolean("estimate_switch_email_below_contact", false) ? "1" : "0"));
            objPdfEstimateSettings.put("Cust_Fax", (preferences.getBoolean("estimate_switch_cust_fax_no", true) ? true : false));
            objPdfEstimateSettings.put("S_AddAlignment", (preferences.getBoolean("estimate_switch_shippingalign", true) ? "1" : "0"));
            objPdfEstimateSettings.put("Payment_alignment", (preferences.getBoolean("estimate_payment_with_paypal", false) ? "0" : "1"));
            objPdfEstimateSettings.put("Accepted_Pay_Method_Show", 1);
            objPdfEstimateSettings.put("Vat_no", (preferences.getBoolean("estimate_switch_vat_no", true) ? true : false));
            objPdfEstimateSettings.put("Contacts_Email", (preferences.getBoolean("estimate_switch_contact_email", true) ? true : false));
            objPdfEstimateSettings.put("ShippingCost", (preferences.getBoolean("estimate_switch_shipping_cost", true) ? true : false));
            objPdfEstimateSettings.put("C_Email", (preferences.getBoolean("estimate_switch_email", true) ? true : false));
            objPdfEstimateSettings.put("Company_URL", (preferences.getBoolean("estimate_switch_company_url", true) ? "1" : "0"));
            objPdfEstimateSettings.put("Sum_inline_Discount", (preferences.getBoolean("estimate_switch_summary_inline_discount", true) ? true : false));
            objPdfEstimateSettings.put("C_Phone", (preferences.getBoolean("estimate_switch_phone", true) ? true : false));
            objPdfEstimateSettings.put("Tax_Per_Value", (preferences.getBoolean("estimate_switch_tax_perVal", true) ? true : false));
            // Estimate general settings carry ten constant flags, a subset of the invoice set
            // without packing slip or due date.
            JSONObject objEstimateGeneral = new JSONObject();
            objEstimateGeneral.put("inline_discount", 1);
            objEstimateGeneral.put("total_Hours", 0);
            objEstimateGeneral.put("Description_FullWidth", 1);
            objEstimateGeneral.put("hide_InlineTax", 1);
            objEstimateGeneral.put("allow_minus_value", 0);
            objEstimateGeneral.put("hide_taskline", 1);
            objEstimateGeneral.put("Shipping_Cost_And_Method", 1);
            objEstimateGeneral.put("inline_summary_discount", 1);
            objEstimateGeneral.put("hide_Productline", 1);
            objEstimateGeneral.put("shipping_address", 1);
            objPdfEstimateSettings.put("GeneralSettings", objEstimateGeneral);
            objPdfSettings.put("PDFSettingsforEstimate", objPdfEstimateSettings);

            // The credit-note block is stored under PDFSettingsforCrediteNotes, the exact spelling
            // migrateReportSettings matches to settingsfor 4.
            objPdfCreditSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("credit_switch_contact_small", true) ? true : false));
            objPdfCreditSettings.put("Signature_2", (preferences.getBoolean("credit_switch_signature2", true) ? true : false));
            objPdfCreditSettings.put("AmountUsed", (preferences.getBoolean("credit_switch_amount_used", true) ? true : false));
            objPdfCreditSettings.put("Vat_no", (preferences.getBoolean("credit_switch_vat_no", true) ? true : false));
            // An unmatched page alignment keeps the estimate company URL value; an unmatched date format keeps the page alignment value.
            String creditPageAlignment = preferences.getString("credit_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("credit_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("credit_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("estimate_switch_company_url", true) ? "1" : "0")));
            objPdfCreditSettings.put("Page_No_Alignment", creditPageAlignment);
            // Example: with credit_page_number_align at center, an unrecognised
            // credit_date_formate also becomes "1", copied from the alignment code computed above.
            objPdfCreditSettings.put("Date_format", (preferences.getString("credit_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("credit_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("credit_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : creditPageAlignment))));
            objPdfCreditSettings.put("Signature_1", (preferences.getBoolean("credit_switch_signature1", true) ? true : false));
            objPdfCreditSettings.put("AmountRemains", (preferences.getBoolean("credit_switch_amount_remains", true) ? true : false));
            objPdfCreditSettings.put("template_background", (preferences.getBoolean("credit_switch_template_pages", false) ? "1" : "0"));
            objPdfCreditSettings.put("Cust_Fax", (preferences.getBoolean("credit_switch_cust_fax_no", true) ? true : false));
            // H_Lines is a JSON boolean in this block, while the invoice and estimate blocks write
            // it as "1"/"0" text.
            objPdfCreditSettings.put("H_Lines", (preferences.getBoolean("credit_switch_horizontal", true) ? true : false));
            objPdfCreditSettings.put("T_Notes", (preferences.getBoolean("credit_switch_notes_title", true) ? "1" : "0"));
            objPdfCreditSettings.put("Reg.No_Cust", (preferences.getBoolean("credit_switch_contact_large", true) ? true : false));
            objPdfCreditSettings.put("C_Email", (preferences.getBoolean("credit_switch_email", true) ? true : false));
            objPdfCreditSettings.put("TitleAlignment", (!preferences.getBoolean("credit_switch_titlealign", false) ? "0" : "1"));
            objPdfCreditSettings.put("Tax_Detail", preferences.getString("credit_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.combine)) ? "2" : (preferences.getString("credit_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.individual)) ? "1" : (preferences.getString("credit_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.hide)) ? "0" : (!preferences.getBoolean("credit_switch_titlealign", false) ? "0" : "1"))));
            objPdfCreditSettings.put("Reg.No", (preferences.getBoolean("credit_switch_large_reg", true) ? true : false));
            objPdfCreditSettings.put("Terms_Notes_Full_Width", 0);
            objPdfCreditSettings.put("Vat_no_Cust", (preferences.getBoolean("credit_switch_vat_no_contact_large", true) ? true : false));
            objPdfCreditSettings.put("Subtotal", (preferences.getBoolean("credit_switch_summary_sub", true) ? true : false));
            objPdfCreditSettings.put("Total", (preferences.getBoolean("credit_switch_summary_total", true) ? true : false));
            objPdfCreditSettings.put("C_Address", (preferences.getBoolean("credit_switch_address", true) ? true : false));
            objPdfCreditSettings.put("serial_no", (preferences.getBoolean("credit_switch_serialno", true) ? true : false));
            objPdfCreditSettings.put("B_AddAlignment", (!preferences.getBoolean("credit_switch_billingalign", false) ? "0" : "1"));
            objPdfCreditSettings.put("PDF_Page_Number", (preferences.getBoolean("all_switch_page_number", true) ? "1" : "0"));
            objPdfCreditSettings.put("Cust_Mobile", (preferences.getBoolean("credit_switch_cust_mobile_no", true) ? true : false));
            objPdfCreditSettings.put("Company_URL", (preferences.getBoolean("credit_switch_company_url", true) ? "1" : "0"));
            objPdfCreditSettings.put("C_Country", (preferences.getBoolean("credit_switch_company_country_large", true) ? true : false));
            objPdfCreditSettings.put("Email_Cont_Alignment", (preferences.getBoolean("credit_switch_email_below_contact", false) ? "1" : "0"));
            objPdfCreditSettings.put("sub_title_alignment", 1);
            objPdfCreditSettings.put("C_Mobile", (preferences.getBoolean("credit_switch_compny_mobno", true) ? true : false));
            objPdfCreditSettings.put("C_Fax", (preferences.getBoolean("credit_switch_compny_faxno", true) ? true : false));
            objPdfCreditSettings.put("Notes", (preferences.getBoolean("credit_switch_notes_hide", true) ? true : false));
            objPdfCreditSettings.put("Mobile_cont_Alignment", (preferences.getBoolean("credit_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfCreditSettings.put("Cust_Business", (preferences.getBoolean("credit_switch_cust_business_no", true) ? true : false));
            objPdfCreditSettings.put("T_Termsandcondition", (preferences.getBoolean("credit_switch_terms_title", true) ? "1" : "0"));
            objPdfCreditSettings.put("Reg.No_Alignment", (preferences.getBoolean("credit_switch_small_reg", false) ? "0" : "1"));
            objPdfCreditSettings.put("invoice_hyperlink", (preferences.getBoolean("credit_moon_hyperlink", true) ? "1" : "0"));
            objPdfCreditSettings.put("C_Name_PDF", (preferences.getBoolean("credit_switch_company_name_large", true) ? "1" : "0"));
            objPdfCreditSettings.put("Sum_inline_Discount", (preferences.getBoolean("credit_switch_summary_inline_discount", true) ? true : false));
            objPdfCreditSettings.put("Termsandcondition", (preferences.getBoolean("credit_switch_terms", true) ? true : false));
            objPdfCreditSettings.put("Cust_Home", (preferences.getBoolean("credit_switch_cust_home_no", true) ? true : false));
            objPdfCreditSettings.put("C_Phone", (preferences.getBoolean("credit_switch_phone", true) ? true : false));
            objPdfCreditSettings.put("banks_details_pdf", (preferences.getBoolean("credit_switch_bank_details", false) ? "1" : "0"));
            objPdfCreditSettings.put("Contacts_Email", (preferences.getBoolean("credit_switch_contact_email", true) ? true : false));
            objPdfCreditSettings.put("S_AddAlignment", (preferences.getBoolean("credit_switch_shippingalign", true) ? "1" : "0"));
            objPdfCreditSettings.put("str_Header", (preferences.getBoolean("credit_switch_invoice_header", true) ? true : false));
            objPdfCreditSettings.put("V_Lines", (!preferences.getBoolean("credit_switch_vertical", false) ? "0" : "1"));
            objPdfCreditSettings.put("inline_notes", (preferences.getBoolean("credit_switch_inline_notes", true) ? "1" : "0"));
            objPdfCreditSettings.put("Tax_Per_Value", (preferences.getBoolean("credit_switch_tax_perVal", true) ? true : false));
            JSONObject objCreateNotesGeneral = new JSONObject();
            objCreateNotesGeneral.put("total_Hours", 0);
            objCreateNotesGeneral.put("inline_discount", 1);
            objCreateNotesGeneral.put("hide_InlineTax", 1);
            objCreateNotesGeneral.put("Description_FullWidth", 1);
            objCreateNotesGeneral.put("allow_minus_value", 0);
            objCreateNotesGeneral.put("hide_taskline", 1);
            objCreateNotesGeneral.put("hide_Productline", 1);
            objCreateNotesGeneral.put("inline_summary_discount", 1);
            objCreateNotesGeneral.put("shipping_address", 1);
            objPdfCreditSettings.put("GeneralSettings", objCreateNotesGeneral);
            objPdfSettings.put("PDFSettingsforCrediteNotes", objPdfCreditSettings);

            // The purchase-order block follows the credit-note layout with po_ preferences and
            // adds item codes and the discount summary.
            objPdfPoSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("po_switch_contact_small", true) ? true : false));
            objPdfPoSettings.put("Signature_2", (preferences.getBoolean("po_switch_signature2", true) ? true : false));
            objPdfPoSettings.put("Vat_no_Cust", (preferences.getBoolean("po_switch_vat_no_contact_large", true) ? true : false));
            // An unmatched page alignment keeps the credit inline notes value; an unmatched date format keeps the page alignment value.
            String poPageAlignment = preferences.getString("po_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("po_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("po_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("credit_switch_inline_notes", true) ? "1" : "0")));
            objPdfPoSettings.put("Page_No_Alignment", poPageAlignment);
            // Example: with po_page_number_align at right the alignment is "2", and an
            // unrecognised po_date_formate then also becomes "2".
            objPdfPoSettings.put("Date_format", (preferences.getString("po_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("po_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("po_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : poPageAlignment))));
            objPdfPoSettings.put("Signature_1", (preferences.getBoolean("po_switch_signature1", true) ? true : false));
            objPdfPoSettings.put("template_background", (preferences.getBoolean("po_switch_template_pages", false) ? "1" : "0"));
            objPdfPoSettings.put("Discount", (preferences.getBoolean("po_switch_summary_dis", true) ? true : false));
            objPdfPoSettings.put("Cust_Fax", (preferences.getBoolean("po_switch_cust_fax_no", true) ? true : false));
            objPdfPoSettings.put("T_Notes", (preferences.getBoolean("po_switch_notes_title", true) ? "1" : "0"));
            objPdfPoSettings.put("Reg.No_Cust", (preferences.getBoolean("po_switch_contact_large", true) ? true : false));
            objPdfPoSettings.put("C_Email", (preferences.getBoolean("po_switch_email", true) ? true : false));
            objPdfPoSettings.put("TitleAlignment", (!preferences.getBoolean("po_switch_titlealign", false) ? "0" : "1"));
            objPdfPoSettings.put("Tax_Detail", preferences.getString("po_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.combine)) ? "2" : (preferences.getString("po_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.individual)) ? "1" : (preferences.getString("po_switch_taxsummary", context.getResources().getString(R.string.individual)).equalsIgnoreCase(context.getResources().getString(R.string.hide)) ? "0" : (!preferences.getBoolean("po_switch_titlealign", false) ? "0" : "1"))));
            objPdfPoSettings.put("Reg.No", (preferences.getBoolean("po_switch_large_reg", true) ? true : false));
            objPdfPoSettings.put("H_Lines", (preferences.getBoolean("po_switch_horizontal", true) ? "1" : "0"));
            objPdfPoSettings.put("Vat_no", (preferences.getBoolean("po_switch_vat_no", true) ? true : false));
            objPdfPoSettings.put("Subtotal", (preferences.getBoolean("po_switch_summary_sub", true) ? true : false));
            objPdfPoSettings.put("Total", (preferences.getBoolean("po_switch_summary_total", true) ? true : false));
            objPdfPoSettings.put("C_Address", (preferences.getBoolean("po_switch_address", true) ? true : false));
            objPdfPoSettings.put("serial_no", (preferences.getBoolean("po_switch_serialno", true) ? true : false));
            objPdfPoSettings.put("B_AddAlignment", (!preferences.getBoolean("po_switch_billingalign", false) ? "0" : "1"));
            objPdfPoSettings.put("Terms_Notes_Full_Width", 0);
            objPdfPoSettings.put("PDF_Page_Number", (preferences.getBoolean("po_switch_page_number", true) ? "1" : "0"));
            objPdfPoSettings.put("Cust_Mobile", (preferences.getBoolean("po_switch_cust_mobile_no", true) ? true : false));
            objPdfPoSettings.put("sub_title_alignment", 1);
            objPdfPoSettings.put("Company_URL", (preferences.getBoolean("estimate_switch_company_url", true) ? "1" : "0"));
            objPdfPoSettings.put("C_Country", (preferences.getBoolean("po_switch_company_country_large", true) ? true : false));
            objPdfPoSettings.put("Email_Cont_Alignment", (preferences.getBoolean("po_switch_email_below_contact", false) ? "1" : "0"));
            objPdfPoSettings.put("C_Mobile", (preferences.getBoolean("po_switch_compny_mobno", true) ? true : false));
            objPdfPoSettings.put("C_Fax", (preferences.getBoolean("po_switch_compny_faxno", true) ? true : false));
            objPdfPoSettings.put("Notes", (preferences.getBoolean("po_switch_notes_hide", true) ? true : false));
            objPdfPoSettings.put("Mobile_cont_Alignment", (preferences.getBoolean("po_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfPoSettings.put("Cust_Business", (preferences.getBoolean("po_switch_cust_business_no", true) ? true : false));
            objPdfPoSettings.put("T_Termsandcondition", (preferences.getBoolean("po_switch_terms_title", true) ? "1" : "0"));
            objPdfPoSettings.put("Reg.No_Alignment", (preferences.getBoolean("po_switch_small_reg", false) ? "0" : "1"));
            objPdfPoSettings.put("item_codes", (preferences.getBoolean("po_switch_item_code", true) ? true : false));
            objPdfPoSettings.put("C_Name_PDF", (preferences.getBoolean("po_switch_company_name_large", true) ? "1" : "0"));
            objPdfPoSettings.put("invoice_hyperlink", (preferences.getBoolean("po_moon_hyperlink", true) ? "1" : "0"));
            objPdfPoSettings.put("Sum_inline_Discount", (preferences.getBoolean("po_switch_summary_inline_discount", true) ? true : false));
            objPdfPoSettings.put("Termsandcondition", (preferences.getBoolean("po_switch_terms", true) ? true : false));
            objPdfPoSettings.put("Cust_Home", (preferences.getBoolean("po_switch_cust_home_no", true) ? true : false));
            objPdfPoSettings.put("C_Phone", (preferences.getBoolean("po_switch_phone", true) ? true : false));
            objPdfPoSettings.put("banks_details_pdf", (preferences.getBoolean("po_switch_bank_details", false) ? "1" : "0"));
            objPdfPoSettings.put("Contacts_Email", (preferences.getBoolean("po_switch_contact_email", true) ? true : false));
            objPdfPoSettings.put("S_AddAlignment", (preferences.getBoolean("po_switch_shippingalign", true) ? "1" : "0"));
            objPdfPoSettings.put("str_Header", (preferences.getBoolean("po_switch_invoice_header", true) ? true : false));
            objPdfPoSettings.put("V_Lines", (!preferences.getBoolean("po_switch_vertical", false) ? "0" : "1"));
            objPdfPoSettings.put("inline_notes", (preferences.getBoolean("po_switch_inline_notes", true) ? "1" : "0"));
            objPdfPoSettings.put("Tax_Per_Value", (preferences.getBoolean("po_switch_tax_perVal", true) ? true : false));
            // PO general settings match the credit-note general set key for key.
            JSONObject objPOPdfGeneral = new JSONObject();
            objPOPdfGeneral.put("total_Hours", 0);
            objPOPdfGeneral.put("inline_discount", 1);
            objPOPdfGeneral.put("Description_FullWidth", 1);
            objPOPdfGeneral.put("hide_InlineTax", 1);
            objPOPdfGeneral.put("allow_minus_value", 0);
            objPOPdfGeneral.put("hide_taskline", 1);
            objPOPdfGeneral.put("hide_Productline", 1);
            objPOPdfGeneral.put("inline_summary_discount", 1);
            objPOPdfGeneral.put("shipping_address", 1);
            objPdfPoSettings.put("GeneralSettings", objPOPdfGeneral);
            objPdfSettings.put("PDFSettingsforPO", objPdfPoSettings);

            // The statement block has no line-item, notes or tax keys and no GeneralSettings
            // object, so importSettingsJson stores only its top-level switches.
            objPdfStatementSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("statement_switch_contact_small", true) ? true : false));
            // An unmatched page alignment keeps the PO inline notes value; an unmatched date format keeps the page alignment value.
            String statementPageAlignment = preferences.getString("statement_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("statement_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("statement_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("po_switch_inline_notes", true) ? "1" : "0")));
            objPdfStatementSettings.put("Page_No_Alignment", statementPageAlignment);
            objPdfStatementSettings.put("Paid", (preferences.getBoolean("statement_switch_show_paid", true) ? true : false));
            // Example: statement_page_number_align at left gives "0", and an unrecognised
            // statement_date_formate then also becomes "0".
            objPdfStatementSettings.put("Date_format", (preferences.getString("statement_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("statement_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("statement_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : statementPageAlignment))));
            objPdfStatementSettings.put("Signature_1", (preferences.getBoolean("statement_switch_signature1", true) ? true : false));
            objPdfStatementSettings.put("template_background", (preferences.getBoolean("statement_switch_template_pages", false) ? "1" : "0"));
            objPdfStatementSettings.put("Cust_Fax", (preferences.getBoolean("statement_switch_cust_fax_no", true) ? true : false));
            objPdfStatementSettings.put("Reg.No_Cust", (preferences.getBoolean("statement_switch_contact_large", true) ? true : false));
            objPdfStatementSettings.put("C_Email", (preferences.getBoolean("statement_switch_email", true) ? true : false));
            objPdfStatementSettings.put("TitleAlignment", !preferences.getBoolean("statement_switch_titlealign", false) ? "0" : "1");
            objPdfStatementSettings.put("Reg.No", (preferences.getBoolean("statement_switch_large_reg", true) ? true : false));
            objPdfStatementSettings.put("Vat_no_Cust", (preferences.getBoolean("statement_switch_vat_no_contact_large", true) ? true : false));
            objPdfStatementSettings.put("Total", (preferences.getBoolean("statement_switch_summary_total", true) ? true : false));
            objPdfStatementSettings.put("C_Address", (preferences.getBoolean("statement_switch_address", true) ? true : false));
            objPdfStatementSettings.put("B_AddAlignment", (!preferences.getBoolean("statement_switch_billingalign", false) ? "0" : "1"));
            objPdfStatementSettings.put("PDF_Page_Number", (preferences.getBoolean("statement_switch_page_number", true) ? "1" : "0"));
            objPdfStatementSettings.put("Cust_Mobile", (preferences.getBoolean("statement_switch_cust_mobile_no", true) ? true : false));
            objPdfStatementSettings.put("Company_URL", (preferences.getBoolean("statement_switch_company_url", true) ? "1" : "0"));
            objPdfStatementSettings.put("C_Country", (preferences.getBoolean("statement_switch_company_country_large", true) ? true : false));
            objPdfStatementSettings.put("Email_Cont_Alignment", (preferences.getBoolean("statement_switch_email_below_contact", false) ? "1" : "0"));
            objPdfStatementSettings.put("C_Mobile", (preferences.getBoolean("statement_switch_compny_mobno", true) ? true : false));
            objPdfStatementSettings.put("C_Fax", (preferences.getBoolean("statement_switch_compny_faxno", true) ? true : false));
            objPdfStatementSettings.put("Mobile_cont_Alignment", (preferences.getBoolean("statement_switch_mobile_below_contact", false) ? "1" : "0"));
            objPdfStatementSettings.put("Cust_Business", (preferences.getBoolean("statement_switch_cust_business_no", true) ? true : false));
            objPdfStatementSettings.put("invoice_hyperlink", (preferences.getBoolean("statement_moon_hyperlink", true) ? "1" : "0"));
            objPdfStatementSettings.put("Reg.No_Alignment", (preferences.getBoolean("statement_switch_small_reg", false) ? "0" : "1"));
            objPdfStatementSettings.put("C_Name_PDF", (preferences.getBoolean("statement_switch_company_name_large", true) ? "1" : "0"));
            objPdfStatementSettings.put("C_Phone", (preferences.getBoolean("statement_switch_phone", true) ? true : false));
            objPdfStatementSettings.put("Cust_Home", (preferences.getBoolean("statement_switch_cust_home_no", true) ? true : false));
            objPdfStatementSettings.put("Contacts_Email", (preferences.getBoolean("statement_switch_contact_email", true) ? true : false));
            objPdfStatementSettings.put("Signature_2", (preferences.getBoolean("statement_switch_signature2", true) ? true : false));
            objPdfStatementSettings.put("Vat_no", (preferences.getBoolean("statement_switch_vat_no", true) ? true : false));
            objPdfSettings.put("PDFSettingsforStatement", objPdfStatementSettings);

            // The payment receipt block holds only company, signature, layout and date switches.
            // Its Reg.No reads the preference named paymentReg.No.
            objPdfPaymnetSettings.put("TitleAlignment", !preferences.getBoolean("payment_switch_titlealign", false) ? "0" : "1");
            objPdfPaymnetSettings.put("template_background", (preferences.getBoolean("payment_switch_template_pages", false) ? "1" : "0"));
            objPdfPaymnetSettings.put("PDF_Page_Number", (preferences.getBoolean("payment_switch_page_number", true) ? "1" : "0"));
            objPdfPaymnetSettings.put("Vat_no", (preferences.getBoolean("payment_switch_vat_no", true) ? true : false));
            // An unrecognised payment alignment falls back to the payment page-number switch,
            // which defaults to on and so yields "1".
            objPdfPaymnetSettings.put("Page_No_Alignment", preferences.getString("payment_page_number_align", context.getResources().getString(R.string.left)).equalsIgnoreCase(context.getResources().getString(R.string.left)) ? "0" : (preferences.getString("payment_page_number_align", context.getResources().getString(R.string.center)).equalsIgnoreCase(context.getResources().getString(R.string.center)) ? "1" : (preferences.getString("payment_page_number_align", context.getResources().getString(R.string.right)).equalsIgnoreCase(context.getResources().getString(R.string.right)) ? "2" : (preferences.getBoolean("payment_switch_page_number", true) ? "1" : "0"))));
            objPdfPaymnetSettings.put("Reg.No_Alignment", (preferences.getBoolean("payment_switch_small_reg", false) ? "0" : "1"));
            objPdfPaymnetSettings.put("Reg.No", (preferences.getBoolean("paymentReg.No", true) ? true : false));
            objPdfPaymnetSettings.put("C_Phone", (preferences.getBoolean("payment_switch_phone", true) ? true : false));
            objPdfPaymnetSettings.put("C_Name_PDF", (preferences.getBoolean("payment_switch_company_name_large", true) ? "1" : "0"));
            objPdfPaymnetSettings.put("Company_URL", (preferences.getBoolean("payment_switch_company_url", true) ? "1" : "0"));
            objPdfPaymnetSettings.put("C_Address", (preferences.getBoolean("payment_switch_address", true) ? true : false));
            objPdfPaymnetSettings.put("Signature_1", (preferences.getBoolean("payment_switch_signature1", true) ? true : false));
            objPdfPaymnetSettings.put("Signature_2", (preferences.getBoolean("payment_switch_signature2", true) ? true : false));
            objPdfPaymnetSettings.put("B_AddAlignment", (!preferences.getBoolean("payment_switch_billingalign", false) ? "0" : "1"));
            objPdfPaymnetSettings.put("Reg.No_Alignment_Cust", (preferences.getBoolean("payment_switch_contact_small", true) ? true : false));
            // An unrecognised payment date format falls back to the payment billing-alignment
            // switch: "1" when on, "0" when off.
            objPdfPaymnetSettings.put("Date_format", (preferences.getString("payment_date_formate", context.getResources().getString(R.string.mediuam)).equalsIgnoreCase(context.getResources().getString(R.string.mediuam)) ? "1" : (preferences.getString("payment_date_formate", context.getResources().getString(R.string.shortt)).equalsIgnoreCase(context.getResources().getString(R.string.shortt)) ? "0" : ((preferences.getString("payment_date_formate", context.getResources().getString(R.string.longg)).equalsIgnoreCase(context.getResources().getString(R.string.longg))) ? "2" : (!preferences.getBoolean("payment_switch_billingalign", false) ? "0" : "1")))));
            objPdfPaymnetSettings.put("Vat_no_Cust", (preferences.getBoolean("payment_switch_vat_no_contact_large", true) ? true : false));
            objPdfPaymnetSettings.put("C_Mobile", (preferences.getBoolean("payment_switch_compny_mobno", true) ? true : false));
            objPdfPaymnetSettings.put("C_Fax", (preferences.getBoolean("payment_switch_compny_faxno", true) ? true : false));
            objPdfPaymnetSettings.put("C_Country", (preferences.getBoolean("payment_switch_company_country_large", true) ? true : false));
            objPdfPaymnetSettings.put("C_Email", (preferences.getBoolean("payment_switch_email", true) ? true : false));
            objPdfPaymnetSettings.put("invoice_hyperlink", (preferences.getBoolean("payment_moon_hyperlink", true) ? "1" : "0"));
            objPdfPaymnetSettings.put("Reg.No_Cust", (preferences.getBoolean("payment_switch_contact_large", true) ? true : false));
            objPdfSettings.put("PDFSettingsforPaymentReceipt", objPdfPaymnetSettings);

            // Packing slip values are fixed whatever the preferences hold, and are written as JSON
            // booleans and integers rather than "1"/"0" text.
            objPdfPackingSlipSettings.put("Reg.No_Alignment_Cust", true);
            objPdfPackingSlipSettings.put("Signature_2", true);
            objPdfPackingSlipSettings.put("Vat_no", true);
            objPdfPackingSlipSettings.put("Page_No_Alignment", 2);
            objPdfPackingSlipSettings.put("Date_format", 1);
            objPdfPackingSlipSettings.put("Signature_1", true);
            objPdfPackingSlipSettings.put("shipping_method", true);
            objPdfPackingSlipSettings.put("template_background", 0);
            objPdfPackingSlipSettings.put("Due_Date", true);
            objPdfPackingSlipSettings.put("Cust_Fax", true);
            objPdfPackingSlipSettings.put("H_Lines", 1);
            objPdfPackingSlipSettings.put("T_Notes", 1);
            objPdfPackingSlipSettings.put("Reg.No_Cust", true);
            objPdfPackingSlipSettings.put("C_Email", true);
            objPdfPackingSlipSettings.put("TitleAlignment", 0);
            objPdfPackingSlipSettings.put("Terms_Notes_Full_Width", 0);
            objPdfPackingSlipSettings.put("Reg.No", true);
            objPdfPackingSlipSettings.put("Vat_no_Cust", true);
            objPdfPackingSlipSettings.put("serial_no", true);
            objPdfPackingSlipSettings.put("C_Address", true);
            objPdfPackingSlipSettings.put("B_AddAlignment", 0);
            objPdfPackingSlipSettings.put("PDF_Page_Number", 0);
            objPdfPackingSlipSettings.put("Cust_Mobile", true);
            objPdfPackingSlipSettings.put("sub_title_alignment", 1);
            objPdfPackingSlipSettings.put("Company_URL", 1);
            objPdfPackingSlipSettings.put("C_Country", true);
            objPdfPackingSlipSettings.put("Email_Cont_Alignment", 0);
            objPdfPackingSlipSettings.put("C_Mobile", true);
            objPdfPackingSlipSettings.put("C_Fax", true);
            objPdfPackingSlipSettings.put("Notes", true);
            objPdfPackingSlipSettings.put("Cust_Business", true);
            objPdfPackingSlipSettings.put("T_Termsandcondition", 1);
            objPdfPackingSlipSettings.put("Reg.No_Alignment", 0);
            objPdfPackingSlipSettings.put("item_codes", true);
            objPdfPackingSlipSettings.put("C_Name_PDF", 1);
            objPdfPackingSlipSettings.put("invoice_hyperlink", 1);
            objPdfPackingSlipSettings.put("C_Phone", true);
            objPdfPackingSlipSettings.put("Termsandcondition", true);
            objPdfPackingSlipSettings.put("Cust_Home", true);
            objPdfPackingSlipSettings.put("banks_details_pdf", 0);
            objPdfPackingSlipSettings.put("Contacts_Email", true);
            objPdfPackingSlipSettings.put("S_AddAlignment", 1);
            objPdfPackingSlipSettings.put("str_Header", true);
            objPdfPackingSlipSettings.put("V_Lines", 0);
            objPdfPackingSlipSettings.put("F_Color", 1);
            objPdfPackingSlipSettings.put("inline_notes", 1);
            objPdfSettings.put("PDFSettingsforPackingSlip", objPdfPackingSlipSettings);

            // LocalizedDic is an empty object that migrateReportSettings does not dispatch on. The
            // top-level isDisplayStockInProduct "YES" is imported with settingsfor 5.
            objPdfSettings.put("LocalizedDic", objLocalizedDic);
            objPdfSettings.put("isDisplayStockInProduct", "YES");
            // Stores the payload as the taskname text of a new, undeleted, unsynced tasknameinfo
            // row. Its key is "PDF-" plus a random UUID, and its user_id is the current user id
            // (default "0"). getTaskNameCursor finds the row again by that same user id.
            insertTaskName("PDF-" + UUID.randomUUID().toString(), objPdfSettings.toString(), preferences.getString("current_user_id", "0"), 0, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns the stored PDF-settings JSON into settings rows. It seeds template defaults first,
     * then walks the current user's tasknameinfo JSON once per company, storing only values that
     * differ from the defaults. If no undeleted settings row exists afterwards, it seeds the
     * defaults a second time. upgrade calls it when the old version is below 16.
     */
    private void migrateReportSettings() {
        Cursor taskNameCursor = getTaskNameCursor();
        // Starts empty and is replaced inside the company loop by the current user id, unless that
        // id is "" or "0". Every override row takes whatever this holds.
        String userId = "";
        JSONArray jsonArrayImges = null;
        JSONArray jsonArray = null;

        Cursor companiesCursor1 = getCompaniesCursor(userId);
        // Defaults go in first, so each key has a default row, and the overrides below are added
        // beside them as extra rows.
        importDefaultSettings();

        // Only the first tasknameinfo row for this user is read, even when several exist.
        if (taskNameCursor != null && taskNameCursor.moveToFirst() && taskNameCursor.getCount() > 0) {
            String getTaskName = taskNameCursor.getString(taskNameCursor.getColumnIndexOrThrow("taskname"));

            try {
                // Template 1 supplies defaults for the top-level document switches and template 2
                // for general settings and report-level keys. The same two arrays serve every
                // company.
                jsonArrayImges = new JSONArray(AllFunction.getSettingsTemplate(1));
                jsonArray = new JSONArray(AllFunction.getSettingsTemplate(2));

                if (companiesCursor1 != null && companiesCursor1.moveToFirst()) {
                    if (!preferences.getString("current_user_id", "").equalsIgnoreCase("") && !preferences.getString("current_user_id", "").equalsIgnoreCase("0")) {
                        userId = preferences.getString("current_user_id", "");
                    }
                    do {
                        String curntCompanyid = companiesCursor1.getString(companiesCursor1.getColumnIndexOrThrow("pk"));

                        // The JSON is parsed again for each company to get a fresh key iterator.
                        // The rows stored are the same for every company apart from the company
                        // pk.
                        JSONObject jsonObjTaskName = new JSONObject(getTaskName);
                        Iterator<String> keyIter = jsonObjTaskName.keys();
                        while (keyIter.hasNext()) {
                            String key = keyIter.next();
                            if (key.equals("ReportType")) {
                                int isDisplayRowTotal = AllFunction.toInt(jsonObjTaskName.getString(key));
                                int defValue = getDefaultValue(jsonArray, key);

                                // A ReportType that differs from its template-2 default is written
                                // twice, with settingsfor 10 and 0, both as type 2. The second
                                // call passes AppConstants.reportSettingScope in the isDelete
                                // position of insertSetting.
                                if (isDisplayRowTotal != defValue) {
                                    insertSetting(key, isDisplayRowTotal, 10, 2, curntCompanyid, "", userId, 0, false, 0, 0);
                                    insertSetting(key, isDisplayRowTotal, 0, 2, curntCompanyid, "", userId, AppConstants.reportSettingScope, false, 0, 0);
                                }
                            } else if (key.equals("isDisplayStockInProduct")) {
                                int isDisplayRowTotal = AllFunction.toInt(jsonObjTaskName.getString(key));
                                int defValue = getDefaultValue(jsonArray, key);

                                if (isDisplayRowTotal != defValue) {
                                    // An isDisplayStockInProduct that differs from its default
                                    // becomes one type-2 row with settingsfor 5.
                                    insertSetting(key, isDisplayRowTotal, 5, 2, curntCompanyid, "", userId, 0, false, 0, 0);
                                }
                            } else if (key.equals("PDFSettingsforInvoice")) {
                                // Each block maps to a settingsfor code: invoice 1, packing slip
                                // 9, estimate 2, credit note 4, PO 3, statement 8, payment receipt
                                // 7, time log 6, all 0, expense 11. These match the codes
                                // importDefaultSettings derives from the templates' isAvailable
                                // names. Keys not listed here, such as LocalizedDic, are ignored.
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 1, curntCompanyid);
                            } else if (key.equals("PDFSettingsforPackingSlip")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 9, curntCompanyid);
                            } else if (key.equals("PDFSettingsforEstimate")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 2, curntCompanyid);
                            } else if (key.equals("PDFSettingsforCrediteNotes")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 4, curntCompanyid);
                            } else if (key.equals("PDFSettingsforPO")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 3, curntCompanyid);
                            } else if (key.equals("PDFSettingsforStatement")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 8, curntCompanyid);
                            } else if (key.equals("PDFSettingsforPaymentReceipt")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 7, curntCompanyid);
                            } else if (key.equals("AppSettingsforTimelog")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 6, curntCompanyid);
                            } else if (key.equals("PDFSettingsforAll")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 0, curntCompanyid);
                            } else if (key.equals("AppSettingsforExpense")) {
                                importSettingsJson(jsonObjTaskName, key, jsonArray, jsonArrayImges, userId, 11, curntCompanyid);
                            }
                        }
                    } while (companiesCursor1.moveToNext());
                }
                // Any exception in the walk, including a template that fails to parse, goes to the
                // empty catch below. Overrides stored before it stay, and the rest are skipped.
                if (companiesCursor1 != null) {
                    companiesCursor1.close();
                }

            } catch (Exception e) {
            }
        }

        if (taskNameCursor != null) {
            taskNameCursor.close();
        }
        Cursor cursor = null;
        // Checks for any undeleted settings row. The defaults are imported again only when none
        // exists, which means no earlier insert in this method left a row with isdeleted 0.
        String sql = "select * from settings where isdeleted=0";

        cursor = database.rawQuery(sql, null);

        boolean alreadyExecuted = cursor != null && cursor.moveToFirst() && cursor.getCount() > 0;
        if (!alreadyExecuted) {
            importDefaultSettings();
        }
    }

    /**
     * Copies each payment's customer from its invoice into the people_id column. The inner join
     * pairs paymentinfo.paymenttoinvoice with invoiceinfo.pk, and each pair's invoicetopeople is
     * written to that payment. Payments with no matching invoice keep the column default ''.
     * onUpgrade calls this only right after adding people_id, so it runs once per database.
     */
    private void migratePaymentPeople(SQLiteDatabase db) {
        Cursor deviceCursor = null;

        try {
            // The join drops payments whose invoice key matches no invoice row, so those payments
            // are never visited.
            String sql = "select paymentinfo.pk,invoiceinfo.invoicetopeople from paymentinfo inner join invoiceinfo on paymentinfo.paymenttoinvoice = invoiceinfo.pk";
            deviceCursor = db.rawQuery(sql, null);

            if (deviceCursor != null) {
                if (deviceCursor.moveToFirst()) {
                    do {
                        String pk = deviceCursor.getString(deviceCursor.getColumnIndexOrThrow("pk"));
                        String peopleId = deviceCursor.getString(deviceCursor.getColumnIndexOrThrow("invoicetopeople"));
                        // updatePaymentPeople writes through the database field. onUpgrade sets
                        // that field to db before calling here, so the read and the writes use the
                        // same handle.
                        updatePaymentPeople(pk, peopleId);
                    } while (deviceCursor.moveToNext());
                }
                deviceCursor.close();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Sets people_id on the payment whose pk matches. The pk is placed inside quotes in the WHERE
     * text; == is SQLite's equality operator.
     */
    private void updatePaymentPeople(String pk, String peopleId) {
        ContentValues homeObj = new ContentValues();
        homeObj.put("people_id", peopleId);
        database.update("paymentinfo", homeObj, "pk=='" + pk + "'", null);
    }

    /**
     * Adds FullPDFPage with value 2 to each active company's currencylocal JSON through
     * addFullPdfPage, and writes it back with a new modificationdate. For example '{"symbol":"$"}'
     * becomes '{"symbol":"$","FullPDFPage":2}'. Called through runFinalMigrationStep when the old
     * version is below 8.
     */
    private void migrateCompanyCurrency() {
        try {
            String deviceQuery = "SELECT * FROM companiesinfo WHERE isdeleted='0'";
            Cursor companyCursor = database.rawQuery(deviceQuery, null);

            if (companyCursor != null) {
                if (companyCursor.moveToFirst()) {
                    do {
                        String pk = companyCursor.getString(companyCursor.getColumnIndexOrThrow("pk"));
                        String currencyLocal = companyCursor.getString(companyCursor.getColumnIndexOrThrow("currencylocal"));
                        // An empty value, or text that is not JSON, comes back as "" and replaces
                        // the stored value with an empty string.
                        currencyLocal = addFullPdfPage(currencyLocal);
                        updateCurrencyLocal(pk, currencyLocal);
                    } while (companyCursor.moveToNext());
                }
                companyCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the signinfo of each imageinfo row of type '3' from integer colours to hex text
     * through convertColorJson, then deletes every type '4' image row. Called through
     * runImageMigration when the old version is below 8. When the version was also below 4,
     * migrateImages has already read and deleted the type '4' rows earlier in the same chain.
     */
    private void migrateSignatureImages() {
        try {
            Cursor companyCursor = database.rawQuery("SELECT * FROM imageinfo WHERE type='3'", null);
            if (companyCursor != null) {
                if (companyCursor.moveToFirst()) {
                    do {
                        String pk = companyCursor.getString(companyCursor.getColumnIndexOrThrow("pk"));
                        String signInfoForMigration = companyCursor.getString(companyCursor.getColumnIndexOrThrow("signinfo"));
                        // convertColorJson returns "" when a colour key or LOGO is missing or of
                        // the wrong type, so such a row's signinfo is overwritten with an empty
                        // string.
                        signInfoForMigration = convertColorJson(signInfoForMigration);
                        setSignInfo(pk, signInfoForMigration);
                    } while (companyCursor.moveToNext());
                }
                companyCursor.close();
            }
            // Runs after the loop, so type '3' conversion finishes before the type '4' rows go.
            database.execSQL("DELETE FROM imageinfo WHERE type= '4'");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites a stored signature description into signTitle, signAlignment, signName and
     * signDate. The words left, center and right, in any case, become "0", "1" and "2"; other
     * words leave "". When signTitle is present its text replaces signName. Example:
     * {"signAlignment":"Right","signTitle":"Owner"} gives signAlignment "2", signName "Owner", and
     * signTitle and signDate "".
     */
    public String buildSignatureJson(String signInfo) {
        String signAlignment = "";
        String signName = "";
        String signDate = "";

        try {
            JSONObject jsonObject = new JSONObject(signInfo);
            // The date flag is read only when the key exists. It is turned into "1" or "0" through
            // AllFunction.toBoolean, and stays "" when absent.
            if (jsonObject.has("IsDateshow")) {
                signDate = (AllFunction.toBoolean(jsonObject.getString("IsDateshow")) ? "1" : "0");
            }
            if (jsonObject.has("signAlignment")) {
                if (jsonObject.getString("signAlignment").equalsIgnoreCase("left")) {
                    signAlignment = "0";
                } else if (jsonObject.getString("signAlignment").equalsIgnoreCase("center")) {
                    signAlignment = "1";
                } else if (jsonObject.getString("signAlignment").equalsIgnoreCase("right")) {
                    signAlignment = "2";
                }
            }
            if (jsonObject.has("signName")) {
                signName = jsonObject.getString("signName");
            }
            // A stored title takes the place of the name
            if (jsonObject.has("signTitle")) {
                signName = jsonObject.getString("signTitle");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The output object is built separately, so even unparsable input yields a complete object
        // with empty fields. The final "" is returned only if building that object throws.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("signTitle", "");
            jsonObject.put("signAlignment", signAlignment);
            jsonObject.put("signName", signName);
            jsonObject.put("signDate", signDate);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * For every item line, collects the tax keys linked to it in itemlinetotax and stores them in
     * itemlineinfo.itemlinetotax. ArrayList.toString gives "[TAX-a, TAX-b]", and setItemLineTax
     * strips the brackets, so the stored text is "TAX-a, TAX-b" with a space after each comma.
     * Lines with no link rows are left unchanged. Runs in the version-below-4 list after
     * copyItemLineTaxes.
     */
    public void migrateItemLineTaxes() {
        Cursor itemLineCursor;
        Cursor cursor;
        String createTaskLineQuery;
        try {

            // Selecting only pk lets ITEM_LINE_TAX_PK address that column by position.
            itemLineCursor = database.rawQuery("SELECT pk FROM itemlineinfo", null);
            String itemLinePK;
            if (itemLineCursor != null) {
                if (itemLineCursor.moveToFirst()) {
                    do {
                        itemLinePK = itemLineCursor.getString(ITEM_LINE_TAX_PK);
                        // In the link table, taxtoitemline holds the item line key and
                        // itemlinetotax holds the tax key, as createSyncTables wrote them. The pk
                        // is placed inside quotes in the SQL text.
                        createTaskLineQuery = "SELECT * FROM itemlinetotax where taxtoitemline = '" + itemLinePK + "'";
                        ArrayList<String> tax = new ArrayList<String>();
                        // This inner cursor is closed once the tax rows of the line are
                        // read.
                        cursor = database.rawQuery(createTaskLineQuery, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {

                                do {
                                    String id = cursor.getString(cursor.getColumnIndexOrThrow("itemlinetotax"));
                                    tax.add(id);
                                } while (cursor.moveToNext());
                                // Reached only when at least one link row exists, so lines with no
                                // taxes never have their column overwritten.
                                String taxjson = tax.toString();
                                setItemLineTax(itemLinePK, taxjson, "");
                            }
                            cursor.close();
                        }
                    } while (itemLineCursor.moveToNext());
                }
                itemLineCursor.close();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    /**
     * Same walk for task lines. The tax keys linked in tasklinetotax are written to
     * tasklineinfo.tasklinetotax as a comma list such as "TAX-a, TAX-b", and extra3 is set to "".
     * Lines without links keep the '' that the table copy gave them. Runs in the version-below-4
     * list right after migrateInvoicePayments.
     */
    public void migrateTaskLineTaxes() {
        Cursor taskLineCursor;
        Cursor cursor;
        String createTaskLineQuery;
        try {

            taskLineCursor = database.rawQuery("SELECT pk FROM tasklineinfo", null);
            String taskLinePK;
            if (taskLineCursor != null) {
                if (taskLineCursor.moveToFirst()) {
                    do {
                        taskLinePK = taskLineCursor.getString(TASK_LINE_TAX_PK);
                        // taxtotaskline holds the task line key; the tax keys come from the
                        // tasklinetotax column read below.
                        createTaskLineQuery = "SELECT * FROM tasklinetotax where taxtotaskline = '" + taskLinePK + "'";
                        ArrayList<String> tax = new ArrayList<String>();
                        cursor = database.rawQuery(createTaskLineQuery, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {

                                do {
                                    String id = cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotax"));
                                    tax.add(id);
                                } while (cursor.moveToNext());
                                String taxjson = tax.toString();
                                updateTaskLineTax(taskLinePK, taxjson, "");
                            }
                            cursor.close();
                        }
                    } while (taskLineCursor.moveToNext());
                }
                taskLineCursor.close();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Tells whether a table has a column by running SELECT * ... LIMIT 0, which returns column
     * names but no rows. getColumnIndexOrThrow throws for an absent column and rawQuery throws for
     * an absent table. Both are logged and give false, so false covers a missing table as well as
     * a missing column. The cursor is closed in finally on every path.
     */
    public boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            // Returns true only when the lookup does not throw.
            return c.getColumnIndexOrThrow(columnName) != -1;
        } catch (Exception e) {
            Log.d("existsColumnInTable", "When checking whether a column exists in the table, an error occurred:Table== " + tableName + "=Column=" + columnName + "==" + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return false;
    }
    /**
     * Replaces each active expense's category text with the pk of the category that has that name
     * in the company of the expense's contact. Example: an expense in "Travel" whose contact
     * belongs to company C gets the pk of C's undeleted "Travel" row. Expenses with no live
     * contact or no matching name keep their text. Runs in the version-below-5 list after
     * migrateCategories has added the default categories.
     */
    public void migrateExpenseCategories(){
        Cursor deviceCursor;
        try {
            String deviceQuery = "SELECT * FROM expenseinfo WHERE isdeleted = 0";
            Cursor expenseCursor = database.rawQuery(deviceQuery, null);
            if (expenseCursor != null) {
                if (expenseCursor.moveToFirst()) {
                    do {
                        String expenseToPeople = expenseCursor.getString(expenseCursor.getColumnIndexOrThrow("expensetopeople"));
                        // expensetopeople is placed inside quotes in the SQL text. A null value
                        // becomes the text null, which matches no pk.
                        String peopleQry = "SELECT * FROM people WHERE isdeleted=0 AND pk='"+expenseToPeople+"'";
                        deviceCursor = database.rawQuery(peopleQry,null);
                        if (deviceCursor != null){
                            if (deviceCursor.moveToFirst()){
                                do {
                                    String peopleCmpnId = deviceCursor.getString(deviceCursor.getColumnIndexOrThrow("peopletocompany"));
                                    String categoryQry = "SELECT * FROM categoryinfo WHERE isdeleted=0 AND categorytocompany='"+peopleCmpnId+"' AND name =?";
                                    // The category name is bound as a parameter. String.valueOf
                                    // turns a null category into the text "null", so such an
                                    // expense matches only a category literally named null.
                                    Cursor categoryCursor = database.rawQuery(categoryQry,new String[]{String.valueOf(expenseCursor.getString(expenseCursor.getColumnIndexOrThrow("category")))});
                                    if (categoryCursor != null){
                                        if (categoryCursor.moveToFirst()){
                                            String expensePk = expenseCursor.getString(expenseCursor.getColumnIndexOrThrow("pk"));
                                            String categoryPk = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("pk"));
                                            // Only the first matching category is used, even when
                                            // a company has several with the same name.
                                            updateExpense(expensePk,false,categoryPk);
                                        }
                                        categoryCursor.close();
                                    }
                                } while (deviceCursor.moveToNext());
                            }
                            deviceCursor.close();
                        }
                    }while(expenseCursor.moveToNext());
                }
                expenseCursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // This method will mark deleted the expense who has status 'delete'
    public void markDeletedExpenses() {
        // updateExpense changes status to 'deleted' and leaves isdeleted at 0. The query above no
        // longer matches those rows, so a second run changes nothing, and the category is not
        // touched on this path.
        String deletedExpenseQry = "SELECT * FROM expenseinfo WHERE status = 'delete' AND isdeleted = 0";
        Cursor deletedExpenseCursor = database.rawQuery(deletedExpenseQry,null);
        if (deletedExpenseCursor != null){
            if (deletedExpenseCursor.moveToFirst()){
                do {
                    String expensePk = deletedExpenseCursor.getString(deletedExpenseCursor.getColumnIndexOrThrow("pk"));
                    updateExpense(expensePk,true,"");
                }while (deletedExpenseCursor.moveToNext());
            }
            deletedExpenseCursor.close();
        }
    }

    public Cursor getTaskNameCursor() {
        // Returns every tasknameinfo row owned by the current user id (default "0"), moved to the
        // first row; the caller closes it. buildPdfSettings stores its payload under that same
        // user id, which is how migrateReportSettings finds it.
        String query = "select * from tasknameinfo where user_id='" + preferences.getString("current_user_id", "0")
                + "'";


        Cursor taskName_cursor = database.rawQuery(query, null);
        if (taskName_cursor != null) {
            taskName_cursor.moveToFirst();
        }

        return taskName_cursor;
    }

    /**
     * Returns the defaultValue of the first template entry whose DB_Key equals the key, ignoring
     * case. It returns 0 when no entry matches or an entry fails to parse before a match. Because
     * of that 0 fallback, a value of 0 for a key missing from the template counts as default and
     * is not stored, while any other value is stored.
     */
    public int getDefaultValue(JSONArray jsonArray, String DB_Key) {
        int dfVal = 0;
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject entry = jsonArray.getJSONObject(j);
                String entryKey = entry.getString("DB_Key");
                if (entryKey.equalsIgnoreCase(DB_Key)) {
                    dfVal = entry.getInt("defaultValue");
                    break;
                }
            }
        } catch (Exception e) {
        }


        return dfVal;
    }

    /**
     * These accessors expose the three fields to the upgrade task, which executes each non-null
     * value as a SQL statement.
     */
    static String getCurrentUserId(SyncDatabaseHelper syncDatabaseHelper) {
        return syncDatabaseHelper.currentUserId;
    }

    static String getCurrentCompanyId(SyncDatabaseHelper syncDatabaseHelper) {
        return syncDatabaseHelper.currentCompanyId;
    }

    static String getCurrentPeopleId(SyncDatabaseHelper syncDatabaseHelper) {
        return syncDatabaseHelper.currentPeopleId;
    }

    /**
     * Renames title keys in edittitlesinfo using two parallel arrays: every row with keys[i] gets
     * engKeys[i]. The first-time set has 13 pairs. The other set has 9 pairs and then sets extra1
     * to 'en' on every title row. Called with true when the old version is below 8 and with false
     * below 10, so older databases get both, the true call first.
     */
    private void updateGartaLin(boolean isFirstTime) {
        if (isFirstTime) {
            String[] keys = {"SameAs", "AmountGreaterThanZeroKey", "FillFieldInCompanyKey", "NameCountryEmailRequiredKey", "AmountRequiredKey", "TypeRequiedKey",
                    "NoCreditNoteKey", "FirstSelectProjectKey", "SelectTimelogToInvoiceKey", "FilenameRequierdKey", "SelectRowKey", "EmptyNotAllowed", "Enter_PasswordKey"};

            String[] engKeys = {"SameAsKey", "AmountGreaterZeroKey", "FillAtleastOneKey", "CompanyNameCountryRequiredMsg", "AmountRequired", "TypeRequiredKey",
                    "NoCreditNoteSelectedMsg", "ProjectSelectMsg", "TimeLogToCreateInvoiceMsg", "RequiredFileNameKey", "SelectOneRow", "EmptyNotAllowedMsg",
                    "VerifyMessageKey"};

            // The arrays are paired by index, so they must keep the same length and order. A
            // missing partner throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < keys.length; i++) {
                ContentValues values = new ContentValues();
                values.put("key", engKeys[i]);
                database.update("edittitlesinfo", values, "key=='" + keys[i] + "'", null);
            }
        } else {
            String[] keys = {"TimeLogKey", "DuplicateTaxNameKey", "ExpenseTitleKey", "SetDefaultEmailFormate", "SearchKey",
                    "SelectCategoryNotDeleteKey", "TaxNotAllowToDeleteKey", "EnterPasswordKey", "Custom"};

            String[] engKeys = {"TimeLogsKey", "DuplicateTaxKey", "ExpenseLabelKey", "EmailTemplatesKey", "Searchkey", "NotAllowedToDeleteMsg",
                    "TaxcannotdeleteKey", "EmptyPasswordKey", "FilterDateRange"};

            for (int i = 0; i < keys.length; i++) {
                ContentValues values = new ContentValues();
                values.put("key", engKeys[i]);
                database.update("edittitlesinfo", values, "key=='" + keys[i] + "'", null);
            }
            // Runs after the renames and covers every row, so titles loaded in another language
            // are relabelled 'en' too.
            String updateLangQry = "UPDATE edittitlesinfo SET extra1 = 'en'";
            database.execSQL(updateLangQry);
        }

    }

    /**
     * The static wrappers from here on only forward to the named private step. The upgrade task
     * calls the steps through them in a fixed order.
     */
    static void runDeferredUpdate(SyncDatabaseHelper syncDatabaseHelper) {
            syncDatabaseHelper.buildPdfSettings();
    }

    static void runImageMigration(SyncDatabaseHelper syncDatabaseHelper) {
        syncDatabaseHelper.migrateSignatureImages();
    }

    static void runEditTitleUpdate(SyncDatabaseHelper syncDatabaseHelper, boolean isFirstTime) {
        syncDatabaseHelper.updateGartaLin(isFirstTime);
    }

    static void runFinalMigrationStep(SyncDatabaseHelper syncDatabaseHelper) {
        syncDatabaseHelper.migrateCompanyCurrency();
    }

    static void delegateLoadTimeLogs(SyncDatabaseHelper syncDatabaseHelper) {
        syncDatabaseHelper.loadTimeLogs();
    }

    static void delegateCreateSyncTables(SyncDatabaseHelper syncDatabaseHelper, SQLiteDatabase database) {
        syncDatabaseHelper.createSyncTables(database);
    }

	// Builds the SQL that creates each table; some column and table names come from ColumnNames.
	public void initTableSql() {
		// Sets the statement behind each onCreate table. Tables created with plain CREATE TABLE
		// assume they are absent; the recurring-expense, title, settings, discount and ColumnNames
		// tables use IF NOT EXISTS. The synced tables carry user_id, created_date, sync_date,
		// modificationdate and isdeleted, which the insert helpers and replaceWithSyncTable write.
		companiesInfoTableSql = "create table companiesinfo(pk varchar primary key not null, ent integer,opt integer,dicountonline integer, finacialyear integer, defaulthourrate decimal, address varchar, city varchar, country varchar, currencylocal varchar, currentselectedtemplate varchar, email varchar, estimatenotes varchar, invoicesnotes varchar, names varchar, paypalemail varchar, phno varchar, ponotes varchar, state varchar, street1 varchar, street2 varchar, zip varchar, companylogo blob, isselected integer, creditnotes varchar, custsign varchar, dateformate varchar, emailbcc varchar, emailcc varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, vatno varchar,companytocategory varchar, companytoimageinfo varchar, companytoitem varchar, comapnytopeople varchar, companytoproject varchar, companytorecurringexpense varchar, companytorecurringinvoice varchar,comapnytotask varchar,companytotax varchar,companytotimelog varchar,type varchar,comapnytousedtax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, selected_language varchar);";
		estimateInfoTableSql = "create table estimateinfo(pk varchar primary key not null, ent integer,opt integer, estimateid integer, type integer, estimatetopeople varchar, entrydate datetime, ammount decimal, ammountpaid decimal, discountdec decimal, subtotal decimal, total decimal, discount varchar, discountvalue varchar, estimatestatus varchar, folder varchar, notes varchar, number varchar, pono varchar, state varchar, taxvalue varchar, terms varchar, shippingcost decimal, estimateheader varchar, selectedtemplate varchar, shippingmethod varchar, selectedcurrency varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, estimatetoimageinfo varchar, estimatetoitemline varchar, estimatetotaskline varchar, estimatetousedtax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar ,isdeleted integer);";
		// Some column names come from ColumnNames.tables instead of literals: invoice billing,
		// item-line tax, item category and task columns. So does the whole layout of the records,
		// counters, periods, entries, amounts and flags tables.
		ColumnNames.Names columns = ColumnNames.tables;
		// invoiceinfo already has type here, so a new database skips the ALTER that onUpgrade
		// applies when type is missing.
		invoiceInfoTableSql = "create table invoiceinfo(pk varchar primary key not null, ent integer,opt integer, invoiceid integer, ispaypalpayment integer, invoicetopeople varchar, duedate datetime, entrydate datetime, ammuntdue decimal, ammountpaid decimal, discountdec decimal, subtotal decimal, total decimal, discount varchar, discountvalue varchar, folder varchar, invoicestatus varchar, notes varchar, number varchar, phno varchar, state varchar, taxvalue varchar, terms varchar, isrecurring integer, recurringintervalinday integer, invoicetoexpense varchar, recurringdate datetime, shippingcost decimal, invoiceheader varchar, recurringintervalinstring varchar, selectedcurrency varchar, selectedtemplate varchar, shippingmethod varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, invoicetoimageinfo varchar, invoicetorecurringexpense varchar, invoicetoitemline varchar, invoicetopayment varchar, invoicetotaskline varchar, invoicetousedtax varchar, recurringenddate varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar,isdeleted integer,type integer, "
				+ columns.billingStreet() + " varchar, " + columns.billingState() + " varchar, " + columns.billingCountry()
				+ " varchar, " + columns.billingCity() + " varchar, " + columns.billingZip()
				+ " varchar);";
		itemLineInfoTableSql = "create table itemlineinfo(pk varchar primary key not null, ent integer,opt integer, ispercentage integer, itemlinetoestimate varchar, itemlinetoinvoice varchar, itemlinetoitem varchar, discountvalue decimal, quantity decimal, total decimal, unitcost decimal, itemnotes varchar, orderindex integer, itemlinetocreditnote varchar, itemlinetoexpense varchar, itemlinetype varchar, itemphoto blob, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, itemlinetoimageinfo varchar, itemlinetodiscount varchar, itemlinetoitemline varchar, itemlinetotax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar,isdeleted integer,itemname varchar,dc_return_value decimal,"
				+ columns.itemLineTaxId() + " varchar);";
		newItemInfoTableSql = "create table newiteminfo(pk varchar primary key not null, ent integer,opt integer, quantity decimal, unitcost decimal, itemcode varchar, itemname varchar, itemnotes varchar, isstockmanage integer, istaxable integer, itemtocompany varchar, buypricecost decimal, itemtype varchar, posItemOrder integer, itemphoto blob, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, itemtocategory varchar, itemtoitemline varchar, itemtodiscount varchar, itemtotax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, category varchar, "
				+ columns.itemCategory() + " varchar);";
		organizationInfoTableSql = "create table organizationinfo(pk varchar primary key not null, ent integer,opt integer, organizationname varchar, syncid varchar, uniqueidentifier varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";
		// paymentinfo is created with transaction_id, extras, type, paymenttoestimate, people_id
		// and imageinfo_id, the columns the upgrade steps add to older databases.
		paymentInfoTableSql = "create table paymentinfo(pk varchar primary key not null, ent integer,opt integer, entrydate datetime, ammount decimal, notes varchar, paymenttype varchar, isusingcredits integer, paymenttocreditnote varchar, paymentnumber varchar, uniqueidentifier varchar, paymenttoinvoice varchar, syncid varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, transaction_id varchar, extra1 varchar, extra2 varchar, extra3 varchar, type varchar, paymenttoestimate varchar, people_id varchar, imageinfo_id varchar);";
		peopleTableSql = "create table people(pk varchar primary key not null, ent integer,opt integer, defaultterms integer, fromid integer, peopleid integer, ba_city varchar, ba_country varchar, ba_state varchar, ba_street1 varchar, ba_street2 varchar, ba_zip varchar, businessno varchar, email varchar, faxno varchar, firstname varchar, froma varchar, homeno varchar, internalnotes varchar, lastname varchar, mobileno varchar, organixation varchar, sa_city varchar, sa_country varchar, sa_state varchar, sa_street1 varchar, sa_street2 varchar, sa_zip varchar, status varchar, peopletocompany varchar, selectedcurrency varchar, sortingstring varchar, vatno varchar, signature blob, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, guid integer,peopletocreditnote varchar, peopletoestimate varchar, peopletoexpense varchar, peopletoimageinfo varchar, peopletoinvoice varchar, peopletoproject varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";
		projectInfoTableSql = "create table projectinfo(pk varchar primary key not null, ent integer,opt integer, projectname varchar, projectocompany varchar, projecttopeople varchar, extra1 varchar, extra2 varchar, extra3 varchar, syncid varchar, uniqueidentifier varchar, projecttotask varchar, projecttotaskinfo varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";
		taskInfoTableSql = "create table taskinfo(pk varchar primary key not null, ent integer,opt integer, tasktoproject varchar, hours varchar, rate varchar, isfromtimelog varchar, notes varchar, taskname varchar, istaxable integer, tasktocompany varchar, taskdate datetime, tasktype varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, tasktodiscount varchar, tasktotaskline varchar, tasktotax varchar, tasktotimelog varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, "
				+ columns.taskRate() + " decimal, " + columns.taskDescription() + " varchar, " + columns.taskNotes()
				+ " varchar, " + columns.taskType() + " varchar, " + columns.taskName()
				+ " varchar);";
		taskLineInfoTableSql = "create table tasklineinfo(pk varchar primary key not null, ent integer,opt integer, ispercentage integer, tasklinetoestimate varchar, tasklinetoinvoice varchar, tasklinetotask varchar, discountvalue decimal, hours decimal, rate decimal, total decimal, invoiceid varchar, timenotes varchar, todoitemid varchar, orderindex integer, tasklinetocreditnote varchar, tasklinetotaskline varchar, tasklinetodiscount varchar, extra1 varchar, extra2 varchar, extra3 varchar, extra4 datetime, synchid varchar, uniqueidentifier varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, tasklinetotax varchar, tasklinetoproject varchar, taskname varchar,dc_taskline varchar);";
		taskNameInfoTableSql = "create table tasknameinfo(pk varchar primary key not null, ent integer,opt integer, tasktoproject varchar, taskname varchar, synchid varchar, uniqueidentifier varchar, guid integer,tasktotimelog varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";
		taxInfoTableSql = "create table taxinfo(pk varchar primary key not null, ent integer,opt integer, percentagedec decimal, names varchar, percentage varchar, taxtocompany varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, taxtoitemline varchar,taxtoitem varchar, taxtotaskinfo varchar, taxtotaskline varchar, taxtousedtax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";
		timeLogInfoTableSql = "create table timeloginfo(pk varchar primary key not null, ent integer,opt integer, timelogtotask varchar, timelogtotaskinfo varchar, entrydate datetime, invoiceid varchar, iscreatedinvoice varchar, notes varchar, second varchar,iscontinue integer,timelogtocompany varchar, lastcontinuedate datetime, lastelapsedtime float,syncid varchar, uniqueidentifier varchar,modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, timelogtoproject varchar);";
		// The link tables use a composite key over both ends plus pk, so the same pair can repeat
		// only under different pk values.
		invoiceToPaymentTableSql = "create table invoicetopayment(pk varchar not null,paymenttoinvoice varchar not null,invoicetopayment varchar not null, user_id integer, created_date datetime, sync_date varchar, modificationdate varchar,isdeleted integer, primary key (paymenttoinvoice,invoicetopayment,pk));";
		taskLineToTaxTableSql = "create table tasklinetotax(pk varchar not null,taxtotaskline varchar not null,tasklinetotax varchar not null, user_id integer, created_date datetime, sync_date varchar, modificationdate varchar,isdeleted integer, primary key (taxtotaskline,tasklinetotax,pk));";
		itemLineToTaxTableSql = "create table itemlinetotax(pk varchar not null,taxtoitemline varchar not null,itemlinetotax varchar not null,user_id integer, created_date datetime, sync_date varchar, modificationdate varchar,isdeleted integer, primary key (taxtoitemline,itemlinetotax,pk));";
		categoryInfoTableSql = "create table categoryinfo(pk varchar primary key not null, ent integer,opt integer,mainid integer,parentid integer,categorytocompany varchar,categorytoexpense varchar,categorytonewitem varchar,name varchar,syncid varchar,uniqueidentifier varchar,modificationdate varchar,user_id integer, created_date datetime, sync_date varchar ,isdeleted integer);";
		expenseInfoTableSql = "create table expenseinfo (pk varchar primary key not null, ent integer,opt integer,isrecurring integer,recurringintervalinday integer,expensetoinvoice varchar,expensetoitemline varchar,expensetopeople varchar,expensetorecurringexpense varchar,date datetime,recurringenddate datetime,discount decimal,expensecost decimal,totalamount decimal,category varchar,expensenotes varchar,expensenumber varchar,expensestatus varchar,paymenttype varchar,recurringintervalinstring varchar,selectedcurrency varchar,status varchar,syncid varchar,uniqueidentifier varchar, expensetoimageinfo varchar, expensetousedtax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, extra1 varchar, extra2 varchar, extra3 varchar, project_id varchar);";
		imageInfoTableSql = "create table imageinfo (pk varchar primary key not null,ent integer,opt integer,imagetocompany varchar,imagetocreditnote varchar,imagetoitem varchar,imagetoestimate varchar,imagetoinvoice varchar,imagetoitemline varchar,imagetopeople varchar,datevalue datetime,signinfo varchar,type varchar,imagedata blob, itemlinetoimageinfo varchar, itemlinetotax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar,isdeleted integer,imagetoexpense varchar, extra1 varchar, extra2 varchar, extra3 varchar);";
		// expenseimageinfo has no pk column; its key is the expense and image pair.
		expenseImageInfoTableSql = "create table expenseimageinfo(imagetoexpense varchar,expensetoimageinfo varchar,modificationdate varchar,user_id integer, created_date datetime, sync_date varchar,isdeleted integer, primary key(imagetoexpense,expensetoimageinfo));";
		creditNoteInfoTableSql = "create table creditnoteinfo (pk varchar primary key not null,ent integer,opt integer,creditnoteid integer,ispaypalpayment integer,isrecurring integer,credittopeople varchar,duedate datetime,entrydate datetime,ammuntdue decimal,ammountpaid decimal,discountdec decimal,subtotal decimal,total decimal,creditheader varchar,discount varchar,discountvalue varchar,extra1 varchar,extra2  varchar,extra3 varchar,folder varchar,invoicestatus varchar,notes varchar,number varchar,pono varchar,selectedcurrency varchar,selectedtemplate varchar,status varchar,synid varchar,taxvalue varchar,terms varchar,uniqueidentifier varchar,modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer,credittousedtax varchar,type integer);";
		recurringExpenseTableSql = "create table if not exists recurringexpense(pk varchar primary key not null,recurringnumber integer,recurringexpensetocompany varchar,recurringexpensetoexpense varchar,recurringexpensetoinvoice varchar,expenseid varchar,parentid varchar,syncid varchar,uniqueidentifier varchar,modificationdate varchar,user_id integer,created_date datetime,sync_date varchar, isdeleted integer);";
		recurringInvoiceTableSql = "create table recurringinvoice( pk varchar primary key not null,recurringnumber integer,recurringinvoicetocompany varchar,invoiceid varchar,parentid varchar,syncid varchar,uniqueidentifier varchar,modificationdate varchar,user_id integer,created_date datetime,sync_date varchar, isdeleted integer);";
		usedTaxInfoTableSql = "create table usedtaxinfo(pk varchar primary key not null,guid varchar, usedtaxtocompany varchar, usedtaxtocreditnote varchar, usedtaxtoexpense varchar, usedtaxtoinvoice varchar, usedtaxtoestimate varchar, usedtaxtotax varchar,percentagedec decimal, names varchar, taxtype varchar, type varchar, uniqueidentifier varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, extra1 varchar, extra2 varchar, extra3 varchar);";
		// edittitlesinfo has no primary key, so duplicate titles are accepted. rebuildGartaLin
		// clears it before reloading.
		gartaLinInfoTableSql = "create table if not exists edittitlesinfo(key  varchar,name varchar,username varchar,user_id varchar,extra1 varchar,extra2 varchar,extra3 varchar,modificationdate varchar,sync_date varchar, isdeleted integer, titletocompany varchar);";
		// settings has no primary key either. Rows differ by settingkey, settingsfor, type and
		// company, and the insert helpers add rows without looking for existing ones.
		settingsTableSql = "create table if not exists settings(settingkey varchar,uservalue integer,settingsfor integer,type integer,settingstocompany varchar,user_id varchar,modificationdate varchar,sync_date varchar,extra1 varchar,extra2 varchar,extra3 varchar, isdeleted integer);";
		discountInfoTableSql = "create table if not exists discountinfo(pk varchar,name varchar,value varchar,type varchar,extra1 varchar,extra2 varchar,extra3 varchar, modificationdate varchar,sync_date varchar,discounttocompany varchar,user_id varchar,created_date datetime,isdeleted integer);";
		usedDiscountInfoTableSql = "create table if not exists useddiscountinfo(pk varchar,name varchar,value varchar,type varchar,extra1 varchar,extra2 varchar,extra3 varchar, modificationdate varchar,sync_date varchar,useddiscounttocompany varchar,useddiscounttodiscount varchar,user_id varchar,categoryid integer,created_date datetime,isdeleted integer);";
		// Each part of this statement, table name, column names and types, comes from
		// ColumnNames.tables, so the layout changes when those names change.
		recordsTableSql = "create table if not exists " + columns.recordsTable() + "(" + columns.idColumn()
				+ " varchar primary key not null," + columns.referenceColumn() + " varchar," + columns.valueColumn()
				+ " varchar," + columns.recordIdColumn() + " int," + columns.sequenceColumn() + " int,"
				+ columns.kindColumn() + " varchar," + columns.descriptionColumn() + " varchar, "
				+ columns.extra1Column() + " varchar," + columns.extra2Column() + " varchar," + columns.extra3Column()
				+ " varchar," + columns.userIdColumn() + " integer," + columns.stateColumn() + " integer,"
				+ columns.entryDateColumn() + " datetime," + columns.updatedDateColumn() + " datetime,"
				+ columns.isDeletedColumn() + " integer," + columns.noteColumn() + " varchar);";
		countersTableSql = "create table if not exists " + columns.countersTable() + "(" + columns.recordIdColumn()
				+ " int," + columns.countColumn() + " int," + columns.limitColumn() + " int," + columns.titleColumn()
				+ " varchar," + columns.userIdColumn() + " int," + columns.minimumColumn() + " int,"
				+ columns.maximumColumn() + " int," + columns.labelColumn() + " varchar," + columns.detailColumn()
				+ " varchar," + columns.dateColumn() + " datetime," + columns.extra1Column() + " varchar,"
				+ columns.extra2Column() + " varchar," + columns.extra3Column() + " varchar);";
		periodsTableSql = "create table if not exists " + columns.periodsTable() + "(" + columns.recordIdColumn()
				+ " int," + columns.periodStartColumn() + " datetime," + columns.periodEndColumn() + " datetime,"
				+ columns.extra1Column() + " varchar," + columns.extra2Column() + " varchar,"
				+ columns.extra3Column() + " varchar);";
		entriesTableSql = "create table if not exists " + columns.entriesTable() + "(" + columns.idColumn()
				+ " varchar primary key not null," + columns.titleColumn() + " varchar," + columns.recordIdColumn()
				+ " int," + columns.kindColumn() + " varchar," + columns.orderColumn() + " int,"
				+ columns.enabledColumn() + " int," + columns.positionColumn() + " int," + columns.visibleColumn()
				+ " int," + columns.levelColumn() + " int," + columns.contentColumn() + " varchar,"
				+ columns.extra1Column() + " varchar," + columns.extra2Column() + " varchar,"
				+ columns.extra3Column() + " varchar," + columns.userIdColumn() + " integer,"
				+ columns.stateColumn() + " integer," + columns.createdDateColumn() + " datetime,"
				+ columns.updatedDateColumn() + " datetime," + columns.deletedColumn() + " integer);";
		amountsTableSql = "create table if not exists " + columns.amountsTable() + "(" + columns.idColumn()
				+ " varchar primary key not null," + columns.keyColumn() + " varchar," + columns.unitColumn()
				+ " varchar," + columns.amountColumn() + " decimal," + columns.currencyColumn() + " varchar,"
				+ columns.extra1Column() + " varchar," + columns.extra2Column() + " varchar,"
				+ columns.extra3Column() + " varchar," + columns.userIdColumn() + " integer,"
				+ columns.createdDateColumn() + " datetime," + columns.updatedDateColumn() + " datetime,"
				+ columns.deletedColumn() + " integer);";
		flagsTableSql = "create table if not exists " + columns.flagsTable() + "(" + columns.idColumn()
				+ " varchar primary key not null," + columns.kindColumn() + " varchar," + columns.subtypeColumn()
				+ " varchar," + columns.titleColumn() + " varchar," + columns.textColumn() + " varchar,"
				+ columns.activeColumn() + " integer," + columns.requiredColumn() + " integer,"
				+ columns.repeatColumn() + " integer," + columns.priorityColumn() + " integer,"
				+ columns.extra1Column() + " varchar," + columns.extra2Column() + " varchar,"
				+ columns.extra3Column() + " varchar," + columns.userIdColumn() + " integer,"
				+ columns.stateColumn() + " integer," + columns.createdDateColumn() + " datetime,"
				+ columns.updatedDateColumn() + " datetime," + columns.isDeletedColumn() + " integer);";
	}

	// This method create task name data into sqlite database
	public void insertTaskName(String taskNamePk, String taskName, String timeloginToCompany, int isDelete,
			boolean isSync) {
		// Inserts one tasknameinfo row with the given pk and text; the third argument is stored as
		// user_id. modificationdate is the current milliseconds. sync_date is that same value when
		// isSync is true and 0 otherwise. SQLiteDatabase.insert returns -1 instead of throwing on
		// a constraint failure such as a duplicate pk, and that result is not checked.
		long time = Calendar.getInstance().getTimeInMillis();

		ContentValues contentValues = new ContentValues();
		contentValues.put("pk", taskNamePk);
		contentValues.put("taskname", taskName);
		contentValues.put("user_id", timeloginToCompany);
		contentValues.put("modificationdate", time);
		if (isSync) {
			contentValues.put("sync_date", time);
		} else {
			contentValues.put("sync_date", 0);
		}
		contentValues.put("isdeleted", isDelete);
		database.insert("tasknameinfo", null, contentValues);
	}

	// Stores only the settings whose value differs from the default value
	public void importSettingsJson(JSONObject settingsJson, String keyName, JSONArray defaultJson, JSONArray productJson,
			String settingsToUser, int settingsFor, String settingsToCompany) {
		// Walks the block under keyName. The nested GeneralSettings object is compared with
		// defaultJson and stored as type 2; every other key is compared with productJson and
		// stored as type 1. Keys go through toDisplayKey first, so "Website" is looked up and
		// saved as "Company_URL". Example: invoice V_Lines "1" against a default of 0 inserts one
		// type-1 row with value 1 and settingsfor 1. Any exception ends the walk silently.
		try {
			JSONObject jsonObject = settingsJson.getJSONObject(keyName);
			int setting_field;
			String keys;
			for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext();) {
				keys = iterator.next();
				if (keys.equalsIgnoreCase("GeneralSettings")) {

					JSONObject settingObject = jsonObject.getJSONObject(keys);
					for (Iterator<String> keyIterator = settingObject.keys(); keyIterator.hasNext();) {
						String settingKey = keyIterator.next();
						// Each value is read as a string and converted by AllFunction.toInt, so
						// the text "1" and the number 1 compare the same against the default.
						setting_field = AllFunction.toInt(settingObject.getString(settingKey));
						settingKey = toDisplayKey(settingKey);
						int a = getDefaultValue(defaultJson, settingKey);
						if (setting_field != a) {
							insertSetting(settingKey, setting_field, settingsFor, 2, settingsToCompany, "", settingsToUser,
									AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
						}
					}
				} else {

					// Top-level values are renamed and compared the same way as nested ones, but
					// against the other template and stored with type 1.
					setting_field = AllFunction.toInt(jsonObject.getString(keys));
					keys = toDisplayKey(keys);
					int defaultValue = getDefaultValue(productJson, keys);
					if (setting_field != defaultValue) {
						insertSetting(keys, setting_field, settingsFor, 1, settingsToCompany, "", settingsToUser,
								AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
					}
				}

			}

		} catch (Exception e) {
		}

	}

	/**
	 * Moves invoices whose state is 'delete' to state 'deleted' through deleteInvoice. isdeleted
	 * stays 0, so the rows remain but no longer match this query.
	 */
	public void purgeDeletedInvoices() {
		Cursor cursor = database.rawQuery("SELECT * FROM invoiceinfo WHERE state='delete' AND isdeleted= 0", null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				deleteInvoice(cursor.getString(cursor.getColumnIndexOrThrow("pk")));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
	}


	/**
	 * Maps a few old setting keys to their current names by exact, case-sensitive match over two
	 * parallel arrays. For example "invoice_#" becomes "Invoice_Number" and "shipping_cost_method"
	 * becomes "Shipping_Cost_And_Method". Any other key is returned unchanged, and the arrays must
	 * keep equal length and order.
	 */
	public String toDisplayKey(String input) {

		String[] left = {
				"invoice_#", "Website", "estimate_#", "po_#", "credit_#",
				"payment_note", "line_description_full_width", "customer_note",
				"shipping_cost_method"
		};

		String[] right = {
				"Invoice_Number", "Company_URL", "Estimate_Number", "PO_Number", "CreditNote_Number",
				"Payment_Note", "Description_FullWidth", "Customer_Note", "Shipping_Cost_And_Method"
		};

		for (int i = 0; i < left.length; i++) {
			if (left[i].equals(input)) {
				return right[i];
			}
		}
		return input;
	}


	/**
	 * Replaces each active item's category text with the pk of the same-named, undeleted category
	 * in the item's company; items with no match keep their text. Example: an item of company C in
	 * "Parts" gets the pk of C's "Parts" row. Runs last in the version-below-5 list, after
	 * migrateCategories has added default categories to each company.
	 */
	public void linkItemsToCategories() {
		try {
			Cursor itemCursor = database.rawQuery("SELECT * FROM newiteminfo WHERE isdeleted='0'", null);

			if (itemCursor != null && itemCursor.moveToFirst()) {
				do {
					String companyPk = itemCursor.getString(itemCursor.getColumnIndexOrThrow("itemtocompany"));
					String categoryName = itemCursor.getString(itemCursor.getColumnIndexOrThrow("category"));

					String categorySql = "SELECT * FROM categoryinfo WHERE isdeleted='0' AND categorytocompany=? AND name =?";
					// Company and name are bound as parameters. String.valueOf turns a null value
					// into the text "null", which matches only a row holding that text.
					Cursor categoryCursor = database.rawQuery(categorySql,
							new String[] { String.valueOf(companyPk), String.valueOf(categoryName) });

					if (categoryCursor != null && categoryCursor.moveToFirst()) {
						String itemPk = itemCursor.getString(itemCursor.getColumnIndexOrThrow("pk"));
						String categoryPk = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("pk"));

						setItemCategory(itemPk, categoryPk);
					}

				} while (itemCursor.moveToNext());
			}

			if (itemCursor != null) {
				itemCursor.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies each expense-image link into imageinfo: the image whose pk equals expensetoimageinfo
	 * gets imagetoexpense set to the linked expense key. It runs first after the table swap, when
	 * both keys already carry the prefixes that createSyncTables gave them.
	 */
	public void linkExpenseImages() {
		Cursor cursor = database.rawQuery("SELECT * FROM expenseimageinfo", null);
		if (cursor != null)
			cursor.moveToFirst();

		if (cursor.moveToFirst()) {
			do {
				ContentValues values = new ContentValues();
				values.put("imagetoexpense",
						cursor.getString(cursor.getColumnIndexOrThrow("imagetoexpense")));
				database.update("imageinfo", values,
						"pk=='"
								+ cursor.getString(cursor
										.getColumnIndexOrThrow("expensetoimageinfo"))
								+ "'", null);
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	/**
	 * Normalises signinfo through buildSignatureJson for the first imageinfo row of type '1' and
	 * the first of type '2' only. Further rows of those types are left as they are. Runs in the
	 * version-below-5 list.
	 */
	public void processSignatures() {

		Cursor cSign = database.rawQuery(
				"SELECT * FROM imageinfo WHERE type='1'", null);
		Cursor cInitial = database.rawQuery(
				"SELECT * FROM imageinfo WHERE type='2'", null);
		if (cSign != null) {
			if (cSign.moveToFirst()) {
				String signatureJson = cSign.getString(cSign
						.getColumnIndexOrThrow("signinfo"));
				setSignInfo(cSign.getString(cSign.getColumnIndexOrThrow("pk")), buildSignatureJson(signatureJson));
			}
			cSign.close();
		}

		// The type '2' cursor is checked and closed separately, so an empty or null type '1'
		// result does not stop this row.
		if (cInitial != null && cInitial.moveToFirst()) {
			String initialJson = cInitial.getString(cInitial
					.getColumnIndexOrThrow("signinfo"));
			setSignInfo(cInitial.getString(cInitial.getColumnIndexOrThrow("pk")), buildSignatureJson(initialJson));
		}
		if (cInitial != null) {
			cInitial.close();
		}

	}

	/**
	 * Picks the rows for a settings code, all undeleted: 1 gives invoices of type 0, 14 invoices
	 * of type 1, 13 estimates of type '2', 2 estimates of type '0', 3 estimates of type '1', 4
	 * credit notes, 11 expenses and 6 time logs. The cursor is moved to its first row and the
	 * caller closes it. upgrade uses codes 1, 2, 3, 4, 11 and 6.
	 */
	public Cursor getCursorForType(int settingsfor) {
		String tempQuery = "";

		if (settingsfor == 1) {
			tempQuery = "SELECT * FROM invoiceinfo where isdeleted = 0 AND type = 0";
		}
		// For code 1, no branch of this chain matches, so the invoice query set just above stands.
		if (settingsfor == 14) {
			tempQuery = "SELECT * FROM invoiceinfo where isdeleted = 0 AND type = 1";
		} else if (settingsfor == 13) {
			tempQuery = "SELECT * FROM estimateinfo where isdeleted = 0 AND type = '2'";
		} else if (settingsfor == 2) {
			tempQuery = "SELECT * FROM estimateinfo where isdeleted = 0 AND type = '0'";
		} else if (settingsfor == 3) {
			tempQuery = "SELECT * FROM estimateinfo where isdeleted = 0 AND type = '1'";
		} else if (settingsfor == 4) {
			tempQuery = "SELECT * FROM creditnoteinfo where isdeleted = 0";
		} else if (settingsfor == 11) {
			tempQuery = "SELECT * FROM expenseinfo where isdeleted = 0";
		} else if (settingsfor == 6) {
			tempQuery = "SELECT * FROM timeloginfo where isdeleted = 0";
		}
		Cursor c = database.rawQuery(tempQuery, null);
		if (c != null)
			c.moveToFirst();
		return c;
	}

	// Seeds the settings table with the default value of each key for every document type it applies to
	public void importDefaultSettings() {
		// Inserts a default settings row for each key in both templates, one row per document name
		// in the key's comma-separated isAvailable. Template-1 rows get type 1 and template-2 rows
		// type 2; company, email setting and user stay empty. Example: DB_Key "Notes" with
		// isAvailable "invoice,estimate" and defaultValue 1 gives two rows, settingsfor 1 and 2.
		// Any exception ends the import and keeps the rows already inserted.
		try {
			String strProduct = AllFunction.getSettingsTemplate(1);
			String strSetting = AllFunction.getSettingsTemplate(2);
			JSONArray jsonProduct = new JSONArray(strProduct);
			JSONArray jsonSetting = new JSONArray(strSetting);
			// settings_field is declared outside both loops and never reset. A name that matches
			// no branch, including one with a space after the comma, reuses the code of the last
			// recognised name, or 0 before any.
			int settings_field = 0;
			for (int i = 0; i < jsonProduct.length(); i++) {
				JSONObject jobj = jsonProduct.getJSONObject(i);
				String[] displayon = jobj.getString("isAvailable")
						.split(",");
				String key = jobj.getString("DB_Key");
				for (int kk = 0; kk < displayon.length; kk++) {
					int a = jobj.getInt("defaultValue");
					// Template-1 names map to codes: invoice 1, proforma 13, estimate 2, credit 4,
					// po 3, payment 7, statement 8, packing 9, delivery 12, all 0.
					if (displayon[kk].equals("invoice")) {
						settings_field = 1;
					} else if (displayon[kk].equals("proforma")) {
						settings_field = 13;
					} else if (displayon[kk].equals("estimate")) {
						settings_field = 2;
					} else if (displayon[kk].equals("credit")) {
						settings_field = 4;
					} else if (displayon[kk].equals("po")) {
						settings_field = 3;
					} else if (displayon[kk].equals("payment")) {
						settings_field = 7;
					} else if (displayon[kk].equals("statement")) {
						settings_field = 8;
					} else if (displayon[kk].equals("packing")) {
						settings_field = 9;
					} else if (displayon[kk].equals("delivery")) {
						settings_field = 12;
					} else if (displayon[kk].equals("all")) {
						settings_field = 0;
					}

					// One row is written per listed name, even when a key lists the same document
					// twice.
					insertSetting(key, a, settings_field, 1, "", "", "", AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
				}
			}

			for (int i = 0; i < jsonSetting.length(); i++) {
				JSONObject jobj = jsonSetting.getJSONObject(i);
				String[] displayon = jobj.getString("isAvailable")
						.split(",");
				String key = jobj.getString("DB_Key");
				for (int kk = 0; kk < displayon.length; kk++) {
					int a = jobj.getInt("defaultValue");
					// Template 2 uses invoice, proforma, estimate, credit and po as above, adds
					// timelogs 6, product 5 and expense 11, and has no payment, statement, packing
					// or delivery names.
					if (displayon[kk].equals("invoice")) {
						settings_field = 1;
					} else if (displayon[kk].equals("proforma")) {
						settings_field = 13;
					} else if (displayon[kk].equals("estimate")) {
						settings_field = 2;
					} else if (displayon[kk].equals("credit")) {
						settings_field = 4;
					} else if (displayon[kk].equals("po")) {
						settings_field = 3;
					} else if (displayon[kk].equals("timelogs")) {
						settings_field = 6;
					} else if (displayon[kk].equals("product")) {
						settings_field = 5;
					} else if (displayon[kk].equals("all")) {
						settings_field = 0;
					} else if (displayon[kk].equals("expense")) {
						settings_field = 11;
					}

					insertSetting(key, a, settings_field, 2, "", "", "", AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
				}
			}
			// ReportType always gets a default value of 1 under settingsfor 10 and 0, the two
			// codes that migrateReportSettings writes ReportType overrides for.
			insertSetting("ReportType", 1, 10, 2, "", "", "", AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
			insertSetting("ReportType", 1, 0, 2, "", "", "", AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
		} catch (Exception e) {
		}
	}

	/**
	 * Stores the shifted id that migrateCategories computes. The value arrives as text, and
	 * SQLite's integer affinity on mainid stores it as a number.
	 */
	public void updateCategoryMainId(String pk, String mainId) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("mainid", mainId);
		database.update("categoryinfo", contentValues,
				("pk" + "=='" + pk + "'"), null);
	}

	/**
	 * Returns companies, moved to the first row; the caller closes the cursor. When isdeleted
	 * exists, only undeleted rows come back. When a type column also exists, the package name
	 * checked here limits the result to type '2', and any other package gets types '', '1' or
	 * NULL. Without isdeleted, no filter is applied at all.
	 */
	public Cursor getCompaniesCursor(String condition) {
		boolean isDeleted = columnExists(database, "companiesinfo", "isdeleted");

		boolean isType = columnExists(database, "companiesinfo", "type");
		String conditionTypePos = "";
		// The type filter is computed here but appended only in the isdeleted branch below.
		if (isType) {
			if (context.getPackageName().equals("com.evdedor.posandroid")) {
				conditionTypePos = " AND (type == '2')";
			} else {
				conditionTypePos = " AND (type == '' OR type == '1' OR type IS NULL)";
			}
		}

		String sql = "";
		if (isDeleted) {
			sql = "SELECT * FROM companiesinfo " + "WHERE isdeleted = 0 " + conditionTypePos;
		} else {
			sql = "SELECT * FROM companiesinfo";
		}

		Cursor cursorForCompanies = database.rawQuery(sql, null);
		if (cursorForCompanies != null) {

			cursorForCompanies.moveToFirst();
		}
		return cursorForCompanies;
	}

	/**
	 * Adds one settings row without checking for an existing one. With isSync true, sync_date is
	 * now and modificationdate is the given value; otherwise sync_date is 0 and modificationdate
	 * is now. strEmailSetting goes into extra1 and timeLoginToUser into user_id.
	 */
	public void insertSetting(String settingKey, int setting_value,
							  int settings_field, int type, String settingToCompany,
							  String strEmailSetting, String timeLoginToUser, int isDelete,
							  boolean isSync, long modificationDate, long syncDate) {
		long currentMillis = Calendar.getInstance().getTimeInMillis();

		ContentValues values = new ContentValues();
		values.put("settingkey", settingKey);
		values.put("uservalue", setting_value);
		values.put("settingsfor", settings_field);
		values.put("type", type);
		values.put("settingstocompany", settingToCompany);
		values.put("user_id", timeLoginToUser);
		values.put("isdeleted", isDelete);
		values.put("extra1", strEmailSetting);

		if (isSync) {
			values.put("sync_date", currentMillis);
			values.put("modificationdate", modificationDate);
		} else {
			values.put("sync_date", 0);
			values.put("modificationdate", currentMillis);
		}

		database.insert("settings", null, values);
	}

	public void updateSelectedTemplate(String pk, String template) {

		ContentValues updateCurrValue = new ContentValues();
		updateCurrValue.put("currentselectedtemplate", template);
		database.update("companiesinfo", updateCurrValue,
				"pk=='" + pk + "'", null);
	}

	/**
	 * Returns titles in the selected language (default "en"), moved to the first row; the caller
	 * closes it. For web sync it keeps only undeleted titles of the current company
	 * (PREF_COMPANY_ID, default "1") or of no company, grouped by key and ordered by
	 * titletocompany. Otherwise it returns every title in that language.
	 */
	public Cursor getGartaLinCursor(boolean isItWebSync) {
		Cursor titlesCursor;
		if (isItWebSync) {
			titlesCursor = database.rawQuery("SELECT * FROM edittitlesinfo "
					+ "where extra1='" + preferences.getString("selected_language", "en") + "' AND"
					+ " (titletocompany" + "='"
					+ preferences.getString(AppConstants.PREF_COMPANY_ID, "1") + "'"
					+ " OR titletocompany" + "='') AND isdeleted=0 GROUP BY key ORDER BY titletocompany", null);
		} else {
			titlesCursor = database.rawQuery("SELECT * FROM edittitlesinfo "
					+ "where extra1='" + preferences.getString("selected_language", "en") + "'", null);
		}

		if (titlesCursor != null)
			titlesCursor.moveToFirst();

		return titlesCursor;
	}

	// Creates a used-tax record for every tax on each expense's item line and links it to the expense and the tax
	public void createTaxesForExpenseItems() {
	    // For each expense that has an item line, follows itemlinetotax to the line's taxes. For
	    // every tax row it inserts a UTAX- used-tax record linked to the expense, the tax and the
	    // company from PREF_COMPANY_ID. Each new key is appended to the tax's taxtousedtax array
	    // and to a per-expense list that finally goes into expensetousedtax. Runs in the
	    // version-below-4 list after the item and task line copies.
	    String expense_pk, itemlinetax_pk, tax_pk;
	    String taxName, usedTax = "";
	    String itemLineTax = "";
	    Double taxPercentage;

	    Cursor cursorOuter = null;
	    Cursor cursorItemLine = null;
	    Cursor cursorTax = null;

	    try {
	        // '!=' also excludes NULL links, because a comparison with NULL is never true in
	        // SQLite.
	        cursorOuter = database.rawQuery("SELECT * from expenseinfo where expensetoitemline !=''", null);
	        if (cursorOuter == null) return;

	        if (cursorOuter.moveToFirst()) {
	            do {
	                expense_pk = cursorOuter.getString(cursorOuter.getColumnIndexOrThrow("pk"));

	                String sql = "SELECT * FROM itemlinetotax where taxtoitemline='" + cursorOuter.getString(cursorOuter.getColumnIndexOrThrow("expensetoitemline")) + "'";
	                cursorItemLine = database.rawQuery(sql, null);

	                if (cursorItemLine.moveToFirst()) {
	                    // Reset once per expense, before its tax links, so each expense collects
	                    // only its own new keys.
	                    itemLineTax = "";
	                    do {
	                        itemlinetax_pk = cursorItemLine.getString(cursorItemLine.getColumnIndexOrThrow("itemlinetotax"));

	                        String sql1 = "SELECT * FROM taxinfo where pk='" + itemlinetax_pk + "'";
	                        cursorTax = database.rawQuery(sql1, null);

	                        if (cursorTax.moveToFirst()) {
	                            do {
	                                taxPercentage = cursorTax.getDouble(cursorTax.getColumnIndexOrThrow("percentagedec"));

	                                try {
	                                    usedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("taxtousedtax"));
	                                } catch (Exception e) {
	                                    e.printStackTrace();
	                                }

	                                taxName = cursorTax.getString(cursorTax.getColumnIndexOrThrow("names"));

	                                tax_pk = "UTAX-" + UUID.randomUUID().toString();
	                                String companyKey = preferences.getString(AppConstants.PREF_COMPANY_ID, "1");
	                                String itemlinetaxPk = cursorItemLine.getString(cursorItemLine.getColumnIndexOrThrow("itemlinetotax"));
	                                String expName = String.valueOf(Calendar.getInstance().getTimeInMillis());

	                                // current_user_id must parse as an int. A non-numeric value
	                                // throws NumberFormatException, which ends the whole pass in
	                                // the outer catch.
	                                int userId = Integer.parseInt(preferences.getString("current_user_id", "0"));
	                                long timeNow = Calendar.getInstance().getTimeInMillis();

	                                String remarks = String.valueOf(Calendar.getInstance().getTimeInMillis());

	                                // The arguments fill pk, an empty guid, the company key, no
	                                // credit note, the expense, no invoice or estimate, the tax
	                                // key, rate, name and tax type "P". The rest are timestamps
	                                // and empty strings, and checkFromSyncOrNot is false, so
	                                // sync_date is 0.
	                                insertUsedTax(
	                                        tax_pk, "", companyKey, "", expense_pk,
	                                        "", "", itemlinetaxPk, taxPercentage,
	                                        taxName, "P", "", "", expName,
	                                        userId, timeNow, remarks, 0,
	                                        false, "", "", 0, 0
	                                );

	                                // JSONArray keeps its elements quoted, so after two taxes the
	                                // list reads ["UTAX-a","UTAX-b"]. updateExpenseTax strips only
	                                // the brackets and stores "UTAX-a","UTAX-b" with the quotes.
	                                if (!itemLineTax.equals("")) {
	                                    try {
	                                        JSONArray arr = new JSONArray(itemLineTax);
	                                        arr.put(tax_pk);
	                                        itemLineTax = arr.toString();
	                                    } catch (Exception e) {
	                                        e.printStackTrace();
	                                    }
	                                } else {
	                                    JSONArray arr = new JSONArray();
	                                    arr.put(tax_pk);
	                                    itemLineTax = arr.toString();
	                                }

	                                // Starts from the tax row's existing array and adds this key.
	                                // updateTax stores the result with its brackets.
	                                if (!usedTax.equals("")) {
	                                    try {
	                                        JSONArray arr = new JSONArray(usedTax);
	                                        arr.put(tax_pk);
	                                        usedTax = arr.toString();
	                                    } catch (Exception e) {
	                                        e.printStackTrace();
	                                    }
	                                } else {
	                                    JSONArray arr = new JSONArray();
	                                    arr.put(tax_pk);
	                                    usedTax = arr.toString();
	                                }

	                                String taxDbPk = cursorTax.getString(cursorTax.getColumnIndexOrThrow("pk"));
	                                // If updateTax throws, the three cursors are closed and the
	                                // method returns, so the remaining expenses and this expense's
	                                // own update are skipped.
	                                try {
	                                    updateTax(taxDbPk, usedTax);
	                                } catch (Exception e) {
	                                    e.printStackTrace();
	                                    cursorTax.close();
	                                    cursorItemLine.close();
	                                    cursorOuter.close();
	                                    return;
	                                }

	                            } while (cursorTax.moveToNext());
	                        }
	                        cursorTax.close();

	                    } while (cursorItemLine.moveToNext());

	                    boolean isSynced = false;
	                    long syncDate = 0, modifiedDate = 0;
	                    // Written once for each expense with at least one link row. If none of its
	                    // tax keys matched a taxinfo row, the list is empty and "" is stored.
	                    updateExpenseTax(expense_pk, itemLineTax, isSynced, syncDate, modifiedDate);
	                }
	                cursorItemLine.close();

	            } while (cursorOuter.moveToNext());
	        }

	        cursorOuter.close();

	    } catch (Exception ex) {
	        ex.printStackTrace();
	    }
	}

	/**
	 * Writes the new currencylocal text and stamps modificationdate with the current milliseconds,
	 * for the company whose pk matches.
	 */
	public void updateCurrencyLocal(String companyid, String local) {
		long milliSecond = Calendar.getInstance().getTimeInMillis();

		ContentValues updateCurrValue = new ContentValues();
		updateCurrValue.put("currencylocal", local);
		updateCurrValue.put("modificationdate", milliSecond);
		database.update("companiesinfo", updateCurrValue,
				"pk" + "=='" + companyid + "'", null);
	}

  // Turns every item line tax link into a used tax record and adds its key to the linked document and to the tax.
  public void copyItemLineTaxes() {
    // For each link row, reads the tax's rate, name and used-tax list, then the line's invoice,
    // estimate and credit-note links. Only one document's list is updated, chosen in the order
    // estimate, invoice, credit note: a line linked to both an estimate and an invoice updates
    // only the estimate. The new key is always appended to the tax's own list.
    try {
      double percentageDec = 0;
      String names = "";
      String taxToUsedTax = "";
      String estimateToUsedTax = "";
      String invoiceToUsedTax = "";
      String creditToUsedTax = "";
      Cursor cursorTax = null;
      Cursor cursor = database.rawQuery("SELECT * FROM itemlinetotax", null);
      if (cursor == null) return;
      if (cursor.moveToFirst()) {
        do {
          String itemLineToTax = cursor.getString(cursor.getColumnIndexOrThrow("itemlinetotax"));
          String itemToItemLine = cursor.getString(cursor.getColumnIndexOrThrow("taxtoitemline"));
          cursorTax = database.rawQuery("SELECT * FROM taxinfo where pk=?", new String[]{String.valueOf(itemLineToTax)});
          // The tax values persist across link rows. If a link's tax row is missing, the rate,
          // name and list read for the previous link are reused.
          if (cursorTax.moveToFirst()) {
            do {
              percentageDec = cursorTax.getDouble(cursorTax.getColumnIndexOrThrow("percentagedec"));
              try {
                taxToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("taxtousedtax"));
              } catch (Exception e) {
                e.printStackTrace();
              }
              names = cursorTax.getString(cursorTax.getColumnIndexOrThrow("names"));
            } while (cursorTax.moveToNext());
          }

          // The taxinfo cursor opened above is closed before the variable is reassigned here.
          cursorTax.close();
          cursorTax = database.rawQuery("SELECT * FROM itemlineinfo where pk=?", new String[]{String.valueOf(itemToItemLine)});
          if (cursorTax.moveToFirst()) {
            do {
              invoiceToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("itemlinetoinvoice"));
              estimateToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("itemlinetoestimate"));
              creditToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("itemlinetocreditnote"));
            } while (cursorTax.moveToNext());
          } else {
            invoiceToUsedTax = "";
            estimateToUsedTax = "";
            creditToUsedTax = "";
          }
          cursorTax.close();

          // A document link that ends in "-0" counts as no document. For example, "INV-<uuid>-0"
          // is cleared to "", so no invoice is updated for it.
          if (invoiceToUsedTax == null || invoiceToUsedTax.endsWith("-0")) {
            invoiceToUsedTax = "";
          }
          if (estimateToUsedTax == null || estimateToUsedTax.endsWith("-0")) {
            estimateToUsedTax = "";
          }

          if (creditToUsedTax == null || creditToUsedTax.endsWith("-0")) {
            creditToUsedTax = "";
          }
          String usedTaxPk = "UTAX-" + UUID.randomUUID().toString();
          String currencyCode = preferences.getString(AppConstants.CURRENCY_CODE_KEY, "1");
          String startDateString = String.valueOf(Calendar.getInstance().getTimeInMillis());
          String remoteId = preferences.getString("current_user_id", "0");
          // current_user_id must parse as an int; otherwise the outer catch ends the whole pass.
          int userId = Integer.parseInt(remoteId);
          long maximumDays = Calendar.getInstance().getTimeInMillis();
          String endDateString = String.valueOf(Calendar.getInstance().getTimeInMillis());
          // The used-tax row records the credit note, invoice and estimate links together,
          // although only one document's list is updated below.
          insertUsedTax(usedTaxPk, "", currencyCode, creditToUsedTax, "", invoiceToUsedTax, estimateToUsedTax, itemLineToTax, percentageDec, names, "P", "", "", startDateString, userId, maximumDays, endDateString, 0, false, "", "", 0, 0);

          // Estimates keep their list as a bracketed JSON array, because updateEstimateTax stores
          // the text unchanged. An existing ["UTAX-a"] becomes ["UTAX-a","UTAX-b"]. If the
          // existing text does not parse, "" is written and the earlier keys are dropped.
          if (!estimateToUsedTax.equals("")) {
            Cursor estimateCursor = getEstimate(estimateToUsedTax);
            String existingTaxDetail = estimateCursor.getString(estimateCursor.getColumnIndexOrThrow("estimatetousedtax"));
            estimateCursor.close();

            String taxDetailValue;

            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateEstimateTax(estimateToUsedTax, taxDetailValue, false, 0, 0);
          } else if (!invoiceToUsedTax.equals("")) {
            // updateInvoice strips the brackets before storing, so the invoice column holds quoted
            // keys separated by commas.
            Cursor invoiceCursor = getInvoiceByPk(invoiceToUsedTax);
            String existingTaxDetail = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("invoicetousedtax"));
            invoiceCursor.close();

            String taxDetailValue;

            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateInvoice(invoiceToUsedTax, taxDetailValue, false, 0, 0);
          } else if (!creditToUsedTax.equals("")) {
            // Credit notes, like estimates, keep the bracketed array, since updateCreditNoteTax
            // stores the text unchanged.
            Cursor creditNoteCursor = getCreditNote(creditToUsedTax);
            String existingTaxDetail = creditNoteCursor.getString(creditNoteCursor.getColumnIndexOrThrow("credittousedtax"));
            creditNoteCursor.close();

            String taxDetailValue;

            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateCreditNoteTax(creditToUsedTax, taxDetailValue, false, 0, 0);
          }

          // The tax's list grows on every link row, so a tax used on three lines ends with three
          // new keys.
          String taxDetailValue;
          if (taxToUsedTax != null && !taxToUsedTax.equals("")) {

            JSONArray jsonArray;
            try {
              jsonArray = new JSONArray(taxToUsedTax);
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            } catch (Exception e) {
              e.printStackTrace();
              taxDetailValue = "";
            }

          } else {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(usedTaxPk);
            taxDetailValue = jsonArray.toString();
          }
          // updateTax matches the tax pk taken from the link row.
          updateTax(itemLineToTax, taxDetailValue);

        } while (cursor.moveToNext());
      }
      cursor.close();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets state to 'deleted' and leaves isdeleted unchanged, so the row stays visible to queries
   * that filter only on isdeleted.
   */
  public void deleteEstimate(String pk) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("state", "deleted");
    database.update("estimateinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  // Turns every task line tax link into a used tax record and adds its key to the linked document and to the tax.
  public void copyTaskLineTaxes() {
    // Same steps as copyItemLineTaxes, over tasklinetotax and tasklineinfo, where taxtotaskline
    // names the task line and tasklinetotax the tax. It runs just before copyItemLineTaxes, and
    // both append to the same tax and document lists, so a document with item and task lines
    // collects keys from both.
    try {
      double percentageDec = 0;
      String names = "";
      String taxToUsedTax = "";
      String estimateToUsedTax = "";
      String invoiceToUsedTax = "";
      String creditToUsedTax = "";
      Cursor cursorTax = null;
      // A null cursor ends the method at once; an empty link table skips to the close at the end.
      Cursor cursor = database.rawQuery("SELECT * FROM tasklinetotax", null);
      if (cursor == null) return;
      if (cursor.moveToFirst()) {
        do {
          String taskLineToTax = cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotax"));
          String itemToTaskLine = cursor.getString(cursor.getColumnIndexOrThrow("taxtotaskline"));
          cursorTax = database.rawQuery("SELECT * FROM taxinfo where pk=?", new String[]{String.valueOf(taskLineToTax)});
          if (cursorTax.moveToFirst()) {
            do {
              percentageDec = cursorTax.getDouble(cursorTax.getColumnIndexOrThrow("percentagedec"));
              try {
                taxToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("taxtousedtax"));
              } catch (Exception e) {
                e.printStackTrace();
              }
              names = cursorTax.getString(cursorTax.getColumnIndexOrThrow("names"));
            } while (cursorTax.moveToNext());
          }

          cursorTax.close();
          cursorTax = database.rawQuery("SELECT * FROM tasklineinfo where pk=?", new String[]{String.valueOf(itemToTaskLine)});
          if (cursorTax.moveToFirst()) {
            do {
              invoiceToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("tasklinetoinvoice"));
              estimateToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("tasklinetoestimate"));
              creditToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("tasklinetocreditnote"));
            } while (cursorTax.moveToNext());
          } else {
            invoiceToUsedTax = "";
            estimateToUsedTax = "";
            creditToUsedTax = "";
          }

          cursorTax.close();
          // A document link ending in "-0" counts as no document. For example, "EST-<uuid>-0" is
          // cleared.
          if (invoiceToUsedTax == null || invoiceToUsedTax.endsWith("-0")) {
            invoiceToUsedTax = "";
          }
          if (estimateToUsedTax == null || estimateToUsedTax.endsWith("-0")) {
            estimateToUsedTax = "";
          }

          if (creditToUsedTax == null || creditToUsedTax.endsWith("-0")) {
            creditToUsedTax = "";
          }
          String usedTaxPk = "UTAX-" + UUID.randomUUID().toString();
          String currencyCode = preferences.getString(AppConstants.CURRENCY_CODE_KEY, "1");
          String startDateString = String.valueOf(Calendar.getInstance().getTimeInMillis());
          String remoteId = preferences.getString("current_user_id", "0");
          int userId = Integer.parseInt(remoteId);
          long maximumDays = Calendar.getInstance().getTimeInMillis();
          String endDateString = String.valueOf(Calendar.getInstance().getTimeInMillis());
          insertUsedTax(usedTaxPk, "", currencyCode, creditToUsedTax, "", invoiceToUsedTax, estimateToUsedTax, taskLineToTax, percentageDec, names, "P", "", "", startDateString, userId, maximumDays, endDateString, 0, false, "", "", 0, 0);

          if (!estimateToUsedTax.equals("")) {
            Cursor estimateCursor = getEstimate(estimateToUsedTax);
            String existingTaxDetail = estimateCursor.getString(estimateCursor.getColumnIndexOrThrow("estimatetousedtax"));
            estimateCursor.close();
            String taxDetailValue;
            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateEstimateTax(estimateToUsedTax, taxDetailValue, false, 0, 0);
          } else if (!invoiceToUsedTax.equals("")) {
            Cursor invoiceCursor = getInvoiceByPk(invoiceToUsedTax);
            String existingTaxDetail = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("invoicetousedtax"));
            invoiceCursor.close();

            String taxDetailValue;

            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateInvoice(invoiceToUsedTax, taxDetailValue, false, 0, 0);
          } else if (!creditToUsedTax.equals("")) {
            Cursor creditNoteCursor = getCreditNote(creditToUsedTax);
            String existingTaxDetail = creditNoteCursor.getString(creditNoteCursor.getColumnIndexOrThrow("credittousedtax"));
            creditNoteCursor.close();
            String taxDetailValue;
            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateCreditNoteTax(creditToUsedTax, taxDetailValue, false, 0, 0);
          }

          String taxDetailValue;
          if (taxToUsedTax != null && !taxToUsedTax.equals("")) {
            JSONArray jsonArray;
            try {
              jsonArray = new JSONArray(taxToUsedTax);
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            } catch (Exception e) {
              e.printStackTrace();
              taxDetailValue = "";
            }
          } else {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(usedTaxPk);
            taxDetailValue = jsonArray.toString();
          }
          updateTax(taskLineToTax, taxDetailValue);
        } while (cursor.moveToNext());
      }
      cursor.close();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * With isDelete true, only status changes, to 'deleted'. Otherwise only category is written.
   * isdeleted and modificationdate are left untouched either way.
   */
  public void updateExpense(String pk, boolean isDelete, String category) {
    ContentValues contentValues = new ContentValues();
    if (isDelete) {
      contentValues.put("status", "deleted");
    } else {
      contentValues.put("category", category);
    }
    database.update("expenseinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  /**
   * Returns the undeleted estimate with this pk, moved to its first row, or an empty cursor; the
   * caller closes it.
   */
  public Cursor getEstimate(String pk) {
    String select_query = "SELECT * FROM estimateinfo where pk=? AND isdeleted = 0";
    Cursor cursor = database.rawQuery(select_query, new String[]{String.valueOf(pk)});
    if (cursor != null)
      cursor.moveToFirst();
    return cursor;
  }

  public void setSignInfo(String signOnPk, String signInfo) {
    ContentValues values = new ContentValues();
    values.put("signinfo", signInfo);
    database.update("imageinfo", values, "pk==?", new String[]{String.valueOf(signOnPk)});
  }

  /**
   * Converts a colour description with integer FONT_COLOR, FILL_COLOR and LINE_COLOR and boolean
   * LOGO into one with selectedLineColor, selectedFillColor and selectedFontColor as hex text from
   * AllFunction.intToHexColor, keeping LOGO. If any of the four keys is missing or of the wrong
   * type, the result stays "".
   */
  public String convertColorJson(String colorJson) {
    String jsonData = "";
    try {
      JSONObject jsonObject = new JSONObject(colorJson);
      int itemFontCol = jsonObject.getInt("FONT_COLOR");
      int itemFillCol = jsonObject.getInt("FILL_COLOR");
      int itemLineCol = jsonObject.getInt("LINE_COLOR");
      boolean itemShowLogo = jsonObject.getBoolean("LOGO");

      String FILL_COLOR = AllFunction.intToHexColor(itemFillCol);
      String FONT_COLOR = AllFunction.intToHexColor(itemFontCol);
      String LINE_COLOR = AllFunction.intToHexColor(itemLineCol);

      final JSONObject colorObject = new JSONObject();

      colorObject.put("selectedLineColor", LINE_COLOR);
      colorObject.put("selectedFillColor", FILL_COLOR);
      colorObject.put("selectedFontColor", FONT_COLOR);
      colorObject.put("LOGO", itemShowLogo);

      jsonData = colorObject.toString();

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonData;
  }

  /**
   * Sets state to 'deleted' and leaves isdeleted unchanged, as deleteEstimate does.
   */
  public void deleteInvoice(String pk) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("state", "deleted");
    database.update("invoiceinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  /**
   * Stores the rounded amount due, total and rewritten folder JSON for one credit note and stamps
   * modificationdate. upgrade's version-27 pass calls it.
   */
  public void updateCreditNote(String pk, String folder, double amountDue, double total) {
    long milliSeconds = Calendar.getInstance().getTimeInMillis();
    ContentValues contentValues = new ContentValues();
    contentValues.put("ammuntdue", amountDue);
    contentValues.put("total", total);
    contentValues.put("folder", folder);
    contentValues.put("modificationdate", milliSeconds);
    database.update("creditnoteinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  public void setItemCategory(String pk, String category) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("category", category);
    database.update("newiteminfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  /**
   * Writes the credit note's used-tax list as given, brackets included. The pk value put in the
   * row equals the WHERE key, so pk keeps its value. With isSync false, only modificationdate is
   * stamped and sync_date keeps its old value.
   */
  public void updateCreditNoteTax(String creditToPk, String usedTaxPk, boolean isSync, long modificationDate, long syncDate) {
    long d = Calendar.getInstance().getTimeInMillis();
    ContentValues contentValues = new ContentValues();
    contentValues.put("pk", creditToPk);
    contentValues.put("credittousedtax", usedTaxPk);
    if (isSync) {
      contentValues.put("sync_date", d);
      contentValues.put("modificationdate", modificationDate);
    } else {
      contentValues.put("modificationdate", d);
    }
    database.update("creditnoteinfo", contentValues, "pk==?", new String[]{String.valueOf(creditToPk)});
  }

  /**
   * Removes every bracket and trims, so "[TAX-a, TAX-b]" is stored as "TAX-a, TAX-b"; extra3 is
   * overwritten with extraValue.
   */
  public void setItemLineTax(String pk, String tax, String extraValue) {
    tax = tax.replace("[", "").replace("]", "").trim();
    ContentValues contentValues = new ContentValues();
    contentValues.put("itemlinetotax", tax);
    contentValues.put("extra3", extraValue);
    database.update("itemlineinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  /**
   * Sets username on every title row whose name equals listText, then looks up the key of the
   * first such row. When a key is found, the same value is saved under it in the static
   * preferences with commit, which writes synchronously. With no matching title, no preference is
   * written.
   */
  public void setEditTitleUser(String listText, String selectedId) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("username", selectedId);
    database.update("edittitlesinfo", contentValues, "name=?", new String[]{String.valueOf(listText)});

    String key = getEditTitleKey(listText);

    if (!key.equalsIgnoreCase("")) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString(key, selectedId);
      editor.commit();
    }
  }

  /**
   * The first argument is the invoice key to store and the second is the payment pk to match;
   * migrateInvoicePayments passes them in that order.
   */
  public void setPaymentInvoice(String taxToInvoice, String pk) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("paymenttoinvoice", taxToInvoice);
    database.update("paymentinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }


  /**
   * Runs on a new, empty database. It records the handle in the database field, executes the
   * statements from initTableSql in order, and builds the indexes. None of these statements refers
   * to another table, so the order carries no dependency.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    database = db;
    db.execSQL(companiesInfoTableSql);
    db.execSQL(estimateInfoTableSql);
    db.execSQL(invoiceInfoTableSql);
    db.execSQL(itemLineInfoTableSql);
    db.execSQL(newItemInfoTableSql);
    db.execSQL(organizationInfoTableSql);
    db.execSQL(paymentInfoTableSql);
    db.execSQL(peopleTableSql);
    db.execSQL(projectInfoTableSql);
    db.execSQL(taskInfoTableSql);
    db.execSQL(taskLineInfoTableSql);
    db.execSQL(taskNameInfoTableSql);
    db.execSQL(taxInfoTableSql);
    db.execSQL(timeLogInfoTableSql);
    db.execSQL(invoiceToPaymentTableSql);
    db.execSQL(taskLineToTaxTableSql);
    db.execSQL(itemLineToTaxTableSql);
    db.execSQL(categoryInfoTableSql);
    db.execSQL(expenseInfoTableSql);
    db.execSQL(imageInfoTableSql);
    db.execSQL(expenseImageInfoTableSql);
    db.execSQL(creditNoteInfoTableSql);
    db.execSQL(recurringExpenseTableSql);
    db.execSQL(recurringInvoiceTableSql);
    db.execSQL(usedTaxInfoTableSql);
    db.execSQL(gartaLinInfoTableSql);
    db.execSQL(settingsTableSql);
    db.execSQL(discountInfoTableSql);
    db.execSQL(usedDiscountInfoTableSql);
    db.execSQL(recordsTableSql);
    db.execSQL(countersTableSql);
    db.execSQL(periodsTableSql);
    db.execSQL(entriesTableSql);
    db.execSQL(amountsTableSql);
    db.execSQL(flagsTableSql);
    // Also indexes the ColumnNames user-permission and sync-history tables. createIndexes swallows
    // a failure and skips the indexes after it.
    createIndexes(db);
  }

    /**
     * Runs four bulk updates with no WHERE clause, so every row is touched. discountdec takes the
     * taxvalue text on invoices and estimates, every expense gets AppConstants.selectedCurrency
     * and status 'Draft', and each time log copies timelogtotask into timelogtotaskinfo. Part of
     * the version-below-4 list.
     */
    public void fixLegacyData() {

        String query;

        query = "UPDATE invoiceinfo SET discountdec = taxvalue";
        database.execSQL(query);

        query = "UPDATE estimateinfo SET discountdec = taxvalue";
        database.execSQL(query);

        // The currency is concatenated into the SQL inside quotes, using the constant's value at
        // the moment this runs.
        query = "UPDATE expenseinfo SET selectedcurrency = '"+ AppConstants.selectedCurrency+"'";
        database.execSQL(query);

        query = "UPDATE expenseinfo SET expensestatus = 'Draft'";
        database.execSQL(query);

        query = "UPDATE timeloginfo SET timelogtotaskinfo = timelogtotask";
        database.execSQL(query);
    }
    /**
     * Stores the list unchanged, brackets included. With isSynced true, sync_date is now and
     * modificationdate takes the fourth argument, named sync_date. Otherwise only modificationdate
     * is stamped.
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
     * Strips brackets as updateInvoice does, then stores the list. Sync handling is the same as in
     * updateEstimateTax.
     */
    public void updateExpenseTax(String expenseId, String expenseToTax, boolean isSynced, long sync_date, long modificationDate) {
        long getMobileTime = Calendar.getInstance().getTimeInMillis();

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

    /**
     * Strips brackets and trims, as setItemLineTax does, and overwrites extra3.
     */
    public void updateTaskLineTax(String taskLine, String taskLineToTax, String extra3) {
        taskLineToTax = taskLineToTax.replace("[", "")
                .replace("]", "")
                .trim();
        ContentValues contentValues = new ContentValues();
        contentValues.put("tasklinetotax", taskLineToTax);
        contentValues.put("extra3", extra3);
        database.update("tasklineinfo", contentValues, "pk==?", new String[]{String.valueOf(taskLine)});
    }

    /**
     * Stores the rewritten syncid JSON and the rounded total, and stamps modificationdate. An
     * update failure is logged, not thrown.
     */
    public void updateExpenseTotal(String expenseId, String syncId, double totalAmount) {
        long getMobileTime = Calendar.getInstance().getTimeInMillis();
        ContentValues contentValues = new ContentValues();
        contentValues.put("syncid", syncId);
        contentValues.put("totalamount", totalAmount);
        contentValues.put("modificationdate", getMobileTime);
        try {
            database.update("expenseinfo", contentValues, "pk==?", new String[]{String.valueOf(expenseId)});
        } catch (Exception e) {
            Log.e("Data:EXPENSE", "dataUpdated.." + e.toString());
        }
    }

    /**
     * Stores the current milliseconds as text in modificationdate.
     */
    public void touchTimeLog(String pk) {
        long getMobileTime = Calendar.getInstance().getTimeInMillis();
        ContentValues cv = new ContentValues();
        cv.put("modificationdate", String.valueOf(getMobileTime));
        database.update("timeloginfo", cv, "pk==?", new String[]{String.valueOf(pk)});
    }

    /**
     * Reads the integer TEMPLATE from JSON. A nonzero value n gives "Template" + n + ".png", so 3
     * gives "Template3.png", and 0 gives "Custom". Unparsable text or a missing key returns "",
     * which migrateImages then stores as the company's template.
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
     * Stores the rounded amount due, total and rewritten folder JSON on one invoice and stamps
     * modificationdate.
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
     * Also rewrites type with folderType. upgrade passes 0 for estimates and 1 for purchase
     * orders, the same types getCursorForType selected for them, so the type does not change.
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

    /**
     * Receives the old and new version. When the new version is higher, it saves db and the old
     * version, creates newer tables, adds missing columns, applies package-specific data fixes and
     * starts the migration chain. Otherwise it only clears the restore flag. Both paths end by
     * passing the database and old version to DatabaseMigration.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            database = db;
            // version keeps the old version. Every later gate compares against it, including the
            // gates that run after this method returns.
            version = oldVersion;
            try {
                // These four statements use IF NOT EXISTS, so they only add tables that are
                // absent. Their table and column names come from SchemaTables.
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

                // The null checks cover db and the statement strings just built, so each table is
                // created only when both are present.
                if (db != null && createCreditNoteTaxTable != null) {
                    db.execSQL(createCreditNoteTaxTable);
                }

                if (db != null && createEstimateTaxTable != null) {
                    db.execSQL(createEstimateTaxTable);
                }

                if (db != null && createUserInfoTable != null) {
                    db.execSQL(createUserInfoTable);
                }

                if (db != null && createPaymentLineTable != null) {
                    db.execSQL(createPaymentLineTable);
                }


                // Each ALTER is guarded by columnExists, which makes the step repeatable. An ADD
                // on an existing column would throw out of onUpgrade, because only
                // InterruptedException and ExecutionException are caught.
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

                // people_id is filled right after it is added, and only then, so existing payments
                // get their customer once.
                if (!columnExists(db, "paymentinfo", "people_id")) {
                    db.execSQL("ALTER TABLE paymentinfo ADD people_id varchar DEFAULT '';");
                    migratePaymentPeople(db);
                }

                if (!columnExists(db, "timeloginfo", "timelogtoproject")) {
                    db.execSQL("ALTER TABLE timeloginfo ADD timelogtoproject varchar DEFAULT '';");
                }

                if (!columnExists(db, "tasklineinfo", "tasklinetoproject")) {
                    db.execSQL("ALTER TABLE tasklineinfo ADD tasklinetoproject varchar DEFAULT '';");
                }

                // Existing invoices take type 0 from the default, the type that getCursorForType
                // treats as plain invoices for code 1.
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
                    // Settings stored under code 14 are moved to 13, the code
                    // importDefaultSettings assigns to proforma.
                    db.execSQL("UPDATE settings SET settingsfor = 13 where settingsfor = 14");
                }

                // For one package only, every invoice is set to type 2.
                if (version < 2004 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")){
                    String query = "UPDATE invoiceinfo SET type = 2";
                    db.execSQL(query);
                }

                if ((version < 1005 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2005 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3005 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {

                    // Both tables were created earlier in this method with IF NOT EXISTS, so the
                    // plain DROP finds them. Their rows are discarded, and the tables are rebuilt
                    // with newer layouts: the user table gets an int reference column and a role
                    // column, and payment lines gain amount and note.
                    db.execSQL("DROP TABLE " + SchemaTables.companion.userInfoTable());
                    db.execSQL("DROP TABLE " + SchemaTables.companion.paymentLineTable());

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

                    // The fields now hold the newer layouts, so createTables later re-runs these
                    // statements rather than the earlier ones.
                    db.execSQL(createUserInfoTable);
                    db.execSQL(createPaymentLineTable);
                }

                // No statement builds the reminder table, so it is run only when one is set, as createTables does.
                if (createReminderInfoTable != null) db.execSQL(createReminderInfoTable);

                if ((version < 1007 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2007 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3007 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {
                    // The table and column for this ALTER come from SchemaTables, and the column
                    // is added only when columnExists reports it absent.
                    if (!columnExists(db, SchemaTables.companion.legacyUpgradeTable(), SchemaTables.companion.legacyUpgradeColumn())) {
                        db.execSQL("ALTER TABLE " + SchemaTables.companion.legacyUpgradeTable() + " ADD " +
                                SchemaTables.companion.legacyUpgradeColumn() + " varchar DEFAULT '';");
                    }
                }



                if ((version < 1009 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2009 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3009 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {

                    // Four invoice columns from SchemaTables are added if absent, and a
                    // settings-info table is then created. The same version condition opens the
                    // next block as well, so both run together.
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

                    // Uses IF NOT EXISTS, so a database that already has this table is not
                    // affected.
                    db.execSQL(createSettingsInfoTable);
                }


                if ((version < 1009 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2009 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3009 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {
                    // The rate column defaults to '0', while the text columns default to ''.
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
                    // Only when paymentmethods has the enabled column is the row whose method id
                    // equals 17 switched on.
                    if (columnExists(db, "paymentmethods", SchemaTables.companion.enabledColumn())) {
                        String query = "UPDATE paymentmethods SET " + SchemaTables.companion.enabledColumn() + "=1 WHERE " + SchemaTables.companion.methodIdColumn() + "=17";
                        db.execSQL(query);
                    }
                }

                if ((version < 1011 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) ||
                        (version < 2011 && context.getPackageName().equalsIgnoreCase("com.evdedor.posandroid")) ||
                        (version < 3011 && context.getPackageName().equalsIgnoreCase("com.evdedor.timetracker"))) {

                    // Adds an invoice column from SchemaTables and three dc_ columns to item and
                    // task lines, each only when absent.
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

                // This gate checks one package only.
                if (version < 1012 && context.getPackageName().equalsIgnoreCase("com.evdedor.miandroid")) {
                    if (!columnExists(db, "creditnoteinfo", SchemaTables.companion.optionColumn())) {
                        db.execSQL("ALTER TABLE creditnoteinfo ADD " + SchemaTables.companion.optionColumn() + " varchar DEFAULT '';");
                    }
                }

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


                // get() waits until doInBackground, which only stores db, has returned.
                // onPostExecute, which starts createTables and the rest of the chain, is posted to
                // the main thread instead of running here, so those steps are not finished when
                // this method returns.
                new MigrationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, db).get();

            } catch (InterruptedException e) {
                // Only interruption and task failure are caught here. An SQL error from the steps
                // above leaves onUpgrade uncaught.
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // When the new version is not higher, only the restore flag is cleared; failures
                // there are printed and ignored.
                AllFunction.updateRestoreFlag(context, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs on both paths with the original old version, after the synchronous steps above and
        // without waiting for the asynchronous chain.
        DatabaseMigration migration = DatabaseMigration.Companion.getInstance(executor, appDatabase, context);
        migration.migrateDatabase(db, oldVersion);
    }

    // Takes the database on a background thread, then rebuilds the tables once it finishes.
    public class MigrationTask extends AsyncTask<Object, String, String> {

        /**
         * Shadows the helper's database field. createTables in onPostExecute uses the outer field,
         * which onUpgrade set before starting this task.
         */
        SQLiteDatabase database;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Only captures the handle; no migration work happens on the background thread.
         */
        @Override
        protected String doInBackground(Object... params) {

            database = (SQLiteDatabase) params[0];

            return null;
        }

        /**
         * Runs on the main thread after doInBackground. This is where the rest of the upgrade
         * chain starts.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            createTables();

        }

    }


    /**
     * Credit notes use the status column for this, while invoices and estimates use state.
     * isdeleted is left unchanged.
     */
    public void markCreditNoteDeleted(String pk) {
        ContentValues cv = new ContentValues();
        cv.put("status", "deleted");
        database.update("creditnoteinfo", cv, "pk==?", new String[]{String.valueOf(pk)});
    }


    /**
     * Strips brackets before storing, so ["UTAX-a","UTAX-b"] is saved as "UTAX-a","UTAX-b" with
     * the quotes kept.
     */
    public void updateInvoice(String invoicepk, String usedTaxArray, boolean sync, long modifiedAt, long syncDate) {
        long now = Calendar.getInstance().getTimeInMillis();
        ContentValues cv = new ContentValues();

        cv.put("invoicetousedtax", usedTaxArray.replace("[", "").replace("]", ""));
        if (sync) {
            cv.put("sync_date", now);
            cv.put("modificationdate", modifiedAt);
        } else {
            cv.put("modificationdate", now);
        }
        database.update("invoiceinfo", cv, "pk==?", new String[]{String.valueOf(invoicepk)});
    }


    /**
     * Returns the undeleted credit note with this pk, moved to its first row, or an empty cursor;
     * the caller closes it.
     */
    public Cursor getCreditNote(String pk) {
        String SQL_RAW = "SELECT * FROM creditnoteinfo where  pk=? AND isdeleted = 0";
        Cursor creditnoteCursor = database.rawQuery(SQL_RAW, new String[]{String.valueOf(pk)});
        if (creditnoteCursor != null) {
            creditnoteCursor.moveToFirst();
        }
        return creditnoteCursor;
    }


    /**
     * Stores the used-tax list on the tax row as given, brackets kept.
     */
    public void updateTax(String taxuniquekey, String usedTaxArray) {

        ContentValues cv = new ContentValues();

        cv.put("taxtousedtax", usedTaxArray);

        database.update("taxinfo", cv, "pk==?", new String[]{String.valueOf(taxuniquekey)});
    }


    /**
     * Used by the version-27 pass to store the rewritten syncid JSON. modificationdate is stamped
     * as text milliseconds.
     */
    public void updateTimeLog(String uniquekey, String syncid) {
        long now = Calendar.getInstance().getTimeInMillis();
        ContentValues cv = new ContentValues();
        cv.put("syncid", syncid);
        cv.put("modificationdate", String.valueOf(now));
        database.update("timeloginfo", cv, "pk==?", new String[]{String.valueOf(uniquekey)});
    }


    /**
     * Creates the _sync copies and the usedtaxinfo, recurring and title tables that the upgrade
     * steps need, then starts UpgradeTask without waiting. It runs from
     * MigrationTask.onPostExecute, after onUpgrade has set database and version. Every statement
     * uses IF NOT EXISTS, so repeating the call adds nothing.
     */
    public void createTables() {

        if (database != null && (database.isOpen())) {

        }
        // The sync mirror tables are only created for schema versions below 4
        if (version < 4) {
            // usedtaxinfo_sync is needed only at version 3 and above, the same condition under
            // which createSyncTables copies usedtaxinfo.
            if (version >= 3) {
                database.execSQL("create table if not exists usedtaxinfo_sync(pk varchar primary key not null," +
                        "guid varchar, usedtaxtocompany varchar, usedtaxtocreditnote varchar, usedtaxtoexpense varchar, usedtaxtoinvoice varchar, usedtaxtoestimate varchar, usedtaxtotax varchar," +
                        "percentagedec decimal, names varchar, taxtype varchar, type varchar, uniqueidentifier varchar, modificationdate varchar," +
                        "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);");
            }


            // The _sync layouts hold the columns createSyncTables inserts plus some link columns.
            // Columns they leave out, such as companiesinfo.type, are absent after the swap until
            // upgrade adds them back behind columnExists checks.
            database.execSQL("create table if not exists companiesinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer,dicountonline integer, finacialyear integer, defaulthourrate decimal, address varchar, city varchar, country varchar, currencylocal varchar, currentselectedtemplate varchar, " +
                    "email varchar, estimatenotes varchar, invoicesnotes varchar, names varchar, paypalemail varchar, phno varchar, ponotes varchar, state varchar, street1 varchar, street2 varchar, " +
                    "zip varchar, companylogo blob, isselected integer, creditnotes varchar, custsign varchar, dateformate varchar, emailbcc varchar, emailcc varchar, extra1 varchar, " +
                    "extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, vatno varchar,companytocategory varchar, companytoimageinfo varchar, companytoitem varchar, " +
                    "comapnytopeople varchar, companytoproject varchar, companytorecurringexpense varchar, companytorecurringinvoice varchar,"+
                    "comapnytotask varchar,companytotax varchar,companytotimelog varchar,comapnytousedtax varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer, selected_language varchar);");

            database.execSQL("create table  if not exists estimateinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, estimateid integer, type integer, estimatetopeople varchar, entrydate datetime, ammount decimal, ammountpaid decimal, " +
                    "discountdec decimal, subtotal decimal, total decimal, discount varchar, discountvalue varchar, estimatestatus varchar, folder varchar, " +
                    "notes varchar, number varchar, pono varchar, state varchar, taxvalue varchar, terms varchar, shippingcost decimal, estimateheader varchar, " +
                    "selectedtemplate varchar, shippingmethod varchar, selectedcurrency varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, " +
                    "uniqueidentifier varchar, estimatetoimageinfo varchar, estimatetoitemline varchar, estimatetotaskline varchar, estimatetousedtax varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar" +
                    " ,isdeleted integer);");


            database.execSQL("create table  if not exists invoiceinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, invoiceid integer, ispaypalpayment integer, invoicetopeople varchar, duedate datetime, entrydate datetime, ammuntdue decimal, ammountpaid decimal, " +
                    "discountdec decimal, subtotal decimal, total decimal, discount varchar, discountvalue varchar, folder varchar, " +
                    "invoicestatus varchar, notes varchar, number varchar, phno varchar, state varchar, taxvalue varchar, terms varchar, isrecurring integer, " +
                    "recurringintervalinday integer, invoicetoexpense varchar, recurringdate datetime, shippingcost decimal, invoiceheader varchar, " +
                    "recurringintervalinstring varchar, selectedcurrency varchar, selectedtemplate varchar, shippingmethod varchar, extra1 varchar, extra2 " +
                    "varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, invoicetoimageinfo varchar, invoicetorecurringexpense varchar, " +
                    "invoicetoitemline varchar, invoicetopayment varchar, invoicetotaskline varchar, invoicetousedtax varchar, " +
                    "recurringenddate varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer, dc_id varchar);");

            database.execSQL("create table  if not exists itemlineinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, ispercentage integer, itemlinetoestimate varchar, itemlinetoinvoice varchar, itemlinetoitem varchar, discountvalue decimal, quantity decimal, total decimal, " +
                    "unitcost decimal, itemnotes varchar, orderindex integer, itemlinetocreditnote varchar, itemlinetoexpense varchar, " +
                    "itemlinetype varchar, itemphoto blob, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, " +
                    "uniqueidentifier varchar, itemlinetoimageinfo varchar, itemlinetotax varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar," +
                    "isdeleted integer, dc_return_value decimal, dc_itemline varchar);");

            database.execSQL("create table  if not exists newiteminfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, quantity decimal, unitcost decimal, itemcode varchar, itemname varchar, itemnotes varchar, isstockmanage integer," +
                    " istaxable integer, itemtocompany varchar, buypricecost decimal, itemtype varchar, " +
                    "itemphoto blob, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, " +
                    "itemtocategory varchar, itemtoitemline varchar, itemtotax varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer, category varchar);");

            database.execSQL("create table  if not exists organizationinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, organizationname varchar, syncid varchar, uniqueidentifier varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);");


            database.execSQL("create table  if not exists paymentinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, entrydate datetime, ammount decimal, notes varchar, paymenttype varchar, isusingcredits " +
                    "integer, paymenttocreditnote varchar, paymentnumber varchar, uniqueidentifier varchar, paymenttoinvoice varchar, syncid varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer, imageinfo_id varchar);");


            database.execSQL("create table  if not exists people_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, defaultterms integer, fromid integer, peopleid integer, ba_city varchar, " +
                    "ba_country varchar, ba_state varchar, ba_street1 varchar, ba_street2 varchar, ba_zip varchar, businessno varchar, email varchar, " +
                    "faxno varchar, firstname varchar, froma varchar, homeno varchar, internalnotes varchar, " +
                    "lastname varchar, mobileno varchar, organixation varchar, sa_city varchar, sa_country varchar, " +
                    "sa_state varchar, sa_street1 varchar, sa_street2 varchar, sa_zip varchar, status varchar, " +
                    "peopletocompany varchar, selectedcurrency varchar, sortingstring varchar, vatno varchar, signature blob, " +
                    "extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, " +
                    "peopletocreditnote varchar, peopletoestimate varchar, peopletoexpense varchar, peopletoimageinfo varchar, " +
                    "peopletoinvoice varchar, peopletoproject varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);");


            database.execSQL("create table if not exists projectinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, projectname varchar, projectocompany varchar, projecttopeople varchar, extra1 " +
                    "varchar, extra2 varchar, extra3 varchar, syncid varchar, uniqueidentifier varchar, projecttotask " +
                    "varchar, projecttotaskinfo varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);");

            database.execSQL("create table  if not exists taskinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, tasktoproject varchar, hours varchar, rate varchar, isfromtimelog varchar, notes varchar, " +
                    "taskname varchar, istaxable integer, tasktocompany varchar, taskdate datetime, tasktype varchar, " +
                    "extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, " +
                    "tasktotaskline varchar, tasktotax varchar, tasktotimelog varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar," +
                    " isdeleted integer);");

            database.execSQL("create table  if not exists tasklineinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, ispercentage integer, tasklinetoestimate varchar, tasklinetoinvoice varchar, tasklinetotask varchar, discountvalue decimal, hours decimal" +
                    ", rate decimal, total decimal, invoiceid varchar, timenotes varchar, todoitemid varchar, orderindex integer, " +
                    "tasklinetocreditnote varchar, " +
                    "extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer, tasklinetotax varchar, dc_taskline varchar);");

            database.execSQL("create table  if not exists tasknameinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, tasktoproject varchar, taskname varchar, synchid varchar, uniqueidentifier varchar, tasktotimelog varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);");

            database.execSQL("create table  if not exists  taxinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, percentagedec decimal, names varchar, percentage varchar, taxtocompany varchar, extra1 " +
                    "varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, taxtoitemline varchar," +
                    "taxtoitem varchar, taxtotaskinfo varchar, taxtotaskline varchar, taxtousedtax varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);");

            database.execSQL("create table  if not exists  timeloginfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer, timelogtotask varchar, timelogtotaskinfo varchar, entrydate datetime, invoiceid varchar, " +
                    "iscreatedinvoice varchar, notes varchar, second varchar,iscontinue integer," +
                    "timelogtocompany varchar, lastcontinuedate datetime, lastelapsedtime float," +
                    "syncid varchar, uniqueidentifier varchar," +
                    "modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, " +
                    "isdeleted integer, timelogtoproject varchar);");

            database.execSQL("create table if not exists invoicetopayment_sync(pk varchar not null," +
                    "paymenttoinvoice varchar not null," +
                    "invoicetopayment varchar not null, user_id integer, created_date datetime," +
                    " sync_date varchar, modificationdate varchar,isdeleted integer, " +
                    "primary key (paymenttoinvoice,invoicetopayment,pk));");
            database.execSQL("create table  if not exists tasklinetotax_sync(pk varchar not null," +
                    "taxtotaskline varchar not null," +
                    "tasklinetotax varchar not null, user_id integer, created_date datetime," +
                    " sync_date varchar, modificationdate varchar,isdeleted integer, " +
                    "primary key (taxtotaskline,tasklinetotax,pk));");
            database.execSQL("create table  if not exists  itemlinetotax_sync(pk varchar not null," +
                    "taxtoitemline varchar not null," +
                    "itemlinetotax varchar not null,user_id integer, created_date datetime, sync_date varchar, " +
                    "modificationdate varchar,isdeleted integer, primary key (taxtoitemline,itemlinetotax,pk));");


            database.execSQL("create table  if not exists  categoryinfo_sync(pk varchar primary key not null, ent integer," +
                    "opt integer,mainid integer,parentid integer," +
                    "categorytocompany varchar,categorytoexpense " +
                    "varchar,categorytonewitem varchar," +
                    "name varchar,syncid varchar," +
                    "uniqueidentifier varchar,modificationdate varchar,user_id integer, created_date datetime, " +
                    "sync_date varchar ,isdeleted integer );");
            database.execSQL("create table  if not exists  expenseinfo_sync (pk varchar primary key not null," +
                    " ent integer," +
                    "opt integer,isrecurring integer,recurringintervalinday integer,expensetoinvoice varchar," +
                    "expensetoitemline varchar,expensetopeople varchar,expensetorecurringexpense varchar," +
                    "date datetime,recurringenddate datetime,discount " +
                    "decimal,expensecost decimal,totalamount decimal,category varchar,expensenotes " +
                    "varchar,expensenumber varchar,expensestatus varchar,paymenttype " +
                    "varchar,recurringintervalinstring varchar,selectedcurrency varchar,status " +
                    "varchar,syncid varchar,uniqueidentifier varchar, expensetoimageinfo varchar, expensetousedtax varchar, " +
                    "modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);");
            database.execSQL("create table  if not exists imageinfo_sync (pk varchar primary key not null," +
                    "ent integer,opt integer," +
                    "imagetocompany varchar,imagetocreditnote varchar,imagetoestimate varchar," +
                    "imagetoinvoice varchar,imagetoitemline varchar,imagetopeople varchar,datevalue datetime," +
                    "signinfo varchar,type varchar,imagedata blob, itemlinetoimageinfo varchar, itemlinetotax varchar, " +
                    "modificationdate varchar,user_id integer, created_date datetime, sync_date varchar,isdeleted integer, imagetoexpense varchar);");
            database.execSQL("create table  if not exists  expenseimageinfo_sync(imagetoexpense varchar,expensetoimageinfo varchar,modificationdate varchar,user_id integer, created_date datetime, " +
                    "sync_date varchar,isdeleted integer, primary key(imagetoexpense,expensetoimageinfo));");
            database.execSQL("create table  if not exists creditnoteinfo_sync (pk varchar primary key not null," +
                    "ent integer,opt integer," +
                    "creditnoteid integer,ispaypalpayment integer,isrecurring integer,credittopeople varchar," +
                    "duedate datetime,entrydate datetime,ammuntdue decimal,ammountpaid decimal," +
                    "discountdec decimal,subtotal decimal,total decimal,creditheader varchar,discount varchar," +
                    "discountvalue varchar,extra1 varchar,extra2  varchar,extra3 varchar,folder varchar," +
                    "invoicestatus varchar,notes varchar,number varchar,pono varchar,selectedcurrency varchar," +
                    "selectedtemplate varchar,status varchar,synid varchar,taxvalue varchar,terms varchar," +
                    "uniqueidentifier varchar,modificationdate varchar,user_id integer, created_date datetime, sync_date varchar," +
                    " isdeleted integer ,credittousedtax varchar, type integer);");
            // Stored in the field and executed below together with the recurring invoice
            // statement.
            createRecurringExpenseTable = "create table if not exists recurringexpense" +
                    "(pk varchar primary key not null," +
                    "recurringnumber integer,recurringexpensetocompany varchar," +
                    "recurringexpensetoexpense varchar,recurringexpensetoinvoice varchar," +
                    "expenseid varchar,parentid varchar,syncid varchar," +
                    "uniqueidentifier varchar,modificationdate varchar,user_id integer," +
                    "created_date datetime,sync_date varchar, isdeleted integer);";
            createRecurringInvoiceTable = "create table if not exists recurringinvoice( pk varchar primary key not null," +
                    "recurringnumber integer,recurringinvoicetocompany varchar,invoiceid varchar," +
                    "parentid varchar,syncid varchar," +
                    "uniqueidentifier varchar,modificationdate varchar,user_id integer," +
                    "created_date datetime,sync_date varchar, isdeleted integer);";
            createUsedTaxTable = "create table if not exists usedtaxinfo" +
                    "(pk varchar primary key not null," +
                    "guid varchar, usedtaxtocompany varchar, usedtaxtocreditnote varchar," +
                    " usedtaxtoexpense varchar, usedtaxtoinvoice varchar, usedtaxtoestimate varchar, usedtaxtotax varchar," +
                    "percentagedec decimal, names varchar, taxtype varchar, type varchar, " +
                    "uniqueidentifier varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";


            // Creates usedtaxinfo for databases below version 4 that lack it, before the tax copy
            // steps insert used-tax rows.
            database.execSQL("create table if not exists usedtaxinfo" +
                    "(pk varchar primary key not null," +
                    "guid varchar, usedtaxtocompany varchar, usedtaxtocreditnote varchar," +
                    " usedtaxtoexpense varchar, usedtaxtoinvoice varchar, usedtaxtoestimate varchar, usedtaxtotax varchar," +
                    "percentagedec decimal, names varchar, taxtype varchar, type varchar, " +
                    "uniqueidentifier varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);");
            database.execSQL(createRecurringExpenseTable);
            database.execSQL(createRecurringInvoiceTable);
        }

        createLogoInfoTable = "create table if not exists edittitlesinfo(key varchar,name varchar," +
                "username varchar,user_id varchar,extra1 varchar,extra2 varchar,extra3 varchar," +
                "modificationdate varchar,sync_date varchar, isdeleted integer, titletocompany varchar);";

        if (database != null) {
            // Makes sure edittitlesinfo exists before the title steps later in the chain insert or
            // rename rows.
            database.execSQL("create table if not exists edittitlesinfo(key varchar,name varchar," +
                    "username varchar,user_id varchar,extra1 varchar,extra2 varchar,extra3 varchar," +
                    "modificationdate varchar,sync_date varchar, isdeleted integer, titletocompany varchar);");
        }


        // Re-runs the user-info and payment-line statements set in onUpgrade. IF NOT EXISTS makes
        // this do nothing when onUpgrade already created the tables.
        if (database != null && createUserInfoTable != null) {
            database.execSQL(createUserInfoTable);
        }
        if (database != null && createPaymentLineTable != null)
            database.execSQL(createPaymentLineTable);


        // The result is not awaited. The table swap runs on a pool thread, and the data steps
        // follow on the main thread when it finishes.
        new UpgradeTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, database);
    }

    /**
     * Applies column additions and data rewrites for old versions below 15, 16, 26 and 27.
     * UpgradeTask calls it last, so it works on the swapped tables. The version-15 and version-16
     * ALTERs have no columnExists guard, and any exception goes to the single outer catch,
     * skipping every later block.
     */
    public void upgrade(SQLiteDatabase db) {
        try {
            db.isOpen();

            // Adds a transaction id and three extra columns to paymentinfo.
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

            // Adds isdeleted and titletocompany to the title table, and new columns to payments,
            // expenses and images, before the settings and titles are rebuilt below.
            if (version < 16) {
                if (createInvoiceTaxTable != null) db.execSQL(createInvoiceTaxTable);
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

                // migrateReportSettings needs the settings table and the PDF row from
                // buildPdfSettings. rebuildGartaLin then fills titletocompany, the column added
                // just above.
                migrateReportSettings();

                rebuildGartaLin(db);
            }

            if (version < 26) {
                // createCreditNoteTaxTable is set at the start of onUpgrade and executed here
                // without a null check, so upgrade must follow onUpgrade on the same helper.
                if (createCreditNoteLineTable != null) db.execSQL(createCreditNoteLineTable);
                db.execSQL(createCreditNoteTaxTable);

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
                String[] newKeys = {
                        "ApprovedKey", "CancelledKey", "ClosedKey", "DisputedKey",
                        "InvoicedKey", "OnHoldKey", "RegistrationNumberKeyForCompany",
                        "ActiveAllFutureExpensesKey", "OverdueKey", "PaymentReceiptKey",
                        "MonthlyKey", "BiMonthlyKey", "QuarterlyKey", "AnnuallyKey", "SortByKey"
                };

                // The bound 15 equals the length of both arrays. Adding a rename means extending
                // both arrays and this bound together.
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

                // ADD COLUMN is the same as ADD in SQLite; the keyword COLUMN is optional.
                if (!columnExists(db, "tasklineinfo", "extra4")) {
                    String query = "ALTER TABLE tasklineinfo " +
                            "ADD COLUMN extra4 datetime;";
                    db.execSQL(query);
                }

                if (createInvoiceTaxTable != null) db.execSQL(createInvoiceTaxTable);

            }

            // Recomputes rounded totals for invoices, estimates, purchase orders, credit notes and
            // expenses whose JSON has isroundoff equal to 1, and remaps time-log round-off values.
            if (version < 27) {
                // INVOICE - 1
                Cursor cursor = getCursorForType(1);
                // getCursorForType already moved to the first row; moveToFirst here starts the
                // do-while and returns false on an empty result.
                if (cursor.moveToFirst()) {
                    do {

                        String folder = cursor.getString(cursor.getColumnIndexOrThrow("folder"));
                        // continue inside the do-while jumps to the moveToNext() condition, so a
                        // skipped row still advances the cursor.
                        if (folder == null || folder.equals(""))
                            continue;

                        try {
                            JSONObject jsonObject = new JSONObject(folder);
                            // A missing isroundoff counts as 0, so only rows whose flag converts
                            // to 1 are processed.
                            int isRounded = jsonObject.has("isroundoff") ? AllFunction.toInt(jsonObject.getString("isroundoff")) : 0;
                            if (isRounded != 1)
                                continue;

                            String ammountDue = cursor.getString(cursor.getColumnIndexOrThrow("ammuntdue"));
                            String total = cursor.getString(cursor.getColumnIndexOrThrow("total"));

                            // getRoundOffAmounts returns two strings per amount. Element 0 of each
                            // becomes the stored amount when both are numeric. Element 1 of the
                            // total's result is parsed as a double and formatted with en/US into
                            // rounded_amount.
                            String[] amountAndAmountWithSymbol = AllFunction.getRoundOffAmounts(context, "", ammountDue, isRounded);
                            String[] totalAndTotalWithSymbol = AllFunction.getRoundOffAmounts(context, "", total, isRounded);

                            if (jsonObject.has("rounded_amount")) {
                                jsonObject.remove("rounded_amount");
                            }
                            // rounded_amount is set before the numeric check, but the JSON is
                            // written only when both amounts are numeric.
                            jsonObject.put("rounded_amount", AllFunction.formatAmount(Double.parseDouble(totalAndTotalWithSymbol[1]), "", "en", "US"));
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

                            // Estimates keep their due amount in ammount rather than ammuntdue.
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
                                    // Type 0 keeps these rows in the estimate set selected for
                                    // code 2.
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
                                    // Type 1 keeps purchase orders in the set selected for code 3.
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

                        // Expenses keep their round-off flags in the syncid JSON instead of
                        // folder, and only totalamount is recomputed.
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

                            // Time logs without roundoffVal are skipped.
                            if (!jsonObject.has("roundoffVal"))
                                continue;

                            // Maps the stored minute value to its option index
                            String currentRoundOffValue = jsonObject.get("roundoffVal").toString();
                            jsonObject.remove("roundoffVal");
                            String newRoundOffValue = "0";
                            // Example: a stored "15" becomes "4" and "30" becomes "5". Any value
                            // other than 0, 5, 6, 10, 15 or 30, such as "20", becomes "0".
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
                            // Column 0 is pk, the first column of the timeloginfo layout.
                            updateTimeLog(cursor.getString(0), jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the undeleted invoice with this pk, moved to its first row, or an empty cursor; the
     * caller closes it.
     */
    public Cursor getInvoiceByPk(String invoicePk) {

        String query = "SELECT * FROM invoiceinfo where  pk=? AND isdeleted = 0";
        Cursor c = database.rawQuery(query, new String[]{String.valueOf(invoicePk)});
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    /**
     * Inserts a title row only when the handle exists and both name and username (the syncid
     * argument) are non-empty; otherwise it returns silently. With issync true, sync_date is now
     * and modificationdate is lastSyncDate. With issync false, sync_date is 0 and modificationdate
     * is now.
     */
    public void insertEditTitle(String key, String name, String syncid, String userId, String extra1, String extra2,
                                String extra3, boolean issync, int isDeleted, String titleToCompany, long lastSyncDate, long modificationDate) {

        long dateTime = Calendar.getInstance().getTimeInMillis();

        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("username", syncid);
        values.put("name", name);
        values.put("user_id", userId);
        values.put("extra1", extra1);
        values.put("extra2", extra2);
        values.put("extra3", extra3);
        values.put("isdeleted", isDeleted);
        values.put("titletocompany", titleToCompany);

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

    /**
     * Runs the data-level migration: the table swap in the background, then the version-gated row
     * steps on the main thread. The gates add up, so an old version of 3 runs every block from
     * "below 4" to "below 28" in order, then createIndexes and upgrade.
     */
    public class UpgradeTask extends AsyncTask<Object, Void, Void> {

        public UpgradeTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Object... params) {

            try {
                // Only the swap runs off the main thread. If it throws, the exception is printed
                // and onPostExecute still runs its steps against whatever tables exist.
                if (version < 4) {
                    delegateCreateSyncTables(SyncDatabaseHelper.this, database);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Order matters here: linkExpenseImages and the tax copies read keys that the swap has
            // prefixed, and migrateInvoicePayments refills paymenttoinvoice, which the payment
            // copy left empty.
            if (version < 4) {
                linkExpenseImages();
                copyTaskLineTaxes();
                copyItemLineTaxes();
                createTaxesForExpenseItems();
                migrateInvoicePayments();
                migrateTaskLineTaxes();
                migrateItemLineTaxes();
                fixLegacyData();
                migrateImages();
            }
            // migrateCategories runs before migrateExpenseCategories and linkItemsToCategories, so
            // their name lookups can find the default categories it inserts.
            if (version < 5) {
                migrateCategories();
                processSignatures();
                purgeDeletedInvoices();
                removeDeletedEstimates();
                markDeletedExpenses();
                removeDeletedCreditNotes();
                migrateExpenseCategories();
                linkItemsToCategories();
            }
            // Reloads title descriptions and copies saved title overrides into edittitlesinfo and
            // the static preferences.
            if (version < 6) {
                migratePreferences();
            }
            // The true call comes before the false call in the next gate. buildPdfSettings stores
            // the PDF row that upgrade's version-16 step reads.
            if (version < 8) {
                runEditTitleUpdate(SyncDatabaseHelper.this, true);
                runDeferredUpdate(SyncDatabaseHelper.this);
                runImageMigration(SyncDatabaseHelper.this);
                runFinalMigrationStep(SyncDatabaseHelper.this);
            }
            if (version < 9) {
                delegateLoadTimeLogs(SyncDatabaseHelper.this);
            }
            if (version < 10) {
                runEditTitleUpdate(SyncDatabaseHelper.this, false);
            }
            if (version < 28) {
                // Each non-null field is executed as a complete SQL statement.
                if (getCurrentUserId(SyncDatabaseHelper.this) != null) database.execSQL(getCurrentUserId(SyncDatabaseHelper.this));
                if (getCurrentCompanyId(SyncDatabaseHelper.this) != null) database.execSQL(getCurrentCompanyId(SyncDatabaseHelper.this));
                if (getCurrentPeopleId(SyncDatabaseHelper.this) != null) database.execSQL(getCurrentPeopleId(SyncDatabaseHelper.this));
            }
            // Indexes are created after all data steps and before upgrade, which runs last.
            createIndexes(database);
            upgrade(database);
        }
    }

    /**
     * Shifts old category main ids, then gives every active company the default category set from
     * AllFunction.getDefaultCategories, named in the selected language. The shift runs before the
     * inserts, so the new default rows keep their main_id. Part of the version-below-5 list.
     */
    public void migrateCategories() {
        String selectQuery;
        if (!columnExists(database, "categoryinfo", "isdeleted")) {
            selectQuery = "SELECT * FROM categoryinfo";
        } else {
            selectQuery = "SELECT * FROM categoryinfo WHERE isdeleted= 0";
        }

        Cursor cursorNew = database.rawQuery(selectQuery, null);
        if (cursorNew != null) {
            if (cursorNew.moveToFirst()) {
                do {
                    String categoryMainId = cursorNew.getString(cursorNew.getColumnIndexOrThrow("mainid"));

                    // Legacy category ids below 49 are shifted into the new id range
                    if (Integer.parseInt(categoryMainId) < 49) {
                        // Example: mainid 5 becomes 53, and 48 becomes 96; values of 49 and above
                        // stay as they are.
                        String categoryMainIdNew = String.valueOf(Integer.parseInt(categoryMainId) + 48);
                        updateCategoryMainId(cursorNew.getString(cursorNew.getColumnIndexOrThrow("pk")), categoryMainIdNew);
                    }
                } while (cursorNew.moveToNext());
            }
            cursorNew.close();
        }

        // Every active company gets the default category set
        String query3 = "SELECT * FROM companiesinfo WHERE isdeleted= 0";
        Cursor companyCursor = database.rawQuery(query3, null);

        if (companyCursor != null) {
            try {
                if (companyCursor.moveToFirst()) {
                    // The default set is loaded once and reused for every company.
                    JSONArray productDataArray = AllFunction.getDefaultCategories(context);
                    int i = 1;
                    do {
                        Log.e("CategoryMigration", "CategoryMigrationStarted" + i);
                        i++;
                        for (int j = 0; j < productDataArray.length(); j++) {
                            JSONObject productDataObj = productDataArray.getJSONObject(j);
                            // An entry without the selected language key throws JSONException,
                            // which ends the inserts for all remaining companies.
                            String columnTitle = productDataObj.getString(preferences.getString("selected_language", "en"));
                            // Each default gets a fresh CAT- key, ent and opt 1, the entry's main
                            // and parent ids, the company pk and the current user id, unsynced.
                            insertCategory("CAT-" + UUID.randomUUID().toString(), 1, 1, productDataObj.getInt("main_id"),
                                    productDataObj.getInt("parent_id"),
                                    companyCursor.getString(companyCursor.getColumnIndexOrThrow("pk")), columnTitle, "", "", 0,
                                    preferences.getString("current_user_id", "0"), false, 0L, 0L);
                        }
                    } while (companyCursor.moveToNext());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Inserts one usedtaxinfo row from the given links, rate, name and types. created_date takes
     * the given value. With checkFromSyncOrNot true, sync_date is now and modificationdate is
     * mDate; otherwise sync_date is 0 and modificationdate is now. insert signals constraint
     * failures by returning -1, so the catch only logs other exceptions.
     */
    public void insertUsedTax(String pk, String guid, String usedTaxToCompany, String usedTaxToCreditNote, String usedTaxToExpense, String usedTaxToInvoice, String usedTaxToEstimate, String usedTaxToTax, double percentagedec, String names, String taxtype, String type, String uniqueidentifier, String syncId, int userId, long created_date, String sync_date, int isDeleted, boolean checkFromSyncOrNot, String extra2, String extra3, long mDate, long mLastDownloadDate) {
        long created_date1 = Calendar.getInstance().getTimeInMillis();

        ContentValues values = new ContentValues();
        values.put("pk", pk);
        values.put("guid", guid);
        values.put("usedtaxtocompany", usedTaxToCompany);
        values.put("usedtaxtocreditnote", usedTaxToCreditNote);
        values.put("usedtaxtoestimate", usedTaxToEstimate);
        values.put("usedtaxtoexpense", usedTaxToExpense);
        values.put("usedtaxtoinvoice", usedTaxToInvoice);
        values.put("usedtaxtotax", usedTaxToTax);
        values.put("percentagedec", Double.valueOf(percentagedec));
        values.put("names", names);
        values.put("taxtype", taxtype);
        values.put("type", type);
        values.put("uniqueidentifier", uniqueidentifier);
        values.put("user_id", Integer.valueOf(userId));
        values.put("created_date", created_date);
        if (checkFromSyncOrNot) {
            values.put("sync_date", Long.valueOf(created_date1));
            values.put("modificationdate", mDate);
        } else {
            values.put("sync_date", 0);
            values.put("modificationdate", created_date1);
        }
        values.put("isdeleted", Integer.valueOf(isDeleted));
        values.put("extra2", extra2);
        values.put("extra3", extra3);
        try {
            this.database.insert("usedtaxinfo", null, values);
        } catch (Exception e) {
            Log.e("Errro Insert credit", e.toString());
        }


    }

    /**
     * For each imageinfo row of type '4', turns its signinfo JSON into a template name and stores
     * it as the linked company's currentselectedtemplate. It then deletes every type '4' row. Runs
     * last in the version-below-4 list.
     */
    public void migrateImages() {
        try {
            String query = "SELECT * FROM imageinfo WHERE type='4'";
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String imageToCompany = cursor.getString(cursor.getColumnIndexOrThrow("imagetocompany"));
                        String imageSignInfo = cursor.getString(cursor.getColumnIndexOrThrow("signinfo"));
                        String templateName = getTemplateImageName(imageSignInfo);
                        // Unparsable signinfo gives "", which is then stored as the company's
                        // template.
                        updateSelectedTemplate(imageToCompany, templateName);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            String DeleteSignInfo = "DELETE FROM imageinfo WHERE type= '4'";
            database.execSQL(DeleteSignInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts one categoryinfo row; the type argument goes into ent. created_date is always now,
     * while sync_date and modificationdate follow checkSyncDataOrNot as in the other insert
     * helpers.
     */
    public void insertCategory(String categoryId, int type, int opt, int mainId, int parentId, String categorytocompany, String categoryname, String sync_id, String uniqueIdentifier, int isDeleted, String user_id, boolean checkSyncDataOrNot, long mDate, long mLastDownloadDate) {
        long created_date = Calendar.getInstance().getTimeInMillis();
        ContentValues values = new ContentValues();
        values.put("pk", categoryId);
        values.put("ent", Integer.valueOf(type));
        values.put("opt", Integer.valueOf(opt));
        values.put("mainid", Integer.valueOf(mainId));
        values.put("parentid", Integer.valueOf(parentId));
        values.put("categorytocompany", categorytocompany);
        values.put("name", categoryname);
        values.put("syncid", sync_id);
        values.put("uniqueidentifier", uniqueIdentifier);
        values.put("user_id", user_id);
        values.put("isdeleted", Integer.valueOf(isDeleted));
        values.put("created_date", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        if (checkSyncDataOrNot) {
            values.put("sync_date", Long.valueOf(created_date));
            values.put("modificationdate", mDate);
        } else {
            values.put("sync_date", 0);
            values.put("modificationdate", Long.valueOf(created_date));
        }
        this.database.insert("categoryinfo", null, values);
    }

    /**
     * Creates indexes with IF NOT EXISTS, so repeated calls add nothing; it runs from onCreate and
     * after the upgrade steps. All statements share one empty catch, so a failure such as a
     * missing table skips every index after it.
     */
    public void createIndexes(SQLiteDatabase db) {
        try {
            db.isOpen();
            db.execSQL("CREATE INDEX IF NOT EXISTS company_index ON companiesinfo (names, isdeleted);");
            db.execSQL("CREATE INDEX IF NOT EXISTS people_index ON people (peopletocompany, status, firstname, lastname, organixation, isdeleted);");
            db.execSQL("CREATE INDEX IF NOT EXISTS invoice_index ON invoiceinfo (invoicetopeople, state, invoicestatus, isdeleted);");
            db.execSQL("CREATE INDEX IF NOT EXISTS estimate_index ON estimateinfo (estimatetopeople, estimatestatus, state, isdeleted);");
            db.execSQL("CREATE INDEX IF NOT EXISTS credit_index ON creditnoteinfo (credittopeople, invoicestatus, isdeleted);");
            db.execSQL("CREATE INDEX IF NOT EXISTS expense_index ON expenseinfo (expensetopeople, expensestatus, isdeleted, date);");
            db.execSQL("CREATE INDEX IF NOT EXISTS category_index ON categoryinfo (categorytocompany, name, isdeleted);");
            db.execSQL("CREATE INDEX IF NOT EXISTS payment_index ON paymentinfo (paymenttoinvoice, isdeleted);");
            db.execSQL("CREATE INDEX IF NOT EXISTS task_index ON taskinfo (tasktocompany, isdeleted);");
            db.execSQL("CREATE INDEX IF NOT EXISTS taskline_index ON tasklineinfo (tasklinetotask, isdeleted);");
            db.execSQL("CREATE INDEX IF NOT EXISTS newitem_index ON newiteminfo (itemtocompany, isdeleted);");
            db.execSQL("CREATE INDEX IF NOT EXISTS itemline_index ON itemlineinfo (itemlinetoitem, isdeleted);");

            ColumnNames.Companion columns = ColumnNames.Companion;
            String userPermissionTable = columns.getUserPermissionTable();
            // The user-permission and sync-history table and column names come from
            // ColumnNames.Companion.
            db.execSQL("CREATE INDEX IF NOT EXISTS user_permission_index ON " + userPermissionTable + " (" + columns.getPrimaryIndexColumn() + ", " + columns.getSecondaryIndexColumn() + ", " + columns.getTertiaryIndexColumn() + ");");

            String syncHistoryTable = columns.getSyncHistoryTable();
            db.execSQL("CREATE INDEX IF NOT EXISTS sync_history_index ON " + syncHistoryTable + " (" + columns.getPrimaryIndexColumn() + ");");
        } catch (Exception e) {
        }
    }


    /**
     * Moves credit notes whose status is 'delete' to 'deleted'; isdeleted stays 0, so a second run
     * finds nothing.
     */
    public void removeDeletedCreditNotes() {
        String query = "SELECT * FROM creditnoteinfo WHERE status='delete' AND isdeleted= " + 0;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    markCreditNoteDeleted(cursor.getString(cursor.getColumnIndexOrThrow("pk")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * Returns the currencylocal JSON with FullPDFPage set to 2, replacing any earlier value. An
     * empty input and text that fails to parse both return "", so migrateCompanyCurrency writes an
     * empty string for them.
     */
    public String addFullPdfPage(String currencyLocal) {
        String json = "";
        if (!currencyLocal.equalsIgnoreCase(json)) {
            try {
                JSONObject jObj = new JSONObject(currencyLocal);
                jObj.put("FullPDFPage", 2);
                json = jObj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Returns the key of the first title whose name matches, or "" when there is none or the query
     * fails.
     */
    public String getEditTitleKey(String name) {
        String key = "";
        try {
            String query = "SELECT * FROM edittitlesinfo WHERE name=?";
            Cursor cursorKey = database.rawQuery(query, new String[]{name});
            if (cursorKey != null && cursorKey.moveToFirst()) {
                key = cursorKey.getString(cursorKey.getColumnIndexOrThrow("key"));
            }
            if (cursorKey != null) {
                cursorKey.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Loads title descriptions in the language saved in a separate SharedPreferences file. Then,
     * for each name in the Edit_tiles_Array resource, it copies that file's saved value into
     * edittitlesinfo.username for matching titles and into the static preferences under the
     * title's key.
     */
    public void migratePreferences() {
        SharedPreferences preferencesMigration = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        try {
            try {
                JSONArray description_array_values = AllFunction.getEditTitleDescriptions(context);
                for (int i = 0; i < description_array_values.length(); i++) {
                    JSONObject description_object_values = description_array_values.getJSONObject(i);
                    String key = description_object_values.getString("Key");
                    // The language comes from the separate preferences file, not from the static
                    // preferences.
                    String value = description_object_values.getString(preferencesMigration.getString("selected_language", "en"));
                    insertEditTitle(key, value, value, "", preferencesMigration.getString("selected_language", "en"), "", "", false, AppConstants.DEFAULT_IS_DELETED, "", 0L, 0L);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String[] newEditArray = context.getResources().getStringArray(com.evdedor.miandroid.R.array.Edit_tiles_Array);
            for (int i = 0; i < newEditArray.length; i++) {
                // getString uses the name itself as its default, so a name with no saved value is
                // written as its own username. Only empty names and empty saved values are
                // skipped.
                if (!(newEditArray[i] == null || newEditArray[i].isEmpty() || preferencesMigration.getString(newEditArray[i], newEditArray[i]) == null || preferencesMigration.getString(newEditArray[i], newEditArray[i]).isEmpty())) {
                    String key = newEditArray[i];
                    String value = preferencesMigration.getString(newEditArray[i], newEditArray[i]);
                    setEditTitleUser(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves estimates whose state is 'delete' to 'deleted'; isdeleted stays 0, so a second run
     * finds nothing.
     */
    public void removeDeletedEstimates() {
        String query = "SELECT * FROM estimateinfo WHERE state='delete' AND isdeleted= " + 0;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    deleteEstimate(cursor.getString(cursor.getColumnIndexOrThrow("pk")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * Refills each payment's invoice link, which the table copy left empty. For every
     * invoicetopayment row, the payment whose pk equals invoicetopayment gets paymenttoinvoice set
     * to the invoice key. A payment linked to several invoices keeps the last one read.
     */
    public void migrateInvoicePayments() {
        try {
            String query = "SELECT * FROM invoicetopayment";
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String invoiceToPayment = cursor.getString(cursor.getColumnIndexOrThrow("invoicetopayment"));
                        String paymentToInvoice = cursor.getString(cursor.getColumnIndexOrThrow("paymenttoinvoice"));
                        setPaymentInvoice(paymentToInvoice, invoiceToPayment);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
