package com.evdedor.db;

import androidx.room.InvalidationTracker;
import app.invoice.dao.ActivityDao;
import app.invoice.dao.ActivityDaoImpl;
import app.invoice.dao.CategoryDao;
import app.invoice.dao.CategoryInfoDaoImpl;
import app.invoice.dao.CompaniesDao;
import app.invoice.dao.CreditNoteDao;
import app.invoice.dao.DiscountDao;
import app.invoice.dao.GartaLinDao;
import app.invoice.dao.EstimateDao;
import app.invoice.dao.ExpenseDao;
import app.invoice.dao.ExpenseImageDao;
import app.invoice.dao.ImageDao;
import app.invoice.dao.InvoiceCountDao;
import dao.InvoiceCountDaoImpl;
import app.invoice.dao.InvoiceDao;
import app.invoice.dao.ItemLineDao;
import app.invoice.dao.NewItemInfoDao;
import app.invoice.dao.PaymentDao;
import app.invoice.dao.PaymentMethodsDao;
import app.invoice.dao.PeopleDao;
import app.invoice.dao.ProjectInfoDao;
import app.invoice.dao.SettingsDao;
import app.invoice.dao.SyncHistoryDao;
import app.invoice.dao.TaskInfoDao;
import app.invoice.dao.TaskLineDao;
import app.invoice.dao.TaskNameDao;
import app.invoice.dao.TaxDao;
import app.invoice.dao.TimeLogDao;
import app.invoice.dao.UsedDiscountDao;
import app.invoice.dao.UsedTaxDao;
import dao.UsedTaxDaoImpl;
import app.invoice.dao.UserPermissionDao;
import app.invoice.dao.UserPermissionDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation that creates each DAO lazily on first request and keeps one shared
 * instance per database object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile UsedTaxDao usedTaxDao;

  private volatile InvoiceCountDao invoiceCountDao;

  private volatile ActivityDao activityDao;

  private volatile CategoryDao categoryDao;

  private volatile CompaniesDao companiesDao;

  private volatile CreditNoteDao creditNoteDao;

  private volatile DiscountDao discountDao;

  private volatile GartaLinDao gartaLinDao;

  private volatile EstimateDao estimateDao;

  private volatile ExpenseDao expenseDao;

  private volatile ExpenseImageDao expenseImageDao;

  private volatile ImageDao imageDao;

  private volatile InvoiceDao invoiceDao;

  private volatile ItemLineDao itemLineDao;

  private volatile NewItemInfoDao newItemInfoDao;

  private volatile PaymentDao paymentDao;

  private volatile PaymentMethodsDao paymentMethodsDao;

  private volatile PeopleDao peopleDao;

  private volatile ProjectInfoDao projectInfoDao;

  private volatile SettingsDao settingsDao;

  private volatile SyncHistoryDao syncHistoryDao;

  private volatile TaskInfoDao taskInfoDao;

  private volatile TaskLineDao taskLineDao;

  private volatile TaskNameDao taskNameDao;

  private volatile TaxDao taxDao;

  private volatile TimeLogDao timeLogDao;

  private volatile UsedDiscountDao usedDiscountDao;

  private volatile UserPermissionDao userPermissionDao;

  @Override
  public UserPermissionDao getUserPermissionDao() {
    // Double-checked lazy creation: the volatile read skips locking once the DAO exists, and the
    // second check under the lock keeps two threads from each building an instance, so each
    // database has at most one.
    if (userPermissionDao != null) {
      return userPermissionDao;
    } else {
      synchronized(this) {
        if(userPermissionDao == null) {
          userPermissionDao = new UserPermissionDaoImpl(this);
        }
        return userPermissionDao;
      }
    }
  }

  @Override
  public UsedTaxDao getUsedTaxDao() {
    if (usedTaxDao != null) {
      return usedTaxDao;
    } else {
      synchronized(this) {
        if(usedTaxDao == null) {
          usedTaxDao = new UsedTaxDaoImpl(this);
        }
        return usedTaxDao;
      }
    }
  }

  @Override
  public ActivityDao getActivityDao() {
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

  @Override
  public CategoryDao getCategoryDao() {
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

  @Override
  public InvoiceCountDao getInvoiceCountDao() {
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

  @Override
  public void clearAllTables() {
    // Emptying every table is blocking disk I/O, so this refuses to run on the main thread instead
    // of freezing the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: if any statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, leaving every table as it was rather than half
      // emptied.
      super.beginTransaction();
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
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even when a DELETE fails, so the checkpoint
      // and vacuum below also run after a rollback.
      super.endTransaction();
      // Flush the write-ahead log, then compact the file unless a transaction is still open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction
      // opened by the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or database views exist, so both maps stay empty and are sized at zero.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables emptied in clearAllTables; observers are notified by table
    // name, so a table missing here would never trigger invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity","categoryinfo","companiesinfo","creditnoteinfo","customfields","customfieldsdata","discountinfo","edittitlesinfo","estimateinfo","expenseimageinfo","expenseinfo","imageinfo","invoiceinfo","itemlineinfo","newiteminfo","paymentinfo","paymentmethods","people","projectinfo","settings","synchistory","taskinfo","tasklineinfo","tasknameinfo","taxinfo","timeloginfo","useddiscountinfo","usedtaxinfo","userpermission");
  }
}
