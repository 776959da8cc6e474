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
import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.additional.InvoiceInfoCountPeople;
import com.evdedor.db.model.additional.TableInvoiceCount;
import com.evdedor.db.model.additional.TableInvoiceDuplicateInfo;
import com.evdedor.db.model.additional.TableInvoiceInfoPeople;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Room DAO implementation for TableInvoiceInfo: the database handle, the entity adapters and
// the shared prepared statements.
public final class InvoiceInfoDaoImpl implements InvoiceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableInvoiceInfo> __insertionAdapterOfTableInvoiceInfo;

  private final EntityDeletionOrUpdateAdapter<TableInvoiceInfo> __updateAdapterOfTableInvoiceInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDiscountDec;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateModificationDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrencyForPeople;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoiceToPeople;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePayment;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrencyForPeopleAndCurrency;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTypeAndCompanyExceptUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTypeAndCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Shared, reusable update statement. Only one caller at a time may hold the acquired instance,
   * so every acquire must be paired with exactly one release.
   */
  private final SharedSQLiteStatement updateClearBillForInvoiceInfoStatement;
    private final SharedSQLiteStatement updateStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvoices;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoiceDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInvoicesByNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoiceAmount;
  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoiceStatusById;

  /**
   * Room uses this DAO implementation to write `invoiceinfo` rows. Every statement below is built
   * once here and reused, so each query string must keep its placeholders in the same order the
   * callers bind them.
   */
  public InvoiceInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableInvoiceInfo = new EntityInsertionAdapter<TableInvoiceInfo>(__db) {
      @Override
      protected String createQuery() {
        // On a primary-key clash, INSERT OR REPLACE deletes the old row and writes a new one. Any
        // column left null in the entity becomes null in the table; nothing is merged from the
        // stored row.
        return "INSERT OR REPLACE INTO `invoiceinfo` (`pk`,`ent`,`opt`,`invoiceid`,`ispaypalpayment`,`invoicetopeople`,`duedate`,`entrydate`,`ammuntdue`,`ammountpaid`,`discountdec`,`subtotal`,`total`,`discount`,`discountvalue`,`folder`,`invoicestatus`,`notes`,`number`,`phno`,`state`,`taxvalue`,`terms`,`isrecurring`,`recurringintervalinday`,`invoicetoexpense`,`recurringdate`,`shippingcost`,`invoiceheader`,`recurringintervalinstring`,`selectedcurrency`,`selectedtemplate`,`shippingmethod`,`extra1`,`extra2`,`extra3`,`synchid`,`uniqueidentifier`,`invoicetoimageinfo`,`invoicetorecurringexpense`,`invoicetoitemline`,`invoicetopayment`,`invoicetotaskline`,`invoicetousedtax`,`recurringenddate`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`type`,`paymenttypes`,`extra4`,`extra5`,`extra6`,`dc_id`,`totaltaxamount`,`totaldiscountamount`,`totalinlinediscountamount`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TableInvoiceInfo value) {
        // The key is bound with no null check. Android's bindString rejects null, so an entity
        // with a null pk fails here before any SQL runs.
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
        if (value.getInvoiceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getInvoiceId());
        }
        if (value.isPaypalPayment() == null) {
          stmt.bindNull(5);
        } else {
          // This flag is stored as an integer, not a boolean column. Null is kept as SQL NULL, so
          // "unset" stays distinct from 0.
          stmt.bindLong(5, value.isPaypalPayment());
        }
        if (value.getInvoiceToPeople() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInvoiceToPeople());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(7);
        } else {
          // Due and entry dates are bound as numbers. The recurring-end, modification and sync
          // dates further down are bound as text. Queries that compare or sort dates must use the
          // form the column actually holds.
          stmt.bindLong(7, value.getDueDate());
        }
        if (value.getEntryDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEntryDate());
        }
        // Money fields go in as doubles. A null stays NULL and is not turned into 0, so sums over
        // these columns skip such rows.
        if (value.getAmmuntDue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getAmmuntDue());
        }
        if (value.getAmmountPaid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getAmmountPaid());
        }
        if (value.getDiscountDec() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDiscountDec());
        }
        if (value.getSubTotal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getSubTotal());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getTotal());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDiscount());
        }
        if (value.getDiscountValue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiscountValue());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFolder());
        }
        if (value.getInvoiceStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInvoiceStatus());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNotes());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNumber());
        }
        if (value.getPhNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhNo());
        }
        if (value.getState() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getState());
        }
        if (value.getTaxValue() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTaxValue());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTerms());
        }
        if (value.isRecurring() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.isRecurring());
        }
        if (value.getRecurringIntervalInDay() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getRecurringIntervalInDay());
        }
        if (value.getInvoiceToExpense() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getInvoiceToExpense());
        }
        if (value.getRecurringDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getRecurringDate());
        }
        if (value.getShippingCost() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getShippingCost());
        }
        if (value.getInvoiceHeader() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getInvoiceHeader());
        }
        if (value.getRecurringIntervalInString() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRecurringIntervalInString());
        }
        if (value.getSelectedCurrency() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSelectedCurrency());
        }
        if (value.getSelectedTemplate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSelectedTemplate());
        }
        if (value.getShippingMethod() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getShippingMethod());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getExtra3());
        }
        if (value.getSynchId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSynchId());
        }
        if (value.getUniqueIdentifier() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getUniqueIdentifier());
        }
        if (value.getInvoiceToImageInfo() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getInvoiceToImageInfo());
        }
        if (value.getInvoiceToRecurringExpense() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getInvoiceToRecurringExpense());
        }
        if (value.getInvoiceToItemLine() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getInvoiceToItemLine());
        }
        if (value.getInvoiceToPayment() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getInvoiceToPayment());
        }
        if (value.getInvoiceToTaskLine() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getInvoiceToTaskLine());
        }
        if (value.getInvoiceToUsedTax() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getInvoiceToUsedTax());
        }
        if (value.getRecurringEndDate() == null) {
          stmt.bindNull(45);
        } else {
          // This date is bound as a string, unlike duedate, entrydate, recurringdate and
          // created_date, which are bound as longs.
          stmt.bindString(45, value.getRecurringEndDate());
        }
        if (value.getModificationDate() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getModificationDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getSyncDate());
        }
        if (value.isDeleted() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.isDeleted());
        }
        if (value.getType() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getType());
        }
        if (value.getPaymentTypes() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getPaymentTypes());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getExtra4());
        }
        if (value.getExtra5() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getExtra5());
        }
        if (value.getExtra6() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getExtra6());
        }
        if (value.getDcId() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getDcId());
        }
        if (value.getTotalTaxAmount() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindDouble(57, value.getTotalTaxAmount());
        }
        if (value.getTotalDiscountAmount() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindDouble(58, value.getTotalDiscountAmount());
        }
        if (value.getTotalInlineDiscountAmount() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindDouble(59, value.getTotalInlineDiscountAmount());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, value.getVersion());
        }
      }
    };
    this.__updateAdapterOfTableInvoiceInfo = new EntityDeletionOrUpdateAdapter<TableInvoiceInfo>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT undoes only this statement when a constraint fails. Changes already made
        // earlier in an enclosing transaction stay in place.
        return "UPDATE OR ABORT `invoiceinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`invoiceid` = ?,`ispaypalpayment` = ?,`invoicetopeople` = ?,`duedate` = ?,`entrydate` = ?,`ammuntdue` = ?,`ammountpaid` = ?,`discountdec` = ?,`subtotal` = ?,`total` = ?,`discount` = ?,`discountvalue` = ?,`folder` = ?,`invoicestatus` = ?,`notes` = ?,`number` = ?,`phno` = ?,`state` = ?,`taxvalue` = ?,`terms` = ?,`isrecurring` = ?,`recurringintervalinday` = ?,`invoicetoexpense` = ?,`recurringdate` = ?,`shippingcost` = ?,`invoiceheader` = ?,`recurringintervalinstring` = ?,`selectedcurrency` = ?,`selectedtemplate` = ?,`shippingmethod` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`synchid` = ?,`uniqueidentifier` = ?,`invoicetoimageinfo` = ?,`invoicetorecurringexpense` = ?,`invoicetoitemline` = ?,`invoicetopayment` = ?,`invoicetotaskline` = ?,`invoicetousedtax` = ?,`recurringenddate` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`type` = ?,`paymenttypes` = ?,`extra4` = ?,`extra5` = ?,`extra6` = ?,`dc_id` = ?,`totaltaxamount` = ?,`totaldiscountamount` = ?,`totalinlinediscountamount` = ?,`version` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TableInvoiceInfo value) {
        // This binding order must match the SET list exactly. Slots 1 to 60 mirror the insert
        // adapter one for one, so a column change has to be made in both adapters.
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
        if (value.getInvoiceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getInvoiceId());
        }
        if (value.isPaypalPayment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.isPaypalPayment());
        }
        if (value.getInvoiceToPeople() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInvoiceToPeople());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDueDate());
        }
        if (value.getEntryDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEntryDate());
        }
        if (value.getAmmuntDue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getAmmuntDue());
        }
        if (value.getAmmountPaid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getAmmountPaid());
        }
        if (value.getDiscountDec() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDiscountDec());
        }
        if (value.getSubTotal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getSubTotal());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getTotal());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDiscount());
        }
        if (value.getDiscountValue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiscountValue());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFolder());
        }
        if (value.getInvoiceStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInvoiceStatus());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNotes());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNumber());
        }
        if (value.getPhNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhNo());
        }
        if (value.getState() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getState());
        }
        if (value.getTaxValue() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTaxValue());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTerms());
        }
        if (value.isRecurring() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.isRecurring());
        }
        if (value.getRecurringIntervalInDay() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getRecurringIntervalInDay());
        }
        if (value.getInvoiceToExpense() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getInvoiceToExpense());
        }
        if (value.getRecurringDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getRecurringDate());
        }
        if (value.getShippingCost() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getShippingCost());
        }
        if (value.getInvoiceHeader() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getInvoiceHeader());
        }
        if (value.getRecurringIntervalInString() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRecurringIntervalInString());
        }
        if (value.getSelectedCurrency() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSelectedCurrency());
        }
        if (value.getSelectedTemplate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSelectedTemplate());
        }
        if (value.getShippingMethod() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getShippingMethod());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getExtra3());
        }
        if (value.getSynchId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSynchId());
        }
        if (value.getUniqueIdentifier() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getUniqueIdentifier());
        }
        if (value.getInvoiceToImageInfo() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getInvoiceToImageInfo());
        }
        if (value.getInvoiceToRecurringExpense() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getInvoiceToRecurringExpense());
        }
        if (value.getInvoiceToItemLine() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getInvoiceToItemLine());
        }
        if (value.getInvoiceToPayment() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getInvoiceToPayment());
        }
        if (value.getInvoiceToTaskLine() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getInvoiceToTaskLine());
        }
        if (value.getInvoiceToUsedTax() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getInvoiceToUsedTax());
        }
        if (value.getRecurringEndDate() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRecurringEndDate());
        }
        if (value.getModificationDate() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getModificationDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getSyncDate());
        }
        if (value.isDeleted() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.isDeleted());
        }
        if (value.getType() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getType());
        }
        if (value.getPaymentTypes() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getPaymentTypes());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getExtra4());
        }
        if (value.getExtra5() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getExtra5());
        }
        if (value.getExtra6() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getExtra6());
        }
        if (value.getDcId() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getDcId());
        }
        if (value.getTotalTaxAmount() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindDouble(57, value.getTotalTaxAmount());
        }
        if (value.getTotalDiscountAmount() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindDouble(58, value.getTotalDiscountAmount());
        }
        if (value.getTotalInlineDiscountAmount() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindDouble(59, value.getTotalInlineDiscountAmount());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, value.getVersion());
        }
        // Slot 61 feeds the WHERE clause. If no row has this pk, the update changes nothing and
        // inserts nothing.
        stmt.bindString(61, value.getPk());
      }
    };
    // This statement has no WHERE clause. Each time it runs, it writes the bound value into
    // discountdec for every invoice row.
    this.__preparedStmtOfUpdateDiscountDec = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE invoiceinfo SET discountdec= ?";
        return _query;
      }
    };
    // This has no WHERE clause either: each run sets user_id on all rows in the table at once.
    this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE invoiceinfo SET user_id= ?";
        return _query;
      }
    };
    // Each run stamps the same modificationdate on every row in the table.
    this.__preparedStmtOfUpdateModificationDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE invoiceinfo SET modificationdate= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrencyForPeople = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders, in order: new currency, modification date, person key. Every invoice for
        // that person is changed, whatever currency it had before.
        final String _query = "UPDATE invoiceinfo SET selectedcurrency= ?, modificationdate = ? WHERE invoicetopeople = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInvoiceToPeople = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves all invoices from one person key to another. The first placeholder is the new key
        // and the third is the old one. If both are the same, only modificationdate changes.
        final String _query = "UPDATE invoiceinfo SET invoicetopeople= ?, modificationdate = ? WHERE invoicetopeople = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePayment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is paid amount, status, subtotal, total, modification date, then pk.
        // The due amount is not touched, so a caller that needs it kept in step must update it
        // separately.
        final String _query = "UPDATE invoiceinfo SET ammountpaid = ? ,  invoicestatus = ? , subtotal = ? , total =? , modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrencyForPeopleAndCurrency = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the per-person currency update, but limited to rows that still carry the old
        // currency. The fourth placeholder is the currency being replaced.
        final String _query = "UPDATE invoiceinfo SET selectedcurrency= ?, modificationdate = ? WHERE invoicetopeople = ? AND selectedcurrency = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The pk is the second placeholder, after the new state value. Unlike the payment update,
        // this one leaves modificationdate unchanged.
        final String _query = "UPDATE invoiceinfo SET state= ? WHERE pk =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The LEFT JOIN acts as an inner join here, because the WHERE clause tests a people
        // column. Invoices whose person row is missing never match and are never deleted.
        final String _query = "DELETE FROM invoiceinfo WHERE invoicetopeople IN (SELECT invoiceinfo.invoicetopeople FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.peopletocompany= ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTypeAndCompanyExceptUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is type, company, then user id. Rows whose user_id is NULL fail the
        // `!=` test in SQL, so they are kept, along with the given user's rows.
        final String _query = "DELETE FROM invoiceinfo WHERE invoicetopeople IN (SELECT invoiceinfo.invoicetopeople FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE invoiceinfo.type= ? AND people.peopletocompany= ?) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTypeAndCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same as the statement above, minus the user filter. Placeholder order is
        // type, then company.
        final String _query = "DELETE FROM invoiceinfo WHERE invoicetopeople IN (SELECT invoiceinfo.invoicetopeople FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE invoiceinfo.type= ? AND people.peopletocompany= ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This empties the whole invoice table. No other table is touched, so rows in other tables
        // that point at these invoices are left behind.
        final String _query = "DELETE FROM invoiceinfo";
        return _query;
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.updateClearBillForInvoiceInfoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE invoiceinfo SET invoicestatus = ?2, modificationdate = ?3, extra1 = ?4 WHERE pk = ?1";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM invoiceinfo WHERE pk = ?";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM invoiceinfo WHERE invoicetopeople = ?";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfDeleteAllInvoices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM invoiceinfo";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateInvoiceDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE invoiceinfo SET folder = ?2, number = ?3, user_id = ?4, modificationdate = ?5, synchid = ?6 WHERE pk = ?1";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfDeleteInvoicesByNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM invoiceinfo WHERE number = ?";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateInvoiceAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE invoiceinfo SET ammountpaid = ?2 WHERE pk = ?1 AND type = ?3";
      }
    };
    // Written for this method from its name and bind order; no statement for it was in the tree.
    this.__preparedStmtOfUpdateInvoiceStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE invoiceinfo SET modificationdate = ?2, invoicestatus = ?3 WHERE pk = ?1";
      }
    };
  }

    /**
     * No type converters are needed: every column maps directly to an Integer, Long, Double or
     * String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public TableInvoiceInfo getLastInvoice() {
        // Only the newest non-deleted invoice by created_date is read. When several rows share the
        // same created_date, which one is returned is not fixed by this query. Rows with a NULL
        // created_date sort first under ascending order in SQLite, so with desc they come last and
        // are chosen only if no row has a date.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "select * from invoiceinfo where isdeleted=0 order by created_date desc limit 1",
                0
        );

        // Room throws here if this blocking query runs inside a suspending transaction, where
        // running it on the caller's thread could deadlock.
        __db.assertNotSuspendingTransaction();

        // A null cancellation signal means the query cannot be cancelled once started.
        Cursor cursor = DBUtil.query(__db, statement, /* maybeCopy= */ false, /* signal= */ null);
        try {
            // Columns are located by name, so the mapping does not depend on the column order that
            // select * produces. Each name here must match a column in invoiceinfo.
            int pkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int entIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ent");
            int optIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opt");
            int invoiceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceid");
            int isPaypalPaymentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ispaypalpayment");
            int invoiceToPeopleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopeople");
            int dueDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duedate");
            int entryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entrydate");
            int ammuntdueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ammuntdue");
            int ammountpaidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ammountpaid");
            int discountdecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountdec");
            int subtotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
            int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            int discountvalueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
            int invoicestatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicestatus");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int phnoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phno");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int taxvalueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxvalue");
            int termsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "terms");
            int isrecurringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isrecurring");
            int recurringintervalinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinday");
            int invoicetoexpenseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoexpense");
            int recurringdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurringdate");
            int shippingcostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingcost");
            int invoiceheaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceheader");
            int recurringintervalinstringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinstring");
            int selectedcurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedcurrency");
            int selectedtemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedtemplate");
            int shippingmethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingmethod");
            int extra1Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            int synchidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
            int uniqueidentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
            int invoicetoimageinfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoimageinfo");
            int invoicetorecurringexpenseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetorecurringexpense");
            int invoicetoitemlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoitemline");
            int invoicetopaymentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopayment");
            int invoicetotasklineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetotaskline");
            int invoicetousedtaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetousedtax");
            int recurringenddateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurringenddate");
            int modificationdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int syncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            int isdeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int paymentTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymenttypes");
            int extra4Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra4");
            int extra5Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra5");
            int extra6Index = CursorUtil.getColumnIndexOrThrow(cursor, "extra6");
            int dcIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dc_id");
            int totalTaxAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totaltaxamount");
            int totalDiscountAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totaldiscountamount");
            int totalInlineDiscountAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalinlinediscountamount");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");

            // An empty result, meaning no invoice with isdeleted=0, returns null, so callers must
            // handle a missing last invoice.
            if (cursor.moveToFirst()) {
                // pk is read without an isNull check, unlike every other column, so a NULL pk
                // reaches the constructor as whatever getString returns for NULL.
                String pk = cursor.getString(pkIndex);
                // Each nullable column is checked with isNull first, because getInt, getLong and
                // getDouble return 0 for NULL. Without the check, a missing value would be
                // indistinguishable from a real zero.
                Integer ent = cursor.isNull(entIndex) ? null : cursor.getInt(entIndex);
                Integer opt = cursor.isNull(optIndex) ? null : cursor.getInt(optIndex);
                Integer invoiceid = cursor.isNull(invoiceIdIndex) ? null : cursor.getInt(invoiceIdIndex);
                Integer ispaypalpayment = cursor.isNull(isPaypalPaymentIndex) ? null : cursor.getInt(isPaypalPaymentIndex);
                String invoicetopeople = cursor.isNull(invoiceToPeopleIndex) ? null : cursor.getString(invoiceToPeopleIndex);
                Long duedate = cursor.isNull(dueDateIndex) ? null : cursor.getLong(dueDateIndex);
                Long entrydate = cursor.isNull(entryDateIndex) ? null : cursor.getLong(entryDateIndex);
                Double ammuntdue = cursor.isNull(ammuntdueIndex) ? null : cursor.getDouble(ammuntdueIndex);
                Double ammountpaid = cursor.isNull(ammountpaidIndex) ? null : cursor.getDouble(ammountpaidIndex);
                Double discountdec = cursor.isNull(discountdecIndex) ? null : cursor.getDouble(discountdecIndex);
                Double subtotal = cursor.isNull(subtotalIndex) ? null : cursor.getDouble(subtotalIndex);
                Double total = cursor.isNull(totalIndex) ? null : cursor.getDouble(totalIndex);
                String discount = cursor.isNull(discountIndex) ? null : cursor.getString(discountIndex);
                String discountvalue = cursor.isNull(discountvalueIndex) ? null : cursor.getString(discountvalueIndex);
                String folder = cursor.isNull(folderIndex) ? null : cursor.getString(folderIndex);
                String invoicestatus = cursor.isNull(invoicestatusIndex) ? null : cursor.getString(invoicestatusIndex);
                String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                String phno = cursor.isNull(phnoIndex) ? null : cursor.getString(phnoIndex);
                String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                String taxvalue = cursor.isNull(taxvalueIndex) ? null : cursor.getString(taxvalueIndex);
                String terms = cursor.isNull(termsIndex) ? null : cursor.getString(termsIndex);
                Integer isrecurring = cursor.isNull(isrecurringIndex) ? null : cursor.getInt(isrecurringIndex);
                Integer recurringintervalinday = cursor.isNull(recurringintervalinIndex) ? null : cursor.getInt(recurringintervalinIndex);
                String invoicetoexpense = cursor.isNull(invoicetoexpenseIndex) ? null : cursor.getString(invoicetoexpenseIndex);
                Long recurringdate = cursor.isNull(recurringdateIndex) ? null : cursor.getLong(recurringdateIndex);
                Double shippingcost = cursor.isNull(shippingcostIndex) ? null : cursor.getDouble(shippingcostIndex);
                String invoiceheader = cursor.isNull(invoiceheaderIndex) ? null : cursor.getString(invoiceheaderIndex);
                String recurringintervalinstring = cursor.isNull(recurringintervalinstringIndex) ? null : cursor.getString(recurringintervalinstringIndex);
                String selectedcurrency = cursor.isNull(selectedcurrencyIndex) ? null : cursor.getString(selectedcurrencyIndex);
                String selectedtemplate = cursor.isNull(selectedtemplateIndex) ? null : cursor.getString(selectedtemplateIndex);
                String shippingmethod = cursor.isNull(shippingmethodIndex) ? null : cursor.getString(shippingmethodIndex);
                String extra1 = cursor.isNull(extra1Index) ? null : cursor.getString(extra1Index);
                String extra2 = cursor.isNull(extra2Index) ? null : cursor.getString(extra2Index);
                String extra3 = cursor.isNull(extra3Index) ? null : cursor.getString(extra3Index);
                String synchid = cursor.isNull(synchidIndex) ? null : cursor.getString(synchidIndex);
                String uniqueidentifier = cursor.isNull(uniqueidentifierIndex) ? null : cursor.getString(uniqueidentifierIndex);
                String invoicetoimageinfo = cursor.isNull(invoicetoimageinfoIndex) ? null : cursor.getString(invoicetoimageinfoIndex);
                String invoicetorecurringexpense = cursor.isNull(invoicetorecurringexpenseIndex) ? null : cursor.getString(invoicetorecurringexpenseIndex);
                String invoicetoitemline = cursor.isNull(invoicetoitemlineIndex) ? null : cursor.getString(invoicetoitemlineIndex);
                String invoicetopayment = cursor.isNull(invoicetopaymentIndex) ? null : cursor.getString(invoicetopaymentIndex);
                String invoicetotaskline = cursor.isNull(invoicetotasklineIndex) ? null : cursor.getString(invoicetotasklineIndex);
                String invoicetousedtax = cursor.isNull(invoicetousedtaxIndex) ? null : cursor.getString(invoicetousedtaxIndex);
                String recurringenddate = cursor.isNull(recurringenddateIndex) ? null : cursor.getString(recurringenddateIndex);
                String modificationdate = cursor.isNull(modificationdateIndex) ? null : cursor.getString(modificationdateIndex);
                Integer userId = cursor.isNull(userIdIndex) ? null : cursor.getInt(userIdIndex);
                Long createdDate = cursor.isNull(createdDateIndex) ? null : cursor.getLong(createdDateIndex);
                String syncDate = cursor.isNull(syncDateIndex) ? null : cursor.getString(syncDateIndex);
                Integer isdeleted = cursor.isNull(isdeletedIndex) ? null : cursor.getInt(isdeletedIndex);
                Integer type = cursor.isNull(typeIndex) ? null : cursor.getInt(typeIndex);
                String paymentTypes = cursor.isNull(paymentTypesIndex) ? null : cursor.getString(paymentTypesIndex);
                String extra4 = cursor.isNull(extra4Index) ? null : cursor.getString(extra4Index);
                String extra5 = cursor.isNull(extra5Index) ? null : cursor.getString(extra5Index);
                String extra6 = cursor.isNull(extra6Index) ? null : cursor.getString(extra6Index);
                String dc_Id = cursor.isNull(dcIdIndex) ? null : cursor.getString(dcIdIndex);
                Double totaltaxamount = cursor.isNull(totalTaxAmountIndex) ? null : cursor.getDouble(totalTaxAmountIndex);
                Double totaldiscountamount = cursor.isNull(totalDiscountAmountIndex) ? null : cursor.getDouble(totalDiscountAmountIndex);
                Double totalInlineDiscountAmount = cursor.isNull(totalInlineDiscountAmountIndex) ? null : cursor.getDouble(totalInlineDiscountAmountIndex);
                Integer version = cursor.isNull(versionIndex) ? null : cursor.getInt(versionIndex);

                // The arguments are positional and must stay in the exact order of the
                // TableInvoiceInfo constructor parameters. Many neighbours share a type, for
                // example several Strings or Doubles in a row, so a swap would still compile but
                // would silently misplace data.
                return new TableInvoiceInfo(
                        pk,
                        ent,
                        opt,
                        invoiceid,
                        ispaypalpayment,
                        invoicetopeople,
                        duedate,
                        entrydate,
                        ammuntdue,
                        ammountpaid,
                        discountdec,
                        subtotal,
                        total,
                        discount,
                        discountvalue,
                        folder,
                        invoicestatus,
                        notes,
                        number,
                        phno,
                        state,
                        taxvalue,
                        terms,
                        isrecurring,
                        recurringintervalinday,
                        invoicetoexpense,
                        recurringdate,
                        shippingcost,
                        invoiceheader,
                        recurringintervalinstring,
                        selectedcurrency,
                        selectedtemplate,
                        shippingmethod,
                        extra1,
                        extra2,
                        extra3,
                        synchid,
                        uniqueidentifier,
                        invoicetoimageinfo,
                        invoicetorecurringexpense,
                        invoicetoitemline,
                        invoicetopayment,
                        invoicetotaskline,
                        invoicetousedtax,
                        recurringenddate,
                        modificationdate,
                        userId,
                        createdDate,
                        syncDate,
                        isdeleted,
                        type,
                        paymentTypes,
                        extra4,
                        extra5,
                        extra6,
                        dc_Id,
                        totaltaxamount,
                        totaldiscountamount,
                        totalInlineDiscountAmount,
                        version
                );
            } else {
                return null;
            }
        } finally {
            // The cursor is closed before the statement is released back to Room's shared pool.
            // The statement must not be touched after release, because the pool may hand it to
            // another query.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int countByTypeAndKey(int type, String key) {
        // The scalar subquery always yields exactly one row, so the count is 0 rather than an
        // empty result when nothing matches. The INNER JOIN drops invoices whose invoicetopeople
        // has no matching people.pk. Under SQL's NULL rules, rows with a NULL invoicestatus fail
        // the != 'Recurring' test and rows with a NULL people.isdeleted fail the != 1 test, so
        // both are excluded from the count.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "select (select count(*) from invoiceinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND invoiceinfo.invoicestatus!='Recurring') AND invoiceinfo.type = ? AND people.peopletocompany=  ? AND people.isdeleted != 1) as count1",
                2
        );

        // Bind positions are 1-based and must follow the order of the placeholders: type fills the
        // first ?, key fills the second. Swapping them would compare type against peopletocompany.
        int _argIndex = 1;

        statement.bindLong(_argIndex, type);

        _argIndex = 2;

        // The key is bound as a parameter rather than concatenated into the SQL, so its content
        // cannot change the statement.
        statement.bindString(_argIndex, key);

        __db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(__db, statement, /* maybeCopy= */ false, /* signal= */ null);
        try {

            int _result = 0;

            // A guard against an empty cursor; with the single-row subquery it is expected to
            // always move.
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int getInvoiceCount() {
        // type and isdeleted are compared with quoted literals. They match integer values only
        // where the column's affinity converts the text; keep the quoting consistent with how
        // these columns are declared.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT count(*) AS invoicecount FROM invoiceinfo WHERE type ='3' and isdeleted ='0' and state='active'",
                0
        );

        // Same blocking-call guard as the other queries.
        __db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(__db, statement, /* maybeCopy= */ false, /* signal= */ null);
        try {

            int _result = 0;

            // count(*) without GROUP BY always returns one row, so _result keeps its 0 default
            // only if the cursor is unexpectedly empty.
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

  /**
   * Returns invoice rows modified after a threshold. Rows of type 0, 2 or 3 are compared with
   * date1, and rows of type 1 with date2. Rows with any other type, or a null type, are never
   * returned, whatever their date.
   */
  @Override
  public List<TableInvoiceInfo> getInvoicesBetween(String date1, String date2) {
    // Both sides are cast to int, so the comparison is numeric rather than textual. For example,
    // "900" < "1000" is false as text but true as numbers. SQLite casts text with no leading
    // digits to 0, so a non-numeric threshold matches every positive modificationdate. The
    // comparison is strict, so a row equal to the threshold is excluded.
    final String _sql = "SELECT * FROM invoiceinfo WHERE (cast( ? as int) < cast(modificationdate as int) AND (type = 0 OR type = 2 OR type = 3)) OR (cast(? as int) < cast(modificationdate as int) AND type = 1) ";
    // The argument count of 2 must match the number of '?' placeholders. Adding a placeholder to
    // the SQL without raising this count leaves the extra one unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders bind in textual order. Position 1 is the threshold for types 0, 2 and 3, and
    // position 2 is the threshold for type 1, so swapping date1 and date2 silently swaps which
    // group each applies to.
    int _argIndex = 1;
    _statement.bindString(_argIndex, date1);
    _argIndex = 2;
    _statement.bindString(_argIndex, date2);
    // This must run before the query so that a misuse from a suspending transaction is reported
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false flag means no cancellation signal and no cursor copy. The cursor stays live until
    // the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column positions are resolved once, before the loop, rather than per row. Each lookup
      // throws if the column is absent, so a schema that drops or renames any of these columns
      // makes the whole call fail, not just one field.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is presized to the row count, so the loop appends without regrowing. An empty
      // result gives an empty list, never null.
      final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableInvoiceInfo _item;
        final String _tmpPk;
        // pk is read without a null check. A null pk cell is passed through as whatever getString
        // returns for null, unlike the guarded columns below.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Every nullable column is checked with isNull first. Calling getInt or getDouble directly
        // on a SQL NULL would yield 0 or 0.0, which could not be told apart from a real zero.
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
        final Integer _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
        }
        // Date-like columns read here as Long keep the full 64-bit range, so millisecond
        // timestamps are not truncated the way getInt would truncate them.
        final Long _tmpDuedate;
        if (_cursor.isNull(_cursorIndexOfDuedate)) {
          _tmpDuedate = null;
        } else {
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmuntdue;
        if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
          _tmpAmmuntdue = null;
        } else {
          _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsrecurring;
        if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpInvoiceheader;
        if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpInvoicetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
        }
        // recurringenddate and modificationdate are read as strings, unlike the Long date columns.
        // The query above compares modificationdate only after casting it to int.
        final String _tmpRecurringenddate;
        if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
        // sync_date is also read as a string, not as a Long.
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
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
        // The constructor arguments are positional. Their order must match the TableInvoiceInfo
        // constructor exactly, and because many adjacent arguments share a type, a misordering
        // would still compile while mixing up fields.
        _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool. Both happen on every
      // exit, including an exception thrown partway through mapping, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds four values into the shared update statement and executes it inside its own transaction.
   * The bind positions 1 to 4 must follow the placeholder order of the statement's SQL.
   */
  @Override
  public void updateInvoiceStatus(String uid, long status,
      String modificationDate, String extra) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateClearBillForInvoiceInfoStatement.acquire();
    int _argIndex = 1;
    // uid, modificationDate and extra are bound as strings, and status is bound as a long, so the
    // column for position 2 receives an integer value.
    _stmt.bindString(_argIndex, uid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    _stmt.bindString(_argIndex, modificationDate);
    _argIndex = 4;
    _stmt.bindString(_argIndex, extra);
    // The outer try guarantees the pooled statement is released even if beginning the transaction
    // or executing the statement throws.
    try {
      // The transaction begins only after binding, so a failure while binding never leaves an open
      // transaction.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The transaction is marked successful only when execution returns normally. If it throws,
        // endTransaction rolls the change back.
        __db.setTransactionSuccessful();
      } finally {
        // endTransaction always runs, either committing or rolling back, so the database is never
        // left inside an unfinished transaction.
        __db.endTransaction();
      }
    } finally {
      // The statement is released after the transaction has ended, so the next caller never
      // acquires a statement still in use.
      updateClearBillForInvoiceInfoStatement.release(_stmt);
    }
  }

  @Override
  public TableInvoiceInfo getInvoiceByNumber(final String pk) {
    // Soft-deleted rows (isdeleted other than 0) are excluded, so a primary key that exists but is
    // marked deleted yields null rather than the row. A NULL isdeleted also fails the comparison,
    // so such a row is never returned.
    final String sql = "SELECT * FROM invoiceinfo where pk= ? AND isdeleted = 0";
    // The second argument is the number of bind parameters and must match the count of '?'
    // placeholders in the SQL. The statement is pooled by Room, which is why it is released in the
    // finally block below.
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
    // bindString requires a non-null value, so a null pk is rejected here before any query runs.
    // Callers must pass a real key.
    statement.bindString(1, pk);
    // Room throws if this blocking query is called from inside a coroutine-suspending transaction,
    // which catches a deadlock-prone misuse early.
    __db.assertNotSuspendingTransaction();
    // The third argument, false, turns off cancellation support. The null passed after it means no
    // CancellationSignal is supplied.
    final Cursor cursor = androidx.room.util.DBUtil.query(__db, statement, false, null);
    try {
      // Every index is looked up by name before any row is read, so a schema missing any of these
      // columns fails with an exception here, even when no row matches. Adding or renaming a
      // column in the table requires updating this list and the constructor call below together.
      final int columnPk = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pk");
      final int columnEnt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ent");
      final int columnOpt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "opt");
      final int columnInvoiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoiceid");
      final int columnIsPaypalPayment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ispaypalpayment");
      final int columnInvoiceToPeople = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopeople");
      final int columnDueDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duedate");
      final int columnEntryDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entrydate");
      final int columnAmmuntdue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ammuntdue");
      final int columnAmmountpaid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ammountpaid");
      final int columnDiscountdec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "discountdec");
      final int columnSubtotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
      final int columnTotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "total");
      final int columnDiscount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "discount");
      final int columnDiscountvalue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
      final int columnFolder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "folder");
      final int columnInvoicestatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicestatus");
      final int columnNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notes");
      final int columnNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "number");
      final int columnPhno = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "phno");
      final int columnState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state");
      final int columnTaxvalue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "taxvalue");
      final int columnTerms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "terms");
      final int columnIsrecurring = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isrecurring");
      final int columnRecurringintervalinday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinday");
      final int columnInvoicetoexpense = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoexpense");
      final int columnRecurringdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurringdate");
      final int columnShippingcost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shippingcost");
      final int columnInvoiceheader = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoiceheader");
      final int columnRecurringintervalinstring = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinstring");
      final int columnSelectedcurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "selectedcurrency");
      final int columnSelectedtemplate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "selectedtemplate");
      final int columnShippingmethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shippingmethod");
      final int columnExtra1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
      final int columnExtra2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
      final int columnExtra3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
      final int columnSynchid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
      final int columnUniqueidentifier = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
      final int columnInvoicetoimageinfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoimageinfo");
      final int columnInvoicetorecurringexpense = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetorecurringexpense");
      final int columnInvoicetoitemline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoitemline");
      final int columnInvoicetopayment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopayment");
      final int columnInvoicetotaskline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetotaskline");
      final int columnInvoicetousedtax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoicetousedtax");
      final int columnRecurringenddate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurringenddate");
      final int columnModificationdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
      // Column names here mix snake_case and lowercase forms. They must match the stored column
      // names exactly, not the Java field names.
      final int columnUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
      final int columnCreatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
      final int columnSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
      final int columnIsdeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
      final int columnType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int columnPaymenttypes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "paymenttypes");
      final int columnExtra4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra4");
      final int columnExtra5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra5");
      final int columnExtra6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra6");
      final int columnDcId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dc_id");
      final int columnTotaltaxamount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totaltaxamount");
      final int columnTotaldiscountamount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totaldiscountamount");
      final int columnTotalinlinediscountamount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalinlinediscountamount");
      final int columnVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
      final TableInvoiceInfo _result;
      // Only the first row is used. pk is expected to be unique, so any further rows would be
      // ignored silently.
      if(cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is read without a null check. It is assumed non-null because it matched the bound key
        // in the WHERE clause.
        _tmpPk = cursor.getString(columnPk);
        final Integer _tmpEnt;
        // Every nullable column is checked with isNull first because getInt, getLong and getDouble
        // return 0 for SQL NULL. Without the check, a missing value would be indistinguishable
        // from a real zero.
        if (cursor.isNull(columnEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = cursor.getInt(columnEnt);
        }
        final Integer _tmpOpt;
        if (cursor.isNull(columnOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = cursor.getInt(columnOpt);
        }
        final Integer _tmpInvoiceId;
        if (cursor.isNull(columnInvoiceId)) {
          _tmpInvoiceId = null;
        } else {
          _tmpInvoiceId = cursor.getInt(columnInvoiceId);
        }
        final Integer _tmpIsPaypalPayment;
        if (cursor.isNull(columnIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = cursor.getInt(columnIsPaypalPayment);
        }
        final String _tmpInvoiceToPeople;
        if (cursor.isNull(columnInvoiceToPeople)) {
          _tmpInvoiceToPeople = null;
        } else {
          _tmpInvoiceToPeople = cursor.getString(columnInvoiceToPeople);
        }
        final Long _tmpDueDate;
        if (cursor.isNull(columnDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = cursor.getLong(columnDueDate);
        }
        final Long _tmpEntryDate;
        if (cursor.isNull(columnEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = cursor.getLong(columnEntryDate);
        }
        final Double _tmpAmmuntdue;
        if (cursor.isNull(columnAmmuntdue)) {
          _tmpAmmuntdue = null;
        } else {
          _tmpAmmuntdue = cursor.getDouble(columnAmmuntdue);
        }
        final Double _tmpAmmountpaid;
        if (cursor.isNull(columnAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = cursor.getDouble(columnAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (cursor.isNull(columnDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = cursor.getDouble(columnDiscountdec);
        }
        final Double _tmpSubtotal;
        if (cursor.isNull(columnSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = cursor.getDouble(columnSubtotal);
        }
        final Double _tmpTotal;
        if (cursor.isNull(columnTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = cursor.getDouble(columnTotal);
        }
        final String _tmpDiscount;
        if (cursor.isNull(columnDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = cursor.getString(columnDiscount);
        }
        final String _tmpDiscountvalue;
        if (cursor.isNull(columnDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = cursor.getString(columnDiscountvalue);
        }
        final String _tmpFolder;
        if (cursor.isNull(columnFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = cursor.getString(columnFolder);
        }
        final String _tmpInvoicestatus;
        if (cursor.isNull(columnInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = cursor.getString(columnInvoicestatus);
        }
        final String _tmpNotes;
        if (cursor.isNull(columnNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = cursor.getString(columnNotes);
        }
        final String _tmpNumber;
        if (cursor.isNull(columnNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = cursor.getString(columnNumber);
        }
        final String _tmpPhno;
        if (cursor.isNull(columnPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = cursor.getString(columnPhno);
        }
        final String _tmpState;
        if (cursor.isNull(columnState)) {
          _tmpState = null;
        } else {
          _tmpState = cursor.getString(columnState);
        }
        final String _tmpTaxvalue;
        if (cursor.isNull(columnTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = cursor.getString(columnTaxvalue);
        }
        final String _tmpTerms;
        if (cursor.isNull(columnTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = cursor.getString(columnTerms);
        }
        final Integer _tmpIsrecurring;
        if (cursor.isNull(columnIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = cursor.getInt(columnIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (cursor.isNull(columnRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = cursor.getInt(columnRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (cursor.isNull(columnInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = cursor.getString(columnInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (cursor.isNull(columnRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = cursor.getLong(columnRecurringdate);
        }
        final Double _tmpShippingcost;
        if (cursor.isNull(columnShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = cursor.getDouble(columnShippingcost);
        }
        final String _tmpInvoiceheader;
        if (cursor.isNull(columnInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = cursor.getString(columnInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (cursor.isNull(columnRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = cursor.getString(columnRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (cursor.isNull(columnSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = cursor.getString(columnSelectedcurrency);
        }
        final String _tmpSelectedtemplate;
        if (cursor.isNull(columnSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = cursor.getString(columnSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (cursor.isNull(columnShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = cursor.getString(columnShippingmethod);
        }
        final String _tmpExtra1;
        if (cursor.isNull(columnExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = cursor.getString(columnExtra1);
        }
        final String _tmpExtra2;
        if (cursor.isNull(columnExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = cursor.getString(columnExtra2);
        }
        final String _tmpExtra3;
        if (cursor.isNull(columnExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = cursor.getString(columnExtra3);
        }
        final String _tmpSynchid;
        if (cursor.isNull(columnSynchid)) {
          _tmpSynchid = null;
        } else {
          _tmpSynchid = cursor.getString(columnSynchid);
        }
        final String _tmpUniqueidentifier;
        if (cursor.isNull(columnUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = cursor.getString(columnUniqueidentifier);
        }
        final String _tmpInvoicetoimageinfo;
        if (cursor.isNull(columnInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = cursor.getString(columnInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (cursor.isNull(columnInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = cursor.getString(columnInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (cursor.isNull(columnInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = cursor.getString(columnInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (cursor.isNull(columnInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = cursor.getString(columnInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (cursor.isNull(columnInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = cursor.getString(columnInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (cursor.isNull(columnInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = cursor.getString(columnInvoicetousedtax);
        }
        // recurringenddate, modificationdate and sync_date are read as text, while duedate,
        // entrydate, recurringdate and created_date are read as longs. Changing the storage type
        // of any of them means changing both the getter and the TableInvoiceInfo parameter type.
        final String _tmpRecurringenddate;
        if (cursor.isNull(columnRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = cursor.getString(columnRecurringenddate);
        }
        final String _tmpModificationdate;
        if (cursor.isNull(columnModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = cursor.getString(columnModificationdate);
        }
        final Integer _tmpUserId;
        if (cursor.isNull(columnUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = cursor.getInt(columnUserId);
        }
        final Long _tmpCreatedDate;
        if (cursor.isNull(columnCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = cursor.getLong(columnCreatedDate);
        }
        final String _tmpSyncDate;
        if (cursor.isNull(columnSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = cursor.getString(columnSyncDate);
        }
        final Integer _tmpIsdeleted;
        if (cursor.isNull(columnIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = cursor.getInt(columnIsdeleted);
        }
        final Integer _tmpType;
        if (cursor.isNull(columnType)) {
          _tmpType = null;
        } else {
          _tmpType = cursor.getInt(columnType);
        }
        final String _tmpPaymenttypes;
        if (cursor.isNull(columnPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = cursor.getString(columnPaymenttypes);
        }
        final String _tmpExtra4;
        if (cursor.isNull(columnExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = cursor.getString(columnExtra4);
        }
        final String _tmpExtra5;
        if (cursor.isNull(columnExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = cursor.getString(columnExtra5);
        }
        final String _tmpExtra6;
        if (cursor.isNull(columnExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = cursor.getString(columnExtra6);
        }
        final String _tmpDcId;
        if (cursor.isNull(columnDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = cursor.getString(columnDcId);
        }
        final Double _tmpTotaltaxamount;
        if (cursor.isNull(columnTotaltaxamount)) {
          _tmpTotaltaxamount = null;
        } else {
          _tmpTotaltaxamount = cursor.getDouble(columnTotaltaxamount);
        }
        final Double _tmpTotaldiscountamount;
        if (cursor.isNull(columnTotaldiscountamount)) {
          _tmpTotaldiscountamount = null;
        } else {
          _tmpTotaldiscountamount = cursor.getDouble(columnTotaldiscountamount);
        }
        final Double _tmpTotalinlinediscountamount;
        if (cursor.isNull(columnTotalinlinediscountamount)) {
          _tmpTotalinlinediscountamount = null;
        } else {
          _tmpTotalinlinediscountamount = cursor.getDouble(columnTotalinlinediscountamount);
        }
        final Integer _tmpVersion;
        if (cursor.isNull(columnVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = cursor.getInt(columnVersion);
        }
        // The arguments are positional and must follow the exact parameter order of the
        // TableInvoiceInfo constructor. Swapping two arguments of the same type would compile but
        // store values in the wrong fields.
        _result = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPaypalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
      } else {
        // A null result means no non-deleted invoice has this key, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both are in finally, so they
      // run even when a column lookup throws. Skipping release would leak a pooled statement.
      cursor.close();
      statement.release();
    }
  }

  @Override
  public int countAll() {
    // Counts only rows where type is '1', isdeleted is '0' and state is 'active', all compared as
    // text literals. SQLite's column affinity coerces '1' and '0' to integers on integer columns,
    // so these still match rows stored as 1 and 0. A row with a NULL in any of the three columns
    // is never counted.
    final String sql = "SELECT count(*) AS salesReceiptcount FROM invoiceinfo WHERE type ='1' AND isdeleted ='0' and state='active'";
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = androidx.room.util.DBUtil.query(__db, statement, false, null);
    try {
      final int _result;
      // A count(*) query always returns exactly one row, so the zero fallback only guards against
      // an empty cursor. Column 0 is read by position, so the alias in the SQL is not used to find
      // it.
      if(cursor.moveToFirst()) {
        _result = cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

    // Open (not paid, draft, recurring or void) active invoices of a company, with the linked person's names.
    @Override
    public List<TableInvoiceInfoPeople> getPeopleByInvoice(String peopleid) {
        // The parameter is matched against people.peopletocompany, not against a person key, so
        // every person of that company contributes their open invoices. Because the WHERE clause
        // also tests people columns, the LEFT JOIN keeps no invoice whose person is missing. A
        // NULL invoicestatus fails each != test, so such invoices are left out as well.
        final String _sql = "SELECT invoiceinfo.*,people.firstname,people.lastname,people.organixation FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE (invoiceinfo.state='active') AND (invoiceinfo.invoicestatus!='Paid' AND invoiceinfo.invoicestatus!='Draft' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND people.peopletocompany= ? AND people.isdeleted != 1";
        // One bind slot, for the single ? in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the value as text; the comparison with peopletocompany follows SQLite's type
        // affinity for that column.
        _statement.bindString(_argIndex, peopleid);
        // Blocking query: it must not run inside a suspending transaction on this thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop, so the order of the SELECT list
            // does not matter. The joined name columns appear after invoiceinfo.*, and their names
            // must not clash with any invoiceinfo column.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
            final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
            final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
            final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
            final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
            final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
            final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
            final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
            final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
            final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
            final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
            final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
            final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
            final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
            final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
            final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
            final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
            final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
            final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
            final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
            final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
            final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
            final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
            final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
            final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
            final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
            final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
            final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
            final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
            final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
            final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            final int _cursorIndexOfOrganixation = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
            // Sized from the row count so the list does not grow while rows are added. An empty
            // result gives an empty list, never null.
            final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableInvoiceInfoPeople _item;
                final String _tmpPk;
                // pk is read without a NULL check, so a NULL key reaches the constructor as null.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Nullable columns are read through boxed types so that SQL NULL stays null rather
                // than turning into 0.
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
                final Integer _tmpInvoiceid;
                if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
                    _tmpInvoiceid = null;
                } else {
                    _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
                }
                final Integer _tmpIspaypalpayment;
                if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
                    _tmpIspaypalpayment = null;
                } else {
                    _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
                }
                final String _tmpInvoicetopeople;
                if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
                    _tmpInvoicetopeople = null;
                } else {
                    _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
                }
                // Date columns read as Long are numeric here; recurringenddate, modificationdate
                // and sync_date below are read as text instead.
                final Long _tmpDuedate;
                if (_cursor.isNull(_cursorIndexOfDuedate)) {
                    _tmpDuedate = null;
                } else {
                    _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
                }
                final Long _tmpEntrydate;
                if (_cursor.isNull(_cursorIndexOfEntrydate)) {
                    _tmpEntrydate = null;
                } else {
                    _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
                }
                // Money amounts are read as Double, so values carry binary floating-point
                // rounding. For example, 0.1 + 0.2 gives 0.30000000000000004.
                final Double _tmpAmmuntdue;
                if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
                    _tmpAmmuntdue = null;
                } else {
                    _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
                final String _tmpFolder;
                if (_cursor.isNull(_cursorIndexOfFolder)) {
                    _tmpFolder = null;
                } else {
                    _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                }
                final String _tmpInvoicestatus;
                if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
                    _tmpInvoicestatus = null;
                } else {
                    _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
                final String _tmpPhno;
                if (_cursor.isNull(_cursorIndexOfPhno)) {
                    _tmpPhno = null;
                } else {
                    _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
                final Integer _tmpIsrecurring;
                if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
                    _tmpIsrecurring = null;
                } else {
                    _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
                }
                final Integer _tmpRecurringintervalinday;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
                    _tmpRecurringintervalinday = null;
                } else {
                    _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
                }
                final String _tmpInvoicetoexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
                    _tmpInvoicetoexpense = null;
                } else {
                    _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
                }
                final Long _tmpRecurringdate;
                if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
                    _tmpRecurringdate = null;
                } else {
                    _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
                }
                final Double _tmpShippingcost;
                if (_cursor.isNull(_cursorIndexOfShippingcost)) {
                    _tmpShippingcost = null;
                } else {
                    _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
                }
                final String _tmpInvoiceheader;
                if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
                    _tmpInvoiceheader = null;
                } else {
                    _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
                }
                final String _tmpRecurringintervalinstring;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
                    _tmpRecurringintervalinstring = null;
                } else {
                    _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
                }
                final String _tmpSelectedcurrency;
                if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
                    _tmpSelectedcurrency = null;
                } else {
                    _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
                final String _tmpInvoicetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
                    _tmpInvoicetoimageinfo = null;
                } else {
                    _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
                }
                final String _tmpInvoicetorecurringexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
                    _tmpInvoicetorecurringexpense = null;
                } else {
                    _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
                }
                final String _tmpInvoicetoitemline;
                if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
                    _tmpInvoicetoitemline = null;
                } else {
                    _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
                }
                final String _tmpInvoicetopayment;
                if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
                    _tmpInvoicetopayment = null;
                } else {
                    _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
                }
                final String _tmpInvoicetotaskline;
                if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
                    _tmpInvoicetotaskline = null;
                } else {
                    _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
                }
                final String _tmpInvoicetousedtax;
                if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
                    _tmpInvoicetousedtax = null;
                } else {
                    _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
                }
                final String _tmpRecurringenddate;
                if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
                    _tmpRecurringenddate = null;
                } else {
                    _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpPaymenttypes;
                if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
                    _tmpPaymenttypes = null;
                } else {
                    _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
                }
                final String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                    _tmpExtra4 = null;
                } else {
                    _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final String _tmpExtra5;
                if (_cursor.isNull(_cursorIndexOfExtra5)) {
                    _tmpExtra5 = null;
                } else {
                    _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
                }
                final String _tmpExtra6;
                if (_cursor.isNull(_cursorIndexOfExtra6)) {
                    _tmpExtra6 = null;
                } else {
                    _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
                }
                final String _tmpDcId;
                if (_cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDcId = null;
                } else {
                    _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
                }
                // These four columns are read into primitives without a NULL check. A NULL in any
                // of them comes back as 0 or 0.0, not null.
                final double _tmpTotalTaxAmount;
                _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
                final double _tmpTotalDiscountAmount;
                _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
                final double _tmpTotalInlineDiscountAmount;
                _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                // Argument order must match the constructor's parameter order exactly. Many
                // neighbours share a type, so a swap would still compile and would silently
                // misplace values.
                _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
                // The person's names come from the LEFT JOIN and are set after construction
                // because they are not constructor arguments.
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstname)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstname);
                }
                _item.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastname)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastname);
                }
                _item.setLastName(_tmpLastName);
                final String _tmpOrganization;
                // The column is spelled "organixation" in the query and the schema; the setter
                // name uses the other spelling.
                if (_cursor.isNull(_cursorIndexOfOrganixation)) {
                    _tmpOrganization = null;
                } else {
                    _tmpOrganization = _cursor.getString(_cursorIndexOfOrganixation);
                }
                _item.setOrganization(_tmpOrganization);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, so the statement goes back to
            // its pool only after the result set is finished. The finally block also runs when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Total of non-deleted invoices and expenses (recurring templates excluded), estimates and credit notes.
    @Override
    public int countUnsynced() {
        // Adds four counts into one number. Invoices and expenses with status 'Recurring' are not
        // counted. Estimates and credit notes are counted whatever their status. For example, 3
        // invoices, 2 estimates, 0 expenses and 1 credit note give 6. Every branch counts only
        // rows with isdeleted = 0.
        final String _sql = "Select SUM(a) from (Select COUNT(*) as a from invoiceinfo WHERE (isdeleted = 0 AND invoicestatus!='Recurring') UNION all Select COUNT(*) as a from " +
                "estimateinfo WHERE isdeleted = 0 UNION all Select COUNT(*) as a from expenseinfo WHERE (isdeleted = " +
                "0 AND expensestatus!='Recurring') UNION all Select COUNT(*) as a " +
                "from creditnoteinfo WHERE isdeleted = 0 )";
        // The query has no bind parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // SUM over four COUNT rows always yields exactly one row, and each COUNT is 0 rather
            // than NULL on an empty table, so the result is a number. The else branch guards the
            // case where the cursor has no row.
            if (_cursor.moveToFirst()) {
                // The value is read as an int, so a total above Integer.MAX_VALUE would not fit.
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

    /**
     * Numbers of active, non-deleted invoices linked through paymentinfo to the given credit note.
     * Recurring and Void invoices are excluded, and so is a NULL invoicestatus, because != with
     * NULL is never true.
     */
    @Override
    public List<String> getInvoiceNumbers(String creditNotePk) {
        // The INNER JOIN means an invoice appears only if at least one payment ties it to this
        // credit note. GROUP BY collapses several payments on the same invoice number into a
        // single entry. Invoices that share a number also collapse into one entry.
        final String _sql = "select invoiceinfo.number from invoiceinfo INNER JOIN paymentinfo on paymentinfo.paymenttoinvoice = invoiceinfo.pk WHERE paymentinfo.paymenttocreditnote = ? AND " +
                "invoiceinfo.isdeleted = 0 AND invoiceinfo.state = 'active' AND invoiceinfo.invoicestatus!='Recurring' and invoiceinfo.invoicestatus!='Void' GROUP BY invoiceinfo.number ORDER BY " +
                "invoiceinfo.number ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, creditNotePk);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL invoice number is kept in the list as a null entry rather than being
                // skipped.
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
            _statement.release();
        }
    }

    @Override
    public List<String> getNumbersByAmount(String companyId, double total, String pk) {
        // The LEFT JOIN still drops invoices with no matching person, because the WHERE clause
        // tests people.peopletocompany and people.isdeleted. Those columns are NULL for an
        // unmatched row, so the comparisons are never true. Only invoices whose person belongs to
        // companyId survive.
        final String _sql = "SELECT number FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE (invoiceinfo.state='active' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = 0 AND people.peopletocompany = ? AND cast(number as double) == ? AND people.isdeleted != 1 AND invoiceinfo.pk != ?";
        // The argument count must match the number of "?" placeholders, here 3. Bind indexes are
        // 1-based.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, companyId);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, total);
        _argIndex = 3;
        _statement.bindString(_argIndex, pk);
        // Room's check that a blocking query is not run inside a suspending transaction. It must
        // come before the query executes.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Presizing with getCount makes the cursor count all rows up front. For no matches, an
            // empty list is returned, never null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is the only selected column. A NULL number would be added to the list
                // as null.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to Room's pool on every path,
            // including exceptions thrown while reading rows. The statement must not be used after
            // release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countByNumber(String companyId) {
        // Despite the method name, this counts a company's invoices, not invoices with a given
        // number. It counts rows of type 1, plus rows of type 2 only when ammountpaid is nonzero.
        // Unlike the other two queries, Void invoices are not filtered out here.
        final String _sql = "select count(*) from invoiceinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND (invoiceinfo.type = 1 OR (invoiceinfo.type = 2 AND invoiceinfo.ammountpaid != 0))  AND invoiceinfo.invoicestatus!='Recurring') AND people.peopletocompany= ? AND people.isdeleted != 1";
        // One placeholder, bound at index 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null companyId is bound as SQL NULL. Since "= NULL" is never true in SQL, the count is
        // then 0 rather than an error.
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, companyId);
        }
        // Same blocking-call check as above, done before the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) without GROUP BY always yields exactly one row. The fallback to 0 only
            // guards against an unexpected empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if reading the count fails.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TableInvoiceInfoPeople> getPeopleInRange(String peopleId, long startDate, long endDate) {
        // SELECT * already includes phno, state and terms, so these three names appear twice in
        // the result set. getColumnIndexOrThrow resolves each name to a single index, and both
        // copies carry the same value because there is no join.
        final String _sql = "SELECT *,phno,state,terms FROM invoiceinfo where (state='active') AND invoicetopeople= ? AND (entrydate BETWEEN ? AND ?) AND isdeleted = 0 AND invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void'";
        // Three placeholders: peopleId, then startDate and endDate as longs, in the order they
        // appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, peopleId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endDate);
        // Same blocking-call check as above, done before the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once, before the loop, rather than per row. A missing
            // column throws here, before any rows are read.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
            final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
            final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
            final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
            final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
            final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
            final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
            final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
            final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
            final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
            final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
            final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
            final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
            final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
            final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
            final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
            final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
            final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
            final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
            final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
            final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
            final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
            final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
            final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
            final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
            final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
            final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
            final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
            final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
            final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            // Presized to the row count. An empty range gives an empty list, not null.
            final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableInvoiceInfoPeople _item;
                final String _tmpPk;
                // pk is read without an isNull check, unlike the other text columns. A NULL pk
                // would be passed on as null.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Nullable columns map to boxed types so that SQL NULL stays null instead of
                // becoming 0. Each column repeats the pattern of checking isNull first, then
                // reading the value.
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
                final Integer _tmpInvoiceId;
                if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
                    _tmpInvoiceId = null;
                } else {
                    _tmpInvoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
                }
                final Integer _tmpIspaypalpayment;
                if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
                    _tmpIspaypalpayment = null;
                } else {
                    _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
                }
                final String _tmpInvoicetopeople;
                if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
                    _tmpInvoicetopeople = null;
                } else {
                    _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
                }
                final Long _tmpDuedate;
                if (_cursor.isNull(_cursorIndexOfDuedate)) {
                    _tmpDuedate = null;
                } else {
                    _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
                }
                final Long _tmpEntrydate;
                if (_cursor.isNull(_cursorIndexOfEntrydate)) {
                    _tmpEntrydate = null;
                } else {
                    _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
                }
                final Double _tmpAmmuntdue;
                if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
                    _tmpAmmuntdue = null;
                } else {
                    _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
                final String _tmpFolder;
                if (_cursor.isNull(_cursorIndexOfFolder)) {
                    _tmpFolder = null;
                } else {
                    _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                }
                final String _tmpInvoicestatus;
                if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
                    _tmpInvoicestatus = null;
                } else {
                    _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
                final String _tmpPhno;
                if (_cursor.isNull(_cursorIndexOfPhno)) {
                    _tmpPhno = null;
                } else {
                    _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
                final Integer _tmpIsrecurring;
                if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
                    _tmpIsrecurring = null;
                } else {
                    _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
                }
                final Integer _tmpRecurringintervalinday;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
                    _tmpRecurringintervalinday = null;
                } else {
                    _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
                }
                final String _tmpInvoicetoexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
                    _tmpInvoicetoexpense = null;
                } else {
                    _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
                }
                final Long _tmpRecurringdate;
                if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
                    _tmpRecurringdate = null;
                } else {
                    _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
                }
                final Double _tmpShippingcost;
                if (_cursor.isNull(_cursorIndexOfShippingcost)) {
                    _tmpShippingcost = null;
                } else {
                    _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
                }
                final String _tmpInvoiceheader;
                if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
                    _tmpInvoiceheader = null;
                } else {
                    _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
                }
                final String _tmpRecurringintervalinstring;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
                    _tmpRecurringintervalinstring = null;
                } else {
                    _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
                }
                final String _tmpSelectedcurrency;
                if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
                    _tmpSelectedcurrency = null;
                } else {
                    _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
                final String _tmpInvoicetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
                    _tmpInvoicetoimageinfo = null;
                } else {
                    _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
                }
                final String _tmpInvoicetorecurringexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
                    _tmpInvoicetorecurringexpense = null;
                } else {
                    _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
                }
                final String _tmpInvoicetoitemline;
                if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
                    _tmpInvoicetoitemline = null;
                } else {
                    _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
                }
                final String _tmpInvoicetopayment;
                if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
                    _tmpInvoicetopayment = null;
                } else {
                    _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
                }
                final String _tmpInvoicetotaskline;
                if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
                    _tmpInvoicetotaskline = null;
                } else {
                    _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
                }
                final String _tmpInvoicetousedtax;
                if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
                    _tmpInvoicetousedtax = null;
                } else {
                    _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
                }
                // recurringenddate, modificationdate and sync_date are read as strings. The other
                // date columns, such as duedate, entrydate, recurringdate and created_date, are
                // read as Long. Keep each read matched to the entity's field type.
                final String _tmpRecurringenddate;
                if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
                    _tmpRecurringenddate = null;
                } else {
                    _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
                }
                final String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
                }
                final Integer _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
                }
                final Long _tmpCreated_date;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreated_date = null;
                } else {
                    _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final String _tmpSync_date;
                if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSync_date = null;
                } else {
                    _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
                }
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpPaymenttypes;
                if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
                    _tmpPaymenttypes = null;
                } else {
                    _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
                }
                final String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                    _tmpExtra4 = null;
                } else {
                    _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final String _tmpExtra5;
                if (_cursor.isNull(_cursorIndexOfExtra5)) {
                    _tmpExtra5 = null;
                } else {
                    _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
                }
                final String _tmpExtra6;
                if (_cursor.isNull(_cursorIndexOfExtra6)) {
                    _tmpExtra6 = null;
                } else {
                    _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
                }
                final String _tmpDc_id;
                if (_cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDc_id = null;
                } else {
                    _tmpDc_id = _cursor.getString(_cursorIndexOfDcId);
                }
                // These four values are read as primitives without a NULL check. A NULL in the
                // column comes back as 0 or 0.0 from the Android cursor, so callers cannot tell
                // NULL from zero.
                final double _tmpTotaltaxamount;
                _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
                final double _tmpTotaldiscountamount;
                _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
                final double _tmpTotalinlinediscountamount;
                _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                // The arguments are positional and must stay in exactly the constructor's
                // parameter order. Two neighbouring values of the same type would compile if
                // swapped and silently land in the wrong field.
                _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDc_id,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if a column lookup or a row
            // read throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TableInvoiceInfo> getInvoicesByCustomer(final String updatedDate) {
        // Both sides are cast to int so the comparison is numeric rather than textual. As text,
        // "9" would sort after "10"; as integers, 9 < 10. Under SQLite's cast rules a value with
        // no leading digits becomes 0. The comparison is strict, so a row stamped exactly at
        // updatedDate is left out.
        final String _sql = "SELECT * FROM invoiceinfo WHERE (cast(? as int) < cast(modificationdate as int) AND type = 1)";
        // The second argument is the number of ? placeholders in _sql. It must change if
        // placeholders are added or removed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding the value as a parameter keeps it out of the SQL text. The cast in the query
        // then does the numeric conversion.
        _statement.bindString(_argIndex, updatedDate);
        // This fails fast if the blocking query is issued while a suspending transaction is open.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up once by column name rather than by position. A reordering of
            // the table's columns therefore does not shift fields, but a renamed column must be
            // renamed here too.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
            final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
            final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
            final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
            final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
            final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
            final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
            final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
            final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
            final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
            final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
            final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
            final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
            final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
            final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
            final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
            final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
            final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
            final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
            final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
            final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
            final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
            final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
            final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
            final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
            final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
            final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
            final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
            final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
            final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            // The list is presized to the row count. An empty cursor yields an empty list, not
            // null.
            final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableInvoiceInfo _item;
                final String _tmpPk;
                // pk is read without a null check, unlike every other column.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Every column after pk is checked for NULL first. The boxed field then stays null
                // instead of becoming the 0 or 0.0 a primitive read would give.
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
                final Integer _tmpInvoiceid;
                if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
                    _tmpInvoiceid = null;
                } else {
                    _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
                }
                final Integer _tmpIspaypalpayment;
                if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
                    _tmpIspaypalpayment = null;
                } else {
                    _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
                }
                final String _tmpInvoicetopeople;
                if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
                    _tmpInvoicetopeople = null;
                } else {
                    _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
                }
                // duedate, entrydate, recurringdate and created_date are read as longs.
                // recurringenddate, modificationdate and sync_date are read as strings.
                final Long _tmpDuedate;
                if (_cursor.isNull(_cursorIndexOfDuedate)) {
                    _tmpDuedate = null;
                } else {
                    _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
                }
                final Long _tmpEntrydate;
                if (_cursor.isNull(_cursorIndexOfEntrydate)) {
                    _tmpEntrydate = null;
                } else {
                    _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
                }
                final Double _tmpAmmuntdue;
                if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
                    _tmpAmmuntdue = null;
                } else {
                    _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
                final String _tmpFolder;
                if (_cursor.isNull(_cursorIndexOfFolder)) {
                    _tmpFolder = null;
                } else {
                    _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                }
                final String _tmpInvoicestatus;
                if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
                    _tmpInvoicestatus = null;
                } else {
                    _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
                final String _tmpPhno;
                if (_cursor.isNull(_cursorIndexOfPhno)) {
                    _tmpPhno = null;
                } else {
                    _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
                final Integer _tmpIsrecurring;
                if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
                    _tmpIsrecurring = null;
                } else {
                    _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
                }
                final Integer _tmpRecurringintervalinday;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
                    _tmpRecurringintervalinday = null;
                } else {
                    _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
                }
                final String _tmpInvoicetoexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
                    _tmpInvoicetoexpense = null;
                } else {
                    _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
                }
                final Long _tmpRecurringdate;
                if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
                    _tmpRecurringdate = null;
                } else {
                    _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
                }
                final Double _tmpShippingcost;
                if (_cursor.isNull(_cursorIndexOfShippingcost)) {
                    _tmpShippingcost = null;
                } else {
                    _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
                }
                final String _tmpInvoiceheader;
                if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
                    _tmpInvoiceheader = null;
                } else {
                    _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
                }
                final String _tmpRecurringintervalinstring;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
                    _tmpRecurringintervalinstring = null;
                } else {
                    _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
                }
                final String _tmpSelectedcurrency;
                if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
                    _tmpSelectedcurrency = null;
                } else {
                    _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
                final String _tmpInvoicetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
                    _tmpInvoicetoimageinfo = null;
                } else {
                    _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
                }
                final String _tmpInvoicetorecurringexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
                    _tmpInvoicetorecurringexpense = null;
                } else {
                    _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
                }
                final String _tmpInvoicetoitemline;
                if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
                    _tmpInvoicetoitemline = null;
                } else {
                    _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
                }
                final String _tmpInvoicetopayment;
                if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
                    _tmpInvoicetopayment = null;
                } else {
                    _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
                }
                final String _tmpInvoicetotaskline;
                if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
                    _tmpInvoicetotaskline = null;
                } else {
                    _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
                }
                final String _tmpInvoicetousedtax;
                if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
                    _tmpInvoicetousedtax = null;
                } else {
                    _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
                }
                final String _tmpRecurringenddate;
                if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
                    _tmpRecurringenddate = null;
                } else {
                    _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
                }
                // modificationdate is stored as text. The query's filter only works numerically
                // because of the casts in _sql.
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
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpPaymenttypes;
                if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
                    _tmpPaymenttypes = null;
                } else {
                    _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
                }
                final String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                    _tmpExtra4 = null;
                } else {
                    _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final String _tmpExtra5;
                if (_cursor.isNull(_cursorIndexOfExtra5)) {
                    _tmpExtra5 = null;
                } else {
                    _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
                }
                final String _tmpExtra6;
                if (_cursor.isNull(_cursorIndexOfExtra6)) {
                    _tmpExtra6 = null;
                } else {
                    _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
                }
                final String _tmpDcId;
                if (_cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDcId = null;
                } else {
                    _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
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
                // The argument order must match the constructor's parameter order exactly. Many
                // neighbouring parameters share a type, so a swap would still compile and would
                // silently put a value in the wrong field.
                _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, because the statement goes
            // back to Room's shared pool and must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TableInvoiceInfoPeople> getPeopleByType(final int type, final String companyId) {
        // The filters on people columns sit in WHERE. A row with no matching person has NULL there
        // and fails them, so only invoices with a matching person are returned. Because != and =
        // are never true against NULL, rows whose invoicestatus or invoiceinfo.isdeleted is NULL
        // are excluded too. People whose isdeleted is NULL are also excluded.
        final String _sql = "SELECT invoiceinfo.*,people.firstname,people.lastname,people.organixation FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE (invoiceinfo.state='active') AND (invoiceinfo.invoicestatus!='Paid' AND invoiceinfo.invoicestatus!='Draft' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = ? AND people.peopletocompany= ? AND people.isdeleted != 1";
        // There are two placeholders: type and companyId, bound in that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // type is bound as a long. The SQLite binding API only takes 64-bit integers, so the int
        // widens with no loss.
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        // companyId is compared against people.peopletocompany as a bound string.
        _statement.bindString(_argIndex, companyId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only three people columns are selected, so names shared by both tables, such as pk
            // and isdeleted, resolve to the invoiceinfo columns.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
            final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
            final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
            final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
            final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
            final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
            final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
            final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
            final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
            final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
            final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
            final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
            final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
            final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
            final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
            final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
            final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
            final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
            final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
            final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
            final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
            final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
            final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
            final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
            final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
            final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
            final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
            final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
            final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
            final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            // The column name is spelled as the people table defines it. It must match exactly or
            // the lookup will not find it.
            final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
            // The list is presized to the row count. The result is an empty list when nothing
            // matches.
            final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableInvoiceInfoPeople _item;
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
                final Integer _tmpInvoiceid;
                if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
                    _tmpInvoiceid = null;
                } else {
                    _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
                }
                final Integer _tmpIspaypalpayment;
                if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
                    _tmpIspaypalpayment = null;
                } else {
                    _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
                }
                final String _tmpInvoicetopeople;
                if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
                    _tmpInvoicetopeople = null;
                } else {
                    _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
                }
                final Long _tmpDuedate;
                if (_cursor.isNull(_cursorIndexOfDuedate)) {
                    _tmpDuedate = null;
                } else {
                    _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
                }
                final Long _tmpEntrydate;
                if (_cursor.isNull(_cursorIndexOfEntrydate)) {
                    _tmpEntrydate = null;
                } else {
                    _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
                }
                final Double _tmpAmmuntdue;
                if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
                    _tmpAmmuntdue = null;
                } else {
                    _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
                final String _tmpFolder;
                if (_cursor.isNull(_cursorIndexOfFolder)) {
                    _tmpFolder = null;
                } else {
                    _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                }
                final String _tmpInvoicestatus;
                if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
                    _tmpInvoicestatus = null;
                } else {
                    _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
                final String _tmpPhno;
                if (_cursor.isNull(_cursorIndexOfPhno)) {
                    _tmpPhno = null;
                } else {
                    _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
                final Integer _tmpIsrecurring;
                if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
                    _tmpIsrecurring = null;
                } else {
                    _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
                }
                final Integer _tmpRecurringintervalinday;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
                    _tmpRecurringintervalinday = null;
                } else {
                    _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
                }
                final String _tmpInvoicetoexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
                    _tmpInvoicetoexpense = null;
                } else {
                    _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
                }
                final Long _tmpRecurringdate;
                if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
                    _tmpRecurringdate = null;
                } else {
                    _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
                }
                final Double _tmpShippingcost;
                if (_cursor.isNull(_cursorIndexOfShippingcost)) {
                    _tmpShippingcost = null;
                } else {
                    _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
                }
                final String _tmpInvoiceheader;
                if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
                    _tmpInvoiceheader = null;
                } else {
                    _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
                }
                final String _tmpRecurringintervalinstring;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
                    _tmpRecurringintervalinstring = null;
                } else {
                    _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
                }
                final String _tmpSelectedcurrency;
                if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
                    _tmpSelectedcurrency = null;
                } else {
                    _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
                final String _tmpInvoicetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
                    _tmpInvoicetoimageinfo = null;
                } else {
                    _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
                }
                final String _tmpInvoicetorecurringexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
                    _tmpInvoicetorecurringexpense = null;
                } else {
                    _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
                }
                final String _tmpInvoicetoitemline;
                if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
                    _tmpInvoicetoitemline = null;
                } else {
                    _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
                }
                final String _tmpInvoicetopayment;
                if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
                    _tmpInvoicetopayment = null;
                } else {
                    _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
                }
                final String _tmpInvoicetotaskline;
                if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
                    _tmpInvoicetotaskline = null;
                } else {
                    _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
                }
                final String _tmpInvoicetousedtax;
                if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
                    _tmpInvoicetousedtax = null;
                } else {
                    _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
                }
                final String _tmpRecurringenddate;
                if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
                    _tmpRecurringenddate = null;
                } else {
                    _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpPaymenttypes;
                if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
                    _tmpPaymenttypes = null;
                } else {
                    _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
                }
                final String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                    _tmpExtra4 = null;
                } else {
                    _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final String _tmpExtra5;
                if (_cursor.isNull(_cursorIndexOfExtra5)) {
                    _tmpExtra5 = null;
                } else {
                    _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
                }
                final String _tmpExtra6;
                if (_cursor.isNull(_cursorIndexOfExtra6)) {
                    _tmpExtra6 = null;
                } else {
                    _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
                }
                final String _tmpDcId;
                if (_cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDcId = null;
                } else {
                    _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
                }
                // These four columns are read into primitives without a null check, unlike the
                // first method. A NULL in them is not carried through as null; the field gets
                // whatever the cursor returns for NULL.
                final double _tmpTotaltaxamount;
                _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
                final double _tmpTotaldiscountamount;
                _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
                final double _tmpTotalinlinediscountamount;
                _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                // The argument order must mirror the base field order used for TableInvoiceInfo.
                // The same silent-swap risk applies because many adjacent parameters share a type.
                _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
                // The person fields are set after construction rather than passed to the
                // constructor. Each is still null-checked, so a missing name or organisation stays
                // null.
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
                // Rows are added in cursor order. The query has no ORDER BY, so callers should not
                // rely on any particular ordering.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public int countByCustomerAndDate(final String customerId, final String paymentType) {
    // The LIKE pattern wraps the argument in '%' on both sides, so paymentType matches anywhere
    // inside the stored list. For example, 'Cash' matches 'Card,Cash'. Because of the WHERE test
    // on people.peopletocompany, invoices without a joined person never count, even though the
    // join is a LEFT JOIN.
    final String _sql = "SELECT count(*) from invoiceinfo LEFT JOIN people on invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? AND (invoiceinfo.paymenttypes like '%' || ? || '%') AND invoiceinfo.isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, customerId);
    _argIndex = 2;
    _statement.bindString(_argIndex, paymentType);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first. It must be closed in
    // the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row. The fallback to 0 only covers a cursor that cannot move
      // to its first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement returns it to the shared pool. It must happen after the cursor
      // closes, and it must not be used after this point.
      _statement.release();
    }
  }

  @Override
  public void insertInvoice(final TableInvoiceInfo invoice) {
    // Room forbids a blocking call while a suspending transaction is active on this thread. The
    // check fails fast instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableInvoiceInfo.insert(invoice);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TableInvoiceCount> getInvoiceCounts(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _tmpInvoiceInfoPks_cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 when the query does not select a column. Each field below is
      // filled only if its column is present, so callers may select any subset.
      final int _tmpInvoiceInfoPksSelectedcurrency = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "selectedcurrency");
      final int _tmpInvoiceInfoPksAmount = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "amount");
      final int _tmpInvoiceInfoPksDcId = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "dc_id");
      final int _tmpInvoiceInfoPksPk = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "pk");
      final int _tmpInvoiceInfoPksNumber = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "number");
      final int _tmpInvoiceInfoPksCount = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "count");
      final int _tmpInvoiceInfoPksTotalsum = CursorUtil.getColumnIndex(_tmpInvoiceInfoPks_cursor, "totalsum");
      final List<TableInvoiceCount> _result = new ArrayList<TableInvoiceCount>(_tmpInvoiceInfoPks_cursor.getCount());
      while (_tmpInvoiceInfoPks_cursor.moveToNext()) {
        final TableInvoiceCount _item;
        final String _tmpSelectedCurrency;
        // A missing selectedcurrency or amount column still produces an item, with null passed to
        // the constructor for that value.
        if (_tmpInvoiceInfoPksSelectedcurrency == -1 || _tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksSelectedcurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _tmpInvoiceInfoPks_cursor.getString(_tmpInvoiceInfoPksSelectedcurrency);
        }
        final Double _tmpAmount;
        if (_tmpInvoiceInfoPksAmount == -1 || _tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _tmpInvoiceInfoPks_cursor.getDouble(_tmpInvoiceInfoPksAmount);
        }
        _item = new TableInvoiceCount(_tmpSelectedCurrency,_tmpAmount);
        // Optional columns go through setters after construction. An absent column leaves the
        // field at whatever the constructor set.
        if (_tmpInvoiceInfoPksDcId != -1) {
          final String _tmpDcId;
          if (_tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksDcId)) {
            _tmpDcId = null;
          } else {
            _tmpDcId = _tmpInvoiceInfoPks_cursor.getString(_tmpInvoiceInfoPksDcId);
          }
          _item.setDcId(_tmpDcId);
        }
        if (_tmpInvoiceInfoPksPk != -1) {
          final String _tmpPk;
          if (_tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksPk)) {
            _tmpPk = null;
          } else {
            _tmpPk = _tmpInvoiceInfoPks_cursor.getString(_tmpInvoiceInfoPksPk);
          }
          _item.setPk(_tmpPk);
        }
        if (_tmpInvoiceInfoPksNumber != -1) {
          final String _tmpNumber;
          if (_tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _tmpInvoiceInfoPks_cursor.getString(_tmpInvoiceInfoPksNumber);
          }
          _item.setNumber(_tmpNumber);
        }
        if (_tmpInvoiceInfoPksCount != -1) {
          final Integer _tmpCount;
          if (_tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksCount)) {
            _tmpCount = null;
          } else {
            _tmpCount = _tmpInvoiceInfoPks_cursor.getInt(_tmpInvoiceInfoPksCount);
          }
          _item.setCount(_tmpCount);
        }
        if (_tmpInvoiceInfoPksTotalsum != -1) {
          final Double _tmpTotalsum;
          if (_tmpInvoiceInfoPks_cursor.isNull(_tmpInvoiceInfoPksTotalsum)) {
            _tmpTotalsum = null;
          } else {
            _tmpTotalsum = _tmpInvoiceInfoPks_cursor.getDouble(_tmpInvoiceInfoPksTotalsum);
          }
          _item.setTotalsum(_tmpTotalsum);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here. The SupportSQLiteQuery came from the caller and remains
      // theirs.
      _tmpInvoiceInfoPks_cursor.close();
    }
  }

  @Override
  public List<String> getInvoiceNumbersInRange(final String startDate, final String endDate,
      final String alreadyAddedDate) {
    // The bound values are epoch milliseconds passed as text. Dividing by 1000 gives seconds for
    // 'unixepoch', and strftime cuts each value down to a UTC calendar day. For example, 86400000
    // / 1000 = 86400, which gives '1970-01-02'. Because of this, two times on the same UTC day
    // compare equal. The 'Y-m-d' strings sort in date order, so the < and > checks compare days.
    final String _sql = "select pk from invoiceinfo where (strftime('%Y-%m-%d', ? / 1000, 'unixepoch') = strftime('%Y-%m-%d',? / 1000, 'unixepoch') OR strftime('%Y-%m-%d', ? / 1000, 'unixepoch') > strftime('%Y-%m-%d', ? / 1000, 'unixepoch')) AND (strftime('%Y-%m-%d', ? / 1000, 'unixepoch') = strftime('%Y-%m-%d', ? / 1000, 'unixepoch') OR strftime('%Y-%m-%d', ? / 1000, 'unixepoch') < strftime('%Y-%m-%d', ? / 1000, 'unixepoch')) AND recurringdate= ? AND isdeleted=0 AND type = 0";
    // The number of arguments must match the nine placeholders in the SQL above. Binding is
    // positional, and the same date value fills several of the slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // Each placeholder is bound in the order it appears in the SQL text. Reordering the conditions
    // in the string without also reordering these binds would silently compare the wrong values.
    _statement.bindString(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 5;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 6;
    _statement.bindString(_argIndex, endDate);
    _argIndex = 7;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 8;
    _statement.bindString(_argIndex, endDate);
    _argIndex = 9;
    _statement.bindString(_argIndex, alreadyAddedDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. Each row holds a single pk string, which may
      // be null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getInvoiceIds(final String pk, final String type) {
    // The number text is cast to double before max() so that numbers order numerically, not as
    // strings. For example, '10' sorts above '9'. Non-numeric text casts to 0. An aggregate with
    // no GROUP BY always returns exactly one row.
    final String _sql = "select max(cast(number as double)) from invoiceinfo INNER JOIN people ON invoiceinfo.invoicetopeople=people.pk where invoiceinfo.isdeleted = 0 and people.peopletocompany = ? and people.isdeleted  != 1 and invoiceinfo.type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // When no invoice matches, max() yields NULL and getLong reads it as 0. The list therefore
        // always holds one element. A fractional maximum such as 12.5 is truncated to 12 when read
        // as a long.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getDistinctNumbers(final String pk, final String pk1) {
    // Returns other active invoices that share the given dc_id, excluding the invoice whose pk is
    // pk1. Void and Recurring invoices and deleted rows never appear.
    final String _sql = "SELECT pk FROM invoiceinfo WHERE dc_id = ? AND state = 'active' AND pk <> ? AND invoicestatus <>'Void' AND invoicestatus<>'Recurring' AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, pk1);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByStatus(final int type, final int isDeleted, final String invoiceStatus) {
    // Counts the rows that match the type, isDeleted and state values exactly. The invoiceStatus
    // argument is compared with the state column, not invoicestatus.
    final String _sql = "SELECT count(*) AS invoicecount FROM invoiceinfo WHERE type = ? and isdeleted =? and state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isDeleted);
    _argIndex = 3;
    _statement.bindString(_argIndex, invoiceStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // As with any count(*), a single row always comes back. Zero is only the fallback for an
      // empty cursor.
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
  public List<TableInvoiceInfoPeople> getPeopleForPeriod(final String pk, final String pk1) {
    // Lists open invoices for one person within one company. Paid, Draft, Recurring and Void
    // statuses are excluded. people.isdeleted != 1 also drops people whose isdeleted is NULL,
    // since a comparison with NULL is not true.
    final String _sql = "SELECT invoiceinfo.*,people.firstname,people.lastname,people.organixation FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.pk= ? AND (invoiceinfo.state='active') AND (invoiceinfo.invoicestatus!='Paid' AND invoiceinfo.invoicestatus!='Draft' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND people.peopletocompany=? AND people.isdeleted != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, pk1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails immediately if the query or entity changes and a column
      // disappears. This avoids silently reading -1 as a missing value.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      // The alias organixation is read exactly as the people column is spelled in the SQL above.
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceInfoPeople _item;
        final String _tmpPk;
        // pk is read without a null check, so a NULL pk would come through as null.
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
        final Integer _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
        }
        final Long _tmpDuedate;
        if (_cursor.isNull(_cursorIndexOfDuedate)) {
          _tmpDuedate = null;
        } else {
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmuntdue;
        if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
          _tmpAmmuntdue = null;
        } else {
          _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsrecurring;
        if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpInvoiceheader;
        if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpInvoicetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
        }
        final String _tmpRecurringenddate;
        if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
        }
        // These four columns are read as primitives, so a NULL in the row becomes 0 or 0.0 rather
        // than null.
        final double _tmpTotaltaxamount;
        _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        final double _tmpTotaldiscountamount;
        _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        final double _tmpTotalinlinediscountamount;
        _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // Constructor arguments are positional and must follow the entity's parameter order
        // exactly. Swapping two arguments of the same type would compile but store the values in
        // the wrong fields.
        _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        // The person's name fields are not constructor parameters and are set after construction.
        // Each may be null when the person column is NULL.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getInvoiceIdsByFilter(final int type, final String pk, final String number,
      final String startIndex, final String endIndex, final String ignorePk) {
    // substr(number, ?) takes the tail of the number text from a 1-based position. cast(counts as
    // int) then turns that tail into an integer. For example, substr('INV0042', 4) is '0042',
    // which becomes 42. Text that does not start with digits casts to 0.
    final String _sql = "SELECT substr(number,?) as counts FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE (invoiceinfo.state='active' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = ? AND people.peopletocompany= ? AND invoiceinfo.number LIKE (? || '%') AND cast(counts as int) == ? AND people.isdeleted != 1 AND invoiceinfo.pk != ?";
    // Six placeholders are bound strictly by position, so the first bound value becomes the substr
    // start. Any change to the SQL order must be mirrored in the bind sequence below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Placeholder 1 is the substr start position in the SELECT list, not the type filter. The
    // value is bound here as a long.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, pk);
    _argIndex = 3;
    _statement.bindString(_argIndex, number);
    _argIndex = 4;
    _statement.bindString(_argIndex, startIndex);
    _argIndex = 5;
    _statement.bindString(_argIndex, endIndex);
    _argIndex = 6;
    _statement.bindString(_argIndex, ignorePk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Each row's counts value is read as an int. A NULL number yields NULL from substr, and
        // getInt on that returns 0.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getFilteredNumbers(final String pk, final String inputString,
      final String invoiceId) {
    // Looks for another active sale-type invoice (type 0) in the company with exactly the given
    // number, ignoring the invoice invoiceId. A non-empty result means the number is already in
    // use.
    final String _sql = "SELECT number FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE (invoiceinfo.state='active' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = 0 AND people.peopletocompany = ? AND number == ? AND people.isdeleted != 1 AND invoiceinfo.pk != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, inputString);
    _argIndex = 3;
    _statement.bindString(_argIndex, invoiceId);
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
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public List<TableInvoiceInfoPeople> getPeopleByQuery(SupportSQLiteQuery query) {
        // Room rejects this blocking read when called from inside a suspending transaction, so the
        // check runs before the query is issued.
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List<TableInvoiceInfoPeople> list;
        try{
            // Every column is looked up by name once, before the row loop, so the per-row work is
            // only index reads. Any column the query leaves out is handled row by row below
            // through its -1 index. A query may select a subset of these columns without failing
            // here.
            int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
            int _cursorIndexOfEnt = CursorUtil.getColumnIndex(cursor, "ent");
            int _cursorIndexOfOpt = CursorUtil.getColumnIndex(cursor, "opt");
            int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndex(cursor, "invoiceid");
            int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndex(cursor, "ispaypalpayment");
            int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndex(cursor, "invoicetopeople");
            int _cursorIndexOfDuedate = CursorUtil.getColumnIndex(cursor, "duedate");
            int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(cursor, "entrydate");
            int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndex(cursor, "ammuntdue");
            int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndex(cursor, "ammountpaid");
            int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndex(cursor, "discountdec");
            int _cursorIndexOfSubtotal = CursorUtil.getColumnIndex(cursor, "subtotal");
            int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
            int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(cursor, "discount");
            int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndex(cursor, "discountvalue");
            int _cursorIndexOfFolder = CursorUtil.getColumnIndex(cursor, "folder");
            int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndex(cursor, "invoicestatus");
            int _cursorIndexOfNotes = CursorUtil.getColumnIndex(cursor, "notes");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndex(cursor, "number");
            int _cursorIndexOfPhno = CursorUtil.getColumnIndex(cursor, "phno");
            int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
            int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndex(cursor, "taxvalue");
            int _cursorIndexOfTerms = CursorUtil.getColumnIndex(cursor, "terms");
            int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndex(cursor, "isrecurring");
            int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndex(cursor, "recurringintervalinday");
            int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndex(cursor, "invoicetoexpense");
            int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndex(cursor, "recurringdate");
            int _cursorIndexOfShippingcost = CursorUtil.getColumnIndex(cursor, "shippingcost");
            int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndex(cursor, "invoiceheader");
            int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndex(cursor, "recurringintervalinstring");
            int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(cursor, "selectedcurrency");
            int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndex(cursor, "selectedtemplate");
            int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndex(cursor, "shippingmethod");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(cursor, "extra3");
            int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(cursor, "synchid");
            int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndex(cursor, "uniqueidentifier");
            int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndex(cursor, "invoicetoimageinfo");
            int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndex(cursor, "invoicetorecurringexpense");
            int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndex(cursor, "invoicetoitemline");
            int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndex(cursor, "invoicetopayment");
            int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndex(cursor, "invoicetotaskline");
            int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndex(cursor, "invoicetousedtax");
            int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndex(cursor, "recurringenddate");
            int _cursorIndexOfModificationdate = CursorUtil.getColumnIndex(cursor, "modificationdate");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "created_date");
            int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(cursor, "sync_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndex(cursor, "isdeleted");
            int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
            int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndex(cursor, "paymenttypes");
            int _cursorIndexOfExtra4 = CursorUtil.getColumnIndex(cursor, "extra4");
            int _cursorIndexOfExtra5 = CursorUtil.getColumnIndex(cursor, "extra5");
            int _cursorIndexOfExtra6 = CursorUtil.getColumnIndex(cursor, "extra6");
            int _cursorIndexOfDcId = CursorUtil.getColumnIndex(cursor, "dc_id");
            int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndex(cursor, "totaltaxamount");
            int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndex(cursor, "totaldiscountamount");
            int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndex(cursor, "totalinlinediscountamount");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
            // These four columns belong to the joined people data rather than the invoice row. The
            // column names must match the query's result aliases exactly, including the spelling
            // organixation. A different alias leaves the matching field unset without any error.
            int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(cursor, "firstname");
            int _cursorIndexOfLastName = CursorUtil.getColumnIndex(cursor, "lastname");
            int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(cursor, "organixation");
            int _cursorIndexOfPeoplecurrency = CursorUtil.getColumnIndex(cursor, "peoplecurrency");
            // The list is sized from the row count up front, so adding each row does not grow the
            // backing array. An empty result yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so every row, including the first, is
            // visited exactly once. Rows are added in the order the query returns them.
            while (cursor.moveToNext()) {
                final String _item;
                // The key column is checked only for absence, not for NULL, so a NULL key is
                // handed to getString as is. A missing pk column gives a null key for every row.
                if (_cursorIndexOfPk == -1) {
                    _item = null;
                } else {
                    _item = cursor.getString(_cursorIndexOfPk);
                }
                final Integer _tmpEnt;
                // A value is null either when the query did not select the column (index -1) or
                // when the stored cell is NULL. Both cases are checked before reading, so boxed
                // numeric fields never pick up a default 0 for a missing value.
                if (_cursorIndexOfEnt == -1 || cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = cursor.getInt(_cursorIndexOfEnt);
                }
                final Integer _tmpOpt;
                if (_cursorIndexOfOpt == -1 || cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = cursor.getInt(_cursorIndexOfOpt);
                }
                final Integer _tmpInvoiceid;
                if (_cursorIndexOfInvoiceid == -1 || cursor.isNull(_cursorIndexOfInvoiceid)) {
                    _tmpInvoiceid = null;
                } else {
                    _tmpInvoiceid = cursor.getInt(_cursorIndexOfInvoiceid);
                }
                final Integer _tmpIspaypalpayment;
                if (_cursorIndexOfIspaypalpayment == -1 || cursor.isNull(_cursorIndexOfIspaypalpayment)) {
                    _tmpIspaypalpayment = null;
                } else {
                    _tmpIspaypalpayment = cursor.getInt(_cursorIndexOfIspaypalpayment);
                }
                final String _tmpInvoicetopeople;
                if (_cursorIndexOfInvoicetopeople == -1 || cursor.isNull(_cursorIndexOfInvoicetopeople)) {
                    _tmpInvoicetopeople = null;
                } else {
                    _tmpInvoicetopeople = cursor.getString(_cursorIndexOfInvoicetopeople);
                }
                // Dates here are read as longs, while recurringenddate, modificationdate and
                // sync_date further down are read as strings. A caller comparing dates must know
                // which form each field uses.
                final Long _tmpDuedate;
                if (_cursorIndexOfDuedate == -1 || cursor.isNull(_cursorIndexOfDuedate)) {
                    _tmpDuedate = null;
                } else {
                    _tmpDuedate = cursor.getLong(_cursorIndexOfDuedate);
                }
                final Long _tmpEntrydate;
                if (_cursorIndexOfEntrydate == -1 || cursor.isNull(_cursorIndexOfEntrydate)) {
                    _tmpEntrydate = null;
                } else {
                    _tmpEntrydate = cursor.getLong(_cursorIndexOfEntrydate);
                }
                final Double _tmpAmmuntdue;
                if (_cursorIndexOfAmmuntdue == -1 || cursor.isNull(_cursorIndexOfAmmuntdue)) {
                    _tmpAmmuntdue = null;
                } else {
                    _tmpAmmuntdue = cursor.getDouble(_cursorIndexOfAmmuntdue);
                }
                final Double _tmpAmmountpaid;
                if (_cursorIndexOfAmmountpaid == -1 || cursor.isNull(_cursorIndexOfAmmountpaid)) {
                    _tmpAmmountpaid = null;
                } else {
                    _tmpAmmountpaid = cursor.getDouble(_cursorIndexOfAmmountpaid);
                }
                final Double _tmpDiscountdec;
                if (_cursorIndexOfDiscountdec == -1 || cursor.isNull(_cursorIndexOfDiscountdec)) {
                    _tmpDiscountdec = null;
                } else {
                    _tmpDiscountdec = cursor.getDouble(_cursorIndexOfDiscountdec);
                }
                final Double _tmpSubtotal;
                if (_cursorIndexOfSubtotal == -1 || cursor.isNull(_cursorIndexOfSubtotal)) {
                    _tmpSubtotal = null;
                } else {
                    _tmpSubtotal = cursor.getDouble(_cursorIndexOfSubtotal);
                }
                final Double _tmpTotal;
                if (_cursorIndexOfTotal == -1 || cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = cursor.getDouble(_cursorIndexOfTotal);
                }
                final String _tmpDiscount;
                if (_cursorIndexOfDiscount == -1 || cursor.isNull(_cursorIndexOfDiscount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = cursor.getString(_cursorIndexOfDiscount);
                }
                final String _tmpDiscountvalue;
                if (_cursorIndexOfDiscountvalue == -1 || cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = cursor.getString(_cursorIndexOfDiscountvalue);
                }
                final String _tmpFolder;
                if (_cursorIndexOfFolder == -1 || cursor.isNull(_cursorIndexOfFolder)) {
                    _tmpFolder = null;
                } else {
                    _tmpFolder = cursor.getString(_cursorIndexOfFolder);
                }
                final String _tmpInvoicestatus;
                if (_cursorIndexOfInvoicestatus == -1 || cursor.isNull(_cursorIndexOfInvoicestatus)) {
                    _tmpInvoicestatus = null;
                } else {
                    _tmpInvoicestatus = cursor.getString(_cursorIndexOfInvoicestatus);
                }
                final String _tmpNotes;
                if (_cursorIndexOfNotes == -1 || cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpNumber;
                if (_cursorIndexOfNumber == -1 || cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = cursor.getString(_cursorIndexOfNumber);
                }
                final String _tmpPhno;
                if (_cursorIndexOfPhno == -1 || cursor.isNull(_cursorIndexOfPhno)) {
                    _tmpPhno = null;
                } else {
                    _tmpPhno = cursor.getString(_cursorIndexOfPhno);
                }
                final String _tmpState;
                if (_cursorIndexOfState == -1 || cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = cursor.getString(_cursorIndexOfState);
                }
                final String _tmpTaxvalue;
                if (_cursorIndexOfTaxvalue == -1 || cursor.isNull(_cursorIndexOfTaxvalue)) {
                    _tmpTaxvalue = null;
                } else {
                    _tmpTaxvalue = cursor.getString(_cursorIndexOfTaxvalue);
                }
                final String _tmpTerms;
                if (_cursorIndexOfTerms == -1 || cursor.isNull(_cursorIndexOfTerms)) {
                    _tmpTerms = null;
                } else {
                    _tmpTerms = cursor.getString(_cursorIndexOfTerms);
                }
                final Integer _tmpIsrecurring;
                if (_cursorIndexOfIsrecurring == -1 || cursor.isNull(_cursorIndexOfIsrecurring)) {
                    _tmpIsrecurring = null;
                } else {
                    _tmpIsrecurring = cursor.getInt(_cursorIndexOfIsrecurring);
                }
                final Integer _tmpRecurringintervalinday;
                if (_cursorIndexOfRecurringintervalinday == -1 || cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
                    _tmpRecurringintervalinday = null;
                } else {
                    _tmpRecurringintervalinday = cursor.getInt(_cursorIndexOfRecurringintervalinday);
                }
                final String _tmpInvoicetoexpense;
                if (_cursorIndexOfInvoicetoexpense == -1 || cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
                    _tmpInvoicetoexpense = null;
                } else {
                    _tmpInvoicetoexpense = cursor.getString(_cursorIndexOfInvoicetoexpense);
                }
                final Long _tmpRecurringdate;
                if (_cursorIndexOfRecurringdate == -1 || cursor.isNull(_cursorIndexOfRecurringdate)) {
                    _tmpRecurringdate = null;
                } else {
                    _tmpRecurringdate = cursor.getLong(_cursorIndexOfRecurringdate);
                }
                final Double _tmpShippingcost;
                if (_cursorIndexOfShippingcost == -1 || cursor.isNull(_cursorIndexOfShippingcost)) {
                    _tmpShippingcost = null;
                } else {
                    _tmpShippingcost = cursor.getDouble(_cursorIndexOfShippingcost);
                }
                final String _tmpInvoiceheader;
                if (_cursorIndexOfInvoiceheader == -1 || cursor.isNull(_cursorIndexOfInvoiceheader)) {
                    _tmpInvoiceheader = null;
                } else {
                    _tmpInvoiceheader = cursor.getString(_cursorIndexOfInvoiceheader);
                }
                final String _tmpRecurringintervalinstring;
                if (_cursorIndexOfRecurringintervalinstring == -1 || cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
                    _tmpRecurringintervalinstring = null;
                } else {
                    _tmpRecurringintervalinstring = cursor.getString(_cursorIndexOfRecurringintervalinstring);
                }
                final String _tmpSelectedcurrency;
                if (_cursorIndexOfSelectedcurrency == -1 || cursor.isNull(_cursorIndexOfSelectedcurrency)) {
                    _tmpSelectedcurrency = null;
                } else {
                    _tmpSelectedcurrency = cursor.getString(_cursorIndexOfSelectedcurrency);
                }
                final String _tmpSelectedtemplate;
                if (_cursorIndexOfSelectedtemplate == -1 || cursor.isNull(_cursorIndexOfSelectedtemplate)) {
                    _tmpSelectedtemplate = null;
                } else {
                    _tmpSelectedtemplate = cursor.getString(_cursorIndexOfSelectedtemplate);
                }
                final String _tmpShippingmethod;
                if (_cursorIndexOfShippingmethod == -1 || cursor.isNull(_cursorIndexOfShippingmethod)) {
                    _tmpShippingmethod = null;
                } else {
                    _tmpShippingmethod = cursor.getString(_cursorIndexOfShippingmethod);
                }
                final String _tmpExtra1;
                if (_cursorIndexOfExtra1 == -1 || cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursorIndexOfExtra2 == -1 || cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursorIndexOfExtra3 == -1 || cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = cursor.getString(_cursorIndexOfExtra3);
                }
                final String _tmpSynchid;
                if (_cursorIndexOfSynchid == -1 || cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = cursor.getString(_cursorIndexOfSynchid);
                }
                final String _tmpUniqueidentifier;
                if (_cursorIndexOfUniqueidentifier == -1 || cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final String _tmpInvoicetoimageinfo;
                if (_cursorIndexOfInvoicetoimageinfo == -1 || cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
                    _tmpInvoicetoimageinfo = null;
                } else {
                    _tmpInvoicetoimageinfo = cursor.getString(_cursorIndexOfInvoicetoimageinfo);
                }
                final String _tmpInvoicetorecurringexpense;
                if (_cursorIndexOfInvoicetorecurringexpense == -1 || cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
                    _tmpInvoicetorecurringexpense = null;
                } else {
                    _tmpInvoicetorecurringexpense = cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
                }
                final String _tmpInvoicetoitemline;
                if (_cursorIndexOfInvoicetoitemline == -1 || cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
                    _tmpInvoicetoitemline = null;
                } else {
                    _tmpInvoicetoitemline = cursor.getString(_cursorIndexOfInvoicetoitemline);
                }
                final String _tmpInvoicetopayment;
                if (_cursorIndexOfInvoicetopayment == -1 || cursor.isNull(_cursorIndexOfInvoicetopayment)) {
                    _tmpInvoicetopayment = null;
                } else {
                    _tmpInvoicetopayment = cursor.getString(_cursorIndexOfInvoicetopayment);
                }
                final String _tmpInvoicetotaskline;
                if (_cursorIndexOfInvoicetotaskline == -1 || cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
                    _tmpInvoicetotaskline = null;
                } else {
                    _tmpInvoicetotaskline = cursor.getString(_cursorIndexOfInvoicetotaskline);
                }
                final String _tmpInvoicetousedtax;
                if (_cursorIndexOfInvoicetousedtax == -1 || cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
                    _tmpInvoicetousedtax = null;
                } else {
                    _tmpInvoicetousedtax = cursor.getString(_cursorIndexOfInvoicetousedtax);
                }
                final String _tmpRecurringenddate;
                if (_cursorIndexOfRecurringenddate == -1 || cursor.isNull(_cursorIndexOfRecurringenddate)) {
                    _tmpRecurringenddate = null;
                } else {
                    _tmpRecurringenddate = cursor.getString(_cursorIndexOfRecurringenddate);
                }
                final String _tmpModificationdate;
                if (_cursorIndexOfModificationdate == -1 || cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = cursor.getString(_cursorIndexOfModificationdate);
                }
                final Integer _tmpUserId;
                if (_cursorIndexOfUserId == -1 || cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
                }
                final Long _tmpCreatedDate;
                if (_cursorIndexOfCreatedDate == -1 || cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final String _tmpSyncDate;
                if (_cursorIndexOfSyncDate == -1 || cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = cursor.getString(_cursorIndexOfSyncDate);
                }
                final Integer _tmpIsdeleted;
                if (_cursorIndexOfIsdeleted == -1 || cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = cursor.getInt(_cursorIndexOfIsdeleted);
                }
                final Integer _tmpType;
                if (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpPaymenttypes;
                if (_cursorIndexOfPaymenttypes == -1 || cursor.isNull(_cursorIndexOfPaymenttypes)) {
                    _tmpPaymenttypes = null;
                } else {
                    _tmpPaymenttypes = cursor.getString(_cursorIndexOfPaymenttypes);
                }
                final String _tmpExtra4;
                if (_cursorIndexOfExtra4 == -1 || cursor.isNull(_cursorIndexOfExtra4)) {
                    _tmpExtra4 = null;
                } else {
                    _tmpExtra4 = cursor.getString(_cursorIndexOfExtra4);
                }
                final String _tmpExtra5;
                if (_cursorIndexOfExtra5 == -1 || cursor.isNull(_cursorIndexOfExtra5)) {
                    _tmpExtra5 = null;
                } else {
                    _tmpExtra5 = cursor.getString(_cursorIndexOfExtra5);
                }
                final String _tmpExtra6;
                if (_cursorIndexOfExtra6 == -1 || cursor.isNull(_cursorIndexOfExtra6)) {
                    _tmpExtra6 = null;
                } else {
                    _tmpExtra6 = cursor.getString(_cursorIndexOfExtra6);
                }
                final String _tmpDcId;
                if (_cursorIndexOfDcId == -1 || cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDcId = null;
                } else {
                    _tmpDcId = cursor.getString(_cursorIndexOfDcId);
                }
                // Unlike the nullable columns above, the three total amounts and the version are
                // primitives and are read without an isNull check. A missing column gives 0, but a
                // present column holding NULL goes straight to getDouble or getInt. So the value
                // the entity sees for a NULL cell depends on the cursor, not on this method.
                final double _tmpTotaltaxamount;
                if (_cursorIndexOfTotaltaxamount == -1) {
                    _tmpTotaltaxamount = 0;
                } else {
                    _tmpTotaltaxamount = cursor.getDouble(_cursorIndexOfTotaltaxamount);
                }
                final double _tmpTotaldiscountamount;
                if (_cursorIndexOfTotaldiscountamount == -1) {
                    _tmpTotaldiscountamount = 0;
                } else {
                    _tmpTotaldiscountamount = cursor.getDouble(_cursorIndexOfTotaldiscountamount);
                }
                final double _tmpTotalinlinediscountamount;
                if (_cursorIndexOfTotalinlinediscountamount == -1) {
                    _tmpTotalinlinediscountamount = 0;
                } else {
                    _tmpTotalinlinediscountamount = cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
                }
                // version is read as a primitive int, so a query without a version column yields 0
                // rather than null. Callers cannot tell "no column" from a stored 0.
                final int _tmpVersion;
                if (_cursorIndexOfVersion == -1) {
                    _tmpVersion = 0;
                } else {
                    _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
                }
                // The argument order must match the TableInvoiceInfoPeople constructor parameter
                // by parameter. Several neighbours share a type (many Strings, several Doubles),
                // so a swap would still compile and silently misplace values.
                final TableInvoiceInfoPeople _item_1 = new TableInvoiceInfoPeople(_item,_tmpEnt,_tmpOpt,_tmpInvoiceid,
                        _tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,
                        _tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,
                        _tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,
                        _tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,
                        _tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,
                        _tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,
                        _tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,
                        _tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,
                        _tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,
                        _tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,
                        _tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,
                        _tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,
                        _tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,
                        _tmpVersion);
                // firstname, lastname, organixation and peoplecurrency are not constructor
                // arguments. They are applied through setters after construction and only when the
                // query selected them. When a column is absent the setter is skipped, so the field
                // keeps whatever the constructor left there. When the column is present but NULL,
                // the setter receives null explicitly.
                if (_cursorIndexOfFirstName != -1) {
                    _item_1.setFirstName(cursor.isNull(_cursorIndexOfFirstName) ? null : cursor.getString(_cursorIndexOfFirstName));
                }
                if (_cursorIndexOfLastName != -1) {
                    _item_1.setLastName(cursor.isNull(_cursorIndexOfLastName) ? null : cursor.getString(_cursorIndexOfLastName));
                }
                if (_cursorIndexOfOrganization != -1) {
                    _item_1.setOrganization(cursor.isNull(_cursorIndexOfOrganization) ? null : cursor.getString(_cursorIndexOfOrganization));
                }
                if (_cursorIndexOfPeoplecurrency != -1) {
                    _item_1.setPeoplecurrency(cursor.isNull(_cursorIndexOfPeoplecurrency) ? null : cursor.getString(_cursorIndexOfPeoplecurrency));
                }
                // Each row produces exactly one entry, so duplicate rows in the result produce
                // duplicate entries.
                list.add(_item_1);
            }
        }finally{
            // The cursor is closed even when a read or the constructor throws. In that case the
            // partly built list is discarded and the exception propagates.
            cursor.close();
        }
        // Returned only after the loop finishes; a failure part way through never returns a
        // partial list.
        return list;
    }

    @Override
    public void insertInvoices(List<TableInvoiceInfo> list) {
        // Like the read path, this blocking write must not run inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // How a row that clashes with an existing key is resolved is decided by the adapter's
            // insert statement, not here.
            __insertionAdapterOfTableInvoiceInfo.insert(list);
            // The transaction is marked successful only after every row has been inserted. An
            // exception from insert skips this line, so endTransaction rolls the batch back.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction always runs, committing when marked successful and rolling back
            // otherwise. Leaving it out would leave the database inside an open transaction.
            __db.endTransaction();
        }
    }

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
        __db.assertNotSuspendingTransaction();
        // Passing false means the cursor is not wrapped for cancellation and no CancellationSignal
        // is used.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);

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
        __db.assertNotSuspendingTransaction();
        // Runs the shared updateStatement with pk bound to its first placeholder. Shared
        // statements are reused, so acquire and release must stay paired.
        SupportSQLiteStatement stmt = updateStatement.acquire();
        stmt.bindString(1, pk);
        try {
            // The single write is wrapped in a transaction so that it commits only if
            // setTransactionSuccessful is reached. If it throws, endTransaction rolls it back.
            __db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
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

        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);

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
        __db.assertNotSuspendingTransaction();

        SupportSQLiteStatement stmt = deleteByIdStatement.acquire();

        stmt.bindString(1, customerPk);

        try {
            __db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Release must follow endTransaction and happen exactly once, so the shared statement
            // can be acquired again.
            deleteByIdStatement.release(stmt);
        }
    }

  @Override
  public List<TableInvoiceInfoPeople> getPeopleByInvoiceType(String peopleId, int type) {
    // The columns phno, state and terms are named again after *, so each of those names appears
    // twice in the result set. The filters keep only rows whose state is exactly 'active', whose
    // isdeleted is 0, whose invoicetopeople and type match the two arguments, and whose
    // invoicestatus is neither 'Recurring' nor 'Void'. In SQLite, NULL != 'Recurring' evaluates to
    // NULL rather than true, so a row with a NULL invoicestatus is dropped as well. The text
    // comparisons use the default binary collation and are case-sensitive, so 'Active' or 'void'
    // would not match.
    final String _sql = "SELECT *,phno,state,terms FROM invoiceinfo where (state='active') AND invoicetopeople= ? AND isdeleted = 0 AND invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void' AND invoiceinfo.type = ?";
    // The 2 is the number of bound arguments and must equal the number of ? placeholders in _sql.
    // If a filter parameter is added or removed, change this count and the bind calls together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions start at 1 and follow the order of the ? placeholders: peopleId goes to
    // invoicetopeople and type goes to invoiceinfo.type.
    int _argIndex = 1;
    _statement.bindString(_argIndex, peopleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // This is a blocking query. Room rejects it when it runs inside a suspending (coroutine)
    // transaction instead of letting it deadlock.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied into memory first and the query
    // has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized from the row count. When no invoice matches, the method returns an empty
      // list, never null.
      final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableInvoiceInfoPeople _item;
        final String _tmpPk;
        // pk is read without an isNull check. A NULL pk therefore comes through as a null String,
        // not as an error.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is checked with isNull before it is read. Otherwise getInt, getLong
        // or getDouble would turn a database NULL into 0, and the entity could no longer tell a
        // missing value from a real zero.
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
        final Integer _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
        }
        final Long _tmpDuedate;
        if (_cursor.isNull(_cursorIndexOfDuedate)) {
          _tmpDuedate = null;
        } else {
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmuntdue;
        if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
          _tmpAmmuntdue = null;
        } else {
          _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsrecurring;
        if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpInvoiceheader;
        if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpInvoicetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
        }
        // recurringenddate, modificationdate and sync_date are read as text. duedate, entrydate,
        // recurringdate and created_date are read as longs. A change to how any of these is stored
        // must keep the reader for that column in step.
        final String _tmpRecurringenddate;
        if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
        }
        // The three total amounts and version are read as primitives with no isNull check. A NULL
        // in any of them reaches the entity as 0.0 or 0.
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // The arguments follow the constructor's parameter order exactly. Because many of them
        // share a type (String, Integer, Double), a swap would still compile but would silently
        // put values in the wrong fields. When adding a column, also add its index lookup, its
        // read, and its argument in the matching position.
        _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool in finally, so both happen
      // even if a read throws partway through the loop. The statement must not be used after
      // release.
      _cursor.close();
      _statement.release();
    }

  }

  /**
   * This removes invoice rows through the shared prepared statement held in
   * __preparedStmtOfDeleteAllInvoices.
   */
  @Override
  public void deleteAllInvoices() {
    // Like the queries, this blocking write must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired once and released in the outer finally. It therefore goes
    // back to the pool even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvoices.acquire();
    try {
      // The delete runs in its own transaction. If anything throws before
      // setTransactionSuccessful, endTransaction rolls it back and no rows are removed.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The transaction commits only if this runs before endTransaction. Skipping it would undo
        // the delete.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllInvoices.release(_stmt);
    }
  }

  /**
   * This counts the invoices of people who belong to the company in pushPk and whose folder
   * contains prefModeType, excluding those marked deleted.
   */
  @Override
  public int countByDate( String pushPk, String prefModeType) {
    // The WHERE clause tests people.peopletocompany. An invoice with no matching person row gets
    // NULL there, so the comparison fails and that invoice is not counted, even though the join is
    // a LEFT JOIN. The folder test is a substring match built as '%' || ? || '%'. SQLite's LIKE
    // ignores case for ASCII letters, and any % or _ inside prefModeType acts as a wildcard. An
    // empty prefModeType matches every non-NULL folder, while a NULL folder never matches. For
    // example, with prefModeType "inv", the folders "Invoice" and "myinv" both count.
    final String _sql = "SELECT count(*) from invoiceinfo LEFT JOIN people on invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? AND (invoiceinfo.folder like '%' || ? || '%') AND invoiceinfo.isdeleted = 0";
    // There are two placeholders, bound in order: the company key first, then the folder fragment.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pushPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, prefModeType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY always returns exactly one row, so the else branch is only a
      // fallback. A result with no matches reads as 0 from that row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

    // Loads the non-deleted invoice with the given primary key, or null when there is none.
    @Override
    public TableInvoiceInfo getLatestInvoice(final String invoicePk) {
        // The second argument is the number of bind arguments and must match the single
        // placeholder. Acquired queries come from a shared pool, so each one has to be released
        // exactly once, which the finally block below does. Rows flagged isdeleted = 1 are never
        // returned, even when the pk matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM invoiceinfo where  pk=? AND isdeleted = 0", 1);
        // Bind indices start at 1, so this fills the only placeholder, the pk value.
        query.bindString(1, invoicePk);
        // Room throws here when the calling thread is inside a suspending transaction, so this
        // blocking read cannot run inside one.
        __db.assertNotSuspendingTransaction();
        // The false argument keeps the cursor as it is instead of copying its rows into memory.
        // The null argument means the read cannot be cancelled.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Each index is resolved once, before any row is read. A column missing from the
            // result throws at this point, so a schema that no longer matches the entity fails
            // fast instead of reading the wrong column. The string passed to each call must be the
            // stored column name, which need not match the local variable name.
            int pk = CursorUtil.getColumnIndexOrThrow(cursor, "pk");
            int ent = CursorUtil.getColumnIndexOrThrow(cursor, "ent");
            int opt = CursorUtil.getColumnIndexOrThrow(cursor, "opt");
            int invoiceid = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceid");
            int ispaypalpayment = CursorUtil.getColumnIndexOrThrow(cursor, "ispaypalpayment");
            int invoicetopeople = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopeople");
            int duedate = CursorUtil.getColumnIndexOrThrow(cursor, "duedate");
            int entrydate = CursorUtil.getColumnIndexOrThrow(cursor, "entrydate");
            int ammountdue = CursorUtil.getColumnIndexOrThrow(cursor, "ammuntdue");
            int ammountpaid = CursorUtil.getColumnIndexOrThrow(cursor, "ammountpaid");
            int discountdec = CursorUtil.getColumnIndexOrThrow(cursor, "discountdec");
            int subtotal = CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
            int total = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int discount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            int discountvalue = CursorUtil.getColumnIndexOrThrow(cursor, "discountvalue");
            int folder = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
            int invoicestatus = CursorUtil.getColumnIndexOrThrow(cursor, "invoicestatus");
            int notes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int number = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int phno = CursorUtil.getColumnIndexOrThrow(cursor, "phno");
            int state = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int taxvalue = CursorUtil.getColumnIndexOrThrow(cursor, "taxvalue");
            int terms = CursorUtil.getColumnIndexOrThrow(cursor, "terms");
            int isrecurring = CursorUtil.getColumnIndexOrThrow(cursor, "isrecurring");
            int recurringintervalinday = CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinday");
            int invoicetoexpense = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoexpense");
            int recurringdate = CursorUtil.getColumnIndexOrThrow(cursor, "recurringdate");
            int shippingcost = CursorUtil.getColumnIndexOrThrow(cursor, "shippingcost");
            int invoiceheader = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceheader");
            int recurringintervalinstring = CursorUtil.getColumnIndexOrThrow(cursor, "recurringintervalinstring");
            int selectedcurrency = CursorUtil.getColumnIndexOrThrow(cursor, "selectedcurrency");
            int selectedtemplate = CursorUtil.getColumnIndexOrThrow(cursor, "selectedtemplate");
            int shippingmethod = CursorUtil.getColumnIndexOrThrow(cursor, "shippingmethod");
            int extra1 = CursorUtil.getColumnIndexOrThrow(cursor, "extra1");
            int extra2 = CursorUtil.getColumnIndexOrThrow(cursor, "extra2");
            int extra3 = CursorUtil.getColumnIndexOrThrow(cursor, "extra3");
            int synchid = CursorUtil.getColumnIndexOrThrow(cursor, "synchid");
            int uniqueidentifier = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueidentifier");
            int invoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoimageinfo");
            int invoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetorecurringexpense");
            int invoicetoitemline = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetoitemline");
            int invoicetopayment = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetopayment");
            int invoicetotaskline = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetotaskline");
            int invoicetousedtax = CursorUtil.getColumnIndexOrThrow(cursor, "invoicetousedtax");
            int recurringenddate = CursorUtil.getColumnIndexOrThrow(cursor, "recurringenddate");
            int modificationdate = CursorUtil.getColumnIndexOrThrow(cursor, "modificationdate");
            int user_id = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int created_date = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int sync_date = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            int isdeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isdeleted");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int paymenttypes = CursorUtil.getColumnIndexOrThrow(cursor, "paymenttypes");
            int extra4 = CursorUtil.getColumnIndexOrThrow(cursor, "extra4");
            int extra5 = CursorUtil.getColumnIndexOrThrow(cursor, "extra5");
            int extra6 = CursorUtil.getColumnIndexOrThrow(cursor, "extra6");
            int dcId = CursorUtil.getColumnIndexOrThrow(cursor, "dc_id");
            int totalTaxAmount = CursorUtil.getColumnIndexOrThrow(cursor, "totaltaxamount");
            int totalDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "totaldiscountamount");
            int totalIlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "totalinlinediscountamount");
            int version = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            // Stays null when no row matches.
            TableInvoiceInfo result=null;
            // An empty cursor makes moveToFirst return false, so an unknown or soft-deleted pk
            // yields null instead of throwing. Only the first row is read, and any further rows
            // are ignored.
            if (cursor.moveToFirst()) {
                // Every column is checked with isNull before its getter is called. Primitive
                // getters turn SQL NULL into 0, 0.0 or similar, so without this check a missing
                // value could not be told apart from a real zero. Boxed types keep NULL as null on
                // the entity.
                String pkValue;
                if (cursor.isNull(pk)) {
                    pkValue = null;
                } else {
                    pkValue = cursor.getString(pk);
                }
                Integer entValue;
                if (cursor.isNull(ent)) {
                    entValue = null;
                } else {
                    entValue = cursor.getInt(ent);
                }
                Integer optValue;
                if (cursor.isNull(opt)) {
                    optValue = null;
                } else {
                    optValue = cursor.getInt(opt);
                }
                Integer invoiceidValue;
                if (cursor.isNull(invoiceid)) {
                    invoiceidValue = null;
                } else {
                    invoiceidValue = cursor.getInt(invoiceid);
                }
                Integer ispaypalpaymentValue;
                if (cursor.isNull(ispaypalpayment)) {
                    ispaypalpaymentValue = null;
                } else {
                    ispaypalpaymentValue = cursor.getInt(ispaypalpayment);
                }
                String invoicetopeopleValue;
                if (cursor.isNull(invoicetopeople)) {
                    invoicetopeopleValue = null;
                } else {
                    invoicetopeopleValue = cursor.getString(invoicetopeople);
                }
                // Date columns are read through different getters. duedate, entrydate,
                // recurringdate and created_date are read as Long, while recurringenddate,
                // modificationdate and sync_date are read as String. Each getter has to match the
                // type of the matching constructor parameter.
                Long duedateValue;
                if (cursor.isNull(duedate)) {
                    duedateValue = null;
                } else {
                    duedateValue = cursor.getLong(duedate);
                }
                Long entrydateValue;
                if (cursor.isNull(entrydate)) {
                    entrydateValue = null;
                } else {
                    entrydateValue = cursor.getLong(entrydate);
                }
                // Money amounts are read as Double, so they carry floating-point rounding. For
                // example, 0.1 + 0.2 gives 0.30000000000000004.
                Double ammountdueValue;
                if (cursor.isNull(ammountdue)) {
                    ammountdueValue = null;
                } else {
                    ammountdueValue = cursor.getDouble(ammountdue);
                }
                Double ammountpaidValue;
                if (cursor.isNull(ammountpaid)) {
                    ammountpaidValue = null;
                } else {
                    ammountpaidValue = cursor.getDouble(ammountpaid);
                }
                Double discountdecValue;
                if (cursor.isNull(discountdec)) {
                    discountdecValue = null;
                } else {
                    discountdecValue = cursor.getDouble(discountdec);
                }
                Double subtotalValue;
                if (cursor.isNull(subtotal)) {
                    subtotalValue = null;
                } else {
                    subtotalValue = cursor.getDouble(subtotal);
                }
                Double totalValue;
                if (cursor.isNull(total)) {
                    totalValue = null;
                } else {
                    totalValue = cursor.getDouble(total);
                }
                // discount and discountvalue are read as text, while discountdec and the total*
                // amounts are read as doubles.
                String discountValue;
                if (cursor.isNull(discount)) {
                    discountValue = null;
                } else {
                    discountValue = cursor.getString(discount);
                }
                String discountvalueValue;
                if (cursor.isNull(discountvalue)) {
                    discountvalueValue = null;
                } else {
                    discountvalueValue = cursor.getString(discountvalue);
                }
                String folderValue;
                if (cursor.isNull(folder)) {
                    folderValue = null;
                } else {
                    folderValue = cursor.getString(folder);
                }
                String invoicestatusValue;
                if (cursor.isNull(invoicestatus)) {
                    invoicestatusValue = null;
                } else {
                    invoicestatusValue = cursor.getString(invoicestatus);
                }
                String notesValue;
                if (cursor.isNull(notes)) {
                    notesValue = null;
                } else {
                    notesValue = cursor.getString(notes);
                }
                String numberValue;
                if (cursor.isNull(number)) {
                    numberValue = null;
                } else {
                    numberValue = cursor.getString(number);
                }
                String phnoValue;
                if (cursor.isNull(phno)) {
                    phnoValue = null;
                } else {
                    phnoValue = cursor.getString(phno);
                }
                String stateValue;
                if (cursor.isNull(state)) {
                    stateValue = null;
                } else {
                    stateValue = cursor.getString(state);
                }
                String taxvalueValue;
                if (cursor.isNull(taxvalue)) {
                    taxvalueValue = null;
                } else {
                    taxvalueValue = cursor.getString(taxvalue);
                }
                String termsValue;
                if (cursor.isNull(terms)) {
                    termsValue = null;
                } else {
                    termsValue = cursor.getString(terms);
                }
                Integer isrecurringValue;
                if (cursor.isNull(isrecurring)) {
                    isrecurringValue = null;
                } else {
                    isrecurringValue = cursor.getInt(isrecurring);
                }
                Integer recurringintervalindayValue;
                if (cursor.isNull(recurringintervalinday)) {
                    recurringintervalindayValue = null;
                } else {
                    recurringintervalindayValue = cursor.getInt(recurringintervalinday);
                }
                String invoicetoexpenseValue;
                if (cursor.isNull(invoicetoexpense)) {
                    invoicetoexpenseValue = null;
                } else {
                    invoicetoexpenseValue = cursor.getString(invoicetoexpense);
                }
                Long recurringdateValue;
                if (cursor.isNull(recurringdate)) {
                    recurringdateValue = null;
                } else {
                    recurringdateValue = cursor.getLong(recurringdate);
                }
                Double shippingcostValue;
                if (cursor.isNull(shippingcost)) {
                    shippingcostValue = null;
                } else {
                    shippingcostValue = cursor.getDouble(shippingcost);
                }
                String invoiceheaderValue;
                if (cursor.isNull(invoiceheader)) {
                    invoiceheaderValue = null;
                } else {
                    invoiceheaderValue = cursor.getString(invoiceheader);
                }
                String recurringintervalinstringValue;
                if (cursor.isNull(recurringintervalinstring)) {
                    recurringintervalinstringValue = null;
                } else {
                    recurringintervalinstringValue = cursor.getString(recurringintervalinstring);
                }
                String selectedcurrencyValue;
                if (cursor.isNull(selectedcurrency)) {
                    selectedcurrencyValue = null;
                } else {
                    selectedcurrencyValue = cursor.getString(selectedcurrency);
                }
                String selectedtemplateValue;
                if (cursor.isNull(selectedtemplate)) {
                    selectedtemplateValue = null;
                } else {
                    selectedtemplateValue = cursor.getString(selectedtemplate);
                }
                String shippingmethodValue;
                if (cursor.isNull(shippingmethod)) {
                    shippingmethodValue = null;
                } else {
                    shippingmethodValue = cursor.getString(shippingmethod);
                }
                String extra1Value;
                if (cursor.isNull(extra1)) {
                    extra1Value = null;
                } else {
                    extra1Value = cursor.getString(extra1);
                }
                String extra2Value;
                if (cursor.isNull(extra2)) {
                    extra2Value = null;
                } else {
                    extra2Value = cursor.getString(extra2);
                }
                String extra3Value;
                if (cursor.isNull(extra3)) {
                    extra3Value = null;
                } else {
                    extra3Value = cursor.getString(extra3);
                }
                String synchidValue;
                if (cursor.isNull(synchid)) {
                    synchidValue = null;
                } else {
                    synchidValue = cursor.getString(synchid);
                }
                String uniqueidentifierValue;
                if (cursor.isNull(uniqueidentifier)) {
                    uniqueidentifierValue = null;
                } else {
                    uniqueidentifierValue = cursor.getString(uniqueidentifier);
                }
                String invoicetoimageinfoValue;
                if (cursor.isNull(invoicetoimageinfo)) {
                    invoicetoimageinfoValue = null;
                } else {
                    invoicetoimageinfoValue = cursor.getString(invoicetoimageinfo);
                }
                String invoicetorecurringexpenseValue;
                if (cursor.isNull(invoicetorecurringexpense)) {
                    invoicetorecurringexpenseValue = null;
                } else {
                    invoicetorecurringexpenseValue = cursor.getString(invoicetorecurringexpense);
                }
                String invoicetoitemlineValue;
                if (cursor.isNull(invoicetoitemline)) {
                    invoicetoitemlineValue = null;
                } else {
                    invoicetoitemlineValue = cursor.getString(invoicetoitemline);
                }
                String invoicetopaymentValue;
                if (cursor.isNull(invoicetopayment)) {
                    invoicetopaymentValue = null;
                } else {
                    invoicetopaymentValue = cursor.getString(invoicetopayment);
                }
                String invoicetotasklineValue;
                if (cursor.isNull(invoicetotaskline)) {
                    invoicetotasklineValue = null;
                } else {
                    invoicetotasklineValue = cursor.getString(invoicetotaskline);
                }
                String invoicetousedtaxValue;
                if (cursor.isNull(invoicetousedtax)) {
                    invoicetousedtaxValue = null;
                } else {
                    invoicetousedtaxValue = cursor.getString(invoicetousedtax);
                }
                // This end date is read as text, unlike recurringdate above, which is read as a
                // Long.
                String recurringenddateValue;
                if (cursor.isNull(recurringenddate)) {
                    recurringenddateValue = null;
                } else {
                    recurringenddateValue = cursor.getString(recurringenddate);
                }
                String modificationdateValue;
                if (cursor.isNull(modificationdate)) {
                    modificationdateValue = null;
                } else {
                    modificationdateValue = cursor.getString(modificationdate);
                }
                Integer userIdValue;
                if (cursor.isNull(user_id)) {
                    userIdValue = null;
                } else {
                    userIdValue = cursor.getInt(user_id);
                }
                Long createdDateValue;
                if (cursor.isNull(created_date)) {
                    createdDateValue = null;
                } else {
                    createdDateValue = cursor.getLong(created_date);
                }
                String syncDateValue;
                if (cursor.isNull(sync_date)) {
                    syncDateValue = null;
                } else {
                    syncDateValue = cursor.getString(sync_date);
                }
                // The query already requires isdeleted = 0, so a row reaching this point always
                // has 0 here.
                Integer isdeletedValue;
                if (cursor.isNull(isdeleted)) {
                    isdeletedValue = null;
                } else {
                    isdeletedValue = cursor.getInt(isdeleted);
                }
                Integer typeValue;
                if (cursor.isNull(type)) {
                    typeValue = null;
                } else {
                    typeValue = cursor.getInt(type);
                }
                String paymenttypesValue;
                if (cursor.isNull(paymenttypes)) {
                    paymenttypesValue = null;
                } else {
                    paymenttypesValue = cursor.getString(paymenttypes);
                }
                String extra4Value;
                if (cursor.isNull(extra4)) {
                    extra4Value = null;
                } else {
                    extra4Value = cursor.getString(extra4);
                }
                String extra5Value;
                if (cursor.isNull(extra5)) {
                    extra5Value = null;
                } else {
                    extra5Value = cursor.getString(extra5);
                }
                String extra6Value;
                if (cursor.isNull(extra6)) {
                    extra6Value = null;
                } else {
                    extra6Value = cursor.getString(extra6);
                }
                String dcIdValue;
                if (cursor.isNull(dcId)) {
                    dcIdValue = null;
                } else {
                    dcIdValue = cursor.getString(dcId);
                }
                Double totalTaxAmountValue;
                if (cursor.isNull(totalTaxAmount)) {
                    totalTaxAmountValue = null;
                } else {
                    totalTaxAmountValue = cursor.getDouble(totalTaxAmount);
                }
                Double totalDiscountAmountValue;
                if (cursor.isNull(totalDiscountAmount)) {
                    totalDiscountAmountValue = null;
                } else {
                    totalDiscountAmountValue = cursor.getDouble(totalDiscountAmount);
                }
                Double totalIlineDiscountAmountValue;
                if (cursor.isNull(totalIlineDiscountAmount)) {
                    totalIlineDiscountAmountValue = null;
                } else {
                    totalIlineDiscountAmountValue = cursor.getDouble(totalIlineDiscountAmount);
                }
                // A NULL version stays null and is not turned into 0.
                Integer versionValue;
                if (cursor.isNull(version)) {
                    versionValue = null;
                } else {
                    versionValue = cursor.getInt(version);
                }
                // Arguments are matched to the constructor by position only. Many neighbouring
                // parameters share a type, such as the runs of String and Double, so swapping two
                // of them still compiles but stores values in the wrong fields. This list must
                // follow the constructor's parameter order exactly.
                result = new TableInvoiceInfo(pkValue, entValue, optValue, invoiceidValue, ispaypalpaymentValue, invoicetopeopleValue, duedateValue, entrydateValue, ammountdueValue, ammountpaidValue, discountdecValue, subtotalValue, totalValue, discountValue, discountvalueValue, folderValue, invoicestatusValue, notesValue, numberValue, phnoValue, stateValue, taxvalueValue, termsValue, isrecurringValue, recurringintervalindayValue, invoicetoexpenseValue, recurringdateValue, shippingcostValue, invoiceheaderValue, recurringintervalinstringValue, selectedcurrencyValue, selectedtemplateValue, shippingmethodValue, extra1Value, extra2Value, extra3Value, synchidValue, uniqueidentifierValue, invoicetoimageinfoValue, invoicetorecurringexpenseValue, invoicetoitemlineValue, invoicetopaymentValue, invoicetotasklineValue, invoicetousedtaxValue, recurringenddateValue, modificationdateValue, userIdValue, createdDateValue, syncDateValue, isdeletedValue, typeValue, paymenttypesValue, extra4Value, extra5Value, extra6Value, dcIdValue, totalTaxAmountValue, totalDiscountAmountValue, totalIlineDiscountAmountValue, versionValue);
            }else {
                result = null;
            }

            return result;
        } finally {
            // Runs whether the method returns normally or throws, for example when
            // getColumnIndexOrThrow fails. The cursor is closed first because it was produced by
            // the query.
            cursor.close();
            // Returns the query to the pool. The query must not be used after this call.
            query.release();
        }
    }

  @Override
  public List<TableInvoiceDuplicateInfo> getDuplicateInvoices(final SupportSQLiteQuery query) {
    // Room throws here if this thread is inside a suspending transaction, because a blocking read
    // at that point could deadlock.
    __db.assertNotSuspendingTransaction();
    // Reads directly from the live cursor, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a column the query did not select. Every read below checks
      // for -1 before touching the cursor, so a partial projection is tolerated.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndex(_cursor, "invoiceid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndex(_cursor, "invoicetopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntDue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndex(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndex(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndex(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndex(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndex(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndex(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_cursor, "terms");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndex(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndex(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringDate = CursorUtil.getColumnIndex(_cursor, "recurringdate");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndex(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndex(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndex(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndex(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndex(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndex(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndex(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndex(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndex(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndex(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndex(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndex(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfPaymentTypes = CursorUtil.getColumnIndex(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndex(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndex(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndex(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndex(_cursor, "dc_id");
      // Sized from the row count so the list does not have to grow while rows are added.
      final List<TableInvoiceDuplicateInfo> _result = new ArrayList<TableInvoiceDuplicateInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceDuplicateInfo _item;
        final String _tmpPk;
        // Both an absent column and an SQL NULL map to null. The boxed types let a NULL stay
        // separate from 0 or an empty string.
        if (_cursorIndexOfPk == -1 || _cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        if (_cursorIndexOfEnt == -1 || _cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          // getInt is used only after the NULL check, because on a NULL it would return 0.
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        final Integer _tmpInvoiceid;
        if (_cursorIndexOfInvoiceId == -1 || _cursor.isNull(_cursorIndexOfInvoiceId)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceId);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursorIndexOfIsPaypalPayment == -1 || _cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursorIndexOfInvoiceToPeople == -1 || _cursor.isNull(_cursorIndexOfInvoiceToPeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoiceToPeople);
        }
        final Long _tmpDuedate;
        if (_cursorIndexOfDueDate == -1 || _cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDuedate = null;
        } else {
          // Dates stored as integers are read as Long; recurringenddate, modificationdate and
          // sync_date below are read as Strings, so their storage format differs from these.
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDueDate);
        }
        final Long _tmpEntrydate;
        if (_cursorIndexOfEntryDate == -1 || _cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmuntdue;
        if (_cursorIndexOfAmmuntDue == -1 || _cursor.isNull(_cursorIndexOfAmmuntDue)) {
          _tmpAmmuntdue = null;
        } else {
          // Money columns are read as Double, for example 12.5 stays 12.5. The discount and tax
          // fields further down are Strings and are passed on without parsing.
          _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntDue);
        }
        final Double _tmpAmmountpaid;
        if (_cursorIndexOfAmmountpaid == -1 || _cursor.isNull(_cursorIndexOfAmmountpaid)) {
          _tmpAmmountpaid = null;
        } else {
          _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
        }
        final Double _tmpDiscountdec;
        if (_cursorIndexOfDiscountdec == -1 || _cursor.isNull(_cursorIndexOfDiscountdec)) {
          _tmpDiscountdec = null;
        } else {
          _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
        }
        final Double _tmpSubtotal;
        if (_cursorIndexOfSubtotal == -1 || _cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        final Double _tmpTotal;
        if (_cursorIndexOfTotal == -1 || _cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpDiscount;
        if (_cursorIndexOfDiscount == -1 || _cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountvalue;
        if (_cursorIndexOfDiscountvalue == -1 || _cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
        }
        final String _tmpFolder;
        if (_cursorIndexOfFolder == -1 || _cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursorIndexOfInvoicestatus == -1 || _cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
        }
        final String _tmpNotes;
        if (_cursorIndexOfNotes == -1 || _cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpNumber;
        if (_cursorIndexOfNumber == -1 || _cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpPhno;
        if (_cursorIndexOfPhno == -1 || _cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
        }
        final String _tmpState;
        if (_cursorIndexOfState == -1 || _cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpTaxvalue;
        if (_cursorIndexOfTaxvalue == -1 || _cursor.isNull(_cursorIndexOfTaxvalue)) {
          _tmpTaxvalue = null;
        } else {
          _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
        }
        final String _tmpTerms;
        if (_cursorIndexOfTerms == -1 || _cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final Integer _tmpIsRecurring;
        if (_cursorIndexOfIsRecurring == -1 || _cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final Integer _tmpRecurringIntervalInDay;
        if (_cursorIndexOfRecurringIntervalInDay == -1 || _cursor.isNull(_cursorIndexOfRecurringIntervalInDay)) {
          _tmpRecurringIntervalInDay = null;
        } else {
          _tmpRecurringIntervalInDay = _cursor.getInt(_cursorIndexOfRecurringIntervalInDay);
        }
        final String _tmpInvoicetoexpense;
        if (_cursorIndexOfInvoicetoexpense == -1 || _cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursorIndexOfRecurringDate == -1 || _cursor.isNull(_cursorIndexOfRecurringDate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringDate);
        }
        final Double _tmpShippingcost;
        if (_cursorIndexOfShippingCost == -1 || _cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpInvoiceheader;
        if (_cursorIndexOfInvoiceheader == -1 || _cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursorIndexOfRecurringintervalinstring == -1 || _cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursorIndexOfSelectedcurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
        }
        final String _tmpSelectedtemplate;
        if (_cursorIndexOfSelectedtemplate == -1 || _cursor.isNull(_cursorIndexOfSelectedtemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
        }
        final String _tmpShippingmethod;
        if (_cursorIndexOfShippingmethod == -1 || _cursor.isNull(_cursorIndexOfShippingmethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
        }
        final String _tmpExtra1;
        if (_cursorIndexOfExtra1 == -1 || _cursor.isNull(_cursorIndexOfExtra1)) {
          _tmpExtra1 = null;
        } else {
          _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
        }
        final String _tmpExtra2;
        if (_cursorIndexOfExtra2 == -1 || _cursor.isNull(_cursorIndexOfExtra2)) {
          _tmpExtra2 = null;
        } else {
          _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
        }
        final String _tmpExtra3;
        if (_cursorIndexOfExtra3 == -1 || _cursor.isNull(_cursorIndexOfExtra3)) {
          _tmpExtra3 = null;
        } else {
          _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
        }
        final String _tmpSynchid;
        if (_cursorIndexOfSynchid == -1 || _cursor.isNull(_cursorIndexOfSynchid)) {
          _tmpSynchid = null;
        } else {
          _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
        }
        final String _tmpUniqueidentifier;
        if (_cursorIndexOfUniqueidentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueidentifier)) {
          _tmpUniqueidentifier = null;
        } else {
          _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
        }
        final String _tmpInvoicetoimageinfo;
        if (_cursorIndexOfInvoicetoimageinfo == -1 || _cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursorIndexOfInvoicetorecurringexpense == -1 || _cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursorIndexOfInvoicetoitemline == -1 || _cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursorIndexOfInvoicetopayment == -1 || _cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursorIndexOfInvoicetotaskline == -1 || _cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (_cursorIndexOfInvoicetousedtax == -1 || _cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
        }
        final String _tmpRecurringenddate;
        if (_cursorIndexOfRecurringenddate == -1 || _cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
        }
        final String _tmpModificationdate;
        if (_cursorIndexOfModificationdate == -1 || _cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUserId;
        if (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreatedDate;
        if (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSyncDate;
        if (_cursorIndexOfSyncDate == -1 || _cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsdeleted;
        if (_cursorIndexOfIsdeleted == -1 || _cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        final Integer _tmpType;
        if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursorIndexOfPaymentTypes == -1 || _cursor.isNull(_cursorIndexOfPaymentTypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymentTypes);
        }
        final String _tmpExtra4;
        if (_cursorIndexOfExtra4 == -1 || _cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursorIndexOfExtra5 == -1 || _cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursorIndexOfExtra6 == -1 || _cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursorIndexOfDcId == -1 || _cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
        }
        // The argument order must follow the TableInvoiceDuplicateInfo constructor exactly. Many
        // neighbouring arguments share a type, so swapping two of them would still compile and
        // would silently put values in the wrong fields.
        _item = new TableInvoiceDuplicateInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even if reading a row throws.
      _cursor.close();
    }
  }

  @Override
  public List<Long> getInvoiceIdsByCustomer(final String customerId) {
    // The two types are grouped, so the deletion and company filters apply to both.
    final String _sql = "select max(cast( number as double)) from invoiceinfo INNER JOIN people ON invoiceinfo.invoicetopeople=people.pk where invoiceinfo.isdeleted = 0 and people.peopletocompany = ? and people.isdeleted  != 1 and (invoiceinfo.type = '1' or invoiceinfo.type = '2')";
    // Taken from Room's shared statement pool, with one bind slot; it must be released in finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound to people.peopletocompany, not to an invoice column.
    _statement.bindString(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL maximum is read as 0
        final Long _item;
        // getLong on a REAL value drops the fraction, so a maximum of 12.7 is returned as 12.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to the pool. It runs after the cursor is closed, because the cursor
      // was produced from this statement.
      _statement.release();
    }
  }

  @Override
  public int countByStatusCode(final int statusCode) {
    final String _sql = "Select COUNT(*) as a from invoiceinfo WHERE (isdeleted = 0 AND state = 'active' AND invoicestatus!='Recurring' AND invoiceinfo.type = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as an integer, while the type column is compared with quoted text '1' and '2' in
    // getInvoiceIdsByCustomer; SQLite column affinity decides whether the two forms compare equal.
    _statement.bindLong(_argIndex, statusCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch covers only the case where the cursor has no row; a COUNT query still
      // returns one row even when nothing matches.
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
  public void updateInvoice(final TableInvoiceInfo invoice) {
    __db.assertNotSuspendingTransaction();
    // Running the update in a transaction makes it apply fully or not at all.
    __db.beginTransaction();
    try {
      __updateAdapterOfTableInvoiceInfo.handle(invoice);
      // If handle throws, this line is skipped and endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByKey(final String customerId, final String paymentType,
      final String folderName) {
    // The LEFT JOIN is filtered on people.peopletocompany in WHERE. An invoice with no matching
    // person has NULL there and is never counted. A NULL paymenttypes or folder never matches
    // LIKE, and an empty argument matches every non-null value.
    final String _sql = "SELECT count(*) from invoiceinfo LEFT JOIN people on invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? AND (invoiceinfo.paymenttypes like '%' || ? || '%' OR invoiceinfo.folder like '%' || ? || '%') AND invoiceinfo.isdeleted = 0";
    // Three bind slots, filled in the order the ? markers appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, customerId);
    _argIndex = 2;
    // The argument is bound as-is, so any % or _ it contains acts as a LIKE wildcard. For example,
    // "a_b" also matches "axb".
    _statement.bindString(_argIndex, paymentType);
    _argIndex = 3;
    _statement.bindString(_argIndex, folderName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns one row; 0 is the fallback if the cursor is empty.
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

    // Reads the company's non-deleted, non-recurring invoices created at the latest creation date
    // among invoices of the given type, and maps each row to a TableInvoiceInfo.
    @Override
    public List<TableInvoiceInfo> getInvoicesByDate(String companyId, String invoiceType) {
        // The outer query does not filter on invoiceinfo.type. Only the subquery uses invoiceType,
        // to pick the latest created_date. So the result holds every qualifying invoice of the
        // company that shares that timestamp, whatever its type. For example, if the newest
        // invoice of type 2 was created at 1700000000000 and an invoice of type 1 has the same
        // created_date, both rows come back.
        final String _sql = "select invoiceinfo.* from invoiceinfo inner JOIN people ON invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and people.isdeleted  != 1  and invoiceinfo.invoicestatus!='Recurring' and invoiceinfo.created_date = (select max(invoiceinfo.created_date) from invoiceinfo inner JOIN people ON invoiceinfo.invoicetopeople = people.pk Where people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and invoiceinfo.type = ? and people.isdeleted  != 1  and invoiceinfo.invoicestatus!='Recurring' ORDER BY invoiceinfo.number DESC)";
        // This must equal the number of '?' placeholders in _sql. Placeholders are numbered left
        // to right: two for the company id and then one for the type.
        final int _argCount = 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Index 1 is the outer query's people.peopletocompany placeholder.
        _statement.bindString(_argIndex, companyId);
        _argIndex = 2;
        // Index 2 is the subquery's company placeholder. The same companyId goes in both places so
        // the latest date is taken from the same company's invoices. Binding a different value
        // here would let another company's timestamp decide which rows are returned.
        _statement.bindString(_argIndex, companyId);
        _argIndex = 3;
        // Index 3 is invoiceinfo.type inside the subquery. The column is read back as an int
        // below, while the value is bound as text, so SQLite's type affinity rules decide how the
        // comparison is made.
        _statement.bindString(_argIndex, invoiceType);
        // This runs on the calling thread, so it must not be called from inside a suspending
        // transaction. Room throws here rather than risk blocking the transaction's thread.
        __db.assertNotSuspendingTransaction();
        // The cursor and the pooled statement are both released in the finally block below. Any
        // early return or exception added between here and there still reaches that cleanup.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name instead of fixed position because the query selects
            // invoiceinfo.*. The lookup then keeps working if the table's column order changes, as
            // long as the names stay the same.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
            final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndex(_cursor, "invoiceid");
            final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
            final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndex(_cursor, "invoicetopeople");
            final int _cursorIndexOfDuedate = CursorUtil.getColumnIndex(_cursor, "duedate");
            final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(_cursor, "entrydate");
            final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
            final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndex(_cursor, "ammountpaid");
            final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndex(_cursor, "discountdec");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndex(_cursor, "subtotal");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
            final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndex(_cursor, "invoicestatus");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
            final int _cursorIndexOfPhno = CursorUtil.getColumnIndex(_cursor, "phno");
            final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
            final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndex(_cursor, "taxvalue");
            final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_cursor, "terms");
            final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndex(_cursor, "isrecurring");
            final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndex(_cursor, "recurringintervalinday");
            final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndex(_cursor, "invoicetoexpense");
            final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndex(_cursor, "recurringdate");
            final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndex(_cursor, "shippingcost");
            final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndex(_cursor, "invoiceheader");
            final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndex(_cursor, "recurringintervalinstring");
            final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
            final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndex(_cursor, "selectedtemplate");
            final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndex(_cursor, "shippingmethod");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(_cursor, "synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
            final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndex(_cursor, "invoicetoimageinfo");
            final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndex(_cursor, "invoicetorecurringexpense");
            final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndex(_cursor, "invoicetoitemline");
            final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndex(_cursor, "invoicetopayment");
            final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndex(_cursor, "invoicetotaskline");
            final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndex(_cursor, "invoicetousedtax");
            final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndex(_cursor, "recurringenddate");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndex(_cursor, "paymenttypes");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndex(_cursor, "extra4");
            final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndex(_cursor, "extra5");
            final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndex(_cursor, "extra6");
            final int _cursorIndexOfDcId = CursorUtil.getColumnIndex(_cursor, "dc_id");
            final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
            final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
            final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            // The list is pre-sized to the row count. An empty result gives an empty, non-null
            // list.
            final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
            // Rows are mapped in the order the cursor returns them. The query has no outer ORDER
            // BY, so callers should not rely on any particular order.
            while (_cursor.moveToNext()) {
                final TableInvoiceInfo _item;
                final String _tmpPk;
                // pk is read without a null check. It is the join key to people, so it is expected
                // to be present. A NULL here would be passed straight into the constructor.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Every nullable column follows the same pattern: check isNull before the typed
                // getter. The primitive getters would otherwise return 0 or 0.0 for NULL, and a
                // missing value could not be told apart from a real zero.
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
                final Integer _tmpInvoiceid;
                if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
                    _tmpInvoiceid = null;
                } else {
                    _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
                }
                final Integer _tmpIspaypalpayment;
                if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
                    _tmpIspaypalpayment = null;
                } else {
                    _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
                }
                final String _tmpInvoicetopeople;
                if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
                    _tmpInvoicetopeople = null;
                } else {
                    _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
                }
                // Date fields read as Long, such as duedate, entrydate, recurringdate and
                // created_date, keep the full 64-bit value. Reading them as int would truncate
                // large epoch values.
                final Long _tmpDuedate;
                if (_cursor.isNull(_cursorIndexOfDuedate)) {
                    _tmpDuedate = null;
                } else {
                    _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
                }
                final Long _tmpEntrydate;
                if (_cursor.isNull(_cursorIndexOfEntrydate)) {
                    _tmpEntrydate = null;
                } else {
                    _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
                }
                // Money fields are read as Double. A stored NULL stays null rather than becoming
                // 0.0, so a caller can tell an unset amount from a zero amount.
                final Double _tmpAmmuntdue;
                if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
                    _tmpAmmuntdue = null;
                } else {
                    _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
                // discount and discountvalue are read as text, unlike the numeric amount columns.
                // Any arithmetic on them has to parse them first.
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
                final String _tmpFolder;
                if (_cursor.isNull(_cursorIndexOfFolder)) {
                    _tmpFolder = null;
                } else {
                    _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                }
                final String _tmpInvoicestatus;
                if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
                    _tmpInvoicestatus = null;
                } else {
                    _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
                final String _tmpPhno;
                if (_cursor.isNull(_cursorIndexOfPhno)) {
                    _tmpPhno = null;
                } else {
                    _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
                final Integer _tmpIsrecurring;
                if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
                    _tmpIsrecurring = null;
                } else {
                    _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
                }
                final Integer _tmpRecurringintervalinday;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
                    _tmpRecurringintervalinday = null;
                } else {
                    _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
                }
                final String _tmpInvoicetoexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
                    _tmpInvoicetoexpense = null;
                } else {
                    _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
                }
                final Long _tmpRecurringdate;
                if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
                    _tmpRecurringdate = null;
                } else {
                    _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
                }
                final Double _tmpShippingcost;
                if (_cursor.isNull(_cursorIndexOfShippingcost)) {
                    _tmpShippingcost = null;
                } else {
                    _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
                }
                final String _tmpInvoiceheader;
                if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
                    _tmpInvoiceheader = null;
                } else {
                    _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
                }
                final String _tmpRecurringintervalinstring;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
                    _tmpRecurringintervalinstring = null;
                } else {
                    _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
                }
                final String _tmpSelectedcurrency;
                if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
                    _tmpSelectedcurrency = null;
                } else {
                    _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
                final String _tmpInvoicetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
                    _tmpInvoicetoimageinfo = null;
                } else {
                    _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
                }
                final String _tmpInvoicetorecurringexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
                    _tmpInvoicetorecurringexpense = null;
                } else {
                    _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
                }
                final String _tmpInvoicetoitemline;
                if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
                    _tmpInvoicetoitemline = null;
                } else {
                    _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
                }
                final String _tmpInvoicetopayment;
                if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
                    _tmpInvoicetopayment = null;
                } else {
                    _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
                }
                final String _tmpInvoicetotaskline;
                if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
                    _tmpInvoicetotaskline = null;
                } else {
                    _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
                }
                final String _tmpInvoicetousedtax;
                if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
                    _tmpInvoicetousedtax = null;
                } else {
                    _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
                }
                // recurringenddate and modificationdate are read as String, while the other dates
                // are read as Long. Code comparing these dates needs to account for the
                // difference.
                final String _tmpRecurringenddate;
                if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
                    _tmpRecurringenddate = null;
                } else {
                    _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
                // sync_date is also text, unlike created_date, which is read as Long.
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
                // type is read as an int here, although the filter parameter is bound as a string.
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpPaymenttypes;
                if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
                    _tmpPaymenttypes = null;
                } else {
                    _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
                }
                final String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                    _tmpExtra4 = null;
                } else {
                    _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final String _tmpExtra5;
                if (_cursor.isNull(_cursorIndexOfExtra5)) {
                    _tmpExtra5 = null;
                } else {
                    _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
                }
                final String _tmpExtra6;
                if (_cursor.isNull(_cursorIndexOfExtra6)) {
                    _tmpExtra6 = null;
                } else {
                    _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
                }
                final String _tmpDcId;
                if (_cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDcId = null;
                } else {
                    _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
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
                // The argument order must match the TableInvoiceInfo constructor exactly. Many
                // adjacent parameters share a type, such as the runs of String and Double.
                // Swapping two of them would still compile but would put values in the wrong
                // fields.
                _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public List<TableInvoiceInfoPeople> getPeopleInvoicesByFilterTemp(String peopleId, int type,
      String userId) {
    // Although this is a LEFT JOIN, the WHERE conditions on people.pk, people.peopletocompany and
    // people.isdeleted drop every invoice without a matching person, so in effect it behaves like
    // an inner join. The rows kept are active, not deleted and of the given type, and their status
    // is none of Paid, Draft, Recurring or Void. A row whose invoicestatus is NULL fails the !=
    // tests and is also excluded. The column "organixation" is spelled that way in the SQL and in
    // the index lookup below, so both must change together.
    final String _sql = "SELECT invoiceinfo.*,people.firstname,people.lastname,people.organixation FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.pk= ? AND (invoiceinfo.state='active') AND (invoiceinfo.invoicestatus!='Paid' AND invoiceinfo.invoicestatus!='Draft' AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void') AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = ? AND people.peopletocompany=? AND people.isdeleted != 1";
    // The argument count 3 must equal the number of ? placeholders. Binding indexes are 1-based
    // and follow placeholder order: peopleId, then type, then userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, peopleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, userId);
    // Blocking query: it must not run on a thread that is inside a suspending Room transaction,
    // and the assert enforces that.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is missing from the result, so a schema rename
      // fails here instead of silently reading the wrong column. Because of SELECT invoiceinfo.*,
      // these names come from the invoiceinfo table.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      // getCount only sizes the list in advance. An empty result returns an empty list, never
      // null.
      final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceInfoPeople _item;
        final String _tmpPk;
        // pk is read without a null check, so a NULL pk reaches the constructor as null.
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
        final Integer _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
        }
        final Long _tmpDuedate;
        if (_cursor.isNull(_cursorIndexOfDuedate)) {
          _tmpDuedate = null;
        } else {
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmuntdue;
        if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
          _tmpAmmuntdue = null;
        } else {
          _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsrecurring;
        if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpInvoiceheader;
        if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpInvoicetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
        }
        final String _tmpRecurringenddate;
        if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
        }
        // These four columns are read as primitives without a null check, so a NULL in the
        // database becomes 0 or 0.0 instead of null.
        final double _tmpTotaltaxamount;
        _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
        final double _tmpTotaldiscountamount;
        _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
        final double _tmpTotalinlinediscountamount;
        _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // The argument order must match the constructor's parameter order exactly. Many
        // neighbouring arguments share a type, so a swap would still compile and quietly put
        // values in the wrong fields.
        _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        // The person fields are not constructor parameters, so they are set after construction.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getInvoiceNumberSuffixesByCompanyId(String value, String userId) {
    // The same string is bound twice: once to strip it from number and once as a LIKE prefix. With
    // prefix "INV-" and numbers "INV-7" and "INV-12", replace leaves "7" and "12", the casts give
    // 7 and 12, and max returns 12. The cast is numeric, so "12" beats "7", which a text max would
    // not. LIKE treats % and _ inside the bound prefix as wildcards, so a prefix holding them
    // matches more rows than its literal text.
    final String _sql = "select max(cast(replace( number, ?,'') as int)) from invoiceinfo INNER JOIN people ON invoiceinfo.invoicetopeople=people.pk where invoiceinfo.isdeleted = 0 and number like ? || '%' and people.peopletocompany = ? and people.isdeleted  != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, value);
    _argIndex = 2;
    _statement.bindString(_argIndex, value);
    _argIndex = 3;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // An aggregate without GROUP BY always yields exactly one row, so the list always holds
        // one element. When no invoice matches, max is SQL NULL, and getInt on NULL reads as 0
        // here instead of null, so a caller cannot tell "no matches" from a real maximum of 0.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateInvoiceDetails(String pk, String number, String userId, long currentTimeMillis,
      String synchId, String folder) {
    // The statement is a shared, reused statement. acquire and release must pair, and the finally
    // block below guarantees the release even if the update throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInvoiceDetails.acquire();
    // The bind order is pk, folder, number, userId, time, synchId. It has to match the placeholder
    // order in the prepared SQL, not the order of the method parameters.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, pk);
    _argIndex = 2;
    _stmt.bindString(_argIndex, folder);
    _argIndex = 3;
    _stmt.bindString(_argIndex, number);
    _argIndex = 4;
    _stmt.bindString(_argIndex, userId);
    _argIndex = 5;
    // currentTimeMillis is bound as-is, without conversion.
    _stmt.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 6;
    _stmt.bindString(_argIndex, synchId);
    try {
      // Wrapping the write in a transaction makes it commit only if setTransactionSuccessful runs.
      // Any exception ends the transaction without that call, so the change rolls back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateInvoiceDetails.release(_stmt);
    }
  }

  @Override
  public void deleteInvoicesByNumber(String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvoicesByNumber.acquire();
    int _argIndex = 1;
    // Every row matched by this single value is affected, so one call can remove several invoices
    // if they share it.
    _stmt.bindString(_argIndex, value);
    try {
      // The transaction means a failure partway through leaves no partial deletion.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteInvoicesByNumber.release(_stmt);
    }
  }

  @Override
  public List<TableInvoiceInfo> getAllInvoices() {
    // The date test compares only calendar days. entrydate is held in milliseconds, so it is
    // divided by 1000 to get unixepoch seconds. Both sides are in UTC, because neither strftime
    // nor date('now') is given 'localtime'. For example, entrydate 1700000000000 becomes
    // 1700000000 seconds, which is the day 2023-11-14. That row passes on that UTC day and on
    // every later one.
    final String _sql = "select * from invoiceinfo where (strftime('%Y-%m-%d', entrydate / 1000, 'unixepoch') = date('now') OR strftime('%Y-%m-%d', entrydate / 1000, 'unixepoch') < date('now')) AND invoicestatus ='Recurring' AND invoicestatus!='Void' and isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This must run before the query. It throws if called from inside a suspending Room
    // transaction, where blocking DAO calls are not allowed.
    __db.assertNotSuspendingTransaction();
    // The false argument means this cursor is not wrapped for cancellation. The null means no
    // cancellation signal is passed, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndex looks up each name once, before the loop, so the per-row reads below use
      // plain index access. The 60 names here must match the column names of the invoiceinfo
      // entity. A name the query does not return gives an invalid index, and reading it fails.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndex(_cursor, "invoiceid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndex(_cursor, "invoicetopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntDue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndex(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndex(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndex(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndex(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndex(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndex(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_cursor, "terms");
      final int _cursorIndexOfIsRec = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfRecIntDay = CursorUtil.getColumnIndex(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoiceToExp = CursorUtil.getColumnIndex(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecDate = CursorUtil.getColumnIndex(_cursor, "recurringdate");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndex(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceHead = CursorUtil.getColumnIndex(_cursor, "invoiceheader");
      final int _cursorIndexOfRecIntString = CursorUtil.getColumnIndex(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndex(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndex(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndex(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdf = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfImgInfo = CursorUtil.getColumnIndex(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoiceToRecExpense = CursorUtil.getColumnIndex(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoiceToItem = CursorUtil.getColumnIndex(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoiceToPayment = CursorUtil.getColumnIndex(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoiceToTask = CursorUtil.getColumnIndex(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoiceToTax = CursorUtil.getColumnIndex(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecEndDate = CursorUtil.getColumnIndex(_cursor, "recurringenddate");
      final int _cursorIndexOfModifiDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndex(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndex(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndex(_cursor, "extra6");
      final int _cursorIndexOfDc_Id = CursorUtil.getColumnIndex(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      // getCount is only a capacity hint for the list. Zero rows give an empty list, never null.
      final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceInfo _item;
        final String _tmpPk;
        // pk is read with no isNull check, unlike every other column. A NULL pk reaches the
        // constructor as whatever getString returns for NULL.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Every nullable column is tested with isNull before its typed getter. getInt, getLong and
        // getDouble would otherwise turn a SQL NULL into 0 and hide the missing value in the boxed
        // field.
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
        final Integer _tmpInvoiceId;
        if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
          _tmpInvoiceId = null;
        } else {
          _tmpInvoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final String _tmpInvoiceToPeople;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPeople)) {
          _tmpInvoiceToPeople = null;
        } else {
          _tmpInvoiceToPeople = _cursor.getString(_cursorIndexOfInvoiceToPeople);
        }
        final Long _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmuntDue;
        if (_cursor.isNull(_cursorIndexOfAmmuntDue)) {
          _tmpAmmuntDue = null;
        } else {
          _tmpAmmuntDue = _cursor.getDouble(_cursorIndexOfAmmuntDue);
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
        final Double _tmpSubTotal;
        if (_cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoiceStatus;
        if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
          _tmpInvoiceStatus = null;
        } else {
          _tmpInvoiceStatus = _cursor.getString(_cursorIndexOfInvoiceStatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRec)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRec);
        }
        final Integer _tmpRecurringIntervalinDay;
        if (_cursor.isNull(_cursorIndexOfRecIntDay)) {
          _tmpRecurringIntervalinDay = null;
        } else {
          _tmpRecurringIntervalinDay = _cursor.getInt(_cursorIndexOfRecIntDay);
        }
        final String _tmpInvoiceToExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToExp)) {
          _tmpInvoiceToExpense = null;
        } else {
          _tmpInvoiceToExpense = _cursor.getString(_cursorIndexOfInvoiceToExp);
        }
        final Long _tmpRecurringDate;
        if (_cursor.isNull(_cursorIndexOfRecDate)) {
          _tmpRecurringDate = null;
        } else {
          _tmpRecurringDate = _cursor.getLong(_cursorIndexOfRecDate);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpInvoiceHeader;
        if (_cursor.isNull(_cursorIndexOfInvoiceHead)) {
          _tmpInvoiceHeader = null;
        } else {
          _tmpInvoiceHeader = _cursor.getString(_cursorIndexOfInvoiceHead);
        }
        final String _tmpRecurringIntervalInString;
        if (_cursor.isNull(_cursorIndexOfRecIntString)) {
          _tmpRecurringIntervalInString = null;
        } else {
          _tmpRecurringIntervalInString = _cursor.getString(_cursorIndexOfRecIntString);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfTemplate);
        }
        final String _tmpShippingMethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingMethod = null;
        } else {
          _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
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
        if (_cursor.isNull(_cursorIndexOfUniqueIdf)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdf);
        }
        final String _tmpImageInfo;
        if (_cursor.isNull(_cursorIndexOfImgInfo)) {
          _tmpImageInfo = null;
        } else {
          _tmpImageInfo = _cursor.getString(_cursorIndexOfImgInfo);
        }
        final String _tmpInvoiceToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToRecExpense)) {
          _tmpInvoiceToRecurringExpense = null;
        } else {
          _tmpInvoiceToRecurringExpense = _cursor.getString(_cursorIndexOfInvoiceToRecExpense);
        }
        final String _tmpInvoiceToItemLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToItem)) {
          _tmpInvoiceToItemLine = null;
        } else {
          _tmpInvoiceToItemLine = _cursor.getString(_cursorIndexOfInvoiceToItem);
        }
        final String _tmpInvoiceToPayment;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPayment)) {
          _tmpInvoiceToPayment = null;
        } else {
          _tmpInvoiceToPayment = _cursor.getString(_cursorIndexOfInvoiceToPayment);
        }
        final String _tmpInvoiceToTaskLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTask)) {
          _tmpInvoiceToTaskLine = null;
        } else {
          _tmpInvoiceToTaskLine = _cursor.getString(_cursorIndexOfInvoiceToTask);
        }
        final String _tmpInvoiceToUsedTax;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTax)) {
          _tmpInvoiceToUsedTax = null;
        } else {
          _tmpInvoiceToUsedTax = _cursor.getString(_cursorIndexOfInvoiceToTax);
        }
        final String _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          // recurringenddate, modificationdate and sync_date are read as strings, although
          // entrydate, duedate, recurringdate and created_date are read as longs. Anyone changing
          // these column types must keep the getter and the TableInvoiceInfo parameter type in
          // step.
          _tmpRecurringEndDate = _cursor.getString(_cursorIndexOfRecEndDate);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModifiDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModifiDate);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymentTypes;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentTypes = null;
        } else {
          _tmpPaymentTypes = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDc_id;
        if (_cursor.isNull(_cursorIndexOfDc_Id)) {
          _tmpDc_id = null;
        } else {
          _tmpDc_id = _cursor.getString(_cursorIndexOfDc_Id);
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
        // The arguments are positional and run in the same order as the column lookups above.
        // Adding or reordering a column in TableInvoiceInfo needs the same change in this list and
        // in the index block.
        _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPaypalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxValue,_tmpTerms,_tmpIsRecurring,_tmpRecurringIntervalinDay,_tmpInvoiceToExpense,_tmpRecurringDate,_tmpShippingCost,_tmpInvoiceHeader,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpShippingMethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpImageInfo,_tmpInvoiceToRecurringExpense,_tmpInvoiceToItemLine,_tmpInvoiceToPayment,_tmpInvoiceToTaskLine,_tmpInvoiceToUsedTax,_tmpRecurringEndDate,_tmpModificationDate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsDeleted,_tmpType,_tmpPaymentTypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDc_id,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the shared RoomSQLiteQuery pool even if
      // mapping throws. Releasing the statement earlier could let another query reuse it while
      // this cursor still depends on it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableInvoiceInfo> getInvoicesForPeriod(String id, String type) {
    // Two conditions pick the rows, and they are not the same. The outer query keeps only
    // non-Recurring, non-Void invoices of undeleted people in company id. The subquery takes the
    // greatest created_date over a wider set that still allows Void rows and limits type. So the
    // result can be empty even when the company has invoices, namely when the newest matching row
    // is Void.
    final String _sql = "select invoiceinfo.* from invoiceinfo inner JOIN people ON invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and people.isdeleted  != 1  and  invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void' and invoiceinfo.created_date = (select max(invoiceinfo.created_date) from invoiceinfo inner JOIN people ON invoiceinfo.invoicetopeople = people.pk  Where people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and (invoiceinfo.type = ? or invoiceinfo.type = 2) and people.isdeleted  != 1  and (invoiceinfo.state ='active' or invoiceinfo.state ='deleted') and invoiceinfo.invoicestatus!='Recurring' ORDER BY invoiceinfo.number DESC)";
    // The 3 must equal the number of '?' placeholders in the SQL. The subquery repeats the company
    // id, so id is bound twice, at slots 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // bindString is given id and type as they are. A null argument would fail at bind time, not
    // return an empty list.
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, id);
    _argIndex = 3;
    // type is bound as text, but the subquery compares it with an integer column. The comparison
    // rests on SQLite column affinity converting the text, so a non-numeric type string matches no
    // rows through this arm.
    _statement.bindString(_argIndex, type);
    // This is the same check as in getAllInvoices. It has to run after binding and before
    // DBUtil.query opens the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query selects invoiceinfo.* alone, with no people columns. That is why these names
      // resolve without clashing with the joined table.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndex(_cursor, "invoiceid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndex(_cursor, "invoicetopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntDue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndex(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndex(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndex(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndex(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndex(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndex(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_cursor, "terms");
      final int _cursorIndexOfIsRec = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfRecIntDay = CursorUtil.getColumnIndex(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoiceToExp = CursorUtil.getColumnIndex(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecDate = CursorUtil.getColumnIndex(_cursor, "recurringdate");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndex(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceHead = CursorUtil.getColumnIndex(_cursor, "invoiceheader");
      final int _cursorIndexOfRecIntString = CursorUtil.getColumnIndex(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndex(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndex(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndex(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdf = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfImgInfo = CursorUtil.getColumnIndex(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoiceToRecExpense = CursorUtil.getColumnIndex(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoiceToItem = CursorUtil.getColumnIndex(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoiceToPayment = CursorUtil.getColumnIndex(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoiceToTask = CursorUtil.getColumnIndex(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoiceToTax = CursorUtil.getColumnIndex(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecEndDate = CursorUtil.getColumnIndex(_cursor, "recurringenddate");
      final int _cursorIndexOfModifiDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndex(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndex(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndex(_cursor, "extra6");
      final int _cursorIndexOfDc_Id = CursorUtil.getColumnIndex(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceInfo _item;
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
        final Integer _tmpInvoiceId;
        if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
          _tmpInvoiceId = null;
        } else {
          _tmpInvoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final String _tmpInvoiceToPeople;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPeople)) {
          _tmpInvoiceToPeople = null;
        } else {
          _tmpInvoiceToPeople = _cursor.getString(_cursorIndexOfInvoiceToPeople);
        }
        final Long _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmuntDue;
        if (_cursor.isNull(_cursorIndexOfAmmuntDue)) {
          _tmpAmmuntDue = null;
        } else {
          _tmpAmmuntDue = _cursor.getDouble(_cursorIndexOfAmmuntDue);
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
        final Double _tmpSubTotal;
        if (_cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoiceStatus;
        if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
          _tmpInvoiceStatus = null;
        } else {
          _tmpInvoiceStatus = _cursor.getString(_cursorIndexOfInvoiceStatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRec)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRec);
        }
        final Integer _tmpRecurringIntervalinDay;
        if (_cursor.isNull(_cursorIndexOfRecIntDay)) {
          _tmpRecurringIntervalinDay = null;
        } else {
          _tmpRecurringIntervalinDay = _cursor.getInt(_cursorIndexOfRecIntDay);
        }
        final String _tmpInvoiceToExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToExp)) {
          _tmpInvoiceToExpense = null;
        } else {
          _tmpInvoiceToExpense = _cursor.getString(_cursorIndexOfInvoiceToExp);
        }
        final Long _tmpRecurringDate;
        if (_cursor.isNull(_cursorIndexOfRecDate)) {
          _tmpRecurringDate = null;
        } else {
          _tmpRecurringDate = _cursor.getLong(_cursorIndexOfRecDate);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpInvoiceHeader;
        if (_cursor.isNull(_cursorIndexOfInvoiceHead)) {
          _tmpInvoiceHeader = null;
        } else {
          _tmpInvoiceHeader = _cursor.getString(_cursorIndexOfInvoiceHead);
        }
        final String _tmpRecurringIntervalInString;
        if (_cursor.isNull(_cursorIndexOfRecIntString)) {
          _tmpRecurringIntervalInString = null;
        } else {
          _tmpRecurringIntervalInString = _cursor.getString(_cursorIndexOfRecIntString);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpSelectedTemplate;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfTemplate);
        }
        final String _tmpShippingMethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingMethod = null;
        } else {
          _tmpShippingMethod = _cursor.getString(_cursorIndexOfShippingMethod);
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
        if (_cursor.isNull(_cursorIndexOfUniqueIdf)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdf);
        }
        final String _tmpImageInfo;
        if (_cursor.isNull(_cursorIndexOfImgInfo)) {
          _tmpImageInfo = null;
        } else {
          _tmpImageInfo = _cursor.getString(_cursorIndexOfImgInfo);
        }
        final String _tmpInvoiceToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToRecExpense)) {
          _tmpInvoiceToRecurringExpense = null;
        } else {
          _tmpInvoiceToRecurringExpense = _cursor.getString(_cursorIndexOfInvoiceToRecExpense);
        }
        final String _tmpInvoiceToItemLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToItem)) {
          _tmpInvoiceToItemLine = null;
        } else {
          _tmpInvoiceToItemLine = _cursor.getString(_cursorIndexOfInvoiceToItem);
        }
        final String _tmpInvoiceToPayment;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPayment)) {
          _tmpInvoiceToPayment = null;
        } else {
          _tmpInvoiceToPayment = _cursor.getString(_cursorIndexOfInvoiceToPayment);
        }
        final String _tmpInvoiceToTaskLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTask)) {
          _tmpInvoiceToTaskLine = null;
        } else {
          _tmpInvoiceToTaskLine = _cursor.getString(_cursorIndexOfInvoiceToTask);
        }
        final String _tmpInvoiceToUsedTax;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTax)) {
          _tmpInvoiceToUsedTax = null;
        } else {
          _tmpInvoiceToUsedTax = _cursor.getString(_cursorIndexOfInvoiceToTax);
        }
        final String _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getString(_cursorIndexOfRecEndDate);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModifiDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModifiDate);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymentTypes;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentTypes = null;
        } else {
          _tmpPaymentTypes = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDc_id;
        if (_cursor.isNull(_cursorIndexOfDc_Id)) {
          _tmpDc_id = null;
        } else {
          _tmpDc_id = _cursor.getString(_cursorIndexOfDc_Id);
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
        // This positional list must stay identical to the one in getAllInvoices. Both methods map
        // the same invoiceinfo columns into the same constructor.
        _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPaypalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxValue,_tmpTerms,_tmpIsRecurring,_tmpRecurringIntervalinDay,_tmpInvoiceToExpense,_tmpRecurringDate,_tmpShippingCost,_tmpInvoiceHeader,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpShippingMethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpImageInfo,_tmpInvoiceToRecurringExpense,_tmpInvoiceToItemLine,_tmpInvoiceToPayment,_tmpInvoiceToTaskLine,_tmpInvoiceToUsedTax,_tmpRecurringEndDate,_tmpModificationDate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsDeleted,_tmpType,_tmpPaymentTypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDc_id,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This cleanup order matches getAllInvoices: close the cursor first, then release the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableInvoiceInfoPeople> getPeopleByCustomer(final String uid) {
    // Only rows for this customer are returned that are active, not soft-deleted, and neither
    // Recurring nor Void. The single placeholder is bound to uid below.
    final String _sql = "SELECT *,phno,state,terms FROM invoiceinfo where (state='active') AND invoicetopeople= ? AND isdeleted = 0 AND invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
      _statement.bindString(_argIndex, uid);
    // This is a blocking call. It must not run inside a suspending (coroutine) transaction on this
    // thread, and the assertion fails fast if it does.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, and looked up by name. If a column is
      // renamed or dropped in the table, this throws IllegalArgumentException instead of returning
      // misaligned data.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoiceToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoiceToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoiceToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoiceToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoiceToPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoiceToTaskLine = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoiceToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is pre-sized to the row count. When no rows match, the method returns an empty
      // list, never null.
      final List<TableInvoiceInfoPeople> _result = new ArrayList<TableInvoiceInfoPeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableInvoiceInfoPeople _item;
        final String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is checked with isNull first, because getInt, getLong and getDouble
        // would turn NULL into 0 and lose the difference.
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
        final Integer _tmpInvoiceId;
        if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
          _tmpInvoiceId = null;
        } else {
          _tmpInvoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final String _tmpInvoiceToPeople;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPeople)) {
          _tmpInvoiceToPeople = null;
        } else {
          _tmpInvoiceToPeople = _cursor.getString(_cursorIndexOfInvoiceToPeople);
        }
        final Long _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmuntDue;
        if (_cursor.isNull(_cursorIndexOfAmmountDue)) {
          _tmpAmmuntDue = null;
        } else {
          _tmpAmmuntDue = _cursor.getDouble(_cursorIndexOfAmmountDue);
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
        final Double _tmpSubTotal;
        if (_cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoiceStatus;
        if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
          _tmpInvoiceStatus = null;
        } else {
          _tmpInvoiceStatus = _cursor.getString(_cursorIndexOfInvoiceStatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final Integer _tmpRecurringIntervalInDay;
        if (_cursor.isNull(_cursorIndexOfRecurringIntervalInDay)) {
          _tmpRecurringIntervalInDay = null;
        } else {
          _tmpRecurringIntervalInDay = _cursor.getInt(_cursorIndexOfRecurringIntervalInDay);
        }
        final String _tmpInvoiceToExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToExpense)) {
          _tmpInvoiceToExpense = null;
        } else {
          _tmpInvoiceToExpense = _cursor.getString(_cursorIndexOfInvoiceToExpense);
        }
        final Long _tmpRecurringDate;
        if (_cursor.isNull(_cursorIndexOfRecurringDate)) {
          _tmpRecurringDate = null;
        } else {
          _tmpRecurringDate = _cursor.getLong(_cursorIndexOfRecurringDate);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpInvoiceHeader;
        if (_cursor.isNull(_cursorIndexOfInvoiceHeader)) {
          _tmpInvoiceHeader = null;
        } else {
          _tmpInvoiceHeader = _cursor.getString(_cursorIndexOfInvoiceHeader);
        }
        final String _tmpRecurringIntervalInString;
        if (_cursor.isNull(_cursorIndexOfRecurringIntervalInString)) {
          _tmpRecurringIntervalInString = null;
        } else {
          _tmpRecurringIntervalInString = _cursor.getString(_cursorIndexOfRecurringIntervalInString);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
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
        final String _tmpInvoiceToImageInfo;
        if (_cursor.isNull(_cursorIndexOfInvoiceToImageInfo)) {
          _tmpInvoiceToImageInfo = null;
        } else {
          _tmpInvoiceToImageInfo = _cursor.getString(_cursorIndexOfInvoiceToImageInfo);
        }
        final String _tmpInvoiceToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToRecurringExpense)) {
          _tmpInvoiceToRecurringExpense = null;
        } else {
          _tmpInvoiceToRecurringExpense = _cursor.getString(_cursorIndexOfInvoiceToRecurringExpense);
        }
        final String _tmpInvoiceToItemLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToItemLine)) {
          _tmpInvoiceToItemLine = null;
        } else {
          _tmpInvoiceToItemLine = _cursor.getString(_cursorIndexOfInvoiceToItemLine);
        }
        final String _tmpInvoiceToPayment;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPayment)) {
          _tmpInvoiceToPayment = null;
        } else {
          _tmpInvoiceToPayment = _cursor.getString(_cursorIndexOfInvoiceToPayment);
        }
        final String _tmpInvoiceToTaskLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTaskLine)) {
          _tmpInvoiceToTaskLine = null;
        } else {
          _tmpInvoiceToTaskLine = _cursor.getString(_cursorIndexOfInvoiceToTaskLine);
        }
        final String _tmpInvoiceToUsedTax;
        if (_cursor.isNull(_cursorIndexOfInvoiceToUsedTax)) {
          _tmpInvoiceToUsedTax = null;
        } else {
          _tmpInvoiceToUsedTax = _cursor.getString(_cursorIndexOfInvoiceToUsedTax);
        }
        final String _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getString(_cursorIndexOfRecurringEndDate);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymentTypes;
        if (_cursor.isNull(_cursorIndexOfPaymentTypes)) {
          _tmpPaymentTypes = null;
        } else {
          _tmpPaymentTypes = _cursor.getString(_cursorIndexOfPaymentTypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
        }
        // These four columns are read as primitives with no isNull check, so a NULL in the row
        // arrives as 0.0 or 0 rather than null.
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // The argument order must match the TableInvoiceInfoPeople constructor exactly. Most
        // values are boxed, so any column stored as NULL reaches the object as null, and callers
        // must handle that.
        _item = new TableInvoiceInfoPeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPaypalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxValue,_tmpTerms,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpInvoiceToExpense,_tmpRecurringDate,_tmpShippingCost,_tmpInvoiceHeader,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpShippingMethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpInvoiceToImageInfo,_tmpInvoiceToRecurringExpense,_tmpInvoiceToItemLine,_tmpInvoiceToPayment,_tmpInvoiceToTaskLine,_tmpInvoiceToUsedTax,_tmpRecurringEndDate,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpType,_tmpPaymentTypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateInvoiceAmount(final String pk, final long ammountPaid,
      final String invoiceType) {
    // This is the same blocking rule as for reads: the update must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is shared and reused across calls. It is acquired here and must be handed back
    // in the outer finally, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInvoiceAmount.acquire();
    // Bind positions 1 to 3 must match the placeholder order in the prepared UPDATE: pk first,
    // then the amount, then the invoice type.
    int _argIndex = 1;
      _stmt.bindString(_argIndex, pk);
    _argIndex = 2;
    // The amount is bound as a whole number (long), so any fractional part has to be dropped or
    // scaled by the caller before this point.
    _stmt.bindLong(_argIndex, ammountPaid);
    _argIndex = 3;
      _stmt.bindString(_argIndex, invoiceType);
    try {
      // The write runs in its own transaction. If execution throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the change back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateInvoiceAmount.release(_stmt);
    }
  }

    // Reads the newest non-deleted invoice-info row for the given recipient and maps its columns to a TableInvoiceInfo.
    @Override
    public TableInvoiceInfo getInvoiceByTitle(final String invoiceTopeople) {
        // The isdeleted=0 filter drops soft-deleted rows. Sorting by modificationdate descending
        // and taking one row makes the call return the most recently modified match when several
        // rows share the same invoicetopeople value. modificationdate is read back as a String
        // further down, so this sort compares stored values as SQLite stores them; mixed text and
        // numeric values in that column would not sort as timestamps.
        final String _sql = "select * from invoiceinfo where invoicetopeople= ? and  isdeleted=0 order by modificationdate desc limit 1";
        // The statement is taken from a shared pool sized for one bind argument. It must be handed
        // back with release() in the finally block, or the pooled slot is not returned.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql,1);
        int _argIndex = 1;
        // bindString binds the value as a parameter instead of splicing it into the SQL text, so
        // quotes in the recipient value cannot change the query.
        _statement.bindString(_argIndex,invoiceTopeople);
        // Room raises an error here if the call runs inside a suspending transaction on this
        // thread, where this blocking query could deadlock. The call has to come before the query
        // is issued.
        __db.assertNotSuspendingTransaction();
        // The two trailing arguments are false and null, so no cancellation signal is attached and
        // the cursor is not copied into a separate window before it is returned.
        final Cursor _cursor = DBUtil.query(__db,_statement, false, null);
        try {
            // Every column index is looked up by name before the first row is touched.
            // getColumnIndexOrThrow fails at once if the table schema no longer has one of these
            // columns. That makes a renamed or dropped column an immediate error instead of a
            // silent wrong read. These lookups run even when the query returns no rows.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor,"pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor,"ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor,"opt");
            final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor,"invoiceid");
            final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor,"ispaypalpayment");
            final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetopeople");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor,"duedate");
            final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor,"entrydate");
            final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor,"ammuntdue");
            final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor,"ammountpaid");
            final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor,"discountdec");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor,"subtotal");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor,"total");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor,"discount");
            final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor,"discountvalue");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor,"folder");
            final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicestatus");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor,"notes");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor,"number");
            final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor,"phno");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor,"state");
            final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor,"taxvalue");
            final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor,"terms");
            final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor,"isrecurring");
            final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor,"recurringintervalinday");
            final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetoexpense");
            final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor,"recurringdate");
            final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor,"shippingcost");
            final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor,"invoiceheader");
            final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor,"recurringintervalinstring");
            final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor,"selectedcurrency");
            final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor,"selectedtemplate");
            final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor,"shippingmethod");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra3");
            final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor,"synchid");
            final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor,"uniqueidentifier");
            final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetoimageinfo");
            final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetorecurringexpense");
            final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetoitemline");
            final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetopayment");
            final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetotaskline");
            final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor,"invoicetousedtax");
            final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor,"recurringenddate");
            final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor,"modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor,"user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor,"created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor,"sync_date");
            final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor,"isdeleted");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor,"type");
            final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor,"paymenttypes");
            final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra4");
            final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra5");
            final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor,"extra6");
            final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor,"dc_id");
            final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor,"totaltaxamount");
            final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor,"totaldiscountamount");
            final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor,"totalinlinediscountamount");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor,"version");
            final TableInvoiceInfo _result;
            // Only the first row is read, and the query's limit 1 guarantees there is at most one.
            // With no matching row the method returns null, not an empty object, so callers must
            // check for null before using the result.
            if (_cursor.moveToFirst()) {
                final java.lang.String _tmpPk;
                // pk is the only column read without an isNull check. A NULL pk reaches the
                // constructor as whatever getString returns for NULL, without the explicit null
                // handling the other columns get.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final java.lang.Integer _tmpEnt;
                // Each nullable column is checked with isNull before it is read. getInt, getLong
                // and getDouble return 0 for a NULL value, which would be indistinguishable from a
                // stored zero. This pattern keeps NULL as a Java null for every boxed field that
                // follows.
                if (_cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
                }
                final java.lang.Integer _tmpOpt;
                if (_cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
                }
                final java.lang.Integer _tmpInvoiceId;
                if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
                    _tmpInvoiceId = null;
                } else {
                    _tmpInvoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
                }
                final java.lang.Integer _tmpIspaypalpayment;
                if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
                    _tmpIspaypalpayment = null;
                } else {
                    _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
                }
                final java.lang.String _tmpInvoicetopeople;
                if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
                    _tmpInvoicetopeople = null;
                } else {
                    _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
                }
                // duedate, entrydate, recurringdate and created_date are read as Long.
                // recurringenddate, modificationdate and sync_date are read as String. A column
                // written in one form and read in the other depends on SQLite's type conversion,
                // so any change to how these dates are stored must keep the two sides consistent.
                final java.lang.Long _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
                }
                final java.lang.Long _tmpEntryDate;
                if (_cursor.isNull(_cursorIndexOfEntryDate)) {
                    _tmpEntryDate = null;
                } else {
                    _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
                }
                // The money fields (ammuntdue, ammountpaid, discountdec, subtotal, total,
                // shippingcost and the total*amount columns) are read as double. A value stored as
                // 0.1 comes back as the nearest binary double, so exact decimal equality checks on
                // these fields are unreliable.
                final java.lang.Double _tmpAmmuntdue;
                if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
                    _tmpAmmuntdue = null;
                } else {
                    _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
                }
                final java.lang.Double _tmpAmmountpaid;
                if (_cursor.isNull(_cursorIndexOfAmmountpaid)) {
                    _tmpAmmountpaid = null;
                } else {
                    _tmpAmmountpaid = _cursor.getDouble(_cursorIndexOfAmmountpaid);
                }
                final java.lang.Double _tmpDiscountdec;
                if (_cursor.isNull(_cursorIndexOfDiscountdec)) {
                    _tmpDiscountdec = null;
                } else {
                    _tmpDiscountdec = _cursor.getDouble(_cursorIndexOfDiscountdec);
                }
                final java.lang.Double _tmpSubtotal;
                if (_cursor.isNull(_cursorIndexOfSubtotal)) {
                    _tmpSubtotal = null;
                } else {
                    _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
                }
                final java.lang.Double _tmpTotal;
                if (_cursor.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null;
                } else {
                    _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                }
                // discount, discountvalue and taxvalue are text columns. They are passed through
                // as stored and are not parsed into numbers here.
                final java.lang.String _tmpDiscount;
                if (_cursor.isNull(_cursorIndexOfDiscount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                }
                final java.lang.String _tmpDiscountvalue;
                if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
                    _tmpDiscountvalue = null;
                } else {
                    _tmpDiscountvalue = _cursor.getString(_cursorIndexOfDiscountvalue);
                }
                final java.lang.String _tmpFolder;
                if (_cursor.isNull(_cursorIndexOfFolder)) {
                    _tmpFolder = null;
                } else {
                    _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                }
                final java.lang.String _tmpInvoicestatus;
                if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
                    _tmpInvoicestatus = null;
                } else {
                    _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
                }
                final java.lang.String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final java.lang.String _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                }
                final java.lang.String _tmpPhno;
                if (_cursor.isNull(_cursorIndexOfPhno)) {
                    _tmpPhno = null;
                } else {
                    _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
                }
                final java.lang.String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final java.lang.String _tmpTaxvalue;
                if (_cursor.isNull(_cursorIndexOfTaxvalue)) {
                    _tmpTaxvalue = null;
                } else {
                    _tmpTaxvalue = _cursor.getString(_cursorIndexOfTaxvalue);
                }
                final java.lang.String _tmpTerms;
                if (_cursor.isNull(_cursorIndexOfTerms)) {
                    _tmpTerms = null;
                } else {
                    _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
                }
                final java.lang.Integer _tmpIsrecurring;
                if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
                    _tmpIsrecurring = null;
                } else {
                    _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
                }
                final java.lang.Integer _tmpRecurringintervalinday;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
                    _tmpRecurringintervalinday = null;
                } else {
                    _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
                }
                final java.lang.String _tmpInvoicetoexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
                    _tmpInvoicetoexpense = null;
                } else {
                    _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
                }
                final java.lang.Long _tmpRecurringdate;
                if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
                    _tmpRecurringdate = null;
                } else {
                    _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
                }
                final java.lang.Double _tmpShippingcost;
                if (_cursor.isNull(_cursorIndexOfShippingcost)) {
                    _tmpShippingcost = null;
                } else {
                    _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
                }
                final java.lang.String _tmpInvoiceheader;
                if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
                    _tmpInvoiceheader = null;
                } else {
                    _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
                }
                final java.lang.String _tmpRecurringintervalinstring;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
                    _tmpRecurringintervalinstring = null;
                } else {
                    _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
                }
                final java.lang.String _tmpSelectedcurrency;
                if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
                    _tmpSelectedcurrency = null;
                } else {
                    _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
                }
                final java.lang.String _tmpSelectedtemplate;
                if (_cursor.isNull(_cursorIndexOfSelectedtemplate)) {
                    _tmpSelectedtemplate = null;
                } else {
                    _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedtemplate);
                }
                final java.lang.String _tmpShippingmethod;
                if (_cursor.isNull(_cursorIndexOfShippingmethod)) {
                    _tmpShippingmethod = null;
                } else {
                    _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingmethod);
                }
                final java.lang.String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final java.lang.String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final java.lang.String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                final java.lang.String _tmpSynchid;
                if (_cursor.isNull(_cursorIndexOfSynchid)) {
                    _tmpSynchid = null;
                } else {
                    _tmpSynchid = _cursor.getString(_cursorIndexOfSynchid);
                }
                final java.lang.String _tmpUniqueidentifier;
                if (_cursor.isNull(_cursorIndexOfUniqueidentifier)) {
                    _tmpUniqueidentifier = null;
                } else {
                    _tmpUniqueidentifier = _cursor.getString(_cursorIndexOfUniqueidentifier);
                }
                final java.lang.String _tmpInvoicetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
                    _tmpInvoicetoimageinfo = null;
                } else {
                    _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
                }
                final java.lang.String _tmpInvoicetorecurringexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
                    _tmpInvoicetorecurringexpense = null;
                } else {
                    _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
                }
                final java.lang.String _tmpInvoicetoitemline;
                if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
                    _tmpInvoicetoitemline = null;
                } else {
                    _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
                }
                final java.lang.String _tmpInvoicetopayment;
                if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
                    _tmpInvoicetopayment = null;
                } else {
                    _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
                }
                final java.lang.String _tmpInvoicetotaskline;
                if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
                    _tmpInvoicetotaskline = null;
                } else {
                    _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
                }
                final java.lang.String _tmpInvoicetousedtax;
                if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
                    _tmpInvoicetousedtax = null;
                } else {
                    _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
                }
                final java.lang.String _tmpRecurringenddate;
                if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
                    _tmpRecurringenddate = null;
                } else {
                    _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
                }
                final java.lang.String _tmpModificationdate;
                if (_cursor.isNull(_cursorIndexOfModificationdate)) {
                    _tmpModificationdate = null;
                } else {
                    _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
                }
                // user_id is read with getInt, which keeps only 32 bits. A stored id outside the
                // int range would come back truncated.
                final java.lang.Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final java.lang.Long _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final java.lang.String _tmpSyncDate;
                if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
                }
                // isdeleted is still mapped even though the query filters on isdeleted=0. Any row
                // returned here should therefore carry 0 in that field.
                final java.lang.Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                final java.lang.Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final java.lang.String _tmpPaymenttypes;
                if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
                    _tmpPaymenttypes = null;
                } else {
                    _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
                }
                final java.lang.String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                    _tmpExtra4 = null;
                } else {
                    _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final java.lang.String _tmpExtra5;
                if (_cursor.isNull(_cursorIndexOfExtra5)) {
                    _tmpExtra5 = null;
                } else {
                    _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
                }
                final java.lang.String _tmpExtra6;
                if (_cursor.isNull(_cursorIndexOfExtra6)) {
                    _tmpExtra6 = null;
                } else {
                    _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
                }
                final java.lang.String _tmpDcId;
                if (_cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDcId = null;
                } else {
                    _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
                }
                final java.lang.Double _tmpTotaltaxamount;
                if (_cursor.isNull(_cursorIndexOfTotaltaxamount)) {
                    _tmpTotaltaxamount = null;
                } else {
                    _tmpTotaltaxamount = _cursor.getDouble(_cursorIndexOfTotaltaxamount);
                }
                final java.lang.Double _tmpTotaldiscountamount;
                if (_cursor.isNull(_cursorIndexOfTotaldiscountamount)) {
                    _tmpTotaldiscountamount = null;
                } else {
                    _tmpTotaldiscountamount = _cursor.getDouble(_cursorIndexOfTotaldiscountamount);
                }
                final java.lang.Double _tmpTotalinlinediscountamount;
                if (_cursor.isNull(_cursorIndexOfTotalinlinediscountamount)) {
                    _tmpTotalinlinediscountamount = null;
                } else {
                    _tmpTotalinlinediscountamount = _cursor.getDouble(_cursorIndexOfTotalinlinediscountamount);
                }
                final java.lang.Integer _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                }
                // The constructor arguments are positional and their order must match
                // TableInvoiceInfo's parameter list exactly. Adjacent parameters of the same type,
                // such as the runs of String and Double fields, would compile with two values
                // swapped and silently store each in the other's field.
                _result = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
            } else {
                // No matching non-deleted row was found for the recipient.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every path, including when a
            // column lookup throws. The statement goes back to the pool only after the cursor that
            // was reading from it has been closed.
            _cursor.close();
            _statement.release();
        }
    }

  // Reads invoices of type 0, 2 or 3 whose modification date is later than the given time.
  @Override
  public List<TableInvoiceInfo> getInvoicesByStatus(final String time) {
    // Both sides are cast to integers so that modificationdate, which is stored and read back as
    // text, compares by number rather than by text. For example, "900" < "1000" holds here,
    // although as text "900" sorts after "1000". The comparison is strict, so a row whose
    // modificationdate equals time is left out. A NULL modificationdate or type makes the
    // condition NULL, so that row is never returned. SQLite casts text with no leading digits to
    // 0.
    final String _sql = "SELECT * FROM invoiceinfo WHERE (cast( ? as int) < cast(modificationdate as int) AND (type = 0 OR type = 2 OR type = 3))";
    // The argument count of 1 must match the single ? placeholder in the SQL. The statement comes
    // from a shared pool and is handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, so the first placeholder takes index 1.
    _statement.bindString(_argIndex, time);
    // This is Room's guard against running this blocking read inside a suspending transaction. It
    // throws before any query is issued.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, before the row loop. getColumnIndexOrThrow fails on
      // a missing column, so a renamed or dropped column fails here rather than when a row is
      // read.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      // The column name must stay spelled exactly as in the table. Only the local variable below
      // uses a different spelling.
      final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      // modificationdate is read as text further down, which is why the SQL casts it before
      // comparing.
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized from the cursor's row count to avoid regrowth. With no matching rows the
      // method returns an empty list, never null.
      final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableInvoiceInfo _item;
        final String _tmpPk;
        // pk is read without an isNull check, unlike every other column. A NULL pk is passed on as
        // whatever getString returns.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // getInt returns 0 for a NULL column, so this isNull check is what keeps NULL apart from a
        // stored 0. The same pattern is used for each nullable column below.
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
        final Integer _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
        }
        // Due, entry, recurring and created dates are read as Long, while recurringenddate,
        // modificationdate and sync_date are read as String. Each getter must match the field type
        // the constructor expects.
        final Long _tmpDuedate;
        if (_cursor.isNull(_cursorIndexOfDuedate)) {
          _tmpDuedate = null;
        } else {
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmountdue;
        if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
          _tmpAmmountdue = null;
        } else {
          _tmpAmmountdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsrecurring;
        if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpInvoiceheader;
        if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpInvoicetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
        }
        final String _tmpRecurringenddate;
        if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          // recurringenddate is read as text, unlike the Long date columns above.
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
        }
        final String _tmpModificationdate;
        if (_cursor.isNull(_cursorIndexOfModificationdate)) {
          _tmpModificationdate = null;
        } else {
          _tmpModificationdate = _cursor.getString(_cursorIndexOfModificationdate);
        }
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpCreated_date;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreated_date = null;
        } else {
          _tmpCreated_date = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final String _tmpSync_date;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSync_date = null;
        } else {
          _tmpSync_date = _cursor.getString(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDc_id;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDc_id = null;
        } else {
          _tmpDc_id = _cursor.getString(_cursorIndexOfDcId);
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
        // The constructor takes its arguments by position, so this order must match
        // TableInvoiceInfo's parameter order exactly. Two neighbouring values of the same type can
        // be swapped without any compile error.
        _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmountdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDc_id,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TableInvoiceInfo getInvoiceByKey(String key) {
    // The cursor must expose every column name looked up below. A name missing from the result
    // makes getColumnIndexOrThrow throw instead of returning -1.
    final String _sql = "SELECT invoiceinfo.*,pk,number,phno FROM invoiceinfo where pk= ?";
    // The statement is taken from a shared pool and sized for exactly one bind argument. It goes
    // back to the pool in the finally block, so it must not be used after this method returns.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    // Rejects this blocking read when the thread is inside a suspending Room transaction, where it
    // could conflict with that transaction's connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The try/finally makes sure the cursor is closed and the statement released on every path,
    // including a throw from a column lookup or a getter.
    try {
      // All column positions are resolved once, before the row is read. A renamed or dropped
      // column therefore fails here, before any field is read, rather than midway through.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      // number and phno are named explicitly in the SELECT list as well as coming through
      // invoiceinfo.*. Dropping them from the query would make these lookups throw if invoiceinfo
      // itself lacks such columns.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetoused_tax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final TableInvoiceInfo _result;
      // moveToFirst returns false on an empty result, which is the only path that yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is the only column read without an isNull check. It is passed on as getString returns
        // it.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        // Each numeric column is checked with isNull before reading. Otherwise getInt, getLong and
        // getDouble would turn a SQL NULL into 0 or 0.0, and a missing value could no longer be
        // told apart from a real zero.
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
        final Integer _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
        }
        // duedate and entrydate are read as 64-bit longs. Narrowing them to int would overflow for
        // values above 2147483647.
        final Long _tmpDuedate;
        if (_cursor.isNull(_cursorIndexOfDuedate)) {
          _tmpDuedate = null;
        } else {
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        // Money amounts are read as doubles, so stored values keep binary floating-point rounding.
        // For example, 0.1 + 0.2 does not equal exactly 0.3.
        final Double _tmpAmmuntdue;
        if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
          _tmpAmmuntdue = null;
        } else {
          _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
        // discount, discountvalue and taxvalue are read as text, not as numbers. Any arithmetic on
        // them needs parsing by the caller.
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsrecurring;
        if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpInvoiceheader;
        if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpInvoicetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetoused_tax;
        if (_cursor.isNull(_cursorIndexOfInvoicetoused_tax)) {
          _tmpInvoicetoused_tax = null;
        } else {
          _tmpInvoicetoused_tax = _cursor.getString(_cursorIndexOfInvoicetoused_tax);
        }
        // recurringenddate, modificationdate and sync_date are read as strings, unlike the other
        // date columns, which are read as longs. Changing the getter here requires the same change
        // to the matching TableInvoiceInfo constructor parameter type.
        final String _tmpRecurringenddate;
        if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
        // created_date is read as a long, while modificationdate and sync_date are read as
        // strings. The two groups are not directly comparable without conversion.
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymentTypes;
        if (_cursor.isNull(_cursorIndexOfPaymentTypes)) {
          _tmpPaymentTypes = null;
        } else {
          _tmpPaymentTypes = _cursor.getString(_cursorIndexOfPaymentTypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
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
        // The arguments are positional and must stay in the exact order of the TableInvoiceInfo
        // constructor parameters. Swapping two values of the same type, such as two Strings or two
        // Doubles, would still compile but put data in the wrong fields.
        _result = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetoused_tax,_tmpRecurringenddate,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpType,_tmpPaymentTypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, after the result object has been
      // fully built from it. Nothing returned keeps a reference to the cursor.
      _cursor.close();
      _statement.release();
    }
  }

    // ----------------------------------------------------------------------
    // Querying invoices
    // ----------------------------------------------------------------------

    /** Returns the invoices whose recurring date matches the given value, skipping deleted ones. */
    @Override
    public List<TableInvoiceInfo> getInvoicesByCustomerName(String customerName) {
        // The isdeleted = 0 filter also drops rows whose isdeleted is NULL, because NULL = 0 is
        // never true in SQL. Soft-deleted rows stay in the table but are never returned here.
        String _sql = "SELECT * FROM invoiceinfo where recurringdate=? AND isdeleted = 0";
        // The statement comes from a shared pool sized for one argument. It must be released
        // exactly once, which the finally block does, and must not be touched after that.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binding is 1-based. The value is bound as text, so SQLite compares it against
        // recurringdate under that column's type affinity rather than as a Java long.
        _statement.bindString(1, customerName);
        // Fails fast if this blocking read runs inside a suspending Room transaction, where it
        // could block the transaction's thread.
        __db.assertNotSuspendingTransaction();
        // The cursor opened here is owned by this method and is closed in the finally block on
        // every path, including when mapping throws.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order produced by SELECT *. Adding a column to the table
            // does not shift the other fields.
            int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
            int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
            int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
            int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
            int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
            int _cursorIndexOfAmmuntDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
            int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
            int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
            int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
            int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
            int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
            int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
            int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
            int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
            int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
            int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
            int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
            int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
            int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
            int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
            int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
            int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
            int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
            int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
            int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
            int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
            int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
            int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
            int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
            int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
            int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
            int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
            int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
            int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
            int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
            int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
            int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
            int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
            int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            // The capacity comes from the row count, so the list never grows during the loop. With
            // no matching rows the method returns an empty list, never null.
            List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpPk;
                // Unlike the other columns, pk is read without a null check. A NULL pk reaches the
                // entity as whatever getString returns for a NULL cell.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // The null check keeps NULL distinct from 0, because getInt returns 0 for a NULL
                // cell. Every boxed field below follows the same pattern, so callers can tell
                // missing values from zero.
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
                final Integer _tmpInvoiceId;
                if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
                    _tmpInvoiceId = null;
                } else {
                    _tmpInvoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
                }
                final Integer _tmpIsPaypalPayment;
                if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
                    _tmpIsPaypalPayment = null;
                } else {
                    _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
                }
                final String _tmpInvoiceToPeople;
                if (_cursor.isNull(_cursorIndexOfInvoiceToPeople)) {
                    _tmpInvoiceToPeople = null;
                } else {
                    _tmpInvoiceToPeople = _cursor.getString(_cursorIndexOfInvoiceToPeople);
                }
                // Dates such as duedate, entrydate, recurringdate and created_date are read as
                // longs. In contrast, recurringenddate, modificationdate and sync_date are read as
                // strings. Changing the stored type of any of these needs a matching change here
                // and in TableInvoiceInfo.
                final Long _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
                }
                final Long _tmpEntryDate;
                if (_cursor.isNull(_cursorIndexOfEntryDate)) {
                    _tmpEntryDate = null;
                } else {
                    _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
                }
                // Money fields are read as doubles. Without the null check, a NULL amount would
                // become 0.0 and look like a real zero balance.
                final Double _tmpAmmuntDue;
                if (_cursor.isNull(_cursorIndexOfAmmuntDue)) {
                    _tmpAmmuntDue = null;
                } else {
                    _tmpAmmuntDue = _cursor.getDouble(_cursorIndexOfAmmuntDue);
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
                // discount, discountvalue and taxvalue are read as text, not numbers. Any
                // arithmetic on them has to parse the string first.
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
                final String _tmpFolder;
                if (_cursor.isNull(_cursorIndexOfFolder)) {
                    _tmpFolder = null;
                } else {
                    _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                }
                final String _tmpInvoicestatus;
                if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
                    _tmpInvoicestatus = null;
                } else {
                    _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
                final String _tmpPhno;
                if (_cursor.isNull(_cursorIndexOfPhno)) {
                    _tmpPhno = null;
                } else {
                    _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
                final Integer _tmpIsrecurring;
                if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
                    _tmpIsrecurring = null;
                } else {
                    _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
                }
                final Integer _tmpRecurringintervalinday;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
                    _tmpRecurringintervalinday = null;
                } else {
                    _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
                }
                final String _tmpInvoicetoexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
                    _tmpInvoicetoexpense = null;
                } else {
                    _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
                }
                // recurringdate is filtered with a text parameter in the query but read back here
                // as a long. The row only matches if SQLite's comparison treats the stored value
                // and the bound text as equal.
                final Long _tmpRecurringdate;
                if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
                    _tmpRecurringdate = null;
                } else {
                    _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
                }
                final Double _tmpShippingcost;
                if (_cursor.isNull(_cursorIndexOfShippingcost)) {
                    _tmpShippingcost = null;
                } else {
                    _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
                }
                final String _tmpInvoiceheader;
                if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
                    _tmpInvoiceheader = null;
                } else {
                    _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
                }
                final String _tmpRecurringintervalinstring;
                if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
                    _tmpRecurringintervalinstring = null;
                } else {
                    _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
                }
                final String _tmpSelectedcurrency;
                if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
                    _tmpSelectedcurrency = null;
                } else {
                    _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
                final String _tmpInvoicetoimageinfo;
                if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
                    _tmpInvoicetoimageinfo = null;
                } else {
                    _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
                }
                final String _tmpInvoicetorecurringexpense;
                if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
                    _tmpInvoicetorecurringexpense = null;
                } else {
                    _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
                }
                final String _tmpInvoicetoitemline;
                if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
                    _tmpInvoicetoitemline = null;
                } else {
                    _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
                }
                final String _tmpInvoicetopayment;
                if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
                    _tmpInvoicetopayment = null;
                } else {
                    _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
                }
                final String _tmpInvoicetotaskline;
                if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
                    _tmpInvoicetotaskline = null;
                } else {
                    _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
                }
                final String _tmpInvoicetousedtax;
                if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
                    _tmpInvoicetousedtax = null;
                } else {
                    _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
                }
                final String _tmpRecurringenddate;
                if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
                    _tmpRecurringenddate = null;
                } else {
                    _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
                // isdeleted is still mapped although the query only returns rows where it is 0.
                // Every returned entity therefore carries 0 here.
                final Integer _tmpIsdeleted;
                if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
                    _tmpIsdeleted = null;
                } else {
                    _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
                }
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpPaymenttypes;
                if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
                    _tmpPaymenttypes = null;
                } else {
                    _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
                }
                final String _tmpExtra4;
                if (_cursor.isNull(_cursorIndexOfExtra4)) {
                    _tmpExtra4 = null;
                } else {
                    _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
                }
                final String _tmpExtra5;
                if (_cursor.isNull(_cursorIndexOfExtra5)) {
                    _tmpExtra5 = null;
                } else {
                    _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
                }
                final String _tmpExtra6;
                if (_cursor.isNull(_cursorIndexOfExtra6)) {
                    _tmpExtra6 = null;
                } else {
                    _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
                }
                final String _tmpDcId;
                if (_cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDcId = null;
                } else {
                    _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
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
                // Arguments are positional and must follow the TableInvoiceInfo constructor's
                // order exactly. Many neighbours share the type String, Integer, Long or Double,
                // so a swapped pair still compiles and silently puts values in the wrong fields.
                final TableInvoiceInfo _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPaypalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
                _result.add(_item);
            }
            // The return happens inside try, so the finally block still closes the cursor and
            // releases the statement before the caller receives the list.
            return _result;
        } finally {
            // The cursor is closed before the statement is released. The list has already been
            // fully built from copied values, so closing the cursor does not affect the returned
            // objects.
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public void updateInvoiceStatusById(String uid, String status, long modificationDate) {
    // Room forbids a blocking database call from inside a suspending transaction on this thread,
    // so this check fails fast instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused; acquire hands out the cached instance, so
    // every acquire must be matched by the release in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInvoiceStatusById.acquire();
    // Arguments are bound by placeholder position, not by name: uid goes to 1, modificationDate to
    // 2 and status to 3. This order must follow the placeholder order in the statement's SQL, not
    // the parameter order of this method, or values land in the wrong columns.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, uid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, status);
    // The outer try guarantees the statement goes back to the shared pool even if beginTransaction
    // or the update throws.
    try {
      // The update runs in its own transaction; if the caller already holds one, this nests inside
      // it and only commits with the outer transaction.
      __db.beginTransaction();
      try {
        // The number of affected rows is ignored, so an unknown uid is a silent no-op rather than
        // an error.
        _stmt.executeUpdateDelete();
        // Only reached when the update did not throw; without this mark, endTransaction rolls the
        // change back.
        __db.setTransactionSuccessful();
      } finally {
        // Always closes the transaction, committing or rolling back depending on whether it was
        // marked successful.
        __db.endTransaction();
      }
    } finally {
      // Releasing lets the next caller reuse the compiled statement; skipping it would leave the
      // shared statement held.
      __preparedStmtOfUpdateInvoiceStatusById.release(_stmt);
    }
  }

  @Override
  public TableInvoiceInfo getInvoiceByUid(String uid) {
    // The primary key column is pk, so this matches at most one row.
    final String _sql = "SELECT * FROM invoiceinfo WHERE pk = ?";
    // The acquired query object comes from a shared pool sized by argument count (1 here) and must
    // be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString is given uid as is; the lookup assumes a non-null key.
    _statement.bindString(_argIndex, uid);
    // Same guard as the update: no blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument skips cancellation support, and null means no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved up front with the throwing variant, so a table that lacks
      // any of these columns fails here with an exception instead of yielding a partly filled
      // record.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIsPayPalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoiceToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoiceToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoiceToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoiceToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoiceToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoiceToPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoiceToTaskLine = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoiceToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      // The version column is read last; adding a column to the entity means adding both an index
      // lookup here and a read below, in the position the constructor expects.
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final TableInvoiceInfo _result;
      // Only the first row is read; any further rows are ignored, and an empty result falls
      // through to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is read without a null check because it is the key matched by the WHERE clause.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column is tested with isNull first, because getInt, getLong and getDouble
        // return 0 for SQL NULL, which would turn a missing value into a real-looking zero.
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
        final Integer _tmpInvoiceId;
        if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
          _tmpInvoiceId = null;
        } else {
          _tmpInvoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
        }
        final Integer _tmpIsPayPalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPayPalPayment)) {
          _tmpIsPayPalPayment = null;
        } else {
          _tmpIsPayPalPayment = _cursor.getInt(_cursorIndexOfIsPayPalPayment);
        }
        final String _tmpInvoiceToPeople;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPeople)) {
          _tmpInvoiceToPeople = null;
        } else {
          _tmpInvoiceToPeople = _cursor.getString(_cursorIndexOfInvoiceToPeople);
        }
        final Long _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmmuntDue;
        if (_cursor.isNull(_cursorIndexOfAmmuntDue)) {
          _tmpAmmuntDue = null;
        } else {
          _tmpAmmuntDue = _cursor.getDouble(_cursorIndexOfAmmuntDue);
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
        final Double _tmpSubTotal;
        if (_cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoiceStatus;
        if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
          _tmpInvoiceStatus = null;
        } else {
          _tmpInvoiceStatus = _cursor.getString(_cursorIndexOfInvoiceStatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final Integer _tmpRecurringIntervalInDay;
        if (_cursor.isNull(_cursorIndexOfRecurringIntervalInDay)) {
          _tmpRecurringIntervalInDay = null;
        } else {
          _tmpRecurringIntervalInDay = _cursor.getInt(_cursorIndexOfRecurringIntervalInDay);
        }
        final String _tmpInvoiceToExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToExpense)) {
          _tmpInvoiceToExpense = null;
        } else {
          _tmpInvoiceToExpense = _cursor.getString(_cursorIndexOfInvoiceToExpense);
        }
        final Long _tmpRecurringDate;
        if (_cursor.isNull(_cursorIndexOfRecurringDate)) {
          _tmpRecurringDate = null;
        } else {
          _tmpRecurringDate = _cursor.getLong(_cursorIndexOfRecurringDate);
        }
        final Double _tmpShippingCost;
        if (_cursor.isNull(_cursorIndexOfShippingCost)) {
          _tmpShippingCost = null;
        } else {
          _tmpShippingCost = _cursor.getDouble(_cursorIndexOfShippingCost);
        }
        final String _tmpInvoiceHeader;
        if (_cursor.isNull(_cursorIndexOfInvoiceHeader)) {
          _tmpInvoiceHeader = null;
        } else {
          _tmpInvoiceHeader = _cursor.getString(_cursorIndexOfInvoiceHeader);
        }
        final String _tmpRecurringIntervalInString;
        if (_cursor.isNull(_cursorIndexOfRecurringIntervalInString)) {
          _tmpRecurringIntervalInString = null;
        } else {
          _tmpRecurringIntervalInString = _cursor.getString(_cursorIndexOfRecurringIntervalInString);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSelectedtemplate;
        if (_cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedtemplate = null;
        } else {
          _tmpSelectedtemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpShippingmethod;
        if (_cursor.isNull(_cursorIndexOfShippingMethod)) {
          _tmpShippingmethod = null;
        } else {
          _tmpShippingmethod = _cursor.getString(_cursorIndexOfShippingMethod);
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
        final String _tmpInvoiceToImageInfo;
        if (_cursor.isNull(_cursorIndexOfInvoiceToImageInfo)) {
          _tmpInvoiceToImageInfo = null;
        } else {
          _tmpInvoiceToImageInfo = _cursor.getString(_cursorIndexOfInvoiceToImageInfo);
        }
        final String _tmpInvoiceToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfInvoiceToRecurringExpense)) {
          _tmpInvoiceToRecurringExpense = null;
        } else {
          _tmpInvoiceToRecurringExpense = _cursor.getString(_cursorIndexOfInvoiceToRecurringExpense);
        }
        final String _tmpInvoiceToItemLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToItemLine)) {
          _tmpInvoiceToItemLine = null;
        } else {
          _tmpInvoiceToItemLine = _cursor.getString(_cursorIndexOfInvoiceToItemLine);
        }
        final String _tmpInvoiceToPayment;
        if (_cursor.isNull(_cursorIndexOfInvoiceToPayment)) {
          _tmpInvoiceToPayment = null;
        } else {
          _tmpInvoiceToPayment = _cursor.getString(_cursorIndexOfInvoiceToPayment);
        }
        final String _tmpInvoiceToTaskLine;
        if (_cursor.isNull(_cursorIndexOfInvoiceToTaskLine)) {
          _tmpInvoiceToTaskLine = null;
        } else {
          _tmpInvoiceToTaskLine = _cursor.getString(_cursorIndexOfInvoiceToTaskLine);
        }
        final String _tmpInvoiceToUsedTax;
        if (_cursor.isNull(_cursorIndexOfInvoiceToUsedTax)) {
          _tmpInvoiceToUsedTax = null;
        } else {
          _tmpInvoiceToUsedTax = _cursor.getString(_cursorIndexOfInvoiceToUsedTax);
        }
        // recurringenddate, modificationdate and sync_date are read as text here, while the other
        // date columns are read as longs; callers must parse these three themselves.
        final String _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getString(_cursorIndexOfRecurringEndDate);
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
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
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
        // Arguments are positional and must follow the constructor's parameter order exactly; a
        // swap between two fields of the same type still compiles but stores values in the wrong
        // fields.
        _result = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceId,_tmpIsPayPalPayment,_tmpInvoiceToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmmuntDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpDiscount,_tmpDiscountValue,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxValue,_tmpTerms,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpInvoiceToExpense,_tmpRecurringDate,_tmpShippingCost,_tmpInvoiceHeader,_tmpRecurringIntervalInString,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpInvoiceToImageInfo,_tmpInvoiceToRecurringExpense,_tmpInvoiceToItemLine,_tmpInvoiceToPayment,_tmpInvoiceToTaskLine,_tmpInvoiceToUsedTax,_tmpRecurringEndDate,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
      } else {
        // A missing invoice is reported as null rather than an exception, so callers must check
        // for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on every path including
      // exceptions thrown while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InvoiceInfoCountPeople> getInvoiceCountsByPeople(SupportSQLiteQuery query) {
    // Same guard against blocking work inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The SQL comes from the caller, so the set of returned columns is not known at compile time.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Unlike the single-invoice lookup, these use the non-throwing getColumnIndex, which returns
      // -1 when the caller's query does not select that column; each read below checks for -1
      // instead of failing.
      final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndex(_cursor, "totalsum");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndex(_cursor, "count");
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      // The list is presized to the row count; an empty result yields an empty list, never null.
      final List<InvoiceInfoCountPeople> _result = new ArrayList<InvoiceInfoCountPeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InvoiceInfoCountPeople _item;
        // totalsum and count are primitives with no isNull check, so both a missing column and a
        // NULL value end up as 0.
        final double _tmpTotalSum;
        if (_cursorIndexOfTotalSum == -1) {
          _tmpTotalSum = 0;
        } else {
          _tmpTotalSum = _cursor.getDouble(_cursorIndexOfTotalSum);
        }
        final int _tmpCount;
        if (_cursorIndexOfCount == -1) {
          _tmpCount = 0;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        // pk is null only when the column is absent from the query; it is read without an isNull
        // check.
        final String _tmpPk;
        if (_cursorIndexOfPk == -1) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        // The three required values go through the constructor; the name, organization and
        // currency fields are optional and set afterwards only when the query selected them.
        _item = new InvoiceInfoCountPeople(_tmpTotalSum,_tmpCount,_tmpPk);
        // When a column is absent its setter is not called at all, so the field keeps whatever
        // default the model gives it, which differs from setting it to null.
        if (_cursorIndexOfFirstName != -1) {
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          _item.setFirstName(_tmpFirstName);
        }
        if (_cursorIndexOfLastName != -1) {
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          _item.setLastName(_tmpLastName);
        }
        // The column looked up for the organization is named organixation; the query must use that
        // exact alias for this field to be filled.
        if (_cursorIndexOfOrganization != -1) {
          final String _tmpOrganization;
          if (_cursor.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganization = null;
          } else {
            _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
          }
          _item.setOrganization(_tmpOrganization);
        }
        if (_cursorIndexOfSelectedcurrency != -1) {
          final String _tmpSelectedcurrency;
          if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
            _tmpSelectedcurrency = null;
          } else {
            _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
          }
          _item.setSelectedcurrency(_tmpSelectedcurrency);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the query object belongs to the caller and is not released
      // here.
      _cursor.close();
    }
  }


  @Override
  public List<TableInvoiceInfo> getInvoicesByGroup(final String filter) {
    // Both placeholders take the same company filter: one applies to the outer query and one to
    // the subquery. Rows are kept only when their created_date equals the latest created_date
    // chosen by the subquery. Several invoices sharing that timestamp are all returned. If the
    // subquery finds no row, max is NULL and the equality matches nothing, so the result is an
    // empty list. The subquery's conditions differ from the outer ones: only the subquery limits
    // type to 1 or 2 and state to 'active' or 'deleted', and only the outer query excludes 'Void'.
    // A change to one side's filter does not carry over to the other. The ORDER BY inside the
    // subquery does not affect which max is chosen.
    final String _sql = "select invoiceinfo.* from invoiceinfo inner JOIN people ON invoiceinfo.invoicetopeople = people.pk where people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and people.isdeleted  != 1  and invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus!='Void' and invoiceinfo.created_date = (select max(invoiceinfo.created_date) from invoiceinfo inner JOIN people ON invoiceinfo.invoicetopeople = people.pk  Where people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and (invoiceinfo.type = 1 or invoiceinfo.type = 2) and people.isdeleted  != 1  and (invoiceinfo.state ='active' or invoiceinfo.state ='deleted') and invoiceinfo.invoicestatus!='Recurring' ORDER BY invoiceinfo.number DESC)";
    // The argument count must match the number of ? placeholders in the SQL, here 2. The statement
    // comes from Room's shared pool and must be released exactly once, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, filter);
    _argIndex = 2;
    _statement.bindString(_argIndex, filter);
    // Each query method checks this before touching the database. Room uses it to reject blocking
    // calls made from inside a suspending transaction, where a blocking call could deadlock the
    // connection.
    __db.assertNotSuspendingTransaction();
    // This runs synchronously on the calling thread. Room's checks will reject a call made on the
    // main thread unless main-thread queries are allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, before the loop, rather than once per row.
      // getColumnIndexOrThrow fails immediately if the invoiceinfo.* projection lacks any of these
      // columns. A column renamed or dropped from the table breaks this method at runtime instead
      // of silently reading the wrong column.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotaltaxamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotaldiscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalinlinediscountamount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // getCount only sizes the list up front. Rows are still read one at a time by moveToNext.
      final List<TableInvoiceInfo> _result = new ArrayList<TableInvoiceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableInvoiceInfo _item;
        final String _tmpPk;
        // pk is read without an isNull check. Every other column is checked first, because getInt,
        // getLong and getDouble turn SQL NULL into 0. The boxed temporaries keep a stored NULL
        // distinct from a stored zero.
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
        final Integer _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
        }
        final Long _tmpDuedate;
        if (_cursor.isNull(_cursorIndexOfDuedate)) {
          _tmpDuedate = null;
        } else {
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        final Double _tmpAmmuntdue;
        if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
          _tmpAmmuntdue = null;
        } else {
          _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsrecurring;
        if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpInvoiceheader;
        if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpInvoicetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
        }
        final String _tmpRecurringenddate;
        if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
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
        // The arguments are passed by position. Their order must match the TableInvoiceInfo
        // constructor exactly, because neighbouring parameters of the same type, such as the many
        // String columns, would be swapped without any compile error.
        _item = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotaltaxamount,_tmpTotaldiscountamount,_tmpTotalinlinediscountamount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller supplies and owns the query object, so only the cursor is closed here. Nothing is
    // released back to a pool.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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
    }
  }

  @Override
  public int countByIdAndName(final int type, final String filter) {
    // Wrapping the count in an outer select always yields a single row named count1. An empty
    // match therefore gives 0 from count(*) itself, not an empty cursor.
    final String _sql = "select (select count(*) from invoiceinfo INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE (invoiceinfo.state='active' AND invoiceinfo.isdeleted = 0 AND invoiceinfo.type = ? AND invoiceinfo.invoicestatus!='Recurring' AND invoiceinfo.invoicestatus !='Draft' AND invoiceinfo.invoicestatus !='Void') AND people.peopletocompany= ? AND people.isdeleted != 1) as count1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, filter);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The fallback to 0 keeps the method total even if no row comes back. With the scalar
      // subquery, that branch is not reached in normal operation.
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
  public List<Integer> getIdsByFilter(final String extra, final String type, final String companyId) {
    // The same prefix fills both placeholders: once to strip it from number and once to match
    // numbers that start with it. For example, with extra "INV" and a stored number "INV0042",
    // replace leaves "0042" and the cast gives 42. replace removes every occurrence of the prefix,
    // not only the leading one. SQLite's CAST keeps the leading digits of a mixed remainder, so
    // "12A" counts as 12, and a remainder with no leading digits counts as 0. Because the LIKE
    // pattern is built as prefix || '%', any % or _ inside extra also acts as a wildcard. The type
    // parameter is bound as text and compared with the type column.
    final String _sql = "select max(cast(replace( number, ?,'') as int)) from invoiceinfo INNER JOIN people ON invoiceinfo.invoicetopeople=people.pk where invoiceinfo.isdeleted = 0 and number like ? || '%' and type = ? and people.peopletocompany = ? and people.isdeleted  != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, extra);
    _argIndex = 2;
    _statement.bindString(_argIndex, extra);
    _argIndex = 3;
    _statement.bindString(_argIndex, type);
    _argIndex = 4;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      // max() is an aggregate with no GROUP BY, so the cursor always holds exactly one row and the
      // list always has one element. When no invoice matches, max yields NULL and getInt reads
      // that NULL as 0, so callers see 0 rather than null or an empty list.
      while(_cursor.moveToNext()) {
        final Integer _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the first non-deleted invoice row with the given pk whose status is neither of the two given ones.
  @Override
  public TableInvoiceInfo getInvoiceByFilter(final String invoicePk, final String excludeStatus,
      final String excludeEstimate) {
    // A row whose invoicestatus is NULL never matches, because in SQLite a comparison with NULL
    // gives NULL rather than true. Such rows are left out even though their status equals neither
    // excluded value.
    final String _sql = "SELECT * FROM invoiceinfo WHERE isdeleted=0 AND pk=? AND invoiceinfo.invoicestatus!=? AND invoiceinfo.invoicestatus!=?";
    // The statement comes from a shared pool and is sized for exactly three arguments. It must be
    // handed back with release() in the finally block, after the cursor is closed, so that the
    // pooled object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes are 1-based and follow the order of the placeholders in the SQL. Index 1 is the
    // pk, and 2 and 3 are the two excluded statuses. If the WHERE clause is reordered, these
    // bindings must be reordered with it.
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoicePk);
    _argIndex = 2;
    _statement.bindString(_argIndex, excludeStatus);
    _argIndex = 3;
    _statement.bindString(_argIndex, excludeEstimate);
    // This guards against running a blocking query inside a suspending transaction on the same
    // database. The check runs before the query starts, so a misuse fails before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    // The false argument means no cancellation-aware cursor is requested. The null argument means
    // there is no cancellation signal, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is resolved by name before any row is read. A missing column throws here,
      // even when no row matches. Renaming a column in the table therefore breaks this method at
      // once rather than yielding silent nulls.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfIspaypalpayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfInvoicetopeople = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopeople");
      final int _cursorIndexOfDuedate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmuntdue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountdec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoicestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhno = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTaxvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfIsrecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringintervalinday = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      // The cursor is read at most once, so only the first matching row is mapped. If several rows
      // share the pk and pass the filter, which one comes back depends on SQLite's scan order,
      // since the query has no ORDER BY.
      final int _cursorIndexOfInvoicetoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoexpense");
      final int _cursorIndexOfRecurringdate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringdate");
      final int _cursorIndexOfShippingcost = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingcost");
      final int _cursorIndexOfInvoiceheader = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceheader");
      final int _cursorIndexOfRecurringintervalinstring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedtemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfShippingmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingmethod");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfInvoicetoimageinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoimageinfo");
      final int _cursorIndexOfInvoicetorecurringexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetorecurringexpense");
      final int _cursorIndexOfInvoicetoitemline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetoitemline");
      final int _cursorIndexOfInvoicetopayment = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetopayment");
      final int _cursorIndexOfInvoicetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetotaskline");
      final int _cursorIndexOfInvoicetousedtax = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicetousedtax");
      final int _cursorIndexOfRecurringenddate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymenttypes = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttypes");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfExtra5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra5");
      final int _cursorIndexOfExtra6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra6");
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // This stays null when nothing matches the filter. Callers get null rather than an exception
      // for a missing, deleted or excluded invoice.
      final TableInvoiceInfo _result;
      if (_cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is read without a NULL check, unlike every other column. The mapping relies on the pk
        // column always holding a value for rows that reach this point.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Integer, Long and Double columns are boxed so that SQL NULL survives as Java null. A
        // plain getInt or getDouble would turn NULL into 0 or 0.0, which cannot be told apart from
        // a stored zero.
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
        final Integer _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getInt(_cursorIndexOfInvoiceid);
        }
        final Integer _tmpIspaypalpayment;
        if (_cursor.isNull(_cursorIndexOfIspaypalpayment)) {
          _tmpIspaypalpayment = null;
        } else {
          _tmpIspaypalpayment = _cursor.getInt(_cursorIndexOfIspaypalpayment);
        }
        final String _tmpInvoicetopeople;
        if (_cursor.isNull(_cursorIndexOfInvoicetopeople)) {
          _tmpInvoicetopeople = null;
        } else {
          _tmpInvoicetopeople = _cursor.getString(_cursorIndexOfInvoicetopeople);
        }
        // The date columns read here as Long hold integer values. recurringenddate,
        // modificationdate and sync_date further down are read as strings, so the two groups
        // cannot be compared directly without conversion.
        final Long _tmpDuedate;
        if (_cursor.isNull(_cursorIndexOfDuedate)) {
          _tmpDuedate = null;
        } else {
          _tmpDuedate = _cursor.getLong(_cursorIndexOfDuedate);
        }
        final Long _tmpEntrydate;
        if (_cursor.isNull(_cursorIndexOfEntrydate)) {
          _tmpEntrydate = null;
        } else {
          _tmpEntrydate = _cursor.getLong(_cursorIndexOfEntrydate);
        }
        // Amounts are read as doubles. A stored value such as 10.1 comes back as the nearest
        // binary double, not an exact decimal.
        final Double _tmpAmmuntdue;
        if (_cursor.isNull(_cursorIndexOfAmmuntdue)) {
          _tmpAmmuntdue = null;
        } else {
          _tmpAmmuntdue = _cursor.getDouble(_cursorIndexOfAmmuntdue);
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
        // discount, discountvalue and taxvalue are stored as text, unlike the numeric discountdec
        // and total fields. Any arithmetic on them needs parsing first.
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
        final String _tmpFolder;
        if (_cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoicestatus;
        if (_cursor.isNull(_cursorIndexOfInvoicestatus)) {
          _tmpInvoicestatus = null;
        } else {
          _tmpInvoicestatus = _cursor.getString(_cursorIndexOfInvoicestatus);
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
        final String _tmpPhno;
        if (_cursor.isNull(_cursorIndexOfPhno)) {
          _tmpPhno = null;
        } else {
          _tmpPhno = _cursor.getString(_cursorIndexOfPhno);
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
        final Integer _tmpIsrecurring;
        if (_cursor.isNull(_cursorIndexOfIsrecurring)) {
          _tmpIsrecurring = null;
        } else {
          _tmpIsrecurring = _cursor.getInt(_cursorIndexOfIsrecurring);
        }
        final Integer _tmpRecurringintervalinday;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinday)) {
          _tmpRecurringintervalinday = null;
        } else {
          _tmpRecurringintervalinday = _cursor.getInt(_cursorIndexOfRecurringintervalinday);
        }
        final String _tmpInvoicetoexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetoexpense)) {
          _tmpInvoicetoexpense = null;
        } else {
          _tmpInvoicetoexpense = _cursor.getString(_cursorIndexOfInvoicetoexpense);
        }
        final Long _tmpRecurringdate;
        if (_cursor.isNull(_cursorIndexOfRecurringdate)) {
          _tmpRecurringdate = null;
        } else {
          _tmpRecurringdate = _cursor.getLong(_cursorIndexOfRecurringdate);
        }
        final Double _tmpShippingcost;
        if (_cursor.isNull(_cursorIndexOfShippingcost)) {
          _tmpShippingcost = null;
        } else {
          _tmpShippingcost = _cursor.getDouble(_cursorIndexOfShippingcost);
        }
        final String _tmpInvoiceheader;
        if (_cursor.isNull(_cursorIndexOfInvoiceheader)) {
          _tmpInvoiceheader = null;
        } else {
          _tmpInvoiceheader = _cursor.getString(_cursorIndexOfInvoiceheader);
        }
        final String _tmpRecurringintervalinstring;
        if (_cursor.isNull(_cursorIndexOfRecurringintervalinstring)) {
          _tmpRecurringintervalinstring = null;
        } else {
          _tmpRecurringintervalinstring = _cursor.getString(_cursorIndexOfRecurringintervalinstring);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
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
        final String _tmpInvoicetoimageinfo;
        if (_cursor.isNull(_cursorIndexOfInvoicetoimageinfo)) {
          _tmpInvoicetoimageinfo = null;
        } else {
          _tmpInvoicetoimageinfo = _cursor.getString(_cursorIndexOfInvoicetoimageinfo);
        }
        final String _tmpInvoicetorecurringexpense;
        if (_cursor.isNull(_cursorIndexOfInvoicetorecurringexpense)) {
          _tmpInvoicetorecurringexpense = null;
        } else {
          _tmpInvoicetorecurringexpense = _cursor.getString(_cursorIndexOfInvoicetorecurringexpense);
        }
        final String _tmpInvoicetoitemline;
        if (_cursor.isNull(_cursorIndexOfInvoicetoitemline)) {
          _tmpInvoicetoitemline = null;
        } else {
          _tmpInvoicetoitemline = _cursor.getString(_cursorIndexOfInvoicetoitemline);
        }
        final String _tmpInvoicetopayment;
        if (_cursor.isNull(_cursorIndexOfInvoicetopayment)) {
          _tmpInvoicetopayment = null;
        } else {
          _tmpInvoicetopayment = _cursor.getString(_cursorIndexOfInvoicetopayment);
        }
        final String _tmpInvoicetotaskline;
        if (_cursor.isNull(_cursorIndexOfInvoicetotaskline)) {
          _tmpInvoicetotaskline = null;
        } else {
          _tmpInvoicetotaskline = _cursor.getString(_cursorIndexOfInvoicetotaskline);
        }
        final String _tmpInvoicetousedtax;
        if (_cursor.isNull(_cursorIndexOfInvoicetousedtax)) {
          _tmpInvoicetousedtax = null;
        } else {
          _tmpInvoicetousedtax = _cursor.getString(_cursorIndexOfInvoicetousedtax);
        }
        final String _tmpRecurringenddate;
        if (_cursor.isNull(_cursorIndexOfRecurringenddate)) {
          _tmpRecurringenddate = null;
        } else {
          _tmpRecurringenddate = _cursor.getString(_cursorIndexOfRecurringenddate);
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
        // isdeleted is still mapped even though the WHERE clause has already limited it to 0. Any
        // row returned by this method therefore carries isdeleted equal to 0.
        final Integer _tmpIsdeleted;
        if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
          _tmpIsdeleted = null;
        } else {
          _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpPaymenttypes;
        if (_cursor.isNull(_cursorIndexOfPaymenttypes)) {
          _tmpPaymenttypes = null;
        } else {
          _tmpPaymenttypes = _cursor.getString(_cursorIndexOfPaymenttypes);
        }
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
        }
        final String _tmpExtra5;
        if (_cursor.isNull(_cursorIndexOfExtra5)) {
          _tmpExtra5 = null;
        } else {
          _tmpExtra5 = _cursor.getString(_cursorIndexOfExtra5);
        }
        final String _tmpExtra6;
        if (_cursor.isNull(_cursorIndexOfExtra6)) {
          _tmpExtra6 = null;
        } else {
          _tmpExtra6 = _cursor.getString(_cursorIndexOfExtra6);
        }
        final String _tmpDcId;
        if (_cursor.isNull(_cursorIndexOfDcId)) {
          _tmpDcId = null;
        } else {
          _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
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
        // The argument order must match the TableInvoiceInfo constructor parameter for parameter.
        // Many neighbours share a type, such as the run of String columns from extra1 to
        // invoicetousedtax. A swap here would compile cleanly and silently put values in the wrong
        // fields.
        _result = new TableInvoiceInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpInvoiceid,_tmpIspaypalpayment,_tmpInvoicetopeople,_tmpDuedate,_tmpEntrydate,_tmpAmmuntdue,_tmpAmmountpaid,_tmpDiscountdec,_tmpSubtotal,_tmpTotal,_tmpDiscount,_tmpDiscountvalue,_tmpFolder,_tmpInvoicestatus,_tmpNotes,_tmpNumber,_tmpPhno,_tmpState,_tmpTaxvalue,_tmpTerms,_tmpIsrecurring,_tmpRecurringintervalinday,_tmpInvoicetoexpense,_tmpRecurringdate,_tmpShippingcost,_tmpInvoiceheader,_tmpRecurringintervalinstring,_tmpSelectedcurrency,_tmpSelectedtemplate,_tmpShippingmethod,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueidentifier,_tmpInvoicetoimageinfo,_tmpInvoicetorecurringexpense,_tmpInvoicetoitemline,_tmpInvoicetopayment,_tmpInvoicetotaskline,_tmpInvoicetousedtax,_tmpRecurringenddate,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpType,_tmpPaymenttypes,_tmpExtra4,_tmpExtra5,_tmpExtra6,_tmpDcId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released on the null path, on success and when a
      // column lookup throws.
      _cursor.close();
      // The statement is released only after the cursor is closed. The cursor was produced from
      // this statement, so the two are torn down in that order.
      _statement.release();
    }
  }

    @Override
    public int countBills() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM invoiceinfo WHERE isdeleted=0 AND type=3");
    }

    @Override
    public int countSalesReceipts() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM invoiceinfo WHERE isdeleted=0 AND type=2");
    }

    @Override
    public int countByColumnAndValue(final String userId, final String settingKey, final String value) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM settings WHERE user_id=? AND settingkey=? AND uservalue=? AND isdeleted=0", userId, settingKey, value);
    }

    @Override
    public int countByColumn(final String userId, final String settingKey) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM settings WHERE user_id=? AND settingkey=? AND isdeleted=0", userId, settingKey);
    }

    @Override
    public int countByValue(final String userId, final String value) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM settings WHERE user_id=? AND uservalue=? AND isdeleted=0", userId, value);
    }

    @Override
    public TableInvoiceInfo getFirst() {
        return DaoQueries.first(__db, TableInvoiceInfo.class, "SELECT * FROM invoiceinfo WHERE isdeleted=0 ORDER BY created_date LIMIT 1");
    }

    @Override
    public List<TableInvoiceInfo> getLatestOfType(final String companyPk, final String type) {
        return DaoQueries.list(__db, TableInvoiceInfo.class, "SELECT * FROM invoiceinfo WHERE invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND type=? ORDER BY created_date DESC LIMIT 1", companyPk, type);
    }

    @Override
    public List<TableInvoiceInfo> getLatestPos(final String companyPk) {
        return DaoQueries.list(__db, TableInvoiceInfo.class, "SELECT * FROM invoiceinfo WHERE invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND IFNULL(type,0) IN (0, 1, 2) ORDER BY created_date DESC LIMIT 1", companyPk);
    }

    @Override
    public List<Integer> getMaxNumberWithPrefixAndType(final String prefix, final String type, final String companyPk) {
        return DaoQueries.ints(__db, "SELECT MAX(CAST(substr(number, length(?) + 1) AS INTEGER)) FROM invoiceinfo WHERE number LIKE ? || '%' AND IFNULL(type,0)=CAST(? AS INTEGER) AND invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) HAVING COUNT(*) > 0", prefix, prefix, type, companyPk);
    }

    @Override
    public List<Integer> getMaxNumberWithPrefix(final String prefix, final String companyPk) {
        return DaoQueries.ints(__db, "SELECT MAX(CAST(substr(number, length(?) + 1) AS INTEGER)) FROM invoiceinfo WHERE number LIKE ? || '%' AND invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) HAVING COUNT(*) > 0", prefix, prefix, companyPk);
    }

    @Override
    public List<Long> getMaxPosNumber(final String companyPk) {
        return DaoQueries.longs(__db, "SELECT MAX(CAST(number AS INTEGER)) FROM invoiceinfo WHERE number GLOB '[0-9]*' AND IFNULL(type,0) IN (0, 1, 2) AND invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) HAVING COUNT(*) > 0", companyPk);
    }

    @Override
    public List<String> getItemNames(final String pk) {
        return DaoQueries.strings(__db, "SELECT itemname FROM itemlineinfo WHERE itemlinetoinvoice=? AND isdeleted=0 ORDER BY orderindex", pk);
    }

    @Override
    public List<String> getNumbers(final String companyPk, final String type) {
        return DaoQueries.strings(__db, "SELECT number FROM invoiceinfo WHERE invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND IFNULL(type,0)=CAST(? AS INTEGER) AND isdeleted=0", companyPk, type);
    }

    @Override
    public List<String> getValues(final String companyPk, final String type, final String pk) {
        return DaoQueries.strings(__db, "SELECT DISTINCT CASE ? WHEN '1' THEN terms WHEN '2' THEN shippingmethod ELSE invoiceheader END FROM invoiceinfo WHERE invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0 AND pk<>?", type, companyPk, pk);
    }

    @Override
    public List<TableInvoiceInfo> getListByPk(final String pk) {
        return DaoQueries.list(__db, TableInvoiceInfo.class, "SELECT * FROM invoiceinfo WHERE pk=?", pk);
    }

    @Override
    public List<TableInvoiceInfoPeople> getAllForPeople(final String peoplePk) {
        return DaoQueries.list(__db, TableInvoiceInfoPeople.class, "SELECT i.*, p.firstname, p.lastname, p.organixation FROM invoiceinfo i LEFT JOIN people p ON p.pk=i.invoicetopeople WHERE i.invoicetopeople=? ORDER BY i.entrydate DESC", peoplePk);
    }

    @Override
    public List<TableInvoiceInfoPeople> getAllWithPeople(final String companyPk) {
        return DaoQueries.list(__db, TableInvoiceInfoPeople.class, "SELECT i.*, p.firstname, p.lastname, p.organixation FROM invoiceinfo i LEFT JOIN people p ON p.pk=i.invoicetopeople WHERE i.isdeleted=0 AND i.invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) ORDER BY i.entrydate DESC", companyPk);
    }

    @Override
    public List<TableInvoiceInfoPeople> getBetween(final String companyPk, final long from, final long to) {
        return DaoQueries.list(__db, TableInvoiceInfoPeople.class, "SELECT i.*, p.firstname, p.lastname, p.organixation FROM invoiceinfo i LEFT JOIN people p ON p.pk=i.invoicetopeople WHERE i.isdeleted=0 AND i.invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND i.entrydate BETWEEN ? AND ? ORDER BY i.entrydate DESC", companyPk, from, to);
    }

    @Override
    public List<TableInvoiceInfoPeople> getByPeopleAndType(final String peoplePk, final int invoiceType, final String companyPk) {
        return DaoQueries.list(__db, TableInvoiceInfoPeople.class, "SELECT i.*, p.firstname, p.lastname, p.organixation FROM invoiceinfo i LEFT JOIN people p ON p.pk=i.invoicetopeople WHERE i.isdeleted=0 AND i.invoicetopeople=? AND IFNULL(i.type,0)=CAST(? AS INTEGER) AND p.peopletocompany=? ORDER BY i.entrydate DESC", peoplePk, invoiceType, companyPk);
    }

    @Override
    public List<TableInvoiceInfoPeople> getByPeople(final String peoplePk, final String companyPk) {
        return DaoQueries.list(__db, TableInvoiceInfoPeople.class, "SELECT i.*, p.firstname, p.lastname, p.organixation FROM invoiceinfo i LEFT JOIN people p ON p.pk=i.invoicetopeople WHERE i.isdeleted=0 AND i.invoicetopeople=? AND p.peopletocompany=? ORDER BY i.entrydate DESC", peoplePk, companyPk);
    }

    @Override
    public List<TableInvoiceInfoPeople> getByType(final int invoiceType, final String companyPk) {
        return DaoQueries.list(__db, TableInvoiceInfoPeople.class, "SELECT i.*, p.firstname, p.lastname, p.organixation FROM invoiceinfo i LEFT JOIN people p ON p.pk=i.invoicetopeople WHERE i.isdeleted=0 AND IFNULL(i.type,0)=CAST(? AS INTEGER) AND i.invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) ORDER BY i.entrydate DESC", invoiceType, companyPk);
    }

    @Override
    public List<TableInvoiceInfoPeople> getWithPeople(final String peoplePk, final String companyPk) {
        return DaoQueries.list(__db, TableInvoiceInfoPeople.class, "SELECT i.*, p.firstname, p.lastname, p.organixation FROM invoiceinfo i LEFT JOIN people p ON p.pk=i.invoicetopeople WHERE i.isdeleted=0 AND i.invoicetopeople=? AND p.peopletocompany=? ORDER BY i.entrydate DESC", peoplePk, companyPk);
    }

    @Override
    public TableInvoiceInfo findByPk(final String pk) {
        return DaoQueries.first(__db, TableInvoiceInfo.class, "SELECT * FROM invoiceinfo WHERE pk=?", pk);
    }

    @Override
    public TableInvoiceInfo getByNumber(final String number) {
        return DaoQueries.first(__db, TableInvoiceInfo.class, "SELECT * FROM invoiceinfo WHERE number=? AND isdeleted=0", number);
    }

    @Override
    public List<String> findByNumber(final String companyPk, final String number, final String excludedPk) {
        return DaoQueries.strings(__db, "SELECT pk FROM invoiceinfo WHERE invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0 AND number=? AND pk<>?", companyPk, number, excludedPk);
    }

    @Override
    public List<String> findWithPrefix(final int start, final String type, final String companyPk, final String prefix, final String digits, final String excludedPk) {
        return DaoQueries.strings(__db, "SELECT pk FROM invoiceinfo WHERE IFNULL(type,0)=CAST(? AS INTEGER) AND invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0 AND pk<>? AND substr(number, 1, ?)=? AND CAST(substr(number, ? + 1) AS INTEGER)=CAST(? AS INTEGER)", type, companyPk, excludedPk, start, prefix, start, digits);
    }

    @Override
    public int countByType(final int type, final String companyPk) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM invoiceinfo WHERE IFNULL(type,0)=CAST(? AS INTEGER) AND invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0", type, companyPk);
    }

    @Override
    public int countForCompany(final int type, final String companyPk, final String userId) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM invoiceinfo WHERE IFNULL(type,0)=CAST(? AS INTEGER) AND invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND user_id=? AND isdeleted=0", type, companyPk, userId);
    }

    @Override
    public int countAll(final int type, final String userId) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM invoiceinfo WHERE IFNULL(type,0)=CAST(? AS INTEGER) AND user_id=? AND isdeleted=0", type, userId);
    }

    @Override
    public int getCount() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM invoiceinfo");
    }

    @Override
    public void updateReference(final String reference, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE invoiceinfo SET invoicetopeople=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, modificationDate, pk);
    }

    @Override
    public void updateReferenceAndName(final String reference, final long modificationDate, final String pk, final String name) {
        DaoQueries.execute(__db, "UPDATE invoiceinfo SET invoicetopeople=?, extra1=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, name, modificationDate, pk);
    }

    @Override
    public void updateSignature(final String signature, final String name, final String date, final long modificationDate, final String pk, final String extra) {
        DaoQueries.execute(__db, "UPDATE invoiceinfo SET extra2=?, extra3=?, extra4=?, modificationdate=?, sync_date=0 WHERE pk=?", signature, name, extra, modificationDate, pk);
    }
}
