package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.additional.TableInvoiceCount;
import com.evdedor.db.model.additional.TableInvoiceInfoPeople;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access implementation for the invoiceinfo table. Every read runs synchronously on the
 * calling thread and closes its cursor in a finally block. Statements taken from the
 * RoomSQLiteQuery pool are released afterwards so they can be reused.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableInvoiceInfo> __insertionAdapterOfTableInvoiceInfo;

  @Override
  public int countByCustomerAndDate(final String customerId, final String paymentType) {
    // The LIKE pattern wraps the argument in '%' on both sides, so paymentType matches anywhere
    // inside the stored list. For example, 'Cash' matches 'Card,Cash'. Because of the WHERE test
    // on people.peopletocompany, invoices without a joined person never count, even though the
    // join is a LEFT JOIN.
    final String _sql = "SELECT count(*) from invoiceinfo LEFT JOIN people on invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? AND (invoiceinfo.paymenttypes like '%' || ? || '%') AND invoiceinfo.isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, customerId);
    _argIndex = 2;
    _statement.bindString(_argIndex, paymentType);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first. It must be closed in
    // the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row. The fallback to 0 only covers a cursor that cannot move
      // to its first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement returns it to the shared pool. It must happen after the cursor
      // closes, and it must not be used after this point.
      _statement.release();
    }
  }

  @Override
  public void insertInvoice(final TableInvoiceInfo invoice) {
    // Room forbids a blocking call while a suspending transaction is active on this thread. The
    // check fails fast instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableInvoiceInfo.insert(invoice);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TableInvoiceCount> getInvoiceCounts(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _tmpInvoiceInfoPks_cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 when the query does not select a column. Each field below is
      // filled only if its column is present, so callers may select any subset.
      final int _tmpInvoiceInfoPksSelectedcurrency = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "selectedcurrency");
      final int _tmpInvoiceInfoPksAmount = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "amount");
      final int _tmpInvoiceInfoPksDcId = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "dc_id");
      final int _tmpInvoiceInfoPksPk = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "pk");
      final int _tmpInvoiceInfoPksNumber = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "number");
      final int _tmpInvoiceInfoPksCount = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "count");
      final int _tmpInvoiceInfoPksTotalsum = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "totalsum");
      final List<TableInvoiceCount> _result = new ArrayList<TableInvoiceCount>(_tmpInvoiceInfoPks_cursor.getCount());
      while (_tmpInvoiceInfoPks_cursor.moveToNext()) {
        final TableInvoiceCount _item;
        final String _tmpSelectedCurrency;
        // A missing selectedcurrency or amount column still produces an item, with null passed to
        // the constructor for that value.
        if (_tmpInvoiceInfoPksSelectedcurrency == -1 || _tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksSelectedcurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _tmpInvoiceInfoPks_cursor.getString(_tmpInvoiceInfoPksSelectedcurrency);
        }
        final Double _tmpAmount;
        if (_tmpInvoiceInfoPksAmount == -1 || _tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _tmpInvoiceInfoPks_cursor.getDouble(_tmpInvoiceInfoPksAmount);
        }
        _item = new TableInvoiceCount(_tmpSelectedCurrency,_tmpAmount);
        // Optional columns go through setters after construction. An absent column leaves the
        // field at whatever the constructor set.
        if (_tmpInvoiceInfoPksDcId != -1) {
          final String _tmpDcId;
          if (_tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksDcId)) {
            _tmpDcId = null;
          } else {
            _tmpDcId = _tmpInvoiceInfoPks_cursor.getString(_tmpInvoiceInfoPksDcId);
          }
          _item.setDcId(_tmpDcId);
        }
        if (_tmpInvoiceInfoPksPk != -1) {
          final String _tmpPk;
          if (_tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksPk)) {
            _tmpPk = null;
          } else {
            _tmpPk = _tmpInvoiceInfoPks_cursor.getString(_tmpInvoiceInfoPksPk);
          }
          _item.setPk(_tmpPk);
        }
        if (_tmpInvoiceInfoPksNumber != -1) {
          final String _tmpNumber;
          if (_tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _tmpInvoiceInfoPks_cursor.getString(_tmpInvoiceInfoPksNumber);
          }
          _item.setNumber(_tmpNumber);
        }
        if (_tmpInvoiceInfoPksCount != -1) {
          final Integer _tmpCount;
          if (_tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksCount)) {
            _tmpCount = null;
          } else {
            _tmpCount = _tmpInvoiceInfoPks_cursor.getInt(_tmpInvoiceInfoPksCount);
          }
          _item.setCount(_tmpCount);
        }
        if (_tmpInvoiceInfoPksTotalsum != -1) {
          final Double _tmpTotalsum;
          if (_tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksTotalsum)) {
            _tmpTotalsum = null;
          } else {
            _tmpTotalsum = _tmpInvoiceInfoPks_cursor.getDouble(_tmpInvoiceInfoPksTotalsum);
          }
          _item.setTotalsum(_tmpTotalsum);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here. The SupportSQLiteQuery came from the caller and remains
      // theirs.
      _tmpInvoiceInfoPks_cursor.close();
    }
  }

  @Override
  public List<String> getInvoiceNumbersInRange(final String startDate, final String endDate,
      final String alreadyAddedDate) {
    // The bound values are epoch milliseconds passed as text. Dividing by 1000 gives seconds for
    // 'unixepoch', and strftime cuts each value down to a UTC calendar day. For example, 86400000
    // / 1000 = 86400, which gives '1970-01-02'. Because of this, two times on the same UTC day
    // compare equal. The 'Y-m-d' strings sort in date order, so the < and > checks compare days.
    final String _sql = "select pk from invoiceinfo where (strftime('%Y-%m-%d', ? / 1000, 'unixepoch') = strftime('%Y-%m-%d',? / 1000, 'unixepoch') OR strftime('%Y-%m-%d', ? / 1000, 'unixepoch') > strftime('%Y-%m-%d', ? / 1000, 'unixepoch')) AND (strftime('%Y-%m-%d', ? / 1000, 'unixepoch') = strftime('%Y-%m-%d', ? / 1000, 'unixepoch') OR strftime('%Y-%m-%d', ? / 1000, 'unixepoch') < strftime('%Y-%m-%d', ? / 1000, 'unixepoch')) AND recurringdate= ? AND isdeleted=0 AND type = 0";
    // The number of arguments must match the nine placeholders in the SQL above. Binding is
    // positional, and the same date value fills several of the slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // Each placeholder is bound in the order it appears in the SQL text. Reordering the conditions
    // in the string without also reordering these binds would silently compare the wrong values.
    _statement.bindString(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 5;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 6;
    _statement.bindString(_argIndex, endDate);
    _argIndex = 7;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 8;
    _statement.bindString(_argIndex, endDate);
    _argIndex = 9;
    _statement.bindString(_argIndex, alreadyAddedDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. Each row holds a single pk string, which may
      // be null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getInvoiceIds(final String pk, final String type) {
    // The number text is cast to double before max() so that numbers order numerically, not as
    // strings. For example, '10' sorts above '9'. Non-numeric text casts to 0. An aggregate with
    // no GROUP BY always returns exactly one row.
    final String _sql = "select max(cast(number as double)) from invoiceinfo INNER JOIN people ON invoiceinfo.invoicetopeople=people.pk where invoiceinfo.isdeleted = 0 and people.peopletocompany = ? and people.isdeleted  != 1 and invoiceinfo.type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // When no invoice matches, max() yields NULL and getLong reads it as 0. The list therefore
        // always holds one element. A fractional maximum such as 12.5 is truncated to 12 when read
        // as a long.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getDistinctNumbers(final String pk, final String pk1) {
    // Returns other active invoices that share the given dc_id, excluding the invoice whose pk is
    // pk1. Void and Recurring invoices and deleted rows never appear.
    final String _sql = "SELECT pk FROM invoiceinfo WHERE dc_id = ? AND state = 'active' AND pk <> ? AND invoicestatus <>'Void' AND invoicestatus<>'Recurring' AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, pk1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByStatus(final int type, final int isDeleted, final String invoiceStatus) {
    // Counts the rows that match the type, isDeleted and state values exactly. The invoiceStatus
    // argument is compared with the state column, not invoicestatus.
    final String _sql = "SELECT count(*) AS invoicecount FROM invoiceinfo WHERE type = ? and isdeleted =? and state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isDeleted);
    _argIndex = 3;
    _statement.bindString(_argIndex, invoiceStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // As with any count(*), a single row always comes back. Zero is only the fallback for an
      // empty cursor.
      if (_cursor.moveToFirst()) {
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

  @Override
  public List<TableInvoiceInfoPeople> getPeopleForPeriod(final String pk, final String pk1) {
    // Lists open invoices for one person within one company. Paid, Draft, Recurring and Void
    // statuses are excluded. people.isdeleted != 1 also drops people whose isdeleted is NULL,
    // since a comparison with NULL is not true.
    final String _sql = "SELECT invoiceinfo.*,people.firstname,people.lastname,people.organixation FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.pk= ? AND (invoiceinfo.state='active') AND (invoiceinfo.invoicestatus!='Paid' AND invoiceinfo.invoicestatus!='Draft' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND people.peopletocompany=? AND people.isdeleted != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, pk1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails immediately if the query or entity changes and a column
      // disappears. This avoids silently reading -1 as a missing value.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      // The alias organixation is read exactly as the people column is spelled in the SQL above.
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceInfoPeople _item;
        final String _tmpPk;
        // pk is read without a null check, so a NULL pk would come through as null.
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
        final Integer _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
        }
        final Long _tmpDuedate;
        if (_cursor.isNull(_cursorIndexOfDuedate)) {
          _tmpDuedate = null;
        } else {
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmuntdue;
        if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
          _tmpAmmuntdue = null;
        } else {
          _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsrecurring;
        if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpInvoiceheader;
        if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpInvoicetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
        }
        final String _tmpRecurringenddate;
        if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
        }
        // These four columns are read as primitives, so a NULL in the row becomes 0 or 0.0 rather
        // than null.
        final double _tmpTotaltaxamount;
        _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        final double _tmpTotaldiscountamount;
        _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        final double _tmpTotalinlinediscountamount;
        _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // Constructor arguments are positional and must follow the entity's parameter order
        // exactly. Swapping two arguments of the same type would compile but store the values in
        // the wrong fields.
        _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        // The person's name fields are not constructor parameters and are set after construction.
        // Each may be null when the person column is NULL.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getInvoiceIdsByFilter(final int type, final String pk, final String number,
      final String startIndex, final String endIndex, final String ignorePk) {
    // substr(number, ?) takes the tail of the number text from a 1-based position. cast(counts as
    // int) then turns that tail into an integer. For example, substr('INV0042', 4) is '0042',
    // which becomes 42. Text that does not start with digits casts to 0.
    final String _sql = "SELECT substr(number,?) as counts FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE (invoiceinfo.state='active' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = ? AND people.peopletocompany= ? AND invoiceinfo.number LIKE (? || '%') AND cast(counts as int) == ? AND people.isdeleted != 1 AND invoiceinfo.pk != ?";
    // Six placeholders are bound strictly by position, so the first bound value becomes the substr
    // start. Any change to the SQL order must be mirrored in the bind sequence below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Placeholder 1 is the substr start position in the SELECT list, not the type filter. The
    // value is bound here as a long.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, pk);
    _argIndex = 3;
    _statement.bindString(_argIndex, number);
    _argIndex = 4;
    _statement.bindString(_argIndex, startIndex);
    _argIndex = 5;
    _statement.bindString(_argIndex, endIndex);
    _argIndex = 6;
    _statement.bindString(_argIndex, ignorePk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Each row's counts value is read as an int. A NULL number yields NULL from substr, and
        // getInt on that returns 0.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getFilteredNumbers(final String pk, final String inputString,
      final String invoiceId) {
    // Looks for another active sale-type invoice (type 0) in the company with exactly the given
    // number, ignoring the invoice invoiceId. A non-empty result means the number is already in
    // use.
    final String _sql = "SELECT number FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE (invoiceinfo.state='active' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = 0 AND people.peopletocompany = ? AND number == ? AND people.isdeleted != 1 AND invoiceinfo.pk != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, inputString);
    _argIndex = 3;
    _statement.bindString(_argIndex, invoiceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
