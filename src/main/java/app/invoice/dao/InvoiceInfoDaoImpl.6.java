package app.invoice.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.evdedor.db.model.additional.TableInvoiceInfoPeople;

import java.util.ArrayList;
import java.util.List;

public final class InvoiceInfoDaoImpl implements InvoiceDao {

    private final RoomDatabase __db;

    // Open (not paid, draft, recurring or void) active invoices of a company, with the linked person's names.
    @Override
    public List<TableInvoiceInfoPeople> getPeopleByInvoice(String peopleid) {
        // The parameter is matched against people.peopletocompany, not against a person key, so
        // every person of that company contributes their open invoices. Because the WHERE clause
        // also tests people columns, the LEFT JOIN keeps no invoice whose person is missing. A
        // NULL invoicestatus fails each != test, so such invoices are left out as well.
        final String _sql = "SELECT invoiceinfo.*,people.firstname,people.lastname,people.organixation FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE (invoiceinfo.state='active') AND (invoiceinfo.invoicestatus!='Paid' AND invoiceinfo.invoicestatus!='Draft' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND people.peopletocompany= ? AND people.isdeleted != 1";
        // One bind slot, for the single ? in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the value as text; the comparison with peopletocompany follows SQLite's type
        // affinity for that column.
        _statement.bindString(_argIndex, peopleid);
        // Blocking query: it must not run inside a suspending transaction on this thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop, so the order of the SELECT list
            // does not matter. The joined name columns appear after invoiceinfo.*, and their names
            // must not clash with any invoiceinfo column.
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
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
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
            final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
            final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            final int _cursorIndexOfOrganixation = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
            // Sized from the row count so the list does not grow while rows are added. An empty
            // result gives an empty list, never null.
            final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableInvoiceInfoPeople _item;
                final String _tmpPk;
                // pk is read without a NULL check, so a NULL key reaches the constructor as null.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Nullable columns are read through boxed types so that SQL NULL stays null rather
                // than turning into 0.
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
                // Date columns read as Long are numeric here; recurringenddate, modificationdate
                // and sync_date below are read as text instead.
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
                // Money amounts are read as Double, so values carry binary floating-point
                // rounding. For example, 0.1 + 0.2 gives 0.30000000000000004.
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
                // These four columns are read into primitives without a NULL check. A NULL in any
                // of them comes back as 0 or 0.0, not null.
                final double _tmpTotalTaxAmount;
                _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
                final double _tmpTotalDiscountAmount;
                _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
                final double _tmpTotalInlineDiscountAmount;
                _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                // Argument order must match the constructor's parameter order exactly. Many
                // neighbours share a type, so a swap would still compile and would silently
                // misplace values.
                _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
                // The person's names come from the LEFT JOIN and are set after construction
                // because they are not constructor arguments.
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstname)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstname);
                }
                _item.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastname)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastname);
                }
                _item.setLastName(_tmpLastName);
                final String _tmpOrganization;
                // The column is spelled "organixation" in the query and the schema; the setter
                // name uses the other spelling.
                if (_cursor.isNull(_cursorIndexOfOrganixation)) {
                    _tmpOrganization = null;
                } else {
                    _tmpOrganization = _cursor.getString(_cursorIndexOfOrganixation);
                }
                _item.setOrganization(_tmpOrganization);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, so the statement goes back to
            // its pool only after the result set is finished. The finally block also runs when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Total of non-deleted invoices and expenses (recurring templates excluded), estimates and credit notes.
    @Override
    public int countUnsynced() {
        // Adds four counts into one number. Invoices and expenses with status 'Recurring' are not
        // counted. Estimates and credit notes are counted whatever their status. For example, 3
        // invoices, 2 estimates, 0 expenses and 1 credit note give 6. Every branch counts only
        // rows with isdeleted = 0.
        final String _sql = "Select SUM(a) from (Select COUNT(*) as a from invoiceinfo WHERE (isdeleted = 0 AND invoicestatus!='Recurring') UNION all Select COUNT(*) as a from " +
                "estimateinfo WHERE isdeleted = 0 UNION all Select COUNT(*) as a from expenseinfo WHERE (isdeleted = " +
                "0 AND expensestatus!='Recurring') UNION all Select COUNT(*) as a " +
                "from creditnoteinfo WHERE isdeleted = 0 )";
        // The query has no bind parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // SUM over four COUNT rows always yields exactly one row, and each COUNT is 0 rather
            // than NULL on an empty table, so the result is a number. The else branch guards the
            // case where the cursor has no row.
            if (_cursor.moveToFirst()) {
                // The value is read as an int, so a total above Integer.MAX_VALUE would not fit.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Numbers of active, non-deleted invoices linked through paymentinfo to the given credit note.
     * Recurring and Void invoices are excluded, and so is a NULL invoicestatus, because != with
     * NULL is never true.
     */
    @Override
    public List<String> getInvoiceNumbers(String creditNotePk) {
        // The INNER JOIN means an invoice appears only if at least one payment ties it to this
        // credit note. GROUP BY collapses several payments on the same invoice number into a
        // single entry. Invoices that share a number also collapse into one entry.
        final String _sql = "select invoiceinfo.number from invoiceinfo INNER JOIN paymentinfo on paymentinfo.paymenttoinvoice = invoiceinfo.pk WHERE paymentinfo.paymenttocreditnote = ? AND " +
                "invoiceinfo.isdeleted = 0 AND invoiceinfo.state = 'active' AND invoiceinfo.invoicestatus!='Recurring' and invoiceinfo.invoicestatus!='Void' GROUP BY invoiceinfo.number ORDER BY " +
                "invoiceinfo.number ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, creditNotePk);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL invoice number is kept in the list as a null entry rather than being
                // skipped.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
