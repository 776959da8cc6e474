package app.invoice.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.evdedor.db.model.TableEstimateInfo;
import com.evdedor.db.model.additional.EstimatePeople;
import com.evdedor.db.model.additional.TableEstimateInfoPeople;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `estimateinfo` table. Single-row writes go through two entity adapters, and the
 * targeted UPDATE/DELETE statements are built once here and reused through acquire/release.
 */
public final class EstimateInfoDaoImpl implements EstimateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableEstimateInfo> __insertionAdapterOfTableEstimateInfo;

  private final EntityDeletionOrUpdateAdapter<TableEstimateInfo> __updateAdapterOfTableEstimateInfo;

  private final SharedSQLiteStatement __preparedStmtOfClearStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEstimateStatus;

  private final SharedSQLiteStatement __preparedStmtOfModificationStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStateAndDateStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatement;

  private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

  private final SharedSQLiteStatement __preparedStmtOfDeletionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfSaveAdapter;

  private final SharedSQLiteStatement __preparedStmtOfClearAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatement2;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAmounts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdentifierStatement;

  private final SharedSQLiteStatement __preparedStmtOfClearStatement2;

  private final SharedSQLiteStatement __preparedStmtOfSyncDateStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTypeExcludingUser;

  private final SharedSQLiteStatement __preparedStmtOfClearStatement3;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEstimateDate;

  /**
   * This is one compiled statement shared across calls. Every acquire must be paired with a
   * release, as updateEstimateSync does in its outer finally.
   */
  private final SharedSQLiteStatement __updateEstimateSync;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEstimateDateTemp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEstimateSyncId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEstimateState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEstimateListUsingProjectId;

  private final SharedSQLiteStatement __preparedStmtOfAllEstimateUpdateUniqueId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEstimate;

  private final SharedSQLiteStatement modificationStatement;

  private final SharedSQLiteStatement updateState_1;

  private final SharedSQLiteStatement deleteByCompany;

  private final SharedSQLiteStatement syncDateStatement;

  private final SharedSQLiteStatement saveAdapter;

  public EstimateInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: a row whose `pk` already exists is replaced as a whole, so any column the
    // entity leaves null is stored as NULL, not kept from the old row.
    this.__insertionAdapterOfTableEstimateInfo = new EntityInsertionAdapter<TableEstimateInfo>(__db) {
      @Override
      protected String createQuery() {
        // The 45 placeholders follow this column list. `bind` below must use the same indexes, so
        // a column added here needs a matching bind at the same position.
        return "INSERT OR REPLACE INTO `estimateinfo` (`pk`,`ent`,`opt`,`estimateid`,`type`,`estimatetopeople`,`entrydate`,`ammount`,`ammountpaid`,`discountdec`,`subtotal`,`total`,`discount`,`discountvalue`,`estimatestatus`,`folder`,`notes`,`number`,`pono`,`state`,`taxvalue`,`terms`,`shippingcost`,`estimateheader`,`selectedtemplate`,`shippingmethod`,`selectedcurrency`,`extra1`,`extra2`,`extra3`,`synchid`,`uniqueidentifier`,`estimatetoimageinfo`,`estimatetoitemline`,`estimatetotaskline`,`estimatetousedtax`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`totaltaxamount`,`totaldiscountamount`,`totalinlinediscountamount`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TableEstimateInfo value) {
        // `pk` is bound with bindString and no null check, so every entity passed in must carry a
        // non-null `pk`.
        stmt.bindString(1, value.getPk());
        // Each nullable field binds NULL explicitly. Skipping a bind would leave the slot at
        // whatever the reused statement last held.
        if (value.getEnt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEnt());
        }
        if (value.getOpt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOpt());
        }
        if (value.getEstimateId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEstimateId());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getType());
        }
        if (value.getEstimateToPeople() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEstimateToPeople());
        }
        if (value.getEntryDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEntryDate());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getAmount());
        }
        if (value.getAmountPaid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getAmountPaid());
        }
        if (value.getDiscountDec() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDiscountDec());
        }
        if (value.getSubtotal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getSubtotal());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getTotal());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDiscount());
        }
        if (value.getDiscountValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDiscountValue());
        }
        if (value.getEstimateStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEstimateStatus());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFolder());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNotes());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNumber());
        }
        if (value.getPoNo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPoNo());
        }
        if (value.getState() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getState());
        }
        if (value.getTaxValue() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTaxValue());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTerms());
        }
        if (value.getShippingCost() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getShippingCost());
        }
        if (value.getEstimateHeader() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEstimateHeader());
        }
        if (value.getSelectedTemplate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSelectedTemplate());
        }
        if (value.getShippingMethod() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShippingMethod());
        }
        if (value.getSelectedCurrency() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSelectedCurrency());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getExtra3());
        }
        if (value.getSynchId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSynchId());
        }
        if (value.getUniqueIdentifier() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUniqueIdentifier());
        }
        if (value.getEstimateToImageInfo() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEstimateToImageInfo());
        }
        if (value.getEstimateToItemLine() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEstimateToItemLine());
        }
        if (value.getEstimateToTaskLine() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEstimateToTaskLine());
        }
        if (value.getEstimateToUsedTax() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEstimateToUsedTax());
        }
        if (value.getModificationDate() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getModificationDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSyncDate());
        }
        // `isDeleted` is bound as an integer, so it is stored as a number, not as a SQLite boolean
        // literal.
        if (value.isDeleted() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.isDeleted());
        }
        if (value.getTotalTaxAmount() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getTotalTaxAmount());
        }
        if (value.getTotalDiscountAmount() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindDouble(43, value.getTotalDiscountAmount());
        }
        if (value.getTotalInlineDiscountAmount() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindDouble(44, value.getTotalInlineDiscountAmount());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getVersion());
        }
      }
    };
    // Update adapter: rows are matched by `pk`. OR REPLACE means a uniqueness conflict caused by
    // the new values deletes the conflicting row instead of aborting.
    this.__updateAdapterOfTableEstimateInfo = new EntityDeletionOrUpdateAdapter<TableEstimateInfo>(__db) {
      @Override
      protected String createQuery() {
        // This SET list has 45 placeholders plus one for WHERE. `pk` appears both as a SET value
        // and as the key, so both take the same `getPk()`.
        return "UPDATE OR REPLACE `estimateinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`estimateid` = ?,`type` = ?,`estimatetopeople` = ?,`entrydate` = ?,`ammount` = ?,`ammountpaid` = ?,`discountdec` = ?,`subtotal` = ?,`total` = ?,`discount` = ?,`discountvalue` = ?,`estimatestatus` = ?,`folder` = ?,`notes` = ?,`number` = ?,`pono` = ?,`state` = ?,`taxvalue` = ?,`terms` = ?,`shippingcost` = ?,`estimateheader` = ?,`selectedtemplate` = ?,`shippingmethod` = ?,`selectedcurrency` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`synchid` = ?,`uniqueidentifier` = ?,`estimatetoimageinfo` = ?,`estimatetoitemline` = ?,`estimatetotaskline` = ?,`estimatetousedtax` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`totaltaxamount` = ?,`totaldiscountamount` = ?,`totalinlinediscountamount` = ?,`version` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TableEstimateInfo value) {
        // Indexes 1–45 must mirror the insert adapter one for one; only index 46 differs.
        stmt.bindString(1, value.getPk());
        if (value.getEnt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEnt());
        }
        if (value.getOpt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOpt());
        }
        if (value.getEstimateId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEstimateId());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getType());
        }
        if (value.getEstimateToPeople() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEstimateToPeople());
        }
        if (value.getEntryDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEntryDate());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getAmount());
        }
        if (value.getAmountPaid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getAmountPaid());
        }
        if (value.getDiscountDec() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDiscountDec());
        }
        if (value.getSubtotal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getSubtotal());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getTotal());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDiscount());
        }
        if (value.getDiscountValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDiscountValue());
        }
        if (value.getEstimateStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEstimateStatus());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFolder());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNotes());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNumber());
        }
        if (value.getPoNo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPoNo());
        }
        if (value.getState() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getState());
        }
        if (value.getTaxValue() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTaxValue());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTerms());
        }
        if (value.getShippingCost() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getShippingCost());
        }
        if (value.getEstimateHeader() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEstimateHeader());
        }
        if (value.getSelectedTemplate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSelectedTemplate());
        }
        if (value.getShippingMethod() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShippingMethod());
        }
        if (value.getSelectedCurrency() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSelectedCurrency());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getExtra3());
        }
        if (value.getSynchId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSynchId());
        }
        if (value.getUniqueIdentifier() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUniqueIdentifier());
        }
        if (value.getEstimateToImageInfo() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEstimateToImageInfo());
        }
        if (value.getEstimateToItemLine() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEstimateToItemLine());
        }
        if (value.getEstimateToTaskLine() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEstimateToTaskLine());
        }
        if (value.getEstimateToUsedTax() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEstimateToUsedTax());
        }
        if (value.getModificationDate() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getModificationDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSyncDate());
        }
        if (value.isDeleted() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.isDeleted());
        }
        if (value.getTotalTaxAmount() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getTotalTaxAmount());
        }
        if (value.getTotalDiscountAmount() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindDouble(43, value.getTotalDiscountAmount());
        }
        if (value.getTotalInlineDiscountAmount() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindDouble(44, value.getTotalInlineDiscountAmount());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getVersion());
        }
        // Primary key for the WHERE clause
        stmt.bindString(46, value.getPk());
      }
    };
    // Binds six values in this order: type, folder, ammount, total, modificationdate, then pk.
    this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE estimateinfo SET type= ? , folder = ? , ammount = ? , total= ? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE estimateinfo SET folder = ? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEstimateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE estimateinfo SET estimatestatus = ? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfModificationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the statement below, but it also stamps sync_date in the second slot. That
        // shifts modificationdate to slot 3 and pk to slot 4.
        final String _query = "UPDATE estimateinfo SET estimatetousedtax = ? , sync_date =? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE estimateinfo SET estimatetousedtax = ? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStateAndDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds state, number, modificationdate, pk. The number column changes together with
        // state.
        final String _query = "UPDATE estimateinfo SET state = ? , number =? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE estimateinfo SET state = ? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matched by estimatetopeople, not pk, so every row for that value changes state in one
        // call.
        final String _query = "UPDATE estimateinfo SET state = ? , modificationdate =? WHERE estimatetopeople = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table, and isdeleted is written as the literal 1, so
        // only modificationdate and pk are bound.
        final String _query = "UPDATE estimateinfo SET isdeleted = 1 , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletionAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites the currency of every row with the given estimatetopeople, whatever its current
        // currency.
        final String _query = "UPDATE estimateinfo SET selectedcurrency = ? , modificationdate =? WHERE estimatetopeople = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the statement above, but only rows whose current selectedcurrency equals the fourth
        // argument are changed.
        final String _query = "UPDATE estimateinfo SET selectedcurrency = ? , modificationdate =? WHERE estimatetopeople = ? AND selectedcurrency = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This update does not touch modificationdate, unlike the other state updates here.
        final String _query = "UPDATE estimateinfo SET state = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStatement2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table gets the same discountdec.
        final String _query = "UPDATE estimateinfo SET discountdec= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAmounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds ammount, subtotal, total, modificationdate, pk. Callers pass values they have
        // already derived, because nothing is computed in SQL.
        final String _query = "UPDATE estimateinfo SET ammount = ? , subtotal = ? , total =? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdentifierStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is reassigned to the single user_id bound here.
        final String _query = "UPDATE estimateinfo SET user_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearStatement2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets the same modificationdate.
        final String _query = "UPDATE estimateinfo SET modificationdate= ?";
        return _query;
      }
    };
    this.__preparedStmtOfSyncDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 is the new estimatetopeople value and slot 3 is the value to match. Rows equal to
        // slot 3 are moved to slot 1.
        final String _query = "UPDATE estimateinfo SET estimatetopeople= ?, modificationdate = ? WHERE estimatetopeople = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE on `people.peopletocompany` drops rows with no matching person, because NULL
        // never equals the argument. The LEFT JOIN therefore acts like an inner join. Deletion is
        // by estimatetopeople, so all rows sharing a matched value are removed.
        final String _query = "DELETE FROM estimateinfo WHERE estimatetopeople IN (SELECT estimateinfo.estimatetopeople FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE people.peopletocompany= ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every row, with no filter and no soft-delete flag.
        final String _query = "DELETE FROM estimateinfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTypeExcludingUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The type and company filters apply only inside the subquery. The outer delete matches on
        // estimatetopeople, so other-type rows for the same person can also go. `user_id != ?` is
        // never true for a NULL user_id, so such rows are kept.
        final String _query = "DELETE FROM estimateinfo WHERE estimatetopeople IN (SELECT estimateinfo.estimatetopeople FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.type= ? AND people.peopletocompany= ? ) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearStatement3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same as the statement above but without the user_id guard. Every row sharing
        // a matched estimatetopeople is deleted.
        final String _query = "DELETE FROM estimateinfo WHERE estimatetopeople IN (SELECT estimateinfo.estimatetopeople FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.type= ? AND people.peopletocompany= ? ) ";
        return _query;
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateEstimateDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE estimateinfo SET modificationdate = ?1, sync_date = ?2 WHERE pk = ?3";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__updateEstimateSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE estimateinfo SET sync_date = ?2, synchid = ?3 WHERE pk = ?1";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateEstimateDateTemp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE estimateinfo SET entrydate = ?2, synchid = ?3 WHERE pk = ?1";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateEstimateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE estimateinfo SET state = ?1, sync_date = ?3 WHERE uniqueidentifier = ?2 AND user_id = ?4";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateEstimateSyncId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE estimateinfo SET sync_date = ?2 WHERE uniqueidentifier = ?1 AND user_id = ?3";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfAllEstimateUpdateUniqueId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE estimateinfo SET uniqueidentifier = ?";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfDeleteEstimateListUsingProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM estimateinfo WHERE pk IN (SELECT tasklinetoestimate FROM tasklineinfo WHERE tasklinetoproject = ?)";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfDeleteAllEstimate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM estimateinfo";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.updateState_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE estimateinfo SET sync_date = ?1 WHERE pk = ?2";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.deleteByCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM estimateinfo WHERE pk = ?";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.modificationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE estimateinfo SET modificationdate = ?2, user_id = ?3 WHERE pk = ?1";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.syncDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE estimateinfo SET modificationdate = ?2, sync_date = ?3, user_id = ?4 WHERE pk = ?1";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.saveAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE estimateinfo SET modificationdate = ?2, sync_date = ?3 WHERE pk = ?1 AND user_id = ?4";
      }
    };
  }

  /**
   * There are no type converters, because every column is bound as a plain string, long, double or
   * NULL.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * This writes estimatetopeople rather than estimatestatus. Every row whose estimatetopeople
   * equals currentCompanyId is changed to newCompanyId and stamped with modificationDate.
   */
  @Override
  public void updateEstimateStatus(final String newCompanyId, final String currentCompanyId,
      final long modificationDate) {
    // Room rejects this blocking call while a coroutine-based transaction is suspended on the same
    // database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSyncDateStatement.acquire();
    // The bind order follows the query: new value, then timestamp, then the value to match.
    // Swapping the two strings would move rows the other way.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, newCompanyId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, currentCompanyId);
    // The statement is bound before the transaction begins. The outer finally returns it to the
    // shared pool even if binding succeeded but execution threw.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction rolls the update back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSyncDateStatement.release(_stmt);
    }
  }

  /**
   * Runs a caller-built query and collects the first column of each row as a string, keeping SQL
   * NULLs as null entries, so the result may hold nulls and duplicates.
   */
  @Override
  public List<String> getEstimateNamesByQuery(SupportSQLiteQuery query) {
    // Room forbids this blocking call while a suspending transaction is open on the same thread,
    // so the check fails fast instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The cursor count only presizes the list; an empty result yields an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Counts active, non-deleted estimates of one type. COUNT always returns a single row, so the
   * zero fallback only guards an unexpected empty cursor.
   */
  @Override
  public int getEstimateCountByStatus(final int type) {
    final String _sql = "Select COUNT(*) as a from estimateinfo WHERE (isdeleted = 0 AND state = 'active' AND type = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is pooled by Room; releasing it after closing the cursor returns it for
      // reuse, and skipping it would leak pooled entries.
      _statement.release();
    }
  }

  /**
   * Loads one non-deleted estimate by primary key, or null when none matches or the row is
   * soft-deleted.
   */
  @Override
  public TableEstimateInfo getEstimateById(final String pk) {
    final String _sql = "SELECT * FROM estimateinfo where pk= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading, so the mapping does not depend
      // on the column order of SELECT *.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateId = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimateToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimateToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimateToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimateToTaskLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimateToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final TableEstimateInfo _result;
      // Only the first row is read; pk is the key, so at most one row is expected.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // The key is read without a null check because the row was matched on pk equal to a bound
        // value, so it cannot be null here.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Every other column maps to a boxed type so SQL NULL stays null rather than becoming 0 or
        // 0.0.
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
        final Integer _tmpEstimateId;
        if (_cursor.isNull(_cursorIndexOfEstimateId)) {
          _tmpEstimateId = null;
        } else {
          _tmpEstimateId = _cursor.getInt(_cursorIndexOfEstimateId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimateToPeople;
        if (_cursor.isNull(_cursorIndexOfEstimateToPeople)) {
          _tmpEstimateToPeople = null;
        } else {
          _tmpEstimateToPeople = _cursor.getString(_cursorIndexOfEstimateToPeople);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          // Entry and created dates are read as longs, while modification and sync dates are read
          // as strings; callers must use the matching type for each.
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountPaid;
        if (_cursor.isNull(_cursorIndexOfAmmountPaid)) {
          _tmpAmmountPaid = null;
        } else {
          _tmpAmmountPaid = _cursor.getDouble(_cursorIndexOfAmmountPaid);
        }
        final Double _tmpDiscountDec;
        if (_cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          _tmpDiscountDec = _cursor.getDouble(_cursorIndexOfDiscountDec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue);
        }
        final String _tmpEstimateStatus;
        if (_cursor.isNull(_cursorIndexOfEstimateStatus)) {
          _tmpEstimateStatus = null;
        } else {
          _tmpEstimateStatus = _cursor.getString(_cursorIndexOfEstimateStatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPoNo;
        if (_cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxValue;
        if (_cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmpTaxValue = null;
        } else {
          _tmpTaxValue = _cursor.getString(_cursorIndexOfTaxValue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpEstimateHeader;
        if (_cursor.isNull(_cursorIndexOfEstimateHeader)) {
          _tmpEstimateHeader = null;
        } else {
          _tmpEstimateHeader = _cursor.getString(_cursorIndexOfEstimateHeader);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpShippingMethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingMethod = null;
        } else {
          _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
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
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpEstimateToImageInfo;
        if (_cursor.isNull(_cursorIndexOfEstimateToImageInfo)) {
          _tmpEstimateToImageInfo = null;
        } else {
          _tmpEstimateToImageInfo = _cursor.getString(_cursorIndexOfEstimateToImageInfo);
        }
        final String _tmpEstimateToItemLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToItemLine)) {
          _tmpEstimateToItemLine = null;
        } else {
          _tmpEstimateToItemLine = _cursor.getString(_cursorIndexOfEstimateToItemLine);
        }
        final String _tmpEstimateToTaskLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToTaskLine)) {
          _tmpEstimateToTaskLine = null;
        } else {
          _tmpEstimateToTaskLine = _cursor.getString(_cursorIndexOfEstimateToTaskLine);
        }
        final String _tmpEstimateToUsedTax;
        if (_cursor.isNull(_cursorIndexOfEstimateToUsedTax)) {
          _tmpEstimateToUsedTax = null;
        } else {
          _tmpEstimateToUsedTax = _cursor.getString(_cursorIndexOfEstimateToUsedTax);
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
        final Double _tmpTotalTaxAmount;
        if (_cursor.isNull(_cursorIndexOfTotalTaxAmount)) {
          _tmpTotalTaxAmount = null;
        } else {
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        }
        final Double _tmpTotalDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
          _tmpTotalDiscountAmount = null;
        } else {
          _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        }
        final Double _tmpTotalInlineDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalInlineDiscountAmount)) {
          _tmpTotalInlineDiscountAmount = null;
        } else {
          _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The constructor is positional; its argument order must match the entity's constructor
        // exactly, or values land in the wrong fields with no compile error where types coincide.
        _result = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateId,_tmpType,_tmpEstimateToPeople,_tmpEntryDate,_tmpAmmount,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpEstimateStatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpState,_tmpTaxValue,_tmpTerms,_tmpShippingCost,_tmpEstimateHeader,_tmpSelectedTemplate,_tmpShippingMethod,_tmpSelectedCurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSyncId,_tmpUniqueIdentifier,_tmpEstimateToImageInfo,_tmpEstimateToItemLine,_tmpEstimateToTaskLine,_tmpEstimateToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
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
   * Lists the numbers of other active, non-deleted estimates of the given type for the same
   * company that already use the given number; an empty list means the number is free. The
   * estimate named by estimatePk is excluded so it does not match itself when edited.
   */
  @Override
  public List<String> getEstimateValues(final String type, final String companyId,
      final String number, final String estimatePk) {
    // Because the join is a LEFT JOIN but people.peopletocompany and people.isdeleted are tested
    // in WHERE, an estimate with no matching person is dropped, so this behaves like an inner
    // join.
    final String _sql = "SELECT number FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.state='active' AND estimateinfo.isdeleted = 0 AND type = ? AND people.peopletocompany = ? AND number == ? AND people.isdeleted != 1 AND estimateinfo.pk != ?";
    // Four placeholders, bound in the order they appear in the SQL: type, company, number, then
    // the excluded pk.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 3;
    _statement.bindString(_argIndex, number);
    _argIndex = 4;
    _statement.bindString(_argIndex, estimatePk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The number column is read without a null check; a row can only match when number equals
        // the bound value, so it is never null here.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets the modification and sync dates of one estimate, matched by pk, inside its own
   * transaction so the write commits as a unit.
   */
  @Override
  public void updateEstimateDate(final String modificationDate, final long synchDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls; it must be released in the outer finally even
    // if the update throws, or the next acquire cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEstimateDate.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, modificationDate);
    _argIndex = 2;
    // The sync date is bound as a long while the modification date is bound as a string, matching
    // how each column is stored and later read back.
    _stmt.bindLong(_argIndex, synchDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction is what makes the update commit; if the execute
        // throws, this line is skipped and the change rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEstimateDate.release(_stmt);
    }
  }

  /**
   * Returns every row of types 0, 3 or 1 whose modification date is strictly later than the cutoff
   * for its type, deleted rows included, since no isdeleted or state filter is applied.
   */
  @Override
  public List<TableEstimateInfo> getEstimatesByUserAndProject(final String lastSyncDate,
      final String otherSyncDate) {
    // The first date applies to types 0 and 3, the second to type 1.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 0) OR (cast(? as int) < cast(modificationdate as int) AND type = 3) OR (cast(? as int) < cast(modificationdate as int) AND type = 1) ";
    // Both sides are cast to integer before comparing, so dates must be stored as digit strings; a
    // text comparison would put "9" after "10". A value with no leading digits casts to 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, lastSyncDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, lastSyncDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, otherSyncDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateId = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimateToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimateToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimateToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimateToTaskLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimateToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Every matching row becomes one entity, with the same null handling as the single-row
      // lookup; no rows yields an empty list.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        // Unlike the single-row lookup, pk here is not bound in the query, so a null pk in storage
        // would reach the entity as null.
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
        final Integer _tmpEstimateId;
        if (_cursor.isNull(_cursorIndexOfEstimateId)) {
          _tmpEstimateId = null;
        } else {
          _tmpEstimateId = _cursor.getInt(_cursorIndexOfEstimateId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimateToPeople;
        if (_cursor.isNull(_cursorIndexOfEstimateToPeople)) {
          _tmpEstimateToPeople = null;
        } else {
          _tmpEstimateToPeople = _cursor.getString(_cursorIndexOfEstimateToPeople);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountPaid;
        if (_cursor.isNull(_cursorIndexOfAmmountPaid)) {
          _tmpAmmountPaid = null;
        } else {
          _tmpAmmountPaid = _cursor.getDouble(_cursorIndexOfAmmountPaid);
        }
        final Double _tmpDiscountDec;
        if (_cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          _tmpDiscountDec = _cursor.getDouble(_cursorIndexOfDiscountDec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue);
        }
        final String _tmpEstimateStatus;
        if (_cursor.isNull(_cursorIndexOfEstimateStatus)) {
          _tmpEstimateStatus = null;
        } else {
          _tmpEstimateStatus = _cursor.getString(_cursorIndexOfEstimateStatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPoNo;
        if (_cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxValue;
        if (_cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmpTaxValue = null;
        } else {
          _tmpTaxValue = _cursor.getString(_cursorIndexOfTaxValue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpEstimateHeader;
        if (_cursor.isNull(_cursorIndexOfEstimateHeader)) {
          _tmpEstimateHeader = null;
        } else {
          _tmpEstimateHeader = _cursor.getString(_cursorIndexOfEstimateHeader);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpShippingMethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingMethod = null;
        } else {
          _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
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
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpEstimateToImageInfo;
        if (_cursor.isNull(_cursorIndexOfEstimateToImageInfo)) {
          _tmpEstimateToImageInfo = null;
        } else {
          _tmpEstimateToImageInfo = _cursor.getString(_cursorIndexOfEstimateToImageInfo);
        }
        final String _tmpEstimateToItemLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToItemLine)) {
          _tmpEstimateToItemLine = null;
        } else {
          _tmpEstimateToItemLine = _cursor.getString(_cursorIndexOfEstimateToItemLine);
        }
        final String _tmpEstimateToTaskLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToTaskLine)) {
          _tmpEstimateToTaskLine = null;
        } else {
          _tmpEstimateToTaskLine = _cursor.getString(_cursorIndexOfEstimateToTaskLine);
        }
        final String _tmpEstimateToUsedTax;
        if (_cursor.isNull(_cursorIndexOfEstimateToUsedTax)) {
          _tmpEstimateToUsedTax = null;
        } else {
          _tmpEstimateToUsedTax = _cursor.getString(_cursorIndexOfEstimateToUsedTax);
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
        final Double _tmpTotalTaxAmount;
        if (_cursor.isNull(_cursorIndexOfTotalTaxAmount)) {
          _tmpTotalTaxAmount = null;
        } else {
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        }
        final Double _tmpTotalDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
          _tmpTotalDiscountAmount = null;
        } else {
          _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        }
        final Double _tmpTotalInlineDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalInlineDiscountAmount)) {
          _tmpTotalInlineDiscountAmount = null;
        } else {
          _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // Same positional constructor as the single-row lookup; both call sites must change
        // together if a column is added or reordered.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateId,_tmpType,_tmpEstimateToPeople,_tmpEntryDate,_tmpAmmount,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpEstimateStatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpState,_tmpTaxValue,_tmpTerms,_tmpShippingCost,_tmpEstimateHeader,_tmpSelectedTemplate,_tmpShippingMethod,_tmpSelectedCurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSyncId,_tmpUniqueIdentifier,_tmpEstimateToImageInfo,_tmpEstimateToItemLine,_tmpEstimateToTaskLine,_tmpEstimateToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released so the pooled statement is not
      // reused while a cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of type 2 whose modification date is later than the given one.
  @Override
  public List<TableEstimateInfo> getEstimatesByDate(final String modifiDate) {
    // Both sides are cast to int so the comparison is numeric, not text. As text, "9" sorts after
    // "10"; as ints, 9 < 10 holds. SQLite's cast reads leading digits and gives 0 when there are
    // none, so a non-numeric date acts as 0. The test is strict: a row whose modification date
    // equals the argument is not returned.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 2)";
    // The query declares exactly one bind argument, matching the single placeholder. The statement
    // is released in the finally block, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // modifiDate is bound as a string and turned into an int only by the cast inside the SQL.
    _statement.bindString(_argIndex, modifiDate);
    // Room checks the calling context here before the query is run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // The names must match the estimateinfo column names exactly.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateId = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimateToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimateToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimateToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimateToTaskLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimateToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized from the row count up front. When no rows match, an empty list is
      // returned, never null.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        // pk is read with no null check, unlike every other column. A NULL here reaches the
        // constructor as whatever getString gives for NULL.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // isNull is checked before getInt because getInt gives 0 for a SQL NULL. Without the
        // check, a missing value could not be told apart from a stored 0. The same pattern holds
        // for every nullable column below.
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
        final Integer _tmpEstimateId;
        if (_cursor.isNull(_cursorIndexOfEstimateId)) {
          _tmpEstimateId = null;
        } else {
          _tmpEstimateId = _cursor.getInt(_cursorIndexOfEstimateId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimateToPeople;
        if (_cursor.isNull(_cursorIndexOfEstimateToPeople)) {
          _tmpEstimateToPeople = null;
        } else {
          _tmpEstimateToPeople = _cursor.getString(_cursorIndexOfEstimateToPeople);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          // entrydate and created_date are read as long, not int, so values above the 32-bit range
          // are kept whole.
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountPaid;
        if (_cursor.isNull(_cursorIndexOfAmmountPaid)) {
          _tmpAmmountPaid = null;
        } else {
          _tmpAmmountPaid = _cursor.getDouble(_cursorIndexOfAmmountPaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpEstimateHeader;
        if (_cursor.isNull(_cursorIndexOfEstimateHeader)) {
          _tmpEstimateHeader = null;
        } else {
          _tmpEstimateHeader = _cursor.getString(_cursorIndexOfEstimateHeader);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpShippingMethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingMethod = null;
        } else {
          _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpEstimateToImageInfo;
        if (_cursor.isNull(_cursorIndexOfEstimateToImageInfo)) {
          _tmpEstimateToImageInfo = null;
        } else {
          _tmpEstimateToImageInfo = _cursor.getString(_cursorIndexOfEstimateToImageInfo);
        }
        final String _tmpEstimateToItemLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToItemLine)) {
          _tmpEstimateToItemLine = null;
        } else {
          _tmpEstimateToItemLine = _cursor.getString(_cursorIndexOfEstimateToItemLine);
        }
        final String _tmpEstimateToTaskLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToTaskLine)) {
          _tmpEstimateToTaskLine = null;
        } else {
          _tmpEstimateToTaskLine = _cursor.getString(_cursorIndexOfEstimateToTaskLine);
        }
        final String _tmpEstimateToUsedTax;
        if (_cursor.isNull(_cursorIndexOfEstimateToUsedTax)) {
          _tmpEstimateToUsedTax = null;
        } else {
          _tmpEstimateToUsedTax = _cursor.getString(_cursorIndexOfEstimateToUsedTax);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          // modificationdate comes back as a String even though the query compares it as an int.
          // Callers get the stored text, not the numeric value used for filtering.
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
          // created_date is read with getLong, matching the Long field, so large values are not
          // truncated to int.
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          // sync_date is read as a String, while created_date and entrydate are read as Long.
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Double _tmpTotaltaxamount;
        if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The constructor takes its 45 arguments by position. They must stay in the same order as
        // the TableEstimateInfo constructor parameters, or values land in the wrong fields without
        // a compile error wherever two neighbouring types match.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateId,_tmpType,_tmpEstimateToPeople,_tmpEntryDate,_tmpAmmount,_tmpAmmountPaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingCost,_tmpEstimateHeader,_tmpSelectedTemplate,_tmpShippingMethod,_tmpSelectedCurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpEstimateToImageInfo,_tmpEstimateToItemLine,_tmpEstimateToTaskLine,_tmpEstimateToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released even if building a row throws. The
      // cursor is closed first, then the statement is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds pk, lastSyncTime and synchId into the shared update statement and runs it in one
   * transaction. The statement is always returned to its pool, whether the write succeeds or
   * fails.
   */
  @Override
  public void updateEstimateSync(final String pk, final long lastSyncTime, final String synchId) {
    // The check runs before the statement is acquired, so a call from the wrong context fails
    // before any pooled statement is taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateEstimateSync.acquire();
    int _argIndex = 1;
    // The arguments are bound by position: pk at 1, lastSyncTime at 2, synchId at 3. These
    // positions must match the placeholder order in the SQL behind __updateEstimateSync. Swapping
    // them binds values to the wrong columns without any error.
    _stmt.bindString(_argIndex, pk);
    _argIndex = 2;
    // lastSyncTime is bound as a long while pk and synchId are bound as strings. Its slot in the
    // statement must accept a numeric value.
    _stmt.bindLong(_argIndex, lastSyncTime);
    _argIndex = 3;
    _stmt.bindString(_argIndex, synchId);
    try {
      // If the statement call throws, setTransactionSuccessful is skipped and endTransaction ends
      // the transaction without committing it. Keep begin, mark-successful and end in this order.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The pooled statement goes back to __updateEstimateSync in the outer finally, even when the
      // transaction throws. _stmt must not be touched after this point, because another call may
      // acquire it.
      __updateEstimateSync.release(_stmt);
    }
  }

  // Rows of type 1 whose modification date is later than the given one.
  @Override
  public List<TableEstimateInfo> getEstimatesByProject(final String modifiDate) {
    // This is the same numeric cast comparison as the type 2 query. The only difference is type =
    // 1, so a change to the date rule must be made in both queries or the two lists will follow
    // different rules.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 1) ";
    // There is one bind argument for the single placeholder. The statement is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date is bound as text; the SQL cast turns it into a number.
    _statement.bindString(_argIndex, modifiDate);
    // The calling context is checked before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name and reused for each row.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateId = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimateToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimateToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimateToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimateToTaskLine = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimateToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // When nothing matches, the result is an empty list, not null.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        // pk is read directly with no null check, unlike every other column.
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
        final Integer _tmpEstimateId;
        if (_cursor.isNull(_cursorIndexOfEstimateId)) {
          _tmpEstimateId = null;
        } else {
          _tmpEstimateId = _cursor.getInt(_cursorIndexOfEstimateId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimateToPeople;
        if (_cursor.isNull(_cursorIndexOfEstimateToPeople)) {
          _tmpEstimateToPeople = null;
        } else {
          _tmpEstimateToPeople = _cursor.getString(_cursorIndexOfEstimateToPeople);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountPaid;
        if (_cursor.isNull(_cursorIndexOfAmmountPaid)) {
          _tmpAmmountPaid = null;
        } else {
          _tmpAmmountPaid = _cursor.getDouble(_cursorIndexOfAmmountPaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpEstimateHeader;
        if (_cursor.isNull(_cursorIndexOfEstimateHeader)) {
          _tmpEstimateHeader = null;
        } else {
          _tmpEstimateHeader = _cursor.getString(_cursorIndexOfEstimateHeader);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpShippingMethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingMethod = null;
        } else {
          _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpEstimateToImageInfo;
        if (_cursor.isNull(_cursorIndexOfEstimateToImageInfo)) {
          _tmpEstimateToImageInfo = null;
        } else {
          _tmpEstimateToImageInfo = _cursor.getString(_cursorIndexOfEstimateToImageInfo);
        }
        final String _tmpEstimateToItemLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToItemLine)) {
          _tmpEstimateToItemLine = null;
        } else {
          _tmpEstimateToItemLine = _cursor.getString(_cursorIndexOfEstimateToItemLine);
        }
        final String _tmpEstimateToTaskLine;
        if (_cursor.isNull(_cursorIndexOfEstimateToTaskLine)) {
          _tmpEstimateToTaskLine = null;
        } else {
          _tmpEstimateToTaskLine = _cursor.getString(_cursorIndexOfEstimateToTaskLine);
        }
        final String _tmpEstimateToUsedTax;
        if (_cursor.isNull(_cursorIndexOfEstimateToUsedTax)) {
          _tmpEstimateToUsedTax = null;
        } else {
          _tmpEstimateToUsedTax = _cursor.getString(_cursorIndexOfEstimateToUsedTax);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          // modificationdate is returned as text; only the SQL filter treats it as a number.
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
        final Double _tmpTotaltaxamount;
        if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The argument order must match the TableEstimateInfo constructor exactly, the same as in
        // the type 2 query.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateId,_tmpType,_tmpEstimateToPeople,_tmpEntryDate,_tmpAmmount,_tmpAmmountPaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingCost,_tmpEstimateHeader,_tmpSelectedTemplate,_tmpShippingMethod,_tmpSelectedCurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpEstimateToImageInfo,_tmpEstimateToItemLine,_tmpEstimateToTaskLine,_tmpEstimateToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are cleaned up on both success and failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableEstimateInfoPeople> getEstimatePeopleByStatus(String data, int type,
      String company) {
    // The WHERE filters on people.peopletocompany and people.isdeleted, so the LEFT JOIN acts as
    // an inner join: an estimate with no matching person row gets NULL in those columns and is
    // dropped. Only estimates whose person belongs to the given company and is not deleted come
    // back, with state and type matched exactly.
    final String _sql = "SELECT estimateinfo.*,people.firstname,people.lastname,people.organixation FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE (estimateinfo.state= ?) AND estimateinfo.type= ? AND estimateinfo.isdeleted = 0 AND people.peopletocompany=? AND people.isdeleted = 0";
    // The 3 must equal the number of ? placeholders in the SQL; bind indexes are 1-based and
    // follow placeholder order: state, type, company.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // bindString is given the caller's value directly; the state and company arguments are
    // expected to be non-null.
    _statement.bindString(_argIndex, data);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, company);
    // Throws if called inside a suspending transaction, so this blocking read must not run in that
    // context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name and throws if it is missing. Because estimateinfo.* is
      // followed by the people columns, a people column with the same name as an estimateinfo
      // column (such as pk or isdeleted) could make a name resolve to the other table; the three
      // people columns are selected by name for that reason.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      // The column name is spelled "organixation" in both the SELECT and here; the two must stay
      // in sync with the people table's real column name.
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      // Sized from the row count so adding rows does not grow the list; an empty result returns an
      // empty list, never null.
      final List<TableEstimateInfoPeople> _result = new ArrayList<TableEstimateInfoPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPk;
        // pk is read without a null check, unlike every other column, so a null pk reaches the
        // constructor as null.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is tested with isNull first, because getInt, getLong and getDouble
        // return 0 for NULL and would hide a missing value.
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpEstimatetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _cursor.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _cursor.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursor.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _cursor.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _cursor.getString(_cursorIndexOfEstimatetousedtax);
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
        final Double _tmpTotalTaxAmount;
        if (_cursor.isNull(_cursorIndexOfTotalTaxAmount)) {
          _tmpTotalTaxAmount = null;
        } else {
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        }
        final Double _tmpTotalDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
          _tmpTotalDiscountAmount = null;
        } else {
          _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        }
        final Double _tmpTotalInlineDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalInlineDiscountAmount)) {
          _tmpTotalInlineDiscountAmount = null;
        } else {
          _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The argument order must match the TableEstimateInfoPeople constructor exactly; many
        // neighbours share a type (String, Double), so a swap would still compile and silently put
        // values in the wrong fields.
        final TableEstimateInfoPeople _item = new TableEstimateInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        // The people columns are not constructor parameters; they are set through setters after
        // construction and stay null when the person has no name or organisation.
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        _item.setOrganization(_tmpOrganization);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs on both return and
      // exception; release returns the pooled RoomSQLiteQuery, so the statement must not be used
      // after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getEstimateCountByUser(String company) {
    // Counts only estimates with type 2 and state 'active' that are not deleted, joined to a
    // person of the given company. The person filter is isdeleted != 1, not = 0 as in the list
    // query, so a person with isdeleted NULL or any value other than 1 still counts here.
    final String _sql = "select  (select count(*) from estimateinfo INNER JOIN people ON people.pk=estimateinfo.estimatetopeople WHERE  (estimateinfo.type=2 AND estimateinfo.state='active' AND estimateinfo.isdeleted = 0) AND people.peopletocompany= ? AND people.isdeleted != 1) as count10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, company);
    __db.assertNotSuspendingTransaction();
    // This local copy shadows the field; it points at the same database, and the calls before and
    // after it use the same object.
    final RoomDatabase __db = this.__db;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The scalar subquery always yields exactly one row, and count(*) is 0 when nothing matches,
      // so the fallback of 0 only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        // Column 0 is the count10 alias; reading it by position relies on the outer SELECT having
        // a single column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableEstimateInfoPeople> getEstimatePeopleByType(String CompanyID, int type,
      String status) {
    // The WHERE clause tests people columns, so estimates whose person row is missing are dropped
    // even though this is a LEFT JOIN. A person whose isdeleted is NULL is also excluded, because
    // NULL != 1 is not true. The three placeholders are bound by position, so any change to their
    // order in this string must be matched in the bind calls below.
    final String _sql = "SELECT estimateinfo.*,people.firstname,people.lastname,people.organixation FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE (estimateinfo.state= ?) AND estimateinfo.type= ? AND estimateinfo.isdeleted = 0 AND people.peopletocompany=? AND people.isdeleted != 1";
    // The argument count of 3 must equal the number of placeholders in the SQL. The acquired query
    // comes from a shared pool and must not be used after release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, CompanyID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, status);
    // Room rejects a blocking query on a thread that holds a suspending transaction. This check
    // comes before the cursor is opened, so nothing needs closing if it throws.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal. The
    // cursor stays open until the finally block, so all reads must happen inside the try.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name rather than on every row. These names must
      // match the column names in the table schema exactly, including spellings such as ammount
      // and organixation.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShipingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfoid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemlineid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotasklineid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtaxid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      // The list is sized from the row count to avoid regrowth. It is empty, not null, when no
      // rows match.
      final List<TableEstimateInfoPeople> _result = new ArrayList<TableEstimateInfoPeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableEstimateInfoPeople _item;
        final String _tmpPk;
        // pk is read without a null check; it is the only column read that way.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is checked with isNull before it is read. Primitive getters would
        // turn SQL NULL into 0 or 0.0, and the boxed types here keep NULL as null instead.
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountDec;
        if (_cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          _tmpDiscountDec = _cursor.getDouble(_cursorIndexOfDiscountDec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpShipingMethod;
        if (_cursor.isNull(_cursorIndexOfShipingMethod)) {
          _tmpShipingMethod = null;
        } else {
          _tmpShipingMethod = _cursor.getString(_cursorIndexOfShipingMethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpEstimatetoimageinfoid;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfoid)) {
          _tmpEstimatetoimageinfoid = null;
        } else {
          _tmpEstimatetoimageinfoid = _cursor.getString(_cursorIndexOfEstimatetoimageinfoid);
        }
        final String _tmpEstimatetoitemlineid;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemlineid)) {
          _tmpEstimatetoitemlineid = null;
        } else {
          _tmpEstimatetoitemlineid = _cursor.getString(_cursorIndexOfEstimatetoitemlineid);
        }
        final String _tmpEstimatetotasklineid;
        if (_cursor.isNull(_cursorIndexOfEstimatetotasklineid)) {
          _tmpEstimatetotasklineid = null;
        } else {
          _tmpEstimatetotasklineid = _cursor.getString(_cursorIndexOfEstimatetotasklineid);
        }
        final String _tmpEstimatetousedtaxid;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtaxid)) {
          _tmpEstimatetousedtaxid = null;
        } else {
          _tmpEstimatetousedtaxid = _cursor.getString(_cursorIndexOfEstimatetousedtaxid);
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
        final Double _tmpTotalTaxAmount;
        if (_cursor.isNull(_cursorIndexOfTotalTaxAmount)) {
          _tmpTotalTaxAmount = null;
        } else {
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        }
        final Double _tmpTotalDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
          _tmpTotalDiscountAmount = null;
        } else {
          _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        }
        final Double _tmpTotalInlineDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalInlineDiscountAmount)) {
          _tmpTotalInlineDiscountAmount = null;
        } else {
          _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The constructor argument order must follow the TableEstimateInfoPeople constructor
        // exactly. Many neighbouring arguments share a type, so a swap would still compile.
        _item = new TableEstimateInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountDec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedTemplate,_tmpShipingMethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpEstimatetoimageinfoid,_tmpEstimatetoitemlineid,_tmpEstimatetotasklineid,_tmpEstimatetousedtaxid,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        // The joined people columns are not constructor arguments. They are set after
        // construction, and each stays null when the person has no value in that column.
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        _item.setOrganization(_tmpOrganization);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled query is returned
      // only after nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getEstimateCount() {
    // The values are compared as quoted literals; a change to the type or state values must be
    // made in this string.
    final String _sql = "SELECT count(*) AS proformaIncoicecount FROM estimateinfo WHERE type ='2' and  isdeleted ='0' and state='active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst returns false only for an empty cursor. In that case 0 is returned rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getEstimatePeopleCount() {
    final String _sql = "SELECT count(*) AS estimatecount FROM estimateinfo WHERE type = '0' AND isdeleted ='0' and state='active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableEstimateInfoPeople> getEstimatePeople(String estimateId) {
    // The explicit pk, number and state duplicate columns already in estimateinfo.*. The by-name
    // lookups below resolve each name to a single position in the result.
    final String _sql = "SELECT estimateinfo.*,pk,number,state FROM estimateinfo where pk= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, estimateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShipingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfoid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemlineid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotasklineid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtaxid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Sized from the row count. This is normally zero or one for a pk lookup.
      final List<TableEstimateInfoPeople> _result = new ArrayList<TableEstimateInfoPeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableEstimateInfoPeople _item;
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountDec;
        if (_cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          _tmpDiscountDec = _cursor.getDouble(_cursorIndexOfDiscountDec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpShipingMethod;
        if (_cursor.isNull(_cursorIndexOfShipingMethod)) {
          _tmpShipingMethod = null;
        } else {
          _tmpShipingMethod = _cursor.getString(_cursorIndexOfShipingMethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpEstimatetoimageinfoid;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfoid)) {
          _tmpEstimatetoimageinfoid = null;
        } else {
          _tmpEstimatetoimageinfoid = _cursor.getString(_cursorIndexOfEstimatetoimageinfoid);
        }
        final String _tmpEstimatetoitemlineid;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemlineid)) {
          _tmpEstimatetoitemlineid = null;
        } else {
          _tmpEstimatetoitemlineid = _cursor.getString(_cursorIndexOfEstimatetoitemlineid);
        }
        final String _tmpEstimatetotasklineid;
        if (_cursor.isNull(_cursorIndexOfEstimatetotasklineid)) {
          _tmpEstimatetotasklineid = null;
        } else {
          _tmpEstimatetotasklineid = _cursor.getString(_cursorIndexOfEstimatetotasklineid);
        }
        final String _tmpEstimatetousedtaxid;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtaxid)) {
          _tmpEstimatetousedtaxid = null;
        } else {
          _tmpEstimatetousedtaxid = _cursor.getString(_cursorIndexOfEstimatetousedtaxid);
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
        final Double _tmpTotalTaxAmount;
        if (_cursor.isNull(_cursorIndexOfTotalTaxAmount)) {
          _tmpTotalTaxAmount = null;
        } else {
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        }
        final Double _tmpTotalDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
          _tmpTotalDiscountAmount = null;
        } else {
          _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        }
        final Double _tmpTotalInlineDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfTotalInlineDiscountAmount)) {
          _tmpTotalInlineDiscountAmount = null;
        } else {
          _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // Built from estimateinfo columns only. This query selects no firstname, lastname or
        // organixation columns, so none are read.
        _item = new TableEstimateInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountDec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedTemplate,_tmpShipingMethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpEstimatetoimageinfoid,_tmpEstimatetoitemlineid,_tmpEstimatetotasklineid,_tmpEstimatetousedtaxid,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateEstimate(TableEstimateInfo tableEstimateInfo) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction comes after the suspending-transaction check, so a rejected call never
    // opens a transaction.
    __db.beginTransaction();
    try {
      __updateAdapterOfTableEstimateInfo.handle(tableEstimateInfo);
      // The transaction commits only if handle returns normally. If it throws, endTransaction
      // rolls back the work because this line is skipped.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getEstimateCountByPair(int Status, String id) {
    // The outer select wraps a scalar subquery, so exactly one row comes back even when nothing
    // matches, with count1 equal to 0. Placeholder 1 is the estimate type and placeholder 2 is the
    // company id.
    final String _sql = "select (select count(*) from estimateinfo INNER JOIN people ON people.pk=estimateinfo.estimatetopeople WHERE (estimateinfo.type= ? AND estimateinfo.state='active' AND estimateinfo.isdeleted = 0) AND people.peopletocompany= ? AND people.isdeleted != 1) as count1";
    // Two placeholders, bound in the same order as they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Status);
    _argIndex = 2;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateEstimateSyncDate(String pk, long date, String synch) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the try. Its arguments are bound before the
    // transaction opens, so a failed bind leaves no transaction to end.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEstimateDateTemp.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, pk);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, date);
    _argIndex = 3;
    _stmt.bindString(_argIndex, synch);
    try {
      // The transaction is opened inside the outer try, so the statement is still released if
      // beginTransaction itself throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marks success only after execution returns. If execution throws, endTransaction rolls
        // back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing returns the statement for reuse by later calls. It runs after the transaction
      // has ended, whether the update committed or rolled back.
      __preparedStmtOfUpdateEstimateDateTemp.release(_stmt);
    }
  }

  @Override
  public List<TableEstimateInfoPeople> getEstimatePeopleByUser(final String currentState,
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
  public void updateEstimateDetails(final String state, final String uniqueIdentifier,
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
  public void updateEstimatePeopleStatus(final String uniqueIdentifier, final long syncDate,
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
  public int getEstimatePeopleCountAll() {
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
  public List<TableEstimateInfoPeople> getEstimatePeopleByProject(final String peopleId) {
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
  public void insertEstimates(final List<TableEstimateInfo> list) {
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
  public void deleteEstimatesByUserId(final String uniqueId) {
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
  public void deleteEstimatesByProject(final String projectId) {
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
  public void deleteAllEstimates() {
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

  /**
   * Maps an arbitrary caller-supplied query into EstimatePeople objects. Because the query is not
   * fixed, any column may be absent from the result. An index of -1 marks a missing column, and
   * that field then becomes null instead of throwing. An empty result gives an empty list, never
   * null.
   */
  @Override
  public List<EstimatePeople> getEstimateEmployees(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _statement = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_statement, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_statement, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_statement, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndex(_statement, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_statement, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndex(_statement, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(_statement, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndex(_statement, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndex(_statement, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndex(_statement, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndex(_statement, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_statement, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_statement, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndex(_statement, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndex(_statement, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_statement, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_statement, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_statement, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndex(_statement, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_statement, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndex(_statement, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_statement, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndex(_statement, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndex(_statement, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndex(_statement, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndex(_statement, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_statement, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_statement, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_statement, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_statement, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(_statement, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndex(_statement, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndex(_statement, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndex(_statement, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndex(_statement, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndex(_statement, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndex(_statement, "modificationdate");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndex(_statement, "user_id");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndex(_statement, "created_date");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndex(_statement, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndex(_statement, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndex(_statement, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndex(_statement, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndex(_statement, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_statement, "version");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_statement, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_statement, "lastname");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(_statement, "organixation");
      final int _cursorIndexOfPeoplecurrency = CursorUtil.getColumnIndex(_statement, "peoplecurrency");
      // Presized to the row count so that adding rows does not grow the list.
      final List<EstimatePeople> _result = new ArrayList<EstimatePeople>(_statement.getCount());
      while(_statement.moveToNext()) {
        final EstimatePeople _item;
        final String _tmpPk;
        // A column missing from the query (-1) and a SQL NULL are treated the same: the field
        // becomes null. Numeric columns are boxed for this reason, so that null stays distinct
        // from 0.
        if (_cursorIndexOfPk == -1 || _statement.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _statement.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        if (_cursorIndexOfEnt == -1 || _statement.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _statement.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _statement.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _statement.getInt(_cursorIndexOfOpt);
        }
        final Integer _tmpEstimateid;
        if (_cursorIndexOfEstimateid == -1 || _statement.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _statement.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursorIndexOfType == -1 || _statement.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _statement.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursorIndexOfEstimatetopeople == -1 || _statement.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _statement.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursorIndexOfEntrydate == -1 || _statement.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _statement.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursorIndexOfAmmount == -1 || _statement.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _statement.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursorIndexOfAmmountpaid == -1 || _statement.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _statement.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursorIndexOfDiscountdec == -1 || _statement.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _statement.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursorIndexOfSubtotal == -1 || _statement.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _statement.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursorIndexOfTotal == -1 || _statement.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _statement.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursorIndexOfDiscount == -1 || _statement.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _statement.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursorIndexOfDiscountvalue == -1 || _statement.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _statement.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursorIndexOfEstimatestatus == -1 || _statement.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _statement.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursorIndexOfFolder == -1 || _statement.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _statement.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursorIndexOfNotes == -1 || _statement.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _statement.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursorIndexOfNumber == -1 || _statement.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _statement.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursorIndexOfPono == -1 || _statement.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _statement.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursorIndexOfState == -1 || _statement.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _statement.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursorIndexOfTaxvalue == -1 || _statement.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _statement.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursorIndexOfTerms == -1 || _statement.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _statement.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursorIndexOfShippingcost == -1 || _statement.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _statement.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursorIndexOfEstimateheader == -1 || _statement.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _statement.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursorIndexOfSelectedtemplate == -1 || _statement.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _statement.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursorIndexOfShippingmethod == -1 || _statement.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _statement.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursorIndexOfSelectedcurrency == -1 || _statement.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _statement.getString(_cursorIndexOfSelectedcurrency);
        }
        final String _tmpExtra1;
        if (_cursorIndexOfExtra1 == -1 || _statement.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _statement.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursorIndexOfExtra2 == -1 || _statement.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _statement.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursorIndexOfExtra3 == -1 || _statement.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _statement.getString(_cursorIndexOfExtra3);
        }
        final String _tmpSynchid;
        if (_cursorIndexOfSynchid == -1 || _statement.isNull(_cursorIndexOfSynchid)) {
          _tmpSynchid = null;
        } else {
          _tmpSynchid = _statement.getString(_cursorIndexOfSynchid);
        }
        final String _tmpUniqueidentifier;
        if (_cursorIndexOfUniqueidentifier == -1 || _statement.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _statement.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpEstimatetoimageinfo;
        if (_cursorIndexOfEstimatetoimageinfo == -1 || _statement.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _statement.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursorIndexOfEstimatetoitemline == -1 || _statement.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _statement.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursorIndexOfEstimatetotaskline == -1 || _statement.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _statement.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursorIndexOfEstimatetousedtax == -1 || _statement.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _statement.getString(_cursorIndexOfEstimatetousedtax);
        }
        final String _tmpModificationdate;
        if (_cursorIndexOfModificationdate == -1 || _statement.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _statement.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUserid;
        if (_cursorIndexOfUserid == -1 || _statement.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _statement.getInt(_cursorIndexOfUserid);
        }
        final Long _tmpCreateddate;
        if (_cursorIndexOfCreateddate == -1 || _statement.isNull(_cursorIndexOfCreateddate)) {
          _tmpCreateddate = null;
        } else {
          _tmpCreateddate = _statement.getLong(_cursorIndexOfCreateddate);
        }
        final String _tmpSyncdate;
        if (_cursorIndexOfSyncdate == -1 || _statement.isNull(_cursorIndexOfSyncdate)) {
          _tmpSyncdate = null;
        } else {
          _tmpSyncdate = _statement.getString(_cursorIndexOfSyncdate);
        }
        final Integer _tmpIsdeleted;
        if (_cursorIndexOfIsdeleted == -1 || _statement.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _statement.getInt(_cursorIndexOfIsdeleted);
        }
        final Double _tmpTotaltaxamount;
        if (_cursorIndexOfTotaltaxamount == -1 || _statement.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _statement.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursorIndexOfTotaldiscountamount == -1 || _statement.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _statement.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursorIndexOfTotalinlinediscountamount == -1 || _statement.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _statement.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursorIndexOfVersion == -1 || _statement.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _statement.getInt(_cursorIndexOfVersion);
        }
        // The constructor takes the 45 estimateinfo fields in a fixed order. The order must match
        // the EstimatePeople constructor parameters exactly. Many neighbours share a type (for
        // example, several Double and String values in a row), so a swap would still compile and
        // would silently put values in the wrong fields.
        _item = new EstimatePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserid,_tmpCreateddate,_tmpSyncdate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        // The person columns are not constructor arguments. Each one is set only when the query
        // actually selected it. If it is absent, the setter is skipped and the field keeps
        // whatever the object already holds, instead of being overwritten with null.
        if (_cursorIndexOfFirstName != -1) {
          final String _tmpFirstName;
          if (_statement.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _statement.getString(_cursorIndexOfFirstName);
          }
          _item.setFirstName(_tmpFirstName);
        }
        if (_cursorIndexOfLastName != -1) {
          final String _tmpLastName;
          if (_statement.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _statement.getString(_cursorIndexOfLastName);
          }
          _item.setLastName(_tmpLastName);
        }
        // The lookup name is spelled "organixation". It has to match the column name as it appears
        // in the query result exactly, or the index is -1 and organization is never set.
        if (_cursorIndexOfOrganization != -1) {
          final String _tmpOrganization;
          if (_statement.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganization = null;
          } else {
            _tmpOrganization = _statement.getString(_cursorIndexOfOrganization);
          }
          _item.setOrganization(_tmpOrganization);
        }
        if (_cursorIndexOfPeoplecurrency != -1) {
          final String _tmpPeoplecurrency;
          if (_statement.isNull(_cursorIndexOfPeoplecurrency)) {
            _tmpPeoplecurrency = null;
          } else {
            _tmpPeoplecurrency = _statement.getString(_cursorIndexOfPeoplecurrency);
          }
          _item.setPeoplecurrency(_tmpPeoplecurrency);
        }
        _result.add(_item);
      }
      // The cursor is closed in finally, so it is released even when a row conversion throws
      // partway through.
      return _result;
    } finally {
      _statement.close();
    }
  }

  /**
   * Writes synchId against the estimate identified by pkEstimateId, inside its own transaction.
   * Bind slot 1 is the long id and slot 2 is the key string. These positions must follow the order
   * of the placeholders in the statement that updateState_1 wraps.
   */
  @Override
  public void updateEstimatePeopleSync(final long synchId, final String pkEstimateId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateState_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, synchId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, pkEstimateId);
    // The outer try makes sure the shared statement is released even if beginning the transaction
    // fails. The inner try makes sure endTransaction always runs.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The transaction is committed only if execution returns normally. If it throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception still
        // propagates.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      updateState_1.release(_stmt);
    }
  }

  /**
   * Reads only the first column (index 0) of each row of the caller's query as an int. The query
   * must therefore put the id first. Any other columns are ignored.
   */
  @Override
  public List<Integer> getEstimateIdsAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _statement = DBUtil.query(__db, query, false, null);
    try {
      // Sized from the row count. A query with no rows returns an empty list.
      final List<Integer> _result = new ArrayList<Integer>(_statement.getCount());
      while(_statement.moveToNext()) {
        final Integer _item;
        _item = _statement.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _statement.close();
    }
  }

  /**
   * Runs the statement held in deleteByCompany with pkEstimateId as its single parameter. It uses
   * the same commit-or-rollback and always-release pattern as updateEstimatePeopleSync.
   */
  @Override
  public void deleteEstimate(final String pkEstimateId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByCompany.acquire();
    // This is the only bound slot, so the wrapped statement is expected to have exactly one
    // placeholder.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, pkEstimateId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      deleteByCompany.release(_stmt);
    }
  }

  /**
   * Returns the caller's newest estimates for one company and type, as described at the SQL below.
   * Rows are joined through people, so an estimate whose person row is missing or flagged
   * isdeleted = 1 is never returned.
   */
  @Override
  public List<TableEstimateInfo> getEstimatesByUser(final String companyId,
      final String type) {
    // Returns only the estimates whose created_date equals the latest created_date in the
    // subquery. Both halves filter on the same company, type and non-deleted rows. The subquery
    // also limits the candidates to state 'active' or 'deleted', so that latest date is taken only
    // from those states. The outer query does not repeat the state filter. A row in any state that
    // shares that timestamp is returned too. Several rows with the same maximum date are all
    // returned, not just one. If nothing matches, max() yields NULL, the equality never holds, and
    // the result is an empty list.
    final String _sql = "select estimateinfo.* from estimateinfo inner JOIN people ON estimateinfo.estimatetopeople = people.pk where people.peopletocompany = ? and estimateinfo.isdeleted = 0 and type = ? and people.isdeleted  != 1 AND estimateinfo.created_date= (select max(estimateinfo.created_date) from estimateinfo inner JOIN people ON estimateinfo.estimatetopeople = people.pk where people.peopletocompany = ? and estimateinfo.isdeleted = 0 and type = ? and (estimateinfo.state ='active' or estimateinfo.state ='deleted') and people.isdeleted  != 1 ORDER BY estimateinfo.number DESC)";
    // The 4 is the placeholder count. It must match the four '?' in _sql: two in the outer query
    // and two in the subquery. If a placeholder is added or removed without changing this, binding
    // goes out of step.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholders are 1-based. Slots 1 and 2 feed the outer query, and slots 3 and 4 feed the
    // subquery. That is why companyId and type are each bound twice, in the same order both times.
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 4;
    _statement.bindString(_argIndex, type);
    // The check comes after binding but before the query is run. Binding alone does not touch the
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _statement_1 = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike getEstimateEmployees, these indices are used with no -1 guard. Every estimateinfo
      // column must therefore be present in the selected row set. That holds here because the
      // query selects estimateinfo.*.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_statement_1, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_statement_1, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_statement_1, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_statement_1, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_statement_1, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_statement_1, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_statement_1, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_statement_1, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_statement_1, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_statement_1, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_statement_1, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_statement_1, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_statement_1, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_statement_1, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_statement_1, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_statement_1, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_statement_1, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_statement_1, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_statement_1, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_statement_1, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_statement_1, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_statement_1, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_statement_1, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_statement_1, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_statement_1, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_statement_1, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_statement_1, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_statement_1, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_statement_1, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_statement_1, "modificationdate");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_statement_1, "user_id");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_statement_1, "created_date");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_statement_1, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_statement_1, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_statement_1, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_statement_1, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_statement_1, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_statement_1, "version");
      // Presized from the cursor count. An empty match returns an empty list.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_statement_1.getCount());
      while(_statement_1.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        _tmpPk = _statement_1.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        if (_statement_1.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _statement_1.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_statement_1.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _statement_1.getInt(_cursorIndexOfOpt);
        }
        final Integer _tmpEstimateid;
        if (_statement_1.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _statement_1.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_statement_1.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _statement_1.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_statement_1.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _statement_1.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_statement_1.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _statement_1.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_statement_1.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _statement_1.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_statement_1.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _statement_1.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_statement_1.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _statement_1.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_statement_1.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _statement_1.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_statement_1.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _statement_1.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_statement_1.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _statement_1.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_statement_1.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _statement_1.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_statement_1.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _statement_1.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_statement_1.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _statement_1.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_statement_1.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _statement_1.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_statement_1.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _statement_1.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_statement_1.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _statement_1.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_statement_1.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _statement_1.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_statement_1.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _statement_1.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_statement_1.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _statement_1.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_statement_1.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _statement_1.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_statement_1.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _statement_1.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_statement_1.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _statement_1.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_statement_1.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _statement_1.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_statement_1.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _statement_1.getString(_cursorIndexOfSelectedcurrency);
        }
        final String _tmpExtra1;
        if (_statement_1.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _statement_1.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_statement_1.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _statement_1.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_statement_1.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _statement_1.getString(_cursorIndexOfExtra3);
        }
        final String _tmpSynchid;
        if (_statement_1.isNull(_cursorIndexOfSynchid)) {
          _tmpSynchid = null;
        } else {
          _tmpSynchid = _statement_1.getString(_cursorIndexOfSynchid);
        }
        final String _tmpUniqueidentifier;
        if (_statement_1.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _statement_1.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpEstimatetoimageinfo;
        if (_statement_1.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _statement_1.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_statement_1.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _statement_1.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_statement_1.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _statement_1.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_statement_1.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _statement_1.getString(_cursorIndexOfEstimatetousedtax);
        }
        final String _tmpModificationdate;
        if (_statement_1.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _statement_1.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUserid;
        if (_statement_1.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _statement_1.getInt(_cursorIndexOfUserid);
        }
        final Long _tmpCreateddate;
        if (_statement_1.isNull(_cursorIndexOfCreateddate)) {
          _tmpCreateddate = null;
        } else {
          _tmpCreateddate = _statement_1.getLong(_cursorIndexOfCreateddate);
        }
        final String _tmpSyncdate;
        if (_statement_1.isNull(_cursorIndexOfSyncdate)) {
          _tmpSyncdate = null;
        } else {
          _tmpSyncdate = _statement_1.getString(_cursorIndexOfSyncdate);
        }
        final Integer _tmpIsdeleted;
        if (_statement_1.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _statement_1.getInt(_cursorIndexOfIsdeleted);
        }
        final Double _tmpTotaltaxamount;
        if (_statement_1.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _statement_1.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_statement_1.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _statement_1.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_statement_1.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _statement_1.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_statement_1.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _statement_1.getInt(_cursorIndexOfVersion);
        }
        // Same fixed 45-argument order as in getEstimateEmployees. It must match the
        // TableEstimateInfo constructor parameter by parameter.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserid,_tmpCreateddate,_tmpSyncdate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _statement_1.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getEstimateUniqueIds(String companyId, String type) {
    // cast(number as double) keeps only a leading numeric prefix and turns text with none into 0.
    // So numbers "7", "12" and "A3" cast to 7, 12 and 0, and max is 12.
    final String _sql = "select max(cast( number as double)) from estimateinfo INNER JOIN people ON estimateinfo.estimatetopeople = people.pk where estimateinfo.isdeleted = 0 and people.peopletocompany = ? and people.isdeleted  != 1 and estimateinfo.type = ?";
    // The argument count of 2 must equal the number of placeholders in the SQL. Acquire takes a
    // pooled statement sized for that many bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    // Room rejects a blocking query made on a thread inside a suspending transaction. This
    // assertion makes that misuse fail immediately instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // false here means the cursor is not copied into memory first. It stays open and live until it
    // is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // There is no isNull check here. When no row matched, the value comes from reading a NULL
        // max through getLong, so callers cannot tell "no estimates" apart from whatever getLong
        // gives for NULL.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even if reading
      // throws. Releasing returns the pooled statement, so it must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getEstimateIdsByTask(String taskcode, String taskTye, String companyId) {
    // The WHERE clause is bound in SQL order, so taskcode fills both the replace() pattern and the
    // LIKE prefix, and taskTye fills both type placeholders. Reordering the placeholders means
    // reordering these binds to match.
    final String _sql = "select max(cast(replace(number, ?,'') as int)) from estimateinfo INNER JOIN people ON estimateinfo.estimatetopeople = people.pk where estimateinfo.isdeleted = 0 and (estimateinfo.state ='active' or estimateinfo.state ='deleted') and number like ? || '%' and type = ? and people.peopletocompany = ? and people.isdeleted  != 1 and estimateinfo.type = ?";
    // Five placeholders are used here, because taskcode and the type are each bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, taskcode);
    _argIndex = 2;
    _statement.bindString(_argIndex, taskcode);
    _argIndex = 3;
    _statement.bindString(_argIndex, taskTye);
    _argIndex = 4;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 5;
    _statement.bindString(_argIndex, taskTye);
    // The same blocking-query check applies before running the task-number aggregate.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // As above, this single aggregate row is read with no isNull check. An empty match reaches
        // the caller as whatever getInt returns for NULL, not as an empty list.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are cleaned up the same way here, in the same order.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getEstimateCodesByValue(String type, String companyId, double resultNo,
      String pk) {
    // The query looks for other active, undeleted estimates whose number equals resultNo as a
    // double. The estimate identified by pk is excluded, so it never matches itself.
    final String _sql = "SELECT number FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.state='active' AND estimateinfo.isdeleted = 0 AND type = ? AND people.peopletocompany = ? AND cast(number as double) == ? AND people.isdeleted != 1 AND estimateinfo.pk != ?";
    // Four placeholders are used. resultNo is bound as a double so the comparison with the cast
    // number stays numeric.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, resultNo);
    _argIndex = 4;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order matches the other queries: close the cursor, then release the statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableEstimateInfoPeople> getEstimatePeopleByEstimateAndUser(String state,
      String companyId) {
    // Only firstname, lastname and organixation are taken from people. Columns such as pk, type,
    // state and isdeleted therefore exist once in the result and are read from estimateinfo.
    final String _sql = "SELECT estimateinfo.*,people.firstname,people.lastname,people.organixation FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE (estimateinfo.state= ?) AND estimateinfo.isdeleted = 0 AND people.peopletocompany=? AND people.isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, state);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop. getColumnIndexOrThrow fails
      // fast if the estimateinfo schema no longer has one of these columns.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      // The lookup uses the column name "organixation" exactly as it appears in the SELECT list.
      // Changing the spelling in one place and not the other makes this lookup throw.
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      // Presizing to getCount() is only a capacity hint. An empty result gives an empty list,
      // never null.
      final List<TableEstimateInfoPeople> _result = new ArrayList<TableEstimateInfoPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfoPeople _item;
        final String _tmpPk;
        // pk is read without a null check, unlike every other column, so a NULL pk reaches the
        // constructor as whatever getString returns for NULL.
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpEstimatetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _cursor.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _cursor.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursor.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _cursor.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _cursor.getString(_cursorIndexOfEstimatetousedtax);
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
        final Double _tmpTotaltaxamount;
        if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The constructor's argument order must match the entity's constructor parameter order
        // exactly. Many of these arguments share a type, so a swap would still compile.
        _item = new TableEstimateInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        // The people name fields are not constructor arguments. They are filled through setters
        // after the estimate part is built.
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        _item.setOrganization(_tmpOrganization);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens on both success and failure, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TableEstimateInfo getEstimateByPk(String pk) {
    // pk is matched exactly. At most the first row is read, so any further rows with the same pk
    // would be ignored.
    final String _sql = "SELECT * FROM estimateinfo WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final TableEstimateInfo _result;
      // When no row has this pk, moveToFirst is false and the method returns null, so callers must
      // handle null.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is read without a null check here as well, unlike the other columns.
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpEstimatetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _cursor.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _cursor.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursor.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _cursor.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _cursor.getString(_cursorIndexOfEstimatetousedtax);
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
        final Double _tmpTotaltaxamount;
        if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // This uses the same argument order as the list query above. The two constructor calls
        // have to be kept in step when the entity changes.
        _result = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs here as well, even when the method returns null.
      _cursor.close();
      _statement.release();
    }
  }

  // Estimates of type 0 and 3 modified after dateFrom, and of type 2 modified after dateTo.
  @Override
  public List<TableEstimateInfo> getEstimatesByDateRange(final String dateFrom, final String dateTo) {
    // The cast to int makes the comparison numeric instead of textual. As text, "9" sorts after
    // "10", but as integers 9 < 10, so timestamps of different lengths still compare correctly. A
    // value that does not start with digits casts to 0.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 0) OR (cast(? as int) < cast(modificationdate as int) AND type = 3) OR (cast(? as int) < cast(modificationdate as int) AND type = 2)";
    // The argument count of 3 must equal the number of ? placeholders in _sql. Adding or removing
    // a clause means changing this count and the bind calls together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholders are bound by position, so the bind order follows the order of the clauses: the
    // type 0 clause, then the type 3 clause, then the type 2 clause. Swapping two binds silently
    // applies each date to the other type.
    _statement.bindString(_argIndex, dateFrom);
    _argIndex = 2;
    _statement.bindString(_argIndex, dateFrom);
    _argIndex = 3;
    // Only the type 2 clause is compared against dateTo. The first two clauses share dateFrom.
    _statement.bindString(_argIndex, dateTo);
    // Room rejects a blocking query made while a suspending transaction is open on this database.
    // The check runs before the cursor is opened, so nothing is left to close if it throws.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, by name, before the loop. If a column is missing from
      // the result, this throws instead of reading the wrong column.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized from the row count, so an empty result returns an empty list and never
      // null.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        // pk is read without a null check, unlike every other column.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Cursor.getInt returns 0 for SQL NULL, so each nullable column is checked first. Without
        // the check, a NULL would reach the entity as 0 instead of null.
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        // entrydate and created_date are read as long, but modificationdate and sync_date are read
        // as strings. The query's int cast is what lets the stored text compare as a number.
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpEstimatetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _cursor.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _cursor.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursor.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _cursor.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _cursor.getString(_cursorIndexOfEstimatetousedtax);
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
        final Double _tmpTotaltaxamount;
        if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The constructor arguments are positional and must keep the entity's parameter order. Two
        // adjacent arguments of the same type, such as subtotal and total, would compile if
        // swapped and still store the wrong values.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run in finally, even when a column lookup
      // throws. Release returns the query object to Room's shared pool, so it must not be used
      // afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Updates one estimate's modification time through the shared modificationStatement. The bind
  // positions must match the placeholder order of that statement's SQL.
  @Override
  public void updateEstimateTimestamp(final String estimateid, final long timestamp,
      final String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. Acquire hands out the cached instance, and the
    // outer finally must release it on every path.
    final SupportSQLiteStatement _stmt = modificationStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, estimateid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _stmt.bindString(_argIndex, userId);
    // Values are bound before the transaction opens. If the update throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back. The statement is released
    // in both cases.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      modificationStatement.release(_stmt);
    }
  }

  // Estimates of type 0 and 3 modified after dateFrom, of type 1 after companyId and of type 2 after userId.
  @Override
  public List<TableEstimateInfo> getEstimatesByIds(final String dateFrom, final String companyId,
      final String userId) {
    // As above, the int casts give a numeric comparison with modificationdate. There are four
    // clauses, and each is bound in order to its own placeholder.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 0) OR (cast(? as int) < cast(modificationdate as int) AND type = 3) OR (cast(? as int) < cast(modificationdate as int) AND type = 1) OR (cast(? as int) < cast(modificationdate as int) AND type = 2)";
    // The argument count of 4 must equal the placeholder count in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Positions 1 and 2 both take dateFrom, for types 0 and 3. Position 3 is compared for type 1
    // and position 4 for type 2.
    _statement.bindString(_argIndex, dateFrom);
    _argIndex = 2;
    _statement.bindString(_argIndex, dateFrom);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 4;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // An empty result returns an empty list, never null.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpEstimatetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _cursor.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _cursor.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursor.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _cursor.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _cursor.getString(_cursorIndexOfEstimatetousedtax);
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
        final Double _tmpTotaltaxamount;
        if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // The argument order must match the entity constructor, the same as in
        // getEstimatesByDateRange.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active, not-deleted rows of type 1. Type and isdeleted are compared with the text
  // values '1' and '0'. SQLite converts these literals when the columns have numeric affinity, so
  // integer-stored values still match.
  @Override
  public int getEstimateTotalCount() {
    final String _sql = "SELECT count(*) AS pocount FROM estimateinfo WHERE type= '1' AND isdeleted ='0' AND state= 'active'";
    // The query has no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row. The fallback to 0 only covers a cursor that has no first
      // row.
      if (_cursor.moveToFirst()) {
        // The column is read by index 0, which is the pocount alias, the only column selected.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts through the generated adapter inside a transaction. If the insert throws, the
  // transaction is rolled back and the exception propagates to the caller. Conflict handling is
  // defined by the adapter, not here.
  @Override
  public void insertEstimate(final TableEstimateInfo tableEstimate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableEstimateInfo.insert(tableEstimate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the modification and sync times of one estimate through syncDateStatement. Both times are
  // bound as long values, in the placeholder order of that statement's SQL.
  @Override
  public void updateEstimateRecord(final String estimateid, final long modificationdate,
      final long syncdate, final String userId) {
    __db.assertNotSuspendingTransaction();
    // This shared statement is distinct from modificationStatement, so each can be acquired and
    // released independently.
    final SupportSQLiteStatement _stmt = syncDateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, estimateid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, syncdate);
    _argIndex = 4;
    _stmt.bindString(_argIndex, userId);
    // The update runs in its own transaction and is rolled back if executeUpdateDelete throws.
    // Releasing the statement in the outer finally keeps it reusable.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      syncDateStatement.release(_stmt);
    }
  }

  // This is the same shape as updateEstimateTimes, but the sync date is bound as a string rather
  // than a long. The bind positions follow the SQL of saveAdapter.
  @Override
  public void updateEstimateTimes(final String estimateid, final long modificationdate,
      final String sync_date, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired from saveAdapter and must be released on every path. The outer
    // finally does that.
    final SupportSQLiteStatement _stmt = saveAdapter.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, estimateid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationdate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, sync_date);
    _argIndex = 4;
    _stmt.bindString(_argIndex, userId);
    try {
      // If the update throws, the transaction rolls back and nothing is committed.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      saveAdapter.release(_stmt);
    }
  }

  // Estimates of type 1 or 2 modified after the respective given timestamps.
  @Override
  public List<TableEstimateInfo> getEstimatesByPeriod(String daysLocal, String time) {
    // Both sides are cast to int so timestamps compare as numbers rather than text; as strings "9"
    // would sort after "10". A null or non-numeric value casts to 0, so such rows only match when
    // the bound value is negative.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 1) OR (cast(? as int) < cast(modificationdate as int) AND type = 2)";
    // The acquired query comes from a shared pool and must be released exactly once, which the
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, daysLocal);
    _argIndex = 2;
    _statement.bindString(_argIndex, time);
    // Throws if called from inside a suspending transaction, where a blocking query on this thread
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before the loop. getColumnIndexOrThrow fails fast
      // if the table lacks a column, so renaming a column in the table breaks every mapping method
      // here.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Presizing to the row count avoids regrowth. When no rows match, the result is an empty
      // list, never null.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        // pk is read without a null check. A NULL pk comes back as null from getString, not as an
        // exception.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is tested with isNull first, because getInt, getLong and getDouble
        // return 0 for NULL. Skipping the test would turn a missing value into a real zero.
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpEstimatetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _cursor.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _cursor.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursor.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _cursor.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _cursor.getString(_cursorIndexOfEstimatetousedtax);
        }
        // modificationdate is read as text even though the query compares it as an integer, so
        // callers get the stored string unchanged.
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
        final Double _tmpTotaltaxamount;
        if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // Arguments are positional and must follow the constructor's parameter order exactly.
        // Adding a column means adding it here in the same slot, or values shift into the wrong
        // fields with no compile error where the types match.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      // Rows keep cursor order. No ORDER BY is given, so that order is whatever SQLite produces.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs one shared update statement with five bound values, wrapped in its own transaction.
   */
  @Override
  public void updateEstimatePeopleByEstimate(String pk, String moduleName, String value, long subTotal,
      String total) {
    // Throws if called from inside a suspending transaction, where this blocking write could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    // Shared statements are reused across calls. Acquire and release must always pair, or later
    // calls cannot reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAmounts.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, pk);
    _argIndex = 2;
    _stmt.bindString(_argIndex, moduleName);
    _argIndex = 3;
    _stmt.bindString(_argIndex, value);
    _argIndex = 4;
    // subTotal is bound as an integer, while the other four values are bound as text.
    _stmt.bindLong(_argIndex, subTotal);
    _argIndex = 5;
    _stmt.bindString(_argIndex, total);
    try {
      // beginTransaction nests inside a caller's transaction. In that case the write only commits
      // when the outermost transaction succeeds.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // If executeUpdateDelete throws, this line is skipped, so endTransaction rolls the change
        // back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release happens in the outer finally so the statement returns to the pool even when
      // beginning or ending the transaction throws.
      __preparedStmtOfUpdateAmounts.release(_stmt);
    }
  }

  // Numeric suffixes of active estimate numbers with the given prefix and value, one estimate excluded.
  @Override
  public List<Integer> getEstimateUserIds(int len, String compName, String pk,
      String moduleName, String count, String folder) {
    // substr is 1-based, so the first placeholder is the position where the suffix starts. For
    // example, substr('EST0042', 4) gives '0042', which the cast turns into 42. Leading zeros are
    // lost, so '0042' and '42' give the same count.
    final String _sql = "SELECT substr(number, ?) as counts FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.state='active' AND type = ? AND estimateinfo.isdeleted = 0 AND people.peopletocompany=? AND estimateinfo.number LIKE (? || '%') AND cast(counts as int) == ? AND people.isdeleted != 1 AND estimateinfo.pk != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Placeholders are filled strictly by position, one to six in the order they appear in the
    // SQL. Reordering either the SQL conditions or these binds changes which value meets which
    // column.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, len);
    _argIndex = 2;
    _statement.bindString(_argIndex, compName);
    _argIndex = 3;
    _statement.bindString(_argIndex, pk);
    _argIndex = 4;
    _statement.bindString(_argIndex, moduleName);
    _argIndex = 5;
    _statement.bindString(_argIndex, count);
    _argIndex = 6;
    _statement.bindString(_argIndex, folder);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizing to the row count avoids regrowth. An empty result gives an empty list, never
      // null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // The query returns exactly one column, so index 0 is counts. A NULL there reads as 0
        // through getInt, not as null.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Estimates of type 0 or 3 modified after the given timestamp.
  @Override
  public List<TableEstimateInfo> getEstimatesByStatus(String daysLocal) {
    // The same timestamp is checked for both type 0 and type 3, so the single argument is bound to
    // both placeholders.
    final String _sql = "SELECT * FROM estimateinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 0) OR (cast(? as int) < cast(modificationdate as int) AND type = 3)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, daysLocal);
    _argIndex = 2;
    // The second placeholder must also be bound. An unbound placeholder in SQLite is NULL, and
    // NULL < x is never true, which would silently drop every type 3 row.
    _statement.bindString(_argIndex, daysLocal);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEstimateid = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEstimatetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetopeople");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfEstimatestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatestatus");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPono = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfEstimateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateheader");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfEstimatetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoimageinfo");
      final int _cursorIndexOfEstimatetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetoitemline");
      final int _cursorIndexOfEstimatetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetotaskline");
      final int _cursorIndexOfEstimatetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatetousedtax");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Presizing to the row count avoids regrowth. When no rows match, the result is an empty
      // list, never null.
      final List<TableEstimateInfo> _result = new ArrayList<TableEstimateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableEstimateInfo _item;
        final String _tmpPk;
        // pk is read without a null check. A NULL pk comes back as null from getString, not as an
        // exception.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is tested with isNull first, because the primitive getters return 0
        // for NULL.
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
        final Integer _tmpEstimateid;
        if (_cursor.isNull(_cursorIndexOfEstimateid)) {
          _tmpEstimateid = null;
        } else {
          _tmpEstimateid = _cursor.getInt(_cursorIndexOfEstimateid);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpEstimatetopeople;
        if (_cursor.isNull(_cursorIndexOfEstimatetopeople)) {
          _tmpEstimatetopeople = null;
        } else {
          _tmpEstimatetopeople = _cursor.getString(_cursorIndexOfEstimatetopeople);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmount;
        if (_cursor.isNull(_cursorIndexOfAmmount)) {
          _tmpAmmount = null;
        } else {
          _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
        }
        final Double _tmpAmmountpaid;
        if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpEstimatestatus;
        if (_cursor.isNull(_cursorIndexOfEstimatestatus)) {
          _tmpEstimatestatus = null;
        } else {
          _tmpEstimatestatus = _cursor.getString(_cursorIndexOfEstimatestatus);
        }
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPono;
        if (_cursor.isNull(_cursorIndexOfPono)) {
          _tmpPono = null;
        } else {
          _tmpPono = _cursor.getString(_cursorIndexOfPono);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpEstimateheader;
        if (_cursor.isNull(_cursorIndexOfEstimateheader)) {
          _tmpEstimateheader = null;
        } else {
          _tmpEstimateheader = _cursor.getString(_cursorIndexOfEstimateheader);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpEstimatetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfEstimatetoimageinfo)) {
          _tmpEstimatetoimageinfo = null;
        } else {
          _tmpEstimatetoimageinfo = _cursor.getString(_cursorIndexOfEstimatetoimageinfo);
        }
        final String _tmpEstimatetoitemline;
        if (_cursor.isNull(_cursorIndexOfEstimatetoitemline)) {
          _tmpEstimatetoitemline = null;
        } else {
          _tmpEstimatetoitemline = _cursor.getString(_cursorIndexOfEstimatetoitemline);
        }
        final String _tmpEstimatetotaskline;
        if (_cursor.isNull(_cursorIndexOfEstimatetotaskline)) {
          _tmpEstimatetotaskline = null;
        } else {
          _tmpEstimatetotaskline = _cursor.getString(_cursorIndexOfEstimatetotaskline);
        }
        final String _tmpEstimatetousedtax;
        if (_cursor.isNull(_cursorIndexOfEstimatetousedtax)) {
          _tmpEstimatetousedtax = null;
        } else {
          _tmpEstimatetousedtax = _cursor.getString(_cursorIndexOfEstimatetousedtax);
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
        final Double _tmpTotaltaxamount;
        if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // Arguments are positional and must follow the constructor's parameter order exactly. This
        // mapping must stay in step with the mapping in getEstimatesByPeriod.
        _item = new TableEstimateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpEstimateid,_tmpType,_tmpEstimatetopeople,_tmpEntrydate,_tmpAmmount,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpEstimatestatus,_tmpFolder,_tmpNotes,_tmpNumber,_tmpPono,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpShippingcost,_tmpEstimateheader,_tmpSelectedtemplate,_tmpShippingmethod,_tmpSelectedcurrency,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpEstimatetoimageinfo,_tmpEstimatetoitemline,_tmpEstimatetotaskline,_tmpEstimatetousedtax,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public int countEstimates() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM estimateinfo WHERE isdeleted=0 AND IFNULL(type,0)=0");
    }

    @Override
    public int countPurchaseOrders() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM estimateinfo WHERE isdeleted=0 AND type=1");
    }

    @Override
    public int countDeliveryChallans() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM estimateinfo WHERE isdeleted=0 AND type=3");
    }

    @Override
    public int countProformaInvoices() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM estimateinfo WHERE isdeleted=0 AND type=2");
    }

    @Override
    public List<TableEstimateInfoPeople> getByStatus(final String state, final String companyPk) {
        return DaoQueries.list(__db, TableEstimateInfoPeople.class, "SELECT e.*, p.firstname, p.lastname, p.organixation FROM estimateinfo e LEFT JOIN people p ON p.pk=e.estimatetopeople WHERE e.isdeleted=0 AND (?='' OR e.estimatestatus=?) AND IFNULL(e.folder,'')<>'Archived' AND e.estimatetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) ORDER BY e.entrydate DESC", state, state, companyPk);
    }

    @Override
    public List<TableEstimateInfoPeople> getByStatusIncludingArchived(final String state, final String companyPk) {
        return DaoQueries.list(__db, TableEstimateInfoPeople.class, "SELECT e.*, p.firstname, p.lastname, p.organixation FROM estimateinfo e LEFT JOIN people p ON p.pk=e.estimatetopeople WHERE e.isdeleted=0 AND (?='' OR e.estimatestatus=?) AND e.estimatetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) ORDER BY e.entrydate DESC", state, state, companyPk);
    }

    @Override
    public List<TableEstimateInfoPeople> getByStatusType(final String state, final int estimateType, final String companyPk) {
        return DaoQueries.list(__db, TableEstimateInfoPeople.class, "SELECT e.*, p.firstname AS firstName, p.lastname AS lastName, p.organixation AS organization FROM estimateinfo e LEFT JOIN people p ON p.pk=e.estimatetopeople WHERE e.isdeleted=0 AND (?='' OR e.state=?) AND IFNULL(e.type,0)=CAST(? AS INTEGER) AND IFNULL(e.folder,'')<>'Archived' AND e.estimatetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) ORDER BY e.entrydate DESC", state, state, estimateType, companyPk);
    }

    @Override
    public List<TableEstimateInfoPeople> getByStatusTypeIncludingArchived(final String state, final int estimateType, final String companyPk) {
        return DaoQueries.list(__db, TableEstimateInfoPeople.class, "SELECT e.*, p.firstname AS firstName, p.lastname AS lastName, p.organixation AS organization FROM estimateinfo e LEFT JOIN people p ON p.pk=e.estimatetopeople WHERE e.isdeleted=0 AND (?='' OR e.state=?) AND IFNULL(e.type,0)=CAST(? AS INTEGER) AND e.estimatetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) ORDER BY e.entrydate DESC", state, state, estimateType, companyPk);
    }

    @Override
    public List<TableEstimateInfoPeople> getWithPeople(final String pk) {
        return DaoQueries.list(__db, TableEstimateInfoPeople.class, "SELECT e.*, p.firstname, p.lastname, p.organixation FROM estimateinfo e LEFT JOIN people p ON p.pk=e.estimatetopeople WHERE e.estimatetopeople=? AND e.isdeleted=0 ORDER BY e.entrydate DESC", pk);
    }

    @Override
    public List<TableEstimateInfoPeople> getWithPeopleByPk(final String pk) {
        return DaoQueries.list(__db, TableEstimateInfoPeople.class, "SELECT e.*, p.firstname, p.lastname, p.organixation FROM estimateinfo e LEFT JOIN people p ON p.pk=e.estimatetopeople WHERE e.pk=?", pk);
    }

    @Override
    public List<String> findWithPrefix(final int start, final String type, final String companyPk, final String prefix, final String digits, final String excludedPk) {
        return DaoQueries.strings(__db, "SELECT pk FROM estimateinfo WHERE IFNULL(type,0)=CAST(? AS INTEGER) AND estimatetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0 AND pk<>? AND substr(number, 1, ?)=? AND CAST(substr(number, ? + 1) AS INTEGER)=CAST(? AS INTEGER)", type, companyPk, excludedPk, start, prefix, start, digits);
    }

    @Override
    public int countByType(final int type, final String companyPk) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM estimateinfo WHERE IFNULL(type,0)=CAST(? AS INTEGER) AND estimatetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0", type, companyPk);
    }

    @Override
    public List<Integer> getMaxNumberWithPrefix(final String prefix, final String type, final String companyPk) {
        return DaoQueries.ints(__db, "SELECT MAX(CAST(substr(number, length(?) + 1) AS INTEGER)) FROM estimateinfo WHERE number LIKE ? || '%' AND IFNULL(type,0)=CAST(? AS INTEGER) AND estimatetopeople IN (SELECT pk FROM people WHERE peopletocompany=?)", prefix, prefix, type, companyPk);
    }

    @Override
    public void updateNote(final String note, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE estimateinfo SET notes=?, modificationdate=?, sync_date=0 WHERE pk=?", note, modificationDate, pk);
    }

    @Override
    public void updateReference(final String reference, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE estimateinfo SET estimatetopeople=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, modificationDate, pk);
    }

    @Override
    public void updateReferenceAndName(final String reference, final long modificationDate, final String pk, final String name) {
        DaoQueries.execute(__db, "UPDATE estimateinfo SET estimatetopeople=?, extra1=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, name, modificationDate, pk);
    }

    @Override
    public void updateSignature(final String signature, final String name, final String date, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE estimateinfo SET extra2=?, extra3=?, modificationdate=?, sync_date=0 WHERE pk=?", signature, name, modificationDate, pk);
    }

    @Override
    public void updateStatus(final String status, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE estimateinfo SET state=?, modificationdate=?, sync_date=0 WHERE pk=?", status, modificationDate, pk);
    }

    @Override
    public void updateStatusValue(final String status, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE estimateinfo SET state=?, modificationdate=?, sync_date=0 WHERE pk=?", status, modificationDate, pk);
    }

    @Override
    public void updateStatusWithModification(final String status, final long syncDate, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE estimateinfo SET estimatestatus=?, sync_date=?, modificationdate=? WHERE pk=?", status, syncDate, modificationDate, pk);
    }

    @Override
    public void updateStatusWithNumber(final String status, final String number, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE estimateinfo SET state=?, number=?, modificationdate=?, sync_date=0 WHERE pk=?", status, number, modificationDate, pk);
    }

    @Override
    public void updateValue(final String value, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE estimateinfo SET folder=?, modificationdate=?, sync_date=0 WHERE pk=?", value, modificationDate, pk);
    }
}
