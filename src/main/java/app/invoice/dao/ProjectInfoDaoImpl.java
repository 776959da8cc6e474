/*
 * Maps rows of the projectinfo SQLite table to TableProjectInfo and ProjectPeople objects through
 * Room. Writes go through one insertion adapter, one update adapter and a set of reusable compiled
 * SQL statements. Reads turn cursor rows into objects one column at a time. Each write method
 * first checks that it is not inside a suspending transaction, then opens a transaction, runs its
 * statement, marks success and ends the transaction, so a failure rolls the change back. Soft
 * deletion lives in the isdeleted column: some reads skip rows flagged 1, while others, such as
 * the lookup by pk alone, return them as well.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableProjectInfo;
import com.evdedor.db.model.additional.ProjectPeople;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one RoomDatabase and builds every adapter and shared statement once in the constructor.
 * The methods below reuse these objects on each call, so they all belong to that one database.
 */
public final class ProjectInfoDaoImpl implements ProjectInfoDao {
  /**
   * Database that every statement and query runs against. It also supplies the transaction calls
   * and the suspending-transaction check used by each method.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE and is used by both insertProject and
   * insertProjects.
   */
  private final EntityInsertionAdapter<TableProjectInfo> __insertionAdapterOfTableProjectInfo;

  private final EntityDeletionOrUpdateAdapter<TableProjectInfo> __deletionAdapterOfTableProjectInfo;

  /**
   * Rewrites all eighteen columns of the row whose pk matches the entity; used by updateProject.
   */
  private final EntityDeletionOrUpdateAdapter<TableProjectInfo> __updateAdapterOfTableProjectInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

