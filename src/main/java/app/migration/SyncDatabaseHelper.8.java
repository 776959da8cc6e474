package app.migration;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import java.util.Calendar;
import storage.BaseDatabaseHelper;

/**
 * Helper that writes sync-related fields on local rows and creates the "_sync" mirror tables plus
 * a few auxiliary tables; every method works on the public database field, which must be set and
 * open before any call.
 */
class SyncDatabaseHelper extends BaseDatabaseHelper {

    /**
     * These statement strings are run by createTables only when they are non-null at that point.
     */
    private String companyKey,
            createUserInfoTable,
            createLogoInfoTable,
            createPaymentLineTable;
    String
            createUsedTaxTable,
            createRecurringExpenseTable,
            createRecurringInvoiceTable;
    /**
     * Schema version that decides which tables createTables builds; the default 0 counts as "below
     * 4" and so creates the full mirror set.
     */
    public int version = 0;
    /**
     * Shared handle used by every method; callers assign it, and this class never opens or closes
     * it.
     */
    public SQLiteDatabase database;


    /**
     * Marks the row by setting its status text to "deleted"; the row itself stays in the table.
     */
    public void markCreditNoteDeleted(String pk) {
        ContentValues cv = new ContentValues();
        cv.put("status", "deleted");
        // If no row has this pk, the update touches nothing and raises no error.
        database.update("creditnoteinfo", cv, "pk==?", new String[]{String.valueOf(pk)});
    }


    /**
     * Stores the invoice's used-tax links and stamps its timestamps; the timestamp rule depends on
     * whether the change came from a sync.
     */
    public void updateInvoice(String invoicepk, String usedTaxArray, boolean sync, long modifiedAt, long syncDate) {
        long now = Calendar.getInstance().getTimeInMillis();
        ContentValues cv = new ContentValues();

        // Brackets are removed so the column holds a bare comma list, e.g. "[a, b]" becomes "a,
        // b"; a null usedTaxArray throws before anything is written.
        cv.put("invoicetousedtax", usedTaxArray.replace("[", "").replace("]", ""));
        // For a synced change, modificationdate keeps the incoming modifiedAt value and sync_date
        // records when the sync was applied locally.
        if (sync) {
            cv.put("sync_date", now);
            cv.put("modificationdate", modifiedAt);
        } else {
            // For a local edit only modificationdate moves to now and sync_date is left as it was,
            // so the row reads as modified after its last sync.
            cv.put("modificationdate", now);
        }
        // Both timestamps are stored as epoch milliseconds; nothing happens when no invoice has
        // this pk.
        database.update("invoiceinfo", cv, "pk==?", new String[]{String.valueOf(invoicepk)});
    }


    /**
     * Returns a cursor already moved to the first match; rows with isdeleted other than 0 are
     * excluded, and the caller owns the cursor and must close it.
     */
    public Cursor getCreditNote(String pk) {
        String SQL_RAW = "SELECT * FROM creditnoteinfo where  pk=? AND isdeleted = 0";
        Cursor creditnoteCursor = database.rawQuery(SQL_RAW, new String[]{String.valueOf(pk)});
        // When nothing matches, moveToFirst returns false and the cursor comes back empty, so
        // callers must check getCount() or the result of moving before they read columns.
        if (creditnoteCursor != null) {
            creditnoteCursor.moveToFirst();
        }
        return creditnoteCursor;
    }


    /**
     * Replaces the tax's used-tax link text as given, with no bracket stripping and no timestamp
     * change, unlike updateInvoice.
     */
    public void updateTax(String taxuniquekey, String usedTaxArray) {

        ContentValues cv = new ContentValues();

        cv.put("taxtousedtax", usedTaxArray);

        // An unknown pk updates no row.
        database.update("taxinfo", cv, "pk==?", new String[]{String.valueOf(taxuniquekey)});
    }


    /**
     * Records the server sync id for a time log and bumps its modification time.
     */
    public void updateTimeLog(String uniquekey, String syncid) {
        long now = Calendar.getInstance().getTimeInMillis();
        ContentValues cv = new ContentValues();
        cv.put("syncid", syncid);
        // The milliseconds are written as a decimal string, which matches the varchar column; the
        // numeric long written by updateInvoice still sorts the same for same-length values.
        cv.put("modificationdate", String.valueOf(now));
        database.update("timeloginfo", cv, "pk==?", new String[]{String.valueOf(uniquekey)});
    }


