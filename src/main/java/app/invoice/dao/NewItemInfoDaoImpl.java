/*
 * Stores items of the newiteminfo table through a RoomDatabase and reads item lines for one item
 * joined with invoices, estimates, credit notes and their customers for per-item reports. Writes
 * made in this class go through either an entity adapter (a full-row insert-or-replace, or an
 * update by pk) or a pooled single-statement SQL string. Each runs in its own transaction that is
 * marked successful only if the statement returns without throwing. Reads bind their arguments
 * into a pooled query, walk the cursor and build TableNewItemInfo or small projection objects,
 * turning SQL NULL into Java null, then close the cursor and release the pooled query in finally
 * blocks. Queries supplied by the caller are mapped by column name, so a subset of columns works,
 * while the fixed SELECT * reads require every column. The methods at the end hand their SQL and
 * arguments to DaoQueries instead of binding them here.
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

import com.evdedor.db.model.TableNewItemInfo;
import com.evdedor.db.model.additional.NewItemInfoItemLineInfoData;
import com.evdedor.db.model.additional.NewItemInfoStockReportDetails;
import com.evdedor.db.model.additional.NewItemInfoTopProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.sqlite.db.SimpleSQLiteQuery;

/**
 * Implements NewItemInfoDao over one RoomDatabase; the only state is the database handle and the
 * adapters and shared statements built once in the constructor, and every call reuses them.
 */
public final class NewItemInfoDaoImpl implements NewItemInfoDao {
  /**
   * Database that every read and write in this class targets; its beginTransaction/endTransaction
   * pair wraps each write, and DBUtil.query opens each cursor against it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 31 columns of a TableNewItemInfo into an INSERT OR REPLACE, so inserting a row whose
   * key already exists replaces the old row instead of failing; insertItem and insertItems use it.
   */
  private final EntityInsertionAdapter<TableNewItemInfo> __insertAdapterOfTableNewItemInfo;

