package app.invoice.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.evdedor.db.model.TableInvoiceInfo;
import dbutil.CursorColumns;
import dbutil.QueryRunner;
import java.util.Collections;
import java.util.List;

/**
 * A Room DAO implementation that reads invoiceinfo rows through a shared database and releases
 * every pooled statement in a finally block.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {
    private final RoomDatabase database;
    private final androidx.room.c0_2 deleteByIdStatement;

    /**
     * No type converters are needed: every column maps directly to an Integer, Long, Double or
     * String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public TableInvoiceInfo getLastInvoice() {
        // Only the newest non-deleted invoice by created_date is read. When several rows share the
        // same created_date, which one is returned is not fixed by this query. Rows with a NULL
        // created_date sort first under ascending order in SQLite, so with desc they come last and
        // are chosen only if no row has a date.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "select * from invoiceinfo where isdeleted=0 order by created_date desc limit 1",
                0
        );

        // Room throws here if this blocking query runs inside a suspending transaction, where
        // running it on the caller's thread could deadlock.
        database.assertNotSuspendingTransaction();

        // A null cancellation signal means the query cannot be cancelled once started.
        Cursor cursor = QueryRunner.query(database, statement, /* maybeCopy= */ false, /* signal= */ null);
        try {
            // Columns are located by name, so the mapping does not depend on the column order that
            // select * produces. Each name here must match a column in invoiceinfo.
            int pkIndex = CursorColumns.indexOf(cursor, "pk");
            int entIndex = CursorColumns.indexOf(cursor, "ent");
            int optIndex = CursorColumns.indexOf(cursor, "opt");
            int invoiceIdIndex = CursorColumns.indexOf(cursor, "invoiceid");
            int isPaypalPaymentIndex = CursorColumns.indexOf(cursor, "ispaypalpayment");
            int invoiceToPeopleIndex = CursorColumns.indexOf(cursor, "invoicetopeople");
            int dueDateIndex = CursorColumns.indexOf(cursor, "duedate");
            int entryDateIndex = CursorColumns.indexOf(cursor, "entrydate");
            int ammuntdueIndex = CursorColumns.indexOf(cursor, "ammuntdue");
            int ammountpaidIndex = CursorColumns.indexOf(cursor, "ammountpaid");
            int discountdecIndex = CursorColumns.indexOf(cursor, "discountdec");
            int subtotalIndex = CursorColumns.indexOf(cursor, "subtotal");
            int totalIndex = CursorColumns.indexOf(cursor, "total");
            int discountIndex = CursorColumns.indexOf(cursor, "discount");
            int discountvalueIndex = CursorColumns.indexOf(cursor, "discountvalue");
            int folderIndex = CursorColumns.indexOf(cursor, "folder");
            int invoicestatusIndex = CursorColumns.indexOf(cursor, "invoicestatus");
            int notesIndex = CursorColumns.indexOf(cursor, "notes");
            int numberIndex = CursorColumns.indexOf(cursor, "number");
            int phnoIndex = CursorColumns.indexOf(cursor, "phno");
            int stateIndex = CursorColumns.indexOf(cursor, "state");
            int taxvalueIndex = CursorColumns.indexOf(cursor, "taxvalue");
            int termsIndex = CursorColumns.indexOf(cursor, "terms");
            int isrecurringIndex = CursorColumns.indexOf(cursor, "isrecurring");
            int recurringintervalinIndex = CursorColumns.indexOf(cursor, "recurringintervalinday");
            int invoicetoexpenseIndex = CursorColumns.indexOf(cursor, "invoicetoexpense");
            int recurringdateIndex = CursorColumns.indexOf(cursor, "recurringdate");
            int shippingcostIndex = CursorColumns.indexOf(cursor, "shippingcost");
            int invoiceheaderIndex = CursorColumns.indexOf(cursor, "invoiceheader");
            int recurringintervalinstringIndex = CursorColumns.indexOf(cursor, "recurringintervalinstring");
            int selectedcurrencyIndex = CursorColumns.indexOf(cursor, "selectedcurrency");
            int selectedtemplateIndex = CursorColumns.indexOf(cursor, "selectedtemplate");
            int shippingmethodIndex = CursorColumns.indexOf(cursor, "shippingmethod");
            int extra1Index = CursorColumns.indexOf(cursor, "extra1");
            int extra2Index = CursorColumns.indexOf(cursor, "extra2");
            int extra3Index = CursorColumns.indexOf(cursor, "extra3");
            int synchidIndex = CursorColumns.indexOf(cursor, "synchid");
            int uniqueidentifierIndex = CursorColumns.indexOf(cursor, "uniqueidentifier");
            int invoicetoimageinfoIndex = CursorColumns.indexOf(cursor, "invoicetoimageinfo");
            int invoicetorecurringexpenseIndex = CursorColumns.indexOf(cursor, "invoicetorecurringexpense");
            int invoicetoitemlineIndex = CursorColumns.indexOf(cursor, "invoicetoitemline");
            int invoicetopaymentIndex = CursorColumns.indexOf(cursor, "invoicetopayment");
            int invoicetotasklineIndex = CursorColumns.indexOf(cursor, "invoicetotaskline");
            int invoicetousedtaxIndex = CursorColumns.indexOf(cursor, "invoicetousedtax");
            int recurringenddateIndex = CursorColumns.indexOf(cursor, "recurringenddate");
            int modificationdateIndex = CursorColumns.indexOf(cursor, "modificationdate");
            int userIdIndex = CursorColumns.indexOf(cursor, "user_id");
            int createdDateIndex = CursorColumns.indexOf(cursor, "created_date");
            int syncDateIndex = CursorColumns.indexOf(cursor, "sync_date");
            int isdeletedIndex = CursorColumns.indexOf(cursor, "isdeleted");
            int typeIndex = CursorColumns.indexOf(cursor, "type");
            int paymentTypesIndex = CursorColumns.indexOf(cursor, "paymenttypes");
            int extra4Index = CursorColumns.indexOf(cursor, "extra4");
            int extra5Index = CursorColumns.indexOf(cursor, "extra5");
            int extra6Index = CursorColumns.indexOf(cursor, "extra6");
            int dcIdIndex = CursorColumns.indexOf(cursor, "dc_id");
            int totalTaxAmountIndex = CursorColumns.indexOf(cursor, "totaltaxamount");
            int totalDiscountAmountIndex = CursorColumns.indexOf(cursor, "totaldiscountamount");
            int totalInlineDiscountAmountIndex = CursorColumns.indexOf(cursor, "totalinlinediscountamount");
            int versionIndex = CursorColumns.indexOf(cursor, "version");

            // An empty result, meaning no invoice with isdeleted=0, returns null, so callers must
            // handle a missing last invoice.
            if (cursor.moveToFirst()) {
                // pk is read without an isNull check, unlike every other column, so a NULL pk
                // reaches the constructor as whatever getString returns for NULL.
                String pk = cursor.getString(pkIndex);
                // Each nullable column is checked with isNull first, because getInt, getLong and
                // getDouble return 0 for NULL. Without the check, a missing value would be
                // indistinguishable from a real zero.
                Integer ent = cursor.isNull(entIndex) ? null : cursor.getInt(entIndex);
                Integer opt = cursor.isNull(optIndex) ? null : cursor.getInt(optIndex);
                Integer invoiceid = cursor.isNull(invoiceIdIndex) ? null : cursor.getInt(invoiceIdIndex);
                Integer ispaypalpayment = cursor.isNull(isPaypalPaymentIndex) ? null : cursor.getInt(isPaypalPaymentIndex);
                String invoicetopeople = cursor.isNull(invoiceToPeopleIndex) ? null : cursor.getString(invoiceToPeopleIndex);
                Long duedate = cursor.isNull(dueDateIndex) ? null : cursor.getLong(dueDateIndex);
                Long entrydate = cursor.isNull(entryDateIndex) ? null : cursor.getLong(entryDateIndex);
                Double ammuntdue = cursor.isNull(ammuntdueIndex) ? null : cursor.getDouble(ammuntdueIndex);
                Double ammountpaid = cursor.isNull(ammountpaidIndex) ? null : cursor.getDouble(ammountpaidIndex);
                Double discountdec = cursor.isNull(discountdecIndex) ? null : cursor.getDouble(discountdecIndex);
                Double subtotal = cursor.isNull(subtotalIndex) ? null : cursor.getDouble(subtotalIndex);
                Double total = cursor.isNull(totalIndex) ? null : cursor.getDouble(totalIndex);
                String discount = cursor.isNull(discountIndex) ? null : cursor.getString(discountIndex);
                String discountvalue = cursor.isNull(discountvalueIndex) ? null : cursor.getString(discountvalueIndex);
                String folder = cursor.isNull(folderIndex) ? null : cursor.getString(folderIndex);
                String invoicestatus = cursor.isNull(invoicestatusIndex) ? null : cursor.getString(invoicestatusIndex);
                String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                String phno = cursor.isNull(phnoIndex) ? null : cursor.getString(phnoIndex);
                String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                String taxvalue = cursor.isNull(taxvalueIndex) ? null : cursor.getString(taxvalueIndex);
                String terms = cursor.isNull(termsIndex) ? null : cursor.getString(termsIndex);
                Integer isrecurring = cursor.isNull(isrecurringIndex) ? null : cursor.getInt(isrecurringIndex);
                Integer recurringintervalinday = cursor.isNull(recurringintervalinIndex) ? null : cursor.getInt(recurringintervalinIndex);
                String invoicetoexpense = cursor.isNull(invoicetoexpenseIndex) ? null : cursor.getString(invoicetoexpenseIndex);
                Long recurringdate = cursor.isNull(recurringdateIndex) ? null : cursor.getLong(recurringdateIndex);
                Double shippingcost = cursor.isNull(shippingcostIndex) ? null : cursor.getDouble(shippingcostIndex);
                String invoiceheader = cursor.isNull(invoiceheaderIndex) ? null : cursor.getString(invoiceheaderIndex);
                String recurringintervalinstring = cursor.isNull(recurringintervalinstringIndex) ? null : cursor.getString(recurringintervalinstringIndex);
                String selectedcurrency = cursor.isNull(selectedcurrencyIndex) ? null : cursor.getString(selectedcurrencyIndex);
                String selectedtemplate = cursor.isNull(selectedtemplateIndex) ? null : cursor.getString(selectedtemplateIndex);
                String shippingmethod = cursor.isNull(shippingmethodIndex) ? null : cursor.getString(shippingmethodIndex);
                String extra1 = cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index);
                String extra2 = cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index);
                String extra3 = cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index);
                String synchid = cursor.isNull(synchidIndex) ? null : cursor.getString(synchidIndex);
                String uniqueidentifier = cursor.isNull(uniqueidentifierIndex) ? null : cursor.getString(uniqueidentifierIndex);
                String invoicetoimageinfo = cursor.isNull(invoicetoimageinfoIndex) ? null : cursor.getString(invoicetoimageinfoIndex);
                String invoicetorecurringexpense = cursor.isNull(invoicetorecurringexpenseIndex) ? null : cursor.getString(invoicetorecurringexpenseIndex);
                String invoicetoitemline = cursor.isNull(invoicetoitemlineIndex) ? null : cursor.getString(invoicetoitemlineIndex);
                String invoicetopayment = cursor.isNull(invoicetopaymentIndex) ? null : cursor.getString(invoicetopaymentIndex);
                String invoicetotaskline = cursor.isNull(invoicetotasklineIndex) ? null : cursor.getString(invoicetotasklineIndex);
                String invoicetousedtax = cursor.isNull(invoicetousedtaxIndex) ? null : cursor.getString(invoicetousedtaxIndex);
                String recurringenddate = cursor.isNull(recurringenddateIndex) ? null : cursor.getString(recurringenddateIndex);
                String modificationdate = cursor.isNull(modificationdateIndex) ? null : cursor.getString(modificationdateIndex);
                Integer userId = cursor.isNull(userIdIndex) ? null : cursor.getInt(userIdIndex);
                Long createdDate = cursor.isNull(createdDateIndex) ? null : cursor.getLong(createdDateIndex);
                String syncDate = cursor.isNull(syncDateIndex) ? null : cursor.getString(syncDateIndex);
                Integer isdeleted = cursor.isNull(isdeletedIndex) ? null : cursor.getInt(isdeletedIndex);
                Integer type = cursor.isNull(typeIndex) ? null : cursor.getInt(typeIndex);
                String paymentTypes = cursor.isNull(paymentTypesIndex) ? null : cursor.getString(paymentTypesIndex);
                String extra4 = cursor.isNull(extra4Index) ? null : cursor.getString(extra4Index);
                String extra5 = cursor.isNull(extra5Index) ? null : cursor.getString(extra5Index);
                String extra6 = cursor.isNull(extra6Index) ? null : cursor.getString(extra6Index);
                String dc_Id = cursor.isNull(dcIdIndex) ? null : cursor.getString(dcIdIndex);
                Double totaltaxamount = cursor.isNull(totalTaxAmountIndex) ? null : cursor.getDouble(totalTaxAmountIndex);
                Double totaldiscountamount = cursor.isNull(totalDiscountAmountIndex) ? null : cursor.getDouble(totalDiscountAmountIndex);
                Double totalInlineDiscountAmount = cursor.isNull(totalInlineDiscountAmountIndex) ? null : cursor.getDouble(totalInlineDiscountAmountIndex);
                Integer version = cursor.isNull(versionIndex) ? null : cursor.getInt(versionIndex);

                // The arguments are positional and must stay in the exact order of the
                // TableInvoiceInfo constructor parameters. Many neighbours share a type, for
                // example several Strings or Doubles in a row, so a swap would still compile but
                // would silently misplace data.
                return new TableInvoiceInfo(
                        pk,
                        ent,
                        opt,
                        invoiceid,
                        ispaypalpayment,
                        invoicetopeople,
                        duedate,
                        entrydate,
                        ammuntdue,
                        ammountpaid,
                        discountdec,
                        subtotal,
                        total,
                        discount,
                        discountvalue,
                        folder,
                        invoicestatus,
                        notes,
                        number,
                        phno,
                        state,
                        taxvalue,
                        terms,
                        isrecurring,
                        recurringintervalinday,
                        invoicetoexpense,
                        recurringdate,
                        shippingcost,
                        invoiceheader,
                        recurringintervalinstring,
                        selectedcurrency,
                        selectedtemplate,
                        shippingmethod,
                        extra1,
                        extra2,
                        extra3,
                        synchid,
                        uniqueidentifier,
                        invoicetoimageinfo,
                        invoicetorecurringexpense,
                        invoicetoitemline,
                        invoicetopayment,
                        invoicetotaskline,
                        invoicetousedtax,
                        recurringenddate,
                        modificationdate,
                        userId,
                        createdDate,
                        syncDate,
                        isdeleted,
                        type,
                        paymentTypes,
                        extra4,
                        extra5,
                        extra6,
                        dc_Id,
                        totaltaxamount,
                        totaldiscountamount,
                        totalInlineDiscountAmount,
                        version
                );
            } else {
                return null;
            }
        } finally {
            // The cursor is closed before the statement is released back to Room's shared pool.
            // The statement must not be touched after release, because the pool may hand it to
            // another query.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int countByTypeAndKey(int type, String key) {
        // The scalar subquery always yields exactly one row, so the count is 0 rather than an
        // empty result when nothing matches. The INNER JOIN drops invoices whose invoicetopeople
        // has no matching people.pk. Under SQL's NULL rules, rows with a NULL invoicestatus fail
        // the != 'Recurring' test and rows with a NULL people.isdeleted fail the != 1 test, so
        // both are excluded from the count.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "select (select count(*) from invoiceinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND invoiceinfo.invoicestatus!='Recurring') AND invoiceinfo.type = ? AND people.peopletocompany=  ? AND people.isdeleted != 1) as count1",
                2
        );

        // Bind positions are 1-based and must follow the order of the placeholders: type fills the
        // first ?, key fills the second. Swapping them would compare type against peopletocompany.
        int _argIndex = 1;

        statement.y0(_argIndex, type);

        _argIndex = 2;

        // The key is bound as a parameter rather than concatenated into the SQL, so its content
        // cannot change the statement.
        statement.bindString(_argIndex, key);

        database.assertNotSuspendingTransaction();

        Cursor cursor = QueryRunner.query(database, statement, /* maybeCopy= */ false, /* signal= */ null);
        try {

            int _result = 0;

            // A guard against an empty cursor; with the single-row subquery it is expected to
            // always move.
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int getInvoiceCount() {
        // type and isdeleted are compared with quoted literals. They match integer values only
        // where the column's affinity converts the text; keep the quoting consistent with how
        // these columns are declared.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT count(*) AS invoicecount FROM invoiceinfo WHERE type ='3' and isdeleted ='0' and state='active'",
                0
        );

        // Same blocking-call guard as the other queries.
        database.assertNotSuspendingTransaction();

        Cursor cursor = QueryRunner.query(database, statement, /* maybeCopy= */ false, /* signal= */ null);
        try {

            int _result = 0;

            // count(*) without GROUP BY always returns one row, so _result keeps its 0 default
            // only if the cursor is unexpectedly empty.
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
