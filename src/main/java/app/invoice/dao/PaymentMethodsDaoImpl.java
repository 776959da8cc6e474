/*
 * Stores and reads payment-method rows in the `paymentmethods` table through Room, mapping each
 * row to a TablePaymentMethods with seventeen columns. Writes take one of three routes: entity
 * adapters that bind every column of an object, shared precompiled UPDATE or DELETE statements
 * bound with scalar arguments, and DaoQueries helpers that are handed literal SQL and arguments.
 * Reads bind arguments into a pooled RoomSQLiteQuery, run it through DBUtil.query, and copy cursor
 * columns into new objects or strings. The cursor is closed and the query released in finally
 * blocks. Each adapter or shared-statement write commits or rolls back in its own transaction on
 * the shared RoomDatabase.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdedor.db.model.TablePaymentMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only the database handle and statement helpers, all created once in the constructor. No
 * row data is cached, so each call reads or writes the database directly.
 */
public final class PaymentMethodsDaoImpl implements PaymentMethodsDao {
  /**
   * Every method runs against this database. It owns the transactions, and the adapters and shared
   * statements below are bound to it.
   */
  private final androidx.room.RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so inserting an object whose pk already exists
   * replaces the stored row instead of failing with a constraint error.
   */
  private final androidx.room.EntityInsertionAdapter<TablePaymentMethods> __insertionAdapterOfTablePaymentMethods;

