/*
 * Maps rows of the SQLite table settings to TableSettings and TableSettingsData objects through
 * Room, and carries out the inserts, updates, deletes and lookups declared by SettingsDao. The
 * constructor builds one insertion adapter, one deletion adapter, one update adapter and twelve
 * shared prepared statements, all around the same RoomDatabase. The write methods in the first
 * part of the class acquire one of these, bind their arguments by position, run them inside a
 * transaction and hand them back in finally. The generated read methods bind into a pooled
 * RoomSQLiteQuery, copy each cursor row into a new object, and close the cursor and release the
 * query in finally. Most filters key on settingstocompany, type, settingsfor, settingkey and
 * extra1, and several treat a row with an empty company or an empty or NULL extra1 as its own
 * shared scope. The last group of methods passes SQL text and arguments straight to DaoQueries
 * over the same database.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.evdedor.db.model.TableSettings;
import com.evdedor.db.model.additional.TableSettingsData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only the database handle and the statement objects built once in the constructor, so calls
 * keep no per-call state in fields beyond what those statements cache between uses.
 */
public final class SettingsDaoImpl implements SettingsDao {
  /**
   * Every statement, adapter and query in this class runs against this database, and it also
   * supplies the transaction calls that wrap each write.
   */
  private final androidx.room.RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement that insertSetting and insertSettings run.
   */
  private final androidx.room.EntityInsertionAdapter<TableSettings> __insertionAdapterOfTableSettings;

