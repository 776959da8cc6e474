package app.invoice.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.additional.InvoiceInfoCountPeople;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for invoice records: single-invoice lookup, per-person count query and
 * invoice status update.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {
  private final RoomDatabase __db;
  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoiceStatusById;

  @Override
  public void updateInvoiceStatusById(String uid, String status, long modificationDate) {
    // Room forbids a blocking database call from inside a suspending transaction on this thread,
    // so this check fails fast instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused; acquire hands out the cached instance, so
    // every acquire must be matched by the release in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInvoiceStatusById.acquire();
    // Arguments are bound by placeholder position, not by name: uid goes to 1, modificationDate to
    // 2 and status to 3. This order must follow the placeholder order in the statement's SQL, not
    // the parameter order of this method, or values land in the wrong columns.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, uid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, status);
    // The outer try guarantees the statement goes back to the shared pool even if beginTransaction
    // or the update throws.
    try {
      // The update runs in its own transaction; if the caller already holds one, this nests inside
      // it and only commits with the outer transaction.
      __db.beginTransaction();
      try {
        // The number of affected rows is ignored, so an unknown uid is a silent no-op rather than
        // an error.
        _stmt.executeUpdateDelete();
        // Only reached when the update did not throw; without this mark, endTransaction rolls the
        // change back.
        __db.setTransactionSuccessful();
      } finally {
        // Always closes the transaction, committing or rolling back depending on whether it was
        // marked successful.
        __db.endTransaction();
      }
    } finally {
      // Releasing lets the next caller reuse the compiled statement; skipping it would leave the
      // shared statement held.
      __preparedStmtOfUpdateInvoiceStatusById.release(_stmt);
    }
  }

  @Override
  public TableInvoiceInfo getInvoiceByUid(String uid) {
    // The primary key column is pk, so this matches at most one row.
    final String _sql = "SELECT * FROM invoiceinfo WHERE pk = ?";
    // The acquired query object comes from a shared pool sized by argument count (1 here) and must
    // be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString is given uid as is; the lookup assumes a non-null key.
    _statement.bindString(_argIndex, uid);
    // Same guard as the update: no blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument skips cancellation support, and null means no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved up front with the throwing variant, so a table that lacks
      // any of these columns fails here with an exception instead of yielding a partly filled
      // record.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIsPayPalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoiceToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoiceToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoiceToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoiceToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoiceToPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoiceToTaskLine = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoiceToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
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
      // The version column is read last; adding a column to the entity means adding both an index
      // lookup here and a read below, in the position the constructor expects.
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final TableInvoiceInfo _result;
      // Only the first row is read; any further rows are ignored, and an empty result falls
      // through to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is read without a null check because it is the key matched by the WHERE clause.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is tested with isNull first, because getInt, getLong and getDouble
        // return 0 for SQL NULL, which would turn a missing value into a real-looking zero.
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
        final Integer _tmpInvoiceId;
        if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
          _tmpInvoiceId = null;
        } else {
          _tmpInvoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
        }
        final Integer _tmpIsPayPalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPayPalPayment)) {
          _tmpIsPayPalPayment = null;
        } else {
          _tmpIsPayPalPayment = _cursor.getInt(_cursorIndexOfIsPayPalPayment);
        }
        final String _tmpInvoiceToPeople;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPeople)) {
          _tmpInvoiceToPeople = null;
        } else {
          _tmpInvoiceToPeople = _cursor.getString(_cursorIndexOfInvoiceToPeople);
        }
        final Long _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmuntDue;
        if (_cursor.isNull(_cursorIndexOfAmmuntDue)) {
          _tmpAmmuntDue = null;
        } else {
          _tmpAmmuntDue = _cursor.getDouble(_cursorIndexOfAmmuntDue);
        }
        final Double _tmpAmmountPaid;
        if (_cursor.isNull(_cursorIndexOfAmmountPaid)) {
          _tmpAmmountPaid = null;
        } else {
          _tmpAmmountPaid = _cursor.getDouble(_cursorIndexOfAmmountPaid);
        }
        final Double _tmpDiscountDec;
        if (_cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          _tmpDiscountDec = _cursor.getDouble(_cursorIndexOfDiscountDec);
        }
        final Double _tmpSubTotal;
        if (_cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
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
        final String _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoiceStatus;
        if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
          _tmpInvoiceStatus = null;
        } else {
          _tmpInvoiceStatus = _cursor.getString(_cursorIndexOfInvoiceStatus);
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
        final String _tmpTaxValue;
        if (_cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmpTaxValue = null;
        } else {
          _tmpTaxValue = _cursor.getString(_cursorIndexOfTaxValue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final Integer _tmpRecurringIntervalInDay;
        if (_cursor.isNull(_cursorIndexOfRecurringIntervalInDay)) {
          _tmpRecurringIntervalInDay = null;
        } else {
          _tmpRecurringIntervalInDay = _cursor.getInt(_cursorIndexOfRecurringIntervalInDay);
        }
        final String _tmpInvoiceToExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToExpense)) {
          _tmpInvoiceToExpense = null;
        } else {
          _tmpInvoiceToExpense = _cursor.getString(_cursorIndexOfInvoiceToExpense);
        }
        final Long _tmpRecurringDate;
        if (_cursor.isNull(_cursorIndexOfRecurringDate)) {
          _tmpRecurringDate = null;
        } else {
          _tmpRecurringDate = _cursor.getLong(_cursorIndexOfRecurringDate);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpInvoiceHeader;
        if (_cursor.isNull(_cursorIndexOfInvoiceHeader)) {
          _tmpInvoiceHeader = null;
        } else {
          _tmpInvoiceHeader = _cursor.getString(_cursorIndexOfInvoiceHeader);
        }
        final String _tmpRecurringIntervalInString;
        if (_cursor.isNull(_cursorIndexOfRecurringIntervalInString)) {
          _tmpRecurringIntervalInString = null;
        } else {
          _tmpRecurringIntervalInString = _cursor.getString(_cursorIndexOfRecurringIntervalInString);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingMethod);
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
        final String _tmpInvoiceToImageInfo;
        if (_cursor.isNull(_cursorIndexOfInvoiceToImageInfo)) {
          _tmpInvoiceToImageInfo = null;
        } else {
          _tmpInvoiceToImageInfo = _cursor.getString(_cursorIndexOfInvoiceToImageInfo);
        }
        final String _tmpInvoiceToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToRecurringExpense)) {
          _tmpInvoiceToRecurringExpense = null;
        } else {
          _tmpInvoiceToRecurringExpense = _cursor.getString(_cursorIndexOfInvoiceToRecurringExpense);
        }
        final String _tmpInvoiceToItemLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToItemLine)) {
          _tmpInvoiceToItemLine = null;
        } else {
          _tmpInvoiceToItemLine = _cursor.getString(_cursorIndexOfInvoiceToItemLine);
        }
        final String _tmpInvoiceToPayment;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPayment)) {
          _tmpInvoiceToPayment = null;
        } else {
          _tmpInvoiceToPayment = _cursor.getString(_cursorIndexOfInvoiceToPayment);
        }
        final String _tmpInvoiceToTaskLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTaskLine)) {
          _tmpInvoiceToTaskLine = null;
        } else {
          _tmpInvoiceToTaskLine = _cursor.getString(_cursorIndexOfInvoiceToTaskLine);
        }
        final String _tmpInvoiceToUsedTax;
        if (_cursor.isNull(_cursorIndexOfInvoiceToUsedTax)) {
          _tmpInvoiceToUsedTax = null;
        } else {
          _tmpInvoiceToUsedTax = _cursor.getString(_cursorIndexOfInvoiceToUsedTax);
        }
        // recurringenddate, modificationdate and sync_date are read as text here, while the other
        // date columns are read as longs; callers must parse these three themselves.
        final String _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getString(_cursorIndexOfRecurringEndDate);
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
        // Arguments are positional and must follow the constructor's parameter order exactly; a
        // swap between two fields of the same type still compiles but stores values in the wrong
        // fields.
        _result = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPayPalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxValue,_tmpTerms,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpInvoiceToExpense,_tmpRecurringDate,_tmpShippingCost,_tmpInvoiceHeader,_tmpRecurringIntervalInString,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpInvoiceToImageInfo,_tmpInvoiceToRecurringExpense,_tmpInvoiceToItemLine,_tmpInvoiceToPayment,_tmpInvoiceToTaskLine,_tmpInvoiceToUsedTax,_tmpRecurringEndDate,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
      } else {
        // A missing invoice is reported as null rather than an exception, so callers must check
        // for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on every path including
      // exceptions thrown while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InvoiceInfoCountPeople> getInvoiceCountsByPeople(SupportSQLiteQuery query) {
    // Same guard against blocking work inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The SQL comes from the caller, so the set of returned columns is not known at compile time.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Unlike the single-invoice lookup, these use the non-throwing getColumnIndex, which returns
      // -1 when the caller's query does not select that column; each read below checks for -1
      // instead of failing.
      final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndex(_cursor, "totalsum");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndex(_cursor, "count");
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      // The list is presized to the row count; an empty result yields an empty list, never null.
      final List<InvoiceInfoCountPeople> _result = new ArrayList<InvoiceInfoCountPeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InvoiceInfoCountPeople _item;
        // totalsum and count are primitives with no isNull check, so both a missing column and a
        // NULL value end up as 0.
        final double _tmpTotalSum;
        if (_cursorIndexOfTotalSum == -1) {
          _tmpTotalSum = 0;
        } else {
          _tmpTotalSum = _cursor.getDouble(_cursorIndexOfTotalSum);
        }
        final int _tmpCount;
        if (_cursorIndexOfCount == -1) {
          _tmpCount = 0;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        // pk is null only when the column is absent from the query; it is read without an isNull
        // check.
        final String _tmpPk;
        if (_cursorIndexOfPk == -1) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        // The three required values go through the constructor; the name, organization and
        // currency fields are optional and set afterwards only when the query selected them.
        _item = new InvoiceInfoCountPeople(_tmpTotalSum,_tmpCount,_tmpPk);
        // When a column is absent its setter is not called at all, so the field keeps whatever
        // default the model gives it, which differs from setting it to null.
        if (_cursorIndexOfFirstName != -1) {
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          _item.setFirstName(_tmpFirstName);
        }
        if (_cursorIndexOfLastName != -1) {
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          _item.setLastName(_tmpLastName);
        }
        // The column looked up for the organization is named organixation; the query must use that
        // exact alias for this field to be filled.
        if (_cursorIndexOfOrganization != -1) {
          final String _tmpOrganization;
          if (_cursor.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganization = null;
          } else {
            _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
          }
          _item.setOrganization(_tmpOrganization);
        }
        if (_cursorIndexOfSelectedcurrency != -1) {
          final String _tmpSelectedcurrency;
          if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
            _tmpSelectedcurrency = null;
          } else {
            _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
          }
          _item.setSelectedcurrency(_tmpSelectedcurrency);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the query object belongs to the caller and is not released
      // here.
      _cursor.close();
    }
  }
}
