/*
 * Stores and reads user permission rows in the userpermission table through one RoomDatabase. The
 * constructor prepares the insertion, deletion and update adapters and three shared statements.
 * The methods borrow these and return them in finally blocks. Each write runs as begin, execute,
 * setTransactionSuccessful, end, so a thrown statement rolls its changes back. Reads map cursor
 * rows to TableUserPermission in one of two ways. Known select-star queries resolve fixed column
 * indexes. Caller-supplied queries go through readUserPermission, which tolerates absent columns.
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

import com.evdedor.db.model.TableUserPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements UserPermissionDao against a single database. Per-call read queries are taken from the
 * RoomSQLiteQuery pool, while the write statements are the ones held in the fields below.
 */
public final class UserPermissionDaoImpl implements UserPermissionDao {
    /**
     * The database every method runs against. It also supplies the transaction calls that wrap
     * each write.
     */
    private final RoomDatabase __db;

    /**
     * Writes with INSERT OR REPLACE, so an entity whose pk already exists replaces that row
     * instead of failing.
     */
    private final EntityInsertionAdapter<TableUserPermission> __insertionAdapterOfTableUserPermission;

    /**
     * Deletes by pk only; every other field of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<TableUserPermission> __deletionAdapterOfTableUserPermission;

    /**
     * Rewrites every column of the row whose pk equals the entity's pk.
     */
    private final EntityDeletionOrUpdateAdapter<TableUserPermission> __updateAdapterOfTableUserPermission;

