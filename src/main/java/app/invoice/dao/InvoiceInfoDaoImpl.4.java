package app.invoice.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableInvoiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access implementation for the invoiceinfo table. Each query method acquires a pooled
 * statement, binds its arguments by 1-based position, and hands the statement back in a finally
 * block so the pool is refilled even when a read or write throws.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {

  /**
   * The single database every statement here runs against. Each public method asserts on it before
   * touching SQL, so calls from inside a suspending transaction fail fast instead of deadlocking.
   */
  private final RoomDatabase __db;

  /**
   * Shared, reusable update statement. Only one caller at a time may hold the acquired instance,
   * so every acquire must be paired with exactly one release.
   */
  private final SharedSQLiteStatement updateClearBillForInvoiceInfoStatement;

  /**
   * Returns invoice rows modified after a threshold. Rows of type 0, 2 or 3 are compared with
   * date1, and rows of type 1 with date2. Rows with any other type, or a null type, are never
   * returned, whatever their date.
   */
  @Override
  public List<TableInvoiceInfo> getInvoicesBetween(String date1, String date2) {
    // Both sides are cast to int, so the comparison is numeric rather than textual. For example,
    // "900" < "1000" is false as text but true as numbers. SQLite casts text with no leading
    // digits to 0, so a non-numeric threshold matches every positive modificationdate. The
    // comparison is strict, so a row equal to the threshold is excluded.
    final String _sql = "SELECT * FROM invoiceinfo WHERE (cast( ? as int) < cast(modificationdate as int) AND (type = 0 OR type = 2 OR type = 3)) OR (cast(? as int) < cast(modificationdate as int) AND type = 1) ";
    // The argument count of 2 must match the number of '?' placeholders. Adding a placeholder to
    // the SQL without raising this count leaves the extra one unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders bind in textual order. Position 1 is the threshold for types 0, 2 and 3, and
    // position 2 is the threshold for type 1, so swapping date1 and date2 silently swaps which
    // group each applies to.
    int _argIndex = 1;
    _statement.bindString(_argIndex, date1);
    _argIndex = 2;
    _statement.bindString(_argIndex, date2);
    // This must run before the query so that a misuse from a suspending transaction is reported
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false flag means no cancellation signal and no cursor copy. The cursor stays live until
    // the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column positions are resolved once, before the loop, rather than per row. Each lookup
      // throws if the column is absent, so a schema that drops or renames any of these columns
      // makes the whole call fail, not just one field.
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
      // The list is presized to the row count, so the loop appends without regrowing. An empty
      // result gives an empty list, never null.
      final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableInvoiceInfo _item;
        final String _tmpPk;
        // pk is read without a null check. A null pk cell is passed through as whatever getString
        // returns for null, unlike the guarded columns below.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Every nullable column is checked with isNull first. Calling getInt or getDouble directly
        // on a SQL NULL would yield 0 or 0.0, which could not be told apart from a real zero.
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
        // Date-like columns read here as Long keep the full 64-bit range, so millisecond
        // timestamps are not truncated the way getInt would truncate them.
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
        // recurringenddate and modificationdate are read as strings, unlike the Long date columns.
        // The query above compares modificationdate only after casting it to int.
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
        // sync_date is also read as a string, not as a Long.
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
        // The constructor arguments are positional. Their order must match the TableInvoiceInfo
        // constructor exactly, and because many adjacent arguments share a type, a misordering
        // would still compile while mixing up fields.
        _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool. Both happen on every
      // exit, including an exception thrown partway through mapping, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds four values into the shared update statement and executes it inside its own transaction.
   * The bind positions 1 to 4 must follow the placeholder order of the statement's SQL.
   */
  @Override
  public void updateInvoiceStatus(String uid, long status,
      String modificationDate, String extra) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateClearBillForInvoiceInfoStatement.acquire();
    int _argIndex = 1;
    // uid, modificationDate and extra are bound as strings, and status is bound as a long, so the
    // column for position 2 receives an integer value.
    _stmt.bindString(_argIndex, uid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    _stmt.bindString(_argIndex, modificationDate);
    _argIndex = 4;
    _stmt.bindString(_argIndex, extra);
    // The outer try guarantees the pooled statement is released even if beginning the transaction
    // or executing the statement throws.
    try {
      // The transaction begins only after binding, so a failure while binding never leaves an open
      // transaction.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The transaction is marked successful only when execution returns normally. If it throws,
        // endTransaction rolls the change back.
        __db.setTransactionSuccessful();
      } finally {
        // endTransaction always runs, either committing or rolling back, so the database is never
        // left inside an unfinished transaction.
        __db.endTransaction();
      }
    } finally {
      // The statement is released after the transaction has ended, so the next caller never
      // acquires a statement still in use.
      updateClearBillForInvoiceInfoStatement.release(_stmt);
    }
  }
}
