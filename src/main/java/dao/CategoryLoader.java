/*
 * Reads and updates rows of the estimateinfo table through a Room database, turning query results
 * into TableEstimateInfo objects or plain integers. The constructor sets up four shared statements
 * against the same database handle. Each query method follows the same pattern: acquire a pooled
 * RoomSQLiteQuery, bind its arguments in placeholder order, run it, map every cursor row, then
 * close the cursor and release the query in a finally block. The two full-row queries share an
 * identical mapping of 45 columns, so a schema change must be made in both loops and in the
 * TableEstimateInfo constructor call. The one write method runs its shared statement inside a
 * transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.evdedor.db.model.TableEstimateInfo;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of the estimate data-access contract: runs estimate queries and
 * updates, and maps query rows to estimate objects.
 */
public final class CategoryLoader implements EstimateDao {
  /**
   * Database handle shared by every statement and query in this class. Each query and update
   * method first calls assertNotSuspendingTransaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Shared statement whose SQL writes discountdec. Its query text is created by createQuery, and
   * the statement is reused between acquire and release calls.
   */
  private final SharedSQLiteStatement __deleteStatement2;

  /**
   * Shared statement for the five-placeholder UPDATE that updateEstimateFull acquires, binds,
   * executes and releases.
   */
  private final SharedSQLiteStatement __updateAmounts;

  /**
   * Shared statement whose SQL writes user_id. The name does not describe its SQL, so read the
   * query text before using it.
   */
  private final SharedSQLiteStatement __deleteByIdentifierStatement;

  /**
   * Shared statement whose SQL writes modificationdate. Its text has no WHERE clause, like the
   * discountdec and user_id statements.
   */
  private final SharedSQLiteStatement __clearStatement2;

