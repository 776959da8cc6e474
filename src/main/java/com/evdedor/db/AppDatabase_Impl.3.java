package com.evdedor.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import app.invoice.dao.GartaLinDao;
import app.invoice.dao.GartaLinDao2;
import app.invoice.dao.EmptyPeopleDao;
import app.invoice.dao.EmptyProjectInfoDao;
import app.invoice.dao.EstimateDao;
import app.invoice.dao.EstimateInfoDaoImpl;
import app.invoice.dao.ExpenseDao;
import app.invoice.dao.ExpenseDaoImpl;
import app.invoice.dao.ExpenseImageDao;
import app.invoice.dao.ExpenseImageDaoImpl;
import app.invoice.dao.ImageDao;
import app.invoice.dao.ImageInfoDaoImpl;
import app.invoice.dao.InvoiceCountDao;
import app.invoice.dao.InvoiceCountDao2;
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
import app.invoice.dao.UsedDiscountDao;
import app.invoice.dao.UsedDiscountDao2;
import app.invoice.dao.UsedTaxDao;
import app.invoice.dao.UsedTaxInfoDaoImpl;
import app.invoice.dao.UserPermissionDao;
import app.invoice.dao.UserPermissionDaoImpl;

/**
 * Room database implementation: lazily created DAOs and the map of
 * type converters each DAO requires.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile and stays null until its getter first runs. After that it never
   * changes, because no code shown here assigns it again. Dropping volatile would let another
   * thread see a partly built DAO through the unlocked read in the getter.
   */
  private volatile CompaniesDao companiesInfoDao;

  private volatile CreditNoteDao creditNoteInfoDao;

  private volatile DiscountDao discountInfoDao;

  private volatile GartaLinDao gartaLinInfoDao;

  private volatile EstimateDao estimateInfoDao;

  private volatile ExpenseImageDao expenseImageInfoDao;

  private volatile ExpenseDao expenseDao;

  private volatile ImageDao imageInfoDao;

  private volatile InvoiceDao invoiceInfoDao;

  private volatile ItemLineDao itemLineInfoDao;

  private volatile NewItemInfoDao newItemInfoDao;

  private volatile PaymentDao paymentInfoDao;

  private volatile PaymentMethodsDao paymentMethodsDao;

  private volatile PeopleDao peopleDao;

  private volatile ProjectInfoDao projectInfoDao;

  private volatile SettingsDao settingsDao;

  private volatile SyncHistoryDao syncHistoryDao;

  private volatile TaskInfoDao taskInfoDao;

  private volatile TaskLineDao taskLineInfoDao;

  private volatile TaskNameDao taskNameInfoDao;

  private volatile TaxDao taxInfoDao;

  private volatile TimeLogDao timeLoginInfoDao;

  private volatile UsedDiscountDao usedDiscountDao;

  private volatile UsedTaxDao usedTaxDao;

  /**
   * Each getter uses the same double-checked lazy creation: a lock-free read of the volatile
   * field, then a second check under the database monitor. At most one DAO instance is created per
   * database object, and every caller after the first gets that same instance.
   */
  @Override
  public CompaniesDao getCompanyInfoDao() {
    // This fast path takes no lock. It is only correct because the field is volatile, so a
    // non-null value read here refers to a fully constructed DAO.
    if (companiesInfoDao != null) {
      return companiesInfoDao;
    } else {
      // All getters lock on the same object, this database. Creating two different DAOs at once
      // therefore serialises, and any other code that synchronises on the database waits behind
      // DAO creation.
      synchronized(this) {
        // This second null check is required. Two threads can both see null above, and without it
        // the second thread would replace the instance the first one had already returned.
        if(companiesInfoDao == null) {
          // The implementation gets this database as its only constructor argument, so it shares
          // this instance's connections and lifetime.
          companiesInfoDao = new CompanyInfoDao(this);
        }
        // The return stays inside the lock, so the value returned is the one this block saw or
        // set, not a later read.
        return companiesInfoDao;
      }
    }
  }

  @Override
  public CreditNoteDao getCreditNoteInfoDao() {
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

  @Override
  public DiscountDao getDiscountInfoDao() {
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

  @Override
  public GartaLinDao getGartaLinDao() {
    if (gartaLinInfoDao != null) {
      return gartaLinInfoDao;
    } else {
      synchronized(this) {
        if(gartaLinInfoDao == null) {
          // The implementation class here is GartaLinDao2, and the converter map below takes its
          // list from GartaLinDao2.getDependencies(). If this class is swapped, both places must
          // change together.
          gartaLinInfoDao = new GartaLinDao2(this);
        }
        return gartaLinInfoDao;
      }
    }
  }

  @Override
  public EstimateDao getEstimateInfoDao() {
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

  @Override
  public ExpenseDao getExpenseInfoDao() {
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

  @Override
  public ImageDao getImageInfoDao() {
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

  @Override
  public InvoiceDao getInvoiceInfoDao() {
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

  @Override
  public ItemLineDao getItemLineDao() {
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

  @Override
  public NewItemInfoDao getNewItemInfoDao() {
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

  @Override
  public PaymentDao getPaymentInfoDao() {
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

  @Override
  public PaymentMethodsDao getPaymentMethodsDao() {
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

  @Override
  public PeopleDao getPeopleDao() {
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

  @Override
  public ProjectInfoDao getProjectInfoDao() {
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

  @Override
  public SettingsDao getSettingsDao() {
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

  @Override
  public SyncHistoryDao getSyncHistoryDao() {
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

  @Override
  public TaskInfoDao getTaskInfoDao() {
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

  @Override
  public TaskLineDao getTaskLineDao() {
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

  @Override
  public TaxDao getTaxDao() {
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

  @Override
  public TimeLogDao getTimeLoginInfoDao() {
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

  @Override
  public UsedDiscountDao getUsedDiscountDao() {
    if (usedDiscountDao != null) {
      return usedDiscountDao;
    } else {
      synchronized(this) {
        if(usedDiscountDao == null) {
          // As with edit titles, the concrete type UsedDiscountDao2 appears both here and in the
          // converter map. Both must stay in step.
          usedDiscountDao = new UsedDiscountDao2(this);
        }
        return usedDiscountDao;
      }
    }
  }

  /**
   * No auto-migrations are declared, so an empty list is returned. Each call returns a new,
   * mutable ArrayList, and the specs argument is never read.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * This must match what getAutoMigrations uses. Both are empty, so Room needs no
   * AutoMigrationSpec instances to be supplied.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares, and Room checks
   * this map against the converters it was given. Every DAO type with a getter, plus several that
   * have none here, needs an entry, or the converter check for that DAO has nothing to go on. The
   * map is rebuilt on each call, so callers get a fresh HashMap they may change.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is the DAO interface, not the implementation. Putting an implementation class here
    // would register converters under a type that callers never ask for.
    _typeConvertersMap.put(ActivityDao.class, ActivityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryInfoDaoImpl.getRequiredConverters());
    // CompanyInfoDao is the implementation that getCompanyInfoDao creates, so its converter list
    // is the one keyed under CompaniesDao.
    _typeConvertersMap.put(CompaniesDao.class, CompanyInfoDao.getRequiredConverters());
    _typeConvertersMap.put(CreditNoteDao.class, CreditNoteDaoImpl.getRequiredConverters());
    // These base types are keyed with an explicitly empty list, which records that they need no
    // converters. An empty list is still an entry, not an absent one.
    _typeConvertersMap.put(PeopleDaoBase.class, EmptyPeopleDao.emptyClasses());
    _typeConvertersMap.put(ProjectInfoDaoBase.class, EmptyProjectInfoDao.emptyClasses());
    _typeConvertersMap.put(DiscountDao.class, DiscountInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GartaLinDao.class, GartaLinDao2.getDependencies());
    _typeConvertersMap.put(EstimateDao.class, EstimateInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseImageDao.class, ExpenseImageDaoImpl.getRequiredConverters());
    // The method names here differ from the other lines, such as requiredConverters and
    // emptyClassList. Each line must call the static method that its own implementation class
    // actually defines.
    _typeConvertersMap.put(ExpenseDao.class, ExpenseDaoImpl.requiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageInfoDaoImpl.emptyClassList());
    _typeConvertersMap.put(InvoiceDao.class, InvoiceInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemLineDao.class, ItemLineDaoImpl.emptyClassList());
    _typeConvertersMap.put(NewItemInfoDao.class, NewItemInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDao.class, PaymentInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodsDao.class, PaymentMethodsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PeopleDao.class, PeopleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProjectInfoDao.class, ProjectInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncHistoryDao.class, SyncHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskInfoDao.class, TaskInfoDaoImpl.requiredConverters());
    _typeConvertersMap.put(TaskLineDao.class, TaskLineDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskNameDao.class, TaskNameDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaxDao.class, TaxInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TimeLogDao.class, TimeLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UsedDiscountDao.class, UsedDiscountDao2.getRequiredConverters());
    _typeConvertersMap.put(UsedTaxDao.class, UsedTaxInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserPermissionDao.class, UserPermissionDaoImpl.getRequiredConverters());
    // InvoiceCountDao has an entry here even though this class has no getter for it. The map's
    // coverage is therefore wider than the set of getters above.
    _typeConvertersMap.put(InvoiceCountDao.class, InvoiceCountDao2.getRequiredConverters());
    return _typeConvertersMap;
  }
}
