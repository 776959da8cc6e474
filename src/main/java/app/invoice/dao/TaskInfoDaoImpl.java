/*
 * Reads and writes rows of the SQLite table taskinfo through Room, converting each row to a
 * TableTaskInfo with 32 fields and back. The constructor sets up insert and update adapters and
 * reusable single-statement updates, all on one RoomDatabase. Each write acquires one of these,
 * binds its arguments and runs it between beginTransaction, setTransactionSuccessful and
 * endTransaction, then releases it. Each typed read binds arguments into a pooled RoomSQLiteQuery,
 * maps cursor columns by name with SQL NULL kept as null, then closes the cursor before releasing
 * the query. Raw queries go through a lenient row converter, and the last group of reads and one
 * update pass their SQL and arguments to DaoQueries.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableTaskInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TaskInfoDao over a single RoomDatabase. Instances hold no row data, only the database
 * handle and reusable statements. Reads assert they are not inside a suspending transaction.
 * Writes open their own transaction, and on the same thread that transaction nests inside any
 * transaction the caller already holds.
 */
public final class TaskInfoDaoImpl implements TaskInfoDao {
  /**
   * Handle that every adapter, shared statement and pooled query in this class is built on and run
   * against. Its beginTransaction, setTransactionSuccessful and endTransaction calls frame every
   * write method.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole TableTaskInfo rows with INSERT OR REPLACE. insertTask passes one entity and
   * insertTasks passes a list; both wrap the call in their own transaction.
   */
  private final EntityInsertionAdapter<TableTaskInfo> __insertionAdapterOfTableTaskInfo;

  private final EntityDeletionOrUpdateAdapter<TableTaskInfo> __deletionAdapterOfTableTaskInfo;

  /**
   * Rewrites all 32 columns of the row found by its pk, and is used by updateTask. A task whose pk
   * has no row changes nothing and inserts nothing.
   */
  private final EntityDeletionOrUpdateAdapter<TableTaskInfo> __updateAdapterOfTableTaskInfo;

