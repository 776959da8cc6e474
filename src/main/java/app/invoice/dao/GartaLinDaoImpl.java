/*
 * Stores and reads rows of the SQLite table edittitlesinfo for the TableGartaLin model through
 * Room. Writes go through two paths. Whole entities go through an INSERT OR REPLACE adapter.
 * Column-level changes go through SharedSQLiteStatement objects built once in the constructor;
 * each such method acquires its statement, binds arguments by 1-based position, runs it inside a
 * transaction and releases it in a finally block. Most reads build a RoomSQLiteQuery, run it
 * through DBUtil.query and map each cursor row to a TableGartaLin; the last three delegate to
 * DaoQueries. The injected RoomDatabase is the only state shared by every method.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableGartaLin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GartaLinDaoImpl implements GartaLinDao {
    /**
     * Every transaction, statement and query in this class runs against this one database.
     */
    private final RoomDatabase database;

    /**
     * Writes whole TableGartaLin entities; insert and insertAll both go through it.
     */
    private final EntityInsertionAdapter<TableGartaLin> insertionAdapter;

    /**
     * Copies each matched row's own name into username and stamps modificationdate, for live rows
     * with a given extra1 and titletocompany.
     */
    private final SharedSQLiteStatement updateModificationByExtra1;

    /**
     * Overwrites modificationdate on every row whose titletocompany is non-empty.
     */
    private final SharedSQLiteStatement updateModificationDateStatement;

    /**
     * Overwrites user_id on every row whose titletocompany is non-empty.
     */
    private final SharedSQLiteStatement updateUserIdStatement;

    /**
     * Rewrites eight columns of the rows matched by key, extra1 and titletocompany.
     */
    private final SharedSQLiteStatement updateFullRecord;

    /**
     * Renames a key value on every row that carries it.
     */
    private final SharedSQLiteStatement updateKeyStatement;

    /**
     * Moves rows from one titletocompany value to another.
     */
    private final SharedSQLiteStatement updateTitleToCompanyStatement;


    /**
     * Sets username, isdeleted and modificationdate on rows matched by key, extra1 and
     * titletocompany.
     */
    private final SharedSQLiteStatement updateUserStatusByTitle;
    /**
     * Sets username on every row with a given name.
     */
    private final SharedSQLiteStatement updateUsernameByName;

    /**
     * Writes one fixed literal into extra1 on every row.
     */
    private final SharedSQLiteStatement resetExtra1Statement;

    /**
     * Writes one sync_date value into every row.
     */
    private final SharedSQLiteStatement updateSyncDateStatement;

    /**
     * Removes every row of the table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Removes only rows whose titletocompany is non-empty.
     */
    private final SharedSQLiteStatement deleteWithTitleStatement;

    /**
     * Removes rows whose titletocompany equals the bound value.
     */
    private final SharedSQLiteStatement deleteByTitleToCompanyStatement;

    /**
     * Only creates the adapter and statement objects and ties them to the database; no SQL runs
     * here. Placeholders in each SQL string are bound later by position, so the order of the ?
     * marks must match the bind calls in the method that uses the statement.
     */
    public GartaLinDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TableGartaLin>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row that clashes on a unique or primary key is deleted and
                // the new one written in its place. nullif(?, 0) turns a pk of 0 into NULL, so an
                // unsaved entity with pk 0 lets SQLite choose the key when pk is an integer
                // primary key. Any other pk, say 7, is kept and replaces the existing row 7.
                return "INSERT OR REPLACE INTO `edittitlesinfo` (`key`,`name`,`username`,`user_id`,`extra1`,`extra2`,`extra3`,`modificationdate`,`sync_date`,`isdeleted`,`titletocompany`,`pk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TableGartaLin value) {
                // The key is bound with no null check, so every entity must carry a non-null key.
                // The other text columns below fall back to SQL NULL when their getter returns
                // null.
                statement.bindString(1, value.getKey());
                if (value.getNames() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNames());
                }
                if (value.getUserName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUserName());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUserId());
                }
                if (value.getExtra1() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getExtra1());
                }
                if (value.getExtra2() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getExtra2());
                }
                if (value.getExtra3() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getExtra3());
                }
                if (value.getModificationDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getModificationDate());
                }
                if (value.getSyncDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getSyncDate());
                }
                // isDeleted is a nullable Integer, so a missing flag is stored as NULL rather than
                // 0; a present value is widened to long.
                if (value.isDeleted() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.isDeleted());
                }
                if (value.getTitleToCompany() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getTitleToCompany());
                }
                // pk is always bound as a number; the nullif in the SQL, not this code, decides
                // whether 0 becomes NULL.
                statement.bindLong(12, value.getPk());
            }
        };
        this.updateModificationByExtra1 = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // username = name reads each row's own name column, so the copy needs no argument.
                // Bind order is modificationdate, extra1, titletocompany. Rows with isdeleted = 1
                // or NULL are left alone.
                final String query = "UPDATE edittitlesinfo SET username = name , modificationdate = ? WHERE extra1 = ? AND titletocompany= ? AND isdeleted = 0";
                return query;
            }
        };
        this.updateModificationDateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A NULL titletocompany also fails != '', because any comparison with NULL is not
                // true, so only rows with real non-empty text change.
                final String query = "UPDATE edittitlesinfo SET modificationdate= ? WHERE titletocompany != ''";
                return query;
            }
        };
        this.updateUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same filter as the modificationdate statement above: NULL and '' rows keep their
                // user_id.
                final String query = "UPDATE edittitlesinfo SET user_id= ? WHERE titletocompany != ''";
                return query;
            }
        };

        this.updateFullRecord = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query =
                        "UPDATE edittitlesinfo SET username = ?, name= ? , extra1= ? , extra2 = ? , extra3 = ? , isdeleted = ? , sync_date = ? , modificationdate = ? WHERE `key` = ? AND extra1 =? AND titletocompany =?";
                return query;
            }
        };
        this.updateUserStatusByTitle = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query =
                        "UPDATE edittitlesinfo SET username = ? , isdeleted = ? , modificationdate = ? WHERE `key` = ? AND extra1 =? AND titletocompany =?";
                return query;
            }
        };
        this.updateUsernameByName = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Every row whose name equals the argument is changed, not just one.
                final String query =
                        "UPDATE edittitlesinfo SET username = ? WHERE name =?";
                return query;
            }
        };
        this.updateSyncDateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of the table gets the same sync_date.
                final String query =
                        "UPDATE edittitlesinfo SET sync_date=?";
                return query;
            }
        };
        this.updateKeyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Changes every row with the old key; if several rows share it, all are renamed
                // together.
                final String query =
                        "UPDATE edittitlesinfo SET `key`= ? WHERE `key` = ?";
                return query;
            }
        };
        this.updateTitleToCompanyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // First placeholder is the new value and second the old one. For example ("12",
                // "7") moves all rows from company "7" to "12".
                final String query =
                        "UPDATE edittitlesinfo SET titletocompany = ? WHERE titletocompany = ?";
                return query;
            }
        };
        this.resetExtra1Statement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The value is part of the SQL text and is not bound, and there is no WHERE, so
                // every row's extra1 is replaced by it.
                final String query =
                        "UPDATE edittitlesinfo SET extra1 = 'en'";
                return query;
            }
        };
        this.deleteByTitleToCompanyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes rows outright; the isdeleted flag plays no part.
                final String query =
                        "DELETE FROM edittitlesinfo WHERE titletocompany = ?";
                return query;
            }
        };
        this.deleteWithTitleStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows with '' or NULL titletocompany survive this delete; only rows with
                // non-empty text are removed.
                final String query =
                        "DELETE FROM edittitlesinfo WHERE titletocompany != ''";
                return query;
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears the table completely, with no filter.
                final String query = "DELETE FROM edittitlesinfo";
                return query;
            }
        };
    }

    @Override
    public void insertAll(List<TableGartaLin> gartaLin) {
        // Room guard run before each blocking call in this class, so it does not run while a
        // suspending transaction is open.
        database.assertNotSuspendingTransaction();
        // All entities are written in one transaction, so the batch is all-or-nothing. If the
        // second of three rows throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back the first row as well.
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(gartaLin);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateTimestamp(long parseTimestamp, String extra1, String titleToCompany) {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken before binding; it must go back through release, which the
        // outer finally guarantees even if the transaction fails.
        final SupportSQLiteStatement stmt = this.updateModificationByExtra1.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, parseTimestamp);
        _argIndex = 2;
        stmt.bindString(_argIndex, extra1);
        _argIndex = 3;
        stmt.bindString(_argIndex, titleToCompany);
        try {
            // beginTransaction sits inside the outer try so the statement is released even when
            // starting the transaction throws.
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // This is reached only after executeUpdateDelete returns, so a failing update is
                // rolled back by endTransaction.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.updateModificationByExtra1.release(stmt);
        }
    }

    @Override
    public void deleteByCompany(String modificationDate) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.updateModificationDateStatement.acquire();
        int _argIndex = 1;
        // Bound with bindString and no null check, so the date string must be non-null.
        stmt.bindString(_argIndex, modificationDate);
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.updateModificationDateStatement.release(stmt);
        }
    }

    @Override
    public void updateAllRows(String userId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.updateUserIdStatement.acquire();
        int _argIndex = 1;
        stmt.bindString(_argIndex, userId);
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.updateUserIdStatement.release(stmt);
        }
    }

    @Override
    public void deleteByTitle(String syncDate) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.updateSyncDateStatement.acquire();
        int _argIndex = 1;
        stmt.bindString(_argIndex, syncDate);
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.updateSyncDateStatement.release(stmt);
        }
    }

    @Override
    public void updateStatus(String newStatus, String syncDate) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.updateTitleToCompanyStatement.acquire();
        int _argIndex = 1;
        // Bind order follows the SQL: the new value goes to placeholder 1 and the matched old
        // value to placeholder 2.
        stmt.bindString(_argIndex, newStatus);
        _argIndex = 2;
        stmt.bindString(_argIndex, syncDate);
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.updateTitleToCompanyStatement.release(stmt);
        }
    }

    @Override
    public void insertRecord(String user, String name, String extra1, String extra2,
                             String extra3, int statusD, String syncD, long modificationD, String key,
                             String condition) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.updateFullRecord.acquire();
        // Each nullable argument is bound as SQL NULL when null. In the SET part this clears the
        // column; in the WHERE part a NULL makes the comparison fail, so no row is updated.
        int _argIndex = 1;

        if (user == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (name == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, name);
        }
        _argIndex = 3;
        if (extra1 == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, extra1);
        }

        _argIndex = 4;
        if (extra2 == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, extra2);
        }

        _argIndex = 5;
        if (extra3 == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, extra3);
        }
        _argIndex = 6;
        // statusD becomes isdeleted and is always non-null, since it is a primitive int.
        stmt.bindLong(_argIndex, statusD);
        _argIndex = 7;
        if (syncD == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, syncD);
        }

        _argIndex = 8;
        // modificationD is stored as an integer, unlike deleteByCompany, which stores text in the
        // same column.
        stmt.bindLong(_argIndex, modificationD);

        _argIndex = 9;
        // Placeholder 9 opens the WHERE clause; a null key here means no row can match.
        if (key == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, key);
        }

        // extra1 is also the value matched in the WHERE clause
        _argIndex = 10;
        if (extra1 == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, extra1);
        }

        _argIndex = 11;
        // condition is matched against titletocompany.
        if (condition == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, condition);
        }

        // The statement is released only after the transaction ends, whether it committed or
        // rolled back.
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.updateFullRecord.release(stmt);
        }
    }

    @Override
    public void updateRecord(String user, long modificationD, int statusD, String key, String extra1,
                             String condition) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.updateUserStatusByTitle.acquire();
        int _argIndex = 1;
        if (user == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, user);
        }

        _argIndex = 2;
        // isdeleted takes placeholder 2 even though statusD is the third parameter of the method.
        stmt.bindLong(_argIndex, statusD);

        _argIndex = 3;
        stmt.bindLong(_argIndex, modificationD);

        _argIndex = 4;
        // These three binds form the WHERE clause: key, extra1 and titletocompany, in that order.
        stmt.bindString(_argIndex, key);

        _argIndex = 5;
        stmt.bindString(_argIndex, extra1);

        _argIndex = 6;

        stmt.bindString(_argIndex, condition);
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.updateUserStatusByTitle.release(stmt);
        }
    }

    @Override
    public void markDeleted(String key) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByTitleToCompanyStatement.acquire();
        int _argIndex = 1;
        // The argument is compared with titletocompany, not with the key column, and must be
        // non-null for bindString.
        _stmt.bindString(_argIndex, key);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByTitleToCompanyStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteWithTitleStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteWithTitleStatement.release(_stmt);
        }
    }

    @Override
    public void insert(TableGartaLin tableGartaLin) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(tableGartaLin);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<String> getAllNames() {
        final String _sql = "SELECT `key` FROM edittitlesinfo";
        // Zero placeholders. The query object is pooled by Room and handed back by release in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal. The cursor must be closed, which the finally block does.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Presizing with getCount avoids regrowing the list; an empty table yields an empty
            // list, not null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // Index 0 is the only column, since the SELECT lists just `key`.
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
    public List<TableGartaLin> getByName(String modificationDate) {
        final String _sql = "SELECT * FROM edittitlesinfo where cast(? as int) < cast(modificationdate as int) AND titletocompany !=''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The cutoff goes through bindString, so it must be non-null even though it is compared as
        // a number.
        _statement.bindString(_argIndex, modificationDate);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are looked up once by name before the loop, so the mapping does not depend
            // on column order in SELECT *. A missing column throws here, before any row is read.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfTitleToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "titletocompany");
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final List<TableGartaLin> _result = new ArrayList<TableGartaLin>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableGartaLin _item;
                final String _tmpKey;
                // key is read with no null check, unlike the other text columns, which are checked
                // with isNull first.
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
                // isdeleted stays a nullable Integer, so a NULL flag reaches the model as null,
                // not as 0.
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpTitleToCompany;
                if (_cursor.isNull(_cursorIndexOfTitleToCompany)) {
                    _tmpTitleToCompany = null;
                } else {
                    _tmpTitleToCompany = _cursor.getString(_cursorIndexOfTitleToCompany);
                }
                // The constructor takes every column except pk, which is set right after; dropping
                // setPk would leave each item with the model's default pk.
                _item = new TableGartaLin(_tmpKey,_tmpNames,_tmpUserName,_tmpUserId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpModificationDate,_tmpSyncDate,_tmpIsDeleted,_tmpTitleToCompany);
                final int _tmpPk;
                _tmpPk = _cursor.getInt(_cursorIndexOfPk);
                _item.setPk(_tmpPk);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on both success and exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TableGartaLin> getByCompany(String extra1) {
        final String _sql = "SELECT * FROM edittitlesinfo WHERE extra1 = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null extra1 is not possible here, because bindString requires a value.
        _statement.bindString(_argIndex, extra1);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfTitleToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "titletocompany");
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final List<TableGartaLin> _result = new ArrayList<TableGartaLin>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableGartaLin _item;
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpTitleToCompany;
                if (_cursor.isNull(_cursorIndexOfTitleToCompany)) {
                    _tmpTitleToCompany = null;
                } else {
                    _tmpTitleToCompany = _cursor.getString(_cursorIndexOfTitleToCompany);
                }
                _item = new TableGartaLin(_tmpKey,_tmpNames,_tmpUserName,_tmpUserId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpModificationDate,_tmpSyncDate,_tmpIsDeleted,_tmpTitleToCompany);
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

    @Override
    public List<TableGartaLin> getByKeys(String extra1, String key, String syncDate) {
        final String _sql = "SELECT * FROM edittitlesinfo WHERE extra1 = ? AND `key` = ? AND titletocompany = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, extra1);
        _argIndex = 2;
        _statement.bindString(_argIndex, key);
        _argIndex = 3;
        // Three placeholders, bound in the order extra1, key, titletocompany, which matches the
        // SQL.
        _statement.bindString(_argIndex, syncDate);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfTitleToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "titletocompany");
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final List<TableGartaLin> _result = new ArrayList<TableGartaLin>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableGartaLin _item;
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpTitleToCompany;
                if (_cursor.isNull(_cursorIndexOfTitleToCompany)) {
                    _tmpTitleToCompany = null;
                } else {
                    _tmpTitleToCompany = _cursor.getString(_cursorIndexOfTitleToCompany);
                }
                _item = new TableGartaLin(_tmpKey,_tmpNames,_tmpUserName,_tmpUserId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpModificationDate,_tmpSyncDate,_tmpIsDeleted,_tmpTitleToCompany);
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

    @Override
    public List<TableGartaLin> getByCompanyAndType(String key, String extra1, String titleToCompany) {
        final String _sql = "select * from edittitlesinfo WHERE `key` = ? AND extra1 = ? AND titletocompany = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, key);
        _argIndex = 2;
        _statement.bindString(_argIndex, extra1);
        _argIndex = 3;
        _statement.bindString(_argIndex, titleToCompany);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfTitleToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "titletocompany");
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final List<TableGartaLin> _result = new ArrayList<TableGartaLin>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableGartaLin _item;
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpTitleToCompany;
                if (_cursor.isNull(_cursorIndexOfTitleToCompany)) {
                    _tmpTitleToCompany = null;
                } else {
                    _tmpTitleToCompany = _cursor.getString(_cursorIndexOfTitleToCompany);
                }
                _item = new TableGartaLin(_tmpKey,_tmpNames,_tmpUserName,_tmpUserId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpModificationDate,_tmpSyncDate,_tmpIsDeleted,_tmpTitleToCompany);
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

    @Override
    public List<TableGartaLin> getByTitleAndCompany(String extra1, String titleToCompany) {
        // titletocompany = '' does not match NULL, so default rows stored with NULL are left out
        // here, unlike in getDefaultTitles.
        final String _sql = "SELECT * FROM edittitlesinfo WHERE extra1 = ? AND (titletocompany = ? OR titletocompany ='') AND isdeleted =0 GROUP BY `key` ORDER BY titletocompany";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, extra1);
        _argIndex = 2;
        // Bind order is extra1, then the company value for the OR test.
        _statement.bindString(_argIndex, titleToCompany);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfTitleToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "titletocompany");
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final List<TableGartaLin> _result = new ArrayList<TableGartaLin>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableGartaLin _item;
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpTitleToCompany;
                if (_cursor.isNull(_cursorIndexOfTitleToCompany)) {
                    _tmpTitleToCompany = null;
                } else {
                    _tmpTitleToCompany = _cursor.getString(_cursorIndexOfTitleToCompany);
                }
                _item = new TableGartaLin(_tmpKey,_tmpNames,_tmpUserName,_tmpUserId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpModificationDate,_tmpSyncDate,_tmpIsDeleted,_tmpTitleToCompany);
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
     * Reports no dependent classes, returning the shared immutable empty list.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getLanguages() {
        return DaoQueries.strings(database, "SELECT DISTINCT username FROM edittitlesinfo WHERE isdeleted=0 ORDER BY username");
    }

    @Override
    public List<TableGartaLin> getTitlesFor(final String language, final String companyPk, final String key) {
        return DaoQueries.list(database, TableGartaLin.class, "SELECT * FROM edittitlesinfo WHERE username=? AND titletocompany=? AND `key`=? AND isdeleted=0", language, companyPk, key);
    }

    @Override
    public List<TableGartaLin> getDefaultTitles(final String language) {
        return DaoQueries.list(database, TableGartaLin.class, "SELECT * FROM edittitlesinfo WHERE username=? AND IFNULL(titletocompany,'')='' AND isdeleted=0", language);
    }
}
