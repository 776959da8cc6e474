package app.invoice.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.evdedor.db.model.additional.TableInvoiceInfoPeople;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// Query methods that read a person's invoices in a date range, find invoice numbers by amount,
// and count a company's invoices.
public final class InvoiceInfoDaoImpl implements InvoiceDao {

    private final RoomDatabase __db;

    @Override
    public List<String> getNumbersByAmount(String companyId, double total, String pk) {
        // The LEFT JOIN still drops invoices with no matching person, because the WHERE clause
        // tests people.peopletocompany and people.isdeleted. Those columns are NULL for an
        // unmatched row, so the comparisons are never true. Only invoices whose person belongs to
        // companyId survive.
        final String _sql = "SELECT number FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE (invoiceinfo.state='active' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = 0 AND people.peopletocompany = ? AND cast(number as double) == ? AND people.isdeleted != 1 AND invoiceinfo.pk != ?";
        // The argument count must match the number of "?" placeholders, here 3. Bind indexes are
        // 1-based.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, companyId);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, total);
        _argIndex = 3;
        _statement.bindString(_argIndex, pk);
        // Room's check that a blocking query is not run inside a suspending transaction. It must
        // come before the query executes.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Presizing with getCount makes the cursor count all rows up front. For no matches, an
            // empty list is returned, never null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is the only selected column. A NULL number would be added to the list
                // as null.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to Room's pool on every path,
            // including exceptions thrown while reading rows. The statement must not be used after
            // release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countByNumber(String companyId) {
        // Despite the method name, this counts a company's invoices, not invoices with a given
        // number. It counts rows of type 1, plus rows of type 2 only when ammountpaid is nonzero.
        // Unlike the other two queries, Void invoices are not filtered out here.
        final String _sql = "select count(*) from invoiceinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND (invoiceinfo.type = 1 OR (invoiceinfo.type = 2 AND invoiceinfo.ammountpaid != 0))  AND invoiceinfo.invoicestatus!='Recurring') AND people.peopletocompany= ? AND people.isdeleted != 1";
        // One placeholder, bound at index 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null companyId is bound as SQL NULL. Since "= NULL" is never true in SQL, the count is
        // then 0 rather than an error.
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, companyId);
        }
        // Same blocking-call check as above, done before the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) without GROUP BY always yields exactly one row. The fallback to 0 only
            // guards against an unexpected empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if reading the count fails.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TableInvoiceInfoPeople> getPeopleInRange(String peopleId, long startDate, long endDate) {
        // SELECT * already includes phno, state and terms, so these three names appear twice in
        // the result set. getColumnIndexOrThrow resolves each name to a single index, and both
        // copies carry the same value because there is no join.
        final String _sql = "SELECT *,phno,state,terms FROM invoiceinfo where (state='active') AND invoicetopeople= ? AND (entrydate BETWEEN ? AND ?) AND isdeleted = 0 AND invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void'";
        // Three placeholders: peopleId, then startDate and endDate as longs, in the order they
        // appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, peopleId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endDate);
        // Same blocking-call check as above, done before the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once, before the loop, rather than per row. A missing
            // column throws here, before any rows are read.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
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
            // Presized to the row count. An empty range gives an empty list, not null.
            final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableInvoiceInfoPeople _item;
                final String _tmpPk;
                // pk is read without an isNull check, unlike the other text columns. A NULL pk
                // would be passed on as null.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Nullable columns map to boxed types so that SQL NULL stays null instead of
                // becoming 0. Each column repeats the pattern of checking isNull first, then
                // reading the value.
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
                // recurringenddate, modificationdate and sync_date are read as strings. The other
                // date columns, such as duedate, entrydate, recurringdate and created_date, are
                // read as Long. Keep each read matched to the entity's field type.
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
                final String _tmpDc_id;
                if (_cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDc_id = null;
                } else {
                    _tmpDc_id = _cursor.getString(_cursorIndexOfDcId);
                }
                // These four values are read as primitives without a NULL check. A NULL in the
                // column comes back as 0 or 0.0 from the Android cursor, so callers cannot tell
                // NULL from zero.
                final double _tmpTotaltaxamount;
                _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
                final double _tmpTotaldiscountamount;
                _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
                final double _tmpTotalinlinediscountamount;
                _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                // The arguments are positional and must stay in exactly the constructor's
                // parameter order. Two neighbouring values of the same type would compile if
                // swapped and silently land in the wrong field.
                _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDc_id,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if a column lookup or a row
            // read throws.
            _cursor.close();
            _statement.release();
        }
    }
}
