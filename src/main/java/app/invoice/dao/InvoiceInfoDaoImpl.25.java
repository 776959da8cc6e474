package app.invoice.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdedor.db.model.TableInvoiceInfo;

public final class InvoiceInfoDaoImpl implements InvoiceDao {
  private final RoomDatabase __db;

  // Loads the first non-deleted invoice row with the given pk whose status is neither of the two given ones.
  @Override
  public TableInvoiceInfo getInvoiceByFilter(final String invoicePk, final String excludeStatus,
      final String excludeEstimate) {
    // A row whose invoicestatus is NULL never matches, because in SQLite a comparison with NULL
    // gives NULL rather than true. Such rows are left out even though their status equals neither
    // excluded value.
    final String _sql = "SELECT * FROM invoiceinfo WHERE isdeleted=0 AND pk=? AND invoiceinfo.invoicestatus!=? AND invoiceinfo.invoicestatus!=?";
    // The statement comes from a shared pool and is sized for exactly three arguments. It must be
    // handed back with release() in the finally block, after the cursor is closed, so that the
    // pooled object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes are 1-based and follow the order of the placeholders in the SQL. Index 1 is the
    // pk, and 2 and 3 are the two excluded statuses. If the WHERE clause is reordered, these
    // bindings must be reordered with it.
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoicePk);
    _argIndex = 2;
    _statement.bindString(_argIndex, excludeStatus);
    _argIndex = 3;
    _statement.bindString(_argIndex, excludeEstimate);
    // This guards against running a blocking query inside a suspending transaction on the same
    // database. The check runs before the query starts, so a misuse fails before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    // The false argument means no cancellation-aware cursor is requested. The null argument means
    // there is no cancellation signal, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is resolved by name before any row is read. A missing column throws here,
      // even when no row matches. Renaming a column in the table therefore breaks this method at
      // once rather than yielding silent nulls.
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
      // The cursor is read at most once, so only the first matching row is mapped. If several rows
      // share the pk and pass the filter, which one comes back depends on SQLite's scan order,
      // since the query has no ORDER BY.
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
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // This stays null when nothing matches the filter. Callers get null rather than an exception
      // for a missing, deleted or excluded invoice.
      final TableInvoiceInfo _result;
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is read without a NULL check, unlike every other column. The mapping relies on the pk
        // column always holding a value for rows that reach this point.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Integer, Long and Double columns are boxed so that SQL NULL survives as Java null. A
        // plain getInt or getDouble would turn NULL into 0 or 0.0, which cannot be told apart from
        // a stored zero.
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
        // The date columns read here as Long hold integer values. recurringenddate,
        // modificationdate and sync_date further down are read as strings, so the two groups
        // cannot be compared directly without conversion.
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
        // Amounts are read as doubles. A stored value such as 10.1 comes back as the nearest
        // binary double, not an exact decimal.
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
        // discount, discountvalue and taxvalue are stored as text, unlike the numeric discountdec
        // and total fields. Any arithmetic on them needs parsing first.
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
        // isdeleted is still mapped even though the WHERE clause has already limited it to 0. Any
        // row returned by this method therefore carries isdeleted equal to 0.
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
        // The argument order must match the TableInvoiceInfo constructor parameter for parameter.
        // Many neighbours share a type, such as the run of String columns from extra1 to
        // invoicetousedtax. A swap here would compile cleanly and silently put values in the wrong
        // fields.
        _result = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released on the null path, on success and when a
      // column lookup throws.
      _cursor.close();
      // The statement is released only after the cursor is closed. The cursor was produced from
      // this statement, so the two are torn down in that order.
      _statement.release();
    }
  }

}
