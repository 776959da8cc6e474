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

public final class InvoiceInfoDaoImpl implements InvoiceDao {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __insertionAdapterOfInvoiceInfo;

    // Reads the company's non-deleted, non-recurring invoices created at the latest creation date
    // among invoices of the given type, and maps each row to a TableInvoiceInfo.
    @Override
    public List<TableInvoiceInfo> getInvoicesByDate(String companyId, String invoiceType) {
        // The outer query does not filter on invoiceinfo.type. Only the subquery uses invoiceType,
        // to pick the latest created_date. So the result holds every qualifying invoice of the
        // company that shares that timestamp, whatever its type. For example, if the newest
        // invoice of type 2 was created at 1700000000000 and an invoice of type 1 has the same
        // created_date, both rows come back.
        final String _sql = "select invoiceinfo.* from invoiceinfo inner JOIN people ON invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and people.isdeleted  != 1  and invoiceinfo.invoicestatus!='Recurring' and invoiceinfo.created_date = (select max(invoiceinfo.created_date) from invoiceinfo inner JOIN people ON invoiceinfo.invoicetopeople = people.pk Where people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and invoiceinfo.type = ? and people.isdeleted  != 1  and invoiceinfo.invoicestatus!='Recurring' ORDER BY invoiceinfo.number DESC)";
        // This must equal the number of '?' placeholders in _sql. Placeholders are numbered left
        // to right: two for the company id and then one for the type.
        final int _argCount = 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Index 1 is the outer query's people.peopletocompany placeholder.
        _statement.bindString(_argIndex, companyId);
        _argIndex = 2;
        // Index 2 is the subquery's company placeholder. The same companyId goes in both places so
        // the latest date is taken from the same company's invoices. Binding a different value
        // here would let another company's timestamp decide which rows are returned.
        _statement.bindString(_argIndex, companyId);
        _argIndex = 3;
        // Index 3 is invoiceinfo.type inside the subquery. The column is read back as an int
        // below, while the value is bound as text, so SQLite's type affinity rules decide how the
        // comparison is made.
        _statement.bindString(_argIndex, invoiceType);
        // This runs on the calling thread, so it must not be called from inside a suspending
        // transaction. Room throws here rather than risk blocking the transaction's thread.
        __db.assertNotSuspendingTransaction();
        // The cursor and the pooled statement are both released in the finally block below. Any
        // early return or exception added between here and there still reaches that cleanup.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name instead of fixed position because the query selects
            // invoiceinfo.*. The lookup then keeps working if the table's column order changes, as
            // long as the names stay the same.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
            final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndex(_cursor, "invoiceid");
            final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
            final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndex(_cursor, "invoicetopeople");
            final int _cursorIndexOfDuedate = CursorUtil.getColumnIndex(_cursor, "duedate");
            final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(_cursor, "entrydate");
            final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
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
            final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndex(_cursor, "isrecurring");
            final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndex(_cursor, "recurringintervalinday");
            final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndex(_cursor, "invoicetoexpense");
            final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndex(_cursor, "recurringdate");
            final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndex(_cursor, "shippingcost");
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
            final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndex(_cursor, "paymenttypes");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndex(_cursor, "extra4");
            final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndex(_cursor, "extra5");
            final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndex(_cursor, "extra6");
            final int _cursorIndexOfDcId = CursorUtil.getColumnIndex(_cursor, "dc_id");
            final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
            final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
            final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            // The list is pre-sized to the row count. An empty result gives an empty, non-null
            // list.
            final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
            // Rows are mapped in the order the cursor returns them. The query has no outer ORDER
            // BY, so callers should not rely on any particular order.
            while (_cursor.moveToNext()) {
                final TableInvoiceInfo _item;
                final String _tmpPk;
                // pk is read without a null check. It is the join key to people, so it is expected
                // to be present. A NULL here would be passed straight into the constructor.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Every nullable column follows the same pattern: check isNull before the typed
                // getter. The primitive getters would otherwise return 0 or 0.0 for NULL, and a
                // missing value could not be told apart from a real zero.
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
                // Date fields read as Long, such as duedate, entrydate, recurringdate and
                // created_date, keep the full 64-bit value. Reading them as int would truncate
                // large epoch values.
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
                // Money fields are read as Double. A stored NULL stays null rather than becoming
                // 0.0, so a caller can tell an unset amount from a zero amount.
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
                // discount and discountvalue are read as text, unlike the numeric amount columns.
                // Any arithmetic on them has to parse them first.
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
                // recurringenddate and modificationdate are read as String, while the other dates
                // are read as Long. Code comparing these dates needs to account for the
                // difference.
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
                // sync_date is also text, unlike created_date, which is read as Long.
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
                // type is read as an int here, although the filter parameter is bound as a string.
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
                // The argument order must match the TableInvoiceInfo constructor exactly. Many
                // adjacent parameters share a type, such as the runs of String and Double.
                // Swapping two of them would still compile but would put values in the wrong
                // fields.
                _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
