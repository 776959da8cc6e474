package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableItemLineInfo;
import com.evdedor.db.model.additional.NewItemInfoItemLineInfoData;
import com.evdedor.db.model.additional.PkRecurringDateData;

import java.util.ArrayList;
import java.util.List;

// Room-backed access to item lines: reads by invoice or by primary key, raw queries joined with
// people data, quantity totals, recurring invoice dates, and the insert of one item line.
public final class ItemLineDaoImpl implements ItemLineDao {
    /**
     * All reads, writes and transactions in this class go through this one database instance.
     */
    private final RoomDatabase __db;

    /**
     * This adapter turns a TableItemLineInfo into a bound INSERT. It is used only inside
     * insertItemLine's transaction.
     */
    private final EntityInsertionAdapter<TableItemLineInfo> __insertionAdapterOfTableItemLineInfo;

    /**
     * Shared statements are compiled once and reused across calls, so each one must be released
     * after use before it can be used again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteInvoiceLinesByCompany;

    private final SharedSQLiteStatement __preparedStmtOfDeleteEstimateLinesExcludingUser;

    private final SharedSQLiteStatement __preparedStmtOfDeleteEstimateLinesByCompany;

    private final SharedSQLiteStatement __preparedStmtOfDeleteCreditNoteLinesExcludingUser;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseLinesExcludingUser;

    @Override
    public List<TableItemLineInfo> getItemLinesByStatus(String invoiceId) {
        // The argument count passed to acquire must equal the number of placeholders, here one, or
        // binding fails.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM itemlineinfo WHERE itemlinetoinvoice = ? AND isdeleted = 0 AND (dc_itemline <>NULL OR dc_itemline <>'')", 1);
        statement.bindString(1, invoiceId);
        // Room throws here if this thread holds a transaction opened by a suspending call, because
        // a blocking read there could deadlock. Every method in this class makes this check before
        // it touches the database.
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // getColumnIndexOrThrow fails at once if the table lacks a column. A schema change
            // that drops or renames one breaks this read loudly instead of yielding nulls.
            final int cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            final int cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(cursor, "ent");
            final int cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(cursor, "opt");
            final int cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "ispercentage");
            final int cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoestimate");
            final int cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoinvoice");
            final int cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoitem");
            final int cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
            final int cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final int cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(cursor, "unitcost");
            final int cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(cursor, "itemnotes");
            final int cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderindex");
            final int cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetocreditnote");
            final int cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoexpense");
            final int cursorIndexOfItemLineType = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetype");
            final int cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            final int cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            final int cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            final int cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
            final int cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
            final int cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoimageinfo");
            final int cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetodiscount");
            final int cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoitemline");
            final int cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetotax");
            final int cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            final int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            final int cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            final int cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            final int cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(cursor, "itemname");
            final int cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(cursor, "dc_return_value");
            final int cursorIndexOfDcItemLine = CursorUtil.getColumnIndexOrThrow(cursor, "dc_itemline");
            final int cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(cursor, "totaltax");
            final int cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "inlinediscountamount");
            final int cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "itemphoto");
            // The list is presized from the row count, so an empty result gives an empty list,
            // never null.
            final List<TableItemLineInfo> listResult = new ArrayList<TableItemLineInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String tmpPk;
                // pk is read with no null check, unlike every other column. A NULL pk would reach
                // the entity as null.
                tmpPk = cursor.getString(cursorIndexOfPk);
                final Integer tmpEnt;
                // The columns map to wrapper types, so SQL NULL arrives as null instead of the 0
                // that getInt would return.
                if (cursor.isNull(cursorIndexOfEnt)) {
                    tmpEnt = null;
                } else {
                    tmpEnt = cursor.getInt(cursorIndexOfEnt);
                }
                final Integer tmpOpt;
                if (cursor.isNull(cursorIndexOfOpt)) {
                    tmpOpt = null;
                } else {
                    tmpOpt = cursor.getInt(cursorIndexOfOpt);
                }
                final Integer tmpIsPercentage;
                if (cursor.isNull(cursorIndexOfIsPercentage)) {
                    tmpIsPercentage = null;
                } else {
                    tmpIsPercentage = cursor.getInt(cursorIndexOfIsPercentage);
                }
                final String tmpItemLineToEstimate;
                if (cursor.isNull(cursorIndexOfItemLineToEstimate)) {
                    tmpItemLineToEstimate = null;
                } else {
                    tmpItemLineToEstimate = cursor.getString(cursorIndexOfItemLineToEstimate);
                }
                final String tmpItemLineToInvoice;
                if (cursor.isNull(cursorIndexOfItemLineToInvoice)) {
                    tmpItemLineToInvoice = null;
                } else {
                    tmpItemLineToInvoice = cursor.getString(cursorIndexOfItemLineToInvoice);
                }
                final String tmpItemLineToItem;
                if (cursor.isNull(cursorIndexOfItemLineToItem)) {
                    tmpItemLineToItem = null;
                } else {
                    tmpItemLineToItem = cursor.getString(cursorIndexOfItemLineToItem);
                }
                final Double tmpDiscountValue;
                if (cursor.isNull(cursorIndexOfDiscountValue)) {
                    tmpDiscountValue = null;
                } else {
                    tmpDiscountValue = cursor.getDouble(cursorIndexOfDiscountValue);
                }
                final Double tmpQuantity;
                if (cursor.isNull(cursorIndexOfQuantity)) {
                    tmpQuantity = null;
                } else {
                    tmpQuantity = cursor.getDouble(cursorIndexOfQuantity);
                }
                final Double tmpTotal;
                if (cursor.isNull(cursorIndexOfTotal)) {
                    tmpTotal = null;
                } else {
                    tmpTotal = cursor.getDouble(cursorIndexOfTotal);
                }
                final Double tmpUnitCost;
                if (cursor.isNull(cursorIndexOfUnitCost)) {
                    tmpUnitCost = null;
                } else {
                    tmpUnitCost = cursor.getDouble(cursorIndexOfUnitCost);
                }
                final String tmpItemNotes;
                if (cursor.isNull(cursorIndexOfItemNotes)) {
                    tmpItemNotes = null;
                } else {
                    tmpItemNotes = cursor.getString(cursorIndexOfItemNotes);
                }
                final Integer tmpOrderIndex;
                if (cursor.isNull(cursorIndexOfOrderIndex)) {
                    tmpOrderIndex = null;
                } else {
                    tmpOrderIndex = cursor.getInt(cursorIndexOfOrderIndex);
                }
                final String tmpItemLineToCreditNote;
                if (cursor.isNull(cursorIndexOfItemLineToCreditNote)) {
                    tmpItemLineToCreditNote = null;
                } else {
                    tmpItemLineToCreditNote = cursor.getString(cursorIndexOfItemLineToCreditNote);
                }
                final String tmpItemLineToExpense;
                if (cursor.isNull(cursorIndexOfItemLineToExpense)) {
                    tmpItemLineToExpense = null;
                } else {
                    tmpItemLineToExpense = cursor.getString(cursorIndexOfItemLineToExpense);
                }
                final String tmpItemLineType;
                if (cursor.isNull(cursorIndexOfItemLineType)) {
                    tmpItemLineType = null;
                } else {
                    tmpItemLineType = cursor.getString(cursorIndexOfItemLineType);
                }
                final String tmpExtra1;
                if (cursor.isNull(cursorIndexOfExtra1)) {
                    tmpExtra1 = null;
                } else {
                    tmpExtra1 = cursor.getString(cursorIndexOfExtra1);
                }
                final String tmpExtra2;
                if (cursor.isNull(cursorIndexOfExtra2)) {
                    tmpExtra2 = null;
                } else {
                    tmpExtra2 = cursor.getString(cursorIndexOfExtra2);
                }
                final String tmpExtra3;
                if (cursor.isNull(cursorIndexOfExtra3)) {
                    tmpExtra3 = null;
                } else {
                    tmpExtra3 = cursor.getString(cursorIndexOfExtra3);
                }
                final String tmpSynchId;
                if (cursor.isNull(cursorIndexOfSynchId)) {
                    tmpSynchId = null;
                } else {
                    tmpSynchId = cursor.getString(cursorIndexOfSynchId);
                }
                final String tmpUniqueIdentifier;
                if (cursor.isNull(cursorIndexOfUniqueIdentifier)) {
                    tmpUniqueIdentifier = null;
                } else {
                    tmpUniqueIdentifier = cursor.getString(cursorIndexOfUniqueIdentifier);
                }
                final String tmpItemLineToImageInfo;
                if (cursor.isNull(cursorIndexOfItemLineToImageInfo)) {
                    tmpItemLineToImageInfo = null;
                } else {
                    tmpItemLineToImageInfo = cursor.getString(cursorIndexOfItemLineToImageInfo);
                }
                final String tmpItemLineToDiscount;
                if (cursor.isNull(cursorIndexOfItemLineToDiscount)) {
                    tmpItemLineToDiscount = null;
                } else {
                    tmpItemLineToDiscount = cursor.getString(cursorIndexOfItemLineToDiscount);
                }
                final String tmpItemLineToItemLine;
                if (cursor.isNull(cursorIndexOfItemLineToItemLine)) {
                    tmpItemLineToItemLine = null;
                } else {
                    tmpItemLineToItemLine = cursor.getString(cursorIndexOfItemLineToItemLine);
                }
                final String tmpItemLineToTax;
                if (cursor.isNull(cursorIndexOfItemLineToTax)) {
                    tmpItemLineToTax = null;
                } else {
                    tmpItemLineToTax = cursor.getString(cursorIndexOfItemLineToTax);
                }
                final String tmpModificationDate;
                if (cursor.isNull(cursorIndexOfModificationDate)) {
                    tmpModificationDate = null;
                } else {
                    tmpModificationDate = cursor.getString(cursorIndexOfModificationDate);
                }
                final Integer tmpUserId;
                if (cursor.isNull(cursorIndexOfUserId)) {
                    tmpUserId = null;
                } else {
                    tmpUserId = cursor.getInt(cursorIndexOfUserId);
                }
                // created_date is read as a long, while modificationdate and sync_date are read as
                // strings. Callers must handle the two date forms separately.
                final Long tmpCreatedDate;
                if (cursor.isNull(cursorIndexOfCreatedDate)) {
                    tmpCreatedDate = null;
                } else {
                    tmpCreatedDate = cursor.getLong(cursorIndexOfCreatedDate);
                }
                final String tmpSyncDate;
                if (cursor.isNull(cursorIndexOfSyncDate)) {
                    tmpSyncDate = null;
                } else {
                    tmpSyncDate = cursor.getString(cursorIndexOfSyncDate);
                }
                final Integer tmpIsDeleted;
                if (cursor.isNull(cursorIndexOfIsDeleted)) {
                    tmpIsDeleted = null;
                } else {
                    tmpIsDeleted = cursor.getInt(cursorIndexOfIsDeleted);
                }
                final String tmpItemName;
                if (cursor.isNull(cursorIndexOfItemName)) {
                    tmpItemName = null;
                } else {
                    tmpItemName = cursor.getString(cursorIndexOfItemName);
                }
                final Double tmpDcReturnValue;
                if (cursor.isNull(cursorIndexOfDcReturnValue)) {
                    tmpDcReturnValue = null;
                } else {
                    tmpDcReturnValue = cursor.getDouble(cursorIndexOfDcReturnValue);
                }
                final String tmpDcItemLine;
                if (cursor.isNull(cursorIndexOfDcItemLine)) {
                    tmpDcItemLine = null;
                } else {
                    tmpDcItemLine = cursor.getString(cursorIndexOfDcItemLine);
                }
                // totaltax is read as a string even though the other amounts are doubles.
                final String tmpTotalTax;
                if (cursor.isNull(cursorIndexOfTotalTax)) {
                    tmpTotalTax = null;
                } else {
                    tmpTotalTax = cursor.getString(cursorIndexOfTotalTax);
                }
                final Double tmpInlineDiscountAmount;
                if (cursor.isNull(cursorIndexOfInlineDiscountAmount)) {
                    tmpInlineDiscountAmount = null;
                } else {
                    tmpInlineDiscountAmount = cursor.getDouble(cursorIndexOfInlineDiscountAmount);
                }
                // itemphoto is not a constructor argument. It is set on the built object
                // afterwards, so adding a field to the entity means updating both this call and
                // the setters below.
                final TableItemLineInfo item = new TableItemLineInfo(tmpPk,tmpEnt,tmpOpt,tmpIsPercentage,tmpItemLineToEstimate,tmpItemLineToInvoice,tmpItemLineToItem,tmpDiscountValue,tmpQuantity,tmpTotal,tmpUnitCost,tmpItemNotes,tmpOrderIndex,tmpItemLineToCreditNote,tmpItemLineToExpense,tmpItemLineType,tmpExtra1,tmpExtra2,tmpExtra3,tmpSynchId,tmpUniqueIdentifier,tmpItemLineToImageInfo,tmpItemLineToDiscount,tmpItemLineToItemLine,tmpItemLineToTax,tmpModificationDate,tmpUserId,tmpCreatedDate,tmpSyncDate,tmpIsDeleted,tmpItemName,tmpDcReturnValue,tmpDcItemLine,tmpTotalTax,tmpInlineDiscountAmount);
                final byte[] tmpItemPhoto;
                if (cursor.isNull(cursorIndexOfItemPhoto)) {
                    tmpItemPhoto = null;
                } else {
                    tmpItemPhoto = cursor.getBlob(cursorIndexOfItemPhoto);
                }
                // The blob is passed as read from the cursor, and null is kept when the column is
                // NULL.
                item.setItemPhoto(tmpItemPhoto);
                listResult.add(item);
            }
            return listResult;
        } finally {
            cursor.close();
            statement.release();

        }
    }

    @Override
    public List<NewItemInfoItemLineInfoData> getNewItemLineData(SupportSQLiteQuery query) {
        // The caller builds and owns the raw query, so this method binds and releases nothing. It
        // only closes the cursor it opened.
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // The raw query may omit any of these columns, so a missing index (-1) reads as null.
            final int cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
            final int cursorIndexOfUnitCost = CursorUtil.getColumnIndex(cursor, "unitcost");
            final int cursorIndexOfDiscountValue = CursorUtil.getColumnIndex(cursor, "discountvalue");
            final int cursorIndexOfIsPercentage = CursorUtil.getColumnIndex(cursor, "ispercentage");
            final int cursorIndexOfPpk = CursorUtil.getColumnIndex(cursor, "ppk");
            final int cursorIndexOfEpk = CursorUtil.getColumnIndex(cursor, "epk");
            final int cursorIndexOfOrganization = CursorUtil.getColumnIndex(cursor, "organixation");
            final int cursorIndexOfFirstName = CursorUtil.getColumnIndex(cursor, "firstname");
            final int cursorIndexOfLastName = CursorUtil.getColumnIndex(cursor, "lastname");
            final int cursorIndexOfPeoplePk = CursorUtil.getColumnIndex(cursor, "peoplepk");
            // Rows are returned in the order the caller's query produces them; no ordering is
            // added here.
            final List<NewItemInfoItemLineInfoData> result = new ArrayList<NewItemInfoItemLineInfoData>(cursor.getCount());
            while (cursor.moveToNext()) {
                final NewItemInfoItemLineInfoData item;
                final Double tmpQuantity;
                // The -1 test must come first. A column that is absent from the raw query is read
                // as null, and asking the cursor whether column -1 is null would fail instead.
                if (cursorIndexOfQuantity == -1 || cursor.isNull(cursorIndexOfQuantity)) {
                    tmpQuantity = null;
                } else {
                    tmpQuantity = cursor.getDouble(cursorIndexOfQuantity);
                }
                final Double tmpUnitCost;
                if (cursorIndexOfUnitCost == -1 || cursor.isNull(cursorIndexOfUnitCost)) {
                    tmpUnitCost = null;
                } else {
                    tmpUnitCost = cursor.getDouble(cursorIndexOfUnitCost);
                }
                final Double tmpDiscountValue;
                if (cursorIndexOfDiscountValue == -1 || cursor.isNull(cursorIndexOfDiscountValue)) {
                    tmpDiscountValue = null;
                } else {
                    tmpDiscountValue = cursor.getDouble(cursorIndexOfDiscountValue);
                }
                final Integer tmpIsPercentage;
                if (cursorIndexOfIsPercentage == -1 || cursor.isNull(cursorIndexOfIsPercentage)) {
                    tmpIsPercentage = null;
                } else {
                    tmpIsPercentage = cursor.getInt(cursorIndexOfIsPercentage);
                }
                // These start as null and are then assigned on both branches, so the initial value
                // is always overwritten.
                String tmpPpk = null;
                if (cursorIndexOfPpk == -1 || cursor.isNull(cursorIndexOfPpk)) {
                    tmpPpk = null;
                } else {
                    tmpPpk = cursor.getString(cursorIndexOfPpk);
                }
                String tmpEpk = null;
                if (cursorIndexOfEpk == -1 || cursor.isNull(cursorIndexOfEpk)) {
                    tmpEpk = null;
                } else {
                    tmpEpk = cursor.getString(cursorIndexOfEpk);
                }
                String tmpOrganization = null;
                if (cursorIndexOfOrganization == -1 || cursor.isNull(cursorIndexOfOrganization)) {
                    tmpOrganization = null;
                } else {
                    tmpOrganization = cursor.getString(cursorIndexOfOrganization);
                }
                String tmpFirstName = null;
                if (cursorIndexOfFirstName == -1 || cursor.isNull(cursorIndexOfFirstName)) {
                    tmpFirstName = null;
                } else {
                    tmpFirstName = cursor.getString(cursorIndexOfFirstName);
                }
                String tmpLastName = null;
                if (cursorIndexOfLastName == -1 || cursor.isNull(cursorIndexOfLastName)) {
                    tmpLastName = null;
                } else {
                    tmpLastName = cursor.getString(cursorIndexOfLastName);
                }
                String tmpPeoplePk = null;
                if (cursorIndexOfPeoplePk == -1 || cursor.isNull(cursorIndexOfPeoplePk)) {
                    tmpPeoplePk = null;
                } else {
                    tmpPeoplePk = cursor.getString(cursorIndexOfPeoplePk);
                }
                // Argument order must follow the constructor of NewItemInfoItemLineInfoData
                // exactly. All ten values are nullable.
                item = new NewItemInfoItemLineInfoData(tmpQuantity,tmpUnitCost,tmpDiscountValue,tmpIsPercentage,tmpPpk,tmpEpk,tmpOrganization,tmpFirstName,tmpLastName,tmpPeoplePk);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<TableItemLineInfo> getItemLinesByParent(String pk) {
        // Only rows with isdeleted = 0 are returned, so a soft-deleted pk yields an empty list.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM itemlineinfo where pk= ? AND isdeleted = 0", 1);
        statement.bindString(1, pk);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // This uses the same column set and mapping as getItemLinesByStatus. A column added to
            // itemlineinfo must be read in both places.
            final int cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            final int cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(cursor, "ent");
            final int cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(cursor, "opt");
            final int cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "ispercentage");
            final int cursorIndexOfItemLineToEstimate = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoestimate");
            final int cursorIndexOfItemLineToInvoice = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoinvoice");
            final int cursorIndexOfItemLineToItem = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoitem");
            final int cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
            final int cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final int cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(cursor, "unitcost");
            final int cursorIndexOfItemNotes = CursorUtil.getColumnIndexOrThrow(cursor, "itemnotes");
            final int cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderindex");
            final int cursorIndexOfItemLineToCreditNote = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetocreditnote");
            final int cursorIndexOfItemLineToExpense = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoexpense");
            final int cursorIndexOfItemLineType = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetype");
            final int cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            final int cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            final int cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            final int cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
            final int cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
            final int cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoimageinfo");
            final int cursorIndexOfItemLineToDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetodiscount");
            final int cursorIndexOfItemLineToItemLine = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetoitemline");
            final int cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(cursor, "itemlinetotax");
            final int cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            final int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            final int cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            final int cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            final int cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(cursor, "itemname");
            final int cursorIndexOfDcReturnValue = CursorUtil.getColumnIndexOrThrow(cursor, "dc_return_value");
            final int cursorIndexOfDcItemLine = CursorUtil.getColumnIndexOrThrow(cursor, "dc_itemline");
            final int cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(cursor, "totaltax");
            final int cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "inlinediscountamount");
            final int cursorIndexOfItemPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "itemphoto");
            // When nothing matches, the result is an empty list.
            final List<TableItemLineInfo> listResult = new ArrayList<TableItemLineInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String tmpPk;
                tmpPk = cursor.getString(cursorIndexOfPk);
                final Integer tmpEnt;
                if (cursor.isNull(cursorIndexOfEnt)) {
                    tmpEnt = null;
                } else {
                    tmpEnt = cursor.getInt(cursorIndexOfEnt);
                }
                final Integer tmpOpt;
                if (cursor.isNull(cursorIndexOfOpt)) {
                    tmpOpt = null;
                } else {
                    tmpOpt = cursor.getInt(cursorIndexOfOpt);
                }
                final Integer tmpIsPercentage;
                if (cursor.isNull(cursorIndexOfIsPercentage)) {
                    tmpIsPercentage = null;
                } else {
                    tmpIsPercentage = cursor.getInt(cursorIndexOfIsPercentage);
                }
                final String tmpItemLineToEstimate;
                if (cursor.isNull(cursorIndexOfItemLineToEstimate)) {
                    tmpItemLineToEstimate = null;
                } else {
                    tmpItemLineToEstimate = cursor.getString(cursorIndexOfItemLineToEstimate);
                }
                final String tmpItemLineToInvoice;
                if (cursor.isNull(cursorIndexOfItemLineToInvoice)) {
                    tmpItemLineToInvoice = null;
                } else {
                    tmpItemLineToInvoice = cursor.getString(cursorIndexOfItemLineToInvoice);
                }
                final String tmpItemLineToItem;
                if (cursor.isNull(cursorIndexOfItemLineToItem)) {
                    tmpItemLineToItem = null;
                } else {
                    tmpItemLineToItem = cursor.getString(cursorIndexOfItemLineToItem);
                }
                final Double tmpDiscountValue;
                if (cursor.isNull(cursorIndexOfDiscountValue)) {
                    tmpDiscountValue = null;
                } else {
                    tmpDiscountValue = cursor.getDouble(cursorIndexOfDiscountValue);
                }
                final Double tmpQuantity;
                if (cursor.isNull(cursorIndexOfQuantity)) {
                    tmpQuantity = null;
                } else {
                    tmpQuantity = cursor.getDouble(cursorIndexOfQuantity);
                }
                final Double tmpTotal;
                if (cursor.isNull(cursorIndexOfTotal)) {
                    tmpTotal = null;
                } else {
                    tmpTotal = cursor.getDouble(cursorIndexOfTotal);
                }
                final Double tmpUnitCost;
                if (cursor.isNull(cursorIndexOfUnitCost)) {
                    tmpUnitCost = null;
                } else {
                    tmpUnitCost = cursor.getDouble(cursorIndexOfUnitCost);
                }
                final String tmpItemNotes;
                if (cursor.isNull(cursorIndexOfItemNotes)) {
                    tmpItemNotes = null;
                } else {
                    tmpItemNotes = cursor.getString(cursorIndexOfItemNotes);
                }
                final Integer tmpOrderIndex;
                if (cursor.isNull(cursorIndexOfOrderIndex)) {
                    tmpOrderIndex = null;
                } else {
                    tmpOrderIndex = cursor.getInt(cursorIndexOfOrderIndex);
                }
                final String tmpItemLineToCreditNote;
                if (cursor.isNull(cursorIndexOfItemLineToCreditNote)) {
                    tmpItemLineToCreditNote = null;
                } else {
                    tmpItemLineToCreditNote = cursor.getString(cursorIndexOfItemLineToCreditNote);
                }
                final String tmpItemLineToExpense;
                if (cursor.isNull(cursorIndexOfItemLineToExpense)) {
                    tmpItemLineToExpense = null;
                } else {
                    tmpItemLineToExpense = cursor.getString(cursorIndexOfItemLineToExpense);
                }
                final String tmpItemLineType;
                if (cursor.isNull(cursorIndexOfItemLineType)) {
                    tmpItemLineType = null;
                } else {
                    tmpItemLineType = cursor.getString(cursorIndexOfItemLineType);
                }
                final String tmpExtra1;
                if (cursor.isNull(cursorIndexOfExtra1)) {
                    tmpExtra1 = null;
                } else {
                    tmpExtra1 = cursor.getString(cursorIndexOfExtra1);
                }
                final String tmpExtra2;
                if (cursor.isNull(cursorIndexOfExtra2)) {
                    tmpExtra2 = null;
                } else {
                    tmpExtra2 = cursor.getString(cursorIndexOfExtra2);
                }
                final String tmpExtra3;
                if (cursor.isNull(cursorIndexOfExtra3)) {
                    tmpExtra3 = null;
                } else {
                    tmpExtra3 = cursor.getString(cursorIndexOfExtra3);
                }
                final String tmpSynchId;
                if (cursor.isNull(cursorIndexOfSynchId)) {
                    tmpSynchId = null;
                } else {
                    tmpSynchId = cursor.getString(cursorIndexOfSynchId);
                }
                final String tmpUniqueIdentifier;
                if (cursor.isNull(cursorIndexOfUniqueIdentifier)) {
                    tmpUniqueIdentifier = null;
                } else {
                    tmpUniqueIdentifier = cursor.getString(cursorIndexOfUniqueIdentifier);
                }
                final String tmpItemLineToImageInfo;
                if (cursor.isNull(cursorIndexOfItemLineToImageInfo)) {
                    tmpItemLineToImageInfo = null;
                } else {
                    tmpItemLineToImageInfo = cursor.getString(cursorIndexOfItemLineToImageInfo);
                }
                final String tmpItemLineToDiscount;
                if (cursor.isNull(cursorIndexOfItemLineToDiscount)) {
                    tmpItemLineToDiscount = null;
                } else {
                    tmpItemLineToDiscount = cursor.getString(cursorIndexOfItemLineToDiscount);
                }
                final String tmpItemLineToItemLine;
                if (cursor.isNull(cursorIndexOfItemLineToItemLine)) {
                    tmpItemLineToItemLine = null;
                } else {
                    tmpItemLineToItemLine = cursor.getString(cursorIndexOfItemLineToItemLine);
                }
                final String tmpItemLineToTax;
                if (cursor.isNull(cursorIndexOfItemLineToTax)) {
                    tmpItemLineToTax = null;
                } else {
                    tmpItemLineToTax = cursor.getString(cursorIndexOfItemLineToTax);
                }
                final String tmpModificationDate;
                if (cursor.isNull(cursorIndexOfModificationDate)) {
                    tmpModificationDate = null;
                } else {
                    tmpModificationDate = cursor.getString(cursorIndexOfModificationDate);
                }
                final Integer tmpUserId;
                if (cursor.isNull(cursorIndexOfUserId)) {
                    tmpUserId = null;
                } else {
                    tmpUserId = cursor.getInt(cursorIndexOfUserId);
                }
                final Long tmpCreatedDate;
                if (cursor.isNull(cursorIndexOfCreatedDate)) {
                    tmpCreatedDate = null;
                } else {
                    tmpCreatedDate = cursor.getLong(cursorIndexOfCreatedDate);
                }
                final String tmpSyncDate;
                if (cursor.isNull(cursorIndexOfSyncDate)) {
                    tmpSyncDate = null;
                } else {
                    tmpSyncDate = cursor.getString(cursorIndexOfSyncDate);
                }
                final Integer tmpIsDeleted;
                if (cursor.isNull(cursorIndexOfIsDeleted)) {
                    tmpIsDeleted = null;
                } else {
                    tmpIsDeleted = cursor.getInt(cursorIndexOfIsDeleted);
                }
                final String tmpItemName;
                if (cursor.isNull(cursorIndexOfItemName)) {
                    tmpItemName = null;
                } else {
                    tmpItemName = cursor.getString(cursorIndexOfItemName);
                }
                final Double tmpDcReturnValue;
                if (cursor.isNull(cursorIndexOfDcReturnValue)) {
                    tmpDcReturnValue = null;
                } else {
                    tmpDcReturnValue = cursor.getDouble(cursorIndexOfDcReturnValue);
                }
                final String tmpDcItemLine;
                if (cursor.isNull(cursorIndexOfDcItemLine)) {
                    tmpDcItemLine = null;
                } else {
                    tmpDcItemLine = cursor.getString(cursorIndexOfDcItemLine);
                }
                final String tmpTotalTax;
                if (cursor.isNull(cursorIndexOfTotalTax)) {
                    tmpTotalTax = null;
                } else {
                    tmpTotalTax = cursor.getString(cursorIndexOfTotalTax);
                }
                final Double tmpInlineDiscountAmount;
                if (cursor.isNull(cursorIndexOfInlineDiscountAmount)) {
                    tmpInlineDiscountAmount = null;
                } else {
                    tmpInlineDiscountAmount = cursor.getDouble(cursorIndexOfInlineDiscountAmount);
                }
                final TableItemLineInfo item = new TableItemLineInfo(tmpPk,tmpEnt,tmpOpt,tmpIsPercentage,tmpItemLineToEstimate,tmpItemLineToInvoice,tmpItemLineToItem,tmpDiscountValue,tmpQuantity,tmpTotal,tmpUnitCost,tmpItemNotes,tmpOrderIndex,tmpItemLineToCreditNote,tmpItemLineToExpense,tmpItemLineType,tmpExtra1,tmpExtra2,tmpExtra3,tmpSynchId,tmpUniqueIdentifier,tmpItemLineToImageInfo,tmpItemLineToDiscount,tmpItemLineToItemLine,tmpItemLineToTax,tmpModificationDate,tmpUserId,tmpCreatedDate,tmpSyncDate,tmpIsDeleted,tmpItemName,tmpDcReturnValue,tmpDcItemLine,tmpTotalTax,tmpInlineDiscountAmount);
                final byte[] tmpItemPhoto;
                if (cursor.isNull(cursorIndexOfItemPhoto)) {
                    tmpItemPhoto = null;
                } else {
                    tmpItemPhoto = cursor.getBlob(cursorIndexOfItemPhoto);
                }
                item.setItemPhoto(tmpItemPhoto);
                listResult.add(item);
            }
            return listResult;
        } finally {
            cursor.close();
            statement.release();

        }
    }

    @Override
    public void insertItemLine(TableItemLineInfo info) {
        this.__db.assertNotSuspendingTransaction();
        // The insert runs inside its own transaction. If insert() throws,
        // setTransactionSuccessful() is skipped and endTransaction() rolls the write back, so no
        // partial row is left behind.
        __db.beginTransaction();
        try {
            // The conflict behaviour on a repeated pk is whatever the insertion adapter was built
            // with; this method adds no check of its own.
            __insertionAdapterOfTableItemLineInfo.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            // This stays in finally so the transaction is closed even after a failed insert.
            // Without it the database would stay locked to this thread.
            __db.endTransaction();

        }
    }

    @Override
    public Double getItemLineAmount(String invoiceId, String itemId,
            String itemlineCode) {
        // SUM always returns exactly one row. That row holds NULL when no line matches. For
        // example, matching quantities 2 and 3.5 give 5.5. The three bound values fill the
        // placeholders in order: invoice, item, then line code.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT SUM(itemlineinfo.quantity) as quantity FROM itemlineinfo WHERE itemlinetoinvoice = ? AND itemlinetoitem = ? AND isdeleted = 0 AND (dc_itemline <>NULL OR dc_itemline <>'') AND dc_itemline=?", 3);
        statement.bindString(1, invoiceId);
        statement.bindString(2, itemId);
        statement.bindString(3, itemlineCode);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final Double result;
            // A missing row and a NULL sum are both reported as null, so callers must treat null
            // as "no quantity" and not as 0.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    result = null;
                } else {
                    result = cursor.getDouble(0);
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            // This is closed in finally, so the cursor is freed even if reading the sum throws.
            cursor.close();
            statement.release();

        }
    }

    @Override
    public List<PkRecurringDateData> getRecurringDates(String itemId,
            String companyId) {
        // The inner joins drop any line whose invoice or person row is missing. The result has one
        // row per matching item line, so an invoice holding the item on several lines appears
        // several times.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select invoiceinfo.pk , invoiceinfo.recurringdate from itemlineinfo INNER JOIN invoiceinfo ON itemlineinfo.itemlinetoinvoice = invoiceinfo.pk INNER JOIN people ON people.pk = invoiceinfo.invoicetopeople where itemlineinfo.itemlinetoitem = ? AND itemlineinfo.isdeleted = 0 AND invoiceinfo.invoicestatus = 'Recurring' AND invoiceinfo.invoicestatus!='Void' AND invoiceinfo.isdeleted = 0 AND people.peopletocompany = ? AND people.isdeleted = 0", 2);
        statement.bindString(1, itemId);
        statement.bindString(2, companyId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // An item with no live recurring invoices for the company yields an empty list.
            final List<PkRecurringDateData> listResult = new ArrayList<PkRecurringDateData>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String tmpPk;
                // Columns are read by position, 0 for the invoice pk and 1 for recurringdate. This
                // matches the select list order, so reordering the SELECT means changing these
                // indexes too.
                tmpPk = cursor.getString(0);
                final Long tmpRecurringDate;
                if (cursor.isNull(1)) {
                    tmpRecurringDate = null;
                } else {
                    // recurringdate is read as a long. A NULL stays null rather than becoming 0.
                    tmpRecurringDate = cursor.getLong(1);
                }
                final PkRecurringDateData item = new PkRecurringDateData(tmpPk,tmpRecurringDate);
                listResult.add(item);
            }
            return listResult;
        } finally {
            // The cursor is closed and the statement released even when mapping a row fails
            // partway.
            cursor.close();
            statement.release();

        }
    }

}
