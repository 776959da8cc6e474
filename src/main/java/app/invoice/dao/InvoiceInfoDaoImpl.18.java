package app.invoice.dao;

import android.database.Cursor;

import com.evdedor.db.model.additional.TableInvoiceInfoPeople;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

// Room implementation of InvoiceDao for the invoiceinfo table.
public final class InvoiceInfoDaoImpl implements InvoiceDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoiceAmount;

  private final SharedSQLiteStatement sharedStatement;

  @Override
  public List<TableInvoiceInfoPeople> getPeopleByCustomer(final String uid) {
    // Only rows for this customer are returned that are active, not soft-deleted, and neither
    // Recurring nor Void. The single placeholder is bound to uid below.
    final String _sql = "SELECT *,phno,state,terms FROM invoiceinfo where (state='active') AND invoicetopeople= ? AND isdeleted = 0 AND invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
      _statement.bindString(_argIndex, uid);
    // This is a blocking call. It must not run inside a suspending (coroutine) transaction on this
    // thread, and the assertion fails fast if it does.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, and looked up by name. If a column is
      // renamed or dropped in the table, this throws IllegalArgumentException instead of returning
      // misaligned data.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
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
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is pre-sized to the row count. When no rows match, the method returns an empty
      // list, never null.
      final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceInfoPeople _item;
        final String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is checked with isNull first, because getInt, getLong and getDouble
        // would turn NULL into 0 and lose the difference.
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
        if (_cursor.isNull(_cursorIndexOfAmmountDue)) {
          _tmpAmmuntDue = null;
        } else {
          _tmpAmmuntDue = _cursor.getDouble(_cursorIndexOfAmmountDue);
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
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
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
        // These four columns are read as primitives with no isNull check, so a NULL in the row
        // arrives as 0.0 or 0 rather than null.
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // The argument order must match the TableInvoiceInfoPeople constructor exactly. Most
        // values are boxed, so any column stored as NULL reaches the object as null, and callers
        // must handle that.
        _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPaypalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxValue,_tmpTerms,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpInvoiceToExpense,_tmpRecurringDate,_tmpShippingCost,_tmpInvoiceHeader,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpShippingMethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpInvoiceToImageInfo,_tmpInvoiceToRecurringExpense,_tmpInvoiceToItemLine,_tmpInvoiceToPayment,_tmpInvoiceToTaskLine,_tmpInvoiceToUsedTax,_tmpRecurringEndDate,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpType,_tmpPaymentTypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateInvoiceAmount(final String pk, final long ammountPaid,
      final String invoiceType) {
    // This is the same blocking rule as for reads: the update must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is shared and reused across calls. It is acquired here and must be handed back
    // in the outer finally, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInvoiceAmount.acquire();
    // Bind positions 1 to 3 must match the placeholder order in the prepared UPDATE: pk first,
    // then the amount, then the invoice type.
    int _argIndex = 1;
      _stmt.bindString(_argIndex, pk);
    _argIndex = 2;
    // The amount is bound as a whole number (long), so any fractional part has to be dropped or
    // scaled by the caller before this point.
    _stmt.bindLong(_argIndex, ammountPaid);
    _argIndex = 3;
      _stmt.bindString(_argIndex, invoiceType);
    try {
      // The write runs in its own transaction. If execution throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the change back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateInvoiceAmount.release(_stmt);
    }
  }

}
