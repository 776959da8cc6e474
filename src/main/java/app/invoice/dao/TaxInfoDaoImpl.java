/*
 * Stores and loads TableTaxInfo rows in the taxinfo table of a Room database, implementing TaxDao.
 * The constructor builds an insert adapter, an update adapter, a delete adapter and a set of
 * shared single-statement writers once, and every later call reuses them. Most writers acquire a
 * statement, bind arguments in placeholder order, execute it inside a transaction and release it.
 * Readers bind into a pooled RoomSQLiteQuery, resolve column indexes, turn each cursor row into a
 * TableTaxInfo built from its 22 columns, then close the cursor and return the query to the pool.
 * Several update statements have no WHERE clause, so the method chosen decides whether one row or
 * the whole table changes. The last four methods pass SQL text to DaoQueries instead of using the
 * prepared objects.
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

import com.evdedor.db.model.TableTaxInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and assigned once in the constructor, so one instance can serve many calls.
 * Individual compiled statements are lent out per call through acquire and release rather than
 * held by a caller.
 */
public final class TaxInfoDaoImpl implements TaxDao {
    /**
     * Database handle used by every method. It opens and ends transactions, runs queries through
     * DBUtil.query, and is the connection every adapter and shared statement compiles against.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole rows with INSERT OR REPLACE. insertTaxes passes it a list and insertTax a
     * single entity, and each call wraps it in its own transaction.
     */
    private final EntityInsertionAdapter<TableTaxInfo> __insertionAdapterOfTableTaxInfo;

    /**
     * Removes the row keyed by the entity's pk, binding only that value and ignoring every other
     * field of the entity.
     */
    private final EntityDeletionOrUpdateAdapter<TableTaxInfo> __deletionAdapterOfTableTaxInfo;

    /**
     * Rewrites all 22 columns of the row whose pk equals the entity's pk. updateTax drives it
     * through handle.
     */
    private final EntityDeletionOrUpdateAdapter<TableTaxInfo> __updateAdapterOfTableTaxInfo;

