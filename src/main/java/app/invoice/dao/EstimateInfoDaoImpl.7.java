package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.evdedor.db.model.TableEstimateInfo;
import com.evdedor.db.model.additional.EstimatePeople;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style data access for estimate rows. Every method here runs synchronously on the calling
 * thread and checks that it is not inside a suspending transaction. Each SharedSQLiteStatement
 * field holds one reusable compiled statement. It must be acquired and released around each use,
 * or later callers cannot reuse it.
 */
public final class EstimateInfoDaoImpl implements EstimateDao {
  private final RoomDatabase database;

  private final SharedSQLiteStatement updateFolder;

  private final SharedSQLiteStatement modificationStatement;

  private final SharedSQLiteStatement updateStatement;

  private final SharedSQLiteStatement updateStateAndDateStatement;

  private final SharedSQLiteStatement updateState;

  private final SharedSQLiteStatement updateState_1;

  private final SharedSQLiteStatement deleteByCompany;

  /**
   * Maps an arbitrary caller-supplied query into EstimatePeople objects. Because the query is not
   * fixed, any column may be absent from the result. An index of -1 marks a missing column, and
   * that field then becomes null instead of throwing. An empty result gives an empty list, never
   * null.
   */
  @Override
  public List<EstimatePeople> getEstimateEmployees(SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor _statement = DBUtil.query(database, query, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_statement, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_statement, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_statement, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndex(_statement, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_statement, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndex(_statement, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(_statement, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndex(_statement, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndex(_statement, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndex(_statement, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndex(_statement, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_statement, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_statement, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndex(_statement, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndex(_statement, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_statement, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_statement, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_statement, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndex(_statement, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_statement, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndex(_statement, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_statement, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndex(_statement, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndex(_statement, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndex(_statement, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndex(_statement, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_statement, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_statement, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_statement, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_statement, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(_statement, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndex(_statement, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndex(_statement, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndex(_statement, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndex(_statement, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndex(_statement, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndex(_statement, "modificationdate");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndex(_statement, "user_id");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndex(_statement, "created_date");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndex(_statement, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndex(_statement, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndex(_statement, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndex(_statement, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndex(_statement, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_statement, "version");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_statement, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_statement, "lastname");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(_statement, "organixation");
      final int _cursorIndexOfPeoplecurrency = CursorUtil.getColumnIndex(_statement, "peoplecurrency");
      // Presized to the row count so that adding rows does not grow the list.
      final List<EstimatePeople> _result = new ArrayList<EstimatePeople>(_statement.getCount());
      while(_statement.moveToNext()) {
        final EstimatePeople _item;
        final String _tmpPk;
        // A column missing from the query (-1) and a SQL NULL are treated the same: the field
        // becomes null. Numeric columns are boxed for this reason, so that null stays distinct
        // from 0.
        if (_cursorIndexOfPk == -1 || _statement.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _statement.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        if (_cursorIndexOfEnt == -1 || _statement.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _statement.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _statement.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _statement.getInt(_cursorIndexOfOpt);
        }
        final Integer _tmpEstimateid;
        if (_cursorIndexOfEstimateid == -1 || _statement.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _statement.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursorIndexOfType == -1 || _statement.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _statement.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursorIndexOfEstimatetopeople == -1 || _statement.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _statement.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursorIndexOfEntrydate == -1 || _statement.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _statement.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursorIndexOfAmmount == -1 || _statement.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _statement.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursorIndexOfAmmountpaid == -1 || _statement.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _statement.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursorIndexOfDiscountdec == -1 || _statement.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _statement.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursorIndexOfSubtotal == -1 || _statement.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _statement.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursorIndexOfTotal == -1 || _statement.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _statement.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursorIndexOfDiscount == -1 || _statement.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _statement.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursorIndexOfDiscountvalue == -1 || _statement.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _statement.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursorIndexOfEstimatestatus == -1 || _statement.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _statement.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursorIndexOfFolder == -1 || _statement.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _statement.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursorIndexOfNotes == -1 || _statement.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _statement.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursorIndexOfNumber == -1 || _statement.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _statement.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursorIndexOfPono == -1 || _statement.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _statement.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursorIndexOfState == -1 || _statement.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _statement.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursorIndexOfTaxvalue == -1 || _statement.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _statement.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursorIndexOfTerms == -1 || _statement.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _statement.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursorIndexOfShippingcost == -1 || _statement.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _statement.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursorIndexOfEstimateheader == -1 || _statement.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _statement.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursorIndexOfSelectedtemplate == -1 || _statement.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _statement.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursorIndexOfShippingmethod == -1 || _statement.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _statement.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursorIndexOfSelectedcurrency == -1 || _statement.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _statement.getString(_cursorIndexOfSelectedcurrency);
        }
        final String _tmpExtra1;
        if (_cursorIndexOfExtra1 == -1 || _statement.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _statement.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursorIndexOfExtra2 == -1 || _statement.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _statement.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursorIndexOfExtra3 == -1 || _statement.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _statement.getString(_cursorIndexOfExtra3);
        }
        final String _tmpSynchid;
        if (_cursorIndexOfSynchid == -1 || _statement.isNull(_cursorIndexOfSynchid)) {
          _tmpSynchid = null;
        } else {
          _tmpSynchid = _statement.getString(_cursorIndexOfSynchid);
        }
        final String _tmpUniqueidentifier;
        if (_cursorIndexOfUniqueidentifier == -1 || _statement.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _statement.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpEstimatetoimageinfo;
        if (_cursorIndexOfEstimatetoimageinfo == -1 || _statement.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _statement.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursorIndexOfEstimatetoitemline == -1 || _statement.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _statement.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursorIndexOfEstimatetotaskline == -1 || _statement.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _statement.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursorIndexOfEstimatetousedtax == -1 || _statement.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _statement.getString(_cursorIndexOfEstimatetousedtax);
        }
        final String _tmpModificationdate;
        if (_cursorIndexOfModificationdate == -1 || _statement.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _statement.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUserid;
        if (_cursorIndexOfUserid == -1 || _statement.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _statement.getInt(_cursorIndexOfUserid);
        }
        final Long _tmpCreateddate;
        if (_cursorIndexOfCreateddate == -1 || _statement.isNull(_cursorIndexOfCreateddate)) {
          _tmpCreateddate = null;
        } else {
          _tmpCreateddate = _statement.getLong(_cursorIndexOfCreateddate);
        }
        final String _tmpSyncdate;
        if (_cursorIndexOfSyncdate == -1 || _statement.isNull(_cursorIndexOfSyncdate)) {
          _tmpSyncdate = null;
        } else {
          _tmpSyncdate = _statement.getString(_cursorIndexOfSyncdate);
        }
        final Integer _tmpIsdeleted;
        if (_cursorIndexOfIsdeleted == -1 || _statement.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _statement.getInt(_cursorIndexOfIsdeleted);
        }
        final Double _tmpTotaltaxamount;
        if (_cursorIndexOfTotaltaxamount == -1 || _statement.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _statement.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursorIndexOfTotaldiscountamount == -1 || _statement.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _statement.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursorIndexOfTotalinlinediscountamount == -1 || _statement.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _statement.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursorIndexOfVersion == -1 || _statement.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _statement.getInt(_cursorIndexOfVersion);
        }
        // The constructor takes the 45 estimateinfo fields in a fixed order. The order must match
        // the EstimatePeople constructor parameters exactly. Many neighbours share a type (for
        // example, several Double and String values in a row), so a swap would still compile and
        // would silently put values in the wrong fields.
        _item = new EstimatePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserid,_tmpCreateddate,_tmpSyncdate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        // The person columns are not constructor arguments. Each one is set only when the query
        // actually selected it. If it is absent, the setter is skipped and the field keeps
        // whatever the object already holds, instead of being overwritten with null.
        if (_cursorIndexOfFirstName != -1) {
          final String _tmpFirstName;
          if (_statement.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _statement.getString(_cursorIndexOfFirstName);
          }
          _item.setFirstName(_tmpFirstName);
        }
        if (_cursorIndexOfLastName != -1) {
          final String _tmpLastName;
          if (_statement.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _statement.getString(_cursorIndexOfLastName);
          }
          _item.setLastName(_tmpLastName);
        }
        // The lookup name is spelled "organixation". It has to match the column name as it appears
        // in the query result exactly, or the index is -1 and organization is never set.
        if (_cursorIndexOfOrganization != -1) {
          final String _tmpOrganization;
          if (_statement.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganization = null;
          } else {
            _tmpOrganization = _statement.getString(_cursorIndexOfOrganization);
          }
          _item.setOrganization(_tmpOrganization);
        }
        if (_cursorIndexOfPeoplecurrency != -1) {
          final String _tmpPeoplecurrency;
          if (_statement.isNull(_cursorIndexOfPeoplecurrency)) {
            _tmpPeoplecurrency = null;
          } else {
            _tmpPeoplecurrency = _statement.getString(_cursorIndexOfPeoplecurrency);
          }
          _item.setPeoplecurrency(_tmpPeoplecurrency);
        }
        _result.add(_item);
      }
      // The cursor is closed in finally, so it is released even when a row conversion throws
      // partway through.
      return _result;
    } finally {
      _statement.close();
    }
  }

  /**
   * Writes synchId against the estimate identified by pkEstimateId, inside its own transaction.
   * Bind slot 1 is the long id and slot 2 is the key string. These positions must follow the order
   * of the placeholders in the statement that updateState_1 wraps.
   */
  @Override
  public void updateEstimatePeopleSync(final long synchId, final String pkEstimateId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateState_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, synchId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, pkEstimateId);
    // The outer try makes sure the shared statement is released even if beginning the transaction
    // fails. The inner try makes sure endTransaction always runs.
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The transaction is committed only if execution returns normally. If it throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception still
        // propagates.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateState_1.release(_stmt);
    }
  }

  /**
   * Reads only the first column (index 0) of each row of the caller's query as an int. The query
   * must therefore put the id first. Any other columns are ignored.
   */
  @Override
  public List<Integer> getEstimateIdsAll(SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor _statement = DBUtil.query(database, query, false, null);
    try {
      // Sized from the row count. A query with no rows returns an empty list.
      final List<Integer> _result = new ArrayList<Integer>(_statement.getCount());
      while(_statement.moveToNext()) {
        final Integer _item;
        _item = _statement.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _statement.close();
    }
  }

  /**
   * Runs the statement held in deleteByCompany with pkEstimateId as its single parameter. It uses
   * the same commit-or-rollback and always-release pattern as updateEstimatePeopleSync.
   */
  @Override
  public void deleteEstimate(final String pkEstimateId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByCompany.acquire();
    // This is the only bound slot, so the wrapped statement is expected to have exactly one
    // placeholder.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, pkEstimateId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByCompany.release(_stmt);
    }
  }

  /**
   * Returns the caller's newest estimates for one company and type, as described at the SQL below.
   * Rows are joined through people, so an estimate whose person row is missing or flagged
   * isdeleted = 1 is never returned.
   */
  @Override
  public List<TableEstimateInfo> getEstimatesByUserAndDate(final String companyId,
      final String type) {
    // Returns only the estimates whose created_date equals the latest created_date in the
    // subquery. Both halves filter on the same company, type and non-deleted rows. The subquery
    // also limits the candidates to state 'active' or 'deleted', so that latest date is taken only
    // from those states. The outer query does not repeat the state filter. A row in any state that
    // shares that timestamp is returned too. Several rows with the same maximum date are all
    // returned, not just one. If nothing matches, max() yields NULL, the equality never holds, and
    // the result is an empty list.
    final String _sql = "select estimateinfo.* from estimateinfo inner JOIN people ON estimateinfo.estimatetopeople = people.pk where people.peopletocompany = ? and estimateinfo.isdeleted = 0 and type = ? and people.isdeleted  != 1 AND estimateinfo.created_date= (select max(estimateinfo.created_date) from estimateinfo inner JOIN people ON estimateinfo.estimatetopeople = people.pk where people.peopletocompany = ? and estimateinfo.isdeleted = 0 and type = ? and (estimateinfo.state ='active' or estimateinfo.state ='deleted') and people.isdeleted  != 1 ORDER BY estimateinfo.number DESC)";
    // The 4 is the placeholder count. It must match the four '?' in _sql: two in the outer query
    // and two in the subquery. If a placeholder is added or removed without changing this, binding
    // goes out of step.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholders are 1-based. Slots 1 and 2 feed the outer query, and slots 3 and 4 feed the
    // subquery. That is why companyId and type are each bound twice, in the same order both times.
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 4;
    _statement.bindString(_argIndex, type);
    // The check comes after binding but before the query is run. Binding alone does not touch the
    // database.
    database.assertNotSuspendingTransaction();
    final Cursor _statement_1 = DBUtil.query(database, _statement, false, null);
    try {
      // Unlike getEstimateEmployees, these indices are used with no -1 guard. Every estimateinfo
      // column must therefore be present in the selected row set. That holds here because the
      // query selects estimateinfo.*.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_statement_1, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_statement_1, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_statement_1, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_statement_1, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_statement_1, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_statement_1, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_statement_1, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_statement_1, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_statement_1, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_statement_1, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_statement_1, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_statement_1, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_statement_1, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_statement_1, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_statement_1, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_statement_1, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_statement_1, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_statement_1, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_statement_1, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_statement_1, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_statement_1, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_statement_1, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_statement_1, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_statement_1, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_statement_1, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_statement_1, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_statement_1, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_statement_1, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_statement_1, "modificationdate");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_statement_1, "user_id");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_statement_1, "created_date");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_statement_1, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_statement_1, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_statement_1, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_statement_1, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_statement_1, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_statement_1, "version");
      // Presized from the cursor count. An empty match returns an empty list.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_statement_1.getCount());
      while(_statement_1.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        _tmpPk = _statement_1.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        if (_statement_1.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _statement_1.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_statement_1.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _statement_1.getInt(_cursorIndexOfOpt);
        }
        final Integer _tmpEstimateid;
        if (_statement_1.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _statement_1.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_statement_1.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _statement_1.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_statement_1.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _statement_1.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_statement_1.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _statement_1.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_statement_1.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _statement_1.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_statement_1.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _statement_1.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_statement_1.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _statement_1.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_statement_1.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _statement_1.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_statement_1.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _statement_1.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_statement_1.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _statement_1.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_statement_1.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _statement_1.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_statement_1.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _statement_1.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_statement_1.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _statement_1.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_statement_1.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _statement_1.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_statement_1.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _statement_1.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_statement_1.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _statement_1.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_statement_1.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _statement_1.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_statement_1.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _statement_1.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_statement_1.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _statement_1.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_statement_1.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _statement_1.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_statement_1.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _statement_1.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_statement_1.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _statement_1.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_statement_1.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _statement_1.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_statement_1.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _statement_1.getString(_cursorIndexOfSelectedcurrency);
        }
        final String _tmpExtra1;
        if (_statement_1.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _statement_1.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_statement_1.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _statement_1.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_statement_1.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _statement_1.getString(_cursorIndexOfExtra3);
        }
        final String _tmpSynchid;
        if (_statement_1.isNull(_cursorIndexOfSynchid)) {
          _tmpSynchid = null;
        } else {
          _tmpSynchid = _statement_1.getString(_cursorIndexOfSynchid);
        }
        final String _tmpUniqueidentifier;
        if (_statement_1.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _statement_1.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpEstimatetoimageinfo;
        if (_statement_1.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _statement_1.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_statement_1.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _statement_1.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_statement_1.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _statement_1.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_statement_1.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _statement_1.getString(_cursorIndexOfEstimatetousedtax);
        }
        final String _tmpModificationdate;
        if (_statement_1.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _statement_1.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUserid;
        if (_statement_1.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _statement_1.getInt(_cursorIndexOfUserid);
        }
        final Long _tmpCreateddate;
        if (_statement_1.isNull(_cursorIndexOfCreateddate)) {
          _tmpCreateddate = null;
        } else {
          _tmpCreateddate = _statement_1.getLong(_cursorIndexOfCreateddate);
        }
        final String _tmpSyncdate;
        if (_statement_1.isNull(_cursorIndexOfSyncdate)) {
          _tmpSyncdate = null;
        } else {
          _tmpSyncdate = _statement_1.getString(_cursorIndexOfSyncdate);
        }
        final Integer _tmpIsdeleted;
        if (_statement_1.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _statement_1.getInt(_cursorIndexOfIsdeleted);
        }
        final Double _tmpTotaltaxamount;
        if (_statement_1.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _statement_1.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_statement_1.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _statement_1.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_statement_1.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _statement_1.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_statement_1.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _statement_1.getInt(_cursorIndexOfVersion);
        }
        // Same fixed 45-argument order as in getEstimateEmployees. It must match the
        // TableEstimateInfo constructor parameter by parameter.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserid,_tmpCreateddate,_tmpSyncdate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _statement_1.close();
      _statement.release();
    }
  }
}
