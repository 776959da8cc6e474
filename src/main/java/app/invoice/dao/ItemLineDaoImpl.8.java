package app.invoice.dao;

import android.database.Cursor;

import com.evdedor.db.model.TableItemLineInfo;

import java.util.ArrayList;
import java.util.List;

public final class ItemLineDaoImpl implements ItemLineDao {
    private final androidx.room.RoomDatabase __db;

    @Override
    public List<TableItemLineInfo> getItemLinesByRange(String itemId, String companyId) {
        // The CASE yields NULL when a parent's pk is the empty string, and NULL never equals
        // anything, so an empty pk cannot match an item line. A line whose link column is also
        // empty is then never joined to that parent.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM itemlineinfo left join estimateinfo on itemlineinfo.itemlinetoestimate= case when estimateinfo.pk!='' then estimateinfo.pk END AND itemlineinfo.isdeleted=estimateinfo.isdeleted left join invoiceinfo on itemlineinfo.itemlinetoinvoice= case when invoiceinfo.pk!='' then invoiceinfo.pk END and invoiceinfo.isdeleted=itemlineinfo.isdeleted left join creditnoteinfo on itemlineinfo.itemlinetocreditnote= case when creditnoteinfo.pk!='' then creditnoteinfo.pk END and creditnoteinfo.isdeleted=itemlineinfo.isdeleted inner join people on people.pk=estimateinfo.estimatetopeople or invoiceinfo.invoicetopeople=people.pk or people.pk=creditnoteinfo.credittopeople where people.peopletocompany=? and itemlineinfo.itemlinetoitem=? AND itemlineinfo.isdeleted = 0 and people.isdeleted != 1", 2);
        // Placeholders are bound in SQL order, not parameter order. The first ? is
        // people.peopletocompany, so it takes companyId even though itemId is the method's first
        // parameter. Swapping these binds would silently return rows for the wrong company and
        // item.
        int _argIndex = 1;
        _statement.bindString(_argIndex, companyId);
        _argIndex = 2;
        _statement.bindString(_argIndex, itemId);

        // Guards against a blocking query on a thread that is inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = util.DbUtil.query(__db, _statement, false, null);
        try {
            // Each index is resolved once, before the loop, so the per-row reads are plain index
            // access. The call throws if a named column is absent. A renamed or dropped column
            // therefore fails here, before any row is built, rather than yielding default values.
            final int _cursorIndexOfPk = util.CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = util.CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = util.CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIspercentage = util.CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemlinetoestimate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemlinetoinvoice = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemlinetoitem = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountvalue = util.CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = util.CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitcost = util.CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemnotes = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderindex = util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemlinetocreditnote = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemlinetoexpense = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlinetype = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = util.CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = util.CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = util.CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = util.CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = util.CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemlinetoimageinfo = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemlinetodiscount = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemlinetoitemline = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemlinetotax = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationdate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = util.CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemname = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = util.CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemline = util.CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotaltax = util.CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlinediscountamount = util.CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // Presized from the cursor's row count. If nothing matches, this stays empty, and the
            // method returns an empty list, never null.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            // moveToNext starts before the first row, so every row, including the first, is
            // visited exactly once.
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                // pk is read without a null check. Every other column is checked, so its absence
                // stays distinguishable from a real value.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // getInt on a NULL column gives 0, so the isNull test is what keeps "no value"
                // apart from a stored 0. The same pattern repeats for every boxed field below.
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
                // Money and quantity fields are read as doubles. NULL stays null rather than 0.0,
                // so callers must handle a missing amount separately from a zero one.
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
                // user_id is read as a 32-bit int. A stored value beyond the int range would not
                // survive this read.
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                // created_date is the only Long field. modificationdate and sync_date are read as
                // strings, so the three date-like columns are not interchangeable without
                // conversion.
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
                final Double _tmpDcReturnValue;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDcReturnValue = null;
                } else {
                    _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDcItemline;
                if (_cursor.isNull(_cursorIndexOfDcItemline)) {
                    _tmpDcItemline = null;
                } else {
                    _tmpDcItemline = _cursor.getString(_cursorIndexOfDcItemline);
                }
                // totaltax is read as a string, unlike the other amounts, which are doubles.
                final String _tmpTotaltax;
                if (_cursor.isNull(_cursorIndexOfTotaltax)) {
                    _tmpTotaltax = null;
                } else {
                    _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
                }
                final Double _tmpInlinediscountamount;
                if (_cursor.isNull(_cursorIndexOfInlinediscountamount)) {
                    _tmpInlinediscountamount = null;
                } else {
                    _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlinediscountamount);
                }
                // The constructor takes 35 values positionally. The argument order must match its
                // parameter list exactly. Many neighbouring values share a type, such as the run
                // of String link columns, so a misordered argument still compiles.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
                // itemphoto is not a constructor parameter. It is read after construction and
                // applied through the setter, so it must stay after the constructor call.
                final byte[] _tmpItemPhoto;
                if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
                    _tmpItemPhoto = null;
                } else {
                    // The blob is read whole for every row. Large photos add directly to the
                    // memory used by the returned list.
                    _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
                }
                _item.setItemPhoto(_tmpItemPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the statement to Room's shared pool. It must not be touched after this
            // point, and it is released only after the cursor that used it is closed.
            _statement.release();
        }
    }

    @Override
    public List<TableItemLineInfo> getAllItemLines() {
        // Returns every item line whose isdeleted is exactly 0, across all companies and parents,
        // with no join. Rows with NULL isdeleted are left out, since NULL = 0 is not true.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM itemlineinfo WHERE isdeleted = 0", 0);
        // Same guard as the other queries: no blocking read inside a suspending transaction on
        // this thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = util.DbUtil.query(__db, _statement, false, null);
        try {
            // The query reads only itemlineinfo, so each name here resolves to that table's own
            // column. A missing column throws before any row is read.
            final int _cursorIndexOfPk = util.CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = util.CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = util.CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIspercentage = util.CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemlinetoestimate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemlinetoinvoice = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemlinetoitem = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountvalue = util.CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = util.CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitcost = util.CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemnotes = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderindex = util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemlinetocreditnote = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemlinetoexpense = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlinetype = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = util.CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = util.CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = util.CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = util.CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = util.CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemlinetoimageinfo = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemlinetodiscount = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemlinetoitemline = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemlinetotax = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationdate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = util.CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemname = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = util.CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemline = util.CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotaltax = util.CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlinediscountamount = util.CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // An empty table, or one with only deleted rows, yields an empty list, not null.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // The isNull test keeps a NULL apart from the 0 that getInt would return. All
                // boxed fields below follow this rule.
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
                final Double _tmpDcReturnValue;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDcReturnValue = null;
                } else {
                    _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDcItemline;
                if (_cursor.isNull(_cursorIndexOfDcItemline)) {
                    _tmpDcItemline = null;
                } else {
                    _tmpDcItemline = _cursor.getString(_cursorIndexOfDcItemline);
                }
                final String _tmpTotaltax;
                if (_cursor.isNull(_cursorIndexOfTotaltax)) {
                    _tmpTotaltax = null;
                } else {
                    _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
                }
                final Double _tmpInlinediscountamount;
                if (_cursor.isNull(_cursorIndexOfInlinediscountamount)) {
                    _tmpInlinediscountamount = null;
                } else {
                    _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlinediscountamount);
                }
                // The arguments are positional and many share a type, so the order must track the
                // constructor's parameter list exactly.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
                // itemphoto is set through the setter, after construction, because the constructor
                // does not take it.
                final byte[] _tmpItemPhoto;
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
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the non-deleted item lines linked to one expense. Estimate, invoice, credit note and
     * people are not consulted here, unlike getItemLinesByRange.
     */
    @Override
    public List<TableItemLineInfo> getItemLinesByGroup(String expenseId) {
        // One placeholder, so the count passed to acquire is 1. Keep the two in step if the filter
        // changes.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from itemlineinfo where itemlineinfo.itemlinetoexpense =? AND isdeleted = 0", 1);
        int _argIndex = 1;
        // Binding index 1 is the only ? in the SQL, the itemlinetoexpense filter.
        _statement.bindString(_argIndex, expenseId);

        // This thread must not be inside a suspending transaction when the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = util.DbUtil.query(__db, _statement, false, null);
        try {
            // Lookups happen once, before iteration. Any column missing from itemlineinfo throws
            // here.
            final int _cursorIndexOfPk = util.CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = util.CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = util.CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIspercentage = util.CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemlinetoestimate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemlinetoinvoice = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemlinetoitem = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountvalue = util.CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = util.CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitcost = util.CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemnotes = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderindex = util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemlinetocreditnote = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemlinetoexpense = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlinetype = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = util.CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = util.CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = util.CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = util.CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = util.CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemlinetoimageinfo = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemlinetodiscount = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemlinetoitemline = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemlinetotax = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationdate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = util.CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = util.CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemname = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = util.CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemline = util.CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotaltax = util.CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlinediscountamount = util.CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // Presized to the row count. With no match, the returned list is empty, never null.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Boxed types with isNull checks preserve SQL NULL as Java null. Without them,
                // numeric fields would read as 0 or 0.0.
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
                final Double _tmpDcReturnValue;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDcReturnValue = null;
                } else {
                    _tmpDcReturnValue = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDcItemline;
                if (_cursor.isNull(_cursorIndexOfDcItemline)) {
                    _tmpDcItemline = null;
                } else {
                    _tmpDcItemline = _cursor.getString(_cursorIndexOfDcItemline);
                }
                final String _tmpTotaltax;
                if (_cursor.isNull(_cursorIndexOfTotaltax)) {
                    _tmpTotaltax = null;
                } else {
                    _tmpTotaltax = _cursor.getString(_cursorIndexOfTotaltax);
                }
                final Double _tmpInlinediscountamount;
                if (_cursor.isNull(_cursorIndexOfInlinediscountamount)) {
                    _tmpInlinediscountamount = null;
                } else {
                    _tmpInlinediscountamount = _cursor.getDouble(_cursorIndexOfInlinediscountamount);
                }
                // The positional argument order must mirror the constructor. Reordering same-typed
                // values still compiles but stores data in the wrong fields.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
                // The photo blob goes in through the setter after construction, since the
                // constructor has no parameter for it.
                final byte[] _tmpItemPhoto;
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
            // The cursor is closed before the statement is returned to the pool, on both the
            // normal and the exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