  /**
   * Sets isdeleted and modificationdate together for one pk, so every status change through
   * updateTaskStatus also writes a new timestamp.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskStatus;

  /**
   * Has no WHERE clause, so the bound user_id is written to every row in taskinfo.
   * deleteTasksByUserId is the method that runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskUserId;

  /**
   * Also has no filter: it stamps one modificationdate value on every row in taskinfo.
   * deleteTasksByProject is the method that runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskModificationDate;

  /**
   * Moves all rows from one tasktocompany value to another and stamps modificationdate on them. It
   * is bound and run by updateTaskSyncDate.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskCompany;

  /**
   * Changes taskname and stamps modificationdate on the row with a given pk. It is bound and run
   * by updateTaskDate.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskName;

  /**
   * Deletes every row with a given tasktocompany value, whatever its isdeleted value. It is run by
   * deleteTask.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTasksByUserName;

  /**
   * Empties taskinfo completely and takes no arguments. It is run by deleteAllTasks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTasks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTasksByCompany;

  /**
   * Only builds the adapter and statement objects around the given database. Room's
   * SharedSQLiteStatement compiles its SQL lazily on the first acquire, so constructing this
   * object runs no SQL. Each object keeps a reference to this database and uses it for every later
   * call.
   */
  public TaskInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter. createQuery supplies the SQL text, and bind maps one entity onto its
    // placeholders each time a row is written.
    this.__insertionAdapterOfTableTaskInfo = new EntityInsertionAdapter<TableTaskInfo>(__db) {
      @Override
      protected String createQuery() {
        // Lists 32 columns with 32 placeholders; placeholder n is filled by bind index n. Adding
        // or moving a column means changing this list, the placeholder count and every later bind
        // index together. OR REPLACE makes SQLite delete any existing row that violates a PRIMARY
        // KEY or UNIQUE constraint with the new row before inserting it, so writing an existing
        // task again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `taskinfo` (`pk`,`ent`,`opt`,`tasktoproject`,`hours`,`rate`,`isfromtimelog`,`notes`,`taskname`,`istaxable`,`tasktocompany`,`taskdate`,`tasktype`,`extra1`,`extra2`,`extra3`,`synchid`,`uniqueidentifier`,`tasktodiscount`,`tasktotaskline`,`tasktotax`,`tasktotimelog`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`buyprice`,`category_id`,`currency`,`itemcode`,`sac_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per entity written. Every nullable field gets an explicit bindNull when absent:
      // a cached statement keeps its earlier bindings between uses, so leaving a slot unbound
      // could carry the previous entity's value into this row.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TableTaskInfo entity) {
        // The key is bound straight from getPk with no null branch, unlike every other column.
        // Callers are therefore expected to pass a task whose pk is set.
        statement.bindString(1, entity.getPk());
        // Boxed Integer fields are checked for null first, because passing a null Integer to
        // bindLong would throw NullPointerException when it is unboxed. A present value is widened
        // to long; for example, ent 3 is bound as 3L.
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
        if (entity.getTasktoproject() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTasktoproject());
        }
        if (entity.getHours() == null) {
          statement.bindNull(5);
        } else {
          // hours is stored as text exactly as the entity holds it. For example, "1.5" stays the
          // string "1.5"; nothing here parses or rounds numbers.
          statement.bindString(5, entity.getHours());
        }
        if (entity.getRate() == null) {
          statement.bindNull(6);
        } else {
          // rate follows the same text rule as hours, so any formatting in the entity string, such
          // as a trailing zero, reaches the column unchanged.
          statement.bindString(6, entity.getRate());
        }
        if (entity.getIsfromtimelog() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIsfromtimelog());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotes());
        }
        if (entity.getTaskname() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTaskname());
        }
        if (entity.getIstaxable() == null) {
          statement.bindNull(10);
        } else {
          // istaxable is an Integer on the entity and is written as an integer, so 1 and 0 reach
          // SQLite as numbers, not text.
          statement.bindLong(10, entity.getIstaxable());
        }
        if (entity.getTasktocompany() == null) {
          statement.bindNull(11);
        } else {
          // tasktocompany is the company value that many reads and the bulk updates filter on. It
          // is written as text, and a null here leaves the row out of every company filter,
          // because NULL = x is never true in SQL.
          statement.bindString(11, entity.getTasktocompany());
        }
        if (entity.getTaskdate() == null) {
          statement.bindNull(12);
        } else {
          // taskdate is a Long bound without narrowing, so a value beyond the int range, such as
          // 4000000000, keeps its full value.
          statement.bindLong(12, entity.getTaskdate());
        }
        if (entity.getTasktype() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTasktype());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getExtra3());
        }
        if (entity.getSynchid() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSynchid());
        }
        if (entity.getUniqueidentifier() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUniqueidentifier());
        }
        if (entity.getTasktodiscount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTasktodiscount());
        }
        if (entity.getTasktotaskline() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTasktotaskline());
        }
        if (entity.getTasktotax() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTasktotax());
        }
        if (entity.getTasktotimelog() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTasktotimelog());
        }
        if (entity.getModificationdate() == null) {
          statement.bindNull(23);
        } else {
          // modificationdate goes in as text from the entity. The shared update statements bind it
          // as a long instead, and getTasksByUser casts both forms to an integer before comparing
          // them.
          statement.bindString(23, entity.getModificationdate());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(24);
        } else {
          // user_id is written as an integer from a boxed Integer. Reads use getInt, so a stored
          // value outside the 32-bit range would come back truncated.
          statement.bindLong(24, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(25);
        } else {
          // created_date is a Long like taskdate, so it is bound and later read with the 64-bit
          // calls.
          statement.bindLong(25, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(26);
        } else {
          // sync_date is written as text here, while updateReference writes the integer 0 into the
          // same column.
          statement.bindString(26, entity.getSyncDate());
        }
        if (entity.getIsdeleted() == null) {
          statement.bindNull(27);
        } else {
          // isdeleted is written as an integer. Several reads compare it against a text argument,
          // which relies on SQLite's type conversion for the comparison.
          statement.bindLong(27, entity.getIsdeleted());
        }
        if (entity.getBuyprice() == null) {
          statement.bindNull(28);
        } else {
          // buyprice is the only floating-point field and the only one bound with bindDouble; it
          // is read back with getDouble.
          statement.bindDouble(28, entity.getBuyprice());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getCategoryId());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getCurrency());
        }
        if (entity.getItemcode() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getItemcode());
        }
        if (entity.getSac_code() == null) {
          statement.bindNull(32);
        } else {
          // sac_code fills the 32nd and last placeholder. Bind indexes run from 1 to 32 with no
          // gaps, matching the column list in createQuery.
          statement.bindString(32, entity.getSac_code());
        }
      }
    };
    this.__deletionAdapterOfTableTaskInfo = new EntityDeletionOrUpdateAdapter<TableTaskInfo>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `taskinfo` WHERE `pk` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TableTaskInfo entity) {
        statement.bindString(1, entity.getPk());
      }
    };
    // Update adapter used by updateTask. Its handle call acquires the statement, runs bind for the
    // entity, then runs executeUpdateDelete.
    this.__updateAdapterOfTableTaskInfo = new EntityDeletionOrUpdateAdapter<TableTaskInfo>(__db) {
      @Override
      protected String createQuery() {
        // Sets all 32 columns and then matches WHERE pk = ?, giving 33 placeholders. OR REPLACE
        // lets SQLite remove another row that would clash on a UNIQUE or PRIMARY KEY constraint
        // instead of aborting. When no row has the given pk, zero rows change.
        return "UPDATE OR REPLACE `taskinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`tasktoproject` = ?,`hours` = ?,`rate` = ?,`isfromtimelog` = ?,`notes` = ?,`taskname` = ?,`istaxable` = ?,`tasktocompany` = ?,`taskdate` = ?,`tasktype` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`synchid` = ?,`uniqueidentifier` = ?,`tasktodiscount` = ?,`tasktotaskline` = ?,`tasktotax` = ?,`tasktotimelog` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`buyprice` = ?,`category_id` = ?,`currency` = ?,`itemcode` = ?,`sac_code` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TableTaskInfo entity) {
        // Indexes 1 to 32 follow the SET list in the same order as the insert binding, so both
        // blocks must change together when a column changes.
        statement.bindString(1, entity.getPk());
        // Null handling matches the insert: a null field writes NULL. Updating through this
        // adapter therefore clears any column the entity leaves null rather than keeping the
        // stored value.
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
        if (entity.getTasktoproject() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTasktoproject());
        }
        if (entity.getHours() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHours());
        }
        if (entity.getRate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRate());
        }
        if (entity.getIsfromtimelog() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIsfromtimelog());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotes());
        }
        if (entity.getTaskname() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTaskname());
        }
        if (entity.getIstaxable() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getIstaxable());
        }
        if (entity.getTasktocompany() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTasktocompany());
        }
        if (entity.getTaskdate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTaskdate());
        }
        if (entity.getTasktype() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTasktype());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getExtra3());
        }
        if (entity.getSynchid() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSynchid());
        }
        if (entity.getUniqueidentifier() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUniqueidentifier());
        }
        if (entity.getTasktodiscount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTasktodiscount());
        }
        if (entity.getTasktotaskline() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTasktotaskline());
        }
        if (entity.getTasktotax() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTasktotax());
        }
        if (entity.getTasktotimelog() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getTasktotimelog());
        }
        if (entity.getModificationdate() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getModificationdate());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSyncDate());
        }
        if (entity.getIsdeleted() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getIsdeleted());
        }
        if (entity.getBuyprice() == null) {
          statement.bindNull(28);
        } else {
          // buyprice is written whether or not it changed; the entity passed to updateTask fully
          // determines every column of the row.
          statement.bindDouble(28, entity.getBuyprice());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getCategoryId());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getCurrency());
        }
        if (entity.getItemcode() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getItemcode());
        }
        if (entity.getSac_code() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getSac_code());
        }
        // Index 33 is the WHERE key. It is the same getPk value bound at index 1, so the pk never
        // changes through this adapter; for example, pk "T1" finds row T1 and writes "T1" back.
        statement.bindString(33, entity.getPk());
      }
    };
    // Each SharedSQLiteStatement wraps one fixed UPDATE or DELETE. acquire hands out the cached
    // compiled statement when it is free, or compiles a new one otherwise. release must receive
    // that same object so the cached statement becomes free again.
    this.__preparedStmtOfUpdateTaskStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are, in order, isdeleted, modificationdate and pk. updateTaskStatus
        // binds them at indexes 1, 2 and 3 in that order.
        final String _query = "UPDATE taskinfo SET isdeleted = ? , modificationdate= ? WHERE pk= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of every company takes the single bound user_id
        // value.
        final String _query = "UPDATE taskinfo SET user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskModificationDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table ends up with the same
        // modificationdate.
        final String _query = "UPDATE taskinfo SET modificationdate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first ? is the new company, the second the timestamp and the third the old company
        // matched in WHERE. With "B", 100 and "A", every row whose tasktocompany is A becomes B
        // with modificationdate 100, and rows of other companies are untouched.
        final String _query = "UPDATE taskinfo SET tasktocompany = ?, modificationdate = ? WHERE tasktocompany = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets taskname and then modificationdate for one pk. updateTaskDate binds taskname, time
        // and pk in that order.
        final String _query = "UPDATE taskinfo SET taskname=?,modificationdate =? WHERE pk=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTaskCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the rows outright for the bound company, whatever their isdeleted value.
        final String _query = "DELETE FROM taskinfo WHERE tasktocompany = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTasksByUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM taskinfo WHERE tasktocompany IN ( ?) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row in taskinfo.
        final String _query = "DELETE FROM taskinfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTasksByCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM taskinfo WHERE tasktocompany IN ( ?)";
        return _query;
      }
    };
  }

  // Reads a row from a raw query; columns missing from the result are left null.
  private TableTaskInfo __entityCursorConverter(final Cursor cursor) {
    // Uses getColumnIndex, which returns -1 for an absent column, instead of the throwing lookup
    // the typed reads use, because a raw query may select any subset of columns. For example,
    // SELECT pk, taskname yields an entity with only those two fields set. All 32 name lookups run
    // again on each call, that is, once for every row of a raw result.
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(cursor, "ent");
    final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(cursor, "opt");
    final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndex(cursor, "tasktoproject");
    final int _cursorIndexOfHours = CursorUtil.getColumnIndex(cursor, "hours");
    final int _cursorIndexOfRate = CursorUtil.getColumnIndex(cursor, "rate");
    final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndex(cursor, "isfromtimelog");
    final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(cursor, "notes");
    final int _cursorIndexOfTaskname = CursorUtil.getColumnIndex(cursor, "taskname");
    final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndex(cursor, "istaxable");
    final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndex(cursor, "tasktocompany");
    final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndex(cursor, "taskdate");
    final int _cursorIndexOfTasktype = CursorUtil.getColumnIndex(cursor, "tasktype");
    final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(cursor, "extra1");
    final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(cursor, "extra2");
    final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(cursor, "extra3");
    final int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(cursor, "synchid");
    final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndex(cursor, "uniqueidentifier");
    final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndex(cursor, "tasktodiscount");
    final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndex(cursor, "tasktotaskline");
    final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndex(cursor, "tasktotax");
    final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndex(cursor, "tasktotimelog");
    final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndex(cursor, "modificationdate");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "created_date");
    final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(cursor, "sync_date");
    final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndex(cursor, "isdeleted");
    final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndex(cursor, "buyprice");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "category_id");
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
    final int _cursorIndexOfItemcode = CursorUtil.getColumnIndex(cursor, "itemcode");
    final int _cursorIndexOfSacCode = CursorUtil.getColumnIndex(cursor, "sac_code");
    final String _tmpPk;
    // pk skips the isNull test, because a NULL read with getString already comes back as null.
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      _tmpPk = cursor.getString(_cursorIndexOfPk);
    }
    final Integer _tmpEnt;
    // Numeric columns need the isNull test, because getInt returns 0 for SQL NULL, so a missing
    // ent would read as 0 instead of null. The -1 test comes first, so isNull is never called with
    // an absent index.
    if (_cursorIndexOfEnt == -1 || cursor.isNull(_cursorIndexOfEnt)) {
      _tmpEnt = null;
    } else {
      _tmpEnt = cursor.getInt(_cursorIndexOfEnt);
    }
    final Integer _tmpOpt;
    if (_cursorIndexOfOpt == -1 || cursor.isNull(_cursorIndexOfOpt)) {
      _tmpOpt = null;
    } else {
      _tmpOpt = cursor.getInt(_cursorIndexOfOpt);
    }
    final String _tmpTasktoproject;
    if (_cursorIndexOfTasktoproject == -1 || cursor.isNull(_cursorIndexOfTasktoproject)) {
      _tmpTasktoproject = null;
    } else {
      _tmpTasktoproject = cursor.getString(_cursorIndexOfTasktoproject);
    }
    final String _tmpHours;
    if (_cursorIndexOfHours == -1 || cursor.isNull(_cursorIndexOfHours)) {
      _tmpHours = null;
    } else {
      _tmpHours = cursor.getString(_cursorIndexOfHours);
    }
    final String _tmpRate;
    if (_cursorIndexOfRate == -1 || cursor.isNull(_cursorIndexOfRate)) {
      _tmpRate = null;
    } else {
      _tmpRate = cursor.getString(_cursorIndexOfRate);
    }
    final String _tmpIsfromtimelog;
    if (_cursorIndexOfIsfromtimelog == -1 || cursor.isNull(_cursorIndexOfIsfromtimelog)) {
      _tmpIsfromtimelog = null;
    } else {
      _tmpIsfromtimelog = cursor.getString(_cursorIndexOfIsfromtimelog);
    }
    final String _tmpNotes;
    if (_cursorIndexOfNotes == -1 || cursor.isNull(_cursorIndexOfNotes)) {
      _tmpNotes = null;
    } else {
      _tmpNotes = cursor.getString(_cursorIndexOfNotes);
    }
    final String _tmpTaskname;
    if (_cursorIndexOfTaskname == -1 || cursor.isNull(_cursorIndexOfTaskname)) {
      _tmpTaskname = null;
    } else {
      _tmpTaskname = cursor.getString(_cursorIndexOfTaskname);
    }
    final Integer _tmpIstaxable;
    if (_cursorIndexOfIstaxable == -1 || cursor.isNull(_cursorIndexOfIstaxable)) {
      _tmpIstaxable = null;
    } else {
      _tmpIstaxable = cursor.getInt(_cursorIndexOfIstaxable);
    }
    final String _tmpTasktocompany;
    if (_cursorIndexOfTasktocompany == -1 || cursor.isNull(_cursorIndexOfTasktocompany)) {
      _tmpTasktocompany = null;
    } else {
      _tmpTasktocompany = cursor.getString(_cursorIndexOfTasktocompany);
    }
    final Long _tmpTaskdate;
    if (_cursorIndexOfTaskdate == -1 || cursor.isNull(_cursorIndexOfTaskdate)) {
      _tmpTaskdate = null;
    } else {
      // taskdate is read with getLong so values beyond the int range survive; getInt would
      // truncate them.
      _tmpTaskdate = cursor.getLong(_cursorIndexOfTaskdate);
    }
    final String _tmpTasktype;
    if (_cursorIndexOfTasktype == -1 || cursor.isNull(_cursorIndexOfTasktype)) {
      _tmpTasktype = null;
    } else {
      _tmpTasktype = cursor.getString(_cursorIndexOfTasktype);
    }
    final String _tmpExtra1;
    if (_cursorIndexOfExtra1 == -1 || cursor.isNull(_cursorIndexOfExtra1)) {
      _tmpExtra1 = null;
    } else {
      _tmpExtra1 = cursor.getString(_cursorIndexOfExtra1);
    }
    final String _tmpExtra2;
    if (_cursorIndexOfExtra2 == -1 || cursor.isNull(_cursorIndexOfExtra2)) {
      _tmpExtra2 = null;
    } else {
      _tmpExtra2 = cursor.getString(_cursorIndexOfExtra2);
    }
    final String _tmpExtra3;
    if (_cursorIndexOfExtra3 == -1 || cursor.isNull(_cursorIndexOfExtra3)) {
      _tmpExtra3 = null;
    } else {
      _tmpExtra3 = cursor.getString(_cursorIndexOfExtra3);
    }
    final String _tmpSynchid;
    if (_cursorIndexOfSynchid == -1 || cursor.isNull(_cursorIndexOfSynchid)) {
      _tmpSynchid = null;
    } else {
      _tmpSynchid = cursor.getString(_cursorIndexOfSynchid);
    }
    final String _tmpUniqueidentifier;
    if (_cursorIndexOfUniqueidentifier == -1 || cursor.isNull(_cursorIndexOfUniqueidentifier)) {
      _tmpUniqueidentifier = null;
    } else {
      _tmpUniqueidentifier = cursor.getString(_cursorIndexOfUniqueidentifier);
    }
    final String _tmpTasktodiscount;
    if (_cursorIndexOfTasktodiscount == -1 || cursor.isNull(_cursorIndexOfTasktodiscount)) {
      _tmpTasktodiscount = null;
    } else {
      _tmpTasktodiscount = cursor.getString(_cursorIndexOfTasktodiscount);
    }
    final String _tmpTasktotaskline;
    if (_cursorIndexOfTasktotaskline == -1 || cursor.isNull(_cursorIndexOfTasktotaskline)) {
      _tmpTasktotaskline = null;
    } else {
      _tmpTasktotaskline = cursor.getString(_cursorIndexOfTasktotaskline);
    }
    final String _tmpTasktotax;
    if (_cursorIndexOfTasktotax == -1 || cursor.isNull(_cursorIndexOfTasktotax)) {
      _tmpTasktotax = null;
    } else {
      _tmpTasktotax = cursor.getString(_cursorIndexOfTasktotax);
    }
    final String _tmpTasktotimelog;
    if (_cursorIndexOfTasktotimelog == -1 || cursor.isNull(_cursorIndexOfTasktotimelog)) {
      _tmpTasktotimelog = null;
    } else {
      _tmpTasktotimelog = cursor.getString(_cursorIndexOfTasktotimelog);
    }
    final String _tmpModificationdate;
    if (_cursorIndexOfModificationdate == -1 || cursor.isNull(_cursorIndexOfModificationdate)) {
      _tmpModificationdate = null;
    } else {
      _tmpModificationdate = cursor.getString(_cursorIndexOfModificationdate);
    }
    final Integer _tmpUserId;
    if (_cursorIndexOfUserId == -1 || cursor.isNull(_cursorIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      // user_id is read with getInt, which matches the entity's Integer type.
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
    }
    final Long _tmpCreatedDate;
    if (_cursorIndexOfCreatedDate == -1 || cursor.isNull(_cursorIndexOfCreatedDate)) {
      _tmpCreatedDate = null;
    } else {
      _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
    }
    final String _tmpSyncDate;
    if (_cursorIndexOfSyncDate == -1 || cursor.isNull(_cursorIndexOfSyncDate)) {
      _tmpSyncDate = null;
    } else {
      _tmpSyncDate = cursor.getString(_cursorIndexOfSyncDate);
    }
    final Integer _tmpIsdeleted;
    if (_cursorIndexOfIsdeleted == -1 || cursor.isNull(_cursorIndexOfIsdeleted)) {
      _tmpIsdeleted = null;
    } else {
      _tmpIsdeleted = cursor.getInt(_cursorIndexOfIsdeleted);
    }
    final Double _tmpBuyprice;
    if (_cursorIndexOfBuyprice == -1 || cursor.isNull(_cursorIndexOfBuyprice)) {
      _tmpBuyprice = null;
    } else {
      // buyprice uses getDouble, the only floating-point read in the converter.
      _tmpBuyprice = cursor.getDouble(_cursorIndexOfBuyprice);
    }
    final String _tmpCategoryId;
    if (_cursorIndexOfCategoryId == -1 || cursor.isNull(_cursorIndexOfCategoryId)) {
      _tmpCategoryId = null;
    } else {
      _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
    }
    final String _tmpCurrency;
    if (_cursorIndexOfCurrency == -1 || cursor.isNull(_cursorIndexOfCurrency)) {
      _tmpCurrency = null;
    } else {
      _tmpCurrency = cursor.getString(_cursorIndexOfCurrency);
    }
    final String _tmpItemcode;
    if (_cursorIndexOfItemcode == -1 || cursor.isNull(_cursorIndexOfItemcode)) {
      _tmpItemcode = null;
    } else {
      _tmpItemcode = cursor.getString(_cursorIndexOfItemcode);
    }
    final String _tmpSac_code;
    if (_cursorIndexOfSacCode == -1 || cursor.isNull(_cursorIndexOfSacCode)) {
      _tmpSac_code = null;
    } else {
      _tmpSac_code = cursor.getString(_cursorIndexOfSacCode);
    }
    // Arguments follow the entity constructor's positional order, which is also the insert column
    // order. Swapping two String arguments would still compile but would put values into the wrong
    // fields.
    return new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
  }

  /**
   * Returns an empty list because every column maps directly to String, Integer, Long or Double,
   * so this DAO needs no TypeConverter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs a caller-built SupportSQLiteQuery and maps each row through the lenient converter, so the
   * query may select any subset of taskinfo columns. The query object belongs to the caller, so
   * only the cursor is closed here and nothing is released back to a pool.
   */
  @Override
  public List<TableTaskInfo> getTaskRowsByQuery(final SupportSQLiteQuery query) {
    // Room's guard: it throws IllegalStateException when this thread carries a suspending
    // transaction's context without holding that transaction, so blocking reads cannot slip
    // outside it.
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false, so the live cursor is returned rather than an in-memory copy, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount sizes the list in advance. For an empty result it is 0 and the method returns an
      // empty list, never null.
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableTaskInfo _item = __entityCursorConverter(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when mapping a row throws partway through the
      // loop.
      _cursor.close();
    }
  }

  /**
   * Returns tasks of one company, with the given isdeleted value, whose tasktoproject is the empty
   * string or '0'. A task with NULL tasktoproject passes neither test and is left out.
   */
  @Override
  public List<TableTaskInfo> getTasksByIds(final String tasktocompany, final String isdeleted) {
    // The parentheses keep the OR together. Without them AND would bind tighter, and any row with
    // an empty tasktoproject from any company would match.
    final String _sql = "SELECT * FROM taskinfo where (tasktoproject='' OR tasktoproject='0') AND tasktocompany=? AND isdeleted=?";
    // Takes a query object sized for two arguments from Room's shared pool; it goes back to the
    // pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tasktocompany);
    _argIndex = 2;
    // isdeleted is bound as text. SQLite converts it to a number for the comparison only when the
    // column has numeric affinity, so whether "0" matches a stored 0 depends on how the column is
    // declared.
    _statement.bindString(_argIndex, isdeleted);
    // The assert comes after binding because binding only fills the query object and does not
    // touch the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow raises IllegalArgumentException for an absent column. SELECT * over
      // taskinfo returns all 32, so a throw here means the table and the entity disagree.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // pk is read without an isNull test, as in the converter, because a NULL comes back as
        // null from getString.
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        // The ternaries keep SQL NULL as null for boxed numbers, because getInt alone would give
        // 0.
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        // taskdate uses getLong, keeping 64-bit values intact.
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        // One entity is built per row and added in cursor order. The SQL has no ORDER BY, so the
        // order is whatever SQLite produces.
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. release returns the RoomSQLiteQuery to
      // the shared pool, where another call may rebind it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces each task of the list inside one transaction. Either all rows are stored,
   * or, if one insert throws, endTransaction rolls them all back. An empty list runs no statement
   * and commits an empty transaction.
   */
  @Override
  public void insertTasks(final List<TableTaskInfo> taskInfoList) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction is called before the try, so endTransaction runs only for a transaction
    // that actually began.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement once, binds and executes it for each element, then
      // releases it.
      __insertionAdapterOfTableTaskInfo.insert(taskInfoList);
      // Marking success before endTransaction is what makes the commit happen. If an exception
      // skips this call, endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stamps the given modificationdate on every row in taskinfo. No row is removed and no filter
   * applies; for example, "1700" gives every task modificationdate "1700".
   */
  @Override
  public void deleteTasksByProject(final String modificationdate) {
    __db.assertNotSuspendingTransaction();
    // Binding happens on the acquired statement before the transaction opens. The outer try makes
    // sure the statement is released even if the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskModificationDate.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, modificationdate);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, which is dropped because the
        // method returns void.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // release hands the statement back to the shared cache so the next call reuses the compiled
      // SQL.
      __preparedStmtOfUpdateTaskModificationDate.release(_stmt);
    }
  }

  /**
   * Writes the given user_id into every row of taskinfo. Nothing is deleted and no row is filtered
   * out.
   */
  @Override
  public void deleteTasksByUserId(final String user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskUserId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, user_id);
    try {
      __db.beginTransaction();
      try {
        // Runs in its own transaction. An exception skips setTransactionSuccessful, so
        // endTransaction undoes the change.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTaskUserId.release(_stmt);
    }
  }

  /**
   * Removes every row of taskinfo in one transaction. The statement takes no arguments, so nothing
   * is bound.
   */
  @Override
  public void deleteAllTasks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTasks.acquire();
    try {
      __db.beginTransaction();
      try {
        // The row count from the delete is not returned; callers learn nothing about how many
        // tasks existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllTasks.release(_stmt);
    }
  }

  /**
   * Sets isdeleted and modificationdate on the row with the given pk. For example, (1, 1700, "T1")
   * gives row T1 isdeleted 1 and modificationdate 1700, and reading that date back with getString
   * yields "1700". An unknown pk changes nothing.
   */
  @Override
  public void updateTaskStatus(final int isdeleted, final long modificationdate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskStatus.acquire();
    int _argIndex = 1;
    // The int isdeleted is widened to long for bindLong, so it is stored as an integer, not text.
    _stmt.bindLong(_argIndex, isdeleted);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 3;
    // pk is the WHERE value. A pk matching no row leaves the table unchanged without error.
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        // Runs inside the transaction; the changed-row count is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTaskStatus.release(_stmt);
    }
  }

  /**
   * Selects rows that match both a pk and a tasktocompany value, so a task stored under another
   * company is not returned even when its pk matches.
   */
  @Override
  public List<TableTaskInfo> getTasksByProject(final String pk, final String tasktocompany) {
    // The upper-case column names work because SQLite matches identifiers without regard to case.
    final String _sql = "SELECT * FROM taskinfo WHERE PK =? AND TASKTOCOMPANY = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    // The company value fills the second placeholder; the pk filled the first, following the SQL
    // left to right.
    _statement.bindString(_argIndex, tasktocompany);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        // taskdate is read with getLong, as in every typed read, so large values keep their full
        // range.
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is released back to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row for a pk within one company unless its isdeleted equals the given value. For
   * example, isdeleted "1" keeps a row with 0 and drops one with 1. A row whose isdeleted is NULL
   * also fails !=, so it is dropped.
   */
  @Override
  public List<TableTaskInfo> getPendingTasks(final String pk,
      final String tasktocompany, final String isdeleted) {
    // The binding order pk, company, isdeleted mirrors the three placeholders from left to right.
    final String _sql = "SELECT * FROM taskinfo where pk=? AND tasktocompany=? AND isdeleted !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, tasktocompany);
    _argIndex = 3;
    // isdeleted is bound as text, like the other string-typed status arguments, and compared using
    // SQLite's conversion rules.
    _statement.bindString(_argIndex, isdeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        // isdeleted is read back as an Integer even though it was filtered with a text argument.
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds rows whose pk is 'unknowntask-' joined with the given id, in one company, with an empty
   * taskname and an isdeleted that differs from the argument. The parameters are declared with
   * company first but bound with pk first, following the SQL.
   */
  @Override
  public List<TableTaskInfo> getTasksByProjectAndDate(final String tasktocompany, final String pk,
      final String isdeleted) {
    // || concatenates strings in SQLite, so id "42" matches only pk 'unknowntask-42'. taskname=''
    // excludes rows whose name is NULL as well as rows with any non-empty name.
    final String _sql = "SELECT * FROM taskinfo where taskinfo.pk='unknowntask-'||? AND tasktocompany=? AND isdeleted != ? and taskname=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // pk goes to index 1 even though it is the second parameter, because the first placeholder in
    // the SQL is the one after 'unknowntask-'||.
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    // tasktocompany, the first parameter, fills the second placeholder.
    _statement.bindString(_argIndex, tasktocompany);
    _argIndex = 3;
    _statement.bindString(_argIndex, isdeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        // taskname is read back as stored; for rows matched by this query it is the empty string.
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose isdeleted equals the given int. COUNT(*) yields a row even for no matches,
   * so the result is then 0 rather than an error.
   */
  @Override
  public int getTaskCountByStatus(final int isdeleted) {
    // The alias a is never read; the count is taken from column 0.
    final String _sql = "Select COUNT(*) as a from taskinfo WHERE (isdeleted = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int status is bound as an integer, unlike the text status arguments of the list reads.
    _statement.bindLong(_argIndex, isdeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst succeeds for a COUNT(*) result; the else branch returning 0 only covers a
      // cursor with no row.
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
   * Counterpart of getTasksByProjectAndDate that uses isdeleted = instead of !=. For example, id
   * "9" with status "0" matches pk 'unknowntask-9' when its isdeleted equals 0 and its name is
   * empty.
   */
  @Override
  public List<TableTaskInfo> getTasksByUserAndDate(final String tasktocompany, final String pk,
      final String isdeleted) {
    final String _sql = "SELECT * FROM taskinfo where taskinfo.pk='unknowntask-'||? AND tasktocompany=? AND isdeleted=? and taskname=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As in the != variant, pk fills the first placeholder and company the second, regardless of
    // parameter order.
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, tasktocompany);
    _argIndex = 3;
    _statement.bindString(_argIndex, isdeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        // taskname is always empty for these rows, because the SQL requires taskname=''.
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose isdeleted equals the literal '0'. That text equals a stored 0 only when
   * SQLite converts it, which depends on the column's affinity.
   */
  @Override
  public int getTaskCount() {
    final String _sql = "SELECT count(*) AS taskcount FROM taskinfo WHERE isdeleted ='0'";
    // Even with zero arguments the query comes from the pool and must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // getInt(0) reads the single count column by position.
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
   * Returns tasks of one project with an exact isdeleted value, bound here as an integer rather
   * than text. No company filter applies.
   */
  @Override
  public List<TableTaskInfo> getTasksByStatus(final String tasktoproject, final int isdeleted) {
    // tasktoproject must equal the argument exactly, so a task with an empty or NULL project never
    // matches a non-empty argument.
    final String _sql = "SELECT * FROM taskinfo where tasktoproject= ? AND isdeleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tasktoproject);
    _argIndex = 2;
    // The status is bound as a long, so the comparison is integer to integer when the column holds
    // integers.
    _statement.bindLong(_argIndex, isdeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        // user_id is read with getInt, mirroring the bindLong used when it was written.
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows that match a pk and company and whose isdeleted equals the argument; the equality
   * twin of getPendingTasks, which uses !=.
   */
  @Override
  public List<TableTaskInfo> getTasksForSync(final String pk, final String tasktocompany,
      final String isdeleted) {
    final String _sql = "SELECT * FROM taskinfo where pk=? AND tasktocompany=? AND isdeleted =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, tasktocompany);
    _argIndex = 3;
    // The third argument is the status text. For example, "0" picks rows whose isdeleted compares
    // equal to it under SQLite's conversion rules.
    _statement.bindString(_argIndex, isdeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        // isdeleted on the returned entities is an Integer, even though the filter used text.
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns tasks of one company whose isdeleted differs from the numeric sum of the two string
   * arguments.
   */
  @Override
  public List<TableTaskInfo> getTasksByUserAndProject(final String tasktocompany,
      final String isdeleted, final String addend) {
    // + binds tighter than !=, so this reads isdeleted != (? + ?). SQLite turns both texts into
    // numbers for +, so ("0","1") gives isdeleted != 1 and ("1","1") gives != 2. Text that does
    // not start with a number counts as 0, so ("x","1") also gives 1.
    final String _sql = "SELECT * FROM taskinfo where tasktocompany=? AND isdeleted !=? + ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tasktocompany);
    _argIndex = 2;
    _statement.bindString(_argIndex, isdeleted);
    _argIndex = 3;
    // addend fills the third placeholder and is added to the second before the comparison.
    _statement.bindString(_argIndex, addend);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        // buyprice is the only double read here, kept null when the column is NULL.
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same path as getTaskRowsByQuery: a caller-owned raw query mapped row by row through the
   * lenient converter, with missing columns left null and only the cursor closed.
   */
  @Override
  public List<TableTaskInfo> getTasksByQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each row goes through the converter, which looks up all 32 column names again for every
        // row.
        final TableTaskInfo _item = __entityCursorConverter(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns every task whose modificationdate is numerically later than the argument, across all
   * companies and statuses.
   */
  @Override
  public List<TableTaskInfo> getTasksByUser(final String modificationdate) {
    // Both sides are cast to integers, so text and integer timestamps compare as numbers. With
    // "1500", a row at "2000" is returned, a row at "1500" is not because the test is strict, and
    // a NULL date casts to NULL and is never returned. Text without leading digits casts to 0.
    final String _sql = "SELECT * FROM taskinfo WHERE CAST(? AS int) < CAST(modificationdate as int)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date is bound as text and converted by the CAST, so callers may pass any numeric string.
    _statement.bindString(_argIndex, modificationdate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        // modificationdate comes back as a String; an integer stored by the shared updates is
        // returned as its decimal text.
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets taskname and modificationdate on the row with the given pk. For example, ("Design", 1700,
   * "T1") renames T1 to Design and stamps 1700. An unknown pk changes nothing.
   */
  @Override
  public void updateTaskDate(final String taskname, final long modificationdate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, taskname);
    _argIndex = 2;
    // The timestamp is bound as a long, so it is stored as an integer even though the insert
    // adapter writes this column as text.
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        // Runs inside the transaction; the row count is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTaskName.release(_stmt);
    }
  }

  /**
   * Overwrites all columns of the row that has the task's pk, inside one transaction. handle
   * returns the changed-row count, which is dropped here.
   */
  @Override
  public void updateTask(final TableTaskInfo taskInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every field of the entity is written, so null fields clear their columns.
      __updateAdapterOfTableTaskInfo.handle(taskInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns tasks of one company whose isdeleted equals the sum of the two string arguments.
   * ("0","1") selects isdeleted 1 and ("0","0") selects 0.
   */
  @Override
  public List<TableTaskInfo> getTasksByDateRange(final String tasktocompany,
      final String isdeleted, final String addend) {
    // This parses as isdeleted = (? + ?), because + binds tighter than =. SQLite converts both
    // texts to numbers for the addition.
    final String _sql = "SELECT * FROM taskinfo where tasktocompany=? AND isdeleted =? + ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tasktocompany);
    _argIndex = 2;
    _statement.bindString(_argIndex, isdeleted);
    _argIndex = 3;
    // addend is bound as text, like isdeleted; the addition happens inside SQLite, not in Java.
    _statement.bindString(_argIndex, addend);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row with the given pk, or null when there is none. Any further matching rows
   * are ignored.
   */
  @Override
  public TableTaskInfo getTaskById(final String pk) {
    final String _sql = "SELECT * FROM taskinfo WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single key fills the only placeholder. The query pool entry was sized for one argument.
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final TableTaskInfo _result;
      // moveToFirst is used instead of a loop because only one entity is returned; false means no
      // match.
      if (_cursor.moveToFirst()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        _result = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
      } else {
        // No row found gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns tasks of one company with tasktoproject '' or '0' whose isdeleted differs from the
   * argument; the != counterpart of getTasksByIds.
   */
  @Override
  public List<TableTaskInfo> getTasksByUserId(final String tasktocompany,
      final String isdeleted) {
    // A NULL tasktoproject or NULL isdeleted makes its test unknown, so such rows are left out.
    final String _sql = "SELECT * FROM taskinfo where (tasktoproject='' OR tasktoproject='0') AND tasktocompany=? AND isdeleted != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tasktocompany);
    _argIndex = 2;
    // The status text fills the second placeholder, after the company.
    _statement.bindString(_argIndex, isdeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reassigns tasks from company tasktocompany1 to tasktocompany in one transaction and stamps
   * modificationdate on each moved row. For example, ("B","A",100) moves all A tasks to B with
   * time 100. If both names are equal, the rows only get the new time.
   */
  @Override
  public void updateTaskSyncDate(final String tasktocompany, final String tasktocompany1,
      final long modificationdate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskCompany.acquire();
    int _argIndex = 1;
    // Index order follows the SQL, not the parameter list: new company at 1, time at 2, old
    // company at 3.
    _stmt.bindString(_argIndex, tasktocompany);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 3;
    // The old company is the WHERE value; rows of other companies are never touched.
    _stmt.bindString(_argIndex, tasktocompany1);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTaskCompany.release(_stmt);
    }
  }

  /**
   * Returns tasks of one project, with an exact isdeleted value, that have at least one
   * timeloginfo row pointing at them through timelogtotaskinfo. Tasks with no such row are left
   * out by the inner join.
   */
  @Override
  public List<TableTaskInfo> getTasksByStatusAndUser(final String tasktoproject,
      final int isdeleted) {
    // DISTINCT collapses the copies a join makes, so a task with three time log rows appears once.
    // Only taskinfo columns are selected, so the copies are identical.
    final String _sql = "SELECT DISTINCT taskinfo.* FROM taskinfo inner join timeloginfo on timeloginfo.timelogtotaskinfo=taskinfo.pk where tasktoproject= ? AND taskinfo.isdeleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tasktoproject);
    _argIndex = 2;
    // The status is bound as an integer and compared with taskinfo.isdeleted. Qualifying the name
    // keeps it from referring to a timeloginfo column.
    _statement.bindLong(_argIndex, isdeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name lookups take the first matching column. Only taskinfo columns are selected, so each
      // name matches a single taskinfo column.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every task of the given project regardless of company and isdeleted, so rows with any
   * status are included.
   */
  @Override
  public List<TableTaskInfo> getTasksByProjectId(final String projectId) {
    final String _sql = "SELECT * FROM taskinfo where tasktoproject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // projectId fills the only placeholder. An empty string matches tasks whose tasktoproject is
    // ''.
    _statement.bindString(_argIndex, projectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfTasktoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktoproject");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfIsfromtimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "isfromtimelog");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfIstaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfTasktocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktocompany");
      final int _cursorIndexOfTaskdate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskdate");
      final int _cursorIndexOfTasktype = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfTasktodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktodiscount");
      final int _cursorIndexOfTasktotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotaskline");
      final int _cursorIndexOfTasktotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotax");
      final int _cursorIndexOfTasktotimelog = CursorUtil.getColumnIndexOrThrow(_cursor, "tasktotimelog");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfBuyprice = CursorUtil.getColumnIndexOrThrow(_cursor, "buyprice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfSacCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sac_code");
      final List<TableTaskInfo> _result = new ArrayList<TableTaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt = _cursor.isNull(_cursorIndexOfEnt) ? null : _cursor.getInt(_cursorIndexOfEnt);
        final Integer _tmpOpt = _cursor.isNull(_cursorIndexOfOpt) ? null : _cursor.getInt(_cursorIndexOfOpt);
        final String _tmpTasktoproject = _cursor.isNull(_cursorIndexOfTasktoproject) ? null : _cursor.getString(_cursorIndexOfTasktoproject);
        final String _tmpHours = _cursor.isNull(_cursorIndexOfHours) ? null : _cursor.getString(_cursorIndexOfHours);
        final String _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getString(_cursorIndexOfRate);
        final String _tmpIsfromtimelog = _cursor.isNull(_cursorIndexOfIsfromtimelog) ? null : _cursor.getString(_cursorIndexOfIsfromtimelog);
        final String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
        final String _tmpTaskname = _cursor.isNull(_cursorIndexOfTaskname) ? null : _cursor.getString(_cursorIndexOfTaskname);
        final Integer _tmpIstaxable = _cursor.isNull(_cursorIndexOfIstaxable) ? null : _cursor.getInt(_cursorIndexOfIstaxable);
        final String _tmpTasktocompany = _cursor.isNull(_cursorIndexOfTasktocompany) ? null : _cursor.getString(_cursorIndexOfTasktocompany);
        final Long _tmpTaskdate = _cursor.isNull(_cursorIndexOfTaskdate) ? null : _cursor.getLong(_cursorIndexOfTaskdate);
        final String _tmpTasktype = _cursor.isNull(_cursorIndexOfTasktype) ? null : _cursor.getString(_cursorIndexOfTasktype);
        final String _tmpExtra1 = _cursor.isNull(_cursorIndexOfExtra1) ? null : _cursor.getString(_cursorIndexOfExtra1);
        final String _tmpExtra2 = _cursor.isNull(_cursorIndexOfExtra2) ? null : _cursor.getString(_cursorIndexOfExtra2);
        final String _tmpExtra3 = _cursor.isNull(_cursorIndexOfExtra3) ? null : _cursor.getString(_cursorIndexOfExtra3);
        final String _tmpSynchid = _cursor.isNull(_cursorIndexOfSynchid) ? null : _cursor.getString(_cursorIndexOfSynchid);
        final String _tmpUniqueidentifier = _cursor.isNull(_cursorIndexOfUniqueidentifier) ? null : _cursor.getString(_cursorIndexOfUniqueidentifier);
        final String _tmpTasktodiscount = _cursor.isNull(_cursorIndexOfTasktodiscount) ? null : _cursor.getString(_cursorIndexOfTasktodiscount);
        final String _tmpTasktotaskline = _cursor.isNull(_cursorIndexOfTasktotaskline) ? null : _cursor.getString(_cursorIndexOfTasktotaskline);
        final String _tmpTasktotax = _cursor.isNull(_cursorIndexOfTasktotax) ? null : _cursor.getString(_cursorIndexOfTasktotax);
        final String _tmpTasktotimelog = _cursor.isNull(_cursorIndexOfTasktotimelog) ? null : _cursor.getString(_cursorIndexOfTasktotimelog);
        final String _tmpModificationdate = _cursor.isNull(_cursorIndexOfModificationdate) ? null : _cursor.getString(_cursorIndexOfModificationdate);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpCreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpSyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getString(_cursorIndexOfSyncDate);
        final Integer _tmpIsdeleted = _cursor.isNull(_cursorIndexOfIsdeleted) ? null : _cursor.getInt(_cursorIndexOfIsdeleted);
        final Double _tmpBuyprice = _cursor.isNull(_cursorIndexOfBuyprice) ? null : _cursor.getDouble(_cursorIndexOfBuyprice);
        final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpItemcode = _cursor.isNull(_cursorIndexOfItemcode) ? null : _cursor.getString(_cursorIndexOfItemcode);
        final String _tmpSac_code = _cursor.isNull(_cursorIndexOfSacCode) ? null : _cursor.getString(_cursorIndexOfSacCode);
        final TableTaskInfo _item = new TableTaskInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpTasktoproject,_tmpHours,_tmpRate,_tmpIsfromtimelog,_tmpNotes,_tmpTaskname,_tmpIstaxable,_tmpTasktocompany,_tmpTaskdate,_tmpTasktype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTasktodiscount,_tmpTasktotaskline,_tmpTasktotax,_tmpTasktotimelog,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpBuyprice,_tmpCategoryId,_tmpCurrency,_tmpItemcode,_tmpSac_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces one task in its own transaction.
   */
  @Override
  public void insertTask(final TableTaskInfo taskInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity and runs INSERT OR REPLACE, overwriting any row that clashes
      // on a unique key.
      __insertionAdapterOfTableTaskInfo.insert(taskInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every task of the given company, whatever its isdeleted value, in one transaction. The
   * parameter is the company value, not a task key.
   */
  @Override
  public void deleteTask(final String tasktocompany) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskCompany.acquire();
    int _argIndex = 1;
    // The company is bound as the sole argument of the DELETE statement.
    _stmt.bindString(_argIndex, tasktocompany);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTaskCompany.release(_stmt);
    }
  }

    /**
     * Returns tasks of a project, with the given isfromtimelog value and isdeleted 0, whose pk
     * appears among tasklinetotask values of tasklineinfo rows with isdeleted 0 and a
     * tasklinetoinvoice that is neither NULL nor empty. IFNULL turns NULL into '' before the <>
     * test.
     */
    @Override
    public List<TableTaskInfo> getBilledByProject(final String projectPk, final int status) {
        // Arguments are given in placeholder order, projectPk then status. Both isdeleted filters
        // are the literal 0.
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktoproject=? AND isfromtimelog=? AND pk IN (SELECT tasklinetotask FROM tasklineinfo WHERE IFNULL(tasklinetoinvoice,'')<>'' AND isdeleted=0) AND isdeleted=0", projectPk, status);
    }

    /**
     * Complement of getBilledByProject among the project's tasks with isdeleted 0: it keeps tasks
     * whose pk is not among those invoiced task lines. If any tasklinetotask in the subquery is
     * NULL, NOT IN is unknown for every task and the list is empty.
     */
    @Override
    public List<TableTaskInfo> getUnbilledByProject(final String projectPk, final int status) {
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktoproject=? AND isfromtimelog=? AND pk NOT IN (SELECT tasklinetotask FROM tasklineinfo WHERE IFNULL(tasklinetoinvoice,'')<>'' AND isdeleted=0) AND isdeleted=0", projectPk, status);
    }

    /**
     * Returns tasks of one company with isdeleted up to maxDeleted, so "1" keeps 0 and 1 and drops
     * higher values. Rows are sorted by taskname ignoring ASCII case, so "alpha" sorts before
     * "Beta".
     */
    @Override
    public List<TableTaskInfo> getByCompanyIncludingArchived(final String companyPk, final String maxDeleted) {
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktocompany=? AND isdeleted<=? ORDER BY taskname COLLATE NOCASE", companyPk, maxDeleted);
    }

    /**
     * Returns the rows whose pk equals the argument as a list, which is empty when none match;
     * getTaskById instead returns one entity or null.
     */
    @Override
    public List<TableTaskInfo> getByCondition(final String pk) {
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE pk=?", pk);
    }

    /**
     * taskname must equal the argument exactly under the column's collation, within one company
     * and among rows with isdeleted 0.
     */
    @Override
    public List<TableTaskInfo> getByName(final String name, final String companyPk) {
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE taskname=? AND tasktocompany=? AND isdeleted=0", name, companyPk);
    }

    /**
     * Returns tasks of one company, with an exact isdeleted value, whose tasktoproject is the pk
     * of a projectinfo row with the given projecttopeople. Tasks whose project is not in that
     * subquery are left out.
     */
    @Override
    public List<TableTaskInfo> getByPeople(final String peoplePk, final String companyPk, final String isDeleted) {
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktoproject IN (SELECT pk FROM projectinfo WHERE projecttopeople=?) AND tasktocompany=? AND isdeleted=?", peoplePk, companyPk, isDeleted);
    }

    /**
     * Same people filter, but with isdeleted <= maxDeleted; for example, "1" includes both 0 and
     * 1.
     */
    @Override
    public List<TableTaskInfo> getByPeopleIncludingArchived(final String peoplePk, final String companyPk, final String maxDeleted) {
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktoproject IN (SELECT pk FROM projectinfo WHERE projecttopeople=?) AND tasktocompany=? AND isdeleted<=?", peoplePk, companyPk, maxDeleted);
    }

    /**
     * Returns tasks of one project inside one company with an exact isdeleted value, passed as
     * text.
     */
    @Override
    public List<TableTaskInfo> getByProject(final String projectPk, final String companyPk, final String isDeleted) {
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktoproject=? AND tasktocompany=? AND isdeleted=?", projectPk, companyPk, isDeleted);
    }

    /**
     * Applies the same project and company filter with isdeleted <= maxDeleted; no ORDER BY, so
     * the order is unspecified.
     */
    @Override
    public List<TableTaskInfo> getByProjectIncludingArchived(final String projectPk, final String companyPk, final String maxDeleted) {
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktoproject=? AND tasktocompany=? AND isdeleted<=?", projectPk, companyPk, maxDeleted);
    }

    /**
     * Returns tasks of a company, with isdeleted 0, whose tasktype equals status. projectPk fills
     * two placeholders: an empty string makes ?='' true and turns the project filter off, so ""
     * returns every project while "P1" keeps only tasks of P1.
     */
    @Override
    public List<TableTaskInfo> getCompletedTasks(final String companyPk, final String status, final String projectPk) {
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktocompany=? AND tasktype=? AND (?='' OR tasktoproject=?) AND isdeleted=0", companyPk, status, projectPk, projectPk);
    }

    /**
     * Keeps tasks with isdeleted 0 whose tasktype differs from status. IFNULL counts a NULL type
     * as '', so with status "done" a NULL-typed task is kept, and with status "" it is dropped.
     * The projectPk rule is the same as in getCompletedTasks.
     */
    @Override
    public List<TableTaskInfo> getTasksWithStatus(final String companyPk, final String status, final String projectPk) {
        return DaoQueries.list(__db, TableTaskInfo.class, "SELECT * FROM taskinfo WHERE tasktocompany=? AND IFNULL(tasktype,'')<>? AND (?='' OR tasktoproject=?) AND isdeleted=0", companyPk, status, projectPk, projectPk);
    }

    /**
     * Points one task at a new tasktoproject, stamps modificationdate and sets sync_date to the
     * integer 0, all by pk. The arguments follow placeholder order: reference, date, pk.
     */
    @Override
    public void updateReference(final String reference, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE taskinfo SET tasktoproject=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, modificationDate, pk);
    }
}
