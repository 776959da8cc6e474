/*
 * Implements TaskNameDao on a Room database for the tasknameinfo table. The constructor builds the
 * statement helpers once. Among them are an INSERT OR REPLACE adapter for batch inserts and three
 * shared statements: two set one column on every row, and one deletes every row. insertTaskNames
 * goes through the adapter, while the other writes acquire a shared statement, bind any argument
 * and release it in a finally block. All four writes run inside a transaction marked successful
 * only after the statement returns. getUserIds reads the user_id column through a pooled query and
 * maps each row to an Integer or null.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableTaskNameInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All helper fields are final and created against the same db in the constructor, so an instance
 * stays tied to that database.
 */
public final class TaskNameDaoImpl implements TaskNameDao {
    private final RoomDatabase db;

    /**
     * Used by insertTaskNames for every row of a batch.
     */
    private final EntityInsertionAdapter<TableTaskNameInfo> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<TableTaskNameInfo> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<TableTaskNameInfo> updateAdapter;

    /**
     * The three shared statements carry no WHERE clause, so each one affects every row of
     * tasknameinfo.
     */
    private final SharedSQLiteStatement updateUserIdStatement;

    private final SharedSQLiteStatement updateModificationDateStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public TaskNameDaoImpl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<TableTaskNameInfo>(db) {
            @Override
            protected String createQuery() {
                // The column list fixes bind positions 1 to 14 used in bind below, so adding or
                // reordering a column means changing both together. A row whose key already exists
                // is replaced rather than rejected.
                return "INSERT OR REPLACE INTO `tasknameinfo` (`pk`,`ent`,`opt`,`tasktoproject`,`taskname`,`synchid`,`uniqueidentifier`,`guid`,`tasktotimelog`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final TableTaskNameInfo entity) {
                // pk is bound without a null branch, so callers must supply a non-null pk. Every
                // other column binds SQL NULL when its getter returns null.
                statement.bindString(1, entity.getPk());
                if (entity.getEnt() == null) {
                    statement.bindNull(2);
                } else {
                    // ent and opt are bound as integers.
                    statement.bindLong(2, entity.getEnt());
                }
                if (entity.getOPT() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getOPT());
                }
                if (entity.getTasktoproject() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTasktoproject());
                }
                if (entity.getTaskname() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTaskname());
                }
                if (entity.getSynchid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSynchid());
                }
                if (entity.getUniqueidentifier() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUniqueidentifier());
                }
                if (entity.getGuid() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGuid());
                }
                if (entity.getTasktotimelog() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getTasktotimelog());
                }
                if (entity.getModificationdate() == null) {
                    statement.bindNull(10);
                } else {
                    // modificationdate and sync_date are stored as text, whereas user_id and
                    // created_date are bound as integers.
                    statement.bindString(10, entity.getModificationdate());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(11);
                } else {
                    // user_id goes in as a long; getUserIds later reads it back with getInt.
                    statement.bindLong(11, entity.getUserId());
                }
                if (entity.getCreatedDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCreatedDate());
                }
                if (entity.getSyncDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSyncDate());
                }
                if (entity.getIsdeleted() == null) {
                    statement.bindNull(14);
                } else {
                    // isdeleted is written through intValue(), so the column holds a plain
                    // integer.
                    statement.bindLong(14, entity.getIsdeleted().intValue());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TableTaskNameInfo>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `tasknameinfo` WHERE `pk` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final TableTaskNameInfo entity) {
                statement.bindString(1, entity.getPk());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TableTaskNameInfo>(db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `tasknameinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`tasktoproject` = ?,`taskname` = ?,`synchid` = ?,`uniqueidentifier` = ?,`guid` = ?,`tasktotimelog` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ? WHERE `pk` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final TableTaskNameInfo entity) {
                statement.bindString(1, entity.getPk());
                if (entity.getEnt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getEnt());
                }
                if (entity.getOPT() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getOPT());
                }
                if (entity.getTasktoproject() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTasktoproject());
                }
                if (entity.getTaskname() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTaskname());
                }
                if (entity.getSynchid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSynchid());
                }
                if (entity.getUniqueidentifier() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUniqueidentifier());
                }
                if (entity.getGuid() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGuid());
                }
                if (entity.getTasktotimelog() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getTasktotimelog());
                }
                if (entity.getModificationdate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getModificationdate());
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
                if (entity.getSyncDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSyncDate());
                }
                if (entity.getIsdeleted() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getIsdeleted().intValue());
                }
                statement.bindString(15, entity.getPk());
            }
        };
        this.updateUserIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, updateUserId gives every row in the table the same
                // user_id.
                final String _query = "UPDATE tasknameinfo SET user_id = ?";
                return _query;
            }
        };
        this.updateModificationDateStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Also table-wide: every row receives the one modificationdate passed in.
                final String _query = "UPDATE tasknameinfo SET modificationdate = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every row; the table itself stays.
                final String _query = "DELETE FROM tasknameinfo";
                return _query;
            }
        };
    }

    /**
     * No type converters are needed, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertTaskNames(final List<TableTaskNameInfo> taskNames) {
        // Room throws here if the call comes from inside a suspending transaction, which keeps
        // this blocking write out of that path.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole batch runs in one transaction. If any row throws, endTransaction rolls
            // back the rows already written in this call, and an empty list simply commits no
            // changes.
            insertionAdapter.insert(taskNames);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateModificationDate(final String modificationdate) {
        db.assertNotSuspendingTransaction();
        // The statement is taken from the shared helper and bound before the try, with its single
        // placeholder at index 1.
        final SupportSQLiteStatement _stmt = updateModificationDateStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, modificationdate);
        // The outer finally releases the statement even if the transaction throws. Otherwise the
        // shared statement would stay held, and later calls would have to compile a new one.
        try {
            db.beginTransaction();
            try {
                // The changed-row count returned here is discarded, and the method returns void.
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            updateModificationDateStatement.release(_stmt);
        }
    }

    @Override
    public void updateUserId(final String userId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateUserIdStatement.acquire();
        int _argIndex = 1;
        // Follows the same acquire, bind, transaction and release sequence as
        // updateModificationDate, with the user id as the only argument.
        _stmt.bindString(_argIndex, userId);
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            updateUserIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllTaskNames() {
        db.assertNotSuspendingTransaction();
        // There is no argument to bind. The statement is acquired and released around the
        // transaction as in the update methods.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<Integer> getUserIds() {
        // The query has no ORDER BY and no DISTINCT, so the list has one entry per row in SQLite's
        // order and keeps duplicates. For rows with user_id 5, NULL and 5 the result is [5, null,
        // 5].
        final String _sql = "SELECT user_id FROM tasknameinfo";
        // Takes zero bind arguments, since the query has no placeholders. The pooled query object
        // is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // No cursor copy is requested and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The list is sized to the row count up front, so an empty table yields an empty list,
            // not null.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // A NULL user_id is kept as null, so rows without a user stay distinct from user
                // id 0.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, and both happen even if
            // reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
