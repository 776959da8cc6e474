/*
 * Maps TableUsedDiscountInfo objects to rows of the useddiscountinfo table through Room,
 * implementing UsedDiscountDao. The constructor builds the adapters and shared statements once.
 * Each write method then asserts it is not in a suspending transaction, opens a transaction, runs
 * one adapter or statement and marks success before ending, so a thrown exception rolls the work
 * back. Shared statements are acquired, bound and released around each call. The three
 * cursor-reading methods acquire a pooled RoomSQLiteQuery, build a new entity from each row column
 * by column, and close the cursor and release the query in finally. Writes bind the fifteen
 * columns in one fixed order, 1 to 15.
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

import com.evdedor.db.model.TableUsedDiscountInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UsedDiscountInfoDaoImpl implements UsedDiscountDao {
    /**
     * Database that every adapter and statement is tied to; it also provides the transaction calls
     * each write method wraps around its work.
     */
    private final RoomDatabase db;
    /**
     * INSERT OR REPLACE adapter: on a uniqueness conflict SQLite removes the existing row and
     * stores the new one instead of aborting.
     */
    private final EntityInsertionAdapter<TableUsedDiscountInfo> insertionAdapter;
    /**
     * Deletes one row matched on pk alone; the other fields of the passed entity play no part.
     */
    private final EntityDeletionOrUpdateAdapter<TableUsedDiscountInfo> deletionAdapter;
    /**
     * Rewrites all fifteen columns of the row whose pk equals the entity's pk.
     */
    private final EntityDeletionOrUpdateAdapter<TableUsedDiscountInfo> updateAdapter;
    /**
     * Sets user_id on every row, since its SQL carries no WHERE clause.
     */
    private final SharedSQLiteStatement updateUserIdStatement;
    /**
     * Sets modificationdate on every row of the table.
     */
    private final SharedSQLiteStatement updateModificationDateStatement;
    /**
     * Replaces one useddiscounttocompany value with another on all rows that currently hold it.
     */
    private final SharedSQLiteStatement updateCompanyStatement;
    /**
     * Sets sync_date on every row of the table.
     */
    private final SharedSQLiteStatement updateSyncDateStatement;
    /**
     * Removes every row from the table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public UsedDiscountInfoDaoImpl(RoomDatabase database) {
        db = database;
        insertionAdapter = new EntityInsertionAdapter<TableUsedDiscountInfo>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, TableUsedDiscountInfo info) {
                // pk has no null branch; every other column binds SQL NULL when its getter returns
                // null, so pk is the one value the entity must supply.
                statement.bindString(1, info.getPk());
                if (info.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, info.getName());
                }
                if (info.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, info.getValue());
                }
                if (info.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, info.getType());
                }
                if (info.getExtra1() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, info.getExtra1());
                }
                if (info.getExtra2() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, info.getExtra2());
                }
                if (info.getExtra3() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, info.getExtra3());
                }
                if (info.getModificationdate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, info.getModificationdate());
                }
                if (info.getSync_date() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, info.getSync_date());
                }
                if (info.getUseddiscounttocompany() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, info.getUseddiscounttocompany());
                }
                if (info.getUseddiscounttodiscount() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, info.getUseddiscounttodiscount());
                }
                if (info.getUser_id() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, info.getUser_id());
                }
                if (info.getCategoryid() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, info.getCategoryid());
                }
                // created_date and isdeleted bind as integers; the other thirteen columns bind as
                // text.
                if (info.getCreated_date() == null) {
                    statement.bindNull(14);
                } else {
                    // getCreated_date() is unboxed to a long here, and the null check above keeps
                    // that unboxing from throwing.
                    statement.bindLong(14, info.getCreated_date());
                }
                if (info.getIsdeleted() == null) {
                    statement.bindNull(15);
                } else {
                    // The Integer flag is unboxed and widened to long, because bindLong is the
                    // only integer binder.
                    statement.bindLong(15, info.getIsdeleted().intValue());
                }
            }

            @Override
            protected String createQuery() {
                // Placeholder order must match the bind indices 1 to 15 above; adding or moving a
                // column means changing the column list and the bind calls together.
                return "INSERT OR REPLACE INTO `useddiscountinfo` (`pk`,`name`,`value`,`type`,`extra1`,`extra2`,`extra3`,`modificationdate`,`sync_date`,`useddiscounttocompany`,`useddiscounttodiscount`,`user_id`,`categoryid`,`created_date`,`isdeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<TableUsedDiscountInfo>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, TableUsedDiscountInfo info) {
                // Binds only pk, matching the single placeholder in the DELETE.
                statement.bindString(1, info.getPk());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `useddiscountinfo` WHERE `pk` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<TableUsedDiscountInfo>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, TableUsedDiscountInfo info) {
                // Indices 1 to 15 fill the SET list in the same order as the insert adapter, so pk
                // is written back onto itself.
                statement.bindString(1, info.getPk());
                if (info.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, info.getName());
                }
                if (info.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, info.getValue());
                }
                if (info.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, info.getType());
                }
                if (info.getExtra1() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, info.getExtra1());
                }
                if (info.getExtra2() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, info.getExtra2());
                }
                if (info.getExtra3() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, info.getExtra3());
                }
                if (info.getModificationdate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, info.getModificationdate());
                }
                if (info.getSync_date() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, info.getSync_date());
                }
                if (info.getUseddiscounttocompany() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, info.getUseddiscounttocompany());
                }
                if (info.getUseddiscounttodiscount() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, info.getUseddiscounttodiscount());
                }
                if (info.getUser_id() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, info.getUser_id());
                }
                if (info.getCategoryid() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, info.getCategoryid());
                }
                if (info.getCreated_date() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, info.getCreated_date());
                }
                if (info.getIsdeleted() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, info.getIsdeleted().intValue());
                }
                // WHERE `pk` = ?
                statement.bindString(16, info.getPk());
            }

            @Override
            protected String createQuery() {
                // UPDATE OR REPLACE: if the new values collide with a uniqueness constraint held
                // by another row, SQLite deletes that other row instead of failing the update.
                return "UPDATE OR REPLACE `useddiscountinfo` SET `pk` = ?,`name` = ?,`value` = ?,`type` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`modificationdate` = ?,`sync_date` = ?,`useddiscounttocompany` = ?,`useddiscounttodiscount` = ?,`user_id` = ?,`categoryid` = ?,`created_date` = ?,`isdeleted` = ? WHERE `pk` = ?";
            }
        };
        updateUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, one call assigns the same user_id to the whole table.
                return "UPDATE useddiscountinfo SET user_id = ?";
            }
        };
        updateModificationDateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE useddiscountinfo SET modificationdate = ?";
            }
        };
        updateCompanyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The first placeholder is the new company value and the second is the value being
                // replaced. For example, binding B then A moves every row holding A to B and
                // leaves the rest, including rows with a NULL company, untouched.
                return "UPDATE useddiscountinfo SET useddiscounttocompany = ? WHERE useddiscounttocompany = ?";
            }
        };
        updateSyncDateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE useddiscountinfo SET sync_date=?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM useddiscountinfo";
            }
        };
    }

    /**
     * Reports that no type converters are needed, since every column maps straight to String, Long
     * or Integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertUsedDiscounts(List<TableUsedDiscountInfo> usedDiscountDataList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list goes in under one transaction, so a failure part way through leaves
            // none of it stored.
            insertionAdapter.insert(usedDiscountDataList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateModificationDate(String modificationDate) {
        db.assertNotSuspendingTransaction();
        // The compiled statement is shared between calls, so it is released in the outer finally
        // even when the update or the transaction throws.
        SupportSQLiteStatement statement = updateModificationDateStatement.acquire();
        statement.bindString(1, modificationDate);
        try {
            db.beginTransaction();
            try {
                // Updates every row in the table; the affected-row count returned here is not
                // used.
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            updateModificationDateStatement.release(statement);
        }
    }

    @Override
    public void updateUserId(String userId) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateUserIdStatement.acquire();
        // userId overwrites user_id on every row, whatever value each row held before.
        statement.bindString(1, userId);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            updateUserIdStatement.release(statement);
        }
    }

    @Override
    public TableUsedDiscountInfo getUsedDiscountById(String pkKey) {
        // Pooled query sized for one argument; release() in finally hands it back for reuse.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM useddiscountinfo WHERE pk = ?", 1);
        query.bindString(1, pkKey);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        TableUsedDiscountInfo info;
        try {
            // Columns are located by name, so the column order of SELECT * does not matter, but a
            // missing column throws before any row is read.
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            int modificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            int syncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useddiscounttocompany");
            int discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useddiscounttodiscount");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryid");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            // Only the first matching row is turned into an entity; with no match the method
            // returns null.
            if (cursor.moveToFirst()) {
                // pk is read without an isNull check, in line with pk being bound without one on
                // insert and update.
                String pk = cursor.getString(pkIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String extra1 = cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index);
                String extra2 = cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index);
                String extra3 = cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index);
                String modificationDate = cursor.isNull(modificationDateIndex) ? null : cursor.getString(modificationDateIndex);
                String syncDate = cursor.isNull(syncDateIndex) ? null : cursor.getString(syncDateIndex);
                String company = cursor.isNull(companyIndex) ? null : cursor.getString(companyIndex);
                String discount = cursor.isNull(discountIndex) ? null : cursor.getString(discountIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                // Nullable numeric columns are boxed so a stored NULL stays null instead of
                // turning into 0.
                Long createdDate = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                Integer isDeleted = cursor.isNull(isDeletedIndex) ? null : Integer.valueOf(cursor.getInt(isDeletedIndex));
                info = new TableUsedDiscountInfo(pk, name, value, type, extra1, extra2, extra3, modificationDate, syncDate,
                        company, discount, userId, categoryId, createdDate, isDeleted);
            } else {
                info = null;
            }
        } finally {
            // The cursor is closed and the pooled query released even if building the entity
            // throws.
            cursor.close();
            query.release();
        }
        return info;
    }

    @Override
    public void updateSyncDate(String syncDate) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateSyncDateStatement.acquire();
        // Whole-table update of sync_date, using the same acquire, transaction and release pattern
        // as updateModificationDate.
        statement.bindString(1, syncDate);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            updateSyncDateStatement.release(statement);
        }
    }

    @Override
    public void updateUsedDiscountAmount(String name, String pkId) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateCompanyStatement.acquire();
        // name is bound as the new useddiscounttocompany value and pkId as the current value rows
        // must match; no other column changes.
        statement.bindString(1, name);
        statement.bindString(2, pkId);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            updateCompanyStatement.release(statement);
        }
    }

    @Override
    public void updateUsedDiscount(TableUsedDiscountInfo entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle() binds the entity into the UPDATE OR REPLACE; if no stored row has that pk,
            // nothing changes and the transaction still commits.
            updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<TableUsedDiscountInfo> getUsedDiscountsByInvoice(String date) {
        // Filters on modification date alone. Both sides are cast to integers so the text compares
        // as numbers: date "100" keeps a row with modificationdate "250" and drops one with "100"
        // or "99". A NULL modificationdate makes the comparison NULL, so such rows never appear.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM useddiscountinfo where cast(? as int) < cast(modificationdate as int)",
                1);
        query.bindString(1, date);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<TableUsedDiscountInfo> list;
        try {
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            int modificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            int syncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useddiscounttocompany");
            int discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useddiscounttodiscount");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryid");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            // The list is presized from the row count; an empty result gives an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String pk = cursor.getString(pkIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String extra1 = cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index);
                String extra2 = cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index);
                String extra3 = cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index);
                String modificationDate = cursor.isNull(modificationDateIndex) ? null : cursor.getString(modificationDateIndex);
                String syncDate = cursor.isNull(syncDateIndex) ? null : cursor.getString(syncDateIndex);
                String company = cursor.isNull(companyIndex) ? null : cursor.getString(companyIndex);
                String discount = cursor.isNull(discountIndex) ? null : cursor.getString(discountIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                Long createdDate = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                Integer isDeleted = cursor.isNull(isDeletedIndex) ? null : Integer.valueOf(cursor.getInt(isDeletedIndex));
                list.add(new TableUsedDiscountInfo(pk, name, value, type, extra1, extra2, extra3, modificationDate, syncDate,
                        company, discount, userId, categoryId, createdDate, isDeleted));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public List<TableUsedDiscountInfo> getUsedDiscountsByRange(String extra1Value, String categoryIdValue, String companyId) {
        // SQLite column names are case-insensitive, so ISDELETED, EXTRA1 and CATEGORYID name the
        // lowercase columns. Rows with isdeleted NULL or nonzero fail ISDELETED=0 and are left
        // out.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from useddiscountinfo where useddiscounttocompany=? AND ISDELETED=0 AND EXTRA1=? AND CATEGORYID=?",
                3);
        // Bound in the order the placeholders appear: company, extra1, category
        query.bindString(1, companyId);
        query.bindString(2, extra1Value);
        query.bindString(3, categoryIdValue);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<TableUsedDiscountInfo> list;
        try {
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            int modificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            int syncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useddiscounttocompany");
            int discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useddiscounttodiscount");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryid");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            // Built the same way as the list in getUsedDiscountsByInvoice, one new entity per
            // cursor row.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String pk = cursor.getString(pkIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String extra1 = cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index);
                String extra2 = cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index);
                String extra3 = cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index);
                String modificationDate = cursor.isNull(modificationDateIndex) ? null : cursor.getString(modificationDateIndex);
                String syncDate = cursor.isNull(syncDateIndex) ? null : cursor.getString(syncDateIndex);
                String company = cursor.isNull(companyIndex) ? null : cursor.getString(companyIndex);
                String discount = cursor.isNull(discountIndex) ? null : cursor.getString(discountIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                Long createdDate = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                Integer isDeleted = cursor.isNull(isDeletedIndex) ? null : Integer.valueOf(cursor.getInt(isDeletedIndex));
                list.add(new TableUsedDiscountInfo(pk, name, value, type, extra1, extra2, extra3, modificationDate, syncDate,
                        company, discount, userId, categoryId, createdDate, isDeleted));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void insertUsedDiscount(TableUsedDiscountInfo item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Single-entity form of insertUsedDiscounts, with the same replace-on-conflict insert.
            insertionAdapter.insert(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<TableUsedDiscountInfo> getDiscounts(final String level, final String documentPk, final String userId) {
        // Arguments follow placeholder order: level matches categoryid, documentPk matches extra1
        // and userId matches user_id, and only rows with isdeleted exactly 0 qualify. Turning rows
        // into entities is left to DaoQueries.list instead of the inline cursor loops above.
        return DaoQueries.list(db, TableUsedDiscountInfo.class, "SELECT * FROM useddiscountinfo WHERE categoryid=? AND extra1=? AND user_id=? AND isdeleted=0", level, documentPk, userId);
    }
}
