package app.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedor.classes.AllFunction;
import com.evdedor.db.AppDatabase;
import g7.BaseDatabaseHelper;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;
import constants.AppConstants;

/**
 * Migration helper for the database file "MoonBook1.db". It rewrites every primary and foreign key
 * into a prefixed string form and swaps the rewritten tables in for the originals.
 */
class SyncDatabaseHelper extends BaseDatabaseHelper {
    private String createGartaLinInfoTable;
    private String createSettingsInfoTable;
    private String createTaxInfoTable;
    private String createNewItemInfoTable;
    private String createLogoInfoTable;
    private String createItemLineInfoTable;
    private String createTaskLineInfoTable;
    private String createEstimateTaxTable;
    private String createInvoiceTaxTable;
    private String createCreditNoteTaxTable;
    private String createEstimateLineTable;
    String createInvoiceInfoTable;
    String createCreditLineTable;
    String createPaymentInfoTable;
    private String createCreditNoteLineTable;
    private String createCreditNoteInfoTable;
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
     * Static and never assigned in this class, so it must be set before any method here runs.
     * Every copy statement reads "current_user_id" and "selected_language" from it.
     */
    public static SharedPreferences preferences;
    public SQLiteDatabase database;

    public int version = 0;
    private Context context;
    Executor executor;
    AppDatabase appDatabase;
    /**
     * The version passed here is handed to the base helper. The field version used by
     * createSyncTables is a separate value that starts at 0 unless it is assigned elsewhere.
     */
    public SyncDatabaseHelper(Context context, int version, Executor executor, AppDatabase appDatabase) {

        super(context, "MoonBook1.db", null, version);
        this.context = context;
        this.executor = executor;
        this.appDatabase =appDatabase;
        // Runs after the fields are set, so that building the table SQL can use the context.
        initTableSql();


    }