    /**
     * Backs deleteTaxesByProject, whose SQL overwrites user_id across the whole table with the
     * bound string.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

    /**
     * Backs deleteTaxesByUserId, whose SQL overwrites modificationdate on every row with the bound
     * string.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateModificationDate;

    /**
     * Backs updateTaxValue, which sets taxtousedtax for the single pk passed as its second
     * argument.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateTaxUsedTax;

    /**
     * Backs updateTaxSync. It sets isdeleted and modificationdate in one statement for one pk, so
     * a flag change and its timestamp are written together.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDeleted;

    /**
     * Backs deleteTax, whose SQL sets sync_date on every row to the bound string because it has no
     * WHERE clause.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSyncDate;

    /**
     * Backs updateTaxStatus, which moves all rows from one taxtocompany value to another and
     * stamps their modificationdate.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateTaxToCompany;

    /**
     * Backs deleteAllTaxes and removes every row of taxinfo unconditionally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Backs deleteTaxesByDate, which physically deletes the rows whose taxtocompany equals the
     * bound value.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByCompany;

    /**
     * Shared statement that deletes the single row matching a bound pk. Like the others, it is
     * compiled on first acquire and cached afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPk;

    /**
     * Only wires objects to roomDatabase; no SQL is compiled here. Each adapter and
     * SharedSQLiteStatement calls its createQuery when a statement is first acquired, so a
     * malformed SQL string surfaces on first use, not at construction.
     */
    public TaxInfoDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Bind calls must stay in step with the column list in createQuery: placeholder n receives
        // the nth listed column. Adding or moving a column means renumbering every later bind call
        // here and in the update adapter.
        __insertionAdapterOfTableTaxInfo = new EntityInsertionAdapter<TableTaxInfo>(roomDatabase) {
            @Override
            protected void bind(SupportSQLiteStatement statement, TableTaxInfo value) {
                // pk is bound without a null branch, unlike every other column, so an entity
                // reaching this adapter is expected to carry a non-null pk. It is also the key
                // INSERT OR REPLACE uses to find an existing row.
                statement.bindString(1, value.getPk());
                // Each nullable wrapper gets an explicit bindNull. When one compiled statement is
                // reused for several entities, SQLite keeps earlier bindings between executions,
                // so skipping a slot would leave the previous entity's value in it.
                if (value.getEnt() == null) {
                    statement.bindNull(2);
                } else {
                    // ent is an Integer widened to a long for bindLong. intValue() unboxes it only
                    // after the null check has ruled out a NullPointerException.
                    statement.bindLong(2, value.getEnt().intValue());
                }
                if (value.getOpt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getOpt().intValue());
                }
                if (value.getPercentagedec() == null) {
                    statement.bindNull(4);
                } else {
                    // percentagedec is a Double auto-unboxed into bindDouble. This is safe only
                    // because the null case was handled just above.
                    statement.bindDouble(4, value.getPercentagedec());
                }
                if (value.getName() == null) {
                    statement.bindNull(5);
                } else {
                    // The entity's name field is written to the column called names, fifth in the
                    // insert list. Reads map names back into the fifth constructor argument.
                    statement.bindString(5, value.getName());
                }
                if (value.getPercentage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPercentage());
                }
                if (value.getTaxtocompany() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getTaxtocompany());
                }
                if (value.getExtra1() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getExtra1());
                }
                if (value.getExtra2() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getExtra2());
                }
                if (value.getExtra3() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getExtra3());
                }
                if (value.getSynchid() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getSynchid());
                }
                if (value.getUniqueidentifier() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getUniqueidentifier());
                }
                if (value.getTaxtoitemline() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getTaxtoitemline());
                }
                if (value.getTaxtoitem() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getTaxtoitem());
                }
                if (value.getTaxtotaskinfo() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getTaxtotaskinfo());
                }
                if (value.getTaxtotaskline() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getTaxtotaskline());
                }
                if (value.getTaxtousedtax() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getTaxtousedtax());
                }
                if (value.getModificationdate() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getModificationdate());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(19);
                } else {
                    // user_id is held as an Integer and bound as a 64-bit value. Reads bring it
                    // back with getInt, so only values within int range round-trip unchanged.
                    statement.bindLong(19, value.getUserId().intValue());
                }
                if (value.getCreatedDate() == null) {
                    statement.bindNull(20);
                } else {
                    // created_date is the one Long field. It is bound by auto-unboxing and read
                    // back with getLong, so it keeps its full 64-bit range.
                    statement.bindLong(20, value.getCreatedDate());
                }
                if (value.getSyncDate() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getSyncDate());
                }
                if (value.getIsdeleted() == null) {
                    statement.bindNull(22);
                } else {
                    // isdeleted is written as an integer. The readers filter on isdeleted = 0 or
                    // isdeleted = ?, and a NULL here matches neither form, because NULL compared
                    // with anything is not true.
                    statement.bindLong(22, value.getIsdeleted().intValue());
                }
            }

            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes inserting an existing pk delete the old row and insert
                // the new one, so every column is overwritten rather than merged. For example, a
                // stored row with extra1 set, re-inserted from an entity whose extra1 is null,
                // ends up with extra1 NULL.
                return "INSERT OR REPLACE INTO `taxinfo` (`pk`,`ent`,`opt`,`percentagedec`,`names`,`percentage`,`taxtocompany`,`extra1`,`extra2`,`extra3`,`synchid`,`uniqueidentifier`,`taxtoitemline`,`taxtoitem`,`taxtotaskinfo`,`taxtotaskline`,`taxtousedtax`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Its single placeholder is the pk, so two entities sharing a pk remove the same row.
        __deletionAdapterOfTableTaxInfo = new EntityDeletionOrUpdateAdapter<TableTaxInfo>(roomDatabase) {
            @Override
            protected void bind(SupportSQLiteStatement statement, TableTaxInfo value) {
                statement.bindString(1, value.getPk());
            }

            @Override
            protected String createQuery() {
                // Matching on pk alone means an entity whose other fields differ from the stored
                // row still deletes that row.
                return "DELETE FROM `taxinfo` WHERE `pk` = ?";
            }
        };
        // Binds the 22 SET values in the same order as the insert adapter, then the pk once more
        // for the WHERE clause, 23 placeholders in all.
        __updateAdapterOfTableTaxInfo = new EntityDeletionOrUpdateAdapter<TableTaxInfo>(roomDatabase) {
            @Override
            protected void bind(SupportSQLiteStatement statement, TableTaxInfo value) {
                // pk appears in the SET list and in the WHERE clause, and both come from getPk.
                // The row therefore keeps its key and only the other columns change.
                statement.bindString(1, value.getPk());
                if (value.getEnt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getEnt().intValue());
                }
                if (value.getOpt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getOpt().intValue());
                }
                if (value.getPercentagedec() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, value.getPercentagedec());
                }
                if (value.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getName());
                }
                if (value.getPercentage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPercentage());
                }
                if (value.getTaxtocompany() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getTaxtocompany());
                }
                if (value.getExtra1() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getExtra1());
                }
                if (value.getExtra2() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getExtra2());
                }
                if (value.getExtra3() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getExtra3());
                }
                if (value.getSynchid() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getSynchid());
                }
                if (value.getUniqueidentifier() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getUniqueidentifier());
                }
                if (value.getTaxtoitemline() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getTaxtoitemline());
                }
                if (value.getTaxtoitem() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getTaxtoitem());
                }
                if (value.getTaxtotaskinfo() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getTaxtotaskinfo());
                }
                if (value.getTaxtotaskline() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getTaxtotaskline());
                }
                if (value.getTaxtousedtax() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getTaxtousedtax());
                }
                if (value.getModificationdate() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getModificationdate());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, value.getUserId().intValue());
                }
                if (value.getCreatedDate() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.getCreatedDate());
                }
                if (value.getSyncDate() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getSyncDate());
                }
                if (value.getIsdeleted() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, value.getIsdeleted().intValue());
                }
                // Placeholder 23 is the WHERE pk. On a fresh statement an unbound parameter counts
                // as NULL in SQLite, and pk = NULL matches no row, so without this line the update
                // would change nothing.
                statement.bindString(23, value.getPk());
            }

            @Override
            protected String createQuery() {
                // With UPDATE OR REPLACE, a unique-constraint clash caused by the new values is
                // resolved by deleting the other conflicting row before this one is written,
                // instead of failing the statement.
                return "UPDATE OR REPLACE `taxinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`percentagedec` = ?,`names` = ?,`percentage` = ?,`taxtocompany` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`synchid` = ?,`uniqueidentifier` = ?,`taxtoitemline` = ?,`taxtoitem` = ?,`taxtotaskinfo` = ?,`taxtotaskline` = ?,`taxtousedtax` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ? WHERE `pk` = ?";
            }
        };
        __preparedStmtOfUpdateUserId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // With no WHERE clause, the bound value replaces user_id on every row of taxinfo
                // at once.
                String _query = "UPDATE taxinfo SET user_id = ?";
                return _query;
            }
        };
        __preparedStmtOfUpdateModificationDate = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // This is table-wide too: every row's modificationdate becomes the bound string.
                // That shifts the CAST comparison in getTaxesByStatusAndUser for all rows at once.
                String _query = "UPDATE taxinfo SET modificationdate = ?";
                return _query;
            }
        };
        __preparedStmtOfUpdateTaxUsedTax = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The first placeholder is the new taxtousedtax and the second is the pk, which is
                // the order updateTaxValue binds them.
                String _query = "UPDATE taxinfo SET taxtousedtax = ? WHERE pk = ?";
                return _query;
            }
        };
        __preparedStmtOfUpdateDeleted = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The three placeholders are isdeleted, modificationdate and pk, in that order.
                // updateTaxSync binds a long for the timestamp, so readers that use getString on
                // modificationdate get its decimal text, such as 900 read back as "900".
                String _query = "UPDATE taxinfo SET isdeleted = ? , modificationdate =? WHERE pk = ?";
                return _query;
            }
        };
        __preparedStmtOfUpdateSyncDate = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // This is table-wide: every row gets the same sync_date value, whatever its
                // company or deleted flag.
                String _query = "UPDATE taxinfo SET sync_date=?";
                return _query;
            }
        };
        __preparedStmtOfUpdateTaxToCompany = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // taxtocompany appears twice: the first placeholder is the value written and the
                // third is the value matched. Binding new "B", time 500 and old "A" moves every
                // "A" row to "B" and stamps 500. Rows already under "B" are not touched.
                String _query = "UPDATE taxinfo SET taxtocompany  = ?, modificationdate = ? WHERE taxtocompany  = ? ";
                return _query;
            }
        };
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes every row with no condition, whatever its isdeleted value.
                String _query = "DELETE FROM taxinfo";
                return _query;
            }
        };
        __preparedStmtOfDeleteByCompany = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Deletes rows physically by taxtocompany, whereas updateTaxSync only changes the
                // isdeleted flag and leaves the row in place.
                String _query = "DELETE FROM taxinfo WHERE taxtocompany = ?";
                return _query;
            }
        };
        __preparedStmtOfDeleteByPk = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Physically deletes the one row whose pk equals the bound string.
                String _query = "DELETE FROM taxinfo WHERE pk = ?";
                return _query;
            }
        };
    }

    // Reads one row of an arbitrary query; columns missing from the cursor become null.
    private TableTaxInfo __entityCursorConverter_app(Cursor cursor) {
        // The converter is called once per cursor row by getTaxesByQuery, so all 22 name lookups
        // repeat for every row. The typed queries below resolve their indexes only once, before
        // their loops.
        final int _cursorIndexOfPk;
        _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
        final int _cursorIndexOfEnt;
        _cursorIndexOfEnt = CursorUtil.getColumnIndex(cursor, "ent");
        final int _cursorIndexOfOpt;
        _cursorIndexOfOpt = CursorUtil.getColumnIndex(cursor, "opt");
        final int _cursorIndexOfPercentagedec;
        _cursorIndexOfPercentagedec = CursorUtil.getColumnIndex(cursor, "percentagedec");
        final int _cursorIndexOfName;
        _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "names");
        final int _cursorIndexOfPercentage;
        _cursorIndexOfPercentage = CursorUtil.getColumnIndex(cursor, "percentage");
        final int _cursorIndexOfTaxtocompany;
        _cursorIndexOfTaxtocompany = CursorUtil.getColumnIndex(cursor, "taxtocompany");
        final int _cursorIndexOfExtra1;
        _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(cursor, "extra1");
        final int _cursorIndexOfExtra2;
        _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(cursor, "extra2");
        final int _cursorIndexOfExtra3;
        _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(cursor, "extra3");
        final int _cursorIndexOfSynchid;
        _cursorIndexOfSynchid = CursorUtil.getColumnIndex(cursor, "synchid");
        final int _cursorIndexOfUniqueidentifier;
        _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndex(cursor, "uniqueidentifier");
        final int _cursorIndexOfTaxtoitemline;
        _cursorIndexOfTaxtoitemline = CursorUtil.getColumnIndex(cursor, "taxtoitemline");
        final int _cursorIndexOfTaxtoitem;
        _cursorIndexOfTaxtoitem = CursorUtil.getColumnIndex(cursor, "taxtoitem");
        final int _cursorIndexOfTaxtotaskinfo;
        _cursorIndexOfTaxtotaskinfo = CursorUtil.getColumnIndex(cursor, "taxtotaskinfo");
        final int _cursorIndexOfTaxtotaskline;
        _cursorIndexOfTaxtotaskline = CursorUtil.getColumnIndex(cursor, "taxtotaskline");
        final int _cursorIndexOfTaxtousedtax;
        _cursorIndexOfTaxtousedtax = CursorUtil.getColumnIndex(cursor, "taxtousedtax");
        final int _cursorIndexOfModificationdate;
        _cursorIndexOfModificationdate = CursorUtil.getColumnIndex(cursor, "modificationdate");
        final int _cursorIndexOfUserId;
        _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");
        final int _cursorIndexOfCreatedDate;
        _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "created_date");
        final int _cursorIndexOfSyncDate;
        _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(cursor, "sync_date");
        final int _cursorIndexOfIsdeleted;
        _cursorIndexOfIsdeleted = CursorUtil.getColumnIndex(cursor, "isdeleted");
        final String _tmpPk;
        // pk has no isNull test. A present pk column goes straight to getString, and only an
        // absent column forces null.
        if (_cursorIndexOfPk == -1) {
            _tmpPk = null;
        } else {
            _tmpPk = cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        // The -1 test comes first, so short-circuiting stops isNull from ever receiving an index
        // for a column the cursor lacks. Reversing the operands would pass -1 to isNull.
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
        final Double _tmpPercentagedec;
        if (_cursorIndexOfPercentagedec == -1 || cursor.isNull(_cursorIndexOfPercentagedec)) {
            _tmpPercentagedec = null;
        } else {
            // percentagedec is rebuilt as a Double wrapper, so the entity can tell a stored NULL
            // from a stored 0.0.
            _tmpPercentagedec = cursor.getDouble(_cursorIndexOfPercentagedec);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
        } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPercentage;
        if (_cursorIndexOfPercentage == -1 || cursor.isNull(_cursorIndexOfPercentage)) {
            _tmpPercentage = null;
        } else {
            _tmpPercentage = cursor.getString(_cursorIndexOfPercentage);
        }
        final String _tmpTaxtocompany;
        if (_cursorIndexOfTaxtocompany == -1 || cursor.isNull(_cursorIndexOfTaxtocompany)) {
            _tmpTaxtocompany = null;
        } else {
            _tmpTaxtocompany = cursor.getString(_cursorIndexOfTaxtocompany);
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
        final String _tmpTaxtoitemline;
        if (_cursorIndexOfTaxtoitemline == -1 || cursor.isNull(_cursorIndexOfTaxtoitemline)) {
            _tmpTaxtoitemline = null;
        } else {
            _tmpTaxtoitemline = cursor.getString(_cursorIndexOfTaxtoitemline);
        }
        final String _tmpTaxtoitem;
        if (_cursorIndexOfTaxtoitem == -1 || cursor.isNull(_cursorIndexOfTaxtoitem)) {
            _tmpTaxtoitem = null;
        } else {
            _tmpTaxtoitem = cursor.getString(_cursorIndexOfTaxtoitem);
        }
        final String _tmpTaxtotaskinfo;
        if (_cursorIndexOfTaxtotaskinfo == -1 || cursor.isNull(_cursorIndexOfTaxtotaskinfo)) {
            _tmpTaxtotaskinfo = null;
        } else {
            _tmpTaxtotaskinfo = cursor.getString(_cursorIndexOfTaxtotaskinfo);
        }
        final String _tmpTaxtotaskline;
        if (_cursorIndexOfTaxtotaskline == -1 || cursor.isNull(_cursorIndexOfTaxtotaskline)) {
            _tmpTaxtotaskline = null;
        } else {
            _tmpTaxtotaskline = cursor.getString(_cursorIndexOfTaxtotaskline);
        }
        final String _tmpTaxtousedtax;
        if (_cursorIndexOfTaxtousedtax == -1 || cursor.isNull(_cursorIndexOfTaxtousedtax)) {
            _tmpTaxtousedtax = null;
        } else {
            _tmpTaxtousedtax = cursor.getString(_cursorIndexOfTaxtousedtax);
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
            _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreatedDate;
        if (_cursorIndexOfCreatedDate == -1 || cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
        } else {
            // created_date is the only column fetched with getLong, matching its Long field and
            // the bindLong used on write.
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
        final TableTaxInfo _entity;
        // TableTaxInfo takes all 22 values positionally in the insert column order. Swapping two
        // arguments of the same type, such as two Strings, would compile and silently put data in
        // the wrong field.
        _entity = new TableTaxInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpPercentagedec,_tmpName,_tmpPercentage,_tmpTaxtocompany,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTaxtoitemline,_tmpTaxtoitem,_tmpTaxtotaskinfo,_tmpTaxtotaskline,_tmpTaxtousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted);
        return _entity;
    }

    /**
     * Returns an empty list because every field is a String, Integer, Long or Double that SQLite
     * binds directly. No type-converter class has to be registered for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Writes the whole list in one transaction. Either every entity is stored, or, if any insert
     * throws, endTransaction rolls back the ones already written. An empty list commits an empty
     * transaction and changes nothing.
     */
    @Override
    public void insertTaxes(final List<TableTaxInfo> taxes) {
        // Room rejects this blocking call when it is made from inside a suspending transaction.
        // Every method here that uses a prepared statement, adapter or pooled query performs this
        // check before touching the database.
        __db.assertNotSuspendingTransaction();
        // If a transaction is already open on this thread, this one nests inside it, and the rows
        // commit only when the outer transaction does.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTableTaxInfo.insert(taxes);
            // Success is marked as the last step inside try. Any exception before it skips the
            // mark, so endTransaction in finally rolls the batch back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes createdDate into modificationdate on every row through the table-wide statement. No
     * row is removed and no user filter applies, so afterwards all rows carry the same
     * modificationdate.
     */
    @Override
    public void deleteTaxesByUserId(final String createdDate) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the cached compiled statement, or a new one if another caller
        // currently holds it. The outer finally gives it back through release, even when execution
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModificationDate.acquire();
        // SQLite placeholder indexes start at 1, not 0.
        int _argIndex = 1;
        // The value is bound before any transaction opens, and it is bound with bindString without
        // a null branch, so callers are expected to pass a non-null string.
        _stmt.bindString(_argIndex, createdDate);
        try {
            // The transaction sits inside the release try. endTransaction runs first and release
            // second, so the statement is returned only after the write has committed or rolled
            // back.
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows changed, and that count is
                // discarded. The caller cannot tell whether any row existed.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateModificationDate.release(_stmt);
        }
    }

    /**
     * Writes userId into user_id on every row. userId is bound as text while readers fetch user_id
     * with getInt. Nothing is deleted and no other column is used to pick rows.
     */
    @Override
    public void deleteTaxesByProject(final String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        try {
            __db.beginTransaction();
            try {
                // With no condition in the SQL, the affected-row count here equals the number of
                // rows in the table.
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
     * Empties taxinfo inside its own transaction. Flagged and active rows go alike, so a following
     * getTaxCount returns 0.
     */
    @Override
    public void deleteAllTaxes() {
        __db.assertNotSuspendingTransaction();
        // There are no arguments to bind, so the acquired statement goes straight to execution.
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
     * Binds taxId into the table-wide sync_date update, so every row's sync_date becomes the taxId
     * string. No row is removed or singled out.
     */
    @Override
    public void deleteTax(final String taxId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncDate.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, taxId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateSyncDate.release(_stmt);
        }
    }

    /**
     * Runs a caller-built query and maps each row through the converter that tolerates missing
     * columns, so the query may select a subset of columns. A column must be named as in the
     * table, names rather than name, for its field to be filled.
     */
    @Override
    public List<TableTaxInfo> getTaxesByQuery(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Passing false for maybeCopy returns the live cursor rather than a copied one. The null
        // cancellation signal means the query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // The list is sized from the cursor's row count. An empty result yields an empty list;
            // this method never returns null.
            final List<TableTaxInfo> _result = new ArrayList<TableTaxInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableTaxInfo _item;
                _item = __entityCursorConverter_app(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The caller owns the query object, so only the cursor is closed. There is no pooled
            // statement to release, unlike the fixed-SQL readers below.
            _cursor.close();
        }
    }

    /**
     * Writes is_Deleted into isdeleted and DEFAULT_TIMESTAMP into modificationdate for the row
     * whose pk is existingTaxId. For example, arguments 1, 900 and "x" flag row x and stamp 900,
     * after which the isdeleted = 0 readers stop returning it.
     */
    @Override
    public void updateTaxSync(final int is_Deleted, final long DEFAULT_TIMESTAMP,
            final String existingTaxId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleted.acquire();
        int _argIndex = 1;
        // is_Deleted is bound as an integer. Any nonzero value removes the row from the isdeleted
        // = 0 filters, and 0 brings it back.
        _stmt.bindLong(_argIndex, is_Deleted);
        _argIndex = 2;
        // The timestamp is bound as a long although other statements write modificationdate as
        // text. The CAST in getTaxesByStatusAndUser compares both forms numerically.
        _stmt.bindLong(_argIndex, DEFAULT_TIMESTAMP);
        _argIndex = 3;
        _stmt.bindString(_argIndex, existingTaxId);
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

    /**
     * Returns one taxtocompany value's rows whose isdeleted equals 0, in whatever order SQLite
     * produces, since the SQL has no ORDER BY. Rows with a NULL isdeleted are left out as well.
     */
    @Override
    public List<TableTaxInfo> getTaxesByRange(final String taxToCompany) {
        final String _sql = "SELECT * FROM taxinfo WHERE taxtocompany=? AND isdeleted = 0";
        // Takes a pooled query object with room for one argument. The finally block returns it to
        // the pool through release, so it must not be touched after this method ends.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, taxToCompany);
        // The check runs after binding but before the database is queried, so a call from a
        // suspending transaction fails before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // With SELECT * every column is present, so getColumnIndexOrThrow is used, resolved
            // once before the loop. A renamed or dropped column makes it throw
            // IllegalArgumentException instead of producing nulls.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            final int _cursorIndexOfTaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtocompany");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfTaxtoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitemline");
            final int _cursorIndexOfTaxtoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitem");
            final int _cursorIndexOfTaxtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskinfo");
            final int _cursorIndexOfTaxtotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskline");
            final int _cursorIndexOfTaxtousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtousedtax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final List<TableTaxInfo> _result = new ArrayList<TableTaxInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableTaxInfo _item;
                final String _tmpPk;
                // pk is read without an isNull check. Within this class it is only ever written
                // through bindString.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Every other column is checked with isNull first, so a stored NULL becomes a null
                // wrapper rather than whatever getInt returns for NULL.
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
                final Double _tmpPercentagedec;
                if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
                    _tmpPercentagedec = null;
                } else {
                    _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPercentage;
                if (_cursor.isNull(_cursorIndexOfPercentage)) {
                    _tmpPercentage = null;
                } else {
                    _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
                }
                final String _tmpTaxtocompany;
                if (_cursor.isNull(_cursorIndexOfTaxtocompany)) {
                    _tmpTaxtocompany = null;
                } else {
                    _tmpTaxtocompany = _cursor.getString(_cursorIndexOfTaxtocompany);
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
                final String _tmpSynchid;
                if (_cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
                }
                final String _tmpUniqueidentifier;
                if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final String _tmpTaxtoitemline;
                if (_cursor.isNull(_cursorIndexOfTaxtoitemline)) {
                    _tmpTaxtoitemline = null;
                } else {
                    _tmpTaxtoitemline = _cursor.getString(_cursorIndexOfTaxtoitemline);
                }
                final String _tmpTaxtoitem;
                if (_cursor.isNull(_cursorIndexOfTaxtoitem)) {
                    _tmpTaxtoitem = null;
                } else {
                    _tmpTaxtoitem = _cursor.getString(_cursorIndexOfTaxtoitem);
                }
                final String _tmpTaxtotaskinfo;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskinfo)) {
                    _tmpTaxtotaskinfo = null;
                } else {
                    _tmpTaxtotaskinfo = _cursor.getString(_cursorIndexOfTaxtotaskinfo);
                }
                final String _tmpTaxtotaskline;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskline)) {
                    _tmpTaxtotaskline = null;
                } else {
                    _tmpTaxtotaskline = _cursor.getString(_cursorIndexOfTaxtotaskline);
                }
                final String _tmpTaxtousedtax;
                if (_cursor.isNull(_cursorIndexOfTaxtousedtax)) {
                    _tmpTaxtousedtax = null;
                } else {
                    _tmpTaxtousedtax = _cursor.getString(_cursorIndexOfTaxtousedtax);
                }
                final String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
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
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                // Builds the entity with the same positional argument order used by the converter
                // and by the insert column list.
                _item = new TableTaxInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpPercentagedec,_tmpName,_tmpPercentage,_tmpTaxtocompany,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTaxtoitemline,_tmpTaxtoitem,_tmpTaxtotaskinfo,_tmpTaxtotaskline,_tmpTaxtousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool. Both happen even
            // when building an entity throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Moves every row under oldProjectId to newProjectId and stamps modificationdate with
     * DEFAULT_TIMESTAMP, including flagged rows. If the two ids are equal, rows stay put but still
     * get the new timestamp. If nothing matches, nothing changes.
     */
    @Override
    public void updateTaxStatus(final String newProjectId, final String oldProjectId,
            final long DEFAULT_TIMESTAMP) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaxToCompany.acquire();
        int _argIndex = 1;
        // Binding follows the SQL rather than the parameter list: the new id first, the timestamp
        // second and the old id third, while the method signature puts the timestamp last.
        _stmt.bindString(_argIndex, newProjectId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, DEFAULT_TIMESTAMP);
        _argIndex = 3;
        _stmt.bindString(_argIndex, oldProjectId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateTaxToCompany.release(_stmt);
        }
    }

    /**
     * Returns rows whose modificationdate, cast to an integer, is greater than createdDate cast to
     * an integer. It covers all companies and includes flagged rows.
     */
    @Override
    public List<TableTaxInfo> getTaxesByStatusAndUser(final String createdDate) {
        // Both sides are cast to integers, so the comparison is numeric, not textual. With "100"
        // bound, a row holding "250" matches and "99" does not, although as text "99" sorts after
        // "100". Text without leading digits casts to 0, and a NULL modificationdate never
        // matches.
        final String _sql = "SELECT * FROM taxinfo WHERE CAST(? AS int) < CAST(modificationdate as int)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // createdDate is bound as text. The CAST inside the SQL does the conversion, not Java.
        _statement.bindString(_argIndex, createdDate);
        __db.assertNotSuspendingTransaction();
        // Like the other readers, the query runs without an explicit transaction, so it sees the
        // table as committed when the statement starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            final int _cursorIndexOfTaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtocompany");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfTaxtoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitemline");
            final int _cursorIndexOfTaxtoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitem");
            final int _cursorIndexOfTaxtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskinfo");
            final int _cursorIndexOfTaxtotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskline");
            final int _cursorIndexOfTaxtousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtousedtax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final List<TableTaxInfo> _result = new ArrayList<TableTaxInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableTaxInfo _item;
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
                final Double _tmpPercentagedec;
                if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
                    _tmpPercentagedec = null;
                } else {
                    _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPercentage;
                if (_cursor.isNull(_cursorIndexOfPercentage)) {
                    _tmpPercentage = null;
                } else {
                    _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
                }
                final String _tmpTaxtocompany;
                if (_cursor.isNull(_cursorIndexOfTaxtocompany)) {
                    _tmpTaxtocompany = null;
                } else {
                    _tmpTaxtocompany = _cursor.getString(_cursorIndexOfTaxtocompany);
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
                final String _tmpSynchid;
                if (_cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
                }
                final String _tmpUniqueidentifier;
                if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final String _tmpTaxtoitemline;
                if (_cursor.isNull(_cursorIndexOfTaxtoitemline)) {
                    _tmpTaxtoitemline = null;
                } else {
                    _tmpTaxtoitemline = _cursor.getString(_cursorIndexOfTaxtoitemline);
                }
                final String _tmpTaxtoitem;
                if (_cursor.isNull(_cursorIndexOfTaxtoitem)) {
                    _tmpTaxtoitem = null;
                } else {
                    _tmpTaxtoitem = _cursor.getString(_cursorIndexOfTaxtoitem);
                }
                final String _tmpTaxtotaskinfo;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskinfo)) {
                    _tmpTaxtotaskinfo = null;
                } else {
                    _tmpTaxtotaskinfo = _cursor.getString(_cursorIndexOfTaxtotaskinfo);
                }
                final String _tmpTaxtotaskline;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskline)) {
                    _tmpTaxtotaskline = null;
                } else {
                    _tmpTaxtotaskline = _cursor.getString(_cursorIndexOfTaxtotaskline);
                }
                final String _tmpTaxtousedtax;
                if (_cursor.isNull(_cursorIndexOfTaxtousedtax)) {
                    _tmpTaxtousedtax = null;
                } else {
                    _tmpTaxtousedtax = _cursor.getString(_cursorIndexOfTaxtousedtax);
                }
                final String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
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
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                _item = new TableTaxInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpPercentagedec,_tmpName,_tmpPercentage,_tmpTaxtocompany,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTaxtoitemline,_tmpTaxtoitem,_tmpTaxtotaskinfo,_tmpTaxtotaskline,_tmpTaxtousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one taxtocompany value's rows whose percentage is not "G". There is no isdeleted
     * filter, so flagged rows are included.
     */
    @Override
    public List<TableTaxInfo> getTaxesByDate(final String taxToCompany) {
        // percentage != 'G' is not true when percentage is NULL, so rows without a percentage are
        // dropped along with the "G" rows. SQLite's default collation is case-sensitive, so "g"
        // still passes.
        final String _sql = "SELECT * FROM taxinfo WHERE taxtocompany = ? AND percentage != 'G'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, taxToCompany);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            final int _cursorIndexOfTaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtocompany");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfTaxtoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitemline");
            final int _cursorIndexOfTaxtoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitem");
            final int _cursorIndexOfTaxtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskinfo");
            final int _cursorIndexOfTaxtotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskline");
            final int _cursorIndexOfTaxtousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtousedtax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final List<TableTaxInfo> _result = new ArrayList<TableTaxInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableTaxInfo _item;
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
                final Double _tmpPercentagedec;
                if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
                    _tmpPercentagedec = null;
                } else {
                    _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPercentage;
                if (_cursor.isNull(_cursorIndexOfPercentage)) {
                    _tmpPercentage = null;
                } else {
                    _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
                }
                final String _tmpTaxtocompany;
                if (_cursor.isNull(_cursorIndexOfTaxtocompany)) {
                    _tmpTaxtocompany = null;
                } else {
                    _tmpTaxtocompany = _cursor.getString(_cursorIndexOfTaxtocompany);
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
                final String _tmpSynchid;
                if (_cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
                }
                final String _tmpUniqueidentifier;
                if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final String _tmpTaxtoitemline;
                if (_cursor.isNull(_cursorIndexOfTaxtoitemline)) {
                    _tmpTaxtoitemline = null;
                } else {
                    _tmpTaxtoitemline = _cursor.getString(_cursorIndexOfTaxtoitemline);
                }
                final String _tmpTaxtoitem;
                if (_cursor.isNull(_cursorIndexOfTaxtoitem)) {
                    _tmpTaxtoitem = null;
                } else {
                    _tmpTaxtoitem = _cursor.getString(_cursorIndexOfTaxtoitem);
                }
                final String _tmpTaxtotaskinfo;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskinfo)) {
                    _tmpTaxtotaskinfo = null;
                } else {
                    _tmpTaxtotaskinfo = _cursor.getString(_cursorIndexOfTaxtotaskinfo);
                }
                final String _tmpTaxtotaskline;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskline)) {
                    _tmpTaxtotaskline = null;
                } else {
                    _tmpTaxtotaskline = _cursor.getString(_cursorIndexOfTaxtotaskline);
                }
                final String _tmpTaxtousedtax;
                if (_cursor.isNull(_cursorIndexOfTaxtousedtax)) {
                    _tmpTaxtousedtax = null;
                } else {
                    _tmpTaxtousedtax = _cursor.getString(_cursorIndexOfTaxtousedtax);
                }
                final String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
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
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                _item = new TableTaxInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpPercentagedec,_tmpName,_tmpPercentage,_tmpTaxtocompany,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTaxtoitemline,_tmpTaxtoitem,_tmpTaxtotaskinfo,_tmpTaxtotaskline,_tmpTaxtousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of one taxtocompany value with no other condition, so flagged rows and "G"
     * rows are included. Of the per-company readers in this class, it applies the fewest filters.
     */
    @Override
    public List<TableTaxInfo> getTaxesByTask(final String taxToCompany) {
        final String _sql = "SELECT * FROM taxinfo WHERE taxtocompany=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, taxToCompany);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            final int _cursorIndexOfTaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtocompany");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfTaxtoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitemline");
            final int _cursorIndexOfTaxtoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitem");
            final int _cursorIndexOfTaxtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskinfo");
            final int _cursorIndexOfTaxtotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskline");
            final int _cursorIndexOfTaxtousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtousedtax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final List<TableTaxInfo> _result = new ArrayList<TableTaxInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableTaxInfo _item;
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
                final Double _tmpPercentagedec;
                if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
                    _tmpPercentagedec = null;
                } else {
                    _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPercentage;
                if (_cursor.isNull(_cursorIndexOfPercentage)) {
                    _tmpPercentage = null;
                } else {
                    _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
                }
                final String _tmpTaxtocompany;
                if (_cursor.isNull(_cursorIndexOfTaxtocompany)) {
                    _tmpTaxtocompany = null;
                } else {
                    _tmpTaxtocompany = _cursor.getString(_cursorIndexOfTaxtocompany);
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
                final String _tmpSynchid;
                if (_cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
                }
                final String _tmpUniqueidentifier;
                if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final String _tmpTaxtoitemline;
                if (_cursor.isNull(_cursorIndexOfTaxtoitemline)) {
                    _tmpTaxtoitemline = null;
                } else {
                    _tmpTaxtoitemline = _cursor.getString(_cursorIndexOfTaxtoitemline);
                }
                final String _tmpTaxtoitem;
                if (_cursor.isNull(_cursorIndexOfTaxtoitem)) {
                    _tmpTaxtoitem = null;
                } else {
                    _tmpTaxtoitem = _cursor.getString(_cursorIndexOfTaxtoitem);
                }
                final String _tmpTaxtotaskinfo;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskinfo)) {
                    _tmpTaxtotaskinfo = null;
                } else {
                    _tmpTaxtotaskinfo = _cursor.getString(_cursorIndexOfTaxtotaskinfo);
                }
                final String _tmpTaxtotaskline;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskline)) {
                    _tmpTaxtotaskline = null;
                } else {
                    _tmpTaxtotaskline = _cursor.getString(_cursorIndexOfTaxtotaskline);
                }
                final String _tmpTaxtousedtax;
                if (_cursor.isNull(_cursorIndexOfTaxtousedtax)) {
                    _tmpTaxtousedtax = null;
                } else {
                    _tmpTaxtousedtax = _cursor.getString(_cursorIndexOfTaxtousedtax);
                }
                final String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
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
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                _item = new TableTaxInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpPercentagedec,_tmpName,_tmpPercentage,_tmpTaxtocompany,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTaxtoitemline,_tmpTaxtoitem,_tmpTaxtotaskinfo,_tmpTaxtotaskline,_tmpTaxtousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one row by pk and returns null when none matches. The column indexes are resolved
     * even when the cursor turns out to be empty.
     */
    @Override
    public TableTaxInfo getTaxById(final String taxId) {
        final String _sql = "SELECT * FROM taxinfo WHERE pk = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, taxId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            final int _cursorIndexOfTaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtocompany");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfTaxtoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitemline");
            final int _cursorIndexOfTaxtoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitem");
            final int _cursorIndexOfTaxtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskinfo");
            final int _cursorIndexOfTaxtotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskline");
            final int _cursorIndexOfTaxtousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtousedtax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final TableTaxInfo _result;
            // Only the first row is read. moveToFirst returns false on an empty cursor, which
            // leads to the null result.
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
                final Double _tmpPercentagedec;
                if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
                    _tmpPercentagedec = null;
                } else {
                    _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPercentage;
                if (_cursor.isNull(_cursorIndexOfPercentage)) {
                    _tmpPercentage = null;
                } else {
                    _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
                }
                final String _tmpTaxtocompany;
                if (_cursor.isNull(_cursorIndexOfTaxtocompany)) {
                    _tmpTaxtocompany = null;
                } else {
                    _tmpTaxtocompany = _cursor.getString(_cursorIndexOfTaxtocompany);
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
                final String _tmpSynchid;
                if (_cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
                }
                final String _tmpUniqueidentifier;
                if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final String _tmpTaxtoitemline;
                if (_cursor.isNull(_cursorIndexOfTaxtoitemline)) {
                    _tmpTaxtoitemline = null;
                } else {
                    _tmpTaxtoitemline = _cursor.getString(_cursorIndexOfTaxtoitemline);
                }
                final String _tmpTaxtoitem;
                if (_cursor.isNull(_cursorIndexOfTaxtoitem)) {
                    _tmpTaxtoitem = null;
                } else {
                    _tmpTaxtoitem = _cursor.getString(_cursorIndexOfTaxtoitem);
                }
                final String _tmpTaxtotaskinfo;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskinfo)) {
                    _tmpTaxtotaskinfo = null;
                } else {
                    _tmpTaxtotaskinfo = _cursor.getString(_cursorIndexOfTaxtotaskinfo);
                }
                final String _tmpTaxtotaskline;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskline)) {
                    _tmpTaxtotaskline = null;
                } else {
                    _tmpTaxtotaskline = _cursor.getString(_cursorIndexOfTaxtotaskline);
                }
                final String _tmpTaxtousedtax;
                if (_cursor.isNull(_cursorIndexOfTaxtousedtax)) {
                    _tmpTaxtousedtax = null;
                } else {
                    _tmpTaxtousedtax = _cursor.getString(_cursorIndexOfTaxtousedtax);
                }
                final String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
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
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                _result = new TableTaxInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpPercentagedec,_tmpName,_tmpPercentage,_tmpTaxtocompany,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTaxtoitemline,_tmpTaxtoitem,_tmpTaxtotaskinfo,_tmpTaxtotaskline,_tmpTaxtousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted);
            } else {
                // null signals that no row has this pk, and callers have to check for it before
                // using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Keeps one taxtocompany value's rows that are both unflagged and not "G", combining the
     * filters of getTaxesByRange and getTaxesByDate. For example, rows (G, 0), (V, 0) and (V, 1)
     * under one company yield only the (V, 0) row.
     */
    @Override
    public List<TableTaxInfo> getTaxesByPk(final String taxToCompany) {
        final String _sql = "SELECT * FROM taxinfo WHERE taxtocompany = ? AND percentage != 'G' AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, taxToCompany);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            final int _cursorIndexOfTaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtocompany");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfTaxtoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitemline");
            final int _cursorIndexOfTaxtoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitem");
            final int _cursorIndexOfTaxtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskinfo");
            final int _cursorIndexOfTaxtotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskline");
            final int _cursorIndexOfTaxtousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtousedtax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final List<TableTaxInfo> _result = new ArrayList<TableTaxInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableTaxInfo _item;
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
                final Double _tmpPercentagedec;
                if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
                    _tmpPercentagedec = null;
                } else {
                    _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPercentage;
                if (_cursor.isNull(_cursorIndexOfPercentage)) {
                    _tmpPercentage = null;
                } else {
                    _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
                }
                final String _tmpTaxtocompany;
                if (_cursor.isNull(_cursorIndexOfTaxtocompany)) {
                    _tmpTaxtocompany = null;
                } else {
                    _tmpTaxtocompany = _cursor.getString(_cursorIndexOfTaxtocompany);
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
                final String _tmpSynchid;
                if (_cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
                }
                final String _tmpUniqueidentifier;
                if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final String _tmpTaxtoitemline;
                if (_cursor.isNull(_cursorIndexOfTaxtoitemline)) {
                    _tmpTaxtoitemline = null;
                } else {
                    _tmpTaxtoitemline = _cursor.getString(_cursorIndexOfTaxtoitemline);
                }
                final String _tmpTaxtoitem;
                if (_cursor.isNull(_cursorIndexOfTaxtoitem)) {
                    _tmpTaxtoitem = null;
                } else {
                    _tmpTaxtoitem = _cursor.getString(_cursorIndexOfTaxtoitem);
                }
                final String _tmpTaxtotaskinfo;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskinfo)) {
                    _tmpTaxtotaskinfo = null;
                } else {
                    _tmpTaxtotaskinfo = _cursor.getString(_cursorIndexOfTaxtotaskinfo);
                }
                final String _tmpTaxtotaskline;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskline)) {
                    _tmpTaxtotaskline = null;
                } else {
                    _tmpTaxtotaskline = _cursor.getString(_cursorIndexOfTaxtotaskline);
                }
                final String _tmpTaxtousedtax;
                if (_cursor.isNull(_cursorIndexOfTaxtousedtax)) {
                    _tmpTaxtousedtax = null;
                } else {
                    _tmpTaxtousedtax = _cursor.getString(_cursorIndexOfTaxtousedtax);
                }
                final String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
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
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                _item = new TableTaxInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpPercentagedec,_tmpName,_tmpPercentage,_tmpTaxtocompany,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTaxtoitemline,_tmpTaxtoitem,_tmpTaxtotaskinfo,_tmpTaxtotaskline,_tmpTaxtousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Overwrites the stored row that shares the entity's pk with all of the entity's fields. When
     * no row has that pk, handle changes nothing and no row is inserted.
     */
    @Override
    public void updateTax(final TableTaxInfo tax) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the affected-row count, which is dropped. The transaction covers a
            // single statement, so a failure leaves the row as it was.
            __updateAdapterOfTableTaxInfo.handle(tax);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the row with pk taxId only if it is also filed under taxToCompany. An empty list
     * means either the pk is absent or it belongs to another company.
     */
    @Override
    public List<TableTaxInfo> getTaxesByUserId(final String taxId, final String taxToCompany) {
        final String _sql = "SELECT * from taxinfo where pk=? AND taxtocompany=?";
        // The 2 reserves two argument slots in the pooled query. It must equal the number of ? in
        // the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, taxId);
        _argIndex = 2;
        _statement.bindString(_argIndex, taxToCompany);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            final int _cursorIndexOfTaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtocompany");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfTaxtoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitemline");
            final int _cursorIndexOfTaxtoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitem");
            final int _cursorIndexOfTaxtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskinfo");
            final int _cursorIndexOfTaxtotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskline");
            final int _cursorIndexOfTaxtousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtousedtax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final List<TableTaxInfo> _result = new ArrayList<TableTaxInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableTaxInfo _item;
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
                final Double _tmpPercentagedec;
                if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
                    _tmpPercentagedec = null;
                } else {
                    _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPercentage;
                if (_cursor.isNull(_cursorIndexOfPercentage)) {
                    _tmpPercentage = null;
                } else {
                    _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
                }
                final String _tmpTaxtocompany;
                if (_cursor.isNull(_cursorIndexOfTaxtocompany)) {
                    _tmpTaxtocompany = null;
                } else {
                    _tmpTaxtocompany = _cursor.getString(_cursorIndexOfTaxtocompany);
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
                final String _tmpSynchid;
                if (_cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
                }
                final String _tmpUniqueidentifier;
                if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final String _tmpTaxtoitemline;
                if (_cursor.isNull(_cursorIndexOfTaxtoitemline)) {
                    _tmpTaxtoitemline = null;
                } else {
                    _tmpTaxtoitemline = _cursor.getString(_cursorIndexOfTaxtoitemline);
                }
                final String _tmpTaxtoitem;
                if (_cursor.isNull(_cursorIndexOfTaxtoitem)) {
                    _tmpTaxtoitem = null;
                } else {
                    _tmpTaxtoitem = _cursor.getString(_cursorIndexOfTaxtoitem);
                }
                final String _tmpTaxtotaskinfo;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskinfo)) {
                    _tmpTaxtotaskinfo = null;
                } else {
                    _tmpTaxtotaskinfo = _cursor.getString(_cursorIndexOfTaxtotaskinfo);
                }
                final String _tmpTaxtotaskline;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskline)) {
                    _tmpTaxtotaskline = null;
                } else {
                    _tmpTaxtotaskline = _cursor.getString(_cursorIndexOfTaxtotaskline);
                }
                final String _tmpTaxtousedtax;
                if (_cursor.isNull(_cursorIndexOfTaxtousedtax)) {
                    _tmpTaxtousedtax = null;
                } else {
                    _tmpTaxtousedtax = _cursor.getString(_cursorIndexOfTaxtousedtax);
                }
                final String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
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
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                _item = new TableTaxInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpPercentagedec,_tmpName,_tmpPercentage,_tmpTaxtocompany,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTaxtoitemline,_tmpTaxtoitem,_tmpTaxtotaskinfo,_tmpTaxtotaskline,_tmpTaxtousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-entity form of insertTaxes using the same INSERT OR REPLACE, so inserting an existing
     * pk replaces that row completely.
     */
    @Override
    public void insertTax(final TableTaxInfo tax) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTableTaxInfo.insert(tax);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Physically deletes every row for one taxtocompany value, flagged or not, inside its own
     * transaction.
     */
    @Override
    public void deleteTaxesByDate(final String taxToCompany) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCompany.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, taxToCompany);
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
     * Takes the isdeleted value as an argument. Passing 0 gives the same rows as getTaxesByRange,
     * and passing 1 gives rows flagged with 1. Rows with a NULL isdeleted match no value.
     */
    @Override
    public List<TableTaxInfo> getTaxesByStatus(final String taxToCompany,
            final int isDeleted) {
        final String _sql = "SELECT * FROM taxinfo WHERE taxtocompany=? AND isdeleted =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, taxToCompany);
        _argIndex = 2;
        // isDeleted is bound as an integer, matching the integer values written by updateTaxSync
        // and by the adapters.
        _statement.bindLong(_argIndex, isDeleted);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            final int _cursorIndexOfTaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtocompany");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfTaxtoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitemline");
            final int _cursorIndexOfTaxtoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtoitem");
            final int _cursorIndexOfTaxtotaskinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskinfo");
            final int _cursorIndexOfTaxtotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtotaskline");
            final int _cursorIndexOfTaxtousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtousedtax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final List<TableTaxInfo> _result = new ArrayList<TableTaxInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableTaxInfo _item;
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
                final Double _tmpPercentagedec;
                if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
                    _tmpPercentagedec = null;
                } else {
                    _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPercentage;
                if (_cursor.isNull(_cursorIndexOfPercentage)) {
                    _tmpPercentage = null;
                } else {
                    _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
                }
                final String _tmpTaxtocompany;
                if (_cursor.isNull(_cursorIndexOfTaxtocompany)) {
                    _tmpTaxtocompany = null;
                } else {
                    _tmpTaxtocompany = _cursor.getString(_cursorIndexOfTaxtocompany);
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
                final String _tmpSynchid;
                if (_cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
                }
                final String _tmpUniqueidentifier;
                if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final String _tmpTaxtoitemline;
                if (_cursor.isNull(_cursorIndexOfTaxtoitemline)) {
                    _tmpTaxtoitemline = null;
                } else {
                    _tmpTaxtoitemline = _cursor.getString(_cursorIndexOfTaxtoitemline);
                }
                final String _tmpTaxtoitem;
                if (_cursor.isNull(_cursorIndexOfTaxtoitem)) {
                    _tmpTaxtoitem = null;
                } else {
                    _tmpTaxtoitem = _cursor.getString(_cursorIndexOfTaxtoitem);
                }
                final String _tmpTaxtotaskinfo;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskinfo)) {
                    _tmpTaxtotaskinfo = null;
                } else {
                    _tmpTaxtotaskinfo = _cursor.getString(_cursorIndexOfTaxtotaskinfo);
                }
                final String _tmpTaxtotaskline;
                if (_cursor.isNull(_cursorIndexOfTaxtotaskline)) {
                    _tmpTaxtotaskline = null;
                } else {
                    _tmpTaxtotaskline = _cursor.getString(_cursorIndexOfTaxtotaskline);
                }
                final String _tmpTaxtousedtax;
                if (_cursor.isNull(_cursorIndexOfTaxtousedtax)) {
                    _tmpTaxtousedtax = null;
                } else {
                    _tmpTaxtousedtax = _cursor.getString(_cursorIndexOfTaxtousedtax);
                }
                final String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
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
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                _item = new TableTaxInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpPercentagedec,_tmpName,_tmpPercentage,_tmpTaxtocompany,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpTaxtoitemline,_tmpTaxtoitem,_tmpTaxtotaskinfo,_tmpTaxtotaskline,_tmpTaxtousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets taxtousedtax for the one row whose pk equals account_id. modificationdate is not
     * touched, so getTaxesByStatusAndUser does not see this change as newer.
     */
    @Override
    public void updateTaxValue(final String taxtousedtax, final String account_id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaxUsedTax.acquire();
        int _argIndex = 1;
        // taxtousedtax fills the first placeholder and account_id the pk in the second. Swapping
        // them would look up a row by the new value and write the pk into its taxtousedtax.
        _stmt.bindString(_argIndex, taxtousedtax);
        _argIndex = 2;
        _stmt.bindString(_argIndex, account_id);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateTaxUsedTax.release(_stmt);
        }
    }

    /**
     * Counts rows not flagged as deleted, across all companies.
     */
    @Override
    public int getTaxCount() {
        // isdeleted is compared with the text '0'. When the column has integer affinity, SQLite
        // converts that literal, so rows holding integer 0 are counted. Rows with NULL isdeleted
        // are never counted.
        final String _sql = "SELECT count(*) AS taxcount FROM taxinfo WHERE isdeleted='0'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate without GROUP BY yields exactly one row, so moveToFirst succeeds and
            // getInt(0) reads the taxcount column by position. The 0 fallback covers only an empty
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

    /**
     * Passes the database, TableTaxInfo.class, the SQL, and name then companyPk, in placeholder
     * order, to DaoQueries.list.
     */
    @Override
    public List<TableTaxInfo> getByNameAndCompany(final String name, final String companyPk) {
        // The SQL adds names AS name next to SELECT *, so the result carries the value under both
        // names and name. It keeps unflagged rows of one company whose name matches exactly and
        // case-sensitively.
        return DaoQueries.list(__db, TableTaxInfo.class, "SELECT *, names AS name FROM taxinfo WHERE names=? AND taxtocompany=? AND isdeleted=0", name, companyPk);
    }

    @Override
    public List<TableTaxInfo> getByName(final String name) {
        // Same filter without the company condition, so equal names under different companies all
        // come back.
        return DaoQueries.list(__db, TableTaxInfo.class, "SELECT *, names AS name FROM taxinfo WHERE names=? AND isdeleted=0", name);
    }

    @Override
    public List<TableTaxInfo> getListByCompany(final String companyPk) {
        // COLLATE NOCASE orders names ignoring ASCII case, giving "alpha", "Beta", "gamma" rather
        // than "Beta" first as the default binary ordering would.
        return DaoQueries.list(__db, TableTaxInfo.class, "SELECT *, names AS name FROM taxinfo WHERE taxtocompany=? AND isdeleted=0 ORDER BY names COLLATE NOCASE", companyPk);
    }

    /**
     * Renames one row by pk and sets sync_date to 0 in the same statement. The method opens no
     * transaction itself, unlike the writers above that use prepared statements.
     */
    @Override
    public void updateName(final String name, final String pk) {
        // The argument order, name then pk, mirrors the two placeholders. modificationdate is left
        // unchanged.
        DaoQueries.execute(__db, "UPDATE taxinfo SET names=?, sync_date=0 WHERE pk=?", name, pk);
    }
}