    /**
     * Builds the local tables; every statement uses "if not exists", so a repeat call adds missing
     * tables but never alters ones that already exist.
     */
    public void createTables() {

        if (database != null && (database.isOpen())) {

        }
        // The sync mirror tables are only created for schema versions below 4
        if (version < 4) {
            // usedtaxinfo_sync is created only for version 3; versions 0 to 2 skip it while still
            // getting every other mirror table below.
            if (version >= 3) {
                database.execSQL("create table if not exists usedtaxinfo_sync(pk varchar primary key not null," +
                        "guid varchar, usedtaxtocompany varchar, usedtaxtocreditnote varchar, usedtaxtoexpense varchar, usedtaxtoinvoice varchar, usedtaxtoestimate varchar, usedtaxtotax varchar," +
                        "percentagedec decimal, names varchar, taxtype varchar, type varchar, uniqueidentifier varchar, modificationdate varchar," +
                        "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);");
            }


            // From here on, database is used without a null check, so it must be non-null whenever
            // version is below 4.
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

            // Join mirrors have a composite key of both link columns plus pk, so one pk may repeat
            // across different link pairs but not within the same pair.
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
            // This join mirror has no pk column; a row is identified only by its image and expense
            // pair.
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
            // These strings are kept in fields as well as executed; outside the version < 4 branch
            // they keep whatever value they held before, null on a new instance.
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
            // The stored createUsedTaxTable text matches the statement run just below, so either
            // one creates the same non-mirror usedtaxinfo table.
            createUsedTaxTable = "create table if not exists usedtaxinfo" +
                    "(pk varchar primary key not null," +
                    "guid varchar, usedtaxtocompany varchar, usedtaxtocreditnote varchar," +
                    " usedtaxtoexpense varchar, usedtaxtoinvoice varchar, usedtaxtoestimate varchar, usedtaxtotax varchar," +
                    "percentagedec decimal, names varchar, taxtype varchar, type varchar, " +
                    "uniqueidentifier varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";


            // usedtaxinfo and the two recurring tables are live tables rather than "_sync"
            // mirrors, yet they are created only alongside the mirrors for versions below 4.
            database.execSQL("create table if not exists usedtaxinfo" +
                    "(pk varchar primary key not null," +
                    "guid varchar, usedtaxtocompany varchar, usedtaxtocreditnote varchar," +
                    " usedtaxtoexpense varchar, usedtaxtoinvoice varchar, usedtaxtoestimate varchar, usedtaxtotax varchar," +
                    "percentagedec decimal, names varchar, taxtype varchar, type varchar, " +
                    "uniqueidentifier varchar, modificationdate varchar," +
                    "user_id integer, created_date datetime, sync_date varchar, isdeleted integer);");
            // These two must run after the assignments above, since execSQL uses the field values
            // set in this same branch.
            database.execSQL(createRecurringExpenseTable);
            database.execSQL(createRecurringInvoiceTable);
        }

        // The title table is built for every version, unlike the tables in the branch above.
        createLogoInfoTable = "create table if not exists edittitlesinfo(key varchar,name varchar," +
                "username varchar,user_id varchar,extra1 varchar,extra2 varchar,extra3 varchar," +
                "modificationdate varchar,sync_date varchar, isdeleted integer, titletocompany varchar);";

        // This null check guards only this statement; the branch above has already used database
        // when version is below 4.
        if (database != null) {
            database.execSQL("create table if not exists edittitlesinfo(key varchar,name varchar," +
                    "username varchar,user_id varchar,extra1 varchar,extra2 varchar,extra3 varchar," +
                    "modificationdate varchar,sync_date varchar, isdeleted integer, titletocompany varchar);");
        }


        // The user info and payment line statements are skipped while their fields are still null,
        // so a missing statement does not stop table creation.
        if (database != null && createUserInfoTable != null) {
            database.execSQL(createUserInfoTable);
        }
        if (database != null && createPaymentLineTable != null)
            database.execSQL(createPaymentLineTable);


        // The upgrade runs on the shared thread pool, so createTables returns before it finishes
        // and the task may run alongside other pool work; it receives the same handle even when
        // that handle is null.
        new SchemaUpgradeTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, database);
    }


}
