/*
 * Runs read-only count queries on a RoomDatabase supplied at construction. Each hand-written
 * method asserts it is not inside a suspending transaction, opens a cursor, reads the first row
 * (or every row) by column position, and closes the cursor in a finally block, also releasing any
 * statement it acquired. countInvoices returns one total across seven tables. getInvoiceCount
 * returns per-company counts from a single row of scalar subqueries, and getInvoiceIds runs a
 * query built by the caller. The last two methods hand their SQL and arguments to DaoQueries.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.evdedor.db.model.additional.InvoiceCountData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvoiceCountDaoImpl implements InvoiceCountDao {
  /**
   * Shared by every query method and set only in the constructor.
   */
  private final RoomDatabase __db;

  public InvoiceCountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Empty because the queries here return only ints, strings and a result object built by hand, so
   * no column type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int countInvoices() {
    // The inner query yields seven one-column rows, one per table, and the outer SUM adds them.
    // UNION ALL is required: with UNION, two tables that both count 3 would collapse into one row
    // and the total would be 3 instead of 6. Invoices also leave out the Recurring and Void
    // statuses.
    final String _sql = "Select SUM(a) from (Select COUNT(*) as a from invoiceinfo WHERE (isdeleted = 0 AND invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') UNION all Select COUNT(*) as a from estimateinfo WHERE isdeleted = 0 UNION all Select COUNT(*) as a from companiesinfo WHERE isdeleted = 0 UNION all Select COUNT(*) as a from people WHERE isdeleted = 0 UNION all Select COUNT(*) as a from taskinfo WHERE isdeleted = 0 UNION all Select COUNT(*) as a from newiteminfo WHERE isdeleted != 1 UNION all Select COUNT(*) as a from taxinfo WHERE isdeleted = 0)";
    // No placeholders, so zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the call runs inside a suspending transaction, instead of blocking on
    // this thread.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate over a subquery still returns one row, so the fallback to 0 covers only a
      // cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally returns the statement to
      // Room's pool even if getInt throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InvoiceCountData getInvoiceCount(final String companyId) {
    // Every subquery is restricted to one company. Most join people and test
    // people.peopletocompany, so a document counts only if its person belongs to the company and
    // is not deleted; the time-log, project, item and task counts test their own company column.
    // count7 and count18 count distinct (paymentnumber, person) pairs from invoice-linked and
    // unlinked payments. UNION drops a pair found in both branches, so a payment number split over
    // two invoices for one person counts once. The aliases skip count11.
    final String _sql = "select (select count(*) from invoiceinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND (PEOPLE.STATUS = 'Cactive' or PEOPLE.STATUS = 'active' or PEOPLE.STATUS = 'Vactive')AND invoiceinfo.type = 0 AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND people.peopletocompany=? AND people.isdeleted != 1) as count1,  (select count(*) from estimateinfo INNER JOIN people ON people.pk=estimateinfo.estimatetopeople WHERE  (estimateinfo.type='0' AND estimateinfo.state='active' AND estimateinfo.isdeleted = 0) AND people.peopletocompany=? AND people.isdeleted != 1) as count2, (select count(*) from estimateinfo INNER JOIN people ON people.pk=estimateinfo.estimatetopeople WHERE (estimateinfo.type='1' AND estimateinfo.state='active' AND estimateinfo.isdeleted = 0) AND people.peopletocompany=? AND people.isdeleted != 1) as count3, (select count(*) from expenseinfo INNER JOIN people ON people.pk=expenseinfo.expensetopeople WHERE expenseinfo.status='active' AND expenseinfo.isdeleted = 0 AND expenseinfo.expensestatus!='Recurring' AND people.peopletocompany=? AND people.isdeleted != 1) as count4, (select count(*) from timeloginfo  WHERE (timelogtocompany=? AND timeloginfo.isdeleted = 0)) as count5, (select count(*) from creditnoteinfo INNER JOIN people ON people.pk=creditnoteinfo.credittopeople WHERE creditnoteinfo.status='active' AND creditnoteinfo.type = 0 AND creditnoteinfo.isdeleted = 0 AND people.peopletocompany=? AND people.isdeleted != 1 AND (people.status='active' OR people.status='Cactive')) as count6, (select count(*) from ( select paymentinfo.paymentnumber,people.pk as peoplePk from paymentinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople INNER JOIN invoiceinfo ON invoiceinfo.pk=paymentinfo.paymenttoinvoice  WHERE (paymentinfo.paymenttocreditnote = '' OR paymentinfo.paymenttocreditnote IS NULL) and (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND people.peopletocompany=?  AND people.isdeleted != 1 AND (people.status = 'active' OR people.status = 'Cactive') AND paymentinfo.isdeleted=0 AND (paymentinfo.type = 0 OR paymentinfo.type IS NULL) group by paymentinfo.paymentnumber,peoplePk  UNION select paymentinfo.paymentnumber,people.pk as peoplePk from paymentinfo INNER JOIN people ON people.pk=paymentinfo.people_id WHERE (paymentinfo.paymenttocreditnote = '' OR paymentinfo.paymenttocreditnote IS NULL) AND people.peopletocompany=? AND (people.status='active' OR people.status= 'Cactive') AND people.isdeleted != 1  AND paymentinfo.isdeleted=0 AND paymentinfo.paymenttoinvoice = '' AND (paymentinfo.type = 0 OR paymentinfo.type IS NULL) group by paymentinfo.paymentnumber,peoplePk  )) as count7, (select count(*) from projectinfo WHERE projectocompany =? AND isdeleted != 1) as count8, (select count(*) from newiteminfo  WHERE itemtocompany =? AND isdeleted = 0) as count9, (select count(*) from taskinfo  WHERE tasktocompany =? AND isdeleted = 0 AND (tasktoproject = 0 OR tasktoproject = '')) as count14, (select count(*) from estimateinfo INNER JOIN people ON people.pk=estimateinfo.estimatetopeople WHERE  (estimateinfo.type=' 2 ' AND estimateinfo.state='active' AND estimateinfo.isdeleted = 0) AND people.peopletocompany=? AND people.isdeleted != 1) as count10, (select count(*) from invoiceinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = 2 AND invoiceinfo.invoicestatus!='Recurring') AND people.peopletocompany=? AND people.isdeleted != 1) as count12, (select count(*) from invoiceinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0  AND (invoiceinfo.type = 1 OR (invoiceinfo.type = 2 AND invoiceinfo.ammountpaid != 0))  AND invoiceinfo.invoicestatus!='Recurring') AND people.peopletocompany=? AND people.isdeleted != 1 AND (people.status='active' OR people.status='Cactive')) as count13, (select count(*) from estimateinfo INNER JOIN people ON people.pk=estimateinfo.estimatetopeople WHERE  (estimateinfo.type=' 3 ' AND estimateinfo.state='active' AND estimateinfo.isdeleted = 0) AND people.peopletocompany=? AND people.isdeleted != 1) as count15, (select count(*) from invoiceinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = 3 AND invoiceinfo.invoicestatus!='Recurring') AND people.peopletocompany=? AND people.isdeleted != 1 AND (people.status='active' OR people.status='Vactive')) as count16, (select count(*) from creditnoteinfo INNER JOIN people ON people.pk=creditnoteinfo.credittopeople WHERE (creditnoteinfo.status='active' AND creditnoteinfo.isdeleted = 0 AND creditnoteinfo.type = 1) AND people.peopletocompany=? AND people.isdeleted != 1 AND (people.status='active' OR people.status='Vactive')) as count17,(select count(*) from (\nselect paymentinfo.paymentnumber,people.pk as peoplePk from paymentinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople INNER JOIN invoiceinfo ON invoiceinfo.pk=paymentinfo.paymenttoinvoice \nWHERE (paymentinfo.paymenttocreditnote = '' OR paymentinfo.paymenttocreditnote IS NULL) and (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND people.peopletocompany=? \nAND people.isdeleted != 1 AND (people.status='active' OR people.status='Vactive') AND paymentinfo.isdeleted=0 AND paymentinfo.type = 2 group by paymentinfo.paymentnumber,peoplePk \nUNION\nselect paymentinfo.paymentnumber,people.pk as peoplePk from paymentinfo INNER JOIN people ON people.pk=paymentinfo.people_id WHERE (paymentinfo.paymenttocreditnote = '' OR paymentinfo.paymenttocreditnote IS NULL) AND people.peopletocompany=? AND (people.status='active' OR people.status='Vactive') AND people.isdeleted != 1 \nAND paymentinfo.isdeleted=0 AND paymentinfo.paymenttoinvoice = '' AND paymentinfo.type = 2  group by paymentinfo.paymentnumber,peoplePk \n)) as count18";
    // 19 placeholders: one in each of the fifteen single-company subqueries and two in each of the
    // payment unions count7 and count18 (15 + 2 × 2 = 19). Adding a subquery means raising this
    // number and adding a bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 19);
    // Every position binds the same companyId, so the order of these calls does not matter, only
    // that all 19 are bound.
    _statement.bindString(1, companyId);
    _statement.bindString(2, companyId);
    _statement.bindString(3, companyId);
    _statement.bindString(4, companyId);
    _statement.bindString(5, companyId);
    _statement.bindString(6, companyId);
    _statement.bindString(7, companyId);
    _statement.bindString(8, companyId);
    _statement.bindString(9, companyId);
    _statement.bindString(10, companyId);
    _statement.bindString(11, companyId);
    _statement.bindString(12, companyId);
    _statement.bindString(13, companyId);
    _statement.bindString(14, companyId);
    _statement.bindString(15, companyId);
    _statement.bindString(16, companyId);
    _statement.bindString(17, companyId);
    _statement.bindString(18, companyId);
    _statement.bindString(19, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final InvoiceCountData _result;
      // A SELECT of scalar subqueries with no FROM yields exactly one row, so the null branch is
      // reached only if the cursor is empty.
      if (_cursor.moveToFirst()) {
        final int _tmpCount1;
        _tmpCount1 = _cursor.getInt(0);
        final int _tmpCount2;
        _tmpCount2 = _cursor.getInt(1);
        final int _tmpCount3;
        _tmpCount3 = _cursor.getInt(2);
        final int _tmpCount4;
        _tmpCount4 = _cursor.getInt(3);
        final int _tmpCount5;
        _tmpCount5 = _cursor.getInt(4);
        final int _tmpCount6;
        _tmpCount6 = _cursor.getInt(5);
        final int _tmpCount7;
        _tmpCount7 = _cursor.getInt(6);
        final int _tmpCount8;
        _tmpCount8 = _cursor.getInt(7);
        final int _tmpCount9;
        _tmpCount9 = _cursor.getInt(8);
        // Index 9 holds count14 because the SQL lists count14 straight after count9. Columns are
        // read by position, not alias, so reordering the subqueries in the SQL changes which count
        // lands in which variable.
        final int _tmpCount14;
        _tmpCount14 = _cursor.getInt(9);
        final int _tmpCount10;
        _tmpCount10 = _cursor.getInt(10);
        final int _tmpCount12;
        _tmpCount12 = _cursor.getInt(11);
        final int _tmpCount13;
        _tmpCount13 = _cursor.getInt(12);
        final int _tmpCount15;
        _tmpCount15 = _cursor.getInt(13);
        final int _tmpCount16;
        _tmpCount16 = _cursor.getInt(14);
        final int _tmpCount17;
        _tmpCount17 = _cursor.getInt(15);
        final int _tmpCount18;
        _tmpCount18 = _cursor.getInt(16);
        // Arguments go in numeric order (…9, 10, 12, 13, 14…), not cursor order, so count14, read
        // at index 9, becomes the 13th constructor argument.
        _result = new InvoiceCountData(_tmpCount1,_tmpCount2,_tmpCount3,_tmpCount4,_tmpCount5,_tmpCount6,_tmpCount7,_tmpCount8,_tmpCount9,_tmpCount10,_tmpCount12,_tmpCount13,_tmpCount14,_tmpCount15,_tmpCount16,_tmpCount17,_tmpCount18);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getInvoiceIds(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized from the row count so the list does not grow while it is filled.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      // Only the cursor is closed; the query object stays with the caller and is not released
      // here.
      _cursor.close();
    }
  }

    @Override
    public InvoiceCountData getInvoiceCountData(final String companyPk) {
        // The 13 placeholders match the 13 companyPk arguments in order. Unlike getInvoiceCount,
        // these subqueries filter only on isdeleted, type and company membership through IN lists,
        // with no state or person-status checks. IFNULL(type,0)=0 counts a row with a null type as
        // type 0.
        return DaoQueries.first(__db, InvoiceCountData.class, "SELECT (SELECT COUNT(*) FROM invoiceinfo WHERE isdeleted=0 AND IFNULL(type,0)=0 AND invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?)) AS invoiceTotalRecod, (SELECT COUNT(*) FROM estimateinfo WHERE isdeleted=0 AND IFNULL(type,0)=0 AND estimatetopeople IN (SELECT pk FROM people WHERE peopletocompany=?)) AS estimateTotalRcod, (SELECT COUNT(*) FROM estimateinfo WHERE isdeleted=0 AND type=1 AND estimatetopeople IN (SELECT pk FROM people WHERE peopletocompany=?)) AS poTotalRecod, (SELECT COUNT(*) FROM expenseinfo WHERE isdeleted=0 AND expensetopeople IN (SELECT pk FROM people WHERE peopletocompany=?)) AS expenseTotalRecord, (SELECT COUNT(*) FROM timeloginfo WHERE isdeleted=0 AND timelogtocompany=?) AS timeLogTotalRecord, (SELECT COUNT(*) FROM creditnoteinfo WHERE isdeleted=0 AND credittopeople IN (SELECT pk FROM people WHERE peopletocompany=?)) AS creditNoteTotalRecord, (SELECT COUNT(*) FROM paymentinfo WHERE isdeleted=0 AND paymenttoinvoice IN (SELECT pk FROM invoiceinfo WHERE invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?))) AS paymentTotal, (SELECT COUNT(*) FROM projectinfo WHERE isdeleted=0 AND projectocompany=?) AS projectCounts, (SELECT COUNT(*) FROM newiteminfo WHERE isdeleted=0 AND itemtocompany=?) AS productCounts, (SELECT COUNT(*) FROM estimateinfo WHERE isdeleted=0 AND type=2 AND estimatetopeople IN (SELECT pk FROM people WHERE peopletocompany=?)) AS proformaTotalRecord, (SELECT COUNT(*) FROM invoiceinfo WHERE isdeleted=0 AND type=1 AND invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?)) AS orderTotalRecord, (SELECT COUNT(*) FROM invoiceinfo WHERE isdeleted=0 AND type=2 AND invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?)) AS salesTotalRecord, (SELECT COUNT(*) FROM taskinfo WHERE isdeleted=0 AND tasktocompany=?) AS serviceTotalRecord", companyPk, companyPk, companyPk, companyPk, companyPk, companyPk, companyPk, companyPk, companyPk, companyPk, companyPk, companyPk, companyPk);
    }

    @Override
    public int getDocumentCount() {
        // The four counts are added inside SQL, so the query returns one row with one column. For
        // example, 2 invoices, 1 estimate, 0 credit notes and 4 expenses give 7.
        return DaoQueries.count(__db, "SELECT (SELECT COUNT(*) FROM invoiceinfo WHERE isdeleted=0) + (SELECT COUNT(*) FROM estimateinfo WHERE isdeleted=0) + (SELECT COUNT(*) FROM creditnoteinfo WHERE isdeleted=0) + (SELECT COUNT(*) FROM expenseinfo WHERE isdeleted=0)");
    }
}