    /**
     * Only rows whose isdeleted is the text '0' are visited. The pk is read as a string, so
     * prefixed keys such as "TIME-<uuid>-4" come through unchanged.
     */
    private void loadTimeLogs() {
        Cursor cursor = database.rawQuery("SELECT * FROM timeloginfo WHERE isdeleted='0'", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String timeLogId = cursor.getString(cursor.getColumnIndexOrThrow("pk"));
                    touchTimeLog(timeLogId);
                } while (cursor.moveToNext());
            }
            // Closed only after the whole loop finishes. An exception inside touchTimeLog leaves
            // the cursor open.
            cursor.close();
        }
    }
    /**
     * Inserts one default edit title per entry in the language strings. The entry's value in the
     * selected language (default "en") is used both as the name and as the user name, with an
     * empty user and an empty company.
     */
    private void loadLanguageStrings() {
        try {
            JSONArray strings = AllFunction.getLanguageStrings(context);
            for (int i = 0; i < strings.length(); ++i) {
                JSONObject obj = strings.getJSONObject(i);
                // Any exception, for example an entry that has no field for the selected language,
                // stops the loop at that entry and is swallowed. Titles already inserted stay in
                // place.
                insertEditTitle(obj.getString("Key"),obj.getString(preferences.getString("selected_language","en")),obj.getString(preferences.getString("selected_language","en")),"",preferences.getString("selected_language","en"),"","",false,AppConstants.DEFAULT_TITLE_TYPE,"",0,0);
            }
        } catch (Exception e) {
        }
    }

    // Copies every table into its _sync twin with prefixed keys, then swaps the copies in.
    private void createSyncTables(SQLiteDatabase database) {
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

        // Below version 3, each table gets its own prefix with a fresh random UUID per run, such
        // as "INV-<uuid>-". At version 3 and above, every table keeps the fixed "-8-" prefix set
        // above.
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
            // Only used by the usedtaxinfo copy, and that copy runs only when version >= 3. So
            // this empty value is never applied, and used-tax keys get "-8-".
            usedTaxGuid = "";
        }

        // printf('%s%s', prefix, pk) concatenates the prefix and the old key. With guid
        // "COM-<uuid>-" and pk 5, the new pk is "COM-<uuid>-5". Every column that points at a
        // company elsewhere (peopletocompany, itemtocompany, taxtocompany and others) must use
        // this same guid, or the references stop matching. The current user id is inlined without
        // quotes and falls back to "0". The timestamp is in milliseconds and is overwritten later
        // by replaceWithSyncTable.
        String companyInfoSync = "INSERT INTO companiesinfo_sync (pk,ent,opt,dicountonline,finacialyear,defaulthourrate,address,city,country,currencylocal,currentselectedtemplate,email,estimatenotes,invoicesnotes,names,paypalemail,phno,ponotes,state,street1,street2,zip,companylogo,isselected,creditnotes,custsign,dateformate,emailbcc,emailcc,extra1,extra2,extra3,synchid,uniqueidentifier,vatno,user_id,isdeleted,modificationdate ) SELECT printf('%s%s','" + guid + "',PK) as pk,ent,opt,dicountonline,finacialyear,defaulthourrate,address,city,country,currencylocal,currentselectedtemplate,email,estimatenotes,invoicesnotes,names,paypalemail,phno,ponotes,state,street1,street2,zip,companylogo,isselected,creditnotes,custsign,dateformate,emailbcc,emailcc,extra1,extra2,extra3,synchid,uniqueidentifier,vatno," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from companiesinfo";

        // estimatetopeople takes peopleGuid, the prefix used for people.pk, so
        // estimate-to-customer links survive the rewrite.
        String estimateinfoSync = "INSERT INTO estimateinfo_sync(pk,ent,opt,estimateid,type,estimatetopeople,entrydate,ammount,ammountpaid,discountdec,subtotal,total,discount,discountvalue,estimatestatus,folder,notes,number,pono,state,taxvalue,terms,shippingcost,estimateheader,selectedtemplate,shippingmethod,selectedcurrency,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + estimateGuid + "',pk) as pk,ent,opt,estimateid,type,printf('%s%s','" + peopleGuid + "', estimatetopeople) as estimatetopeople,entrydate,ammount,ammountpaid,discountdec,subtotal,total,discount,discountvalue,estimatestatus,folder,notes,number,pono,state,taxvalue,terms,shippingcost,estimateheader,selectedtemplate,shippingmethod,selectedcurrency,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from estimateinfo";

        // Each foreign key takes the prefix of the table it points to: peopleGuid for the
        // customer, expenseGuid for the linked expense. A NULL source column becomes the bare
        // prefix, because printf renders NULL as empty text.
        String invoiceinfoSync = "INSERT INTO invoiceinfo_sync(pk,ent,opt,invoiceid,ispaypalpayment,invoicetopeople,duedate,entrydate,ammuntdue,ammountpaid,discountdec,subtotal,total,discount,discountvalue,folder,invoicestatus,notes,number,phno,state,taxvalue,terms,isrecurring,recurringintervalinday,invoicetoexpense,recurringdate,shippingcost,invoiceheader,recurringintervalinstring,selectedcurrency,selectedtemplate,shippingmethod,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + invoiceGuid + "',pk) as pk,ent,opt,invoiceid,ispaypalpayment,  printf('%s%s','" + peopleGuid + "',invoicetopeople) as invoicetopeople,duedate,entrydate,ammuntdue,ammountpaid,discountdec,subtotal,total,discount,discountvalue,folder,invoicestatus,notes,number,phno,state,taxvalue,terms,isrecurring,recurringintervalinday, printf('%s%s','" + expenseGuid + "', invoicetoexpense) as invoicetoexpense,recurringdate,shippingcost,invoiceheader,recurringintervalinstring,selectedcurrency,selectedtemplate,shippingmethod,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from invoiceinfo";

        // An item line links to up to five parents: estimate, invoice, catalogue item
        // (itemNewGuid), credit note and expense. Each link uses that parent's prefix. itemGuid is
        // this table's own prefix, and line-level references elsewhere use it.
        String itemlineinfoSync = "INSERT INTO itemlineinfo_sync(pk,ent,opt,ispercentage,itemlinetoestimate,itemlinetoinvoice,itemlinetoitem,discountvalue,quantity,total,unitcost,itemnotes,orderindex,itemlinetocreditnote,itemlinetoexpense,itemlinetype,itemphoto,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + itemGuid + "',pk) as pk,ent,opt,ispercentage, printf('%s%s','" + estimateGuid + "', itemlinetoestimate ) as itemlinetoestimate, printf('%s%s','" + invoiceGuid + "',itemlinetoinvoice) as itemlinetoinvoice, printf('%s%s','" + itemNewGuid + "',itemlinetoitem) as itemlinetoitem,discountvalue,quantity,total,unitcost,itemnotes,orderindex, printf('%s%s','" + creditNoteGuid + "',itemlinetocreditnote) as itemlinetocreditnote, printf('%s%s','" + expenseGuid + "',itemlinetoexpense) as itemlinetoexpense,itemlinetype,itemphoto,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from itemlineinfo";

        String newiteminfoSync = "INSERT INTO newiteminfo_sync(pk,ent,opt,quantity,unitcost,itemcode,itemname,itemnotes,isstockmanage,istaxable,itemtocompany,buypricecost,itemtype,itemphoto,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + itemNewGuid + "',pk) as pk,ent,opt,quantity,unitcost,itemcode,itemname,itemnotes,isstockmanage,istaxable, printf('%s%s','" + guid + "',itemtocompany) as itemtocompany,buypricecost,itemtype,itemphoto,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from newiteminfo";

        String organizationinfoSync = "INSERT INTO organizationinfo_sync(pk,ent,opt,organizationname,uniqueidentifier,user_id,isdeleted,modificationdate)  SELECT printf('%s%s','" + organizationGuid + "',pk) as pk,ent,opt,organizationname,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from organizationinfo";

        // paymenttoinvoice is emptied here. The invoice-payment link is carried only by the
        // invoicetopayment join table. paymentnumber receives the old numeric pk.
        String paymentinfoSync = "INSERT INTO paymentinfo_sync(pk,ent,opt,entrydate,ammount,notes,paymenttype,isusingcredits,paymenttocreditnote,paymenttoinvoice,paymentnumber,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + paymentGuid + "',pk) as pk,ent,opt,entrydate,ammount,notes,paymenttype,isusingcredits, printf('%s%s','" + creditNoteGuid + "',paymenttocreditnote) as paymenttocreditnote, '' ,pk,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from paymentinfo";

        // peopletocompany uses the company guid so that customers stay attached to their company.
        String peopleinfoSync = "INSERT INTO people_sync(pk,ent,opt,defaultterms,fromid,peopleid,ba_city,ba_country,ba_state,ba_street1,ba_street2,ba_zip,businessno,email,faxno,firstname,froma,homeno,internalnotes,lastname,mobileno,organixation,sa_city,sa_country,sa_state,sa_street1,sa_street2,sa_zip,status,peopletocompany,selectedcurrency,sortingstring,vatno,signature,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate ) SELECT printf('%s%s','" + peopleGuid + "',pk) as pk,ent,opt,defaultterms,fromid,peopleid,ba_city,ba_country,ba_state,ba_street1,ba_street2,ba_zip,businessno,email,faxno,firstname,froma,homeno,internalnotes,lastname,mobileno,organixation,sa_city,sa_country,sa_state,sa_street1,sa_street2,sa_zip," +
                "status, printf('%s%s','" + guid + "',peopletocompany) as peopletocompany,selectedcurrency,sortingstring,vatno,signature,extra1," +
                "extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from people";

        String projectinfoSync ="INSERT INTO projectinfo_sync(pk,ent,opt,projectname,projectocompany,projecttopeople,extra1,extra2,extra3,syncid,uniqueidentifier,user_id,isdeleted,modificationdate) select printf('%s%s','" + projectGuid + "',pk) as pk,ent,opt,projectname, printf('%s%s','" + guid + "',projectocompany) asprojectocompany,  printf('%s%s','" + peopleGuid + "',projecttopeople) as projecttopeople,extra1,extra2,extra3,syncid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "'  from  projectinfo";

        // tasktoproject uses projectGuid and tasktocompany uses guid, matching the pk prefixes of
        // projectinfo and companiesinfo.
        String taskinfoSync =  "INSERT INTO taskinfo_sync(pk,ent,opt,tasktoproject,hours,rate,isfromtimelog,notes,taskname,istaxable,tasktocompany,taskdate,tasktype,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) " +
                "SELECT printf('%s%s','" + taskGuid + "',pk) as pk,ent,opt,  printf('%s%s','" + projectGuid + "',tasktoproject)  as tasktoproject,hours,rate,isfromtimelog,note" +
                "s,taskname,istaxable,  printf('%s%s','" + guid + "',tasktocompany) as tasktocompany,taskdate,tasktype,extra1,extra2,extra3,synchid,uniqueidentifi" +
                "er," + preferences.getString("current_user_id", "0")  + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from taskinfo";

        // The column list ends with tasklinetotax, which is filled with an empty string. The value
        // list matches it with the trailing ''.
        String tasklineinfoSync = "INSERT INTO tasklineinfo_sync(pk,ent,opt,ispercentage,tasklinetoestimate,tasklinetoinvoice,tasklinetotask,discountvalue,hours,rate,total,invoiceid,timenotes,todoitemid,orderindex,tasklinetocreditnote,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate,tasklinetotax ) " +
                " SELECT printf('%s%s','" + taskLineGuid + "',pk) as pk,ent,opt,ispercentage,  printf('%s%s','" + estimateGuid + "',tasklinetoestimate)tasklinetoestimate, pr" +
                "intf('%s%s','" + invoiceGuid + "', tasklinetoinvoice ) as tasklinetoinvoice,  printf('%s%s','" + taskGuid + "', tasklinetotask ) as taskl" +
                "inetotask,discountvalue,hours,rate,total,invoiceid,timenotes,todoitemid,orderindex, printf('%s%s','" + creditNoteGuid + "', tasklinetocreditnote ) as tasklinetocreditnote,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "','' from tasklineinfo";


        String tasknameinfoSync = "INSERT INTO tasknameinfo_sync(pk,ent,opt,tasktoproject,taskname,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) " +
                "SELECT printf('%s%s','" + taskGuid +  "',pk) as pk,ent,opt, printf('%s%s','" + projectGuid + "',pk)tasktoproject,taskname,synchid,uniqueidentifie" +
                "r," + preferences.getString("current_user_id", "0") + ",0,'" + Calendar.getInstance().getTimeInMillis() + "' from tasknameinfo";

        String taxinfoSync = "INSERT INTO taxinfo_sync(pk,ent,opt,percentagedec,names,percentage,taxtocompany,extra1,extra2,extra3,synchid,uniqueidentifier,user_id,isdeleted,modificationdate) " +
                "SELECT printf('%s%s','" + taxGuid + "',pk) as pk,ent,opt,percentagedec,names,percentage, printf('%s%s','" + guid + "',taxtocompany ) as ta" +
                "xtocompany,extra1,extra2,extra3,synchid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from taxinfo";

        // timelogtotask and timelogtotaskinfo both take taskGuid, the same prefix that taskinfo
        // and tasknameinfo use for their keys.
        String timeloginfoSync = "INSERT INTO timeloginfo_sync(pk,ent,opt,timelogtotask,timelogtotaskinfo,entrydate,invoiceid,iscreatedinvoice,notes,second,iscontinue,timelogtocompany,lastcontinuedate,lastelapsedtime,syncid,uniqueidentifier,user_id,isdeleted,modificationdate) " +
                " SELECT printf('%s%s','" + timeLogGuid + "',pk) as pk,ent,opt,  printf('%s%s','" + taskGuid + "',timelogtotask) timelogtotask,  printf('%s%s','" + taskGuid + "',timelogtotaskinfo)timelogtotaskinfo,entrydate,invoiceid,iscreatedinvoice,notes,second,iscontinue,  printf('%s%s','" + guid + "',timelogtocompany) timelogtocompany," +
                "lastcontinuedate,lastelapsedtime,syncid,uniqueidentifier," + preferences.getString("current_user_id", "0") + ",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from timeloginfo";

        // Join rows have no pk of their own, so one is built from both ends. For example,
        // "ITP-<uuid>-3-7" is built from invoice 3 and payment 7. The UUID is generated once per
        // statement, so uniqueness within the table rests on each invoice-payment pair appearing
        // only once.
        String invoicetopaymentsync = "INSERT INTO invoicetopayment_sync(paymenttoinvoice,invoicetopayment,pk,user_id,isdeleted,modificationdate) SELECT printf('%s%s','"+invoiceGuid+"',inv.paymenttoinvoice ) as paymenttoinvoice,printf('%s%s','"+paymentGuid+"',inv.invoicetopayment ) as invoicetopayment,printf('%s%s%s%s','ITP-"+ UUID.randomUUID().toString() +"-',paymenttoinvoice,'-',invoicetopayment),"+preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from invoicetopayment inv";

        // Same scheme as the invoice-payment join: "TLT-<uuid>-<tax>-<taskline>". The link columns
        // take the task line and tax prefixes.
        String tasklinetotax_sync = "INSERT INTO tasklinetotax_sync(taxtotaskline,tasklinetotax,pk,user_id,isdeleted,modificationdate) SELECT printf('%s%s','"+taskLineGuid+"',taxtotaskline ) as  taxtotaskline ,printf('%s%s','"+taxGuid+"',tasklinetotax) as tasklinetotax,printf('%s%s%s%s','TLT-"+ UUID.randomUUID().toString() +"-',tasklinetotax,'-',taxtotaskline),"+preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from tasklinetotax";

        // Same scheme: "ILT-<uuid>-<tax>-<itemline>". The item line end uses itemGuid, matching
        // itemlineinfo.pk.
        String itemlinetotax_sync = "INSERT INTO itemlinetotax_sync(taxtoitemline,itemlinetotax,pk,user_id,isdeleted,modificationdate) SELECT printf('%s%s','"+itemGuid+"',taxtoitemline ) as taxtoitemline ,printf('%s%s','"+taxGuid+"',itemlinetotax) as itemlinetotax,printf('%s%s%s%s','ILT-"+ UUID.randomUUID().toString() +"-',itemlinetotax,'-',taxtoitemline),"+preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from itemlinetotax";

        String categoryinfoSync = "INSERT INTO categoryinfo_sync(pk,ent,opt,mainid,parentid,categorytocompany,categorytoexpense,name,syncid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + categoryGuid + "',pk) as pk,ent,opt,mainid,parentid,  printf('%s%s','" + guid + "', CATEGORYTOCOMPANY) as categorytocompany, printf('%s%s','" + expenseGuid + "',categorytocompany) as categorytoexpense,name,syncid,uniqueidentifier," + preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from categoryinfo";

        String expenseinfoSync = "INSERT INTO expenseinfo_sync (pk,ent,opt,isrecurring,recurringintervalinday,expensetoinvoice,expensetoitemline,expensetopeople,expensetorecurringexpense,date,recurringenddate,discount,expensecost,totalamount,category,expensenotes,expensenumber,expensestatus,paymenttype,recurringintervalinstring,selectedcurrency,status,syncid,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT  printf('%s%s','" + expenseGuid + "',pk) as pk,ent,opt,isrecurring,recurringintervalinday, printf('%s%s','" + invoiceGuid + "', expensetoinvoice) as expensetoinvoice,printf('%s%s','" + itemGuid + "', expensetoitemline) as expensetoitemline,printf('%s%s','" + peopleGuid + "', expensetopeople) as expensetopeople,expensetorecurringexpense,date,recurringenddate,discount,expensecost,totalamount,category,expensenotes,expensenumber,expensestatus,paymenttype,recurringintervalinstring,selectedcurrency,status,syncid,uniqueidentifier," + preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from expenseinfo";

        // An image can hang off a company, credit note, estimate, invoice, item line or person.
        // Each link uses that owner's prefix.
        String imageinfoSync = "INSERT INTO imageinfo_sync (pk,ent,opt,imagetocompany,imagetocreditnote,imagetoestimate,imagetoinvoice ,imagetoitemline,imagetopeople,datevalue,signinfo,type,imagedata,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + imageGuid + "',pk) as pk,ent,opt, printf('%s%s','" + guid + "',imagetocompany) as imagetocompany, printf('%s%s','" + creditNoteGuid + "',imagetocreditnote) as imagetocreditnote, printf('%s%s','" + estimateGuid + "',imagetoestimate) as imagetoestimate,printf('%s%s','" + invoiceGuid + "',imagetoinvoice) as imagetoinvoice , printf('%s%s','" + itemGuid + "',imagetoitemline) as imagetoitemline,  printf('%s%s','" + peopleGuid + "',imagetopeople) as imagetopeople,datevalue,signinfo,type,imagedata," + preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from imageinfo";

        // Pure link table with no pk or bookkeeping columns, so only the two ends are rewritten.
        String expenseimageinfoinfoSync = "INSERT INTO expenseimageinfo_sync(imagetoexpense,expensetoimageinfo) SELECT printf('%s%s','" + expenseGuid + "',imagetoexpense) as imagetoexpense, printf('%s%s','" + imageGuid + "',expensetoimageinfo) as expensetoimageinfo from expenseimageinfo";

        String creditnoteinfoinfoSync = "INSERT INTO creditnoteinfo_sync (pk,ent,opt,creditnoteid,ispaypalpayment,isrecurring,credittopeople,duedate,entrydate,ammuntdue,ammountpaid,discountdec,subtotal,total,creditheader,discount,discountvalue,extra1,extra2,extra3,folder,invoicestatus,notes,number,pono,selectedcurrency,selectedtemplate,status,synid,taxvalue,terms,uniqueidentifier,user_id,isdeleted,modificationdate) SELECT printf('%s%s','" + creditNoteGuid + "',pk) as pk,ent,opt,creditnoteid,ispaypalpayment,isrecurring," +
                " printf('%s%s','" + peopleGuid + "', credittopeople) as credittopeople,duedate,entrydate,ammuntdue,ammountpaid,discountdec,subtotal,total,creditheader,discount,discountvalue,extra1,extra2,extra3,folder,invoicestatus,notes,number,pono,selectedcurrency,selectedtemplate,status,synid,t" +
                "axvalue,terms,uniqueidentifier,"+ preferences.getString("current_user_id", "0") +",0," + "'" + Calendar.getInstance().getTimeInMillis() + "' from creditnoteinfo";

        String usedTaxInfoSync ="";

        // usedtaxinfo exists only from version 3, so its copy is built and run only then. The
        // original created_date, sync_date and isdeleted values are carried over instead of being
        // reset.
        if (version >= 3){

            usedTaxInfoSync = "INSERT INTO usedtaxinfo_sync (pk,guid,usedtaxtocompany,usedtaxtocreditnote,usedtaxtoexpense,usedtaxtoinvoice,usedtaxtoestimate ,usedtaxtotax,percentagedec,names,taxtype,type,uniqueidentifier,modificationdate,user_id,created_date,sync_date,isdeleted)" +
                    " SELECT printf('%s%s','"+usedTaxGuid+"',pk) as pk,guid, printf('%s%s','"+guid+"',usedtaxtocompany) as usedtaxtocompany, printf('%s%s','"+creditNoteGuid+"',usedtaxtocreditnote) as usedtaxtocreditnote" +
                    ", printf('%s%s','"+expenseGuid+"',usedtaxtoexpense) as usedtaxtoexpense,printf('%s%s','"+invoiceGuid+"',usedtaxtoinvoice) as usedtaxtoinvoice , printf('%s%s','"+estimateGuid+"',usedtaxtoestimate) as usedtaxtoestimate" +
                    ",  printf('%s%s','"+taxGuid+"',usedtaxtotax) as usedtaxtotax,percentagedec,names,taxtype,type,uniqueidentifier,modificationdate,"+ preferences.getString("current_user_id", "0") +",created_date,sync_da" +
                    "te,isdeleted from usedtaxinfo";
        }

        // inserting syntable data
        database.execSQL(companyInfoSync);
        // Every copy runs before any table is dropped, because each INSERT ... SELECT reads from
        // the original table. Moving a replace call above these would drop a source table that is
        // still needed.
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

        // Must match the condition that built usedTaxInfoSync. Otherwise an empty statement would
        // be executed.
        if (version >= 3){
            database.execSQL(usedTaxInfoSync);
        }

        // replace each table with its sync copy
        replaceWithSyncTable(database,"companiesinfo","companiesinfo_sync");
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

        // Kept under the same version check as the copy. At lower versions no usedtaxinfo_sync is
        // filled.
        if (version >= 3){
            replaceWithSyncTable(database,"usedtaxinfo","usedtaxinfo_sync");
        }

    }

    /**
     * Drops the standard table and renames the sync copy into its place. The sync table must
     * already exist and must have modificationdate, created_date, sync_date and PK columns.
     * Because the drop happens first, a failing rename leaves neither table under the standard
     * name unless the caller's transaction rolls back.
     */
    public static void replaceWithSyncTable(SQLiteDatabase database,String statndardTable,String syncTable){

        database.execSQL("DROP TABLE " + statndardTable);
        database.execSQL("ALTER TABLE " + syncTable + " RENAME TO  " + statndardTable);
        // Resets every row's bookkeeping: modificationdate becomes the current epoch time in
        // seconds as text, and created_date and sync_date become 0. This replaces the millisecond
        // timestamps written during the copy.
        database.execSQL("Update " + statndardTable + " set modificationdate =(SELECT strftime('%s', 'now')) , created_date =0, sync_date='0'");
        // The trigger fires only for new rows inserted with a NULL modificationdate. It stamps
        // modificationdate and created_date with the current epoch seconds and sets sync_date to
        // '0'. Rows inserted with an explicit modificationdate are left as given. The trigger is
        // named "Insert_<table>", one per table.
        database.execSQL("CREATE TRIGGER Insert_" + statndardTable + " AFTER INSERT ON " + statndardTable + " FOR EACH ROW WHEN NEW.modificationdate IS NULL BEGIN UPDATE " + statndardTable + " SET modificationdate =(SELECT strftime('%s','now')),created_date =(SELECT strftime('%s','now')),sync_date= '0'" + " WHERE PK = NEW.PK; END;");

    }

    /**
     * Rebuilds edittitlesinfo. Default titles are reloaded from the language strings. Then, for
     * every company, each existing title whose name differs from its username is re-inserted with
     * the current user and that company's pk. With 2 companies and 3 customized titles, this adds
     * 6 rows on top of the defaults.
     */
    private void rebuildGartaLin(SQLiteDatabase database) {
        // Both cursors are requested before the DELETE below because the edited titles are read
        // back from this result after the table is emptied.
        Cursor companiesCursor = getCompaniesCursor("");
        Cursor gartaLinCursor = getGartaLinCursor(false);
        database.execSQL("DELETE from edittitlesinfo");
        loadLanguageStrings();
        try {
            if (companiesCursor != null) {
                if (companiesCursor.moveToFirst()) {
                    do {
                        if (gartaLinCursor != null) {
                            if (gartaLinCursor.moveToFirst()) {
                                do {
                                    // Titles whose name equals the username are skipped. Those
                                    // rows were never customized, and loadLanguageStrings has
                                    // already recreated them as defaults.
                                    if (!gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("name")).equals(gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("username")))) {
                                        insertEditTitle(gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("key")), gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("name")), gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("username")), preferences.getString("current_user_id", ""),gartaLinCursor.getString(gartaLinCursor.getColumnIndexOrThrow("extra1")),"","",false,AppConstants.DEFAULT_TITLE_TYPE,companiesCursor.getString(companiesCursor.getColumnIndexOrThrow("pk")),0L,0L);
                                    }
                                } while (gartaLinCursor.moveToNext());
                            }
                        }
                    } while (companiesCursor.moveToNext());
                }
            }
            // Closed only on the normal path. If an exception is thrown inside the loops, it is
            // swallowed below and both cursors stay open.
            if (gartaLinCursor != null) {
                gartaLinCursor.close();
            }

            if (companiesCursor != null) {
                companiesCursor.close();
            }

        } catch (Exception ignored) {

        }
    }


}
