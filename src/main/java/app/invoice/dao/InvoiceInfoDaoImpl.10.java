package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.additional.TableInvoiceInfoPeople;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written Room style DAO: reads go through a raw query and cursor, and writes go through a
 * shared insertion adapter. Both paths use the same RoomDatabase instance.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TableInvoiceInfo> insertionAdapter;

    @Override
    public List<TableInvoiceInfoPeople> getPeopleByQuery(SupportSQLiteQuery query) {
        // Room rejects this blocking read when called from inside a suspending transaction, so the
        // check runs before the query is issued.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<TableInvoiceInfoPeople> list;
        try{
            // Every column is looked up by name once, before the row loop, so the per-row work is
            // only index reads. Any column the query leaves out is handled row by row below
            // through its -1 index. A query may select a subset of these columns without failing
            // here.
            int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
            int _cursorIndexOfEnt = CursorUtil.getColumnIndex(cursor, "ent");
            int _cursorIndexOfOpt = CursorUtil.getColumnIndex(cursor, "opt");
            int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndex(cursor, "invoiceid");
            int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndex(cursor, "ispaypalpayment");
            int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndex(cursor, "invoicetopeople");
            int _cursorIndexOfDuedate = CursorUtil.getColumnIndex(cursor, "duedate");
            int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(cursor, "entrydate");
            int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndex(cursor, "ammuntdue");
            int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndex(cursor, "ammountpaid");
            int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndex(cursor, "discountdec");
            int _cursorIndexOfSubtotal = CursorUtil.getColumnIndex(cursor, "subtotal");
            int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
            int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(cursor, "discount");
            int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndex(cursor, "discountvalue");
            int _cursorIndexOfFolder = CursorUtil.getColumnIndex(cursor, "folder");
            int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndex(cursor, "invoicestatus");
            int _cursorIndexOfNotes = CursorUtil.getColumnIndex(cursor, "notes");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndex(cursor, "number");
            int _cursorIndexOfPhno = CursorUtil.getColumnIndex(cursor, "phno");
            int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
            int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndex(cursor, "taxvalue");
            int _cursorIndexOfTerms = CursorUtil.getColumnIndex(cursor, "terms");
            int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndex(cursor, "isrecurring");
            int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndex(cursor, "recurringintervalinday");
            int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndex(cursor, "invoicetoexpense");
            int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndex(cursor, "recurringdate");
            int _cursorIndexOfShippingcost = CursorUtil.getColumnIndex(cursor, "shippingcost");
            int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndex(cursor, "invoiceheader");
            int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndex(cursor, "recurringintervalinstring");
            int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(cursor, "selectedcurrency");
            int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndex(cursor, "selectedtemplate");
            int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndex(cursor, "shippingmethod");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(cursor, "extra3");
            int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(cursor, "synchid");
            int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndex(cursor, "uniqueidentifier");
            int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndex(cursor, "invoicetoimageinfo");
            int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndex(cursor, "invoicetorecurringexpense");
            int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndex(cursor, "invoicetoitemline");
            int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndex(cursor, "invoicetopayment");
            int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndex(cursor, "invoicetotaskline");
            int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndex(cursor, "invoicetousedtax");
            int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndex(cursor, "recurringenddate");
            int _cursorIndexOfModificationdate = CursorUtil.getColumnIndex(cursor, "modificationdate");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "created_date");
            int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(cursor, "sync_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndex(cursor, "isdeleted");
            int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
            int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndex(cursor, "paymenttypes");
            int _cursorIndexOfExtra4 = CursorUtil.getColumnIndex(cursor, "extra4");
            int _cursorIndexOfExtra5 = CursorUtil.getColumnIndex(cursor, "extra5");
            int _cursorIndexOfExtra6 = CursorUtil.getColumnIndex(cursor, "extra6");
            int _cursorIndexOfDcId = CursorUtil.getColumnIndex(cursor, "dc_id");
            int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndex(cursor, "totaltaxamount");
            int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndex(cursor, "totaldiscountamount");
            int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndex(cursor, "totalinlinediscountamount");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
            // These four columns belong to the joined people data rather than the invoice row. The
            // column names must match the query's result aliases exactly, including the spelling
            // organixation. A different alias leaves the matching field unset without any error.
            int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(cursor, "firstname");
            int _cursorIndexOfLastName = CursorUtil.getColumnIndex(cursor, "lastname");
            int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(cursor, "organixation");
            int _cursorIndexOfPeoplecurrency = CursorUtil.getColumnIndex(cursor, "peoplecurrency");
            // The list is sized from the row count up front, so adding each row does not grow the
            // backing array. An empty result yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so every row, including the first, is
            // visited exactly once. Rows are added in the order the query returns them.
            while (cursor.moveToNext()) {
                final String _item;
                // The key column is checked only for absence, not for NULL, so a NULL key is
                // handed to getString as is. A missing pk column gives a null key for every row.
                if (_cursorIndexOfPk == -1) {
                    _item = null;
                } else {
                    _item = cursor.getString(_cursorIndexOfPk);
                }
                final Integer _tmpEnt;
                // A value is null either when the query did not select the column (index -1) or
                // when the stored cell is NULL. Both cases are checked before reading, so boxed
                // numeric fields never pick up a default 0 for a missing value.
                if (_cursorIndexOfEnt == -1 || cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = cursor.getInt(_cursorIndexOfEnt);
                }
                final Integer _tmpOpt;
                if (_cursorIndexOfOpt == -1 || cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = cursor.getInt(_cursorIndexOfOpt);
                }
                final Integer _tmpInvoiceid;
                if (_cursorIndexOfInvoiceid == -1 || cursor.isNull(_cursorIndexOfInvoiceid)) {
                    _tmpInvoiceid = null;
                } else {
                    _tmpInvoiceid = cursor.getInt(_cursorIndexOfInvoiceid);
                }
                final Integer _tmpIspaypalpayment;
                if (_cursorIndexOfIspaypalpayment == -1 || cursor.isNull(_cursorIndexOfIspaypalpayment)) {
                    _tmpIspaypalpayment = null;
                } else {
                    _tmpIspaypalpayment = cursor.getInt(_cursorIndexOfIspaypalpayment);
                }
                final String _tmpInvoicetopeople;
                if (_cursorIndexOfInvoicetopeople == -1 || cursor.isNull(_cursorIndexOfInvoicetopeople)) {
                    _tmpInvoicetopeople = null;
                } else {
                    _tmpInvoicetopeople = cursor.getString(_cursorIndexOfInvoicetopeople);
                }
                // Dates here are read as longs, while recurringenddate, modificationdate and
                // sync_date further down are read as strings. A caller comparing dates must know
                // which form each field uses.
                final Long _tmpDuedate;
                if (_cursorIndexOfDuedate == -1 || cursor.isNull(_cursorIndexOfDuedate)) {
                    _tmpDuedate = null;
                } else {
                    _tmpDuedate = cursor.getLong(_cursorIndexOfDuedate);
                }
                final Long _tmpEntrydate;
                if (_cursorIndexOfEntrydate == -1 || cursor.isNull(_cursorIndexOfEntrydate)) {
                    _tmpEntrydate = null;
                } else {
                    _tmpEntrydate = cursor.getLong(_cursorIndexOfEntrydate);
                }
                final Double _tmpAmmuntdue;
                if (_cursorIndexOfAmmuntdue == -1 || cursor.isNull(_cursorIndexOfAmmuntdue)) {
                    _tmpAmmuntdue = null;
                } else {
                    _tmpAmmuntdue = cursor.getDouble(_cursorIndexOfAmmuntdue);
                }
                final Double _tmpAmmountpaid;
                if (_cursorIndexOfAmmountpaid == -1 || cursor.isNull(_cursorIndexOfAmmountpaid)) {
                    _tmpAmmountpaid = null;
                } else {
                    _tmpAmmountpaid = cursor.getDouble(_cursorIndexOfAmmountpaid);
                }
                final Double _tmpDiscountdec;
                if (_cursorIndexOfDiscountdec == -1 || cursor.isNull(_cursorIndexOfDiscountdec)) {
                    _tmpDiscountdec = null;
                } else {
                    _tmpDiscountdec = cursor.getDouble(_cursorIndexOfDiscountdec);
                }
                final Double _tmpSubtotal;
                if (_cursorIndexOfSubtotal == -1 || cursor.isNull(_cursorIndexOfSubtotal)) {
                    _tmpSubtotal = null;
                } else {
                    _tmpSubtotal = cursor.getDouble(_cursorIndexOfSubtotal);
                }
                final Double _tmpTotal;
                if (_cursorIndexOfTotal == -1 || cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = cursor.getDouble(_cursorIndexOfTotal);
                }
                final String _tmpDiscount;
                if (_cursorIndexOfDiscount == -1 || cursor.isNull(_cursorIndexOfDiscount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = cursor.getString(_cursorIndexOfDiscount);
                }
                final String _tmpDiscountvalue;
                if (_cursorIndexOfDiscountvalue == -1 || cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = cursor.getString(_cursorIndexOfDiscountvalue);
                }
                final String _tmpFolder;
                if (_cursorIndexOfFolder == -1 || cursor.isNull(_cursorIndexOfFolder)) {
                    _tmpFolder = null;
                } else {
                    _tmpFolder = cursor.getString(_cursorIndexOfFolder);
                }
                final String _tmpInvoicestatus;
                if (_cursorIndexOfInvoicestatus == -1 || cursor.isNull(_cursorIndexOfInvoicestatus)) {
                    _tmpInvoicestatus = null;
                } else {
                    _tmpInvoicestatus = cursor.getString(_cursorIndexOfInvoicestatus);
                }
                final String _tmpNotes;
                if (_cursorIndexOfNotes == -1 || cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpNumber;
                if (_cursorIndexOfNumber == -1 || cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = cursor.getString(_cursorIndexOfNumber);
                }
                final String _tmpPhno;
                if (_cursorIndexOfPhno == -1 || cursor.isNull(_cursorIndexOfPhno)) {
                    _tmpPhno = null;
                } else {
                    _tmpPhno = cursor.getString(_cursorIndexOfPhno);
                }
                final String _tmpState;
                if (_cursorIndexOfState == -1 || cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = cursor.getString(_cursorIndexOfState);
                }
                final String _tmpTaxvalue;
                if (_cursorIndexOfTaxvalue == -1 || cursor.isNull(_cursorIndexOfTaxvalue)) {
                    _tmpTaxvalue = null;
                } else {
                    _tmpTaxvalue = cursor.getString(_cursorIndexOfTaxvalue);
                }
                final String _tmpTerms;
                if (_cursorIndexOfTerms == -1 || cursor.isNull(_cursorIndexOfTerms)) {
                    _tmpTerms = null;
                } else {
                    _tmpTerms = cursor.getString(_cursorIndexOfTerms);
                }
                final Integer _tmpIsrecurring;
                if (_cursorIndexOfIsrecurring == -1 || cursor.isNull(_cursorIndexOfIsrecurring)) {
                    _tmpIsrecurring = null;
                } else {
                    _tmpIsrecurring = cursor.getInt(_cursorIndexOfIsrecurring);
                }
                final Integer _tmpRecurringintervalinday;
                if (_cursorIndexOfRecurringintervalinday == -1 || cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
                    _tmpRecurringintervalinday = null;
                } else {
                    _tmpRecurringintervalinday = cursor.getInt(_cursorIndexOfRecurringintervalinday);
                }
                final String _tmpInvoicetoexpense;
                if (_cursorIndexOfInvoicetoexpense == -1 || cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
                    _tmpInvoicetoexpense = null;
                } else {
                    _tmpInvoicetoexpense = cursor.getString(_cursorIndexOfInvoicetoexpense);
                }
                final Long _tmpRecurringdate;
                if (_cursorIndexOfRecurringdate == -1 || cursor.isNull(_cursorIndexOfRecurringdate)) {
                    _tmpRecurringdate = null;
                } else {
                    _tmpRecurringdate = cursor.getLong(_cursorIndexOfRecurringdate);
                }
                final Double _tmpShippingcost;
                if (_cursorIndexOfShippingcost == -1 || cursor.isNull(_cursorIndexOfShippingcost)) {
                    _tmpShippingcost = null;
                } else {
                    _tmpShippingcost = cursor.getDouble(_cursorIndexOfShippingcost);
                }
                final String _tmpInvoiceheader;
                if (_cursorIndexOfInvoiceheader == -1 || cursor.isNull(_cursorIndexOfInvoiceheader)) {
                    _tmpInvoiceheader = null;
                } else {
                    _tmpInvoiceheader = cursor.getString(_cursorIndexOfInvoiceheader);
                }
                final String _tmpRecurringintervalinstring;
                if (_cursorIndexOfRecurringintervalinstring == -1 || cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
                    _tmpRecurringintervalinstring = null;
                } else {
                    _tmpRecurringintervalinstring = cursor.getString(_cursorIndexOfRecurringintervalinstring);
                }
                final String _tmpSelectedcurrency;
                if (_cursorIndexOfSelectedcurrency == -1 || cursor.isNull(_cursorIndexOfSelectedcurrency)) {
                    _tmpSelectedcurrency = null;
                } else {
                    _tmpSelectedcurrency = cursor.getString(_cursorIndexOfSelectedcurrency);
                }
                final String _tmpSelectedtemplate;
                if (_cursorIndexOfSelectedtemplate == -1 || cursor.isNull(_cursorIndexOfSelectedtemplate)) {
                    _tmpSelectedtemplate = null;
                } else {
                    _tmpSelectedtemplate = cursor.getString(_cursorIndexOfSelectedtemplate);
                }
                final String _tmpShippingmethod;
                if (_cursorIndexOfShippingmethod == -1 || cursor.isNull(_cursorIndexOfShippingmethod)) {
                    _tmpShippingmethod = null;
                } else {
                    _tmpShippingmethod = cursor.getString(_cursorIndexOfShippingmethod);
                }
                final String _tmpExtra1;
                if (_cursorIndexOfExtra1 == -1 || cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursorIndexOfExtra2 == -1 || cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursorIndexOfExtra3 == -1 || cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = cursor.getString(_cursorIndexOfExtra3);
                }
                final String _tmpSynchid;
                if (_cursorIndexOfSynchid == -1 || cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = cursor.getString(_cursorIndexOfSynchid);
                }
                final String _tmpUniqueidentifier;
                if (_cursorIndexOfUniqueidentifier == -1 || cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final String _tmpInvoicetoimageinfo;
                if (_cursorIndexOfInvoicetoimageinfo == -1 || cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
                    _tmpInvoicetoimageinfo = null;
                } else {
                    _tmpInvoicetoimageinfo = cursor.getString(_cursorIndexOfInvoicetoimageinfo);
                }
                final String _tmpInvoicetorecurringexpense;
                if (_cursorIndexOfInvoicetorecurringexpense == -1 || cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
                    _tmpInvoicetorecurringexpense = null;
                } else {
                    _tmpInvoicetorecurringexpense = cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
                }
                final String _tmpInvoicetoitemline;
                if (_cursorIndexOfInvoicetoitemline == -1 || cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
                    _tmpInvoicetoitemline = null;
                } else {
                    _tmpInvoicetoitemline = cursor.getString(_cursorIndexOfInvoicetoitemline);
                }
                final String _tmpInvoicetopayment;
                if (_cursorIndexOfInvoicetopayment == -1 || cursor.isNull(_cursorIndexOfInvoicetopayment)) {
                    _tmpInvoicetopayment = null;
                } else {
                    _tmpInvoicetopayment = cursor.getString(_cursorIndexOfInvoicetopayment);
                }
                final String _tmpInvoicetotaskline;
                if (_cursorIndexOfInvoicetotaskline == -1 || cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
                    _tmpInvoicetotaskline = null;
                } else {
                    _tmpInvoicetotaskline = cursor.getString(_cursorIndexOfInvoicetotaskline);
                }
                final String _tmpInvoicetousedtax;
                if (_cursorIndexOfInvoicetousedtax == -1 || cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
                    _tmpInvoicetousedtax = null;
                } else {
                    _tmpInvoicetousedtax = cursor.getString(_cursorIndexOfInvoicetousedtax);
                }
                final String _tmpRecurringenddate;
                if (_cursorIndexOfRecurringenddate == -1 || cursor.isNull(_cursorIndexOfRecurringenddate)) {
                    _tmpRecurringenddate = null;
                } else {
                    _tmpRecurringenddate = cursor.getString(_cursorIndexOfRecurringenddate);
                }
                final String _tmpModificationdate;
                if (_cursorIndexOfModificationdate == -1 || cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = cursor.getString(_cursorIndexOfModificationdate);
                }
                final Integer _tmpUserId;
                if (_cursorIndexOfUserId == -1 || cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
                }
                final Long _tmpCreatedDate;
                if (_cursorIndexOfCreatedDate == -1 || cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final String _tmpSyncDate;
                if (_cursorIndexOfSyncDate == -1 || cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = cursor.getString(_cursorIndexOfSyncDate);
                }
                final Integer _tmpIsdeleted;
                if (_cursorIndexOfIsdeleted == -1 || cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = cursor.getInt(_cursorIndexOfIsdeleted);
                }
                final Integer _tmpType;
                if (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpPaymenttypes;
                if (_cursorIndexOfPaymenttypes == -1 || cursor.isNull(_cursorIndexOfPaymenttypes)) {
                    _tmpPaymenttypes = null;
                } else {
                    _tmpPaymenttypes = cursor.getString(_cursorIndexOfPaymenttypes);
                }
                final String _tmpExtra4;
                if (_cursorIndexOfExtra4 == -1 || cursor.isNull(_cursorIndexOfExtra4)) {
                    _tmpExtra4 = null;
                } else {
                    _tmpExtra4 = cursor.getString(_cursorIndexOfExtra4);
                }
                final String _tmpExtra5;
                if (_cursorIndexOfExtra5 == -1 || cursor.isNull(_cursorIndexOfExtra5)) {
                    _tmpExtra5 = null;
                } else {
                    _tmpExtra5 = cursor.getString(_cursorIndexOfExtra5);
                }
                final String _tmpExtra6;
                if (_cursorIndexOfExtra6 == -1 || cursor.isNull(_cursorIndexOfExtra6)) {
                    _tmpExtra6 = null;
                } else {
                    _tmpExtra6 = cursor.getString(_cursorIndexOfExtra6);
                }
                final String _tmpDcId;
                if (_cursorIndexOfDcId == -1 || cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDcId = null;
                } else {
                    _tmpDcId = cursor.getString(_cursorIndexOfDcId);
                }
                // Unlike the nullable columns above, the three total amounts and the version are
                // primitives and are read without an isNull check. A missing column gives 0, but a
                // present column holding NULL goes straight to getDouble or getInt. So the value
                // the entity sees for a NULL cell depends on the cursor, not on this method.
                final double _tmpTotaltaxamount;
                if (_cursorIndexOfTotaltaxamount == -1) {
                    _tmpTotaltaxamount = 0;
                } else {
                    _tmpTotaltaxamount = cursor.getDouble(_cursorIndexOfTotaltaxamount);
                }
                final double _tmpTotaldiscountamount;
                if (_cursorIndexOfTotaldiscountamount == -1) {
                    _tmpTotaldiscountamount = 0;
                } else {
                    _tmpTotaldiscountamount = cursor.getDouble(_cursorIndexOfTotaldiscountamount);
                }
                final double _tmpTotalinlinediscountamount;
                if (_cursorIndexOfTotalinlinediscountamount == -1) {
                    _tmpTotalinlinediscountamount = 0;
                } else {
                    _tmpTotalinlinediscountamount = cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
                }
                // version is read as a primitive int, so a query without a version column yields 0
                // rather than null. Callers cannot tell "no column" from a stored 0.
                final int _tmpVersion;
                if (_cursorIndexOfVersion == -1) {
                    _tmpVersion = 0;
                } else {
                    _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
                }
                // The argument order must match the TableInvoiceInfoPeople constructor parameter
                // by parameter. Several neighbours share a type (many Strings, several Doubles),
                // so a swap would still compile and silently misplace values.
                final TableInvoiceInfoPeople _item_1 = new TableInvoiceInfoPeople(_item,_tmpEnt,_tmpOpt,_tmpInvoiceid,
                        _tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,
                        _tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,
                        _tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,
                        _tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,
                        _tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,
                        _tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,
                        _tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,
                        _tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,
                        _tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,
                        _tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,
                        _tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,
                        _tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,
                        _tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,
                        _tmpVersion);
                // firstname, lastname, organixation and peoplecurrency are not constructor
                // arguments. They are applied through setters after construction and only when the
                // query selected them. When a column is absent the setter is skipped, so the field
                // keeps whatever the constructor left there. When the column is present but NULL,
                // the setter receives null explicitly.
                if (_cursorIndexOfFirstName != -1) {
                    _item_1.setFirstName(cursor.isNull(_cursorIndexOfFirstName) ? null : cursor.getString(_cursorIndexOfFirstName));
                }
                if (_cursorIndexOfLastName != -1) {
                    _item_1.setLastName(cursor.isNull(_cursorIndexOfLastName) ? null : cursor.getString(_cursorIndexOfLastName));
                }
                if (_cursorIndexOfOrganization != -1) {
                    _item_1.setOrganization(cursor.isNull(_cursorIndexOfOrganization) ? null : cursor.getString(_cursorIndexOfOrganization));
                }
                if (_cursorIndexOfPeoplecurrency != -1) {
                    _item_1.setPeoplecurrency(cursor.isNull(_cursorIndexOfPeoplecurrency) ? null : cursor.getString(_cursorIndexOfPeoplecurrency));
                }
                // Each row produces exactly one entry, so duplicate rows in the result produce
                // duplicate entries.
                list.add(_item_1);
            }
        }finally{
            // The cursor is closed even when a read or the constructor throws. In that case the
            // partly built list is discarded and the exception propagates.
            cursor.close();
        }
        // Returned only after the loop finishes; a failure part way through never returns a
        // partial list.
        return list;
    }

    @Override
    public void insertInvoices(List<TableInvoiceInfo> list) {
        // Like the read path, this blocking write must not run inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // How a row that clashes with an existing key is resolved is decided by the adapter's
            // insert statement, not here.
            insertionAdapter.insert(list);
            // The transaction is marked successful only after every row has been inserted. An
            // exception from insert skips this line, so endTransaction rolls the batch back.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction always runs, committing when marked successful and rolling back
            // otherwise. Leaving it out would leave the database inside an open transaction.
            database.endTransaction();
        }
    }
}
