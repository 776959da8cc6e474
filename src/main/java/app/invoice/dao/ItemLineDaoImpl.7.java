package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableItemLineInfo;

import java.util.ArrayList;
import java.util.List;

// Implements the item line queries and the update, reading rows from the database
// into TableItemLineInfo and ItemLineCount objects.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemLineDaoImpl implements ItemLineDao {
    // Every query and write in this class goes through this one database instance.
    private final RoomDatabase __db;
    // Used only by updateItemLine, which binds a TableItemLineInfo and applies it to its row by
    // primary key.
    private final EntityDeletionOrUpdateAdapter<TableItemLineInfo> __deletionAdapterOfTableItemLineInfo;
    private final SharedSQLiteStatement __sharedStatement;

    @Override
    public List<TableItemLineInfo> getItemLinesByKey(String estimateId) {
        // Rows whose isdeleted is NULL are excluded too, because NULL = 0 is not true in SQL; only
        // rows explicitly marked 0 are returned.
        final String _sql = "SELECT * FROM itemlineinfo where itemlinetoestimate= ? AND isdeleted = 0";
        // acquire takes a pooled statement sized for one bind argument; it must be released once
        // the cursor is done, as the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The placeholder index is 1-based, matching the single ? in the SQL.
        _statement.bindString(1, estimateId);
        __db.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory first, so it must stay
        // open while rows are read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the table lacks a column, so a schema that drops or
            // renames any of these fails on the first call rather than returning partial objects.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentified = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // Sizing the list by the row count avoids regrowth; an empty result gives an empty
            // list, never null.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                // pk is read without a null check, as the primary key of a returned row is
                // expected to hold a value.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Each nullable column is checked before reading because getInt and getDouble
                // would turn a SQL NULL into 0, losing the difference between unset and zero.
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
                final Integer _tmpIsPercentage;
                if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
                    _tmpIsPercentage = null;
                } else {
                    _tmpIsPercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
                }
                final String _tmpItemLineToEstimate;
                if (_cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
                    _tmpItemLineToEstimate = null;
                } else {
                    _tmpItemLineToEstimate = _cursor.getString(_cursorIndexOfItemLineToEstimate);
                }
                final String _tmpItemLineToInvoice;
                if (_cursor.isNull(_cursorIndexOfItemLineToInvoice)) {
                    _tmpItemLineToInvoice = null;
                } else {
                    _tmpItemLineToInvoice = _cursor.getString(_cursorIndexOfItemLineToInvoice);
                }
                final String _tmpItemLineToItem;
                if (_cursor.isNull(_cursorIndexOfItemLineToItem)) {
                    _tmpItemLineToItem = null;
                } else {
                    _tmpItemLineToItem = _cursor.getString(_cursorIndexOfItemLineToItem);
                }
                final Double _tmpDiscountValue;
                if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
                    _tmpDiscountValue = null;
                } else {
                    _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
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
                final Double _tmpUnitCost;
                if (_cursor.isNull(_cursorIndexOfUnitCost)) {
                    _tmpUnitCost = null;
                } else {
                    _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
                }
                final String _tmpItemNotes;
                if (_cursor.isNull(_cursorIndexOfItemNotes)) {
                    _tmpItemNotes = null;
                } else {
                    _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
                }
                final Integer _tmpOrderIndex;
                if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                    _tmpOrderIndex = null;
                } else {
                    _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                }
                final String _tmpItemLineToCreditNote;
                if (_cursor.isNull(_cursorIndexOfItemLineToCreditNote)) {
                    _tmpItemLineToCreditNote = null;
                } else {
                    _tmpItemLineToCreditNote = _cursor.getString(_cursorIndexOfItemLineToCreditNote);
                }
                final String _tmpItemLineToExpense;
                if (_cursor.isNull(_cursorIndexOfItemLineToExpense)) {
                    _tmpItemLineToExpense = null;
                } else {
                    _tmpItemLineToExpense = _cursor.getString(_cursorIndexOfItemLineToExpense);
                }
                final String _tmpItemlineType;
                if (_cursor.isNull(_cursorIndexOfItemlineType)) {
                    _tmpItemlineType = null;
                } else {
                    _tmpItemlineType = _cursor.getString(_cursorIndexOfItemlineType);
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
                final String _tmpSynchId;
                if (_cursor.isNull(_cursorIndexOfSynchId)) {
                    _tmpSynchId = null;
                } else {
                    _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
                }
                final String _tmpUniqueIdentified;
                if (_cursor.isNull(_cursorIndexOfUniqueIdentified)) {
                    _tmpUniqueIdentified = null;
                } else {
                    _tmpUniqueIdentified = _cursor.getString(_cursorIndexOfUniqueIdentified);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToDiscount;
                if (_cursor.isNull(_cursorIndexOfItemLineToDiscount)) {
                    _tmpItemLineToDiscount = null;
                } else {
                    _tmpItemLineToDiscount = _cursor.getString(_cursorIndexOfItemLineToDiscount);
                }
                final String _tmpItemLineToItemLine;
                if (_cursor.isNull(_cursorIndexOfItemLineToItemLine)) {
                    _tmpItemLineToItemLine = null;
                } else {
                    _tmpItemLineToItemLine = _cursor.getString(_cursorIndexOfItemLineToItemLine);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
                }
                final String _tmpModificationDate;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = null;
                } else {
                    _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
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
                    // created_date is read as a long so that values beyond the int range keep
                    // their full width.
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
                final String _tmpItemName;
                if (_cursor.isNull(_cursorIndexOfItemName)) {
                    _tmpItemName = null;
                } else {
                    _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                }
                final Double _tmpDc_return_value;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDc_return_value = null;
                } else {
                    _tmpDc_return_value = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDc_itemline;
                if (_cursor.isNull(_cursorIndexOfDcItemLine)) {
                    _tmpDc_itemline = null;
                } else {
                    _tmpDc_itemline = _cursor.getString(_cursorIndexOfDcItemLine);
                }
                final String _tmpTotalTax;
                if (_cursor.isNull(_cursorIndexOfTotalTax)) {
                    _tmpTotalTax = null;
                } else {
                    _tmpTotalTax = _cursor.getString(_cursorIndexOfTotalTax);
                }
                final Double _tmpInlineDiscountAmount;
                if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
                    _tmpInlineDiscountAmount = null;
                } else {
                    _tmpInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
                }
                // Constructor arguments are positional; their order must follow the
                // TableItemLineInfo constructor, since many neighbours share the String or Double
                // type and a swap would not fail to compile.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsPercentage,_tmpItemLineToEstimate,_tmpItemLineToInvoice,_tmpItemLineToItem,_tmpDiscountValue,_tmpQuantity,_tmpTotal,_tmpUnitCost,_tmpItemNotes,_tmpOrderIndex,_tmpItemLineToCreditNote,_tmpItemLineToExpense,_tmpItemlineType,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentified,_tmpItemLineToImageInfo,_tmpItemLineToDiscount,_tmpItemLineToItemLine,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpItemName,_tmpDc_return_value,_tmpDc_itemline,_tmpTotalTax,_tmpInlineDiscountAmount);
                // itemphoto is not a constructor parameter, so it is read after construction and
                // applied with a setter.
                final byte[] _tmpItemPhoto;
                if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
                    _tmpItemPhoto = null;
                } else {
                    _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
                }
                // A NULL blob leaves the photo as null rather than an empty array.
                _item.setItemPhoto(_tmpItemPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, and both run even
            // when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateItemLine(TableItemLineInfo obj) {
        // Blocking database calls must not run while a suspending transaction holds the
        // connection; this check fails fast instead of risking a deadlock.
        __db.assertNotSuspendingTransaction();
        // The write runs inside its own transaction, so if the adapter throws, endTransaction
        // rolls it back because setTransactionSuccessful was never reached.
        __db.beginTransaction();
        try {
            // The adapter binds fields of obj to its prepared statement, which matches the row by
            // the entity's primary key; an obj whose key matches no row changes nothing.
            __deletionAdapterOfTableItemLineInfo.handle(obj);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction must run even on failure, or the connection would stay inside an open
            // transaction.
            __db.endTransaction();
        }
    }

    @Override
    public List<TableItemLineInfo> getItemLinesByCustomer(String estimateId) {
        // The SQL and filter are the same as in getItemLinesByKey: rows linked to the given
        // estimate with isdeleted exactly 0.
        final String _sql = "SELECT * FROM itemlineinfo WHERE itemlinetoestimate = ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The parameter is bound to itemlinetoestimate, so the value passed must be an estimate
        // key.
        _statement.bindString(1, estimateId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Any column missing from the table throws here before any row is mapped.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
            final int _cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoestimate");
            final int _cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoinvoice");
            final int _cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitem");
            final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "unitcost");
            final int _cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemnotes");
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
            final int _cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetocreditnote");
            final int _cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoexpense");
            final int _cursorIndexOfItemlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetype");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentified = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetodiscount");
            final int _cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoitemline");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
            final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
            final int _cursorIndexOfDcItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
            final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
            final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
            final int _cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
            // An estimate with no live lines gives an empty list.
            final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableItemLineInfo _item;
                final String _tmpPk;
                // The primary key is read directly, without the null check the other columns get.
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
                final Integer _tmpIsPercentage;
                if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
                    _tmpIsPercentage = null;
                } else {
                    _tmpIsPercentage = _cursor.getInt(_cursorIndexOfIsPercentage);
                }
                final String _tmpItemLineToEstimate;
                if (_cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
                    _tmpItemLineToEstimate = null;
                } else {
                    _tmpItemLineToEstimate = _cursor.getString(_cursorIndexOfItemLineToEstimate);
                }
                final String _tmpItemLineToInvoice;
                if (_cursor.isNull(_cursorIndexOfItemLineToInvoice)) {
                    _tmpItemLineToInvoice = null;
                } else {
                    _tmpItemLineToInvoice = _cursor.getString(_cursorIndexOfItemLineToInvoice);
                }
                final String _tmpItemLineToItem;
                if (_cursor.isNull(_cursorIndexOfItemLineToItem)) {
                    _tmpItemLineToItem = null;
                } else {
                    _tmpItemLineToItem = _cursor.getString(_cursorIndexOfItemLineToItem);
                }
                final Double _tmpDiscountValue;
                if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
                    _tmpDiscountValue = null;
                } else {
                    _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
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
                final Double _tmpUnitCost;
                if (_cursor.isNull(_cursorIndexOfUnitCost)) {
                    _tmpUnitCost = null;
                } else {
                    _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
                }
                final String _tmpItemNotes;
                if (_cursor.isNull(_cursorIndexOfItemNotes)) {
                    _tmpItemNotes = null;
                } else {
                    _tmpItemNotes = _cursor.getString(_cursorIndexOfItemNotes);
                }
                final Integer _tmpOrderIndex;
                if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                    _tmpOrderIndex = null;
                } else {
                    _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                }
                final String _tmpItemLineToCreditNote;
                if (_cursor.isNull(_cursorIndexOfItemLineToCreditNote)) {
                    _tmpItemLineToCreditNote = null;
                } else {
                    _tmpItemLineToCreditNote = _cursor.getString(_cursorIndexOfItemLineToCreditNote);
                }
                final String _tmpItemLineToExpense;
                if (_cursor.isNull(_cursorIndexOfItemLineToExpense)) {
                    _tmpItemLineToExpense = null;
                } else {
                    _tmpItemLineToExpense = _cursor.getString(_cursorIndexOfItemLineToExpense);
                }
                final String _tmpItemlineType;
                if (_cursor.isNull(_cursorIndexOfItemlineType)) {
                    _tmpItemlineType = null;
                } else {
                    _tmpItemlineType = _cursor.getString(_cursorIndexOfItemlineType);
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
                final String _tmpSynchId;
                if (_cursor.isNull(_cursorIndexOfSynchId)) {
                    _tmpSynchId = null;
                } else {
                    _tmpSynchId = _cursor.getString(_cursorIndexOfSynchId);
                }
                final String _tmpUniqueIdentified;
                if (_cursor.isNull(_cursorIndexOfUniqueIdentified)) {
                    _tmpUniqueIdentified = null;
                } else {
                    _tmpUniqueIdentified = _cursor.getString(_cursorIndexOfUniqueIdentified);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToDiscount;
                if (_cursor.isNull(_cursorIndexOfItemLineToDiscount)) {
                    _tmpItemLineToDiscount = null;
                } else {
                    _tmpItemLineToDiscount = _cursor.getString(_cursorIndexOfItemLineToDiscount);
                }
                final String _tmpItemLineToItemLine;
                if (_cursor.isNull(_cursorIndexOfItemLineToItemLine)) {
                    _tmpItemLineToItemLine = null;
                } else {
                    _tmpItemLineToItemLine = _cursor.getString(_cursorIndexOfItemLineToItemLine);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
                }
                final String _tmpModificationDate;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = null;
                } else {
                    _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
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
                final String _tmpItemName;
                if (_cursor.isNull(_cursorIndexOfItemName)) {
                    _tmpItemName = null;
                } else {
                    _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                }
                final Double _tmpDc_return_value;
                if (_cursor.isNull(_cursorIndexOfDcReturnValue)) {
                    _tmpDc_return_value = null;
                } else {
                    _tmpDc_return_value = _cursor.getDouble(_cursorIndexOfDcReturnValue);
                }
                final String _tmpDc_itemline;
                if (_cursor.isNull(_cursorIndexOfDcItemLine)) {
                    _tmpDc_itemline = null;
                } else {
                    _tmpDc_itemline = _cursor.getString(_cursorIndexOfDcItemLine);
                }
                final String _tmpTotalTax;
                if (_cursor.isNull(_cursorIndexOfTotalTax)) {
                    _tmpTotalTax = null;
                } else {
                    _tmpTotalTax = _cursor.getString(_cursorIndexOfTotalTax);
                }
                final Double _tmpInlineDiscountAmount;
                if (_cursor.isNull(_cursorIndexOfInlineDiscountAmount)) {
                    _tmpInlineDiscountAmount = null;
                } else {
                    _tmpInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfInlineDiscountAmount);
                }
                // The argument order must stay aligned with the TableItemLineInfo constructor, as
                // in the method above.
                _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsPercentage,_tmpItemLineToEstimate,_tmpItemLineToInvoice,_tmpItemLineToItem,_tmpDiscountValue,_tmpQuantity,_tmpTotal,_tmpUnitCost,_tmpItemNotes,_tmpOrderIndex,_tmpItemLineToCreditNote,_tmpItemLineToExpense,_tmpItemlineType,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentified,_tmpItemLineToImageInfo,_tmpItemLineToDiscount,_tmpItemLineToItemLine,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpItemName,_tmpDc_return_value,_tmpDc_itemline,_tmpTotalTax,_tmpInlineDiscountAmount);
                final byte[] _tmpItemPhoto;
                if (_cursor.isNull(_cursorIndexOfItemPhoto)) {
                    _tmpItemPhoto = null;
                } else {
                    _tmpItemPhoto = _cursor.getBlob(_cursorIndexOfItemPhoto);
                }
                // The photo blob is applied after construction, since the constructor does not
                // take it.
                _item.setItemPhoto(_tmpItemPhoto);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup matches the first query: the cursor is closed, then the pooled statement is
            // released, on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<com.evdedor.db.model.additional.ItemLineCount> getItemLineCounts(
        SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Unlike the fixed queries, this one is supplied by the caller, so any of the expected
        // columns may be absent from its result.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // getColumnIndex returns -1 for a missing column instead of throwing, and each field
            // below checks for -1 before reading.
            final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndex(_cursor, "totalquantity");
            final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndex(_cursor, "dc_returnvalue");
            final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "PK");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
            final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndex(_cursor, "Unitcost");
            final int _cursorIndexOfItemLineToEstimate=CursorUtil.getColumnIndex(_cursor,"itemLineToEstimate");
            final List<com.evdedor.db.model.additional.ItemLineCount> _result = new ArrayList<com.evdedor.db.model.additional.ItemLineCount>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final com.evdedor.db.model.additional.ItemLineCount _item;
                final int _tmpTotalQuantity;
                // A missing column yields 0 here because the field is a primitive int and cannot
                // hold null.
                if (_cursorIndexOfTotalQuantity == -1) {
                    _tmpTotalQuantity = 0;
                } else {
                    _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
                }
                final int _tmpDiscountAmount;
                if (_cursorIndexOfDiscountAmount == -1) {
                    _tmpDiscountAmount = 0;
                } else {
                    // getInt reads the column as an integer, so a stored value such as 12.75
                    // arrives as 12.
                    _tmpDiscountAmount = _cursor.getInt(_cursorIndexOfDiscountAmount);
                }
                final String _tmpPk;
                // The -1 check must come first; isNull on index -1 would be out of range for the
                // cursor.
                if (_cursorIndexOfPk == -1 || _cursor.isNull(_cursorIndexOfPk)) {
                    _tmpPk = null;
                } else {
                    _tmpPk = _cursor.getString(_cursorIndexOfPk);
                }
                final Double _tmpQuantity;
                // Boxed types keep an absent column and a SQL NULL distinct from a real 0.
                if (_cursorIndexOfQuantity == -1 || _cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpUnitCost;
                if (_cursorIndexOfUnitCost == -1 || _cursor.isNull(_cursorIndexOfUnitCost)) {
                    _tmpUnitCost = null;
                } else {
                    _tmpUnitCost = _cursor.getDouble(_cursorIndexOfUnitCost);
                }

                final String _tmpMEstimate;
                if (_cursorIndexOfItemLineToEstimate == -1 || _cursor.isNull(_cursorIndexOfItemLineToEstimate)) {
                    _tmpMEstimate = null;
                } else {
                    _tmpMEstimate = _cursor.getString(_cursorIndexOfItemLineToEstimate);
                }

                // Argument order must match the ItemLineCount constructor exactly; adjacent values
                // of the same type would be swapped silently.
                _item = new com.evdedor.db.model.additional.ItemLineCount(_tmpTotalQuantity,_tmpDiscountAmount,_tmpPk,_tmpQuantity,_tmpUnitCost,_tmpMEstimate);
                _result.add(_item);
            }
            // The query object belongs to the caller and is not released here; only the cursor is
            // closed.
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a read or a constructor throws.
            _cursor.close();
        }
    }
}
