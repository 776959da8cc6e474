package app.invoice.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.evdedor.db.model.TableInvoiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the invoiceinfo table to TableInvoiceInfo objects, one new object per row, with no
 * caching between calls.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {

    private final RoomDatabase database;

    // ----------------------------------------------------------------------
    // Querying invoices
    // ----------------------------------------------------------------------

    /** Returns the invoices whose recurring date matches the given value, skipping deleted ones. */
    @Override
    public List<TableInvoiceInfo> getInvoicesByCustomerName(String customerName) {
        // The isdeleted = 0 filter also drops rows whose isdeleted is NULL, because NULL = 0 is
        // never true in SQL. Soft-deleted rows stay in the table but are never returned here.
        String _sql = "SELECT * FROM invoiceinfo where recurringdate=? AND isdeleted = 0";
        // The statement comes from a shared pool sized for one argument. It must be released
        // exactly once, which the finally block does, and must not be touched after that.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binding is 1-based. The value is bound as text, so SQLite compares it against
        // recurringdate under that column's type affinity rather than as a Java long.
        _statement.bindString(1, customerName);
        // Fails fast if this blocking read runs inside a suspending Room transaction, where it
        // could block the transaction's thread.
        database.assertNotSuspendingTransaction();
        // The cursor opened here is owned by this method and is closed in the finally block on
        // every path, including when mapping throws.
        Cursor _cursor = dbutil.DbUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order produced by SELECT *. Adding a column to the table
            // does not shift the other fields.
            int _cursorIndexOfPk = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfEnt = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            int _cursorIndexOfOpt = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            int _cursorIndexOfInvoiceId = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
            int _cursorIndexOfIsPaypalPayment = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
            int _cursorIndexOfInvoiceToPeople = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
            int _cursorIndexOfDueDate = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
            int _cursorIndexOfEntryDate = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
            int _cursorIndexOfAmmuntDue = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
            int _cursorIndexOfAmmountPaid = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
            int _cursorIndexOfDiscountDec = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
            int _cursorIndexOfSubtotal = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
            int _cursorIndexOfTotal = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            int _cursorIndexOfDiscount = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            int _cursorIndexOfDiscountvalue = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            int _cursorIndexOfFolder = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            int _cursorIndexOfInvoicestatus = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
            int _cursorIndexOfNotes = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            int _cursorIndexOfNumber = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfPhno = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            int _cursorIndexOfState = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfTaxvalue = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
            int _cursorIndexOfTerms = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
            int _cursorIndexOfIsrecurring = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
            int _cursorIndexOfRecurringintervalinday = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
            int _cursorIndexOfInvoicetoexpense = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
            int _cursorIndexOfRecurringdate = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
            int _cursorIndexOfShippingcost = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
            int _cursorIndexOfInvoiceheader = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
            int _cursorIndexOfRecurringintervalinstring = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
            int _cursorIndexOfSelectedcurrency = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
            int _cursorIndexOfSelectedtemplate = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
            int _cursorIndexOfShippingmethod = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
            int _cursorIndexOfExtra1 = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfSynchid = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            int _cursorIndexOfUniqueidentifier = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            int _cursorIndexOfInvoicetoimageinfo = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
            int _cursorIndexOfInvoicetorecurringexpense = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
            int _cursorIndexOfInvoicetoitemline = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
            int _cursorIndexOfInvoicetopayment = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
            int _cursorIndexOfInvoicetotaskline = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
            int _cursorIndexOfInvoicetousedtax = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
            int _cursorIndexOfRecurringenddate = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
            int _cursorIndexOfModificationdate = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            int _cursorIndexOfUserId = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedDate = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfSyncDate = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            int _cursorIndexOfIsdeleted = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfType = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfPaymenttypes = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
            int _cursorIndexOfExtra4 = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            int _cursorIndexOfExtra5 = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
            int _cursorIndexOfExtra6 = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
            int _cursorIndexOfDcId = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
            int _cursorIndexOfTotalTaxAmount = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
            int _cursorIndexOfTotalDiscountAmount = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
            int _cursorIndexOfTotalInlineDiscountAmount = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
            int _cursorIndexOfVersion = dbutil.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            // The capacity comes from the row count, so the list never grows during the loop. With
            // no matching rows the method returns an empty list, never null.
            List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpPk;
                // Unlike the other columns, pk is read without a null check. A NULL pk reaches the
                // entity as whatever getString returns for a NULL cell.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // The null check keeps NULL distinct from 0, because getInt returns 0 for a NULL
                // cell. Every boxed field below follows the same pattern, so callers can tell
                // missing values from zero.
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
                // Dates such as duedate, entrydate, recurringdate and created_date are read as
                // longs. In contrast, recurringenddate, modificationdate and sync_date are read as
                // strings. Changing the stored type of any of these needs a matching change here
                // and in TableInvoiceInfo.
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
                // Money fields are read as doubles. Without the null check, a NULL amount would
                // become 0.0 and look like a real zero balance.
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
                // discount, discountvalue and taxvalue are read as text, not numbers. Any
                // arithmetic on them has to parse the string first.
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
                // recurringdate is filtered with a text parameter in the query but read back here
                // as a long. The row only matches if SQLite's comparison treats the stored value
                // and the bound text as equal.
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
                // isdeleted is still mapped although the query only returns rows where it is 0.
                // Every returned entity therefore carries 0 here.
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
                // Arguments are positional and must follow the TableInvoiceInfo constructor's
                // order exactly. Many neighbours share the type String, Integer, Long or Double,
                // so a swapped pair still compiles and silently puts values in the wrong fields.
                final TableInvoiceInfo _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPaypalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
                _result.add(_item);
            }
            // The return happens inside try, so the finally block still closes the cursor and
            // releases the statement before the caller receives the list.
            return _result;
        } finally {
            // The cursor is closed before the statement is released. The list has already been
            // fully built from copied values, so closing the cursor does not affect the returned
            // objects.
            _cursor.close();
            _statement.release();
        }
    }

}