  /**
   * Binds all 31 columns and then the pk again for the WHERE clause; updateItem is its only user,
   * and an entity whose pk matches no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<TableNewItemInfo> __updateAdapterOfTableNewItemInfo;

  /**
   * Sets isstockmanage and modificationdate on one row chosen by pk; updateItemCompany is the
   * method that runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStockManage;

  /**
   * Sets isdeleted and modificationdate on one row chosen by pk; updateItemStatus runs it, so rows
   * are flagged rather than removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeleted;

  /**
   * Sets extra1 and modificationdate by pk without looking at the current extra1;
   * updateItemDetails runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateExtra1;

  /**
   * Same write as the unconditional extra1 statement, but it applies only while the row's current
   * extra1 equals the fourth bound value, which gives updateItemSync compare-and-set behaviour.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateExtra1IfMatchOld;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategory;

  /**
   * Rewrites itemtocompany on every row that carries a given old value and stamps modificationdate
   * on each; updateItemOwner runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemCompany;

  /**
   * Sets itemcode by pk and leaves modificationdate alone; updateItemDate runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemCode;

  /**
   * Removes every row in the table, for all companies; deleteAll runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * This statement is an UPDATE with no WHERE clause: it writes one user_id into every row and
   * removes nothing; deleteItemsByUser runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByUser;

  /**
   * This statement is an UPDATE with no WHERE clause that overwrites modificationdate on every row
   * with one bound string and removes nothing; deleteById runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOfThisCompanyAndPreviousUser;

  /**
   * Hard-deletes rows whose itemtocompany equals the bound value; deleteItemsByCompany runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItemsBYOthersCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItemsOfCompanies;

  /**
   * The constructor runs no SQL. Each adapter and statement only supplies its SQL text through
   * createQuery, and Room compiles that text when the statement is acquired for use.
   */
  public NewItemInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTableNewItemInfo = new EntityInsertionAdapter<TableNewItemInfo>(__db) {
      // Fills placeholders 1 to 31 in exactly the column order of the INSERT below. Reordering
      // either the bind calls or the column list moves values into the wrong columns with no
      // error, because positions are the only link between them.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TableNewItemInfo value) {
        // pk has no null branch, unlike every other field, so a caller must set a non-null key
        // before inserting.
        statement.bindString(1, value.getPk());
        // Boxed Integer, Long and Double fields are tested for null first because passing a null
        // box to bindLong or bindDouble would unbox it and throw NullPointerException; bindNull
        // stores SQL NULL instead.
        if (value.getEnt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getEnt());
        }
        if (value.getOpt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getOpt());
        }
        if (value.getQuantity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, value.getQuantity());
        }
        if (value.getUnitCost() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getUnitCost());
        }
        if (value.getItemCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getItemCode());
        }
        if (value.getItemName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getItemName());
        }
        if (value.getItemNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getItemNotes());
        }
        // The stock-manage flag is an Integer bound with bindLong, as are the taxable flag and
        // isDeleted below, so all three are stored as numbers that the readers fetch back with
        // getInt.
        if (value.isStockManage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.isStockManage());
        }
        if (value.isTaxable() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.isTaxable());
        }
        if (value.getItemToCompany() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getItemToCompany());
        }
        if (value.getBuyPriceCost() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, value.getBuyPriceCost());
        }
        if (value.getItemType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getItemType());
        }
        if (value.getPosItemOrder() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getPosItemOrder());
        }
        if (value.getExtra1() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getExtra3());
        }
        if (value.getSynchId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getSynchId());
        }
        if (value.getUniqueIdentifier() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getUniqueIdentifier());
        }
        if (value.getItemToCategory() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getItemToCategory());
        }
        if (value.getItemToItemLine() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getItemToItemLine());
        }
        if (value.getItemToDiscount() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getItemToDiscount());
        }
        if (value.getItemToTax() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getItemToTax());
        }
        if (value.getModificationDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getModificationDate());
        }
        if (value.getUserId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          statement.bindNull(26);
        } else {
          // createdDate is the one timestamp bound as a number; modificationDate above and
          // syncDate below are bound as text, and the readers follow the same split (getLong
          // versus getString).
          statement.bindLong(26, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getSyncDate());
        }
        if (value.isDeleted() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, value.isDeleted());
        }
        if (value.getCategory() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getCategory());
        }
        if (value.getHsn_code() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getHsn_code());
        }
        // The photo goes in as raw bytes with bindBlob, and a null photo leaves the column NULL
        // rather than storing an empty blob.
        if (value.getItemPhoto() == null) {
          statement.bindNull(31);
        } else {
          statement.bindBlob(31, value.getItemPhoto());
        }
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that collides on a unique key such as pk is deleted and the new
        // row is inserted. A second insert of the same pk therefore overwrites every one of the 31
        // columns, including the photo, instead of failing.
        return "INSERT OR REPLACE INTO `newiteminfo` (`pk`,`ent`,`opt`,`quantity`,`unitcost`,`itemcode`,`itemname`,`itemnotes`,`isstockmanage`,`istaxable`,`itemtocompany`,`buypricecost`,`itemtype`,`posItemOrder`,`extra1`,`extra2`,`extra3`,`synchid`,`uniqueidentifier`,`itemtocategory`,`itemtoitemline`,`itemtodiscount`,`itemtotax`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`category`,`hsn_code`,`itemphoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfTableNewItemInfo = new EntityDeletionOrUpdateAdapter<TableNewItemInfo>(__db) {
      // Performs the same 31 bindings as the insert adapter, then binds the pk again at index 32
      // for the WHERE clause, because the UPDATE has 32 placeholders.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TableNewItemInfo value) {
        // Index 1 feeds `pk = ?` in the SET list, so the key is written back with the same value
        // that the WHERE clause matched on.
        statement.bindString(1, value.getPk());
        if (value.getEnt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getEnt());
        }
        if (value.getOpt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getOpt());
        }
        if (value.getQuantity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, value.getQuantity());
        }
        if (value.getUnitCost() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getUnitCost());
        }
        if (value.getItemCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getItemCode());
        }
        if (value.getItemName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getItemName());
        }
        if (value.getItemNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getItemNotes());
        }
        if (value.isStockManage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.isStockManage());
        }
        if (value.isTaxable() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.isTaxable());
        }
        if (value.getItemToCompany() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getItemToCompany());
        }
        if (value.getBuyPriceCost() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, value.getBuyPriceCost());
        }
        if (value.getItemType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getItemType());
        }
        if (value.getPosItemOrder() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getPosItemOrder());
        }
        if (value.getExtra1() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getExtra3());
        }
        if (value.getSynchId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getSynchId());
        }
        if (value.getUniqueIdentifier() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getUniqueIdentifier());
        }
        if (value.getItemToCategory() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getItemToCategory());
        }
        if (value.getItemToItemLine() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getItemToItemLine());
        }
        if (value.getItemToDiscount() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getItemToDiscount());
        }
        if (value.getItemToTax() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getItemToTax());
        }
        if (value.getModificationDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getModificationDate());
        }
        if (value.getUserId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getSyncDate());
        }
        if (value.isDeleted() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, value.isDeleted());
        }
        if (value.getCategory() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getCategory());
        }
        if (value.getHsn_code() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getHsn_code());
        }
        if (value.getItemPhoto() == null) {
          statement.bindNull(31);
        } else {
          statement.bindBlob(31, value.getItemPhoto());
        }
        // Index 32 is the trailing `WHERE pk = ?`. An entity whose pk is not in the table matches
        // no row, so an update never creates a row; use the insert adapter for that.
        statement.bindString(32, value.getPk());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement. updateItem marks its
        // transaction successful only after handle returns, so such a failure rolls back the whole
        // transaction.
        return "UPDATE OR ABORT `newiteminfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`quantity` = ?,`unitcost` = ?,`itemcode` = ?,`itemname` = ?,`itemnotes` = ?,`isstockmanage` = ?,`istaxable` = ?,`itemtocompany` = ?,`buypricecost` = ?,`itemtype` = ?,`posItemOrder` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`synchid` = ?,`uniqueidentifier` = ?,`itemtocategory` = ?,`itemtoitemline` = ?,`itemtodiscount` = ?,`itemtotax` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`category` = ?,`hsn_code` = ?,`itemphoto` = ? WHERE `pk` = ?";
      }
    };
    this.__preparedStmtOfUpdateStockManage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is flag, modification time, pk; updateItemCompany binds the flag as a
        // string and the time as a long in that order.
        final String _query = "UPDATE newiteminfo SET isstockmanage = ? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // updateItemStatus binds the isdeleted value at 1, the time at 2 and the pk at 3; flagging
        // a row this way keeps it in the table for the queries that test isdeleted.
        final String _query = "UPDATE newiteminfo SET isdeleted = ? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExtra1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE newiteminfo SET extra1 = ? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExtra1IfMatchOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row whose current extra1 is NULL never satisfies `extra1= ?`, because SQL equality
        // with NULL is not true, so the compare-and-set leaves such rows unchanged.
        final String _query = "UPDATE newiteminfo SET extra1 = ? , modificationdate =? WHERE pk = ? AND extra1= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE newiteminfo SET category = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The old company key is placeholder 3 in the WHERE clause and the new one is placeholder
        // 1, so updateItemOwner binds them as new, time, old even though its parameters are
        // ordered differently.
        final String _query = "UPDATE newiteminfo SET itemtocompany = ?, modificationdate =? WHERE itemtocompany = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only itemcode changes. Unlike the extra1 and flag statements, modificationdate is not
        // stamped, so this write does not move the row's modification time forward.
        final String _query = "UPDATE newiteminfo SET itemcode = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DELETE has no WHERE clause, so items of every company are removed in one statement.
        final String _query = "DELETE FROM newiteminfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table receives the same user_id value.
        final String _query = "UPDATE newiteminfo SET user_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOfThisCompanyAndPreviousUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row's modificationdate becomes the single bound string.
        final String _query = "UPDATE newiteminfo SET modificationdate= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes rows outright. Compare updateItemStatus, which only flags a row, after
        // which the reads that filter on isdeleted skip it.
        final String _query = "DELETE FROM newiteminfo WHERE itemtocompany = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllItemsBYOthersCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM newiteminfo WHERE itemtocompany IN (?) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllItemsOfCompanies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM newiteminfo WHERE itemtocompany IN (?)";
        return _query;
      }
    };
  }

  /**
   * Builds one TableNewItemInfo from the cursor's current row for caller-supplied queries whose
   * columns are not known in advance. Each column is looked up by name with getColumnIndex, which
   * returns -1 for a column the query did not select, and that field is left null instead of
   * throwing. The lookups are repeated on every call, so once per row, because the method receives
   * only the cursor.
   */
  private TableNewItemInfo __newItemDaoAsNewItemInfoData(final Cursor _cursor) {
    // These names must equal the result column names of the caller's query; a column aliased
    // differently is treated as absent and its field ends up null.
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
    final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
    final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
    final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndex(_cursor, "unitcost");
    final int _cursorIndexOfItemCode = CursorUtil.getColumnIndex(_cursor, "itemcode");
    final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "itemname");
    final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndex(_cursor, "itemnotes");
    final int _cursorIndexOfIsStockManage = CursorUtil.getColumnIndex(_cursor, "isstockmanage");
    final int _cursorIndexOfIsTaxable = CursorUtil.getColumnIndex(_cursor, "istaxable");
    final int _cursorIndexOfItemToCompany = CursorUtil.getColumnIndex(_cursor, "itemtocompany");
    final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndex(_cursor, "buypricecost");
    final int _cursorIndexOfItemType = CursorUtil.getColumnIndex(_cursor, "itemtype");
    final int _cursorIndexOfPosItemOrder = CursorUtil.getColumnIndex(_cursor, "posItemOrder");
    final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
    final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
    final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
    final int _cursorIndexOfSynchId = CursorUtil.getColumnIndex(_cursor, "synchid");
    final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
    final int _cursorIndexOfItemToCategory = CursorUtil.getColumnIndex(_cursor, "itemtocategory");
    final int _cursorIndexOfItemToItemLine = CursorUtil.getColumnIndex(_cursor, "itemtoitemline");
    final int _cursorIndexOfItemToDiscount = CursorUtil.getColumnIndex(_cursor, "itemtodiscount");
    final int _cursorIndexOfItemToTax = CursorUtil.getColumnIndex(_cursor, "itemtotax");
    final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
    final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
    final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndex(_cursor, "hsn_code");
    final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndex(_cursor, "itemphoto");
    final String _tmpPk;
    // pk gets no isNull test, unlike the other columns; only a missing pk column is turned into
    // null here.
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      _tmpPk = _cursor.getString(_cursorIndexOfPk);
    }
    final Integer _tmpEnt;
    // The -1 test comes first so that isNull is never called with a missing column's index; every
    // nullable column below uses the same two-part guard.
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
    final Double _tmpQuantity;
    if (_cursorIndexOfQuantity == -1 || _cursor.isNull(_cursorIndexOfQuantity)) {
      _tmpQuantity = null;
    } else {
      _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
    }
    final Double _tmpUnitCost;
    if (_cursorIndexOfUnitCost == -1 || _cursor.isNull(_cursorIndexOfUnitCost)) {
      _tmpUnitCost = null;
    } else {
      _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
    }
    final String _tmpItemCode;
    if (_cursorIndexOfItemCode == -1 || _cursor.isNull(_cursorIndexOfItemCode)) {
      _tmpItemCode = null;
    } else {
      _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
    }
    final String _tmpItemName;
    if (_cursorIndexOfItemName == -1 || _cursor.isNull(_cursorIndexOfItemName)) {
      _tmpItemName = null;
    } else {
      _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
    }
    final String _tmpItemNotes;
    if (_cursorIndexOfItemNotes == -1 || _cursor.isNull(_cursorIndexOfItemNotes)) {
      _tmpItemNotes = null;
    } else {
      _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
    }
    final Integer _tmpIsStockManage;
    if (_cursorIndexOfIsStockManage == -1 || _cursor.isNull(_cursorIndexOfIsStockManage)) {
      _tmpIsStockManage = null;
    } else {
      _tmpIsStockManage = _cursor.getInt(_cursorIndexOfIsStockManage);
    }
    final Integer _tmpIsTaxable;
    if (_cursorIndexOfIsTaxable == -1 || _cursor.isNull(_cursorIndexOfIsTaxable)) {
      _tmpIsTaxable = null;
    } else {
      _tmpIsTaxable = _cursor.getInt(_cursorIndexOfIsTaxable);
    }
    final String _tmpItemToCompany;
    if (_cursorIndexOfItemToCompany == -1 || _cursor.isNull(_cursorIndexOfItemToCompany)) {
      _tmpItemToCompany = null;
    } else {
      _tmpItemToCompany = _cursor.getString(_cursorIndexOfItemToCompany);
    }
    final Double _tmpBuyPriceCost;
    if (_cursorIndexOfBuyPriceCost == -1 || _cursor.isNull(_cursorIndexOfBuyPriceCost)) {
      _tmpBuyPriceCost = null;
    } else {
      _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
    }
    final String _tmpItemType;
    if (_cursorIndexOfItemType == -1 || _cursor.isNull(_cursorIndexOfItemType)) {
      _tmpItemType = null;
    } else {
      _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
    }
    final Integer _tmpPosItemOrder;
    if (_cursorIndexOfPosItemOrder == -1 || _cursor.isNull(_cursorIndexOfPosItemOrder)) {
      _tmpPosItemOrder = null;
    } else {
      _tmpPosItemOrder = _cursor.getInt(_cursorIndexOfPosItemOrder);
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
    final String _tmpSynchId;
    if (_cursorIndexOfSynchId == -1 || _cursor.isNull(_cursorIndexOfSynchId)) {
      _tmpSynchId = null;
    } else {
      _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
    }
    final String _tmpUniqueIdentifier;
    if (_cursorIndexOfUniqueIdentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
      _tmpUniqueIdentifier = null;
    } else {
      _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
    }
    final String _tmpItemToCategory;
    if (_cursorIndexOfItemToCategory == -1 || _cursor.isNull(_cursorIndexOfItemToCategory)) {
      _tmpItemToCategory = null;
    } else {
      _tmpItemToCategory = _cursor.getString(_cursorIndexOfItemToCategory);
    }
    final String _tmpItemToItemLine;
    if (_cursorIndexOfItemToItemLine == -1 || _cursor.isNull(_cursorIndexOfItemToItemLine)) {
      _tmpItemToItemLine = null;
    } else {
      _tmpItemToItemLine = _cursor.getString(_cursorIndexOfItemToItemLine);
    }
    final String _tmpItemToDiscount;
    if (_cursorIndexOfItemToDiscount == -1 || _cursor.isNull(_cursorIndexOfItemToDiscount)) {
      _tmpItemToDiscount = null;
    } else {
      _tmpItemToDiscount = _cursor.getString(_cursorIndexOfItemToDiscount);
    }
    final String _tmpItemToTax;
    if (_cursorIndexOfItemToTax == -1 || _cursor.isNull(_cursorIndexOfItemToTax)) {
      _tmpItemToTax = null;
    } else {
      _tmpItemToTax = _cursor.getString(_cursorIndexOfItemToTax);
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
    // created_date is read as a Long, matching the bindLong in the adapters, while
    // modificationdate and sync_date are read as strings.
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
    final String _tmpCategory;
    if (_cursorIndexOfCategory == -1 || _cursor.isNull(_cursorIndexOfCategory)) {
      _tmpCategory = null;
    } else {
      _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
    }
    final String _tmpHsn_code;
    if (_cursorIndexOfHsnCode == -1 || _cursor.isNull(_cursorIndexOfHsnCode)) {
      _tmpHsn_code = null;
    } else {
      _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
    }
    // The constructor takes the 30 non-photo values in column order; passing them in a different
    // order would assign values to the wrong fields without any error, since many share a type.
    final TableNewItemInfo _item = new TableNewItemInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpQuantity,_tmpUnitCost,_tmpItemCode,_tmpItemName,_tmpItemNotes,_tmpIsStockManage,_tmpIsTaxable,_tmpItemToCompany,_tmpBuyPriceCost,_tmpItemType,_tmpPosItemOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemToCategory,_tmpItemToItemLine,_tmpItemToDiscount,_tmpItemToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCategory,_tmpHsn_code);
    // When the query did not select itemphoto, the setter is skipped and the item keeps whatever
    // photo value the constructor leaves.
    if(_cursorIndexOfItemPhoto != -1) {
      final byte[] _tmpItemPhoto;
      if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
        _tmpItemPhoto = null;
      } else {
        _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
      }
      _item.setItemPhoto(_tmpItemPhoto);
    }
    return _item;
  }

  /**
   * Returns an empty list because every field maps straight to a SQLite integer, real, text or
   * blob, so no type converters are registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the quantity, unit cost, discount value and percentage flag of each live line that
   * ties this item of this company to a live credit note of the given type. An item with no
   * qualifying lines yields an empty list.
   */
  @Override
  public List<NewItemInfoItemLineInfoData> getLineInfoWithFilter(final String newItemPk,
      final String companyPk, final int creditNoteType) {
    // The LEFT JOINs behave as inner joins here. The WHERE clause tests columns of itemlineinfo
    // and creditnoteinfo, and an unmatched row has NULL in them, which fails every comparison; a
    // NULL status fails `!='deleted'` in the same way.
    final String _sql = "SELECT itemlineinfo.quantity, itemlineinfo.unitcost, itemlineinfo.discountvalue,itemlineinfo.ispercentage FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN creditnoteinfo ON creditnoteinfo.pk = itemlineinfo.itemlinetocreditnote WHERE creditnoteinfo.status !='deleted' AND newiteminfo.pk = ? AND newiteminfo.itemtocompany = ? AND creditnoteinfo.isdeleted=0  AND creditnoteinfo.type=? AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0";
    // Takes a pooled query sized for three placeholders; the release in the finally block hands it
    // back to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments are bound in the order their placeholders appear in the SQL: item pk, then company
    // pk, then the credit-note type as a long.
    int _argIndex = 1;
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    _argIndex = 3;
    _statement.bindLong(_argIndex, creditNoteType);
    // Room checks that this blocking read is not made from inside a suspending (coroutine)
    // transaction and fails if it is; every read and write in this class makes the same check.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These fixed indexes mirror the order of the SELECT list, so adding, removing or reordering
      // a selected column means renumbering them.
      final int _cursorIndexOfQuantity = 0;
      final int _cursorIndexOfUnitCost = 1;
      final int _cursorIndexOfDiscountValue = 2;
      final int _cursorIndexOfIsPercentage = 3;
      // getCount only presizes the list; rows are still appended one by one in cursor order, and
      // no ORDER BY is applied, so that order is whatever SQLite produces.
      final List<NewItemInfoItemLineInfoData> _result = new ArrayList<NewItemInfoItemLineInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoItemLineInfoData _item;
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final Double _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final Integer _tmpIsPercentage;
        if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
          _tmpIsPercentage = null;
        } else {
          _tmpIsPercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
        }
        // The query fills the first four constructor slots. The six remaining slots (line pk,
        // document pk, organisation, first name, last name, customer pk) stay null because this
        // SELECT does not produce them.
        _item = new NewItemInfoItemLineInfoData(_tmpQuantity,_tmpUnitCost,_tmpDiscountValue,_tmpIsPercentage,null,null,null,null,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws, so a
      // failed read does not leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the full row with this pk whatever its company or deleted flag, or returns null when no
   * row has that pk.
   */
  @Override
  public TableNewItemInfo getItemById(final String primaryKey) {
    final String _sql = "SELECT * FROM newiteminfo WHERE pk = ?";
    // One placeholder; the query is bound before the cursor opens and released in the finally
    // block whether or not a row is found.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws before any row is read if the table lacks one of the 31
      // columns, so a schema change breaks this method at once instead of silently returning
      // nulls.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfIsStockManage = CursorUtil.getColumnIndexOrThrow(_cursor, "isstockmanage");
      final int _cursorIndexOfIsTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfItemToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocompany");
      final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndexOrThrow(_cursor, "buypricecost");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtype");
      final int _cursorIndexOfPosItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemOrder");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocategory");
      final int _cursorIndexOfItemToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtoitemline");
      final int _cursorIndexOfItemToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtodiscount");
      final int _cursorIndexOfItemToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtotax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn_code");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      final TableNewItemInfo _result;
      // moveToFirst returns false on an empty result, which leads to the null branch; only the
      // first row is mapped, and any further rows with the same pk are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is taken directly with getString without the isNull test used for every other column.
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
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpItemNotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemNotes = null;
        } else {
          _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpIsStockManage;
        if (_cursor.isNull(_cursorIndexOfIsStockManage)) {
          _tmpIsStockManage = null;
        } else {
          _tmpIsStockManage = _cursor.getInt(_cursorIndexOfIsStockManage);
        }
        final Integer _tmpIsTaxable;
        if (_cursor.isNull(_cursorIndexOfIsTaxable)) {
          _tmpIsTaxable = null;
        } else {
          _tmpIsTaxable = _cursor.getInt(_cursorIndexOfIsTaxable);
        }
        final String _tmpItemToCompany;
        if (_cursor.isNull(_cursorIndexOfItemToCompany)) {
          _tmpItemToCompany = null;
        } else {
          _tmpItemToCompany = _cursor.getString(_cursorIndexOfItemToCompany);
        }
        final Double _tmpBuyPriceCost;
        if (_cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPriceCost = null;
        } else {
          _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final Integer _tmpPosItemOrder;
        if (_cursor.isNull(_cursorIndexOfPosItemOrder)) {
          _tmpPosItemOrder = null;
        } else {
          _tmpPosItemOrder = _cursor.getInt(_cursorIndexOfPosItemOrder);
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
        final String _tmpSynchId;
        if (_cursor.isNull(_cursorIndexOfSynchId)) {
          _tmpSynchId = null;
        } else {
          _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpItemToCategory;
        if (_cursor.isNull(_cursorIndexOfItemToCategory)) {
          _tmpItemToCategory = null;
        } else {
          _tmpItemToCategory = _cursor.getString(_cursorIndexOfItemToCategory);
        }
        final String _tmpItemToItemLine;
        if (_cursor.isNull(_cursorIndexOfItemToItemLine)) {
          _tmpItemToItemLine = null;
        } else {
          _tmpItemToItemLine = _cursor.getString(_cursorIndexOfItemToItemLine);
        }
        final String _tmpItemToDiscount;
        if (_cursor.isNull(_cursorIndexOfItemToDiscount)) {
          _tmpItemToDiscount = null;
        } else {
          _tmpItemToDiscount = _cursor.getString(_cursorIndexOfItemToDiscount);
        }
        final String _tmpItemToTax;
        if (_cursor.isNull(_cursorIndexOfItemToTax)) {
          _tmpItemToTax = null;
        } else {
          _tmpItemToTax = _cursor.getString(_cursorIndexOfItemToTax);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpHsn_code;
        if (_cursor.isNull(_cursorIndexOfHsnCode)) {
          _tmpHsn_code = null;
        } else {
          _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        }
        // The constructor omits the photo, so the photo is fetched just below and set through
        // setItemPhoto on the new object.
        _result = new TableNewItemInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpQuantity,_tmpUnitCost,_tmpItemCode,_tmpItemName,_tmpItemNotes,_tmpIsStockManage,_tmpIsTaxable,_tmpItemToCompany,_tmpBuyPriceCost,_tmpItemType,_tmpPosItemOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemToCategory,_tmpItemToItemLine,_tmpItemToDiscount,_tmpItemToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCategory,_tmpHsn_code);
        final byte[] _tmpItemPhoto;
        if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
          _tmpItemPhoto = null;
        } else {
          _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
        }
        // Unlike the name-based mapper, this path always calls the setter, passing null when the
        // stored photo is NULL.
        _result.setItemPhoto(_tmpItemPhoto);
      } else {
        // No matching row: the caller receives null, not an empty entity, and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists each live line of this item and company that sits on a live estimate of type 1 with
   * status Sent, Approved, Closed or Received. Each row carries the line pk (ppk), the estimate pk
   * (epk) and the estimate customer's organisation, names and pk. The people join is optional, so
   * an estimate whose customer row is missing still yields a line with null name fields.
   */
  @Override
  public List<NewItemInfoItemLineInfoData> getLineInfoByPrefix(final String newItemPk,
      final String companyPk) {
    // SQLite treats == as =. An estimate whose estimatestatus is NULL matches none of the four
    // alternatives and is dropped, as is one with a NULL state or type.
    final String _sql = "SELECT itemlineinfo.quantity, itemlineinfo.unitcost, itemlineinfo.pk as ppk, estimateinfo.pk as epk, people.organixation, people.firstname, people.lastname, people.pk as peoplepk FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN estimateinfo ON estimateinfo.pk = itemlineinfo.itemlinetoestimate LEFT OUTER JOIN people ON estimateinfo.estimatetopeople = people.pk WHERE estimateinfo.state !='deleted' AND estimateinfo.type = 1 AND (estimateinfo.estimatestatus == 'Sent' OR estimateinfo.estimatestatus == 'Approved' OR estimateinfo.estimatestatus == 'Closed' OR estimateinfo.estimatestatus == 'Received') AND newiteminfo.pk = ? AND newiteminfo.itemtocompany = ? AND estimateinfo.isdeleted=0 AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuantity = 0;
      final int _cursorIndexOfUnitCost = 1;
      final int _cursorIndexOfPpk = 2;
      final int _cursorIndexOfEpk = 3;
      final int _cursorIndexOfOrganixation = 4;
      final int _cursorIndexOfFirstname = 5;
      final int _cursorIndexOfLastname = 6;
      // Index 7 is the column aliased peoplepk, the customer's key, and it fills the last
      // constructor slot.
      final int _cursorIndexOfPk = 7;
      final List<NewItemInfoItemLineInfoData> _result = new ArrayList<NewItemInfoItemLineInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoItemLineInfoData _item;
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpPpk;
        if (_cursor.isNull(_cursorIndexOfPpk)) {
          _tmpPpk = null;
        } else {
          _tmpPpk = _cursor.getString(_cursorIndexOfPpk);
        }
        final String _tmpEpk;
        if (_cursor.isNull(_cursorIndexOfEpk)) {
          _tmpEpk = null;
        } else {
          _tmpEpk = _cursor.getString(_cursorIndexOfEpk);
        }
        final String _tmpOrganixation;
        if (_cursor.isNull(_cursorIndexOfOrganixation)) {
          _tmpOrganixation = null;
        } else {
          _tmpOrganixation = _cursor.getString(_cursorIndexOfOrganixation);
        }
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        // Discount value and percentage flag are not selected by this query, so constructor slots
        // three and four receive null.
        _item = new NewItemInfoItemLineInfoData(_tmpQuantity,_tmpUnitCost,null,null,_tmpPpk,_tmpEpk,_tmpOrganixation,_tmpFirstname,_tmpLastname,_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes isdeleted and modificationdate for one pk in its own transaction. A pk that matches no
   * row changes nothing and raises no error. For example, passing 1 flags the row, after which the
   * queries that test `newiteminfo.isdeleted!=1` leave it out.
   */
  @Override
  public void updateItemStatus(final int deletedStatus, final long modificationDate,
      final String newItemPk) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins; the outer finally
    // returns it to the pool even if beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleted.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deletedStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, newItemPk);
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the write back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing the statement lets the next caller reuse the same compiled statement; skipping
      // this would make later calls compile a fresh one.
      __preparedStmtOfUpdateDeleted.release(_stmt);
    }
  }

  /**
   * Runs a query built by the caller and maps each row to NewItemInfoStockReportDetails by column
   * name, so the query may select any subset of the fourteen expected columns; each omitted column
   * comes back null.
   */
  @Override
  public List<NewItemInfoStockReportDetails> getStockReportDetails(
      final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller, so only the cursor is closed in finally; nothing is
    // released back to a pool.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // These strings are the result-column names the caller's SQL must produce, including aliases
      // such as newitemPK, categoryname and itemlinePK.
      final int _cursorIndexOfNewItemPK = CursorUtil.getColumnIndex(_cursor, "newitemPK");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "itemname");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "categoryname");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndex(_cursor, "itemcode");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndex(_cursor, "itemtype");
      final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndex(_cursor, "buypricecost");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndex(_cursor, "unitcost");
      final int _cursorIndexOfItemLinePk = CursorUtil.getColumnIndex(_cursor, "itemlinePK");
      final int _cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndex(_cursor, "itemlinetoinvoice");
      final int _cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndex(_cursor, "itemlinetoestimate");
      final int _cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndex(_cursor, "itemlinetocreditnote");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final List<NewItemInfoStockReportDetails> _result = new ArrayList<NewItemInfoStockReportDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoStockReportDetails _item;
        final String _tmpNewItemPk;
        // newitemPK gets no isNull test; only a missing column turns it into null here.
        if (_cursorIndexOfNewItemPK == -1) {
          _tmpNewItemPk = null;
        } else {
          _tmpNewItemPk = _cursor.getString(_cursorIndexOfNewItemPK);
        }
        final String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpName;
        if (_cursorIndexOfItemName == -1 || _cursor.isNull(_cursorIndexOfItemName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpCategoryName;
        if (_cursorIndexOfCategoryName == -1 || _cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpExtra1;
        if (_cursorIndexOfExtra1 == -1 || _cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpItemCode;
        if (_cursorIndexOfItemCode == -1 || _cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        final String _tmpItemType;
        if (_cursorIndexOfItemType == -1 || _cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final Double _tmpBuyPrice;
        if (_cursorIndexOfBuyPriceCost == -1 || _cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPrice = null;
        } else {
          _tmpBuyPrice = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
        }
        final Double _tmpSalePrice;
        if (_cursorIndexOfUnitCost == -1 || _cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpSalePrice = null;
        } else {
          _tmpSalePrice = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        // itemlinePK is read with getDouble and held as a Double, while the invoice, estimate and
        // credit-note keys beside it are read as strings.
        final Double _tmpItemLinePk;
        if (_cursorIndexOfItemLinePk == -1 || _cursor.isNull(_cursorIndexOfItemLinePk)) {
          _tmpItemLinePk = null;
        } else {
          _tmpItemLinePk = _cursor.getDouble(_cursorIndexOfItemLinePk);
        }
        final String _tmpInvoicePk;
        if (_cursorIndexOfItemLineToInvoice == -1 || _cursor.isNull(_cursorIndexOfItemLineToInvoice)) {
          _tmpInvoicePk = null;
        } else {
          _tmpInvoicePk = _cursor.getString(_cursorIndexOfItemLineToInvoice);
        }
        final String _tmpEstimatePk;
        if (_cursorIndexOfItemLineToEstimate == -1 || _cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
          _tmpEstimatePk = null;
        } else {
          _tmpEstimatePk = _cursor.getString(_cursorIndexOfItemLineToEstimate);
        }
        final String _tmpCreditNotePk;
        if (_cursorIndexOfItemLineToCreditNote == -1 || _cursor.isNull(_cursorIndexOfItemLineToCreditNote)) {
          _tmpCreditNotePk = null;
        } else {
          _tmpCreditNotePk = _cursor.getString(_cursorIndexOfItemLineToCreditNote);
        }
        final String _tmpCategory;
        if (_cursorIndexOfCategory == -1 || _cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        // Constructor order: item pk, currency, name, category name, extra1, code, type, buy
        // price, unit cost (as sale price), line pk, invoice pk, estimate pk, credit-note pk,
        // category. Keep this order in step with the constructor when adding fields.
        _item = new NewItemInfoStockReportDetails(_tmpNewItemPk,_tmpSelectedCurrency,_tmpName,_tmpCategoryName,_tmpExtra1,_tmpItemCode,_tmpItemType,_tmpBuyPrice,_tmpSalePrice,_tmpItemLinePk,_tmpInvoicePk,_tmpEstimatePk,_tmpCreditNotePk,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; a pooled RoomSQLiteQuery is never acquired in this method,
      // so there is none to release.
      _cursor.close();
    }
  }

  /**
   * Runs the stock-manage statement: the row with newItemPk gets isStockManage in isstockmanage
   * and modificationDate in modificationdate. itemtocompany is not touched. It follows the same
   * acquire, bind, transaction and release sequence as updateItemStatus.
   */
  @Override
  public void updateItemCompany(final String isStockManage, final long modificationDate,
      final String newItemPk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStockManage.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, isStockManage);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, newItemPk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStockManage.release(_stmt);
    }
  }

  /**
   * Moves every item of oldCompanyPk to newCompanyPk in one statement and stamps each moved row
   * with the same modificationDate. For example, three items under company A all become items of
   * company B; if no row has the old key, nothing changes.
   */
  @Override
  public void updateItemOwner(final String newCompanyPk, final String oldCompanyPk,
      final long modificationDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemCompany.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, newCompanyPk);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    // oldCompanyPk is the method's second parameter but goes to placeholder 3, the WHERE clause.
    _stmt.bindString(_argIndex, oldCompanyPk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemCompany.release(_stmt);
    }
  }

  /**
   * Writes itemCode into the row with newItemInfoPk. modificationdate is left as it was, so the
   * change does not advance the row's modification time; updateItemCode below performs the same
   * write through DaoQueries.
   */
  @Override
  public void updateItemDate(final String itemCode, final String newItemInfoPk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemCode.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, itemCode);
    _argIndex = 2;
    _stmt.bindString(_argIndex, newItemInfoPk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemCode.release(_stmt);
    }
  }

  /**
   * Overwrites all 31 columns of the row whose pk equals the entity's pk. An entity whose pk is
   * not in the table updates zero rows and inserts nothing.
   */
  @Override
  public void updateItem(final TableNewItemInfo newItemInfoTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter and executes it; an exception skips
      // setTransactionSuccessful, so endTransaction rolls back.
      __updateAdapterOfTableNewItemInfo.handle(newItemInfoTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row with this pk and company whose isdeleted differs from the argument, or
   * null. For example, isDeleted 1 returns a row flagged 0, but a row whose flag is NULL is
   * skipped too, because `NULL != 1` is not true in SQL.
   */
  @Override
  public TableNewItemInfo getItemByKey(final String newItemInfoPk,
      final String companyPk, final int isDeleted) {
    // LIMIT 1 caps the result at one row even if the pk repeats within the company; the mapping
    // below reads only the first row anyway.
    final String _sql = "SELECT * FROM newiteminfo where pk=? AND itemtocompany= ? AND isdeleted != ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, newItemInfoPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isDeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is required. A caller needing only some columns should use getAllItemsQuery,
      // whose mapper tolerates missing ones.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfIsStockManage = CursorUtil.getColumnIndexOrThrow(_cursor, "isstockmanage");
      final int _cursorIndexOfIsTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfItemToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocompany");
      final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndexOrThrow(_cursor, "buypricecost");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtype");
      final int _cursorIndexOfPosItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemOrder");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocategory");
      final int _cursorIndexOfItemToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtoitemline");
      final int _cursorIndexOfItemToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtodiscount");
      final int _cursorIndexOfItemToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtotax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn_code");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      final TableNewItemInfo _result;
      // An empty cursor makes moveToFirst false and the method returns null; otherwise the single
      // row is mapped field by field below.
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
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpItemNotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemNotes = null;
        } else {
          _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpIsStockManage;
        if (_cursor.isNull(_cursorIndexOfIsStockManage)) {
          _tmpIsStockManage = null;
        } else {
          _tmpIsStockManage = _cursor.getInt(_cursorIndexOfIsStockManage);
        }
        final Integer _tmpIsTaxable;
        if (_cursor.isNull(_cursorIndexOfIsTaxable)) {
          _tmpIsTaxable = null;
        } else {
          _tmpIsTaxable = _cursor.getInt(_cursorIndexOfIsTaxable);
        }
        final String _tmpItemToCompany;
        if (_cursor.isNull(_cursorIndexOfItemToCompany)) {
          _tmpItemToCompany = null;
        } else {
          _tmpItemToCompany = _cursor.getString(_cursorIndexOfItemToCompany);
        }
        final Double _tmpBuyPriceCost;
        if (_cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPriceCost = null;
        } else {
          _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final Integer _tmpPosItemOrder;
        if (_cursor.isNull(_cursorIndexOfPosItemOrder)) {
          _tmpPosItemOrder = null;
        } else {
          _tmpPosItemOrder = _cursor.getInt(_cursorIndexOfPosItemOrder);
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
        final String _tmpSynchId;
        if (_cursor.isNull(_cursorIndexOfSynchId)) {
          _tmpSynchId = null;
        } else {
          _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpItemToCategory;
        if (_cursor.isNull(_cursorIndexOfItemToCategory)) {
          _tmpItemToCategory = null;
        } else {
          _tmpItemToCategory = _cursor.getString(_cursorIndexOfItemToCategory);
        }
        final String _tmpItemToItemLine;
        if (_cursor.isNull(_cursorIndexOfItemToItemLine)) {
          _tmpItemToItemLine = null;
        } else {
          _tmpItemToItemLine = _cursor.getString(_cursorIndexOfItemToItemLine);
        }
        final String _tmpItemToDiscount;
        if (_cursor.isNull(_cursorIndexOfItemToDiscount)) {
          _tmpItemToDiscount = null;
        } else {
          _tmpItemToDiscount = _cursor.getString(_cursorIndexOfItemToDiscount);
        }
        final String _tmpItemToTax;
        if (_cursor.isNull(_cursorIndexOfItemToTax)) {
          _tmpItemToTax = null;
        } else {
          _tmpItemToTax = _cursor.getString(_cursorIndexOfItemToTax);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpHsn_code;
        if (_cursor.isNull(_cursorIndexOfHsnCode)) {
          _tmpHsn_code = null;
        } else {
          _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        }
        _result = new TableNewItemInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpQuantity,_tmpUnitCost,_tmpItemCode,_tmpItemName,_tmpItemNotes,_tmpIsStockManage,_tmpIsTaxable,_tmpItemToCompany,_tmpBuyPriceCost,_tmpItemType,_tmpPosItemOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemToCategory,_tmpItemToItemLine,_tmpItemToDiscount,_tmpItemToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCategory,_tmpHsn_code);
        final byte[] _tmpItemPhoto;
        if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
          _tmpItemPhoto = null;
        } else {
          _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
        }
        // The photo is attached after construction here just as in getItemById.
        _result.setItemPhoto(_tmpItemPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on company, an excluded isdeleted value, item name and item type; there is no category
   * condition. COLLATE NOCASE applies only to the name test and folds ASCII letters, so 'Widget'
   * finds 'WIDGET', while itemtype must match exactly.
   */
  @Override
  public List<TableNewItemInfo> getItemsByCategory(final String companyId,
      final int isDeleted, final String itemName, final String itemType) {
    // `isdeleted != ?` drops rows whose flag equals the argument and also rows whose flag is NULL;
    // getItemsByFilter uses the same SQL with `=` instead.
    final String _sql = "SELECT * FROM newiteminfo where itemtocompany= ? AND isdeleted != ? AND itemname = ? COLLATE NOCASE AND itemtype = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isDeleted);
    _argIndex = 3;
    _statement.bindString(_argIndex, itemName);
    _argIndex = 4;
    _statement.bindString(_argIndex, itemType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop and reused for every row, which is
      // cheaper than the name-based mapper that looks them up per row.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfIsStockManage = CursorUtil.getColumnIndexOrThrow(_cursor, "isstockmanage");
      final int _cursorIndexOfIsTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfItemToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocompany");
      final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndexOrThrow(_cursor, "buypricecost");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtype");
      final int _cursorIndexOfPosItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemOrder");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocategory");
      final int _cursorIndexOfItemToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtoitemline");
      final int _cursorIndexOfItemToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtodiscount");
      final int _cursorIndexOfItemToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtotax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn_code");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      final List<TableNewItemInfo> _result = new ArrayList<TableNewItemInfo>(_cursor.getCount());
      // Each matching row becomes one list element in cursor order; no ORDER BY is given, so
      // duplicates by name can come back in any order.
      while(_cursor.moveToNext()) {
        final TableNewItemInfo _item;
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
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpItemNotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemNotes = null;
        } else {
          _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpIsStockManage;
        if (_cursor.isNull(_cursorIndexOfIsStockManage)) {
          _tmpIsStockManage = null;
        } else {
          _tmpIsStockManage = _cursor.getInt(_cursorIndexOfIsStockManage);
        }
        final Integer _tmpIsTaxable;
        if (_cursor.isNull(_cursorIndexOfIsTaxable)) {
          _tmpIsTaxable = null;
        } else {
          _tmpIsTaxable = _cursor.getInt(_cursorIndexOfIsTaxable);
        }
        final String _tmpItemToCompany;
        if (_cursor.isNull(_cursorIndexOfItemToCompany)) {
          _tmpItemToCompany = null;
        } else {
          _tmpItemToCompany = _cursor.getString(_cursorIndexOfItemToCompany);
        }
        final Double _tmpBuyPriceCost;
        if (_cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPriceCost = null;
        } else {
          _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final Integer _tmpPosItemOrder;
        if (_cursor.isNull(_cursorIndexOfPosItemOrder)) {
          _tmpPosItemOrder = null;
        } else {
          _tmpPosItemOrder = _cursor.getInt(_cursorIndexOfPosItemOrder);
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
        final String _tmpSynchId;
        if (_cursor.isNull(_cursorIndexOfSynchId)) {
          _tmpSynchId = null;
        } else {
          _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpItemToCategory;
        if (_cursor.isNull(_cursorIndexOfItemToCategory)) {
          _tmpItemToCategory = null;
        } else {
          _tmpItemToCategory = _cursor.getString(_cursorIndexOfItemToCategory);
        }
        final String _tmpItemToItemLine;
        if (_cursor.isNull(_cursorIndexOfItemToItemLine)) {
          _tmpItemToItemLine = null;
        } else {
          _tmpItemToItemLine = _cursor.getString(_cursorIndexOfItemToItemLine);
        }
        final String _tmpItemToDiscount;
        if (_cursor.isNull(_cursorIndexOfItemToDiscount)) {
          _tmpItemToDiscount = null;
        } else {
          _tmpItemToDiscount = _cursor.getString(_cursorIndexOfItemToDiscount);
        }
        final String _tmpItemToTax;
        if (_cursor.isNull(_cursorIndexOfItemToTax)) {
          _tmpItemToTax = null;
        } else {
          _tmpItemToTax = _cursor.getString(_cursorIndexOfItemToTax);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpHsn_code;
        if (_cursor.isNull(_cursorIndexOfHsnCode)) {
          _tmpHsn_code = null;
        } else {
          _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        }
        _item = new TableNewItemInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpQuantity,_tmpUnitCost,_tmpItemCode,_tmpItemName,_tmpItemNotes,_tmpIsStockManage,_tmpIsTaxable,_tmpItemToCompany,_tmpBuyPriceCost,_tmpItemType,_tmpPosItemOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemToCategory,_tmpItemToItemLine,_tmpItemToDiscount,_tmpItemToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCategory,_tmpHsn_code);
        final byte[] _tmpItemPhoto;
        if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
          _tmpItemPhoto = null;
        } else {
          _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
        }
        // Each row gets its photo through the setter, which receives null when the stored photo is
        // NULL.
        _item.setItemPhoto(_tmpItemPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts live (isdeleted = 0) rows of the company whose itemcode equals the first argument; no
   * name is compared. For example, two live items with code 'A1' in company C give 2, and a third,
   * flagged item with that code is not counted.
   */
  @Override
  public int countItemsByName(final String itemCode, final String companyPk) {
    // COUNT(*) always returns exactly one row, so the zero branch below only covers a cursor that
    // unexpectedly has no row.
    final String _sql = "SELECT COUNT(*) as count FROM newiteminfo where newiteminfo.itemcode = ? AND newiteminfo.itemtocompany= ? AND newiteminfo.isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemCode);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 is the aliased count, read as an int.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0 ;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists this item's live lines on live invoices of type 3 whose status is not Draft, Recurring
   * or Void. Only top-level lines are kept, those whose itemlinetoitemline is empty or NULL. Each
   * row carries quantity, unit cost, line pk, invoice pk and the invoice customer's name fields
   * and pk. The company is matched on newiteminfo.itemtocompany; no user is involved.
   */
  @Override
  public List<NewItemInfoItemLineInfoData> getLineInfoByUser(final String newItemPk,
      final String companyPk) {
    // A NULL invoicestatus or state fails each != test and drops the line. The explicit `IS NULL`
    // alternative is what keeps lines whose parent-line link was never set.
    final String _sql = "SELECT itemlineinfo.quantity, itemlineinfo.unitcost, itemlineinfo.pk as ppk, invoiceinfo.pk as epk, people.organixation, people.firstname, people.lastname, people.pk as peoplepk FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN invoiceinfo ON invoiceinfo.pk = itemlineinfo.itemlinetoinvoice LEFT OUTER JOIN people ON invoiceinfo.invoicetopeople = people.pk WHERE invoiceinfo.state !='deleted' AND invoiceinfo.invoicestatus != 'Draft' AND (itemlineinfo.itemlinetoitemline = '' OR itemlineinfo.itemlinetoitemline IS NULL) AND invoiceinfo.invoicestatus != 'Recurring' AND invoiceinfo.invoicestatus!='Void' AND newiteminfo.pk = ? AND newiteminfo.itemtocompany = ? AND invoiceinfo.isdeleted=0 AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0 AND invoiceinfo.type = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuantity = 0;
      final int _cursorIndexOfUnitCost = 1;
      final int _cursorIndexOfPpk = 2;
      final int _cursorIndexOfEpk = 3;
      final int _cursorIndexOfOrganixation = 4;
      final int _cursorIndexOfFirstname = 5;
      final int _cursorIndexOfLastname = 6;
      final int _cursorIndexOfPk = 7;
      final List<NewItemInfoItemLineInfoData> _result = new ArrayList<NewItemInfoItemLineInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoItemLineInfoData _item;
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpPpk;
        if (_cursor.isNull(_cursorIndexOfPpk)) {
          _tmpPpk = null;
        } else {
          _tmpPpk = _cursor.getString(_cursorIndexOfPpk);
        }
        final String _tmpEpk;
        if (_cursor.isNull(_cursorIndexOfEpk)) {
          _tmpEpk = null;
        } else {
          _tmpEpk = _cursor.getString(_cursorIndexOfEpk);
        }
        final String _tmpOrganixation;
        if (_cursor.isNull(_cursorIndexOfOrganixation)) {
          _tmpOrganixation = null;
        } else {
          _tmpOrganixation = _cursor.getString(_cursorIndexOfOrganixation);
        }
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        // Discount value and percentage flag are not selected, so constructor slots three and four
        // stay null; the rest follow the SELECT order.
        _item = new NewItemInfoItemLineInfoData(_tmpQuantity,_tmpUnitCost,null,null,_tmpPpk,_tmpEpk,_tmpOrganixation,_tmpFirstname,_tmpLastname,_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts live rows of the company with this itemcode other than the row newItemPk, so an edit
   * can tell whether the code is used by another item. For example, with live items p1 and p2 both
   * coded 'A1', passing p1 gives 1, and passing a pk not in the table gives 2.
   */
  @Override
  public int countItemsByCompany(final String itemCode, final String companyPk,
      final String newItemPk) {
    // `pk != ?` removes the row being edited from the count; the other filters match
    // countItemsByName exactly.
    final String _sql = "SELECT COUNT(*) as count FROM newiteminfo where newiteminfo.itemcode = ? AND newiteminfo.itemtocompany= ? AND newiteminfo.isdeleted = 0 AND newiteminfo.pk != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemCode);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    _argIndex = 3;
    _statement.bindString(_argIndex, newItemPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0 ;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the quantity of each live line of this item on a live credit note of type 0 for
   * the company. getLineInfoByCategoryList is the same query for type 1, and getLineInfoWithFilter
   * takes the type as an argument and adds unit cost and discount.
   */
  @Override
  public List<NewItemInfoItemLineInfoData> getLineInfoByCompany(final String newItemPk,
      final String companyPk) {
    // As in getLineInfoWithFilter, the WHERE tests on creditnoteinfo and itemlineinfo remove rows
    // where either join found nothing.
    final String _sql = "SELECT itemlineinfo.quantity FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN creditnoteinfo ON creditnoteinfo.pk = itemlineinfo.itemlinetocreditnote WHERE creditnoteinfo.status !='deleted' AND newiteminfo.pk = ? AND newiteminfo.itemtocompany = ? AND creditnoteinfo.isdeleted=0 AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0 AND creditnoteinfo.type = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuantity = 0;
      final List<NewItemInfoItemLineInfoData> _result = new ArrayList<NewItemInfoItemLineInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoItemLineInfoData _item;
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        // Only quantity comes from the query; the nine other constructor slots are null.
        _item = new NewItemInfoItemLineInfoData(_tmpQuantity,null,null,null,null,null,null,null,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists this item's live lines that do have a parent line, with itemlinetoitemline non-empty and
   * longer than five characters, on live invoices that are not Draft or Recurring. Each row
   * carries the invoice customer's name fields and pk. Unlike the sibling invoice queries, Void
   * invoices are not excluded and no invoice type is required.
   */
  @Override
  public List<NewItemInfoItemLineInfoData> getLineInfoByDate(final String newItemPk,
      final String companyPk) {
    // `length(...) > 5` already rules out the empty string, and a NULL link fails both tests, so
    // only lines with a link of six or more characters pass.
    final String _sql = "SELECT itemlineinfo.quantity, people.organixation, people.firstname, people.lastname, people.pk as peoplepk FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN invoiceinfo ON invoiceinfo.pk = itemlineinfo.itemlinetoinvoice LEFT OUTER JOIN people ON invoiceinfo.invoicetopeople = people.pk WHERE invoiceinfo.state !='deleted' AND invoiceinfo.invoicestatus != 'Draft' AND invoiceinfo.invoicestatus != 'Recurring' AND newiteminfo.pk = ? AND itemlineinfo.itemlinetoitemline != '' AND length(itemlineinfo.itemlinetoitemline) > 5 AND newiteminfo.itemtocompany = ? AND invoiceinfo.isdeleted=0 AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuantity = 0;
      final int _cursorIndexOfOrganixation = 1;
      final int _cursorIndexOfFirstname = 2;
      final int _cursorIndexOfLastname = 3;
      final int _cursorIndexOfPk = 4;
      final List<NewItemInfoItemLineInfoData> _result = new ArrayList<NewItemInfoItemLineInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoItemLineInfoData _item;
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final String _tmpOrganixation;
        if (_cursor.isNull(_cursorIndexOfOrganixation)) {
          _tmpOrganixation = null;
        } else {
          _tmpOrganixation = _cursor.getString(_cursorIndexOfOrganixation);
        }
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        // Only quantity and the customer fields are selected, so unit cost, discount, percentage
        // flag, line pk and invoice pk stay null.
        _item = new NewItemInfoItemLineInfoData(_tmpQuantity,null,null,null,null,null,_tmpOrganixation,_tmpFirstname,_tmpLastname,_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same projection and filters as getLineInfoByUser, except that the invoice type must be 0 or 1
   * instead of 3.
   */
  @Override
  public List<NewItemInfoItemLineInfoData> getLineInfoByStatus(final String newItemPk,
      final String companyPk) {
    // A NULL invoice type fails both `type = 0` and `type = 1`, so invoices with no type are left
    // out.
    final String _sql = "SELECT itemlineinfo.quantity, itemlineinfo.unitcost, itemlineinfo.pk as ppk, invoiceinfo.pk as epk, people.organixation, people.firstname, people.lastname, people.pk as peoplepk FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN invoiceinfo ON invoiceinfo.pk = itemlineinfo.itemlinetoinvoice LEFT OUTER JOIN people ON invoiceinfo.invoicetopeople = people.pk WHERE invoiceinfo.state !='deleted' AND invoiceinfo.invoicestatus != 'Draft' AND (itemlineinfo.itemlinetoitemline = '' OR itemlineinfo.itemlinetoitemline IS NULL) AND invoiceinfo.invoicestatus != 'Recurring' AND invoiceinfo.invoicestatus!='Void' AND newiteminfo.pk = ? AND newiteminfo.itemtocompany = ? AND invoiceinfo.isdeleted=0 AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0 AND (invoiceinfo.type = 0 OR invoiceinfo.type = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuantity = 0;
      final int _cursorIndexOfUnitCost = 1;
      final int _cursorIndexOfPpk = 2;
      final int _cursorIndexOfEpk = 3;
      final int _cursorIndexOfOrganixation = 4;
      final int _cursorIndexOfFirstname = 5;
      final int _cursorIndexOfLastname = 6;
      final int _cursorIndexOfPk = 7;
      final List<NewItemInfoItemLineInfoData> _result = new ArrayList<NewItemInfoItemLineInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoItemLineInfoData _item;
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpPpk;
        if (_cursor.isNull(_cursorIndexOfPpk)) {
          _tmpPpk = null;
        } else {
          _tmpPpk = _cursor.getString(_cursorIndexOfPpk);
        }
        final String _tmpEpk;
        if (_cursor.isNull(_cursorIndexOfEpk)) {
          _tmpEpk = null;
        } else {
          _tmpEpk = _cursor.getString(_cursorIndexOfEpk);
        }
        final String _tmpOrganixation;
        if (_cursor.isNull(_cursorIndexOfOrganixation)) {
          _tmpOrganixation = null;
        } else {
          _tmpOrganixation = _cursor.getString(_cursorIndexOfOrganixation);
        }
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        _item = new NewItemInfoItemLineInfoData(_tmpQuantity,_tmpUnitCost,null,null,_tmpPpk,_tmpEpk,_tmpOrganixation,_tmpFirstname,_tmpLastname,_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts live items whose itemtocompany equals the argument, so the value passed as userId must
   * be a company key.
   */
  @Override
  public int countItemsByUser(final String userId) {
    // The scalar subquery returns one row even when no item matches, giving count1 = 0 rather than
    // an empty cursor.
    final String _sql = "SELECT (SELECT count(*) FROM newiteminfo WHERE itemtocompany = ? AND isdeleted = 0) as count1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0 ;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with exactly this isdeleted value across all companies; rows with a NULL flag
   * never match. For example, 0 counts live items and 1 counts flagged ones.
   */
  @Override
  public int countItemsByStatus(final int isDeleted) {
    final String _sql = "SELECT count(*) AS productcount FROM newiteminfo WHERE isdeleted=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isDeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0 ;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Compare-and-set on extra1: the row with newItemPk gets newExtra1 and modificationDate only if
   * its extra1 still equals oldExtra1. Otherwise zero rows change and nothing is reported, so the
   * caller cannot tell from this method whether the write happened. For example, stored 'v1' with
   * old 'v1' and new 'v2' becomes 'v2', while stored 'v3' is left alone.
   */
  @Override
  public void updateItemSync(final String newExtra1, final long modificationDate,
      final String newItemPk, final String oldExtra1) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExtra1IfMatchOld.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, newExtra1);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, newItemPk);
    _argIndex = 4;
    // oldExtra1 is bound last because its placeholder follows pk in the WHERE clause.
    _stmt.bindString(_argIndex, oldExtra1);
    try {
      __db.beginTransaction();
      try {
        // The update and the match check happen in one statement, so no other write on this
        // connection can slip in between reading and writing extra1.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateExtra1IfMatchOld.release(_stmt);
    }
  }

  /**
   * Ranks the company's live items by the summed total of their live lines on invoices in the
   * given currency whose status is not Draft, Recurring or Void and whose state is not deleted,
   * highest first. Each row carries the item name (taskname), item pk (taskPK), the sum (rate) and
   * the currency. For example, an item on two qualifying lines with totals 40 and 60 gets rate 100
   * and ranks above one with rate 80.
   */
  @Override
  public List<NewItemInfoTopProduct> getTopProducts(final String companyPk,
      final String selectedCurrency) {
    // The currency test sits inside the invoiceinfo join condition, so its placeholder appears
    // before the company one in the WHERE clause. The INNER JOINs leave out items with no
    // qualifying line entirely, and a line with a NULL total adds nothing to SUM. Grouping on both
    // name and pk keeps two items that share a name as separate rows.
    final String _sql = "SELECT newiteminfo.itemname as taskname, itemlineinfo.itemlinetoitem as taskPK, SUM(itemlineinfo.total) as rate, invoiceinfo.selectedcurrency from newiteminfo INNER JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk AND itemlineinfo.itemlinetoinvoice != '' and itemlineinfo.isdeleted != 1 INNER JOIN invoiceinfo ON invoiceinfo.pk = itemlineinfo.itemlinetoinvoice AND invoiceinfo.invoicestatus != 'Draft' and invoiceinfo.invoicestatus != 'Recurring' and invoiceinfo.invoicestatus != 'Void' and invoiceinfo.state!='deleted' AND invoiceinfo.isdeleted != 1 and invoiceinfo.selectedcurrency = ? WHERE newiteminfo.isdeleted != 1 AND newiteminfo.itemtocompany = ? GROUP by taskname, taskPK, invoiceinfo.selectedcurrency ORDER by rate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // selectedCurrency goes to index 1 and companyPk to index 2 because that is their order of
    // appearance in the SQL, the reverse of the parameter order.
    _statement.bindString(_argIndex, selectedCurrency);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskname = 0;
      final int _cursorIndexOfTaskPK = 1;
      final int _cursorIndexOfRate = 2;
      final int _cursorIndexOfSelectedCurrency = 3;
      final List<NewItemInfoTopProduct> _result = new ArrayList<NewItemInfoTopProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoTopProduct _item;
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpTaskPK;
        if (_cursor.isNull(_cursorIndexOfTaskPK)) {
          _tmpTaskPK = null;
        } else {
          _tmpTaskPK = _cursor.getString(_cursorIndexOfTaskPK);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        // The fifth constructor slot is not produced by this query and is set to null.
        _item = new NewItemInfoTopProduct(_tmpTaskname,_tmpTaskPK,_tmpRate,_tmpSelectedCurrency,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces every item of the list inside one transaction, so either all rows are
   * written or, if any insert throws, none are kept. An empty list runs no statement and commits
   * an empty transaction.
   */
  @Override
  public void insertItems(final List<TableNewItemInfo> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles its statement once and rebinds it for each element; a repeated pk
      // within the list leaves the last occurrence in the table, because OR REPLACE overwrites the
      // earlier one.
      __insertAdapterOfTableNewItemInfo.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets modificationdate on every row of the table to the given string and deletes nothing; the
   * statement has no WHERE clause, so the argument is never used as a filter.
   */
  @Override
  public void deleteById(final String modificationDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOfThisCompanyAndPreviousUser.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, modificationDate);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllOfThisCompanyAndPreviousUser.release(_stmt);
    }
  }

  /**
   * Writes userId into user_id on every row; no row is removed, and afterwards all items carry the
   * same user_id.
   */
  @Override
  public void deleteItemsByUser(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUser.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteAllByUser.release(_stmt);
    }
  }

  /**
   * Empties the table for all companies in one transaction; flagged and live rows alike are
   * removed.
   */
  @Override
  public void deleteAll() {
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
   * Permanently removes every row whose itemtocompany equals the argument. The parameter named
   * userId is compared with the company column, not with user_id.
   */
  @Override
  public void deleteItemsByCompany(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllById.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteAllById.release(_stmt);
    }
  }

  /**
   * Runs any query built by the caller and maps each row through the name-based mapper, so the
   * query may select only some columns and the omitted fields stay null. The caller owns the query
   * object, so only the cursor is closed here.
   */
  @Override
  public List<TableNewItemInfo> getAllItemsQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the row count; an empty result returns an empty list, never null.
      final List<TableNewItemInfo> _result = new ArrayList<TableNewItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableNewItemInfo _item;
        // The mapper repeats its 31 name lookups for every row, so large results cost more here
        // than in the fixed SELECT * methods.
        _item = __newItemDaoAsNewItemInfoData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Keeps rows of the company whose isdeleted equals the argument and whose name matches
   * oldItemName without regard to ASCII case. The value passed as categoryPk is compared with
   * itemtype.
   */
  @Override
  public List<TableNewItemInfo> getItemsByFilter(final String companyId,
      final int isDeleted, final String oldItemName, final String categoryPk) {
    // `isdeleted = ?` makes this the inclusive counterpart of getItemsByCategory, which uses `!=`;
    // a NULL flag matches neither.
    final String _sql = "SELECT * FROM newiteminfo where itemtocompany= ? AND isdeleted = ? AND itemname = ? COLLATE NOCASE AND itemtype = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isDeleted);
    _argIndex = 3;
    _statement.bindString(_argIndex, oldItemName);
    _argIndex = 4;
    // Placeholder 4 is `itemtype = ?`, so only rows whose item type equals the passed value are
    // returned.
    _statement.bindString(_argIndex, categoryPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfIsStockManage = CursorUtil.getColumnIndexOrThrow(_cursor, "isstockmanage");
      final int _cursorIndexOfIsTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfItemToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocompany");
      final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndexOrThrow(_cursor, "buypricecost");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtype");
      final int _cursorIndexOfPosItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemOrder");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocategory");
      final int _cursorIndexOfItemToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtoitemline");
      final int _cursorIndexOfItemToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtodiscount");
      final int _cursorIndexOfItemToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtotax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn_code");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      final List<TableNewItemInfo> _result = new ArrayList<TableNewItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableNewItemInfo _item;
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
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpItemNotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemNotes = null;
        } else {
          _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpIsStockManage;
        if (_cursor.isNull(_cursorIndexOfIsStockManage)) {
          _tmpIsStockManage = null;
        } else {
          _tmpIsStockManage = _cursor.getInt(_cursorIndexOfIsStockManage);
        }
        final Integer _tmpIsTaxable;
        if (_cursor.isNull(_cursorIndexOfIsTaxable)) {
          _tmpIsTaxable = null;
        } else {
          _tmpIsTaxable = _cursor.getInt(_cursorIndexOfIsTaxable);
        }
        final String _tmpItemToCompany;
        if (_cursor.isNull(_cursorIndexOfItemToCompany)) {
          _tmpItemToCompany = null;
        } else {
          _tmpItemToCompany = _cursor.getString(_cursorIndexOfItemToCompany);
        }
        final Double _tmpBuyPriceCost;
        if (_cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPriceCost = null;
        } else {
          _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final Integer _tmpPosItemOrder;
        if (_cursor.isNull(_cursorIndexOfPosItemOrder)) {
          _tmpPosItemOrder = null;
        } else {
          _tmpPosItemOrder = _cursor.getInt(_cursorIndexOfPosItemOrder);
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
        final String _tmpSynchId;
        if (_cursor.isNull(_cursorIndexOfSynchId)) {
          _tmpSynchId = null;
        } else {
          _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpItemToCategory;
        if (_cursor.isNull(_cursorIndexOfItemToCategory)) {
          _tmpItemToCategory = null;
        } else {
          _tmpItemToCategory = _cursor.getString(_cursorIndexOfItemToCategory);
        }
        final String _tmpItemToItemLine;
        if (_cursor.isNull(_cursorIndexOfItemToItemLine)) {
          _tmpItemToItemLine = null;
        } else {
          _tmpItemToItemLine = _cursor.getString(_cursorIndexOfItemToItemLine);
        }
        final String _tmpItemToDiscount;
        if (_cursor.isNull(_cursorIndexOfItemToDiscount)) {
          _tmpItemToDiscount = null;
        } else {
          _tmpItemToDiscount = _cursor.getString(_cursorIndexOfItemToDiscount);
        }
        final String _tmpItemToTax;
        if (_cursor.isNull(_cursorIndexOfItemToTax)) {
          _tmpItemToTax = null;
        } else {
          _tmpItemToTax = _cursor.getString(_cursorIndexOfItemToTax);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpHsn_code;
        if (_cursor.isNull(_cursorIndexOfHsnCode)) {
          _tmpHsn_code = null;
        } else {
          _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        }
        _item = new TableNewItemInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpQuantity,_tmpUnitCost,_tmpItemCode,_tmpItemName,_tmpItemNotes,_tmpIsStockManage,_tmpIsTaxable,_tmpItemToCompany,_tmpBuyPriceCost,_tmpItemType,_tmpPosItemOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemToCategory,_tmpItemToItemLine,_tmpItemToDiscount,_tmpItemToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCategory,_tmpHsn_code);
        final byte[] _tmpItemPhoto;
        if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
          _tmpItemPhoto = null;
        } else {
          _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
        }
        _item.setItemPhoto(_tmpItemPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads column 0 of every row as an int, whatever that column is named, so the caller's query
   * must put the wanted value first.
   */
  @Override
  public List<Integer> getItemIds(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // getInt is applied without an isNull test, and each value is boxed into the list in
        // cursor order.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns every row with this pk and company whose isdeleted equals the argument, as a list;
   * there is no category condition. The parameter named userId is compared with itemtocompany.
   */
  @Override
  public List<TableNewItemInfo> getItemsByCategoryAndCompany(final String itemPk,
      final String userId, final int isDeleted) {
    // Exact isdeleted match, unlike getItemsByKey, which uses `!=` with the same pk and company
    // filters.
    final String _sql = "SELECT * FROM newiteminfo where pk= ? AND itemtocompany = ? AND isdeleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isDeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfIsStockManage = CursorUtil.getColumnIndexOrThrow(_cursor, "isstockmanage");
      final int _cursorIndexOfIsTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfItemToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocompany");
      final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndexOrThrow(_cursor, "buypricecost");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtype");
      final int _cursorIndexOfPosItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemOrder");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocategory");
      final int _cursorIndexOfItemToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtoitemline");
      final int _cursorIndexOfItemToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtodiscount");
      final int _cursorIndexOfItemToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtotax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn_code");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      final List<TableNewItemInfo> _result = new ArrayList<TableNewItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableNewItemInfo _item;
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
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpItemNotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemNotes = null;
        } else {
          _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpIsStockManage;
        if (_cursor.isNull(_cursorIndexOfIsStockManage)) {
          _tmpIsStockManage = null;
        } else {
          _tmpIsStockManage = _cursor.getInt(_cursorIndexOfIsStockManage);
        }
        final Integer _tmpIsTaxable;
        if (_cursor.isNull(_cursorIndexOfIsTaxable)) {
          _tmpIsTaxable = null;
        } else {
          _tmpIsTaxable = _cursor.getInt(_cursorIndexOfIsTaxable);
        }
        final String _tmpItemToCompany;
        if (_cursor.isNull(_cursorIndexOfItemToCompany)) {
          _tmpItemToCompany = null;
        } else {
          _tmpItemToCompany = _cursor.getString(_cursorIndexOfItemToCompany);
        }
        final Double _tmpBuyPriceCost;
        if (_cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPriceCost = null;
        } else {
          _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final Integer _tmpPosItemOrder;
        if (_cursor.isNull(_cursorIndexOfPosItemOrder)) {
          _tmpPosItemOrder = null;
        } else {
          _tmpPosItemOrder = _cursor.getInt(_cursorIndexOfPosItemOrder);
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
        final String _tmpSynchId;
        if (_cursor.isNull(_cursorIndexOfSynchId)) {
          _tmpSynchId = null;
        } else {
          _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpItemToCategory;
        if (_cursor.isNull(_cursorIndexOfItemToCategory)) {
          _tmpItemToCategory = null;
        } else {
          _tmpItemToCategory = _cursor.getString(_cursorIndexOfItemToCategory);
        }
        final String _tmpItemToItemLine;
        if (_cursor.isNull(_cursorIndexOfItemToItemLine)) {
          _tmpItemToItemLine = null;
        } else {
          _tmpItemToItemLine = _cursor.getString(_cursorIndexOfItemToItemLine);
        }
        final String _tmpItemToDiscount;
        if (_cursor.isNull(_cursorIndexOfItemToDiscount)) {
          _tmpItemToDiscount = null;
        } else {
          _tmpItemToDiscount = _cursor.getString(_cursorIndexOfItemToDiscount);
        }
        final String _tmpItemToTax;
        if (_cursor.isNull(_cursorIndexOfItemToTax)) {
          _tmpItemToTax = null;
        } else {
          _tmpItemToTax = _cursor.getString(_cursorIndexOfItemToTax);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpHsn_code;
        if (_cursor.isNull(_cursorIndexOfHsnCode)) {
          _tmpHsn_code = null;
        } else {
          _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        }
        _item = new TableNewItemInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpQuantity,_tmpUnitCost,_tmpItemCode,_tmpItemName,_tmpItemNotes,_tmpIsStockManage,_tmpIsTaxable,_tmpItemToCompany,_tmpBuyPriceCost,_tmpItemType,_tmpPosItemOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemToCategory,_tmpItemToItemLine,_tmpItemToDiscount,_tmpItemToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCategory,_tmpHsn_code);
        final byte[] _tmpItemPhoto;
        if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
          _tmpItemPhoto = null;
        } else {
          _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
        }
        _item.setItemPhoto(_tmpItemPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unconditionally sets extra1 and modificationDate on the row with newItemPk; updateItemSync is
   * the variant that first checks the old value.
   */
  @Override
  public void updateItemDetails(final String extra1, final long modificationDate,
      final String newItemPk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExtra1.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, extra1);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, newItemPk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateExtra1.release(_stmt);
    }
  }

  /**
   * Merges two result sets with UNION ALL. The first holds top-level lines (empty or NULL parent
   * link) of this item on live invoices of type 3, the second lines on live estimates of type 1
   * with status Sent, Approved, Closed or Received. Both halves select the same ten columns in the
   * same order, as UNION ALL requires, and duplicates are kept. epk holds an invoice pk in the
   * first half and an estimate pk in the second, and nothing in a row marks which half it came
   * from.
   */
  @Override
  public List<NewItemInfoItemLineInfoData> getLineInfoByFilter(final String newItemPk,
      final String companyPk) {
    // Unlike getLineInfoByUser, the invoice half applies no Draft, Recurring or Void exclusion;
    // only state, type and deleted flags filter it.
    final String _sql = "SELECT itemlineinfo.quantity, itemlineinfo.unitcost, itemlineinfo.discountvalue,itemlineinfo.ispercentage,itemlineinfo.pk as ppk, invoiceinfo.pk as epk, people.organixation, people.firstname, people.lastname, people.pk as peoplepk FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN invoiceinfo ON invoiceinfo.pk = itemlineinfo.itemlinetoinvoice LEFT OUTER JOIN people ON invoiceinfo.invoicetopeople = people.pk WHERE invoiceinfo.type = 3 AND invoiceinfo.state !='deleted' AND newiteminfo.pk = ? AND (itemlineinfo.itemlinetoitemline = '' OR itemlineinfo.itemlinetoitemline IS NULL) AND newiteminfo.itemtocompany = ? AND invoiceinfo.isdeleted=0 AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0 UNION ALL SELECT itemlineinfo.quantity, itemlineinfo.unitcost, itemlineinfo.discountvalue,itemlineinfo.ispercentage,itemlineinfo.pk as ppk, estimateinfo.pk as epk, people.organixation, people.firstname, people.lastname, people.pk as peoplepk FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN estimateinfo ON estimateinfo.pk = itemlineinfo.itemlinetoestimate LEFT OUTER JOIN people ON estimateinfo.estimatetopeople = people.pk WHERE estimateinfo.state !='deleted' AND (estimateinfo.estimatestatus == 'Sent' OR estimateinfo.estimatestatus == 'Approved' OR estimateinfo.estimatestatus == 'Closed' OR estimateinfo.estimatestatus == 'Received')AND estimateinfo.type = 1 AND newiteminfo.pk = ? AND newiteminfo.itemtocompany = ? AND estimateinfo.isdeleted=0 AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Each half has its own pair of placeholders, so the item pk is bound at 1 and 3 and the
    // company pk at 2 and 4.
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    _argIndex = 3;
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 4;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuantity = 0;
      final int _cursorIndexOfUnitCost = 1;
      final int _cursorIndexOfDiscountValue = 2;
      final int _cursorIndexOfIsPercentage = 3;
      final int _cursorIndexOfPpk = 4;
      final int _cursorIndexOfEpk = 5;
      final int _cursorIndexOfOrganixation = 6;
      final int _cursorIndexOfFirstname = 7;
      final int _cursorIndexOfLastname = 8;
      final int _cursorIndexOfPk = 9;
      final List<NewItemInfoItemLineInfoData> _result = new ArrayList<NewItemInfoItemLineInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoItemLineInfoData _item;
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final Double _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final Integer _tmpIsPercentage;
        if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
          _tmpIsPercentage = null;
        } else {
          _tmpIsPercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
        }
        final String _tmpPpk;
        if (_cursor.isNull(_cursorIndexOfPpk)) {
          _tmpPpk = null;
        } else {
          _tmpPpk = _cursor.getString(_cursorIndexOfPpk);
        }
        final String _tmpEpk;
        if (_cursor.isNull(_cursorIndexOfEpk)) {
          _tmpEpk = null;
        } else {
          _tmpEpk = _cursor.getString(_cursorIndexOfEpk);
        }
        final String _tmpOrganixation;
        if (_cursor.isNull(_cursorIndexOfOrganixation)) {
          _tmpOrganixation = null;
        } else {
          _tmpOrganixation = _cursor.getString(_cursorIndexOfOrganixation);
        }
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        // All ten constructor slots are filled here, in the SELECT order, unlike the narrower line
        // queries that pass nulls.
        _item = new NewItemInfoItemLineInfoData(_tmpQuantity,_tmpUnitCost,_tmpDiscountValue,_tmpIsPercentage,_tmpPpk,_tmpEpk,_tmpOrganixation,_tmpFirstname,_tmpLastname,_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as getItemByKey, looking up by pk, company and an excluded isdeleted value
   * with no name test, and returns the first match or null.
   */
  @Override
  public TableNewItemInfo getItemByNameAndCompany(final String newItemInfoPk,
      final String companyPk, final int isDeleted) {
    final String _sql = "SELECT * FROM newiteminfo where pk=? AND itemtocompany= ? AND isdeleted != ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, newItemInfoPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isDeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfIsStockManage = CursorUtil.getColumnIndexOrThrow(_cursor, "isstockmanage");
      final int _cursorIndexOfIsTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfItemToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocompany");
      final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndexOrThrow(_cursor, "buypricecost");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtype");
      final int _cursorIndexOfPosItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemOrder");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocategory");
      final int _cursorIndexOfItemToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtoitemline");
      final int _cursorIndexOfItemToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtodiscount");
      final int _cursorIndexOfItemToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtotax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn_code");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      final TableNewItemInfo _result;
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
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpItemNotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemNotes = null;
        } else {
          _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpIsStockManage;
        if (_cursor.isNull(_cursorIndexOfIsStockManage)) {
          _tmpIsStockManage = null;
        } else {
          _tmpIsStockManage = _cursor.getInt(_cursorIndexOfIsStockManage);
        }
        final Integer _tmpIsTaxable;
        if (_cursor.isNull(_cursorIndexOfIsTaxable)) {
          _tmpIsTaxable = null;
        } else {
          _tmpIsTaxable = _cursor.getInt(_cursorIndexOfIsTaxable);
        }
        final String _tmpItemToCompany;
        if (_cursor.isNull(_cursorIndexOfItemToCompany)) {
          _tmpItemToCompany = null;
        } else {
          _tmpItemToCompany = _cursor.getString(_cursorIndexOfItemToCompany);
        }
        final Double _tmpBuyPriceCost;
        if (_cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPriceCost = null;
        } else {
          _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final Integer _tmpPosItemOrder;
        if (_cursor.isNull(_cursorIndexOfPosItemOrder)) {
          _tmpPosItemOrder = null;
        } else {
          _tmpPosItemOrder = _cursor.getInt(_cursorIndexOfPosItemOrder);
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
        final String _tmpSynchId;
        if (_cursor.isNull(_cursorIndexOfSynchId)) {
          _tmpSynchId = null;
        } else {
          _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpItemToCategory;
        if (_cursor.isNull(_cursorIndexOfItemToCategory)) {
          _tmpItemToCategory = null;
        } else {
          _tmpItemToCategory = _cursor.getString(_cursorIndexOfItemToCategory);
        }
        final String _tmpItemToItemLine;
        if (_cursor.isNull(_cursorIndexOfItemToItemLine)) {
          _tmpItemToItemLine = null;
        } else {
          _tmpItemToItemLine = _cursor.getString(_cursorIndexOfItemToItemLine);
        }
        final String _tmpItemToDiscount;
        if (_cursor.isNull(_cursorIndexOfItemToDiscount)) {
          _tmpItemToDiscount = null;
        } else {
          _tmpItemToDiscount = _cursor.getString(_cursorIndexOfItemToDiscount);
        }
        final String _tmpItemToTax;
        if (_cursor.isNull(_cursorIndexOfItemToTax)) {
          _tmpItemToTax = null;
        } else {
          _tmpItemToTax = _cursor.getString(_cursorIndexOfItemToTax);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpHsn_code;
        if (_cursor.isNull(_cursorIndexOfHsnCode)) {
          _tmpHsn_code = null;
        } else {
          _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        }
        _result = new TableNewItemInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpQuantity,_tmpUnitCost,_tmpItemCode,_tmpItemName,_tmpItemNotes,_tmpIsStockManage,_tmpIsTaxable,_tmpItemToCompany,_tmpBuyPriceCost,_tmpItemType,_tmpPosItemOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemToCategory,_tmpItemToItemLine,_tmpItemToDiscount,_tmpItemToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCategory,_tmpHsn_code);
        final byte[] _tmpItemPhoto;
        if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
          _tmpItemPhoto = null;
        } else {
          _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
        }
        _result.setItemPhoto(_tmpItemPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the item name for each line attached to the given estimate, one entry per line. An item
   * on two lines appears twice, and a NULL name becomes a null entry. Neither line nor item
   * deleted flags are tested, and the argument is an estimate pk, not a company.
   */
  @Override
  public List<String> getNamesByCompany(final String estimatePk) {
    // The INNER JOIN drops lines whose item key has no newiteminfo row, so the list can be shorter
    // than the estimate's line count.
    final String _sql = "select newiteminfo.itemname from newiteminfo INNER join itemlineinfo on itemlineinfo.itemlinetoitem=newiteminfo.pk where itemlineinfo.itemlinetoestimate= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, estimatePk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is itemname; a NULL name is kept as a null element rather than skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns quantities only, for this item's live lines on live credit notes of type 1;
   * getLineInfoByCompany is the type-0 twin.
   */
  @Override
  public List<NewItemInfoItemLineInfoData> getLineInfoByCategoryList(final String newItemPk,
      final String companyPk) {
    final String _sql = "SELECT itemlineinfo.quantity FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN creditnoteinfo ON creditnoteinfo.pk = itemlineinfo.itemlinetocreditnote WHERE creditnoteinfo.status !='deleted' AND newiteminfo.pk = ? AND newiteminfo.itemtocompany = ? AND creditnoteinfo.isdeleted=0 AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0 AND creditnoteinfo.type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuantity = 0;
      final List<NewItemInfoItemLineInfoData> _result = new ArrayList<NewItemInfoItemLineInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoItemLineInfoData _item;
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        _item = new NewItemInfoItemLineInfoData(_tmpQuantity,null,null,null,null,null,null,null,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, across all companies and deleted flags, whose modificationdate as an
   * integer is greater than the argument as an integer. SQLite's CAST reads the leading digits of
   * text and yields 0 when there are none. For example, argument '100' keeps a row stored as '250'
   * but not one stored as '90' or 'abc'.
   */
  @Override
  public List<TableNewItemInfo> getItemsByUser(final String modificationDate) {
    // A NULL modificationdate casts to NULL, the comparison is then not true, and the row is
    // skipped.
    final String _sql = "SELECT * FROM newiteminfo WHERE CAST(? as int) < cast(modificationdate as int)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, modificationDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfIsStockManage = CursorUtil.getColumnIndexOrThrow(_cursor, "isstockmanage");
      final int _cursorIndexOfIsTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfItemToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocompany");
      final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndexOrThrow(_cursor, "buypricecost");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtype");
      final int _cursorIndexOfPosItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemOrder");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocategory");
      final int _cursorIndexOfItemToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtoitemline");
      final int _cursorIndexOfItemToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtodiscount");
      final int _cursorIndexOfItemToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtotax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn_code");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      final List<TableNewItemInfo> _result = new ArrayList<TableNewItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableNewItemInfo _item;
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
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpItemNotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemNotes = null;
        } else {
          _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpIsStockManage;
        if (_cursor.isNull(_cursorIndexOfIsStockManage)) {
          _tmpIsStockManage = null;
        } else {
          _tmpIsStockManage = _cursor.getInt(_cursorIndexOfIsStockManage);
        }
        final Integer _tmpIsTaxable;
        if (_cursor.isNull(_cursorIndexOfIsTaxable)) {
          _tmpIsTaxable = null;
        } else {
          _tmpIsTaxable = _cursor.getInt(_cursorIndexOfIsTaxable);
        }
        final String _tmpItemToCompany;
        if (_cursor.isNull(_cursorIndexOfItemToCompany)) {
          _tmpItemToCompany = null;
        } else {
          _tmpItemToCompany = _cursor.getString(_cursorIndexOfItemToCompany);
        }
        final Double _tmpBuyPriceCost;
        if (_cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPriceCost = null;
        } else {
          _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final Integer _tmpPosItemOrder;
        if (_cursor.isNull(_cursorIndexOfPosItemOrder)) {
          _tmpPosItemOrder = null;
        } else {
          _tmpPosItemOrder = _cursor.getInt(_cursorIndexOfPosItemOrder);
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
        final String _tmpSynchId;
        if (_cursor.isNull(_cursorIndexOfSynchId)) {
          _tmpSynchId = null;
        } else {
          _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpItemToCategory;
        if (_cursor.isNull(_cursorIndexOfItemToCategory)) {
          _tmpItemToCategory = null;
        } else {
          _tmpItemToCategory = _cursor.getString(_cursorIndexOfItemToCategory);
        }
        final String _tmpItemToItemLine;
        if (_cursor.isNull(_cursorIndexOfItemToItemLine)) {
          _tmpItemToItemLine = null;
        } else {
          _tmpItemToItemLine = _cursor.getString(_cursorIndexOfItemToItemLine);
        }
        final String _tmpItemToDiscount;
        if (_cursor.isNull(_cursorIndexOfItemToDiscount)) {
          _tmpItemToDiscount = null;
        } else {
          _tmpItemToDiscount = _cursor.getString(_cursorIndexOfItemToDiscount);
        }
        final String _tmpItemToTax;
        if (_cursor.isNull(_cursorIndexOfItemToTax)) {
          _tmpItemToTax = null;
        } else {
          _tmpItemToTax = _cursor.getString(_cursorIndexOfItemToTax);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpHsn_code;
        if (_cursor.isNull(_cursorIndexOfHsnCode)) {
          _tmpHsn_code = null;
        } else {
          _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        }
        _item = new TableNewItemInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpQuantity,_tmpUnitCost,_tmpItemCode,_tmpItemName,_tmpItemNotes,_tmpIsStockManage,_tmpIsTaxable,_tmpItemToCompany,_tmpBuyPriceCost,_tmpItemType,_tmpPosItemOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemToCategory,_tmpItemToItemLine,_tmpItemToDiscount,_tmpItemToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCategory,_tmpHsn_code);
        final byte[] _tmpItemPhoto;
        if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
          _tmpItemPhoto = null;
        } else {
          _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
        }
        _item.setItemPhoto(_tmpItemPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * List form of getItemByKey without LIMIT: every row with this pk and company whose isdeleted
   * differs from the argument, which excludes rows whose flag is NULL as well.
   */
  @Override
  public List<TableNewItemInfo> getItemsByKey(final String itemPk,
      final String companyPk, final int isDeleted) {
    final String _sql = "SELECT * FROM newiteminfo where pk= ? AND itemtocompany = ? AND isdeleted != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isDeleted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemcode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfIsStockManage = CursorUtil.getColumnIndexOrThrow(_cursor, "isstockmanage");
      final int _cursorIndexOfIsTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "istaxable");
      final int _cursorIndexOfItemToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocompany");
      final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndexOrThrow(_cursor, "buypricecost");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtype");
      final int _cursorIndexOfPosItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemOrder");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtocategory");
      final int _cursorIndexOfItemToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtoitemline");
      final int _cursorIndexOfItemToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtodiscount");
      final int _cursorIndexOfItemToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemtotax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn_code");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      final List<TableNewItemInfo> _result = new ArrayList<TableNewItemInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableNewItemInfo _item;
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
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpItemNotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemNotes = null;
        } else {
          _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpIsStockManage;
        if (_cursor.isNull(_cursorIndexOfIsStockManage)) {
          _tmpIsStockManage = null;
        } else {
          _tmpIsStockManage = _cursor.getInt(_cursorIndexOfIsStockManage);
        }
        final Integer _tmpIsTaxable;
        if (_cursor.isNull(_cursorIndexOfIsTaxable)) {
          _tmpIsTaxable = null;
        } else {
          _tmpIsTaxable = _cursor.getInt(_cursorIndexOfIsTaxable);
        }
        final String _tmpItemToCompany;
        if (_cursor.isNull(_cursorIndexOfItemToCompany)) {
          _tmpItemToCompany = null;
        } else {
          _tmpItemToCompany = _cursor.getString(_cursorIndexOfItemToCompany);
        }
        final Double _tmpBuyPriceCost;
        if (_cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPriceCost = null;
        } else {
          _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final Integer _tmpPosItemOrder;
        if (_cursor.isNull(_cursorIndexOfPosItemOrder)) {
          _tmpPosItemOrder = null;
        } else {
          _tmpPosItemOrder = _cursor.getInt(_cursorIndexOfPosItemOrder);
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
        final String _tmpSynchId;
        if (_cursor.isNull(_cursorIndexOfSynchId)) {
          _tmpSynchId = null;
        } else {
          _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpItemToCategory;
        if (_cursor.isNull(_cursorIndexOfItemToCategory)) {
          _tmpItemToCategory = null;
        } else {
          _tmpItemToCategory = _cursor.getString(_cursorIndexOfItemToCategory);
        }
        final String _tmpItemToItemLine;
        if (_cursor.isNull(_cursorIndexOfItemToItemLine)) {
          _tmpItemToItemLine = null;
        } else {
          _tmpItemToItemLine = _cursor.getString(_cursorIndexOfItemToItemLine);
        }
        final String _tmpItemToDiscount;
        if (_cursor.isNull(_cursorIndexOfItemToDiscount)) {
          _tmpItemToDiscount = null;
        } else {
          _tmpItemToDiscount = _cursor.getString(_cursorIndexOfItemToDiscount);
        }
        final String _tmpItemToTax;
        if (_cursor.isNull(_cursorIndexOfItemToTax)) {
          _tmpItemToTax = null;
        } else {
          _tmpItemToTax = _cursor.getString(_cursorIndexOfItemToTax);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpHsn_code;
        if (_cursor.isNull(_cursorIndexOfHsnCode)) {
          _tmpHsn_code = null;
        } else {
          _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        }
        _item = new TableNewItemInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpQuantity,_tmpUnitCost,_tmpItemCode,_tmpItemName,_tmpItemNotes,_tmpIsStockManage,_tmpIsTaxable,_tmpItemToCompany,_tmpBuyPriceCost,_tmpItemType,_tmpPosItemOrder,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemToCategory,_tmpItemToItemLine,_tmpItemToDiscount,_tmpItemToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCategory,_tmpHsn_code);
        final byte[] _tmpItemPhoto;
        if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
          _tmpItemPhoto = null;
        } else {
          _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
        }
        _item.setItemPhoto(_tmpItemPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces one row in its own transaction; an existing row with the same key is
   * replaced in full, photo included.
   */
  @Override
  public void insertItem(final TableNewItemInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfTableNewItemInfo.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like getLineInfoByUser with discount value and percentage flag added, but the invoice type
   * comes from invoiceType instead of being fixed. No date or range condition is applied.
   */
  @Override
  public List<NewItemInfoItemLineInfoData> getLineInfoByDateRange(final String newItemPk,
      final String companyPk, final int invoiceType) {
    // With invoiceType 3 these filters select the same lines as getLineInfoByUser, and each row
    // additionally carries discountvalue and ispercentage.
    final String _sql = "SELECT itemlineinfo.quantity, itemlineinfo.unitcost, itemlineinfo.discountvalue,itemlineinfo.ispercentage,itemlineinfo.pk as ppk, invoiceinfo.pk as epk, people.organixation, people.firstname, people.lastname, people.pk as peoplepk FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN invoiceinfo ON invoiceinfo.pk = itemlineinfo.itemlinetoinvoice LEFT OUTER JOIN people ON invoiceinfo.invoicetopeople = people.pk WHERE invoiceinfo.state !='deleted' AND invoiceinfo.invoicestatus != 'Draft' and invoiceinfo.type = ? AND invoiceinfo.invoicestatus != 'Recurring' AND invoiceinfo.invoicestatus!='Void' AND newiteminfo.pk = ? AND (itemlineinfo.itemlinetoitemline = '' OR itemlineinfo.itemlinetoitemline IS NULL) AND newiteminfo.itemtocompany = ? AND invoiceinfo.isdeleted=0 AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The type placeholder comes first in the SQL, so invoiceType is bound at index 1, ahead of
    // the item and company keys.
    _statement.bindLong(_argIndex, invoiceType);
    _argIndex = 2;
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuantity = 0;
      final int _cursorIndexOfUnitCost = 1;
      final int _cursorIndexOfDiscountValue = 2;
      final int _cursorIndexOfIsPercentage = 3;
      final int _cursorIndexOfPpk = 4;
      final int _cursorIndexOfEpk = 5;
      final int _cursorIndexOfOrganixation = 6;
      final int _cursorIndexOfFirstname = 7;
      final int _cursorIndexOfLastname = 8;
      final int _cursorIndexOfPk = 9;
      final List<NewItemInfoItemLineInfoData> _result = new ArrayList<NewItemInfoItemLineInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoItemLineInfoData _item;
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final Double _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final Integer _tmpIsPercentage;
        if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
          _tmpIsPercentage = null;
        } else {
          _tmpIsPercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
        }
        final String _tmpPpk;
        if (_cursor.isNull(_cursorIndexOfPpk)) {
          _tmpPpk = null;
        } else {
          _tmpPpk = _cursor.getString(_cursorIndexOfPpk);
        }
        final String _tmpEpk;
        if (_cursor.isNull(_cursorIndexOfEpk)) {
          _tmpEpk = null;
        } else {
          _tmpEpk = _cursor.getString(_cursorIndexOfEpk);
        }
        final String _tmpOrganixation;
        if (_cursor.isNull(_cursorIndexOfOrganixation)) {
          _tmpOrganixation = null;
        } else {
          _tmpOrganixation = _cursor.getString(_cursorIndexOfOrganixation);
        }
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        _item = new NewItemInfoItemLineInfoData(_tmpQuantity,_tmpUnitCost,_tmpDiscountValue,_tmpIsPercentage,_tmpPpk,_tmpEpk,_tmpOrganixation,_tmpFirstname,_tmpLastname,_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Estimate-line twin of getLineInfoByPrefix with discount value and percentage flag added; it
   * applies the same estimate filters, and nothing is filtered by name.
   */
  @Override
  public List<NewItemInfoItemLineInfoData> getLineInfoByName(final String newItemPk,
      final String companyPk) {
    final String _sql = "SELECT itemlineinfo.quantity, itemlineinfo.unitcost, itemlineinfo.discountvalue,itemlineinfo.ispercentage,itemlineinfo.pk as ppk, estimateinfo.pk as epk, people.organixation, people.firstname, people.lastname, people.pk as peoplepk FROM newiteminfo LEFT JOIN itemlineinfo ON itemlineinfo.itemlinetoitem = newiteminfo.pk LEFT JOIN estimateinfo ON estimateinfo.pk = itemlineinfo.itemlinetoestimate LEFT OUTER JOIN people ON estimateinfo.estimatetopeople = people.pk WHERE estimateinfo.state !='deleted' AND (estimateinfo.estimatestatus == 'Sent' OR estimateinfo.estimatestatus == 'Approved' OR estimateinfo.estimatestatus == 'Closed' OR estimateinfo.estimatestatus == 'Received')AND estimateinfo.type = 1 AND newiteminfo.pk = ? AND newiteminfo.itemtocompany = ? AND estimateinfo.isdeleted=0 AND newiteminfo.isdeleted!=1 AND itemlineinfo.isdeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, newItemPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuantity = 0;
      final int _cursorIndexOfUnitCost = 1;
      final int _cursorIndexOfDiscountValue = 2;
      final int _cursorIndexOfIsPercentage = 3;
      final int _cursorIndexOfPpk = 4;
      final int _cursorIndexOfEpk = 5;
      final int _cursorIndexOfOrganixation = 6;
      final int _cursorIndexOfFirstname = 7;
      final int _cursorIndexOfLastname = 8;
      final int _cursorIndexOfPk = 9;
      final List<NewItemInfoItemLineInfoData> _result = new ArrayList<NewItemInfoItemLineInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoItemLineInfoData _item;
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final Double _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final Integer _tmpIsPercentage;
        if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
          _tmpIsPercentage = null;
        } else {
          _tmpIsPercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
        }
        final String _tmpPpk;
        if (_cursor.isNull(_cursorIndexOfPpk)) {
          _tmpPpk = null;
        } else {
          _tmpPpk = _cursor.getString(_cursorIndexOfPpk);
        }
        final String _tmpEpk;
        if (_cursor.isNull(_cursorIndexOfEpk)) {
          _tmpEpk = null;
        } else {
          _tmpEpk = _cursor.getString(_cursorIndexOfEpk);
        }
        final String _tmpOrganixation;
        if (_cursor.isNull(_cursorIndexOfOrganixation)) {
          _tmpOrganixation = null;
        } else {
          _tmpOrganixation = _cursor.getString(_cursorIndexOfOrganixation);
        }
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        _item = new NewItemInfoItemLineInfoData(_tmpQuantity,_tmpUnitCost,_tmpDiscountValue,_tmpIsPercentage,_tmpPpk,_tmpEpk,_tmpOrganixation,_tmpFirstname,_tmpLastname,_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Delegates to getAllItemsQuery; a SimpleSQLiteQuery is a SupportSQLiteQuery, so its rows are
     * mapped by column name in the same way.
     */
    @Override
    public List<TableNewItemInfo> getByQuery(final SimpleSQLiteQuery query) {
        return getAllItemsQuery(query);
    }

    /**
     * Starts from itemlineinfo with plain joins and matches the company on the customer's
     * peopletocompany rather than on the item. It aliases the invoice pk as ppk and the line pk as
     * epk, the reverse of the hand-mapped line queries. isDeleted is passed twice because both the
     * line flag and the invoice flag must equal it; arguments follow placeholder order.
     */
    @Override
    public List<NewItemInfoItemLineInfoData> getActiveWithLines(final String itemPk, final String companyPk, final int isDeleted) {
        return DaoQueries.list(__db, NewItemInfoItemLineInfoData.class, "SELECT l.quantity, l.unitcost, l.ispercentage, l.discountvalue, i.pk AS ppk, l.pk AS epk, p.firstname, p.lastname, p.organixation, p.pk AS peoplepk FROM itemlineinfo l JOIN invoiceinfo i ON i.pk=l.itemlinetoinvoice JOIN people p ON p.pk=i.invoicetopeople WHERE l.itemlinetoitem=? AND p.peopletocompany=? AND l.isdeleted=? AND i.isdeleted=?", itemPk, companyPk, isDeleted, isDeleted);
    }

    /**
     * IFNULL maps a NULL invoice type to 0, so type 0 also matches invoices with no type, and
     * CAST(? AS INTEGER) makes the comparison numeric. Only live lines on live invoices are
     * returned.
     */
    @Override
    public List<NewItemInfoItemLineInfoData> getWithLinesByType(final String itemPk, final String companyPk, final int type) {
        return DaoQueries.list(__db, NewItemInfoItemLineInfoData.class, "SELECT l.quantity, l.unitcost, l.ispercentage, l.discountvalue, i.pk AS ppk, l.pk AS epk, p.firstname, p.lastname, p.organixation, p.pk AS peoplepk FROM itemlineinfo l JOIN invoiceinfo i ON i.pk=l.itemlinetoinvoice JOIN people p ON p.pk=i.invoicetopeople WHERE l.itemlinetoitem=? AND p.peopletocompany=? AND IFNULL(i.type,0)=CAST(? AS INTEGER) AND l.isdeleted=0 AND i.isdeleted=0", itemPk, companyPk, type);
    }

    /**
     * Estimate counterpart: the estimate pk is aliased ppk and the line pk epk, and both line and
     * estimate must be live. No status or type test is applied to the estimate.
     */
    @Override
    public List<NewItemInfoItemLineInfoData> getWithLinesForCompany(final String itemPk, final String companyPk) {
        return DaoQueries.list(__db, NewItemInfoItemLineInfoData.class, "SELECT l.quantity, l.unitcost, l.ispercentage, l.discountvalue, e.pk AS ppk, l.pk AS epk, p.firstname, p.lastname, p.organixation, p.pk AS peoplepk FROM itemlineinfo l JOIN estimateinfo e ON e.pk=l.itemlinetoestimate JOIN people p ON p.pk=e.estimatetopeople WHERE l.itemlinetoitem=? AND p.peopletocompany=? AND l.isdeleted=0 AND e.isdeleted=0", itemPk, companyPk);
    }

    /**
     * Applies no deleted or status filter, so flagged lines and invoices are included; the inner
     * joins still drop lines with no invoice or no customer row.
     */
    @Override
    public List<NewItemInfoItemLineInfoData> getWithLines(final String itemPk, final String companyPk) {
        return DaoQueries.list(__db, NewItemInfoItemLineInfoData.class, "SELECT l.quantity, l.unitcost, l.ispercentage, l.discountvalue, i.pk AS ppk, l.pk AS epk, p.firstname, p.lastname, p.organixation, p.pk AS peoplepk FROM itemlineinfo l JOIN invoiceinfo i ON i.pk=l.itemlinetoinvoice JOIN people p ON p.pk=i.invoicetopeople WHERE l.itemlinetoitem=? AND p.peopletocompany=?", itemPk, companyPk);
    }

    /**
     * Names of the company's live items sorted with NOCASE, so 'apple' and 'Apple' sort together
     * ahead of 'banana'.
     */
    @Override
    public List<String> getNames(final String companyPk) {
        return DaoQueries.strings(__db, "SELECT itemname FROM newiteminfo WHERE itemtocompany=? AND isdeleted=0 ORDER BY itemname COLLATE NOCASE", companyPk);
    }

    /**
     * Exact isdeleted match within one category and company, ordered by name without regard to
     * ASCII case.
     */
    @Override
    public List<TableNewItemInfo> getByCategory(final String categoryPk, final String companyPk, final int isDeleted) {
        return DaoQueries.list(__db, TableNewItemInfo.class, "SELECT * FROM newiteminfo WHERE itemtocategory=? AND itemtocompany=? AND isdeleted=? ORDER BY itemname COLLATE NOCASE", categoryPk, companyPk, isDeleted);
    }

    /**
     * `isdeleted<=?` widens the exact match: with maxDeleted 1, rows flagged 0 and 1 both return,
     * while NULL flags still fail the comparison.
     */
    @Override
    public List<TableNewItemInfo> getByCategoryIncludingArchived(final String categoryPk, final String companyPk, final int maxDeleted) {
        return DaoQueries.list(__db, TableNewItemInfo.class, "SELECT * FROM newiteminfo WHERE itemtocategory=? AND itemtocompany=? AND isdeleted<=? ORDER BY itemname COLLATE NOCASE", categoryPk, companyPk, maxDeleted);
    }

    /**
     * Substring search on name or code. Each argument is wrapped in % wildcards, and ESCAPE names
     * a backslash, so a caller must put a backslash before a literal % or _ to match it. SQLite's
     * LIKE ignores ASCII case by default, so 'cap' matches 'Red Cap' and 'CAPS'. A null argument
     * turns its LIKE test into NULL, so only the other field can match.
     */
    @Override
    public List<TableNewItemInfo> search(final String companyPk, final int isDeleted, final String name, final String code) {
        return DaoQueries.list(__db, TableNewItemInfo.class, "SELECT * FROM newiteminfo WHERE itemtocompany=? AND isdeleted=? AND (itemname LIKE '%' || ? || '%' ESCAPE '\\' OR itemcode LIKE '%' || ? || '%' ESCAPE '\\') ORDER BY itemname COLLATE NOCASE", companyPk, isDeleted, name, code);
    }

    /**
     * Same substring search, with `isdeleted<=?` in place of an exact flag so that flagged rows up
     * to maxDeleted are included.
     */
    @Override
    public List<TableNewItemInfo> searchIncludingArchived(final String companyPk, final int maxDeleted, final String name, final String code) {
        return DaoQueries.list(__db, TableNewItemInfo.class, "SELECT * FROM newiteminfo WHERE itemtocompany=? AND isdeleted<=? AND (itemname LIKE '%' || ? || '%' ESCAPE '\\' OR itemcode LIKE '%' || ? || '%' ESCAPE '\\') ORDER BY itemname COLLATE NOCASE", companyPk, maxDeleted, name, code);
    }

    /**
     * Unlike the NOCASE lookups above, the name comparison here is case-sensitive. With no ORDER
     * BY, which of several equal-name rows comes first is not defined.
     */
    @Override
    public TableNewItemInfo getByName(final String name, final String companyPk, final int isDeleted) {
        return DaoQueries.first(__db, TableNewItemInfo.class, "SELECT * FROM newiteminfo WHERE itemname=? AND itemtocompany=? AND isdeleted=?", name, companyPk, isDeleted);
    }

    /**
     * Same exact-name lookup, accepting any isdeleted value up to maxDeleted.
     */
    @Override
    public TableNewItemInfo getByNameIncludingArchived(final String name, final String companyPk, final int maxDeleted) {
        return DaoQueries.first(__db, TableNewItemInfo.class, "SELECT * FROM newiteminfo WHERE itemname=? AND itemtocompany=? AND isdeleted<=?", name, companyPk, maxDeleted);
    }

    /**
     * Performs the same write as updateItemDate: sets itemcode by pk and leaves modificationdate
     * unchanged, but through DaoQueries instead of a shared statement.
     */
    @Override
    public void updateItemCode(final String itemCode, final String pk) {
        DaoQueries.execute(__db, "UPDATE newiteminfo SET itemcode=? WHERE pk=?", itemCode, pk);
    }

    /**
     * Points the item at another category key, stamps modificationdate and resets sync_date to 0,
     * leaving the category name column as it was.
     */
    @Override
    public void updateReference(final String reference, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE newiteminfo SET itemtocategory=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, modificationDate, pk);
    }

    /**
     * Also writes the category name. The arguments are passed as reference, name, time, pk to
     * match the placeholders itemtocategory, category, modificationdate, pk, an order that differs
     * from the parameter list.
     */
    @Override
    public void updateReferenceAndName(final String reference, final long modificationDate, final String pk, final String name) {
        DaoQueries.execute(__db, "UPDATE newiteminfo SET itemtocategory=?, category=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, name, modificationDate, pk);
    }
}
