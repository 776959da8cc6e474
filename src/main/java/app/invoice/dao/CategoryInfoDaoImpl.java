/*
 * Stores and reads category rows of the categoryinfo table through a Room database for the
 * CategoryDao interface. The constructor builds, once, an insert adapter, an update adapter and a
 * set of shared write statements, all tied to the single RoomDatabase held in __db. Each write
 * binds its arguments, runs inside a begin/commit/end transaction and then hands its shared
 * statement back. Each read binds a pooled RoomSQLiteQuery, walks the cursor and copies every
 * column into a new TableCategoryInfo, closing and releasing both in finally blocks. Most queries
 * are limited to one company key in categorytocompany, while several writes cover the whole table.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.evdedor.db.model.TableCategoryInfo;
import com.evdedor.db.model.additional.TablePK;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The only state is the database reference plus adapters and statements created in the
 * constructor, and every method works through them against the same __db.
 */
public final class CategoryInfoDaoImpl implements CategoryDao {
  /**
   * Every adapter, shared statement and query below is created against this database, and the
   * transactions it opens are what make each write method commit or roll back as a unit.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement so insertCategory and insertCategories rebind one
   * compiled statement per entity instead of building new SQL each time.
   */
  private final EntityInsertionAdapter<TableCategoryInfo> __insertAdapterOfTableCategoryInfo;

  /**
   * Runs the full-row UPDATE used by updateCategory(TableCategoryInfo), matching the stored row by
   * its pk.
   */
  private final EntityDeletionOrUpdateAdapter<TableCategoryInfo> __updateAdapterOfTableCategoryInfo;

