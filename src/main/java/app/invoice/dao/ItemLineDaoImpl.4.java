package app.invoice.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableItemLineInfo;
import com.evdedor.db.model.additional.TablePK;

import java.util.ArrayList;
import java.util.List;

// Query methods that read item line rows and primary keys from the database and map the columns onto model objects.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemLineDaoImpl implements ItemLineDao {
  // Every query below runs against this database handle; the class only reads and never writes.
  private final RoomDatabase __db;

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
}
