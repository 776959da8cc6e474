package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableEstimateInfo;

import java.util.ArrayList;
import java.util.List;

// Room DAO implementation for the estimateinfo table: modification-date queries, the estimate count,
// the insert and the update statements for estimates.
@SuppressWarnings({"unchecked", "deprecation", "SynchronizeOnNonFinalField"})
public final class EstimateInfoDaoImpl implements EstimateInfoDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<TableEstimateInfo> __insertionAdapterOfTableEstimateInfo;

  private final SharedSQLiteStatement syncDateStatement;

  private final SharedSQLiteStatement modificationStatement;

  private final SharedSQLiteStatement saveAdapter;

  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement clearStatement;

  private final SharedSQLiteStatement deleteByCompany;

  private final SharedSQLiteStatement deleteByTypeExcludingUser;

  private final SharedSQLiteStatement clearStatement3;

  // Estimates of type 0 and 3 modified after dateFrom, and of type 2 modified after dateTo.
  @Override
  public List<TableEstimateInfo> getEstimatesByDateRange(final String dateFrom, final String dateTo) {
    // The cast to int makes the comparison numeric instead of textual. As text, "9" sorts after
    // "10", but as integers 9 < 10, so timestamps of different lengths still compare correctly. A
    // value that does not start with digits casts to 0.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 0) OR (cast(? as int) < cast(modificationdate as int) AND type = 3) OR (cast(? as int) < cast(modificationdate as int) AND type = 2)";
    // The argument count of 3 must equal the number of ? placeholders in _sql. Adding or removing
    // a clause means changing this count and the bind calls together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholders are bound by position, so the bind order follows the order of the clauses: the
    // type 0 clause, then the type 3 clause, then the type 2 clause. Swapping two binds silently
    // applies each date to the other type.
    _statement.bindString(_argIndex, dateFrom);
    _argIndex = 2;
    _statement.bindString(_argIndex, dateFrom);
    _argIndex = 3;
    // Only the type 2 clause is compared against dateTo. The first two clauses share dateFrom.
    _statement.bindString(_argIndex, dateTo);
    // Room rejects a blocking query made while a suspending transaction is open on this database.
    // The check runs before the cursor is opened, so nothing is left to close if it throws.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up once, by name, before the loop. If a column is missing from
      // the result, this throws instead of reading the wrong column.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized from the row count, so an empty result returns an empty list and never
      // null.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        // pk is read without a null check, unlike every other column.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Cursor.getInt returns 0 for SQL NULL, so each nullable column is checked first. Without
        // the check, a NULL would reach the entity as 0 instead of null.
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        // entrydate and created_date are read as long, but modificationdate and sync_date are read
        // as strings. The query's int cast is what lets the stored text compare as a number.
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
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
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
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
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpEstimatetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _cursor.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _cursor.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursor.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _cursor.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _cursor.getString(_cursorIndexOfEstimatetousedtax);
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
        final Double _tmpTotaltaxamount;
        if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The constructor arguments are positional and must keep the entity's parameter order. Two
        // adjacent arguments of the same type, such as subtotal and total, would compile if
        // swapped and still store the wrong values.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run in finally, even when a column lookup
      // throws. Release returns the query object to Room's shared pool, so it must not be used
      // afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Updates one estimate's modification time through the shared modificationStatement. The bind
  // positions must match the placeholder order of that statement's SQL.
  @Override
  public void updateEstimateRecord(final String estimateid, final long timestamp,
      final String userId) {
    database.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. Acquire hands out the cached instance, and the
    // outer finally must release it on every path.
    final SupportSQLiteStatement _stmt = modificationStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, estimateid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _stmt.bindString(_argIndex, userId);
    // Values are bound before the transaction opens. If the update throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back. The statement is released
    // in both cases.
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      modificationStatement.release(_stmt);
    }
  }

  // Estimates of type 0 and 3 modified after dateFrom, of type 1 after companyId and of type 2 after userId.
  @Override
  public List<TableEstimateInfo> getEstimatesByIds(final String dateFrom, final String companyId,
      final String userId) {
    // As above, the int casts give a numeric comparison with modificationdate. There are four
    // clauses, and each is bound in order to its own placeholder.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 0) OR (cast(? as int) < cast(modificationdate as int) AND type = 3) OR (cast(? as int) < cast(modificationdate as int) AND type = 1) OR (cast(? as int) < cast(modificationdate as int) AND type = 2)";
    // The argument count of 4 must equal the placeholder count in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Positions 1 and 2 both take dateFrom, for types 0 and 3. Position 3 is compared for type 1
    // and position 4 for type 2.
    _statement.bindString(_argIndex, dateFrom);
    _argIndex = 2;
    _statement.bindString(_argIndex, dateFrom);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 4;
    _statement.bindString(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // An empty result returns an empty list, never null.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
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
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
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
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpEstimatetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _cursor.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _cursor.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursor.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _cursor.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _cursor.getString(_cursorIndexOfEstimatetousedtax);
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
        final Double _tmpTotaltaxamount;
        if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The argument order must match the entity constructor, the same as in
        // getEstimatesByDateRange.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active, not-deleted rows of type 1. Type and isdeleted are compared with the text
  // values '1' and '0'. SQLite converts these literals when the columns have numeric affinity, so
  // integer-stored values still match.
  @Override
  public int getEstimateTotalCount() {
    final String _sql = "SELECT count(*) AS pocount FROM estimateinfo WHERE type= '1' AND isdeleted ='0' AND state= 'active'";
    // The query has no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row. The fallback to 0 only covers a cursor that has no first
      // row.
      if (_cursor.moveToFirst()) {
        // The column is read by index 0, which is the pocount alias, the only column selected.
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

  // Inserts through the generated adapter inside a transaction. If the insert throws, the
  // transaction is rolled back and the exception propagates to the caller. Conflict handling is
  // defined by the adapter, not here.
  @Override
  public void insertEstimate(final TableEstimateInfo tableEstimate) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfTableEstimateInfo.insert(tableEstimate);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Sets the modification and sync times of one estimate through syncDateStatement. Both times are
  // bound as long values, in the placeholder order of that statement's SQL.
  @Override
  public void updateEstimateTimes(final String estimateid, final long modificationdate,
      final long syncdate, final String userId) {
    database.assertNotSuspendingTransaction();
    // This shared statement is distinct from modificationStatement, so each can be acquired and
    // released independently.
    final SupportSQLiteStatement _stmt = syncDateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, estimateid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, syncdate);
    _argIndex = 4;
    _stmt.bindString(_argIndex, userId);
    // The update runs in its own transaction and is rolled back if executeUpdateDelete throws.
    // Releasing the statement in the outer finally keeps it reusable.
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      syncDateStatement.release(_stmt);
    }
  }

  // This is the same shape as updateEstimateTimes, but the sync date is bound as a string rather
  // than a long. The bind positions follow the SQL of saveAdapter.
  @Override
  public void updateEstimateSource(final String estimateid, final long modificationdate,
      final String sync_date, final String userId) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired from saveAdapter and must be released on every path. The outer
    // finally does that.
    final SupportSQLiteStatement _stmt = saveAdapter.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, estimateid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, sync_date);
    _argIndex = 4;
    _stmt.bindString(_argIndex, userId);
    try {
      // If the update throws, the transaction rolls back and nothing is committed.
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      saveAdapter.release(_stmt);
    }
  }
}
