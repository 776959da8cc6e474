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
import com.evdedor.db.model.TableItemLineInfo;
import com.evdedor.db.model.additional.NewItemInfoItemLineInfoData;
import com.evdedor.db.model.additional.PkRecurringDateData;
import com.evdedor.db.model.additional.TablePK;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"deprecation","unchecked"})
public final class ItemLineDaoImpl implements ItemLineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableItemLineInfo> __insertionAdapterOfTableItemLineInfo;

  private final EntityDeletionOrUpdateAdapter<TableItemLineInfo> __updateAdapterOfTableItemLineInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByExpense;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByInvoice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEstimate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCreditNote;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByInvoice;

  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteByEstimate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPk;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItemLine;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvoiceItemLine;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEstimateItemLine;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCreditNoteItemLine;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCom;

  private final SharedSQLiteStatement __preparedStmtOfClearAllCreditNoteItemLine;

  private final SharedSQLiteStatement __preparedStmtOfClearAllExpenseItemLine;

  private final SharedSQLiteStatement __preparedStmtOfClearAllInvoiceItemLine;

    /**
     * Shared DELETE statement. Callers take it with acquire() and must hand it back with release()
     * after use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteItemLinesByInvoice;
  /**
   * A single reusable UPDATE statement. It is acquired per call and must be released back after
   * every use. Otherwise later calls cannot reuse it, and its bound arguments would stay attached.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemLineQuantity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemLineByEstimateId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemLineByInvoiceId_TableItemLineInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemLine;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemLineName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemLineTax;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemLineUnit;

  // All adapters and statements are built against the database passed in here and are only
  // compiled when first used.
  public ItemLineDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Each nullable field is bound with bindNull when absent and with a typed bind otherwise, so
    // SQL NULL stays distinct from 0, 0.0 or an empty string.
    this.__insertionAdapterOfTableItemLineInfo = new EntityInsertionAdapter<TableItemLineInfo>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, TableItemLineInfo entity) {
        // pk is bound with no null check, so every entity passed in must have a non-null pk. It is
        // the key the update adapter also matches on.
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
        if (entity.isPercentage() == null) {
          statement.bindNull(4);
        } else {
          // ispercentage is stored as an integer column and bound with bindLong, not as a boolean.
          statement.bindLong(4, entity.isPercentage());
        }
        if (entity.getItemLineToEstimate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getItemLineToEstimate());
        }
        if (entity.getItemLineToInvoice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemLineToInvoice());
        }
        if (entity.getItemLineToItem() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getItemLineToItem());
        }
        if (entity.getDiscountValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDiscountValue());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getQuantity());
        }
        if (entity.getTotal() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotal());
        }
        if (entity.getUnitCost() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getUnitCost());
        }
        if (entity.getItemNotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getItemNotes());
        }
        if (entity.getOrderIndex() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOrderIndex());
        }
        if (entity.getItemlinetocreditnote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getItemlinetocreditnote());
        }
        if (entity.getItemLineToExpense() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getItemLineToExpense());
        }
        if (entity.getItemLineType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getItemLineType());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getExtra3());
        }
        if (entity.getSynchId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSynchId());
        }
        if (entity.getUniqueIdentifier() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUniqueIdentifier());
        }
        if (entity.getItemLinetoImageInfo() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getItemLinetoImageInfo());
        }
        if (entity.getItemLineToDiscount() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getItemLineToDiscount());
        }
        if (entity.getItemLineToItemLine() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getItemLineToItemLine());
        }
        if (entity.getItemLineToTax() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getItemLineToTax());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getModificationDate());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getSyncDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.isDeleted());
        }
        if (entity.getItemName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getItemName());
        }
        if (entity.getDcReturnValue() == null) {
          statement.bindNull(32);
        } else {
          statement.bindDouble(32, entity.getDcReturnValue());
        }
        if (entity.getDcItemLine() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getDcItemLine());
        }
        if (entity.getTotalTax() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getTotalTax());
        }
        if (entity.getInlineDiscountAmount() == null) {
          statement.bindNull(35);
        } else {
          statement.bindDouble(35, entity.getInlineDiscountAmount());
        }
        if (entity.getItemPhoto() == null) {
          statement.bindNull(36);
        } else {
          // itemphoto is the only BLOB column; the bytes are bound as they are.
          statement.bindBlob(36, entity.getItemPhoto());
        }
      }

      @Override
      protected String createQuery() {
        // The column list and the bind indexes in bind() must stay in the same order: slot N here
        // is filled by index N there, so adding, removing or reordering a column means changing
        // both together. With OR REPLACE, a row whose pk (or other unique key) already exists is
        // deleted and inserted again whole, so any column left null on the entity overwrites the
        // stored value with NULL.
        return "INSERT OR REPLACE INTO `itemlineinfo` (`pk`,`ent`,`opt`,`ispercentage`,`itemlinetoestimate`,`itemlinetoinvoice`,`itemlinetoitem`,`discountvalue`,`quantity`,`total`,`unitcost`,`itemnotes`,`orderindex`,`itemlinetocreditnote`,`itemlinetoexpense`,`itemlinetype`,`extra1`,`extra2`,`extra3`,`synchid`,`uniqueidentifier`,`itemlinetoimageinfo`,`itemlinetodiscount`,`itemlinetoitemline`,`itemlinetotax`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`itemname`,`dc_return_value`,`dc_itemline`,`totaltax`,`inlinediscountamount`,`itemphoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // OR ABORT makes a constraint violation roll back this statement only. Earlier statements in
    // the same transaction are left as they are.
    this.__updateAdapterOfTableItemLineInfo = new EntityDeletionOrUpdateAdapter<TableItemLineInfo>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, TableItemLineInfo entity) {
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
        if (entity.isPercentage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isPercentage());
        }
        if (entity.getItemLineToEstimate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getItemLineToEstimate());
        }
        if (entity.getItemLineToInvoice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemLineToInvoice());
        }
        if (entity.getItemLineToItem() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getItemLineToItem());
        }
        if (entity.getDiscountValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDiscountValue());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getQuantity());
        }
        if (entity.getTotal() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotal());
        }
        if (entity.getUnitCost() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getUnitCost());
        }
        if (entity.getItemNotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getItemNotes());
        }
        if (entity.getOrderIndex() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOrderIndex());
        }
        if (entity.getItemlinetocreditnote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getItemlinetocreditnote());
        }
        if (entity.getItemLineToExpense() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getItemLineToExpense());
        }
        if (entity.getItemLineType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getItemLineType());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getExtra3());
        }
        if (entity.getSynchId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSynchId());
        }
        if (entity.getUniqueIdentifier() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUniqueIdentifier());
        }
        if (entity.getItemLinetoImageInfo() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getItemLinetoImageInfo());
        }
        if (entity.getItemLineToDiscount() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getItemLineToDiscount());
        }
        if (entity.getItemLineToItemLine() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getItemLineToItemLine());
        }
        if (entity.getItemLineToTax() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getItemLineToTax());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getModificationDate());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getSyncDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.isDeleted());
        }
        if (entity.getItemName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getItemName());
        }
        if (entity.getDcReturnValue() == null) {
          statement.bindNull(32);
        } else {
          statement.bindDouble(32, entity.getDcReturnValue());
        }
        if (entity.getDcItemLine() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getDcItemLine());
        }
        if (entity.getTotalTax() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getTotalTax());
        }
        if (entity.getInlineDiscountAmount() == null) {
          statement.bindNull(35);
        } else {
          statement.bindDouble(35, entity.getInlineDiscountAmount());
        }
        if (entity.getItemPhoto() == null) {
          statement.bindNull(36);
        } else {
          statement.bindBlob(36, entity.getItemPhoto());
        }
        // pk is bound both as the new value in slot 1 and as the match key in slot 37, both from
        // the same getter. So this update never changes a row's pk, and it only touches the row
        // that already has that pk. If no row matches, nothing is written.
        statement.bindString(37, entity.getPk());
      }

      @Override
      protected String createQuery() {
        // Parameters 1 to 36 fill the SET list in the same order as the insert columns. Parameter
        // 37 is the WHERE key, bound in bind() as the last slot.
        return "UPDATE OR ABORT `itemlineinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`ispercentage` = ?,`itemlinetoestimate` = ?,`itemlinetoinvoice` = ?,`itemlinetoitem` = ?,`discountvalue` = ?,`quantity` = ?,`total` = ?,`unitcost` = ?,`itemnotes` = ?,`orderindex` = ?,`itemlinetocreditnote` = ?,`itemlinetoexpense` = ?,`itemlinetype` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`synchid` = ?,`uniqueidentifier` = ?,`itemlinetoimageinfo` = ?,`itemlinetodiscount` = ?,`itemlinetoitemline` = ?,`itemlinetotax` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`itemname` = ?,`dc_return_value` = ?,`dc_itemline` = ?,`totaltax` = ?,`inlinediscountamount` = ?,`itemphoto` = ? WHERE `pk` = ?";
      }
    };
    // Each SharedSQLiteStatement compiles its query once and reuses it. Callers must acquire and
    // release it around each use so that concurrent callers do not share bindings.
    this.__preparedStmtOfUpdateByExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this sets sync_date on every row in the table, soft-deleted
        // rows included.
        final String _query = "UPDATE itemlineinfo SET sync_date=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByInvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table gets this user_id.
        final String _query = "UPDATE itemlineinfo SET user_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEstimate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets this modification date.
        final String _query = "UPDATE itemlineinfo SET modificationdate= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCreditNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is a soft delete. The row stays, isdeleted is set to 1 and the modification date is
        // stamped, so later syncs still see the change. Parameter 1 is the date and parameter 2 is
        // the credit note key.
        final String _query = "UPDATE itemlineinfo SET isdeleted =1, modificationdate= ? WHERE itemlinetocreditnote = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByInvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is a soft delete keyed on the invoice column. Parameter order is the date first,
        // then the key.
        final String _query = "UPDATE itemlineinfo SET isdeleted =1, modificationdate= ? WHERE itemlinetoinvoice = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteByEstimate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is a soft delete keyed on the estimate column. Parameter order is the date first,
        // then the key.
        final String _query = "UPDATE itemlineinfo SET isdeleted =1, modificationdate= ? WHERE itemlinetoestimate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is a soft delete of a single row by pk. Rows that are already soft-deleted get
        // their date refreshed again.
        final String _query = "UPDATE itemlineinfo SET isdeleted =1, modificationdate= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is a hard delete. The WHERE test on newiteminfo.itemtocompany makes the LEFT JOIN
        // act as an inner join, so lines whose item has no newiteminfo row are never selected.
        // Every line that shares an itemlinetoitem value with a matching line is removed.
        final String _query = "DELETE FROM itemlineinfo WHERE itemlinetoitem IN (SELECT itemlineinfo.itemlinetoitem FROM itemlineinfo LEFT JOIN newiteminfo ON itemlineinfo.itemlinetoitem=newiteminfo.pk WHERE newiteminfo.itemtocompany= ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every row with no condition, including rows that are not soft-deleted.
        final String _query = "DELETE FROM itemlineinfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllItemLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This hard-deletes the lines of invoices whose person belongs to the given company. The
        // WHERE on people drops invoices with no matching person. The second parameter excludes
        // one user_id. Rows with a NULL user_id also survive, because NULL != ? is never true in
        // SQL.
        final String _query = "DELETE FROM itemlineinfo WHERE ITEMLINETOINVOICE IN (SELECT invoiceinfo.pk FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.peopletocompany= ?) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllInvoiceItemLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same invoice and company match as the statement above, but without the
        // user_id filter, so every matching line goes.
        final String _query = "DELETE FROM itemlineinfo WHERE ITEMLINETOINVOICE IN (SELECT invoiceinfo.pk FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.peopletocompany= ?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEstimateItemLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters are bound in order: the estimateinfo.type value, then the company, then the
        // user_id to keep. Rows with a NULL user_id are kept, because the != test is never true
        // for NULL.
        final String _query = "DELETE FROM itemlineinfo WHERE itemlinetoestimate IN (SELECT estimateinfo.pk FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.type= ? AND people.peopletocompany= ? ) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCreditNoteItemLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches on itemlinetoestimate and estimateinfo.type, with no user_id filter.
        // Parameters are the type first, then the company.
        final String _query = "DELETE FROM itemlineinfo WHERE itemlinetoestimate IN (SELECT estimateinfo.pk FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.type= ? AND people.peopletocompany= ? ) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This hard-deletes lines tied to credit notes of the company's people. The user_id filter
        // keeps the given user's rows and rows whose user_id is NULL.
        final String _query = "DELETE FROM itemlineinfo WHERE itemlinetocreditnote IN (SELECT creditnoteinfo.pk FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE people.peopletocompany= ? ) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllCreditNoteItemLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same credit note match as the statement above, but every matching row is
        // deleted whatever its user_id.
        final String _query = "DELETE FROM itemlineinfo WHERE itemlinetocreditnote IN (SELECT creditnoteinfo.pk FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE people.peopletocompany= ? ) ";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllExpenseItemLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches rows by pk against expenseinfo.expensetoitemline, not by a back-reference
        // column on the line. The inner LEFT JOIN on itemlineinfo adds nothing to the selection.
        // The user_id filter keeps the given user's rows and rows whose user_id is NULL.
        final String _query = "DELETE FROM itemlineinfo WHERE itemlineinfo.pk IN (SELECT expenseinfo.expensetoitemline FROM expenseinfo LEFT JOIN itemlineinfo ON expenseinfo.expensetoitemline=itemlineinfo.pk LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE people.peopletocompany= ? ) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllInvoiceItemLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same expense-based selection as the statement above, with no user_id filter.
        final String _query = "DELETE FROM itemlineinfo WHERE itemlineinfo.pk IN (SELECT expenseinfo.expensetoitemline FROM expenseinfo LEFT JOIN itemlineinfo ON expenseinfo.expensetoitemline=itemlineinfo.pk LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE people.peopletocompany= ? ) ";
        return _query;
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfDeleteItemLinesByInvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM itemlineinfo WHERE itemlinetoinvoice = ?";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateItemLineQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE itemlineinfo SET quantity = ?1 WHERE itemlinetoitem = ?2";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfDeleteItemLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM itemlineinfo WHERE pk = ?";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfDeleteItemLineByInvoiceId_TableItemLineInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM itemlineinfo WHERE itemlinetoitemline = ?";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfDeleteItemLineByEstimateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM itemlineinfo WHERE itemlinetoestimate = ?";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateItemLineName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE itemlineinfo SET itemname = ?2 WHERE rowid = ?1";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateItemLineUnit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE itemlineinfo SET extra1 = ?2 WHERE rowid = ?1";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateItemLineTax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE itemlineinfo SET itemlinetotax = ?2 WHERE rowid = ?1";
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }



    /**
     * Returns every item line whose modificationdate is numerically later than the argument. The
     * invoice in the method name plays no part in the filter.
     */
    @Override
    public List<TableItemLineInfo> getItemLinesByInvoice(final String modificationDate) {
        // Both sides are CAST to int, so the comparison is numeric rather than text order. As
        // text, "900" sorts after "1700"; as numbers, 900 < 1700. The comparison is strict: with
        // an argument of "1699", a row holding "1700" is returned but a row holding "1699" is not.
        // SQLite turns text with no leading digits into 0 here, so such values compare as zero.
        final String _sql = "SELECT * FROM itemlineinfo WHERE CAST(? as int) < CAST(modificationdate AS int)";
        // Acquires a pooled query with room for one bind argument. It is handed back by release()
        // in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final int _argIndex = 1;
        _statement.bindString(_argIndex, modificationDate);
        // Room check that this blocking call is not made while a suspending transaction is open.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are resolved by name once, before the row loop. A renamed or dropped
            // column throws here instead of returning wrong data.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemlinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemlinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemlinetoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemlinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemlinetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlinetype = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemlinetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemlinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemlinetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemlinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // The list is sized up front from the cursor's row count. An empty result returns an
            // empty list, never null.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                // pk is read without a NULL check, unlike every column after it.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Each nullable column is checked first because getInt, getDouble and getString
                // cannot tell NULL apart from a real value. With the check, a missing value stays
                // null instead of turning into 0.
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
                final Integer _tmpIspercentage;
                if (_cursor.isNull(_cursorIndexOfIspercentage)) {
                    _tmpIspercentage = null;
                } else {
                    _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
                }
                final String _tmpItemlinetoestimate;
                if (_cursor.isNull(_cursorIndexOfItemlinetoestimate)) {
                    _tmpItemlinetoestimate = null;
                } else {
                    _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemlinetoestimate);
                }
                final String _tmpItemlinetoinvoice;
                if (_cursor.isNull(_cursorIndexOfItemlinetoinvoice)) {
                    _tmpItemlinetoinvoice = null;
                } else {
                    _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemlinetoinvoice);
                }
                final String _tmpItemlinetoitem;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitem)) {
                    _tmpItemlinetoitem = null;
                } else {
                    _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemlinetoitem);
                }
                final Double _tmpDiscountvalue;
                if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
                }
                final Double _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                final Double _tmpUnitcost;
                if (_cursor.isNull(_cursorIndexOfUnitcost)) {
                    _tmpUnitcost = null;
                } else {
                    _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitcost);
                }
                final String _tmpItemnotes;
                if (_cursor.isNull(_cursorIndexOfItemnotes)) {
                    _tmpItemnotes = null;
                } else {
                    _tmpItemnotes = _cursor.getString(_cursorIndexOfItemnotes);
                }
                final Integer _tmpOrderindex;
                if (_cursor.isNull(_cursorIndexOfOrderindex)) {
                    _tmpOrderindex = null;
                } else {
                    _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
                }
                final String _tmpItemlinetocreditnote;
                if (_cursor.isNull(_cursorIndexOfItemlinetocreditnote)) {
                    _tmpItemlinetocreditnote = null;
                } else {
                    _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemlinetocreditnote);
                }
                final String _tmpItemlinetoexpense;
                if (_cursor.isNull(_cursorIndexOfItemlinetoexpense)) {
                    _tmpItemlinetoexpense = null;
                } else {
                    _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemlinetoexpense);
                }
                final String _tmpItemlinetype;
                if (_cursor.isNull(_cursorIndexOfItemlinetype)) {
                    _tmpItemlinetype = null;
                } else {
                    _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemlinetype);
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
                final String _tmpItemlinetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfItemlinetoimageinfo)) {
                    _tmpItemlinetoimageinfo = null;
                } else {
                    _tmpItemlinetoimageinfo = _cursor.getString(_cursorIndexOfItemlinetoimageinfo);
                }
                final String _tmpItemlinetodiscount;
                if (_cursor.isNull(_cursorIndexOfItemlinetodiscount)) {
                    _tmpItemlinetodiscount = null;
                } else {
                    _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemlinetodiscount);
                }
                final String _tmpItemlinetoitemline;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitemline)) {
                    _tmpItemlinetoitemline = null;
                } else {
                    _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemlinetoitemline);
                }
                final String _tmpItemlinetotax;
                if (_cursor.isNull(_cursorIndexOfItemlinetotax)) {
                    _tmpItemlinetotax = null;
                } else {
                    _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemlinetotax);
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
                // created_date is the only column read as a 64-bit Long. Reading it with getInt
                // would truncate large values.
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
                final String _tmpItemname;
                if (_cursor.isNull(_cursorIndexOfItemname)) {
                    _tmpItemname = null;
                } else {
                    _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
                }
                final Double _tmpDc_return_value;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDc_return_value = null;
                } else {
                    _tmpDc_return_value = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDc_itemline;
                if (_cursor.isNull(_cursorIndexOfDcItemline)) {
                    _tmpDc_itemline = null;
                } else {
                    _tmpDc_itemline = _cursor.getString(_cursorIndexOfDcItemline);
                }
                // totaltax is read as a String, while the other amount columns are read as Double.
                final String _tmpTotaltax;
                if (_cursor.isNull(_cursorIndexOfTotaltax)) {
                    _tmpTotaltax = null;
                } else {
                    _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
                }
                final Double _tmpInlineDiscountAmount;
                if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
                    _tmpInlineDiscountAmount = null;
                } else {
                    _tmpInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
                }
                // The arguments are positional. Their order must follow the TableItemLineInfo
                // constructor exactly, or values land in the wrong fields without any error.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDc_return_value,_tmpDc_itemline,_tmpTotaltax,_tmpInlineDiscountAmount);
                // itemphoto is not a constructor parameter. It is read as a blob and set through
                // the setter after the object is built.
                byte[] _tmpItemPhoto;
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
            // Runs on success and on exception alike. It closes the cursor and returns the pooled
            // query, which must not be used again after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds pk into the shared DELETE statement and runs it inside its own transaction.
     */
    @Override
    public void deleteItemLinesByInvoice(final String pk) {
        __db.assertNotSuspendingTransaction();
        // Acquiring here means the same compiled statement is reused across calls instead of being
        // prepared again each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemLinesByInvoice.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, pk);
        // The outer finally returns the statement to the shared holder even if beginTransaction or
        // the delete throws.
        try {
            __db.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped, and endTransaction rolls
                // the delete back.
                _stmt.executeUpdateDelete();
                // Must run before endTransaction. Without it the delete is rolled back instead of
                // committed.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteItemLinesByInvoice.release(_stmt);
        }
    }

    /**
     * Returns the peopletocompany value of the person linked, through its credit note, to the item
     * line whose pk is the argument. The value is returned under the alias company_id.
     */
    @Override
    public String getItemLineNote(final String invoiceId) {
        // The inner joins drop item lines with no matching credit note or person. Lines whose
        // itemlinetocreditnote is empty are excluded explicitly, and NULL links fail the join
        // equality anyway.
        final String _sql = "select peopletocompany  as company_id  from itemlineinfo  INNER JOIN creditnoteinfo  ON creditnoteinfo.pk = itemlineinfo.itemlinetocreditnote  AND itemlineinfo.itemlinetocreditnote !='' INNER JOIN people  ON people.pk =creditnoteinfo.credittopeople WHERE itemlineinfo.pk =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, invoiceId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // Only the first row is read. The method returns null both when no row matches and
            // when the column value is NULL.
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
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
     * Sums quantity over the non-deleted item lines whose itemlinetoestimate equals the argument.
     * For example, quantities 2 and 3.5 give 5.5.
     */
    @Override
    public Double getItemLinePrice(final String pk) {
        // Rows with isdeleted NULL are left out as well, because NULL = 0 is not true in SQL. With
        // no matching rows, SUM gives NULL rather than 0.
        final String _sql = "SELECT SUM(itemlineinfo.quantity) as quantity FROM itemlineinfo WHERE itemlinetoestimate = ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, pk);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Double _result;
            // An aggregate query always yields one row, so the NULL check below is what produces
            // null when nothing matched.
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getDouble(0);
                }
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
     * Returns the non-deleted, top-level item lines of one estimate. Child lines, those with a
     * non-empty itemlinetoitemline, are excluded.
     */
    @Override
    public List<TableItemLineInfo> getItemLinesByItem(final String pk) {
        // The IN list has a single bind slot, so it behaves as equality. A comma-separated string
        // is matched as one literal value, not split into several keys.
        final String _sql = "SELECT * FROM itemlineinfo where itemlinetoestimate In (?) AND isdeleted = 0 AND (itemlinetoitemline is null OR itemlinetoitemline='')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final int _argIndex = 1;
        // The whole argument fills the single placeholder.
        _statement.bindString(_argIndex, pk);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same name-based index lookup as getItemLinesByInvoice. A missing column throws
            // before any row is read.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemlinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemlinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemlinetoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemlinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemlinetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlinetype = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemlinetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemlinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemlinetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemlinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // Returns an empty list, not null, when the estimate has no matching lines.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                // pk is again read without a NULL check.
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
                final Integer _tmpIspercentage;
                if (_cursor.isNull(_cursorIndexOfIspercentage)) {
                    _tmpIspercentage = null;
                } else {
                    _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
                }
                final String _tmpItemlinetoestimate;
                if (_cursor.isNull(_cursorIndexOfItemlinetoestimate)) {
                    _tmpItemlinetoestimate = null;
                } else {
                    _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemlinetoestimate);
                }
                final String _tmpItemlinetoinvoice;
                if (_cursor.isNull(_cursorIndexOfItemlinetoinvoice)) {
                    _tmpItemlinetoinvoice = null;
                } else {
                    _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemlinetoinvoice);
                }
                final String _tmpItemlinetoitem;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitem)) {
                    _tmpItemlinetoitem = null;
                } else {
                    _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemlinetoitem);
                }
                final Double _tmpDiscountvalue;
                if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
                }
                final Double _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                final Double _tmpUnitcost;
                if (_cursor.isNull(_cursorIndexOfUnitcost)) {
                    _tmpUnitcost = null;
                } else {
                    _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitcost);
                }
                final String _tmpItemnotes;
                if (_cursor.isNull(_cursorIndexOfItemnotes)) {
                    _tmpItemnotes = null;
                } else {
                    _tmpItemnotes = _cursor.getString(_cursorIndexOfItemnotes);
                }
                final Integer _tmpOrderindex;
                if (_cursor.isNull(_cursorIndexOfOrderindex)) {
                    _tmpOrderindex = null;
                } else {
                    _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
                }
                final String _tmpItemlinetocreditnote;
                if (_cursor.isNull(_cursorIndexOfItemlinetocreditnote)) {
                    _tmpItemlinetocreditnote = null;
                } else {
                    _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemlinetocreditnote);
                }
                final String _tmpItemlinetoexpense;
                if (_cursor.isNull(_cursorIndexOfItemlinetoexpense)) {
                    _tmpItemlinetoexpense = null;
                } else {
                    _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemlinetoexpense);
                }
                final String _tmpItemlinetype;
                if (_cursor.isNull(_cursorIndexOfItemlinetype)) {
                    _tmpItemlinetype = null;
                } else {
                    _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemlinetype);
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
                final String _tmpItemlinetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfItemlinetoimageinfo)) {
                    _tmpItemlinetoimageinfo = null;
                } else {
                    _tmpItemlinetoimageinfo = _cursor.getString(_cursorIndexOfItemlinetoimageinfo);
                }
                final String _tmpItemlinetodiscount;
                if (_cursor.isNull(_cursorIndexOfItemlinetodiscount)) {
                    _tmpItemlinetodiscount = null;
                } else {
                    _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemlinetodiscount);
                }
                final String _tmpItemlinetoitemline;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitemline)) {
                    _tmpItemlinetoitemline = null;
                } else {
                    _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemlinetoitemline);
                }
                final String _tmpItemlinetotax;
                if (_cursor.isNull(_cursorIndexOfItemlinetotax)) {
                    _tmpItemlinetotax = null;
                } else {
                    _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemlinetotax);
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
                // created_date is read as a Long here too, matching the constructor's parameter
                // type.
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
                final String _tmpItemname;
                if (_cursor.isNull(_cursorIndexOfItemname)) {
                    _tmpItemname = null;
                } else {
                    _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
                }
                final Double _tmpDc_return_value;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDc_return_value = null;
                } else {
                    _tmpDc_return_value = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDc_itemline;
                if (_cursor.isNull(_cursorIndexOfDcItemline)) {
                    _tmpDc_itemline = null;
                } else {
                    _tmpDc_itemline = _cursor.getString(_cursorIndexOfDcItemline);
                }
                final String _tmpTotaltax;
                if (_cursor.isNull(_cursorIndexOfTotaltax)) {
                    _tmpTotaltax = null;
                } else {
                    _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
                }
                final Double _tmpInlineDiscountAmount;
                if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
                    _tmpInlineDiscountAmount = null;
                } else {
                    _tmpInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
                }
                // Positional arguments must keep the TableItemLineInfo constructor order, the same
                // as in getItemLinesByInvoice.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDc_return_value,_tmpDc_itemline,_tmpTotaltax,_tmpInlineDiscountAmount);
                byte[] _tmpItemPhoto;
                if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
                    _tmpItemPhoto = null;
                } else {
                    _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
                }
                // itemphoto is set after construction because it is not a constructor parameter. A
                // NULL blob leaves it null.
                _item.setItemPhoto(_tmpItemPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled query on every exit path, including
            // exceptions thrown while mapping rows.
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public List<TableItemLineInfo> getItemLinesByCategory(final String invoiceId) {
    // The dc_itemline condition is part of this query's contract, and getItemLineTotal repeats it.
    // If it changes here, change it there too, or the listed lines and the summed quantity will
    // disagree.
    final String _sql = "SELECT * FROM itemlineinfo WHERE itemlinetoinvoice = ? AND isdeleted = 0 AND (DC_ITEMLINE <>NULL OR DC_ITEMLINE <>'')";
    // The argument count 1 must match the number of "?" placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indices are 1-based, so the first placeholder is index 1, not 0.
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoiceId);
    // Querying from a thread that holds a suspended transaction is refused here rather than
    // risking a deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // The cursor is not wrapped for cancellation (null signal). Closing it is left to the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. That keeps per-row reads
      // independent of the table's physical column order.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfItemlinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
      final int _cursorIndexOfItemlinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
      final int _cursorIndexOfItemlinetoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfItemlinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
      final int _cursorIndexOfItemlinetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
      final int _cursorIndexOfItemlinetype = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemlinetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
      final int _cursorIndexOfItemlinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
      final int _cursorIndexOfItemlinetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
      final int _cursorIndexOfItemlinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      // user_id is read as an int, so any stored value beyond the 32-bit range would be truncated.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // created_date is the only date column read as a Long. modificationdate and sync_date are
      // read as text, so the three cannot be compared directly.
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      // isdeleted is still read as nullable here even though the WHERE clause only admits rows
      // equal to 0.
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
      final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
      final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // itemphoto is resolved with the other columns but is applied after the constructor, because
      // it is not one of the constructor's arguments.
      final int _cursorIndexOfItemphoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      // Pre-sizing from getCount() avoids regrowing the list. With zero rows this is simply an
      // empty list.
      final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableItemLineInfo _item;
        final String _tmpPk;
        // pk is the only column read without an isNull check. Whatever getString returns for it is
        // passed straight to the constructor.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is checked first because getInt/getDouble would turn SQL NULL into
        // 0. The boxed types keep "absent" distinct from zero.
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
        final Integer _tmpIspercentage;
        if (_cursor.isNull(_cursorIndexOfIspercentage)) {
          _tmpIspercentage = null;
        } else {
          _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
        }
        final String _tmpItemlinetoestimate;
        if (_cursor.isNull(_cursorIndexOfItemlinetoestimate)) {
          _tmpItemlinetoestimate = null;
        } else {
          _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemlinetoestimate);
        }
        final String _tmpItemlinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfItemlinetoinvoice)) {
          _tmpItemlinetoinvoice = null;
        } else {
          _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemlinetoinvoice);
        }
        final String _tmpItemlinetoitem;
        if (_cursor.isNull(_cursorIndexOfItemlinetoitem)) {
          _tmpItemlinetoitem = null;
        } else {
          _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemlinetoitem);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final Double _tmpUnitcost;
        if (_cursor.isNull(_cursorIndexOfUnitcost)) {
          _tmpUnitcost = null;
        } else {
          _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitcost);
        }
        final String _tmpItemnotes;
        if (_cursor.isNull(_cursorIndexOfItemnotes)) {
          _tmpItemnotes = null;
        } else {
          _tmpItemnotes = _cursor.getString(_cursorIndexOfItemnotes);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpItemlinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfItemlinetocreditnote)) {
          _tmpItemlinetocreditnote = null;
        } else {
          _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemlinetocreditnote);
        }
        final String _tmpItemlinetoexpense;
        if (_cursor.isNull(_cursorIndexOfItemlinetoexpense)) {
          _tmpItemlinetoexpense = null;
        } else {
          _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemlinetoexpense);
        }
        final String _tmpItemlinetype;
        if (_cursor.isNull(_cursorIndexOfItemlinetype)) {
          _tmpItemlinetype = null;
        } else {
          _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemlinetype);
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
        final String _tmpItemlinetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfItemlinetoimageinfo)) {
          _tmpItemlinetoimageinfo = null;
        } else {
          _tmpItemlinetoimageinfo = _cursor.getString(_cursorIndexOfItemlinetoimageinfo);
        }
        final String _tmpItemlinetodiscount;
        if (_cursor.isNull(_cursorIndexOfItemlinetodiscount)) {
          _tmpItemlinetodiscount = null;
        } else {
          _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemlinetodiscount);
        }
        final String _tmpItemlinetoitemline;
        if (_cursor.isNull(_cursorIndexOfItemlinetoitemline)) {
          _tmpItemlinetoitemline = null;
        } else {
          _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemlinetoitemline);
        }
        final String _tmpItemlinetotax;
        if (_cursor.isNull(_cursorIndexOfItemlinetotax)) {
          _tmpItemlinetotax = null;
        } else {
          _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemlinetotax);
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
        final String _tmpItemname;
        if (_cursor.isNull(_cursorIndexOfItemname)) {
          _tmpItemname = null;
        } else {
          _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        }
        final Double _tmpDcReturnValue;
        if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
          _tmpDcReturnValue = null;
        } else {
          _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
        }
        final String _tmpDcItemline;
        if (_cursor.isNull(_cursorIndexOfDcItemline)) {
          _tmpDcItemline = null;
        } else {
          _tmpDcItemline = _cursor.getString(_cursorIndexOfDcItemline);
        }
        final String _tmpTotaltax;
        if (_cursor.isNull(_cursorIndexOfTotaltax)) {
          _tmpTotaltax = null;
        } else {
          _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
        }
        final Double _tmpInlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfInlinediscountamount)) {
          _tmpInlinediscountamount = null;
        } else {
          _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlinediscountamount);
        }
        // The constructor's arguments are positional: 35 values in exactly this order. Adding a
        // column means updating this call and the index list above in step, or fields will
        // silently shift.
        _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
        final byte[] _tmpItemphoto;
        if (_cursor.isNull(_cursorIndexOfItemphoto)) {
          _tmpItemphoto = null;
        } else {
          _tmpItemphoto = _cursor.getBlob(_cursorIndexOfItemphoto);
        }
        // Set after construction. A null blob leaves the photo null rather than an empty array.
        _item.setItemPhoto(_tmpItemphoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. The pooled statement may be handed
      // to another caller as soon as it is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableItemLineInfo> getItemLinesByType(final String itemLineToItem, final int type) {
    final String _sql = "SELECT * FROM itemlineinfo WHERE pk = ? AND isdeleted = ?";
    // Two placeholders, so the statement is acquired with an argument count of 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemLineToItem);
    _argIndex = 2;
    // The int is bound through bindLong. SQLite stores integers as 64-bit, so widening loses
    // nothing.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfItemlinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
      final int _cursorIndexOfItemlinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
      final int _cursorIndexOfItemlinetoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfItemlinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
      final int _cursorIndexOfItemlinetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
      final int _cursorIndexOfItemlinetype = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemlinetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
      final int _cursorIndexOfItemlinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
      final int _cursorIndexOfItemlinetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
      final int _cursorIndexOfItemlinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
      final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
      final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final int _cursorIndexOfItemphoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      // Because this filters on pk, the list will normally hold at most one row if pk is the
      // table's key. It is still returned as a list.
      final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableItemLineInfo _item;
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
        final Integer _tmpIspercentage;
        if (_cursor.isNull(_cursorIndexOfIspercentage)) {
          _tmpIspercentage = null;
        } else {
          _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
        }
        final String _tmpItemlinetoestimate;
        if (_cursor.isNull(_cursorIndexOfItemlinetoestimate)) {
          _tmpItemlinetoestimate = null;
        } else {
          _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemlinetoestimate);
        }
        final String _tmpItemlinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfItemlinetoinvoice)) {
          _tmpItemlinetoinvoice = null;
        } else {
          _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemlinetoinvoice);
        }
        final String _tmpItemlinetoitem;
        if (_cursor.isNull(_cursorIndexOfItemlinetoitem)) {
          _tmpItemlinetoitem = null;
        } else {
          _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemlinetoitem);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final Double _tmpUnitcost;
        if (_cursor.isNull(_cursorIndexOfUnitcost)) {
          _tmpUnitcost = null;
        } else {
          _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitcost);
        }
        final String _tmpItemnotes;
        if (_cursor.isNull(_cursorIndexOfItemnotes)) {
          _tmpItemnotes = null;
        } else {
          _tmpItemnotes = _cursor.getString(_cursorIndexOfItemnotes);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpItemlinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfItemlinetocreditnote)) {
          _tmpItemlinetocreditnote = null;
        } else {
          _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemlinetocreditnote);
        }
        final String _tmpItemlinetoexpense;
        if (_cursor.isNull(_cursorIndexOfItemlinetoexpense)) {
          _tmpItemlinetoexpense = null;
        } else {
          _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemlinetoexpense);
        }
        final String _tmpItemlinetype;
        if (_cursor.isNull(_cursorIndexOfItemlinetype)) {
          _tmpItemlinetype = null;
        } else {
          _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemlinetype);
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
        final String _tmpItemlinetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfItemlinetoimageinfo)) {
          _tmpItemlinetoimageinfo = null;
        } else {
          _tmpItemlinetoimageinfo = _cursor.getString(_cursorIndexOfItemlinetoimageinfo);
        }
        final String _tmpItemlinetodiscount;
        if (_cursor.isNull(_cursorIndexOfItemlinetodiscount)) {
          _tmpItemlinetodiscount = null;
        } else {
          _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemlinetodiscount);
        }
        final String _tmpItemlinetoitemline;
        if (_cursor.isNull(_cursorIndexOfItemlinetoitemline)) {
          _tmpItemlinetoitemline = null;
        } else {
          _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemlinetoitemline);
        }
        final String _tmpItemlinetotax;
        if (_cursor.isNull(_cursorIndexOfItemlinetotax)) {
          _tmpItemlinetotax = null;
        } else {
          _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemlinetotax);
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
        final String _tmpItemname;
        if (_cursor.isNull(_cursorIndexOfItemname)) {
          _tmpItemname = null;
        } else {
          _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        }
        final Double _tmpDcReturnValue;
        if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
          _tmpDcReturnValue = null;
        } else {
          _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
        }
        final String _tmpDcItemline;
        if (_cursor.isNull(_cursorIndexOfDcItemline)) {
          _tmpDcItemline = null;
        } else {
          _tmpDcItemline = _cursor.getString(_cursorIndexOfDcItemline);
        }
        final String _tmpTotaltax;
        if (_cursor.isNull(_cursorIndexOfTotaltax)) {
          _tmpTotaltax = null;
        } else {
          _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
        }
        final Double _tmpInlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfInlinediscountamount)) {
          _tmpInlinediscountamount = null;
        } else {
          _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlinediscountamount);
        }
        // Same positional 35-argument order as in getItemLinesByCategory. All three list queries
        // must stay in sync with the TableItemLineInfo constructor.
        _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
        final byte[] _tmpItemphoto;
        if (_cursor.isNull(_cursorIndexOfItemphoto)) {
          _tmpItemphoto = null;
        } else {
          _tmpItemphoto = _cursor.getBlob(_cursorIndexOfItemphoto);
        }
        _item.setItemPhoto(_tmpItemphoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Double getItemLineTotal(final String invoiceId) {
    // SQL SUM yields NULL, not 0, over an empty set. Callers doing arithmetic on the result must
    // handle null.
    final String _sql = "SELECT SUM(itemlineinfo.quantity) as quantity FROM itemlineinfo WHERE itemlinetoinvoice = ? AND isdeleted = 0 AND (dc_itemline <>NULL OR dc_itemline <>'')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoiceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      // An aggregate query always produces one row, so the else branch is a defensive fallback
      // that also returns null.
      if (_cursor.moveToFirst()) {
        // Column 0 is the SUM result. It is checked for NULL first because getDouble would report
        // a NULL sum as 0.0. For example, quantities 2.5 and 1.5 give 4.0, and no matching lines
        // give null.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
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
  public void updateItemLineQuantity(final long itemLineQuantity, final String itemLineToItem) {
    // Checked before acquiring the shared statement, so a refused call never holds it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemLineQuantity.acquire();
    int _argIndex = 1;
    // Argument 1 is the new quantity and argument 2 the item-line key. The order must match the
    // placeholders of the prepared UPDATE.
    _stmt.bindLong(_argIndex, itemLineQuantity);
    _argIndex = 2;
    _stmt.bindString(_argIndex, itemLineToItem);
    // The outer try only guarantees the statement's release. The inner try owns the transaction.
    try {
      // The write runs in its own transaction so it either commits fully or rolls back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success only after the statement runs means an exception from it skips this
        // line. endTransaction then rolls the change back.
        __db.setTransactionSuccessful();
      } finally {
        // endTransaction must run on every path, or the connection stays inside an open
        // transaction and blocks later work.
        __db.endTransaction();
      }
    } finally {
      // Released after the transaction ends, even on failure, so the shared statement returns to
      // its pool for the next caller.
      __preparedStmtOfUpdateItemLineQuantity.release(_stmt);
    }
  }

  /**
   * Get the top-level item lines (those without a parent item line) of the given invoice
   *
   * @return ItemLine
   */
  @Override
  public List<TableItemLineInfo> getItemLinesByCode(String itemLineToInvoice) {
    // "In (?)" with a single placeholder behaves as plain equality, so only one invoice id can be
    // passed per call. A null or empty itemlinetoitemline both count as having no parent line.
    final String _sql = "SELECT * FROM itemlineinfo where itemlinetoinvoice In (?) AND isdeleted = 0 AND (itemlinetoitemline is null OR itemlinetoitemline='')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Exactly one value is bound, matching the single placeholder. A comma-separated string would
    // be compared as one literal id, not split.
    _statement.bindString(_argIndex, itemLineToInvoice);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfItemlinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
      final int _cursorIndexOfItemlinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
      final int _cursorIndexOfItemlinetoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfItemlinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
      final int _cursorIndexOfItemlinetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
      final int _cursorIndexOfItemlinetype = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemlinetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
      final int _cursorIndexOfItemlinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
      final int _cursorIndexOfItemlinetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
      final int _cursorIndexOfItemlinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
      final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
      final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final int _cursorIndexOfItemphoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      // An invoice with no top-level lines yields an empty list, not null.
      final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableItemLineInfo _item;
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
        final Integer _tmpIspercentage;
        if (_cursor.isNull(_cursorIndexOfIspercentage)) {
          _tmpIspercentage = null;
        } else {
          _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
        }
        final String _tmpItemlinetoestimate;
        if (_cursor.isNull(_cursorIndexOfItemlinetoestimate)) {
          _tmpItemlinetoestimate = null;
        } else {
          _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemlinetoestimate);
        }
        final String _tmpItemlinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfItemlinetoinvoice)) {
          _tmpItemlinetoinvoice = null;
        } else {
          _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemlinetoinvoice);
        }
        final String _tmpItemlinetoitem;
        if (_cursor.isNull(_cursorIndexOfItemlinetoitem)) {
          _tmpItemlinetoitem = null;
        } else {
          _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemlinetoitem);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final Double _tmpUnitcost;
        if (_cursor.isNull(_cursorIndexOfUnitcost)) {
          _tmpUnitcost = null;
        } else {
          _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitcost);
        }
        final String _tmpItemnotes;
        if (_cursor.isNull(_cursorIndexOfItemnotes)) {
          _tmpItemnotes = null;
        } else {
          _tmpItemnotes = _cursor.getString(_cursorIndexOfItemnotes);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpItemlinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfItemlinetocreditnote)) {
          _tmpItemlinetocreditnote = null;
        } else {
          _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemlinetocreditnote);
        }
        final String _tmpItemlinetoexpense;
        if (_cursor.isNull(_cursorIndexOfItemlinetoexpense)) {
          _tmpItemlinetoexpense = null;
        } else {
          _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemlinetoexpense);
        }
        final String _tmpItemlinetype;
        if (_cursor.isNull(_cursorIndexOfItemlinetype)) {
          _tmpItemlinetype = null;
        } else {
          _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemlinetype);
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
        final String _tmpItemlinetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfItemlinetoimageinfo)) {
          _tmpItemlinetoimageinfo = null;
        } else {
          _tmpItemlinetoimageinfo = _cursor.getString(_cursorIndexOfItemlinetoimageinfo);
        }
        final String _tmpItemlinetodiscount;
        if (_cursor.isNull(_cursorIndexOfItemlinetodiscount)) {
          _tmpItemlinetodiscount = null;
        } else {
          _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemlinetodiscount);
        }
        final String _tmpItemlinetoitemline;
        if (_cursor.isNull(_cursorIndexOfItemlinetoitemline)) {
          _tmpItemlinetoitemline = null;
        } else {
          _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemlinetoitemline);
        }
        final String _tmpItemlinetotax;
        if (_cursor.isNull(_cursorIndexOfItemlinetotax)) {
          _tmpItemlinetotax = null;
        } else {
          _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemlinetotax);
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
        final String _tmpItemname;
        if (_cursor.isNull(_cursorIndexOfItemname)) {
          _tmpItemname = null;
        } else {
          _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        }
        final Double _tmpDcReturnValue;
        if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
          _tmpDcReturnValue = null;
        } else {
          _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
        }
        final String _tmpDcItemline;
        if (_cursor.isNull(_cursorIndexOfDcItemline)) {
          _tmpDcItemline = null;
        } else {
          _tmpDcItemline = _cursor.getString(_cursorIndexOfDcItemline);
        }
        final String _tmpTotaltax;
        if (_cursor.isNull(_cursorIndexOfTotaltax)) {
          _tmpTotaltax = null;
        } else {
          _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
        }
        final Double _tmpInlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfInlinediscountamount)) {
          _tmpInlinediscountamount = null;
        } else {
          _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlinediscountamount);
        }
        // Same positional constructor order as the other list queries. Keep all three mappings
        // identical when the entity changes.
        _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
        final byte[] _tmpItemphoto;
        if (_cursor.isNull(_cursorIndexOfItemphoto)) {
          _tmpItemphoto = null;
        } else {
          _tmpItemphoto = _cursor.getBlob(_cursorIndexOfItemphoto);
        }
        // The photo blob is attached separately, after construction, as in the other queries.
        _item.setItemPhoto(_tmpItemphoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close the cursor, then release the statement. The statement must not be used once it is
      // released to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one item line by primary key. Returns null when no row matches; when several match,
  // only the first row the cursor yields is mapped.
  @Override
  public TableItemLineInfo getItemLineById(final String id) {
    // Room keeps a pool of these statements; the 1 is the number of bind arguments, and the
    // statement must go back to the pool through release() once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM itemlineinfo WHERE pk = ?", 1);
    // SQLite bind arguments are 1-based, so the single placeholder is argument 1, not 0.
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // This fails fast when called from a suspending transaction, where a blocking query on the
    // current thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the cursor as returned instead of copying it into memory first, and no
    // cancellation signal is passed, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before any row is read. The OrThrow variant means a
      // renamed or dropped column fails here with an exception, not later as a silent null.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfISPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
      final int _cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
      final int _cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
      final int _cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
      final int _cursorIndexOfItemLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
      final int _cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
      final int _cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
      final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
      final int _cursorIndexOfDcItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // The photo column is resolved here with the others, but it is read only after the object is
      // built, because it is set through a setter, not passed to the constructor.
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      final TableItemLineInfo _result;
      // moveToFirst returns false on an empty result, which is the only path that yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // The key is read without a null check, unlike every column after it. Each nullable column
        // is mapped to a boxed type so SQL NULL stays null rather than becoming 0 or 0.0.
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
        final Integer _tmpISPercentage;
        if (_cursor.isNull(_cursorIndexOfISPercentage)) {
          _tmpISPercentage = null;
        } else {
          _tmpISPercentage = _cursor.getInt(_cursorIndexOfISPercentage);
        }
        final String _tmpItemLineToEstimate;
        if (_cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
          _tmpItemLineToEstimate = null;
        } else {
          _tmpItemLineToEstimate = _cursor.getString(_cursorIndexOfItemLineToEstimate);
        }
        final String _tmpItemLineToInvoice;
        if (_cursor.isNull(_cursorIndexOfItemLineToInvoice)) {
          _tmpItemLineToInvoice = null;
        } else {
          _tmpItemLineToInvoice = _cursor.getString(_cursorIndexOfItemLineToInvoice);
        }
        final String _tmpItemLineToItem;
        if (_cursor.isNull(_cursorIndexOfItemLineToItem)) {
          _tmpItemLineToItem = null;
        } else {
          _tmpItemLineToItem = _cursor.getString(_cursorIndexOfItemLineToItem);
        }
        final Double _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemNotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemNotes = null;
        } else {
          _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpOrderIndex;
        if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
          _tmpOrderIndex = null;
        } else {
          _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        }
        final String _tmpItemLineToCreditNote;
        if (_cursor.isNull(_cursorIndexOfItemLineToCreditNote)) {
          _tmpItemLineToCreditNote = null;
        } else {
          _tmpItemLineToCreditNote = _cursor.getString(_cursorIndexOfItemLineToCreditNote);
        }
        final String _tmpItemLineToExpense;
        if (_cursor.isNull(_cursorIndexOfItemLineToExpense)) {
          _tmpItemLineToExpense = null;
        } else {
          _tmpItemLineToExpense = _cursor.getString(_cursorIndexOfItemLineToExpense);
        }
        final String _tmpItemLineType;
        if (_cursor.isNull(_cursorIndexOfItemLineType)) {
          _tmpItemLineType = null;
        } else {
          _tmpItemLineType = _cursor.getString(_cursorIndexOfItemLineType);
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
        final String _tmpItemLineToImageInfo;
        if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
          _tmpItemLineToImageInfo = null;
        } else {
          _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
        }
        final String _tmpItemLineToDiscount;
        if (_cursor.isNull(_cursorIndexOfItemLineToDiscount)) {
          _tmpItemLineToDiscount = null;
        } else {
          _tmpItemLineToDiscount = _cursor.getString(_cursorIndexOfItemLineToDiscount);
        }
        final String _tmpItemLineToItemLine;
        if (_cursor.isNull(_cursorIndexOfItemLineToItemLine)) {
          _tmpItemLineToItemLine = null;
        } else {
          _tmpItemLineToItemLine = _cursor.getString(_cursorIndexOfItemLineToItemLine);
        }
        final String _tmpItemLineToTax;
        if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
          _tmpItemLineToTax = null;
        } else {
          _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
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
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final Double _tmpDcReturnValue;
        if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
          _tmpDcReturnValue = null;
        } else {
          _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
        }
        final String _tmpDcItemLine;
        if (_cursor.isNull(_cursorIndexOfDcItemLine)) {
          _tmpDcItemLine = null;
        } else {
          _tmpDcItemLine = _cursor.getString(_cursorIndexOfDcItemLine);
        }
        // totaltax is read as text, not as a number, so callers get the stored string unparsed.
        final String _tmpTotalTax;
        if (_cursor.isNull(_cursorIndexOfTotalTax)) {
          _tmpTotalTax = null;
        } else {
          _tmpTotalTax = _cursor.getString(_cursorIndexOfTotalTax);
        }
        final Double _tmpInlineDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
          _tmpInlineDiscountAmount = null;
        } else {
          _tmpInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
        }
        // The argument order must match the constructor's parameter order exactly. Several
        // neighbours share a type, such as the many String foreign keys, so a swap would still
        // compile and put values in the wrong fields.
        _result = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpISPercentage,_tmpItemLineToEstimate,_tmpItemLineToInvoice,_tmpItemLineToItem,_tmpDiscountValue,_tmpQuantity,_tmpTotal,_tmpUnitCost,_tmpItemNotes,_tmpOrderIndex,_tmpItemLineToCreditNote,_tmpItemLineToExpense,_tmpItemLineType,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemLineToImageInfo,_tmpItemLineToDiscount,_tmpItemLineToItemLine,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpItemName,_tmpDcReturnValue,_tmpDcItemLine,_tmpTotalTax,_tmpInlineDiscountAmount);
        // The photo blob stays null when the column is NULL; the model is never given an empty
        // array in its place.
        _result.setItemPhoto(_cursor.isNull(_cursorIndexOfItemPhoto) ? null : _cursor.getBlob(_cursorIndexOfItemPhoto));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even when mapping
      // throws, so neither the cursor nor the pooled statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists item lines linked to one credit note. Deleted rows and rows that point to another item
  // line are left out.
  @Override
  public List<TableItemLineInfo> getItemLinesByOrder(final String creditNoteId) {
    // IN (?) with a single bound string compares against that one whole value. A comma-separated
    // list of ids is not split and matches only a key equal to the full string. Rows whose
    // isdeleted is NULL are excluded too, because NULL = 0 is never true in SQL. A line counts as
    // top-level when itemlinetoitemline is either NULL or the empty string; both must be tested,
    // since either can mark a line with no parent.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM itemlineinfo where itemlinetocreditnote In (?) AND isdeleted = 0 AND (itemlinetoitemline is null OR itemlinetoitemline='')", 1);
    int _argIndex = 1;
    // The bound value is always a string, so it compares as text against itemlinetocreditnote.
    _statement.bindString(_argIndex, creditNoteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfISPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
      final int _cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
      final int _cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
      final int _cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
      final int _cursorIndexOfItemLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
      final int _cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
      final int _cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
      final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
      final int _cursorIndexOfDcItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      // getCount sizes the list up front; this forces the cursor to count every row before the
      // loop. An empty result gives an empty list, never null.
      final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row.
      while (_cursor.moveToNext()) {
        final TableItemLineInfo _item;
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
        final Integer _tmpISPercentage;
        if (_cursor.isNull(_cursorIndexOfISPercentage)) {
          _tmpISPercentage = null;
        } else {
          _tmpISPercentage = _cursor.getInt(_cursorIndexOfISPercentage);
        }
        final String _tmpItemLineToEstimate;
        if (_cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
          _tmpItemLineToEstimate = null;
        } else {
          _tmpItemLineToEstimate = _cursor.getString(_cursorIndexOfItemLineToEstimate);
        }
        final String _tmpItemLineToInvoice;
        if (_cursor.isNull(_cursorIndexOfItemLineToInvoice)) {
          _tmpItemLineToInvoice = null;
        } else {
          _tmpItemLineToInvoice = _cursor.getString(_cursorIndexOfItemLineToInvoice);
        }
        final String _tmpItemLineToItem;
        if (_cursor.isNull(_cursorIndexOfItemLineToItem)) {
          _tmpItemLineToItem = null;
        } else {
          _tmpItemLineToItem = _cursor.getString(_cursorIndexOfItemLineToItem);
        }
        final Double _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final Double _tmpUnitCost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemNotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemNotes = null;
        } else {
          _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpOrderIndex;
        if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
          _tmpOrderIndex = null;
        } else {
          _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        }
        final String _tmpItemLineToCreditNote;
        if (_cursor.isNull(_cursorIndexOfItemLineToCreditNote)) {
          _tmpItemLineToCreditNote = null;
        } else {
          _tmpItemLineToCreditNote = _cursor.getString(_cursorIndexOfItemLineToCreditNote);
        }
        final String _tmpItemLineToExpense;
        if (_cursor.isNull(_cursorIndexOfItemLineToExpense)) {
          _tmpItemLineToExpense = null;
        } else {
          _tmpItemLineToExpense = _cursor.getString(_cursorIndexOfItemLineToExpense);
        }
        final String _tmpItemLineType;
        if (_cursor.isNull(_cursorIndexOfItemLineType)) {
          _tmpItemLineType = null;
        } else {
          _tmpItemLineType = _cursor.getString(_cursorIndexOfItemLineType);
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
        final String _tmpItemLineToImageInfo;
        if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
          _tmpItemLineToImageInfo = null;
        } else {
          _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
        }
        final String _tmpItemLineToDiscount;
        if (_cursor.isNull(_cursorIndexOfItemLineToDiscount)) {
          _tmpItemLineToDiscount = null;
        } else {
          _tmpItemLineToDiscount = _cursor.getString(_cursorIndexOfItemLineToDiscount);
        }
        final String _tmpItemLineToItemLine;
        if (_cursor.isNull(_cursorIndexOfItemLineToItemLine)) {
          _tmpItemLineToItemLine = null;
        } else {
          _tmpItemLineToItemLine = _cursor.getString(_cursorIndexOfItemLineToItemLine);
        }
        final String _tmpItemLineToTax;
        if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
          _tmpItemLineToTax = null;
        } else {
          _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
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
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final Double _tmpDcReturnValue;
        if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
          _tmpDcReturnValue = null;
        } else {
          _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
        }
        final String _tmpDcItemLine;
        if (_cursor.isNull(_cursorIndexOfDcItemLine)) {
          _tmpDcItemLine = null;
        } else {
          _tmpDcItemLine = _cursor.getString(_cursorIndexOfDcItemLine);
        }
        // As in the single-row lookup, totaltax is kept as a string here.
        final String _tmpTotalTax;
        if (_cursor.isNull(_cursorIndexOfTotalTax)) {
          _tmpTotalTax = null;
        } else {
          _tmpTotalTax = _cursor.getString(_cursorIndexOfTotalTax);
        }
        final Double _tmpInlineDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
          _tmpInlineDiscountAmount = null;
        } else {
          _tmpInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
        }
        // The same constructor order as in the single-row lookup; a change to the model's
        // parameters must be mirrored in both places.
        _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpISPercentage,_tmpItemLineToEstimate,_tmpItemLineToInvoice,_tmpItemLineToItem,_tmpDiscountValue,_tmpQuantity,_tmpTotal,_tmpUnitCost,_tmpItemNotes,_tmpOrderIndex,_tmpItemLineToCreditNote,_tmpItemLineToExpense,_tmpItemLineType,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpItemLineToImageInfo,_tmpItemLineToDiscount,_tmpItemLineToItemLine,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpItemName,_tmpDcReturnValue,_tmpDcItemLine,_tmpTotalTax,_tmpInlineDiscountAmount);
        // The photo is applied after construction; a NULL column leaves it null on the model.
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
      // Both cleanups run on success and on failure. The statement is released last, so it is not
      // returned to the pool while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query and maps whatever key and value columns it happens to select onto
  // TablePK. The projection is up to the caller, so any of the columns below may be absent.
  @Override
  public List<TablePK> getItemLineKeys(final SupportSQLiteQuery query) {
    // The same guard as above: this blocking read must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The caller's query object is used as given and is never released here; it stays owned by the
    // caller.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a column the query did not select, rather than throwing.
      // This is what lets one mapper serve queries with different projections.
      final int _cursorIndexOfPeoplePK = CursorUtil.getColumnIndex(_cursor, "peoplePK");
      final int _cursorIndexOfInvoicePK = CursorUtil.getColumnIndex(_cursor, "invoicePK");
      final int _cursorIndexOfTasklinePK = CursorUtil.getColumnIndex(_cursor, "tasklinePK");
      final int _cursorIndexOfTaskPK = CursorUtil.getColumnIndex(_cursor, "taskPK");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndex(_cursor, "hours");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndex(_cursor, "taskname");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfISPercentage = CursorUtil.getColumnIndex(_cursor, "ispercentage");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfItemLinePK = CursorUtil.getColumnIndex(_cursor, "itemlinePK");
      final int _cursorIndexOfNewItemPK = CursorUtil.getColumnIndex(_cursor, "newitemPK");
      final int _cursorIndexOfBuyPriceCost = CursorUtil.getColumnIndex(_cursor, "buypricecost");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndex(_cursor, "itemcode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "itemname");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndex(_cursor, "unitcost");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      // The lookup names are case-sensitive strings that must match the query's column aliases,
      // such as creditPk and poPk, not the Java field names.
      final int _cursorIndexOfCreditPK = CursorUtil.getColumnIndex(_cursor, "creditPk");
      final int _cursorIndexOfPurchaseOrderPK = CursorUtil.getColumnIndex(_cursor, "poPk");
      final int _cursorIndexOfExpensePK = CursorUtil.getColumnIndex(_cursor, "expensepk");
      final int _cursorIndexOfItemPK = CursorUtil.getColumnIndex(_cursor, "itempk");
      final int _cursorIndexOfCatPK = CursorUtil.getColumnIndex(_cursor, "catPK");
      final int _cursorIndexOfMainID = CursorUtil.getColumnIndex(_cursor, "mainID");
      // A query that matches no rows yields an empty list, not null.
      final List<TablePK> _result = new ArrayList<TablePK>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TablePK _item;
        final String _tmpPeoplePK;
        // The -1 test must come first: calling isNull or a getter with index -1 would throw.
        // Thanks to the short-circuit, a missing column and a NULL value both map to null.
        if (_cursorIndexOfPeoplePK == -1 || _cursor.isNull(_cursorIndexOfPeoplePK)) {
          _tmpPeoplePK = null;
        } else {
          _tmpPeoplePK = _cursor.getString(_cursorIndexOfPeoplePK);
        }
        final String _tmpInvoicePK;
        if (_cursorIndexOfInvoicePK == -1 || _cursor.isNull(_cursorIndexOfInvoicePK)) {
          _tmpInvoicePK = null;
        } else {
          _tmpInvoicePK = _cursor.getString(_cursorIndexOfInvoicePK);
        }
        final String _tmpTasklinePK;
        if (_cursorIndexOfTasklinePK == -1 || _cursor.isNull(_cursorIndexOfTasklinePK)) {
          _tmpTasklinePK = null;
        } else {
          _tmpTasklinePK = _cursor.getString(_cursorIndexOfTasklinePK);
        }
        final String _tmpTaskPK;
        if (_cursorIndexOfTaskPK == -1 || _cursor.isNull(_cursorIndexOfTaskPK)) {
          _tmpTaskPK = null;
        } else {
          _tmpTaskPK = _cursor.getString(_cursorIndexOfTaskPK);
        }
        final Double _tmpRate;
        if (_cursorIndexOfRate == -1 || _cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpHours;
        if (_cursorIndexOfHours == -1 || _cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final String _tmpTaskname;
        if (_cursorIndexOfTaskname == -1 || _cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final Double _tmpDiscountvalue;
        if (_cursorIndexOfDiscountvalue == -1 || _cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Integer _tmpISPercentage;
        if (_cursorIndexOfISPercentage == -1 || _cursor.isNull(_cursorIndexOfISPercentage)) {
          _tmpISPercentage = null;
        } else {
          _tmpISPercentage = _cursor.getInt(_cursorIndexOfISPercentage);
        }
        final String _tmpSelectedcurrency;
        if (_cursorIndexOfSelectedcurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
        }
        // entrydate is read as a long, so values wider than an int are kept whole.
        final Long _tmpEntrydate;
        if (_cursorIndexOfEntrydate == -1 || _cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final String _tmpItemLinePK;
        if (_cursorIndexOfItemLinePK == -1 || _cursor.isNull(_cursorIndexOfItemLinePK)) {
          _tmpItemLinePK = null;
        } else {
          _tmpItemLinePK = _cursor.getString(_cursorIndexOfItemLinePK);
        }
        final String _tmpNewItemPK;
        if (_cursorIndexOfNewItemPK == -1 || _cursor.isNull(_cursorIndexOfNewItemPK)) {
          _tmpNewItemPK = null;
        } else {
          _tmpNewItemPK = _cursor.getString(_cursorIndexOfNewItemPK);
        }
        final Double _tmpBuyPriceCost;
        if (_cursorIndexOfBuyPriceCost == -1 || _cursor.isNull(_cursorIndexOfBuyPriceCost)) {
          _tmpBuyPriceCost = null;
        } else {
          _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuyPriceCost);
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
        final Double _tmpQuantity;
        if (_cursorIndexOfQuantity == -1 || _cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        // unitcost is read as text here, while the item line mapping reads the same-named column
        // as a double; a TablePK caller receives the raw string.
        final String _tmpUnitCost;
        if (_cursorIndexOfUnitCost == -1 || _cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitCost = null;
        } else {
          _tmpUnitCost = _cursor.getString(_cursorIndexOfUnitCost);
        }
        final String _tmpExtra1;
        if (_cursorIndexOfExtra1 == -1 || _cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpCreditPK;
        if (_cursorIndexOfCreditPK == -1 || _cursor.isNull(_cursorIndexOfCreditPK)) {
          _tmpCreditPK = null;
        } else {
          _tmpCreditPK = _cursor.getString(_cursorIndexOfCreditPK);
        }
        final String _tmpPurchaseOrderPK;
        if (_cursorIndexOfPurchaseOrderPK == -1 || _cursor.isNull(_cursorIndexOfPurchaseOrderPK)) {
          _tmpPurchaseOrderPK = null;
        } else {
          _tmpPurchaseOrderPK = _cursor.getString(_cursorIndexOfPurchaseOrderPK);
        }
        final String _tmpExpensePK;
        if (_cursorIndexOfExpensePK == -1 || _cursor.isNull(_cursorIndexOfExpensePK)) {
          _tmpExpensePK = null;
        } else {
          _tmpExpensePK = _cursor.getString(_cursorIndexOfExpensePK);
        }
        final String _tmpItemPK;
        if (_cursorIndexOfItemPK == -1 || _cursor.isNull(_cursorIndexOfItemPK)) {
          _tmpItemPK = null;
        } else {
          _tmpItemPK = _cursor.getString(_cursorIndexOfItemPK);
        }
        final String _tmpCatPK;
        if (_cursorIndexOfCatPK == -1 || _cursor.isNull(_cursorIndexOfCatPK)) {
          _tmpCatPK = null;
        } else {
          _tmpCatPK = _cursor.getString(_cursorIndexOfCatPK);
        }
        final String _tmpMainID;
        if (_cursorIndexOfMainID == -1 || _cursor.isNull(_cursorIndexOfMainID)) {
          _tmpMainID = null;
        } else {
          _tmpMainID = _cursor.getString(_cursorIndexOfMainID);
        }
        // The argument order must follow the TablePK constructor. Adjacent String keys can be
        // swapped without any compile error, so check the order whenever either side changes.
        _item = new TablePK(_tmpPeoplePK,_tmpInvoicePK,_tmpTasklinePK,_tmpTaskPK,_tmpRate,_tmpHours,_tmpTaskname,_tmpDiscountvalue,_tmpISPercentage,_tmpSelectedcurrency,_tmpEntrydate,_tmpItemLinePK,_tmpNewItemPK,_tmpBuyPriceCost,_tmpItemCode,_tmpItemName,_tmpQuantity,_tmpUnitCost,_tmpExtra1,_tmpCreditPK,_tmpPurchaseOrderPK,_tmpExpensePK,_tmpItemPK,_tmpCatPK,_tmpMainID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here, since no pooled statement was acquired in this method.
      _cursor.close();
    }
  }

  @Override
  public List<TableItemLineInfo> getItemLinesByName(final String taxName) {
    // The bound argument is matched against itemlinetocreditnote, not against any name column.
    // Only rows with isdeleted = 0 are returned, so soft-deleted lines are skipped.
    final String _sql = "SELECT * FROM itemlineinfo where itemlinetocreditnote= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, taxName);
    // This throws if called from inside a suspending (coroutine) transaction, where a blocking
    // query on this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal, and the cursor is not copied into memory
    // first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If the table lacks any of
      // these columns, the lookup throws before any row is read.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
      final int _cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
      final int _cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
      final int _cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
      final int _cursorIndexOfItemLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSyncHID = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
      final int _cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
      final int _cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
      final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfDCReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
      final int _cursorIndexOfDCItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      // The list is sized from the cursor's row count, so it is not resized while rows are copied.
      // An empty result gives an empty list, never null.
      final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
      // One entity is built per row, in whatever order SQLite returns the rows. The query has no
      // ORDER BY, so callers that need the orderindex sequence must sort the list themselves.
      while (_cursor.moveToNext()) {
        final TableItemLineInfo _item;
        final String _tmpPk;
        // Unlike every other column, pk is read without an isNull check, because the constructor
        // takes it as a plain String and it is the row key.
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
        final Integer _tmpIspercentage;
        if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
          _tmpIspercentage = null;
        } else {
          _tmpIspercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
        }
        final String _tmpItemlinetoestimate;
        if (_cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
          _tmpItemlinetoestimate = null;
        } else {
          _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemLineToEstimate);
        }
        final String _tmpItemlinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfItemLineToInvoice)) {
          _tmpItemlinetoinvoice = null;
        } else {
          _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemLineToInvoice);
        }
        final String _tmpItemlinetoitem;
        if (_cursor.isNull(_cursorIndexOfItemLineToItem)) {
          _tmpItemlinetoitem = null;
        } else {
          _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemLineToItem);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final Double _tmpUnitcost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitcost = null;
        } else {
          _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemnotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemnotes = null;
        } else {
          _tmpItemnotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderIndex);
        }
        final String _tmpItemlinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfItemLineToCreditNote)) {
          _tmpItemlinetocreditnote = null;
        } else {
          _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemLineToCreditNote);
        }
        final String _tmpItemlinetoexpense;
        if (_cursor.isNull(_cursorIndexOfItemLineToExpense)) {
          _tmpItemlinetoexpense = null;
        } else {
          _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemLineToExpense);
        }
        final String _tmpItemlinetype;
        if (_cursor.isNull(_cursorIndexOfItemLineType)) {
          _tmpItemlinetype = null;
        } else {
          _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemLineType);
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
        if (_cursor.isNull(_cursorIndexOfSyncHID)) {
          _tmpSynchid = null;
        } else {
          _tmpSynchid = _cursor.getString(_cursorIndexOfSyncHID);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpItemLineToImageInfo;
        if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
          _tmpItemLineToImageInfo = null;
        } else {
          _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
        }
        final String _tmpItemlinetodiscount;
        if (_cursor.isNull(_cursorIndexOfItemLineToDiscount)) {
          _tmpItemlinetodiscount = null;
        } else {
          _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemLineToDiscount);
        }
        final String _tmpItemlinetoitemline;
        if (_cursor.isNull(_cursorIndexOfItemLineToItemLine)) {
          _tmpItemlinetoitemline = null;
        } else {
          _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemLineToItemLine);
        }
        final String _tmpItemlinetotax;
        if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
          _tmpItemlinetotax = null;
        } else {
          _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemLineToTax);
        }
        final String _tmpModificationdate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUserId;
        // user_id, ent, opt, ispercentage, orderindex and isdeleted come back as boxed Integers,
        // so a NULL column yields null rather than 0. Callers must null-check these values before
        // unboxing them.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIs_deleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIs_deleted = null;
        } else {
          _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpItemname;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemname = null;
        } else {
          _tmpItemname = _cursor.getString(_cursorIndexOfItemName);
        }
        final Double _tmpDc_return_value;
        if (_cursor.isNull(_cursorIndexOfDCReturnValue)) {
          _tmpDc_return_value = null;
        } else {
          _tmpDc_return_value = _cursor.getDouble(_cursorIndexOfDCReturnValue);
        }
        final String _tmpDc_itemline;
        if (_cursor.isNull(_cursorIndexOfDCItemline)) {
          _tmpDc_itemline = null;
        } else {
          _tmpDc_itemline = _cursor.getString(_cursorIndexOfDCItemline);
        }
        final String _tmpTotalTax;
        // totaltax is read as text, whereas total and inlinediscountamount are read as doubles.
        // Code that does arithmetic with it has to parse it first.
        if (_cursor.isNull(_cursorIndexOfTotalTax)) {
          _tmpTotalTax = null;
        } else {
          _tmpTotalTax = _cursor.getString(_cursorIndexOfTotalTax);
        }
        final Double _tmpInlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
          _tmpInlinediscountamount = null;
        } else {
          _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
        }
        // The photo blob is not a constructor argument, so it is read after the object is built
        // and attached with a setter. A new column added to the entity has to go either into this
        // constructor call, in its exact position, or into a setter like this one.
        _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueIdentifier,_tmpItemLineToImageInfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreated_date,_tmpSync_date,_tmpIs_deleted,_tmpItemname,_tmpDc_return_value,_tmpDc_itemline,_tmpTotalTax,_tmpInlinediscountamount);
        // A NULL photo column stays a null array rather than an empty one, so callers can tell "no
        // photo" apart from a zero-length blob.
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

  @Override
  public void insertItemLines(final List<TableItemLineInfo> items) {
    __db.assertNotSuspendingTransaction();
    // The transaction is begun outside the try, so endTransaction only runs when beginTransaction
    // succeeded.
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any row fails, endTransaction runs
      // without the success mark and none of the rows are kept. An empty list commits an empty
      // transaction.
      __insertionAdapterOfTableItemLineInfo.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItemLine(final String id) {
    __db.assertNotSuspendingTransaction();
    // Each shared statement is reused across calls. It is acquired before the transaction and
    // released in the outer finally, so it goes back to the pool even if beginning or running the
    // transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemLine.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The number of affected rows is discarded, so deleting an id that matches nothing
        // completes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItemLine.release(_stmt);
    }
  }

  @Override
  public void deleteItemLinesByGroup(final String groupId) {
    __db.assertNotSuspendingTransaction();
    // Deletes by the statement prepared for the invoice link; the group id is bound as its only
    // argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemLineByInvoiceId_TableItemLineInfo.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItemLineByInvoiceId_TableItemLineInfo.release(_stmt);
    }
  }

  @Override
  public void deleteAllItemLines() {
    __db.assertNotSuspendingTransaction();
    // No argument is bound, so the whole statement runs as prepared; it is still wrapped in a
    // transaction so that it commits atomically.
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
  public void deleteItemLinesByCode(final String idCode) {
    __db.assertNotSuspendingTransaction();
    // Deletes through the statement prepared for the estimate link, using idCode as its single
    // argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemLineByEstimateId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, idCode);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItemLineByEstimateId.release(_stmt);
    }
  }

  @Override
  public String getItemLineCode(final String itemId) {
    // This resolves the company of the person behind the expense that owns the line. Although the
    // joins are LEFT joins, the WHERE clause on ITEMLINEINFO.pk keeps only rows where both joins
    // matched, so a line with no expense gives no row.
    final String _sql = "select people.PEOPLETOCOMPANY as company_id from people left join EXPENSEINFO on EXPENSEINFO.EXPENSETOPEOPLE = people.pk left join ITEMLINEINFO on ITEMLINEINFO.ITEMLINETOEXPENSE = EXPENSEINFO.pk where ITEMLINEINFO.pk =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is used. Both "no matching row" and "company column is NULL" come back
      // as null, so callers cannot tell the two apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public void updateItemLineName(final long id, final String taxName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemLineName.acquire();
    int _argIndex = 1;
    // Argument 1 is the numeric id and argument 2 is the new text. This order must match the
    // placeholders in the prepared UPDATE for this statement.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindString(_argIndex, taxName);
    try {
      __db.beginTransaction();
      try {
        // The count of updated rows is ignored, so an id that matches no row is not reported.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemLineName.release(_stmt);
    }
  }

  @Override
  public void updateItemLineUnit(final long id, final String migrated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemLineUnit.acquire();
    int _argIndex = 1;
    // The id is bound first and the migrated value second, following the same rule of matching the
    // placeholder order of the prepared statement.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindString(_argIndex, migrated);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemLineUnit.release(_stmt);
    }
  }

  @Override
  public void updateItemLineTax(final long id, final String itemLineToTax) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemLineTax.acquire();
    int _argIndex = 1;
    // The id goes in position 1 and the tax link in position 2; swapping them would update
    // different rows or write into the wrong column.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindString(_argIndex, itemLineToTax);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemLineTax.release(_stmt);
    }
  }

  @Override
  public String getItemLineDescription(final String itemId) {
    // This follows the estimate link: item line, then estimate, then the person on the estimate,
    // then that person's company. Lines whose estimate link is an empty string are excluded
    // explicitly, so that an empty link is not joined against an estimate that has an empty pk.
    final String _sql = "select peopletocompany as company_id from itemlineinfo INNER JOIN estimateinfo ON estimateinfo.pk = itemlineinfo.itemlinetoestimate AND itemlineinfo.itemlinetoestimate !='' INNER JOIN people ON people.pk =estimateinfo.estimatetopeople WHERE itemlineinfo.pk =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public String getItemLineUnit(final String itemId) {
    // This is the same lookup through the invoice link instead. Lines with an empty
    // itemlinetoinvoice are excluded, and because of the inner joins, a missing invoice or person
    // gives null.
    final String _sql = "select peopletocompany as company_id from itemlineinfo INNER JOIN invoiceinfo ON invoiceinfo.pk = itemlineinfo.itemlinetoinvoice AND itemlineinfo.itemlinetoinvoice!='' INNER JOIN people ON people.pk= invoiceinfo.invoicetopeople WHERE itemlineinfo.pk=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
   * Despite the name, the argument is compared with itemlinetoinvoice.
   */
  @Override
  public List<TableItemLineInfo> getItemLinesByTax(final String itemId) {
    // Only lines of the given invoice that are not soft-deleted and that have no parent line are
    // returned. A parent link that is either NULL or an empty string counts as top-level, so both
    // forms must be treated the same wherever these rows are written.
    final String _sql = "SELECT * FROM itemlineinfo where itemlinetoinvoice= ? AND isdeleted = 0 AND (itemlinetoitemline is null OR itemlinetoitemline='')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
      final int _cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
      final int _cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
      final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
      final int _cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
      final int _cursorIndexOfItemLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSyncHID = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
      final int _cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
      final int _cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
      final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfDCReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
      final int _cursorIndexOfDCItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableItemLineInfo _item;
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
        final Integer _tmpIspercentage;
        if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
          _tmpIspercentage = null;
        } else {
          _tmpIspercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
        }
        final String _tmpItemlinetoestimate;
        if (_cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
          _tmpItemlinetoestimate = null;
        } else {
          _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemLineToEstimate);
        }
        final String _tmpItemlinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfItemLineToInvoice)) {
          _tmpItemlinetoinvoice = null;
        } else {
          _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemLineToInvoice);
        }
        final String _tmpItemlinetoitem;
        if (_cursor.isNull(_cursorIndexOfItemLineToItem)) {
          _tmpItemlinetoitem = null;
        } else {
          _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemLineToItem);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountValue);
        }
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final Double _tmpUnitcost;
        if (_cursor.isNull(_cursorIndexOfUnitCost)) {
          _tmpUnitcost = null;
        } else {
          _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitCost);
        }
        final String _tmpItemnotes;
        if (_cursor.isNull(_cursorIndexOfItemNotes)) {
          _tmpItemnotes = null;
        } else {
          _tmpItemnotes = _cursor.getString(_cursorIndexOfItemNotes);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderIndex);
        }
        final String _tmpItemlinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfItemLineToCreditNote)) {
          _tmpItemlinetocreditnote = null;
        } else {
          _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemLineToCreditNote);
        }
        final String _tmpItemlinetoexpense;
        if (_cursor.isNull(_cursorIndexOfItemLineToExpense)) {
          _tmpItemlinetoexpense = null;
        } else {
          _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemLineToExpense);
        }
        final String _tmpItemlinetype;
        if (_cursor.isNull(_cursorIndexOfItemLineType)) {
          _tmpItemlinetype = null;
        } else {
          _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemLineType);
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
        if (_cursor.isNull(_cursorIndexOfSyncHID)) {
          _tmpSynchid = null;
        } else {
          _tmpSynchid = _cursor.getString(_cursorIndexOfSyncHID);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpItemLineToImageInfo;
        if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
          _tmpItemLineToImageInfo = null;
        } else {
          _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
        }
        final String _tmpItemlinetodiscount;
        if (_cursor.isNull(_cursorIndexOfItemLineToDiscount)) {
          _tmpItemlinetodiscount = null;
        } else {
          _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemLineToDiscount);
        }
        final String _tmpItemlinetoitemline;
        if (_cursor.isNull(_cursorIndexOfItemLineToItemLine)) {
          _tmpItemlinetoitemline = null;
        } else {
          _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemLineToItemLine);
        }
        final String _tmpItemlinetotax;
        if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
          _tmpItemlinetotax = null;
        } else {
          _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemLineToTax);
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
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIs_deleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIs_deleted = null;
        } else {
          _tmpIs_deleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpItemname;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemname = null;
        } else {
          _tmpItemname = _cursor.getString(_cursorIndexOfItemName);
        }
        final Double _tmpDc_return_value;
        if (_cursor.isNull(_cursorIndexOfDCReturnValue)) {
          _tmpDc_return_value = null;
        } else {
          _tmpDc_return_value = _cursor.getDouble(_cursorIndexOfDCReturnValue);
        }
        final String _tmpDc_itemline;
        if (_cursor.isNull(_cursorIndexOfDCItemline)) {
          _tmpDc_itemline = null;
        } else {
          _tmpDc_itemline = _cursor.getString(_cursorIndexOfDCItemline);
        }
        final String _tmpTotalTax;
        if (_cursor.isNull(_cursorIndexOfTotalTax)) {
          _tmpTotalTax = null;
        } else {
          _tmpTotalTax = _cursor.getString(_cursorIndexOfTotalTax);
        }
        final Double _tmpInlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
          _tmpInlinediscountamount = null;
        } else {
          _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
        }
        // As in the credit-note query, the constructor takes 35 values in a fixed order that must
        // match the entity's constructor; the photo is set separately below.
        _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueIdentifier,_tmpItemLineToImageInfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreated_date,_tmpSync_date,_tmpIs_deleted,_tmpItemname,_tmpDc_return_value,_tmpDc_itemline,_tmpTotalTax,_tmpInlinediscountamount);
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

    @Override
    public List<TableItemLineInfo> getItemLinesByStatus(String invoiceId) {
        // The argument count passed to acquire must equal the number of placeholders, here one, or
        // binding fails.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM itemlineinfo WHERE itemlinetoinvoice = ? AND isdeleted = 0 AND (dc_itemline <>NULL OR dc_itemline <>'')", 1);
        statement.bindString(1, invoiceId);
        // Room throws here if this thread holds a transaction opened by a suspending call, because
        // a blocking read there could deadlock. Every method in this class makes this check before
        // it touches the database.
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // getColumnIndexOrThrow fails at once if the table lacks a column. A schema change
            // that drops or renames one breaks this read loudly instead of yielding nulls.
            final int cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            final int cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(cursor, "ent");
            final int cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(cursor, "opt");
            final int cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "ispercentage");
            final int cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoestimate");
            final int cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoinvoice");
            final int cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoitem");
            final int cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
            final int cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final int cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(cursor, "unitcost");
            final int cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(cursor, "itemnotes");
            final int cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderindex");
            final int cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetocreditnote");
            final int cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoexpense");
            final int cursorIndexOfItemLineType = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetype");
            final int cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            final int cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            final int cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            final int cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
            final int cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
            final int cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoimageinfo");
            final int cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetodiscount");
            final int cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoitemline");
            final int cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetotax");
            final int cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            final int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            final int cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            final int cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            final int cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(cursor, "itemname");
            final int cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(cursor, "dc_return_value");
            final int cursorIndexOfDcItemLine = CursorUtil.getColumnIndexOrThrow(cursor, "dc_itemline");
            final int cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(cursor, "totaltax");
            final int cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "inlinediscountamount");
            final int cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "itemphoto");
            // The list is presized from the row count, so an empty result gives an empty list,
            // never null.
            final List<TableItemLineInfo> listResult = new ArrayList<TableItemLineInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String tmpPk;
                // pk is read with no null check, unlike every other column. A NULL pk would reach
                // the entity as null.
                tmpPk = cursor.getString(cursorIndexOfPk);
                final Integer tmpEnt;
                // The columns map to wrapper types, so SQL NULL arrives as null instead of the 0
                // that getInt would return.
                if (cursor.isNull(cursorIndexOfEnt)) {
                    tmpEnt = null;
                } else {
                    tmpEnt = cursor.getInt(cursorIndexOfEnt);
                }
                final Integer tmpOpt;
                if (cursor.isNull(cursorIndexOfOpt)) {
                    tmpOpt = null;
                } else {
                    tmpOpt = cursor.getInt(cursorIndexOfOpt);
                }
                final Integer tmpIsPercentage;
                if (cursor.isNull(cursorIndexOfIsPercentage)) {
                    tmpIsPercentage = null;
                } else {
                    tmpIsPercentage = cursor.getInt(cursorIndexOfIsPercentage);
                }
                final String tmpItemLineToEstimate;
                if (cursor.isNull(cursorIndexOfItemLineToEstimate)) {
                    tmpItemLineToEstimate = null;
                } else {
                    tmpItemLineToEstimate = cursor.getString(cursorIndexOfItemLineToEstimate);
                }
                final String tmpItemLineToInvoice;
                if (cursor.isNull(cursorIndexOfItemLineToInvoice)) {
                    tmpItemLineToInvoice = null;
                } else {
                    tmpItemLineToInvoice = cursor.getString(cursorIndexOfItemLineToInvoice);
                }
                final String tmpItemLineToItem;
                if (cursor.isNull(cursorIndexOfItemLineToItem)) {
                    tmpItemLineToItem = null;
                } else {
                    tmpItemLineToItem = cursor.getString(cursorIndexOfItemLineToItem);
                }
                final Double tmpDiscountValue;
                if (cursor.isNull(cursorIndexOfDiscountValue)) {
                    tmpDiscountValue = null;
                } else {
                    tmpDiscountValue = cursor.getDouble(cursorIndexOfDiscountValue);
                }
                final Double tmpQuantity;
                if (cursor.isNull(cursorIndexOfQuantity)) {
                    tmpQuantity = null;
                } else {
                    tmpQuantity = cursor.getDouble(cursorIndexOfQuantity);
                }
                final Double tmpTotal;
                if (cursor.isNull(cursorIndexOfTotal)) {
                    tmpTotal = null;
                } else {
                    tmpTotal = cursor.getDouble(cursorIndexOfTotal);
                }
                final Double tmpUnitCost;
                if (cursor.isNull(cursorIndexOfUnitCost)) {
                    tmpUnitCost = null;
                } else {
                    tmpUnitCost = cursor.getDouble(cursorIndexOfUnitCost);
                }
                final String tmpItemNotes;
                if (cursor.isNull(cursorIndexOfItemNotes)) {
                    tmpItemNotes = null;
                } else {
                    tmpItemNotes = cursor.getString(cursorIndexOfItemNotes);
                }
                final Integer tmpOrderIndex;
                if (cursor.isNull(cursorIndexOfOrderIndex)) {
                    tmpOrderIndex = null;
                } else {
                    tmpOrderIndex = cursor.getInt(cursorIndexOfOrderIndex);
                }
                final String tmpItemLineToCreditNote;
                if (cursor.isNull(cursorIndexOfItemLineToCreditNote)) {
                    tmpItemLineToCreditNote = null;
                } else {
                    tmpItemLineToCreditNote = cursor.getString(cursorIndexOfItemLineToCreditNote);
                }
                final String tmpItemLineToExpense;
                if (cursor.isNull(cursorIndexOfItemLineToExpense)) {
                    tmpItemLineToExpense = null;
                } else {
                    tmpItemLineToExpense = cursor.getString(cursorIndexOfItemLineToExpense);
                }
                final String tmpItemLineType;
                if (cursor.isNull(cursorIndexOfItemLineType)) {
                    tmpItemLineType = null;
                } else {
                    tmpItemLineType = cursor.getString(cursorIndexOfItemLineType);
                }
                final String tmpExtra1;
                if (cursor.isNull(cursorIndexOfExtra1)) {
                    tmpExtra1 = null;
                } else {
                    tmpExtra1 = cursor.getString(cursorIndexOfExtra1);
                }
                final String tmpExtra2;
                if (cursor.isNull(cursorIndexOfExtra2)) {
                    tmpExtra2 = null;
                } else {
                    tmpExtra2 = cursor.getString(cursorIndexOfExtra2);
                }
                final String tmpExtra3;
                if (cursor.isNull(cursorIndexOfExtra3)) {
                    tmpExtra3 = null;
                } else {
                    tmpExtra3 = cursor.getString(cursorIndexOfExtra3);
                }
                final String tmpSynchId;
                if (cursor.isNull(cursorIndexOfSynchId)) {
                    tmpSynchId = null;
                } else {
                    tmpSynchId = cursor.getString(cursorIndexOfSynchId);
                }
                final String tmpUniqueIdentifier;
                if (cursor.isNull(cursorIndexOfUniqueIdentifier)) {
                    tmpUniqueIdentifier = null;
                } else {
                    tmpUniqueIdentifier = cursor.getString(cursorIndexOfUniqueIdentifier);
                }
                final String tmpItemLineToImageInfo;
                if (cursor.isNull(cursorIndexOfItemLineToImageInfo)) {
                    tmpItemLineToImageInfo = null;
                } else {
                    tmpItemLineToImageInfo = cursor.getString(cursorIndexOfItemLineToImageInfo);
                }
                final String tmpItemLineToDiscount;
                if (cursor.isNull(cursorIndexOfItemLineToDiscount)) {
                    tmpItemLineToDiscount = null;
                } else {
                    tmpItemLineToDiscount = cursor.getString(cursorIndexOfItemLineToDiscount);
                }
                final String tmpItemLineToItemLine;
                if (cursor.isNull(cursorIndexOfItemLineToItemLine)) {
                    tmpItemLineToItemLine = null;
                } else {
                    tmpItemLineToItemLine = cursor.getString(cursorIndexOfItemLineToItemLine);
                }
                final String tmpItemLineToTax;
                if (cursor.isNull(cursorIndexOfItemLineToTax)) {
                    tmpItemLineToTax = null;
                } else {
                    tmpItemLineToTax = cursor.getString(cursorIndexOfItemLineToTax);
                }
                final String tmpModificationDate;
                if (cursor.isNull(cursorIndexOfModificationDate)) {
                    tmpModificationDate = null;
                } else {
                    tmpModificationDate = cursor.getString(cursorIndexOfModificationDate);
                }
                final Integer tmpUserId;
                if (cursor.isNull(cursorIndexOfUserId)) {
                    tmpUserId = null;
                } else {
                    tmpUserId = cursor.getInt(cursorIndexOfUserId);
                }
                // created_date is read as a long, while modificationdate and sync_date are read as
                // strings. Callers must handle the two date forms separately.
                final Long tmpCreatedDate;
                if (cursor.isNull(cursorIndexOfCreatedDate)) {
                    tmpCreatedDate = null;
                } else {
                    tmpCreatedDate = cursor.getLong(cursorIndexOfCreatedDate);
                }
                final String tmpSyncDate;
                if (cursor.isNull(cursorIndexOfSyncDate)) {
                    tmpSyncDate = null;
                } else {
                    tmpSyncDate = cursor.getString(cursorIndexOfSyncDate);
                }
                final Integer tmpIsDeleted;
                if (cursor.isNull(cursorIndexOfIsDeleted)) {
                    tmpIsDeleted = null;
                } else {
                    tmpIsDeleted = cursor.getInt(cursorIndexOfIsDeleted);
                }
                final String tmpItemName;
                if (cursor.isNull(cursorIndexOfItemName)) {
                    tmpItemName = null;
                } else {
                    tmpItemName = cursor.getString(cursorIndexOfItemName);
                }
                final Double tmpDcReturnValue;
                if (cursor.isNull(cursorIndexOfDcReturnValue)) {
                    tmpDcReturnValue = null;
                } else {
                    tmpDcReturnValue = cursor.getDouble(cursorIndexOfDcReturnValue);
                }
                final String tmpDcItemLine;
                if (cursor.isNull(cursorIndexOfDcItemLine)) {
                    tmpDcItemLine = null;
                } else {
                    tmpDcItemLine = cursor.getString(cursorIndexOfDcItemLine);
                }
                // totaltax is read as a string even though the other amounts are doubles.
                final String tmpTotalTax;
                if (cursor.isNull(cursorIndexOfTotalTax)) {
                    tmpTotalTax = null;
                } else {
                    tmpTotalTax = cursor.getString(cursorIndexOfTotalTax);
                }
                final Double tmpInlineDiscountAmount;
                if (cursor.isNull(cursorIndexOfInlineDiscountAmount)) {
                    tmpInlineDiscountAmount = null;
                } else {
                    tmpInlineDiscountAmount = cursor.getDouble(cursorIndexOfInlineDiscountAmount);
                }
                // itemphoto is not a constructor argument. It is set on the built object
                // afterwards, so adding a field to the entity means updating both this call and
                // the setters below.
                final TableItemLineInfo item = new TableItemLineInfo(tmpPk,tmpEnt,tmpOpt,tmpIsPercentage,tmpItemLineToEstimate,tmpItemLineToInvoice,tmpItemLineToItem,tmpDiscountValue,tmpQuantity,tmpTotal,tmpUnitCost,tmpItemNotes,tmpOrderIndex,tmpItemLineToCreditNote,tmpItemLineToExpense,tmpItemLineType,tmpExtra1,tmpExtra2,tmpExtra3,tmpSynchId,tmpUniqueIdentifier,tmpItemLineToImageInfo,tmpItemLineToDiscount,tmpItemLineToItemLine,tmpItemLineToTax,tmpModificationDate,tmpUserId,tmpCreatedDate,tmpSyncDate,tmpIsDeleted,tmpItemName,tmpDcReturnValue,tmpDcItemLine,tmpTotalTax,tmpInlineDiscountAmount);
                final byte[] tmpItemPhoto;
                if (cursor.isNull(cursorIndexOfItemPhoto)) {
                    tmpItemPhoto = null;
                } else {
                    tmpItemPhoto = cursor.getBlob(cursorIndexOfItemPhoto);
                }
                // The blob is passed as read from the cursor, and null is kept when the column is
                // NULL.
                item.setItemPhoto(tmpItemPhoto);
                listResult.add(item);
            }
            return listResult;
        } finally {
            cursor.close();
            statement.release();

        }
    }

    @Override
    public List<NewItemInfoItemLineInfoData> getNewItemLineData(SupportSQLiteQuery query) {
        // The caller builds and owns the raw query, so this method binds and releases nothing. It
        // only closes the cursor it opened.
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // The raw query may omit any of these columns, so a missing index (-1) reads as null.
            final int cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
            final int cursorIndexOfUnitCost = CursorUtil.getColumnIndex(cursor, "unitcost");
            final int cursorIndexOfDiscountValue = CursorUtil.getColumnIndex(cursor, "discountvalue");
            final int cursorIndexOfIsPercentage = CursorUtil.getColumnIndex(cursor, "ispercentage");
            final int cursorIndexOfPpk = CursorUtil.getColumnIndex(cursor, "ppk");
            final int cursorIndexOfEpk = CursorUtil.getColumnIndex(cursor, "epk");
            final int cursorIndexOfOrganization = CursorUtil.getColumnIndex(cursor, "organixation");
            final int cursorIndexOfFirstName = CursorUtil.getColumnIndex(cursor, "firstname");
            final int cursorIndexOfLastName = CursorUtil.getColumnIndex(cursor, "lastname");
            final int cursorIndexOfPeoplePk = CursorUtil.getColumnIndex(cursor, "peoplepk");
            // Rows are returned in the order the caller's query produces them; no ordering is
            // added here.
            final List<NewItemInfoItemLineInfoData> result = new ArrayList<NewItemInfoItemLineInfoData>(cursor.getCount());
            while (cursor.moveToNext()) {
                final NewItemInfoItemLineInfoData item;
                final Double tmpQuantity;
                // The -1 test must come first. A column that is absent from the raw query is read
                // as null, and asking the cursor whether column -1 is null would fail instead.
                if (cursorIndexOfQuantity == -1 || cursor.isNull(cursorIndexOfQuantity)) {
                    tmpQuantity = null;
                } else {
                    tmpQuantity = cursor.getDouble(cursorIndexOfQuantity);
                }
                final Double tmpUnitCost;
                if (cursorIndexOfUnitCost == -1 || cursor.isNull(cursorIndexOfUnitCost)) {
                    tmpUnitCost = null;
                } else {
                    tmpUnitCost = cursor.getDouble(cursorIndexOfUnitCost);
                }
                final Double tmpDiscountValue;
                if (cursorIndexOfDiscountValue == -1 || cursor.isNull(cursorIndexOfDiscountValue)) {
                    tmpDiscountValue = null;
                } else {
                    tmpDiscountValue = cursor.getDouble(cursorIndexOfDiscountValue);
                }
                final Integer tmpIsPercentage;
                if (cursorIndexOfIsPercentage == -1 || cursor.isNull(cursorIndexOfIsPercentage)) {
                    tmpIsPercentage = null;
                } else {
                    tmpIsPercentage = cursor.getInt(cursorIndexOfIsPercentage);
                }
                // These start as null and are then assigned on both branches, so the initial value
                // is always overwritten.
                String tmpPpk = null;
                if (cursorIndexOfPpk == -1 || cursor.isNull(cursorIndexOfPpk)) {
                    tmpPpk = null;
                } else {
                    tmpPpk = cursor.getString(cursorIndexOfPpk);
                }
                String tmpEpk = null;
                if (cursorIndexOfEpk == -1 || cursor.isNull(cursorIndexOfEpk)) {
                    tmpEpk = null;
                } else {
                    tmpEpk = cursor.getString(cursorIndexOfEpk);
                }
                String tmpOrganization = null;
                if (cursorIndexOfOrganization == -1 || cursor.isNull(cursorIndexOfOrganization)) {
                    tmpOrganization = null;
                } else {
                    tmpOrganization = cursor.getString(cursorIndexOfOrganization);
                }
                String tmpFirstName = null;
                if (cursorIndexOfFirstName == -1 || cursor.isNull(cursorIndexOfFirstName)) {
                    tmpFirstName = null;
                } else {
                    tmpFirstName = cursor.getString(cursorIndexOfFirstName);
                }
                String tmpLastName = null;
                if (cursorIndexOfLastName == -1 || cursor.isNull(cursorIndexOfLastName)) {
                    tmpLastName = null;
                } else {
                    tmpLastName = cursor.getString(cursorIndexOfLastName);
                }
                String tmpPeoplePk = null;
                if (cursorIndexOfPeoplePk == -1 || cursor.isNull(cursorIndexOfPeoplePk)) {
                    tmpPeoplePk = null;
                } else {
                    tmpPeoplePk = cursor.getString(cursorIndexOfPeoplePk);
                }
                // Argument order must follow the constructor of NewItemInfoItemLineInfoData
                // exactly. All ten values are nullable.
                item = new NewItemInfoItemLineInfoData(tmpQuantity,tmpUnitCost,tmpDiscountValue,tmpIsPercentage,tmpPpk,tmpEpk,tmpOrganization,tmpFirstName,tmpLastName,tmpPeoplePk);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<TableItemLineInfo> getItemLinesByParent(String pk) {
        // Only rows with isdeleted = 0 are returned, so a soft-deleted pk yields an empty list.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM itemlineinfo where pk= ? AND isdeleted = 0", 1);
        statement.bindString(1, pk);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // This uses the same column set and mapping as getItemLinesByStatus. A column added to
            // itemlineinfo must be read in both places.
            final int cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            final int cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(cursor, "ent");
            final int cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(cursor, "opt");
            final int cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "ispercentage");
            final int cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoestimate");
            final int cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoinvoice");
            final int cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoitem");
            final int cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
            final int cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final int cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(cursor, "unitcost");
            final int cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(cursor, "itemnotes");
            final int cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderindex");
            final int cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetocreditnote");
            final int cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoexpense");
            final int cursorIndexOfItemLineType = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetype");
            final int cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            final int cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            final int cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            final int cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
            final int cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
            final int cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoimageinfo");
            final int cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetodiscount");
            final int cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoitemline");
            final int cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetotax");
            final int cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            final int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            final int cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            final int cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            final int cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(cursor, "itemname");
            final int cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(cursor, "dc_return_value");
            final int cursorIndexOfDcItemLine = CursorUtil.getColumnIndexOrThrow(cursor, "dc_itemline");
            final int cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(cursor, "totaltax");
            final int cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "inlinediscountamount");
            final int cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "itemphoto");
            // When nothing matches, the result is an empty list.
            final List<TableItemLineInfo> listResult = new ArrayList<TableItemLineInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String tmpPk;
                tmpPk = cursor.getString(cursorIndexOfPk);
                final Integer tmpEnt;
                if (cursor.isNull(cursorIndexOfEnt)) {
                    tmpEnt = null;
                } else {
                    tmpEnt = cursor.getInt(cursorIndexOfEnt);
                }
                final Integer tmpOpt;
                if (cursor.isNull(cursorIndexOfOpt)) {
                    tmpOpt = null;
                } else {
                    tmpOpt = cursor.getInt(cursorIndexOfOpt);
                }
                final Integer tmpIsPercentage;
                if (cursor.isNull(cursorIndexOfIsPercentage)) {
                    tmpIsPercentage = null;
                } else {
                    tmpIsPercentage = cursor.getInt(cursorIndexOfIsPercentage);
                }
                final String tmpItemLineToEstimate;
                if (cursor.isNull(cursorIndexOfItemLineToEstimate)) {
                    tmpItemLineToEstimate = null;
                } else {
                    tmpItemLineToEstimate = cursor.getString(cursorIndexOfItemLineToEstimate);
                }
                final String tmpItemLineToInvoice;
                if (cursor.isNull(cursorIndexOfItemLineToInvoice)) {
                    tmpItemLineToInvoice = null;
                } else {
                    tmpItemLineToInvoice = cursor.getString(cursorIndexOfItemLineToInvoice);
                }
                final String tmpItemLineToItem;
                if (cursor.isNull(cursorIndexOfItemLineToItem)) {
                    tmpItemLineToItem = null;
                } else {
                    tmpItemLineToItem = cursor.getString(cursorIndexOfItemLineToItem);
                }
                final Double tmpDiscountValue;
                if (cursor.isNull(cursorIndexOfDiscountValue)) {
                    tmpDiscountValue = null;
                } else {
                    tmpDiscountValue = cursor.getDouble(cursorIndexOfDiscountValue);
                }
                final Double tmpQuantity;
                if (cursor.isNull(cursorIndexOfQuantity)) {
                    tmpQuantity = null;
                } else {
                    tmpQuantity = cursor.getDouble(cursorIndexOfQuantity);
                }
                final Double tmpTotal;
                if (cursor.isNull(cursorIndexOfTotal)) {
                    tmpTotal = null;
                } else {
                    tmpTotal = cursor.getDouble(cursorIndexOfTotal);
                }
                final Double tmpUnitCost;
                if (cursor.isNull(cursorIndexOfUnitCost)) {
                    tmpUnitCost = null;
                } else {
                    tmpUnitCost = cursor.getDouble(cursorIndexOfUnitCost);
                }
                final String tmpItemNotes;
                if (cursor.isNull(cursorIndexOfItemNotes)) {
                    tmpItemNotes = null;
                } else {
                    tmpItemNotes = cursor.getString(cursorIndexOfItemNotes);
                }
                final Integer tmpOrderIndex;
                if (cursor.isNull(cursorIndexOfOrderIndex)) {
                    tmpOrderIndex = null;
                } else {
                    tmpOrderIndex = cursor.getInt(cursorIndexOfOrderIndex);
                }
                final String tmpItemLineToCreditNote;
                if (cursor.isNull(cursorIndexOfItemLineToCreditNote)) {
                    tmpItemLineToCreditNote = null;
                } else {
                    tmpItemLineToCreditNote = cursor.getString(cursorIndexOfItemLineToCreditNote);
                }
                final String tmpItemLineToExpense;
                if (cursor.isNull(cursorIndexOfItemLineToExpense)) {
                    tmpItemLineToExpense = null;
                } else {
                    tmpItemLineToExpense = cursor.getString(cursorIndexOfItemLineToExpense);
                }
                final String tmpItemLineType;
                if (cursor.isNull(cursorIndexOfItemLineType)) {
                    tmpItemLineType = null;
                } else {
                    tmpItemLineType = cursor.getString(cursorIndexOfItemLineType);
                }
                final String tmpExtra1;
                if (cursor.isNull(cursorIndexOfExtra1)) {
                    tmpExtra1 = null;
                } else {
                    tmpExtra1 = cursor.getString(cursorIndexOfExtra1);
                }
                final String tmpExtra2;
                if (cursor.isNull(cursorIndexOfExtra2)) {
                    tmpExtra2 = null;
                } else {
                    tmpExtra2 = cursor.getString(cursorIndexOfExtra2);
                }
                final String tmpExtra3;
                if (cursor.isNull(cursorIndexOfExtra3)) {
                    tmpExtra3 = null;
                } else {
                    tmpExtra3 = cursor.getString(cursorIndexOfExtra3);
                }
                final String tmpSynchId;
                if (cursor.isNull(cursorIndexOfSynchId)) {
                    tmpSynchId = null;
                } else {
                    tmpSynchId = cursor.getString(cursorIndexOfSynchId);
                }
                final String tmpUniqueIdentifier;
                if (cursor.isNull(cursorIndexOfUniqueIdentifier)) {
                    tmpUniqueIdentifier = null;
                } else {
                    tmpUniqueIdentifier = cursor.getString(cursorIndexOfUniqueIdentifier);
                }
                final String tmpItemLineToImageInfo;
                if (cursor.isNull(cursorIndexOfItemLineToImageInfo)) {
                    tmpItemLineToImageInfo = null;
                } else {
                    tmpItemLineToImageInfo = cursor.getString(cursorIndexOfItemLineToImageInfo);
                }
                final String tmpItemLineToDiscount;
                if (cursor.isNull(cursorIndexOfItemLineToDiscount)) {
                    tmpItemLineToDiscount = null;
                } else {
                    tmpItemLineToDiscount = cursor.getString(cursorIndexOfItemLineToDiscount);
                }
                final String tmpItemLineToItemLine;
                if (cursor.isNull(cursorIndexOfItemLineToItemLine)) {
                    tmpItemLineToItemLine = null;
                } else {
                    tmpItemLineToItemLine = cursor.getString(cursorIndexOfItemLineToItemLine);
                }
                final String tmpItemLineToTax;
                if (cursor.isNull(cursorIndexOfItemLineToTax)) {
                    tmpItemLineToTax = null;
                } else {
                    tmpItemLineToTax = cursor.getString(cursorIndexOfItemLineToTax);
                }
                final String tmpModificationDate;
                if (cursor.isNull(cursorIndexOfModificationDate)) {
                    tmpModificationDate = null;
                } else {
                    tmpModificationDate = cursor.getString(cursorIndexOfModificationDate);
                }
                final Integer tmpUserId;
                if (cursor.isNull(cursorIndexOfUserId)) {
                    tmpUserId = null;
                } else {
                    tmpUserId = cursor.getInt(cursorIndexOfUserId);
                }
                final Long tmpCreatedDate;
                if (cursor.isNull(cursorIndexOfCreatedDate)) {
                    tmpCreatedDate = null;
                } else {
                    tmpCreatedDate = cursor.getLong(cursorIndexOfCreatedDate);
                }
                final String tmpSyncDate;
                if (cursor.isNull(cursorIndexOfSyncDate)) {
                    tmpSyncDate = null;
                } else {
                    tmpSyncDate = cursor.getString(cursorIndexOfSyncDate);
                }
                final Integer tmpIsDeleted;
                if (cursor.isNull(cursorIndexOfIsDeleted)) {
                    tmpIsDeleted = null;
                } else {
                    tmpIsDeleted = cursor.getInt(cursorIndexOfIsDeleted);
                }
                final String tmpItemName;
                if (cursor.isNull(cursorIndexOfItemName)) {
                    tmpItemName = null;
                } else {
                    tmpItemName = cursor.getString(cursorIndexOfItemName);
                }
                final Double tmpDcReturnValue;
                if (cursor.isNull(cursorIndexOfDcReturnValue)) {
                    tmpDcReturnValue = null;
                } else {
                    tmpDcReturnValue = cursor.getDouble(cursorIndexOfDcReturnValue);
                }
                final String tmpDcItemLine;
                if (cursor.isNull(cursorIndexOfDcItemLine)) {
                    tmpDcItemLine = null;
                } else {
                    tmpDcItemLine = cursor.getString(cursorIndexOfDcItemLine);
                }
                final String tmpTotalTax;
                if (cursor.isNull(cursorIndexOfTotalTax)) {
                    tmpTotalTax = null;
                } else {
                    tmpTotalTax = cursor.getString(cursorIndexOfTotalTax);
                }
                final Double tmpInlineDiscountAmount;
                if (cursor.isNull(cursorIndexOfInlineDiscountAmount)) {
                    tmpInlineDiscountAmount = null;
                } else {
                    tmpInlineDiscountAmount = cursor.getDouble(cursorIndexOfInlineDiscountAmount);
                }
                final TableItemLineInfo item = new TableItemLineInfo(tmpPk,tmpEnt,tmpOpt,tmpIsPercentage,tmpItemLineToEstimate,tmpItemLineToInvoice,tmpItemLineToItem,tmpDiscountValue,tmpQuantity,tmpTotal,tmpUnitCost,tmpItemNotes,tmpOrderIndex,tmpItemLineToCreditNote,tmpItemLineToExpense,tmpItemLineType,tmpExtra1,tmpExtra2,tmpExtra3,tmpSynchId,tmpUniqueIdentifier,tmpItemLineToImageInfo,tmpItemLineToDiscount,tmpItemLineToItemLine,tmpItemLineToTax,tmpModificationDate,tmpUserId,tmpCreatedDate,tmpSyncDate,tmpIsDeleted,tmpItemName,tmpDcReturnValue,tmpDcItemLine,tmpTotalTax,tmpInlineDiscountAmount);
                final byte[] tmpItemPhoto;
                if (cursor.isNull(cursorIndexOfItemPhoto)) {
                    tmpItemPhoto = null;
                } else {
                    tmpItemPhoto = cursor.getBlob(cursorIndexOfItemPhoto);
                }
                item.setItemPhoto(tmpItemPhoto);
                listResult.add(item);
            }
            return listResult;
        } finally {
            cursor.close();
            statement.release();

        }
    }

    @Override
    public void insertItemLine(TableItemLineInfo info) {
        this.__db.assertNotSuspendingTransaction();
        // The insert runs inside its own transaction. If insert() throws,
        // setTransactionSuccessful() is skipped and endTransaction() rolls the write back, so no
        // partial row is left behind.
        __db.beginTransaction();
        try {
            // The conflict behaviour on a repeated pk is whatever the insertion adapter was built
            // with; this method adds no check of its own.
            __insertionAdapterOfTableItemLineInfo.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            // This stays in finally so the transaction is closed even after a failed insert.
            // Without it the database would stay locked to this thread.
            __db.endTransaction();

        }
    }

    @Override
    public Double getItemLineAmount(String invoiceId, String itemId,
            String itemlineCode) {
        // SUM always returns exactly one row. That row holds NULL when no line matches. For
        // example, matching quantities 2 and 3.5 give 5.5. The three bound values fill the
        // placeholders in order: invoice, item, then line code.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT SUM(itemlineinfo.quantity) as quantity FROM itemlineinfo WHERE itemlinetoinvoice = ? AND itemlinetoitem = ? AND isdeleted = 0 AND (dc_itemline <>NULL OR dc_itemline <>'') AND dc_itemline=?", 3);
        statement.bindString(1, invoiceId);
        statement.bindString(2, itemId);
        statement.bindString(3, itemlineCode);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final Double result;
            // A missing row and a NULL sum are both reported as null, so callers must treat null
            // as "no quantity" and not as 0.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    result = null;
                } else {
                    result = cursor.getDouble(0);
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            // This is closed in finally, so the cursor is freed even if reading the sum throws.
            cursor.close();
            statement.release();

        }
    }

    @Override
    public List<PkRecurringDateData> getRecurringDates(String itemId,
            String companyId) {
        // The inner joins drop any line whose invoice or person row is missing. The result has one
        // row per matching item line, so an invoice holding the item on several lines appears
        // several times.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select invoiceinfo.pk , invoiceinfo.recurringdate from itemlineinfo INNER JOIN invoiceinfo ON itemlineinfo.itemlinetoinvoice = invoiceinfo.pk INNER JOIN people ON people.pk = invoiceinfo.invoicetopeople where itemlineinfo.itemlinetoitem = ? AND itemlineinfo.isdeleted = 0 AND invoiceinfo.invoicestatus = 'Recurring' AND invoiceinfo.invoicestatus!='Void' AND invoiceinfo.isdeleted = 0 AND people.peopletocompany = ? AND people.isdeleted = 0", 2);
        statement.bindString(1, itemId);
        statement.bindString(2, companyId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // An item with no live recurring invoices for the company yields an empty list.
            final List<PkRecurringDateData> listResult = new ArrayList<PkRecurringDateData>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String tmpPk;
                // Columns are read by position, 0 for the invoice pk and 1 for recurringdate. This
                // matches the select list order, so reordering the SELECT means changing these
                // indexes too.
                tmpPk = cursor.getString(0);
                final Long tmpRecurringDate;
                if (cursor.isNull(1)) {
                    tmpRecurringDate = null;
                } else {
                    // recurringdate is read as a long. A NULL stays null rather than becoming 0.
                    tmpRecurringDate = cursor.getLong(1);
                }
                final PkRecurringDateData item = new PkRecurringDateData(tmpPk,tmpRecurringDate);
                listResult.add(item);
            }
            return listResult;
        } finally {
            // The cursor is closed and the statement released even when mapping a row fails
            // partway.
            cursor.close();
            statement.release();

        }
    }

    @Override
    public List<TableItemLineInfo> getItemLinesByKey(String estimateId) {
        // Rows whose isdeleted is NULL are excluded too, because NULL = 0 is not true in SQL; only
        // rows explicitly marked 0 are returned.
        final String _sql = "SELECT * FROM itemlineinfo where itemlinetoestimate= ? AND isdeleted = 0";
        // acquire takes a pooled statement sized for one bind argument; it must be released once
        // the cursor is done, as the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The placeholder index is 1-based, matching the single ? in the SQL.
        _statement.bindString(1, estimateId);
        __db.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory first, so it must stay
        // open while rows are read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the table lacks a column, so a schema that drops or
            // renames any of these fails on the first call rather than returning partial objects.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentified = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // Sizing the list by the row count avoids regrowth; an empty result gives an empty
            // list, never null.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                // pk is read without a null check, as the primary key of a returned row is
                // expected to hold a value.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Each nullable column is checked before reading because getInt and getDouble
                // would turn a SQL NULL into 0, losing the difference between unset and zero.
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
                final Integer _tmpIsPercentage;
                if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
                    _tmpIsPercentage = null;
                } else {
                    _tmpIsPercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
                }
                final String _tmpItemLineToEstimate;
                if (_cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
                    _tmpItemLineToEstimate = null;
                } else {
                    _tmpItemLineToEstimate = _cursor.getString(_cursorIndexOfItemLineToEstimate);
                }
                final String _tmpItemLineToInvoice;
                if (_cursor.isNull(_cursorIndexOfItemLineToInvoice)) {
                    _tmpItemLineToInvoice = null;
                } else {
                    _tmpItemLineToInvoice = _cursor.getString(_cursorIndexOfItemLineToInvoice);
                }
                final String _tmpItemLineToItem;
                if (_cursor.isNull(_cursorIndexOfItemLineToItem)) {
                    _tmpItemLineToItem = null;
                } else {
                    _tmpItemLineToItem = _cursor.getString(_cursorIndexOfItemLineToItem);
                }
                final Double _tmpDiscountValue;
                if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
                    _tmpDiscountValue = null;
                } else {
                    _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
                }
                final Double _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                final Double _tmpUnitCost;
                if (_cursor.isNull(_cursorIndexOfUnitCost)) {
                    _tmpUnitCost = null;
                } else {
                    _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
                }
                final String _tmpItemNotes;
                if (_cursor.isNull(_cursorIndexOfItemNotes)) {
                    _tmpItemNotes = null;
                } else {
                    _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
                }
                final Integer _tmpOrderIndex;
                if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                    _tmpOrderIndex = null;
                } else {
                    _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                }
                final String _tmpItemLineToCreditNote;
                if (_cursor.isNull(_cursorIndexOfItemLineToCreditNote)) {
                    _tmpItemLineToCreditNote = null;
                } else {
                    _tmpItemLineToCreditNote = _cursor.getString(_cursorIndexOfItemLineToCreditNote);
                }
                final String _tmpItemLineToExpense;
                if (_cursor.isNull(_cursorIndexOfItemLineToExpense)) {
                    _tmpItemLineToExpense = null;
                } else {
                    _tmpItemLineToExpense = _cursor.getString(_cursorIndexOfItemLineToExpense);
                }
                final String _tmpItemlineType;
                if (_cursor.isNull(_cursorIndexOfItemlineType)) {
                    _tmpItemlineType = null;
                } else {
                    _tmpItemlineType = _cursor.getString(_cursorIndexOfItemlineType);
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
                final String _tmpUniqueIdentified;
                if (_cursor.isNull(_cursorIndexOfUniqueIdentified)) {
                    _tmpUniqueIdentified = null;
                } else {
                    _tmpUniqueIdentified = _cursor.getString(_cursorIndexOfUniqueIdentified);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToDiscount;
                if (_cursor.isNull(_cursorIndexOfItemLineToDiscount)) {
                    _tmpItemLineToDiscount = null;
                } else {
                    _tmpItemLineToDiscount = _cursor.getString(_cursorIndexOfItemLineToDiscount);
                }
                final String _tmpItemLineToItemLine;
                if (_cursor.isNull(_cursorIndexOfItemLineToItemLine)) {
                    _tmpItemLineToItemLine = null;
                } else {
                    _tmpItemLineToItemLine = _cursor.getString(_cursorIndexOfItemLineToItemLine);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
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
                    // created_date is read as a long so that values beyond the int range keep
                    // their full width.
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
                final String _tmpItemName;
                if (_cursor.isNull(_cursorIndexOfItemName)) {
                    _tmpItemName = null;
                } else {
                    _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                }
                final Double _tmpDc_return_value;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDc_return_value = null;
                } else {
                    _tmpDc_return_value = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDc_itemline;
                if (_cursor.isNull(_cursorIndexOfDcItemLine)) {
                    _tmpDc_itemline = null;
                } else {
                    _tmpDc_itemline = _cursor.getString(_cursorIndexOfDcItemLine);
                }
                final String _tmpTotalTax;
                if (_cursor.isNull(_cursorIndexOfTotalTax)) {
                    _tmpTotalTax = null;
                } else {
                    _tmpTotalTax = _cursor.getString(_cursorIndexOfTotalTax);
                }
                final Double _tmpInlineDiscountAmount;
                if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
                    _tmpInlineDiscountAmount = null;
                } else {
                    _tmpInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
                }
                // Constructor arguments are positional; their order must follow the
                // TableItemLineInfo constructor, since many neighbours share the String or Double
                // type and a swap would not fail to compile.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsPercentage,_tmpItemLineToEstimate,_tmpItemLineToInvoice,_tmpItemLineToItem,_tmpDiscountValue,_tmpQuantity,_tmpTotal,_tmpUnitCost,_tmpItemNotes,_tmpOrderIndex,_tmpItemLineToCreditNote,_tmpItemLineToExpense,_tmpItemlineType,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentified,_tmpItemLineToImageInfo,_tmpItemLineToDiscount,_tmpItemLineToItemLine,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpItemName,_tmpDc_return_value,_tmpDc_itemline,_tmpTotalTax,_tmpInlineDiscountAmount);
                // itemphoto is not a constructor parameter, so it is read after construction and
                // applied with a setter.
                final byte[] _tmpItemPhoto;
                if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
                    _tmpItemPhoto = null;
                } else {
                    _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
                }
                // A NULL blob leaves the photo as null rather than an empty array.
                _item.setItemPhoto(_tmpItemPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, and both run even
            // when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateItemLine(TableItemLineInfo itemLine) {
        // Blocking database calls must not run while a suspending transaction holds the
        // connection; this check fails fast instead of risking a deadlock.
        __db.assertNotSuspendingTransaction();
        // The write runs inside its own transaction, so if the adapter throws, endTransaction
        // rolls it back because setTransactionSuccessful was never reached.
        __db.beginTransaction();
        try {
            // The adapter binds fields of itemLine to its prepared statement, which matches the row by
            // the entity's primary key; an itemLine whose key matches no row changes nothing.
            __updateAdapterOfTableItemLineInfo.handle(itemLine);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction must run even on failure, or the connection would stay inside an open
            // transaction.
            __db.endTransaction();
        }
    }

    @Override
    public List<TableItemLineInfo> getItemLinesByCustomer(String estimateId) {
        // The SQL and filter are the same as in getItemLinesByKey: rows linked to the given
        // estimate with isdeleted exactly 0.
        final String _sql = "SELECT * FROM itemlineinfo WHERE itemlinetoestimate = ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The parameter is bound to itemlinetoestimate, so the value passed must be an estimate
        // key.
        _statement.bindString(1, estimateId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Any column missing from the table throws here before any row is mapped.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentified = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // An estimate with no live lines gives an empty list.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                // The primary key is read directly, without the null check the other columns get.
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
                final Integer _tmpIsPercentage;
                if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
                    _tmpIsPercentage = null;
                } else {
                    _tmpIsPercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
                }
                final String _tmpItemLineToEstimate;
                if (_cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
                    _tmpItemLineToEstimate = null;
                } else {
                    _tmpItemLineToEstimate = _cursor.getString(_cursorIndexOfItemLineToEstimate);
                }
                final String _tmpItemLineToInvoice;
                if (_cursor.isNull(_cursorIndexOfItemLineToInvoice)) {
                    _tmpItemLineToInvoice = null;
                } else {
                    _tmpItemLineToInvoice = _cursor.getString(_cursorIndexOfItemLineToInvoice);
                }
                final String _tmpItemLineToItem;
                if (_cursor.isNull(_cursorIndexOfItemLineToItem)) {
                    _tmpItemLineToItem = null;
                } else {
                    _tmpItemLineToItem = _cursor.getString(_cursorIndexOfItemLineToItem);
                }
                final Double _tmpDiscountValue;
                if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
                    _tmpDiscountValue = null;
                } else {
                    _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
                }
                final Double _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                final Double _tmpUnitCost;
                if (_cursor.isNull(_cursorIndexOfUnitCost)) {
                    _tmpUnitCost = null;
                } else {
                    _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
                }
                final String _tmpItemNotes;
                if (_cursor.isNull(_cursorIndexOfItemNotes)) {
                    _tmpItemNotes = null;
                } else {
                    _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
                }
                final Integer _tmpOrderIndex;
                if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                    _tmpOrderIndex = null;
                } else {
                    _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                }
                final String _tmpItemLineToCreditNote;
                if (_cursor.isNull(_cursorIndexOfItemLineToCreditNote)) {
                    _tmpItemLineToCreditNote = null;
                } else {
                    _tmpItemLineToCreditNote = _cursor.getString(_cursorIndexOfItemLineToCreditNote);
                }
                final String _tmpItemLineToExpense;
                if (_cursor.isNull(_cursorIndexOfItemLineToExpense)) {
                    _tmpItemLineToExpense = null;
                } else {
                    _tmpItemLineToExpense = _cursor.getString(_cursorIndexOfItemLineToExpense);
                }
                final String _tmpItemlineType;
                if (_cursor.isNull(_cursorIndexOfItemlineType)) {
                    _tmpItemlineType = null;
                } else {
                    _tmpItemlineType = _cursor.getString(_cursorIndexOfItemlineType);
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
                final String _tmpUniqueIdentified;
                if (_cursor.isNull(_cursorIndexOfUniqueIdentified)) {
                    _tmpUniqueIdentified = null;
                } else {
                    _tmpUniqueIdentified = _cursor.getString(_cursorIndexOfUniqueIdentified);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToDiscount;
                if (_cursor.isNull(_cursorIndexOfItemLineToDiscount)) {
                    _tmpItemLineToDiscount = null;
                } else {
                    _tmpItemLineToDiscount = _cursor.getString(_cursorIndexOfItemLineToDiscount);
                }
                final String _tmpItemLineToItemLine;
                if (_cursor.isNull(_cursorIndexOfItemLineToItemLine)) {
                    _tmpItemLineToItemLine = null;
                } else {
                    _tmpItemLineToItemLine = _cursor.getString(_cursorIndexOfItemLineToItemLine);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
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
                final String _tmpItemName;
                if (_cursor.isNull(_cursorIndexOfItemName)) {
                    _tmpItemName = null;
                } else {
                    _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                }
                final Double _tmpDc_return_value;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDc_return_value = null;
                } else {
                    _tmpDc_return_value = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDc_itemline;
                if (_cursor.isNull(_cursorIndexOfDcItemLine)) {
                    _tmpDc_itemline = null;
                } else {
                    _tmpDc_itemline = _cursor.getString(_cursorIndexOfDcItemLine);
                }
                final String _tmpTotalTax;
                if (_cursor.isNull(_cursorIndexOfTotalTax)) {
                    _tmpTotalTax = null;
                } else {
                    _tmpTotalTax = _cursor.getString(_cursorIndexOfTotalTax);
                }
                final Double _tmpInlineDiscountAmount;
                if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
                    _tmpInlineDiscountAmount = null;
                } else {
                    _tmpInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
                }
                // The argument order must stay aligned with the TableItemLineInfo constructor, as
                // in the method above.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsPercentage,_tmpItemLineToEstimate,_tmpItemLineToInvoice,_tmpItemLineToItem,_tmpDiscountValue,_tmpQuantity,_tmpTotal,_tmpUnitCost,_tmpItemNotes,_tmpOrderIndex,_tmpItemLineToCreditNote,_tmpItemLineToExpense,_tmpItemlineType,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentified,_tmpItemLineToImageInfo,_tmpItemLineToDiscount,_tmpItemLineToItemLine,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpItemName,_tmpDc_return_value,_tmpDc_itemline,_tmpTotalTax,_tmpInlineDiscountAmount);
                final byte[] _tmpItemPhoto;
                if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
                    _tmpItemPhoto = null;
                } else {
                    _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
                }
                // The photo blob is applied after construction, since the constructor does not
                // take it.
                _item.setItemPhoto(_tmpItemPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup matches the first query: the cursor is closed, then the pooled statement is
            // released, on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<com.evdedor.db.model.additional.ItemLineCount> getItemLineCounts(
        SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Unlike the fixed queries, this one is supplied by the caller, so any of the expected
        // columns may be absent from its result.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // getColumnIndex returns -1 for a missing column instead of throwing, and each field
            // below checks for -1 before reading.
            final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndex(_cursor, "totalquantity");
            final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndex(_cursor, "dc_returnvalue");
            final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "PK");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
            final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndex(_cursor, "Unitcost");
            final int _cursorIndexOfItemLineToEstimate=CursorUtil.getColumnIndex(_cursor,"itemLineToEstimate");
            final List<com.evdedor.db.model.additional.ItemLineCount> _result = new ArrayList<com.evdedor.db.model.additional.ItemLineCount>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final com.evdedor.db.model.additional.ItemLineCount _item;
                final int _tmpTotalQuantity;
                // A missing column yields 0 here because the field is a primitive int and cannot
                // hold null.
                if (_cursorIndexOfTotalQuantity == -1) {
                    _tmpTotalQuantity = 0;
                } else {
                    _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
                }
                final int _tmpDiscountAmount;
                if (_cursorIndexOfDiscountAmount == -1) {
                    _tmpDiscountAmount = 0;
                } else {
                    // getInt reads the column as an integer, so a stored value such as 12.75
                    // arrives as 12.
                    _tmpDiscountAmount = _cursor.getInt(_cursorIndexOfDiscountAmount);
                }
                final String _tmpPk;
                // The -1 check must come first; isNull on index -1 would be out of range for the
                // cursor.
                if (_cursorIndexOfPk == -1 || _cursor.isNull(_cursorIndexOfPk)) {
                    _tmpPk = null;
                } else {
                    _tmpPk = _cursor.getString(_cursorIndexOfPk);
                }
                final Double _tmpQuantity;
                // Boxed types keep an absent column and a SQL NULL distinct from a real 0.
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

                final String _tmpMEstimate;
                if (_cursorIndexOfItemLineToEstimate == -1 || _cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
                    _tmpMEstimate = null;
                } else {
                    _tmpMEstimate = _cursor.getString(_cursorIndexOfItemLineToEstimate);
                }

                // Argument order must match the ItemLineCount constructor exactly; adjacent values
                // of the same type would be swapped silently.
                _item = new com.evdedor.db.model.additional.ItemLineCount(_tmpTotalQuantity,_tmpDiscountAmount,_tmpPk,_tmpQuantity,_tmpUnitCost,_tmpMEstimate);
                _result.add(_item);
            }
            // The query object belongs to the caller and is not released here; only the cursor is
            // closed.
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a read or a constructor throws.
            _cursor.close();
        }
    }

    @Override
    public List<TableItemLineInfo> getItemLinesByRange(String itemId, String companyId) {
        // The CASE yields NULL when a parent's pk is the empty string, and NULL never equals
        // anything, so an empty pk cannot match an item line. A line whose link column is also
        // empty is then never joined to that parent.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT itemlineinfo.* FROM itemlineinfo left join estimateinfo on itemlineinfo.itemlinetoestimate= case when estimateinfo.pk!='' then estimateinfo.pk END AND itemlineinfo.isdeleted=estimateinfo.isdeleted left join invoiceinfo on itemlineinfo.itemlinetoinvoice= case when invoiceinfo.pk!='' then invoiceinfo.pk END and invoiceinfo.isdeleted=itemlineinfo.isdeleted left join creditnoteinfo on itemlineinfo.itemlinetocreditnote= case when creditnoteinfo.pk!='' then creditnoteinfo.pk END and creditnoteinfo.isdeleted=itemlineinfo.isdeleted inner join people on people.pk=estimateinfo.estimatetopeople or invoiceinfo.invoicetopeople=people.pk or people.pk=creditnoteinfo.credittopeople where people.peopletocompany=? and itemlineinfo.itemlinetoitem=? AND itemlineinfo.isdeleted = 0 and people.isdeleted != 1", 2);
        // Placeholders are bound in SQL order, not parameter order. The first ? is
        // people.peopletocompany, so it takes companyId even though itemId is the method's first
        // parameter. Swapping these binds would silently return rows for the wrong company and
        // item.
        int _argIndex = 1;
        _statement.bindString(_argIndex, companyId);
        _argIndex = 2;
        _statement.bindString(_argIndex, itemId);

        // Guards against a blocking query on a thread that is inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is resolved once, before the loop, so the per-row reads are plain index
            // access. The call throws if a named column is absent. A renamed or dropped column
            // therefore fails here, before any row is built, rather than yielding default values.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemlinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemlinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemlinetoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemlinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemlinetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlinetype = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemlinetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemlinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemlinetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemlinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // Presized from the cursor's row count. If nothing matches, this stays empty, and the
            // method returns an empty list, never null.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            // moveToNext starts before the first row, so every row, including the first, is
            // visited exactly once.
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                // pk is read without a null check. Every other column is checked, so its absence
                // stays distinguishable from a real value.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // getInt on a NULL column gives 0, so the isNull test is what keeps "no value"
                // apart from a stored 0. The same pattern repeats for every boxed field below.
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
                final Integer _tmpIspercentage;
                if (_cursor.isNull(_cursorIndexOfIspercentage)) {
                    _tmpIspercentage = null;
                } else {
                    _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
                }
                final String _tmpItemlinetoestimate;
                if (_cursor.isNull(_cursorIndexOfItemlinetoestimate)) {
                    _tmpItemlinetoestimate = null;
                } else {
                    _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemlinetoestimate);
                }
                final String _tmpItemlinetoinvoice;
                if (_cursor.isNull(_cursorIndexOfItemlinetoinvoice)) {
                    _tmpItemlinetoinvoice = null;
                } else {
                    _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemlinetoinvoice);
                }
                final String _tmpItemlinetoitem;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitem)) {
                    _tmpItemlinetoitem = null;
                } else {
                    _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemlinetoitem);
                }
                // Money and quantity fields are read as doubles. NULL stays null rather than 0.0,
                // so callers must handle a missing amount separately from a zero one.
                final Double _tmpDiscountvalue;
                if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
                }
                final Double _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                final Double _tmpUnitcost;
                if (_cursor.isNull(_cursorIndexOfUnitcost)) {
                    _tmpUnitcost = null;
                } else {
                    _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitcost);
                }
                final String _tmpItemnotes;
                if (_cursor.isNull(_cursorIndexOfItemnotes)) {
                    _tmpItemnotes = null;
                } else {
                    _tmpItemnotes = _cursor.getString(_cursorIndexOfItemnotes);
                }
                final Integer _tmpOrderindex;
                if (_cursor.isNull(_cursorIndexOfOrderindex)) {
                    _tmpOrderindex = null;
                } else {
                    _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
                }
                final String _tmpItemlinetocreditnote;
                if (_cursor.isNull(_cursorIndexOfItemlinetocreditnote)) {
                    _tmpItemlinetocreditnote = null;
                } else {
                    _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemlinetocreditnote);
                }
                final String _tmpItemlinetoexpense;
                if (_cursor.isNull(_cursorIndexOfItemlinetoexpense)) {
                    _tmpItemlinetoexpense = null;
                } else {
                    _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemlinetoexpense);
                }
                final String _tmpItemlinetype;
                if (_cursor.isNull(_cursorIndexOfItemlinetype)) {
                    _tmpItemlinetype = null;
                } else {
                    _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemlinetype);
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
                final String _tmpItemlinetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfItemlinetoimageinfo)) {
                    _tmpItemlinetoimageinfo = null;
                } else {
                    _tmpItemlinetoimageinfo = _cursor.getString(_cursorIndexOfItemlinetoimageinfo);
                }
                final String _tmpItemlinetodiscount;
                if (_cursor.isNull(_cursorIndexOfItemlinetodiscount)) {
                    _tmpItemlinetodiscount = null;
                } else {
                    _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemlinetodiscount);
                }
                final String _tmpItemlinetoitemline;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitemline)) {
                    _tmpItemlinetoitemline = null;
                } else {
                    _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemlinetoitemline);
                }
                final String _tmpItemlinetotax;
                if (_cursor.isNull(_cursorIndexOfItemlinetotax)) {
                    _tmpItemlinetotax = null;
                } else {
                    _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemlinetotax);
                }
                final String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
                }
                // user_id is read as a 32-bit int. A stored value beyond the int range would not
                // survive this read.
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                // created_date is the only Long field. modificationdate and sync_date are read as
                // strings, so the three date-like columns are not interchangeable without
                // conversion.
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
                final String _tmpItemname;
                if (_cursor.isNull(_cursorIndexOfItemname)) {
                    _tmpItemname = null;
                } else {
                    _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
                }
                final Double _tmpDcReturnValue;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDcReturnValue = null;
                } else {
                    _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDcItemline;
                if (_cursor.isNull(_cursorIndexOfDcItemline)) {
                    _tmpDcItemline = null;
                } else {
                    _tmpDcItemline = _cursor.getString(_cursorIndexOfDcItemline);
                }
                // totaltax is read as a string, unlike the other amounts, which are doubles.
                final String _tmpTotaltax;
                if (_cursor.isNull(_cursorIndexOfTotaltax)) {
                    _tmpTotaltax = null;
                } else {
                    _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
                }
                final Double _tmpInlinediscountamount;
                if (_cursor.isNull(_cursorIndexOfInlinediscountamount)) {
                    _tmpInlinediscountamount = null;
                } else {
                    _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlinediscountamount);
                }
                // The constructor takes 35 values positionally. The argument order must match its
                // parameter list exactly. Many neighbouring values share a type, such as the run
                // of String link columns, so a misordered argument still compiles.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
                // itemphoto is not a constructor parameter. It is read after construction and
                // applied through the setter, so it must stay after the constructor call.
                final byte[] _tmpItemPhoto;
                if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
                    _tmpItemPhoto = null;
                } else {
                    // The blob is read whole for every row. Large photos add directly to the
                    // memory used by the returned list.
                    _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
                }
                _item.setItemPhoto(_tmpItemPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the statement to Room's shared pool. It must not be touched after this
            // point, and it is released only after the cursor that used it is closed.
            _statement.release();
        }
    }

    @Override
    public List<TableItemLineInfo> getAllItemLines() {
        // Returns every item line whose isdeleted is exactly 0, across all companies and parents,
        // with no join. Rows with NULL isdeleted are left out, since NULL = 0 is not true.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM itemlineinfo WHERE isdeleted = 0", 0);
        // Same guard as the other queries: no blocking read inside a suspending transaction on
        // this thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The query reads only itemlineinfo, so each name here resolves to that table's own
            // column. A missing column throws before any row is read.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemlinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemlinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemlinetoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemlinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemlinetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlinetype = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemlinetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemlinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemlinetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemlinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // An empty table, or one with only deleted rows, yields an empty list, not null.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // The isNull test keeps a NULL apart from the 0 that getInt would return. All
                // boxed fields below follow this rule.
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
                final Integer _tmpIspercentage;
                if (_cursor.isNull(_cursorIndexOfIspercentage)) {
                    _tmpIspercentage = null;
                } else {
                    _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
                }
                final String _tmpItemlinetoestimate;
                if (_cursor.isNull(_cursorIndexOfItemlinetoestimate)) {
                    _tmpItemlinetoestimate = null;
                } else {
                    _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemlinetoestimate);
                }
                final String _tmpItemlinetoinvoice;
                if (_cursor.isNull(_cursorIndexOfItemlinetoinvoice)) {
                    _tmpItemlinetoinvoice = null;
                } else {
                    _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemlinetoinvoice);
                }
                final String _tmpItemlinetoitem;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitem)) {
                    _tmpItemlinetoitem = null;
                } else {
                    _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemlinetoitem);
                }
                final Double _tmpDiscountvalue;
                if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
                }
                final Double _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                final Double _tmpUnitcost;
                if (_cursor.isNull(_cursorIndexOfUnitcost)) {
                    _tmpUnitcost = null;
                } else {
                    _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitcost);
                }
                final String _tmpItemnotes;
                if (_cursor.isNull(_cursorIndexOfItemnotes)) {
                    _tmpItemnotes = null;
                } else {
                    _tmpItemnotes = _cursor.getString(_cursorIndexOfItemnotes);
                }
                final Integer _tmpOrderindex;
                if (_cursor.isNull(_cursorIndexOfOrderindex)) {
                    _tmpOrderindex = null;
                } else {
                    _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
                }
                final String _tmpItemlinetocreditnote;
                if (_cursor.isNull(_cursorIndexOfItemlinetocreditnote)) {
                    _tmpItemlinetocreditnote = null;
                } else {
                    _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemlinetocreditnote);
                }
                final String _tmpItemlinetoexpense;
                if (_cursor.isNull(_cursorIndexOfItemlinetoexpense)) {
                    _tmpItemlinetoexpense = null;
                } else {
                    _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemlinetoexpense);
                }
                final String _tmpItemlinetype;
                if (_cursor.isNull(_cursorIndexOfItemlinetype)) {
                    _tmpItemlinetype = null;
                } else {
                    _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemlinetype);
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
                final String _tmpItemlinetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfItemlinetoimageinfo)) {
                    _tmpItemlinetoimageinfo = null;
                } else {
                    _tmpItemlinetoimageinfo = _cursor.getString(_cursorIndexOfItemlinetoimageinfo);
                }
                final String _tmpItemlinetodiscount;
                if (_cursor.isNull(_cursorIndexOfItemlinetodiscount)) {
                    _tmpItemlinetodiscount = null;
                } else {
                    _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemlinetodiscount);
                }
                final String _tmpItemlinetoitemline;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitemline)) {
                    _tmpItemlinetoitemline = null;
                } else {
                    _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemlinetoitemline);
                }
                final String _tmpItemlinetotax;
                if (_cursor.isNull(_cursorIndexOfItemlinetotax)) {
                    _tmpItemlinetotax = null;
                } else {
                    _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemlinetotax);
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
                final String _tmpItemname;
                if (_cursor.isNull(_cursorIndexOfItemname)) {
                    _tmpItemname = null;
                } else {
                    _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
                }
                final Double _tmpDcReturnValue;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDcReturnValue = null;
                } else {
                    _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDcItemline;
                if (_cursor.isNull(_cursorIndexOfDcItemline)) {
                    _tmpDcItemline = null;
                } else {
                    _tmpDcItemline = _cursor.getString(_cursorIndexOfDcItemline);
                }
                final String _tmpTotaltax;
                if (_cursor.isNull(_cursorIndexOfTotaltax)) {
                    _tmpTotaltax = null;
                } else {
                    _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
                }
                final Double _tmpInlinediscountamount;
                if (_cursor.isNull(_cursorIndexOfInlinediscountamount)) {
                    _tmpInlinediscountamount = null;
                } else {
                    _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlinediscountamount);
                }
                // The arguments are positional and many share a type, so the order must track the
                // constructor's parameter list exactly.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
                // itemphoto is set through the setter, after construction, because the constructor
                // does not take it.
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
     * Returns the non-deleted item lines linked to one expense. Estimate, invoice, credit note and
     * people are not consulted here, unlike getItemLinesByRange.
     */
    @Override
    public List<TableItemLineInfo> getItemLinesByGroup(String expenseId) {
        // One placeholder, so the count passed to acquire is 1. Keep the two in step if the filter
        // changes.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from itemlineinfo where itemlineinfo.itemlinetoexpense =? AND isdeleted = 0", 1);
        int _argIndex = 1;
        // Binding index 1 is the only ? in the SQL, the itemlinetoexpense filter.
        _statement.bindString(_argIndex, expenseId);

        // This thread must not be inside a suspending transaction when the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Lookups happen once, before iteration. Any column missing from itemlineinfo throws
            // here.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemlinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemlinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemlinetoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemlinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemlinetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlinetype = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemlinetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemlinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemlinetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemlinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // Presized to the row count. With no match, the returned list is empty, never null.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Boxed types with isNull checks preserve SQL NULL as Java null. Without them,
                // numeric fields would read as 0 or 0.0.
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
                final Integer _tmpIspercentage;
                if (_cursor.isNull(_cursorIndexOfIspercentage)) {
                    _tmpIspercentage = null;
                } else {
                    _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
                }
                final String _tmpItemlinetoestimate;
                if (_cursor.isNull(_cursorIndexOfItemlinetoestimate)) {
                    _tmpItemlinetoestimate = null;
                } else {
                    _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemlinetoestimate);
                }
                final String _tmpItemlinetoinvoice;
                if (_cursor.isNull(_cursorIndexOfItemlinetoinvoice)) {
                    _tmpItemlinetoinvoice = null;
                } else {
                    _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemlinetoinvoice);
                }
                final String _tmpItemlinetoitem;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitem)) {
                    _tmpItemlinetoitem = null;
                } else {
                    _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemlinetoitem);
                }
                final Double _tmpDiscountvalue;
                if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
                }
                final Double _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                final Double _tmpUnitcost;
                if (_cursor.isNull(_cursorIndexOfUnitcost)) {
                    _tmpUnitcost = null;
                } else {
                    _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitcost);
                }
                final String _tmpItemnotes;
                if (_cursor.isNull(_cursorIndexOfItemnotes)) {
                    _tmpItemnotes = null;
                } else {
                    _tmpItemnotes = _cursor.getString(_cursorIndexOfItemnotes);
                }
                final Integer _tmpOrderindex;
                if (_cursor.isNull(_cursorIndexOfOrderindex)) {
                    _tmpOrderindex = null;
                } else {
                    _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
                }
                final String _tmpItemlinetocreditnote;
                if (_cursor.isNull(_cursorIndexOfItemlinetocreditnote)) {
                    _tmpItemlinetocreditnote = null;
                } else {
                    _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemlinetocreditnote);
                }
                final String _tmpItemlinetoexpense;
                if (_cursor.isNull(_cursorIndexOfItemlinetoexpense)) {
                    _tmpItemlinetoexpense = null;
                } else {
                    _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemlinetoexpense);
                }
                final String _tmpItemlinetype;
                if (_cursor.isNull(_cursorIndexOfItemlinetype)) {
                    _tmpItemlinetype = null;
                } else {
                    _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemlinetype);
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
                final String _tmpItemlinetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfItemlinetoimageinfo)) {
                    _tmpItemlinetoimageinfo = null;
                } else {
                    _tmpItemlinetoimageinfo = _cursor.getString(_cursorIndexOfItemlinetoimageinfo);
                }
                final String _tmpItemlinetodiscount;
                if (_cursor.isNull(_cursorIndexOfItemlinetodiscount)) {
                    _tmpItemlinetodiscount = null;
                } else {
                    _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemlinetodiscount);
                }
                final String _tmpItemlinetoitemline;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitemline)) {
                    _tmpItemlinetoitemline = null;
                } else {
                    _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemlinetoitemline);
                }
                final String _tmpItemlinetotax;
                if (_cursor.isNull(_cursorIndexOfItemlinetotax)) {
                    _tmpItemlinetotax = null;
                } else {
                    _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemlinetotax);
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
                final String _tmpItemname;
                if (_cursor.isNull(_cursorIndexOfItemname)) {
                    _tmpItemname = null;
                } else {
                    _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
                }
                final Double _tmpDcReturnValue;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDcReturnValue = null;
                } else {
                    _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDcItemline;
                if (_cursor.isNull(_cursorIndexOfDcItemline)) {
                    _tmpDcItemline = null;
                } else {
                    _tmpDcItemline = _cursor.getString(_cursorIndexOfDcItemline);
                }
                final String _tmpTotaltax;
                if (_cursor.isNull(_cursorIndexOfTotaltax)) {
                    _tmpTotaltax = null;
                } else {
                    _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
                }
                final Double _tmpInlinediscountamount;
                if (_cursor.isNull(_cursorIndexOfInlinediscountamount)) {
                    _tmpInlinediscountamount = null;
                } else {
                    _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlinediscountamount);
                }
                // The positional argument order must mirror the constructor. Reordering same-typed
                // values still compiles but stores data in the wrong fields.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
                // The photo blob goes in through the setter after construction, since the
                // constructor has no parameter for it.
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
            // The cursor is closed before the statement is returned to the pool, on both the
            // normal and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getCompanyId(final String pk) {
        return DaoQueries.string(__db, "SELECT itemtocompany FROM newiteminfo WHERE pk=(SELECT itemlinetoitem FROM itemlineinfo WHERE pk=?)", pk);
    }

    @Override
    public String getInvoiceCompanyId(final String pk) {
        return DaoQueries.string(__db, "SELECT p.peopletocompany FROM itemlineinfo l JOIN invoiceinfo d ON d.pk=l.itemlinetoinvoice JOIN people p ON p.pk=d.invoicetopeople WHERE l.pk=?", pk);
    }

    @Override
    public String getEstimateCompanyId(final String pk) {
        return DaoQueries.string(__db, "SELECT p.peopletocompany FROM itemlineinfo l JOIN estimateinfo d ON d.pk=l.itemlinetoestimate JOIN people p ON p.pk=d.estimatetopeople WHERE l.pk=?", pk);
    }

    @Override
    public String getCreditNoteCompanyId(final String pk) {
        return DaoQueries.string(__db, "SELECT p.peopletocompany FROM itemlineinfo l JOIN creditnoteinfo d ON d.pk=l.itemlinetocreditnote JOIN people p ON p.pk=d.credittopeople WHERE l.pk=?", pk);
    }

    @Override
    public Double getTax(final String documentPk) {
        return DaoQueries.doubleValue(__db, "SELECT SUM(totaltax) FROM itemlineinfo WHERE (itemlinetoinvoice=? OR itemlinetoestimate=? OR itemlinetocreditnote=? OR itemlinetoexpense=?) AND isdeleted=0", documentPk, documentPk, documentPk, documentPk);
    }

    @Override
    public Double getTotal(final String documentPk) {
        return DaoQueries.doubleValue(__db, "SELECT SUM(total) FROM itemlineinfo WHERE (itemlinetoinvoice=? OR itemlinetoestimate=? OR itemlinetocreditnote=? OR itemlinetoexpense=?) AND isdeleted=0", documentPk, documentPk, documentPk, documentPk);
    }

    @Override
    public Double getTotalBetween(final String itemPk, final String from, final String to) {
        return DaoQueries.doubleValue(__db, "SELECT SUM(l.quantity) FROM itemlineinfo l JOIN invoiceinfo i ON i.pk=l.itemlinetoinvoice WHERE l.itemlinetoitem=? AND l.isdeleted=0 AND i.isdeleted=0 AND i.entrydate BETWEEN ? AND ?", itemPk, from, to);
    }

    @Override
    public List<TableItemLineInfo> getByCodes(final String code) {
        return DaoQueries.list(__db, TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemlinetoitem IN (SELECT pk FROM newiteminfo WHERE itemcode=?) AND isdeleted=0", code);
    }

    @Override
    public List<TableItemLineInfo> getByCreditNote(final String creditNotePk) {
        return DaoQueries.list(__db, TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemlinetocreditnote=? AND isdeleted=0 ORDER BY orderindex", creditNotePk);
    }

    @Override
    public List<TableItemLineInfo> getByDocumentAndType(final String documentPk, final String type) {
        return DaoQueries.list(__db, TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE (itemlinetoinvoice=? OR itemlinetoestimate=? OR itemlinetocreditnote=? OR itemlinetoexpense=?) AND itemlinetype=? AND isdeleted=0 ORDER BY orderindex", documentPk, documentPk, documentPk, documentPk, type);
    }

    @Override
    public List<TableItemLineInfo> getByEstimate(final String estimatePk) {
        return DaoQueries.list(__db, TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemlinetoestimate=? AND isdeleted=0 ORDER BY orderindex", estimatePk);
    }

    @Override
    public List<TableItemLineInfo> getByInvoice(final String invoicePk) {
        return DaoQueries.list(__db, TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemlinetoinvoice=? AND isdeleted=0 ORDER BY orderindex", invoicePk);
    }

    @Override
    public List<TableItemLineInfo> getByItem(final String itemPk) {
        return DaoQueries.list(__db, TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemlinetoitem=? AND isdeleted=0", itemPk);
    }

    @Override
    public List<TableItemLineInfo> getByKeys(final String pk) {
        return DaoQueries.list(__db, TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE pk=?", pk);
    }

    @Override
    public List<TableItemLineInfo> getForDocument(final String documentPk) {
        return DaoQueries.list(__db, TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE (itemlinetoinvoice=? OR itemlinetoestimate=? OR itemlinetocreditnote=? OR itemlinetoexpense=?) AND isdeleted=0 ORDER BY orderindex", documentPk, documentPk, documentPk, documentPk);
    }

    @Override
    public List<TableItemLineInfo> getLike(final String name) {
        return DaoQueries.list(__db, TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemname LIKE '%' || ? || '%' AND isdeleted=0", name);
    }

    @Override
    public List<TableItemLineInfo> getUnbilled(final String pk) {
        return DaoQueries.list(__db, TableItemLineInfo.class, "SELECT * FROM itemlineinfo WHERE itemlinetoexpense=? AND IFNULL(itemlinetoinvoice,'')='' AND isdeleted=0", pk);
    }

    @Override
    public void markRestored(final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE itemlineinfo SET isdeleted=0, modificationdate=?, sync_date=0 WHERE pk=?", modificationDate, pk);
    }
}
