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

import com.evdedor.db.model.TableItemLineInfo;

import java.util.ArrayList;
import java.util.List;

public final class ItemLineDaoImpl implements ItemLineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableItemLineInfo> __insertionAdapterOfTableItemLineInfo;

  private final EntityDeletionOrUpdateAdapter<TableItemLineInfo> __deletionOrUpdateAdapterOfTableItemLineInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemLineByEstimateId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemLineByInvoiceId_TableItemLineInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemLine;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemLineName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemLineTax;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemLineUnit;

  private final SharedSQLiteStatement __additionalPreparedStmt;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __lastPreparedStmt;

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
}
