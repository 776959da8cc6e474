package app.invoice.dao;

import android.database.Cursor;

import com.evdedor.db.model.TableItemLineInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

// Room-backed data access for item line rows.
public final class ItemLineDaoImpl implements ItemLineDao {
    /**
     * Room database that every query, delete and transaction in this class runs against.
     */
    private final RoomDatabase __db;

    /**
     * Shared DELETE statement. Callers take it with acquire() and must hand it back with release()
     * after use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteItemLinesByInvoice;



    /**
     * Returns every item line whose modificationdate is numerically later than the argument. The
     * invoice in the method name plays no part in the filter.
     */
    @Override
    public List<TableItemLineInfo> getItemLinesByInvoice(final String modificationDate) {
        // Both sides are CAST to int, so the comparison is numeric rather than text order. As
        // text, "900" sorts after "1700"; as numbers, 900 < 1700. The comparison is strict: with
        // an argument of "1699", a row holding "1700" is returned but a row holding "1699" is not.
        // SQLite turns text with no leading digits into 0 here, so such values compare as zero.
        final String _sql = "SELECT * FROM itemlineinfo WHERE CAST(? as int) < CAST(modificationdate AS int)";
        // Acquires a pooled query with room for one bind argument. It is handed back by release()
        // in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final int _argIndex = 1;
        _statement.bindString(_argIndex, modificationDate);
        // Room check that this blocking call is not made while a suspending transaction is open.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are resolved by name once, before the row loop. A renamed or dropped
            // column throws here instead of returning wrong data.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemlinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemlinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemlinetoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemlinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemlinetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlinetype = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemlinetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemlinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemlinetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemlinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // The list is sized up front from the cursor's row count. An empty result returns an
            // empty list, never null.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                // pk is read without a NULL check, unlike every column after it.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Each nullable column is checked first because getInt, getDouble and getString
                // cannot tell NULL apart from a real value. With the check, a missing value stays
                // null instead of turning into 0.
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
                final Integer _tmpIspercentage;
                if (_cursor.isNull(_cursorIndexOfIspercentage)) {
                    _tmpIspercentage = null;
                } else {
                    _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
                }
                final String _tmpItemlinetoestimate;
                if (_cursor.isNull(_cursorIndexOfItemlinetoestimate)) {
                    _tmpItemlinetoestimate = null;
                } else {
                    _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemlinetoestimate);
                }
                final String _tmpItemlinetoinvoice;
                if (_cursor.isNull(_cursorIndexOfItemlinetoinvoice)) {
                    _tmpItemlinetoinvoice = null;
                } else {
                    _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemlinetoinvoice);
                }
                final String _tmpItemlinetoitem;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitem)) {
                    _tmpItemlinetoitem = null;
                } else {
                    _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemlinetoitem);
                }
                final Double _tmpDiscountvalue;
                if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
                }
                final Double _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                final Double _tmpUnitcost;
                if (_cursor.isNull(_cursorIndexOfUnitcost)) {
                    _tmpUnitcost = null;
                } else {
                    _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitcost);
                }
                final String _tmpItemnotes;
                if (_cursor.isNull(_cursorIndexOfItemnotes)) {
                    _tmpItemnotes = null;
                } else {
                    _tmpItemnotes = _cursor.getString(_cursorIndexOfItemnotes);
                }
                final Integer _tmpOrderindex;
                if (_cursor.isNull(_cursorIndexOfOrderindex)) {
                    _tmpOrderindex = null;
                } else {
                    _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
                }
                final String _tmpItemlinetocreditnote;
                if (_cursor.isNull(_cursorIndexOfItemlinetocreditnote)) {
                    _tmpItemlinetocreditnote = null;
                } else {
                    _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemlinetocreditnote);
                }
                final String _tmpItemlinetoexpense;
                if (_cursor.isNull(_cursorIndexOfItemlinetoexpense)) {
                    _tmpItemlinetoexpense = null;
                } else {
                    _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemlinetoexpense);
                }
                final String _tmpItemlinetype;
                if (_cursor.isNull(_cursorIndexOfItemlinetype)) {
                    _tmpItemlinetype = null;
                } else {
                    _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemlinetype);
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
                final String _tmpItemlinetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfItemlinetoimageinfo)) {
                    _tmpItemlinetoimageinfo = null;
                } else {
                    _tmpItemlinetoimageinfo = _cursor.getString(_cursorIndexOfItemlinetoimageinfo);
                }
                final String _tmpItemlinetodiscount;
                if (_cursor.isNull(_cursorIndexOfItemlinetodiscount)) {
                    _tmpItemlinetodiscount = null;
                } else {
                    _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemlinetodiscount);
                }
                final String _tmpItemlinetoitemline;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitemline)) {
                    _tmpItemlinetoitemline = null;
                } else {
                    _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemlinetoitemline);
                }
                final String _tmpItemlinetotax;
                if (_cursor.isNull(_cursorIndexOfItemlinetotax)) {
                    _tmpItemlinetotax = null;
                } else {
                    _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemlinetotax);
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
                // created_date is the only column read as a 64-bit Long. Reading it with getInt
                // would truncate large values.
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
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                final String _tmpItemname;
                if (_cursor.isNull(_cursorIndexOfItemname)) {
                    _tmpItemname = null;
                } else {
                    _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
                }
                final Double _tmpDc_return_value;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDc_return_value = null;
                } else {
                    _tmpDc_return_value = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDc_itemline;
                if (_cursor.isNull(_cursorIndexOfDcItemline)) {
                    _tmpDc_itemline = null;
                } else {
                    _tmpDc_itemline = _cursor.getString(_cursorIndexOfDcItemline);
                }
                // totaltax is read as a String, while the other amount columns are read as Double.
                final String _tmpTotaltax;
                if (_cursor.isNull(_cursorIndexOfTotaltax)) {
                    _tmpTotaltax = null;
                } else {
                    _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
                }
                final Double _tmpInlineDiscountAmount;
                if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
                    _tmpInlineDiscountAmount = null;
                } else {
                    _tmpInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
                }
                // The arguments are positional. Their order must follow the TableItemLineInfo
                // constructor exactly, or values land in the wrong fields without any error.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDc_return_value,_tmpDc_itemline,_tmpTotaltax,_tmpInlineDiscountAmount);
                // itemphoto is not a constructor parameter. It is read as a blob and set through
                // the setter after the object is built.
                byte[] _tmpItemPhoto;
                if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
                    _tmpItemPhoto = null;
                } else {
                    _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
                }
                _item.setItemPhoto(_tmpItemPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on exception alike. It closes the cursor and returns the pooled
            // query, which must not be used again after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds pk into the shared DELETE statement and runs it inside its own transaction.
     */
    @Override
    public void deleteItemLinesByInvoice(final String pk) {
        __db.assertNotSuspendingTransaction();
        // Acquiring here means the same compiled statement is reused across calls instead of being
        // prepared again each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemLinesByInvoice.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, pk);
        // The outer finally returns the statement to the shared holder even if beginTransaction or
        // the delete throws.
        try {
            __db.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped, and endTransaction rolls
                // the delete back.
                _stmt.executeUpdateDelete();
                // Must run before endTransaction. Without it the delete is rolled back instead of
                // committed.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteItemLinesByInvoice.release(_stmt);
        }
    }

    /**
     * Returns the peopletocompany value of the person linked, through its credit note, to the item
     * line whose pk is the argument. The value is returned under the alias company_id.
     */
    @Override
    public String getItemLineNote(final String invoiceId) {
        // The inner joins drop item lines with no matching credit note or person. Lines whose
        // itemlinetocreditnote is empty are excluded explicitly, and NULL links fail the join
        // equality anyway.
        final String _sql = "select peopletocompany  as company_id  from itemlineinfo  INNER JOIN creditnoteinfo  ON creditnoteinfo.pk = itemlineinfo.itemlinetocreditnote  AND itemlineinfo.itemlinetocreditnote !='' INNER JOIN people  ON people.pk =creditnoteinfo.credittopeople WHERE itemlineinfo.pk =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, invoiceId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // Only the first row is read. The method returns null both when no row matches and
            // when the column value is NULL.
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sums quantity over the non-deleted item lines whose itemlinetoestimate equals the argument.
     * For example, quantities 2 and 3.5 give 5.5.
     */
    @Override
    public Double getItemLinePrice(final String pk) {
        // Rows with isdeleted NULL are left out as well, because NULL = 0 is not true in SQL. With
        // no matching rows, SUM gives NULL rather than 0.
        final String _sql = "SELECT SUM(itemlineinfo.quantity) as quantity FROM itemlineinfo WHERE itemlinetoestimate = ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, pk);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Double _result;
            // An aggregate query always yields one row, so the NULL check below is what produces
            // null when nothing matched.
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getDouble(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the non-deleted, top-level item lines of one estimate. Child lines, those with a
     * non-empty itemlinetoitemline, are excluded.
     */
    @Override
    public List<TableItemLineInfo> getItemLinesByItem(final String pk) {
        // The IN list has a single bind slot, so it behaves as equality. A comma-separated string
        // is matched as one literal value, not split into several keys.
        final String _sql = "SELECT * FROM itemlineinfo where itemlinetoestimate In (?) AND isdeleted = 0 AND (itemlinetoitemline is null OR itemlinetoitemline='')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final int _argIndex = 1;
        // The whole argument fills the single placeholder.
        _statement.bindString(_argIndex, pk);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same name-based index lookup as getItemLinesByInvoice. A missing column throws
            // before any row is read.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemlinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemlinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemlinetoitem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemlinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemlinetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlinetype = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemlinetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemlinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemlinetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemlinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // Returns an empty list, not null, when the estimate has no matching lines.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                // pk is again read without a NULL check.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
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
                final Integer _tmpIspercentage;
                if (_cursor.isNull(_cursorIndexOfIspercentage)) {
                    _tmpIspercentage = null;
                } else {
                    _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
                }
                final String _tmpItemlinetoestimate;
                if (_cursor.isNull(_cursorIndexOfItemlinetoestimate)) {
                    _tmpItemlinetoestimate = null;
                } else {
                    _tmpItemlinetoestimate = _cursor.getString(_cursorIndexOfItemlinetoestimate);
                }
                final String _tmpItemlinetoinvoice;
                if (_cursor.isNull(_cursorIndexOfItemlinetoinvoice)) {
                    _tmpItemlinetoinvoice = null;
                } else {
                    _tmpItemlinetoinvoice = _cursor.getString(_cursorIndexOfItemlinetoinvoice);
                }
                final String _tmpItemlinetoitem;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitem)) {
                    _tmpItemlinetoitem = null;
                } else {
                    _tmpItemlinetoitem = _cursor.getString(_cursorIndexOfItemlinetoitem);
                }
                final Double _tmpDiscountvalue;
                if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
                }
                final Double _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                final Double _tmpUnitcost;
                if (_cursor.isNull(_cursorIndexOfUnitcost)) {
                    _tmpUnitcost = null;
                } else {
                    _tmpUnitcost = _cursor.getDouble(_cursorIndexOfUnitcost);
                }
                final String _tmpItemnotes;
                if (_cursor.isNull(_cursorIndexOfItemnotes)) {
                    _tmpItemnotes = null;
                } else {
                    _tmpItemnotes = _cursor.getString(_cursorIndexOfItemnotes);
                }
                final Integer _tmpOrderindex;
                if (_cursor.isNull(_cursorIndexOfOrderindex)) {
                    _tmpOrderindex = null;
                } else {
                    _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
                }
                final String _tmpItemlinetocreditnote;
                if (_cursor.isNull(_cursorIndexOfItemlinetocreditnote)) {
                    _tmpItemlinetocreditnote = null;
                } else {
                    _tmpItemlinetocreditnote = _cursor.getString(_cursorIndexOfItemlinetocreditnote);
                }
                final String _tmpItemlinetoexpense;
                if (_cursor.isNull(_cursorIndexOfItemlinetoexpense)) {
                    _tmpItemlinetoexpense = null;
                } else {
                    _tmpItemlinetoexpense = _cursor.getString(_cursorIndexOfItemlinetoexpense);
                }
                final String _tmpItemlinetype;
                if (_cursor.isNull(_cursorIndexOfItemlinetype)) {
                    _tmpItemlinetype = null;
                } else {
                    _tmpItemlinetype = _cursor.getString(_cursorIndexOfItemlinetype);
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
                final String _tmpItemlinetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfItemlinetoimageinfo)) {
                    _tmpItemlinetoimageinfo = null;
                } else {
                    _tmpItemlinetoimageinfo = _cursor.getString(_cursorIndexOfItemlinetoimageinfo);
                }
                final String _tmpItemlinetodiscount;
                if (_cursor.isNull(_cursorIndexOfItemlinetodiscount)) {
                    _tmpItemlinetodiscount = null;
                } else {
                    _tmpItemlinetodiscount = _cursor.getString(_cursorIndexOfItemlinetodiscount);
                }
                final String _tmpItemlinetoitemline;
                if (_cursor.isNull(_cursorIndexOfItemlinetoitemline)) {
                    _tmpItemlinetoitemline = null;
                } else {
                    _tmpItemlinetoitemline = _cursor.getString(_cursorIndexOfItemlinetoitemline);
                }
                final String _tmpItemlinetotax;
                if (_cursor.isNull(_cursorIndexOfItemlinetotax)) {
                    _tmpItemlinetotax = null;
                } else {
                    _tmpItemlinetotax = _cursor.getString(_cursorIndexOfItemlinetotax);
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
                // created_date is read as a Long here too, matching the constructor's parameter
                // type.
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
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                final String _tmpItemname;
                if (_cursor.isNull(_cursorIndexOfItemname)) {
                    _tmpItemname = null;
                } else {
                    _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
                }
                final Double _tmpDc_return_value;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDc_return_value = null;
                } else {
                    _tmpDc_return_value = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDc_itemline;
                if (_cursor.isNull(_cursorIndexOfDcItemline)) {
                    _tmpDc_itemline = null;
                } else {
                    _tmpDc_itemline = _cursor.getString(_cursorIndexOfDcItemline);
                }
                final String _tmpTotaltax;
                if (_cursor.isNull(_cursorIndexOfTotaltax)) {
                    _tmpTotaltax = null;
                } else {
                    _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
                }
                final Double _tmpInlineDiscountAmount;
                if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
                    _tmpInlineDiscountAmount = null;
                } else {
                    _tmpInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
                }
                // Positional arguments must keep the TableItemLineInfo constructor order, the same
                // as in getItemLinesByInvoice.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDc_return_value,_tmpDc_itemline,_tmpTotaltax,_tmpInlineDiscountAmount);
                byte[] _tmpItemPhoto;
                if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
                    _tmpItemPhoto = null;
                } else {
                    _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
                }
                // itemphoto is set after construction because it is not a constructor parameter. A
                // NULL blob leaves it null.
                _item.setItemPhoto(_tmpItemPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled query on every exit path, including
            // exceptions thrown while mapping rows.
            _cursor.close();
            _statement.release();
        }
    }

}
