package app.invoice.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.evdedor.db.model.additional.TableEstimateInfoPeople;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// Estimate queries that join the people table: estimates with their people by state, type and
// company, and the count of a company's active estimates.
public final class EstimateInfoDaoImpl implements EstimateDao {
  private final RoomDatabase database;

  @Override
  public List<TableEstimateInfoPeople> getEstimatePeopleByStatus(String data, int type,
      String company) {
    // The WHERE filters on people.peopletocompany and people.isdeleted, so the LEFT JOIN acts as
    // an inner join: an estimate with no matching person row gets NULL in those columns and is
    // dropped. Only estimates whose person belongs to the given company and is not deleted come
    // back, with state and type matched exactly.
    final String _sql = "SELECT estimateinfo.*,people.firstname,people.lastname,people.organixation FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE (estimateinfo.state= ?) AND estimateinfo.type= ? AND estimateinfo.isdeleted = 0 AND people.peopletocompany=? AND people.isdeleted = 0";
    // The 3 must equal the number of ? placeholders in the SQL; bind indexes are 1-based and
    // follow placeholder order: state, type, company.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // bindString is given the caller's value directly; the state and company arguments are
    // expected to be non-null.
    _statement.bindString(_argIndex, data);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, company);
    // Throws if called inside a suspending transaction, so this blocking read must not run in that
    // context.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Every column is looked up by name and throws if it is missing. Because estimateinfo.* is
      // followed by the people columns, a people column with the same name as an estimateinfo
      // column (such as pk or isdeleted) could make a name resolve to the other table; the three
      // people columns are selected by name for that reason.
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
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      // The column name is spelled "organixation" in both the SELECT and here; the two must stay
      // in sync with the people table's real column name.
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      // Sized from the row count so adding rows does not grow the list; an empty result returns an
      // empty list, never null.
      final List<TableEstimateInfoPeople> _result = new ArrayList<TableEstimateInfoPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk;
        // pk is read without a null check, unlike every other column, so a null pk reaches the
        // constructor as null.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is tested with isNull first, because getInt, getLong and getDouble
        // return 0 for NULL and would hide a missing value.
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
        // The argument order must match the TableEstimateInfoPeople constructor exactly; many
        // neighbours share a type (String, Double), so a swap would still compile and silently put
        // values in the wrong fields.
        final TableEstimateInfoPeople _item = new TableEstimateInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        // The people columns are not constructor parameters; they are set through setters after
        // construction and stay null when the person has no name or organisation.
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        _item.setOrganization(_tmpOrganization);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs on both return and
      // exception; release returns the pooled RoomSQLiteQuery, so the statement must not be used
      // after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getEstimateCountByUser(String company) {
    // Counts only estimates with type 2 and state 'active' that are not deleted, joined to a
    // person of the given company. The person filter is isdeleted != 1, not = 0 as in the list
    // query, so a person with isdeleted NULL or any value other than 1 still counts here.
    final String _sql = "select  (select count(*) from estimateinfo INNER JOIN people ON people.pk=estimateinfo.estimatetopeople WHERE  (estimateinfo.type=2 AND estimateinfo.state='active' AND estimateinfo.isdeleted = 0) AND people.peopletocompany= ? AND people.isdeleted != 1) as count10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, company);
    database.assertNotSuspendingTransaction();
    // This local copy shadows the field; it points at the same database, and the calls before and
    // after it use the same object.
    final RoomDatabase database = this.database;
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // The scalar subquery always yields exactly one row, and count(*) is 0 when nothing matches,
      // so the fallback of 0 only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        // Column 0 is the count10 alias; reading it by position relies on the outer SELECT having
        // a single column.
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

}
