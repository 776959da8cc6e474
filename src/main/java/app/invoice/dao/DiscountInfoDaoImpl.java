/*
 * Maps rows of the SQLite table discountinfo to TableDiscountInfo objects and back through Room.
 * The constructor builds two entity adapters and five reusable SQL statements over one
 * RoomDatabase. Each write method binds its arguments and runs inside its own transaction; when it
 * uses a shared statement, it hands the statement back in a finally block. Each read method binds
 * parameters to a pooled RoomSQLiteQuery, walks the cursor and copies every column into a new
 * TableDiscountInfo, turning SQL NULL into Java null for every column except pk. Which SQL a write
 * method runs is fixed by the statement field it acquires, so read that field's query rather than
 * relying on the method's name.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableDiscountInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DiscountDao against a single RoomDatabase. Its only state is the database and the
 * adapter and statement objects built once in the constructor, so one instance serves every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountInfoDaoImpl implements DiscountDao {
  // The database that every adapter and statement is bound to; it also provides the begin,
  // mark-successful and end transaction calls that each write wraps around its work.
  private final RoomDatabase __db;

  // Writes one or many entities with INSERT OR REPLACE. A row whose pk already exists is removed
  // and written anew from the entity, so columns the entity leaves null become NULL rather than
  // keeping their old values.
  private final EntityInsertionAdapter<TableDiscountInfo> __insertionAdapterOfTableDiscountInfo;

  // Writes all 13 columns onto the row with the entity's pk. An entity whose pk matches no row
  // changes nothing and inserts nothing.
  private final EntityDeletionOrUpdateAdapter<TableDiscountInfo> __updateAdapterOfTableDiscountInfo;

  // SQL that sets isdeleted to 1 and stores a modificationdate on the row with one pk; only
  // updateDiscountAmount acquires it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDiscountById;

  // SQL that sets user_id on every row whose discounttocompany differs from the empty literal;
  // deleteDiscountsByKey acquires it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDiscountsByKey;

  // SQL that sets modificationdate on the same set of rows as the user_id statement;
  // deleteDiscountById acquires it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateModificationDate;

  // SQL that sets sync_date on every row of the table; deleteDiscount acquires it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDiscount;

  // SQL that moves rows from one discounttocompany value to another; updateDiscountStatus acquires
  // it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDiscountStatus;

  // Only creates the adapters and statements here. A SharedSQLiteStatement prepares its SQL when
  // first acquired and is then reused across calls, with its arguments bound again on each call.
  public DiscountInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableDiscountInfo = new EntityInsertionAdapter<TableDiscountInfo>(__db) {
      @Override
      protected String createQuery() {
        // The 13 placeholders follow the column list in order, and bind below must match them
        // index for index, from pk at 1 to isdeleted at 13. Adding a column means changing this
        // string, the bind method and the update adapter together.
        return "INSERT OR REPLACE INTO `discountinfo` (`pk`,`name`,`value`,`type`,`extra1`,`extra2`,`extra3`,`modificationdate`,`sync_date`,`discounttocompany`,`user_id`,`created_date`,`isdeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TableDiscountInfo entity) {
        // pk is bound without a null check, unlike every other column, so each entity passed in
        // must carry a non-null pk. The read methods likewise read pk without an isNull test.
        statement.bindString(1, entity.getPk());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          // type is an Integer widened to long for binding. The read methods read it back with
          // getInt, as they do user_id and isdeleted.
          statement.bindLong(4, entity.getType());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExtra3());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getModificationDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSyncDate());
        }
        if (entity.getDiscountToCompany() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDiscountToCompany());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(12);
        } else {
          // created_date is the only column bound from a Long and read back with getLong, so it
          // holds the full 64-bit range that the int-read columns do not.
          statement.bindLong(12, entity.getCreatedDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(13);
        } else {
          // A null here becomes SQL NULL in isdeleted. Such rows match neither the isdeleted = 0
          // filter in findDiscountsByGroup and findDiscountsInRange nor, being NULL, any other
          // equality test.
          statement.bindLong(13, entity.isDeleted());
        }
      }
    };
    this.__updateAdapterOfTableDiscountInfo = new EntityDeletionOrUpdateAdapter<TableDiscountInfo>(__db) {
      @Override
      protected String createQuery() {
        // SET pk takes placeholder 1 and WHERE pk takes placeholder 14, and both are bound to the
        // entity's pk, so the row keeps its key. Because of OR REPLACE, if the new values clash
        // with another row on a uniqueness constraint, that other row is deleted and the update
        // does not abort.
        return "UPDATE OR REPLACE `discountinfo` SET `pk` = ?,`name` = ?,`value` = ?,`type` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`modificationdate` = ?,`sync_date` = ?,`discounttocompany` = ?,`user_id` = ?,`created_date` = ?,`isdeleted` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TableDiscountInfo entity) {
        // Indices 1 to 13 are bound exactly as in the insertion adapter. Keep the two bind methods
        // in step whenever a column changes.
        statement.bindString(1, entity.getPk());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getType());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExtra3());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getModificationDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSyncDate());
        }
        if (entity.getDiscountToCompany() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDiscountToCompany());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCreatedDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.isDeleted());
        }
        // Binds the key for the WHERE clause. If placeholder 14 were left unbound it would be
        // NULL, and pk = NULL matches no row, so the update would silently do nothing.
        statement.bindString(14, entity.getPk());
      }
    };
    this.__preparedStmtOfDeleteDiscountById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks the row as deleted instead of removing it. Placeholder 1 is modificationdate and
        // placeholder 2 is pk, the same order updateDiscountAmount binds in.
        final String _query = "UPDATE discountinfo SET isdeleted = 1, modificationdate= ?  WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDiscountsByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every row except those whose discounttocompany equals the empty literal or is
        // NULL; NULL rows are excluded because NULL != '' is not true in SQL.
        final String _query = "UPDATE discountinfo SET user_id= ? WHERE discounttocompany != ''";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModificationDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same row filter as the user_id statement. The string is stored as given;
        // findDiscountsByKey later compares it only after a CAST to int.
        final String _query = "UPDATE discountinfo SET modificationdate= ? WHERE discounttocompany != ''";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row, flagged deleted or not, gets the same sync_date.
        final String _query = "UPDATE discountinfo SET sync_date=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDiscountStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: binding 'B' and then 'A' changes every row whose discounttocompany is 'A' to
        // 'B'. Rows already set to 'B' are untouched, and rows whose value is NULL never match.
        final String _query = "UPDATE discountinfo SET discounttocompany = ? WHERE discounttocompany = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps directly to String, Integer or Long, so no
  // TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertDiscounts(final List<TableDiscountInfo> discountInfo) {
    // This is Room's check that the blocking call is not running inside a suspending,
    // coroutine-based transaction. Every database method below makes it before it reads or writes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts all rows in one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and every row is rolled back. If the list repeats a pk, the later entity replaces
      // the earlier one. An empty list commits an empty transaction.
      __insertionAdapterOfTableDiscountInfo.insert(discountInfo);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the insert succeeded or failed; the transaction is committed only if
      // setTransactionSuccessful was reached and is rolled back otherwise.
      __db.endTransaction();
    }
  }

  // Runs the modificationdate statement, so timeStamp is written into modificationdate on every
  // row whose discounttocompany is neither NULL nor the empty literal. No row is removed or
  // flagged, and no id narrows the update.
  @Override
  public void deleteDiscountById(final String timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModificationDate.acquire();
    int _argIndex = 1;
    // bindString requires a non-null value, so a null argument here, or in any other String
    // parameter this class binds, cannot become SQL NULL.
    _stmt.bindString(_argIndex, timeStamp);
    // The outer finally hands the shared statement back even when the update or the transaction
    // throws, so a later call can acquire it again.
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

  // Writes key into user_id on every row whose discounttocompany is non-empty and non-NULL;
  // nothing is deleted. The read methods take user_id back out with getInt.
  @Override
  public void deleteDiscountsByKey(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiscountsByKey.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDiscountsByKey.release(_stmt);
    }
  }

  // Returns every row whose modificationdate, cast to an integer, is strictly greater than
  // discountId cast the same way, with no isdeleted filter. Example: discountId '1000' keeps a row
  // stamped '1500' and drops one stamped '1000'.
  @Override
  public List<TableDiscountInfo> findDiscountsByKey(final String discountId) {
    // SQLite's CAST takes the leading integer part of a text value and gives 0 when there is none.
    // A NULL modificationdate casts to NULL, the comparison is then not true, and that row is left
    // out.
    final String _sql = "SELECT * FROM discountinfo where cast(? as int) < cast(modificationdate as int)";
    // Takes a pooled query object sized for one argument; the finally block releases it back to
    // the pool after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, discountId);
    __db.assertNotSuspendingTransaction();
    // With false for copying and no cancellation signal, the cursor reads straight from the
    // database and has to be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks columns up by name rather than position, so SELECT * still works if the column order
      // changes. A missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfDiscountToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "discounttocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      // Sized to the row count up front; a query with no matches returns an empty list, never
      // null.
      final List<TableDiscountInfo> _result = new ArrayList<TableDiscountInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableDiscountInfo _item;
        final String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          // getInt cannot return null, so the isNull test is what lets a NULL column come back as
          // a null Integer instead of a number; the same pattern guards every nullable column.
          _tmpType = _cursor.getInt(_cursorIndexOfType);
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
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpDiscountToCompany;
        if (_cursor.isNull(_cursorIndexOfDiscountToCompany)) {
          _tmpDiscountToCompany = null;
        } else {
          _tmpDiscountToCompany = _cursor.getString(_cursorIndexOfDiscountToCompany);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // The constructor arguments follow the table's column order. A new column has to be added
        // here, in the other three read methods and in both bind methods.
        _item = new TableDiscountInfo(_tmpPk,_tmpName,_tmpValue,_tmpType,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpModificationDate,_tmpSyncDate,_tmpDiscountToCompany,_tmpUserId,_tmpCreatedDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor first and then releases the pooled query, so both are freed even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Writes userId into sync_date on every row of the table; no row is deleted and none is selected
  // by user.
  @Override
  public void deleteDiscount(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiscount.acquire();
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
      __preparedStmtOfDeleteDiscount.release(_stmt);
    }
  }

  // Reassigns discounttocompany in bulk. The row count from executeUpdateDelete is dropped, so the
  // caller cannot tell how many rows moved, or whether any did.
  @Override
  public void updateDiscountStatus(final String status, final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDiscountStatus.acquire();
    int _argIndex = 1;
    // status fills the SET placeholder and key fills the WHERE placeholder; swapping the two
    // bindings would move rows the other way.
    _stmt.bindString(_argIndex, status);
    _argIndex = 2;
    _stmt.bindString(_argIndex, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDiscountStatus.release(_stmt);
    }
  }

  // Returns the rows with exactly this discounttocompany that are not flagged deleted; rows whose
  // isdeleted is 1 or NULL are both left out.
  @Override
  public List<TableDiscountInfo> findDiscountsByGroup(final String discountToCompany) {
    final String _sql = "SELECT * FROM discountinfo where discounttocompany = ? AND isdeleted =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, discountToCompany);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfDiscountToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "discounttocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final List<TableDiscountInfo> _result = new ArrayList<TableDiscountInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableDiscountInfo _item;
        final String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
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
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpDiscountToCompany;
        if (_cursor.isNull(_cursorIndexOfDiscountToCompany)) {
          _tmpDiscountToCompany = null;
        } else {
          _tmpDiscountToCompany = _cursor.getString(_cursorIndexOfDiscountToCompany);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item = new TableDiscountInfo(_tmpPk,_tmpName,_tmpValue,_tmpType,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpModificationDate,_tmpSyncDate,_tmpDiscountToCompany,_tmpUserId,_tmpCreatedDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateDiscount(final TableDiscountInfo discountInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTableDiscountInfo.handle(discountInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TableDiscountInfo getDiscountById(final String id) {
    final String _sql = "SELECT * FROM discountinfo WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfDiscountToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "discounttocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final TableDiscountInfo _result;
      // Only the first row is mapped; any further match is ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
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
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpDiscountToCompany;
        if (_cursor.isNull(_cursorIndexOfDiscountToCompany)) {
          _tmpDiscountToCompany = null;
        } else {
          _tmpDiscountToCompany = _cursor.getString(_cursorIndexOfDiscountToCompany);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result = new TableDiscountInfo(_tmpPk,_tmpName,_tmpValue,_tmpType,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpModificationDate,_tmpSyncDate,_tmpDiscountToCompany,_tmpUserId,_tmpCreatedDate,_tmpIsDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateDiscountAmount(final String discountAmount, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiscountById.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, discountAmount);
    _argIndex = 2;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDiscountById.release(_stmt);
    }
  }

  @Override
  public void insertDiscount(final TableDiscountInfo discountInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableDiscountInfo.insert(discountInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getDiscountNames() {
    final String _sql = "SELECT pk FROM discountinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 is pk, the only selected column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableDiscountInfo> findDiscountsInRange(final String pk,
      final String discountToCompany) {
    final String _sql = "SELECT * FROM discountinfo where discounttocompany = ? AND isdeleted = 0 AND pk = ?";
    // The 2 is the placeholder count and must match the two bindings below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, discountToCompany);
    _argIndex = 2;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfDiscountToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "discounttocompany");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final List<TableDiscountInfo> _result = new ArrayList<TableDiscountInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableDiscountInfo _item;
        final String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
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
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final String _tmpDiscountToCompany;
        if (_cursor.isNull(_cursorIndexOfDiscountToCompany)) {
          _tmpDiscountToCompany = null;
        } else {
          _tmpDiscountToCompany = _cursor.getString(_cursorIndexOfDiscountToCompany);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item = new TableDiscountInfo(_tmpPk,_tmpName,_tmpValue,_tmpType,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpModificationDate,_tmpSyncDate,_tmpDiscountToCompany,_tmpUserId,_tmpCreatedDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