  /**
   * Builds each SharedSQLiteStatement against the given database. Room calls createQuery when a
   * statement is first compiled, so the SQL text is fixed here, but nothing is run against the
   * database at construction.
   */
  public CategoryLoader(RoomDatabase __db) {
    this.__db = __db;
    this.__deleteStatement2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so executing this statement sets discountdec on every row of
        // estimateinfo to the single bound value.
        final String _query = "UPDATE estimateinfo SET discountdec= ?";
        return _query;
      }
    };
    this.__updateAmounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders bind by position. Values 1 to 4 go to ammount, subtotal, total and
        // modificationdate, and the fifth selects the row by pk. If no pk matches, nothing
        // changes.
        final String _query = "UPDATE estimateinfo SET ammount = ? , subtotal = ? , total =? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__deleteByIdentifierStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the discountdec statement, this one has no WHERE clause, so one bound value
        // replaces user_id on every row.
        final String _query = "UPDATE estimateinfo SET user_id= ?";
        return _query;
      }
    };
    this.__clearStatement2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This also has no WHERE clause: the bound value becomes the modificationdate of every row
        // in the table.
        final String _query = "UPDATE estimateinfo SET modificationdate= ?";
        return _query;
      }
    };
  }

  // Estimates of type 1 or 2 modified after the respective given timestamps.
  @Override
  public List<TableEstimateInfo> getEstimatesByPeriod(String daysLocal, String time) {
    // Both sides are cast to int so timestamps compare as numbers, not text. As strings, "900"
    // sorts after "1000". As integers, 900 < 1000 holds. A row with type 1 and modificationdate
    // "1500" is returned when the first argument is below 1500. A row with type 2 is tested
    // against the second argument instead.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 1) OR (cast(? as int) < cast(modificationdate as int) AND type = 2)";
    // The second argument tells the pooled query to expect two bound arguments, matching the two
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder is the threshold for type 1 rows and the second is the threshold for
    // type 2 rows, so the two arguments may differ.
    _statement.bindString(_argIndex, daysLocal);
    _argIndex = 2;
    _statement.bindString(_argIndex, time);
    // Room's guard against running this blocking read inside a suspending transaction. It fails
    // before any SQL is sent.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal. The cursor stays
    // open until the finally block below closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the row loop, so each row reads by index.
      // getColumnIndexOrThrow throws if a column is missing from the SELECT * result, which stops
      // the mapping at once if the table schema and this code disagree.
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
      // The list is presized to the cursor's row count, so an empty result gives an empty list
      // rather than null.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      // moveToNext starts before the first row and returns false once past the last, so every row
      // is visited exactly once.
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        // pk is read directly with no isNull check, unlike every column after it.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // isNull is checked first so that a SQL NULL becomes a Java null, not the primitive
        // default getInt or getDouble would give. The same two-step read repeats for each nullable
        // column below.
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
        // entrydate is read as a Long, while modificationdate further down is read as a String
        // even though the query compares it numerically.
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
        // modificationdate stays text here. Numeric comparisons on it are done in SQL with cast,
        // not in Java.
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
        // The constructor takes all 45 columns by position, so this argument order must match
        // TableEstimateInfo's parameter order exactly. A swap between two same-typed fields would
        // compile and silently misplace data.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      // The finally block still runs after this return, so the cursor is closed and the query
      // released before the caller gets the list.
      return _result;
    } finally {
      // The cursor is closed before the query is released back to Room's pool, so the pooled
      // object is never reused while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes one estimate's amount columns by executing the shared UPDATE once in its own
   * transaction. The five arguments fill placeholders 1 to 5 in the order they are declared, and
   * the fifth placeholder is the pk match in the WHERE clause.
   */
  @Override
  public void updateEstimateFull(String pk, String moduleName, String value, long subTotal,
      String total) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is already in use. It
    // must be paired with the release in the outer finally block.
    final SupportSQLiteStatement _stmt = __updateAmounts.acquire();
    int _argIndex = 1;
    // Arguments go to placeholders 1 to 4 of the SET list in declaration order. subTotal is the
    // only one bound as a long; the rest are bound as strings.
    _stmt.bindString(_argIndex, pk);
    _argIndex = 2;
    _stmt.bindString(_argIndex, moduleName);
    _argIndex = 3;
    _stmt.bindString(_argIndex, value);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, subTotal);
    _argIndex = 5;
    _stmt.bindString(_argIndex, total);
    try {
      // The transaction starts after binding, so a binding failure leaves no transaction open. The
      // outer try still guarantees the statement is released.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, but that count is discarded, so
        // a pk with no match passes silently.
        _stmt.executeUpdateDelete();
        // Marks the transaction successful only if the update did not throw. If it threw,
        // endTransaction rolls back.
        __db.setTransactionSuccessful();
      } finally {
        // endTransaction commits or rolls back depending on whether setTransactionSuccessful was
        // reached. It runs even when the update throws, so the database is not left in a
        // transaction.
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared slot whether the transaction committed or failed.
      // Without this, later acquire calls would keep compiling new statements.
      __updateAmounts.release(_stmt);
    }
  }

  // Numeric suffixes of active estimate numbers with the given prefix and value, one estimate excluded.
  @Override
  public List<Integer> getEstimateIdsFiltered(int len, String compName, String pk,
      String moduleName, String count, String folder) {
    // SQLite's substr is 1-based. With number "EST0042" and a first argument of 4, counts is
    // "0042", and cast(counts as int) is 42. The WHERE clause can refer to the alias counts.
    // Although the join is a LEFT JOIN, the peopletocompany and isdeleted tests fail on NULL, so
    // estimates with no matching person are dropped.
    final String _sql = "SELECT substr(number, ?) as counts FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.state='active' AND type = ? AND estimateinfo.isdeleted = 0 AND people.peopletocompany=? AND estimateinfo.number LIKE (? || '%') AND cast(counts as int) == ? AND people.isdeleted != 1 AND estimateinfo.pk != ?";
    // The pooled query expects six arguments, one for each placeholder in the SQL, in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Placeholders bind in parameter order: 1 is the substr start, 2 is type, 3 is
    // peopletocompany, 4 is the LIKE prefix, 5 is the numeric value counts must equal, and 6 is
    // the pk to exclude.
    _statement.bindLong(_argIndex, len);
    _argIndex = 2;
    _statement.bindString(_argIndex, compName);
    _argIndex = 3;
    _statement.bindString(_argIndex, pk);
    _argIndex = 4;
    _statement.bindString(_argIndex, moduleName);
    _argIndex = 5;
    _statement.bindString(_argIndex, count);
    _argIndex = 6;
    _statement.bindString(_argIndex, folder);
    // This is the same Room guard as in the other queries, so this method also must not be called
    // from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each result row gives one integer. An empty list means no other active, undeleted estimate
      // of that type and company has the same prefix and numeric suffix.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the counts alias, not a full row. getInt reads the substring as an integer,
        // so "0042" comes back as 42.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup follows the same order as the other queries: the cursor is closed first, then the
      // query is returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Estimates of type 0 or 3 modified after the given timestamp.
  @Override
  public List<TableEstimateInfo> getEstimatesByStatus(String daysLocal) {
    // This matches the period query except for the types, 0 and 3 here, and it has one threshold
    // for both. For example, a threshold of "1000" keeps a type 0 row modified at "1200" and drops
    // a type 3 row at "800".
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 0) OR (cast(? as int) < cast(modificationdate as int) AND type = 3)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The single threshold is bound to both placeholders, so rows of type 0 and type 3 are cut off
    // at the same point.
    _statement.bindString(_argIndex, daysLocal);
    _argIndex = 2;
    _statement.bindString(_argIndex, daysLocal);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This column lookup and the row loop below repeat the period query's mapping. Any column
      // added to estimateinfo must be handled in both places for the two methods to return the
      // same objects.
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
      // As above, the list is presized from the cursor's row count. If no rows pass the threshold,
      // an empty list is returned.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        // As in the other full-row query, pk has no null check while every later column does.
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
        // The 45 arguments follow the same positional order as the constructor call in the period
        // query. Both calls must change together if TableEstimateInfo's constructor changes.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws partway through, for
      // example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
