package app.invoice.dao;

import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.evdedor.db.model.TableInvoiceInfo;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.Collections;
import java.util.List;

/**
 * A Room DAO implementation that reads invoiceinfo rows through a shared database and releases
 * every pooled statement in a finally block.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteByIdStatement;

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
        Cursor cursor = DBUtil.query(database, statement, /* maybeCopy= */ false, /* signal= */ null);
        try {
            // Columns are located by name, so the mapping does not depend on the column order that
            // select * produces. Each name here must match a column in invoiceinfo.
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int entIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ent");
            int optIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opt");
            int invoiceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceid");
            int isPaypalPaymentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ispaypalpayment");
            int invoiceToPeopleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopeople");
            int dueDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duedate");
            int entryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entrydate");
            int ammuntdueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ammuntdue");
            int ammountpaidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ammountpaid");
            int discountdecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountdec");
            int subtotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
            int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            int discountvalueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
            int invoicestatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicestatus");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int phnoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phno");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int taxvalueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxvalue");
            int termsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "terms");
            int isrecurringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isrecurring");
            int recurringintervalinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinday");
            int invoicetoexpenseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoexpense");
            int recurringdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurringdate");
            int shippingcostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingcost");
            int invoiceheaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceheader");
            int recurringintervalinstringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinstring");
            int selectedcurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedcurrency");
            int selectedtemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedtemplate");
            int shippingmethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingmethod");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            int synchidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
            int uniqueidentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
            int invoicetoimageinfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoimageinfo");
            int invoicetorecurringexpenseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetorecurringexpense");
            int invoicetoitemlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoitemline");
            int invoicetopaymentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopayment");
            int invoicetotasklineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetotaskline");
            int invoicetousedtaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetousedtax");
            int recurringenddateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurringenddate");
            int modificationdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int syncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            int isdeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int paymentTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymenttypes");
            int extra4Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra4");
            int extra5Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra5");
            int extra6Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra6");
            int dcIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dc_id");
            int totalTaxAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totaltaxamount");
            int totalDiscountAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totaldiscountamount");
            int totalInlineDiscountAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalinlinediscountamount");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");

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

        statement.bindLong(_argIndex, type);

        _argIndex = 2;

        // The key is bound as a parameter rather than concatenated into the SQL, so its content
        // cannot change the statement.
        statement.bindString(_argIndex, key);

        database.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(database, statement, /* maybeCopy= */ false, /* signal= */ null);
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

        Cursor cursor = DBUtil.query(database, statement, /* maybeCopy= */ false, /* signal= */ null);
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