    /**
     * A shared statement is compiled once and handed out by acquire. Every use must release it so
     * the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePermission;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Removes the rows of one company; deletePermissions uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePermission;

    /**
     * No SQL runs here. The adapters and statements only hold their query text and binding code
     * until a method uses them.
     */
    public UserPermissionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTableUserPermission = new EntityInsertionAdapter<TableUserPermission>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final TableUserPermission value) {
                // Bind indexes 1 to 14 follow the column list in createQuery. Reordering either
                // side without the other would write values into the wrong columns. moduleId and
                // pk are bound with no null check.
                stmt.bindLong(1, value.getModuleId());
                // A nullable field is bound as SQL NULL when its getter returns null, because
                // bindLong and bindString need a value.
                if (value.getModulePermission() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getModulePermission());
                }
                if (value.getSharedPermission() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getSharedPermission());
                }
                if (value.getCompanyID() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCompanyID());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getUserId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getOwnerId());
                }
                if (value.getOwnerPlan() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getOwnerPlan());
                }
                if (value.getOwnerEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOwnerEmail());
                }
                if (value.getLatestNumber() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLatestNumber());
                }
                if (value.getLatestNumberDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getLatestNumberDate());
                }
                if (value.getExtra1() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getExtra1());
                }
                if (value.getExtra2() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getExtra2());
                }
                if (value.getExtra3() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getExtra3());
                }
                // pk goes through nullif(?, 0) in the SQL, so a pk of 0 is written as NULL and
                // SQLite assigns a new key when pk is an integer primary key. A pk of 7, by
                // contrast, replaces any row whose pk is 7.
                stmt.bindLong(14, value.getPk());
            }

            @Override
            protected String createQuery() {
                // OR REPLACE deletes a row that conflicts on a unique key before inserting. So a
                // list that repeats a pk keeps only the last entity with that pk, since the
                // entities are inserted in list order.
                return "INSERT OR REPLACE INTO `userpermission` (`module_id`,`module_permission`,`shared_permission`,`company_id`,`user_id`,`owner_id`,`owner_plan`,`owner_email`,`latest_number`,`latest_number_date`,`extra1`,`extra2`,`extra3`,`pk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.__deletionAdapterOfTableUserPermission = new EntityDeletionOrUpdateAdapter<TableUserPermission>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final TableUserPermission value) {
                // Only the pk is bound. A matching row is removed, and nothing happens if no row
                // matches.
                stmt.bindLong(1, value.getPk());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `userpermission` WHERE `pk` = ?";
            }
        };
        this.__updateAdapterOfTableUserPermission = new EntityDeletionOrUpdateAdapter<TableUserPermission>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final TableUserPermission value) {
                // Binds the same 13 data fields as the insertion adapter at indexes 1 to 13,
                // followed by the pk twice.
                stmt.bindLong(1, value.getModuleId());
                if (value.getModulePermission() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getModulePermission());
                }
                if (value.getSharedPermission() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getSharedPermission());
                }
                if (value.getCompanyID() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCompanyID());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getUserId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getOwnerId());
                }
                if (value.getOwnerPlan() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getOwnerPlan());
                }
                if (value.getOwnerEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOwnerEmail());
                }
                if (value.getLatestNumber() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLatestNumber());
                }
                if (value.getLatestNumberDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getLatestNumberDate());
                }
                if (value.getExtra1() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getExtra1());
                }
                if (value.getExtra2() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getExtra2());
                }
                if (value.getExtra3() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getExtra3());
                }
                // Index 14 sets pk and index 15 selects the row, both from the same getPk. As a
                // result, an update through this adapter never moves a row to a different key.
                stmt.bindLong(14, value.getPk());
                stmt.bindLong(15, value.getPk());
            }

            @Override
            protected String createQuery() {
                // With OR REPLACE, if the new values clash with another row's unique constraint,
                // that other row is deleted instead of the update failing.
                return "UPDATE OR REPLACE `userpermission` SET `module_id` = ?,`module_permission` = ?,`shared_permission` = ?,`company_id` = ?,`user_id` = ?,`owner_id` = ?,`owner_plan` = ?,`owner_email` = ?,`latest_number` = ?,`latest_number_date` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`pk` = ? WHERE `pk` = ?";
            }
        };
        this.__preparedStmtOfUpdatePermission = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Finds rows by company_id and module_id and leaves company_id untouched.
                // module_id is set to the same value it is matched on, so it stays unchanged too.
                // The SET order differs from the table order, with the extra fields placed before
                // owner_email, and updatePermission's bind indexes follow this order.
                final String query = "UPDATE userpermission SET module_id =? , module_permission =? , shared_permission =? , user_id =? , owner_id = ? , extra1 = ? , extra2 =? , extra3 = ? , owner_email = ? , owner_plan = ? , latest_number = ? , latest_number_date =? WHERE company_id = ? AND module_id = ?";
                return query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this removes every row in the table for every
                // company.
                final String query = "DELETE FROM userpermission";
                return query;
            }
        };
        this.__preparedStmtOfDeletePermission = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM userpermission WHERE company_id = ?";
                return query;
            }
        };
    }

    // Builds an entity from a cursor whose columns may be missing; absent columns fall back to defaults
    private TableUserPermission readUserPermission(final Cursor cursor) {
        // getColumnIndex returns -1 for a column the query did not select, unlike the
        // getColumnIndexOrThrow used in getPermissionsByRole. This lets a query that selects only
        // some columns still map to an entity.
        final int moduleIdIndex = CursorUtil.getColumnIndex(cursor, "module_id");
        final int modulePermissionIndex = CursorUtil.getColumnIndex(cursor, "module_permission");
        final int sharedPermissionIndex = CursorUtil.getColumnIndex(cursor, "shared_permission");
        final int companyIdIndex = CursorUtil.getColumnIndex(cursor, "company_id");
        final int userIdIndex = CursorUtil.getColumnIndex(cursor, "user_id");
        final int ownerIdIndex = CursorUtil.getColumnIndex(cursor, "owner_id");
        final int ownerPlanIndex = CursorUtil.getColumnIndex(cursor, "owner_plan");
        final int ownerEmailIndex = CursorUtil.getColumnIndex(cursor, "owner_email");
        final int latestNumberIndex = CursorUtil.getColumnIndex(cursor, "latest_number");
        final int latestNumberDateIndex = CursorUtil.getColumnIndex(cursor, "latest_number_date");
        final int extra1Index = CursorUtil.getColumnIndex(cursor, "extra1");
        final int extra2Index = CursorUtil.getColumnIndex(cursor, "extra2");
        final int extra3Index = CursorUtil.getColumnIndex(cursor, "extra3");
        final int pkIndex = CursorUtil.getColumnIndex(cursor, "pk");
        final int _tmpModuleId;
        // module_id is the only data field kept as a primitive int. A missing column yields 0, and
        // unlike the other fields there is no null branch.
        if (moduleIdIndex == -1) {
            _tmpModuleId = 0;
        } else {
            _tmpModuleId = cursor.getInt(moduleIdIndex);
        }
        final Integer _tmpModulePermission;
        // A nullable field is null when its column is absent or holds SQL NULL. The -1 test must
        // come first: the || short-circuits, so isNull is never called with an invalid index.
        if (modulePermissionIndex == -1 || cursor.isNull(modulePermissionIndex)) {
            _tmpModulePermission = null;
        } else {
            _tmpModulePermission = cursor.getInt(modulePermissionIndex);
        }
        final Integer _tmpSharedPermission;
        if (sharedPermissionIndex == -1 || cursor.isNull(sharedPermissionIndex)) {
            _tmpSharedPermission = null;
        } else {
            _tmpSharedPermission = cursor.getInt(sharedPermissionIndex);
        }
        final String _tmpCompanyID;
        if (companyIdIndex == -1 || cursor.isNull(companyIdIndex)) {
            _tmpCompanyID = null;
        } else {
            _tmpCompanyID = cursor.getString(companyIdIndex);
        }
        final Integer _tmpUserId;
        if (userIdIndex == -1 || cursor.isNull(userIdIndex)) {
            _tmpUserId = null;
        } else {
            _tmpUserId = cursor.getInt(userIdIndex);
        }
        final Integer _tmpOwnerId;
        if (ownerIdIndex == -1 || cursor.isNull(ownerIdIndex)) {
            _tmpOwnerId = null;
        } else {
            _tmpOwnerId = cursor.getInt(ownerIdIndex);
        }
        final Integer _tmpOwnerPlan;
        if (ownerPlanIndex == -1 || cursor.isNull(ownerPlanIndex)) {
            _tmpOwnerPlan = null;
        } else {
            _tmpOwnerPlan = cursor.getInt(ownerPlanIndex);
        }
        final String _tmpOwnerEmail;
        if (ownerEmailIndex == -1 || cursor.isNull(ownerEmailIndex)) {
            _tmpOwnerEmail = null;
        } else {
            _tmpOwnerEmail = cursor.getString(ownerEmailIndex);
        }
        final String _tmpLatestNumber;
        if (latestNumberIndex == -1 || cursor.isNull(latestNumberIndex)) {
            _tmpLatestNumber = null;
        } else {
            _tmpLatestNumber = cursor.getString(latestNumberIndex);
        }
        // latest_number_date is read with getLong and is the only field held as a 64-bit value.
        final Long _tmpLatestNumberDate;
        if (latestNumberDateIndex == -1 || cursor.isNull(latestNumberDateIndex)) {
            _tmpLatestNumberDate = null;
        } else {
            _tmpLatestNumberDate = cursor.getLong(latestNumberDateIndex);
        }
        final String _tmpExtra1;
        if (extra1Index == -1 || cursor.isNull(extra1Index)) {
            _tmpExtra1 = null;
        } else {
            _tmpExtra1 = cursor.getString(extra1Index);
        }
        final String _tmpExtra2;
        if (extra2Index == -1 || cursor.isNull(extra2Index)) {
            _tmpExtra2 = null;
        } else {
            _tmpExtra2 = cursor.getString(extra2Index);
        }
        final String _tmpExtra3;
        if (extra3Index == -1 || cursor.isNull(extra3Index)) {
            _tmpExtra3 = null;
        } else {
            _tmpExtra3 = cursor.getString(extra3Index);
        }
        // The constructor takes the 13 data fields in table order. pk is not a constructor
        // argument and is set afterwards.
        final TableUserPermission _entity = new TableUserPermission(_tmpModuleId,_tmpModulePermission,_tmpSharedPermission,_tmpCompanyID,_tmpUserId,_tmpOwnerId,_tmpOwnerPlan,_tmpOwnerEmail,_tmpLatestNumber,_tmpLatestNumberDate,_tmpExtra1,_tmpExtra2,_tmpExtra3);
        // Without a pk column, the entity keeps whatever pk its constructor gives it.
        if (pkIndex != -1) {
            _entity.setPk(cursor.getInt(pkIndex));
        }
        return _entity;
    }

    @Override
    public void insertPermissions(final List<TableUserPermission> list) {
        // Room throws here if this blocking call is made from a thread that is inside one of its
        // suspending transactions.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row inserted so far. An empty list commits
        // nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTableUserPermission.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TableUserPermission> getPermissionsByRole(final int roleId, final String companyId) {
        // roleId is matched against module_id, not against a separate role column.
        final String _sql = "select * from userpermission where module_id = ? and company_id = ?";
        // Takes a pooled query sized for two arguments. The finally block releases it so the pool
        // can hand it out again.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        statement.bindLong(_argIndex, roleId);
        _argIndex = 2;
        // companyId is bound with no null branch, unlike the entity binders, so callers should
        // pass a non-null value.
        statement.bindString(_argIndex, companyId);
        __db.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first, and no cancellation
        // signal is given.
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // select * returns every column, so each index is resolved once before the loop. A
            // missing column throws instead of defaulting as it does in readUserPermission.
            final int moduleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module_id");
            final int modulePermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module_permission");
            final int sharedPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shared_permission");
            final int companyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_id");
            final int ownerPlanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_plan");
            final int ownerEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_email");
            final int latestNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latest_number");
            final int latestNumberDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latest_number_date");
            final int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            final int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            final int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            final int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            // The list is presized to the row count. With no matching rows, the result is an empty
            // list rather than null.
            final List<TableUserPermission> _result = new ArrayList<TableUserPermission>(cursor.getCount());
            while (cursor.moveToNext()) {
                final TableUserPermission _item;
                final int _tmpModuleId;
                _tmpModuleId = cursor.getInt(moduleIdIndex);
                final Integer _tmpModulePermission;
                if (cursor.isNull(modulePermissionIndex)) {
                    _tmpModulePermission = null;
                } else {
                    _tmpModulePermission = cursor.getInt(modulePermissionIndex);
                }
                final Integer _tmpSharedPermission;
                if (cursor.isNull(sharedPermissionIndex)) {
                    _tmpSharedPermission = null;
                } else {
                    _tmpSharedPermission = cursor.getInt(sharedPermissionIndex);
                }
                final String _tmpCompanyID;
                if (cursor.isNull(companyIdIndex)) {
                    _tmpCompanyID = null;
                } else {
                    _tmpCompanyID = cursor.getString(companyIdIndex);
                }
                final Integer _tmpUserId;
                if (cursor.isNull(userIdIndex)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = cursor.getInt(userIdIndex);
                }
                final Integer _tmpOwnerId;
                if (cursor.isNull(ownerIdIndex)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = cursor.getInt(ownerIdIndex);
                }
                final Integer _tmpOwnerPlan;
                if (cursor.isNull(ownerPlanIndex)) {
                    _tmpOwnerPlan = null;
                } else {
                    _tmpOwnerPlan = cursor.getInt(ownerPlanIndex);
                }
                final String _tmpOwnerEmail;
                if (cursor.isNull(ownerEmailIndex)) {
                    _tmpOwnerEmail = null;
                } else {
                    _tmpOwnerEmail = cursor.getString(ownerEmailIndex);
                }
                final String _tmpLatestNumber;
                if (cursor.isNull(latestNumberIndex)) {
                    _tmpLatestNumber = null;
                } else {
                    _tmpLatestNumber = cursor.getString(latestNumberIndex);
                }
                final Long _tmpLatestNumberDate;
                if (cursor.isNull(latestNumberDateIndex)) {
                    _tmpLatestNumberDate = null;
                } else {
                    _tmpLatestNumberDate = cursor.getLong(latestNumberDateIndex);
                }
                final String _tmpExtra1;
                if (cursor.isNull(extra1Index)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = cursor.getString(extra1Index);
                }
                final String _tmpExtra2;
                if (cursor.isNull(extra2Index)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = cursor.getString(extra2Index);
                }
                final String _tmpExtra3;
                if (cursor.isNull(extra3Index)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = cursor.getString(extra3Index);
                }
                _item = new TableUserPermission(_tmpModuleId,_tmpModulePermission,_tmpSharedPermission,_tmpCompanyID,_tmpUserId,_tmpOwnerId,_tmpOwnerPlan,_tmpOwnerEmail,_tmpLatestNumber,_tmpLatestNumberDate,_tmpExtra1,_tmpExtra2,_tmpExtra3);
                final int _tmpPk;
                // pk is read as a required int and set after construction, as in
                // readUserPermission.
                _tmpPk = cursor.getInt(pkIndex);
                _item.setPk(_tmpPk);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertPermission(final TableUserPermission userPermission) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // OR REPLACE applies here too, so an entity whose pk exists overwrites that row. The
            // transaction rolls back if the insert throws.
            __insertionAdapterOfTableUserPermission.insert(userPermission);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllPermissions() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally. It
        // is returned even if beginTransaction or the delete throws.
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
    public List<String> getPermissionNames() {
        // GROUP BY yields one row per distinct company_id, and there is no ORDER BY, so the order
        // is not fixed. For rows with ids A, A, B, the list holds A and B once each. Rows whose
        // company_id is NULL form a single group.
        final String _sql = "select company_id from userpermission GROUP BY company_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is the only selected column.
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
    public List<TableUserPermission> getPermissionsByQuery(final SupportSQLiteQuery queryf) {
        __db.assertNotSuspendingTransaction();
        // The query belongs to the caller, so only the cursor is closed here. The query may select
        // any subset of columns, which readUserPermission handles.
        final Cursor _cursor = DBUtil.query(__db, queryf, false, null);
        try {
            final List<TableUserPermission> _result = new ArrayList<TableUserPermission>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableUserPermission _item;
                _item = readUserPermission(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void updatePermission(final int moduleId, final int modulePermission,
            final int sharedPermission, final int userId, final int ownerId, final String extra1,
            final String extra2, final String extra3, final String ownerEmail, final int ownerPlan,
            final String latestNumber, final long latestNumberDate, final String companyId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePermission.acquire();
        // Bind indexes follow the SET order of the shared statement, not the table order. Indexes
        // 6 to 8 are the extra fields, 9 is ownerEmail, 10 is ownerPlan, 11 and 12 are
        // latestNumber and its date, and 13 is companyId for the WHERE.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, moduleId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, modulePermission);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, sharedPermission);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, ownerId);
        _argIndex = 6;
        // String arguments are bound with no null branch. Callers should pass non-null extra1 to
        // extra3, ownerEmail, latestNumber and companyId.
        _stmt.bindString(_argIndex, extra1);
        _argIndex = 7;
        _stmt.bindString(_argIndex, extra2);
        _argIndex = 8;
        _stmt.bindString(_argIndex, extra3);
        _argIndex = 9;
        _stmt.bindString(_argIndex, ownerEmail);
        _argIndex = 10;
        _stmt.bindLong(_argIndex, ownerPlan);
        _argIndex = 11;
        _stmt.bindString(_argIndex, latestNumber);
        _argIndex = 12;
        _stmt.bindLong(_argIndex, latestNumberDate);
        _argIndex = 13;
        _stmt.bindString(_argIndex, companyId);
        _argIndex = 14;
        // moduleId is bound a second time as the WHERE value. The row is found by company and
        // module, and module_id is rewritten with the same number.
        _stmt.bindLong(_argIndex, moduleId);
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is discarded. If no row has this company_id and
                // module_id, nothing is written and no row is inserted.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The statement is released in finally even if the update throws, so it stays
            // reusable.
            __preparedStmtOfUpdatePermission.release(_stmt);
        }
    }

    @Override
    public void deletePermissions(final String companyId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePermission.acquire();
        int _argIndex = 1;
        // Only rows with this companyId are removed; rows of other companies stay.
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
            __preparedStmtOfDeletePermission.release(_stmt);
        }
    }

    /**
     * Returns an empty list, declaring that this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<TableUserPermission> getByEntity(final int entity, final String companyPk) {
        // Delegates to DaoQueries.list with the entity class, the SQL and the two values in
        // placeholder order: entity for module_id and companyPk for company_id. The SQL selects
        // the same rows that getPermissionsByRole reads.
        return DaoQueries.list(__db, TableUserPermission.class, "SELECT * FROM userpermission WHERE module_id=? AND company_id=?", entity, companyPk);
    }
}
