package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.additional.TableInvoiceInfoPeople;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over the invoiceinfo table. Every query and write here runs synchronously on the
 * calling thread, so callers must not be the main thread if main-thread queries are disallowed for
 * this database.
 */
public final class InvoiceInfoDaoImpl implements InvoiceDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TableInvoiceInfo> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<TableInvoiceInfo> deletionOrUpdateAdapter;
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement updateStatement;

    // Loads one active invoice together with its customer's name fields.
    @Override
    public List<TableInvoiceInfoPeople> getPeopleByDate(String fromDate, String companyId) {
        // The first argument is matched against invoiceinfo.pk, not against a date, so at most one
        // invoice row comes back per matching customer row. Although this is a LEFT JOIN, the
        // WHERE clause tests people.peopletocompany and people.isdeleted. That drops any invoice
        // with no matching people row, because NULL fails both tests, so it behaves like an inner
        // join. Invoices with status Recurring or Void, a non-active state, or isdeleted other
        // than 0 are also excluded.
        final String TAG_SQL =
                "SELECT invoiceinfo.*,people.firstname,people.lastname,people.organixation FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk " +
                        "WHERE (invoiceinfo.state='active') AND (invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.pk= ? AND invoiceinfo.isdeleted = 0 AND people.peopletocompany= ? AND people.isdeleted != 1";

        // Two placeholders, in this order: invoice pk, then company id. RoomSQLiteQuery objects
        // come from a shared pool, so this one must be released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(TAG_SQL, 2);

        int _argIndex = 1;
        _statement.bindString(_argIndex, fromDate);

        _argIndex = 2;
        _statement.bindString(_argIndex, companyId);

        // Throws if called inside a suspending transaction on this thread, so the blocking query
        // does not deadlock that transaction.
        database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not wrapped for cancellation and no CancellationSignal
        // is used.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            // All indices are resolved once before the loop, and getColumnIndexOrThrow fails fast
            // if a column was renamed or dropped. Because of invoiceinfo.*, a people column with
            // the same name as an invoice column could shadow it. Only firstname, lastname and
            // organixation are selected from people, which avoids that.
            int pkIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int entIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            int optIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            int invoiceidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
            int ispaypalpaymentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
            int invoicetopeopleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
            int duedateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
            int entrydateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
            int ammuntdueIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
            int ammountpaidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
            int discountdecIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
            int subtotalIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
            int totalIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            int discountIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            int discountvalueIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            int invoicestatusIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int phnoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int taxvalueIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
            int termsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
            int isrecurringIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
            int recurringintervalindayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
            int invoicetoexpenseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
            int recurringdateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
            int shippingcostIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
            int invoiceheaderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
            int recurringintervalinstringIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
            int selectedcurrencyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
            int selectedtemplateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
            int shippingmethodIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int extra3Index = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int synchidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            int uniqueidentifierIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            int invoicetoimageinfoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
            int invoicetorecurringexpenseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
            int invoicetoitemlineIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
            int invoicetopaymentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
            int invoicetotasklineIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
            int invoicetousedtaxIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
            int recurringenddateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
            int modificationdateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            int user_idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int created_dateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int sync_dateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            int isdeletedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int paymenttypesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
            int extra4Index = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            int extra5Index = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
            int extra6Index = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
            int dc_idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
            int totaltaxamountIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
            int totaldiscountamountIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
            int totalinlinediscountamountIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int firstnameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
            int lastnameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            // The column name is spelled this way in the schema, so the lookup must use the same
            // spelling.
            int organixationIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");

            // getCount sizes the list up front. It is normally zero or one here, since the query
            // filters on a single invoice pk.
            final List<TableInvoiceInfoPeople> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final TableInvoiceInfoPeople _item;
                // pk is read without a null check, so a NULL pk would reach the constructor as
                // null.
                String pk = _cursor.getString(pkIndex);
                // The isNull checks keep SQL NULL as Java null, instead of the 0 or 0.0 that the
                // primitive getters would return.
                Integer ent = _cursor.isNull(entIndex) ? null : _cursor.getInt(entIndex);
                Integer opt = _cursor.isNull(optIndex) ? null : _cursor.getInt(optIndex);
                Integer invoiceid = _cursor.isNull(invoiceidIndex) ? null : _cursor.getInt(invoiceidIndex);
                Integer ispaypalpayment = _cursor.isNull(ispaypalpaymentIndex) ? null : _cursor.getInt(ispaypalpaymentIndex);
                String invoicetopeople = _cursor.isNull(invoicetopeopleIndex) ? null : _cursor.getString(invoicetopeopleIndex);
                Long duedate = _cursor.isNull(duedateIndex) ? null : _cursor.getLong(duedateIndex);
                Long entrydate = _cursor.isNull(entrydateIndex) ? null :
                        _cursor.getLong(entrydateIndex);
                Double ammuntdue = _cursor.isNull(ammuntdueIndex) ? null :
                        _cursor.getDouble(ammuntdueIndex);
                Double ammountpaid = _cursor.isNull(ammountpaidIndex) ? null :
                        _cursor.getDouble(ammountpaidIndex);
                Double discountdec = _cursor.isNull(discountdecIndex) ? null : 
                        _cursor.getDouble(discountdecIndex);
                final Double subtotal;
                if (_cursor.isNull(subtotalIndex)) {
                    subtotal = null;
                } else {
                    subtotal = _cursor.getDouble(subtotalIndex);
                }
                final Double total;
                if (_cursor.isNull(totalIndex)) {
                    total = null;
                } else {
                    total = _cursor.getDouble(totalIndex);
                }
                String discount = _cursor.isNull(discountIndex) ? null : _cursor.getString(discountIndex);
                String discountvalue = _cursor.isNull(discountvalueIndex) ? null : _cursor.getString(discountvalueIndex);
                String folder = _cursor.isNull(folderIndex) ? null : _cursor.getString(folderIndex);
                String invoicestatus = _cursor.isNull(invoicestatusIndex) ? null : _cursor.getString(invoicestatusIndex);
                String notes = _cursor.isNull(notesIndex) ? null : _cursor.getString(notesIndex);
                String number = _cursor.isNull(numberIndex) ? null : _cursor.getString(numberIndex);
                String phno = _cursor.isNull(phnoIndex) ? null : _cursor.getString(phnoIndex);
                String state = _cursor.isNull(stateIndex) ? null : _cursor.getString(stateIndex);
                String taxvalue = _cursor.isNull(taxvalueIndex) ? null : _cursor.getString(taxvalueIndex);
                String terms = _cursor.isNull(termsIndex) ? null : _cursor.getString(termsIndex);
                Integer isrecurring = _cursor.isNull(isrecurringIndex) ? null : _cursor.getInt(isrecurringIndex);
                Integer recurringintervalinday = _cursor.isNull(recurringintervalindayIndex) ? null : _cursor.getInt(recurringintervalindayIndex);
                String invoicetoexpense = _cursor.isNull(invoicetoexpenseIndex) ? null : _cursor.getString(invoicetoexpenseIndex);
                Long recurringdate = _cursor.isNull(recurringdateIndex) ? null : _cursor.getLong(recurringdateIndex);
                final Double shippingcost;
                if (_cursor.isNull(shippingcostIndex)) {
                    shippingcost = null;
                } else {
                    shippingcost = _cursor.getDouble(shippingcostIndex);
                }
                String invoiceheader = _cursor.isNull(invoiceheaderIndex) ? null : _cursor.getString(invoiceheaderIndex);
                String recurringintervalinstring = _cursor.isNull(recurringintervalinstringIndex) ? null : _cursor.getString(recurringintervalinstringIndex);
                String selectedcurrency = _cursor.isNull(selectedcurrencyIndex) ? null : _cursor.getString(selectedcurrencyIndex);
                String selectedtemplate = _cursor.isNull(selectedtemplateIndex) ? null : _cursor.getString(selectedtemplateIndex);
                String shippingmethod = _cursor.isNull(shippingmethodIndex) ? null : _cursor.getString(shippingmethodIndex);
                String extra1 = _cursor.isNull(extra1Index) ? null : _cursor.getString(extra1Index);
                String extra2 = _cursor.isNull(extra2Index) ? null : _cursor.getString(extra2Index);
                String extra3 = _cursor.isNull(extra3Index) ? null : _cursor.getString(extra3Index);
                String synchid = _cursor.isNull(synchidIndex) ? null : _cursor.getString(synchidIndex);
                String uniqueidentifier = _cursor.isNull(uniqueidentifierIndex) ? null : _cursor.getString(uniqueidentifierIndex);
                String invoicetoimageinfo = _cursor.isNull(invoicetoimageinfoIndex) ? null : _cursor.getString(invoicetoimageinfoIndex);
                String invoicetorecurringexpense = _cursor.isNull(invoicetorecurringexpenseIndex) ? null : _cursor.getString(invoicetorecurringexpenseIndex);
                String invoicetoitemline = _cursor.isNull(invoicetoitemlineIndex) ? null : _cursor.getString(invoicetoitemlineIndex);
                String invoicetopayment = _cursor.isNull(invoicetopaymentIndex) ? null : _cursor.getString(invoicetopaymentIndex);
                String invoicetotaskline = _cursor.isNull(invoicetotasklineIndex) ? null : _cursor.getString(invoicetotasklineIndex);
                String invoicetousedtax = _cursor.isNull(invoicetousedtaxIndex) ? null : _cursor.getString(invoicetousedtaxIndex);
                String recurringenddate = _cursor.isNull(recurringenddateIndex) ? null : _cursor.getString(recurringenddateIndex);
                String modificationdate = _cursor.isNull(modificationdateIndex) ? null : _cursor.getString(modificationdateIndex);
                Integer user_id = _cursor.isNull(user_idIndex) ? null : _cursor.getInt(user_idIndex);
                Long created_date = _cursor.isNull(created_dateIndex) ? null : _cursor.getLong(created_dateIndex);
                String sync_date = _cursor.isNull(sync_dateIndex) ? null : _cursor.getString(sync_dateIndex);
                Integer isdeleted = _cursor.isNull(isdeletedIndex) ? null : _cursor.getInt(isdeletedIndex);
                Integer type = _cursor.isNull(typeIndex) ? null : _cursor.getInt(typeIndex);
                String paymenttypes = _cursor.isNull(paymenttypesIndex) ? null : _cursor.getString(paymenttypesIndex);
                String extra4 = _cursor.isNull(extra4Index) ? null : _cursor.getString(extra4Index);
                String extra5 = _cursor.isNull(extra5Index) ? null : _cursor.getString(extra5Index);
                String extra6 = _cursor.isNull(extra6Index) ? null : _cursor.getString(extra6Index);
                String dc_id = _cursor.isNull(dc_idIndex) ? null : _cursor.getString(dc_idIndex);
                // These four are read without a null check into primitives, so a NULL in these
                // columns arrives as 0 or 0.0 and cannot be told apart from a real zero.
                double totaltaxamount = _cursor.getDouble(totaltaxamountIndex);
                double totaldiscountamount = _cursor.getDouble(totaldiscountamountIndex);
                double totalinlinediscountamount = _cursor.getDouble(totalinlinediscountamountIndex);
                int version = _cursor.getInt(versionIndex);

                // Argument order must match the TableInvoiceInfoPeople constructor exactly.
                // Several neighbours share a type (Double, String), so a swap would compile and
                // silently misplace values.
                _item = new TableInvoiceInfoPeople(pk, ent, opt, invoiceid, ispaypalpayment, invoicetopeople, duedate, 
                        entrydate, ammuntdue, ammountpaid, discountdec, subtotal, total, discount, discountvalue, 
                        folder, invoicestatus, notes, number, phno, state, taxvalue, terms, isrecurring, 
                        recurringintervalinday, invoicetoexpense, recurringdate, shippingcost, invoiceheader, 
                        recurringintervalinstring, selectedcurrency, selectedtemplate, shippingmethod, extra1, 
                        extra2, extra3, synchid, uniqueidentifier, invoicetoimageinfo, 
                        invoicetorecurringexpense, invoicetoitemline, invoicetopayment, 
                        invoicetotaskline, invoicetousedtax, recurringenddate, modificationdate, user_id, 
                        created_date, sync_date, isdeleted, type, paymenttypes, extra4, extra5, extra6, dc_id, 
                        totaltaxamount, totaldiscountamount, totalinlinediscountamount, version);

                // The customer name fields are not constructor parameters, so they are set after
                // construction. When a field is NULL, null is set.
                final String firstname;
                firstname = _cursor.isNull(firstnameIndex) ? null : _cursor.getString(firstnameIndex);
                _item.setFirstName(firstname);

                final String lastname;
                lastname = _cursor.isNull(lastnameIndex) ? null : _cursor.getString(lastnameIndex);
                _item.setLastName(lastname);

                final String organixation;
                organixation = _cursor.isNull(organixationIndex) ? null : _cursor.getString(organixationIndex);
                _item.setOrganization(organixation);

                _result.add(_item);
            }
            // Returns an empty list, never null, when nothing matches.
            return _result;
        } finally {
            // The cursor is closed before the statement is released back to the pool. Both steps
            // run even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteInvoice(String pk) {
        // Same guard as the queries: blocking writes must not run inside a suspending transaction
        // on this thread.
        database.assertNotSuspendingTransaction();
        // Runs the shared updateStatement with pk bound to its first placeholder. Shared
        // statements are reused, so acquire and release must stay paired.
        SupportSQLiteStatement stmt = updateStatement.acquire();
        stmt.bindString(1, pk);
        try {
            // The single write is wrapped in a transaction so that it commits only if
            // setTransactionSuccessful is reached. If it throws, endTransaction rolls it back.
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the statement even when beginTransaction
            // itself throws.
            updateStatement.release(stmt);
        }
    }

    @Override
    public int countFiltered(int status, String state, String companyId) {
        // The parameters map as follows: status is matched to invoiceinfo.type, and state is
        // matched to invoiceinfo.invoicetopeople. Nothing is matched to invoiceinfo.state, which
        // is fixed to 'active'. The inner join means invoices without a live customer in the given
        // company are not counted. Draft is excluded here as well as Recurring and Void.
        final String _sql = "select (select count(*) from invoiceinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = ? AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus !='Draft' AND invoiceinfo.invoicestatus !='Void' AND invoiceinfo.invoicetopeople = ?) AND people.peopletocompany= ? AND people.isdeleted != 1) as count1";
        // Three placeholders, in this order: type, customer pk, company id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The int is bound as a long, which SQLite compares with the integer type column without
        // loss.
        _statement.bindLong(_argIndex, status);
        _argIndex = 2;
        _statement.bindString(_argIndex, state);
        _argIndex = 3;
        _statement.bindString(_argIndex, companyId);

        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            // A scalar subquery always yields exactly one row, so the 0 branch is only a guard
            // against an empty cursor.
            if (_cursor.moveToFirst()) {
                // Column 0 is the aliased count1.
                return _cursor.getInt(0);
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteInvoicesByCustomer(String customerPk) {
        // Same pattern as deleteInvoice, but with deleteByIdStatement and the customer pk bound to
        // its only placeholder. Every row that statement matches is affected in one transaction.
        database.assertNotSuspendingTransaction();

        SupportSQLiteStatement stmt = deleteByIdStatement.acquire();

        stmt.bindString(1, customerPk);

        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release must follow endTransaction and happen exactly once, so the shared statement
            // can be acquired again.
            deleteByIdStatement.release(stmt);
        }
    }
}