  /**
   * Overwrites every column of the row matched by pk with the entity's values. deletePaymentMethod
   * is the only method that uses it.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<TablePaymentMethods> __updateAdapterOfTablePaymentMethods;

  /**
   * Shared statement behind updatePkAndPid. It can change a row's pk and several display fields in
   * one step.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateDetails;

  /**
   * Shared statement behind updatePid. It sets isdeleted to 1 and leaves the row in the table.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateDetails_1;

  /**
   * Shared statement behind updateLinkedID. It moves every row of one company_id to another.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateDetails_2;

  /**
   * Shared statement behind deleteAll.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds each adapter and statement once. Room compiles their SQL only when a statement is first
   * acquired, so constructing this object does no database work.
   */
  public PaymentMethodsDaoImpl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTablePaymentMethods = new androidx.room.EntityInsertionAdapter<TablePaymentMethods>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes placeholder numbers 1 to 17 used by bind below. Adding or
        // moving a column means changing this list, the placeholder count and bind together. On a
        // pk conflict SQLite deletes the old row and then inserts the new one.
        return "INSERT OR REPLACE INTO `paymentmethods` (`pk`,`name`,`notes`,`company_id`,`image_name`,`show_hide`,`payment_type`,`is_online`,`sort_order`,`extra1`,`extra2`,`extra3`,`user_id`,`created_user_id`,`modificationdate`,`created_date`,`isdeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final TablePaymentMethods entity) {
        // pk is bound without a null check, so callers must supply a non-null pk. Binding a null
        // string through bindString throws IllegalArgumentException.
        statement.bindString(1, entity.getPk());
        // Every other column is nullable. A null getter result is bound as SQL NULL, not as a
        // default, so a later read returns null rather than 0 or an empty string.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNotes());
        }
        if (entity.getCompanyId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCompanyId());
        }
        if (entity.getImageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageName());
        }
        // Integer getters are widened to long by bindLong. For example, a show_hide of 1 is stored
        // as the integer 1.
        if (entity.getShowHide() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getShowHide());
        }
        if (entity.getPaymentType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPaymentType());
        }
        if (entity.isOnline() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.isOnline());
        }
        if (entity.getSortOrder() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSortOrder());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getExtra3());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getUserId());
        }
        if (entity.getCreatedUserId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getCreatedUserId());
        }
        // getModificationDateOld feeds the modificationdate column, and the cursor converters read
        // that column back into the same constructor slot.
        if (entity.getModificationDateOld() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getModificationDateOld());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getCreatedDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isDeleted());
        }
      }
    };
    this.__updateAdapterOfTablePaymentMethods = new androidx.room.EntityDeletionOrUpdateAdapter<TablePaymentMethods>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 17 set the same columns, in the same order, as the insert. The 18th
        // sits in the WHERE clause. With OR REPLACE, if the new values collide with a unique
        // constraint on another row, SQLite deletes that other row instead of failing.
        return "UPDATE OR REPLACE `paymentmethods` SET `pk` = ?,`name` = ?,`notes` = ?,`company_id` = ?,`image_name` = ?,`show_hide` = ?,`payment_type` = ?,`is_online` = ?,`sort_order` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`user_id` = ?,`created_user_id` = ?,`modificationdate` = ?,`created_date` = ?,`isdeleted` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final TablePaymentMethods entity) {
        // These seventeen bindings mirror the insertion adapter one for one; changing a column in
        // one adapter requires the same change in the other.
        statement.bindString(1, entity.getPk());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNotes());
        }
        if (entity.getCompanyId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCompanyId());
        }
        if (entity.getImageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageName());
        }
        if (entity.getShowHide() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getShowHide());
        }
        if (entity.getPaymentType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPaymentType());
        }
        if (entity.isOnline() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.isOnline());
        }
        if (entity.getSortOrder() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSortOrder());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getExtra3());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getUserId());
        }
        if (entity.getCreatedUserId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getCreatedUserId());
        }
        if (entity.getModificationDateOld() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getModificationDateOld());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getCreatedDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isDeleted());
        }
        // The WHERE key is bound from the same getPk as slot 1, so the matched row keeps its pk.
        // An entity whose pk has no stored row updates nothing.
        statement.bindString(18, entity.getPk());
      }
    };
    // Reusable statement; SharedSQLiteStatement hands out one compiled statement at a time. The
    // seven placeholders are, in order: new pk, name, image_name, show_hide, modificationdate,
    // company_id, pk.
    this.__preparedStmtOfUpdateDetails = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both company_id and the old pk must match, so a row with the same pk under another
        // company is left untouched.
        final String _query = "UPDATE paymentmethods SET pk = ? , name = ? , image_name = ? , show_hide = ? , modificationdate = ? WHERE company_id= ? AND pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDetails_1 = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays, and readers that filter on isdeleted skip it afterwards.
        // modificationdate is stamped with the caller's value.
        final String _query = "UPDATE paymentmethods SET isdeleted = 1 , modificationdate = ? WHERE company_id= ? AND pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDetails_2 = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order are the new company id, the modification date and the old company
        // id. For example, every row with company_id "A" is switched to "B" and given the same
        // date.
        final String _query = "UPDATE paymentmethods SET company_id = ?, modificationdate = ? WHERE company_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Hard delete of every row, regardless of company or isdeleted flag.
        final String _query = "DELETE FROM paymentmethods";
        return _query;
      }
    };
  }

  /**
   * Maps the cursor's current row without moving the cursor, looking up column indexes again on
   * each call. getColumnIndex returns -1 for an absent column, and that column maps to null. A raw
   * query that selects only some columns therefore still yields objects, with the missing fields
   * left null.
   */
  private TablePaymentMethods __entityCursorConverterOfTablePaymentMethods(
      final Cursor cursor) {
    final TablePaymentMethods _entity;
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(cursor, "notes");
    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndex(cursor, "company_id");
    final int _cursorIndexOfImageName = CursorUtil.getColumnIndex(cursor, "image_name");
    final int _cursorIndexOfShowHide = CursorUtil.getColumnIndex(cursor, "show_hide");
    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(cursor, "payment_type");
    final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndex(cursor, "is_online");
    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(cursor, "sort_order");
    final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(cursor, "extra1");
    final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(cursor, "extra2");
    final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(cursor, "extra3");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");
    final int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndex(cursor, "created_user_id");
    final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(cursor, "modificationdate");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "created_date");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isdeleted");
    final java.lang.String _tmpPk;
    // pk skips the isNull check that other columns get, so a stored NULL pk comes through
    // getString as null.
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      _tmpPk = cursor.getString(_cursorIndexOfPk);
    }
    final java.lang.String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final java.lang.String _tmpNotes;
    if (_cursorIndexOfNotes == -1 || cursor.isNull(_cursorIndexOfNotes)) {
      _tmpNotes = null;
    } else {
      _tmpNotes = cursor.getString(_cursorIndexOfNotes);
    }
    final java.lang.String _tmpCompanyId;
    if (_cursorIndexOfCompanyId == -1 || cursor.isNull(_cursorIndexOfCompanyId)) {
      _tmpCompanyId = null;
    } else {
      _tmpCompanyId = cursor.getString(_cursorIndexOfCompanyId);
    }
    final java.lang.String _tmpImageName;
    if (_cursorIndexOfImageName == -1 || cursor.isNull(_cursorIndexOfImageName)) {
      _tmpImageName = null;
    } else {
      _tmpImageName = cursor.getString(_cursorIndexOfImageName);
    }
    // isNull is tested before getInt because getInt on SQL NULL returns 0, which would merge "no
    // value" with zero.
    final java.lang.Integer _tmpShowHide;
    if (_cursorIndexOfShowHide == -1 || cursor.isNull(_cursorIndexOfShowHide)) {
      _tmpShowHide = null;
    } else {
      _tmpShowHide = cursor.getInt(_cursorIndexOfShowHide);
    }
    final java.lang.Integer _tmpPaymentType;
    if (_cursorIndexOfPaymentType == -1 || cursor.isNull(_cursorIndexOfPaymentType)) {
      _tmpPaymentType = null;
    } else {
      _tmpPaymentType = cursor.getInt(_cursorIndexOfPaymentType);
    }
    final java.lang.Integer _tmpIsOnline;
    if (_cursorIndexOfIsOnline == -1 || cursor.isNull(_cursorIndexOfIsOnline)) {
      _tmpIsOnline = null;
    } else {
      _tmpIsOnline = cursor.getInt(_cursorIndexOfIsOnline);
    }
    final java.lang.Integer _tmpSortOrder;
    if (_cursorIndexOfSortOrder == -1 || cursor.isNull(_cursorIndexOfSortOrder)) {
      _tmpSortOrder = null;
    } else {
      _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder);
    }
    final java.lang.String _tmpExtra1;
    if (_cursorIndexOfExtra1 == -1 || cursor.isNull(_cursorIndexOfExtra1)) {
      _tmpExtra1 = null;
    } else {
      _tmpExtra1 = cursor.getString(_cursorIndexOfExtra1);
    }
    final java.lang.String _tmpExtra2;
    if (_cursorIndexOfExtra2 == -1 || cursor.isNull(_cursorIndexOfExtra2)) {
      _tmpExtra2 = null;
    } else {
      _tmpExtra2 = cursor.getString(_cursorIndexOfExtra2);
    }
    final java.lang.String _tmpExtra3;
    if (_cursorIndexOfExtra3 == -1 || cursor.isNull(_cursorIndexOfExtra3)) {
      _tmpExtra3 = null;
    } else {
      _tmpExtra3 = cursor.getString(_cursorIndexOfExtra3);
    }
    final java.lang.Integer _tmpUserId;
    if (_cursorIndexOfUserId == -1 || cursor.isNull(_cursorIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
    }
    final java.lang.Integer _tmpCreatedUserId;
    if (_cursorIndexOfCreatedUserId == -1 || cursor.isNull(_cursorIndexOfCreatedUserId)) {
      _tmpCreatedUserId = null;
    } else {
      _tmpCreatedUserId = cursor.getInt(_cursorIndexOfCreatedUserId);
    }
    // The two date columns are read with getLong so values beyond the int range are kept whole.
    final java.lang.Long _tmpModificationDateOld;
    if (_cursorIndexOfModificationDate == -1 || cursor.isNull(_cursorIndexOfModificationDate)) {
      _tmpModificationDateOld = null;
    } else {
      _tmpModificationDateOld = cursor.getLong(_cursorIndexOfModificationDate);
    }
    final java.lang.Long _tmpCreatedDate;
    if (_cursorIndexOfCreatedDate == -1 || cursor.isNull(_cursorIndexOfCreatedDate)) {
      _tmpCreatedDate = null;
    } else {
      _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
    }
    final java.lang.Integer _tmpIsDeleted;
    if (_cursorIndexOfIsDeleted == -1 || cursor.isNull(_cursorIndexOfIsDeleted)) {
      _tmpIsDeleted = null;
    } else {
      _tmpIsDeleted = cursor.getInt(_cursorIndexOfIsDeleted);
    }
    // Arguments follow the table's column order; the constructor relies on this positional order,
    // not on names.
    _entity = new TablePaymentMethods(_tmpPk,_tmpName,_tmpNotes,_tmpCompanyId,_tmpImageName,_tmpShowHide,_tmpPaymentType,_tmpIsOnline,_tmpSortOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpUserId,_tmpCreatedUserId,_tmpModificationDateOld,_tmpCreatedDate,_tmpIsDeleted);
    return _entity;
  }

  /**
   * Returns an empty list because every column maps to String, Integer or Long, none of which
   * needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertPaymentMethods(final List<TablePaymentMethods> listPaymentMethodsTablData) {
    // Room's guard, run before any database access, against being called while a suspending
    // transaction is open.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any insert throws, endTransaction runs without
    // setTransactionSuccessful and rolls back every earlier row of the same list. An empty list
    // commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTablePaymentMethods.insert(listPaymentMethodsTablData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePkAndPid(final String pk, final String name, final String imageName,
      final int showHide, final long modificationDateOld, final String companyId,
      final String key) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller currently
    // holds it. The release in the outer finally returns it even when execution throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDetails.acquire();
    int _argIndex = 1;
    // Each bindString rejects null, so pk, name, imageName, companyId and key must all be
    // non-null. showHide and the date are primitives and cannot be null.
    _stmt.bindString(_argIndex, pk);
    _argIndex = 2;
    _stmt.bindString(_argIndex, name);
    _argIndex = 3;
    _stmt.bindString(_argIndex, imageName);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, showHide);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, modificationDateOld);
    _argIndex = 6;
    _stmt.bindString(_argIndex, companyId);
    _argIndex = 7;
    _stmt.bindString(_argIndex, key);
    try {
      __db.beginTransaction();
      try {
        // Matching zero rows is not an error. The affected-row count is discarded, so the caller
        // cannot tell whether anything changed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDetails.release(_stmt);
    }
  }

  @Override
  public void insertPaymentMethod(final TablePaymentMethods tablePaymentMethodsData) {
    // Same transaction wrapping as the list insert, for a single object. A stored row with the
    // same pk is replaced.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTablePaymentMethods.insert(tablePaymentMethodsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This statement has no placeholders, so nothing is bound before execution.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public int getCountByCompanyID(final String companyId) {
    // isdeleted = 0 leaves out rows whose flag is NULL as well as 1, because NULL = 0 is not true.
    // For example, three rows of the company flagged 0, 1 and NULL give a count of 1.
    final String _sql = "select count(*) from paymentmethods WHERE paymentmethods.company_id= ? AND paymentmethods.isdeleted =0";
    // The query is drawn from Room's pool with one argument slot and must be released after use,
    // which the finally block does.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as returned, with no in-memory copy, and null means no
    // cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY always yields one row. The fallback of 0 only guards an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TablePaymentMethods> getRawPaymentMethods(final androidx.sqlite.db.SupportSQLiteQuery query) {
    // The caller supplies the whole query. Rows are mapped by column name through the tolerant
    // converter, so any column set works, and the query object is not released here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the cursor's row count to avoid regrowth while rows are added.
      final List<TablePaymentMethods> _result = new ArrayList<TablePaymentMethods>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TablePaymentMethods _item;
        _item = __entityCursorConverterOfTablePaymentMethods(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<TablePaymentMethods> getByCompanyID(final String companyId) {
    // The bound string is compared against modificationdate, with both sides cast to integer. The
    // result is every row modified strictly after that number, across all companies. For example,
    // an argument of "1000" keeps a row dated 1001 and drops one dated 1000.
    final String _sql = "SELECT * FROM paymentmethods where cast( modificationdate as int) > cast( ? as int)";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent. SELECT *
      // returns every table column, so all seventeen lookups succeed against the current schema.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfShowHide = CursorUtil.getColumnIndexOrThrow(_cursor, "show_hide");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final List<TablePaymentMethods> _result = new ArrayList<TablePaymentMethods>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TablePaymentMethods _item;
        final String _tmpPk;
        // pk again skips the isNull test, so it maps to null only when the stored value is NULL.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        }
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        final Integer _tmpShowHide;
        if (_cursor.isNull(_cursorIndexOfShowHide)) {
          _tmpShowHide = null;
        } else {
          _tmpShowHide = _cursor.getInt(_cursorIndexOfShowHide);
        }
        final Integer _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsOnline;
        if (_cursor.isNull(_cursorIndexOfIsOnline)) {
          _tmpIsOnline = null;
        } else {
          _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline);
        }
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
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
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _tmpCreatedUserId;
        if (_cursor.isNull(_cursorIndexOfCreatedUserId)) {
          _tmpCreatedUserId = null;
        } else {
          _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
        }
        final Long _tmpModificationDateOld;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDateOld = null;
        } else {
          _tmpModificationDateOld = _cursor.getLong(_cursorIndexOfModificationDate);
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
        // The constructor order must stay in step with the converter above and with getByPk.
        _item = new TablePaymentMethods(_tmpPk,_tmpName,_tmpNotes,_tmpCompanyId,_tmpImageName,_tmpShowHide,_tmpPaymentType,_tmpIsOnline,_tmpSortOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpUserId,_tmpCreatedUserId,_tmpModificationDateOld,_tmpCreatedDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updatePid(final long modificationDateOld, final String companyId,
      final String key) {
    __db.assertNotSuspendingTransaction();
    // Binds the date, the company id and the pk in the order of the soft-delete statement's three
    // placeholders.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDetails_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, modificationDateOld);
    _argIndex = 2;
    _stmt.bindString(_argIndex, companyId);
    _argIndex = 3;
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
      __preparedStmtOfUpdateDetails_1.release(_stmt);
    }
  }

  @Override
  public TablePaymentMethods getByPk(final String pk) {
    final String _sql = "SELECT * FROM paymentmethods WHERE pk = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString rejects null, so a null pk throws rather than matching a row with a NULL key.
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfShowHide = CursorUtil.getColumnIndexOrThrow(_cursor, "show_hide");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final TablePaymentMethods _result;
      // Only the first row is read. No matching row gives null, so callers must handle a missing
      // payment method.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        }
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        final Integer _tmpShowHide;
        if (_cursor.isNull(_cursorIndexOfShowHide)) {
          _tmpShowHide = null;
        } else {
          _tmpShowHide = _cursor.getInt(_cursorIndexOfShowHide);
        }
        final Integer _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsOnline;
        if (_cursor.isNull(_cursorIndexOfIsOnline)) {
          _tmpIsOnline = null;
        } else {
          _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline);
        }
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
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
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _tmpCreatedUserId;
        if (_cursor.isNull(_cursorIndexOfCreatedUserId)) {
          _tmpCreatedUserId = null;
        } else {
          _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
        }
        final Long _tmpModificationDateOld;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDateOld = null;
        } else {
          _tmpModificationDateOld = _cursor.getLong(_cursorIndexOfModificationDate);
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
        _result = new TablePaymentMethods(_tmpPk,_tmpName,_tmpNotes,_tmpCompanyId,_tmpImageName,_tmpShowHide,_tmpPaymentType,_tmpIsOnline,_tmpSortOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpUserId,_tmpCreatedUserId,_tmpModificationDateOld,_tmpCreatedDate,_tmpIsDeleted);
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
  public List<String> getPkWithType(final String companyId, final String name) {
    // Returns the image_name value of each row whose company and name match exactly. Deleted rows
    // are included because there is no isdeleted filter. A NULL image name appears in the list as
    // a null entry.
    final String _sql = "SELECT paymentmethods.image_name FROM paymentmethods where paymentmethods.company_id = ? and paymentmethods.name= ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // isNull is checked because the column may hold NULL, and getString would otherwise be
        // relied on for that case.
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

  @Override
  public void updateLinkedID(final String pk, final String oldCompanyId,
      final long modificationDateOld) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDetails_2.acquire();
    int _argIndex = 1;
    // The pk argument becomes the new company_id value; oldCompanyId, bound third, selects which
    // rows move.
    _stmt.bindString(_argIndex, pk);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDateOld);
    _argIndex = 3;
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
      __preparedStmtOfUpdateDetails_2.release(_stmt);
    }
  }

  @Override
  public void deletePaymentMethod(final TablePaymentMethods tablePaymentMethodsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update adapter's statement with the entity's current values, matched by
      // pk. The row stays in the table, carrying whatever isdeleted value the entity holds.
      __updateAdapterOfTablePaymentMethods.handle(tablePaymentMethodsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getPkListByCompanyID(final String companyId) {
    // Returns the name column of the company's rows whose isdeleted is not 1. Rows with a NULL
    // flag are excluded too, because NULL != 1 is not true.
    final String _sql = "SELECT paymentmethods.name FROM paymentmethods where paymentmethods.company_id = ? AND isdeleted != 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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

  @Override
  public Integer getMaxSortOrder() {
    // Produces the next free sort position among non-deleted rows. For example, stored sort orders
    // 2 and 5 give 6. Deleted rows do not count, so their sort_order values can be reused.
    final String _sql = "SELECT MAX(paymentmethods.sort_order)+1 as number FROM paymentmethods WHERE paymentmethods.isdeleted = 0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        // With no non-deleted rows, MAX is NULL and NULL+1 stays NULL, so the method returns null
        // instead of a starting number and callers must choose one.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
    public List<String> getNamesByType(final String companyPk, final String type) {
        // The arguments are passed in placeholder order, company then type. Only non-deleted rows
        // are selected, ordered by ascending sort_order.
        return DaoQueries.strings(__db, "SELECT name FROM paymentmethods WHERE company_id=? AND payment_type=? AND isdeleted=0 ORDER BY sort_order", companyPk, type);
    }

    @Override
    public void update(final String name, final String notes, final String imageName, final int showHide, final long modificationDate, final String companyPk, final String pk) {
        // The row is matched by pk alone, so this can also move it to another company. Unlike
        // updatePkAndPid, it writes notes and never changes pk. The arguments follow the order of
        // the seven placeholders.
        DaoQueries.execute(__db, "UPDATE paymentmethods SET name=?, notes=?, image_name=?, show_hide=?, modificationdate=?, company_id=? WHERE pk=?", name, notes, imageName, showHide, modificationDate, companyPk, pk);
    }

    @Override
    public void updateDate(final long modificationDate, final String userId, final String pk) {
        // Touches only modificationdate and user_id of the row with this pk. The arguments are
        // passed in placeholder order.
        DaoQueries.execute(__db, "UPDATE paymentmethods SET modificationdate=?, user_id=? WHERE pk=?", modificationDate, userId, pk);
    }
}