  /**
   * Deletes a single row matched only by its pk.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<TableSettings> __deletionAdapterOfTableSettings;

  /**
   * Rewrites every column of the row matched by pk and replaces any row the new values would
   * collide with.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<TableSettings> __updateAdapterOfTableSettings;

  /**
   * Used by updateSettingsValues, whose filter requires extra1 to equal a given value.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  /**
   * Used by updateSettingsBulk, whose filter takes only rows with a NULL or empty extra1 and which
   * writes extra1 as part of the update.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateSyncState_1;

  /**
   * Used by updateSettingEntry to set modificationdate, extra1 and sync_date together.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateDates;

  /**
   * Used by deleteSettingsById, which rewrites user_id on every row.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateUserId;

  /**
   * Used by deleteSettingsByKey, which rewrites modificationdate on every row.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateModificationDate;

  /**
   * Used by deleteSettingsByName, which rewrites sync_date on every row.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateSyncDate;

  /**
   * Used by updateSettingOrder to set isdeleted and modificationdate for one company, type and
   * settingsfor.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateDeletedStatus;

  /**
   * Used by updateSettingValue to move rows from one company id to another.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateCompany;

  /**
   * Used by deleteSettingsByGroup to remove the rows of one company.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteByCompany;

  /**
   * Used by deleteAllSettings, which keeps the rows whose settingstocompany is empty or NULL.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAllExceptCompanyId;

  /**
   * Removes every row of settings, because its SQL has no WHERE clause.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  /**
   * Used by updateSettingFlag, which deletes the matching rows rather than updating them.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteSettingsForCompanyForType;

  /**
   * Only stores the database and builds the adapter and statement objects. createQuery supplies
   * their SQL text, and no SQL is executed here.
   */
  public SettingsDaoImpl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableSettings = new androidx.room.EntityInsertionAdapter<TableSettings>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indices 1 to 13 used below. nullif(?, 0) turns a pk
        // of 0 into NULL, so when pk is an integer primary key SQLite chooses the key. For
        // example, an entity with pk 0 becomes a new row, while one with pk 7 replaces the
        // existing row 7. OR REPLACE also removes any other row that clashes with the new one on a
        // uniqueness constraint of the table.
        return "INSERT OR REPLACE INTO `settings` (`settingkey`,`uservalue`,`settingsfor`,`type`,`settingstocompany`,`user_id`,`modificationdate`,`sync_date`,`extra1`,`extra2`,`extra3`,`isdeleted`,`pk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TableSettings entity) {
        // settingKey is bound with bindString and no null check, so it must be non-null before
        // insert is called.
        statement.bindString(1, entity.getSettingKey());
        // Each nullable field below follows the same pattern: a null getter result is written as
        // SQL NULL, and otherwise the value is bound with the bind type that the read side uses
        // for that column.
        if (entity.getUserValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserValue());
        }
        if (entity.getSettingsFor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSettingsFor());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getType());
        }
        if (entity.getSettingsToCompany() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSettingsToCompany());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUserId());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModificationDate());
        }
        if (entity.getSync_date() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSync_date());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getExtra3());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.isDeleted());
        }
        // Bound last because pk is the thirteenth column in the INSERT list; a value of 0 means no
        // key yet, through the nullif in the SQL.
        statement.bindLong(13, entity.getPk());
      }
    };
    this.__deletionAdapterOfTableSettings = new androidx.room.EntityDeletionOrUpdateAdapter<TableSettings>(__db) {
      @Override
      protected String createQuery() {
        // Matches on pk alone, so only getPk is read from the entity and every other field is
        // ignored.
        return "DELETE FROM `settings` WHERE `pk` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TableSettings entity) {
        statement.bindLong(1, entity.getPk());
      }
    };
    this.__updateAdapterOfTableSettings = new androidx.room.EntityDeletionOrUpdateAdapter<TableSettings>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 13 set every column, including pk, and placeholder 14 selects the row,
        // so passing the entity's own pk in both places leaves the key unchanged. OR REPLACE
        // resolves a uniqueness clash by deleting the other row instead of failing the update.
        return "UPDATE OR REPLACE `settings` SET `settingkey` = ?,`uservalue` = ?,`settingsfor` = ?,`type` = ?,`settingstocompany` = ?,`user_id` = ?,`modificationdate` = ?,`sync_date` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`isdeleted` = ?,`pk` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TableSettings entity) {
        // Uses the same binding rules and indices as the insert adapter. When a column is added,
        // the two must change in step, or every later index shifts.
        statement.bindString(1, entity.getSettingKey());
        if (entity.getUserValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserValue());
        }
        if (entity.getSettingsFor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSettingsFor());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getType());
        }
        if (entity.getSettingsToCompany() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSettingsToCompany());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUserId());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModificationDate());
        }
        if (entity.getSync_date() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSync_date());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getExtra3());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.isDeleted());
        }
        // pk as the new value of the key column.
        statement.bindLong(13, entity.getPk());
        // pk again, this time for the WHERE clause that picks the row to rewrite.
        statement.bindLong(14, entity.getPk());
      }
    };
    this.__preparedStmtOfUpdateSyncState = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order are uservalue, isdeleted, modificationdate and sync_date, then
        // settingkey, settingsfor, type, settingstocompany and extra1. A NULL bound for
        // settingstocompany or extra1 makes its comparison unknown, so no row matches, and rows
        // whose extra1 is NULL are never touched.
        final String _query = "UPDATE settings SET uservalue = ? , isdeleted = ? ,  modificationdate = ?, sync_date = ? WHERE settingkey =? AND settingsfor = ? AND type = ? AND settingstocompany = ? AND extra1 = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncState_1 = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Differs from the statement above in two ways: it also writes extra1 (placeholder 5), and
        // it only touches rows whose extra1 is NULL or empty. This shifts the WHERE placeholders
        // to 6 through 9.
        final String _query = "UPDATE settings SET uservalue = ? , isdeleted = ? ,  modificationdate = ? ,sync_date = ? , extra1 = ? WHERE settingkey =? AND settingsfor = ? AND type = ? AND settingstocompany = ? AND ( extra1 IS NULL OR extra1 = '')";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDates = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are modificationdate, extra1 and sync_date, then settingkey, type and
        // settingstocompany. settingsfor is not in the filter, so rows for every settingsfor of
        // that key, type and company change together.
        final String _query = "UPDATE settings SET modificationdate = ? , extra1 = ? , sync_date = ?  WHERE settingkey =? AND type = ? AND settingstocompany = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserId = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table gets the same user_id.
        final String _query = "UPDATE settings SET user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModificationDate = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets the same modificationdate.
        final String _query = "UPDATE settings SET modificationdate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncDate = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets the same sync_date.
        final String _query = "UPDATE settings SET sync_date=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeletedStatus = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is isdeleted, modificationdate, company, type and settingsfor. Rows
        // for any settingkey and any extra1 under that company, type and settingsfor are changed.
        final String _query = "UPDATE settings SET isdeleted = ? , modificationdate = ? WHERE settingstocompany = ? AND type = ? AND settingsfor = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCompany = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites the company column itself and matches only rows that hold the old id. Passing
        // the same id in both placeholders changes nothing.
        final String _query = "UPDATE settings SET settingstocompany = ? WHERE settingstocompany = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCompany = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows of one company; rows with an empty company are kept unless an empty
        // string is passed.
        final String _query = "DELETE FROM settings WHERE settingstocompany = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExceptCompanyId = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // != '' is false for empty text and unknown for NULL, so both kinds of row survive, and
        // every row tied to a non-empty company is removed.
        final String _query = "DELETE FROM settings WHERE settingstocompany != ''";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllData = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM settings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSettingsForCompanyForType = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Hard delete of every key for one company, type and settingsfor, across all extra1
        // values.
        final String _query = "DELETE FROM settings WHERE settingstocompany = ? AND type = ? AND settingsfor = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSetting(final TableSettings settings) {
    // Room check that fails when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic and nests inside an outer transaction if the caller
    // already holds one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableSettings.insert(settings);
      // If this mark is not set, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSettings(final List<TableSettings> settingsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the list in iteration order through one acquired statement. If any row fails, the
      // exception skips setTransactionSuccessful, and endTransaction rolls back the rows already
      // written. An empty list writes nothing.
      __insertionAdapterOfTableSettings.insert(settingsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the value, the deleted flag and both dates onto rows that match key, settingsfor, type,
   * company and an exact extra1. In the signature sync_date comes before modificationdate, but the
   * SQL sets modificationdate first, so they bind to placeholders 4 and 3 respectively.
   */
  @Override
  public void updateSettingsValues(final int uservalue, final int isdeleted, final long sync_date,
      final long modificationdate, final String settingkey, final int settingsfor, final int type,
      final String settingstocompany, final String extra1) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the statement cached in the shared field, or a fresh one when another
    // caller holds it. It must be returned through release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uservalue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isdeleted);
    _argIndex = 3;
    // modificationdate goes to placeholder 3 and sync_date to 4, which follows the SET order of
    // the SQL and not the parameter order.
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, sync_date);
    _argIndex = 5;
    // settingkey has no null check here and must be non-null.
    _stmt.bindString(_argIndex, settingkey);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, settingsfor);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 8;
    // A null company is bound as NULL, and then no row matches, because settingstocompany = NULL
    // is never true.
    if (settingstocompany == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, settingstocompany);
    }
    _argIndex = 9;
    if (extra1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extra1);
    }
    // Binding happens before the transaction opens. The outer finally releases the statement even
    // if the update throws.
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is discarded, so a call that matches nothing returns normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  /**
   * Fills extra1 with the given value on rows of the given key, settingsfor, type and company that
   * have no extra1 yet, and sets value, deleted flag and dates on them too. For example, rows with
   * extra1 NULL and rows with '' both take the new extra1, while a row that already holds an
   * extra1 is left alone.
   */
  @Override
  public void updateSettingsBulk(final int uservalue, final int isdeleted, final long sync_date,
      final long modificationdate, final String settingkey, final int settingsfor, final int type,
      final String settingstocompany, final String extra1) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uservalue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isdeleted);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, sync_date);
    _argIndex = 5;
    // extra1 comes fifth here because it is part of the SET list; the filter columns follow at 6
    // to 9.
    if (extra1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extra1);
    }
    _argIndex = 6;
    _stmt.bindString(_argIndex, settingkey);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, settingsfor);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 9;
    if (settingstocompany == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, settingstocompany);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncState_1.release(_stmt);
    }
  }

  /**
   * Updates the dates and extra1 for every settingsfor value of one key, type and company. extra1,
   * settingkey and settingstoCompany are bound with bindString and no null check, so all three
   * must be non-null.
   */
  @Override
  public void updateSettingEntry(final long modificationdate, final String extra1, final long sync_date,
      final String settingkey, final int type, final String settingstoCompany) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDates.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 2;
    _stmt.bindString(_argIndex, extra1);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, sync_date);
    _argIndex = 4;
    _stmt.bindString(_argIndex, settingkey);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 6;
    _stmt.bindString(_argIndex, settingstoCompany);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDates.release(_stmt);
    }
  }

  /**
   * Deletes no rows. It writes userId into user_id on every row of the table, and userId must be
   * non-null.
   */
  @Override
  public void deleteSettingsById(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserId.release(_stmt);
    }
  }

  /**
   * Deletes no rows. It writes modifyDate, bound as a string, into modificationdate on every row.
   */
  @Override
  public void deleteSettingsByKey(final String modifyDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModificationDate.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, modifyDate);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateModificationDate.release(_stmt);
    }
  }

  /**
   * Deletes no rows. It writes syncDate, bound as a string, into sync_date on every row.
   */
  @Override
  public void deleteSettingsByName(final String syncDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncDate.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, syncDate);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncDate.release(_stmt);
    }
  }

  /**
   * Sets isdeleted and modificationdate on every row of one company, type and settingsfor.
   * updateSettingFlag uses the same filter but removes those rows instead of flagging them.
   */
  @Override
  public void updateSettingOrder(final int isdeleted, final long modificationdate, final String companyId,
      final int type, final int settingFor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeletedStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isdeleted);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, companyId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, settingFor);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDeletedStatus.release(_stmt);
    }
  }

  /**
   * Moves rows from oldCompanyId to newCompanyId, and the new id is the first argument. For
   * example, updateSettingValue("B", "A") relabels every row of company A as B, and rows already
   * in B stay as they are.
   */
  @Override
  public void updateSettingValue(final String newCompanyId, final String oldCompanyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompany.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, newCompanyId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, oldCompanyId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCompany.release(_stmt);
    }
  }

  /**
   * Removes every row whose settingstocompany equals companyId, whatever its type, key or extra1.
   */
  @Override
  public void deleteSettingsByGroup(final String companyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCompany.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, companyId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByCompany.release(_stmt);
    }
  }

  /**
   * Clears every row tied to a non-empty company. It keeps rows with an empty or NULL company, and
   * findSettingId, findSettingRowId and findSettingIds accept the empty-company rows alongside the
   * requested company.
   */
  @Override
  public void deleteAllSettings() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound because this SQL has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExceptCompanyId.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllExceptCompanyId.release(_stmt);
    }
  }

  /**
   * Deletes, rather than flags, every row of one company, type and settingsFor. updateSettingOrder
   * only sets isdeleted on the same rows.
   */
  @Override
  public void updateSettingFlag(final String companyId, final int type, final int settingsFor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSettingsForCompanyForType.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, companyId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, settingsFor);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSettingsForCompanyForType.release(_stmt);
    }
  }

  /**
   * Returns extra1 of every row whose key is the literal 'from_email' for the given company, one
   * entry per row in cursor order. A NULL extra1 gives a null element, and no match gives an empty
   * list.
   */
  @Override
  public List<String> findSettingValues(final String companyId) {
    final String _sql = "select settings.extra1 from settings where settings.settingkey = 'from_email' and settings.settingstocompany = ?";
    // Pooled query object with one argument slot; it goes back to the pool through release in
    // finally.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front, and moveToNext then visits each row once.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Exact lookup of full rows by key, type, settingsFor, company and one specific extra1; rows
   * whose extra1 is NULL never match. The SQL spells settingsFor with a capital F, which SQLite
   * accepts because column names are case-insensitive.
   */
  @Override
  public List<TableSettings> findSettingsByRange(final String settingsvalue, final int type,
      final int settingsFortoWhom, final String companyId, final String inventoryId) {
    final String _sql = "SELECT * FROM settings WHERE settingkey =? AND type = ? AND settingsFor =? AND settingstocompany = ? AND extra1 = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, settingsvalue);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, settingsFortoWhom);
    _argIndex = 4;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 5;
    _statement.bindString(_argIndex, inventoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * must return every entity column. getColumnIndexOrThrow fails before any row is
      // read if one is missing.
      final int _cursorIndexOfSettingkey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingkey");
      final int _cursorIndexOfUservalue = CursorUtil.getColumnIndexOrThrow(_cursor, "uservalue");
      final int _cursorIndexOfSettingsfor = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsfor");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSettingstocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "settingstocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final List<TableSettings> _result = new ArrayList<TableSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSettings _item;
        final String _tmpSettingKey;
        // settingkey is read without an isNull check, unlike the other columns.
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingkey);
        final Integer _tmpUserValue;
        // A NULL integer column becomes a null Integer rather than a number, so callers can tell
        // unset from 0.
        if (_cursor.isNull(_cursorIndexOfUservalue)) {
          _tmpUserValue = null;
        } else {
          _tmpUserValue = _cursor.getInt(_cursorIndexOfUservalue);
        }
        final Integer _tmpSettingsFor;
        if (_cursor.isNull(_cursorIndexOfSettingsfor)) {
          _tmpSettingsFor = null;
        } else {
          _tmpSettingsFor = _cursor.getInt(_cursorIndexOfSettingsfor);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpSettingsToCompany;
        if (_cursor.isNull(_cursorIndexOfSettingstocompany)) {
          _tmpSettingsToCompany = null;
        } else {
          _tmpSettingsToCompany = _cursor.getString(_cursorIndexOfSettingstocompany);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        // The constructor takes the twelve data columns in table order, and pk is set afterwards.
        _item = new TableSettings(_tmpSettingKey,_tmpUserValue,_tmpSettingsFor,_tmpType,_tmpSettingsToCompany,_tmpUserId,_tmpModificationDate,_tmpSync_date,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpIsdeleted);
        // pk is read through getInt.
        _item.setPk(_cursor.getInt(_cursorIndexOfPrimaryKey));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns live rows (isdeleted '0') of one company and type whose extra1 equals inventoryId or
   * is empty. The parameter named settingFor is bound to the type column, not to settingsfor. A
   * NULL extra1 matches neither branch, so those rows are left out, whereas
   * findSettingsByGroupType keeps them.
   */
  @Override
  public List<TableSettings> findSettingsByOwner(final String companyId, final int settingFor,
      final String inventoryId) {
    final String _sql = "select * from settings where settingstocompany = ? and type = ? and (extra1 = ? or extra1 = '') and isdeleted = '0'";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, settingFor);
    _argIndex = 3;
    _statement.bindString(_argIndex, inventoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingkey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingkey");
      final int _cursorIndexOfUservalue = CursorUtil.getColumnIndexOrThrow(_cursor, "uservalue");
      final int _cursorIndexOfSettingsfor = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsfor");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSettingstocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "settingstocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final List<TableSettings> _result = new ArrayList<TableSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSettings _item;
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingkey);
        final Integer _tmpUserValue;
        if (_cursor.isNull(_cursorIndexOfUservalue)) {
          _tmpUserValue = null;
        } else {
          _tmpUserValue = _cursor.getInt(_cursorIndexOfUservalue);
        }
        final Integer _tmpSettingsFor;
        if (_cursor.isNull(_cursorIndexOfSettingsfor)) {
          _tmpSettingsFor = null;
        } else {
          _tmpSettingsFor = _cursor.getInt(_cursorIndexOfSettingsfor);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpSettingsToCompany;
        if (_cursor.isNull(_cursorIndexOfSettingstocompany)) {
          _tmpSettingsToCompany = null;
        } else {
          _tmpSettingsToCompany = _cursor.getString(_cursorIndexOfSettingstocompany);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        _item = new TableSettings(_tmpSettingKey,_tmpUserValue,_tmpSettingsFor,_tmpType,_tmpSettingsToCompany,_tmpUserId,_tmpModificationDate,_tmpSync_date,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpIsdeleted);
        _item.setPk(_cursor.getInt(_cursorIndexOfPrimaryKey));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns live rows of one company and type that carry no extra1, whether it is NULL or empty,
   * and so are not tied to any particular extra1 value.
   */
  @Override
  public List<TableSettings> findSettingsByGroupType(final String companyId, final int type) {
    final String _sql = "select * from settings where settingstocompany = ? and type = ? and (extra1 is null or extra1 = '') and isdeleted = '0'";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingkey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingkey");
      final int _cursorIndexOfUservalue = CursorUtil.getColumnIndexOrThrow(_cursor, "uservalue");
      final int _cursorIndexOfSettingsfor = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsfor");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSettingstocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "settingstocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final List<TableSettings> _result = new ArrayList<TableSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSettings _item;
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingkey);
        final Integer _tmpUserValue;
        if (_cursor.isNull(_cursorIndexOfUservalue)) {
          _tmpUserValue = null;
        } else {
          _tmpUserValue = _cursor.getInt(_cursorIndexOfUservalue);
        }
        final Integer _tmpSettingsFor;
        if (_cursor.isNull(_cursorIndexOfSettingsfor)) {
          _tmpSettingsFor = null;
        } else {
          _tmpSettingsFor = _cursor.getInt(_cursorIndexOfSettingsfor);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpSettingsToCompany;
        if (_cursor.isNull(_cursorIndexOfSettingstocompany)) {
          _tmpSettingsToCompany = null;
        } else {
          _tmpSettingsToCompany = _cursor.getString(_cursorIndexOfSettingstocompany);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        _item = new TableSettings(_tmpSettingKey,_tmpUserValue,_tmpSettingsFor,_tmpType,_tmpSettingsToCompany,_tmpUserId,_tmpModificationDate,_tmpSync_date,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpIsdeleted);
        _item.setPk(_cursor.getInt(_cursorIndexOfPrimaryKey));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like findSettingsByRange, but for rows with a NULL or empty extra1 instead of one given
   * value.
   */
  @Override
  public List<TableSettings> findSettingsByScope(final String settingsvalue, final int type,
      final int settingsFortoWhom, final String companyId) {
    final String _sql = "SELECT * FROM settings WHERE settingkey =? AND type = ? AND settingsFor =? AND settingstocompany = ? AND (extra1 IS NULL OR extra1 = '')";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, settingsvalue);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, settingsFortoWhom);
    _argIndex = 4;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingkey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingkey");
      final int _cursorIndexOfUservalue = CursorUtil.getColumnIndexOrThrow(_cursor, "uservalue");
      final int _cursorIndexOfSettingsfor = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsfor");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSettingstocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "settingstocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final List<TableSettings> _result = new ArrayList<TableSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSettings _item;
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingkey);
        final Integer _tmpUserValue;
        if (_cursor.isNull(_cursorIndexOfUservalue)) {
          _tmpUserValue = null;
        } else {
          _tmpUserValue = _cursor.getInt(_cursorIndexOfUservalue);
        }
        final Integer _tmpSettingsFor;
        if (_cursor.isNull(_cursorIndexOfSettingsfor)) {
          _tmpSettingsFor = null;
        } else {
          _tmpSettingsFor = _cursor.getInt(_cursorIndexOfSettingsfor);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpSettingsToCompany;
        if (_cursor.isNull(_cursorIndexOfSettingstocompany)) {
          _tmpSettingsToCompany = null;
        } else {
          _tmpSettingsToCompany = _cursor.getString(_cursorIndexOfSettingstocompany);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        _item = new TableSettings(_tmpSettingKey,_tmpUserValue,_tmpSettingsFor,_tmpType,_tmpSettingsToCompany,_tmpUserId,_tmpModificationDate,_tmpSync_date,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpIsdeleted);
        _item.setPk(_cursor.getInt(_cursorIndexOfPrimaryKey));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row tied to a non-empty company whose modificationdate is strictly later than
   * the given one. Both sides go through CAST as int, so the comparison is numeric. For example,
   * with "999" passed, a row holding "1000" is returned, although as text "1000" sorts before
   * "999". Text with no leading digits casts to 0. Rows with a NULL or empty company are excluded,
   * because != '' is not true for them.
   */
  @Override
  public List<TableSettings> findSettingsByName(final String modificationdate) {
    final String _sql = "SELECT * FROM settings WHERE CAST(? as int) < CAST(modificationdate as int) AND settingstocompany !=''";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date is bound as text; the CAST in the SQL is what makes the comparison numeric.
    _statement.bindString(_argIndex, modificationdate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingkey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingkey");
      final int _cursorIndexOfUservalue = CursorUtil.getColumnIndexOrThrow(_cursor, "uservalue");
      final int _cursorIndexOfSettingsfor = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsfor");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSettingstocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "settingstocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final List<TableSettings> _result = new ArrayList<TableSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSettings _item;
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingkey);
        final Integer _tmpUserValue;
        if (_cursor.isNull(_cursorIndexOfUservalue)) {
          _tmpUserValue = null;
        } else {
          _tmpUserValue = _cursor.getInt(_cursorIndexOfUservalue);
        }
        final Integer _tmpSettingsFor;
        if (_cursor.isNull(_cursorIndexOfSettingsfor)) {
          _tmpSettingsFor = null;
        } else {
          _tmpSettingsFor = _cursor.getInt(_cursorIndexOfSettingsfor);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpSettingsToCompany;
        if (_cursor.isNull(_cursorIndexOfSettingstocompany)) {
          _tmpSettingsToCompany = null;
        } else {
          _tmpSettingsToCompany = _cursor.getString(_cursorIndexOfSettingstocompany);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        _item = new TableSettings(_tmpSettingKey,_tmpUserValue,_tmpSettingsFor,_tmpType,_tmpSettingsToCompany,_tmpUserId,_tmpModificationDate,_tmpSync_date,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpIsdeleted);
        _item.setPk(_cursor.getInt(_cursorIndexOfPrimaryKey));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one uservalue for a key, type and settingsfor. It accepts rows of the given company
   * or of the empty company, and rows whose extra1 is shorter than 5 characters or equals
   * inventoryId. Returns null when no row matches or when the chosen uservalue is NULL.
   */
  @Override
  public Integer findSettingId(final int type, final int settingsFortoWhom, final String settingsvalue,
      final String inventoryId, final String companyId) {
    // length(extra1) < 5 admits '' and short values. For a NULL extra1 both tests are NULL, so
    // such rows are skipped. For example, extra1 'abc' passes, while a 9-character value passes
    // only if it equals inventoryId. settingkey and settingsfor are fixed by the WHERE, so GROUP
    // BY leaves at most one row, and uservalue comes from whichever grouped row SQLite picks.
    final String _sql = "select uservalue from settings where type= ? AND settingsfor= ? AND settingkey= ? AND (length(extra1) < 5 or extra1 = ?) AND isdeleted= 0 AND (settingstocompany= ? OR settingstocompany ='') GROUP BY settingkey,settingsfor ORDER BY settingstocompany";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, settingsFortoWhom);
    _argIndex = 3;
    _statement.bindString(_argIndex, settingsvalue);
    _argIndex = 4;
    _statement.bindString(_argIndex, inventoryId);
    _argIndex = 5;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Only the first row is read, and an empty cursor gives null.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like findSettingId, but extra1 must equal the given value exactly, so short or empty
   * extra1 rows match only if they equal it.
   */
  @Override
  public Integer findSettingRowId(final int type, final int settingsFortoWhom, final String settingsvalue,
      final String extra1, final String companyId) {
    final String _sql = "select uservalue from settings where type= ? AND settingsfor = ? AND settingkey= ? AND extra1 = ? AND isdeleted= 0 AND (settingstocompany= ? OR settingstocompany ='') GROUP BY settingkey,settingsfor ORDER BY settingstocompany";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, settingsFortoWhom);
    _argIndex = 3;
    _statement.bindString(_argIndex, settingsvalue);
    _argIndex = 4;
    _statement.bindString(_argIndex, extra1);
    _argIndex = 5;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns uservalue for one user's rows that match type, settingsfor and key, from the given
   * company or the empty one. key and settingsfor are fixed in the WHERE, so the GROUP BY yields
   * at most one row, and the list holds zero or one element.
   */
  @Override
  public List<Integer> findSettingIds(final int type, final int settingsFortoWhom,
      final String settingsvalue, final String userId, final String companyId) {
    // Unlike findSettingId, there is no extra1 filter here, and user_id is matched instead.
    final String _sql = "select uservalue from settings where type= ? AND settingsfor= ? AND settingkey= ? AND isdeleted= 0 AND user_id= ? AND (settingstocompany= ? OR settingstocompany='') GROUP BY settingkey,settingsfor ORDER BY settingstocompany";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, settingsFortoWhom);
    _argIndex = 3;
    _statement.bindString(_argIndex, settingsvalue);
    _argIndex = 4;
    _statement.bindString(_argIndex, userId);
    _argIndex = 5;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL uservalue has no isNull check and is read through getInt like any other value.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Summarizes live rows of one company and type that have no extra1, giving one result per
   * settingkey. The inner query groups by settingkey and uservalue and counts each group into
   * innercount. The outer query groups those by settingkey: count is the number of distinct
   * uservalues and totalcount the number of rows. For example, key k with uservalue 1 on two rows
   * and 2 on one row gives inner groups of 2 and 1, so count is 2 and totalcount is 3.
   */
  @Override
  public List<TableSettingsData> findSettingsDataList(final int type, final String settingsFor,
      final String companyId) {
    // settingsFor is bound as one string into the single IN placeholder.
    final String _sql = "select *, COUNT(settingkey) as count, sum(innercount) as totalcount from(select *,count(settingkey) as innercount from settings where type= ? AND settingsfor IN (?) AND isdeleted=0 AND settingstocompany= ? AND (extra1 is null or extra1 = '') GROUP BY settingkey,uservalue ORDER BY settingstocompany) GROUP BY settingkey";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, settingsFor);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingkey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingkey");
      final int _cursorIndexOfUservalue = CursorUtil.getColumnIndexOrThrow(_cursor, "uservalue");
      final int _cursorIndexOfSettingsfor = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsfor");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSettingstocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "settingstocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      // innercount is the value carried from one inner group, while count and totalcount are the
      // outer aggregates.
      final int _cursorIndexOfInnercount = CursorUtil.getColumnIndexOrThrow(_cursor, "innercount");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalcount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalcount");
      final List<TableSettingsData> _result = new ArrayList<TableSettingsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSettingsData _item;
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingkey);
        final Integer _tmpUserValue;
        if (_cursor.isNull(_cursorIndexOfUservalue)) {
          _tmpUserValue = null;
        } else {
          _tmpUserValue = _cursor.getInt(_cursorIndexOfUservalue);
        }
        final Integer _tmpSettingsFor;
        if (_cursor.isNull(_cursorIndexOfSettingsfor)) {
          _tmpSettingsFor = null;
        } else {
          _tmpSettingsFor = _cursor.getInt(_cursorIndexOfSettingsfor);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpSettingsToCompany;
        if (_cursor.isNull(_cursorIndexOfSettingstocompany)) {
          _tmpSettingsToCompany = null;
        } else {
          _tmpSettingsToCompany = _cursor.getString(_cursorIndexOfSettingstocompany);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        // TableSettingsData takes the same twelve columns as TableSettings, and the three counts
        // are set after construction.
        _item = new TableSettingsData(_tmpSettingKey,_tmpUserValue,_tmpSettingsFor,_tmpType,_tmpSettingsToCompany,_tmpUserId,_tmpModificationDate,_tmpSync_date,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpIsdeleted);
        _item.setPk(_cursor.getInt(_cursorIndexOfPrimaryKey));
        _item.setInnercount(_cursor.getInt(_cursorIndexOfInnercount));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        // totalcount sums integer counts of a non-empty group, so it is not NULL for any returned
        // row.
        _item.setTotalcount(_cursor.getInt(_cursorIndexOfTotalcount));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gives the same summary as findSettingsDataList, but over rows whose extra1 equals the given
   * value. Rows with an empty extra1 are included only when '' is passed, and rows with a NULL
   * extra1 are never included.
   */
  @Override
  public List<TableSettingsData> findSettingsData(final int type, final String settingsFor,
      final String companyId, final String extra1) {
    final String _sql = "select *, COUNT(settingkey) as count, sum(innercount) as totalcount from(select *,count(settingkey) as innercount from settings where type= ? AND settingsfor IN (?) AND isdeleted=0 AND settingstocompany= ? AND extra1 = ? GROUP BY settingkey,uservalue ORDER BY extra1) GROUP BY settingkey";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, settingsFor);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 4;
    _statement.bindString(_argIndex, extra1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingkey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingkey");
      final int _cursorIndexOfUservalue = CursorUtil.getColumnIndexOrThrow(_cursor, "uservalue");
      final int _cursorIndexOfSettingsfor = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsfor");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSettingstocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "settingstocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfInnercount = CursorUtil.getColumnIndexOrThrow(_cursor, "innercount");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalcount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalcount");
      final List<TableSettingsData> _result = new ArrayList<TableSettingsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSettingsData _item;
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingkey);
        final Integer _tmpUserValue;
        if (_cursor.isNull(_cursorIndexOfUservalue)) {
          _tmpUserValue = null;
        } else {
          _tmpUserValue = _cursor.getInt(_cursorIndexOfUservalue);
        }
        final Integer _tmpSettingsFor;
        if (_cursor.isNull(_cursorIndexOfSettingsfor)) {
          _tmpSettingsFor = null;
        } else {
          _tmpSettingsFor = _cursor.getInt(_cursorIndexOfSettingsfor);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpSettingsToCompany;
        if (_cursor.isNull(_cursorIndexOfSettingstocompany)) {
          _tmpSettingsToCompany = null;
        } else {
          _tmpSettingsToCompany = _cursor.getString(_cursorIndexOfSettingstocompany);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        _item = new TableSettingsData(_tmpSettingKey,_tmpUserValue,_tmpSettingsFor,_tmpType,_tmpSettingsToCompany,_tmpUserId,_tmpModificationDate,_tmpSync_date,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpIsdeleted);
        _item.setPk(_cursor.getInt(_cursorIndexOfPrimaryKey));
        _item.setInnercount(_cursor.getInt(_cursorIndexOfInnercount));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setTotalcount(_cursor.getInt(_cursorIndexOfTotalcount));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gives the same summary again, using the extra1 filter of findSettingId: extra1 shorter than 5
   * characters or equal to the given value. Exact-match and short entries for the same key fold
   * into one result row, so count and totalcount cover both kinds together.
   */
  @Override
  public List<TableSettingsData> findSettingsDataByType(final int type, final String settingsFor,
      final String companyId, final String extra1) {
    final String _sql = "select *, COUNT(settingkey) as count, sum(innercount) as totalcount from(select *,count(settingkey) as innercount from settings where type = ? AND settingsfor IN (?) AND isdeleted=0 AND settingstocompany = ? AND (length(extra1) < 5 or extra1 = ?) GROUP BY settingkey,uservalue ORDER BY extra1) GROUP BY settingkey";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, settingsFor);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 4;
    _statement.bindString(_argIndex, extra1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingkey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingkey");
      final int _cursorIndexOfUservalue = CursorUtil.getColumnIndexOrThrow(_cursor, "uservalue");
      final int _cursorIndexOfSettingsfor = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsfor");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSettingstocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "settingstocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfInnercount = CursorUtil.getColumnIndexOrThrow(_cursor, "innercount");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalcount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalcount");
      final List<TableSettingsData> _result = new ArrayList<TableSettingsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSettingsData _item;
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingkey);
        final Integer _tmpUserValue;
        if (_cursor.isNull(_cursorIndexOfUservalue)) {
          _tmpUserValue = null;
        } else {
          _tmpUserValue = _cursor.getInt(_cursorIndexOfUservalue);
        }
        final Integer _tmpSettingsFor;
        if (_cursor.isNull(_cursorIndexOfSettingsfor)) {
          _tmpSettingsFor = null;
        } else {
          _tmpSettingsFor = _cursor.getInt(_cursorIndexOfSettingsfor);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpSettingsToCompany;
        if (_cursor.isNull(_cursorIndexOfSettingstocompany)) {
          _tmpSettingsToCompany = null;
        } else {
          _tmpSettingsToCompany = _cursor.getString(_cursorIndexOfSettingstocompany);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        _item = new TableSettingsData(_tmpSettingKey,_tmpUserValue,_tmpSettingsFor,_tmpType,_tmpSettingsToCompany,_tmpUserId,_tmpModificationDate,_tmpSync_date,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpIsdeleted);
        _item.setPk(_cursor.getInt(_cursorIndexOfPrimaryKey));
        _item.setInnercount(_cursor.getInt(_cursorIndexOfInnercount));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setTotalcount(_cursor.getInt(_cursorIndexOfTotalcount));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of one key across all companies, types and users, one per distinct uservalue. The
   * other columns of each result come from one row of its group, and rows with a NULL uservalue
   * form a single group.
   */
  @Override
  public List<TableSettings> findSettingsByKey(final String mode) {
    final String _sql = "select * from settings where settingkey = ? group by uservalue";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, mode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSettingkey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingkey");
      final int _cursorIndexOfUservalue = CursorUtil.getColumnIndexOrThrow(_cursor, "uservalue");
      final int _cursorIndexOfSettingsfor = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsfor");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSettingstocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "settingstocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final List<TableSettings> _result = new ArrayList<TableSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSettings _item;
        final String _tmpSettingKey;
        _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingkey);
        final Integer _tmpUserValue;
        if (_cursor.isNull(_cursorIndexOfUservalue)) {
          _tmpUserValue = null;
        } else {
          _tmpUserValue = _cursor.getInt(_cursorIndexOfUservalue);
        }
        final Integer _tmpSettingsFor;
        if (_cursor.isNull(_cursorIndexOfSettingsfor)) {
          _tmpSettingsFor = null;
        } else {
          _tmpSettingsFor = _cursor.getInt(_cursorIndexOfSettingsfor);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpSettingsToCompany;
        if (_cursor.isNull(_cursorIndexOfSettingstocompany)) {
          _tmpSettingsToCompany = null;
        } else {
          _tmpSettingsToCompany = _cursor.getString(_cursorIndexOfSettingstocompany);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpExtra1;
        if (_cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        _item = new TableSettings(_tmpSettingKey,_tmpUserValue,_tmpSettingsFor,_tmpType,_tmpSettingsToCompany,_tmpUserId,_tmpModificationDate,_tmpSync_date,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpIsdeleted);
        _item.setPk(_cursor.getInt(_cursorIndexOfPrimaryKey));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }

    /**
     * Passes the SQL to DaoQueries.list with the arguments in placeholder order: userId, then
     * isTab for type. The SQL keeps only rows with isdeleted 0.
     */
    @Override
    public List<TableSettings> getAll(final String userId, final int isTab) {
        return DaoQueries.list(__db, TableSettings.class, "SELECT * FROM settings WHERE user_id=? AND type=? AND isdeleted=0", userId, isTab);
    }

    /**
     * Adds a settingkey filter to the same query, and key is passed third to match the third
     * placeholder.
     */
    @Override
    public List<TableSettings> getByKey(final String userId, final int isTab, final String key) {
        return DaoQueries.list(__db, TableSettings.class, "SELECT * FROM settings WHERE user_id=? AND type=? AND settingkey=? AND isdeleted=0", userId, isTab, key);
    }

    /**
     * Selects the pk values of matching rows through DaoQueries.strings. uservalue is compared
     * with the String value, and this SQL has no isdeleted filter.
     */
    @Override
    public List<String> findWithValue(final String userId, final int isTab, final int accessLevel, final String key, final String value) {
        return DaoQueries.strings(__db, "SELECT pk FROM settings WHERE user_id=? AND type=? AND settingsfor=? AND settingkey=? AND uservalue=?", userId, isTab, accessLevel, key, value);
    }

    /**
     * Works like findWithValue without the uservalue filter; accessLevel is compared with
     * settingsfor.
     */
    @Override
    public List<String> find(final String userId, final int isTab, final int accessLevel, final String key) {
        return DaoQueries.strings(__db, "SELECT pk FROM settings WHERE user_id=? AND type=? AND settingsfor=? AND settingkey=?", userId, isTab, accessLevel, key);
    }

    /**
     * Overloads the three-argument getByKey by parameter list; this one returns pk values for a
     * key across all users, types and companies.
     */
    @Override
    public List<String> getByKey(final String key) {
        return DaoQueries.strings(__db, "SELECT pk FROM settings WHERE settingkey=?", key);
    }

    /**
     * DISTINCT lists each company id once, including one empty or NULL entry when the user has
     * such rows.
     */
    @Override
    public List<String> getCompanyIds(final String userId) {
        return DaoQueries.strings(__db, "SELECT DISTINCT settingstocompany FROM settings WHERE user_id=?", userId);
    }

    /**
     * Inserts a row with isdeleted 0, sync_date 0 and modificationdate set to the current time in
     * milliseconds, which is strftime('%s','now') seconds times 1000. ent goes to settingsfor and
     * opt to type. Columns not listed, such as uservalue, company and pk, get whatever the table
     * defines for them.
     */
    @Override
    public void insertLocal(final String key, final int ent, final int opt) {
        DaoQueries.execute(__db, "INSERT INTO settings (settingkey, settingsfor, type, isdeleted, sync_date, modificationdate) VALUES (?, ?, ?, 0, 0, strftime('%s','now')*1000)", key, ent, opt);
    }

    /**
     * modificationDate is passed twice, so sync_date and modificationdate start equal. The
     * arguments follow the column list order: isdeleted, modificationdate, sync_date, settingkey,
     * settingsfor, type.
     */
    @Override
    public void insertSynced(final int isDeleted, final long modificationDate, final String key, final int ent, final int opt) {
        DaoQueries.execute(__db, "INSERT INTO settings (isdeleted, modificationdate, sync_date, settingkey, settingsfor, type) VALUES (?, ?, ?, ?, ?, ?)", isDeleted, modificationDate, modificationDate, key, ent, opt);
    }

    /**
     * The argument order follows the SQL, not the signature: value, modificationDate and syncDate,
     * then companyPk, key and accessLevel for the WHERE. Every extra1 and type value under that
     * company, key and settingsfor is updated.
     */
    @Override
    public void updateValue(final long modificationDate, final String companyPk, final long syncDate, final String key, final int accessLevel, final String value) {
        DaoQueries.execute(__db, "UPDATE settings SET uservalue=?, modificationdate=?, sync_date=? WHERE settingstocompany=? AND settingkey=? AND settingsfor=?", value, modificationDate, syncDate, companyPk, key, accessLevel);
    }
}
