package app.invoice.dao;

import com.evdedor.db.model.TableItemLineInfo;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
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
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
