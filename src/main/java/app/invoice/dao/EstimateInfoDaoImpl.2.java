package app.invoice.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.evdedor.db.model.TableEstimateInfo;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/*
 * Room data access for the estimateinfo table.
 */
public final class EstimateInfoDaoImpl implements EstimateInfoDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEstimateDate;

  /**
   * Runs a caller-built query and collects the first column of each row as a string, keeping SQL
   * NULLs as null entries, so the result may hold nulls and duplicates.
   */
  @Override
  public List<String> getEstimateIdsByQuery(SupportSQLiteQuery query) {
    // Room forbids this blocking call while a suspending transaction is open on the same thread,
    // so the check fails fast instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The cursor count only presizes the list; an empty result yields an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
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
    }
  }

  /**
   * Counts active, non-deleted estimates of one type. COUNT always returns a single row, so the
   * zero fallback only guards an unexpected empty cursor.
   */
  @Override
  public int getEstimateCountByStatus(final int type) {
    final String _sql = "Select COUNT(*) as a from estimateinfo WHERE (isdeleted = 0 AND state = 'active' AND type = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is pooled by Room; releasing it after closing the cursor returns it for
      // reuse, and skipping it would leak pooled entries.
      _statement.release();
    }
  }

  /**
   * Loads one non-deleted estimate by primary key, or null when none matches or the row is
   * soft-deleted.
   */
  @Override
  public TableEstimateInfo getEstimateById(final String pk) {
    final String _sql = "SELECT * FROM estimateinfo where pk= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading, so the mapping does not depend
      // on the column order of SELECT *.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateId = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimateToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimateToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimateToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimateToTaskLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimateToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final TableEstimateInfo _result;
      // Only the first row is read; pk is the key, so at most one row is expected.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // The key is read without a null check because the row was matched on pk equal to a bound
        // value, so it cannot be null here.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Every other column maps to a boxed type so SQL NULL stays null rather than becoming 0 or
        // 0.0.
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
        final Integer _tmpEstimateId;
        if (_cursor.isNull(_cursorIndexOfEstimateId)) {
          _tmpEstimateId = null;
        } else {
          _tmpEstimateId = _cursor.getInt(_cursorIndexOfEstimateId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimateToPeople;
        if (_cursor.isNull(_cursorIndexOfEstimateToPeople)) {
          _tmpEstimateToPeople = null;
        } else {
          _tmpEstimateToPeople = _cursor.getString(_cursorIndexOfEstimateToPeople);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          // Entry and created dates are read as longs, while modification and sync dates are read
          // as strings; callers must use the matching type for each.
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountPaid;
        if (_cursor.isNull(_cursorIndexOfAmmountPaid)) {
          _tmpAmmountPaid = null;
        } else {
          _tmpAmmountPaid = _cursor.getDouble(_cursorIndexOfAmmountPaid);
        }
        final Double _tmpDiscountDec;
        if (_cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          _tmpDiscountDec = _cursor.getDouble(_cursorIndexOfDiscountDec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue);
        }
        final String _tmpEstimateStatus;
        if (_cursor.isNull(_cursorIndexOfEstimateStatus)) {
          _tmpEstimateStatus = null;
        } else {
          _tmpEstimateStatus = _cursor.getString(_cursorIndexOfEstimateStatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPoNo;
        if (_cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxValue;
        if (_cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmpTaxValue = null;
        } else {
          _tmpTaxValue = _cursor.getString(_cursorIndexOfTaxValue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpEstimateHeader;
        if (_cursor.isNull(_cursorIndexOfEstimateHeader)) {
          _tmpEstimateHeader = null;
        } else {
          _tmpEstimateHeader = _cursor.getString(_cursorIndexOfEstimateHeader);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpShippingMethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingMethod = null;
        } else {
          _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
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
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpEstimateToImageInfo;
        if (_cursor.isNull(_cursorIndexOfEstimateToImageInfo)) {
          _tmpEstimateToImageInfo = null;
        } else {
          _tmpEstimateToImageInfo = _cursor.getString(_cursorIndexOfEstimateToImageInfo);
        }
        final String _tmpEstimateToItemLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToItemLine)) {
          _tmpEstimateToItemLine = null;
        } else {
          _tmpEstimateToItemLine = _cursor.getString(_cursorIndexOfEstimateToItemLine);
        }
        final String _tmpEstimateToTaskLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToTaskLine)) {
          _tmpEstimateToTaskLine = null;
        } else {
          _tmpEstimateToTaskLine = _cursor.getString(_cursorIndexOfEstimateToTaskLine);
        }
        final String _tmpEstimateToUsedTax;
        if (_cursor.isNull(_cursorIndexOfEstimateToUsedTax)) {
          _tmpEstimateToUsedTax = null;
        } else {
          _tmpEstimateToUsedTax = _cursor.getString(_cursorIndexOfEstimateToUsedTax);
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
        final Double _tmpTotalTaxAmount;
        if (_cursor.isNull(_cursorIndexOfTotalTaxAmount)) {
          _tmpTotalTaxAmount = null;
        } else {
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        }
        final Double _tmpTotalDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
          _tmpTotalDiscountAmount = null;
        } else {
          _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        }
        final Double _tmpTotalInlineDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalInlineDiscountAmount)) {
          _tmpTotalInlineDiscountAmount = null;
        } else {
          _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The constructor is positional; its argument order must match the entity's constructor
        // exactly, or values land in the wrong fields with no compile error where types coincide.
        _result = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateId,_tmpType,_tmpEstimateToPeople,_tmpEntryDate,_tmpAmmount,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpEstimateStatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpState,_tmpTaxValue,_tmpTerms,_tmpShippingCost,_tmpEstimateHeader,_tmpSelectedTemplate,_tmpShippingMethod,_tmpSelectedCurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSyncId,_tmpUniqueIdentifier,_tmpEstimateToImageInfo,_tmpEstimateToItemLine,_tmpEstimateToTaskLine,_tmpEstimateToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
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
   * Lists the numbers of other active, non-deleted estimates of the given type for the same
   * company that already use the given number; an empty list means the number is free. The
   * estimate named by estimatePk is excluded so it does not match itself when edited.
   */
  @Override
  public List<String> getEstimateIdsByRange(final String type, final String companyId,
      final String number, final String estimatePk) {
    // Because the join is a LEFT JOIN but people.peopletocompany and people.isdeleted are tested
    // in WHERE, an estimate with no matching person is dropped, so this behaves like an inner
    // join.
    final String _sql = "SELECT number FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.state='active' AND estimateinfo.isdeleted = 0 AND type = ? AND people.peopletocompany = ? AND number == ? AND people.isdeleted != 1 AND estimateinfo.pk != ?";
    // Four placeholders, bound in the order they appear in the SQL: type, company, number, then
    // the excluded pk.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 3;
    _statement.bindString(_argIndex, number);
    _argIndex = 4;
    _statement.bindString(_argIndex, estimatePk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The number column is read without a null check; a row can only match when number equals
        // the bound value, so it is never null here.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets the modification and sync dates of one estimate, matched by pk, inside its own
   * transaction so the write commits as a unit.
   */
  @Override
  public void updateEstimateDate(final String modificationDate, final long synchDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls; it must be released in the outer finally even
    // if the update throws, or the next acquire cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEstimateDate.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, modificationDate);
    _argIndex = 2;
    // The sync date is bound as a long while the modification date is bound as a string, matching
    // how each column is stored and later read back.
    _stmt.bindLong(_argIndex, synchDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction is what makes the update commit; if the execute
        // throws, this line is skipped and the change rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEstimateDate.release(_stmt);
    }
  }

  /**
   * Returns every row of types 0, 3 or 1 whose modification date is strictly later than the cutoff
   * for its type, deleted rows included, since no isdeleted or state filter is applied.
   */
  @Override
  public List<TableEstimateInfo> getEstimatesByUserAndProject(final String lastSyncDate,
      final String otherSyncDate) {
    // The first date applies to types 0 and 3, the second to type 1.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 0) OR (cast(? as int) < cast(modificationdate as int) AND type = 3) OR (cast(? as int) < cast(modificationdate as int) AND type = 1) ";
    // Both sides are cast to integer before comparing, so dates must be stored as digit strings; a
    // text comparison would put "9" after "10". A value with no leading digits casts to 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, lastSyncDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, lastSyncDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, otherSyncDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateId = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimateToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimateToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimateToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimateToTaskLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimateToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Every matching row becomes one entity, with the same null handling as the single-row
      // lookup; no rows yields an empty list.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        // Unlike the single-row lookup, pk here is not bound in the query, so a null pk in storage
        // would reach the entity as null.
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
        final Integer _tmpEstimateId;
        if (_cursor.isNull(_cursorIndexOfEstimateId)) {
          _tmpEstimateId = null;
        } else {
          _tmpEstimateId = _cursor.getInt(_cursorIndexOfEstimateId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimateToPeople;
        if (_cursor.isNull(_cursorIndexOfEstimateToPeople)) {
          _tmpEstimateToPeople = null;
        } else {
          _tmpEstimateToPeople = _cursor.getString(_cursorIndexOfEstimateToPeople);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountPaid;
        if (_cursor.isNull(_cursorIndexOfAmmountPaid)) {
          _tmpAmmountPaid = null;
        } else {
          _tmpAmmountPaid = _cursor.getDouble(_cursorIndexOfAmmountPaid);
        }
        final Double _tmpDiscountDec;
        if (_cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          _tmpDiscountDec = _cursor.getDouble(_cursorIndexOfDiscountDec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue);
        }
        final String _tmpEstimateStatus;
        if (_cursor.isNull(_cursorIndexOfEstimateStatus)) {
          _tmpEstimateStatus = null;
        } else {
          _tmpEstimateStatus = _cursor.getString(_cursorIndexOfEstimateStatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPoNo;
        if (_cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxValue;
        if (_cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmpTaxValue = null;
        } else {
          _tmpTaxValue = _cursor.getString(_cursorIndexOfTaxValue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpEstimateHeader;
        if (_cursor.isNull(_cursorIndexOfEstimateHeader)) {
          _tmpEstimateHeader = null;
        } else {
          _tmpEstimateHeader = _cursor.getString(_cursorIndexOfEstimateHeader);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpShippingMethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingMethod = null;
        } else {
          _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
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
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpEstimateToImageInfo;
        if (_cursor.isNull(_cursorIndexOfEstimateToImageInfo)) {
          _tmpEstimateToImageInfo = null;
        } else {
          _tmpEstimateToImageInfo = _cursor.getString(_cursorIndexOfEstimateToImageInfo);
        }
        final String _tmpEstimateToItemLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToItemLine)) {
          _tmpEstimateToItemLine = null;
        } else {
          _tmpEstimateToItemLine = _cursor.getString(_cursorIndexOfEstimateToItemLine);
        }
        final String _tmpEstimateToTaskLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToTaskLine)) {
          _tmpEstimateToTaskLine = null;
        } else {
          _tmpEstimateToTaskLine = _cursor.getString(_cursorIndexOfEstimateToTaskLine);
        }
        final String _tmpEstimateToUsedTax;
        if (_cursor.isNull(_cursorIndexOfEstimateToUsedTax)) {
          _tmpEstimateToUsedTax = null;
        } else {
          _tmpEstimateToUsedTax = _cursor.getString(_cursorIndexOfEstimateToUsedTax);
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
        final Double _tmpTotalTaxAmount;
        if (_cursor.isNull(_cursorIndexOfTotalTaxAmount)) {
          _tmpTotalTaxAmount = null;
        } else {
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        }
        final Double _tmpTotalDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
          _tmpTotalDiscountAmount = null;
        } else {
          _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        }
        final Double _tmpTotalInlineDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalInlineDiscountAmount)) {
          _tmpTotalInlineDiscountAmount = null;
        } else {
          _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // Same positional constructor as the single-row lookup; both call sites must change
        // together if a column is added or reordered.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateId,_tmpType,_tmpEstimateToPeople,_tmpEntryDate,_tmpAmmount,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpEstimateStatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpState,_tmpTaxValue,_tmpTerms,_tmpShippingCost,_tmpEstimateHeader,_tmpSelectedTemplate,_tmpShippingMethod,_tmpSelectedCurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSyncId,_tmpUniqueIdentifier,_tmpEstimateToImageInfo,_tmpEstimateToItemLine,_tmpEstimateToTaskLine,_tmpEstimateToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released so the pooled statement is not
      // reused while a cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

}
