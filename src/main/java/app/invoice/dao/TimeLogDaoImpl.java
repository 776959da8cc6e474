/*
 * Implements TimeLogDao on top of Room for the timeloginfo table. It inserts, updates and deletes
 * TableTimeLogInfo rows, runs fixed SQL filtered by pk, timelogtocompany or isdeleted, and
 * executes caller-built SupportSQLiteQuery objects for summaries, counts and joined project and
 * task rows. The constructor prepares one insertion adapter, two delete/update adapters and a set
 * of shared single-statement writers, all tied to the RoomDatabase held in __db. Each write runs
 * inside its own transaction on __db, and each shared statement or pooled query is handed back in
 * a finally block after use. Most read methods turn cursor rows into TableTimeLogInfo,
 * TimeLogProjectTask, TimeLogCount, CommonPk, a String or an int, mapping SQL NULL to Java null
 * column by column.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableTimeLogInfo;
import com.evdedor.db.model.additional.CommonPk;
import com.evdedor.db.model.additional.TimeLogCount;
import com.evdedor.db.model.additional.TimeLogProjectTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set once in the constructor. Later calls only acquire, bind, execute
 * and release them, so no per-call state survives between methods.
 */
public final class TimeLogDaoImpl implements TimeLogDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. Its
   * beginTransaction, setTransactionSuccessful and endTransaction calls wrap each write method.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole TableTimeLogInfo rows with INSERT OR REPLACE. insertTimeLogs and insertTimeLog
   * both go through it.
   */
  private final EntityInsertionAdapter<TableTimeLogInfo> __insertionAdapterOfTableTimeLogInfo;

  /**
   * Deletes a row matched by the entity's pk alone. No other column of the entity takes part in
   * the match.
   */
  private final EntityDeletionOrUpdateAdapter<TableTimeLogInfo> __deletionAdapterOfTableTimeLogInfo;

  /**
   * Rewrites all 22 columns of the row whose pk equals the entity's pk. updateTimeLog goes through
   * it.
   */
  private final EntityDeletionOrUpdateAdapter<TableTimeLogInfo> __updateAdapterOfTableTimeLogInfo;

  /**
   * Holds UPDATE timeloginfo SET user_id = ? with no WHERE clause, so one execution touches every
   * row. deleteTimeLogsByProject executes it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

  /**
   * Holds UPDATE timeloginfo SET modificationdate = ? with no WHERE clause, so one execution
   * touches every row. deleteTimeLog executes it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateModificationDate;

  /**
   * Sets timelogtotaskinfo on every row of timeloginfo to a single bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskInfo;

  /**
   * Sets modificationdate for the one row whose pk is bound as the second argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateModificationDateByPk;

  /**
   * Sets syncid and modificationdate together for one pk. It binds three values in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncId;

  /**
   * Sets isdeleted and modificationdate for one pk. updateTimeLogDuration executes it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsDeleted;

  /**
   * Moves every row from one timelogtocompany value to another and stamps modificationdate on each
   * moved row. updateTimeLogTask executes it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCompany;

  /**
   * Removes every row of timeloginfo. deleteAllTimeLogs executes it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes every row whose timelogtocompany equals the bound value. deleteTimeLogsByTask executes
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompany;

  /**
   * Builds each adapter and shared statement against the same database. Nothing is executed here:
   * each object only supplies SQL text through createQuery, and Room asks for that text when the
   * statement is needed.
   */
  public TimeLogDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // bind fills positions 1 to 22 in exactly the order of the column list in createQuery.
    // Positions are matched by index only, so adding, removing or reordering a column means
    // changing both places together.
    this.__insertionAdapterOfTableTimeLogInfo = new EntityInsertionAdapter<TableTimeLogInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes SQLite remove any existing row that conflicts on a unique constraint
        // before inserting. Inserting a log whose key is already stored therefore overwrites that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `timeloginfo` (`pk`,`ent`,`opt`,`timelogtotask`,`timelogtotaskinfo`,`entrydate`,`invoiceid`,`iscreatedinvoice`,`notes`,`second`,`iscontinue`,`timelogtocompany`,`lastcontinuedate`,`lastelapsedtime`,`syncid`,`uniqueidentifier`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`timelogtoproject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableTimeLogInfo entity) {
        // pk is the only column bound here with no null branch. Every other column falls back to
        // SQL NULL when its getter returns null.
        statement.bindString(1, entity.getPk());
        // Boxed numeric getters are checked for null first and unboxed only in the else branch.
        // For example, ent = null and opt = 3 bind position 2 as NULL and position 3 as the
        // integer 3.
        if (entity.getEnt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEnt());
        }
        if (entity.getOpt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOpt());
        }
        if (entity.getTimelogtotask() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTimelogtotask());
        }
        if (entity.getTimelogtotaskinfo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTimelogtotaskinfo());
        }
        // entrydate is a Long and is stored as an integer. The readers below read it back with
        // getLong into a Long.
        if (entity.getEntrydate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getEntrydate());
        }
        if (entity.getInvoiceid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getInvoiceid());
        }
        if (entity.getIscreatedinvoice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIscreatedinvoice());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNotes());
        }
        if (entity.getSecond() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSecond());
        }
        if (entity.getIscontinue() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIscontinue());
        }
        if (entity.getTimelogtocompany() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTimelogtocompany());
        }
        if (entity.getLastcontinuedate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLastcontinuedate());
        }
        if (entity.getLastelapsedtime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLastelapsedtime());
        }
        if (entity.getSyncid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSyncid());
        }
        if (entity.getUniqueidentifier() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUniqueidentifier());
        }
        if (entity.getModificationdate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getModificationdate());
        }
        // user_id comes in as an Integer but is bound through bindLong. The readers narrow it back
        // with getInt.
        if (entity.getUser_id() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getUser_id());
        }
        if (entity.getCreated_date() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCreated_date());
        }
        if (entity.getSync_date() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSync_date());
        }
        // isdeleted is stored as an integer. A null here leaves the column NULL, and NULL never
        // satisfies isdeleted = 0, so such a row drops out of every live-row query in this class.
        if (entity.getIsdeleted() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getIsdeleted());
        }
        if (entity.getTimelogtoproject() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTimelogtoproject());
        }
      }
    };
    // Removes one row keyed by pk. Only position 1 is bound, whatever the other fields of the
    // entity hold.
    this.__deletionAdapterOfTableTimeLogInfo = new EntityDeletionOrUpdateAdapter<TableTimeLogInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `timeloginfo` WHERE `pk` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableTimeLogInfo entity) {
        statement.bindString(1, entity.getPk());
      }
    };
    // Updates the row whose pk matches, writing every column from the entity. If no row has that
    // pk, nothing changes and nothing is inserted.
    this.__updateAdapterOfTableTimeLogInfo = new EntityDeletionOrUpdateAdapter<TableTimeLogInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE lets SQLite delete another row that would clash with the new values on a
        // unique constraint, instead of aborting the update.
        return "UPDATE OR REPLACE `timeloginfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`timelogtotask` = ?,`timelogtotaskinfo` = ?,`entrydate` = ?,`invoiceid` = ?,`iscreatedinvoice` = ?,`notes` = ?,`second` = ?,`iscontinue` = ?,`timelogtocompany` = ?,`lastcontinuedate` = ?,`lastelapsedtime` = ?,`syncid` = ?,`uniqueidentifier` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`timelogtoproject` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableTimeLogInfo entity) {
        // Position 1 sets pk to the entity's own pk. Together with position 23 this leaves the key
        // unchanged: an entity with pk "a" runs SET pk = 'a', ... WHERE pk = 'a'.
        statement.bindString(1, entity.getPk());
        if (entity.getEnt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEnt());
        }
        if (entity.getOpt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOpt());
        }
        if (entity.getTimelogtotask() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTimelogtotask());
        }
        if (entity.getTimelogtotaskinfo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTimelogtotaskinfo());
        }
        if (entity.getEntrydate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getEntrydate());
        }
        if (entity.getInvoiceid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getInvoiceid());
        }
        if (entity.getIscreatedinvoice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIscreatedinvoice());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNotes());
        }
        if (entity.getSecond() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSecond());
        }
        if (entity.getIscontinue() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIscontinue());
        }
        if (entity.getTimelogtocompany() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTimelogtocompany());
        }
        if (entity.getLastcontinuedate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLastcontinuedate());
        }
        if (entity.getLastelapsedtime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLastelapsedtime());
        }
        if (entity.getSyncid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSyncid());
        }
        if (entity.getUniqueidentifier() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUniqueidentifier());
        }
        if (entity.getModificationdate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getModificationdate());
        }
        if (entity.getUser_id() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getUser_id());
        }
        if (entity.getCreated_date() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCreated_date());
        }
        if (entity.getSync_date() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSync_date());
        }
        if (entity.getIsdeleted() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getIsdeleted());
        }
        if (entity.getTimelogtoproject() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTimelogtoproject());
        }
        // Position 23 feeds the WHERE clause. It must stay the last bind, because the SET list
        // takes positions 1 to 22.
        statement.bindString(23, entity.getPk());
      }
    };
    // Each SharedSQLiteStatement below only supplies SQL. Callers acquire the compiled statement,
    // bind its placeholders, execute it and release it so later calls can reuse it.
    this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE timeloginfo SET user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModificationDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE timeloginfo SET modificationdate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE timeloginfo SET timelogtotaskinfo= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModificationDateByPk = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE timeloginfo SET modificationdate = ? WHERE pk= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are filled in the order syncid, modificationdate, pk.
        final String _query = "UPDATE timeloginfo SET syncid = ? , modificationdate = ? WHERE pk= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are filled in the order isdeleted, modificationdate, pk.
        // updateTimeLogDuration binds them in exactly that order.
        final String _query = "UPDATE timeloginfo SET isdeleted = ? , modificationdate = ? WHERE pk= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCompany = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first and third placeholders both take timelogtocompany values: the new value is
        // first and the value being matched is in the WHERE. The modificationdate sits between
        // them.
        final String _query = "UPDATE timeloginfo SET timelogtocompany = ?, modificationdate = ? WHERE timelogtocompany = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM timeloginfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCompany = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows whose timelogtocompany equals the bound value are removed. A row with NULL
        // there never matches.
        final String _query = "DELETE FROM timeloginfo WHERE timelogtocompany = ?";
        return _query;
      }
    };
  }

  /**
   * Room reads this list to learn which type converters the DAO needs. The empty list means every
   * column maps to a plain SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list in one transaction. If the second of three entities fails,
   * endTransaction runs without the success mark and the first insert is rolled back as well.
   */
  @Override
  public void insertTimeLogs(final List<TableTimeLogInfo> timeLogs) {
    // Guards against running this blocking call from inside a suspending Room transaction. Every
    // entry point in this class starts with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity goes through the same INSERT OR REPLACE statement and bind order. An existing
      // row with the same key is replaced, not duplicated.
      __insertionAdapterOfTableTimeLogInfo.insert(timeLogs);
      // The transaction commits only if this line is reached. Any exception thrown by the insert
      // skips it.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed. It commits or rolls
      // back depending on whether the success mark was set.
      __db.endTransaction();
    }
  }

  /**
   * Executes the shared statement that writes the argument into modificationdate. That statement
   * has no row filter.
   */
  @Override
  public void deleteTimeLog(final String modificationDate) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the try. The outer finally returns it so the shared
    // instance stays usable for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModificationDate.acquire();
    int _argIndex = 1;
    // The argument is bound as text into the only placeholder.
    _stmt.bindString(_argIndex, modificationDate);
    try {
      // The transaction is nested inside the statement's try, so the statement is released even
      // when beginTransaction or the update throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release hands the compiled statement back to its SharedSQLiteStatement. Skipping it would
      // leave that shared instance held.
      __preparedStmtOfUpdateModificationDate.release(_stmt);
    }
  }

  /**
   * Binds userId into the user_id statement and runs it in its own transaction. Because the SQL
   * has no WHERE, every row receives the value.
   */
  @Override
  public void deleteTimeLogsByProject(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserId.acquire();
    int _argIndex = 1;
    // userId is bound with bindString, so SQLite applies the column's affinity when storing the
    // text into user_id.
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
   * Removes all rows in one transaction. The statement takes no arguments, so nothing is bound
   * between acquire and execute.
   */
  @Override
  public void deleteAllTimeLogs() {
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

  /**
   * Sets isdeleted and modificationdate on the row with the given pk. For example, (1, 1700, "a")
   * marks row a with isdeleted 1; the row stays in the table, but the queries here that filter on
   * isdeleted = 0 no longer return it.
   */
  @Override
  public void updateTimeLogDuration(final int isDeleted, final long modificationDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsDeleted.acquire();
    int _argIndex = 1;
    // Argument positions follow the SQL: isdeleted first, modificationdate second, pk third.
    // Swapping two of them writes values into the wrong columns without any error.
    _stmt.bindLong(_argIndex, isDeleted);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports the number of changed rows, but the result is not used. A pk
        // that matches nothing passes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateIsDeleted.release(_stmt);
    }
  }

  /**
   * Runs a caller-built query and returns column 0 of the first row as text. Any further rows and
   * columns are ignored.
   */
  @Nullable
  @Override
  public String getTimeLogSummary(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor into memory, and null supplies no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final String _result;
      // An empty result and a first row whose column 0 is NULL both end as null. The caller cannot
      // tell these two cases apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the live rows that match both the given pk and the given timelogtocompany. The result
   * is a list even though a pk filter usually yields at most one row.
   */
  @Override
  public List<TableTimeLogInfo> getTimeLogsInRange(final String timeLogPk, final String company) {
    // isdeleted = 0 excludes rows marked deleted and also rows whose isdeleted is NULL.
    final String _sql = "SELECT * FROM timeloginfo where pk=? AND timelogtocompany=? AND isdeleted = 0";
    // Borrows a pooled query object with two argument slots. The finally block must release it
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, timeLogPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, company);
    // The suspending-transaction check runs after binding but before the query touches the
    // database.
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction, so it reads whatever state committed writes have
    // left.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. Since the SQL selects *, every
      // name exists; if the table lost one, the OrThrow call would fail here instead of inside the
      // loop.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTimelogtotask = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtotask");
      final int _cursorIndexOfTimelogtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtotaskinfo");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIscreatedinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "iscreatedinvoice");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfIscontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "iscontinue");
      final int _cursorIndexOfTimelogtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtocompany");
      final int _cursorIndexOfLastcontinuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastcontinuedate");
      final int _cursorIndexOfLastelapsedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastelapsedtime");
      final int _cursorIndexOfSyncid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTimelogtoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtoproject");
      // The list is presized to the cursor's row count, so filling it does not regrow the backing
      // array.
      final List<TableTimeLogInfo> _result = new ArrayList<TableTimeLogInfo>(_cursor.getCount());
      // The cursor starts before the first row, and moveToNext returns false once the rows run
      // out. No rows gives an empty list, never null.
      while (_cursor.moveToNext()) {
        final TableTimeLogInfo _item;
        final String _tmpPk;
        // Unlike getTimeLogsByProject, this reader checks pk for NULL too, so a row with no key
        // yields an entity with a null pk instead of a failed read.
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        // Nullable integer columns are read into boxed Integers so SQL NULL survives as Java null
        // instead of becoming 0.
        final Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        final String _tmpTimelogtotask;
        if (_cursor.isNull(_cursorIndexOfTimelogtotask)) {
          _tmpTimelogtotask = null;
        } else {
          _tmpTimelogtotask = _cursor.getString(_cursorIndexOfTimelogtotask);
        }
        final String _tmpTimelogtotaskinfo;
        if (_cursor.isNull(_cursorIndexOfTimelogtotaskinfo)) {
          _tmpTimelogtotaskinfo = null;
        } else {
          _tmpTimelogtotaskinfo = _cursor.getString(_cursorIndexOfTimelogtotaskinfo);
        }
        // entrydate uses getLong, matching the bindLong used when it was written.
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpIscreatedinvoice;
        if (_cursor.isNull(_cursorIndexOfIscreatedinvoice)) {
          _tmpIscreatedinvoice = null;
        } else {
          _tmpIscreatedinvoice = _cursor.getString(_cursorIndexOfIscreatedinvoice);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final String _tmpIscontinue;
        if (_cursor.isNull(_cursorIndexOfIscontinue)) {
          _tmpIscontinue = null;
        } else {
          _tmpIscontinue = _cursor.getString(_cursorIndexOfIscontinue);
        }
        final String _tmpTimelogtocompany;
        if (_cursor.isNull(_cursorIndexOfTimelogtocompany)) {
          _tmpTimelogtocompany = null;
        } else {
          _tmpTimelogtocompany = _cursor.getString(_cursorIndexOfTimelogtocompany);
        }
        final String _tmpLastcontinuedate;
        if (_cursor.isNull(_cursorIndexOfLastcontinuedate)) {
          _tmpLastcontinuedate = null;
        } else {
          _tmpLastcontinuedate = _cursor.getString(_cursorIndexOfLastcontinuedate);
        }
        final String _tmpLastelapsedtime;
        if (_cursor.isNull(_cursorIndexOfLastelapsedtime)) {
          _tmpLastelapsedtime = null;
        } else {
          _tmpLastelapsedtime = _cursor.getString(_cursorIndexOfLastelapsedtime);
        }
        final String _tmpSyncid;
        if (_cursor.isNull(_cursorIndexOfSyncid)) {
          _tmpSyncid = null;
        } else {
          _tmpSyncid = _cursor.getString(_cursorIndexOfSyncid);
        }
        final String _tmpUniqueidentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpModificationdate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        final String _tmpTimelogtoproject;
        if (_cursor.isNull(_cursorIndexOfTimelogtoproject)) {
          _tmpTimelogtoproject = null;
        } else {
          _tmpTimelogtoproject = _cursor.getString(_cursorIndexOfTimelogtoproject);
        }
        // The constructor takes the 22 values positionally, in the same order as the insert's
        // column list. Any change to TableTimeLogInfo's constructor has to keep this call in step.
        _item = new TableTimeLogInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTimelogtotask,_tmpTimelogtotaskinfo,_tmpEntrydate,_tmpInvoiceid,_tmpIscreatedinvoice,_tmpNotes,_tmpSecond,_tmpIscontinue,_tmpTimelogtocompany,_tmpLastcontinuedate,_tmpLastelapsedtime,_tmpSyncid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpTimelogtoproject);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both run even if mapping
      // a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rebinds every row whose timelogtocompany equals oldTask to newTask and stamps modificationDate
   * on each of them. For example, rows under "A" move to "B"; rows under other values are
   * untouched.
   */
  @Override
  public void updateTimeLogTask(final String newTask, final String oldTask,
      final long modificationDate) {
    __db.assertNotSuspendingTransaction();
    // Uses the statement that matches on timelogtocompany in its WHERE, not any task column.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompany.acquire();
    int _argIndex = 1;
    // newTask fills the SET value, modificationDate the second slot and oldTask the WHERE. Passing
    // them in the wrong order would match on the new value.
    _stmt.bindString(_argIndex, newTask);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, oldTask);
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
   * Maps any caller-built projection onto TimeLogProjectTask. Columns the query did not select are
   * left null instead of causing an error.
   */
  @Override
  public List<TimeLogProjectTask> getProjectTasks(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for an absent column instead of throwing. This lets one method
      // accept queries that select only some of the columns.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfTimelogtotask = CursorUtil.getColumnIndex(_cursor, "timelogtotask");
      final int _cursorIndexOfTimelogtotaskinfo = CursorUtil.getColumnIndex(_cursor, "timelogtotaskinfo");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndex(_cursor, "invoiceid");
      final int _cursorIndexOfIscreatedinvoice = CursorUtil.getColumnIndex(_cursor, "iscreatedinvoice");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final int _cursorIndexOfIscontinue = CursorUtil.getColumnIndex(_cursor, "iscontinue");
      final int _cursorIndexOfTimelogtocompany = CursorUtil.getColumnIndex(_cursor, "timelogtocompany");
      final int _cursorIndexOfLastcontinuedate = CursorUtil.getColumnIndex(_cursor, "lastcontinuedate");
      final int _cursorIndexOfLastelapsedtime = CursorUtil.getColumnIndex(_cursor, "lastelapsedtime");
      final int _cursorIndexOfSyncid = CursorUtil.getColumnIndex(_cursor, "syncid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfTimelogtoproject = CursorUtil.getColumnIndex(_cursor, "timelogtoproject");
      // projectname and taskname are not part of timeloginfo. They appear only when the caller's
      // query selects or joins them under these names.
      final int _cursorIndexOfProjectname = CursorUtil.getColumnIndex(_cursor, "projectname");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndex(_cursor, "taskname");
      final List<TimeLogProjectTask> _result = new ArrayList<TimeLogProjectTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TimeLogProjectTask _item;
        final String _tmpPk;
        // The -1 check comes before isNull, because reading a missing index would fail. For
        // example, a query selecting only pk and projectname leaves the other 21 table fields
        // null.
        if (_cursorIndexOfPk == -1) {
          _tmpPk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPk)) {
            _tmpPk = null;
          } else {
            _tmpPk = _cursor.getString(_cursorIndexOfPk);
          }
        }
        final Integer _tmpEnt;
        if (_cursorIndexOfEnt == -1) {
          _tmpEnt = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEnt)) {
            _tmpEnt = null;
          } else {
            _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
          }
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1) {
          _tmpOpt = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
          }
        }
        final String _tmpTimelogtotask;
        if (_cursorIndexOfTimelogtotask == -1) {
          _tmpTimelogtotask = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTimelogtotask)) {
            _tmpTimelogtotask = null;
          } else {
            _tmpTimelogtotask = _cursor.getString(_cursorIndexOfTimelogtotask);
          }
        }
        final String _tmpTimelogtotaskinfo;
        if (_cursorIndexOfTimelogtotaskinfo == -1) {
          _tmpTimelogtotaskinfo = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTimelogtotaskinfo)) {
            _tmpTimelogtotaskinfo = null;
          } else {
            _tmpTimelogtotaskinfo = _cursor.getString(_cursorIndexOfTimelogtotaskinfo);
          }
        }
        final Long _tmpEntrydate;
        if (_cursorIndexOfEntrydate == -1) {
          _tmpEntrydate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEntrydate)) {
            _tmpEntrydate = null;
          } else {
            _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
          }
        }
        final String _tmpInvoiceid;
        if (_cursorIndexOfInvoiceid == -1) {
          _tmpInvoiceid = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
            _tmpInvoiceid = null;
          } else {
            _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
          }
        }
        final String _tmpIscreatedinvoice;
        if (_cursorIndexOfIscreatedinvoice == -1) {
          _tmpIscreatedinvoice = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIscreatedinvoice)) {
            _tmpIscreatedinvoice = null;
          } else {
            _tmpIscreatedinvoice = _cursor.getString(_cursorIndexOfIscreatedinvoice);
          }
        }
        final String _tmpNotes;
        if (_cursorIndexOfNotes == -1) {
          _tmpNotes = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
        }
        final String _tmpSecond;
        if (_cursorIndexOfSecond == -1) {
          _tmpSecond = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmpSecond = null;
          } else {
            _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
          }
        }
        final String _tmpIscontinue;
        if (_cursorIndexOfIscontinue == -1) {
          _tmpIscontinue = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIscontinue)) {
            _tmpIscontinue = null;
          } else {
            _tmpIscontinue = _cursor.getString(_cursorIndexOfIscontinue);
          }
        }
        final String _tmpTimelogtocompany;
        if (_cursorIndexOfTimelogtocompany == -1) {
          _tmpTimelogtocompany = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTimelogtocompany)) {
            _tmpTimelogtocompany = null;
          } else {
            _tmpTimelogtocompany = _cursor.getString(_cursorIndexOfTimelogtocompany);
          }
        }
        final String _tmpLastcontinuedate;
        if (_cursorIndexOfLastcontinuedate == -1) {
          _tmpLastcontinuedate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLastcontinuedate)) {
            _tmpLastcontinuedate = null;
          } else {
            _tmpLastcontinuedate = _cursor.getString(_cursorIndexOfLastcontinuedate);
          }
        }
        final String _tmpLastelapsedtime;
        if (_cursorIndexOfLastelapsedtime == -1) {
          _tmpLastelapsedtime = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLastelapsedtime)) {
            _tmpLastelapsedtime = null;
          } else {
            _tmpLastelapsedtime = _cursor.getString(_cursorIndexOfLastelapsedtime);
          }
        }
        final String _tmpSyncid;
        if (_cursorIndexOfSyncid == -1) {
          _tmpSyncid = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSyncid)) {
            _tmpSyncid = null;
          } else {
            _tmpSyncid = _cursor.getString(_cursorIndexOfSyncid);
          }
        }
        final String _tmpUniqueidentifier;
        if (_cursorIndexOfUniqueidentifier == -1) {
          _tmpUniqueidentifier = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
            _tmpUniqueidentifier = null;
          } else {
            _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
          }
        }
        final String _tmpModificationdate;
        if (_cursorIndexOfModificationdate == -1) {
          _tmpModificationdate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfModificationdate)) {
            _tmpModificationdate = null;
          } else {
            _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
          }
        }
        final Integer _tmpUser_id;
        if (_cursorIndexOfUserId == -1) {
          _tmpUser_id = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUser_id = null;
          } else {
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
          }
        }
        final Long _tmpCreated_date;
        if (_cursorIndexOfCreatedDate == -1) {
          _tmpCreated_date = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreated_date = null;
          } else {
            _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
        }
        final String _tmpSync_date;
        if (_cursorIndexOfSyncDate == -1) {
          _tmpSync_date = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSyncDate)) {
            _tmpSync_date = null;
          } else {
            _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
          }
        }
        final Integer _tmpIsdeleted;
        if (_cursorIndexOfIsdeleted == -1) {
          _tmpIsdeleted = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
            _tmpIsdeleted = null;
          } else {
            _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
          }
        }
        final String _tmpTimelogtoproject;
        if (_cursorIndexOfTimelogtoproject == -1) {
          _tmpTimelogtoproject = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTimelogtoproject)) {
            _tmpTimelogtoproject = null;
          } else {
            _tmpTimelogtoproject = _cursor.getString(_cursorIndexOfTimelogtoproject);
          }
        }
        // The 22 table columns go through the constructor. The two joined names are applied
        // afterwards through setters.
        _item = new TimeLogProjectTask(_tmpPk,_tmpEnt,_tmpOpt,_tmpTimelogtotask,_tmpTimelogtotaskinfo,_tmpEntrydate,_tmpInvoiceid,_tmpIscreatedinvoice,_tmpNotes,_tmpSecond,_tmpIscontinue,_tmpTimelogtocompany,_tmpLastcontinuedate,_tmpLastelapsedtime,_tmpSyncid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpTimelogtoproject);
        // setProjectname is called only when the column is present. Otherwise the item keeps
        // whatever the constructor gave it.
        if (_cursorIndexOfProjectname != -1) {
          final String _tmpProjectname;
          if (_cursor.isNull(_cursorIndexOfProjectname)) {
            _tmpProjectname = null;
          } else {
            _tmpProjectname = _cursor.getString(_cursorIndexOfProjectname);
          }
          _item.setProjectname(_tmpProjectname);
        }
        // taskname follows the same rule: the query selecting taskname decides whether the setter
        // runs.
        if (_cursorIndexOfTaskname != -1) {
          final String _tmpTaskname;
          if (_cursor.isNull(_cursorIndexOfTaskname)) {
            _tmpTaskname = null;
          } else {
            _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
          }
          _item.setTaskname(_tmpTaskname);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Looks up one row by pk, with no isdeleted filter. Rows marked deleted are returned too.
   */
  @Nullable
  @Override
  public TableTimeLogInfo getTimeLogById(final String timeLogPk) {
    final String _sql = "SELECT * FROM timeloginfo WHERE pk = ?";
    // The pooled query has one argument slot, for the pk.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, timeLogPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved even when the cursor turns out empty. The lookup only depends on the
      // column names.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTimelogtotask = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtotask");
      final int _cursorIndexOfTimelogtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtotaskinfo");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIscreatedinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "iscreatedinvoice");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfIscontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "iscontinue");
      final int _cursorIndexOfTimelogtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtocompany");
      final int _cursorIndexOfLastcontinuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastcontinuedate");
      final int _cursorIndexOfLastelapsedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastelapsedtime");
      final int _cursorIndexOfSyncid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTimelogtoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtoproject");
      final TableTimeLogInfo _result;
      // Only the first row is mapped. If several rows shared a pk, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        final String _tmpTimelogtotask;
        if (_cursor.isNull(_cursorIndexOfTimelogtotask)) {
          _tmpTimelogtotask = null;
        } else {
          _tmpTimelogtotask = _cursor.getString(_cursorIndexOfTimelogtotask);
        }
        final String _tmpTimelogtotaskinfo;
        if (_cursor.isNull(_cursorIndexOfTimelogtotaskinfo)) {
          _tmpTimelogtotaskinfo = null;
        } else {
          _tmpTimelogtotaskinfo = _cursor.getString(_cursorIndexOfTimelogtotaskinfo);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpIscreatedinvoice;
        if (_cursor.isNull(_cursorIndexOfIscreatedinvoice)) {
          _tmpIscreatedinvoice = null;
        } else {
          _tmpIscreatedinvoice = _cursor.getString(_cursorIndexOfIscreatedinvoice);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final String _tmpIscontinue;
        if (_cursor.isNull(_cursorIndexOfIscontinue)) {
          _tmpIscontinue = null;
        } else {
          _tmpIscontinue = _cursor.getString(_cursorIndexOfIscontinue);
        }
        final String _tmpTimelogtocompany;
        if (_cursor.isNull(_cursorIndexOfTimelogtocompany)) {
          _tmpTimelogtocompany = null;
        } else {
          _tmpTimelogtocompany = _cursor.getString(_cursorIndexOfTimelogtocompany);
        }
        final String _tmpLastcontinuedate;
        if (_cursor.isNull(_cursorIndexOfLastcontinuedate)) {
          _tmpLastcontinuedate = null;
        } else {
          _tmpLastcontinuedate = _cursor.getString(_cursorIndexOfLastcontinuedate);
        }
        final String _tmpLastelapsedtime;
        if (_cursor.isNull(_cursorIndexOfLastelapsedtime)) {
          _tmpLastelapsedtime = null;
        } else {
          _tmpLastelapsedtime = _cursor.getString(_cursorIndexOfLastelapsedtime);
        }
        final String _tmpSyncid;
        if (_cursor.isNull(_cursorIndexOfSyncid)) {
          _tmpSyncid = null;
        } else {
          _tmpSyncid = _cursor.getString(_cursorIndexOfSyncid);
        }
        final String _tmpUniqueidentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpModificationdate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        final String _tmpTimelogtoproject;
        if (_cursor.isNull(_cursorIndexOfTimelogtoproject)) {
          _tmpTimelogtoproject = null;
        } else {
          _tmpTimelogtoproject = _cursor.getString(_cursorIndexOfTimelogtoproject);
        }
        _result = new TableTimeLogInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTimelogtotask,_tmpTimelogtotaskinfo,_tmpEntrydate,_tmpInvoiceid,_tmpIscreatedinvoice,_tmpNotes,_tmpSecond,_tmpIscontinue,_tmpTimelogtocompany,_tmpLastcontinuedate,_tmpLastelapsedtime,_tmpSyncid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpTimelogtoproject);
      } else {
        // No matching row gives null, matching the @Nullable return.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts a single entity inside its own transaction, with the same replace-on-conflict rule as
   * insertTimeLogs.
   */
  @Override
  public void insertTimeLog(final TableTimeLogInfo timeLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's single-entity insert uses the same bind order as the list form.
      __insertionAdapterOfTableTimeLogInfo.insert(timeLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every live row for the given timelogtocompany. The SQL is the same filter as
   * getTimeLogsByStatus, differing only in keyword case.
   */
  @Override
  public List<TableTimeLogInfo> getTimeLogsByProject(final String company) {
    // The filter has no ORDER BY, so the row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM timeloginfo where timelogtocompany= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, company);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTimelogtotask = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtotask");
      final int _cursorIndexOfTimelogtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtotaskinfo");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIscreatedinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "iscreatedinvoice");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfIscontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "iscontinue");
      final int _cursorIndexOfTimelogtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtocompany");
      final int _cursorIndexOfLastcontinuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastcontinuedate");
      final int _cursorIndexOfLastelapsedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastelapsedtime");
      final int _cursorIndexOfSyncid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTimelogtoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtoproject");
      final List<TableTimeLogInfo> _result = new ArrayList<TableTimeLogInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableTimeLogInfo _item;
        final String _tmpPk;
        // pk is read with no isNull check. A NULL pk would reach getString directly, unlike the
        // readers that branch first.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        final String _tmpTimelogtotask;
        if (_cursor.isNull(_cursorIndexOfTimelogtotask)) {
          _tmpTimelogtotask = null;
        } else {
          _tmpTimelogtotask = _cursor.getString(_cursorIndexOfTimelogtotask);
        }
        final String _tmpTimelogtotaskinfo;
        if (_cursor.isNull(_cursorIndexOfTimelogtotaskinfo)) {
          _tmpTimelogtotaskinfo = null;
        } else {
          _tmpTimelogtotaskinfo = _cursor.getString(_cursorIndexOfTimelogtotaskinfo);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpIscreatedinvoice;
        if (_cursor.isNull(_cursorIndexOfIscreatedinvoice)) {
          _tmpIscreatedinvoice = null;
        } else {
          _tmpIscreatedinvoice = _cursor.getString(_cursorIndexOfIscreatedinvoice);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final String _tmpIscontinue;
        if (_cursor.isNull(_cursorIndexOfIscontinue)) {
          _tmpIscontinue = null;
        } else {
          _tmpIscontinue = _cursor.getString(_cursorIndexOfIscontinue);
        }
        final String _tmpTimelogtocompany;
        if (_cursor.isNull(_cursorIndexOfTimelogtocompany)) {
          _tmpTimelogtocompany = null;
        } else {
          _tmpTimelogtocompany = _cursor.getString(_cursorIndexOfTimelogtocompany);
        }
        final String _tmpLastcontinuedate;
        if (_cursor.isNull(_cursorIndexOfLastcontinuedate)) {
          _tmpLastcontinuedate = null;
        } else {
          _tmpLastcontinuedate = _cursor.getString(_cursorIndexOfLastcontinuedate);
        }
        final String _tmpLastelapsedtime;
        if (_cursor.isNull(_cursorIndexOfLastelapsedtime)) {
          _tmpLastelapsedtime = null;
        } else {
          _tmpLastelapsedtime = _cursor.getString(_cursorIndexOfLastelapsedtime);
        }
        final String _tmpSyncid;
        if (_cursor.isNull(_cursorIndexOfSyncid)) {
          _tmpSyncid = null;
        } else {
          _tmpSyncid = _cursor.getString(_cursorIndexOfSyncid);
        }
        final String _tmpUniqueidentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpModificationdate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        final String _tmpTimelogtoproject;
        if (_cursor.isNull(_cursorIndexOfTimelogtoproject)) {
          _tmpTimelogtoproject = null;
        } else {
          _tmpTimelogtoproject = _cursor.getString(_cursorIndexOfTimelogtoproject);
        }
        // Each mapped row becomes a new TableTimeLogInfo. The list holds fresh objects, not cached
        // ones.
        _item = new TableTimeLogInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTimelogtotask,_tmpTimelogtotaskinfo,_tmpEntrydate,_tmpInvoiceid,_tmpIscreatedinvoice,_tmpNotes,_tmpSecond,_tmpIscontinue,_tmpTimelogtocompany,_tmpLastcontinuedate,_tmpLastelapsedtime,_tmpSyncid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpTimelogtoproject);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose timelogtocompany equals the argument, inside a transaction. It uses
   * the statement that matches on timelogtocompany.
   */
  @Override
  public void deleteTimeLogsByTask(final String task) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCompany.acquire();
    int _argIndex = 1;
    // The argument is bound as text; rows whose timelogtocompany is NULL are never removed.
    _stmt.bindString(_argIndex, task);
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
   * Returns every row, including deleted ones, whose modificationdate is numerically greater than
   * syncDate.
   */
  @Override
  public List<TableTimeLogInfo> getTimeLogsByDate(final String syncDate) {
    // Both sides are cast to integers so the comparison is numeric. For example, "900" against
    // "1000" compares 900 < 1000, where plain text comparison would put "900" after "1000". SQLite
    // casts text with no leading digits to 0, so such a modificationdate passes only when syncDate
    // casts below 0, and a NULL modificationdate never passes.
    final String _sql = "SELECT * FROM timeloginfo where cast( ? as int) < cast(modificationdate as int)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // syncDate is bound as text and converted by the SQL cast, so callers may pass a numeric
    // string directly.
    _statement.bindString(_argIndex, syncDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTimelogtotask = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtotask");
      final int _cursorIndexOfTimelogtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtotaskinfo");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIscreatedinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "iscreatedinvoice");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfIscontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "iscontinue");
      final int _cursorIndexOfTimelogtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtocompany");
      final int _cursorIndexOfLastcontinuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastcontinuedate");
      final int _cursorIndexOfLastelapsedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastelapsedtime");
      final int _cursorIndexOfSyncid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTimelogtoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtoproject");
      final List<TableTimeLogInfo> _result = new ArrayList<TableTimeLogInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableTimeLogInfo _item;
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        final String _tmpTimelogtotask;
        if (_cursor.isNull(_cursorIndexOfTimelogtotask)) {
          _tmpTimelogtotask = null;
        } else {
          _tmpTimelogtotask = _cursor.getString(_cursorIndexOfTimelogtotask);
        }
        final String _tmpTimelogtotaskinfo;
        if (_cursor.isNull(_cursorIndexOfTimelogtotaskinfo)) {
          _tmpTimelogtotaskinfo = null;
        } else {
          _tmpTimelogtotaskinfo = _cursor.getString(_cursorIndexOfTimelogtotaskinfo);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpIscreatedinvoice;
        if (_cursor.isNull(_cursorIndexOfIscreatedinvoice)) {
          _tmpIscreatedinvoice = null;
        } else {
          _tmpIscreatedinvoice = _cursor.getString(_cursorIndexOfIscreatedinvoice);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final String _tmpIscontinue;
        if (_cursor.isNull(_cursorIndexOfIscontinue)) {
          _tmpIscontinue = null;
        } else {
          _tmpIscontinue = _cursor.getString(_cursorIndexOfIscontinue);
        }
        final String _tmpTimelogtocompany;
        if (_cursor.isNull(_cursorIndexOfTimelogtocompany)) {
          _tmpTimelogtocompany = null;
        } else {
          _tmpTimelogtocompany = _cursor.getString(_cursorIndexOfTimelogtocompany);
        }
        final String _tmpLastcontinuedate;
        if (_cursor.isNull(_cursorIndexOfLastcontinuedate)) {
          _tmpLastcontinuedate = null;
        } else {
          _tmpLastcontinuedate = _cursor.getString(_cursorIndexOfLastcontinuedate);
        }
        final String _tmpLastelapsedtime;
        if (_cursor.isNull(_cursorIndexOfLastelapsedtime)) {
          _tmpLastelapsedtime = null;
        } else {
          _tmpLastelapsedtime = _cursor.getString(_cursorIndexOfLastelapsedtime);
        }
        final String _tmpSyncid;
        if (_cursor.isNull(_cursorIndexOfSyncid)) {
          _tmpSyncid = null;
        } else {
          _tmpSyncid = _cursor.getString(_cursorIndexOfSyncid);
        }
        final String _tmpUniqueidentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpModificationdate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        final String _tmpTimelogtoproject;
        if (_cursor.isNull(_cursorIndexOfTimelogtoproject)) {
          _tmpTimelogtoproject = null;
        } else {
          _tmpTimelogtoproject = _cursor.getString(_cursorIndexOfTimelogtoproject);
        }
        _item = new TableTimeLogInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTimelogtotask,_tmpTimelogtotaskinfo,_tmpEntrydate,_tmpInvoiceid,_tmpIscreatedinvoice,_tmpNotes,_tmpSecond,_tmpIscontinue,_tmpTimelogtocompany,_tmpLastcontinuedate,_tmpLastelapsedtime,_tmpSyncid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpTimelogtoproject);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Executes the caller's aggregate query and returns column 0 of its first row as text. A numeric
   * sum comes back as its string form.
   */
  @Override
  public String getTotalDuration(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final String _result;
      // With no row the result is null, and a NULL aggregate also yields null.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Collects only the pk column of each row of the caller's query into CommonPk objects.
   */
  @Override
  public List<CommonPk> getTimeLogKeys(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // A query that does not select pk still yields one CommonPk per row, each holding null.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final List<CommonPk> _result = new ArrayList<CommonPk>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommonPk _item;
        final String _tmpPk;
        if (_cursorIndexOfPk == -1) {
          _tmpPk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPk)) {
            _tmpPk = null;
          } else {
            _tmpPk = _cursor.getString(_cursorIndexOfPk);
          }
        }
        // Every row produces exactly one CommonPk, so the list length equals the cursor's row
        // count.
        _item = new CommonPk(_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns live rows for the given timelogtocompany with the same SQL as getTimeLogsByProject.
   * Both methods return the same rows.
   */
  @Override
  public List<TableTimeLogInfo> getTimeLogsByStatus(final String company) {
    final String _sql = "SELECT * FROM timeloginfo WHERE timelogtocompany= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, company);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTimelogtotask = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtotask");
      final int _cursorIndexOfTimelogtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtotaskinfo");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIscreatedinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "iscreatedinvoice");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfIscontinue = CursorUtil.getColumnIndexOrThrow(_cursor, "iscontinue");
      final int _cursorIndexOfTimelogtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtocompany");
      final int _cursorIndexOfLastcontinuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastcontinuedate");
      final int _cursorIndexOfLastelapsedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastelapsedtime");
      final int _cursorIndexOfSyncid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTimelogtoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "timelogtoproject");
      final List<TableTimeLogInfo> _result = new ArrayList<TableTimeLogInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableTimeLogInfo _item;
        final String _tmpPk;
        // As in getTimeLogsByProject, pk is read without an isNull branch.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        final String _tmpTimelogtotask;
        if (_cursor.isNull(_cursorIndexOfTimelogtotask)) {
          _tmpTimelogtotask = null;
        } else {
          _tmpTimelogtotask = _cursor.getString(_cursorIndexOfTimelogtotask);
        }
        final String _tmpTimelogtotaskinfo;
        if (_cursor.isNull(_cursorIndexOfTimelogtotaskinfo)) {
          _tmpTimelogtotaskinfo = null;
        } else {
          _tmpTimelogtotaskinfo = _cursor.getString(_cursorIndexOfTimelogtotaskinfo);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpIscreatedinvoice;
        if (_cursor.isNull(_cursorIndexOfIscreatedinvoice)) {
          _tmpIscreatedinvoice = null;
        } else {
          _tmpIscreatedinvoice = _cursor.getString(_cursorIndexOfIscreatedinvoice);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final String _tmpIscontinue;
        if (_cursor.isNull(_cursorIndexOfIscontinue)) {
          _tmpIscontinue = null;
        } else {
          _tmpIscontinue = _cursor.getString(_cursorIndexOfIscontinue);
        }
        final String _tmpTimelogtocompany;
        if (_cursor.isNull(_cursorIndexOfTimelogtocompany)) {
          _tmpTimelogtocompany = null;
        } else {
          _tmpTimelogtocompany = _cursor.getString(_cursorIndexOfTimelogtocompany);
        }
        final String _tmpLastcontinuedate;
        if (_cursor.isNull(_cursorIndexOfLastcontinuedate)) {
          _tmpLastcontinuedate = null;
        } else {
          _tmpLastcontinuedate = _cursor.getString(_cursorIndexOfLastcontinuedate);
        }
        final String _tmpLastelapsedtime;
        if (_cursor.isNull(_cursorIndexOfLastelapsedtime)) {
          _tmpLastelapsedtime = null;
        } else {
          _tmpLastelapsedtime = _cursor.getString(_cursorIndexOfLastelapsedtime);
        }
        final String _tmpSyncid;
        if (_cursor.isNull(_cursorIndexOfSyncid)) {
          _tmpSyncid = null;
        } else {
          _tmpSyncid = _cursor.getString(_cursorIndexOfSyncid);
        }
        final String _tmpUniqueidentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpModificationdate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        final String _tmpTimelogtoproject;
        if (_cursor.isNull(_cursorIndexOfTimelogtoproject)) {
          _tmpTimelogtoproject = null;
        } else {
          _tmpTimelogtoproject = _cursor.getString(_cursorIndexOfTimelogtoproject);
        }
        _item = new TableTimeLogInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTimelogtotask,_tmpTimelogtotaskinfo,_tmpEntrydate,_tmpInvoiceid,_tmpIscreatedinvoice,_tmpNotes,_tmpSecond,_tmpIscontinue,_tmpTimelogtocompany,_tmpLastcontinuedate,_tmpLastelapsedtime,_tmpSyncid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpTimelogtoproject);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns column 0 of the first row of the caller's query as text, or null. Which row comes
   * first depends entirely on the ORDER BY in that query.
   */
  @Nullable
  @Override
  public String getLastTimeLogDate(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final String _result;
      // An empty result and a NULL first value are both reported as null.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads rows with two integer columns named totalsum and count into TimeLogCount objects. Either
   * column may be absent from the projection.
   */
  @Override
  public List<TimeLogCount> getTimeLogCounts(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // If the query names its columns differently, both indices come back -1 and every item holds
      // two nulls.
      final int _cursorIndexOfTotalsum = CursorUtil.getColumnIndex(_cursor, "totalsum");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndex(_cursor, "count");
      final List<TimeLogCount> _result = new ArrayList<TimeLogCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TimeLogCount _item;
        final Integer _tmpTotalsum;
        // A missing column and a NULL value are both mapped to null. For example, a query
        // selecting only totalsum yields items whose count is null.
        if (_cursorIndexOfTotalsum == -1) {
          _tmpTotalsum = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTotalsum)) {
            _tmpTotalsum = null;
          } else {
            _tmpTotalsum = _cursor.getInt(_cursorIndexOfTotalsum);
          }
        }
        final Integer _tmpCount;
        if (_cursorIndexOfCount == -1) {
          _tmpCount = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCount)) {
            _tmpCount = null;
          } else {
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
          }
        }
        // Each row gives one TimeLogCount, in cursor order.
        _item = new TimeLogCount(_tmpTotalsum,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Overwrites the stored row that has the entity's pk, inside a transaction. The matched-row
   * count returned by the adapter is not passed on.
   */
  @Override
  public void updateTimeLog(final TableTimeLogInfo timeLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 23 positions and runs UPDATE OR REPLACE once. An entity whose pk is not
      // stored changes nothing.
      __updateAdapterOfTableTimeLogInfo.handle(timeLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Executes the caller's query and returns the first row's column 0 as text. Any ordering that
   * picks the row must come from the query itself.
   */
  @Nullable
  @Override
  public String getLatestTimeLogNote(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Counts live logs for a company whose live task belongs to a live project whose pk satisfies
   * the IN test.
   */
  @Override
  public int countTimeLogs(final String company, final String projectPks) {
    // A log with no live task or no live project gets a NULL projectinfo.pk from the LEFT JOINs.
    // NULL IN (...) is never true, so such logs are excluded, and the project join behaves like an
    // inner join here.
    final String _sql = "SELECT count(*) from timeloginfo LEFT JOIN taskinfo on taskinfo.pk = timeloginfo.timelogtotaskinfo and taskinfo.isdeleted = 0 LEFT JOIN projectinfo on projectinfo.pk = taskinfo.tasktoproject and projectinfo.isdeleted = 0 WHERE timeloginfo.timelogtocompany = ? and timeloginfo.isdeleted = 0 and projectinfo.pk IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, company);
    _argIndex = 2;
    _statement.bindString(_argIndex, projectPks);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row. The else branch only covers an empty cursor and then
      // reports 0.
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

  /**
   * Counts the live rows of timeloginfo for the given company. The scalar subquery returns a
   * single column named count1, which is read by position.
   */
  @Override
  public int countByProject(final String company) {
    // The outer select has no FROM, so it returns one row even when the subquery counts nothing;
    // that row then holds 0.
    final String _sql = "select  (select count(*) from timeloginfo  WHERE (timelogtocompany=? AND timeloginfo.isdeleted = 0)) as count1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, company);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Counts a company's live logs that are not under a project: their joined task has an empty or
   * NULL tasktoproject.
   */
  @Override
  public int countByTask(final String company) {
    // Because the task join is LEFT, a log whose timelogtotaskinfo matches no live task still gets
    // NULL for taskinfo.tasktoproject and is counted here too.
    final String _sql = "SELECT count(*) from timeloginfo LEFT JOIN taskinfo on taskinfo.pk = timeloginfo.timelogtotaskinfo and taskinfo.isdeleted = 0 LEFT JOIN projectinfo on projectinfo.pk = taskinfo.tasktoproject and projectinfo.isdeleted = 0 WHERE timeloginfo.timelogtocompany = ? and timeloginfo.isdeleted = 0 and (taskinfo.tasktoproject='' OR taskinfo.tasktoproject IS NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, company);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Returns the caller's query's first value as text, or null when there are no rows or the value
   * is NULL.
   */
  @Nullable
  @Override
  public String getTimeLogTotal(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Counts the rows whose isdeleted equals status across all companies. Passing 0 counts the rows
   * the other queries here treat as live.
   */
  @Override
  public int countByStatus(final int status) {
    final String _sql = "select count(*) as timelogcount from timeloginfo where isdeleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // status is bound as an integer, matching how isdeleted is written by the adapters. Rows with
    // a NULL isdeleted are never counted for any status.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

    /**
     * Returns a company's live logs for one timelogtotaskinfo value, newest entrydate first.
     * DaoQueries.list receives the SQL, the row type and the two arguments in placeholder order.
     */
    @Override
    public List<TableTimeLogInfo> getByTask(final String taskPk, final String companyPk) {
        // taskPk fills the first placeholder and companyPk the second. Swapping them matches the
        // wrong columns.
        return DaoQueries.list(__db, TableTimeLogInfo.class, "SELECT * FROM timeloginfo WHERE timelogtotaskinfo=? AND timelogtocompany=? AND isdeleted=0 ORDER BY entrydate DESC", taskPk, companyPk);
    }

    /**
     * Returns a company's live logs whose iscontinue equals 1, with no defined order.
     */
    @Override
    public List<TableTimeLogInfo> getRunning(final String companyPk) {
        // The filter combines company, iscontinue = 1 and isdeleted = 0, so a row marked deleted
        // never appears even if iscontinue is set.
        return DaoQueries.list(__db, TableTimeLogInfo.class, "SELECT * FROM timeloginfo WHERE timelogtocompany=? AND iscontinue=1 AND isdeleted=0", companyPk);
    }

    /**
     * Counts the same rows getRunning would return for the same company.
     */
    @Override
    public int countRunning(final String companyPk) {
        // The SQL uses the same WHERE as getRunning. Any change to one filter should be mirrored
        // in the other so the count and the list agree.
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM timeloginfo WHERE timelogtocompany=? AND iscontinue=1 AND isdeleted=0", companyPk);
    }
}
