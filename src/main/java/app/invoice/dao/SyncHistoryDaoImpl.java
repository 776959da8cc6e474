/*
 * Reads and writes the synchistory table, whose rows hold a module_id, two nullable Long
 * timestamps (lastsyncdate, lastuploaddate), three nullable text columns and a pk. Entity writes
 * go through adapters built in the constructor: insert-or-replace, delete by pk, and update by pk.
 * Other writes use shared prepared statements, each acquired, bound, run inside a transaction and
 * released. Reads run a query through DBUtil and map each cursor row into a TableSyncHistory,
 * closing the cursor and query in finally. The last three methods hand their SQL to the DaoQueries
 * helpers instead.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.evdedor.db.model.TableSyncHistory;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncHistoryDaoImpl implements SyncHistoryDao {
  /**
   * Shared by every adapter and statement below, and used for the transactions that each write
   * opens.
   */
  private final RoomDatabase __db;

  /**
   * Binds all seven columns of an entity. The seventh binding is the pk that nullif(?, 0)
   * receives.
   */
  private final EntityInsertionAdapter<TableSyncHistory> __insertionAdapterOfTableSyncHistory;

  private final EntityDeletionOrUpdateAdapter<TableSyncHistory> __deletionAdapterOfTableSyncHistory;

  private final EntityDeletionOrUpdateAdapter<TableSyncHistory> __updateAdapterOfTableSyncHistory;

  /**
   * Each SharedSQLiteStatement reuses one compiled statement when it is free. Every acquire must
   * be paired with a release in finally, or later callers compile a fresh copy each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHistory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncFlag;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public SyncHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableSyncHistory = new EntityInsertionAdapter<TableSyncHistory>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TableSyncHistory entity) {
        // Binding indexes 1 to 7 must follow the column list in createQuery exactly, so a new
        // column has to be added to both.
        statement.bindLong(1, entity.getModuleId());
				// A null Long is bound as SQL NULL, because unboxing it for bindLong would throw a
				// NullPointerException.
				if (entity.getLastSyncDate() == null) {
					statement.bindNull(2);
        } else {
					statement.bindLong(2, entity.getLastSyncDate());
        }
				if (entity.getLastUploadDate() == null) {
					statement.bindNull(3);
        } else {
					statement.bindLong(3, entity.getLastUploadDate());
        }
				if (entity.getExtra1() == null) {
					statement.bindNull(4);
        } else {
					statement.bindString(4, entity.getExtra1());
        }
				if (entity.getExtra2() == null) {
					statement.bindNull(5);
        } else {
					statement.bindString(5, entity.getExtra2());
        }
				if (entity.getExtra3() == null) {
					statement.bindNull(6);
        } else {
					statement.bindString(6, entity.getExtra3());
        }
        // Through nullif(?, 0), a pk of 0 is inserted as NULL and any other value is kept. For
        // example, pk 0 gives NULL while pk 5 stays 5. With OR REPLACE, a row that clashes with an
        // existing key or unique value is replaced instead of failing.
        statement.bindLong(7, entity.getPk());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `synchistory` (`module_id`,`lastsyncdate`,`lastuploaddate`,`extra1`,`extra2`,`extra3`,`pk`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    this.__deletionAdapterOfTableSyncHistory = new EntityDeletionOrUpdateAdapter<TableSyncHistory>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TableSyncHistory entity) {
        // Only the pk is bound, so the entity's other fields play no part in choosing the row to
        // delete.
        statement.bindLong(1, entity.getPk());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `synchistory` WHERE `pk` = ?";
      }
    };
    this.__updateAdapterOfTableSyncHistory = new EntityDeletionOrUpdateAdapter<TableSyncHistory>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TableSyncHistory entity) {
        statement.bindLong(1, entity.getModuleId());
				if (entity.getLastSyncDate() == null) {
					statement.bindNull(2);
        } else {
					statement.bindLong(2, entity.getLastSyncDate());
        }
				if (entity.getLastUploadDate() == null) {
					statement.bindNull(3);
        } else {
					statement.bindLong(3, entity.getLastUploadDate());
        }
				if (entity.getExtra1() == null) {
					statement.bindNull(4);
        } else {
					statement.bindString(4, entity.getExtra1());
        }
				if (entity.getExtra2() == null) {
					statement.bindNull(5);
        } else {
					statement.bindString(5, entity.getExtra2());
        }
				if (entity.getExtra3() == null) {
					statement.bindNull(6);
        } else {
					statement.bindString(6, entity.getExtra3());
        }
        // The pk is bound twice: index 7 sets pk to its own value, and index 8 picks the row in
        // the WHERE clause.
        statement.bindLong(7, entity.getPk());
        statement.bindLong(8, entity.getPk());
      }

      @Override
      protected String createQuery() {
        // Under OR REPLACE, an updated row that clashes with a unique constraint removes the
        // conflicting row rather than aborting.
        return "UPDATE OR REPLACE `synchistory` SET `module_id` = ?,`lastsyncdate` = ?,`lastuploaddate` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`pk` = ? WHERE `pk` = ?";
      }
    };
    this.__preparedStmtOfUpdateHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is matched by module_id, so every row with that id is changed. When no row
        // matches, nothing is written. SQLite treats identifiers case-insensitively, so
        // lastSyncDate names the lastsyncdate column.
        final String _query = "UPDATE synchistory SET lastSyncDate =?, lastUploadDate=?, extra1 = ?, extra2 = ?, extra3 = ? WHERE module_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the bound value is written to every row.
        final String _query = "UPDATE synchistory SET lastsyncdate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE synchistory SET lastuploaddate = ? WHERE module_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM synchistory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM synchistory WHERE module_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict, and rows whose lastuploaddate is NULL never match, because a
        // comparison with NULL is not true.
        final String _query = "DELETE FROM synchistory WHERE lastuploaddate < ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TableSyncHistory> models) {
    // Room's check runs before any database work, so a wrong-context call fails before a
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    // A single transaction wraps the whole batch. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row in the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableSyncHistory.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int moduleId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding, and the outer finally releases it even when the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id is matched against module_id, not pk, so every row for that module is deleted.
    _stmt.bindLong(1, moduleId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<TableSyncHistory> getAll() {
    final String _sql = "select * from synchistory";
    // Takes no arguments, hence a bind count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false requests no cursor copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name, so the column order of select * does not
      // matter. A missing column throws here, before any row is read.
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastsyncdate");
      final int _cursorIndexOfLastUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastuploaddate");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      // The list is sized from the cursor count. An empty table gives an empty list, never null.
      final List<TableSyncHistory> _result = new ArrayList<TableSyncHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSyncHistory _item;
        final int _tmpModuleId;
        _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
        final Long _tmpLastSyncDate;
				if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
					_tmpLastSyncDate = null;
        } else {
          _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        final Long _tmpLastUploadDate;
				if (_cursor.isNull(_cursorIndexOfLastUploadDate)) {
					_tmpLastUploadDate = null;
        } else {
          _tmpLastUploadDate = _cursor.getLong(_cursorIndexOfLastUploadDate);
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
        // The constructor takes the six data columns, and pk is filled in afterwards through
        // setPk.
        _item = new TableSyncHistory(_tmpModuleId,_tmpLastSyncDate,_tmpLastUploadDate,_tmpExtra1,_tmpExtra2,_tmpExtra3);
        final int _tmpPk;
        _tmpPk = _cursor.getInt(_cursorIndexOfPk);
        _item.setPk(_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool. Both steps run even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final TableSyncHistory histroy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like insertAll for a single entity. A failure leaves no partial write, because the
      // transaction is never marked successful.
      __insertionAdapterOfTableSyncHistory.insert(histroy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TableSyncHistory> getByType(final String models) {
    final String _sql = "select * from synchistory WHERE module_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument named models is bound as text against module_id. Because module_id is not
    // limited to one row here, the list can hold several entries or none.
    _statement.bindString(_argIndex, models);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastsyncdate");
      final int _cursorIndexOfLastUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastuploaddate");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final List<TableSyncHistory> _result = new ArrayList<TableSyncHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableSyncHistory _item;
        final int _tmpModuleId;
        _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
        final Long _tmpLastSyncDate;
				if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
					_tmpLastSyncDate = null;
        } else {
          _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        final Long _tmpLastUploadDate;
				if (_cursor.isNull(_cursorIndexOfLastUploadDate)) {
					_tmpLastUploadDate = null;
        } else {
          _tmpLastUploadDate = _cursor.getLong(_cursorIndexOfLastUploadDate);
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
        _item = new TableSyncHistory(_tmpModuleId,_tmpLastSyncDate,_tmpLastUploadDate,_tmpExtra1,_tmpExtra2,_tmpExtra3);
        final int _tmpPk;
        _tmpPk = _cursor.getInt(_cursorIndexOfPk);
        _item.setPk(_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This method runs the UPDATE statement keyed by module_id, not an insert. When no row has that
   * module_id, nothing is added.
   */
  @Override
  public void insertDetails(final int module_id, final long last_sync_date,
      final long last_upload_date, final String extra1, final String extra2,
      final String extra3) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHistory.acquire();
    int _argIndex = 1;
    // Bindings 1 to 5 follow the SET order and binding 6 fills the WHERE clause. The two
    // timestamps are primitive longs, so they are never bound as NULL here.
    _stmt.bindLong(_argIndex, last_sync_date);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, last_upload_date);
    _argIndex = 3;
    // The extras may be null and are then stored as SQL NULL.
    if (extra1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extra1);
    }
    _argIndex = 4;
    if (extra2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extra2);
    }
    _argIndex = 5;
    if (extra3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extra3);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, module_id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateHistory.release(_stmt);
    }
  }

  @Override
  public void updateStatus(final long last_sync_date, final int module_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, last_sync_date);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, module_id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void deleteOlderThan(final long upload_date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, upload_date);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  /**
   * No type converters are needed, since every column maps to an int, a Long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

    @Override
    public List<String> findByType(final String type) {
        // Returns the pk of each row whose module_id matches, passing type as the single
        // placeholder argument to DaoQueries.strings.
        return DaoQueries.strings(__db, "SELECT pk FROM synchistory WHERE module_id=?", type);
    }

    @Override
    public void deleteByType(final int type) {
        // Runs the same DELETE as deleteById, but through DaoQueries rather than this class's
        // shared statement. Any transaction handling is left to that helper.
        DaoQueries.execute(__db, "DELETE FROM synchistory WHERE module_id=?", type);
    }

    @Override
    public void markDeleted(final long insertId, final int type) {
        // The argument order must match the placeholders: insertId is written into lastuploaddate,
        // and type selects rows by module_id.
        DaoQueries.execute(__db, "UPDATE synchistory SET lastuploaddate=? WHERE module_id=?", insertId, type);
    }
}
