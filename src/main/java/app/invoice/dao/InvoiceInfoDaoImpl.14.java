package app.invoice.dao;

import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.additional.TableInvoiceDuplicateInfo;

import java.util.ArrayList;
import java.util.List;

// Room-backed data access object for invoices.
public final class InvoiceInfoDaoImpl implements InvoiceDao {
  /**
   * Room database that every query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes a changed TableInvoiceInfo row back by its primary key; used only inside the
   * transaction in updateInvoice.
   */
  private final EntityDeletionOrUpdateAdapter<TableInvoiceInfo> __updateAdapterOfTableInvoiceInfo;

  private final SharedSQLiteStatement __preparedStmtOfInvoiceInfo;

  @Override
  public List<TableInvoiceDuplicateInfo> getDuplicateInvoices(final SupportSQLiteQuery query) {
    // Room throws here if this thread is inside a suspending transaction, because a blocking read
    // at that point could deadlock.
    __db.assertNotSuspendingTransaction();
    // Reads directly from the live cursor, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a column the query did not select. Every read below checks
      // for -1 before touching the cursor, so a partial projection is tolerated.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndex(_cursor, "invoiceid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndex(_cursor, "invoicetopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntDue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndex(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndex(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndex(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndex(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndex(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndex(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_cursor, "terms");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndex(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndex(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringDate = CursorUtil.getColumnIndex(_cursor, "recurringdate");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndex(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndex(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndex(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndex(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndex(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndex(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndex(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndex(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndex(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndex(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndex(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndex(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfPaymentTypes = CursorUtil.getColumnIndex(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndex(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndex(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndex(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndex(_cursor, "dc_id");
      // Sized from the row count so the list does not have to grow while rows are added.
      final List<TableInvoiceDuplicateInfo> _result = new ArrayList<TableInvoiceDuplicateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceDuplicateInfo _item;
        final String _tmpPk;
        // Both an absent column and an SQL NULL map to null. The boxed types let a NULL stay
        // separate from 0 or an empty string.
        if (_cursorIndexOfPk == -1 || _cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        if (_cursorIndexOfEnt == -1 || _cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          // getInt is used only after the NULL check, because on a NULL it would return 0.
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        final Integer _tmpInvoiceid;
        if (_cursorIndexOfInvoiceId == -1 || _cursor.isNull(_cursorIndexOfInvoiceId)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceId);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursorIndexOfIsPaypalPayment == -1 || _cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursorIndexOfInvoiceToPeople == -1 || _cursor.isNull(_cursorIndexOfInvoiceToPeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoiceToPeople);
        }
        final Long _tmpDuedate;
        if (_cursorIndexOfDueDate == -1 || _cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDuedate = null;
        } else {
          // Dates stored as integers are read as Long; recurringenddate, modificationdate and
          // sync_date below are read as Strings, so their storage format differs from these.
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDueDate);
        }
        final Long _tmpEntrydate;
        if (_cursorIndexOfEntryDate == -1 || _cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmuntdue;
        if (_cursorIndexOfAmmuntDue == -1 || _cursor.isNull(_cursorIndexOfAmmuntDue)) {
          _tmpAmmuntdue = null;
        } else {
          // Money columns are read as Double, for example 12.5 stays 12.5. The discount and tax
          // fields further down are Strings and are passed on without parsing.
          _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntDue);
        }
        final Double _tmpAmmountpaid;
        if (_cursorIndexOfAmmountpaid == -1 || _cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursorIndexOfDiscountdec == -1 || _cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursorIndexOfSubtotal == -1 || _cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursorIndexOfTotal == -1 || _cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursorIndexOfDiscount == -1 || _cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursorIndexOfDiscountvalue == -1 || _cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpFolder;
        if (_cursorIndexOfFolder == -1 || _cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursorIndexOfInvoicestatus == -1 || _cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
        }
        final String _tmpNotes;
        if (_cursorIndexOfNotes == -1 || _cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursorIndexOfNumber == -1 || _cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPhno;
        if (_cursorIndexOfPhno == -1 || _cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
        }
        final String _tmpState;
        if (_cursorIndexOfState == -1 || _cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursorIndexOfTaxvalue == -1 || _cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursorIndexOfTerms == -1 || _cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Integer _tmpIsRecurring;
        if (_cursorIndexOfIsRecurring == -1 || _cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final Integer _tmpRecurringIntervalInDay;
        if (_cursorIndexOfRecurringIntervalInDay == -1 || _cursor.isNull(_cursorIndexOfRecurringIntervalInDay)) {
          _tmpRecurringIntervalInDay = null;
        } else {
          _tmpRecurringIntervalInDay = _cursor.getInt(_cursorIndexOfRecurringIntervalInDay);
        }
        final String _tmpInvoicetoexpense;
        if (_cursorIndexOfInvoicetoexpense == -1 || _cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursorIndexOfRecurringDate == -1 || _cursor.isNull(_cursorIndexOfRecurringDate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringDate);
        }
        final Double _tmpShippingcost;
        if (_cursorIndexOfShippingCost == -1 || _cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpInvoiceheader;
        if (_cursorIndexOfInvoiceheader == -1 || _cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursorIndexOfRecurringintervalinstring == -1 || _cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursorIndexOfSelectedcurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
        }
        final String _tmpSelectedtemplate;
        if (_cursorIndexOfSelectedtemplate == -1 || _cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursorIndexOfShippingmethod == -1 || _cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpExtra1;
        if (_cursorIndexOfExtra1 == -1 || _cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursorIndexOfExtra2 == -1 || _cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursorIndexOfExtra3 == -1 || _cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final String _tmpSynchid;
        if (_cursorIndexOfSynchid == -1 || _cursor.isNull(_cursorIndexOfSynchid)) {
          _tmpSynchid = null;
        } else {
          _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
        }
        final String _tmpUniqueidentifier;
        if (_cursorIndexOfUniqueidentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpInvoicetoimageinfo;
        if (_cursorIndexOfInvoicetoimageinfo == -1 || _cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursorIndexOfInvoicetorecurringexpense == -1 || _cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursorIndexOfInvoicetoitemline == -1 || _cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursorIndexOfInvoicetopayment == -1 || _cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursorIndexOfInvoicetotaskline == -1 || _cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (_cursorIndexOfInvoicetousedtax == -1 || _cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
        }
        final String _tmpRecurringenddate;
        if (_cursorIndexOfRecurringenddate == -1 || _cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
        }
        final String _tmpModificationdate;
        if (_cursorIndexOfModificationdate == -1 || _cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUserId;
        if (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreatedDate;
        if (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSyncDate;
        if (_cursorIndexOfSyncDate == -1 || _cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsdeleted;
        if (_cursorIndexOfIsdeleted == -1 || _cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        final Integer _tmpType;
        if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursorIndexOfPaymentTypes == -1 || _cursor.isNull(_cursorIndexOfPaymentTypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymentTypes);
        }
        final String _tmpExtra4;
        if (_cursorIndexOfExtra4 == -1 || _cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursorIndexOfExtra5 == -1 || _cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursorIndexOfExtra6 == -1 || _cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursorIndexOfDcId == -1 || _cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
        }
        // The argument order must follow the TableInvoiceDuplicateInfo constructor exactly. Many
        // neighbouring arguments share a type, so swapping two of them would still compile and
        // would silently put values in the wrong fields.
        _item = new TableInvoiceDuplicateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even if reading a row throws.
      _cursor.close();
    }
  }

  @Override
  public List<Long> getInvoiceIdsByCustomer(final String customerId) {
    // AND binds tighter than OR in SQL, so the final OR is grouped with the whole condition before
    // it.
    final String _sql = "select max(cast( number as double)) from invoiceinfo INNER JOIN people ON invoiceinfo.invoicetopeople=people.pk where invoiceinfo.isdeleted = 0 and people.peopletocompany = ? and people.isdeleted  != 1 and invoiceinfo.type = '1' or invoiceinfo.type = '2'";
    // Taken from Room's shared statement pool, with one bind slot; it must be released in finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound to people.peopletocompany, not to an invoice column.
    _statement.bindString(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL maximum is read as 0
        final Long _item;
        // getLong on a REAL value drops the fraction, so a maximum of 12.7 is returned as 12.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to the pool. It runs after the cursor is closed, because the cursor
      // was produced from this statement.
      _statement.release();
    }
  }

  @Override
  public int countByStatusCode(final int statusCode) {
    final String _sql = "Select COUNT(*) as a from invoiceinfo WHERE (isdeleted = 0 AND state = 'active' AND invoicestatus!='Recurring' AND invoiceinfo.type = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as an integer, while the type column is compared with quoted text '1' and '2' in
    // getInvoiceIdsByCustomer; SQLite column affinity decides whether the two forms compare equal.
    _statement.bindLong(_argIndex, statusCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch covers only the case where the cursor has no row; a COUNT query still
      // returns one row even when nothing matches.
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
  public void updateInvoice(final TableInvoiceInfo invoice) {
    __db.assertNotSuspendingTransaction();
    // Running the update in a transaction makes it apply fully or not at all.
    __db.beginTransaction();
    try {
      __updateAdapterOfTableInvoiceInfo.handle(invoice);
      // If handle throws, this line is skipped and endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByKey(final String customerId, final String paymentType,
      final String folderName) {
    // The LEFT JOIN is filtered on people.peopletocompany in WHERE. An invoice with no matching
    // person has NULL there and is never counted. A NULL paymenttypes or folder never matches
    // LIKE, and an empty argument matches every non-null value.
    final String _sql = "SELECT count(*) from invoiceinfo LEFT JOIN people on invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? AND (invoiceinfo.paymenttypes like '%' || ? || '%' OR invoiceinfo.folder like '%' || ? || '%') AND invoiceinfo.isdeleted = 0";
    // Three bind slots, filled in the order the ? markers appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, customerId);
    _argIndex = 2;
    // The argument is bound as-is, so any % or _ it contains acts as a LIKE wildcard. For example,
    // "a_b" also matches "axb".
    _statement.bindString(_argIndex, paymentType);
    _argIndex = 3;
    _statement.bindString(_argIndex, folderName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns one row; 0 is the fallback if the cursor is empty.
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

}
