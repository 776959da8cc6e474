/*
 * Reads and writes rows of the SQLite table activity through Room, mapping each row to and from a
 * TableActivity with sixteen columns. Whole-entity writes go through adapters built once in the
 * constructor and reused: insert-or-replace, and update-or-replace keyed by pk. Narrower writes
 * reuse shared compiled statements, which each method acquires, runs inside its own transaction
 * and releases in a finally block. The cursor reads bind parameters to a pooled RoomSQLiteQuery,
 * walk the cursor into objects, and close the cursor and release the query in finally. Most list
 * methods return one company's rows with isdeleted = 0, newest created_date first, paged with
 * LIMIT and OFFSET; the last group passes its SQL and arguments to DaoQueries instead.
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

import com.evdedor.db.model.TableActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ActivityDao. One instance holds one RoomDatabase together with the adapters and
 * statement holders bound to it, so it must be built with the database it will query. Every
 * adapter and statement created in the constructor belongs to that database and is reused by each
 * call.
 */
public final class ActivityDaoImpl implements ActivityDao {
    /**
     * Every method runs against this database. Its beginTransaction, setTransactionSuccessful and
     * endTransaction calls wrap each write, so an exception inside a write rolls the change back
     * instead of leaving part of it applied.
     */
    private final RoomDatabase database;

    /**
     * Binds all sixteen columns of a TableActivity to an INSERT OR REPLACE. Inserting a pk that
     * already exists deletes the old row and writes the new one. Both insertActivity and
     * insertActivities write through this adapter.
     */
    private final EntityInsertionAdapter<TableActivity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<TableActivity> deletionAdapter;

    /**
     * Rewrites every column of the row whose pk equals the entity's pk. The pk is bound twice,
     * once as the new value and once in the WHERE clause, so the key itself never changes. Only
     * updateActivity uses it.
     */
    private final EntityDeletionOrUpdateAdapter<TableActivity> updateAdapter;

    /**
     * Compiled once and reused: sets user_id on every row, because the query has no WHERE clause.
     * deleteActivitiesOlderThan acquires and releases it.
     */
    private final SharedSQLiteStatement updateUserIdStatement;

    /**
     * Sets modification_date on every row, with no WHERE clause. deleteActivity acquires and
     * releases it.
     */
    private final SharedSQLiteStatement updateModificationDateStatement;

    /**
     * Moves rows from one company key to another. The first bound value is the new key and the
     * second is the key to match. deleteActivitiesByRange uses it.
     */
    private final SharedSQLiteStatement updateCompanyStatement;

    /**
     * Deletes the rows that match both a company key and a module_id. updateActivityStatus uses
     * it.
     */
    private final SharedSQLiteStatement deleteByCompanyAndModuleStatement;

    private final SharedSQLiteStatement deleteByCompanyModuleExceptUserStatement;

    /**
     * Deletes every row of one company whatever its isdeleted flag, so soft-deleted rows go as
     * well. deleteActivitiesByType uses it.
     */
    private final SharedSQLiteStatement deleteByCompanyStatement;

