package com.evdedor.db;

import app.invoice.dao.ActivityDao;
import app.invoice.dao.CategoryDao;
import app.invoice.dao.CompaniesDao;
import app.invoice.dao.InvoiceDao;
import g3.e_2;
import j3.g_2;
import j3.h_2;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room database implementation: builds the schema for version 1022, drops it, and checks on open
 * that every table matches the expected layout before any DAO is used.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a DAO created lazily on one thread is seen fully built by others; the accessors
   * that fill these fields are not in this file.
   */
  private volatile CompaniesDao companiesInfoDao;

  private volatile InvoiceDao invoiceDao;

  private volatile CategoryDao categoryDao;

  private volatile ActivityDao activityDao;

  // Builds the helper that creates, drops, opens and validates the schema (version 1022).
  @Override
  protected h_2 createOpenHelper(final androidx.room.h_2 config) {
    // The version number passed here is the one stored in the database; changing any table or
    // index below without raising it makes the schema check fail on existing installs.
    final androidx.room.y_2 _openCallback = new androidx.room.y_2(config, new androidx.room.y_2.b_2(1022) {
      @Override
      public void createAllTables(final g_2 _db) {
        // Every statement uses IF NOT EXISTS, so running this again on a partly built database
        // adds only what is missing and leaves existing tables untouched.
        _db.k("CREATE TABLE IF NOT EXISTS `activity` (`pk` TEXT NOT NULL, `activitytocompany` TEXT, `action_pk` TEXT, `module_id` INTEGER, `operation` INTEGER, `name` TEXT, `activitytopeople` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `user_id` INTEGER, `created_user_id` INTEGER, `modification_date` INTEGER, `created_date` INTEGER, `isdeleted` INTEGER, `info` TEXT, PRIMARY KEY(`pk`))");
        // This index's column order (company, people, action, module) must match the order given
        // to the schema check, or validation reports a mismatch.
        _db.k("CREATE INDEX IF NOT EXISTS `activity_index` ON `activity` (`activitytocompany`, `activitytopeople`, `action_pk`, `module_id`)");
        _db.k("CREATE TABLE IF NOT EXISTS `categoryinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `mainid` INTEGER, `parentid` INTEGER, `categorytocompany` TEXT, `categorytoexpense` TEXT, `categorytonewitem` TEXT, `name` TEXT, `syncid` TEXT, `uniqueidentifier` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_categoryinfo_categorytocompany_isdeleted` ON `categoryinfo` (`categorytocompany`, `isdeleted`)");
        _db.k("CREATE TABLE IF NOT EXISTS `companiesinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `dicountonline` INTEGER, `finacialyear` INTEGER, `defaulthourrate` REAL, `address` TEXT, `city` TEXT, `country` TEXT, `currencylocal` TEXT, `currentselectedtemplate` TEXT, `email` TEXT, `estimatenotes` TEXT, `invoicesnotes` TEXT, `names` TEXT, `paypalemail` TEXT, `phno` TEXT, `ponotes` TEXT, `state` TEXT, `street1` TEXT, `street2` TEXT, `zip` TEXT, `isselected` INTEGER, `creditnotes` TEXT, `custsign` TEXT, `dateformate` TEXT, `emailbcc` TEXT, `emailcc` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `vatno` TEXT, `companytocategory` TEXT, `companytoimageinfo` TEXT, `companytoitem` TEXT, `comapnytopeople` TEXT, `companytoproject` TEXT, `companytorecurringexpense` TEXT, `companytorecurringinvoice` TEXT, `comapnytotask` TEXT, `companytotax` TEXT, `companytotimelog` TEXT, `type` TEXT, `comapnytousedtax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `selected_language` TEXT, `companylogo` BLOB, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_companiesinfo_names_isdeleted` ON `companiesinfo` (`names`, `isdeleted`)");
        _db.k("CREATE TABLE IF NOT EXISTS `creditnoteinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `creditnoteid` INTEGER, `ispaypalpayment` INTEGER, `isrecurring` INTEGER, `credittopeople` TEXT, `duedate` INTEGER, `entrydate` INTEGER, `ammuntdue` REAL, `ammountpaid` REAL, `discountdec` REAL, `subtotal` REAL, `total` REAL, `creditheader` TEXT, `discount` TEXT, `discountvalue` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `folder` TEXT, `invoicestatus` TEXT, `notes` TEXT, `number` TEXT, `pono` TEXT, `selectedcurrency` TEXT, `selectedtemplate` TEXT, `status` TEXT, `synid` TEXT, `taxvalue` TEXT, `terms` TEXT, `uniqueidentifier` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `credittousedtax` TEXT, `type` INTEGER, `totaltaxamount` REAL, `totaldiscountamount` REAL, `totalinlinediscountamount` REAL, `version` INTEGER, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_creditnoteinfo_credittopeople_invoicestatus_isdeleted` ON `creditnoteinfo` (`credittopeople`, `invoicestatus`, `isdeleted`)");
        _db.k("CREATE TABLE IF NOT EXISTS `customfields` (`pk` TEXT NOT NULL, `company_id` TEXT, `module_id` INTEGER, `name` TEXT, `active` INTEGER, `type` INTEGER, `required` INTEGER, `usequantity` INTEGER, `lineitem` INTEGER, `default_value` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `user_id` INTEGER, `created_user_id` INTEGER, `modificationdate` INTEGER, `created_date` INTEGER, `is_delete` INTEGER, PRIMARY KEY(`pk`))");
        _db.k("CREATE TABLE IF NOT EXISTS `customfieldsdata` (`pk` TEXT NOT NULL, `customfields_id` TEXT, `value_text` TEXT, `value_double` REAL NOT NULL, `record_id` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `user_id` INTEGER, `modificationdate` TEXT, `created_date` INTEGER, `is_delete` INTEGER, PRIMARY KEY(`pk`))");
        _db.k("CREATE TABLE IF NOT EXISTS `discountinfo` (`pk` TEXT NOT NULL, `name` TEXT, `value` TEXT, `type` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `modificationdate` TEXT, `sync_date` TEXT, `discounttocompany` TEXT, `user_id` INTEGER, `created_date` INTEGER, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        // Here `key` is NOT NULL but is not the primary key; the row id is an autoincrement
        // integer `pk`, unlike most tables, which key on a TEXT `pk`.
        _db.k("CREATE TABLE IF NOT EXISTS `edittitlesinfo` (`key` TEXT NOT NULL, `name` TEXT, `username` TEXT, `user_id` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `modificationdate` TEXT, `sync_date` TEXT, `isdeleted` INTEGER, `titletocompany` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.k("CREATE TABLE IF NOT EXISTS `estimateinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `estimateid` INTEGER, `type` INTEGER, `estimatetopeople` TEXT, `entrydate` INTEGER, `ammount` REAL, `ammountpaid` REAL, `discountdec` REAL, `subtotal` REAL, `total` REAL, `discount` TEXT, `discountvalue` TEXT, `estimatestatus` TEXT, `folder` TEXT, `notes` TEXT, `number` TEXT, `pono` TEXT, `state` TEXT, `taxvalue` TEXT, `terms` TEXT, `shippingcost` REAL, `estimateheader` TEXT, `selectedtemplate` TEXT, `shippingmethod` TEXT, `selectedcurrency` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `estimatetoimageinfo` TEXT, `estimatetoitemline` TEXT, `estimatetotaskline` TEXT, `estimatetousedtax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `totaltaxamount` REAL, `totaldiscountamount` REAL, `totalinlinediscountamount` REAL, `version` INTEGER, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_estimateinfo_estimatetopeople_estimatestatus_state_isdeleted` ON `estimateinfo` (`estimatetopeople`, `estimatestatus`, `state`, `isdeleted`)");
        // This table has a composite primary key over both columns, so the same pair can be stored
        // only once; the schema check gives them key positions 1 and 2.
        _db.k("CREATE TABLE IF NOT EXISTS `expenseimageinfo` (`imagetoexpense` TEXT NOT NULL, `expensetoimageinfo` TEXT NOT NULL, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, PRIMARY KEY(`imagetoexpense`, `expensetoimageinfo`))");
        // The last four columns are NOT NULL here while the same columns in other tables are
        // nullable; inserts must always supply them.
        _db.k("CREATE TABLE IF NOT EXISTS `expenseinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `isrecurring` INTEGER, `recurringintervalinday` INTEGER, `expensetoinvoice` TEXT, `expensetoitemline` TEXT, `expensetopeople` TEXT, `expensetorecurringexpense` TEXT, `date` INTEGER, `recurringenddate` INTEGER, `discount` REAL, `expensecost` REAL, `totalamount` REAL, `category` TEXT, `expensenotes` TEXT, `expensenumber` TEXT, `expensestatus` TEXT, `paymenttype` TEXT, `recurringintervalinstring` TEXT, `selectedcurrency` TEXT, `status` TEXT, `syncid` TEXT, `uniqueidentifier` TEXT, `expensetoimageinfo` TEXT, `expensetousedtax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `project_id` TEXT, `totaltaxamount` REAL NOT NULL, `totaldiscountamount` REAL NOT NULL, `totalinlinediscountamount` REAL NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_expenseinfo_expensetopeople_expensestatus_isdeleted_date` ON `expenseinfo` (`expensetopeople`, `expensestatus`, `isdeleted`, `date`)");
        _db.k("CREATE TABLE IF NOT EXISTS `imageinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `imagetocompany` TEXT, `imagetocreditnote` TEXT, `imagetoitem` TEXT, `imagetoestimate` TEXT, `imagetoinvoice` TEXT, `imagetoitemline` TEXT, `imagetopeople` TEXT, `datevalue` INTEGER, `signinfo` TEXT, `type` TEXT, `itemlinetoimageinfo` TEXT, `itemlinetotax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `imagetoexpense` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `imagedata` BLOB, PRIMARY KEY(`pk`))");
        _db.k("CREATE TABLE IF NOT EXISTS `invoiceinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `invoiceid` INTEGER, `ispaypalpayment` INTEGER, `invoicetopeople` TEXT, `duedate` INTEGER, `entrydate` INTEGER, `ammuntdue` REAL, `ammountpaid` REAL, `discountdec` REAL, `subtotal` REAL, `total` REAL, `discount` TEXT, `discountvalue` TEXT, `folder` TEXT, `invoicestatus` TEXT, `notes` TEXT, `number` TEXT, `phno` TEXT, `state` TEXT, `taxvalue` TEXT, `terms` TEXT, `isrecurring` INTEGER, `recurringintervalinday` INTEGER, `invoicetoexpense` TEXT, `recurringdate` INTEGER, `shippingcost` REAL, `invoiceheader` TEXT, `recurringintervalinstring` TEXT, `selectedcurrency` TEXT, `selectedtemplate` TEXT, `shippingmethod` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `invoicetoimageinfo` TEXT, `invoicetorecurringexpense` TEXT, `invoicetoitemline` TEXT, `invoicetopayment` TEXT, `invoicetotaskline` TEXT, `invoicetousedtax` TEXT, `recurringenddate` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `type` INTEGER, `paymenttypes` TEXT, `extra4` TEXT, `extra5` TEXT, `extra6` TEXT, `dc_id` TEXT, `totaltaxamount` REAL, `totaldiscountamount` REAL, `totalinlinediscountamount` REAL, `version` INTEGER, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_invoiceinfo_invoicetopeople_state_invoicestatus_isdeleted` ON `invoiceinfo` (`invoicetopeople`, `state`, `invoicestatus`, `isdeleted`)");
        _db.k("CREATE TABLE IF NOT EXISTS `itemlineinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `ispercentage` INTEGER, `itemlinetoestimate` TEXT, `itemlinetoinvoice` TEXT, `itemlinetoitem` TEXT, `discountvalue` REAL, `quantity` REAL, `total` REAL, `unitcost` REAL, `itemnotes` TEXT, `orderindex` INTEGER, `itemlinetocreditnote` TEXT, `itemlinetoexpense` TEXT, `itemlinetype` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `itemlinetoimageinfo` TEXT, `itemlinetodiscount` TEXT, `itemlinetoitemline` TEXT, `itemlinetotax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `itemname` TEXT, `dc_return_value` REAL, `dc_itemline` TEXT, `totaltax` TEXT, `inlinediscountamount` REAL, `itemphoto` BLOB, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_itemlineinfo_itemlinetoitem_isdeleted` ON `itemlineinfo` (`itemlinetoitem`, `isdeleted`)");
        _db.k("CREATE TABLE IF NOT EXISTS `newiteminfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `quantity` REAL, `unitcost` REAL, `itemcode` TEXT, `itemname` TEXT, `itemnotes` TEXT, `isstockmanage` INTEGER, `istaxable` INTEGER, `itemtocompany` TEXT, `buypricecost` REAL, `itemtype` TEXT, `posItemOrder` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `itemtocategory` TEXT, `itemtoitemline` TEXT, `itemtodiscount` TEXT, `itemtotax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `category` TEXT, `hsn_code` TEXT, `itemphoto` BLOB, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_newiteminfo_itemtocompany_isdeleted` ON `newiteminfo` (`itemtocompany`, `isdeleted`)");
        _db.k("CREATE TABLE IF NOT EXISTS `paymentinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `entrydate` INTEGER, `ammount` REAL, `notes` TEXT, `paymenttype` TEXT, `isusingcredits` INTEGER, `paymenttocreditnote` TEXT, `paymentnumber` TEXT, `uniqueidentifier` TEXT, `paymenttoinvoice` TEXT, `syncid` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` INTEGER, `isdeleted` INTEGER, `transaction_id` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `type` TEXT, `paymenttoestimate` TEXT, `people_id` TEXT, `imageinfo_id` TEXT, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_paymentinfo_paymenttoinvoice_isdeleted` ON `paymentinfo` (`paymenttoinvoice`, `isdeleted`)");
        _db.k("CREATE TABLE IF NOT EXISTS `paymentmethods` (`pk` TEXT NOT NULL, `name` TEXT, `notes` TEXT, `company_id` TEXT, `image_name` TEXT, `show_hide` INTEGER, `payment_type` INTEGER, `is_online` INTEGER, `sort_order` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `user_id` INTEGER, `created_user_id` INTEGER, `modificationdate` INTEGER, `created_date` INTEGER, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        _db.k("CREATE TABLE IF NOT EXISTS `people` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `defaultterms` INTEGER, `fromid` INTEGER, `peopleid` TEXT, `ba_city` TEXT, `ba_country` TEXT, `ba_state` TEXT, `ba_street1` TEXT, `ba_street2` TEXT, `ba_zip` TEXT, `businessno` TEXT, `email` TEXT, `faxno` TEXT, `firstname` TEXT, `froma` TEXT, `homeno` TEXT, `internalnotes` TEXT, `lastname` TEXT, `mobileno` TEXT, `organixation` TEXT, `sa_city` TEXT, `sa_country` TEXT, `sa_state` TEXT, `sa_street1` TEXT, `sa_street2` TEXT, `sa_zip` TEXT, `status` TEXT, `peopletocompany` TEXT, `selectedcurrency` TEXT, `sortingstring` TEXT, `vatno` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `guid` INTEGER, `peopletocreditnote` TEXT, `peopletoestimate` TEXT, `peopletoexpense` TEXT, `peopletoimageinfo` TEXT, `peopletoinvoice` TEXT, `peopletoproject` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `opening_balance` REAL, `opening_balance_date` INTEGER, `signature` BLOB, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_people_peopletocompany_status_firstname_lastname_organixation_isdeleted` ON `people` (`peopletocompany`, `status`, `firstname`, `lastname`, `organixation`, `isdeleted`)");
        _db.k("CREATE TABLE IF NOT EXISTS `projectinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `projectname` TEXT, `projectocompany` TEXT, `projecttopeople` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `syncid` TEXT, `uniqueidentifier` TEXT, `projecttotask` TEXT, `projecttotaskinfo` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        // Settings rows are keyed by an autoincrement integer, so `settingkey` alone does not stop
        // duplicate keys.
        _db.k("CREATE TABLE IF NOT EXISTS `settings` (`settingkey` TEXT NOT NULL, `uservalue` INTEGER, `settingsfor` INTEGER, `type` INTEGER, `settingstocompany` TEXT, `user_id` TEXT, `modificationdate` TEXT, `sync_date` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `isdeleted` INTEGER, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // `module_id` is indexed but not unique, so more than one history row per module can
        // exist.
        _db.k("CREATE TABLE IF NOT EXISTS `synchistory` (`module_id` INTEGER NOT NULL, `lastsyncdate` INTEGER, `lastuploaddate` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.k("CREATE INDEX IF NOT EXISTS `index_synchistory_module_id` ON `synchistory` (`module_id`)");
        _db.k("CREATE TABLE IF NOT EXISTS `taskinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `tasktoproject` TEXT, `hours` TEXT, `rate` TEXT, `isfromtimelog` TEXT, `notes` TEXT, `taskname` TEXT, `istaxable` INTEGER, `tasktocompany` TEXT, `taskdate` INTEGER, `tasktype` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `tasktodiscount` TEXT, `tasktotaskline` TEXT, `tasktotax` TEXT, `tasktotimelog` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `buyprice` REAL, `category_id` TEXT, `currency` TEXT, `itemcode` TEXT, `sac_code` TEXT, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_taskinfo_tasktocompany_isdeleted` ON `taskinfo` (`tasktocompany`, `isdeleted`)");
        _db.k("CREATE TABLE IF NOT EXISTS `tasklineinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `ispercentage` INTEGER, `tasklinetoestimate` TEXT, `tasklinetoinvoice` TEXT, `tasklinetotask` TEXT, `discountvalue` REAL, `hours` REAL, `rate` REAL, `total` REAL, `invoiceid` TEXT, `timenotes` TEXT, `todoitemid` TEXT, `orderindex` INTEGER, `tasklinetocreditnote` TEXT, `tasklinetotaskline` TEXT, `tasklinetodiscount` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `tasklinetotax` TEXT, `tasklinetoproject` TEXT, `taskname` TEXT, `dc_taskline` TEXT, `totaltax` TEXT, `inlinediscountamount` REAL, PRIMARY KEY(`pk`))");
        _db.k("CREATE INDEX IF NOT EXISTS `index_tasklineinfo_tasklinetotask_isdeleted` ON `tasklineinfo` (`tasklinetotask`, `isdeleted`)");
        _db.k("CREATE TABLE IF NOT EXISTS `tasknameinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `tasktoproject` TEXT, `taskname` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `guid` TEXT, `tasktotimelog` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        _db.k("CREATE TABLE IF NOT EXISTS `taxinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `percentagedec` REAL, `names` TEXT, `percentage` TEXT, `taxtocompany` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `taxtoitemline` TEXT, `taxtoitem` TEXT, `taxtotaskinfo` TEXT, `taxtotaskline` TEXT, `taxtousedtax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        _db.k("CREATE TABLE IF NOT EXISTS `timeloginfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `timelogtotask` TEXT, `timelogtotaskinfo` TEXT, `entrydate` INTEGER, `invoiceid` TEXT, `iscreatedinvoice` TEXT, `notes` TEXT, `second` TEXT, `iscontinue` TEXT, `timelogtocompany` TEXT, `lastcontinuedate` TEXT, `lastelapsedtime` TEXT, `syncid` TEXT, `uniqueidentifier` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `timelogtoproject` TEXT, PRIMARY KEY(`pk`))");
        _db.k("CREATE TABLE IF NOT EXISTS `useddiscountinfo` (`pk` TEXT NOT NULL, `name` TEXT, `value` TEXT, `type` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `modificationdate` TEXT, `sync_date` TEXT, `useddiscounttocompany` TEXT, `useddiscounttodiscount` TEXT, `user_id` TEXT, `categoryid` TEXT, `created_date` INTEGER, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        _db.k("CREATE TABLE IF NOT EXISTS `usedtaxinfo` (`pk` TEXT NOT NULL, `guid` TEXT, `usedtaxtocompany` TEXT, `usedtaxtocreditnote` TEXT, `usedtaxtoexpense` TEXT, `usedtaxtoinvoice` TEXT, `usedtaxtoestimate` TEXT, `usedtaxtotax` TEXT, `percentagedec` REAL, `names` TEXT, `taxtype` TEXT, `type` TEXT, `uniqueidentifier` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `totaltaxamount` REAL NOT NULL, `totalontaxamount` REAL NOT NULL, PRIMARY KEY(`pk`))");
        _db.k("CREATE TABLE IF NOT EXISTS `userpermission` (`module_id` INTEGER NOT NULL, `module_permission` INTEGER, `shared_permission` INTEGER, `company_id` TEXT, `user_id` INTEGER, `owner_id` INTEGER, `owner_plan` INTEGER, `owner_email` TEXT, `latest_number` TEXT, `latest_number_date` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.k("CREATE INDEX IF NOT EXISTS `index_userpermission_module_id_company_id_user_id` ON `userpermission` (`module_id`, `company_id`, `user_id`)");
        // Room's bookkeeping table holds one row with id 42 that records the schema identity hash.
        _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash passed to the open helper below; if they differ,
        // Room treats the stored schema as unknown.
        _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '083e52155edfe29f32cb2b84d28b5781')");
      }

      @Override
      public void dropAllTables(final g_2 _db) {
        _db.k("DROP TABLE IF EXISTS `activity`");
        _db.k("DROP TABLE IF EXISTS `categoryinfo`");
        _db.k("DROP TABLE IF EXISTS `companiesinfo`");
        _db.k("DROP TABLE IF EXISTS `creditnoteinfo`");
        _db.k("DROP TABLE IF EXISTS `customfields`");
        _db.k("DROP TABLE IF EXISTS `customfieldsdata`");
        _db.k("DROP TABLE IF EXISTS `discountinfo`");
        _db.k("DROP TABLE IF EXISTS `edittitlesinfo`");
        _db.k("DROP TABLE IF EXISTS `estimateinfo`");
        _db.k("DROP TABLE IF EXISTS `expenseimageinfo`");
        _db.k("DROP TABLE IF EXISTS `expenseinfo`");
        _db.k("DROP TABLE IF EXISTS `imageinfo`");
        _db.k("DROP TABLE IF EXISTS `invoiceinfo`");
        _db.k("DROP TABLE IF EXISTS `itemlineinfo`");
        _db.k("DROP TABLE IF EXISTS `newiteminfo`");
        _db.k("DROP TABLE IF EXISTS `paymentinfo`");
        _db.k("DROP TABLE IF EXISTS `paymentmethods`");
        _db.k("DROP TABLE IF EXISTS `people`");
        _db.k("DROP TABLE IF EXISTS `projectinfo`");
        _db.k("DROP TABLE IF EXISTS `settings`");
        _db.k("DROP TABLE IF EXISTS `synchistory`");
        _db.k("DROP TABLE IF EXISTS `taskinfo`");
        _db.k("DROP TABLE IF EXISTS `tasklineinfo`");
        _db.k("DROP TABLE IF EXISTS `tasknameinfo`");
        _db.k("DROP TABLE IF EXISTS `taxinfo`");
        _db.k("DROP TABLE IF EXISTS `timeloginfo`");
        _db.k("DROP TABLE IF EXISTS `useddiscountinfo`");
        _db.k("DROP TABLE IF EXISTS `usedtaxinfo`");
        _db.k("DROP TABLE IF EXISTS `userpermission`");
        // Copying the list to a local keeps one consistent reference for the loop even if the
        // field is replaced meanwhile; a null list means no callbacks were registered.
        final List<? extends androidx.room.w_2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.w_2.b_2 _callback : _callbacks) {
            _callback.b(_db);
          }
        }
      }

      @Override
      public void onCreate(final g_2 _db) {
        final List<? extends androidx.room.w_2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.w_2.b_2 _callback : _callbacks) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public void onOpen(final g_2 _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends androidx.room.w_2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.w_2.b_2 _callback : _callbacks) {
            _callback.c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final g_2 _db) {
        g3.b_2.b(_db);
      }

      @Override
      public void onPostMigrate(final g_2 _db) {
      }

      @Override
      public androidx.room.y_2.c_2 onValidateSchema(final g_2 _db) {
        // Each column entry gives name, type, whether it is NOT NULL, its primary key position (0
        // means not part of the key), default value and creation origin.
        final HashMap<String, e_2.a_2> _columnsActivity = new HashMap<String, e_2.a_2>(16);
        // `pk` is NOT NULL and sits at key position 1, matching PRIMARY KEY(`pk`) in the create
        // statement.
        _columnsActivity.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsActivity.put("activitytocompany", new e_2.a_2("activitytocompany", "TEXT", false, 0, null, 1));
        _columnsActivity.put("action_pk", new e_2.a_2("action_pk", "TEXT", false, 0, null, 1));
        _columnsActivity.put("module_id", new e_2.a_2("module_id", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("operation", new e_2.a_2("operation", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsActivity.put("activitytopeople", new e_2.a_2("activitytopeople", "TEXT", false, 0, null, 1));
        _columnsActivity.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsActivity.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsActivity.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsActivity.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("created_user_id", new e_2.a_2("created_user_id", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("modification_date", new e_2.a_2("modification_date", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("info", new e_2.a_2("info", "TEXT", false, 0, null, 1));
        // No table declares foreign keys, so every foreign key set is empty and references between
        // tables are not enforced by the database.
        final HashSet<e_2.c_2> _foreignKeysActivity = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesActivity = new HashSet<e_2.e_3>(1);
        // Index columns and sort orders are given as parallel lists; both must be as long as the
        // number of indexed columns.
        _indicesActivity.add(new e_2.e_3("activity_index", false, Arrays.asList("activitytocompany", "activitytopeople", "action_pk", "module_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final e_2 _infoActivity = new e_2("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
        // Reads the live table definition from the open database for comparison.
        final e_2 _existingActivity = e_2.a(_db, "activity");
        // A missing table also fails this check, since the info read from the database then has no
        // columns.
        if (!_infoActivity.equals(_existingActivity)) {
          // A failed result holds the table name, its model class, and the expected and found
          // layouts, so a mismatch can be traced to one table.
          return new androidx.room.y_2.c_2(false, "activity(com.evdedor.db.model.TableActivity).\n"
                  + " Expected:\n" + _infoActivity + "\n"
                  + " Found:\n" + _existingActivity);
        }
        final HashMap<String, e_2.a_2> _columnsCategoryInfo = new HashMap<String, e_2.a_2>(16);
        _columnsCategoryInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsCategoryInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("mainid", new e_2.a_2("mainid", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("parentid", new e_2.a_2("parentid", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("categorytocompany", new e_2.a_2("categorytocompany", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("categorytoexpense", new e_2.a_2("categorytoexpense", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("categorytonewitem", new e_2.a_2("categorytonewitem", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("syncid", new e_2.a_2("syncid", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysCategoryInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCategoryInfo = new HashSet<e_2.e_3>(1);
        _indicesCategoryInfo.add(new e_2.e_3("index_categoryinfo_categorytocompany_isdeleted", false, Arrays.asList("categorytocompany", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoCategoryInfo = new e_2("categoryinfo", _columnsCategoryInfo, _foreignKeysCategoryInfo, _indicesCategoryInfo);
        final e_2 _existingCategoryInfo = e_2.a(_db, "categoryinfo");
        if (!_infoCategoryInfo.equals(_existingCategoryInfo)) {
          return new androidx.room.y_2.c_2(false, "categoryinfo(com.evdedor.db.model.TableCategoryInfo).\n"
                  + " Expected:\n" + _infoCategoryInfo + "\n"
                  + " Found:\n" + _existingCategoryInfo);
        }
        // Initial map capacity equals the column count, here 53; it only sizes the map and does
        // not limit what may be added.
        final HashMap<String, e_2.a_2> _columnsCompaniesInfo = new HashMap<String, e_2.a_2>(53);
        _columnsCompaniesInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsCompaniesInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("dicountonline", new e_2.a_2("dicountonline", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("finacialyear", new e_2.a_2("finacialyear", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("defaulthourrate", new e_2.a_2("defaulthourrate", "REAL", false, 0, null, 1));
        _columnsCompaniesInfo.put("address", new e_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("city", new e_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("country", new e_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("currencylocal", new e_2.a_2("currencylocal", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("currentselectedtemplate", new e_2.a_2("currentselectedtemplate", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("email", new e_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("estimatenotes", new e_2.a_2("estimatenotes", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("invoicesnotes", new e_2.a_2("invoicesnotes", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("names", new e_2.a_2("names", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("paypalemail", new e_2.a_2("paypalemail", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("phno", new e_2.a_2("phno", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("ponotes", new e_2.a_2("ponotes", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("state", new e_2.a_2("state", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("street1", new e_2.a_2("street1", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("street2", new e_2.a_2("street2", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("zip", new e_2.a_2("zip", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("isselected", new e_2.a_2("isselected", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("creditnotes", new e_2.a_2("creditnotes", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("custsign", new e_2.a_2("custsign", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("dateformate", new e_2.a_2("dateformate", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("emailbcc", new e_2.a_2("emailbcc", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("emailcc", new e_2.a_2("emailcc", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("synchid", new e_2.a_2("synchid", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("vatno", new e_2.a_2("vatno", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytocategory", new e_2.a_2("companytocategory", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytoimageinfo", new e_2.a_2("companytoimageinfo", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytoitem", new e_2.a_2("companytoitem", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("comapnytopeople", new e_2.a_2("comapnytopeople", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytoproject", new e_2.a_2("companytoproject", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytorecurringexpense", new e_2.a_2("companytorecurringexpense", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytorecurringinvoice", new e_2.a_2("companytorecurringinvoice", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("comapnytotask", new e_2.a_2("comapnytotask", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytotax", new e_2.a_2("companytotax", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytotimelog", new e_2.a_2("companytotimelog", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("type", new e_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("comapnytousedtax", new e_2.a_2("comapnytousedtax", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("selected_language", new e_2.a_2("selected_language", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companylogo", new e_2.a_2("companylogo", "BLOB", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysCompaniesInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCompaniesInfo = new HashSet<e_2.e_3>(1);
        _indicesCompaniesInfo.add(new e_2.e_3("index_companiesinfo_names_isdeleted", false, Arrays.asList("names", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoCompaniesInfo = new e_2("companiesinfo", _columnsCompaniesInfo, _foreignKeysCompaniesInfo, _indicesCompaniesInfo);
        final e_2 _existingCompaniesInfo = e_2.a(_db, "companiesinfo");
        if (!_infoCompaniesInfo.equals(_existingCompaniesInfo)) {
          return new androidx.room.y_2.c_2(false, "companiesinfo(com.evdedor.db.model.TableCompaniesInfo).\n"
                  + " Expected:\n" + _infoCompaniesInfo + "\n"
                  + " Found:\n" + _existingCompaniesInfo);
        }
        final HashMap<String, e_2.a_2> _columnsCreditNoteInfo = new HashMap<String, e_2.a_2>(43);
        _columnsCreditNoteInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsCreditNoteInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("creditnoteid", new e_2.a_2("creditnoteid", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("ispaypalpayment", new e_2.a_2("ispaypalpayment", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("isrecurring", new e_2.a_2("isrecurring", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("credittopeople", new e_2.a_2("credittopeople", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("duedate", new e_2.a_2("duedate", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("entrydate", new e_2.a_2("entrydate", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("ammuntdue", new e_2.a_2("ammuntdue", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("ammountpaid", new e_2.a_2("ammountpaid", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("discountdec", new e_2.a_2("discountdec", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("subtotal", new e_2.a_2("subtotal", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("total", new e_2.a_2("total", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("creditheader", new e_2.a_2("creditheader", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("discount", new e_2.a_2("discount", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("discountvalue", new e_2.a_2("discountvalue", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("folder", new e_2.a_2("folder", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("invoicestatus", new e_2.a_2("invoicestatus", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("notes", new e_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("number", new e_2.a_2("number", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("pono", new e_2.a_2("pono", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("selectedcurrency", new e_2.a_2("selectedcurrency", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("selectedtemplate", new e_2.a_2("selectedtemplate", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("status", new e_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("synid", new e_2.a_2("synid", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("taxvalue", new e_2.a_2("taxvalue", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("terms", new e_2.a_2("terms", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("credittousedtax", new e_2.a_2("credittousedtax", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("type", new e_2.a_2("type", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("totaltaxamount", new e_2.a_2("totaltaxamount", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("totaldiscountamount", new e_2.a_2("totaldiscountamount", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("totalinlinediscountamount", new e_2.a_2("totalinlinediscountamount", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("version", new e_2.a_2("version", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysCreditNoteInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCreditNoteInfo = new HashSet<e_2.e_3>(1);
        _indicesCreditNoteInfo.add(new e_2.e_3("index_creditnoteinfo_credittopeople_invoicestatus_isdeleted", false, Arrays.asList("credittopeople", "invoicestatus", "isdeleted"), Arrays.asList("ASC", "ASC", "ASC")));
        final e_2 _infoCreditNoteInfo = new e_2("creditnoteinfo", _columnsCreditNoteInfo, _foreignKeysCreditNoteInfo, _indicesCreditNoteInfo);
        final e_2 _existingCreditNoteInfo = e_2.a(_db, "creditnoteinfo");
        if (!_infoCreditNoteInfo.equals(_existingCreditNoteInfo)) {
          return new androidx.room.y_2.c_2(false, "creditnoteinfo(com.evdedor.db.model.TableCreditNoteInfo).\n"
                  + " Expected:\n" + _infoCreditNoteInfo + "\n"
                  + " Found:\n" + _existingCreditNoteInfo);
        }
        final HashMap<String, e_2.a_2> _columnsCustomFields = new HashMap<String, e_2.a_2>(18);
        _columnsCustomFields.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsCustomFields.put("company_id", new e_2.a_2("company_id", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("module_id", new e_2.a_2("module_id", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("active", new e_2.a_2("active", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("type", new e_2.a_2("type", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("required", new e_2.a_2("required", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("usequantity", new e_2.a_2("usequantity", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("lineitem", new e_2.a_2("lineitem", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("default_value", new e_2.a_2("default_value", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("created_user_id", new e_2.a_2("created_user_id", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("modificationdate", new e_2.a_2("modificationdate", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("is_delete", new e_2.a_2("is_delete", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysCustomFields = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCustomFields = new HashSet<e_2.e_3>(0);
        final e_2 _infoCustomFields = new e_2("customfields", _columnsCustomFields, _foreignKeysCustomFields, _indicesCustomFields);
        final e_2 _existingCustomFields = e_2.a(_db, "customfields");
        if (!_infoCustomFields.equals(_existingCustomFields)) {
          return new androidx.room.y_2.c_2(false, "customfields(com.evdedor.db.model.TableCustomFields).\n"
                  + " Expected:\n" + _infoCustomFields + "\n"
                  + " Found:\n" + _existingCustomFields);
        }
        final HashMap<String, e_2.a_2> _columnsCustomFieldsData = new HashMap<String, e_2.a_2>(12);
        _columnsCustomFieldsData.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsCustomFieldsData.put("customfields_id", new e_2.a_2("customfields_id", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("value_text", new e_2.a_2("value_text", "TEXT", false, 0, null, 1));
        // `value_double` is the only NOT NULL value column in this table, matching the REAL NOT
        // NULL in its create statement.
        _columnsCustomFieldsData.put("value_double", new e_2.a_2("value_double", "REAL", true, 0, null, 1));
        _columnsCustomFieldsData.put("record_id", new e_2.a_2("record_id", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsCustomFieldsData.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsCustomFieldsData.put("is_delete", new e_2.a_2("is_delete", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysCustomFieldsData = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCustomFieldsData = new HashSet<e_2.e_3>(0);
        final e_2 _infoCustomFieldsData = new e_2("customfieldsdata", _columnsCustomFieldsData, _foreignKeysCustomFieldsData, _indicesCustomFieldsData);
        final e_2 _existingCustomFieldsData = e_2.a(_db, "customfieldsdata");
        if (!_infoCustomFieldsData.equals(_existingCustomFieldsData)) {
          return new androidx.room.y_2.c_2(false, "customfieldsdata(com.evdedor.db.model.TableCustomFieldsData).\n"
                  + " Expected:\n" + _infoCustomFieldsData + "\n"
                  + " Found:\n" + _existingCustomFieldsData);
        }
        final HashMap<String, e_2.a_2> _columnsDiscountInfo = new HashMap<String, e_2.a_2>(13);
        _columnsDiscountInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsDiscountInfo.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("value", new e_2.a_2("value", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("type", new e_2.a_2("type", "INTEGER", false, 0, null, 1));
        _columnsDiscountInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("discounttocompany", new e_2.a_2("discounttocompany", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsDiscountInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsDiscountInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysDiscountInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesDiscountInfo = new HashSet<e_2.e_3>(0);
        final e_2 _infoDiscountInfo = new e_2("discountinfo", _columnsDiscountInfo, _foreignKeysDiscountInfo, _indicesDiscountInfo);
        final e_2 _existingDiscountInfo = e_2.a(_db, "discountinfo");
        if (!_infoDiscountInfo.equals(_existingDiscountInfo)) {
          return new androidx.room.y_2.c_2(false, "discountinfo(com.evdedor.db.model.TableDiscountInfo).\n"
                  + " Expected:\n" + _infoDiscountInfo + "\n"
                  + " Found:\n" + _existingDiscountInfo);
        }
        final HashMap<String, e_2.a_2> _columnsGartaLinInfo = new HashMap<String, e_2.a_2>(12);
        // `key` is NOT NULL but has key position 0, because this table's key is the integer `pk`
        // further down.
        _columnsGartaLinInfo.put("key", new e_2.a_2("key", "TEXT", true, 0, null, 1));
        _columnsGartaLinInfo.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("username", new e_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("user_id", new e_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsGartaLinInfo.put("titletocompany", new e_2.a_2("titletocompany", "TEXT", false, 0, null, 1));
        // The autoincrement `pk` is listed last, as in the create statement, but key position 1
        // marks it as the primary key.
        _columnsGartaLinInfo.put("pk", new e_2.a_2("pk", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysGartaLinInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesGartaLinInfo = new HashSet<e_2.e_3>(0);
        final e_2 _infoGartaLinInfo = new e_2("edittitlesinfo", _columnsGartaLinInfo, _foreignKeysGartaLinInfo, _indicesGartaLinInfo);
        final e_2 _existingGartaLinInfo = e_2.a(_db, "edittitlesinfo");
        if (!_infoGartaLinInfo.equals(_existingGartaLinInfo)) {
          return new androidx.room.y_2.c_2(false, "edittitlesinfo(com.evdedor.db.model.TableGartaLin).\n"
                  + " Expected:\n" + _infoGartaLinInfo + "\n"
                  + " Found:\n" + _existingGartaLinInfo);
        }
        final HashMap<String, e_2.a_2> _columnsEstimateInfo = new HashMap<String, e_2.a_2>(45);
        _columnsEstimateInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsEstimateInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("estimateid", new e_2.a_2("estimateid", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("type", new e_2.a_2("type", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatetopeople", new e_2.a_2("estimatetopeople", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("entrydate", new e_2.a_2("entrydate", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("ammount", new e_2.a_2("ammount", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("ammountpaid", new e_2.a_2("ammountpaid", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("discountdec", new e_2.a_2("discountdec", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("subtotal", new e_2.a_2("subtotal", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("total", new e_2.a_2("total", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("discount", new e_2.a_2("discount", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("discountvalue", new e_2.a_2("discountvalue", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatestatus", new e_2.a_2("estimatestatus", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("folder", new e_2.a_2("folder", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("notes", new e_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("number", new e_2.a_2("number", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("pono", new e_2.a_2("pono", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("state", new e_2.a_2("state", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("taxvalue", new e_2.a_2("taxvalue", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("terms", new e_2.a_2("terms", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("shippingcost", new e_2.a_2("shippingcost", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("estimateheader", new e_2.a_2("estimateheader", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("selectedtemplate", new e_2.a_2("selectedtemplate", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("shippingmethod", new e_2.a_2("shippingmethod", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("selectedcurrency", new e_2.a_2("selectedcurrency", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("synchid", new e_2.a_2("synchid", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatetoimageinfo", new e_2.a_2("estimatetoimageinfo", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatetoitemline", new e_2.a_2("estimatetoitemline", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatetotaskline", new e_2.a_2("estimatetotaskline", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatetousedtax", new e_2.a_2("estimatetousedtax", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("totaltaxamount", new e_2.a_2("totaltaxamount", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("totaldiscountamount", new e_2.a_2("totaldiscountamount", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("totalinlinediscountamount", new e_2.a_2("totalinlinediscountamount", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("version", new e_2.a_2("version", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysEstimateInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesEstimateInfo = new HashSet<e_2.e_3>(1);
        _indicesEstimateInfo.add(new e_2.e_3("index_estimateinfo_estimatetopeople_estimatestatus_state_isdeleted", false, Arrays.asList("estimatetopeople", "estimatestatus", "state", "isdeleted"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final e_2 _infoEstimateInfo = new e_2("estimateinfo", _columnsEstimateInfo, _foreignKeysEstimateInfo, _indicesEstimateInfo);
        final e_2 _existingEstimateInfo = e_2.a(_db, "estimateinfo");
        if (!_infoEstimateInfo.equals(_existingEstimateInfo)) {
          return new androidx.room.y_2.c_2(false, "estimateinfo(com.evdedor.db.model.TableEstimateInfo).\n"
                  + " Expected:\n" + _infoEstimateInfo + "\n"
                  + " Found:\n" + _existingEstimateInfo);
        }
        final HashMap<String, e_2.a_2> _columnsExpenseImageInfo = new HashMap<String, e_2.a_2>(7);
        // Key positions 1 and 2 record the order of the composite primary key.
        _columnsExpenseImageInfo.put("imagetoexpense", new e_2.a_2("imagetoexpense", "TEXT", true, 1, null, 1));
        _columnsExpenseImageInfo.put("expensetoimageinfo", new e_2.a_2("expensetoimageinfo", "TEXT", true, 2, null, 1));
        _columnsExpenseImageInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsExpenseImageInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsExpenseImageInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsExpenseImageInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsExpenseImageInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysExpenseImageInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesExpenseImageInfo = new HashSet<e_2.e_3>(0);
        final e_2 _infoExpenseImageInfo = new e_2("expenseimageinfo", _columnsExpenseImageInfo, _foreignKeysExpenseImageInfo, _indicesExpenseImageInfo);
        final e_2 _existingExpenseImageInfo = e_2.a(_db, "expenseimageinfo");
        if (!_infoExpenseImageInfo.equals(_existingExpenseImageInfo)) {
          return new androidx.room.y_2.c_2(false, "expenseimageinfo(com.evdedor.db.model.TableExpenseImageInfo).\n"
                  + " Expected:\n" + _infoExpenseImageInfo + "\n"
                  + " Found:\n" + _existingExpenseImageInfo);
        }
        final HashMap<String, e_2.a_2> _columnsExpenseInfo = new HashMap<String, e_2.a_2>(39);
        _columnsExpenseInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsExpenseInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("isrecurring", new e_2.a_2("isrecurring", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("recurringintervalinday", new e_2.a_2("recurringintervalinday", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetoinvoice", new e_2.a_2("expensetoinvoice", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetoitemline", new e_2.a_2("expensetoitemline", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetopeople", new e_2.a_2("expensetopeople", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetorecurringexpense", new e_2.a_2("expensetorecurringexpense", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("date", new e_2.a_2("date", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("recurringenddate", new e_2.a_2("recurringenddate", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("discount", new e_2.a_2("discount", "REAL", false, 0, null, 1));
        _columnsExpenseInfo.put("expensecost", new e_2.a_2("expensecost", "REAL", false, 0, null, 1));
        _columnsExpenseInfo.put("totalamount", new e_2.a_2("totalamount", "REAL", false, 0, null, 1));
        _columnsExpenseInfo.put("category", new e_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensenotes", new e_2.a_2("expensenotes", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensenumber", new e_2.a_2("expensenumber", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensestatus", new e_2.a_2("expensestatus", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("paymenttype", new e_2.a_2("paymenttype", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("recurringintervalinstring", new e_2.a_2("recurringintervalinstring", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("selectedcurrency", new e_2.a_2("selectedcurrency", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("status", new e_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("syncid", new e_2.a_2("syncid", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetoimageinfo", new e_2.a_2("expensetoimageinfo", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetousedtax", new e_2.a_2("expensetousedtax", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("project_id", new e_2.a_2("project_id", "TEXT", false, 0, null, 1));
        // These four columns are NOT NULL here, matching the create statement; the same names
        // elsewhere are nullable.
        _columnsExpenseInfo.put("totaltaxamount", new e_2.a_2("totaltaxamount", "REAL", true, 0, null, 1));
        _columnsExpenseInfo.put("totaldiscountamount", new e_2.a_2("totaldiscountamount", "REAL", true, 0, null, 1));
        _columnsExpenseInfo.put("totalinlinediscountamount", new e_2.a_2("totalinlinediscountamount", "REAL", true, 0, null, 1));
        _columnsExpenseInfo.put("version", new e_2.a_2("version", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysExpenseInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesExpenseInfo = new HashSet<e_2.e_3>(1);
        _indicesExpenseInfo.add(new e_2.e_3("index_expenseinfo_expensetopeople_expensestatus_isdeleted_date", false, Arrays.asList("expensetopeople", "expensestatus", "isdeleted", "date"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final e_2 _infoExpenseInfo = new e_2("expenseinfo", _columnsExpenseInfo, _foreignKeysExpenseInfo, _indicesExpenseInfo);
        final e_2 _existingExpenseInfo = e_2.a(_db, "expenseinfo");
        if (!_infoExpenseInfo.equals(_existingExpenseInfo)) {
          return new androidx.room.y_2.c_2(false, "expenseinfo(com.evdedor.db.model.TableExpenseInfo).\n"
                  + " Expected:\n" + _infoExpenseInfo + "\n"
                  + " Found:\n" + _existingExpenseInfo);
        }
        final HashMap<String, e_2.a_2> _columnsImageInfo = new HashMap<String, e_2.a_2>(25);
        _columnsImageInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsImageInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("imagetocompany", new e_2.a_2("imagetocompany", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetocreditnote", new e_2.a_2("imagetocreditnote", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetoitem", new e_2.a_2("imagetoitem", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetoestimate", new e_2.a_2("imagetoestimate", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetoinvoice", new e_2.a_2("imagetoinvoice", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetoitemline", new e_2.a_2("imagetoitemline", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetopeople", new e_2.a_2("imagetopeople", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("datevalue", new e_2.a_2("datevalue", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("signinfo", new e_2.a_2("signinfo", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("type", new e_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("itemlinetoimageinfo", new e_2.a_2("itemlinetoimageinfo", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("itemlinetotax", new e_2.a_2("itemlinetotax", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("imagetoexpense", new e_2.a_2("imagetoexpense", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagedata", new e_2.a_2("imagedata", "BLOB", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysImageInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesImageInfo = new HashSet<e_2.e_3>(0);
        final e_2 _infoImageInfo = new e_2("imageinfo", _columnsImageInfo, _foreignKeysImageInfo, _indicesImageInfo);
        final e_2 _existingImageInfo = e_2.a(_db, "imageinfo");
        if (!_infoImageInfo.equals(_existingImageInfo)) {
          return new androidx.room.y_2.c_2(false, "imageinfo(com.evdedor.db.model.TableImageInfo).\n"
                  + " Expected:\n" + _infoImageInfo + "\n"
                  + " Found:\n" + _existingImageInfo);
        }
        final HashMap<String, e_2.a_2> _columnsInvoiceInfo = new HashMap<String, e_2.a_2>(60);
        _columnsInvoiceInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsInvoiceInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoiceid", new e_2.a_2("invoiceid", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("ispaypalpayment", new e_2.a_2("ispaypalpayment", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetopeople", new e_2.a_2("invoicetopeople", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("duedate", new e_2.a_2("duedate", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("entrydate", new e_2.a_2("entrydate", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("ammuntdue", new e_2.a_2("ammuntdue", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("ammountpaid", new e_2.a_2("ammountpaid", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("discountdec", new e_2.a_2("discountdec", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("subtotal", new e_2.a_2("subtotal", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("total", new e_2.a_2("total", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("discount", new e_2.a_2("discount", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("discountvalue", new e_2.a_2("discountvalue", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("folder", new e_2.a_2("folder", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicestatus", new e_2.a_2("invoicestatus", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("notes", new e_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("number", new e_2.a_2("number", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("phno", new e_2.a_2("phno", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("state", new e_2.a_2("state", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("taxvalue", new e_2.a_2("taxvalue", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("terms", new e_2.a_2("terms", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("isrecurring", new e_2.a_2("isrecurring", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("recurringintervalinday", new e_2.a_2("recurringintervalinday", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetoexpense", new e_2.a_2("invoicetoexpense", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("recurringdate", new e_2.a_2("recurringdate", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("shippingcost", new e_2.a_2("shippingcost", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoiceheader", new e_2.a_2("invoiceheader", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("recurringintervalinstring", new e_2.a_2("recurringintervalinstring", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("selectedcurrency", new e_2.a_2("selectedcurrency", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("selectedtemplate", new e_2.a_2("selectedtemplate", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("shippingmethod", new e_2.a_2("shippingmethod", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("synchid", new e_2.a_2("synchid", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetoimageinfo", new e_2.a_2("invoicetoimageinfo", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetorecurringexpense", new e_2.a_2("invoicetorecurringexpense", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetoitemline", new e_2.a_2("invoicetoitemline", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetopayment", new e_2.a_2("invoicetopayment", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetotaskline", new e_2.a_2("invoicetotaskline", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetousedtax", new e_2.a_2("invoicetousedtax", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("recurringenddate", new e_2.a_2("recurringenddate", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("type", new e_2.a_2("type", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("paymenttypes", new e_2.a_2("paymenttypes", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra4", new e_2.a_2("extra4", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra5", new e_2.a_2("extra5", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra6", new e_2.a_2("extra6", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("dc_id", new e_2.a_2("dc_id", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("totaltaxamount", new e_2.a_2("totaltaxamount", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("totaldiscountamount", new e_2.a_2("totaldiscountamount", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("totalinlinediscountamount", new e_2.a_2("totalinlinediscountamount", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("version", new e_2.a_2("version", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysInvoiceInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesInvoiceInfo = new HashSet<e_2.e_3>(1);
        _indicesInvoiceInfo.add(new e_2.e_3("index_invoiceinfo_invoicetopeople_state_invoicestatus_isdeleted", false, Arrays.asList("invoicetopeople", "state", "invoicestatus", "isdeleted"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final e_2 _infoInvoiceInfo = new e_2("invoiceinfo", _columnsInvoiceInfo, _foreignKeysInvoiceInfo, _indicesInvoiceInfo);
        final e_2 _existingInvoiceInfo = e_2.a(_db, "invoiceinfo");
        if (!_infoInvoiceInfo.equals(_existingInvoiceInfo)) {
          return new androidx.room.y_2.c_2(false, "invoiceinfo(com.evdedor.db.model.TableInvoiceInfo).\n"
                  + " Expected:\n" + _infoInvoiceInfo + "\n"
                  + " Found:\n" + _existingInvoiceInfo);
        }
        final HashMap<String, e_2.a_2> _columnsItemLineInfo = new HashMap<String, e_2.a_2>(36);
        _columnsItemLineInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsItemLineInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("ispercentage", new e_2.a_2("ispercentage", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoestimate", new e_2.a_2("itemlinetoestimate", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoinvoice", new e_2.a_2("itemlinetoinvoice", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoitem", new e_2.a_2("itemlinetoitem", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("discountvalue", new e_2.a_2("discountvalue", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("quantity", new e_2.a_2("quantity", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("total", new e_2.a_2("total", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("unitcost", new e_2.a_2("unitcost", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("itemnotes", new e_2.a_2("itemnotes", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("orderindex", new e_2.a_2("orderindex", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetocreditnote", new e_2.a_2("itemlinetocreditnote", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoexpense", new e_2.a_2("itemlinetoexpense", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetype", new e_2.a_2("itemlinetype", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("synchid", new e_2.a_2("synchid", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoimageinfo", new e_2.a_2("itemlinetoimageinfo", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetodiscount", new e_2.a_2("itemlinetodiscount", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoitemline", new e_2.a_2("itemlinetoitemline", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetotax", new e_2.a_2("itemlinetotax", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("itemname", new e_2.a_2("itemname", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("dc_return_value", new e_2.a_2("dc_return_value", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("dc_itemline", new e_2.a_2("dc_itemline", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("totaltax", new e_2.a_2("totaltax", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("inlinediscountamount", new e_2.a_2("inlinediscountamount", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("itemphoto", new e_2.a_2("itemphoto", "BLOB", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysItemLineInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesItemLineInfo = new HashSet<e_2.e_3>(1);
        _indicesItemLineInfo.add(new e_2.e_3("index_itemlineinfo_itemlinetoitem_isdeleted", false, Arrays.asList("itemlinetoitem", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoItemLineInfo = new e_2("itemlineinfo", _columnsItemLineInfo, _foreignKeysItemLineInfo, _indicesItemLineInfo);
        final e_2 _existingItemLineInfo = e_2.a(_db, "itemlineinfo");
        if (!_infoItemLineInfo.equals(_existingItemLineInfo)) {
          return new androidx.room.y_2.c_2(false, "itemlineinfo(com.evdedor.db.model.TableItemLineInfo).\n"
                  + " Expected:\n" + _infoItemLineInfo + "\n"
                  + " Found:\n" + _existingItemLineInfo);
        }
        final HashMap<String, e_2.a_2> _columnsNewItemInfo = new HashMap<String, e_2.a_2>(31);
        _columnsNewItemInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsNewItemInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("quantity", new e_2.a_2("quantity", "REAL", false, 0, null, 1));
        _columnsNewItemInfo.put("unitcost", new e_2.a_2("unitcost", "REAL", false, 0, null, 1));
        _columnsNewItemInfo.put("itemcode", new e_2.a_2("itemcode", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemname", new e_2.a_2("itemname", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemnotes", new e_2.a_2("itemnotes", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("isstockmanage", new e_2.a_2("isstockmanage", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("istaxable", new e_2.a_2("istaxable", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtocompany", new e_2.a_2("itemtocompany", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("buypricecost", new e_2.a_2("buypricecost", "REAL", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtype", new e_2.a_2("itemtype", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("posItemOrder", new e_2.a_2("posItemOrder", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("synchid", new e_2.a_2("synchid", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtocategory", new e_2.a_2("itemtocategory", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtoitemline", new e_2.a_2("itemtoitemline", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtodiscount", new e_2.a_2("itemtodiscount", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtotax", new e_2.a_2("itemtotax", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("category", new e_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("hsn_code", new e_2.a_2("hsn_code", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemphoto", new e_2.a_2("itemphoto", "BLOB", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysNewItemInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesNewItemInfo = new HashSet<e_2.e_3>(1);
        _indicesNewItemInfo.add(new e_2.e_3("index_newiteminfo_itemtocompany_isdeleted", false, Arrays.asList("itemtocompany", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoNewItemInfo = new e_2("newiteminfo", _columnsNewItemInfo, _foreignKeysNewItemInfo, _indicesNewItemInfo);
        final e_2 _existingNewItemInfo = e_2.a(_db, "newiteminfo");
        if (!_infoNewItemInfo.equals(_existingNewItemInfo)) {
          return new androidx.room.y_2.c_2(false, "newiteminfo(com.evdedor.db.model.TableNewItemInfo).\n"
                  + " Expected:\n" + _infoNewItemInfo + "\n"
                  + " Found:\n" + _existingNewItemInfo);
        }
        final HashMap<String, e_2.a_2> _columnsPaymentInfo = new HashMap<String, e_2.a_2>(26);
        _columnsPaymentInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsPaymentInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("entrydate", new e_2.a_2("entrydate", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("ammount", new e_2.a_2("ammount", "REAL", false, 0, null, 1));
        _columnsPaymentInfo.put("notes", new e_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("paymenttype", new e_2.a_2("paymenttype", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("isusingcredits", new e_2.a_2("isusingcredits", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("paymenttocreditnote", new e_2.a_2("paymenttocreditnote", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("paymentnumber", new e_2.a_2("paymentnumber", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("paymenttoinvoice", new e_2.a_2("paymenttoinvoice", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("syncid", new e_2.a_2("syncid", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        // In this table `sync_date` is INTEGER while most other tables store it as TEXT; the check
        // requires each table's own type.
        _columnsPaymentInfo.put("sync_date", new e_2.a_2("sync_date", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("transaction_id", new e_2.a_2("transaction_id", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("type", new e_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("paymenttoestimate", new e_2.a_2("paymenttoestimate", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("people_id", new e_2.a_2("people_id", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("imageinfo_id", new e_2.a_2("imageinfo_id", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysPaymentInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesPaymentInfo = new HashSet<e_2.e_3>(1);
        _indicesPaymentInfo.add(new e_2.e_3("index_paymentinfo_paymenttoinvoice_isdeleted", false, Arrays.asList("paymenttoinvoice", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoPaymentInfo = new e_2("paymentinfo", _columnsPaymentInfo, _foreignKeysPaymentInfo, _indicesPaymentInfo);
        final e_2 _existingPaymentInfo = e_2.a(_db, "paymentinfo");
        if (!_infoPaymentInfo.equals(_existingPaymentInfo)) {
          return new androidx.room.y_2.c_2(false, "paymentinfo(com.evdedor.db.model.TablePaymentInfo).\n"
                  + " Expected:\n" + _infoPaymentInfo + "\n"
                  + " Found:\n" + _existingPaymentInfo);
        }
        final HashMap<String, e_2.a_2> _columnsPaymentMethods = new HashMap<String, e_2.a_2>(17);
        _columnsPaymentMethods.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsPaymentMethods.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("notes", new e_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("company_id", new e_2.a_2("company_id", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("image_name", new e_2.a_2("image_name", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("show_hide", new e_2.a_2("show_hide", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("payment_type", new e_2.a_2("payment_type", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("is_online", new e_2.a_2("is_online", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("sort_order", new e_2.a_2("sort_order", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("created_user_id", new e_2.a_2("created_user_id", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("modificationdate", new e_2.a_2("modificationdate", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysPaymentMethods = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesPaymentMethods = new HashSet<e_2.e_3>(0);
        final e_2 _infoPaymentMethods = new e_2("paymentmethods", _columnsPaymentMethods, _foreignKeysPaymentMethods, _indicesPaymentMethods);
        final e_2 _existingPaymentMethods = e_2.a(_db, "paymentmethods");
        if (!_infoPaymentMethods.equals(_existingPaymentMethods)) {
          return new androidx.room.y_2.c_2(false, "paymentmethods(com.evdedor.db.model.TablePaymentMethods).\n"
                  + " Expected:\n" + _infoPaymentMethods + "\n"
                  + " Found:\n" + _existingPaymentMethods);
        }
        final HashMap<String, e_2.a_2> _columnsPeople = new HashMap<String, e_2.a_2>(53);
        _columnsPeople.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsPeople.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("defaultterms", new e_2.a_2("defaultterms", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("fromid", new e_2.a_2("fromid", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("peopleid", new e_2.a_2("peopleid", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_city", new e_2.a_2("ba_city", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_country", new e_2.a_2("ba_country", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_state", new e_2.a_2("ba_state", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_street1", new e_2.a_2("ba_street1", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_street2", new e_2.a_2("ba_street2", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_zip", new e_2.a_2("ba_zip", "TEXT", false, 0, null, 1));
        _columnsPeople.put("businessno", new e_2.a_2("businessno", "TEXT", false, 0, null, 1));
        _columnsPeople.put("email", new e_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsPeople.put("faxno", new e_2.a_2("faxno", "TEXT", false, 0, null, 1));
        _columnsPeople.put("firstname", new e_2.a_2("firstname", "TEXT", false, 0, null, 1));
        _columnsPeople.put("froma", new e_2.a_2("froma", "TEXT", false, 0, null, 1));
        _columnsPeople.put("homeno", new e_2.a_2("homeno", "TEXT", false, 0, null, 1));
        _columnsPeople.put("internalnotes", new e_2.a_2("internalnotes", "TEXT", false, 0, null, 1));
        _columnsPeople.put("lastname", new e_2.a_2("lastname", "TEXT", false, 0, null, 1));
        _columnsPeople.put("mobileno", new e_2.a_2("mobileno", "TEXT", false, 0, null, 1));
        _columnsPeople.put("organixation", new e_2.a_2("organixation", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_city", new e_2.a_2("sa_city", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_country", new e_2.a_2("sa_country", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_state", new e_2.a_2("sa_state", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_street1", new e_2.a_2("sa_street1", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_street2", new e_2.a_2("sa_street2", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_zip", new e_2.a_2("sa_zip", "TEXT", false, 0, null, 1));
        _columnsPeople.put("status", new e_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletocompany", new e_2.a_2("peopletocompany", "TEXT", false, 0, null, 1));
        _columnsPeople.put("selectedcurrency", new e_2.a_2("selectedcurrency", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sortingstring", new e_2.a_2("sortingstring", "TEXT", false, 0, null, 1));
        _columnsPeople.put("vatno", new e_2.a_2("vatno", "TEXT", false, 0, null, 1));
        _columnsPeople.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsPeople.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsPeople.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsPeople.put("synchid", new e_2.a_2("synchid", "TEXT", false, 0, null, 1));
        _columnsPeople.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsPeople.put("guid", new e_2.a_2("guid", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("peopletocreditnote", new e_2.a_2("peopletocreditnote", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletoestimate", new e_2.a_2("peopletoestimate", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletoexpense", new e_2.a_2("peopletoexpense", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletoimageinfo", new e_2.a_2("peopletoimageinfo", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletoinvoice", new e_2.a_2("peopletoinvoice", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletoproject", new e_2.a_2("peopletoproject", "TEXT", false, 0, null, 1));
        _columnsPeople.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsPeople.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsPeople.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("opening_balance", new e_2.a_2("opening_balance", "REAL", false, 0, null, 1));
        _columnsPeople.put("opening_balance_date", new e_2.a_2("opening_balance_date", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("signature", new e_2.a_2("signature", "BLOB", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysPeople = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesPeople = new HashSet<e_2.e_3>(1);
        _indicesPeople.add(new e_2.e_3("index_people_peopletocompany_status_firstname_lastname_organixation_isdeleted", false, Arrays.asList("peopletocompany", "status", "firstname", "lastname", "organixation", "isdeleted"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        final e_2 _infoPeople = new e_2("people", _columnsPeople, _foreignKeysPeople, _indicesPeople);
        final e_2 _existingPeople = e_2.a(_db, "people");
        if (!_infoPeople.equals(_existingPeople)) {
          return new androidx.room.y_2.c_2(false, "people(com.evdedor.db.model.TablePeople).\n"
                  + " Expected:\n" + _infoPeople + "\n"
                  + " Found:\n" + _existingPeople);
        }
        final HashMap<String, e_2.a_2> _columnsProjectInfo = new HashMap<String, e_2.a_2>(18);
        _columnsProjectInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsProjectInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsProjectInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsProjectInfo.put("projectname", new e_2.a_2("projectname", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("projectocompany", new e_2.a_2("projectocompany", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("projecttopeople", new e_2.a_2("projecttopeople", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("syncid", new e_2.a_2("syncid", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("projecttotask", new e_2.a_2("projecttotask", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("projecttotaskinfo", new e_2.a_2("projecttotaskinfo", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsProjectInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsProjectInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysProjectInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesProjectInfo = new HashSet<e_2.e_3>(0);
        final e_2 _infoProjectInfo = new e_2("projectinfo", _columnsProjectInfo, _foreignKeysProjectInfo, _indicesProjectInfo);
        final e_2 _existingProjectInfo = e_2.a(_db, "projectinfo");
        if (!_infoProjectInfo.equals(_existingProjectInfo)) {
          return new androidx.room.y_2.c_2(false, "projectinfo(com.evdedor.db.model.TableProjectInfo).\n"
                  + " Expected:\n" + _infoProjectInfo + "\n"
                  + " Found:\n" + _existingProjectInfo);
        }
        final HashMap<String, e_2.a_2> _columnsSettings = new HashMap<String, e_2.a_2>(13);
        _columnsSettings.put("settingkey", new e_2.a_2("settingkey", "TEXT", true, 0, null, 1));
        _columnsSettings.put("uservalue", new e_2.a_2("uservalue", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("settingsfor", new e_2.a_2("settingsfor", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("type", new e_2.a_2("type", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("settingstocompany", new e_2.a_2("settingstocompany", "TEXT", false, 0, null, 1));
        _columnsSettings.put("user_id", new e_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsSettings.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsSettings.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsSettings.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsSettings.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsSettings.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsSettings.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("pk", new e_2.a_2("pk", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysSettings = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesSettings = new HashSet<e_2.e_3>(0);
        final e_2 _infoSettings = new e_2("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final e_2 _existingSettings = e_2.a(_db, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new androidx.room.y_2.c_2(false, "settings(com.evdedor.db.model.TableSettings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        final HashMap<String, e_2.a_2> _columnsSyncHistory = new HashMap<String, e_2.a_2>(7);
        // `module_id` is NOT NULL but not part of the key; the key is the integer `pk`.
        _columnsSyncHistory.put("module_id", new e_2.a_2("module_id", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("lastsyncdate", new e_2.a_2("lastsyncdate", "INTEGER", false, 0, null, 1));
        _columnsSyncHistory.put("lastuploaddate", new e_2.a_2("lastuploaddate", "INTEGER", false, 0, null, 1));
        _columnsSyncHistory.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("pk", new e_2.a_2("pk", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysSyncHistory = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesSyncHistory = new HashSet<e_2.e_3>(1);
        _indicesSyncHistory.add(new e_2.e_3("index_synchistory_module_id", false, Arrays.asList("module_id"), Arrays.asList("ASC")));
        final e_2 _infoSyncHistory = new e_2("synchistory", _columnsSyncHistory, _foreignKeysSyncHistory, _indicesSyncHistory);
        final e_2 _existingSyncHistory = e_2.a(_db, "synchistory");
        if (!_infoSyncHistory.equals(_existingSyncHistory)) {
          return new androidx.room.y_2.c_2(false, "synchistory(com.evdedor.db.model.TableSyncHistory).\n"
                  + " Expected:\n" + _infoSyncHistory + "\n"
                  + " Found:\n" + _existingSyncHistory);
        }
        final HashMap<String, e_2.a_2> _columnsTaskInfo = new HashMap<String, e_2.a_2>(32);
        _columnsTaskInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsTaskInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("tasktoproject", new e_2.a_2("tasktoproject", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("hours", new e_2.a_2("hours", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("rate", new e_2.a_2("rate", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("isfromtimelog", new e_2.a_2("isfromtimelog", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("notes", new e_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("taskname", new e_2.a_2("taskname", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("istaxable", new e_2.a_2("istaxable", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("tasktocompany", new e_2.a_2("tasktocompany", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("taskdate", new e_2.a_2("taskdate", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("tasktype", new e_2.a_2("tasktype", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("synchid", new e_2.a_2("synchid", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("tasktodiscount", new e_2.a_2("tasktodiscount", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("tasktotaskline", new e_2.a_2("tasktotaskline", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("tasktotax", new e_2.a_2("tasktotax", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("tasktotimelog", new e_2.a_2("tasktotimelog", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("buyprice", new e_2.a_2("buyprice", "REAL", false, 0, null, 1));
        _columnsTaskInfo.put("category_id", new e_2.a_2("category_id", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("currency", new e_2.a_2("currency", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("itemcode", new e_2.a_2("itemcode", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("sac_code", new e_2.a_2("sac_code", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysTaskInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesTaskInfo = new HashSet<e_2.e_3>(1);
        _indicesTaskInfo.add(new e_2.e_3("index_taskinfo_tasktocompany_isdeleted", false, Arrays.asList("tasktocompany", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoTaskInfo = new e_2("taskinfo", _columnsTaskInfo, _foreignKeysTaskInfo, _indicesTaskInfo);
        final e_2 _existingTaskInfo = e_2.a(_db, "taskinfo");
        if (!_infoTaskInfo.equals(_existingTaskInfo)) {
          return new androidx.room.y_2.c_2(false, "taskinfo(com.evdedor.db.model.TableTaskInfo).\n"
                  + " Expected:\n" + _infoTaskInfo + "\n"
                  + " Found:\n" + _existingTaskInfo);
        }
        final HashMap<String, e_2.a_2> _columnsTaskLineInfo = new HashMap<String, e_2.a_2>(35);
        _columnsTaskLineInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsTaskLineInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("ispercentage", new e_2.a_2("ispercentage", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetoestimate", new e_2.a_2("tasklinetoestimate", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetoinvoice", new e_2.a_2("tasklinetoinvoice", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetotask", new e_2.a_2("tasklinetotask", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("discountvalue", new e_2.a_2("discountvalue", "REAL", false, 0, null, 1));
        _columnsTaskLineInfo.put("hours", new e_2.a_2("hours", "REAL", false, 0, null, 1));
        _columnsTaskLineInfo.put("rate", new e_2.a_2("rate", "REAL", false, 0, null, 1));
        _columnsTaskLineInfo.put("total", new e_2.a_2("total", "REAL", false, 0, null, 1));
        _columnsTaskLineInfo.put("invoiceid", new e_2.a_2("invoiceid", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("timenotes", new e_2.a_2("timenotes", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("todoitemid", new e_2.a_2("todoitemid", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("orderindex", new e_2.a_2("orderindex", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetocreditnote", new e_2.a_2("tasklinetocreditnote", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetotaskline", new e_2.a_2("tasklinetotaskline", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetodiscount", new e_2.a_2("tasklinetodiscount", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("extra4", new e_2.a_2("extra4", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("synchid", new e_2.a_2("synchid", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetotax", new e_2.a_2("tasklinetotax", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetoproject", new e_2.a_2("tasklinetoproject", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("taskname", new e_2.a_2("taskname", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("dc_taskline", new e_2.a_2("dc_taskline", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("totaltax", new e_2.a_2("totaltax", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("inlinediscountamount", new e_2.a_2("inlinediscountamount", "REAL", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysTaskLineInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesTaskLineInfo = new HashSet<e_2.e_3>(1);
        _indicesTaskLineInfo.add(new e_2.e_3("index_tasklineinfo_tasklinetotask_isdeleted", false, Arrays.asList("tasklinetotask", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final e_2 _infoTaskLineInfo = new e_2("tasklineinfo", _columnsTaskLineInfo, _foreignKeysTaskLineInfo, _indicesTaskLineInfo);
        final e_2 _existingTaskLineInfo = e_2.a(_db, "tasklineinfo");
        if (!_infoTaskLineInfo.equals(_existingTaskLineInfo)) {
          return new androidx.room.y_2.c_2(false, "tasklineinfo(com.evdedor.db.model.TableTaskLineInfo).\n"
                  + " Expected:\n" + _infoTaskLineInfo + "\n"
                  + " Found:\n" + _existingTaskLineInfo);
        }
        final HashMap<String, e_2.a_2> _columnsTaskNameInfo = new HashMap<String, e_2.a_2>(14);
        _columnsTaskNameInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsTaskNameInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsTaskNameInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsTaskNameInfo.put("tasktoproject", new e_2.a_2("tasktoproject", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("taskname", new e_2.a_2("taskname", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("synchid", new e_2.a_2("synchid", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("guid", new e_2.a_2("guid", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("tasktotimelog", new e_2.a_2("tasktotimelog", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsTaskNameInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsTaskNameInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysTaskNameInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesTaskNameInfo = new HashSet<e_2.e_3>(0);
        final e_2 _infoTaskNameInfo = new e_2("tasknameinfo", _columnsTaskNameInfo, _foreignKeysTaskNameInfo, _indicesTaskNameInfo);
        final e_2 _existingTaskNameInfo = e_2.a(_db, "tasknameinfo");
        if (!_infoTaskNameInfo.equals(_existingTaskNameInfo)) {
          return new androidx.room.y_2.c_2(false, "tasknameinfo(com.evdedor.db.model.TableTaskNameInfo).\n"
                  + " Expected:\n" + _infoTaskNameInfo + "\n"
                  + " Found:\n" + _existingTaskNameInfo);
        }
        final HashMap<String, e_2.a_2> _columnsTaxInfo = new HashMap<String, e_2.a_2>(22);
        _columnsTaxInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsTaxInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsTaxInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsTaxInfo.put("percentagedec", new e_2.a_2("percentagedec", "REAL", false, 0, null, 1));
        _columnsTaxInfo.put("names", new e_2.a_2("names", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("percentage", new e_2.a_2("percentage", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtocompany", new e_2.a_2("taxtocompany", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("synchid", new e_2.a_2("synchid", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtoitemline", new e_2.a_2("taxtoitemline", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtoitem", new e_2.a_2("taxtoitem", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtotaskinfo", new e_2.a_2("taxtotaskinfo", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtotaskline", new e_2.a_2("taxtotaskline", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtousedtax", new e_2.a_2("taxtousedtax", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsTaxInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsTaxInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysTaxInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesTaxInfo = new HashSet<e_2.e_3>(0);
        final e_2 _infoTaxInfo = new e_2("taxinfo", _columnsTaxInfo, _foreignKeysTaxInfo, _indicesTaxInfo);
        final e_2 _existingTaxInfo = e_2.a(_db, "taxinfo");
        if (!_infoTaxInfo.equals(_existingTaxInfo)) {
          return new androidx.room.y_2.c_2(false, "taxinfo(com.evdedor.db.model.TableTaxInfo).\n"
                  + " Expected:\n" + _infoTaxInfo + "\n"
                  + " Found:\n" + _existingTaxInfo);
        }
        final HashMap<String, e_2.a_2> _columnsTimeLogInfo = new HashMap<String, e_2.a_2>(22);
        _columnsTimeLogInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsTimeLogInfo.put("ent", new e_2.a_2("ent", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("opt", new e_2.a_2("opt", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("timelogtotask", new e_2.a_2("timelogtotask", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("timelogtotaskinfo", new e_2.a_2("timelogtotaskinfo", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("entrydate", new e_2.a_2("entrydate", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("invoiceid", new e_2.a_2("invoiceid", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("iscreatedinvoice", new e_2.a_2("iscreatedinvoice", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("notes", new e_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("second", new e_2.a_2("second", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("iscontinue", new e_2.a_2("iscontinue", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("timelogtocompany", new e_2.a_2("timelogtocompany", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("lastcontinuedate", new e_2.a_2("lastcontinuedate", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("lastelapsedtime", new e_2.a_2("lastelapsedtime", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("syncid", new e_2.a_2("syncid", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("timelogtoproject", new e_2.a_2("timelogtoproject", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysTimeLogInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesTimeLogInfo = new HashSet<e_2.e_3>(0);
        final e_2 _infoTimeLogInfo = new e_2("timeloginfo", _columnsTimeLogInfo, _foreignKeysTimeLogInfo, _indicesTimeLogInfo);
        final e_2 _existingTimeLogInfo = e_2.a(_db, "timeloginfo");
        if (!_infoTimeLogInfo.equals(_existingTimeLogInfo)) {
          return new androidx.room.y_2.c_2(false, "timeloginfo(com.evdedor.db.model.TableTimeLogInfo).\n"
                  + " Expected:\n" + _infoTimeLogInfo + "\n"
                  + " Found:\n" + _existingTimeLogInfo);
        }
        final HashMap<String, e_2.a_2> _columnsUsedDiscountInfo = new HashMap<String, e_2.a_2>(15);
        _columnsUsedDiscountInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsUsedDiscountInfo.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("value", new e_2.a_2("value", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("type", new e_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("useddiscounttocompany", new e_2.a_2("useddiscounttocompany", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("useddiscounttodiscount", new e_2.a_2("useddiscounttodiscount", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("user_id", new e_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("categoryid", new e_2.a_2("categoryid", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysUsedDiscountInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesUsedDiscountInfo = new HashSet<e_2.e_3>(0);
        final e_2 _infoUsedDiscountInfo = new e_2("useddiscountinfo", _columnsUsedDiscountInfo, _foreignKeysUsedDiscountInfo, _indicesUsedDiscountInfo);
        final e_2 _existingUsedDiscountInfo = e_2.a(_db, "useddiscountinfo");
        if (!_infoUsedDiscountInfo.equals(_existingUsedDiscountInfo)) {
          return new androidx.room.y_2.c_2(false, "useddiscountinfo(com.evdedor.db.model.TableUsedDiscountInfo).\n"
                  + " Expected:\n" + _infoUsedDiscountInfo + "\n"
                  + " Found:\n" + _existingUsedDiscountInfo);
        }
        final HashMap<String, e_2.a_2> _columnsUsedTaxInfo = new HashMap<String, e_2.a_2>(23);
        _columnsUsedTaxInfo.put("pk", new e_2.a_2("pk", "TEXT", true, 1, null, 1));
        _columnsUsedTaxInfo.put("guid", new e_2.a_2("guid", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtocompany", new e_2.a_2("usedtaxtocompany", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtocreditnote", new e_2.a_2("usedtaxtocreditnote", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtoexpense", new e_2.a_2("usedtaxtoexpense", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtoinvoice", new e_2.a_2("usedtaxtoinvoice", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtoestimate", new e_2.a_2("usedtaxtoestimate", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtotax", new e_2.a_2("usedtaxtotax", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("percentagedec", new e_2.a_2("percentagedec", "REAL", false, 0, null, 1));
        _columnsUsedTaxInfo.put("names", new e_2.a_2("names", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("taxtype", new e_2.a_2("taxtype", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("type", new e_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("uniqueidentifier", new e_2.a_2("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("modificationdate", new e_2.a_2("modificationdate", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsUsedTaxInfo.put("created_date", new e_2.a_2("created_date", "INTEGER", false, 0, null, 1));
        _columnsUsedTaxInfo.put("sync_date", new e_2.a_2("sync_date", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("isdeleted", new e_2.a_2("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsUsedTaxInfo.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        // Both totals are NOT NULL, so the create statement and this check must stay in step.
        _columnsUsedTaxInfo.put("totaltaxamount", new e_2.a_2("totaltaxamount", "REAL", true, 0, null, 1));
        _columnsUsedTaxInfo.put("totalontaxamount", new e_2.a_2("totalontaxamount", "REAL", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysUsedTaxInfo = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesUsedTaxInfo = new HashSet<e_2.e_3>(0);
        final e_2 _infoUsedTaxInfo = new e_2("usedtaxinfo", _columnsUsedTaxInfo, _foreignKeysUsedTaxInfo, _indicesUsedTaxInfo);
        final e_2 _existingUsedTaxInfo = e_2.a(_db, "usedtaxinfo");
        if (!_infoUsedTaxInfo.equals(_existingUsedTaxInfo)) {
          return new androidx.room.y_2.c_2(false, "usedtaxinfo(com.evdedor.db.model.TableUsedTaxInfo).\n"
                  + " Expected:\n" + _infoUsedTaxInfo + "\n"
                  + " Found:\n" + _existingUsedTaxInfo);
        }
        final HashMap<String, e_2.a_2> _columnsUserPermission = new HashMap<String, e_2.a_2>(14);
        // `module_id` is required but is not the key; the index on module, company and user does
        // not make that combination unique.
        _columnsUserPermission.put("module_id", new e_2.a_2("module_id", "INTEGER", true, 0, null, 1));
        _columnsUserPermission.put("module_permission", new e_2.a_2("module_permission", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("shared_permission", new e_2.a_2("shared_permission", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("company_id", new e_2.a_2("company_id", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("user_id", new e_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("owner_id", new e_2.a_2("owner_id", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("owner_plan", new e_2.a_2("owner_plan", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("owner_email", new e_2.a_2("owner_email", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("latest_number", new e_2.a_2("latest_number", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("latest_number_date", new e_2.a_2("latest_number_date", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("extra1", new e_2.a_2("extra1", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("extra2", new e_2.a_2("extra2", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("extra3", new e_2.a_2("extra3", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("pk", new e_2.a_2("pk", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysUserPermission = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesUserPermission = new HashSet<e_2.e_3>(1);
        _indicesUserPermission.add(new e_2.e_3("index_userpermission_module_id_company_id_user_id", false, Arrays.asList("module_id", "company_id", "user_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final e_2 _infoUserPermission = new e_2("userpermission", _columnsUserPermission, _foreignKeysUserPermission, _indicesUserPermission);
        final e_2 _existingUserPermission = e_2.a(_db, "userpermission");
        if (!_infoUserPermission.equals(_existingUserPermission)) {
          return new androidx.room.y_2.c_2(false, "userpermission(com.evdedor.db.model.TableUserPermission).\n"
                  + " Expected:\n" + _infoUserPermission + "\n"
                  + " Found:\n" + _existingUserPermission);
        }
        // Reached only when all tables match; a success result carries no message.
        return new androidx.room.y_2.c_2(true, null);
      }
    }, "083e52155edfe29f32cb2b84d28b5781", "ba0fceb69480f2b8a69be5a2311c50af");
    // The helper configuration takes the context and name from the Room configuration and uses the
    // callback built above for create, open and migrate.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    // The factory from the Room configuration creates the actual SQLite open helper.
    return config.c.a(_sqliteConfig);
  }

}
