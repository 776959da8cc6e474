package app.invoice.dao;

import android.database.Cursor;

import com.evdedor.db.model.TableInvoiceInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceInfoDaoImpl implements InvoiceDao {
  private final androidx.room.RoomDatabase database;

  @Override
  public TableInvoiceInfo getInvoiceByNumber(final String pk) {
    // Soft-deleted rows (isdeleted other than 0) are excluded, so a primary key that exists but is
    // marked deleted yields null rather than the row. A NULL isdeleted also fails the comparison,
    // so such a row is never returned.
    final String sql = "SELECT * FROM invoiceinfo where pk= ? AND isdeleted = 0";
    // The second argument is the number of bind parameters and must match the count of '?'
    // placeholders in the SQL. The statement is pooled by Room, which is why it is released in the
    // finally block below.
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
    // bindString requires a non-null value, so a null pk is rejected here before any query runs.
    // Callers must pass a real key.
    statement.bindString(1, pk);
    // Room throws if this blocking query is called from inside a coroutine-suspending transaction,
    // which catches a deadlock-prone misuse early.
    database.assertNotSuspendingTransaction();
    // The third argument, false, turns off cancellation support. The null passed after it means no
    // CancellationSignal is supplied.
    final Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
    try {
      // Every index is looked up by name before any row is read, so a schema missing any of these
      // columns fails with an exception here, even when no row matches. Adding or renaming a
      // column in the table requires updating this list and the constructor call below together.
      final int columnPk = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pk");
      final int columnEnt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ent");
      final int columnOpt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "opt");
      final int columnInvoiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoiceid");
      final int columnIsPaypalPayment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ispaypalpayment");
      final int columnInvoiceToPeople = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopeople");
      final int columnDueDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duedate");
      final int columnEntryDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entrydate");
      final int columnAmmuntdue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ammuntdue");
      final int columnAmmountpaid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ammountpaid");
      final int columnDiscountdec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "discountdec");
      final int columnSubtotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
      final int columnTotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "total");
      final int columnDiscount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "discount");
      final int columnDiscountvalue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
      final int columnFolder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "folder");
      final int columnInvoicestatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicestatus");
      final int columnNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notes");
      final int columnNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "number");
      final int columnPhno = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "phno");
      final int columnState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state");
      final int columnTaxvalue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "taxvalue");
      final int columnTerms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "terms");
      final int columnIsrecurring = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isrecurring");
      final int columnRecurringintervalinday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinday");
      final int columnInvoicetoexpense = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoexpense");
      final int columnRecurringdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurringdate");
      final int columnShippingcost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shippingcost");
      final int columnInvoiceheader = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoiceheader");
      final int columnRecurringintervalinstring = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinstring");
      final int columnSelectedcurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "selectedcurrency");
      final int columnSelectedtemplate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "selectedtemplate");
      final int columnShippingmethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shippingmethod");
      final int columnExtra1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
      final int columnExtra2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
      final int columnExtra3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
      final int columnSynchid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
      final int columnUniqueidentifier = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
      final int columnInvoicetoimageinfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoimageinfo");
      final int columnInvoicetorecurringexpense = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetorecurringexpense");
      final int columnInvoicetoitemline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoitemline");
      final int columnInvoicetopayment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopayment");
      final int columnInvoicetotaskline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetotaskline");
      final int columnInvoicetousedtax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetousedtax");
      final int columnRecurringenddate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurringenddate");
      final int columnModificationdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
      // Column names here mix snake_case and lowercase forms. They must match the stored column
      // names exactly, not the Java field names.
      final int columnUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
      final int columnCreatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
      final int columnSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
      final int columnIsdeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
      final int columnType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int columnPaymenttypes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "paymenttypes");
      final int columnExtra4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra4");
      final int columnExtra5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra5");
      final int columnExtra6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra6");
      final int columnDcId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dc_id");
      final int columnTotaltaxamount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totaltaxamount");
      final int columnTotaldiscountamount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totaldiscountamount");
      final int columnTotalinlinediscountamount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalinlinediscountamount");
      final int columnVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
      final TableInvoiceInfo _result;
      // Only the first row is used. pk is expected to be unique, so any further rows would be
      // ignored silently.
      if(cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is read without a null check. It is assumed non-null because it matched the bound key
        // in the WHERE clause.
        _tmpPk = cursor.getString(columnPk);
        final Integer _tmpEnt;
        // Every nullable column is checked with isNull first because getInt, getLong and getDouble
        // return 0 for SQL NULL. Without the check, a missing value would be indistinguishable
        // from a real zero.
        if (cursor.isNull(columnEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = cursor.getInt(columnEnt);
        }
        final Integer _tmpOpt;
        if (cursor.isNull(columnOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = cursor.getInt(columnOpt);
        }
        final Integer _tmpInvoiceId;
        if (cursor.isNull(columnInvoiceId)) {
          _tmpInvoiceId = null;
        } else {
          _tmpInvoiceId = cursor.getInt(columnInvoiceId);
        }
        final Integer _tmpIsPaypalPayment;
        if (cursor.isNull(columnIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = cursor.getInt(columnIsPaypalPayment);
        }
        final String _tmpInvoiceToPeople;
        if (cursor.isNull(columnInvoiceToPeople)) {
          _tmpInvoiceToPeople = null;
        } else {
          _tmpInvoiceToPeople = cursor.getString(columnInvoiceToPeople);
        }
        final Long _tmpDueDate;
        if (cursor.isNull(columnDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = cursor.getLong(columnDueDate);
        }
        final Long _tmpEntryDate;
        if (cursor.isNull(columnEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = cursor.getLong(columnEntryDate);
        }
        final Double _tmpAmmuntdue;
        if (cursor.isNull(columnAmmuntdue)) {
          _tmpAmmuntdue = null;
        } else {
          _tmpAmmuntdue = cursor.getDouble(columnAmmuntdue);
        }
        final Double _tmpAmmountpaid;
        if (cursor.isNull(columnAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = cursor.getDouble(columnAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (cursor.isNull(columnDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = cursor.getDouble(columnDiscountdec);
        }
        final Double _tmpSubtotal;
        if (cursor.isNull(columnSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = cursor.getDouble(columnSubtotal);
        }
        final Double _tmpTotal;
        if (cursor.isNull(columnTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = cursor.getDouble(columnTotal);
        }
        final String _tmpDiscount;
        if (cursor.isNull(columnDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = cursor.getString(columnDiscount);
        }
        final String _tmpDiscountvalue;
        if (cursor.isNull(columnDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = cursor.getString(columnDiscountvalue);
        }
        final String _tmpFolder;
        if (cursor.isNull(columnFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = cursor.getString(columnFolder);
        }
        final String _tmpInvoicestatus;
        if (cursor.isNull(columnInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = cursor.getString(columnInvoicestatus);
        }
        final String _tmpNotes;
        if (cursor.isNull(columnNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = cursor.getString(columnNotes);
        }
        final String _tmpNumber;
        if (cursor.isNull(columnNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = cursor.getString(columnNumber);
        }
        final String _tmpPhno;
        if (cursor.isNull(columnPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = cursor.getString(columnPhno);
        }
        final String _tmpState;
        if (cursor.isNull(columnState)) {
          _tmpState = null;
        } else {
          _tmpState = cursor.getString(columnState);
        }
        final String _tmpTaxvalue;
        if (cursor.isNull(columnTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = cursor.getString(columnTaxvalue);
        }
        final String _tmpTerms;
        if (cursor.isNull(columnTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = cursor.getString(columnTerms);
        }
        final Integer _tmpIsrecurring;
        if (cursor.isNull(columnIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = cursor.getInt(columnIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (cursor.isNull(columnRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = cursor.getInt(columnRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (cursor.isNull(columnInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = cursor.getString(columnInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (cursor.isNull(columnRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = cursor.getLong(columnRecurringdate);
        }
        final Double _tmpShippingcost;
        if (cursor.isNull(columnShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = cursor.getDouble(columnShippingcost);
        }
        final String _tmpInvoiceheader;
        if (cursor.isNull(columnInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = cursor.getString(columnInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (cursor.isNull(columnRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = cursor.getString(columnRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (cursor.isNull(columnSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = cursor.getString(columnSelectedcurrency);
        }
        final String _tmpSelectedtemplate;
        if (cursor.isNull(columnSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = cursor.getString(columnSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (cursor.isNull(columnShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = cursor.getString(columnShippingmethod);
        }
        final String _tmpExtra1;
        if (cursor.isNull(columnExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = cursor.getString(columnExtra1);
        }
        final String _tmpExtra2;
        if (cursor.isNull(columnExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = cursor.getString(columnExtra2);
        }
        final String _tmpExtra3;
        if (cursor.isNull(columnExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = cursor.getString(columnExtra3);
        }
        final String _tmpSynchid;
        if (cursor.isNull(columnSynchid)) {
          _tmpSynchid = null;
        } else {
          _tmpSynchid = cursor.getString(columnSynchid);
        }
        final String _tmpUniqueidentifier;
        if (cursor.isNull(columnUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = cursor.getString(columnUniqueidentifier);
        }
        final String _tmpInvoicetoimageinfo;
        if (cursor.isNull(columnInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = cursor.getString(columnInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (cursor.isNull(columnInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = cursor.getString(columnInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (cursor.isNull(columnInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = cursor.getString(columnInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (cursor.isNull(columnInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = cursor.getString(columnInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (cursor.isNull(columnInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = cursor.getString(columnInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (cursor.isNull(columnInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = cursor.getString(columnInvoicetousedtax);
        }
        // recurringenddate, modificationdate and sync_date are read as text, while duedate,
        // entrydate, recurringdate and created_date are read as longs. Changing the storage type
        // of any of them means changing both the getter and the TableInvoiceInfo parameter type.
        final String _tmpRecurringenddate;
        if (cursor.isNull(columnRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = cursor.getString(columnRecurringenddate);
        }
        final String _tmpModificationdate;
        if (cursor.isNull(columnModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = cursor.getString(columnModificationdate);
        }
        final Integer _tmpUserId;
        if (cursor.isNull(columnUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = cursor.getInt(columnUserId);
        }
        final Long _tmpCreatedDate;
        if (cursor.isNull(columnCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = cursor.getLong(columnCreatedDate);
        }
        final String _tmpSyncDate;
        if (cursor.isNull(columnSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = cursor.getString(columnSyncDate);
        }
        final Integer _tmpIsdeleted;
        if (cursor.isNull(columnIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = cursor.getInt(columnIsdeleted);
        }
        final Integer _tmpType;
        if (cursor.isNull(columnType)) {
          _tmpType = null;
        } else {
          _tmpType = cursor.getInt(columnType);
        }
        final String _tmpPaymenttypes;
        if (cursor.isNull(columnPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = cursor.getString(columnPaymenttypes);
        }
        final String _tmpExtra4;
        if (cursor.isNull(columnExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = cursor.getString(columnExtra4);
        }
        final String _tmpExtra5;
        if (cursor.isNull(columnExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = cursor.getString(columnExtra5);
        }
        final String _tmpExtra6;
        if (cursor.isNull(columnExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = cursor.getString(columnExtra6);
        }
        final String _tmpDcId;
        if (cursor.isNull(columnDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = cursor.getString(columnDcId);
        }
        final Double _tmpTotaltaxamount;
        if (cursor.isNull(columnTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = cursor.getDouble(columnTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (cursor.isNull(columnTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = cursor.getDouble(columnTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (cursor.isNull(columnTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = cursor.getDouble(columnTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (cursor.isNull(columnVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = cursor.getInt(columnVersion);
        }
        // The arguments are positional and must follow the exact parameter order of the
        // TableInvoiceInfo constructor. Swapping two arguments of the same type would compile but
        // store values in the wrong fields.
        _result = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPaypalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
      } else {
        // A null result means no non-deleted invoice has this key, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both are in finally, so they
      // run even when a column lookup throws. Skipping release would leak a pooled statement.
      cursor.close();
      statement.release();
    }
  }

  @Override
  public int countAll() {
    // Counts only rows where type is '1', isdeleted is '0' and state is 'active', all compared as
    // text literals. SQLite's column affinity coerces '1' and '0' to integers on integer columns,
    // so these still match rows stored as 1 and 0. A row with a NULL in any of the three columns
    // is never counted.
    final String sql = "SELECT count(*) AS salesReceiptcount FROM invoiceinfo WHERE type ='1' AND isdeleted ='0' and state='active'";
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
    try {
      final int _result;
      // A count(*) query always returns exactly one row, so the zero fallback only guards against
      // an empty cursor. Column 0 is read by position, so the alias in the SQL is not used to find
      // it.
      if(cursor.moveToFirst()) {
        _result = cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

}