    /**
     * Empties the whole table in one statement. deleteAllActivities uses it.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the adapters and statement holders; no SQL runs here. Each holder compiles its
     * query the first time it is acquired or used, so a syntax error in one of the query strings
     * shows up on that first call, not at construction.
     */
    public ActivityDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<TableActivity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, TableActivity entity) {
                // pk is bound without a null check, so an entity with a null pk cannot be written.
                // Every other column is nullable and maps Java null to SQL NULL.
                statement.bindString(1, entity.getPk());
                // String fields are checked before binding because bindString rejects null. Slot
                // numbers 1 to 16 must follow the column order of the INSERT list in createQuery;
                // a slot out of step would put a value into the wrong column without any error.
                if (entity.getActivityToCompany() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getActivityToCompany());
                }
                if (entity.getActionPk() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getActionPk());
                }
                // Integer and Long fields are checked first because bindLong takes a primitive,
                // and unboxing a null would throw NullPointerException. bindNull stores SQL NULL
                // instead, which the read loops turn back into Java null.
                if (entity.getModuleId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getModuleId());
                }
                if (entity.getOperation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getOperation());
                }
                if (entity.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getName());
                }
                if (entity.getActivityToPeople() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getActivityToPeople());
                }
                if (entity.getExtra1() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getExtra1());
                }
                if (entity.getExtra2() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getExtra2());
                }
                if (entity.getExtra3() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getExtra3());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(11);
                } else {
                    // user_id is bound as a 64-bit long here but read back with getInt, so only
                    // values that fit in 32 bits survive a round trip unchanged.
                    statement.bindLong(11, entity.getUserId());
                }
                if (entity.getCreatedUserId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCreatedUserId());
                }
                if (entity.getModificationDate() == null) {
                    statement.bindNull(13);
                } else {
                    // Both dates are whole numbers held in a Long. The read loops fetch them with
                    // getLong, so the full 64-bit range is kept on the way back.
                    statement.bindLong(13, entity.getModificationDate());
                }
                if (entity.getCreatedDate() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getCreatedDate());
                }
                // isDeleted() returns a boxed number, not a boolean. The company-scoped reads keep
                // only rows where isdeleted = 0; a row with 1, any other value or NULL is hidden
                // from them, because NULL = 0 is not true in SQL.
                if (entity.isDeleted() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.isDeleted());
                }
                if (entity.getInfo() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getInfo());
                }
            }

            @Override
            protected String createQuery() {
                // Sixteen placeholders are matched by position to the bind calls above. Adding a
                // column means changing this list, both bind methods and every cursor read loop in
                // the same order.
                return "INSERT OR REPLACE INTO `activity` (`pk`,`activitytocompany`,`action_pk`,`module_id`,`operation`,`name`,`activitytopeople`,`extra1`,`extra2`,`extra3`,`user_id`,`created_user_id`,`modification_date`,`created_date`,`isdeleted`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TableActivity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, TableActivity entity) {
                statement.bindString(1, entity.getPk());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `activity` WHERE `pk` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TableActivity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, TableActivity entity) {
                // Slots 1 to 16 mirror the insertion adapter, so the SET list rewrites every
                // column, including setting columns to NULL where the entity holds null.
                statement.bindString(1, entity.getPk());
                if (entity.getActivityToCompany() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getActivityToCompany());
                }
                if (entity.getActionPk() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getActionPk());
                }
                if (entity.getModuleId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getModuleId());
                }
                if (entity.getOperation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getOperation());
                }
                if (entity.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getName());
                }
                if (entity.getActivityToPeople() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getActivityToPeople());
                }
                if (entity.getExtra1() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getExtra1());
                }
                if (entity.getExtra2() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getExtra2());
                }
                if (entity.getExtra3() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getExtra3());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getUserId());
                }
                if (entity.getCreatedUserId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCreatedUserId());
                }
                if (entity.getModificationDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getModificationDate());
                }
                if (entity.getCreatedDate() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getCreatedDate());
                }
                if (entity.isDeleted() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.isDeleted());
                }
                if (entity.getInfo() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getInfo());
                }
                // Bound again for WHERE pk = ?, which picks the row to rewrite. If no row has this
                // pk, the statement changes nothing and no error is raised.
                statement.bindString(17, entity.getPk());
            }

            @Override
            protected String createQuery() {
                // With OR REPLACE, if the new values break a uniqueness constraint held by another
                // row, SQLite deletes that other row rather than failing the update. The pk is set
                // to itself, so the key never causes such a conflict.
                return "UPDATE OR REPLACE `activity` SET `pk` = ?,`activitytocompany` = ?,`action_pk` = ?,`module_id` = ?,`operation` = ?,`name` = ?,`activitytopeople` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`user_id` = ?,`created_user_id` = ?,`modification_date` = ?,`created_date` = ?,`isdeleted` = ?,`info` = ? WHERE `pk` = ?";
            }
        };
        this.updateUserIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Without a WHERE clause, every row gets the same user_id, soft-deleted rows and
                // all companies included.
                return "UPDATE activity SET user_id = ?";
            }
        };
        this.updateModificationDateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row gets the same modification_date. For example, after binding 500,
                // getActivitiesByType("499") returns the whole table and
                // getActivitiesByType("500") returns nothing.
                return "UPDATE activity SET modification_date = ?";
            }
        };
        this.updateCompanyStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Example: binding "B" then "A" moves every row of company A to company B and
                // leaves other companies alone. A second run finds no row left under A and changes
                // nothing.
                return "UPDATE activity set activitytocompany = ? where activitytocompany = ? ";
            }
        };
        this.deleteByCompanyAndModuleStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold. A row whose module_id is NULL never equals the bound
                // value, so it is kept.
                return "DELETE FROM activity WHERE activitytocompany = ? and module_id = ?";
            }
        };
        this.deleteByCompanyModuleExceptUserStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM activity WHERE activitytocompany = ? and module_id = ? and user_id != ?";
            }
        };
        this.deleteByCompanyStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No isdeleted condition applies, so the company's soft-deleted rows are removed
                // along with the live ones.
                return "DELETE FROM activity WHERE activitytocompany = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row. Afterwards getActivityNames returns an empty list and every
                // count method returns 0.
                return "DELETE FROM activity";
            }
        };
    }

    /**
     * No column needs a type converter, because every field maps straight to TEXT or INTEGER
     * through String, Integer or Long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertActivities(List<TableActivity> listActivity) {
        // Throws if called while a suspending Room transaction is active on this context, because
        // the method below blocks the calling thread.
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list. Either every element is written, or, if any
        // insert throws, endTransaction rolls all of them back because setTransactionSuccessful
        // was never reached. An empty list commits an empty transaction.
        this.database.beginTransaction();
        try {
            // Elements go through INSERT OR REPLACE in list order, so when two elements share a
            // pk, the later one is the row that remains.
            this.insertionAdapter.insert(listActivity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllActivities() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back to its holder even when the delete throws.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed. That number is not kept,
                // so callers cannot tell an empty table from a full one.
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public int countActivities(String companyId) {
        // The LEFT JOIN keeps activities with no matching people row. Only the WHERE conditions on
        // activity take rows out, and this count covers the same rows that getActivitiesPage pages
        // through.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0", 1);
        _statement.bindString(1, companyId);
        this.database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into a memory window first, and null means no
        // cancellation signal. The query runs on the calling thread.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // COUNT(*) always yields exactly one row, so moveToFirst succeeds. The 0 below is
            // returned only if the cursor comes back empty.
            if (_cursor.moveToFirst()) {
                return _cursor.getInt(0);
            }
            return 0;
        } finally {
            // The cursor is closed before the query is released. After release, the query object
            // returns to Room's pool and may be rebound by another caller, so _statement must not
            // be touched again.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the activities whose modification date is later than the given value.
    @Override
    public List<TableActivity> getActivitiesByType(String compareDate) {
        // Both sides are cast to integer, so the comparison is numeric. compareDate "1000" returns
        // rows whose modification_date is 1001 or more. A string with no leading digits casts to
        // 0, which returns every row with a positive date. A NULL modification_date never compares
        // true, so those rows are left out. No company or isdeleted filter applies.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM activity WHERE CAST( ? as int) < cast(modification_date as int)", 1);
        _statement.bindString(1, compareDate);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if SELECT * no longer yields a column of that name, for example after a
            // column is renamed in the schema.
            int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfActivitytocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytocompany");
            int _cursorIndexOfActionPk = CursorUtil.getColumnIndexOrThrow(_cursor, "action_pk");
            int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfActivitytopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytopeople");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
            int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // getCount presizes the list. A query that matches nothing still returns an empty
            // list, never null.
            List<TableActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // pk is read without an isNull check because both writers always bind it. Every
                // other column turns SQL NULL into Java null rather than a default value.
                String _tmpPk = _cursor.getString(_cursorIndexOfPk);
                String _tmpActivityToCompany = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytocompany)) {
                    _tmpActivityToCompany = _cursor.getString(_cursorIndexOfActivitytocompany);
                }
                String _tmpActionPk = null;
                if (!_cursor.isNull(_cursorIndexOfActionPk)) {
                    _tmpActionPk = _cursor.getString(_cursorIndexOfActionPk);
                }
                Integer _tmpModuleId = null;
                if (!_cursor.isNull(_cursorIndexOfModuleId)) {
                    // getInt narrows to 32 bits. module_id, operation and the two user ids are
                    // written with bindLong but are expected to fit in an int when read back.
                    _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
                }
                Integer _tmpOperation = null;
                if (!_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                }
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpActivitytopeople = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytopeople)) {
                    _tmpActivitytopeople = _cursor.getString(_cursorIndexOfActivitytopeople);
                }
                String _tmpExtra1 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                String _tmpExtra2 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                String _tmpExtra3 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                Integer _tmpUserId = null;
                if (!_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                Integer _tmpCreatedUserId = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedUserId)) {
                    _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
                }
                Long _tmpModificationDate = null;
                if (!_cursor.isNull(_cursorIndexOfModificationDate)) {
                    // Dates are read with getLong to match the Long fields, so large values are
                    // not cut to 32 bits as the int columns would be.
                    _tmpModificationDate = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                Long _tmpCreatedDate = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                Integer _tmpIsdeleted = null;
                if (!_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                String _tmpInfo = null;
                if (!_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                // Constructor arguments follow the INSERT column order. A change to the
                // TableActivity constructor must be repeated in every read loop of this class,
                // since each builds the object the same way.
                TableActivity _item = new TableActivity(_tmpPk, _tmpActivityToCompany, _tmpActionPk, _tmpModuleId, _tmpOperation, _tmpName, _tmpActivitytopeople, _tmpExtra1, _tmpExtra2, _tmpExtra3, _tmpUserId, _tmpCreatedUserId, _tmpModificationDate, _tmpCreatedDate, _tmpIsdeleted, _tmpInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TableActivity> getActivitiesPage(String companyId, int limit, int offset) {
        // activity.* keeps people columns out of the result, so names such as pk resolve to
        // activity's own columns. Rows come newest created_date first; limit 20 with offset 40
        // yields the 41st to 60th rows, and an offset past the end yields an empty list. Rows with
        // equal created_date have no defined order between them.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT activity.* FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 order by created_date DESC LIMIT ? offset ?", 3);
        _statement.bindString(1, companyId);
        // limit and offset are bound as integers and applied by SQLite after sorting. In SQLite a
        // negative limit means no cap at all.
        _statement.bindLong(2, limit);
        _statement.bindLong(3, offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfActivitytocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytocompany");
            int _cursorIndexOfActionPk = CursorUtil.getColumnIndexOrThrow(_cursor, "action_pk");
            int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfActivitytopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytopeople");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
            int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // Same per-row mapping as getActivitiesByType. Only the WHERE, ORDER BY and LIMIT
            // parts differ, so the size of the list is at most limit.
            List<TableActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPk = _cursor.getString(_cursorIndexOfPk);
                String _tmpActivityToCompany = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytocompany)) {
                    _tmpActivityToCompany = _cursor.getString(_cursorIndexOfActivitytocompany);
                }
                String _tmpActionPk = null;
                if (!_cursor.isNull(_cursorIndexOfActionPk)) {
                    _tmpActionPk = _cursor.getString(_cursorIndexOfActionPk);
                }
                Integer _tmpModuleId = null;
                if (!_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
                }
                Integer _tmpOperation = null;
                if (!_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                }
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpActivitytopeople = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytopeople)) {
                    _tmpActivitytopeople = _cursor.getString(_cursorIndexOfActivitytopeople);
                }
                String _tmpExtra1 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                String _tmpExtra2 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                String _tmpExtra3 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                Integer _tmpUserId = null;
                if (!_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                Integer _tmpCreatedUserId = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedUserId)) {
                    _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
                }
                Long _tmpModificationDate = null;
                if (!_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                Long _tmpCreatedDate = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                Integer _tmpIsdeleted = null;
                if (!_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                String _tmpInfo = null;
                if (!_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                TableActivity _item = new TableActivity(_tmpPk, _tmpActivityToCompany, _tmpActionPk, _tmpModuleId, _tmpOperation, _tmpName, _tmpActivitytopeople, _tmpExtra1, _tmpExtra2, _tmpExtra3, _tmpUserId, _tmpCreatedUserId, _tmpModificationDate, _tmpCreatedDate, _tmpIsdeleted, _tmpInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countActivitiesByType(String companyId, String selectedTypes) {
        // The single placeholder inside IN binds selectedTypes as one value, compared with
        // operation. The same condition, with paging added, drives getActivitiesInPeriod.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 AND activity.operation In (?)", 2);
        _statement.bindString(1, companyId);
        _statement.bindString(2, selectedTypes);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // COUNT(*) yields one row even when nothing matches, so the result is 0 in that case
            // too.
            if (_cursor.moveToFirst()) {
                return _cursor.getInt(0);
            }
            return 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TableActivity> getActivitiesFiltered(String companyId, String selectedUsers, String selectedTypes, String selectedStatus, int limit, int offset) {
        // Each of the three IN filters holds one bound value, and all of them must match together
        // with the company and isdeleted conditions. people.pk is NULL for an activity with no
        // matching person, so this filter drops those rows despite the LEFT JOIN.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT activity.* FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 AND people.pk In (?) AND activity.operation In (?) AND activity.action_pk In (?) order by created_date DESC LIMIT ? offset ?", 6);
        _statement.bindString(1, companyId);
        _statement.bindString(2, selectedUsers);
        _statement.bindString(3, selectedTypes);
        _statement.bindString(4, selectedStatus);
        // Bindings 5 and 6 are the page size and start. For example, limit 10 with offset 0 gives
        // the ten newest matches, and offset 10 gives the next ten.
        _statement.bindLong(5, limit);
        _statement.bindLong(6, offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfActivitytocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytocompany");
            int _cursorIndexOfActionPk = CursorUtil.getColumnIndexOrThrow(_cursor, "action_pk");
            int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfActivitytopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytopeople");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
            int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // Same row mapping as the other list reads. Only rows that survive all six bound
            // conditions reach this loop.
            List<TableActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPk = _cursor.getString(_cursorIndexOfPk);
                String _tmpActivityToCompany = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytocompany)) {
                    _tmpActivityToCompany = _cursor.getString(_cursorIndexOfActivitytocompany);
                }
                String _tmpActionPk = null;
                if (!_cursor.isNull(_cursorIndexOfActionPk)) {
                    _tmpActionPk = _cursor.getString(_cursorIndexOfActionPk);
                }
                Integer _tmpModuleId = null;
                if (!_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
                }
                Integer _tmpOperation = null;
                if (!_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                }
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpActivitytopeople = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytopeople)) {
                    _tmpActivitytopeople = _cursor.getString(_cursorIndexOfActivitytopeople);
                }
                String _tmpExtra1 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                String _tmpExtra2 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                String _tmpExtra3 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                Integer _tmpUserId = null;
                if (!_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                Integer _tmpCreatedUserId = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedUserId)) {
                    _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
                }
                Long _tmpModificationDate = null;
                if (!_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                Long _tmpCreatedDate = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                Integer _tmpIsdeleted = null;
                if (!_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                String _tmpInfo = null;
                if (!_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                TableActivity _item = new TableActivity(_tmpPk, _tmpActivityToCompany, _tmpActionPk, _tmpModuleId, _tmpOperation, _tmpName, _tmpActivitytopeople, _tmpExtra1, _tmpExtra2, _tmpExtra3, _tmpUserId, _tmpCreatedUserId, _tmpModificationDate, _tmpCreatedDate, _tmpIsdeleted, _tmpInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Moves the activities of the second company to the first one.
    @Override
    public void deleteActivitiesByRange(String fromCompany, String toCompany) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateCompanyStatement.acquire();
        // fromCompany becomes the new activitytocompany value and toCompany is the key matched.
        // Swapping the two arguments would move the rows the other way.
        _stmt.bindString(1, fromCompany);
        _stmt.bindString(2, toCompany);
        try {
            // The update runs in its own transaction, nested inside any transaction the caller
            // already holds. In that case nothing is committed until the outermost transaction
            // ends successfully.
            this.database.beginTransaction();
            try {
                // Rows are moved whatever their isdeleted flag, so soft-deleted rows follow their
                // company as well.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateCompanyStatement.release(_stmt);
        }
    }

    @Override
    public List<TableActivity> getActivitiesByStatus(String companyId, String selectedTypes, String selectedStatus, int limit, int offset) {
        // Company and isdeleted conditions, plus operation equal to selectedTypes and action_pk
        // equal to selectedStatus. There is no person filter, so activities with no matching
        // people row are kept.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT activity.* FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 AND activity.operation In (?) AND activity.action_pk In (?) order by created_date DESC LIMIT ? offset ?", 5);
        _statement.bindString(1, companyId);
        _statement.bindString(2, selectedTypes);
        _statement.bindString(3, selectedStatus);
        // Bindings 4 and 5 are limit and offset. The numbering shifts with the filter count, so
        // adding a filter means renumbering these and changing the count passed to acquire.
        _statement.bindLong(4, limit);
        _statement.bindLong(5, offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfActivitytocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytocompany");
            int _cursorIndexOfActionPk = CursorUtil.getColumnIndexOrThrow(_cursor, "action_pk");
            int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfActivitytopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytopeople");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
            int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // Same row mapping as the other list reads, applied to the rows that pass both the
            // operation and the action_pk conditions.
            List<TableActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPk = _cursor.getString(_cursorIndexOfPk);
                String _tmpActivityToCompany = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytocompany)) {
                    _tmpActivityToCompany = _cursor.getString(_cursorIndexOfActivitytocompany);
                }
                String _tmpActionPk = null;
                if (!_cursor.isNull(_cursorIndexOfActionPk)) {
                    _tmpActionPk = _cursor.getString(_cursorIndexOfActionPk);
                }
                Integer _tmpModuleId = null;
                if (!_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
                }
                Integer _tmpOperation = null;
                if (!_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                }
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpActivitytopeople = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytopeople)) {
                    _tmpActivitytopeople = _cursor.getString(_cursorIndexOfActivitytopeople);
                }
                String _tmpExtra1 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                String _tmpExtra2 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                String _tmpExtra3 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                Integer _tmpUserId = null;
                if (!_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                Integer _tmpCreatedUserId = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedUserId)) {
                    _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
                }
                Long _tmpModificationDate = null;
                if (!_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                Long _tmpCreatedDate = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                Integer _tmpIsdeleted = null;
                if (!_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                String _tmpInfo = null;
                if (!_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                TableActivity _item = new TableActivity(_tmpPk, _tmpActivityToCompany, _tmpActionPk, _tmpModuleId, _tmpOperation, _tmpName, _tmpActivitytopeople, _tmpExtra1, _tmpExtra2, _tmpExtra3, _tmpUserId, _tmpCreatedUserId, _tmpModificationDate, _tmpCreatedDate, _tmpIsdeleted, _tmpInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TableActivity> getActivitiesByCategory(String companyId, String selectedUsers, String selectedStatus, int limit, int offset) {
        // Filters on person and on action_pk but not on operation. Activities with no matching
        // people row have people.pk NULL and are excluded.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT activity.* FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 AND people.pk In (?) AND activity.action_pk In (?) order by created_date DESC LIMIT ? offset ?", 5);
        _statement.bindString(1, companyId);
        _statement.bindString(2, selectedUsers);
        _statement.bindString(3, selectedStatus);
        // Bindings 4 and 5 are the page size and start. For example, limit 25 with offset 25 gives
        // the 26th to 50th newest matches.
        _statement.bindLong(4, limit);
        _statement.bindLong(5, offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfActivitytocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytocompany");
            int _cursorIndexOfActionPk = CursorUtil.getColumnIndexOrThrow(_cursor, "action_pk");
            int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfActivitytopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytopeople");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
            int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // Same row mapping as the other list reads.
            List<TableActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPk = _cursor.getString(_cursorIndexOfPk);
                String _tmpActivityToCompany = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytocompany)) {
                    _tmpActivityToCompany = _cursor.getString(_cursorIndexOfActivitytocompany);
                }
                String _tmpActionPk = null;
                if (!_cursor.isNull(_cursorIndexOfActionPk)) {
                    _tmpActionPk = _cursor.getString(_cursorIndexOfActionPk);
                }
                Integer _tmpModuleId = null;
                if (!_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
                }
                Integer _tmpOperation = null;
                if (!_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                }
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpActivitytopeople = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytopeople)) {
                    _tmpActivitytopeople = _cursor.getString(_cursorIndexOfActivitytopeople);
                }
                String _tmpExtra1 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                String _tmpExtra2 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                String _tmpExtra3 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                Integer _tmpUserId = null;
                if (!_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                Integer _tmpCreatedUserId = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedUserId)) {
                    _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
                }
                Long _tmpModificationDate = null;
                if (!_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                Long _tmpCreatedDate = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                Integer _tmpIsdeleted = null;
                if (!_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                String _tmpInfo = null;
                if (!_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                TableActivity _item = new TableActivity(_tmpPk, _tmpActivityToCompany, _tmpActionPk, _tmpModuleId, _tmpOperation, _tmpName, _tmpActivitytopeople, _tmpExtra1, _tmpExtra2, _tmpExtra3, _tmpUserId, _tmpCreatedUserId, _tmpModificationDate, _tmpCreatedDate, _tmpIsdeleted, _tmpInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Inserts the activity, replacing an existing row with the same pk.
    @Override
    public void updateActivity(TableActivity activity) {
        // updateAdapter.handle rewrites only a row that already has the entity's pk; it never
        // inserts. An unknown pk leaves the table as it was.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The single update runs in its own transaction, so an exception inside it rolls the
            // change back before endTransaction returns.
            this.updateAdapter.handle(activity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Sets user_id on every activity row.
    @Override
    public void deleteActivitiesOlderThan(int cutoffTime) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateUserIdStatement.acquire();
        // cutoffTime is written into user_id of every row. The int widens to long for bindLong.
        _stmt.bindLong(1, cutoffTime);
        try {
            this.database.beginTransaction();
            try {
                // All rows change in one statement. The transaction ensures that a failure partway
                // through leaves no rows changed.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateUserIdStatement.release(_stmt);
        }
    }

    @Override
    public List<TableActivity> getActivitiesInPeriod(String companyId, String selectedFilter, int limit, int offset) {
        // selectedFilter is compared with operation. With no person filter, activities with no
        // matching people row are kept; countActivitiesByType counts the same rows without paging.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT activity.* FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 AND activity.operation In (?) order by created_date DESC LIMIT ? offset ?", 4);
        _statement.bindString(1, companyId);
        _statement.bindString(2, selectedFilter);
        // Bindings 3 and 4 are limit and offset. For example, limit 15 with offset 30 yields the
        // 31st to 45th newest matches.
        _statement.bindLong(3, limit);
        _statement.bindLong(4, offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfActivitytocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytocompany");
            int _cursorIndexOfActionPk = CursorUtil.getColumnIndexOrThrow(_cursor, "action_pk");
            int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfActivitytopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytopeople");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
            int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // Same row mapping as the other list reads.
            List<TableActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPk = _cursor.getString(_cursorIndexOfPk);
                String _tmpActivityToCompany = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytocompany)) {
                    _tmpActivityToCompany = _cursor.getString(_cursorIndexOfActivitytocompany);
                }
                String _tmpActionPk = null;
                if (!_cursor.isNull(_cursorIndexOfActionPk)) {
                    _tmpActionPk = _cursor.getString(_cursorIndexOfActionPk);
                }
                Integer _tmpModuleId = null;
                if (!_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
                }
                Integer _tmpOperation = null;
                if (!_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                }
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpActivitytopeople = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytopeople)) {
                    _tmpActivitytopeople = _cursor.getString(_cursorIndexOfActivitytopeople);
                }
                String _tmpExtra1 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                String _tmpExtra2 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                String _tmpExtra3 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                Integer _tmpUserId = null;
                if (!_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                Integer _tmpCreatedUserId = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedUserId)) {
                    _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
                }
                Long _tmpModificationDate = null;
                if (!_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                Long _tmpCreatedDate = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                Integer _tmpIsdeleted = null;
                if (!_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                String _tmpInfo = null;
                if (!_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                TableActivity _item = new TableActivity(_tmpPk, _tmpActivityToCompany, _tmpActionPk, _tmpModuleId, _tmpOperation, _tmpName, _tmpActivitytopeople, _tmpExtra1, _tmpExtra2, _tmpExtra3, _tmpUserId, _tmpCreatedUserId, _tmpModificationDate, _tmpCreatedDate, _tmpIsdeleted, _tmpInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Deletes all activities of the given company.
    @Override
    public void deleteActivitiesByType(String companyId) {
        this.database.assertNotSuspendingTransaction();
        // Acquired from the shared holder. If another call is already using the compiled
        // statement, the holder hands out a fresh one instead of blocking.
        SupportSQLiteStatement _stmt = this.deleteByCompanyStatement.acquire();
        _stmt.bindString(1, companyId);
        try {
            this.database.beginTransaction();
            try {
                // Soft-deleted and live rows of the company are removed alike. Rows of other
                // companies stay.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByCompanyStatement.release(_stmt);
        }
    }

    @Override
    public int countActivitiesByKey(String companyId, String key) {
        // Counts the rows for one person key. An activity whose activitytopeople has no people
        // match gives people.pk NULL and is not counted. getActivitiesForUser pages through the
        // same rows.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 AND people.pk In (?)", 2);
        _statement.bindString(1, companyId);
        _statement.bindString(2, key);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // COUNT(*) always yields one row, so this returns 0 when no activity matches.
            if (_cursor.moveToFirst()) {
                return _cursor.getInt(0);
            }
            return 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the primary keys of all activities.
    @Override
    public List<String> getActivityNames() {
        // No filter at all: pks of every company and of soft-deleted rows are returned. Without
        // ORDER BY, the order of the list is not guaranteed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT pk FROM activity", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is pk, the only selected column, so no lookup by name is needed. A NULL
                // pk would come back as null.
                String _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countActivitiesFiltered(String companyId, String selectedUsers, String selectedTypes) {
        // Same conditions as getActivitiesByFilter without paging, so this count bounds the pages
        // that method returns. For example, 45 matches with limit 20 means three pages, the last
        // holding 5.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 AND people.pk In (?) AND activity.operation In (?)", 3);
        _statement.bindString(1, companyId);
        _statement.bindString(2, selectedUsers);
        _statement.bindString(3, selectedTypes);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // COUNT(*) always yields one row, so a filter that matches nothing returns 0 here as
            // well.
            if (_cursor.moveToFirst()) {
                return _cursor.getInt(0);
            }
            return 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Deletes the activities of the given company and module.
    @Override
    public void updateActivityStatus(String module, int cutoffDate) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByCompanyAndModuleStatement.acquire();
        // module is matched against activitytocompany and cutoffDate against module_id, in that
        // bind order. A row with a NULL module_id is never deleted.
        _stmt.bindString(1, module);
        _stmt.bindLong(2, cutoffDate);
        try {
            this.database.beginTransaction();
            try {
                // The delete ignores isdeleted, so soft-deleted rows that match the two conditions
                // are removed as well.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByCompanyAndModuleStatement.release(_stmt);
        }
    }

    @Override
    public List<TableActivity> getActivitiesForUser(String companyId, String selectedUsers, int limit, int offset) {
        // Company and isdeleted conditions plus people.pk equal to selectedUsers. Activities with
        // no matching people row are excluded. countActivitiesByKey counts the same rows without
        // paging.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT activity.* FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 AND people.pk In (?) order by created_date DESC LIMIT ? offset ?", 4);
        _statement.bindString(1, companyId);
        _statement.bindString(2, selectedUsers);
        // Bindings 3 and 4 are limit and offset. For example, limit 50 with offset 0 gives the
        // fifty newest activities for that person.
        _statement.bindLong(3, limit);
        _statement.bindLong(4, offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfActivitytocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytocompany");
            int _cursorIndexOfActionPk = CursorUtil.getColumnIndexOrThrow(_cursor, "action_pk");
            int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfActivitytopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytopeople");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
            int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // Same row mapping as the other list reads.
            List<TableActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPk = _cursor.getString(_cursorIndexOfPk);
                String _tmpActivityToCompany = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytocompany)) {
                    _tmpActivityToCompany = _cursor.getString(_cursorIndexOfActivitytocompany);
                }
                String _tmpActionPk = null;
                if (!_cursor.isNull(_cursorIndexOfActionPk)) {
                    _tmpActionPk = _cursor.getString(_cursorIndexOfActionPk);
                }
                Integer _tmpModuleId = null;
                if (!_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
                }
                Integer _tmpOperation = null;
                if (!_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                }
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpActivitytopeople = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytopeople)) {
                    _tmpActivitytopeople = _cursor.getString(_cursorIndexOfActivitytopeople);
                }
                String _tmpExtra1 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                String _tmpExtra2 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                String _tmpExtra3 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                Integer _tmpUserId = null;
                if (!_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                Integer _tmpCreatedUserId = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedUserId)) {
                    _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
                }
                Long _tmpModificationDate = null;
                if (!_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                Long _tmpCreatedDate = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                Integer _tmpIsdeleted = null;
                if (!_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                String _tmpInfo = null;
                if (!_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                TableActivity _item = new TableActivity(_tmpPk, _tmpActivityToCompany, _tmpActionPk, _tmpModuleId, _tmpOperation, _tmpName, _tmpActivitytopeople, _tmpExtra1, _tmpExtra2, _tmpExtra3, _tmpUserId, _tmpCreatedUserId, _tmpModificationDate, _tmpCreatedDate, _tmpIsdeleted, _tmpInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Sets modification_date on every activity row.
    @Override
    public void deleteActivity(long userId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateModificationDateStatement.acquire();
        // userId is stored as the new modification_date of every row. The long is bound directly,
        // so no narrowing happens on write.
        _stmt.bindLong(1, userId);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateModificationDateStatement.release(_stmt);
        }
    }

    // Updates the existing row with the same pk.
    @Override
    public void insertActivity(TableActivity activity) {
        // INSERT OR REPLACE: a new pk adds a row, and an existing pk deletes the old row and
        // writes this one. Columns left null in the entity become NULL in the table rather than
        // keeping their old values.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(activity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<TableActivity> getActivitiesForCustomer(String companyId, String customerId, int limit, int offset) {
        // customerId is compared with action_pk, not with the people join. The result is the
        // company's non-deleted rows whose action_pk equals customerId, newest first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT activity.* FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 AND activity.action_pk In (?) order by created_date DESC LIMIT ? offset ?", 4);
        _statement.bindString(1, companyId);
        _statement.bindString(2, customerId);
        // Bindings 3 and 4 are limit and offset. For example, limit 10 with offset 20 gives the
        // 21st to 30th newest matches.
        _statement.bindLong(3, limit);
        _statement.bindLong(4, offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfActivitytocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytocompany");
            int _cursorIndexOfActionPk = CursorUtil.getColumnIndexOrThrow(_cursor, "action_pk");
            int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfActivitytopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytopeople");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
            int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // Same row mapping as the other list reads.
            List<TableActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPk = _cursor.getString(_cursorIndexOfPk);
                String _tmpActivityToCompany = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytocompany)) {
                    _tmpActivityToCompany = _cursor.getString(_cursorIndexOfActivitytocompany);
                }
                String _tmpActionPk = null;
                if (!_cursor.isNull(_cursorIndexOfActionPk)) {
                    _tmpActionPk = _cursor.getString(_cursorIndexOfActionPk);
                }
                Integer _tmpModuleId = null;
                if (!_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
                }
                Integer _tmpOperation = null;
                if (!_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                }
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpActivitytopeople = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytopeople)) {
                    _tmpActivitytopeople = _cursor.getString(_cursorIndexOfActivitytopeople);
                }
                String _tmpExtra1 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                String _tmpExtra2 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                String _tmpExtra3 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                Integer _tmpUserId = null;
                if (!_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                Integer _tmpCreatedUserId = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedUserId)) {
                    _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
                }
                Long _tmpModificationDate = null;
                if (!_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                Long _tmpCreatedDate = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                Integer _tmpIsdeleted = null;
                if (!_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                String _tmpInfo = null;
                if (!_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                TableActivity _item = new TableActivity(_tmpPk, _tmpActivityToCompany, _tmpActionPk, _tmpModuleId, _tmpOperation, _tmpName, _tmpActivitytopeople, _tmpExtra1, _tmpExtra2, _tmpExtra3, _tmpUserId, _tmpCreatedUserId, _tmpModificationDate, _tmpCreatedDate, _tmpIsdeleted, _tmpInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TableActivity> getActivitiesByFilter(String companyId, String selectedUsers, String selectedTypes, int limit, int offset) {
        // Person and operation filters together, paged. countActivitiesFiltered counts exactly
        // these rows, so a caller can work out the number of pages from it and from limit.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT activity.* FROM activity LEFT JOIN people ON activity.activitytopeople=people.pk where activity.activitytocompany = ? AND activity.isdeleted = 0 AND people.pk In (?) AND activity.operation In (?) order by created_date DESC LIMIT ? offset ?", 5);
        _statement.bindString(1, companyId);
        _statement.bindString(2, selectedUsers);
        _statement.bindString(3, selectedTypes);
        // Bindings 4 and 5 are limit and offset. A negative limit lifts the cap in SQLite, and an
        // offset past the last match yields an empty list.
        _statement.bindLong(4, limit);
        _statement.bindLong(5, offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfActivitytocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytocompany");
            int _cursorIndexOfActionPk = CursorUtil.getColumnIndexOrThrow(_cursor, "action_pk");
            int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfActivitytopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "activitytopeople");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
            int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // Same row mapping as the other list reads.
            List<TableActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPk = _cursor.getString(_cursorIndexOfPk);
                String _tmpActivityToCompany = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytocompany)) {
                    _tmpActivityToCompany = _cursor.getString(_cursorIndexOfActivitytocompany);
                }
                String _tmpActionPk = null;
                if (!_cursor.isNull(_cursorIndexOfActionPk)) {
                    _tmpActionPk = _cursor.getString(_cursorIndexOfActionPk);
                }
                Integer _tmpModuleId = null;
                if (!_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
                }
                Integer _tmpOperation = null;
                if (!_cursor.isNull(_cursorIndexOfOperation)) {
                    _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                }
                String _tmpName = null;
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpActivitytopeople = null;
                if (!_cursor.isNull(_cursorIndexOfActivitytopeople)) {
                    _tmpActivitytopeople = _cursor.getString(_cursorIndexOfActivitytopeople);
                }
                String _tmpExtra1 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                String _tmpExtra2 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                String _tmpExtra3 = null;
                if (!_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                Integer _tmpUserId = null;
                if (!_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                Integer _tmpCreatedUserId = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedUserId)) {
                    _tmpCreatedUserId = _cursor.getInt(_cursorIndexOfCreatedUserId);
                }
                Long _tmpModificationDate = null;
                if (!_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = _cursor.getLong(_cursorIndexOfModificationDate);
                }
                Long _tmpCreatedDate = null;
                if (!_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                Integer _tmpIsdeleted = null;
                if (!_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                String _tmpInfo = null;
                if (!_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                TableActivity _item = new TableActivity(_tmpPk, _tmpActivityToCompany, _tmpActionPk, _tmpModuleId, _tmpOperation, _tmpName, _tmpActivitytopeople, _tmpExtra1, _tmpExtra2, _tmpExtra3, _tmpUserId, _tmpCreatedUserId, _tmpModificationDate, _tmpCreatedDate, _tmpIsdeleted, _tmpInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countByType(final String companyPk, final String type) {
        // Reads only the activity table, with no join. Arguments fill the placeholders in order:
        // companyPk, then type for operation. Running the query and reading the count are done by
        // DaoQueries.count.
        return DaoQueries.count(database, "SELECT COUNT(*) FROM activity WHERE activitytocompany=? AND operation=? AND isdeleted=0", companyPk, type);
    }

    @Override
    public int countByEntities(final String companyPk, final String entities) {
        // Membership test on a list: spaces are stripped from entities and the result is wrapped
        // in commas. For example, "3, 7" becomes ",3,7,", module_id 7 gives ",7,", which instr
        // finds; module_id 17 gives ",17,", which it does not. A NULL module_id makes the whole
        // expression NULL, so that row is not counted.
        return DaoQueries.count(database, "SELECT COUNT(*) FROM activity WHERE activitytocompany=? AND instr(',' || replace(?, ' ', '') || ',', ',' || module_id || ',') > 0 AND isdeleted=0", companyPk, entities);
    }

    @Override
    public int countByEntitiesAndType(final String companyPk, final String entities, final String type) {
        // Same comma-list test on module_id as countByEntities, with operation also equal to type.
        // Arguments fill the three placeholders in order.
        return DaoQueries.count(database, "SELECT COUNT(*) FROM activity WHERE activitytocompany=? AND instr(',' || replace(?, ' ', '') || ',', ',' || module_id || ',') > 0 AND operation=? AND isdeleted=0", companyPk, entities, type);
    }

    @Override
    public List<TableActivity> getRecentByUser(final String companyPk, final String user, final int limit, final int offset) {
        // Filters on created_user_id, the creating user, not on user_id. Order and paging match
        // the other lists: newest created_date first, with limit and offset bound last.
        return DaoQueries.list(database, TableActivity.class, "SELECT * FROM activity WHERE activitytocompany=? AND created_user_id=? AND isdeleted=0 ORDER BY created_date DESC LIMIT ? OFFSET ?", companyPk, user, limit, offset);
    }

    @Override
    public List<TableActivity> getRecentByType(final String companyPk, final String type, final int limit, final int offset) {
        // operation must equal type. The four arguments fill the placeholders in order, with limit
        // and offset last.
        return DaoQueries.list(database, TableActivity.class, "SELECT * FROM activity WHERE activitytocompany=? AND operation=? AND isdeleted=0 ORDER BY created_date DESC LIMIT ? OFFSET ?", companyPk, type, limit, offset);
    }

    @Override
    public List<TableActivity> getRecentByTypeAndUser(final String companyPk, final String type, final String user, final int limit, final int offset) {
        // Both operation and created_user_id must match. The five arguments fill the placeholders
        // in the order they appear in the SQL.
        return DaoQueries.list(database, TableActivity.class, "SELECT * FROM activity WHERE activitytocompany=? AND operation=? AND created_user_id=? AND isdeleted=0 ORDER BY created_date DESC LIMIT ? OFFSET ?", companyPk, type, user, limit, offset);
    }

    @Override
    public List<TableActivity> getRecentByEntities(final String companyPk, final String entities, final int limit, final int offset) {
        // Uses the comma-list test on module_id. For example, entities "2,5" with limit 10 and
        // offset 0 returns the ten newest non-deleted rows whose module_id is 2 or 5.
        return DaoQueries.list(database, TableActivity.class, "SELECT * FROM activity WHERE activitytocompany=? AND instr(',' || replace(?, ' ', '') || ',', ',' || module_id || ',') > 0 AND isdeleted=0 ORDER BY created_date DESC LIMIT ? OFFSET ?", companyPk, entities, limit, offset);
    }

    @Override
    public List<TableActivity> getRecentByEntitiesAndUser(final String companyPk, final String entities, final String user, final int limit, final int offset) {
        // Combines the module_id list test with created_user_id. Arguments run companyPk,
        // entities, user, limit, offset, matching the placeholder order.
        return DaoQueries.list(database, TableActivity.class, "SELECT * FROM activity WHERE activitytocompany=? AND instr(',' || replace(?, ' ', '') || ',', ',' || module_id || ',') > 0 AND created_user_id=? AND isdeleted=0 ORDER BY created_date DESC LIMIT ? OFFSET ?", companyPk, entities, user, limit, offset);
    }

    @Override
    public List<TableActivity> getRecentByEntitiesAndType(final String companyPk, final String entities, final String type, final int limit, final int offset) {
        // Combines the module_id list test with operation equal to type. Arguments follow the
        // placeholder order with limit and offset last.
        return DaoQueries.list(database, TableActivity.class, "SELECT * FROM activity WHERE activitytocompany=? AND instr(',' || replace(?, ' ', '') || ',', ',' || module_id || ',') > 0 AND operation=? AND isdeleted=0 ORDER BY created_date DESC LIMIT ? OFFSET ?", companyPk, entities, type, limit, offset);
    }

    @Override
    public List<TableActivity> getRecentByEntitiesTypeAndUser(final String companyPk, final String entities, final String type, final String user, final int limit, final int offset) {
        // All four filters at once: company, module_id list, operation and creator. Six arguments
        // fill six placeholders in order, so reordering the conditions in the SQL means reordering
        // the arguments too.
        return DaoQueries.list(database, TableActivity.class, "SELECT * FROM activity WHERE activitytocompany=? AND instr(',' || replace(?, ' ', '') || ',', ',' || module_id || ',') > 0 AND operation=? AND created_user_id=? AND isdeleted=0 ORDER BY created_date DESC LIMIT ? OFFSET ?", companyPk, entities, type, user, limit, offset);
    }

    @Override
    public void deleteByCompanyAndEnt(final String companyPk, final int ent) {
        // Removes the company's rows for one module_id, whatever their isdeleted flag. It is the
        // same SQL as the shared statement used by updateActivityStatus, but it is sent through
        // DaoQueries.execute.
        DaoQueries.execute(database, "DELETE FROM activity WHERE activitytocompany=? AND module_id=?", companyPk, ent);
    }

    @Override
    public void deleteById(final long id) {
        // Removes rows whose pk equals id in any company, whether or not they are soft-deleted.
        DaoQueries.execute(database, "DELETE FROM activity WHERE pk=?", id);
    }

    @Override
    public void deleteByServerId(final int serverId) {
        // Matches on action_pk across all companies and ignores isdeleted, so every row with that
        // value is removed.
        DaoQueries.execute(database, "DELETE FROM activity WHERE action_pk=?", serverId);
    }
}
