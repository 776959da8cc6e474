package app.invoice.dao;

import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.evdedor.db.model.TableInvoiceInfo;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class InvoiceInfoDaoImpl implements InvoiceDao {
    private final androidx.room.RoomDatabase __db;
    private final SharedSQLiteStatement sharedStatement;

    // Reads the newest non-deleted invoice-info row for the given recipient and maps its columns to a TableInvoiceInfo.
    @Override
    public TableInvoiceInfo getInvoiceByTitle(final String invoiceTopeople) {
        // The isdeleted=0 filter drops soft-deleted rows. Sorting by modificationdate descending
        // and taking one row makes the call return the most recently modified match when several
        // rows share the same invoicetopeople value. modificationdate is read back as a String
        // further down, so this sort compares stored values as SQLite stores them; mixed text and
        // numeric values in that column would not sort as timestamps.
        final String _sql = "select * from invoiceinfo where invoicetopeople= ? and  isdeleted=0 order by modificationdate desc limit 1";
        // The statement is taken from a shared pool sized for one bind argument. It must be handed
        // back with release() in the finally block, or the pooled slot is not returned.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql,1);
        int _argIndex = 1;
        // bindString binds the value as a parameter instead of splicing it into the SQL text, so
        // quotes in the recipient value cannot change the query.
        _statement.bindString(_argIndex,invoiceTopeople);
        // Room raises an error here if the call runs inside a suspending transaction on this
        // thread, where this blocking query could deadlock. The call has to come before the query
        // is issued.
        __db.assertNotSuspendingTransaction();
        // The two trailing arguments are false and null, so no cancellation signal is attached and
        // the cursor is not copied into a separate window before it is returned.
        final Cursor _cursor = DBUtil.query(__db,_statement, false, null);
        try {
            // Every column index is looked up by name before the first row is touched.
            // getColumnIndexOrThrow fails at once if the table schema no longer has one of these
            // columns. That makes a renamed or dropped column an immediate error instead of a
            // silent wrong read. These lookups run even when the query returns no rows.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor,"pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor,"ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor,"opt");
            final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor,"invoiceid");
            final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor,"ispaypalpayment");
            final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetopeople");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor,"duedate");
            final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor,"entrydate");
            final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor,"ammuntdue");
            final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor,"ammountpaid");
            final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor,"discountdec");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor,"subtotal");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor,"total");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor,"discount");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor,"discountvalue");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor,"folder");
            final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicestatus");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor,"notes");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor,"number");
            final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor,"phno");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor,"state");
            final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor,"taxvalue");
            final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor,"terms");
            final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor,"isrecurring");
            final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor,"recurringintervalinday");
            final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetoexpense");
            final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor,"recurringdate");
            final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor,"shippingcost");
            final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor,"invoiceheader");
            final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor,"recurringintervalinstring");
            final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor,"selectedcurrency");
            final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor,"selectedtemplate");
            final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor,"shippingmethod");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor,"synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor,"uniqueidentifier");
            final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetoimageinfo");
            final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetorecurringexpense");
            final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetoitemline");
            final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetopayment");
            final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetotaskline");
            final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetousedtax");
            final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor,"recurringenddate");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor,"modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor,"user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor,"created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor,"sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor,"isdeleted");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor,"type");
            final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor,"paymenttypes");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra4");
            final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra5");
            final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra6");
            final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor,"dc_id");
            final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor,"totaltaxamount");
            final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor,"totaldiscountamount");
            final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor,"totalinlinediscountamount");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor,"version");
            final TableInvoiceInfo _result;
            // Only the first row is read, and the query's limit 1 guarantees there is at most one.
            // With no matching row the method returns null, not an empty object, so callers must
            // check for null before using the result.
            if (_cursor.moveToFirst()) {
                final java.lang.String _tmpPk;
                // pk is the only column read without an isNull check. A NULL pk reaches the
                // constructor as whatever getString returns for NULL, without the explicit null
                // handling the other columns get.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final java.lang.Integer _tmpEnt;
                // Each nullable column is checked with isNull before it is read. getInt, getLong
                // and getDouble return 0 for a NULL value, which would be indistinguishable from a
                // stored zero. This pattern keeps NULL as a Java null for every boxed field that
                // follows.
                if (_cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
                }
                final java.lang.Integer _tmpOpt;
                if (_cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
                }
                final java.lang.Integer _tmpInvoiceId;
                if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
                    _tmpInvoiceId = null;
                } else {
                    _tmpInvoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
                }
                final java.lang.Integer _tmpIspaypalpayment;
                if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
                    _tmpIspaypalpayment = null;
                } else {
                    _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
                }
                final java.lang.String _tmpInvoicetopeople;
                if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
                    _tmpInvoicetopeople = null;
                } else {
                    _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
                }
                // duedate, entrydate, recurringdate and created_date are read as Long.
                // recurringenddate, modificationdate and sync_date are read as String. A column
                // written in one form and read in the other depends on SQLite's type conversion,
                // so any change to how these dates are stored must keep the two sides consistent.
                final java.lang.Long _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
                }
                final java.lang.Long _tmpEntryDate;
                if (_cursor.isNull(_cursorIndexOfEntryDate)) {
                    _tmpEntryDate = null;
                } else {
                    _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
                }
                // The money fields (ammuntdue, ammountpaid, discountdec, subtotal, total,
                // shippingcost and the total*amount columns) are read as double. A value stored as
                // 0.1 comes back as the nearest binary double, so exact decimal equality checks on
                // these fields are unreliable.
                final java.lang.Double _tmpAmmuntdue;
                if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
                    _tmpAmmuntdue = null;
                } else {
                    _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
                }
                final java.lang.Double _tmpAmmountpaid;
                if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
                    _tmpAmmountpaid = null;
                } else {
                    _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
                }
                final java.lang.Double _tmpDiscountdec;
                if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
                    _tmpDiscountdec = null;
                } else {
                    _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
                }
                final java.lang.Double _tmpSubtotal;
                if (_cursor.isNull(_cursorIndexOfSubtotal)) {
                    _tmpSubtotal = null;
                } else {
                    _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
                }
                final java.lang.Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                // discount, discountvalue and taxvalue are text columns. They are passed through
                // as stored and are not parsed into numbers here.
                final java.lang.String _tmpDiscount;
                if (_cursor.isNull(_cursorIndexOfDiscount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                }
                final java.lang.String _tmpDiscountvalue;
                if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
                }
                final java.lang.String _tmpFolder;
                if (_cursor.isNull(_cursorIndexOfFolder)) {
                    _tmpFolder = null;
                } else {
                    _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                }
                final java.lang.String _tmpInvoicestatus;
                if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
                    _tmpInvoicestatus = null;
                } else {
                    _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
                }
                final java.lang.String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final java.lang.String _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                }
                final java.lang.String _tmpPhno;
                if (_cursor.isNull(_cursorIndexOfPhno)) {
                    _tmpPhno = null;
                } else {
                    _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
                }
                final java.lang.String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final java.lang.String _tmpTaxvalue;
                if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
                    _tmpTaxvalue = null;
                } else {
                    _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
                }
                final java.lang.String _tmpTerms;
                if (_cursor.isNull(_cursorIndexOfTerms)) {
                    _tmpTerms = null;
                } else {
                    _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
                }
                final java.lang.Integer _tmpIsrecurring;
                if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
                    _tmpIsrecurring = null;
                } else {
                    _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
                }
                final java.lang.Integer _tmpRecurringintervalinday;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
                    _tmpRecurringintervalinday = null;
                } else {
                    _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
                }
                final java.lang.String _tmpInvoicetoexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
                    _tmpInvoicetoexpense = null;
                } else {
                    _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
                }
                final java.lang.Long _tmpRecurringdate;
                if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
                    _tmpRecurringdate = null;
                } else {
                    _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
                }
                final java.lang.Double _tmpShippingcost;
                if (_cursor.isNull(_cursorIndexOfShippingcost)) {
                    _tmpShippingcost = null;
                } else {
                    _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
                }
                final java.lang.String _tmpInvoiceheader;
                if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
                    _tmpInvoiceheader = null;
                } else {
                    _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
                }
                final java.lang.String _tmpRecurringintervalinstring;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
                    _tmpRecurringintervalinstring = null;
                } else {
                    _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
                }
                final java.lang.String _tmpSelectedcurrency;
                if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
                    _tmpSelectedcurrency = null;
                } else {
                    _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
                }
                final java.lang.String _tmpSelectedtemplate;
                if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
                    _tmpSelectedtemplate = null;
                } else {
                    _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
                }
                final java.lang.String _tmpShippingmethod;
                if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
                    _tmpShippingmethod = null;
                } else {
                    _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
                }
                final java.lang.String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final java.lang.String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final java.lang.String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                final java.lang.String _tmpSynchid;
                if (_cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
                }
                final java.lang.String _tmpUniqueidentifier;
                if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final java.lang.String _tmpInvoicetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
                    _tmpInvoicetoimageinfo = null;
                } else {
                    _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
                }
                final java.lang.String _tmpInvoicetorecurringexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
                    _tmpInvoicetorecurringexpense = null;
                } else {
                    _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
                }
                final java.lang.String _tmpInvoicetoitemline;
                if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
                    _tmpInvoicetoitemline = null;
                } else {
                    _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
                }
                final java.lang.String _tmpInvoicetopayment;
                if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
                    _tmpInvoicetopayment = null;
                } else {
                    _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
                }
                final java.lang.String _tmpInvoicetotaskline;
                if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
                    _tmpInvoicetotaskline = null;
                } else {
                    _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
                }
                final java.lang.String _tmpInvoicetousedtax;
                if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
                    _tmpInvoicetousedtax = null;
                } else {
                    _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
                }
                final java.lang.String _tmpRecurringenddate;
                if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
                    _tmpRecurringenddate = null;
                } else {
                    _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
                }
                final java.lang.String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
                }
                // user_id is read with getInt, which keeps only 32 bits. A stored id outside the
                // int range would come back truncated.
                final java.lang.Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final java.lang.Long _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final java.lang.String _tmpSyncDate;
                if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
                }
                // isdeleted is still mapped even though the query filters on isdeleted=0. Any row
                // returned here should therefore carry 0 in that field.
                final java.lang.Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                final java.lang.Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final java.lang.String _tmpPaymenttypes;
                if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
                    _tmpPaymenttypes = null;
                } else {
                    _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
                }
                final java.lang.String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                    _tmpExtra4 = null;
                } else {
                    _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final java.lang.String _tmpExtra5;
                if (_cursor.isNull(_cursorIndexOfExtra5)) {
                    _tmpExtra5 = null;
                } else {
                    _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
                }
                final java.lang.String _tmpExtra6;
                if (_cursor.isNull(_cursorIndexOfExtra6)) {
                    _tmpExtra6 = null;
                } else {
                    _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
                }
                final java.lang.String _tmpDcId;
                if (_cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDcId = null;
                } else {
                    _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
                }
                final java.lang.Double _tmpTotaltaxamount;
                if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
                    _tmpTotaltaxamount = null;
                } else {
                    _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
                }
                final java.lang.Double _tmpTotaldiscountamount;
                if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
                    _tmpTotaldiscountamount = null;
                } else {
                    _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
                }
                final java.lang.Double _tmpTotalinlinediscountamount;
                if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
                    _tmpTotalinlinediscountamount = null;
                } else {
                    _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
                }
                final java.lang.Integer _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                }
                // The constructor arguments are positional and their order must match
                // TableInvoiceInfo's parameter list exactly. Adjacent parameters of the same type,
                // such as the runs of String and Double fields, would compile with two values
                // swapped and silently store each in the other's field.
                _result = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
            } else {
                // No matching non-deleted row was found for the recipient.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every path, including when a
            // column lookup throws. The statement goes back to the pool only after the cursor that
            // was reading from it has been closed.
            _cursor.close();
            _statement.release();
        }
    }

}
