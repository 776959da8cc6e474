package app.invoice.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.evdedor.db.model.TableInvoiceInfo;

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
  }

}
