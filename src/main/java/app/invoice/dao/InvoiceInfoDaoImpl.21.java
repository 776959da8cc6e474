package app.invoice.dao;

import android.database.Cursor;

import com.evdedor.db.model.TableInvoiceInfo;

/**
 * Room data access object for invoice rows.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {
  private final androidx.room.RoomDatabase __db;

  @Override
  public TableInvoiceInfo getInvoiceByKey(String key) {
    // The cursor must expose every column name looked up below. A name missing from the result
    // makes getColumnIndexOrThrow throw instead of returning -1.
    final String _sql = "SELECT invoiceinfo.*,pk,number,phno FROM invoiceinfo where pk= ?";
    // The statement is taken from a shared pool and sized for exactly one bind argument. It goes
    // back to the pool in the finally block, so it must not be used after this method returns.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    // Rejects this blocking read when the thread is inside a suspending Room transaction, where it
    // could conflict with that transaction's connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = roomutil.DbUtil.query(__db, _statement, false, null);
    // The try/finally makes sure the cursor is closed and the statement released on every path,
    // including a throw from a column lookup or a getter.
    try {
      // All column positions are resolved once, before the row is read. A renamed or dropped
      // column therefore fails here, before any field is read, rather than midway through.
      final int _cursorIndexOfPk = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceid = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIspaypalpayment = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoicetopeople = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDuedate = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntrydate = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntdue = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      // number and phno are named explicitly in the SELECT list as well as coming through
      // invoiceinfo.*. Dropping them from the query would make these lookups throw if invoiceinfo
      // itself lacks such columns.
      final int _cursorIndexOfNumber = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsrecurring = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringintervalinday = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringdate = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingcost = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetoused_tax = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationDate = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentTypes = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = roomutil.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final TableInvoiceInfo _result;
      // moveToFirst returns false on an empty result, which is the only path that yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is the only column read without an isNull check. It is passed on as getString returns
        // it.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        // Each numeric column is checked with isNull before reading. Otherwise getInt, getLong and
        // getDouble would turn a SQL NULL into 0 or 0.0, and a missing value could no longer be
        // told apart from a real zero.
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
        // duedate and entrydate are read as 64-bit longs. Narrowing them to int would overflow for
        // values above 2147483647.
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
        // Money amounts are read as doubles, so stored values keep binary floating-point rounding.
        // For example, 0.1 + 0.2 does not equal exactly 0.3.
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
        // discount, discountvalue and taxvalue are read as text, not as numbers. Any arithmetic on
        // them needs parsing by the caller.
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
        final String _tmpInvoicetoused_tax;
        if (_cursor.isNull(_cursorIndexOfInvoicetoused_tax)) {
          _tmpInvoicetoused_tax = null;
        } else {
          _tmpInvoicetoused_tax = _cursor.getString(_cursorIndexOfInvoicetoused_tax);
        }
        // recurringenddate, modificationdate and sync_date are read as strings, unlike the other
        // date columns, which are read as longs. Changing the getter here requires the same change
        // to the matching TableInvoiceInfo constructor parameter type.
        final String _tmpRecurringenddate;
        if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
        // created_date is read as a long, while modificationdate and sync_date are read as
        // strings. The two groups are not directly comparable without conversion.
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymentTypes;
        if (_cursor.isNull(_cursorIndexOfPaymentTypes)) {
          _tmpPaymentTypes = null;
        } else {
          _tmpPaymentTypes = _cursor.getString(_cursorIndexOfPaymentTypes);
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
        // The arguments are positional and must stay in the exact order of the TableInvoiceInfo
        // constructor parameters. Swapping two values of the same type, such as two Strings or two
        // Doubles, would still compile but put data in the wrong fields.
        _result = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetoused_tax,_tmpRecurringenddate,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpType,_tmpPaymentTypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, after the result object has been
      // fully built from it. Nothing returned keeps a reference to the cursor.
      _cursor.close();
      _statement.release();
    }
  }

}
