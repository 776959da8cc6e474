package app.invoice.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdedor.db.model.TableInvoiceInfo;

// Room implementation of InvoiceDao.
public final class InvoiceInfoDaoImpl implements InvoiceDao {

    /**
     * Shared Room database that every query in this DAO runs against.
     */
    private final RoomDatabase database;

    // Loads the non-deleted invoice with the given primary key, or null when there is none.
    @Override
    public TableInvoiceInfo getLatestInvoice(final String str) {
        // The second argument is the number of bind arguments and must match the single
        // placeholder. Acquired queries come from a shared pool, so each one has to be released
        // exactly once, which the finally block below does. Rows flagged isdeleted = 1 are never
        // returned, even when the pk matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM invoiceinfo where  pk=? AND isdeleted = 0", 1);
        // Bind indices start at 1, so this fills the only placeholder, the pk value.
        query.bindString(1, str);
        // Room throws here when the calling thread is inside a suspending transaction, so this
        // blocking read cannot run inside one.
        database.assertNotSuspendingTransaction();
        // The false argument keeps the cursor as it is instead of copying its rows into memory.
        // The null argument means the read cannot be cancelled.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Each index is resolved once, before any row is read. A column missing from the
            // result throws at this point, so a schema that no longer matches the entity fails
            // fast instead of reading the wrong column. The string passed to each call must be the
            // stored column name, which need not match the local variable name.
            int pk = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int ent = CursorUtil.getColumnIndexOrThrow(cursor, "ent");
            int opt = CursorUtil.getColumnIndexOrThrow(cursor, "opt");
            int invoiceid = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceid");
            int ispaypalpayment = CursorUtil.getColumnIndexOrThrow(cursor, "ispaypalpayment");
            int invoicetopeople = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopeople");
            int duedate = CursorUtil.getColumnIndexOrThrow(cursor, "duedate");
            int entrydate = CursorUtil.getColumnIndexOrThrow(cursor, "entrydate");
            int ammountdue = CursorUtil.getColumnIndexOrThrow(cursor, "ammuntdue");
            int ammountpaid = CursorUtil.getColumnIndexOrThrow(cursor, "ammountpaid");
            int discountdec = CursorUtil.getColumnIndexOrThrow(cursor, "discountdec");
            int subtotal = CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
            int total = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int discount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            int discountvalue = CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
            int folder = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
            int invoicestatus = CursorUtil.getColumnIndexOrThrow(cursor, "invoicestatus");
            int notes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int number = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int phno = CursorUtil.getColumnIndexOrThrow(cursor, "phno");
            int state = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int taxvalue = CursorUtil.getColumnIndexOrThrow(cursor, "taxvalue");
            int terms = CursorUtil.getColumnIndexOrThrow(cursor, "terms");
            int isrecurring = CursorUtil.getColumnIndexOrThrow(cursor, "isrecurring");
            int recurringintervalinday = CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinday");
            int invoicetoexpense = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoexpense");
            int recurringdate = CursorUtil.getColumnIndexOrThrow(cursor, "recurringdate");
            int shippingcost = CursorUtil.getColumnIndexOrThrow(cursor, "shippingcost");
            int invoiceheader = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceheader");
            int recurringintervalinstring = CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinstring");
            int selectedcurrency = CursorUtil.getColumnIndexOrThrow(cursor, "selectedcurrency");
            int selectedtemplate = CursorUtil.getColumnIndexOrThrow(cursor, "selectedtemplate");
            int shippingmethod = CursorUtil.getColumnIndexOrThrow(cursor, "shippingmethod");
            int extra1 = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2 = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3 = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            int synchid = CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
            int uniqueidentifier = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
            int invoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoimageinfo");
            int invoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetorecurringexpense");
            int invoicetoitemline = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoitemline");
            int invoicetopayment = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopayment");
            int invoicetotaskline = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetotaskline");
            int invoicetousedtax = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetousedtax");
            int recurringenddate = CursorUtil.getColumnIndexOrThrow(cursor, "recurringenddate");
            int modificationdate = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            int user_id = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int created_date = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int sync_date = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            int isdeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int paymenttypes = CursorUtil.getColumnIndexOrThrow(cursor, "paymenttypes");
            int extra4 = CursorUtil.getColumnIndexOrThrow(cursor, "extra4");
            int extra5 = CursorUtil.getColumnIndexOrThrow(cursor, "extra5");
            int extra6 = CursorUtil.getColumnIndexOrThrow(cursor, "extra6");
            int dcId = CursorUtil.getColumnIndexOrThrow(cursor, "dc_id");
            int totalTaxAmount = CursorUtil.getColumnIndexOrThrow(cursor, "totaltaxamount");
            int totalDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "totaldiscountamount");
            int totalIlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "totalinlinediscountamount");
            int version = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            // Stays null when no row matches.
            TableInvoiceInfo result=null;
            // An empty cursor makes moveToFirst return false, so an unknown or soft-deleted pk
            // yields null instead of throwing. Only the first row is read, and any further rows
            // are ignored.
            if (cursor.moveToFirst()) {
                // Every column is checked with isNull before its getter is called. Primitive
                // getters turn SQL NULL into 0, 0.0 or similar, so without this check a missing
                // value could not be told apart from a real zero. Boxed types keep NULL as null on
                // the entity.
                String pkValue;
                if (cursor.isNull(pk)) {
                    pkValue = null;
                } else {
                    pkValue = cursor.getString(pk);
                }
                Integer entValue;
                if (cursor.isNull(ent)) {
                    entValue = null;
                } else {
                    entValue = cursor.getInt(ent);
                }
                Integer optValue;
                if (cursor.isNull(opt)) {
                    optValue = null;
                } else {
                    optValue = cursor.getInt(opt);
                }
                Integer invoiceidValue;
                if (cursor.isNull(invoiceid)) {
                    invoiceidValue = null;
                } else {
                    invoiceidValue = cursor.getInt(invoiceid);
                }
                Integer ispaypalpaymentValue;
                if (cursor.isNull(ispaypalpayment)) {
                    ispaypalpaymentValue = null;
                } else {
                    ispaypalpaymentValue = cursor.getInt(ispaypalpayment);
                }
                String invoicetopeopleValue;
                if (cursor.isNull(invoicetopeople)) {
                    invoicetopeopleValue = null;
                } else {
                    invoicetopeopleValue = cursor.getString(invoicetopeople);
                }
                // Date columns are read through different getters. duedate, entrydate,
                // recurringdate and created_date are read as Long, while recurringenddate,
                // modificationdate and sync_date are read as String. Each getter has to match the
                // type of the matching constructor parameter.
                Long duedateValue;
                if (cursor.isNull(duedate)) {
                    duedateValue = null;
                } else {
                    duedateValue = cursor.getLong(duedate);
                }
                Long entrydateValue;
                if (cursor.isNull(entrydate)) {
                    entrydateValue = null;
                } else {
                    entrydateValue = cursor.getLong(entrydate);
                }
                // Money amounts are read as Double, so they carry floating-point rounding. For
                // example, 0.1 + 0.2 gives 0.30000000000000004.
                Double ammountdueValue;
                if (cursor.isNull(ammountdue)) {
                    ammountdueValue = null;
                } else {
                    ammountdueValue = cursor.getDouble(ammountdue);
                }
                Double ammountpaidValue;
                if (cursor.isNull(ammountpaid)) {
                    ammountpaidValue = null;
                } else {
                    ammountpaidValue = cursor.getDouble(ammountpaid);
                }
                Double discountdecValue;
                if (cursor.isNull(discountdec)) {
                    discountdecValue = null;
                } else {
                    discountdecValue = cursor.getDouble(discountdec);
                }
                Double subtotalValue;
                if (cursor.isNull(subtotal)) {
                    subtotalValue = null;
                } else {
                    subtotalValue = cursor.getDouble(subtotal);
                }
                Double totalValue;
                if (cursor.isNull(total)) {
                    totalValue = null;
                } else {
                    totalValue = cursor.getDouble(total);
                }
                // discount and discountvalue are read as text, while discountdec and the total*
                // amounts are read as doubles.
                String discountValue;
                if (cursor.isNull(discount)) {
                    discountValue = null;
                } else {
                    discountValue = cursor.getString(discount);
                }
                String discountvalueValue;
                if (cursor.isNull(discountvalue)) {
                    discountvalueValue = null;
                } else {
                    discountvalueValue = cursor.getString(discountvalue);
                }
                String folderValue;
                if (cursor.isNull(folder)) {
                    folderValue = null;
                } else {
                    folderValue = cursor.getString(folder);
                }
                String invoicestatusValue;
                if (cursor.isNull(invoicestatus)) {
                    invoicestatusValue = null;
                } else {
                    invoicestatusValue = cursor.getString(invoicestatus);
                }
                String notesValue;
                if (cursor.isNull(notes)) {
                    notesValue = null;
                } else {
                    notesValue = cursor.getString(notes);
                }
                String numberValue;
                if (cursor.isNull(number)) {
                    numberValue = null;
                } else {
                    numberValue = cursor.getString(number);
                }
                String phnoValue;
                if (cursor.isNull(phno)) {
                    phnoValue = null;
                } else {
                    phnoValue = cursor.getString(phno);
                }
                String stateValue;
                if (cursor.isNull(state)) {
                    stateValue = null;
                } else {
                    stateValue = cursor.getString(state);
                }
                String taxvalueValue;
                if (cursor.isNull(taxvalue)) {
                    taxvalueValue = null;
                } else {
                    taxvalueValue = cursor.getString(taxvalue);
                }
                String termsValue;
                if (cursor.isNull(terms)) {
                    termsValue = null;
                } else {
                    termsValue = cursor.getString(terms);
                }
                Integer isrecurringValue;
                if (cursor.isNull(isrecurring)) {
                    isrecurringValue = null;
                } else {
                    isrecurringValue = cursor.getInt(isrecurring);
                }
                Integer recurringintervalindayValue;
                if (cursor.isNull(recurringintervalinday)) {
                    recurringintervalindayValue = null;
                } else {
                    recurringintervalindayValue = cursor.getInt(recurringintervalinday);
                }
                String invoicetoexpenseValue;
                if (cursor.isNull(invoicetoexpense)) {
                    invoicetoexpenseValue = null;
                } else {
                    invoicetoexpenseValue = cursor.getString(invoicetoexpense);
                }
                Long recurringdateValue;
                if (cursor.isNull(recurringdate)) {
                    recurringdateValue = null;
                } else {
                    recurringdateValue = cursor.getLong(recurringdate);
                }
                Double shippingcostValue;
                if (cursor.isNull(shippingcost)) {
                    shippingcostValue = null;
                } else {
                    shippingcostValue = cursor.getDouble(shippingcost);
                }
                String invoiceheaderValue;
                if (cursor.isNull(invoiceheader)) {
                    invoiceheaderValue = null;
                } else {
                    invoiceheaderValue = cursor.getString(invoiceheader);
                }
                String recurringintervalinstringValue;
                if (cursor.isNull(recurringintervalinstring)) {
                    recurringintervalinstringValue = null;
                } else {
                    recurringintervalinstringValue = cursor.getString(recurringintervalinstring);
                }
                String selectedcurrencyValue;
                if (cursor.isNull(selectedcurrency)) {
                    selectedcurrencyValue = null;
                } else {
                    selectedcurrencyValue = cursor.getString(selectedcurrency);
                }
                String selectedtemplateValue;
                if (cursor.isNull(selectedtemplate)) {
                    selectedtemplateValue = null;
                } else {
                    selectedtemplateValue = cursor.getString(selectedtemplate);
                }
                String shippingmethodValue;
                if (cursor.isNull(shippingmethod)) {
                    shippingmethodValue = null;
                } else {
                    shippingmethodValue = cursor.getString(shippingmethod);
                }
                String extra1Value;
                if (cursor.isNull(extra1)) {
                    extra1Value = null;
                } else {
                    extra1Value = cursor.getString(extra1);
                }
                String extra2Value;
                if (cursor.isNull(extra2)) {
                    extra2Value = null;
                } else {
                    extra2Value = cursor.getString(extra2);
                }
                String extra3Value;
                if (cursor.isNull(extra3)) {
                    extra3Value = null;
                } else {
                    extra3Value = cursor.getString(extra3);
                }
                String synchidValue;
                if (cursor.isNull(synchid)) {
                    synchidValue = null;
                } else {
                    synchidValue = cursor.getString(synchid);
                }
                String uniqueidentifierValue;
                if (cursor.isNull(uniqueidentifier)) {
                    uniqueidentifierValue = null;
                } else {
                    uniqueidentifierValue = cursor.getString(uniqueidentifier);
                }
                String invoicetoimageinfoValue;
                if (cursor.isNull(invoicetoimageinfo)) {
                    invoicetoimageinfoValue = null;
                } else {
                    invoicetoimageinfoValue = cursor.getString(invoicetoimageinfo);
                }
                String invoicetorecurringexpenseValue;
                if (cursor.isNull(invoicetorecurringexpense)) {
                    invoicetorecurringexpenseValue = null;
                } else {
                    invoicetorecurringexpenseValue = cursor.getString(invoicetorecurringexpense);
                }
                String invoicetoitemlineValue;
                if (cursor.isNull(invoicetoitemline)) {
                    invoicetoitemlineValue = null;
                } else {
                    invoicetoitemlineValue = cursor.getString(invoicetoitemline);
                }
                String invoicetopaymentValue;
                if (cursor.isNull(invoicetopayment)) {
                    invoicetopaymentValue = null;
                } else {
                    invoicetopaymentValue = cursor.getString(invoicetopayment);
                }
                String invoicetotasklineValue;
                if (cursor.isNull(invoicetotaskline)) {
                    invoicetotasklineValue = null;
                } else {
                    invoicetotasklineValue = cursor.getString(invoicetotaskline);
                }
                String invoicetousedtaxValue;
                if (cursor.isNull(invoicetousedtax)) {
                    invoicetousedtaxValue = null;
                } else {
                    invoicetousedtaxValue = cursor.getString(invoicetousedtax);
                }
                // This end date is read as text, unlike recurringdate above, which is read as a
                // Long.
                String recurringenddateValue;
                if (cursor.isNull(recurringenddate)) {
                    recurringenddateValue = null;
                } else {
                    recurringenddateValue = cursor.getString(recurringenddate);
                }
                String modificationdateValue;
                if (cursor.isNull(modificationdate)) {
                    modificationdateValue = null;
                } else {
                    modificationdateValue = cursor.getString(modificationdate);
                }
                Integer userIdValue;
                if (cursor.isNull(user_id)) {
                    userIdValue = null;
                } else {
                    userIdValue = cursor.getInt(user_id);
                }
                Long createdDateValue;
                if (cursor.isNull(created_date)) {
                    createdDateValue = null;
                } else {
                    createdDateValue = cursor.getLong(created_date);
                }
                String syncDateValue;
                if (cursor.isNull(sync_date)) {
                    syncDateValue = null;
                } else {
                    syncDateValue = cursor.getString(sync_date);
                }
                // The query already requires isdeleted = 0, so a row reaching this point always
                // has 0 here.
                Integer isdeletedValue;
                if (cursor.isNull(isdeleted)) {
                    isdeletedValue = null;
                } else {
                    isdeletedValue = cursor.getInt(isdeleted);
                }
                Integer typeValue;
                if (cursor.isNull(type)) {
                    typeValue = null;
                } else {
                    typeValue = cursor.getInt(type);
                }
                String paymenttypesValue;
                if (cursor.isNull(paymenttypes)) {
                    paymenttypesValue = null;
                } else {
                    paymenttypesValue = cursor.getString(paymenttypes);
                }
                String extra4Value;
                if (cursor.isNull(extra4)) {
                    extra4Value = null;
                } else {
                    extra4Value = cursor.getString(extra4);
                }
                String extra5Value;
                if (cursor.isNull(extra5)) {
                    extra5Value = null;
                } else {
                    extra5Value = cursor.getString(extra5);
                }
                String extra6Value;
                if (cursor.isNull(extra6)) {
                    extra6Value = null;
                } else {
                    extra6Value = cursor.getString(extra6);
                }
                String dcIdValue;
                if (cursor.isNull(dcId)) {
                    dcIdValue = null;
                } else {
                    dcIdValue = cursor.getString(dcId);
                }
                Double totalTaxAmountValue;
                if (cursor.isNull(totalTaxAmount)) {
                    totalTaxAmountValue = null;
                } else {
                    totalTaxAmountValue = cursor.getDouble(totalTaxAmount);
                }
                Double totalDiscountAmountValue;
                if (cursor.isNull(totalDiscountAmount)) {
                    totalDiscountAmountValue = null;
                } else {
                    totalDiscountAmountValue = cursor.getDouble(totalDiscountAmount);
                }
                Double totalIlineDiscountAmountValue;
                if (cursor.isNull(totalIlineDiscountAmount)) {
                    totalIlineDiscountAmountValue = null;
                } else {
                    totalIlineDiscountAmountValue = cursor.getDouble(totalIlineDiscountAmount);
                }
                // A NULL version stays null and is not turned into 0.
                Integer versionValue;
                if (cursor.isNull(version)) {
                    versionValue = null;
                } else {
                    versionValue = cursor.getInt(version);
                }
                // Arguments are matched to the constructor by position only. Many neighbouring
                // parameters share a type, such as the runs of String and Double, so swapping two
                // of them still compiles but stores values in the wrong fields. This list must
                // follow the constructor's parameter order exactly.
                result = new TableInvoiceInfo(pkValue, entValue, optValue, invoiceidValue, ispaypalpaymentValue, invoicetopeopleValue, duedateValue, entrydateValue, ammountdueValue, ammountpaidValue, discountdecValue, subtotalValue, totalValue, discountValue, discountvalueValue, folderValue, invoicestatusValue, notesValue, numberValue, phnoValue, stateValue, taxvalueValue, termsValue, isrecurringValue, recurringintervalindayValue, invoicetoexpenseValue, recurringdateValue, shippingcostValue, invoiceheaderValue, recurringintervalinstringValue, selectedcurrencyValue, selectedtemplateValue, shippingmethodValue, extra1Value, extra2Value, extra3Value, synchidValue, uniqueidentifierValue, invoicetoimageinfoValue, invoicetorecurringexpenseValue, invoicetoitemlineValue, invoicetopaymentValue, invoicetotasklineValue, invoicetousedtaxValue, recurringenddateValue, modificationdateValue, userIdValue, createdDateValue, syncDateValue, isdeletedValue, typeValue, paymenttypesValue, extra4Value, extra5Value, extra6Value, dcIdValue, totalTaxAmountValue, totalDiscountAmountValue, totalIlineDiscountAmountValue, versionValue);
            }else {
                result = null;
            }

            return result;
        } finally {
            // Runs whether the method returns normally or throws, for example when
            // getColumnIndexOrThrow fails. The cursor is closed first because it was produced by
            // the query.
            cursor.close();
            // Returns the query to the pool. The query must not be used after this call.
            query.release();
        }
    }

}