  /**
   * Backs updateCategoryDetails; a shared statement gives out one compiled statement at a time,
   * and it must be released after use before the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryDetails;

  /**
   * Backs updateCategoryOrder; its SQL sets isdeleted to 1 and stamps modificationDate on the rows
   * matching one mainid inside one company, so the rows stay in the table but drop out of the
   * isdeleted = 0 filters.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryStatus;

  /**
   * Backs updateCategoryMainId; its SQL has no WHERE clause, so it writes user_id on every row of
   * the table for every company.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryMainId;

  /**
   * Backs updateCategoryModificationDate, which overwrites modificationdate on all rows at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryModificationDate;

  /**
   * Backs updateCategorySyncDate, which overwrites sync_date on all rows at once with the same
   * string.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategorySyncDate;

  /**
   * Backs updateCategoryParent; it rewrites the company key, moving every row from one
   * categorytocompany value to another.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryParent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategory;

  /**
   * Backs deleteCategoriesByName; the SQL has no WHERE clause, so running it empties categoryinfo
   * entirely.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategory_1;

  /**
   * Backs deleteAllCategories, which removes rows of a single company only, matched by
   * categorytocompany.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  /**
   * Only creates objects; no SQL runs here, and each statement is compiled by Room when it is
   * first acquired or executed.
   */
  public CategoryInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one entity into the sixteen placeholders of the INSERT; positions 1 to 16 follow the
    // column list in createQuery, so adding or reordering a column means changing both places
    // together.
    this.__insertAdapterOfTableCategoryInfo = new EntityInsertionAdapter<TableCategoryInfo>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement _stmt, TableCategoryInfo value) {
        // pk is the one field bound without a null branch; every other field below first checks
        // for null.
        _stmt.bindString(1, value.getPk());
        // The null check matters because bindLong takes a primitive long, and unboxing a null
        // Integer straight into it would throw NullPointerException; a null field instead stores
        // SQL NULL.
        if (value.getEnt() == null) {
          _stmt.bindNull(2);
        } else {
          // The Integer is widened to long for binding, but every read method maps this column
          // back with getInt, so only values in int range come back unchanged.
          _stmt.bindLong(2, value.getEnt());
        }
        if (value.getOpt() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindLong(3, value.getOpt());
        }
        if (value.getMainId() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindLong(4, value.getMainId());
        }
        if (value.getParentId() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindLong(5, value.getParentId());
        }
        if (value.getCategoryToCompany() == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindString(6, value.getCategoryToCompany());
        }
        if (value.getCategoryToExpense() == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, value.getCategoryToExpense());
        }
        if (value.getCategoryToNewItem() == null) {
          _stmt.bindNull(8);
        } else {
          _stmt.bindString(8, value.getCategoryToNewItem());
        }
        if (value.getName() == null) {
          _stmt.bindNull(9);
        } else {
          _stmt.bindString(9, value.getName());
        }
        if (value.getSyncId() == null) {
          _stmt.bindNull(10);
        } else {
          _stmt.bindString(10, value.getSyncId());
        }
        if (value.getUniqueIdentifier() == null) {
          _stmt.bindNull(11);
        } else {
          _stmt.bindString(11, value.getUniqueIdentifier());
        }
        if (value.getModificationDate() == null) {
          _stmt.bindNull(12);
        } else {
          _stmt.bindString(12, value.getModificationDate());
        }
        if (value.getUserId() == null) {
          _stmt.bindNull(13);
        } else {
          _stmt.bindLong(13, value.getUserId());
        }
        // createdDate is a Long and is read back with getLong, so unlike the Integer columns its
        // full 64-bit range round-trips.
        if (value.getCreatedDate() == null) {
          _stmt.bindNull(14);
        } else {
          _stmt.bindLong(14, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          _stmt.bindNull(15);
        } else {
          _stmt.bindString(15, value.getSyncDate());
        }
        // A null isDeleted stores SQL NULL; the read queries test isdeleted = 0, and NULL = 0 is
        // not true in SQL, so such a row is hidden from every filtered list.
        if (value.isDeleted() == null) {
          _stmt.bindNull(16);
        } else {
          _stmt.bindLong(16, value.isDeleted());
        }
      }

      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a new row that collides with an existing one on a unique
        // constraint deletes the old row and inserts the new one, so inserting an existing
        // category overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `categoryinfo` (`pk`,`ent`,`opt`,`mainid`,`parentid`,`categorytocompany`,`categorytoexpense`,`categorytonewitem`,`name`,`syncid`,`uniqueidentifier`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same sixteen values as the insert adapter into the SET list, then the pk once more
    // for the WHERE clause.
    this.__updateAdapterOfTableCategoryInfo = new EntityDeletionOrUpdateAdapter<TableCategoryInfo>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement _stmt, TableCategoryInfo value) {
        // Positions 1 to 16 here must stay in the same order as the SET list in createQuery below,
        // which matches the insert's column order.
        _stmt.bindString(1, value.getPk());
        if (value.getEnt() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindLong(2, value.getEnt());
        }
        if (value.getOpt() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindLong(3, value.getOpt());
        }
        if (value.getMainId() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindLong(4, value.getMainId());
        }
        if (value.getParentId() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindLong(5, value.getParentId());
        }
        if (value.getCategoryToCompany() == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindString(6, value.getCategoryToCompany());
        }
        if (value.getCategoryToExpense() == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, value.getCategoryToExpense());
        }
        if (value.getCategoryToNewItem() == null) {
          _stmt.bindNull(8);
        } else {
          _stmt.bindString(8, value.getCategoryToNewItem());
        }
        if (value.getName() == null) {
          _stmt.bindNull(9);
        } else {
          _stmt.bindString(9, value.getName());
        }
        if (value.getSyncId() == null) {
          _stmt.bindNull(10);
        } else {
          _stmt.bindString(10, value.getSyncId());
        }
        if (value.getUniqueIdentifier() == null) {
          _stmt.bindNull(11);
        } else {
          _stmt.bindString(11, value.getUniqueIdentifier());
        }
        if (value.getModificationDate() == null) {
          _stmt.bindNull(12);
        } else {
          _stmt.bindString(12, value.getModificationDate());
        }
        if (value.getUserId() == null) {
          _stmt.bindNull(13);
        } else {
          _stmt.bindLong(13, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          _stmt.bindNull(14);
        } else {
          _stmt.bindLong(14, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          _stmt.bindNull(15);
        } else {
          _stmt.bindString(15, value.getSyncDate());
        }
        if (value.isDeleted() == null) {
          _stmt.bindNull(16);
        } else {
          _stmt.bindLong(16, value.isDeleted());
        }
        // Placeholder 17 is the WHERE pk; since SET pk takes the same value, the key never
        // changes, and an entity whose pk is not stored updates zero rows.
        _stmt.bindString(17, value.getPk());
      }

      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and throws, which skips
        // setTransactionSuccessful in updateCategory so endTransaction rolls the change back.
        return "UPDATE OR ABORT `categoryinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`mainid` = ?,`parentid` = ?,`categorytocompany` = ?,`categorytoexpense` = ?,`categorytonewitem` = ?,`name` = ?,`syncid` = ?,`uniqueidentifier` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ? WHERE `pk` = ?";
      }
    };
    // Statement for updateCategoryDetails; the method binds its arguments in the placeholder order
    // of this SQL, not in its own parameter order.
    this.__preparedStmtOfUpdateCategoryDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run name, parentid, sync_date, modificationdate, then categorytocompany and
        // mainid for the WHERE; the bind indices 1 to 6 in updateCategoryDetails depend on this
        // order.
        String _query = "UPDATE categoryinfo SET name = ?, parentid= ?, sync_date= ?, modificationdate= ? WHERE categorytocompany= ? AND mainid= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is modificationDate, 2 is mainid and 3 is categorytocompany; isdeleted is
        // fixed at 1 in the SQL, so no value is bound for it.
        String _query = "UPDATE categoryinfo SET isdeleted = 1, modificationDate = ? WHERE mainid = ? AND categorytocompany= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE categoryinfo SET mainid = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryMainId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: the single placeholder is the user id written into every row.
        String _query = "UPDATE categoryinfo SET user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryModificationDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: the one modificationdate value lands on every category of every
        // company.
        String _query = "UPDATE categoryinfo SET modificationdate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategorySyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: the bound sync_date string is written to every row.
        String _query = "UPDATE categoryinfo SET sync_date=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new company key comes first, then the modification date, then the old key in the
        // WHERE; swapping the first and last placeholders would move rows in the opposite
        // direction.
        String _query = "UPDATE categoryinfo SET categorytocompany=?, modificationdate=? WHERE categorytocompany= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM categoryinfo WHERE mainid = ? AND categorytocompany= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCategory_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this deletes every category row and binds nothing.
        String _query = "DELETE FROM categoryinfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, the company key; only that company's rows are removed, and rows of
        // other companies stay.
        String _query = "DELETE FROM categoryinfo WHERE categorytocompany = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so an exception on any element rolls back the
   * earlier ones too; an empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertCategories(List<TableCategoryInfo> categories) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before the transaction is opened.
    this.__db.assertNotSuspendingTransaction();
    // Opening the transaction before the insert groups every row of the list into a single commit.
    this.__db.beginTransaction();
    try {
      this.__insertAdapterOfTableCategoryInfo.insert(categories);
      // Marking success is what turns endTransaction into a commit; if insert throws, this line is
      // skipped and endTransaction rolls back.
      this.__db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, committed or rolled
      // back, even when insert throws.
      this.__db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertCategories for a single entity; because of INSERT OR
   * REPLACE, passing an already stored category replaces that row.
   */
  @Override
  public void insertCategory(TableCategoryInfo category) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertAdapterOfTableCategoryInfo.insert(category);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites name, parent, sync date and modification date for the row or rows whose company key
   * equals companyPk and whose mainid equals mainId. Example: name "Fuel", parentId "3", syncDate
   * 0, modificationDate 1700, companyPk "c1", mainId "12" binds "Fuel","3",0,1700,"c1","12" to
   * positions 1 to 6. Rows of other companies with mainid 12 are left alone.
   */
  @Override
  public void updateCategoryDetails(String name, int syncDate, long modificationDate,
      String companyPk, String mainId, String parentId) {
    this.__db.assertNotSuspendingTransaction();
    // Acquiring takes the shared statement; the binds that follow overwrite whatever the previous
    // caller bound.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateCategoryDetails.acquire();
    int _argIndex = 1;
    // parentId is bound second even though it is the last parameter, because parentid is the
    // second placeholder in the SQL.
    _stmt.bindString(_argIndex, name);
    _argIndex = 2;
    _stmt.bindString(_argIndex, parentId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, syncDate);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 5;
    _stmt.bindString(_argIndex, companyPk);
    _argIndex = 6;
    _stmt.bindString(_argIndex, mainId);
    // The outer try exists only so release runs even if the transaction or the update throws;
    // without it the shared statement would stay held.
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      // Releasing hands the compiled statement back to the SharedSQLiteStatement so the next call
      // can reuse it.
      this.__preparedStmtOfUpdateCategoryDetails.release(_stmt);
    }
  }

  /**
   * Marks the rows with this mainid in this company as deleted and stamps modificationDate with
   * modificationTime. Example: modificationTime 1800, mainId 4, companyPk "c1" sets isdeleted = 1
   * and modificationDate = 1800 on c1's row with mainid 4. The rows remain, so getCategoryByName
   * and getCategoriesByStatus, which do not filter on isdeleted, still return them.
   */
  @Override
  public void updateCategoryOrder(long modificationTime, int mainId, String companyPk) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateCategoryOrder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, modificationTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mainId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, companyPk);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateCategoryOrder.release(_stmt);
    }
  }

  /**
   * Writes userId into the user_id column of every row in the table, across all companies, in one
   * transaction.
   */
  @Override
  public void updateCategoryMainId(long userId) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateCategoryMainId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateCategoryMainId.release(_stmt);
    }
  }

  /**
   * Sets modificationdate to the same value on every row. After a call with 5000,
   * getCategoriesByStatus with any lastFetchId below 5000 returns the whole table, and with 5000
   * or above returns nothing.
   */
  @Override
  public void updateCategoryModificationDate(long modificationDate) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateCategoryModificationDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, modificationDate);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateCategoryModificationDate.release(_stmt);
    }
  }

  /**
   * Writes the same syncDate string into sync_date on every row in one transaction.
   */
  @Override
  public void updateCategorySyncDate(String syncDate) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateCategorySyncDate.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, syncDate);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateCategorySyncDate.release(_stmt);
    }
  }

  /**
   * Moves every category of oldCompanyPk to newCompanyPk and stamps modificationDate. Example: old
   * "A", new "B", date 900 turns all rows with categorytocompany "A" into "B" with
   * modificationdate 900, so company-scoped queries for "A" then return nothing. With equal keys
   * only the date changes.
   */
  @Override
  public void updateCategoryParent(String newCompanyPk, String oldCompanyPk, long modificationDate) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateCategoryParent.acquire();
    int _argIndex = 1;
    // Bound first because the new key fills the SET placeholder; the old key goes third into the
    // WHERE.
    _stmt.bindString(_argIndex, newCompanyPk);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, oldCompanyPk);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateCategoryParent.release(_stmt);
    }
  }

  /**
   * Rewrites every column of the stored row whose pk equals category's pk; it never inserts, so an
   * unknown pk changes nothing.
   */
  @Override
  public void updateCategory(TableCategoryInfo category) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds the entity through the update adapter and runs it; its count of changed rows
      // is not used here.
      this.__updateAdapterOfTableCategoryInfo.handle(category);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Removes the given company's rows outright; unlike updateCategoryOrder, which only sets
   * isdeleted, these rows cannot be found again by any query.
   */
  @Override
  public void deleteAllCategories(String companyPk) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllCategories.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, companyPk);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  /**
   * Deletes every category in the table, whatever its name or company.
   */
  @Override
  public void deleteCategoriesByName() {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteCategory_1.acquire();
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteCategory_1.release(_stmt);
    }
  }

  /**
   * Returns the category with this pk only if it belongs to companyPk and isdeleted is 0; a
   * matching pk under another company, or a row marked deleted, gives an empty list.
   */
  @Override
  public List<TableCategoryInfo> getCategoriesByGroup(String categoryPk, String companyPk) {
    // Takes a pooled query with room for two arguments; it must be released after the cursor is
    // done so the pool can reuse it.
    RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM categoryinfo WHERE pk= ? AND isdeleted = 0 AND categorytocompany = ?", 2);
    int _argIndex = 1;
    _sql.bindString(_argIndex, categoryPk);
    _argIndex = 2;
    _sql.bindString(_argIndex, companyPk);
    // The check runs after binding but before the database is touched, so a call from a suspending
    // transaction fails before any read.
    this.__db.assertNotSuspendingTransaction();
    // DBUtil.query is called with false for the cancellation flag and a null signal, so the read
    // cannot be cancelled from outside.
    Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
    try {
      // Each column position is looked up once before the loop; getColumnIndexOrThrow throws if
      // the table lacks one of these columns.
      int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainid");
      int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
      int _cursorIndexOfCategoryToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytocompany");
      int _cursorIndexOfCategoryToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytoexpense");
      int _cursorIndexOfCategoryToNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytonewitem");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      // getCount sizes the list up front to the number of rows the cursor holds, so adding rows
      // does not grow the array.
      ArrayList<TableCategoryInfo> _result = new ArrayList<TableCategoryInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        TableCategoryInfo _item;
        String _tmpPk;
        // pk is read without an isNull check, the same way the adapters bind it without one.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        Integer _tmpEnt;
        // Checking isNull first keeps a stored NULL as null in the entity instead of turning it
        // into 0 through getInt.
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        String _tmpCategoryToCompany;
        if (_cursor.isNull(_cursorIndexOfCategoryToCompany)) {
          _tmpCategoryToCompany = null;
        } else {
          _tmpCategoryToCompany = _cursor.getString(_cursorIndexOfCategoryToCompany);
        }
        String _tmpCategoryToExpense;
        if (_cursor.isNull(_cursorIndexOfCategoryToExpense)) {
          _tmpCategoryToExpense = null;
        } else {
          _tmpCategoryToExpense = _cursor.getString(_cursorIndexOfCategoryToExpense);
        }
        String _tmpCategoryToNewItem;
        if (_cursor.isNull(_cursorIndexOfCategoryToNewItem)) {
          _tmpCategoryToNewItem = null;
        } else {
          _tmpCategoryToNewItem = _cursor.getString(_cursorIndexOfCategoryToNewItem);
        }
        String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // Arguments go in table column order, pk through isdeleted; the TableCategoryInfo
        // constructor must take them in this order.
        _item = new TableCategoryInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpMainId,_tmpParentId,_tmpCategoryToCompany,_tmpCategoryToExpense,_tmpCategoryToNewItem,_tmpName,_tmpSyncId,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups sit in finally, so a mapping exception still closes the cursor and returns
      // the query to the pool.
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Returns categories of companyPk that have a parent and are referenced by at least one expense
   * whose isdeleted is 0. The join gives one row per matching expense, and GROUP BY pk folds them:
   * a category with three live expenses comes back once. The category's own isdeleted is not
   * tested.
   */
  @Override
  public List<TableCategoryInfo> getCategoriesByParent(String companyPk) {
    // parentid != 0 and parentid != '' both have to hold; a NULL parentid makes the comparison
    // NULL, so categories with no parent value at all are left out.
    RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT categoryinfo.* FROM categoryinfo inner join expenseinfo on expenseinfo.category=categoryinfo.pk where (categoryinfo.parentid != 0 and categoryinfo.parentid != '' ) and expenseinfo.isdeleted=0 and categoryinfo.categorytocompany= ? group by categoryinfo.pk", 1);
    int _argIndex = 1;
    _sql.bindString(_argIndex, companyPk);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
    try {
      // Only categoryinfo's columns are selected, so names such as pk and isdeleted are the category's.
      int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainid");
      int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
      int _cursorIndexOfCategoryToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytocompany");
      int _cursorIndexOfCategoryToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytoexpense");
      int _cursorIndexOfCategoryToNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytonewitem");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      // After GROUP BY the cursor holds one row per category pk, so this capacity counts
      // categories, not expenses.
      ArrayList<TableCategoryInfo> _result = new ArrayList<TableCategoryInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        TableCategoryInfo _item;
        String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        String _tmpCategoryToCompany;
        if (_cursor.isNull(_cursorIndexOfCategoryToCompany)) {
          _tmpCategoryToCompany = null;
        } else {
          _tmpCategoryToCompany = _cursor.getString(_cursorIndexOfCategoryToCompany);
        }
        String _tmpCategoryToExpense;
        if (_cursor.isNull(_cursorIndexOfCategoryToExpense)) {
          _tmpCategoryToExpense = null;
        } else {
          _tmpCategoryToExpense = _cursor.getString(_cursorIndexOfCategoryToExpense);
        }
        String _tmpCategoryToNewItem;
        if (_cursor.isNull(_cursorIndexOfCategoryToNewItem)) {
          _tmpCategoryToNewItem = null;
        } else {
          _tmpCategoryToNewItem = _cursor.getString(_cursorIndexOfCategoryToNewItem);
        }
        String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item = new TableCategoryInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpMainId,_tmpParentId,_tmpCategoryToCompany,_tmpCategoryToExpense,_tmpCategoryToNewItem,_tmpName,_tmpSyncId,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Returns the live categories of companyPk whose parentid equals parentId, that is the direct
   * children of one parent.
   */
  @Override
  public List<TableCategoryInfo> getCategoriesByLevel(int parentId, String companyPk) {
    // parentid is compared to a bound integer, so parentId 0 matches rows stored as 0 but not rows
    // stored as ''; getCategoriesByType accepts both forms for top-level rows.
    RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM categoryinfo where parentid= ? AND isdeleted = 0 AND categorytocompany  = ? ", 2);
    int _argIndex = 1;
    // parentId is an int, so it is bound as a long; with no null case, a missing parent cannot be
    // asked for here.
    _sql.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _sql.bindString(_argIndex, companyPk);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
    try {
      int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainid");
      int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
      int _cursorIndexOfCategoryToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytocompany");
      int _cursorIndexOfCategoryToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytoexpense");
      int _cursorIndexOfCategoryToNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytonewitem");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      ArrayList<TableCategoryInfo> _result = new ArrayList<TableCategoryInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        TableCategoryInfo _item;
        String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        String _tmpCategoryToCompany;
        if (_cursor.isNull(_cursorIndexOfCategoryToCompany)) {
          _tmpCategoryToCompany = null;
        } else {
          _tmpCategoryToCompany = _cursor.getString(_cursorIndexOfCategoryToCompany);
        }
        String _tmpCategoryToExpense;
        if (_cursor.isNull(_cursorIndexOfCategoryToExpense)) {
          _tmpCategoryToExpense = null;
        } else {
          _tmpCategoryToExpense = _cursor.getString(_cursorIndexOfCategoryToExpense);
        }
        String _tmpCategoryToNewItem;
        if (_cursor.isNull(_cursorIndexOfCategoryToNewItem)) {
          _tmpCategoryToNewItem = null;
        } else {
          _tmpCategoryToNewItem = _cursor.getString(_cursorIndexOfCategoryToNewItem);
        }
        String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item = new TableCategoryInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpMainId,_tmpParentId,_tmpCategoryToCompany,_tmpCategoryToExpense,_tmpCategoryToNewItem,_tmpName,_tmpSyncId,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Returns live categories of companyPk whose name is not empty; a NULL name is also left out,
   * because NULL != '' is NULL rather than true.
   */
  @Override
  public List<TableCategoryInfo> getCategoriesByCode(String companyPk) {
    // The three conditions are joined by AND, so a row must pass the deletion, name and company
    // tests together.
    RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from categoryinfo WHERE isdeleted = 0 AND name != '' AND categorytocompany = ? ", 1);
    int _argIndex = 1;
    _sql.bindString(_argIndex, companyPk);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
    try {
      int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainid");
      int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
      int _cursorIndexOfCategoryToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytocompany");
      int _cursorIndexOfCategoryToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytoexpense");
      int _cursorIndexOfCategoryToNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytonewitem");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      ArrayList<TableCategoryInfo> _result = new ArrayList<TableCategoryInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        TableCategoryInfo _item;
        String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        String _tmpCategoryToCompany;
        if (_cursor.isNull(_cursorIndexOfCategoryToCompany)) {
          _tmpCategoryToCompany = null;
        } else {
          _tmpCategoryToCompany = _cursor.getString(_cursorIndexOfCategoryToCompany);
        }
        String _tmpCategoryToExpense;
        if (_cursor.isNull(_cursorIndexOfCategoryToExpense)) {
          _tmpCategoryToExpense = null;
        } else {
          _tmpCategoryToExpense = _cursor.getString(_cursorIndexOfCategoryToExpense);
        }
        String _tmpCategoryToNewItem;
        if (_cursor.isNull(_cursorIndexOfCategoryToNewItem)) {
          _tmpCategoryToNewItem = null;
        } else {
          _tmpCategoryToNewItem = _cursor.getString(_cursorIndexOfCategoryToNewItem);
        }
        String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item = new TableCategoryInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpMainId,_tmpParentId,_tmpCategoryToCompany,_tmpCategoryToExpense,_tmpCategoryToNewItem,_tmpName,_tmpSyncId,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Looks up a single category by pk, with no company or isdeleted filter, so rows marked deleted
   * are returned too; null means no row has that pk.
   */
  @Override
  public TableCategoryInfo getCategoryByName(String categoryId) {
    // The pk is the only condition, so a category of any company is found.
    RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM categoryinfo WHERE pk = ?", 1);
    int _argIndex = 1;
    _sql.bindString(_argIndex, categoryId);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
    try {
      int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainid");
      int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
      int _cursorIndexOfCategoryToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytocompany");
      int _cursorIndexOfCategoryToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytoexpense");
      int _cursorIndexOfCategoryToNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytonewitem");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      TableCategoryInfo _result;
      // Only the first row is mapped; if several rows matched, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        String _tmpCategoryToCompany;
        if (_cursor.isNull(_cursorIndexOfCategoryToCompany)) {
          _tmpCategoryToCompany = null;
        } else {
          _tmpCategoryToCompany = _cursor.getString(_cursorIndexOfCategoryToCompany);
        }
        String _tmpCategoryToExpense;
        if (_cursor.isNull(_cursorIndexOfCategoryToExpense)) {
          _tmpCategoryToExpense = null;
        } else {
          _tmpCategoryToExpense = _cursor.getString(_cursorIndexOfCategoryToExpense);
        }
        String _tmpCategoryToNewItem;
        if (_cursor.isNull(_cursorIndexOfCategoryToNewItem)) {
          _tmpCategoryToNewItem = null;
        } else {
          _tmpCategoryToNewItem = _cursor.getString(_cursorIndexOfCategoryToNewItem);
        }
        String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result = new TableCategoryInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpMainId,_tmpParentId,_tmpCategoryToCompany,_tmpCategoryToExpense,_tmpCategoryToNewItem,_tmpName,_tmpSyncId,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
      } else {
        // An empty cursor yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Returns the live top-level categories of companyPk, those whose parentid is 0 or the empty
   * string; rows whose parentid is NULL match neither test and are left out.
   */
  @Override
  public List<TableCategoryInfo> getCategoriesByType(String companyPk) {
    // The OR is in parentheses so it binds before the ANDs; without them a row with parentid 0
    // would pass whatever its company or deleted flag.
    RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM categoryinfo WHERE (parentid= 0 or parentid= '') AND isdeleted = 0 AND categorytocompany  = ?", 1);
    int _argIndex = 1;
    _sql.bindString(_argIndex, companyPk);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
    try {
      int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainid");
      int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
      int _cursorIndexOfCategoryToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytocompany");
      int _cursorIndexOfCategoryToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytoexpense");
      int _cursorIndexOfCategoryToNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytonewitem");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      ArrayList<TableCategoryInfo> _result = new ArrayList<TableCategoryInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        TableCategoryInfo _item;
        String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        String _tmpCategoryToCompany;
        if (_cursor.isNull(_cursorIndexOfCategoryToCompany)) {
          _tmpCategoryToCompany = null;
        } else {
          _tmpCategoryToCompany = _cursor.getString(_cursorIndexOfCategoryToCompany);
        }
        String _tmpCategoryToExpense;
        if (_cursor.isNull(_cursorIndexOfCategoryToExpense)) {
          _tmpCategoryToExpense = null;
        } else {
          _tmpCategoryToExpense = _cursor.getString(_cursorIndexOfCategoryToExpense);
        }
        String _tmpCategoryToNewItem;
        if (_cursor.isNull(_cursorIndexOfCategoryToNewItem)) {
          _tmpCategoryToNewItem = null;
        } else {
          _tmpCategoryToNewItem = _cursor.getString(_cursorIndexOfCategoryToNewItem);
        }
        String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item = new TableCategoryInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpMainId,_tmpParentId,_tmpCategoryToCompany,_tmpCategoryToExpense,_tmpCategoryToNewItem,_tmpName,_tmpSyncId,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Returns every row whose modificationdate, read as a number, is strictly greater than
   * lastFetchId, across all companies and including rows marked deleted.
   */
  @Override
  public List<TableCategoryInfo> getCategoriesByStatus(String lastFetchId) {
    // Both sides are cast to integers so the comparison is numeric: with lastFetchId "1000", a row
    // at "999" is excluded and "1001" included, whereas comparing the text would rank "999" above
    // "1000". An equal value is excluded, and SQLite casts a non-numeric string to 0.
    RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM categoryinfo WHERE CAST( ? as int) < cast(modificationdate as int)", 1);
    int _argIndex = 1;
    _sql.bindString(_argIndex, lastFetchId);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
    try {
      int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainid");
      int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
      int _cursorIndexOfCategoryToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytocompany");
      int _cursorIndexOfCategoryToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytoexpense");
      int _cursorIndexOfCategoryToNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytonewitem");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      ArrayList<TableCategoryInfo> _result = new ArrayList<TableCategoryInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        TableCategoryInfo _item;
        String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        String _tmpCategoryToCompany;
        if (_cursor.isNull(_cursorIndexOfCategoryToCompany)) {
          _tmpCategoryToCompany = null;
        } else {
          _tmpCategoryToCompany = _cursor.getString(_cursorIndexOfCategoryToCompany);
        }
        String _tmpCategoryToExpense;
        if (_cursor.isNull(_cursorIndexOfCategoryToExpense)) {
          _tmpCategoryToExpense = null;
        } else {
          _tmpCategoryToExpense = _cursor.getString(_cursorIndexOfCategoryToExpense);
        }
        String _tmpCategoryToNewItem;
        if (_cursor.isNull(_cursorIndexOfCategoryToNewItem)) {
          _tmpCategoryToNewItem = null;
        } else {
          _tmpCategoryToNewItem = _cursor.getString(_cursorIndexOfCategoryToNewItem);
        }
        String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        Long _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item = new TableCategoryInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpMainId,_tmpParentId,_tmpCategoryToCompany,_tmpCategoryToExpense,_tmpCategoryToNewItem,_tmpName,_tmpSyncId,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Returns pk values, not names: the pk of every live row in companyPk whose name equals
   * categoryName exactly. Example: two live rows named "Fuel" give two pks; no match gives an
   * empty list.
   */
  @Override
  public List<String> getCategoryNames(String categoryName, String companyPk) {
    RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT pk from categoryinfo where name= ? AND isdeleted = 0 AND categorytocompany = ? ", 2);
    int _argIndex = 1;
    _sql.bindString(_argIndex, categoryName);
    _argIndex = 2;
    _sql.bindString(_argIndex, companyPk);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
    try {
      ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so pk is always at index 0 and no column lookup is
        // needed.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Counts the live rows of companyPk whose name equals categoryName; 0 means the name is not yet
   * in use in that company, and values above 1 mean duplicates exist.
   */
  @Override
  public int countCategories(String categoryName, String companyPk) {
    RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT COUNT(pk) FROM categoryinfo  WHERE name= ? AND isdeleted =0 AND categorytocompany = ? ", 2);
    int _argIndex = 1;
    _sql.bindString(_argIndex, categoryName);
    _argIndex = 2;
    _sql.bindString(_argIndex, companyPk);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
    try {
      int _result;
      // An aggregate with no GROUP BY always returns exactly one row, so the else branch is only a
      // fallback; a count of zero arrives as 0 through getInt.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Returns the largest mainid among the live rows of companyPk, not a count. Example: mainid
   * values "3", "10" and "7" cast to integers give 10; without the cast, text ordering would pick
   * "7".
   */
  @Override
  public int countCategoriesByName(String companyPk) {
    // Casting inside max makes the comparison numeric, and ISDELETED =0 keeps rows marked deleted
    // out of the result.
    RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT max(CAST( mainid as int)) AS number FROM categoryinfo where categorytocompany = ? AND ISDELETED =0  ", 1);
    int _argIndex = 1;
    _sql.bindString(_argIndex, companyPk);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _sql, false, null);
    try {
      int _result;
      // MAX over no matching rows still produces one row holding NULL, so an empty company reaches
      // this branch too; the value then comes from how getInt reads a NULL cell.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Runs a caller-built query and maps each row to a TablePK, leaving out any column the query
   * does not return.
   */
  @Override
  public List<TablePK> getTablePKs(SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    // The query object belongs to the caller, so unlike the other reads there is no pooled
    // RoomSQLiteQuery to bind or release here.
    Cursor _cursor = DBUtil.query(this.__db, query, false, null);
    try {
      // A raw query may lack any of these columns; a missing one resolves to -1 and maps to null.
      int _cursorIndexOfPeoplePK = CursorUtil.getColumnIndex(_cursor, "peoplePK");
      int _cursorIndexOfInvoicePK = CursorUtil.getColumnIndex(_cursor, "invoicePK");
      int _cursorIndexOfTasklinePK = CursorUtil.getColumnIndex(_cursor, "tasklinePK");
      int _cursorIndexOfTaskPK = CursorUtil.getColumnIndex(_cursor, "taskPK");
      int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
      int _cursorIndexOfHours = CursorUtil.getColumnIndex(_cursor, "hours");
      int _cursorIndexOfTaskName = CursorUtil.getColumnIndex(_cursor, "taskname");
      int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndex(_cursor, "ispercentage");
      int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      int _cursorIndexOfItemlinePK = CursorUtil.getColumnIndex(_cursor, "itemlinePK");
      int _cursorIndexOfNewitemPK = CursorUtil.getColumnIndex(_cursor, "newitemPK");
      int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndex(_cursor, "buypricecost");
      int _cursorIndexOfItemCode = CursorUtil.getColumnIndex(_cursor, "itemcode");
      int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "itemname");
      int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      int _cursorIndexOfUnitCost = CursorUtil.getColumnIndex(_cursor, "unitcost");
      int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      int _cursorIndexOfCreditPk = CursorUtil.getColumnIndex(_cursor, "creditPk");
      int _cursorIndexOfPoPk = CursorUtil.getColumnIndex(_cursor, "poPk");
      int _cursorIndexOfExpensePk = CursorUtil.getColumnIndex(_cursor, "expensepk");
      int _cursorIndexOfItemPk = CursorUtil.getColumnIndex(_cursor, "itempk");
      int _cursorIndexOfCatPK = CursorUtil.getColumnIndex(_cursor, "catPK");
      int _cursorIndexOfMainID = CursorUtil.getColumnIndex(_cursor, "mainID");
      // Each row becomes one TablePK, and a column that is absent or NULL becomes a null field.
      ArrayList<TablePK> _result = new ArrayList<TablePK>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        TablePK _item;
        String _tmpPeoplePK;
        if (_cursorIndexOfPeoplePK == -1 || _cursor.isNull(_cursorIndexOfPeoplePK)) {
          _tmpPeoplePK = null;
        } else {
          _tmpPeoplePK = _cursor.getString(_cursorIndexOfPeoplePK);
        }
        String _tmpInvoicePK;
        if (_cursorIndexOfInvoicePK == -1 || _cursor.isNull(_cursorIndexOfInvoicePK)) {
          _tmpInvoicePK = null;
        } else {
          _tmpInvoicePK = _cursor.getString(_cursorIndexOfInvoicePK);
        }
        String _tmpTasklinePK;
        if (_cursorIndexOfTasklinePK == -1 || _cursor.isNull(_cursorIndexOfTasklinePK)) {
          _tmpTasklinePK = null;
        } else {
          _tmpTasklinePK = _cursor.getString(_cursorIndexOfTasklinePK);
        }
        String _tmpTaskPK;
        if (_cursorIndexOfTaskPK == -1 || _cursor.isNull(_cursorIndexOfTaskPK)) {
          _tmpTaskPK = null;
        } else {
          _tmpTaskPK = _cursor.getString(_cursorIndexOfTaskPK);
        }
        Double _tmpRate;
        if (_cursorIndexOfRate == -1 || _cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          // rate, hours, discountvalue, buypricecost and quantity are read with getDouble, so they
          // come back as floating point whatever type the query produces.
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        Double _tmpHours;
        if (_cursorIndexOfHours == -1 || _cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        String _tmpTaskName;
        if (_cursorIndexOfTaskName == -1 || _cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        Double _tmpDiscountValue;
        if (_cursorIndexOfDiscountValue == -1 || _cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        Integer _tmpIsPercentage;
        if (_cursorIndexOfIsPercentage == -1 || _cursor.isNull(_cursorIndexOfIsPercentage)) {
          _tmpIsPercentage = null;
        } else {
          _tmpIsPercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
        }
        String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        Long _tmpEntryDate;
        if (_cursorIndexOfEntryDate == -1 || _cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        String _tmpItemlinePK;
        if (_cursorIndexOfItemlinePK == -1 || _cursor.isNull(_cursorIndexOfItemlinePK)) {
          _tmpItemlinePK = null;
        } else {
          _tmpItemlinePK = _cursor.getString(_cursorIndexOfItemlinePK);
        }
        String _tmpNewitemPK;
        if (_cursorIndexOfNewitemPK == -1 || _cursor.isNull(_cursorIndexOfNewitemPK)) {
          _tmpNewitemPK = null;
        } else {
          _tmpNewitemPK = _cursor.getString(_cursorIndexOfNewitemPK);
        }
        Double _tmpBuyPriceCost;
        if (_cursorIndexOfBuyPriceCost == -1 || _cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPriceCost = null;
        } else {
          _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
        }
        String _tmpItemCode;
        if (_cursorIndexOfItemCode == -1 || _cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        String _tmpItemName;
        if (_cursorIndexOfItemName == -1 || _cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        Double _tmpQuantity;
        if (_cursorIndexOfQuantity == -1 || _cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        // unitcost is read as text with getString, unlike the other money-like columns read as
        // Double.
        String _tmpUnitCost;
        if (_cursorIndexOfUnitCost == -1 || _cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getString(_cursorIndexOfUnitCost);
        }
        String _tmpExtra1;
        if (_cursorIndexOfExtra1 == -1 || _cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        String _tmpCreditPk;
        if (_cursorIndexOfCreditPk == -1 || _cursor.isNull(_cursorIndexOfCreditPk)) {
          _tmpCreditPk = null;
        } else {
          _tmpCreditPk = _cursor.getString(_cursorIndexOfCreditPk);
        }
        String _tmpPoPk;
        if (_cursorIndexOfPoPk == -1 || _cursor.isNull(_cursorIndexOfPoPk)) {
          _tmpPoPk = null;
        } else {
          _tmpPoPk = _cursor.getString(_cursorIndexOfPoPk);
        }
        String _tmpExpensePk;
        if (_cursorIndexOfExpensePk == -1 || _cursor.isNull(_cursorIndexOfExpensePk)) {
          _tmpExpensePk = null;
        } else {
          _tmpExpensePk = _cursor.getString(_cursorIndexOfExpensePk);
        }
        String _tmpItemPk;
        if (_cursorIndexOfItemPk == -1 || _cursor.isNull(_cursorIndexOfItemPk)) {
          _tmpItemPk = null;
        } else {
          _tmpItemPk = _cursor.getString(_cursorIndexOfItemPk);
        }
        String _tmpCatPK;
        if (_cursorIndexOfCatPK == -1 || _cursor.isNull(_cursorIndexOfCatPK)) {
          _tmpCatPK = null;
        } else {
          _tmpCatPK = _cursor.getString(_cursorIndexOfCatPK);
        }
        String _tmpMainID;
        if (_cursorIndexOfMainID == -1 || _cursor.isNull(_cursorIndexOfMainID)) {
          _tmpMainID = null;
        } else {
          _tmpMainID = _cursor.getString(_cursorIndexOfMainID);
        }
        // The twenty-five values are passed in the order their columns were looked up; that order
        // must match the TablePK constructor's parameters.
        _item = new TablePK(_tmpPeoplePK,_tmpInvoicePK,_tmpTasklinePK,_tmpTaskPK,_tmpRate,_tmpHours,_tmpTaskName,_tmpDiscountValue,_tmpIsPercentage,_tmpSelectedCurrency,_tmpEntryDate,_tmpItemlinePK,_tmpNewitemPK,_tmpBuyPriceCost,_tmpItemCode,_tmpItemName,_tmpQuantity,_tmpUnitCost,_tmpExtra1,_tmpCreditPk,_tmpPoPk,_tmpExpensePk,_tmpItemPk,_tmpCatPK,_tmpMainID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here, because the query passed in is owned by the caller.
      _cursor.close();
    }
  }

  /**
   * Returns an empty list, meaning no TypeConverter classes are needed to build this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

    /**
     * Returns the names of live categories whose ent equals type within companyPk, sorted by name,
     * through the DaoQueries helper rather than the pooled-query pattern above.
     */
    @Override
    public List<String> getNames(final String type, final String companyPk) {
        // The two bound values fill the placeholders in order: type for ent, then companyPk for
        // categorytocompany.
        return DaoQueries.strings(__db, "SELECT name FROM categoryinfo WHERE ent=? AND categorytocompany=? AND isdeleted=0 ORDER BY name", type, companyPk);
    }

    /**
     * Stamps sync_date on the row with this pk with the current time in milliseconds.
     */
    @Override
    public void markSyncedById(final long id) {
        // strftime('%s','now') gives whole seconds since the Unix epoch, and multiplying by 1000
        // turns them into milliseconds: 1700000000 seconds becomes 1700000000000.
        DaoQueries.execute(__db, "UPDATE categoryinfo SET sync_date=strftime('%s','now')*1000 WHERE pk=?", id);
    }

    /**
     * Clears the sync stamp by writing 0 into sync_date for the row with this pk.
     */
    @Override
    public void markUnsyncedById(final long id) {
        // 0 is the same value the overloaded updateCategory writes into sync_date below.
        DaoQueries.execute(__db, "UPDATE categoryinfo SET sync_date=0 WHERE pk=?", id);
    }

    /**
     * Rewrites name, deleted flag, modification date, parent and ent on one row found by pk, and
     * resets sync_date to 0 in the same statement.
     */
    @Override
    public void updateCategory(final String name, final int isDeleted, final long modificationDate, final String pk, final String parent, final String type) {
        // The arguments follow the placeholder order name, isdeleted, modificationdate, parentid,
        // ent, then pk for the WHERE, which differs from the parameter order of the method.
        DaoQueries.execute(__db, "UPDATE categoryinfo SET name=?, isdeleted=?, modificationdate=?, sync_date=0, parentid=?, ent=? WHERE pk=?", name, isDeleted, modificationDate, parent, type, pk);
    }
}
