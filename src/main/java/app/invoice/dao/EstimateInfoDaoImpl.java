package app.invoice.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.evdedor.db.model.TableEstimateInfo;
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
}
