package app.invoice.dao;

import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.evdedor.db.model.TableInvoiceInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * This is a Room-style DAO. Each method builds a raw SQL statement, runs it on __db and maps every
 * row to a TableInvoiceInfo by column name. No query here writes, so
 * __insertionAdapterOfTableInvoiceInfo is not used by the methods shown.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __insertionAdapterOfTableInvoiceInfo;

  @Override
  public List<TableInvoiceInfo> getAllInvoices() {
    // The date test compares only calendar days. entrydate is held in milliseconds, so it is
    // divided by 1000 to get unixepoch seconds. Both sides are in UTC, because neither strftime
    // nor date('now') is given 'localtime'. For example, entrydate 1700000000000 becomes
    // 1700000000 seconds, which is the day 2023-11-14. That row passes on that UTC day and on
    // every later one.
    final String _sql = "select * from invoiceinfo where (strftime('%Y-%m-%d', entrydate / 1000, 'unixepoch') = date('now') OR strftime('%Y-%m-%d', entrydate / 1000, 'unixepoch') < date('now')) AND invoicestatus ='Recurring' AND invoicestatus!='Void' and isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This must run before the query. It throws if called from inside a suspending Room
    // transaction, where blocking DAO calls are not allowed.
    __db.assertNotSuspendingTransaction();
    // The false argument means this cursor is not wrapped for cancellation. The null means no
    // cancellation signal is passed, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndex looks up each name once, before the loop, so the per-row reads below use
      // plain index access. The 60 names here must match the column names of the invoiceinfo
      // entity. A name the query does not return gives an invalid index, and reading it fails.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndex(_cursor, "invoiceid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndex(_cursor, "invoicetopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntDue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndex(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndex(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndex(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndex(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndex(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndex(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_cursor, "terms");
      final int _cursorIndexOfIsRec = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfRecIntDay = CursorUtil.getColumnIndex(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoiceToExp = CursorUtil.getColumnIndex(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecDate = CursorUtil.getColumnIndex(_cursor, "recurringdate");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndex(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceHead = CursorUtil.getColumnIndex(_cursor, "invoiceheader");
      final int _cursorIndexOfRecIntString = CursorUtil.getColumnIndex(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndex(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndex(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndex(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdf = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfImgInfo = CursorUtil.getColumnIndex(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoiceToRecExpense = CursorUtil.getColumnIndex(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoiceToItem = CursorUtil.getColumnIndex(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoiceToPayment = CursorUtil.getColumnIndex(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoiceToTask = CursorUtil.getColumnIndex(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoiceToTax = CursorUtil.getColumnIndex(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecEndDate = CursorUtil.getColumnIndex(_cursor, "recurringenddate");
      final int _cursorIndexOfModifiDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndex(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndex(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndex(_cursor, "extra6");
      final int _cursorIndexOfDc_Id = CursorUtil.getColumnIndex(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      // getCount is only a capacity hint for the list. Zero rows give an empty list, never null.
      final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceInfo _item;
        final String _tmpPk;
        // pk is read with no isNull check, unlike every other column. A NULL pk reaches the
        // constructor as whatever getString returns for NULL.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Every nullable column is tested with isNull before its typed getter. getInt, getLong and
        // getDouble would otherwise turn a SQL NULL into 0 and hide the missing value in the boxed
        // field.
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
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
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
        if (_cursor.isNull(_cursorIndexOfIsRec)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRec);
        }
        final Integer _tmpRecurringIntervalinDay;
        if (_cursor.isNull(_cursorIndexOfRecIntDay)) {
          _tmpRecurringIntervalinDay = null;
        } else {
          _tmpRecurringIntervalinDay = _cursor.getInt(_cursorIndexOfRecIntDay);
        }
        final String _tmpInvoiceToExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToExp)) {
          _tmpInvoiceToExpense = null;
        } else {
          _tmpInvoiceToExpense = _cursor.getString(_cursorIndexOfInvoiceToExp);
        }
        final Long _tmpRecurringDate;
        if (_cursor.isNull(_cursorIndexOfRecDate)) {
          _tmpRecurringDate = null;
        } else {
          _tmpRecurringDate = _cursor.getLong(_cursorIndexOfRecDate);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpInvoiceHeader;
        if (_cursor.isNull(_cursorIndexOfInvoiceHead)) {
          _tmpInvoiceHeader = null;
        } else {
          _tmpInvoiceHeader = _cursor.getString(_cursorIndexOfInvoiceHead);
        }
        final String _tmpRecurringIntervalInString;
        if (_cursor.isNull(_cursorIndexOfRecIntString)) {
          _tmpRecurringIntervalInString = null;
        } else {
          _tmpRecurringIntervalInString = _cursor.getString(_cursorIndexOfRecIntString);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfTemplate);
        }
        final String _tmpShippingMethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingMethod = null;
        } else {
          _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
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
        if (_cursor.isNull(_cursorIndexOfUniqueIdf)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdf);
        }
        final String _tmpImageInfo;
        if (_cursor.isNull(_cursorIndexOfImgInfo)) {
          _tmpImageInfo = null;
        } else {
          _tmpImageInfo = _cursor.getString(_cursorIndexOfImgInfo);
        }
        final String _tmpInvoiceToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToRecExpense)) {
          _tmpInvoiceToRecurringExpense = null;
        } else {
          _tmpInvoiceToRecurringExpense = _cursor.getString(_cursorIndexOfInvoiceToRecExpense);
        }
        final String _tmpInvoiceToItemLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToItem)) {
          _tmpInvoiceToItemLine = null;
        } else {
          _tmpInvoiceToItemLine = _cursor.getString(_cursorIndexOfInvoiceToItem);
        }
        final String _tmpInvoiceToPayment;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPayment)) {
          _tmpInvoiceToPayment = null;
        } else {
          _tmpInvoiceToPayment = _cursor.getString(_cursorIndexOfInvoiceToPayment);
        }
        final String _tmpInvoiceToTaskLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTask)) {
          _tmpInvoiceToTaskLine = null;
        } else {
          _tmpInvoiceToTaskLine = _cursor.getString(_cursorIndexOfInvoiceToTask);
        }
        final String _tmpInvoiceToUsedTax;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTax)) {
          _tmpInvoiceToUsedTax = null;
        } else {
          _tmpInvoiceToUsedTax = _cursor.getString(_cursorIndexOfInvoiceToTax);
        }
        final String _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          // recurringenddate, modificationdate and sync_date are read as strings, although
          // entrydate, duedate, recurringdate and created_date are read as longs. Anyone changing
          // these column types must keep the getter and the TableInvoiceInfo parameter type in
          // step.
          _tmpRecurringEndDate = _cursor.getString(_cursorIndexOfRecEndDate);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModifiDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModifiDate);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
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
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentTypes = null;
        } else {
          _tmpPaymentTypes = _cursor.getString(_cursorIndexOfPaymentType);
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
        final String _tmpDc_id;
        if (_cursor.isNull(_cursorIndexOfDc_Id)) {
          _tmpDc_id = null;
        } else {
          _tmpDc_id = _cursor.getString(_cursorIndexOfDc_Id);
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
        // The arguments are positional and run in the same order as the column lookups above.
        // Adding or reordering a column in TableInvoiceInfo needs the same change in this list and
        // in the index block.
        _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPaypalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxValue,_tmpTerms,_tmpIsRecurring,_tmpRecurringIntervalinDay,_tmpInvoiceToExpense,_tmpRecurringDate,_tmpShippingCost,_tmpInvoiceHeader,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpShippingMethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpImageInfo,_tmpInvoiceToRecurringExpense,_tmpInvoiceToItemLine,_tmpInvoiceToPayment,_tmpInvoiceToTaskLine,_tmpInvoiceToUsedTax,_tmpRecurringEndDate,_tmpModificationDate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsDeleted,_tmpType,_tmpPaymentTypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDc_id,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the shared RoomSQLiteQuery pool even if
      // mapping throws. Releasing the statement earlier could let another query reuse it while
      // this cursor still depends on it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableInvoiceInfo> getInvoicesForPeriod(String id, String type) {
    // Two conditions pick the rows, and they are not the same. The outer query keeps only
    // non-Recurring, non-Void invoices of undeleted people in company id. The subquery takes the
    // greatest created_date over a wider set that still allows Void rows and limits type. So the
    // result can be empty even when the company has invoices, namely when the newest matching row
    // is Void.
    final String _sql = "select invoiceinfo.* from invoiceinfo inner JOIN people ON invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and people.isdeleted  != 1  and  invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void' and invoiceinfo.created_date = (select max(invoiceinfo.created_date) from invoiceinfo inner JOIN people ON invoiceinfo.invoicetopeople = people.pk  Where people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and (invoiceinfo.type = ? or invoiceinfo.type = 2) and people.isdeleted  != 1  and (invoiceinfo.state ='active' or invoiceinfo.state ='deleted') and invoiceinfo.invoicestatus!='Recurring' ORDER BY invoiceinfo.number DESC)";
    // The 3 must equal the number of '?' placeholders in the SQL. The subquery repeats the company
    // id, so id is bound twice, at slots 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // bindString is given id and type as they are. A null argument would fail at bind time, not
    // return an empty list.
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, id);
    _argIndex = 3;
    // type is bound as text, but the subquery compares it with an integer column. The comparison
    // rests on SQLite column affinity converting the text, so a non-numeric type string matches no
    // rows through this arm.
    _statement.bindString(_argIndex, type);
    // This is the same check as in getAllInvoices. It has to run after binding and before
    // DBUtil.query opens the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query selects invoiceinfo.* alone, with no people columns. That is why these names
      // resolve without clashing with the joined table.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndex(_cursor, "invoiceid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndex(_cursor, "invoicetopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntDue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndex(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndex(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndex(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndex(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndex(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndex(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_cursor, "terms");
      final int _cursorIndexOfIsRec = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfRecIntDay = CursorUtil.getColumnIndex(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoiceToExp = CursorUtil.getColumnIndex(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecDate = CursorUtil.getColumnIndex(_cursor, "recurringdate");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndex(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceHead = CursorUtil.getColumnIndex(_cursor, "invoiceheader");
      final int _cursorIndexOfRecIntString = CursorUtil.getColumnIndex(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndex(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndex(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndex(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdf = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfImgInfo = CursorUtil.getColumnIndex(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoiceToRecExpense = CursorUtil.getColumnIndex(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoiceToItem = CursorUtil.getColumnIndex(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoiceToPayment = CursorUtil.getColumnIndex(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoiceToTask = CursorUtil.getColumnIndex(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoiceToTax = CursorUtil.getColumnIndex(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecEndDate = CursorUtil.getColumnIndex(_cursor, "recurringenddate");
      final int _cursorIndexOfModifiDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndex(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndex(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndex(_cursor, "extra6");
      final int _cursorIndexOfDc_Id = CursorUtil.getColumnIndex(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceInfo _item;
        final String _tmpPk;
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
        final Integer _tmpInvoiceId;
        if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
          _tmpInvoiceId = null;
        } else {
          _tmpInvoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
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
        if (_cursor.isNull(_cursorIndexOfIsRec)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRec);
        }
        final Integer _tmpRecurringIntervalinDay;
        if (_cursor.isNull(_cursorIndexOfRecIntDay)) {
          _tmpRecurringIntervalinDay = null;
        } else {
          _tmpRecurringIntervalinDay = _cursor.getInt(_cursorIndexOfRecIntDay);
        }
        final String _tmpInvoiceToExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToExp)) {
          _tmpInvoiceToExpense = null;
        } else {
          _tmpInvoiceToExpense = _cursor.getString(_cursorIndexOfInvoiceToExp);
        }
        final Long _tmpRecurringDate;
        if (_cursor.isNull(_cursorIndexOfRecDate)) {
          _tmpRecurringDate = null;
        } else {
          _tmpRecurringDate = _cursor.getLong(_cursorIndexOfRecDate);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpInvoiceHeader;
        if (_cursor.isNull(_cursorIndexOfInvoiceHead)) {
          _tmpInvoiceHeader = null;
        } else {
          _tmpInvoiceHeader = _cursor.getString(_cursorIndexOfInvoiceHead);
        }
        final String _tmpRecurringIntervalInString;
        if (_cursor.isNull(_cursorIndexOfRecIntString)) {
          _tmpRecurringIntervalInString = null;
        } else {
          _tmpRecurringIntervalInString = _cursor.getString(_cursorIndexOfRecIntString);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfTemplate);
        }
        final String _tmpShippingMethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingMethod = null;
        } else {
          _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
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
        if (_cursor.isNull(_cursorIndexOfUniqueIdf)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdf);
        }
        final String _tmpImageInfo;
        if (_cursor.isNull(_cursorIndexOfImgInfo)) {
          _tmpImageInfo = null;
        } else {
          _tmpImageInfo = _cursor.getString(_cursorIndexOfImgInfo);
        }
        final String _tmpInvoiceToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToRecExpense)) {
          _tmpInvoiceToRecurringExpense = null;
        } else {
          _tmpInvoiceToRecurringExpense = _cursor.getString(_cursorIndexOfInvoiceToRecExpense);
        }
        final String _tmpInvoiceToItemLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToItem)) {
          _tmpInvoiceToItemLine = null;
        } else {
          _tmpInvoiceToItemLine = _cursor.getString(_cursorIndexOfInvoiceToItem);
        }
        final String _tmpInvoiceToPayment;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPayment)) {
          _tmpInvoiceToPayment = null;
        } else {
          _tmpInvoiceToPayment = _cursor.getString(_cursorIndexOfInvoiceToPayment);
        }
        final String _tmpInvoiceToTaskLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTask)) {
          _tmpInvoiceToTaskLine = null;
        } else {
          _tmpInvoiceToTaskLine = _cursor.getString(_cursorIndexOfInvoiceToTask);
        }
        final String _tmpInvoiceToUsedTax;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTax)) {
          _tmpInvoiceToUsedTax = null;
        } else {
          _tmpInvoiceToUsedTax = _cursor.getString(_cursorIndexOfInvoiceToTax);
        }
        final String _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getString(_cursorIndexOfRecEndDate);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModifiDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModifiDate);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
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
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentTypes = null;
        } else {
          _tmpPaymentTypes = _cursor.getString(_cursorIndexOfPaymentType);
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
        final String _tmpDc_id;
        if (_cursor.isNull(_cursorIndexOfDc_Id)) {
          _tmpDc_id = null;
        } else {
          _tmpDc_id = _cursor.getString(_cursorIndexOfDc_Id);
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
        // This positional list must stay identical to the one in getAllInvoices. Both methods map
        // the same invoiceinfo columns into the same constructor.
        _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPaypalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxValue,_tmpTerms,_tmpIsRecurring,_tmpRecurringIntervalinDay,_tmpInvoiceToExpense,_tmpRecurringDate,_tmpShippingCost,_tmpInvoiceHeader,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpShippingMethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpImageInfo,_tmpInvoiceToRecurringExpense,_tmpInvoiceToItemLine,_tmpInvoiceToPayment,_tmpInvoiceToTaskLine,_tmpInvoiceToUsedTax,_tmpRecurringEndDate,_tmpModificationDate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsDeleted,_tmpType,_tmpPaymentTypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDc_id,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This cleanup order matches getAllInvoices: close the cursor first, then release the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

}
