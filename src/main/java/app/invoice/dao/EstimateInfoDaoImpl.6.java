package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.evdedor.db.model.TableEstimateInfo;
import com.evdedor.db.model.additional.TableEstimateInfoPeople;

import java.util.ArrayList;
import java.util.List;

// Holds the estimate query, update, insert and delete methods that read and write estimate rows
// and their people details.
public final class EstimateInfoDaoImpl implements EstimateInfoDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<TableEstimateInfo> __updateAdapterOfTableEstimateInfo;

  private final EntityInsertionAdapter<TableEstimateInfo> __insertionAdapterOfTableEstimateInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEstimateByUserId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEstimateSyncId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEstimateState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEstimateListUsingProjectId;

  private final SharedSQLiteStatement __preparedStmtOfAllEstimateUpdateUniqueId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEstimate;

  @Override
  public List<TableEstimateInfoPeople> getEstimatesWithPeopleByState(final String currentState,
      final String companyId) {
    // Rows are kept only when a person row matches and passes the people.* filters in WHERE, so an
    // estimate without a linked person is left out. The "people.isdeleted != 1" test also drops
    // people whose isdeleted is NULL. The company filter applies to the person's company, not to a
    // column of the estimate.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT estimateinfo.*,people.firstname,people.lastname,people.organixation FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE (estimateinfo.state= ?) AND estimateinfo.isdeleted = 0 AND people.peopletocompany=? AND people.isdeleted != 1",
        2);
    query.bindString(1, currentState);
    query.bindString(2, companyId);
    // This read blocks the calling thread. Room's check here stops it from running inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    List<TableEstimateInfoPeople> list;
    try {
      final int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
      final int entIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ent");
      final int optIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opt");
      final int estimateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimateid");
      final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int estimateToPeopleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatetopeople");
      final int entryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entrydate");
      final int ammountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ammount");
      final int ammountPaidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ammountpaid");
      final int discountDecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountdec");
      final int subtotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
      final int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
      final int discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
      final int discountValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
      final int estimateStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatestatus");
      final int folderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
      final int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
      final int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
      final int ponoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pono");
      final int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
      final int taxValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxvalue");
      final int termsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "terms");
      final int shippingCostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingcost");
      final int estimateHeaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimateheader");
      final int selectedTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedtemplate");
      final int shippingMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingmethod");
      final int selectedCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedcurrency");
      final int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
      final int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
      final int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
      final int synchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
      final int uniqueIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
      final int estimateToImageInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatetoimageinfo");
      final int estimateToItemLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatetoitemline");
      final int estimateToTaskLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatetotaskline");
      final int estimateToUsedTaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatetousedtax");
      final int modificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
      final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
      final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
      final int syncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
      final int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
      final int totalTaxAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totaltaxamount");
      final int totalDiscountAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totaldiscountamount");
      final int totalInlineDiscountAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalinlinediscountamount");
      final int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
      final int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstname");
      final int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastname");
      // The column name "organixation" must match the people table spelling exactly. A misspelled
      // name here would no longer match the selected column.
      final int organizationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organixation");
      // The list is sized up front from the cursor's row count. An empty result returns an empty
      // list, never null.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // pk is read without a null check, unlike every other column.
        String pk = cursor.getString(pkIndex);
        Integer ent = cursor.isNull(entIndex) ? null : Integer.valueOf(cursor.getInt(entIndex));
        Integer opt = cursor.isNull(optIndex) ? null : Integer.valueOf(cursor.getInt(optIndex));
        Integer estimateId = cursor.isNull(estimateIdIndex) ? null : Integer.valueOf(cursor.getInt(estimateIdIndex));
        Integer type = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
        String estimateToPeople = cursor.isNull(estimateToPeopleIndex) ? null : cursor.getString(estimateToPeopleIndex);
        Long entryDate = cursor.isNull(entryDateIndex) ? null : Long.valueOf(cursor.getLong(entryDateIndex));
        Double ammount = cursor.isNull(ammountIndex) ? null : Double.valueOf(cursor.getDouble(ammountIndex));
        Double ammountPaid = cursor.isNull(ammountPaidIndex) ? null : Double.valueOf(cursor.getDouble(ammountPaidIndex));
        Double discountDec = cursor.isNull(discountDecIndex) ? null : Double.valueOf(cursor.getDouble(discountDecIndex));
        Double subtotal = cursor.isNull(subtotalIndex) ? null : Double.valueOf(cursor.getDouble(subtotalIndex));
        Double total = cursor.isNull(totalIndex) ? null : Double.valueOf(cursor.getDouble(totalIndex));
        String discount;
        if (cursor.isNull(discountIndex)) {
          discount = null;
        } else {
          discount = cursor.getString(discountIndex);
        }
        String discountValue = cursor.isNull(discountValueIndex) ? null : cursor.getString(discountValueIndex);
        String estimateStatus = cursor.isNull(estimateStatusIndex) ? null : cursor.getString(estimateStatusIndex);
        String folder = cursor.isNull(folderIndex) ? null : cursor.getString(folderIndex);
        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
        String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
        String pono = cursor.isNull(ponoIndex) ? null : cursor.getString(ponoIndex);
        String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
        String taxValue = cursor.isNull(taxValueIndex) ? null : cursor.getString(taxValueIndex);
        String terms = cursor.isNull(termsIndex) ? null : cursor.getString(termsIndex);
        Double shippingCost = cursor.isNull(shippingCostIndex) ? null : Double.valueOf(cursor.getDouble(shippingCostIndex));
        String estimateHeader = cursor.isNull(estimateHeaderIndex) ? null : cursor.getString(estimateHeaderIndex);
        String selectedTemplate = cursor.isNull(selectedTemplateIndex) ? null : cursor.getString(selectedTemplateIndex);
        String shippingMethod = cursor.isNull(shippingMethodIndex) ? null : cursor.getString(shippingMethodIndex);
        String selectedCurrency = cursor.isNull(selectedCurrencyIndex) ? null : cursor.getString(selectedCurrencyIndex);
        String extra1 = cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index);
        String extra2 = cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index);
        String extra3 = cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index);
        String synchId = cursor.isNull(synchIdIndex) ? null : cursor.getString(synchIdIndex);
        String uniqueIdentifier = cursor.isNull(uniqueIdentifierIndex) ? null : cursor.getString(uniqueIdentifierIndex);
        String estimateToImageInfo = cursor.isNull(estimateToImageInfoIndex) ? null : cursor.getString(estimateToImageInfoIndex);
        String estimateToItemLine = cursor.isNull(estimateToItemLineIndex) ? null : cursor.getString(estimateToItemLineIndex);
        String estimateToTaskLine = cursor.isNull(estimateToTaskLineIndex) ? null : cursor.getString(estimateToTaskLineIndex);
        String estimateToUsedTax = cursor.isNull(estimateToUsedTaxIndex) ? null : cursor.getString(estimateToUsedTaxIndex);
        String modificationDate = cursor.isNull(modificationDateIndex) ? null : cursor.getString(modificationDateIndex);
        Integer userId = cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex));
        Long createdDate = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
        String syncDate = cursor.isNull(syncDateIndex) ? null : cursor.getString(syncDateIndex);
        Integer isDeleted = cursor.isNull(isDeletedIndex) ? null : Integer.valueOf(cursor.getInt(isDeletedIndex));
        Double totalTaxAmount = cursor.isNull(totalTaxAmountIndex) ? null : Double.valueOf(cursor.getDouble(totalTaxAmountIndex));
        Double totalDiscountAmount = cursor.isNull(totalDiscountAmountIndex) ? null : Double.valueOf(cursor.getDouble(totalDiscountAmountIndex));
        Double totalInlineDiscountAmount = cursor.isNull(totalInlineDiscountAmountIndex) ? null : Double.valueOf(cursor.getDouble(totalInlineDiscountAmountIndex));
        Integer version;
        if (cursor.isNull(versionIndex)) {
          version = null;
        } else {
          version = cursor.getInt(versionIndex);
        }
        // The arguments are positional and must follow the constructor's parameter order. Several
        // neighbours share a type (Double, String), so a swap would compile but put values in the
        // wrong fields.
        TableEstimateInfoPeople people = new TableEstimateInfoPeople(pk, ent, opt, estimateId,
            type, estimateToPeople, entryDate, ammount, ammountPaid, discountDec, subtotal, total,
            discount, discountValue, estimateStatus, folder, notes, number, pono, state, taxValue,
            terms, shippingCost, estimateHeader, selectedTemplate, shippingMethod, selectedCurrency,
            extra1, extra2, extra3, synchId, uniqueIdentifier, estimateToImageInfo,
            estimateToItemLine, estimateToTaskLine, estimateToUsedTax, modificationDate, userId,
            createdDate, syncDate, isDeleted, totalTaxAmount, totalDiscountAmount,
            totalInlineDiscountAmount, version);
        String firstName;
        if (cursor.isNull(firstNameIndex)) {
          firstName = null;
        } else {
          firstName = cursor.getString(firstNameIndex);
        }
        // The person columns are not constructor arguments, so they are set after the object is
        // built. Each one stays null when the person row has no value.
        people.setFirstName(firstName);
        String lastName;
        if (cursor.isNull(lastNameIndex)) {
          lastName = null;
        } else {
          lastName = cursor.getString(lastNameIndex);
        }
        people.setLastName(lastName);
        String organization;
        if (cursor.isNull(organizationIndex)) {
          organization = null;
        } else {
          organization = cursor.getString(organizationIndex);
        }
        people.setOrganization(organization);
        list.add(people);
      }
    } finally {
      // The cursor is closed and the query released in finally, so both happen even if reading a
      // row throws.
      cursor.close();
      query.release();
    }
    return list;
  }

  /**
   * Binds the four parameters in slot order 1 to 4. Reordering them changes which value each
   * placeholder of the prepared statement receives.
   */
  @Override
  public void updateEstimateState(final String state, final String uniqueIdentifier,
      final long syncDate, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEstimateState.acquire();
    _stmt.bindString(1, state);
    _stmt.bindString(2, uniqueIdentifier);
    _stmt.bindLong(3, syncDate);
    _stmt.bindString(4, userId);
    // The single update runs in its own transaction. If execution throws, setTransactionSuccessful
    // is skipped, and endTransaction rolls the change back.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is handed back in the outer finally, so it is returned whether the
      // write succeeds or fails.
      __preparedStmtOfUpdateEstimateState.release(_stmt);
    }
  }

  /**
   * Binds uniqueIdentifier, syncDate and userId to slots 1 to 3, in that order.
   */
  @Override
  public void updateEstimateSyncId(final String uniqueIdentifier, final long syncDate,
      final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEstimateSyncId.acquire();
    _stmt.bindString(1, uniqueIdentifier);
    _stmt.bindLong(2, syncDate);
    _stmt.bindString(3, userId);
    // The write is committed only when the statement completes without an exception.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is released even when the transaction fails.
      __preparedStmtOfUpdateEstimateSyncId.release(_stmt);
    }
  }

  // Counts active, not deleted estimates of type 3 (delivery challans).
  @Override
  public int getDeliveryChallanCount() {
    // This value is returned only when the cursor has no first row.
    int defaultCount = 0;
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) AS deliveryChallanCount FROM estimateinfo WHERE type ='3' AND isdeleted ='0' and state='active'",
        0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      // count(*) always yields one row, so the column at index 0 holds the count.
      return cursor.moveToFirst() ? cursor.getInt(0) : defaultCount;
    } finally {
      cursor.close();
      query.release();
    }
  }

  /**
   * Returns active, non-deleted estimates for one person. The rows carry no person name or
   * organization, so those fields stay unset on the returned objects.
   */
  @Override
  public List<TableEstimateInfoPeople> getActiveEstimatesByPeople(final String peopleId) {
    // The type, isdeleted and state filters are written into the SQL. Only peopleId is a bound
    // parameter.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *,pk,number,estimatestatus FROM estimateinfo where (state='active')  AND estimatetopeople= ? AND isdeleted = 0",
        1);
    query.bindString(1, peopleId);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    List<TableEstimateInfoPeople> list;
    try {
      final int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
      final int entIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ent");
      final int optIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opt");
      final int estimateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimateid");
      final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int estimateToPeopleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatetopeople");
      final int entryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entrydate");
      final int ammountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ammount");
      final int ammountPaidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ammountpaid");
      final int discountDecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountdec");
      final int subtotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
      final int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
      final int discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
      final int discountValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
      final int estimateStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatestatus");
      final int folderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
      final int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
      final int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
      final int ponoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pono");
      final int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
      final int taxValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxvalue");
      final int termsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "terms");
      final int shippingCostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingcost");
      final int estimateHeaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimateheader");
      final int selectedTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedtemplate");
      final int shippingMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingmethod");
      final int selectedCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedcurrency");
      final int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
      final int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
      final int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
      final int synchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
      final int uniqueIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
      final int estimateToImageInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatetoimageinfo");
      final int estimateToItemLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatetoitemline");
      final int estimateToTaskLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatetotaskline");
      final int estimateToUsedTaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimatetousedtax");
      final int modificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
      final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
      final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
      final int syncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
      final int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
      final int totalTaxAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totaltaxamount");
      final int totalDiscountAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totaldiscountamount");
      final int totalInlineDiscountAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalinlinediscountamount");
      final int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
      // An empty result gives an empty list, never null.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // pk is read without a null check, as in the query above.
        String pk = cursor.getString(pkIndex);
        Integer ent = cursor.isNull(entIndex) ? null : Integer.valueOf(cursor.getInt(entIndex));
        Integer opt = cursor.isNull(optIndex) ? null : Integer.valueOf(cursor.getInt(optIndex));
        Integer estimateId = cursor.isNull(estimateIdIndex) ? null : Integer.valueOf(cursor.getInt(estimateIdIndex));
        Integer type = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
        String estimateToPeople = cursor.isNull(estimateToPeopleIndex) ? null : cursor.getString(estimateToPeopleIndex);
        Long entryDate = cursor.isNull(entryDateIndex) ? null : Long.valueOf(cursor.getLong(entryDateIndex));
        Double ammount = cursor.isNull(ammountIndex) ? null : Double.valueOf(cursor.getDouble(ammountIndex));
        Double ammountPaid = cursor.isNull(ammountPaidIndex) ? null : Double.valueOf(cursor.getDouble(ammountPaidIndex));
        Double discountDec = cursor.isNull(discountDecIndex) ? null : Double.valueOf(cursor.getDouble(discountDecIndex));
        Double subtotal = cursor.isNull(subtotalIndex) ? null : Double.valueOf(cursor.getDouble(subtotalIndex));
        Double total = cursor.isNull(totalIndex) ? null : Double.valueOf(cursor.getDouble(totalIndex));
        String discount;
        if (cursor.isNull(discountIndex)) {
          discount = null;
        } else {
          discount = cursor.getString(discountIndex);
        }
        String discountValue = cursor.isNull(discountValueIndex) ? null : cursor.getString(discountValueIndex);
        String estimateStatus = cursor.isNull(estimateStatusIndex) ? null : cursor.getString(estimateStatusIndex);
        String folder = cursor.isNull(folderIndex) ? null : cursor.getString(folderIndex);
        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
        String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
        String pono = cursor.isNull(ponoIndex) ? null : cursor.getString(ponoIndex);
        String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
        String taxValue = cursor.isNull(taxValueIndex) ? null : cursor.getString(taxValueIndex);
        String terms = cursor.isNull(termsIndex) ? null : cursor.getString(termsIndex);
        Double shippingCost = cursor.isNull(shippingCostIndex) ? null : Double.valueOf(cursor.getDouble(shippingCostIndex));
        String estimateHeader = cursor.isNull(estimateHeaderIndex) ? null : cursor.getString(estimateHeaderIndex);
        String selectedTemplate = cursor.isNull(selectedTemplateIndex) ? null : cursor.getString(selectedTemplateIndex);
        String shippingMethod = cursor.isNull(shippingMethodIndex) ? null : cursor.getString(shippingMethodIndex);
        String selectedCurrency = cursor.isNull(selectedCurrencyIndex) ? null : cursor.getString(selectedCurrencyIndex);
        String extra1 = cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index);
        String extra2 = cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index);
        String extra3 = cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index);
        String synchId = cursor.isNull(synchIdIndex) ? null : cursor.getString(synchIdIndex);
        String uniqueIdentifier = cursor.isNull(uniqueIdentifierIndex) ? null : cursor.getString(uniqueIdentifierIndex);
        String estimateToImageInfo = cursor.isNull(estimateToImageInfoIndex) ? null : cursor.getString(estimateToImageInfoIndex);
        String estimateToItemLine = cursor.isNull(estimateToItemLineIndex) ? null : cursor.getString(estimateToItemLineIndex);
        String estimateToTaskLine = cursor.isNull(estimateToTaskLineIndex) ? null : cursor.getString(estimateToTaskLineIndex);
        String estimateToUsedTax = cursor.isNull(estimateToUsedTaxIndex) ? null : cursor.getString(estimateToUsedTaxIndex);
        String modificationDate = cursor.isNull(modificationDateIndex) ? null : cursor.getString(modificationDateIndex);
        Integer userId = cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex));
        Long createdDate = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
        String syncDate = cursor.isNull(syncDateIndex) ? null : cursor.getString(syncDateIndex);
        Integer isDeleted = cursor.isNull(isDeletedIndex) ? null : Integer.valueOf(cursor.getInt(isDeletedIndex));
        Double totalTaxAmount = cursor.isNull(totalTaxAmountIndex) ? null : Double.valueOf(cursor.getDouble(totalTaxAmountIndex));
        Double totalDiscountAmount = cursor.isNull(totalDiscountAmountIndex) ? null : Double.valueOf(cursor.getDouble(totalDiscountAmountIndex));
        Double totalInlineDiscountAmount = cursor.isNull(totalInlineDiscountAmountIndex) ? null : Double.valueOf(cursor.getDouble(totalInlineDiscountAmountIndex));
        Integer version;
        if (cursor.isNull(versionIndex)) {
          version = null;
        } else {
          version = cursor.getInt(versionIndex);
        }
        // The arguments must follow the constructor's parameter order, the same as in the people
        // query.
        list.add(new TableEstimateInfoPeople(pk, ent, opt, estimateId, type, estimateToPeople,
            entryDate, ammount, ammountPaid, discountDec, subtotal, total, discount, discountValue,
            estimateStatus, folder, notes, number, pono, state, taxValue, terms, shippingCost,
            estimateHeader, selectedTemplate, shippingMethod, selectedCurrency, extra1, extra2,
            extra3, synchId, uniqueIdentifier, estimateToImageInfo, estimateToItemLine,
            estimateToTaskLine, estimateToUsedTax, modificationDate, userId, createdDate, syncDate,
            isDeleted, totalTaxAmount, totalDiscountAmount, totalInlineDiscountAmount, version));
      }
    } finally {
      // The cursor is closed and the query released even if row mapping throws.
      cursor.close();
      query.release();
    }
    return list;
  }

  /**
   * All rows are inserted inside one transaction. If any insert throws, the transaction is not
   * marked successful, and none of the rows are kept. An empty list commits an empty transaction.
   */
  @Override
  public void insertEstimateList(final List<TableEstimateInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableEstimateInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Despite its name, this method writes through a prepared statement and returns nothing. It
   * binds only the single uniqueId parameter.
   */
  @Override
  public void getAllEstimateUpdateUniqueId(final String uniqueId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAllEstimateUpdateUniqueId.acquire();
    _stmt.bindString(1, uniqueId);
    // The statement runs in its own transaction, so a failure rolls it back.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is released even when execution throws.
      __preparedStmtOfAllEstimateUpdateUniqueId.release(_stmt);
    }
  }

  /**
   * Binds projectId as the only parameter of the shared delete statement.
   */
  @Override
  public void deleteEstimateListUsingProjectId(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEstimateListUsingProjectId.acquire();
    _stmt.bindString(1, projectId);
    try {
      // The delete is committed only if the statement completes without an exception.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is returned whether or not the delete succeeded.
      __preparedStmtOfDeleteEstimateListUsingProjectId.release(_stmt);
    }
  }

  /**
   * Takes no parameters, so nothing is bound before execution.
   */
  @Override
  public void deleteAllEstimate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEstimate.acquire();
    try {
      // The delete runs in its own transaction and is rolled back if it throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is released even after a failed delete.
      __preparedStmtOfDeleteAllEstimate.release(_stmt);
    }
  }
}