  /**
   * Holds the statement that deletes one row by pk; deleteProjectById binds and runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateModificationDate;

  /**
   * Sets isdeleted and modificationdate for one pk. markProjectDeleted and updateProjectSync share
   * it and bind its three slots in the same order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeleted;

  /**
   * Moves every row from one projectocompany value to another; run by updateProjectStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyOfProject;

  /**
   * Replaces one projecttopeople value with another across all rows; run by updateProjectDate.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePeopleOfProject;

  /**
   * Empties the table outright; run by deleteAllProjects.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProject;

  /**
   * Removes every row holding one projectocompany value; run by deleteProjectsByKey.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectsByCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectsByCompanyIn;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectByCompanyIn;

  /**
   * Only the SQL text is fixed here. Each adapter and statement supplies its SQL through
   * createQuery, which the Room base class calls when the statement is first needed, so building
   * the DAO does not touch the database.
   */
  public ProjectInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableProjectInfo = new EntityInsertionAdapter<TableProjectInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The eighteen columns and eighteen placeholders are in the same order, and bind fills
        // slot n with the value for the nth column. A column added here needs a matching slot in
        // bind and in the update adapter. OR REPLACE means that a new row which clashes with an
        // existing row on a unique or primary key replaces that row instead of making the insert
        // fail.
        return "INSERT OR REPLACE INTO `projectinfo` (`pk`,`ent`,`opt`,`projectname`,`projectocompany`,`projecttopeople`,`extra1`,`extra2`,`extra3`,`syncid`,`uniqueidentifier`,`projecttotask`,`projecttotaskinfo`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableProjectInfo entity) {
        // pk is bound with no null check, so every entity passed to insert must carry a pk. Every
        // other field may be null.
        statement.bindString(1, entity.getPk());
        // An absent field is bound as SQL NULL rather than as 0 or an empty string. Filters such
        // as isdeleted = 0 therefore see it as having no value, and it is not treated as a zero.
        if (entity.getEnt() == null) {
          statement.bindNull(2);
        } else {
          // ent, opt, user_id, created_date and isdeleted are numeric. Their boxed Integer or Long
          // is unboxed and widened to long for bindLong.
          statement.bindLong(2, entity.getEnt());
        }
        if (entity.getOpt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOpt());
        }
        if (entity.getProjectName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProjectName());
        }
        if (entity.getProjectToCompany() == null) {
          statement.bindNull(5);
        } else {
          // projectocompany holds the company key that the company-based deletes, counts and moves
          // below match against.
          statement.bindString(5, entity.getProjectToCompany());
        }
        if (entity.getProjectToPeople() == null) {
          statement.bindNull(6);
        } else {
          // projecttopeople is the value that updateProjectDate and getByPeople match on.
          statement.bindString(6, entity.getProjectToPeople());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExtra3());
        }
        if (entity.getSyncId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSyncId());
        }
        if (entity.getUniqueIdentifier() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUniqueIdentifier());
        }
        if (entity.getProjectToTask() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getProjectToTask());
        }
        if (entity.getProjectToTaskInfo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getProjectToTaskInfo());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(14);
        } else {
          // modificationdate is bound from a String here, but the isdeleted statement writes it as
          // a long number. Both kinds of value share this column, and findProjectsByGroup casts it
          // to an integer before comparing.
          statement.bindString(14, entity.getModificationDate());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(15);
        } else {
          // user_id is an Integer on the entity but is stored through bindLong, because SQLite
          // integers are 64-bit.
          statement.bindLong(15, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(16);
        } else {
          // created_date is the one Long field, and the readers below bring it back with getLong.
          statement.bindLong(16, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSyncDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(18);
        } else {
          // isdeleted is stored as a number. The reads in this class treat 1 as soft-deleted and
          // filter on either isdeleted = 0 or isdeleted != 1.
          statement.bindLong(18, entity.isDeleted());
        }
      }
    };
    this.__deletionAdapterOfTableProjectInfo = new EntityDeletionOrUpdateAdapter<TableProjectInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `projectinfo` WHERE `pk` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableProjectInfo entity) {
        statement.bindString(1, entity.getPk());
      }
    };
    this.__updateAdapterOfTableProjectInfo = new EntityDeletionOrUpdateAdapter<TableProjectInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets every column, pk included, then finds the row by pk in the nineteenth slot. OR
        // REPLACE lets the update go ahead when the new values clash with another row on a unique
        // key: that other row is removed instead of the update aborting.
        return "UPDATE OR REPLACE `projectinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`projectname` = ?,`projectocompany` = ?,`projecttopeople` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`syncid` = ?,`uniqueidentifier` = ?,`projecttotask` = ?,`projecttotaskinfo` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableProjectInfo entity) {
        // Slots 1 to 18 mirror the insertion adapter's bind exactly, so the two must change
        // together.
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
        if (entity.getProjectName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProjectName());
        }
        if (entity.getProjectToCompany() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProjectToCompany());
        }
        if (entity.getProjectToPeople() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProjectToPeople());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExtra3());
        }
        if (entity.getSyncId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSyncId());
        }
        if (entity.getUniqueIdentifier() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUniqueIdentifier());
        }
        if (entity.getProjectToTask() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getProjectToTask());
        }
        if (entity.getProjectToTaskInfo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getProjectToTaskInfo());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getModificationDate());
        }
        // As in the insert path, a null user_id becomes SQL NULL and is not stored as 0.
        if (entity.getUserId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSyncDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.isDeleted());
        }
        // Slot 19 is the WHERE key and carries the same pk as slot 1. The row is found by its
        // current pk and that pk stays the same. An entity whose pk has no row updates nothing.
        statement.bindString(19, entity.getPk());
      }
    };
    this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE projectinfo SET user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModificationDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Takes one string argument, the pk of the row to remove.
        final String _query = "DELETE FROM projectinfo WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Three slots in order: the flag, the modification time, and then the pk used by the WHERE
        // clause.
        final String _query = "UPDATE projectinfo SET isdeleted = ? , modificationdate= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCompanyOfProject = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first slot is the new company key and the third is the old key it replaces. If no
        // row holds the old key, the update changes nothing.
        final String _query = "UPDATE projectinfo SET projectocompany = ?, modificationdate= ? WHERE projectocompany = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeopleOfProject = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first slot is the new projecttopeople value and the third is the old value in the
        // WHERE clause. The second slot stamps modificationdate on every matched row.
        final String _query = "UPDATE projectinfo SET projecttopeople= ?, modificationdate = ? WHERE projecttopeople = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProject = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so soft-deleted rows are removed too.
        final String _query = "DELETE FROM projectinfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProjectsByCompany = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes rows outright, including rows already flagged in isdeleted.
        final String _query = "DELETE FROM projectinfo WHERE projectocompany = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProjectsByCompanyIn = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM projectinfo WHERE projectocompany IN ( ? ) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProjectByCompanyIn = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM projectinfo WHERE projectocompany IN ( ? )";
        return _query;
      }
    };
  }

  // Reads one row by column name; columns missing from the cursor stay null.
  private TableProjectInfo __entityCursorConverterOfTableProjectInfo(@NonNull final Cursor cursor) {
    // getColumnIndex returns -1 for any column the cursor lacks, and the checks below turn that
    // into null. This lets findProjectsByFilter accept queries that select only some of the
    // columns.
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(cursor, "ent");
    final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(cursor, "opt");
    final int _cursorIndexOfProjectName = CursorUtil.getColumnIndex(cursor, "projectname");
    final int _cursorIndexOfProjectToCompany = CursorUtil.getColumnIndex(cursor, "projectocompany");
    final int _cursorIndexOfProjectToPeople = CursorUtil.getColumnIndex(cursor, "projecttopeople");
    final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(cursor, "extra1");
    final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(cursor, "extra2");
    final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(cursor, "extra3");
    final int _cursorIndexOfSyncId = CursorUtil.getColumnIndex(cursor, "syncid");
    final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(cursor, "uniqueidentifier");
    final int _cursorIndexOfProjectToTask = CursorUtil.getColumnIndex(cursor, "projecttotask");
    final int _cursorIndexOfProjectToTaskInfo = CursorUtil.getColumnIndex(cursor, "projecttotaskinfo");
    final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(cursor, "modificationdate");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "created_date");
    final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(cursor, "sync_date");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isdeleted");
    final String _tmpPk;
    // pk is checked only for a missing column, not for SQL NULL. A NULL pk still comes back as
    // null, because getString on an Android SQLite cursor returns null for NULL fields.
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      _tmpPk = cursor.getString(_cursorIndexOfPk);
    }
    final Integer _tmpEnt;
    // The numeric columns test isNull before reading. getInt on a NULL field is not guaranteed to
    // give a null Integer, and this check keeps absent values apart from a stored 0.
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
    final String _tmpProjectName;
    if (_cursorIndexOfProjectName == -1 || cursor.isNull(_cursorIndexOfProjectName)) {
      _tmpProjectName = null;
    } else {
      _tmpProjectName = cursor.getString(_cursorIndexOfProjectName);
    }
    final String _tmpProjectToCompany;
    if (_cursorIndexOfProjectToCompany == -1 || cursor.isNull(_cursorIndexOfProjectToCompany)) {
      _tmpProjectToCompany = null;
    } else {
      _tmpProjectToCompany = cursor.getString(_cursorIndexOfProjectToCompany);
    }
    final String _tmpProjectToPeople;
    if (_cursorIndexOfProjectToPeople == -1 || cursor.isNull(_cursorIndexOfProjectToPeople)) {
      _tmpProjectToPeople = null;
    } else {
      _tmpProjectToPeople = cursor.getString(_cursorIndexOfProjectToPeople);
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
    final String _tmpSyncId;
    if (_cursorIndexOfSyncId == -1 || cursor.isNull(_cursorIndexOfSyncId)) {
      _tmpSyncId = null;
    } else {
      _tmpSyncId = cursor.getString(_cursorIndexOfSyncId);
    }
    final String _tmpUniqueIdentifier;
    if (_cursorIndexOfUniqueIdentifier == -1 || cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
      _tmpUniqueIdentifier = null;
    } else {
      _tmpUniqueIdentifier = cursor.getString(_cursorIndexOfUniqueIdentifier);
    }
    final String _tmpProjectToTask;
    if (_cursorIndexOfProjectToTask == -1 || cursor.isNull(_cursorIndexOfProjectToTask)) {
      _tmpProjectToTask = null;
    } else {
      _tmpProjectToTask = cursor.getString(_cursorIndexOfProjectToTask);
    }
    final String _tmpProjectToTaskInfo;
    if (_cursorIndexOfProjectToTaskInfo == -1 || cursor.isNull(_cursorIndexOfProjectToTaskInfo)) {
      _tmpProjectToTaskInfo = null;
    } else {
      _tmpProjectToTaskInfo = cursor.getString(_cursorIndexOfProjectToTaskInfo);
    }
    final String _tmpModificationDate;
    if (_cursorIndexOfModificationDate == -1 || cursor.isNull(_cursorIndexOfModificationDate)) {
      _tmpModificationDate = null;
    } else {
      _tmpModificationDate = cursor.getString(_cursorIndexOfModificationDate);
    }
    // user_id is read with getInt, so a stored value outside the int range would not come back
    // unchanged.
    final Integer _tmpUserId;
    if (_cursorIndexOfUserId == -1 || cursor.isNull(_cursorIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
    }
    // created_date is read as a Long with getLong, matching the constructor's boxed Long
    // parameter.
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
    final Integer _tmpIsDeleted;
    if (_cursorIndexOfIsDeleted == -1 || cursor.isNull(_cursorIndexOfIsDeleted)) {
      _tmpIsDeleted = null;
    } else {
      _tmpIsDeleted = cursor.getInt(_cursorIndexOfIsDeleted);
    }
    // The arguments follow the table's column order, pk first and isdeleted last. Swapping two
    // arguments of the same type would silently put values into the wrong fields.
    return new TableProjectInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpProjectName,_tmpProjectToCompany,_tmpProjectToPeople,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSyncId,_tmpUniqueIdentifier,_tmpProjectToTask,_tmpProjectToTaskInfo,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field maps directly to a text or integer
    // column.
    return Collections.emptyList();
  }

  @Override
  public void insertProjects(final List<TableProjectInfo> project) {
    // Throws if the calling thread is inside one of Room's suspending transactions, where this
    // blocking call must not run.
    __db.assertNotSuspendingTransaction();
    // All rows are written in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already written. For example, a failure on
    // the third of five entities leaves none of the five in the table. An empty list commits an
    // empty transaction.
    __db.beginTransaction();
    try {
      // Each item is bound into the shared INSERT OR REPLACE and run in list order. When two items
      // clash on a unique key, the later item is the one that remains.
      __insertionAdapterOfTableProjectInfo.insert(project);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction is in finally, so it always runs and commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void insertProject(final TableProjectInfo project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity form; wrapping the one statement in a transaction means the row is committed
      // only if the insert completes.
      __insertionAdapterOfTableProjectInfo.insert(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProjectById(final String projectIds) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the outer finally. This
    // hands the compiled statement back for reuse even when the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModificationDate.acquire();
    int _argIndex = 1;
    // Binds the single pk. A pk with no row deletes nothing and raises no error.
    _stmt.bindString(_argIndex, projectIds);
    try {
      __db.beginTransaction();
      try {
        // The row count returned by executeUpdateDelete is dropped, so callers cannot tell whether
        // a row was removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateModificationDate.release(_stmt);
    }
  }

  @Override
  public void deleteProjectsByKey(final String projectKey) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProjectsByCompany.acquire();
    int _argIndex = 1;
    // Every row whose projectocompany equals projectKey is removed, flagged or not. For example,
    // three projects under one company key all go in this single statement.
    _stmt.bindString(_argIndex, projectKey);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteProjectsByCompany.release(_stmt);
    }
  }

  @Override
  public void deleteAllProjects() {
    __db.assertNotSuspendingTransaction();
    // There is nothing to bind, but the statement is still acquired and released so its compiled
    // form is reused.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProject.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllProject.release(_stmt);
    }
  }

  @Override
  public void markProjectDeleted(final String projectKeyIn) {
    __db.assertNotSuspendingTransaction();
    // Flags the row with the project key as deleted (isdeleted 1, AppConstants.ProjectDelete),
    // stamped now for upload as updateProjectSync stamps it; the row stays in the table.
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleted.acquire();
    int _argIndex = 1;
    // The flag is the literal 1, so this method can only set the mark and never clears it.
    _stmt.bindLong(_argIndex, 1);
    _argIndex = 2;
    // modificationdate receives the current epoch milliseconds as an integer, for example 1000 for
    // one second past the epoch. Reads return it as the text "1000" through the String field.
    _stmt.bindLong(_argIndex, System.currentTimeMillis());
    _argIndex = 3;
    // Only the row whose pk equals projectKeyIn is changed; an unknown key changes nothing.
    _stmt.bindString(_argIndex, projectKeyIn);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDeleted.release(_stmt);
    }
  }

  @Override
  public void updateProjectStatus(final String projectKeyOut, final String projectKeyIn,
      final long modificationDate) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyOfProject.acquire();
    int _argIndex = 1;
    // Arguments bind in statement order: projectKeyOut is the new projectocompany,
    // modificationDate is the stamp, and projectKeyIn is the old company in the WHERE clause. With
    // "A" as projectKeyOut and "B" as projectKeyIn, every row under company B moves to A and gets
    // the new stamp.
    _stmt.bindString(_argIndex, projectKeyOut);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, projectKeyIn);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCompanyOfProject.release(_stmt);
    }
  }

  @Override
  public void updateProjectSync(final int deleted, final long modificationDate,
      final String projectKey) {
    __db.assertNotSuspendingTransaction();
    // Runs the same isdeleted statement as markProjectDeleted, but the caller supplies both the
    // flag and the timestamp. Passing 0 clears the mark.
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleted.acquire();
    int _argIndex = 1;
    // deleted is stored as given. The reads compare isdeleted with 0 or 1, so a stored 2 would be
    // dropped by isdeleted = 0 and still counted by the isdeleted != 1 filter in countProjects.
    _stmt.bindLong(_argIndex, deleted);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    // The stamp is applied only to the row whose pk equals projectKey.
    _stmt.bindString(_argIndex, projectKey);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDeleted.release(_stmt);
    }
  }

  @Override
  public void updateProjectDate(final String projectName, final String projectToPeople,
      final long modificationDate) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePeopleOfProject.acquire();
    int _argIndex = 1;
    // projectName fills the SET slot and becomes the new projecttopeople value, while
    // projectToPeople is the old value matched in the WHERE clause. Rows holding projecttopeople
    // "P1", called with projectName "P2", end up holding "P2".
    _stmt.bindString(_argIndex, projectName);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, projectToPeople);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePeopleOfProject.release(_stmt);
    }
  }

  @Override
  public void updateProject(final TableProjectInfo project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity into the nineteen-slot UPDATE and runs it, and the affected-row
      // count it returns is dropped. An entity with no matching pk changes nothing and is not
      // inserted.
      __updateAdapterOfTableProjectInfo.handle(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countProjects(final String projectName) {
    // The outer SELECT wraps a scalar subquery, so exactly one row comes back. isdeleted != 1 is
    // NULL for rows whose flag is NULL, so those rows are left out along with the soft-deleted
    // ones. For flags 0, 1 and NULL under one company, the result is 1.
    final String _sql = "select (select count(*) from projectinfo WHERE projectocompany =? AND isdeleted != 1)";
    // Takes a pooled query object sized for one argument; the finally block releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, projectName);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst fails only when no row came back, which the subquery form rules out, so 0 is
      // just a guard.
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
  public List<TableProjectInfo> findProjectsInRange(final String pk,
      final String projectToCompany) {
    // The upper-case names still work because SQLite matches table and column names without regard
    // to case. Both pk and company must match, so a pk stored under another company yields an
    // empty list. Flagged rows are not filtered out.
    final String _sql = "SELECT * FROM PROJECTINFO WHERE PK =? AND PROJECTOCOMPANY =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, projectToCompany);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The OrThrow lookups are used because SELECT * should return every column. A column missing
      // from the table throws before any row is read, instead of producing silent nulls.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectname");
      final int _cursorIndexOfProjectToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "projectocompany");
      final int _cursorIndexOfProjectToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttopeople");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfProjectToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttotask");
      final int _cursorIndexOfProjectToTaskInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttotaskinfo");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      // getCount sizes the list up front. The loop starts before the first row and reads rows with
      // moveToNext until it returns false.
      final List<TableProjectInfo> _result = new ArrayList<TableProjectInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableProjectInfo _item;
        final String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is tested with isNull before reading, so SQL NULL stays null
        // instead of becoming a default number.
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
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpProjectToCompany;
        if (_cursor.isNull(_cursorIndexOfProjectToCompany)) {
          _tmpProjectToCompany = null;
        } else {
          _tmpProjectToCompany = _cursor.getString(_cursorIndexOfProjectToCompany);
        }
        final String _tmpProjectToPeople;
        if (_cursor.isNull(_cursorIndexOfProjectToPeople)) {
          _tmpProjectToPeople = null;
        } else {
          _tmpProjectToPeople = _cursor.getString(_cursorIndexOfProjectToPeople);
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
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpProjectToTask;
        if (_cursor.isNull(_cursorIndexOfProjectToTask)) {
          _tmpProjectToTask = null;
        } else {
          _tmpProjectToTask = _cursor.getString(_cursorIndexOfProjectToTask);
        }
        final String _tmpProjectToTaskInfo;
        if (_cursor.isNull(_cursorIndexOfProjectToTaskInfo)) {
          _tmpProjectToTaskInfo = null;
        } else {
          _tmpProjectToTaskInfo = _cursor.getString(_cursorIndexOfProjectToTaskInfo);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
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
        final String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // Builds one TableProjectInfo per row, with the same eighteen-argument order as the
        // converter.
        _item = new TableProjectInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpProjectName,_tmpProjectToCompany,_tmpProjectToPeople,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSyncId,_tmpUniqueIdentifier,_tmpProjectToTask,_tmpProjectToTaskInfo,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including a throw
      // partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAllProjects() {
    // Only rows whose isdeleted matches 0 are counted; rows flagged 1 or holding NULL are not.
    final String _sql = "SELECT count(*) AS projectcount FROM projectinfo WHERE isdeleted='0'";
    // The pooled query is taken with zero arguments, so it carries no bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A bare COUNT(*) always returns one row, so the 0 fallback is only a guard.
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
  public TableProjectInfo getProjectById(final String pk) {
    // isdeleted = 0 hides soft-deleted rows and rows whose flag is NULL. getProjectByName runs the
    // same pk lookup without this filter.
    final String _sql = "SELECT * FROM projectinfo where pk= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectname");
      final int _cursorIndexOfProjectToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "projectocompany");
      final int _cursorIndexOfProjectToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttopeople");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfProjectToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttotask");
      final int _cursorIndexOfProjectToTaskInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttotaskinfo");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final TableProjectInfo _result;
      // Only the first row is read. If no row matches, the method returns null rather than
      // throwing, so callers must check for null.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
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
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpProjectToCompany;
        if (_cursor.isNull(_cursorIndexOfProjectToCompany)) {
          _tmpProjectToCompany = null;
        } else {
          _tmpProjectToCompany = _cursor.getString(_cursorIndexOfProjectToCompany);
        }
        final String _tmpProjectToPeople;
        if (_cursor.isNull(_cursorIndexOfProjectToPeople)) {
          _tmpProjectToPeople = null;
        } else {
          _tmpProjectToPeople = _cursor.getString(_cursorIndexOfProjectToPeople);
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
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpProjectToTask;
        if (_cursor.isNull(_cursorIndexOfProjectToTask)) {
          _tmpProjectToTask = null;
        } else {
          _tmpProjectToTask = _cursor.getString(_cursorIndexOfProjectToTask);
        }
        final String _tmpProjectToTaskInfo;
        if (_cursor.isNull(_cursorIndexOfProjectToTaskInfo)) {
          _tmpProjectToTaskInfo = null;
        } else {
          _tmpProjectToTaskInfo = _cursor.getString(_cursorIndexOfProjectToTaskInfo);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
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
        final String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // The entity is built only when a row exists; otherwise the else branch leaves the result
        // null.
        _result = new TableProjectInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpProjectName,_tmpProjectToCompany,_tmpProjectToPeople,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSyncId,_tmpUniqueIdentifier,_tmpProjectToTask,_tmpProjectToTaskInfo,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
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
  public TableProjectInfo getProjectByName(final String pk) {
    // Matches on pk alone, so a row flagged isdeleted 1 is still returned here, unlike
    // getProjectById. The parameter named pk fills the pk placeholder.
    final String _sql = "SELECT * FROM projectinfo WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectname");
      final int _cursorIndexOfProjectToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "projectocompany");
      final int _cursorIndexOfProjectToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttopeople");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfProjectToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttotask");
      final int _cursorIndexOfProjectToTaskInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttotaskinfo");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final TableProjectInfo _result;
      // Returns the first matching row or null; any further rows are never read.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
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
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpProjectToCompany;
        if (_cursor.isNull(_cursorIndexOfProjectToCompany)) {
          _tmpProjectToCompany = null;
        } else {
          _tmpProjectToCompany = _cursor.getString(_cursorIndexOfProjectToCompany);
        }
        final String _tmpProjectToPeople;
        if (_cursor.isNull(_cursorIndexOfProjectToPeople)) {
          _tmpProjectToPeople = null;
        } else {
          _tmpProjectToPeople = _cursor.getString(_cursorIndexOfProjectToPeople);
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
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpProjectToTask;
        if (_cursor.isNull(_cursorIndexOfProjectToTask)) {
          _tmpProjectToTask = null;
        } else {
          _tmpProjectToTask = _cursor.getString(_cursorIndexOfProjectToTask);
        }
        final String _tmpProjectToTaskInfo;
        if (_cursor.isNull(_cursorIndexOfProjectToTaskInfo)) {
          _tmpProjectToTaskInfo = null;
        } else {
          _tmpProjectToTaskInfo = _cursor.getString(_cursorIndexOfProjectToTaskInfo);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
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
        final String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // Mapping follows the same column-to-argument order as getProjectById, so the two readers
        // must change together with the table.
        _result = new TableProjectInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpProjectName,_tmpProjectToCompany,_tmpProjectToPeople,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSyncId,_tmpUniqueIdentifier,_tmpProjectToTask,_tmpProjectToTaskInfo,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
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
  public int getProjectCountByType(final int isDeleted) {
    // isDeleted is matched exactly: 1 counts soft-deleted rows and 0 counts live rows. Rows with
    // NULL match neither value, so the two counts can add up to less than the table size.
    final String _sql = "Select COUNT(*) as a from projectinfo WHERE (isdeleted = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long and bound as a number.
    _statement.bindLong(_argIndex, isDeleted);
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

  @Override
  public List<TableProjectInfo> findProjectsByGroup(final String modification) {
    // Both sides are cast to integers, so modificationdate compares as a number, not as text. With
    // modification "900", a row holding "1000" is returned, whereas text ordering would put "1000"
    // before "900". SQLite casts text with no leading digits to 0, and a NULL date compares as
    // NULL and is left out. The comparison is strict, so a row stamped exactly at the given value
    // is not returned.
    final String _sql = "SELECT * FROM projectinfo where cast( ? as int) < cast(modificationdate as int)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // modification is bound as a string and SQL does the cast, so callers pass the threshold as
    // decimal text.
    _statement.bindString(_argIndex, modification);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectname");
      final int _cursorIndexOfProjectToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "projectocompany");
      final int _cursorIndexOfProjectToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttopeople");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfProjectToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttotask");
      final int _cursorIndexOfProjectToTaskInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "projecttotaskinfo");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      // The query has no ORDER BY, so rows come back in whatever order SQLite yields them.
      final List<TableProjectInfo> _result = new ArrayList<TableProjectInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableProjectInfo _item;
        final String _tmpPk;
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
        final String _tmpProjectName;
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpProjectToCompany;
        if (_cursor.isNull(_cursorIndexOfProjectToCompany)) {
          _tmpProjectToCompany = null;
        } else {
          _tmpProjectToCompany = _cursor.getString(_cursorIndexOfProjectToCompany);
        }
        final String _tmpProjectToPeople;
        if (_cursor.isNull(_cursorIndexOfProjectToPeople)) {
          _tmpProjectToPeople = null;
        } else {
          _tmpProjectToPeople = _cursor.getString(_cursorIndexOfProjectToPeople);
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
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpProjectToTask;
        if (_cursor.isNull(_cursorIndexOfProjectToTask)) {
          _tmpProjectToTask = null;
        } else {
          _tmpProjectToTask = _cursor.getString(_cursorIndexOfProjectToTask);
        }
        final String _tmpProjectToTaskInfo;
        if (_cursor.isNull(_cursorIndexOfProjectToTaskInfo)) {
          _tmpProjectToTaskInfo = null;
        } else {
          _tmpProjectToTaskInfo = _cursor.getString(_cursorIndexOfProjectToTaskInfo);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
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
        final String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // Every matching row is added, whether live or soft-deleted.
        _item = new TableProjectInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpProjectName,_tmpProjectToCompany,_tmpProjectToPeople,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSyncId,_tmpUniqueIdentifier,_tmpProjectToTask,_tmpProjectToTaskInfo,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableProjectInfo> findProjectsByFilter(final SupportSQLiteQuery filters) {
    __db.assertNotSuspendingTransaction();
    // Runs a query the caller built, as given. The caller chooses the table, columns and bindings,
    // and only result columns whose names match the entity's fields get filled.
    final Cursor _cursor = DBUtil.query(__db, filters, false, null);
    try {
      final List<TableProjectInfo> _result = new ArrayList<TableProjectInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableProjectInfo _item;
        // The tolerant converter reads each row, so a query selecting only pk and projectname
        // gives entities whose other fields are null.
        _item = __entityCursorConverterOfTableProjectInfo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the SupportSQLiteQuery belongs to the caller and is not
      // released.
      _cursor.close();
    }
  }

  @Override
  public List<ProjectPeople> findProjectPeople(final SupportSQLiteQuery filters) {
    __db.assertNotSuspendingTransaction();
    // Same caller-built query pattern as findProjectsByFilter, but each row also carries extra
    // person columns on top of the project columns.
    final Cursor _cursor = DBUtil.query(__db, filters, false, null);
    try {
      // getColumnIndex returns -1 for any column the query did not select. Every read below checks
      // for -1, so the query may select any subset of these names.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndex(_cursor, "projectname");
      final int _cursorIndexOfProjectToCompany = CursorUtil.getColumnIndex(_cursor, "projectocompany");
      final int _cursorIndexOfProjectToPeople = CursorUtil.getColumnIndex(_cursor, "projecttopeople");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndex(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfProjectToTask = CursorUtil.getColumnIndex(_cursor, "projecttotask");
      final int _cursorIndexOfProjectToTaskInfo = CursorUtil.getColumnIndex(_cursor, "projecttotaskinfo");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      // The five extra columns are looked up under these names, spelled as written, including
      // organixation. The query must name its result columns this way for them to be filled.
      final int _cursorIndexOfPeoplePk = CursorUtil.getColumnIndex(_cursor, "peoplePk");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final List<ProjectPeople> _result = new ArrayList<ProjectPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProjectPeople _item;
        final String _tmpPk;
        // Unlike the entity readers, pk here is checked for both a missing column and SQL NULL
        // before reading.
        if (_cursorIndexOfPk == -1 || _cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        if (_cursorIndexOfEnt == -1 || _cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        final String _tmpProjectName;
        if (_cursorIndexOfProjectName == -1 || _cursor.isNull(_cursorIndexOfProjectName)) {
          _tmpProjectName = null;
        } else {
          _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        final String _tmpProjectToCompany;
        if (_cursorIndexOfProjectToCompany == -1 || _cursor.isNull(_cursorIndexOfProjectToCompany)) {
          _tmpProjectToCompany = null;
        } else {
          _tmpProjectToCompany = _cursor.getString(_cursorIndexOfProjectToCompany);
        }
        final String _tmpProjectToPeople;
        if (_cursorIndexOfProjectToPeople == -1 || _cursor.isNull(_cursorIndexOfProjectToPeople)) {
          _tmpProjectToPeople = null;
        } else {
          _tmpProjectToPeople = _cursor.getString(_cursorIndexOfProjectToPeople);
        }
        final String _tmpExtra1;
        if (_cursorIndexOfExtra1 == -1 || _cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursorIndexOfExtra2 == -1 || _cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursorIndexOfExtra3 == -1 || _cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final String _tmpSyncId;
        if (_cursorIndexOfSyncId == -1 || _cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpProjectToTask;
        if (_cursorIndexOfProjectToTask == -1 || _cursor.isNull(_cursorIndexOfProjectToTask)) {
          _tmpProjectToTask = null;
        } else {
          _tmpProjectToTask = _cursor.getString(_cursorIndexOfProjectToTask);
        }
        final String _tmpProjectToTaskInfo;
        if (_cursorIndexOfProjectToTaskInfo == -1 || _cursor.isNull(_cursorIndexOfProjectToTaskInfo)) {
          _tmpProjectToTaskInfo = null;
        } else {
          _tmpProjectToTaskInfo = _cursor.getString(_cursorIndexOfProjectToTaskInfo);
        }
        final String _tmpModificationDate;
        if (_cursorIndexOfModificationDate == -1 || _cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final Integer _tmpUserId;
        if (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreatedDate;
        if (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSyncDate;
        if (_cursorIndexOfSyncDate == -1 || _cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursorIndexOfIsDeleted == -1 || _cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // The project fields go through the constructor, then the extra fields are set one by one
        // below.
        _item = new ProjectPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpProjectName,_tmpProjectToCompany,_tmpProjectToPeople,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSyncId,_tmpUniqueIdentifier,_tmpProjectToTask,_tmpProjectToTaskInfo,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        // A setter runs only when its column exists. Otherwise the field keeps whatever
        // ProjectPeople's constructor left in it, which differs from a column that exists but is
        // NULL, where null is set explicitly.
        if (_cursorIndexOfPeoplePk != -1) {
          final String _tmpPeoplePk;
          if (_cursor.isNull(_cursorIndexOfPeoplePk)) {
            _tmpPeoplePk = null;
          } else {
            _tmpPeoplePk = _cursor.getString(_cursorIndexOfPeoplePk);
          }
          _item.setPeoplePk(_tmpPeoplePk);
        }
        if (_cursorIndexOfFirstName != -1) {
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          _item.setFirstName(_tmpFirstName);
        }
        if (_cursorIndexOfLastName != -1) {
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          _item.setLastName(_tmpLastName);
        }
        if (_cursorIndexOfOrganization != -1) {
          final String _tmpOrganization;
          if (_cursor.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganization = null;
          } else {
            _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
          }
          _item.setOrganization(_tmpOrganization);
        }
        // second is the only numeric extra column; it is read as an Integer behind the same isNull
        // guard.
        if (_cursorIndexOfSecond != -1) {
          final Integer _tmpSecond;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmpSecond = null;
          } else {
            _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
          }
          _item.setSecond(_tmpSecond);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed, since the caller owns the query object.
      _cursor.close();
    }
  }

    @Override
    public List<TableProjectInfo> getByPeople(final String peoplePk, final String companyPk) {
        // Passes the SQL and both keys to DaoQueries.list in placeholder order: peoplePk for
        // projecttopeople, then companyPk for projectocompany. The isdeleted=0 condition drops
        // soft-deleted rows and rows whose flag is NULL.
        return DaoQueries.list(__db, TableProjectInfo.class, "SELECT * FROM projectinfo WHERE projecttopeople=? AND projectocompany=? AND isdeleted=0", peoplePk, companyPk);
    }
}
