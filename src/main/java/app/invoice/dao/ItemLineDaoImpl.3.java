package app.invoice.dao;

import android.database.Cursor;

import com.evdedor.db.model.TableItemLineInfo;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of ItemLineDao over the itemlineinfo table. Every method follows the
 * same lifecycle: acquire a statement, bind its arguments, run it, then close the cursor and
 * release the statement in a finally block. That way pooled statements go back to their pool even
 * when reading a row throws.
 */
public final class ItemLineDaoImpl implements ItemLineDao {
  /**
   * The database all queries and the shared update statement run against. Every method checks it
   * for a suspending transaction before touching it.
   */
  private final RoomDatabase __db;
  /**
   * A single reusable UPDATE statement. It is acquired per call and must be released back after
   * every use. Otherwise later calls cannot reuse it, and its bound arguments would stay attached.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemLineQuantity;

  @Override
  public List<TableItemLineInfo> getItemLinesByCategory(final String invoiceId) {
    // The dc_itemline condition is part of this query's contract, and getItemLineTotal repeats it.
    // If it changes here, change it there too, or the listed lines and the summed quantity will
    // disagree.
    final String _sql = "SELECT * FROM itemlineinfo WHERE itemlinetoinvoice = ? AND isdeleted = 0 AND (DC_ITEMLINE <>NULL OR DC_ITEMLINE <>'')";
    // The argument count 1 must match the number of "?" placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indices are 1-based, so the first placeholder is index 1, not 0.
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoiceId);
    // Querying from a thread that holds a suspended transaction is refused here rather than
    // risking a deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // The cursor is not wrapped for cancellation (null signal). Closing it is left to the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. That keeps per-row reads
      // independent of the table's physical column order.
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
      // user_id is read as an int, so any stored value beyond the 32-bit range would be truncated.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // created_date is the only date column read as a Long. modificationdate and sync_date are
      // read as text, so the three cannot be compared directly.
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      // isdeleted is still read as nullable here even though the WHERE clause only admits rows
      // equal to 0.
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfItemname = CursorUtil.getColumnIndexOrThrow(_cursor, "itemname");
      final int _cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_return_value");
      final int _cursorIndexOfDcItemline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_itemline");
      final int _cursorIndexOfTotaltax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // itemphoto is resolved with the other columns but is applied after the constructor, because
      // it is not one of the constructor's arguments.
      final int _cursorIndexOfItemphoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      // Pre-sizing from getCount() avoids regrowing the list. With zero rows this is simply an
      // empty list.
      final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableItemLineInfo _item;
        final String _tmpPk;
        // pk is the only column read without an isNull check. Whatever getString returns for it is
        // passed straight to the constructor.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is checked first because getInt/getDouble would turn SQL NULL into
        // 0. The boxed types keep "absent" distinct from zero.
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
        // The constructor's arguments are positional: 35 values in exactly this order. Adding a
        // column means updating this call and the index list above in step, or fields will
        // silently shift.
        _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
        final byte[] _tmpItemphoto;
        if (_cursor.isNull(_cursorIndexOfItemphoto)) {
          _tmpItemphoto = null;
        } else {
          _tmpItemphoto = _cursor.getBlob(_cursorIndexOfItemphoto);
        }
        // Set after construction. A null blob leaves the photo null rather than an empty array.
        _item.setItemPhoto(_tmpItemphoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. The pooled statement may be handed
      // to another caller as soon as it is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableItemLineInfo> getItemLinesByType(final String itemLineToItem, final int type) {
    final String _sql = "SELECT * FROM itemlineinfo WHERE pk = ? AND isdeleted = ?";
    // Two placeholders, so the statement is acquired with an argument count of 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemLineToItem);
    _argIndex = 2;
    // The int is bound through bindLong. SQLite stores integers as 64-bit, so widening loses
    // nothing.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfInlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final int _cursorIndexOfItemphoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      // Because this filters on pk, the list will normally hold at most one row if pk is the
      // table's key. It is still returned as a list.
      final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableItemLineInfo _item;
        final String _tmpPk;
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
        // Same positional 35-argument order as in getItemLinesByCategory. All three list queries
        // must stay in sync with the TableItemLineInfo constructor.
        _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
        final byte[] _tmpItemphoto;
        if (_cursor.isNull(_cursorIndexOfItemphoto)) {
          _tmpItemphoto = null;
        } else {
          _tmpItemphoto = _cursor.getBlob(_cursorIndexOfItemphoto);
        }
        _item.setItemPhoto(_tmpItemphoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Double getItemLineTotal(final String invoiceId) {
    // SQL SUM yields NULL, not 0, over an empty set. Callers doing arithmetic on the result must
    // handle null.
    final String _sql = "SELECT SUM(itemlineinfo.quantity) as quantity FROM itemlineinfo WHERE itemlinetoinvoice = ? AND isdeleted = 0 AND (dc_itemline <>NULL OR dc_itemline <>'')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoiceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      // An aggregate query always produces one row, so the else branch is a defensive fallback
      // that also returns null.
      if (_cursor.moveToFirst()) {
        // Column 0 is the SUM result. It is checked for NULL first because getDouble would report
        // a NULL sum as 0.0. For example, quantities 2.5 and 1.5 give 4.0, and no matching lines
        // give null.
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

  @Override
  public void updateItemLineQuantity(final long itemLineQuantity, final String itemLineToItem) {
    // Checked before acquiring the shared statement, so a refused call never holds it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemLineQuantity.acquire();
    int _argIndex = 1;
    // Argument 1 is the new quantity and argument 2 the item-line key. The order must match the
    // placeholders of the prepared UPDATE.
    _stmt.bindLong(_argIndex, itemLineQuantity);
    _argIndex = 2;
    _stmt.bindString(_argIndex, itemLineToItem);
    // The outer try only guarantees the statement's release. The inner try owns the transaction.
    try {
      // The write runs in its own transaction so it either commits fully or rolls back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success only after the statement runs means an exception from it skips this
        // line. endTransaction then rolls the change back.
        __db.setTransactionSuccessful();
      } finally {
        // endTransaction must run on every path, or the connection stays inside an open
        // transaction and blocks later work.
        __db.endTransaction();
      }
    } finally {
      // Released after the transaction ends, even on failure, so the shared statement returns to
      // its pool for the next caller.
      __preparedStmtOfUpdateItemLineQuantity.release(_stmt);
    }
  }

  /**
   * Get the top-level item lines (those without a parent item line) of the given invoice
   *
   * @return ItemLine
   */
  @Override
  public List<TableItemLineInfo> getItemLinesByCode(String itemLineToInvoice) {
    // "In (?)" with a single placeholder behaves as plain equality, so only one invoice id can be
    // passed per call. A null or empty itemlinetoitemline both count as having no parent line.
    final String _sql = "SELECT * FROM itemlineinfo where itemlinetoinvoice In (?) AND isdeleted = 0 AND (itemlinetoitemline is null OR itemlinetoitemline='')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Exactly one value is bound, matching the single placeholder. A comma-separated string would
    // be compared as one literal id, not split.
    _statement.bindString(_argIndex, itemLineToInvoice);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfInlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final int _cursorIndexOfItemphoto = CursorUtil.getColumnIndexOrThrow(_cursor, "itemphoto");
      // An invoice with no top-level lines yields an empty list, not null.
      final List<TableItemLineInfo> _result = new ArrayList<TableItemLineInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableItemLineInfo _item;
        final String _tmpPk;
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
        // Same positional constructor order as the other list queries. Keep all three mappings
        // identical when the entity changes.
        _item = new TableItemLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpItemlinetoestimate,_tmpItemlinetoinvoice,_tmpItemlinetoitem,_tmpDiscountvalue,_tmpQuantity,_tmpTotal,_tmpUnitcost,_tmpItemnotes,_tmpOrderindex,_tmpItemlinetocreditnote,_tmpItemlinetoexpense,_tmpItemlinetype,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpItemlinetoimageinfo,_tmpItemlinetodiscount,_tmpItemlinetoitemline,_tmpItemlinetotax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpItemname,_tmpDcReturnValue,_tmpDcItemline,_tmpTotaltax,_tmpInlinediscountamount);
        final byte[] _tmpItemphoto;
        if (_cursor.isNull(_cursorIndexOfItemphoto)) {
          _tmpItemphoto = null;
        } else {
          _tmpItemphoto = _cursor.getBlob(_cursorIndexOfItemphoto);
        }
        // The photo blob is attached separately, after construction, as in the other queries.
        _item.setItemPhoto(_tmpItemphoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close the cursor, then release the statement. The statement must not be used once it is
      // released to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
