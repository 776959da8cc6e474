/*
 * Implements AppDatabase on Room: it defines the SQLite schema of 29 tables, checks an opened file
 * against that schema, deletes all rows on request and hands out one lazily built DAO object per
 * DAO type. createOpenHelper builds a RoomOpenHelper delegate, and Room calls its createAllTables,
 * dropAllTables, onValidateSchema and lifecycle hooks while it opens, creates or migrates the
 * file. onOpen stores the connection and starts the invalidation tracker that
 * createInvalidationTracker defined. The DAO accessors share one monitor (this) and cache their
 * objects in volatile fields, so each DAO is built at most once per database object. The table
 * list appears in five places (creation, dropping, clearing, tracking and validation), and
 * getRequiredTypeConverters names the same DAO implementation classes the accessors build, so a
 * schema or DAO change must touch all matching spots together.
 */
package com.evdedor.db;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.invoice.dao.ActivityDao;
import app.invoice.dao.ActivityDaoImpl;
import app.invoice.dao.CategoryDao;
import app.invoice.dao.CategoryInfoDaoImpl;
import app.invoice.dao.CompaniesDao;
import app.invoice.dao.CompanyInfoDao;
import app.invoice.dao.CreditNoteDao;
import app.invoice.dao.CreditNoteDaoImpl;
import app.invoice.dao.DiscountDao;
import app.invoice.dao.DiscountInfoDaoImpl;
import app.invoice.dao.EmptyPeopleDao;
import app.invoice.dao.EmptyProjectInfoDao;
import app.invoice.dao.EstimateDao;
import app.invoice.dao.EstimateInfoDaoImpl;
import app.invoice.dao.ExpenseDao;
import app.invoice.dao.ExpenseDaoImpl;
import app.invoice.dao.ExpenseImageDao;
import app.invoice.dao.ExpenseImageDaoImpl;
import app.invoice.dao.GartaLinDaoImpl;
import app.invoice.dao.GartaLinDao;
import app.invoice.dao.ImageDao;
import app.invoice.dao.ImageInfoDaoImpl;
import app.invoice.dao.InvoiceCountDaoImpl;
import app.invoice.dao.InvoiceCountDao;
import app.invoice.dao.InvoiceDao;
import app.invoice.dao.InvoiceInfoDaoImpl;
import app.invoice.dao.ItemLineDao;
import app.invoice.dao.ItemLineDaoImpl;
import app.invoice.dao.NewItemInfoDao;
import app.invoice.dao.NewItemInfoDaoImpl;
import app.invoice.dao.PaymentDao;
import app.invoice.dao.PaymentInfoDaoImpl;
import app.invoice.dao.PaymentMethodsDao;
import app.invoice.dao.PaymentMethodsDaoImpl;
import app.invoice.dao.PeopleDao;
import app.invoice.dao.PeopleDaoBase;
import app.invoice.dao.PeopleDaoImpl;
import app.invoice.dao.ProjectInfoDao;
import app.invoice.dao.ProjectInfoDaoBase;
import app.invoice.dao.ProjectInfoDaoImpl;
import app.invoice.dao.SettingsDao;
import app.invoice.dao.SettingsDaoImpl;
import app.invoice.dao.SyncHistoryDao;
import app.invoice.dao.SyncHistoryDaoImpl;
import app.invoice.dao.TaskInfoDao;
import app.invoice.dao.TaskInfoDaoImpl;
import app.invoice.dao.TaskLineDao;
import app.invoice.dao.TaskLineDaoImpl;
import app.invoice.dao.TaskNameDao;
import app.invoice.dao.TaskNameDaoImpl;
import app.invoice.dao.TaxDao;
import app.invoice.dao.TaxInfoDaoImpl;
import app.invoice.dao.TimeLogDao;
import app.invoice.dao.TimeLogDaoImpl;
import app.invoice.dao.UsedDiscountInfoDaoImpl;
import app.invoice.dao.UsedDiscountDao;
import app.invoice.dao.UsedTaxDao;
import app.invoice.dao.UsedTaxInfoDaoImpl;
import app.invoice.dao.UserPermissionDao;
import app.invoice.dao.UserPermissionDaoImpl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of AppDatabase that overrides its abstract DAO accessors and RoomDatabase's
 * schema hooks. RoomDatabase calls createOpenHelper and createInvalidationTracker while the
 * database object is being set up. The DAO objects built later receive this instance and run their
 * statements through it, so they depend on both being in place.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of these fields caches one DAO object and stays null until its accessor first runs. The
   * volatile modifier is what makes the unlocked first check in every accessor valid: a thread
   * that reads a non-null reference also sees the fully constructed object written by another
   * thread inside the synchronized block. Without volatile, the fast path of the double-checked
   * lock could return a reference whose constructor writes are not yet visible to the reading
   * thread.
   */
  private volatile UsedTaxDao usedTaxDao;

  /**
   * Filled by countDao(), not by a method named after the field, so search by the field name when
   * tracing where it is set.
   */
  private volatile InvoiceCountDao invoiceCountDao;

  private volatile ActivityDao activityDao;

  private volatile CategoryDao categoryDao;

  private volatile ExpenseDao expenseDao;

  /**
   * Filled by newItemDao(); the concrete class is NewItemInfoDaoImpl.
   */
  private volatile NewItemInfoDao newItemInfoDao;

  private volatile PaymentMethodsDao paymentMethodsDao;

  private volatile PeopleDao peopleDao;

  /**
   * Filled by projectDao(). The converter map has separate entries for ProjectInfoDao and for
   * ProjectInfoDaoBase, and only the former is tied to this field.
   */
  private volatile ProjectInfoDao projectInfoDao;

  private volatile SettingsDao settingsDao;

  private volatile SyncHistoryDao syncHistoryDao;

  /**
   * Filled by taskDao() with TaskInfoDaoImpl.
   */
  private volatile TaskInfoDao taskInfoDao;

  private volatile UsedDiscountDao usedDiscountDao;

  private volatile UserPermissionDao userPermissionDao;

  /**
   * Filled by companyDao(). Unlike most fields here, it holds an instance of CompanyInfoDao, which
   * is constructed directly and also supplies the CompaniesDao converter list.
   */
  private volatile CompaniesDao companiesInfoDao;

  private volatile CreditNoteDao creditNoteInfoDao;

  private volatile DiscountDao discountInfoDao;

  /**
   * Filled by gartaLinDao(); the rows it serves live in the `edittitlesinfo` table, as the
   * validation message for that table shows.
   */
  private volatile GartaLinDao gartaLinInfoDao;

  private volatile EstimateDao estimateInfoDao;

  /**
   * Filled by getExpenseImageInfoDao(), the one accessor for these caches whose name starts with
   * "get" apart from getTaskNameDao().
   */
  private volatile ExpenseImageDao expenseImageInfoDao;

  private volatile ImageDao imageInfoDao;

  private volatile InvoiceDao invoiceInfoDao;

  private volatile ItemLineDao itemLineInfoDao;

  private volatile PaymentDao paymentInfoDao;

  private volatile TaskLineDao taskLineInfoDao;

  /**
   * Filled by getTaskNameDao() with TaskNameDaoImpl.
   */
  private volatile TaskNameDao taskNameInfoDao;

  private volatile TaxDao taxInfoDao;

  /**
   * Filled by timeLogDao(); the field name differs in spelling from the accessor, so search by the
   * field name when tracing where it is set.
   */
  private volatile TimeLogDao timeLoginInfoDao;

  /**
   * Returns the single UserPermissionDaoImpl bound to this database and creates it on first use.
   * Trace with two threads calling at once while the field is null: both fail the fast check,
   * thread A takes the monitor and builds the DAO, and thread B enters afterwards, finds the field
   * set and returns A's object. After that, every call returns from the fast path without taking
   * the lock.
   */
  @Override
  public UserPermissionDao userPermissionDao() {
    // Fast path with no locking. This read is sound only because the field is volatile; a plain
    // field would allow a partly published object to be returned.
    if (userPermissionDao != null) {
      return userPermissionDao;
    } else {
      // Locks on the database object itself. Every accessor in this class uses the same monitor,
      // so the first-time creation of two different DAOs on two threads runs one after the other,
      // never concurrently.
      synchronized(this) {
        // Second check under the lock: another thread may have built the DAO between the outer
        // check and this point. Building it again would hand different callers different instances
        // and overwrite the cached one.
        if(userPermissionDao == null) {
          userPermissionDao = new UserPermissionDaoImpl(this);
        }
        // Returns the field from inside the block, so the caller gets the value written under this
        // monitor, whether it was built just now or by an earlier holder of the lock.
        return userPermissionDao;
      }
    }
  }

  /**
   * Uses the same double-checked scheme as the other accessors. The concrete class,
   * UsedTaxInfoDaoImpl, is the one whose getRequiredConverters() supplies the UsedTaxDao entry in
   * getRequiredTypeConverters, so replacing the class here means replacing it there too.
   */
  @Override
  public UsedTaxDao usedTaxDao() {
    if (usedTaxDao != null) {
      return usedTaxDao;
    } else {
      synchronized(this) {
        if(usedTaxDao == null) {
          usedTaxDao = new UsedTaxInfoDaoImpl(this);
        }
        return usedTaxDao;
      }
    }
  }

  /**
   * Lazily builds ActivityDaoImpl, passing this database so that the DAO's queries and
   * transactions go through the same open helper and invalidation tracker. A second call returns
   * the cached instance from the fast path.
   */
  @Override
  public ActivityDao activityDao() {
    if (activityDao != null) {
      return activityDao;
    } else {
      synchronized(this) {
        if(activityDao == null) {
          activityDao = new ActivityDaoImpl(this);
        }
        return activityDao;
      }
    }
  }

  /**
   * Returns the cached CategoryInfoDaoImpl. Its converter list is registered under CategoryDao in
   * getRequiredTypeConverters.
   */
  @Override
  public CategoryDao categoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryInfoDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  /**
   * Returns InvoiceCountDaoImpl under the name countDao. Its converter list is the last entry put
   * into getRequiredTypeConverters, keyed by InvoiceCountDao.
   */
  @Override
  public InvoiceCountDao countDao() {
    if (invoiceCountDao != null) {
      return invoiceCountDao;
    } else {
      synchronized(this) {
        if(invoiceCountDao == null) {
          invoiceCountDao = new InvoiceCountDaoImpl(this);
        }
        return invoiceCountDao;
      }
    }
  }

  /**
   * Deletes every row from all 29 tables in one transaction, then checkpoints the write-ahead log
   * and compacts the file. Table definitions, indices and room_master_table are not touched, so
   * the next open still finds the expected identity hash and a valid schema. Tables declared with
   * AUTOINCREMENT keep their sqlite_sequence counters, because DELETE does not reset them: if
   * `settings` last handed out pk 57, the first row inserted after a clear gets 58.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    // Deleting and vacuuming the whole file can take long enough to freeze the UI.
    super.assertNotMainThread();
    // Statements go to the raw writable connection. The transaction itself is opened through super
    // so that RoomDatabase can sync its invalidation triggers first and observers hear about the
    // deletions.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the DELETE statements share this transaction. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back, so every table keeps
      // its rows instead of being left half cleared.
      super.beginTransaction();
      // The order of these statements does not matter: no table here declares a foreign key (every
      // foreign-key set in onValidateSchema is empty), so no delete can be refused or cascade. The
      // names must match createAllTables exactly, because a table created there but absent here
      // would keep its rows after a clear.
      _db.execSQL("DELETE FROM `activity`");
      _db.execSQL("DELETE FROM `categoryinfo`");
      _db.execSQL("DELETE FROM `companiesinfo`");
      _db.execSQL("DELETE FROM `creditnoteinfo`");
      _db.execSQL("DELETE FROM `customfields`");
      _db.execSQL("DELETE FROM `customfieldsdata`");
      _db.execSQL("DELETE FROM `discountinfo`");
      _db.execSQL("DELETE FROM `edittitlesinfo`");
      _db.execSQL("DELETE FROM `estimateinfo`");
      _db.execSQL("DELETE FROM `expenseimageinfo`");
      _db.execSQL("DELETE FROM `expenseinfo`");
      _db.execSQL("DELETE FROM `imageinfo`");
      _db.execSQL("DELETE FROM `invoiceinfo`");
      _db.execSQL("DELETE FROM `itemlineinfo`");
      _db.execSQL("DELETE FROM `newiteminfo`");
      _db.execSQL("DELETE FROM `paymentinfo`");
      _db.execSQL("DELETE FROM `paymentmethods`");
      _db.execSQL("DELETE FROM `people`");
      _db.execSQL("DELETE FROM `projectinfo`");
      _db.execSQL("DELETE FROM `settings`");
      _db.execSQL("DELETE FROM `synchistory`");
      _db.execSQL("DELETE FROM `taskinfo`");
      _db.execSQL("DELETE FROM `tasklineinfo`");
      _db.execSQL("DELETE FROM `tasknameinfo`");
      _db.execSQL("DELETE FROM `taxinfo`");
      _db.execSQL("DELETE FROM `timeloginfo`");
      _db.execSQL("DELETE FROM `useddiscountinfo`");
      _db.execSQL("DELETE FROM `usedtaxinfo`");
      _db.execSQL("DELETE FROM `userpermission`");
      // Marks success only after the last DELETE has run. endTransaction in the finally block then
      // commits instead of rolling back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both paths: a commit after success, or a rollback when a DELETE threw. In the
      // failure case the exception continues to the caller once the rest of the finally block
      // finishes.
      super.endTransaction();
      // Flush the write-ahead log, then compact the file unless a transaction is still open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // inTransaction stays true when clearAllTables is called inside a caller's outer
      // transaction, because the endTransaction above closed only the nested level. SQLite rejects
      // VACUUM inside any transaction, so in that case compaction is skipped while the deletes
      // remain part of the outer transaction.
      if (!_db.inTransaction()) {
        // VACUUM rewrites the file, so the pages freed by the deletes go back to the file system
        // and the file shrinks. Without it the file would keep its size and only reuse the freed
        // pages for later inserts.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells Room which tables to watch for writes, so that observable queries run again when those
   * tables change. The names must be the SQL table names from createAllTables. The tracker refuses
   * to register an observer for a table missing from this list, and writes to such a table would
   * never notify anyone.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is a full-text table with a separate content table, so no name
    // needs to be redirected when observers are resolved.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no observed name has to expand into the tables
    // behind a view.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity","categoryinfo","companiesinfo","creditnoteinfo","customfields","customfieldsdata","discountinfo","edittitlesinfo","estimateinfo","expenseimageinfo","expenseinfo","imageinfo","invoiceinfo","itemlineinfo","newiteminfo","paymentinfo","paymentmethods","people","projectinfo","settings","synchistory","taskinfo","tasklineinfo","tasknameinfo","taxinfo","timeloginfo","useddiscountinfo","usedtaxinfo","userpermission");
  }

  // Builds the helper that creates, drops, opens and validates the schema (version 1022).
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The number given to the Delegate is the schema version that RoomOpenHelper compares with the
    // file's stored version: if they are equal, the file opens after an identity check; if not,
    // migrations from the builder run, or, if the builder allows it, dropAllTables and
    // createAllTables rebuild the file. The two strings after the delegate are the identity hash,
    // which equals the literal that createAllTables writes into room_master_table, and a second
    // accepted hash. A file whose stored hash matches neither fails to open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1022) {
      // Runs for a brand-new file and after a destructive fallback, inside the open helper's
      // transaction, so a failing statement leaves no partial schema behind. IF NOT EXISTS lets a
      // statement pass over a table that already exists, but such a table is not altered to match,
      // and onValidateSchema is what would catch the difference.
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // `activity` has a TEXT primary key, so row ids come from the caller rather than from
        // SQLite; every other column may be null. Its timestamps `modification_date` and
        // `created_date` are INTEGER, whereas most other tables store `modificationdate` as TEXT,
        // so these columns do not share one type across the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`pk` TEXT NOT NULL, `activitytocompany` TEXT, `action_pk` TEXT, `module_id` INTEGER, `operation` INTEGER, `name` TEXT, `activitytopeople` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `user_id` INTEGER, `created_user_id` INTEGER, `modification_date` INTEGER, `created_date` INTEGER, `isdeleted` INTEGER, `info` TEXT, PRIMARY KEY(`pk`))");
        // The only index in this schema whose name lacks the `index_` prefix. Column order matters
        // for SQLite's use of it: a lookup that constrains `activitytocompany` (optionally
        // followed by `activitytopeople`, and so on) can use it, while one filtering only on
        // `module_id` cannot.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `activity_index` ON `activity` (`activitytocompany`, `activitytopeople`, `action_pk`, `module_id`)");
        // `categoryinfo` stores `mainid` and `parentid` as INTEGER next to a TEXT key, along with
        // TEXT link columns to company, expense and item. None of these is a declared reference,
        // so SQLite does not remove or check category rows when the rows they point at change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categoryinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `mainid` INTEGER, `parentid` INTEGER, `categorytocompany` TEXT, `categorytoexpense` TEXT, `categorytonewitem` TEXT, `name` TEXT, `syncid` TEXT, `uniqueidentifier` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        // Pairs the company link with `isdeleted`, so a query constraining both can be answered
        // from one index range. Reordering the columns here would also require the same change in
        // the index expected by onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_categoryinfo_categorytocompany_isdeleted` ON `categoryinfo` (`categorytocompany`, `isdeleted`)");
        // `companiesinfo` holds the company profile, and `companylogo` is a BLOB, so reading whole
        // rows also reads the logo bytes. Several link columns are spelled `comapnyto...` next to
        // others spelled `companyto...`; SQL and DAO code must use each name exactly as written,
        // or the statement fails with "no such column".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `companiesinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `dicountonline` INTEGER, `finacialyear` INTEGER, `defaulthourrate` REAL, `address` TEXT, `city` TEXT, `country` TEXT, `currencylocal` TEXT, `currentselectedtemplate` TEXT, `email` TEXT, `estimatenotes` TEXT, `invoicesnotes` TEXT, `names` TEXT, `paypalemail` TEXT, `phno` TEXT, `ponotes` TEXT, `state` TEXT, `street1` TEXT, `street2` TEXT, `zip` TEXT, `isselected` INTEGER, `creditnotes` TEXT, `custsign` TEXT, `dateformate` TEXT, `emailbcc` TEXT, `emailcc` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `vatno` TEXT, `companytocategory` TEXT, `companytoimageinfo` TEXT, `companytoitem` TEXT, `comapnytopeople` TEXT, `companytoproject` TEXT, `companytorecurringexpense` TEXT, `companytorecurringinvoice` TEXT, `comapnytotask` TEXT, `companytotax` TEXT, `companytotimelog` TEXT, `type` TEXT, `comapnytousedtax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `selected_language` TEXT, `companylogo` BLOB, PRIMARY KEY(`pk`))");
        // Indexes `names` then `isdeleted`. It helps lookups or sorts by company name, but not a
        // filter on `isdeleted` alone, since that column is second.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_companiesinfo_names_isdeleted` ON `companiesinfo` (`names`, `isdeleted`)");
        // `creditnoteinfo` allows NULL in its total columns and in `version`, unlike
        // `expenseinfo`, where the same four columns are NOT NULL. Its sync column is named
        // `synid`, not `synchid` or `syncid` as elsewhere, and the amount columns `ammuntdue` and
        // `ammountpaid` must be spelled as shown.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `creditnoteinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `creditnoteid` INTEGER, `ispaypalpayment` INTEGER, `isrecurring` INTEGER, `credittopeople` TEXT, `duedate` INTEGER, `entrydate` INTEGER, `ammuntdue` REAL, `ammountpaid` REAL, `discountdec` REAL, `subtotal` REAL, `total` REAL, `creditheader` TEXT, `discount` TEXT, `discountvalue` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `folder` TEXT, `invoicestatus` TEXT, `notes` TEXT, `number` TEXT, `pono` TEXT, `selectedcurrency` TEXT, `selectedtemplate` TEXT, `status` TEXT, `synid` TEXT, `taxvalue` TEXT, `terms` TEXT, `uniqueidentifier` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `credittousedtax` TEXT, `type` INTEGER, `totaltaxamount` REAL, `totaldiscountamount` REAL, `totalinlinediscountamount` REAL, `version` INTEGER, PRIMARY KEY(`pk`))");
        // A three-column index on person, status and `isdeleted`, in that order, so it serves
        // queries that constrain `credittopeople` first.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_creditnoteinfo_credittopeople_invoicestatus_isdeleted` ON `creditnoteinfo` (`credittopeople`, `invoicestatus`, `isdeleted`)");
        // `customfields` names its flag `is_delete` and keeps `modificationdate` as INTEGER. In
        // `customfieldsdata` the same-named `modificationdate` column is TEXT, so copying the
        // value between the two tables changes its type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customfields` (`pk` TEXT NOT NULL, `company_id` TEXT, `module_id` INTEGER, `name` TEXT, `active` INTEGER, `type` INTEGER, `required` INTEGER, `usequantity` INTEGER, `lineitem` INTEGER, `default_value` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `user_id` INTEGER, `created_user_id` INTEGER, `modificationdate` INTEGER, `created_date` INTEGER, `is_delete` INTEGER, PRIMARY KEY(`pk`))");
        // `value_double` is the only NOT NULL data column in `customfieldsdata`: an insert that
        // omits it or passes NULL fails with a constraint error. A row that carries only
        // `value_text` therefore still needs a number, for example 0, in `value_double`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customfieldsdata` (`pk` TEXT NOT NULL, `customfields_id` TEXT, `value_text` TEXT, `value_double` REAL NOT NULL, `record_id` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `user_id` INTEGER, `modificationdate` TEXT, `created_date` INTEGER, `is_delete` INTEGER, PRIMARY KEY(`pk`))");
        // `discountinfo` stores `type` as INTEGER, while `useddiscountinfo` stores its `type` as
        // TEXT, so the same value reads back with a different type from the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `discountinfo` (`pk` TEXT NOT NULL, `name` TEXT, `value` TEXT, `type` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `modificationdate` TEXT, `sync_date` TEXT, `discounttocompany` TEXT, `user_id` INTEGER, `created_date` INTEGER, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        // `edittitlesinfo` is keyed by an AUTOINCREMENT integer `pk`, declared last, which SQLite
        // assigns and never reuses, even after the rows are deleted. `key` is NOT NULL but not
        // unique, so two rows may share one key value, and its `user_id` is TEXT, unlike the
        // INTEGER `user_id` in most tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `edittitlesinfo` (`key` TEXT NOT NULL, `name` TEXT, `username` TEXT, `user_id` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `modificationdate` TEXT, `sync_date` TEXT, `isdeleted` INTEGER, `titletocompany` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // `estimateinfo` carries money totals as REAL and discount and tax values as TEXT
        // (`discount`, `discountvalue`, `taxvalue`), so code that sums them must parse the TEXT
        // ones first. As in `invoiceinfo` and `creditnoteinfo`, the four trailing total and
        // version columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `estimateinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `estimateid` INTEGER, `type` INTEGER, `estimatetopeople` TEXT, `entrydate` INTEGER, `ammount` REAL, `ammountpaid` REAL, `discountdec` REAL, `subtotal` REAL, `total` REAL, `discount` TEXT, `discountvalue` TEXT, `estimatestatus` TEXT, `folder` TEXT, `notes` TEXT, `number` TEXT, `pono` TEXT, `state` TEXT, `taxvalue` TEXT, `terms` TEXT, `shippingcost` REAL, `estimateheader` TEXT, `selectedtemplate` TEXT, `shippingmethod` TEXT, `selectedcurrency` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `estimatetoimageinfo` TEXT, `estimatetoitemline` TEXT, `estimatetotaskline` TEXT, `estimatetousedtax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `totaltaxamount` REAL, `totaldiscountamount` REAL, `totalinlinediscountamount` REAL, `version` INTEGER, PRIMARY KEY(`pk`))");
        // Four columns in order: person, `estimatestatus`, `state`, `isdeleted`. A query on status
        // alone cannot use it, because `estimatetopeople` comes first.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_estimateinfo_estimatetopeople_estimatestatus_state_isdeleted` ON `estimateinfo` (`estimatetopeople`, `estimatestatus`, `state`, `isdeleted`)");
        // `expenseimageinfo` is a link table with a two-column primary key. Each expense and image
        // pair can be stored once, so a plain insert of the same pair again fails with a
        // constraint error, and both key columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expenseimageinfo` (`imagetoexpense` TEXT NOT NULL, `expensetoimageinfo` TEXT NOT NULL, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, PRIMARY KEY(`imagetoexpense`, `expensetoimageinfo`))");
        // `expenseinfo` is the one document table whose `totaltaxamount`, `totaldiscountamount`,
        // `totalinlinediscountamount` and `version` are NOT NULL. An insert that leaves any of
        // them NULL fails, even though the same columns accept NULL in `invoiceinfo`,
        // `estimateinfo` and `creditnoteinfo`. `recurringenddate` is INTEGER here but TEXT in
        // `invoiceinfo`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expenseinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `isrecurring` INTEGER, `recurringintervalinday` INTEGER, `expensetoinvoice` TEXT, `expensetoitemline` TEXT, `expensetopeople` TEXT, `expensetorecurringexpense` TEXT, `date` INTEGER, `recurringenddate` INTEGER, `discount` REAL, `expensecost` REAL, `totalamount` REAL, `category` TEXT, `expensenotes` TEXT, `expensenumber` TEXT, `expensestatus` TEXT, `paymenttype` TEXT, `recurringintervalinstring` TEXT, `selectedcurrency` TEXT, `status` TEXT, `syncid` TEXT, `uniqueidentifier` TEXT, `expensetoimageinfo` TEXT, `expensetousedtax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `project_id` TEXT, `totaltaxamount` REAL NOT NULL, `totaldiscountamount` REAL NOT NULL, `totalinlinediscountamount` REAL NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        // Ends with `date`, so a query that fixes person, status and `isdeleted` can read a date
        // range from this index. For example, expenses of one person with one status between two
        // dates come from a single index range.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expenseinfo_expensetopeople_expensestatus_isdeleted_date` ON `expenseinfo` (`expensetopeople`, `expensestatus`, `isdeleted`, `date`)");
        // `imageinfo` stores the picture bytes in `imagedata` and has many nullable link columns,
        // one per kind of owner. It has no index, so looking up images by any link column scans
        // the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `imageinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `imagetocompany` TEXT, `imagetocreditnote` TEXT, `imagetoitem` TEXT, `imagetoestimate` TEXT, `imagetoinvoice` TEXT, `imagetoitemline` TEXT, `imagetopeople` TEXT, `datevalue` INTEGER, `signinfo` TEXT, `type` TEXT, `itemlinetoimageinfo` TEXT, `itemlinetotax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `imagetoexpense` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `imagedata` BLOB, PRIMARY KEY(`pk`))");
        // `invoiceinfo` is the widest document table. `recurringdate` is INTEGER while
        // `recurringenddate` is TEXT, so the two dates cannot be compared directly in SQL without
        // conversion. It also has `extra4` to `extra6` beyond the `extra1` to `extra3` found in
        // most tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoiceinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `invoiceid` INTEGER, `ispaypalpayment` INTEGER, `invoicetopeople` TEXT, `duedate` INTEGER, `entrydate` INTEGER, `ammuntdue` REAL, `ammountpaid` REAL, `discountdec` REAL, `subtotal` REAL, `total` REAL, `discount` TEXT, `discountvalue` TEXT, `folder` TEXT, `invoicestatus` TEXT, `notes` TEXT, `number` TEXT, `phno` TEXT, `state` TEXT, `taxvalue` TEXT, `terms` TEXT, `isrecurring` INTEGER, `recurringintervalinday` INTEGER, `invoicetoexpense` TEXT, `recurringdate` INTEGER, `shippingcost` REAL, `invoiceheader` TEXT, `recurringintervalinstring` TEXT, `selectedcurrency` TEXT, `selectedtemplate` TEXT, `shippingmethod` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `invoicetoimageinfo` TEXT, `invoicetorecurringexpense` TEXT, `invoicetoitemline` TEXT, `invoicetopayment` TEXT, `invoicetotaskline` TEXT, `invoicetousedtax` TEXT, `recurringenddate` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `type` INTEGER, `paymenttypes` TEXT, `extra4` TEXT, `extra5` TEXT, `extra6` TEXT, `dc_id` TEXT, `totaltaxamount` REAL, `totaldiscountamount` REAL, `totalinlinediscountamount` REAL, `version` INTEGER, PRIMARY KEY(`pk`))");
        // Index column order is person, `state`, `invoicestatus`, `isdeleted`, which differs from
        // the estimate index, where status comes before `state`. The two indices are not
        // interchangeable when writing queries.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_invoiceinfo_invoicetopeople_state_invoicestatus_isdeleted` ON `invoiceinfo` (`invoicetopeople`, `state`, `invoicestatus`, `isdeleted`)");
        // `itemlineinfo` keeps line order in `orderindex` and a per-line `itemphoto` BLOB.
        // `totaltax` is TEXT while `inlinediscountamount` is REAL, so the two do not sum in SQL
        // without a cast.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `itemlineinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `ispercentage` INTEGER, `itemlinetoestimate` TEXT, `itemlinetoinvoice` TEXT, `itemlinetoitem` TEXT, `discountvalue` REAL, `quantity` REAL, `total` REAL, `unitcost` REAL, `itemnotes` TEXT, `orderindex` INTEGER, `itemlinetocreditnote` TEXT, `itemlinetoexpense` TEXT, `itemlinetype` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `itemlinetoimageinfo` TEXT, `itemlinetodiscount` TEXT, `itemlinetoitemline` TEXT, `itemlinetotax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `itemname` TEXT, `dc_return_value` REAL, `dc_itemline` TEXT, `totaltax` TEXT, `inlinediscountamount` REAL, `itemphoto` BLOB, PRIMARY KEY(`pk`))");
        // Indexes the item link with `isdeleted`, which speeds up finding the lines that reference
        // one item.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_itemlineinfo_itemlinetoitem_isdeleted` ON `itemlineinfo` (`itemlinetoitem`, `isdeleted`)");
        // `newiteminfo` has the camel-case column `posItemOrder`. SQLite compares column names
        // without regard to case, so a query may write it in any case, but the validation map uses
        // the exact spelling when it reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `newiteminfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `quantity` REAL, `unitcost` REAL, `itemcode` TEXT, `itemname` TEXT, `itemnotes` TEXT, `isstockmanage` INTEGER, `istaxable` INTEGER, `itemtocompany` TEXT, `buypricecost` REAL, `itemtype` TEXT, `posItemOrder` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `itemtocategory` TEXT, `itemtoitemline` TEXT, `itemtodiscount` TEXT, `itemtotax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `category` TEXT, `hsn_code` TEXT, `itemphoto` BLOB, PRIMARY KEY(`pk`))");
        // Indexes the company link with `isdeleted`, the same shape as the category and task
        // indices.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_newiteminfo_itemtocompany_isdeleted` ON `newiteminfo` (`itemtocompany`, `isdeleted`)");
        // `paymentinfo` is the one table whose `sync_date` is INTEGER; every other table that has
        // `sync_date` declares it TEXT. Shared code that reads this column from several tables
        // must therefore handle both types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `entrydate` INTEGER, `ammount` REAL, `notes` TEXT, `paymenttype` TEXT, `isusingcredits` INTEGER, `paymenttocreditnote` TEXT, `paymentnumber` TEXT, `uniqueidentifier` TEXT, `paymenttoinvoice` TEXT, `syncid` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` INTEGER, `isdeleted` INTEGER, `transaction_id` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `type` TEXT, `paymenttoestimate` TEXT, `people_id` TEXT, `imageinfo_id` TEXT, PRIMARY KEY(`pk`))");
        // Indexes `paymenttoinvoice` with `isdeleted`, which speeds up collecting the payments of
        // one invoice.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_paymentinfo_paymenttoinvoice_isdeleted` ON `paymentinfo` (`paymenttoinvoice`, `isdeleted`)");
        // `paymentmethods` keeps `modificationdate` as INTEGER and has no index, so queries by
        // `company_id` scan the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentmethods` (`pk` TEXT NOT NULL, `name` TEXT, `notes` TEXT, `company_id` TEXT, `image_name` TEXT, `show_hide` INTEGER, `payment_type` INTEGER, `is_online` INTEGER, `sort_order` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `user_id` INTEGER, `created_user_id` INTEGER, `modificationdate` INTEGER, `created_date` INTEGER, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        // `people` stores a `signature` BLOB and separate billing (`ba_`) and shipping (`sa_`)
        // address columns. `guid` is INTEGER here but TEXT in `tasknameinfo` and `usedtaxinfo`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `people` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `defaultterms` INTEGER, `fromid` INTEGER, `peopleid` TEXT, `ba_city` TEXT, `ba_country` TEXT, `ba_state` TEXT, `ba_street1` TEXT, `ba_street2` TEXT, `ba_zip` TEXT, `businessno` TEXT, `email` TEXT, `faxno` TEXT, `firstname` TEXT, `froma` TEXT, `homeno` TEXT, `internalnotes` TEXT, `lastname` TEXT, `mobileno` TEXT, `organixation` TEXT, `sa_city` TEXT, `sa_country` TEXT, `sa_state` TEXT, `sa_street1` TEXT, `sa_street2` TEXT, `sa_zip` TEXT, `status` TEXT, `peopletocompany` TEXT, `selectedcurrency` TEXT, `sortingstring` TEXT, `vatno` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `guid` INTEGER, `peopletocreditnote` TEXT, `peopletoestimate` TEXT, `peopletoexpense` TEXT, `peopletoimageinfo` TEXT, `peopletoinvoice` TEXT, `peopletoproject` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `opening_balance` REAL, `opening_balance_date` INTEGER, `signature` BLOB, PRIMARY KEY(`pk`))");
        // A six-column index, led by company and status, then the three name columns and
        // `isdeleted`. A query filtering on `firstname` alone cannot use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_people_peopletocompany_status_firstname_lastname_organixation_isdeleted` ON `people` (`peopletocompany`, `status`, `firstname`, `lastname`, `organixation`, `isdeleted`)");
        // `projectinfo` links to the company through the column spelled `projectocompany`; queries
        // must use that exact name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `projectinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `projectname` TEXT, `projectocompany` TEXT, `projecttopeople` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `syncid` TEXT, `uniqueidentifier` TEXT, `projecttotask` TEXT, `projecttotaskinfo` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        // `settings` is keyed by an AUTOINCREMENT `pk`. `settingkey` is NOT NULL but not unique,
        // so several rows can hold the same key, and `user_id` is TEXT here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`settingkey` TEXT NOT NULL, `uservalue` INTEGER, `settingsfor` INTEGER, `type` INTEGER, `settingstocompany` TEXT, `user_id` TEXT, `modificationdate` TEXT, `sync_date` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `isdeleted` INTEGER, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // `synchistory` has a NOT NULL `module_id` and an AUTOINCREMENT `pk`, so an insert must
        // supply a module while SQLite supplies the id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `synchistory` (`module_id` INTEGER NOT NULL, `lastsyncdate` INTEGER, `lastuploaddate` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // A non-unique index, so two rows may carry the same `module_id`; the index only speeds up
        // lookups by module.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_synchistory_module_id` ON `synchistory` (`module_id`)");
        // `taskinfo` stores `hours` and `rate` as TEXT, while `tasklineinfo` stores the same-named
        // columns as REAL. Values moved between the two tables change type, and TEXT values
        // compare as strings in SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `tasktoproject` TEXT, `hours` TEXT, `rate` TEXT, `isfromtimelog` TEXT, `notes` TEXT, `taskname` TEXT, `istaxable` INTEGER, `tasktocompany` TEXT, `taskdate` INTEGER, `tasktype` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `tasktodiscount` TEXT, `tasktotaskline` TEXT, `tasktotax` TEXT, `tasktotimelog` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `buyprice` REAL, `category_id` TEXT, `currency` TEXT, `itemcode` TEXT, `sac_code` TEXT, PRIMARY KEY(`pk`))");
        // Indexes the company link with `isdeleted`.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_taskinfo_tasktocompany_isdeleted` ON `taskinfo` (`tasktocompany`, `isdeleted`)");
        // `tasklineinfo` has REAL `hours`, `rate` and `total`, plus an `orderindex` for line order
        // and an `extra4` column beyond the usual three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tasklineinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `ispercentage` INTEGER, `tasklinetoestimate` TEXT, `tasklinetoinvoice` TEXT, `tasklinetotask` TEXT, `discountvalue` REAL, `hours` REAL, `rate` REAL, `total` REAL, `invoiceid` TEXT, `timenotes` TEXT, `todoitemid` TEXT, `orderindex` INTEGER, `tasklinetocreditnote` TEXT, `tasklinetotaskline` TEXT, `tasklinetodiscount` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `extra4` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `tasklinetotax` TEXT, `tasklinetoproject` TEXT, `taskname` TEXT, `dc_taskline` TEXT, `totaltax` TEXT, `inlinediscountamount` REAL, PRIMARY KEY(`pk`))");
        // Indexes `tasklinetotask` with `isdeleted`, which speeds up finding the lines that belong
        // to one task.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tasklineinfo_tasklinetotask_isdeleted` ON `tasklineinfo` (`tasklinetotask`, `isdeleted`)");
        // `tasknameinfo` is a small table with a TEXT `guid` and no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tasknameinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `tasktoproject` TEXT, `taskname` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `guid` TEXT, `tasktotimelog` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        // `taxinfo` holds the rate twice: `percentagedec` as REAL and `percentage` as TEXT.
        // Updates must write both, or readers of one column see a value different from readers of
        // the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taxinfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `percentagedec` REAL, `names` TEXT, `percentage` TEXT, `taxtocompany` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `synchid` TEXT, `uniqueidentifier` TEXT, `taxtoitemline` TEXT, `taxtoitem` TEXT, `taxtotaskinfo` TEXT, `taxtotaskline` TEXT, `taxtousedtax` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        // `timeloginfo` stores `second`, `iscontinue`, `lastcontinuedate` and `lastelapsedtime` as
        // TEXT, so arithmetic on them in SQL needs a cast.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timeloginfo` (`pk` TEXT NOT NULL, `ent` INTEGER, `opt` INTEGER, `timelogtotask` TEXT, `timelogtotaskinfo` TEXT, `entrydate` INTEGER, `invoiceid` TEXT, `iscreatedinvoice` TEXT, `notes` TEXT, `second` TEXT, `iscontinue` TEXT, `timelogtocompany` TEXT, `lastcontinuedate` TEXT, `lastelapsedtime` TEXT, `syncid` TEXT, `uniqueidentifier` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `timelogtoproject` TEXT, PRIMARY KEY(`pk`))");
        // `useddiscountinfo` has TEXT `type` and TEXT `user_id`, unlike `discountinfo`, where
        // `type` is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `useddiscountinfo` (`pk` TEXT NOT NULL, `name` TEXT, `value` TEXT, `type` TEXT, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `modificationdate` TEXT, `sync_date` TEXT, `useddiscounttocompany` TEXT, `useddiscounttodiscount` TEXT, `user_id` TEXT, `categoryid` TEXT, `created_date` INTEGER, `isdeleted` INTEGER, PRIMARY KEY(`pk`))");
        // `usedtaxinfo` requires `totaltaxamount` and `totalontaxamount` (NOT NULL), so each row
        // written must carry both amounts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `usedtaxinfo` (`pk` TEXT NOT NULL, `guid` TEXT, `usedtaxtocompany` TEXT, `usedtaxtocreditnote` TEXT, `usedtaxtoexpense` TEXT, `usedtaxtoinvoice` TEXT, `usedtaxtoestimate` TEXT, `usedtaxtotax` TEXT, `percentagedec` REAL, `names` TEXT, `taxtype` TEXT, `type` TEXT, `uniqueidentifier` TEXT, `modificationdate` TEXT, `user_id` INTEGER, `created_date` INTEGER, `sync_date` TEXT, `isdeleted` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `totaltaxamount` REAL NOT NULL, `totalontaxamount` REAL NOT NULL, PRIMARY KEY(`pk`))");
        // `userpermission` is keyed by an AUTOINCREMENT `pk`, with a NOT NULL `module_id`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userpermission` (`module_id` INTEGER NOT NULL, `module_permission` INTEGER, `shared_permission` INTEGER, `company_id` TEXT, `user_id` INTEGER, `owner_id` INTEGER, `owner_plan` INTEGER, `owner_email` TEXT, `latest_number` TEXT, `latest_number_date` INTEGER, `extra1` TEXT, `extra2` TEXT, `extra3` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Indexes module, company and user in that order, so a lookup constraining all three reads
        // one index range.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_userpermission_module_id_company_id_user_id` ON `userpermission` (`module_id`, `company_id`, `user_id`)");
        // Room's bookkeeping table. It is created here next to the app tables but is not in the
        // drop, clear or tracker lists, so it survives clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row even if this runs on a file that already has one.
        // The stored string must equal the identity hash given to RoomOpenHelper, or later opens
        // refuse the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '083e52155edfe29f32cb2b84d28b5781')");
      }

      // Called by RoomOpenHelper before createAllTables when a migration path is missing and the
      // builder allows destructive fallback. All app data is lost, and every table in
      // createAllTables must appear here, or a stale table would survive and be reused by IF NOT
      // EXISTS.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // DROP TABLE also removes the table's indices, so the CREATE INDEX statements in
        // createAllTables start clean afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `activity`");
        _db.execSQL("DROP TABLE IF EXISTS `categoryinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `companiesinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `creditnoteinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `customfields`");
        _db.execSQL("DROP TABLE IF EXISTS `customfieldsdata`");
        _db.execSQL("DROP TABLE IF EXISTS `discountinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `edittitlesinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `estimateinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `expenseimageinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `expenseinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `imageinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `invoiceinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `itemlineinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `newiteminfo`");
        _db.execSQL("DROP TABLE IF EXISTS `paymentinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `paymentmethods`");
        _db.execSQL("DROP TABLE IF EXISTS `people`");
        _db.execSQL("DROP TABLE IF EXISTS `projectinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
        _db.execSQL("DROP TABLE IF EXISTS `synchistory`");
        _db.execSQL("DROP TABLE IF EXISTS `taskinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tasklineinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tasknameinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `taxinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `timeloginfo`");
        _db.execSQL("DROP TABLE IF EXISTS `useddiscountinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `usedtaxinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `userpermission`");
        // Copies the callback list into a local before the null check, so the loop works on one
        // consistent reference. The list is null when the builder registered no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Lets registered callbacks react after the data has been discarded, for example to
            // log it or re-seed rows, while the tables are dropped and not yet recreated.
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the first-time creation event to the builder's callbacks. RoomOpenHelper calls
      // this after createAllTables, so the callbacks can already insert seed rows.
      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        // Same null-tolerant loop as in dropAllTables; no callbacks means nothing happens.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, after creation or migration. Its order matters: the
      // connection is stored and the tracker initialized before any callback runs, so writes made
      // by an onOpen callback are already tracked.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Stores the live connection in RoomDatabase; until this assignment the database object
        // has no open connection to report through isOpen.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection so that table changes can be
        // observed.
        internalInitInvalidationTracker(_db);
        // The builder's onOpen callbacks run last, once the database is fully usable.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes Room's full-text sync triggers so that
      // migrations can alter tables freely. No table here is a full-text table, so there is
      // nothing for onPostMigrate to recreate.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty, since no full-text triggers need recreating after migration in this schema.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file, one table at a time in creation order. The first mismatch returns a failure
      // naming that table and its entity class and printing both shapes, and RoomOpenHelper then
      // throws instead of opening, so later tables go unchecked. A table absent from the file
      // reads back with no columns and fails the comparison rather than throwing.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The map is sized for the 16 columns put into it below; the capacity only avoids
        // rehashing and has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(16);
        // The arguments are column name, declared type, NOT NULL flag, position in the primary key
        // (0 means not part of it) and default value (null, since no column declares a DEFAULT).
        // Room compares the type by its SQLite affinity, so a migration that declares `TEXT` as
        // `VARCHAR` still matches, but a change to nullability or key position does not.
        _columnsActivity.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsActivity.put("activitytocompany", new TableInfo.Column("activitytocompany", "TEXT", false, 0, null, 1));
        _columnsActivity.put("action_pk", new TableInfo.Column("action_pk", "TEXT", false, 0, null, 1));
        _columnsActivity.put("module_id", new TableInfo.Column("module_id", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsActivity.put("activitytopeople", new TableInfo.Column("activitytopeople", "TEXT", false, 0, null, 1));
        _columnsActivity.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsActivity.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsActivity.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsActivity.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("created_user_id", new TableInfo.Column("created_user_id", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("modification_date", new TableInfo.Column("modification_date", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        // Empty set: the schema declares no foreign keys. Adding a REFERENCES clause to a CREATE
        // statement without adding the same key here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivity = new HashSet<TableInfo.ForeignKey>(0);
        // Room compares indices by uniqueness, column list and sort orders. A name with the
        // `index_` prefix needs to match only in having that prefix, while any other name, such as
        // `activity_index`, must match exactly.
        final HashSet<TableInfo.Index> _indicesActivity = new HashSet<TableInfo.Index>(1);
        // The column list must follow the exact order in the CREATE INDEX statement, with one
        // "ASC" per column; listing the same columns in another order counts as a different index.
        _indicesActivity.add(new TableInfo.Index("activity_index", false, Arrays.asList("activitytocompany", "activitytopeople", "action_pk", "module_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        // Bundles the expected columns, keys and indices under the table name that TableInfo.read
        // will look up.
        final TableInfo _infoActivity = new TableInfo("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
        // Reads the current shape of `activity` from the file via SQLite's table and index
        // metadata.
        final TableInfo _existingActivity = TableInfo.read(_db, "activity");
        // One unequal column, index or key is enough to fail. For example, a migration that adds
        // `info` as NOT NULL produces notNull true for that column, which differs from the false
        // expected here.
        if (!_infoActivity.equals(_existingActivity)) {
          // The message names the table, the entity class the shape belongs to, and both the
          // expected and found shapes, which is what a developer sees in the migration error.
          return new RoomOpenHelper.ValidationResult(false, "activity(com.evdedor.db.model.TableActivity).\n"
                  + " Expected:\n" + _infoActivity + "\n"
                  + " Found:\n" + _existingActivity);
        }
        // Expects `categoryinfo` with 16 columns and a TEXT primary key at position 1, plus its
        // company and `isdeleted` index.
        final HashMap<String, TableInfo.Column> _columnsCategoryInfo = new HashMap<String, TableInfo.Column>(16);
        _columnsCategoryInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsCategoryInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("mainid", new TableInfo.Column("mainid", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("parentid", new TableInfo.Column("parentid", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("categorytocompany", new TableInfo.Column("categorytocompany", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("categorytoexpense", new TableInfo.Column("categorytoexpense", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("categorytonewitem", new TableInfo.Column("categorytonewitem", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("syncid", new TableInfo.Column("syncid", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsCategoryInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsCategoryInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryInfo = new HashSet<TableInfo.Index>(1);
        _indicesCategoryInfo.add(new TableInfo.Index("index_categoryinfo_categorytocompany_isdeleted", false, Arrays.asList("categorytocompany", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCategoryInfo = new TableInfo("categoryinfo", _columnsCategoryInfo, _foreignKeysCategoryInfo, _indicesCategoryInfo);
        final TableInfo _existingCategoryInfo = TableInfo.read(_db, "categoryinfo");
        if (!_infoCategoryInfo.equals(_existingCategoryInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "categoryinfo(com.evdedor.db.model.TableCategoryInfo).\n"
                  + " Expected:\n" + _infoCategoryInfo + "\n"
                  + " Found:\n" + _existingCategoryInfo);
        }
        // Expects the full company profile, including `companylogo` with the BLOB affinity; a logo
        // column recreated with another affinity by a migration would fail here.
        final HashMap<String, TableInfo.Column> _columnsCompaniesInfo = new HashMap<String, TableInfo.Column>(53);
        _columnsCompaniesInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsCompaniesInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("dicountonline", new TableInfo.Column("dicountonline", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("finacialyear", new TableInfo.Column("finacialyear", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("defaulthourrate", new TableInfo.Column("defaulthourrate", "REAL", false, 0, null, 1));
        _columnsCompaniesInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("currencylocal", new TableInfo.Column("currencylocal", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("currentselectedtemplate", new TableInfo.Column("currentselectedtemplate", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("estimatenotes", new TableInfo.Column("estimatenotes", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("invoicesnotes", new TableInfo.Column("invoicesnotes", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("names", new TableInfo.Column("names", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("paypalemail", new TableInfo.Column("paypalemail", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("phno", new TableInfo.Column("phno", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("ponotes", new TableInfo.Column("ponotes", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("street1", new TableInfo.Column("street1", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("street2", new TableInfo.Column("street2", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("isselected", new TableInfo.Column("isselected", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("creditnotes", new TableInfo.Column("creditnotes", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("custsign", new TableInfo.Column("custsign", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("dateformate", new TableInfo.Column("dateformate", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("emailbcc", new TableInfo.Column("emailbcc", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("emailcc", new TableInfo.Column("emailcc", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("synchid", new TableInfo.Column("synchid", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("vatno", new TableInfo.Column("vatno", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytocategory", new TableInfo.Column("companytocategory", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytoimageinfo", new TableInfo.Column("companytoimageinfo", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytoitem", new TableInfo.Column("companytoitem", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("comapnytopeople", new TableInfo.Column("comapnytopeople", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytoproject", new TableInfo.Column("companytoproject", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytorecurringexpense", new TableInfo.Column("companytorecurringexpense", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytorecurringinvoice", new TableInfo.Column("companytorecurringinvoice", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("comapnytotask", new TableInfo.Column("comapnytotask", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytotax", new TableInfo.Column("companytotax", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companytotimelog", new TableInfo.Column("companytotimelog", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("comapnytousedtax", new TableInfo.Column("comapnytousedtax", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsCompaniesInfo.put("selected_language", new TableInfo.Column("selected_language", "TEXT", false, 0, null, 1));
        _columnsCompaniesInfo.put("companylogo", new TableInfo.Column("companylogo", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompaniesInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompaniesInfo = new HashSet<TableInfo.Index>(1);
        _indicesCompaniesInfo.add(new TableInfo.Index("index_companiesinfo_names_isdeleted", false, Arrays.asList("names", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompaniesInfo = new TableInfo("companiesinfo", _columnsCompaniesInfo, _foreignKeysCompaniesInfo, _indicesCompaniesInfo);
        final TableInfo _existingCompaniesInfo = TableInfo.read(_db, "companiesinfo");
        if (!_infoCompaniesInfo.equals(_existingCompaniesInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "companiesinfo(com.evdedor.db.model.TableCompaniesInfo).\n"
                  + " Expected:\n" + _infoCompaniesInfo + "\n"
                  + " Found:\n" + _existingCompaniesInfo);
        }
        // Expects `creditnoteinfo`. Its four trailing amount and version columns are nullable
        // (false), mirroring the CREATE statement; making them NOT NULL in only one of the two
        // places breaks validation.
        final HashMap<String, TableInfo.Column> _columnsCreditNoteInfo = new HashMap<String, TableInfo.Column>(43);
        _columnsCreditNoteInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsCreditNoteInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("creditnoteid", new TableInfo.Column("creditnoteid", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("ispaypalpayment", new TableInfo.Column("ispaypalpayment", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("isrecurring", new TableInfo.Column("isrecurring", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("credittopeople", new TableInfo.Column("credittopeople", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("duedate", new TableInfo.Column("duedate", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("entrydate", new TableInfo.Column("entrydate", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("ammuntdue", new TableInfo.Column("ammuntdue", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("ammountpaid", new TableInfo.Column("ammountpaid", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("discountdec", new TableInfo.Column("discountdec", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("subtotal", new TableInfo.Column("subtotal", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("total", new TableInfo.Column("total", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("creditheader", new TableInfo.Column("creditheader", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("discountvalue", new TableInfo.Column("discountvalue", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("folder", new TableInfo.Column("folder", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("invoicestatus", new TableInfo.Column("invoicestatus", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("pono", new TableInfo.Column("pono", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("selectedcurrency", new TableInfo.Column("selectedcurrency", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("selectedtemplate", new TableInfo.Column("selectedtemplate", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("synid", new TableInfo.Column("synid", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("taxvalue", new TableInfo.Column("taxvalue", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("terms", new TableInfo.Column("terms", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("credittousedtax", new TableInfo.Column("credittousedtax", "TEXT", false, 0, null, 1));
        _columnsCreditNoteInfo.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsCreditNoteInfo.put("totaltaxamount", new TableInfo.Column("totaltaxamount", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("totaldiscountamount", new TableInfo.Column("totaldiscountamount", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("totalinlinediscountamount", new TableInfo.Column("totalinlinediscountamount", "REAL", false, 0, null, 1));
        _columnsCreditNoteInfo.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditNoteInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditNoteInfo = new HashSet<TableInfo.Index>(1);
        _indicesCreditNoteInfo.add(new TableInfo.Index("index_creditnoteinfo_credittopeople_invoicestatus_isdeleted", false, Arrays.asList("credittopeople", "invoicestatus", "isdeleted"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoCreditNoteInfo = new TableInfo("creditnoteinfo", _columnsCreditNoteInfo, _foreignKeysCreditNoteInfo, _indicesCreditNoteInfo);
        final TableInfo _existingCreditNoteInfo = TableInfo.read(_db, "creditnoteinfo");
        if (!_infoCreditNoteInfo.equals(_existingCreditNoteInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "creditnoteinfo(com.evdedor.db.model.TableCreditNoteInfo).\n"
                  + " Expected:\n" + _infoCreditNoteInfo + "\n"
                  + " Found:\n" + _existingCreditNoteInfo);
        }
        // Expects `customfields`, with no indices and INTEGER `modificationdate`.
        final HashMap<String, TableInfo.Column> _columnsCustomFields = new HashMap<String, TableInfo.Column>(18);
        _columnsCustomFields.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsCustomFields.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("module_id", new TableInfo.Column("module_id", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("usequantity", new TableInfo.Column("usequantity", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("lineitem", new TableInfo.Column("lineitem", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("default_value", new TableInfo.Column("default_value", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsCustomFields.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("created_user_id", new TableInfo.Column("created_user_id", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("modificationdate", new TableInfo.Column("modificationdate", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsCustomFields.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomFields = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomFields = new TableInfo("customfields", _columnsCustomFields, _foreignKeysCustomFields, _indicesCustomFields);
        final TableInfo _existingCustomFields = TableInfo.read(_db, "customfields");
        if (!_infoCustomFields.equals(_existingCustomFields)) {
          return new RoomOpenHelper.ValidationResult(false, "customfields(com.evdedor.db.model.TableCustomFields).\n"
                  + " Expected:\n" + _infoCustomFields + "\n"
                  + " Found:\n" + _existingCustomFields);
        }
        // Expects the 12 `customfieldsdata` columns; this map is sized exactly to them.
        final HashMap<String, TableInfo.Column> _columnsCustomFieldsData = new HashMap<String, TableInfo.Column>(12);
        _columnsCustomFieldsData.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsCustomFieldsData.put("customfields_id", new TableInfo.Column("customfields_id", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("value_text", new TableInfo.Column("value_text", "TEXT", false, 0, null, 1));
        // The NOT NULL flag is true for `value_double`, matching REAL NOT NULL in the CREATE
        // statement.
        _columnsCustomFieldsData.put("value_double", new TableInfo.Column("value_double", "REAL", true, 0, null, 1));
        _columnsCustomFieldsData.put("record_id", new TableInfo.Column("record_id", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsCustomFieldsData.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsCustomFieldsData.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsCustomFieldsData.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomFieldsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomFieldsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomFieldsData = new TableInfo("customfieldsdata", _columnsCustomFieldsData, _foreignKeysCustomFieldsData, _indicesCustomFieldsData);
        final TableInfo _existingCustomFieldsData = TableInfo.read(_db, "customfieldsdata");
        if (!_infoCustomFieldsData.equals(_existingCustomFieldsData)) {
          return new RoomOpenHelper.ValidationResult(false, "customfieldsdata(com.evdedor.db.model.TableCustomFieldsData).\n"
                  + " Expected:\n" + _infoCustomFieldsData + "\n"
                  + " Found:\n" + _existingCustomFieldsData);
        }
        // Expects the 13 `discountinfo` columns, with `type` as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDiscountInfo = new HashMap<String, TableInfo.Column>(13);
        _columnsDiscountInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsDiscountInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsDiscountInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("discounttocompany", new TableInfo.Column("discounttocompany", "TEXT", false, 0, null, 1));
        _columnsDiscountInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsDiscountInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsDiscountInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountInfo = new TableInfo("discountinfo", _columnsDiscountInfo, _foreignKeysDiscountInfo, _indicesDiscountInfo);
        final TableInfo _existingDiscountInfo = TableInfo.read(_db, "discountinfo");
        if (!_infoDiscountInfo.equals(_existingDiscountInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "discountinfo(com.evdedor.db.model.TableDiscountInfo).\n"
                  + " Expected:\n" + _infoDiscountInfo + "\n"
                  + " Found:\n" + _existingDiscountInfo);
        }
        // The `edittitlesinfo` table is checked under the map name GartaLinInfo, and the failure
        // message ties it to the TableGartaLin entity. Search for either name when changing this
        // table.
        final HashMap<String, TableInfo.Column> _columnsGartaLinInfo = new HashMap<String, TableInfo.Column>(12);
        // `key` is NOT NULL (true) but at key position 0, so it is not part of the primary key and
        // duplicates are allowed.
        _columnsGartaLinInfo.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsGartaLinInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsGartaLinInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsGartaLinInfo.put("titletocompany", new TableInfo.Column("titletocompany", "TEXT", false, 0, null, 1));
        // The integer `pk` is the whole primary key (position 1). Validation does not check
        // AUTOINCREMENT, only the INTEGER affinity, NOT NULL and key position.
        _columnsGartaLinInfo.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGartaLinInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGartaLinInfo = new HashSet<TableInfo.Index>(0);
        // The expected table name is `edittitlesinfo`, even though the Java names here say
        // GartaLin.
        final TableInfo _infoGartaLinInfo = new TableInfo("edittitlesinfo", _columnsGartaLinInfo, _foreignKeysGartaLinInfo, _indicesGartaLinInfo);
        final TableInfo _existingGartaLinInfo = TableInfo.read(_db, "edittitlesinfo");
        if (!_infoGartaLinInfo.equals(_existingGartaLinInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "edittitlesinfo(com.evdedor.db.model.TableGartaLin).\n"
                  + " Expected:\n" + _infoGartaLinInfo + "\n"
                  + " Found:\n" + _existingGartaLinInfo);
        }
        // Expects `estimateinfo` with its four-column index in the order person, status, state,
        // `isdeleted`.
        final HashMap<String, TableInfo.Column> _columnsEstimateInfo = new HashMap<String, TableInfo.Column>(45);
        _columnsEstimateInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsEstimateInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("estimateid", new TableInfo.Column("estimateid", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatetopeople", new TableInfo.Column("estimatetopeople", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("entrydate", new TableInfo.Column("entrydate", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("ammount", new TableInfo.Column("ammount", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("ammountpaid", new TableInfo.Column("ammountpaid", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("discountdec", new TableInfo.Column("discountdec", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("subtotal", new TableInfo.Column("subtotal", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("total", new TableInfo.Column("total", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("discountvalue", new TableInfo.Column("discountvalue", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatestatus", new TableInfo.Column("estimatestatus", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("folder", new TableInfo.Column("folder", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("pono", new TableInfo.Column("pono", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("taxvalue", new TableInfo.Column("taxvalue", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("terms", new TableInfo.Column("terms", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("shippingcost", new TableInfo.Column("shippingcost", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("estimateheader", new TableInfo.Column("estimateheader", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("selectedtemplate", new TableInfo.Column("selectedtemplate", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("shippingmethod", new TableInfo.Column("shippingmethod", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("selectedcurrency", new TableInfo.Column("selectedcurrency", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("synchid", new TableInfo.Column("synchid", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatetoimageinfo", new TableInfo.Column("estimatetoimageinfo", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatetoitemline", new TableInfo.Column("estimatetoitemline", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatetotaskline", new TableInfo.Column("estimatetotaskline", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("estimatetousedtax", new TableInfo.Column("estimatetousedtax", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsEstimateInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsEstimateInfo.put("totaltaxamount", new TableInfo.Column("totaltaxamount", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("totaldiscountamount", new TableInfo.Column("totaldiscountamount", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("totalinlinediscountamount", new TableInfo.Column("totalinlinediscountamount", "REAL", false, 0, null, 1));
        _columnsEstimateInfo.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEstimateInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEstimateInfo = new HashSet<TableInfo.Index>(1);
        _indicesEstimateInfo.add(new TableInfo.Index("index_estimateinfo_estimatetopeople_estimatestatus_state_isdeleted", false, Arrays.asList("estimatetopeople", "estimatestatus", "state", "isdeleted"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoEstimateInfo = new TableInfo("estimateinfo", _columnsEstimateInfo, _foreignKeysEstimateInfo, _indicesEstimateInfo);
        final TableInfo _existingEstimateInfo = TableInfo.read(_db, "estimateinfo");
        if (!_infoEstimateInfo.equals(_existingEstimateInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "estimateinfo(com.evdedor.db.model.TableEstimateInfo).\n"
                  + " Expected:\n" + _infoEstimateInfo + "\n"
                  + " Found:\n" + _existingEstimateInfo);
        }
        // The one composite key in the schema: the positions below, 1 and 2, must follow the order
        // of PRIMARY KEY(`imagetoexpense`, `expensetoimageinfo`).
        final HashMap<String, TableInfo.Column> _columnsExpenseImageInfo = new HashMap<String, TableInfo.Column>(7);
        // Position 1: `imagetoexpense` is the first key column and NOT NULL.
        _columnsExpenseImageInfo.put("imagetoexpense", new TableInfo.Column("imagetoexpense", "TEXT", true, 1, null, 1));
        // Position 2: swapping the two positions would describe a different key and fail
        // validation.
        _columnsExpenseImageInfo.put("expensetoimageinfo", new TableInfo.Column("expensetoimageinfo", "TEXT", true, 2, null, 1));
        _columnsExpenseImageInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsExpenseImageInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsExpenseImageInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsExpenseImageInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsExpenseImageInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseImageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenseImageInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpenseImageInfo = new TableInfo("expenseimageinfo", _columnsExpenseImageInfo, _foreignKeysExpenseImageInfo, _indicesExpenseImageInfo);
        final TableInfo _existingExpenseImageInfo = TableInfo.read(_db, "expenseimageinfo");
        if (!_infoExpenseImageInfo.equals(_existingExpenseImageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "expenseimageinfo(com.evdedor.db.model.TableExpenseImageInfo).\n"
                  + " Expected:\n" + _infoExpenseImageInfo + "\n"
                  + " Found:\n" + _existingExpenseImageInfo);
        }
        // Expects `expenseinfo`, including its `project_id` column and the index that ends with
        // `date`.
        final HashMap<String, TableInfo.Column> _columnsExpenseInfo = new HashMap<String, TableInfo.Column>(39);
        _columnsExpenseInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsExpenseInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("isrecurring", new TableInfo.Column("isrecurring", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("recurringintervalinday", new TableInfo.Column("recurringintervalinday", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetoinvoice", new TableInfo.Column("expensetoinvoice", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetoitemline", new TableInfo.Column("expensetoitemline", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetopeople", new TableInfo.Column("expensetopeople", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetorecurringexpense", new TableInfo.Column("expensetorecurringexpense", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("recurringenddate", new TableInfo.Column("recurringenddate", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, 1));
        _columnsExpenseInfo.put("expensecost", new TableInfo.Column("expensecost", "REAL", false, 0, null, 1));
        _columnsExpenseInfo.put("totalamount", new TableInfo.Column("totalamount", "REAL", false, 0, null, 1));
        _columnsExpenseInfo.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensenotes", new TableInfo.Column("expensenotes", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensenumber", new TableInfo.Column("expensenumber", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensestatus", new TableInfo.Column("expensestatus", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("paymenttype", new TableInfo.Column("paymenttype", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("recurringintervalinstring", new TableInfo.Column("recurringintervalinstring", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("selectedcurrency", new TableInfo.Column("selectedcurrency", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("syncid", new TableInfo.Column("syncid", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetoimageinfo", new TableInfo.Column("expensetoimageinfo", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("expensetousedtax", new TableInfo.Column("expensetousedtax", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsExpenseInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsExpenseInfo.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, 1));
        // True here, unlike the same-named columns in `invoiceinfo`, `estimateinfo` and
        // `creditnoteinfo`, because `expenseinfo` declares them NOT NULL.
        _columnsExpenseInfo.put("totaltaxamount", new TableInfo.Column("totaltaxamount", "REAL", true, 0, null, 1));
        _columnsExpenseInfo.put("totaldiscountamount", new TableInfo.Column("totaldiscountamount", "REAL", true, 0, null, 1));
        _columnsExpenseInfo.put("totalinlinediscountamount", new TableInfo.Column("totalinlinediscountamount", "REAL", true, 0, null, 1));
        // `version` is NOT NULL here as well, so a migration that adds it must give existing rows
        // a value, for example with a DEFAULT; otherwise SQLite rejects adding a NOT NULL column
        // without a default.
        _columnsExpenseInfo.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenseInfo = new HashSet<TableInfo.Index>(1);
        _indicesExpenseInfo.add(new TableInfo.Index("index_expenseinfo_expensetopeople_expensestatus_isdeleted_date", false, Arrays.asList("expensetopeople", "expensestatus", "isdeleted", "date"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoExpenseInfo = new TableInfo("expenseinfo", _columnsExpenseInfo, _foreignKeysExpenseInfo, _indicesExpenseInfo);
        final TableInfo _existingExpenseInfo = TableInfo.read(_db, "expenseinfo");
        if (!_infoExpenseInfo.equals(_existingExpenseInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "expenseinfo(com.evdedor.db.model.TableExpenseInfo).\n"
                  + " Expected:\n" + _infoExpenseInfo + "\n"
                  + " Found:\n" + _existingExpenseInfo);
        }
        // Expects `imageinfo` with no indices; adding an index in SQL without adding it here also
        // fails validation, since extra indices count as differences.
        final HashMap<String, TableInfo.Column> _columnsImageInfo = new HashMap<String, TableInfo.Column>(25);
        _columnsImageInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsImageInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("imagetocompany", new TableInfo.Column("imagetocompany", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetocreditnote", new TableInfo.Column("imagetocreditnote", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetoitem", new TableInfo.Column("imagetoitem", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetoestimate", new TableInfo.Column("imagetoestimate", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetoinvoice", new TableInfo.Column("imagetoinvoice", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetoitemline", new TableInfo.Column("imagetoitemline", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagetopeople", new TableInfo.Column("imagetopeople", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("datevalue", new TableInfo.Column("datevalue", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("signinfo", new TableInfo.Column("signinfo", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("itemlinetoimageinfo", new TableInfo.Column("itemlinetoimageinfo", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("itemlinetotax", new TableInfo.Column("itemlinetotax", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsImageInfo.put("imagetoexpense", new TableInfo.Column("imagetoexpense", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsImageInfo.put("imagedata", new TableInfo.Column("imagedata", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageInfo = new TableInfo("imageinfo", _columnsImageInfo, _foreignKeysImageInfo, _indicesImageInfo);
        final TableInfo _existingImageInfo = TableInfo.read(_db, "imageinfo");
        if (!_infoImageInfo.equals(_existingImageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "imageinfo(com.evdedor.db.model.TableImageInfo).\n"
                  + " Expected:\n" + _infoImageInfo + "\n"
                  + " Found:\n" + _existingImageInfo);
        }
        // Expects the 60-column `invoiceinfo`, with `recurringdate` as INTEGER and
        // `recurringenddate` as TEXT.
        final HashMap<String, TableInfo.Column> _columnsInvoiceInfo = new HashMap<String, TableInfo.Column>(60);
        _columnsInvoiceInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsInvoiceInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoiceid", new TableInfo.Column("invoiceid", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("ispaypalpayment", new TableInfo.Column("ispaypalpayment", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetopeople", new TableInfo.Column("invoicetopeople", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("duedate", new TableInfo.Column("duedate", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("entrydate", new TableInfo.Column("entrydate", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("ammuntdue", new TableInfo.Column("ammuntdue", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("ammountpaid", new TableInfo.Column("ammountpaid", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("discountdec", new TableInfo.Column("discountdec", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("subtotal", new TableInfo.Column("subtotal", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("total", new TableInfo.Column("total", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("discountvalue", new TableInfo.Column("discountvalue", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("folder", new TableInfo.Column("folder", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicestatus", new TableInfo.Column("invoicestatus", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("phno", new TableInfo.Column("phno", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("taxvalue", new TableInfo.Column("taxvalue", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("terms", new TableInfo.Column("terms", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("isrecurring", new TableInfo.Column("isrecurring", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("recurringintervalinday", new TableInfo.Column("recurringintervalinday", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetoexpense", new TableInfo.Column("invoicetoexpense", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("recurringdate", new TableInfo.Column("recurringdate", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("shippingcost", new TableInfo.Column("shippingcost", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoiceheader", new TableInfo.Column("invoiceheader", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("recurringintervalinstring", new TableInfo.Column("recurringintervalinstring", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("selectedcurrency", new TableInfo.Column("selectedcurrency", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("selectedtemplate", new TableInfo.Column("selectedtemplate", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("shippingmethod", new TableInfo.Column("shippingmethod", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("synchid", new TableInfo.Column("synchid", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetoimageinfo", new TableInfo.Column("invoicetoimageinfo", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetorecurringexpense", new TableInfo.Column("invoicetorecurringexpense", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetoitemline", new TableInfo.Column("invoicetoitemline", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetopayment", new TableInfo.Column("invoicetopayment", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetotaskline", new TableInfo.Column("invoicetotaskline", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("invoicetousedtax", new TableInfo.Column("invoicetousedtax", "TEXT", false, 0, null, 1));
        // TEXT affinity is expected for this end date, whereas `expenseinfo` expects INTEGER for
        // its column of the same name.
        _columnsInvoiceInfo.put("recurringenddate", new TableInfo.Column("recurringenddate", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsInvoiceInfo.put("paymenttypes", new TableInfo.Column("paymenttypes", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra5", new TableInfo.Column("extra5", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("extra6", new TableInfo.Column("extra6", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("dc_id", new TableInfo.Column("dc_id", "TEXT", false, 0, null, 1));
        _columnsInvoiceInfo.put("totaltaxamount", new TableInfo.Column("totaltaxamount", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("totaldiscountamount", new TableInfo.Column("totaldiscountamount", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("totalinlinediscountamount", new TableInfo.Column("totalinlinediscountamount", "REAL", false, 0, null, 1));
        _columnsInvoiceInfo.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceInfo = new HashSet<TableInfo.Index>(1);
        _indicesInvoiceInfo.add(new TableInfo.Index("index_invoiceinfo_invoicetopeople_state_invoicestatus_isdeleted", false, Arrays.asList("invoicetopeople", "state", "invoicestatus", "isdeleted"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoInvoiceInfo = new TableInfo("invoiceinfo", _columnsInvoiceInfo, _foreignKeysInvoiceInfo, _indicesInvoiceInfo);
        final TableInfo _existingInvoiceInfo = TableInfo.read(_db, "invoiceinfo");
        if (!_infoInvoiceInfo.equals(_existingInvoiceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "invoiceinfo(com.evdedor.db.model.TableInvoiceInfo).\n"
                  + " Expected:\n" + _infoInvoiceInfo + "\n"
                  + " Found:\n" + _existingInvoiceInfo);
        }
        // Expects `itemlineinfo`, including the `itemphoto` BLOB, the REAL `inlinediscountamount`
        // and the TEXT `totaltax`.
        final HashMap<String, TableInfo.Column> _columnsItemLineInfo = new HashMap<String, TableInfo.Column>(36);
        _columnsItemLineInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsItemLineInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("ispercentage", new TableInfo.Column("ispercentage", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoestimate", new TableInfo.Column("itemlinetoestimate", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoinvoice", new TableInfo.Column("itemlinetoinvoice", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoitem", new TableInfo.Column("itemlinetoitem", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("discountvalue", new TableInfo.Column("discountvalue", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("total", new TableInfo.Column("total", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("unitcost", new TableInfo.Column("unitcost", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("itemnotes", new TableInfo.Column("itemnotes", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("orderindex", new TableInfo.Column("orderindex", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetocreditnote", new TableInfo.Column("itemlinetocreditnote", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoexpense", new TableInfo.Column("itemlinetoexpense", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetype", new TableInfo.Column("itemlinetype", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("synchid", new TableInfo.Column("synchid", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoimageinfo", new TableInfo.Column("itemlinetoimageinfo", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetodiscount", new TableInfo.Column("itemlinetodiscount", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetoitemline", new TableInfo.Column("itemlinetoitemline", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("itemlinetotax", new TableInfo.Column("itemlinetotax", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsItemLineInfo.put("itemname", new TableInfo.Column("itemname", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("dc_return_value", new TableInfo.Column("dc_return_value", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("dc_itemline", new TableInfo.Column("dc_itemline", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("totaltax", new TableInfo.Column("totaltax", "TEXT", false, 0, null, 1));
        _columnsItemLineInfo.put("inlinediscountamount", new TableInfo.Column("inlinediscountamount", "REAL", false, 0, null, 1));
        _columnsItemLineInfo.put("itemphoto", new TableInfo.Column("itemphoto", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemLineInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemLineInfo = new HashSet<TableInfo.Index>(1);
        _indicesItemLineInfo.add(new TableInfo.Index("index_itemlineinfo_itemlinetoitem_isdeleted", false, Arrays.asList("itemlinetoitem", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoItemLineInfo = new TableInfo("itemlineinfo", _columnsItemLineInfo, _foreignKeysItemLineInfo, _indicesItemLineInfo);
        final TableInfo _existingItemLineInfo = TableInfo.read(_db, "itemlineinfo");
        if (!_infoItemLineInfo.equals(_existingItemLineInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "itemlineinfo(com.evdedor.db.model.TableItemLineInfo).\n"
                  + " Expected:\n" + _infoItemLineInfo + "\n"
                  + " Found:\n" + _existingItemLineInfo);
        }
        // Expects `newiteminfo`, with the item company index.
        final HashMap<String, TableInfo.Column> _columnsNewItemInfo = new HashMap<String, TableInfo.Column>(31);
        _columnsNewItemInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsNewItemInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1));
        _columnsNewItemInfo.put("unitcost", new TableInfo.Column("unitcost", "REAL", false, 0, null, 1));
        _columnsNewItemInfo.put("itemcode", new TableInfo.Column("itemcode", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemname", new TableInfo.Column("itemname", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemnotes", new TableInfo.Column("itemnotes", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("isstockmanage", new TableInfo.Column("isstockmanage", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("istaxable", new TableInfo.Column("istaxable", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtocompany", new TableInfo.Column("itemtocompany", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("buypricecost", new TableInfo.Column("buypricecost", "REAL", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtype", new TableInfo.Column("itemtype", "TEXT", false, 0, null, 1));
        // The key in this map must use the exact case `posItemOrder`, as it is also the name
        // reported in mismatch messages.
        _columnsNewItemInfo.put("posItemOrder", new TableInfo.Column("posItemOrder", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("synchid", new TableInfo.Column("synchid", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtocategory", new TableInfo.Column("itemtocategory", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtoitemline", new TableInfo.Column("itemtoitemline", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtodiscount", new TableInfo.Column("itemtodiscount", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemtotax", new TableInfo.Column("itemtotax", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsNewItemInfo.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("hsn_code", new TableInfo.Column("hsn_code", "TEXT", false, 0, null, 1));
        _columnsNewItemInfo.put("itemphoto", new TableInfo.Column("itemphoto", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewItemInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewItemInfo = new HashSet<TableInfo.Index>(1);
        _indicesNewItemInfo.add(new TableInfo.Index("index_newiteminfo_itemtocompany_isdeleted", false, Arrays.asList("itemtocompany", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoNewItemInfo = new TableInfo("newiteminfo", _columnsNewItemInfo, _foreignKeysNewItemInfo, _indicesNewItemInfo);
        final TableInfo _existingNewItemInfo = TableInfo.read(_db, "newiteminfo");
        if (!_infoNewItemInfo.equals(_existingNewItemInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "newiteminfo(com.evdedor.db.model.TableNewItemInfo).\n"
                  + " Expected:\n" + _infoNewItemInfo + "\n"
                  + " Found:\n" + _existingNewItemInfo);
        }
        // Expects `paymentinfo` with its `paymenttoinvoice` index.
        final HashMap<String, TableInfo.Column> _columnsPaymentInfo = new HashMap<String, TableInfo.Column>(26);
        _columnsPaymentInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsPaymentInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("entrydate", new TableInfo.Column("entrydate", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("ammount", new TableInfo.Column("ammount", "REAL", false, 0, null, 1));
        _columnsPaymentInfo.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("paymenttype", new TableInfo.Column("paymenttype", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("isusingcredits", new TableInfo.Column("isusingcredits", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("paymenttocreditnote", new TableInfo.Column("paymenttocreditnote", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("paymentnumber", new TableInfo.Column("paymentnumber", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("paymenttoinvoice", new TableInfo.Column("paymenttoinvoice", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("syncid", new TableInfo.Column("syncid", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        // INTEGER is expected here for `sync_date`, the one table where that column is not TEXT.
        _columnsPaymentInfo.put("sync_date", new TableInfo.Column("sync_date", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsPaymentInfo.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("paymenttoestimate", new TableInfo.Column("paymenttoestimate", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("people_id", new TableInfo.Column("people_id", "TEXT", false, 0, null, 1));
        _columnsPaymentInfo.put("imageinfo_id", new TableInfo.Column("imageinfo_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentInfo = new HashSet<TableInfo.Index>(1);
        _indicesPaymentInfo.add(new TableInfo.Index("index_paymentinfo_paymenttoinvoice_isdeleted", false, Arrays.asList("paymenttoinvoice", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPaymentInfo = new TableInfo("paymentinfo", _columnsPaymentInfo, _foreignKeysPaymentInfo, _indicesPaymentInfo);
        final TableInfo _existingPaymentInfo = TableInfo.read(_db, "paymentinfo");
        if (!_infoPaymentInfo.equals(_existingPaymentInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentinfo(com.evdedor.db.model.TablePaymentInfo).\n"
                  + " Expected:\n" + _infoPaymentInfo + "\n"
                  + " Found:\n" + _existingPaymentInfo);
        }
        // Expects `paymentmethods` with no indices and INTEGER `modificationdate`.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethods = new HashMap<String, TableInfo.Column>(17);
        _columnsPaymentMethods.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsPaymentMethods.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("image_name", new TableInfo.Column("image_name", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("show_hide", new TableInfo.Column("show_hide", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("payment_type", new TableInfo.Column("payment_type", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("is_online", new TableInfo.Column("is_online", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsPaymentMethods.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("created_user_id", new TableInfo.Column("created_user_id", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("modificationdate", new TableInfo.Column("modificationdate", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsPaymentMethods.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethods = new TableInfo("paymentmethods", _columnsPaymentMethods, _foreignKeysPaymentMethods, _indicesPaymentMethods);
        final TableInfo _existingPaymentMethods = TableInfo.read(_db, "paymentmethods");
        if (!_infoPaymentMethods.equals(_existingPaymentMethods)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentmethods(com.evdedor.db.model.TablePaymentMethods).\n"
                  + " Expected:\n" + _infoPaymentMethods + "\n"
                  + " Found:\n" + _existingPaymentMethods);
        }
        // Expects `people` with its six-column index and the `signature` BLOB.
        final HashMap<String, TableInfo.Column> _columnsPeople = new HashMap<String, TableInfo.Column>(53);
        _columnsPeople.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsPeople.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("defaultterms", new TableInfo.Column("defaultterms", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("fromid", new TableInfo.Column("fromid", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("peopleid", new TableInfo.Column("peopleid", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_city", new TableInfo.Column("ba_city", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_country", new TableInfo.Column("ba_country", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_state", new TableInfo.Column("ba_state", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_street1", new TableInfo.Column("ba_street1", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_street2", new TableInfo.Column("ba_street2", "TEXT", false, 0, null, 1));
        _columnsPeople.put("ba_zip", new TableInfo.Column("ba_zip", "TEXT", false, 0, null, 1));
        _columnsPeople.put("businessno", new TableInfo.Column("businessno", "TEXT", false, 0, null, 1));
        _columnsPeople.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsPeople.put("faxno", new TableInfo.Column("faxno", "TEXT", false, 0, null, 1));
        _columnsPeople.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, 1));
        _columnsPeople.put("froma", new TableInfo.Column("froma", "TEXT", false, 0, null, 1));
        _columnsPeople.put("homeno", new TableInfo.Column("homeno", "TEXT", false, 0, null, 1));
        _columnsPeople.put("internalnotes", new TableInfo.Column("internalnotes", "TEXT", false, 0, null, 1));
        _columnsPeople.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, 1));
        _columnsPeople.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0, null, 1));
        _columnsPeople.put("organixation", new TableInfo.Column("organixation", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_city", new TableInfo.Column("sa_city", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_country", new TableInfo.Column("sa_country", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_state", new TableInfo.Column("sa_state", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_street1", new TableInfo.Column("sa_street1", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_street2", new TableInfo.Column("sa_street2", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sa_zip", new TableInfo.Column("sa_zip", "TEXT", false, 0, null, 1));
        _columnsPeople.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletocompany", new TableInfo.Column("peopletocompany", "TEXT", false, 0, null, 1));
        _columnsPeople.put("selectedcurrency", new TableInfo.Column("selectedcurrency", "TEXT", false, 0, null, 1));
        _columnsPeople.put("sortingstring", new TableInfo.Column("sortingstring", "TEXT", false, 0, null, 1));
        _columnsPeople.put("vatno", new TableInfo.Column("vatno", "TEXT", false, 0, null, 1));
        _columnsPeople.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsPeople.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsPeople.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsPeople.put("synchid", new TableInfo.Column("synchid", "TEXT", false, 0, null, 1));
        _columnsPeople.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsPeople.put("guid", new TableInfo.Column("guid", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("peopletocreditnote", new TableInfo.Column("peopletocreditnote", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletoestimate", new TableInfo.Column("peopletoestimate", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletoexpense", new TableInfo.Column("peopletoexpense", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletoimageinfo", new TableInfo.Column("peopletoimageinfo", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletoinvoice", new TableInfo.Column("peopletoinvoice", "TEXT", false, 0, null, 1));
        _columnsPeople.put("peopletoproject", new TableInfo.Column("peopletoproject", "TEXT", false, 0, null, 1));
        _columnsPeople.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsPeople.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsPeople.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("opening_balance", new TableInfo.Column("opening_balance", "REAL", false, 0, null, 1));
        _columnsPeople.put("opening_balance_date", new TableInfo.Column("opening_balance_date", "INTEGER", false, 0, null, 1));
        _columnsPeople.put("signature", new TableInfo.Column("signature", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeople = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeople = new HashSet<TableInfo.Index>(1);
        _indicesPeople.add(new TableInfo.Index("index_people_peopletocompany_status_firstname_lastname_organixation_isdeleted", false, Arrays.asList("peopletocompany", "status", "firstname", "lastname", "organixation", "isdeleted"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoPeople = new TableInfo("people", _columnsPeople, _foreignKeysPeople, _indicesPeople);
        final TableInfo _existingPeople = TableInfo.read(_db, "people");
        if (!_infoPeople.equals(_existingPeople)) {
          return new RoomOpenHelper.ValidationResult(false, "people(com.evdedor.db.model.TablePeople).\n"
                  + " Expected:\n" + _infoPeople + "\n"
                  + " Found:\n" + _existingPeople);
        }
        // Expects `projectinfo`, including the column spelled `projectocompany`.
        final HashMap<String, TableInfo.Column> _columnsProjectInfo = new HashMap<String, TableInfo.Column>(18);
        _columnsProjectInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsProjectInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsProjectInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsProjectInfo.put("projectname", new TableInfo.Column("projectname", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("projectocompany", new TableInfo.Column("projectocompany", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("projecttopeople", new TableInfo.Column("projecttopeople", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("syncid", new TableInfo.Column("syncid", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("projecttotask", new TableInfo.Column("projecttotask", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("projecttotaskinfo", new TableInfo.Column("projecttotaskinfo", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsProjectInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsProjectInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsProjectInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectInfo = new TableInfo("projectinfo", _columnsProjectInfo, _foreignKeysProjectInfo, _indicesProjectInfo);
        final TableInfo _existingProjectInfo = TableInfo.read(_db, "projectinfo");
        if (!_infoProjectInfo.equals(_existingProjectInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "projectinfo(com.evdedor.db.model.TableProjectInfo).\n"
                  + " Expected:\n" + _infoProjectInfo + "\n"
                  + " Found:\n" + _existingProjectInfo);
        }
        // Expects `settings`, whose integer `pk` is declared last.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(13);
        // NOT NULL but key position 0: `settingkey` identifies a setting for callers but is not a
        // database key.
        _columnsSettings.put("settingkey", new TableInfo.Column("settingkey", "TEXT", true, 0, null, 1));
        _columnsSettings.put("uservalue", new TableInfo.Column("uservalue", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("settingsfor", new TableInfo.Column("settingsfor", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsSettings.put("settingstocompany", new TableInfo.Column("settingstocompany", "TEXT", false, 0, null, 1));
        _columnsSettings.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsSettings.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsSettings.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsSettings.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsSettings.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsSettings.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsSettings.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        // Position 1 makes the integer `pk` the whole primary key, matching INTEGER PRIMARY KEY
        // AUTOINCREMENT.
        _columnsSettings.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "settings(com.evdedor.db.model.TableSettings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // Expects the seven `synchistory` columns.
        final HashMap<String, TableInfo.Column> _columnsSyncHistory = new HashMap<String, TableInfo.Column>(7);
        // `module_id` is NOT NULL (true) but is not part of the key.
        _columnsSyncHistory.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("lastsyncdate", new TableInfo.Column("lastsyncdate", "INTEGER", false, 0, null, 1));
        _columnsSyncHistory.put("lastuploaddate", new TableInfo.Column("lastuploaddate", "INTEGER", false, 0, null, 1));
        _columnsSyncHistory.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncHistory = new HashSet<TableInfo.Index>(1);
        // The single-column index is non-unique (false), so duplicate module rows pass validation.
        _indicesSyncHistory.add(new TableInfo.Index("index_synchistory_module_id", false, Arrays.asList("module_id"), Arrays.asList("ASC")));
        final TableInfo _infoSyncHistory = new TableInfo("synchistory", _columnsSyncHistory, _foreignKeysSyncHistory, _indicesSyncHistory);
        final TableInfo _existingSyncHistory = TableInfo.read(_db, "synchistory");
        if (!_infoSyncHistory.equals(_existingSyncHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "synchistory(com.evdedor.db.model.TableSyncHistory).\n"
                  + " Expected:\n" + _infoSyncHistory + "\n"
                  + " Found:\n" + _existingSyncHistory);
        }
        // Expects `taskinfo`, with TEXT `hours` and `rate`.
        final HashMap<String, TableInfo.Column> _columnsTaskInfo = new HashMap<String, TableInfo.Column>(32);
        _columnsTaskInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsTaskInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("tasktoproject", new TableInfo.Column("tasktoproject", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("hours", new TableInfo.Column("hours", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("rate", new TableInfo.Column("rate", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("isfromtimelog", new TableInfo.Column("isfromtimelog", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("taskname", new TableInfo.Column("taskname", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("istaxable", new TableInfo.Column("istaxable", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("tasktocompany", new TableInfo.Column("tasktocompany", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("taskdate", new TableInfo.Column("taskdate", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("tasktype", new TableInfo.Column("tasktype", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("synchid", new TableInfo.Column("synchid", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("tasktodiscount", new TableInfo.Column("tasktodiscount", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("tasktotaskline", new TableInfo.Column("tasktotaskline", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("tasktotax", new TableInfo.Column("tasktotax", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("tasktotimelog", new TableInfo.Column("tasktotimelog", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsTaskInfo.put("buyprice", new TableInfo.Column("buyprice", "REAL", false, 0, null, 1));
        _columnsTaskInfo.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("itemcode", new TableInfo.Column("itemcode", "TEXT", false, 0, null, 1));
        _columnsTaskInfo.put("sac_code", new TableInfo.Column("sac_code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskInfo = new HashSet<TableInfo.Index>(1);
        _indicesTaskInfo.add(new TableInfo.Index("index_taskinfo_tasktocompany_isdeleted", false, Arrays.asList("tasktocompany", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTaskInfo = new TableInfo("taskinfo", _columnsTaskInfo, _foreignKeysTaskInfo, _indicesTaskInfo);
        final TableInfo _existingTaskInfo = TableInfo.read(_db, "taskinfo");
        if (!_infoTaskInfo.equals(_existingTaskInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "taskinfo(com.evdedor.db.model.TableTaskInfo).\n"
                  + " Expected:\n" + _infoTaskInfo + "\n"
                  + " Found:\n" + _existingTaskInfo);
        }
        // Expects `tasklineinfo`, with REAL `hours`, `rate` and `total`, and its task index.
        final HashMap<String, TableInfo.Column> _columnsTaskLineInfo = new HashMap<String, TableInfo.Column>(35);
        _columnsTaskLineInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsTaskLineInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("ispercentage", new TableInfo.Column("ispercentage", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetoestimate", new TableInfo.Column("tasklinetoestimate", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetoinvoice", new TableInfo.Column("tasklinetoinvoice", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetotask", new TableInfo.Column("tasklinetotask", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("discountvalue", new TableInfo.Column("discountvalue", "REAL", false, 0, null, 1));
        _columnsTaskLineInfo.put("hours", new TableInfo.Column("hours", "REAL", false, 0, null, 1));
        _columnsTaskLineInfo.put("rate", new TableInfo.Column("rate", "REAL", false, 0, null, 1));
        _columnsTaskLineInfo.put("total", new TableInfo.Column("total", "REAL", false, 0, null, 1));
        _columnsTaskLineInfo.put("invoiceid", new TableInfo.Column("invoiceid", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("timenotes", new TableInfo.Column("timenotes", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("todoitemid", new TableInfo.Column("todoitemid", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("orderindex", new TableInfo.Column("orderindex", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetocreditnote", new TableInfo.Column("tasklinetocreditnote", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetotaskline", new TableInfo.Column("tasklinetotaskline", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetodiscount", new TableInfo.Column("tasklinetodiscount", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("extra4", new TableInfo.Column("extra4", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("synchid", new TableInfo.Column("synchid", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetotax", new TableInfo.Column("tasklinetotax", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("tasklinetoproject", new TableInfo.Column("tasklinetoproject", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("taskname", new TableInfo.Column("taskname", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("dc_taskline", new TableInfo.Column("dc_taskline", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("totaltax", new TableInfo.Column("totaltax", "TEXT", false, 0, null, 1));
        _columnsTaskLineInfo.put("inlinediscountamount", new TableInfo.Column("inlinediscountamount", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskLineInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskLineInfo = new HashSet<TableInfo.Index>(1);
        _indicesTaskLineInfo.add(new TableInfo.Index("index_tasklineinfo_tasklinetotask_isdeleted", false, Arrays.asList("tasklinetotask", "isdeleted"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTaskLineInfo = new TableInfo("tasklineinfo", _columnsTaskLineInfo, _foreignKeysTaskLineInfo, _indicesTaskLineInfo);
        final TableInfo _existingTaskLineInfo = TableInfo.read(_db, "tasklineinfo");
        if (!_infoTaskLineInfo.equals(_existingTaskLineInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "tasklineinfo(com.evdedor.db.model.TableTaskLineInfo).\n"
                  + " Expected:\n" + _infoTaskLineInfo + "\n"
                  + " Found:\n" + _existingTaskLineInfo);
        }
        // Expects `tasknameinfo` with no indices.
        final HashMap<String, TableInfo.Column> _columnsTaskNameInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsTaskNameInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsTaskNameInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsTaskNameInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsTaskNameInfo.put("tasktoproject", new TableInfo.Column("tasktoproject", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("taskname", new TableInfo.Column("taskname", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("synchid", new TableInfo.Column("synchid", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("tasktotimelog", new TableInfo.Column("tasktotimelog", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsTaskNameInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsTaskNameInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsTaskNameInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskNameInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskNameInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskNameInfo = new TableInfo("tasknameinfo", _columnsTaskNameInfo, _foreignKeysTaskNameInfo, _indicesTaskNameInfo);
        final TableInfo _existingTaskNameInfo = TableInfo.read(_db, "tasknameinfo");
        if (!_infoTaskNameInfo.equals(_existingTaskNameInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "tasknameinfo(com.evdedor.db.model.TableTaskNameInfo).\n"
                  + " Expected:\n" + _infoTaskNameInfo + "\n"
                  + " Found:\n" + _existingTaskNameInfo);
        }
        // Expects `taxinfo` with both `percentagedec` (REAL) and `percentage` (TEXT).
        final HashMap<String, TableInfo.Column> _columnsTaxInfo = new HashMap<String, TableInfo.Column>(22);
        _columnsTaxInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsTaxInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsTaxInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsTaxInfo.put("percentagedec", new TableInfo.Column("percentagedec", "REAL", false, 0, null, 1));
        _columnsTaxInfo.put("names", new TableInfo.Column("names", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("percentage", new TableInfo.Column("percentage", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtocompany", new TableInfo.Column("taxtocompany", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("synchid", new TableInfo.Column("synchid", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtoitemline", new TableInfo.Column("taxtoitemline", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtoitem", new TableInfo.Column("taxtoitem", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtotaskinfo", new TableInfo.Column("taxtotaskinfo", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtotaskline", new TableInfo.Column("taxtotaskline", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("taxtousedtax", new TableInfo.Column("taxtousedtax", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsTaxInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsTaxInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsTaxInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxInfo = new TableInfo("taxinfo", _columnsTaxInfo, _foreignKeysTaxInfo, _indicesTaxInfo);
        final TableInfo _existingTaxInfo = TableInfo.read(_db, "taxinfo");
        if (!_infoTaxInfo.equals(_existingTaxInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "taxinfo(com.evdedor.db.model.TableTaxInfo).\n"
                  + " Expected:\n" + _infoTaxInfo + "\n"
                  + " Found:\n" + _existingTaxInfo);
        }
        // Expects `timeloginfo`, whose time fields are TEXT.
        final HashMap<String, TableInfo.Column> _columnsTimeLogInfo = new HashMap<String, TableInfo.Column>(22);
        _columnsTimeLogInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsTimeLogInfo.put("ent", new TableInfo.Column("ent", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("opt", new TableInfo.Column("opt", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("timelogtotask", new TableInfo.Column("timelogtotask", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("timelogtotaskinfo", new TableInfo.Column("timelogtotaskinfo", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("entrydate", new TableInfo.Column("entrydate", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("invoiceid", new TableInfo.Column("invoiceid", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("iscreatedinvoice", new TableInfo.Column("iscreatedinvoice", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("second", new TableInfo.Column("second", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("iscontinue", new TableInfo.Column("iscontinue", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("timelogtocompany", new TableInfo.Column("timelogtocompany", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("lastcontinuedate", new TableInfo.Column("lastcontinuedate", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("lastelapsedtime", new TableInfo.Column("lastelapsedtime", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("syncid", new TableInfo.Column("syncid", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsTimeLogInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsTimeLogInfo.put("timelogtoproject", new TableInfo.Column("timelogtoproject", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeLogInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeLogInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeLogInfo = new TableInfo("timeloginfo", _columnsTimeLogInfo, _foreignKeysTimeLogInfo, _indicesTimeLogInfo);
        final TableInfo _existingTimeLogInfo = TableInfo.read(_db, "timeloginfo");
        if (!_infoTimeLogInfo.equals(_existingTimeLogInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "timeloginfo(com.evdedor.db.model.TableTimeLogInfo).\n"
                  + " Expected:\n" + _infoTimeLogInfo + "\n"
                  + " Found:\n" + _existingTimeLogInfo);
        }
        // Expects `useddiscountinfo`, including `categoryid` and the TEXT `user_id`.
        final HashMap<String, TableInfo.Column> _columnsUsedDiscountInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsUsedDiscountInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsUsedDiscountInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("useddiscounttocompany", new TableInfo.Column("useddiscounttocompany", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("useddiscounttodiscount", new TableInfo.Column("useddiscounttodiscount", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("categoryid", new TableInfo.Column("categoryid", "TEXT", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsUsedDiscountInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsedDiscountInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsedDiscountInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsedDiscountInfo = new TableInfo("useddiscountinfo", _columnsUsedDiscountInfo, _foreignKeysUsedDiscountInfo, _indicesUsedDiscountInfo);
        final TableInfo _existingUsedDiscountInfo = TableInfo.read(_db, "useddiscountinfo");
        if (!_infoUsedDiscountInfo.equals(_existingUsedDiscountInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "useddiscountinfo(com.evdedor.db.model.TableUsedDiscountInfo).\n"
                  + " Expected:\n" + _infoUsedDiscountInfo + "\n"
                  + " Found:\n" + _existingUsedDiscountInfo);
        }
        // Expects `usedtaxinfo`, including the two NOT NULL amounts at the end of the map.
        final HashMap<String, TableInfo.Column> _columnsUsedTaxInfo = new HashMap<String, TableInfo.Column>(23);
        _columnsUsedTaxInfo.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, 1));
        _columnsUsedTaxInfo.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtocompany", new TableInfo.Column("usedtaxtocompany", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtocreditnote", new TableInfo.Column("usedtaxtocreditnote", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtoexpense", new TableInfo.Column("usedtaxtoexpense", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtoinvoice", new TableInfo.Column("usedtaxtoinvoice", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtoestimate", new TableInfo.Column("usedtaxtoestimate", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("usedtaxtotax", new TableInfo.Column("usedtaxtotax", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("percentagedec", new TableInfo.Column("percentagedec", "REAL", false, 0, null, 1));
        _columnsUsedTaxInfo.put("names", new TableInfo.Column("names", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("taxtype", new TableInfo.Column("taxtype", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("uniqueidentifier", new TableInfo.Column("uniqueidentifier", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("modificationdate", new TableInfo.Column("modificationdate", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsUsedTaxInfo.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, 1));
        _columnsUsedTaxInfo.put("sync_date", new TableInfo.Column("sync_date", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", false, 0, null, 1));
        _columnsUsedTaxInfo.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsUsedTaxInfo.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        // Both amount columns are flagged true for NOT NULL, matching REAL NOT NULL in the CREATE
        // statement.
        _columnsUsedTaxInfo.put("totaltaxamount", new TableInfo.Column("totaltaxamount", "REAL", true, 0, null, 1));
        _columnsUsedTaxInfo.put("totalontaxamount", new TableInfo.Column("totalontaxamount", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsedTaxInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsedTaxInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsedTaxInfo = new TableInfo("usedtaxinfo", _columnsUsedTaxInfo, _foreignKeysUsedTaxInfo, _indicesUsedTaxInfo);
        final TableInfo _existingUsedTaxInfo = TableInfo.read(_db, "usedtaxinfo");
        if (!_infoUsedTaxInfo.equals(_existingUsedTaxInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "usedtaxinfo(com.evdedor.db.model.TableUsedTaxInfo).\n"
                  + " Expected:\n" + _infoUsedTaxInfo + "\n"
                  + " Found:\n" + _existingUsedTaxInfo);
        }
        // Expects `userpermission`, the last table checked, with its three-column index.
        final HashMap<String, TableInfo.Column> _columnsUserPermission = new HashMap<String, TableInfo.Column>(14);
        _columnsUserPermission.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 0, null, 1));
        _columnsUserPermission.put("module_permission", new TableInfo.Column("module_permission", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("shared_permission", new TableInfo.Column("shared_permission", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("owner_plan", new TableInfo.Column("owner_plan", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("owner_email", new TableInfo.Column("owner_email", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("latest_number", new TableInfo.Column("latest_number", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("latest_number_date", new TableInfo.Column("latest_number_date", "INTEGER", false, 0, null, 1));
        _columnsUserPermission.put("extra1", new TableInfo.Column("extra1", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("extra2", new TableInfo.Column("extra2", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("extra3", new TableInfo.Column("extra3", "TEXT", false, 0, null, 1));
        _columnsUserPermission.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPermission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPermission = new HashSet<TableInfo.Index>(1);
        _indicesUserPermission.add(new TableInfo.Index("index_userpermission_module_id_company_id_user_id", false, Arrays.asList("module_id", "company_id", "user_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoUserPermission = new TableInfo("userpermission", _columnsUserPermission, _foreignKeysUserPermission, _indicesUserPermission);
        final TableInfo _existingUserPermission = TableInfo.read(_db, "userpermission");
        if (!_infoUserPermission.equals(_existingUserPermission)) {
          return new RoomOpenHelper.ValidationResult(false, "userpermission(com.evdedor.db.model.TableUserPermission).\n"
                  + " Expected:\n" + _infoUserPermission + "\n"
                  + " Found:\n" + _existingUserPermission);
        }
        // Reached only when all 29 comparisons pass; the null message is not used on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "083e52155edfe29f32cb2b84d28b5781", "ba0fceb69480f2b8a69be5a2311c50af");
    // Combines the builder's context and file name with the open callback above. A null name gives
    // an in-memory database with the framework helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The builder's factory creates the helper without opening anything. The file is opened,
    // created or migrated on the first request for a readable or writable database, and that is
    // when the delegate's methods run.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Builds CompanyInfoDao directly, not a class named ...Impl; the same class supplies the
   * CompaniesDao converter list.
   */
  @Override
  public CompaniesDao companyDao() {
    if (companiesInfoDao != null) {
      return companiesInfoDao;
    } else {
      synchronized(this) {
        if(companiesInfoDao == null) {
          companiesInfoDao = new CompanyInfoDao(this);
        }
        return companiesInfoDao;
      }
    }
  }

  /**
   * Returns the cached CreditNoteDaoImpl for `creditnoteinfo` work.
   */
  @Override
  public CreditNoteDao creditNoteDao() {
    if (creditNoteInfoDao != null) {
      return creditNoteInfoDao;
    } else {
      synchronized(this) {
        if(creditNoteInfoDao == null) {
          creditNoteInfoDao = new CreditNoteDaoImpl(this);
        }
        return creditNoteInfoDao;
      }
    }
  }

  /**
   * Returns the cached DiscountInfoDaoImpl; its converter list is registered under DiscountDao.
   */
  @Override
  public DiscountDao discountDao() {
    if (discountInfoDao != null) {
      return discountInfoDao;
    } else {
      synchronized(this) {
        if(discountInfoDao == null) {
          discountInfoDao = new DiscountInfoDaoImpl(this);
        }
        return discountInfoDao;
      }
    }
  }

  /**
   * Returns the DAO whose rows live in `edittitlesinfo`, built once under the shared monitor.
   */
  @Override
  public GartaLinDao gartaLinDao() {
    if (gartaLinInfoDao != null) {
      return gartaLinInfoDao;
    } else {
      synchronized(this) {
        if(gartaLinInfoDao == null) {
          // The implementation class here is GartaLinDaoImpl, and the converter map below takes its
          // list from GartaLinDaoImpl.getDependencies(). If this class is swapped, both places must
          // change together.
          gartaLinInfoDao = new GartaLinDaoImpl(this);
        }
        return gartaLinInfoDao;
      }
    }
  }

  /**
   * Returns the cached EstimateInfoDaoImpl.
   */
  @Override
  public EstimateDao estimateDao() {
    if (estimateInfoDao != null) {
      return estimateInfoDao;
    } else {
      synchronized(this) {
        if(estimateInfoDao == null) {
          estimateInfoDao = new EstimateInfoDaoImpl(this);
        }
        return estimateInfoDao;
      }
    }
  }

  /**
   * Returns the cached ExpenseImageDaoImpl for the composite-key link table.
   */
  @Override
  public ExpenseImageDao getExpenseImageInfoDao() {
    if (expenseImageInfoDao != null) {
      return expenseImageInfoDao;
    } else {
      synchronized(this) {
        if(expenseImageInfoDao == null) {
          expenseImageInfoDao = new ExpenseImageDaoImpl(this);
        }
        return expenseImageInfoDao;
      }
    }
  }

  /**
   * Returns the cached ExpenseDaoImpl; inserts through it must satisfy the NOT NULL total and
   * version columns of `expenseinfo`.
   */
  @Override
  public ExpenseDao expenseDao() {
    if (expenseDao != null) {
      return expenseDao;
    } else {
      synchronized(this) {
        if(expenseDao == null) {
          expenseDao = new ExpenseDaoImpl(this);
        }
        return expenseDao;
      }
    }
  }

  /**
   * Returns the cached ImageInfoDaoImpl.
   */
  @Override
  public ImageDao imageDao() {
    if (imageInfoDao != null) {
      return imageInfoDao;
    } else {
      synchronized(this) {
        if(imageInfoDao == null) {
          imageInfoDao = new ImageInfoDaoImpl(this);
        }
        return imageInfoDao;
      }
    }
  }

  /**
   * Returns the cached InvoiceInfoDaoImpl.
   */
  @Override
  public InvoiceDao invoiceDao() {
    if (invoiceInfoDao != null) {
      return invoiceInfoDao;
    } else {
      synchronized(this) {
        if(invoiceInfoDao == null) {
          invoiceInfoDao = new InvoiceInfoDaoImpl(this);
        }
        return invoiceInfoDao;
      }
    }
  }

  /**
   * Returns the cached ItemLineDaoImpl.
   */
  @Override
  public ItemLineDao itemLineDao() {
    if (itemLineInfoDao != null) {
      return itemLineInfoDao;
    } else {
      synchronized(this) {
        if(itemLineInfoDao == null) {
          itemLineInfoDao = new ItemLineDaoImpl(this);
        }
        return itemLineInfoDao;
      }
    }
  }

  /**
   * Returns the cached NewItemInfoDaoImpl.
   */
  @Override
  public NewItemInfoDao newItemDao() {
    if (newItemInfoDao != null) {
      return newItemInfoDao;
    } else {
      synchronized(this) {
        if(newItemInfoDao == null) {
          newItemInfoDao = new NewItemInfoDaoImpl(this);
        }
        return newItemInfoDao;
      }
    }
  }

  /**
   * Returns the cached PaymentInfoDaoImpl.
   */
  @Override
  public PaymentDao paymentDao() {
    if (paymentInfoDao != null) {
      return paymentInfoDao;
    } else {
      synchronized(this) {
        if(paymentInfoDao == null) {
          paymentInfoDao = new PaymentInfoDaoImpl(this);
        }
        return paymentInfoDao;
      }
    }
  }

  /**
   * Returns the cached PaymentMethodsDaoImpl.
   */
  @Override
  public PaymentMethodsDao paymentMethodsDao() {
    if (paymentMethodsDao != null) {
      return paymentMethodsDao;
    } else {
      synchronized(this) {
        if(paymentMethodsDao == null) {
          paymentMethodsDao = new PaymentMethodsDaoImpl(this);
        }
        return paymentMethodsDao;
      }
    }
  }

  /**
   * Returns the cached PeopleDaoImpl. The converter map also holds a separate PeopleDaoBase entry,
   * which this accessor does not create.
   */
  @Override
  public PeopleDao peopleDao() {
    if (peopleDao != null) {
      return peopleDao;
    } else {
      synchronized(this) {
        if(peopleDao == null) {
          peopleDao = new PeopleDaoImpl(this);
        }
        return peopleDao;
      }
    }
  }

  /**
   * Returns the cached ProjectInfoDaoImpl.
   */
  @Override
  public ProjectInfoDao projectDao() {
    if (projectInfoDao != null) {
      return projectInfoDao;
    } else {
      synchronized(this) {
        if(projectInfoDao == null) {
          projectInfoDao = new ProjectInfoDaoImpl(this);
        }
        return projectInfoDao;
      }
    }
  }

  /**
   * Returns the cached SettingsDaoImpl.
   */
  @Override
  public SettingsDao settingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingsDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  /**
   * Returns the cached SyncHistoryDaoImpl.
   */
  @Override
  public SyncHistoryDao syncHistoryDao() {
    if (syncHistoryDao != null) {
      return syncHistoryDao;
    } else {
      synchronized(this) {
        if(syncHistoryDao == null) {
          syncHistoryDao = new SyncHistoryDaoImpl(this);
        }
        return syncHistoryDao;
      }
    }
  }

  /**
   * Returns the cached TaskInfoDaoImpl.
   */
  @Override
  public TaskInfoDao taskDao() {
    if (taskInfoDao != null) {
      return taskInfoDao;
    } else {
      synchronized(this) {
        if(taskInfoDao == null) {
          taskInfoDao = new TaskInfoDaoImpl(this);
        }
        return taskInfoDao;
      }
    }
  }

  /**
   * Returns the cached TaskLineDaoImpl.
   */
  @Override
  public TaskLineDao taskLineDao() {
    if (taskLineInfoDao != null) {
      return taskLineInfoDao;
    } else {
      synchronized(this) {
        if(taskLineInfoDao == null) {
          taskLineInfoDao = new TaskLineDaoImpl(this);
        }
        return taskLineInfoDao;
      }
    }
  }

  /**
   * Returns the cached TaskNameDaoImpl.
   */
  @Override
  public TaskNameDao getTaskNameDao() {
    if (taskNameInfoDao != null) {
      return taskNameInfoDao;
    } else {
      synchronized(this) {
        if(taskNameInfoDao == null) {
          taskNameInfoDao = new TaskNameDaoImpl(this);
        }
        return taskNameInfoDao;
      }
    }
  }

  /**
   * Returns the cached TaxInfoDaoImpl.
   */
  @Override
  public TaxDao taxDao() {
    if (taxInfoDao != null) {
      return taxInfoDao;
    } else {
      synchronized(this) {
        if(taxInfoDao == null) {
          taxInfoDao = new TaxInfoDaoImpl(this);
        }
        return taxInfoDao;
      }
    }
  }

  /**
   * Returns the cached TimeLogDaoImpl, stored in the field timeLoginInfoDao.
   */
  @Override
  public TimeLogDao timeLogDao() {
    if (timeLoginInfoDao != null) {
      return timeLoginInfoDao;
    } else {
      synchronized(this) {
        if(timeLoginInfoDao == null) {
          timeLoginInfoDao = new TimeLogDaoImpl(this);
        }
        return timeLoginInfoDao;
      }
    }
  }

  /**
   * Returns the cached UsedDiscountInfoDaoImpl, built once under the shared monitor.
   */
  @Override
  public UsedDiscountDao usedDiscountDao() {
    if (usedDiscountDao != null) {
      return usedDiscountDao;
    } else {
      synchronized(this) {
        if(usedDiscountDao == null) {
          // As with edit titles, the concrete type UsedDiscountInfoDaoImpl appears both here and in the
          // converter map. Both must stay in step.
          usedDiscountDao = new UsedDiscountInfoDaoImpl(this);
        }
        return usedDiscountDao;
      }
    }
  }

  /**
   * No automatic migrations exist for this schema, so Room adds nothing to the migrations supplied
   * through the builder. A version change then needs a builder migration or the destructive
   * fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new empty list on each call; the specs map passed in is not consulted.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * No automatic migration needs a spec object, so the builder is not asked to supply any.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  /**
   * Maps each DAO type to the converter classes its implementation reports. RoomDatabase checks
   * this against the converters given to the builder's addTypeConverter and refuses a required
   * converter that was not supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry pairs an interface with the static list from the class that its accessor
    // instantiates, so the key and the source class must change together.
    _typeConvertersMap.put(ActivityDao.class, ActivityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CompaniesDao.class, CompanyInfoDao.getRequiredConverters());
    _typeConvertersMap.put(CreditNoteDao.class, CreditNoteDaoImpl.getRequiredConverters());
    // Two entries are keyed by base types, PeopleDaoBase and ProjectInfoDaoBase, and take their
    // lists from EmptyPeopleDao.emptyClasses() and EmptyProjectInfoDao.emptyClasses(). Their lists
    // take part in the same required-converter check as the others.
    _typeConvertersMap.put(PeopleDaoBase.class, EmptyPeopleDao.emptyClasses());
    _typeConvertersMap.put(ProjectInfoDaoBase.class, EmptyProjectInfoDao.emptyClasses());
    _typeConvertersMap.put(DiscountDao.class, DiscountInfoDaoImpl.getRequiredConverters());
    // Takes its list from getDependencies() rather than getRequiredConverters(), unlike the other
    // DAO entries.
    _typeConvertersMap.put(GartaLinDao.class, GartaLinDaoImpl.getDependencies());
    _typeConvertersMap.put(EstimateDao.class, EstimateInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseImageDao.class, ExpenseImageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseDao.class, ExpenseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceDao.class, InvoiceInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemLineDao.class, ItemLineDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NewItemInfoDao.class, NewItemInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDao.class, PaymentInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodsDao.class, PaymentMethodsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PeopleDao.class, PeopleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProjectInfoDao.class, ProjectInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncHistoryDao.class, SyncHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskInfoDao.class, TaskInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskLineDao.class, TaskLineDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskNameDao.class, TaskNameDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaxDao.class, TaxInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TimeLogDao.class, TimeLogDaoImpl.getRequiredConverters());
    // The list comes from UsedDiscountInfoDaoImpl, the class that usedDiscountDao() builds.
    _typeConvertersMap.put(UsedDiscountDao.class, UsedDiscountInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UsedTaxDao.class, UsedTaxInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserPermissionDao.class, UserPermissionDaoImpl.getRequiredConverters());
    // The InvoiceCountDao entry, for the DAO returned by countDao().
    _typeConvertersMap.put(InvoiceCountDao.class, InvoiceCountDaoImpl.getRequiredConverters());
    // Returns 30 entries: one for each of the 28 DAO types and one for each of the two base types.
    return _typeConvertersMap;
  }
}
