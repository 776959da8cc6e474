package app.invoice.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.additional.TableInvoiceInfoPeople;

import java.util.ArrayList;
import java.util.List;

/*
 * Room DAO implementation for invoices.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvoices;

  @Override
  public List<TableInvoiceInfoPeople> getPeopleByInvoiceType(String peopleId, int type) {
    // The columns phno, state and terms are named again after *, so each of those names appears
    // twice in the result set. The filters keep only rows whose state is exactly 'active', whose
    // isdeleted is 0, whose invoicetopeople and type match the two arguments, and whose
    // invoicestatus is neither 'Recurring' nor 'Void'. In SQLite, NULL != 'Recurring' evaluates to
    // NULL rather than true, so a row with a NULL invoicestatus is dropped as well. The text
    // comparisons use the default binary collation and are case-sensitive, so 'Active' or 'void'
    // would not match.
    final String _sql = "SELECT *,phno,state,terms FROM invoiceinfo where (state='active') AND invoicetopeople= ? AND isdeleted = 0 AND invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void' AND invoiceinfo.type = ?";
    // The 2 is the number of bound arguments and must equal the number of ? placeholders in _sql.
    // If a filter parameter is added or removed, change this count and the bind calls together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions start at 1 and follow the order of the ? placeholders: peopleId goes to
    // invoicetopeople and type goes to invoiceinfo.type.
    int _argIndex = 1;
    _statement.bindString(_argIndex, peopleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // This is a blocking query. Room rejects it when it runs inside a suspending (coroutine)
    // transaction instead of letting it deadlock.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied into memory first and the query
    // has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized from the row count. When no invoice matches, the method returns an empty
      // list, never null.
      final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableInvoiceInfoPeople _item;
        final String _tmpPk;
        // pk is read without an isNull check. A NULL pk therefore comes through as a null String,
        // not as an error.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is checked with isNull before it is read. Otherwise getInt, getLong
        // or getDouble would turn a database NULL into 0, and the entity could no longer tell a
        // missing value from a real zero.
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
        // recurringenddate, modificationdate and sync_date are read as text. duedate, entrydate,
        // recurringdate and created_date are read as longs. A change to how any of these is stored
        // must keep the reader for that column in step.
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
        // The three total amounts and version are read as primitives with no isNull check. A NULL
        // in any of them reaches the entity as 0.0 or 0.
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // The arguments follow the constructor's parameter order exactly. Because many of them
        // share a type (String, Integer, Double), a swap would still compile but would silently
        // put values in the wrong fields. When adding a column, also add its index lookup, its
        // read, and its argument in the matching position.
        _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool in finally, so both happen
      // even if a read throws partway through the loop. The statement must not be used after
      // release.
      _cursor.close();
      _statement.release();
    }

  }

  /**
   * This removes invoice rows through the shared prepared statement held in
   * __preparedStmtOfDeleteAllInvoices.
   */
  @Override
  public void deleteAllInvoices() {
    // Like the queries, this blocking write must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired once and released in the outer finally. It therefore goes
    // back to the pool even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvoices.acquire();
    try {
      // The delete runs in its own transaction. If anything throws before
      // setTransactionSuccessful, endTransaction rolls it back and no rows are removed.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The transaction commits only if this runs before endTransaction. Skipping it would undo
        // the delete.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllInvoices.release(_stmt);
    }
  }

  /**
   * This counts the invoices of people who belong to the company in pushPk and whose folder
   * contains prefModeType, excluding those marked deleted.
   */
  @Override
  public int countByDate( String pushPk, String prefModeType) {
    // The WHERE clause tests people.peopletocompany. An invoice with no matching person row gets
    // NULL there, so the comparison fails and that invoice is not counted, even though the join is
    // a LEFT JOIN. The folder test is a substring match built as '%' || ? || '%'. SQLite's LIKE
    // ignores case for ASCII letters, and any % or _ inside prefModeType acts as a wildcard. An
    // empty prefModeType matches every non-NULL folder, while a NULL folder never matches. For
    // example, with prefModeType "inv", the folders "Invoice" and "myinv" both count.
    final String _sql = "SELECT count(*) from invoiceinfo LEFT JOIN people on invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? AND (invoiceinfo.folder like '%' || ? || '%') AND invoiceinfo.isdeleted = 0";
    // There are two placeholders, bound in order: the company key first, then the folder fragment.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pushPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, prefModeType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY always returns exactly one row, so the else branch is only a
      // fallback. A result with no matches reads as 0 from that row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

}
