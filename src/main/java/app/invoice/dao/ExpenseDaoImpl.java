/*
 * Room data access object for the expenseinfo table; every statement, query and transaction goes
 * through the one RoomDatabase passed to the constructor. Whole-row writes use an insertion
 * adapter (INSERT OR REPLACE) and an update adapter (UPDATE OR REPLACE matched on pk), which bind
 * the 39 entity fields by position. Narrower writes reuse SharedSQLiteStatement objects built once
 * in the constructor, bind fresh values on each call, and run inside their own transaction.
 * Fixed-SQL reads borrow a pooled RoomSQLiteQuery, map cursor columns by name into
 * TableExpenseInfo, and close and release both in finally, while the readers taking a
 * SupportSQLiteQuery accept caller-built SQL and tolerate missing columns. Many reads hide rows
 * whose isdeleted is not 0 and scope to a company by joining expensetopeople to people.pk and
 * matching people.peopletocompany; the last group of methods passes inline SQL and its arguments
 * to DaoQueries.
 */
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

import com.evdedor.db.model.TableExpenseInfo;
import com.evdedor.db.model.additional.ExpenseCount;
import com.evdedor.db.model.additional.ExpensePeople;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance wraps one RoomDatabase. The constructor builds the adapters and shared statements
 * once, and every call reuses them for that database. Each method with a generated body works on
 * the calling thread and returns only after its cursor is closed or its transaction has ended.
 * None of them hands back an observable or deferred result.
 */
public final class ExpenseDaoImpl implements ExpenseDao {
  /**
   * Database behind every query, statement and transaction in this class; the DaoQueries calls
   * receive it as well. Write methods begin and end transactions on it. If a caller already holds
   * a transaction on the same database, a write here nests inside it instead of committing by
   * itself.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement for a full TableExpenseInfo. insertExpense and
   * insertExpenses use it, each wrapping the call in a transaction.
   */
  private final EntityInsertionAdapter<TableExpenseInfo> __insertionAdapterOfTableExpenseInfo;

  /**
   * Binds a full TableExpenseInfo into an UPDATE OR REPLACE matched on pk; updateExpense calls it.
   * A pk that is absent from the table changes nothing and inserts nothing.
   */
  private final EntityDeletionOrUpdateAdapter<TableExpenseInfo> __updateAdapterOfTableExpenseInfo;

  /**
   * Sets expensenumber, status and modificationdate of one row chosen by pk. updateExpenseTimes
   * acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpenseNumber;

  /**
   * Sets status and modificationdate by pk. updateExpenseLinkedDate and updateExpenseSync both
   * acquire this same statement, so the two write the same columns.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusAndDate;

  /**
   * Sets expensetoinvoice and modificationdate by pk; updateExpenseDate acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoice;

  /**
   * Sets expensetoitemline and modificationdate by pk; updateExpenseTimestamp acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemLine;

  /**
   * Sets expensetousedtax, sync_date and modificationdate by pk; updateExpenseRecord acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUsedTaxAndSyncDate;

  /**
   * Sets expensetousedtax and modificationdate by pk and leaves sync_date unchanged;
   * updateExpenseSourcePeople acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUsedTax;

  /**
   * Soft delete used by deleteExpensesByDate. It sets isdeleted to 1 and stamps modificationdate,
   * and the row stays in the table. The isdeleted = 0 filters in the readers are what hide it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncIdAndTotal;

  /**
   * Writes user_id on every row with no WHERE clause; deleteExpensesByUserId acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUserId;

  /**
   * Writes modificationdate on every row with no WHERE clause; deleteExpense acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateModificationDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByPk;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategory;

  /**
   * Sets selectedcurrency and modificationdate by pk without checking the current currency;
   * updateExpenseSource acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrency;

  /**
   * Compare-and-set on currency. The row is written only while it still holds the expected old
   * selectedcurrency. updateExpenseDetails acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrencyIfMatch;

  /**
   * Rewrites the four recurrence columns and modificationdate by pk; updateExpenseFull acquires
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecurring;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusAndCurrency;

  /**
   * Moves every expense from one expensetopeople value to another in a single statement;
   * updateExpenseStatus acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePeople;

  /**
   * Hard delete of the expenses tied, through people, to one company; deleteExpensesByProject
   * acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompany;

  /**
   * Hard delete of the whole table; deleteAllExpenses acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompanyExcludingUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByCompany;

  /**
   * Creates both entity adapters and every shared statement before any call is made. Each one only
   * supplies SQL text through createQuery, and Room compiles that text the first time the
   * statement is acquired. All of them receive the same RoomDatabase, so compiled statements stay
   * on this database's connection.
   */
  public ExpenseDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Room asks createQuery for the SQL and calls bind once per entity. Inserting a list reuses
    // one compiled statement and rebinds it for each element.
    this.__insertionAdapterOfTableExpenseInfo = new EntityInsertionAdapter<TableExpenseInfo>(__db) {
      @Override
      protected String createQuery() {
        // If the new row breaks a PRIMARY KEY or UNIQUE constraint, SQLite deletes the clashing
        // row and then inserts, so re-inserting an existing key replaces the old row instead of
        // throwing. The 39 placeholders follow the column list in order, and bind must use the
        // same positions. Moving a column in this list without moving its bind call would store
        // values in the wrong column.
        return "INSERT OR REPLACE INTO `expenseinfo` (`pk`,`ent`,`opt`,`isrecurring`,`recurringintervalinday`,`expensetoinvoice`,`expensetoitemline`,`expensetopeople`,`expensetorecurringexpense`,`date`,`recurringenddate`,`discount`,`expensecost`,`totalamount`,`category`,`expensenotes`,`expensenumber`,`expensestatus`,`paymenttype`,`recurringintervalinstring`,`selectedcurrency`,`status`,`syncid`,`uniqueidentifier`,`expensetoimageinfo`,`expensetousedtax`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`extra1`,`extra2`,`extra3`,`project_id`,`totaltaxamount`,`totaldiscountamount`,`totalinlinediscountamount`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps entity getters to positions 1 through 39. Each nullable boxed getter is tested first
      // and sent to bindNull when null, because unboxing a null Integer, Long or Double for
      // bindLong or bindDouble throws NullPointerException. The getter is called twice, once for
      // the test and once for the value, so it must return the same thing both times.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TableExpenseInfo entity) {
        // pk is bound with bindString and has no null test, so the entity must carry a pk; a null
        // is not turned into bindNull here as the other fields are.
        statement.bindString(1, entity.getPk());
        if (entity.getEnt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEnt());
        }
        if (entity.getOpt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOpt());
        }
        if (entity.isRecurring() == null) {
          statement.bindNull(4);
        } else {
          // isRecurring is a boxed integer flag. It is unboxed for bindLong only after the null
          // test, so a missing flag is stored as SQL NULL rather than 0.
          statement.bindLong(4, entity.isRecurring());
        }
        if (entity.getRecurringIntervalInDay() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRecurringIntervalInDay());
        }
        if (entity.getExpenseToInvoice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExpenseToInvoice());
        }
        if (entity.getExpenseToItemLine() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExpenseToItemLine());
        }
        if (entity.getExpenseToPeople() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExpenseToPeople());
        }
        if (entity.getExpenseToRecurringExpense() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExpenseToRecurringExpense());
        }
        if (entity.getDate() == null) {
          statement.bindNull(10);
        } else {
          // date is a Long bound as an integer. The readers divide it by 1000 before passing it to
          // SQLite's 'unixepoch' modifier, so they treat it as milliseconds.
          statement.bindLong(10, entity.getDate());
        }
        if (entity.getRecurringEndDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getRecurringEndDate());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(12);
        } else {
          // The three Double amounts (discount, expensecost and totalamount) use bindDouble after
          // the null test, so SQL NULL and 0.0 remain different values in the table.
          statement.bindDouble(12, entity.getDiscount());
        }
        if (entity.getExpenseCost() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getExpenseCost());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getTotalAmount());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCategory());
        }
        if (entity.getExpenseNotes() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getExpenseNotes());
        }
        if (entity.getExpenseNumber() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getExpenseNumber());
        }
        if (entity.getExpenseStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getExpenseStatus());
        }
        if (entity.getPaymentType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPaymentType());
        }
        if (entity.getRecurringIntervalInString() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getRecurringIntervalInString());
        }
        if (entity.getSelectedCurrency() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSelectedCurrency());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStatus());
        }
        if (entity.getSyncId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getSyncId());
        }
        if (entity.getUniqueIdentifier() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getUniqueIdentifier());
        }
        if (entity.getExpenseToImageInfo() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getExpenseToImageInfo());
        }
        if (entity.getExpenseToUsedTax() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getExpenseToUsedTax());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(27);
        } else {
          // modificationdate is a String in the entity and is bound as text here, while the shared
          // update statements bind a long into the same column. getExpensesByDate casts both the
          // column and its argument to int, so either stored form compares numerically.
          statement.bindString(27, entity.getModificationDate());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(28);
        } else {
          // user_id is an Integer in the entity and is bound as a long. deleteExpensesByUserId
          // later writes one bound string into this column on every row.
          statement.bindLong(28, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(30);
        } else {
          // sync_date is bound as text from the entity. updateExpenseRecord binds a long into it,
          // and several DaoQueries writers set it to 0.
          statement.bindString(30, entity.getSyncDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(31);
        } else {
          // isdeleted is written as given. The soft-delete statement sets 1 and many readers test
          // isdeleted = 0, so a NULL here also hides the row from those readers, because NULL = 0
          // is not true in SQL.
          statement.bindLong(31, entity.isDeleted());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getExtra3());
        }
        if (entity.getProjectId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getProjectId());
        }
        // The last four fields are primitives, so no null test is possible and these columns
        // always get a number on insert, never NULL.
        statement.bindDouble(36, entity.getTotalTaxAmount());
        statement.bindDouble(37, entity.getTotalDiscountAmount());
        statement.bindDouble(38, entity.getTotalInlineDiscountAmount());
        // version is an int widened to long for bindLong; the readers get it back with getInt.
        statement.bindLong(39, entity.getVersion());
      }
    };
    // Binds the same 39 columns as the insert adapter, then pk again as the 40th parameter for the
    // WHERE clause. handle returns the count of changed rows, and updateExpense ignores that
    // count.
    this.__updateAdapterOfTableExpenseInfo = new EntityDeletionOrUpdateAdapter<TableExpenseInfo>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with a unique constraint held by
        // some other row, SQLite deletes that other row instead of failing the update. SET pk = ?
        // writes back the same key that the WHERE clause matches.
        return "UPDATE OR REPLACE `expenseinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`isrecurring` = ?,`recurringintervalinday` = ?,`expensetoinvoice` = ?,`expensetoitemline` = ?,`expensetopeople` = ?,`expensetorecurringexpense` = ?,`date` = ?,`recurringenddate` = ?,`discount` = ?,`expensecost` = ?,`totalamount` = ?,`category` = ?,`expensenotes` = ?,`expensenumber` = ?,`expensestatus` = ?,`paymenttype` = ?,`recurringintervalinstring` = ?,`selectedcurrency` = ?,`status` = ?,`syncid` = ?,`uniqueidentifier` = ?,`expensetoimageinfo` = ?,`expensetousedtax` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`project_id` = ?,`totaltaxamount` = ?,`totaldiscountamount` = ?,`totalinlinediscountamount` = ?,`version` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TableExpenseInfo entity) {
        // Positions 1 to 39 copy the insert adapter's binding exactly. A column added to one
        // adapter has to be added to the other at the same index, or the two writers drift apart.
        statement.bindString(1, entity.getPk());
        if (entity.getEnt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEnt());
        }
        if (entity.getOpt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOpt());
        }
        if (entity.isRecurring() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isRecurring());
        }
        if (entity.getRecurringIntervalInDay() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRecurringIntervalInDay());
        }
        if (entity.getExpenseToInvoice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExpenseToInvoice());
        }
        if (entity.getExpenseToItemLine() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExpenseToItemLine());
        }
        if (entity.getExpenseToPeople() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExpenseToPeople());
        }
        if (entity.getExpenseToRecurringExpense() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExpenseToRecurringExpense());
        }
        if (entity.getDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDate());
        }
        if (entity.getRecurringEndDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getRecurringEndDate());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getDiscount());
        }
        if (entity.getExpenseCost() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getExpenseCost());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getTotalAmount());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCategory());
        }
        if (entity.getExpenseNotes() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getExpenseNotes());
        }
        if (entity.getExpenseNumber() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getExpenseNumber());
        }
        if (entity.getExpenseStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getExpenseStatus());
        }
        if (entity.getPaymentType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPaymentType());
        }
        if (entity.getRecurringIntervalInString() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getRecurringIntervalInString());
        }
        if (entity.getSelectedCurrency() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSelectedCurrency());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStatus());
        }
        if (entity.getSyncId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getSyncId());
        }
        if (entity.getUniqueIdentifier() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getUniqueIdentifier());
        }
        if (entity.getExpenseToImageInfo() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getExpenseToImageInfo());
        }
        if (entity.getExpenseToUsedTax() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getExpenseToUsedTax());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getModificationDate());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getSyncDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.isDeleted());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getExtra3());
        }
        if (entity.getProjectId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getProjectId());
        }
        statement.bindDouble(36, entity.getTotalTaxAmount());
        statement.bindDouble(37, entity.getTotalDiscountAmount());
        statement.bindDouble(38, entity.getTotalInlineDiscountAmount());
        statement.bindLong(39, entity.getVersion());
        // Parameter 40 fills WHERE pk = ? from the entity's own pk. Because SET pk uses that same
        // value, this adapter cannot move a row to a new key.
        statement.bindString(40, entity.getPk());
      }
    };
    // Each shared statement only returns its SQL here. Room compiles the text on the first acquire
    // and reuses the compiled form whenever no other call is holding it.
    this.__preparedStmtOfUpdateExpenseNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four parameters in order: expensenumber, status, modificationdate, pk.
        // updateExpenseTimes binds them at these same indices.
        final String _query = "UPDATE expenseinfo SET expensenumber= ?, status = ?, modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusAndDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three parameters, status, modificationdate and pk. Both methods that acquire this
        // statement bind them in that order.
        final String _query = "UPDATE expenseinfo SET status = ?, modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // expensetoinvoice takes the first parameter, modificationdate the second and pk the
        // third.
        final String _query = "UPDATE expenseinfo SET expensetoinvoice = ?, modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expenseinfo SET expensetoitemline = ?, modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUsedTaxAndSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // sync_date sits between expensetousedtax and modificationdate, so its caller binds the
        // sync value second and the modification stamp third.
        final String _query = "UPDATE expenseinfo SET expensetousedtax = ?, sync_date = ?, modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUsedTax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expenseinfo SET expensetousedtax = ?, modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isdeleted is the literal 1, which leaves two parameters, modificationdate and then pk.
        final String _query = "UPDATE expenseinfo SET isdeleted = 1, modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncIdAndTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expenseinfo SET syncid = ?, totalamount = ? , modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the single bound value goes into user_id on every row in
        // the table.
        final String _query = "UPDATE expenseinfo SET user_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModificationDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets the same modificationdate.
        final String _query = "UPDATE expenseinfo SET modificationdate= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusByPk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expenseinfo SET status= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expenseinfo SET category= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrency = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain pk match; the row's current currency is not consulted, unlike the conditional
        // statement that follows.
        final String _query = "UPDATE expenseinfo SET selectedcurrency = ?, modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrencyIfMatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The extra AND selectedcurrency = ? turns the update into a no-op when the row holds a
        // different currency. A NULL currency also blocks it, because NULL = x is never true. The
        // fourth parameter is the expected old value.
        final String _query = "UPDATE expenseinfo SET selectedcurrency = ?, modificationdate =? WHERE pk = ? AND selectedcurrency = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecurring = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Six parameters in order: recurringenddate, recurringintervalinstring,
        // recurringintervalinday, isrecurring, modificationdate, pk.
        final String _query = "UPDATE expenseinfo SET recurringenddate = ?, recurringintervalinstring =?,  recurringintervalinday= ?, isrecurring = ?, modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusAndCurrency = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expenseinfo SET status = ?, selectedcurrency= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeople = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The match is on expensetopeople, not pk, so every row linked to the old value moves at
        // once. Since SET and WHERE both use expensetopeople, the new value is bound first and the
        // old value last.
        final String _query = "UPDATE expenseinfo SET expensetopeople= ?, modificationdate = ? WHERE expensetopeople = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery gathers the expensetopeople values of expenses whose people row has
        // peopletocompany = ?. Filtering on a people column makes the LEFT JOIN behave as an inner
        // match, so an expense with no people row can never enter the set. The outer IN then
        // deletes every expense that shares one of those values.
        final String _query = "DELETE FROM expenseinfo WHERE expensetopeople IN (SELECT expenseinfo.expensetopeople FROM expenseinfo LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE people.peopletocompany= ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row is removed, whether or not it was soft-deleted.
        final String _query = "DELETE FROM expenseinfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCompanyExcludingUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM expenseinfo WHERE expensetopeople IN (SELECT expenseinfo.expensetopeople FROM expenseinfo LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE people.peopletocompany= ? ) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM expenseinfo WHERE expensetopeople IN (SELECT expenseinfo.expensetopeople FROM expenseinfo LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE people.peopletocompany= ? ) ";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces the whole list inside one transaction. If any element throws,
   * endTransaction runs without setTransactionSuccessful and nothing from the list is kept; for
   * example, three entities with the second failing to bind end with zero rows written. An empty
   * list opens and commits an empty transaction.
   */
  @Override
  public void insertExpenses(final List<TableExpenseInfo> expenses) {
    // Room's guard for blocking calls. It throws IllegalStateException when called from a
    // coroutine that has inherited a suspending Room transaction, rather than running the SQL on
    // the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableExpenseInfo.insert(expenses);
      // Marked successful only after insert returns. An exception skips this step, and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. It commits when the transaction was marked successful and rolls back
      // otherwise; without it the transaction would stay open on the connection.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all 39 columns of the row whose pk equals expenseData's pk, inside its own
   * transaction. When no row has that pk, nothing changes and no error is raised, because handle's
   * count is not examined.
   */
  @Override
  public void updateExpense(final TableExpenseInfo expenseData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the UPDATE once. Its return value, the number of
      // affected rows, is dropped.
      __updateAdapterOfTableExpenseInfo.handle(expenseData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form of insertExpenses. It runs INSERT OR REPLACE in its own transaction and
   * replaces any row that clashes on a unique key.
   */
  @Override
  public void insertExpense(final TableExpenseInfo expenseData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableExpenseInfo.insert(expenseData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row, soft-deleted ones included, whose modificationdate is numerically greater
   * than the argument. For example, an argument of "1000" with a row storing "1500" gives 1000 <
   * 1500, so that row is returned, while a row storing "1000" is not, because the test is strict.
   */
  @Override
  public List<TableExpenseInfo> getExpensesByDate(final String date) {
    // CAST to int reads the leading integer of a text value and gives 0 when there is none. That
    // lets text-stored and integer-stored modificationdate values compare alike, and a NULL
    // modificationdate makes the comparison NULL, which drops the row.
    final String _sql = "SELECT * FROM expenseinfo where cast(? as int) < cast(modificationdate as int)";
    // Borrows a query object from Room's pool, sized for one argument. release in finally returns
    // it to the pool, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as text; cast(? as int) in the SQL turns it into a number, so passing
    // "0" returns every row whose modificationdate casts above zero.
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. false tells DBUtil not to copy the cursor, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when SELECT * lacks one of these 39 names, so a schema missing a
      // column fails at once instead of reading the wrong index.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfExpenseToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoinvoice");
      final int _cursorIndexOfExpenseToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoitemline");
      final int _cursorIndexOfExpenseToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetopeople");
      final int _cursorIndexOfExpenseToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetorecurringexpense");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfExpenseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expensecost");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalamount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfExpenseNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenotes");
      final int _cursorIndexOfExpenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenumber");
      final int _cursorIndexOfExpenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "expensestatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfExpenseToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoimageinfo");
      final int _cursorIndexOfExpenseToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized from the row count, so it does not grow while filling. An empty result
      // gives an empty list, never null.
      final List<TableExpenseInfo> _result = new ArrayList<TableExpenseInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableExpenseInfo _item;
        final String _tmpPk;
        // pk is read with no isNull test, unlike the nullable columns after it, so a NULL pk comes
        // through as whatever getString returns for NULL.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column checks isNull first. getInt on a NULL column is not guaranteed to
        // give null, so without the check a missing value could not be told apart from a stored
        // number.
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
        final String _tmpExpenseToInvoice;
        if (_cursor.isNull(_cursorIndexOfExpenseToInvoice)) {
          _tmpExpenseToInvoice = null;
        } else {
          _tmpExpenseToInvoice = _cursor.getString(_cursorIndexOfExpenseToInvoice);
        }
        final String _tmpExpenseToItemLine;
        if (_cursor.isNull(_cursorIndexOfExpenseToItemLine)) {
          _tmpExpenseToItemLine = null;
        } else {
          _tmpExpenseToItemLine = _cursor.getString(_cursorIndexOfExpenseToItemLine);
        }
        final String _tmpExpenseToPeople;
        if (_cursor.isNull(_cursorIndexOfExpenseToPeople)) {
          _tmpExpenseToPeople = null;
        } else {
          _tmpExpenseToPeople = _cursor.getString(_cursorIndexOfExpenseToPeople);
        }
        final String _tmpExpenseToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfExpenseToRecurringExpense)) {
          _tmpExpenseToRecurringExpense = null;
        } else {
          _tmpExpenseToRecurringExpense = _cursor.getString(_cursorIndexOfExpenseToRecurringExpense);
        }
        // date is read back as a Long in the same milliseconds it was bound with.
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getLong(_cursorIndexOfRecurringEndDate);
        }
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final Double _tmpExpenseCost;
        if (_cursor.isNull(_cursorIndexOfExpenseCost)) {
          _tmpExpenseCost = null;
        } else {
          _tmpExpenseCost = _cursor.getDouble(_cursorIndexOfExpenseCost);
        }
        final Double _tmpTotalAmount;
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpExpenseNotes;
        if (_cursor.isNull(_cursorIndexOfExpenseNotes)) {
          _tmpExpenseNotes = null;
        } else {
          _tmpExpenseNotes = _cursor.getString(_cursorIndexOfExpenseNotes);
        }
        final String _tmpExpenseNumber;
        if (_cursor.isNull(_cursorIndexOfExpenseNumber)) {
          _tmpExpenseNumber = null;
        } else {
          _tmpExpenseNumber = _cursor.getString(_cursorIndexOfExpenseNumber);
        }
        final String _tmpExpenseStatus;
        if (_cursor.isNull(_cursorIndexOfExpenseStatus)) {
          _tmpExpenseStatus = null;
        } else {
          _tmpExpenseStatus = _cursor.getString(_cursorIndexOfExpenseStatus);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
        final String _tmpExpenseToImageInfo;
        if (_cursor.isNull(_cursorIndexOfExpenseToImageInfo)) {
          _tmpExpenseToImageInfo = null;
        } else {
          _tmpExpenseToImageInfo = _cursor.getString(_cursorIndexOfExpenseToImageInfo);
        }
        final String _tmpExpenseToUsedTax;
        if (_cursor.isNull(_cursorIndexOfExpenseToUsedTax)) {
          _tmpExpenseToUsedTax = null;
        } else {
          _tmpExpenseToUsedTax = _cursor.getString(_cursorIndexOfExpenseToUsedTax);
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
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        // The four primitive fields skip the isNull test, so a NULL in these columns is read as
        // whatever getDouble or getInt return for NULL.
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // The constructor is positional, and its 39 arguments must follow the adapters' column
        // order. Swapping two arguments of the same type would still compile and quietly put data
        // in the wrong field.
        _item = new TableExpenseInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpExpenseToInvoice,_tmpExpenseToItemLine,_tmpExpenseToPeople,_tmpExpenseToRecurringExpense,_tmpDate,_tmpRecurringEndDate,_tmpDiscount,_tmpExpenseCost,_tmpTotalAmount,_tmpCategory,_tmpExpenseNotes,_tmpExpenseNumber,_tmpExpenseStatus,_tmpPaymentType,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpStatus,_tmpSyncId,_tmpUniqueIdentifier,_tmpExpenseToImageInfo,_tmpExpenseToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpProjectId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even when
      // mapping throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows, soft-deleted ones included, whose category column equals the bound value;
   * the argument named userId fills that one placeholder. Passing "Travel" returns every expense
   * with category "Travel", and a row whose category is NULL never matches.
   */
  @Override
  public List<TableExpenseInfo> getExpensesByUserId(final String userId) {
    // Plain equality on category, with no isdeleted, status or company condition.
    final String _sql = "SELECT * FROM expenseinfo WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfExpenseToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoinvoice");
      final int _cursorIndexOfExpenseToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoitemline");
      final int _cursorIndexOfExpenseToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetopeople");
      final int _cursorIndexOfExpenseToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetorecurringexpense");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfExpenseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expensecost");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalamount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfExpenseNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenotes");
      final int _cursorIndexOfExpenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenumber");
      final int _cursorIndexOfExpenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "expensestatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfExpenseToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoimageinfo");
      final int _cursorIndexOfExpenseToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<TableExpenseInfo> _result = new ArrayList<TableExpenseInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableExpenseInfo _item;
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
        final String _tmpExpenseToInvoice;
        if (_cursor.isNull(_cursorIndexOfExpenseToInvoice)) {
          _tmpExpenseToInvoice = null;
        } else {
          _tmpExpenseToInvoice = _cursor.getString(_cursorIndexOfExpenseToInvoice);
        }
        final String _tmpExpenseToItemLine;
        if (_cursor.isNull(_cursorIndexOfExpenseToItemLine)) {
          _tmpExpenseToItemLine = null;
        } else {
          _tmpExpenseToItemLine = _cursor.getString(_cursorIndexOfExpenseToItemLine);
        }
        final String _tmpExpenseToPeople;
        if (_cursor.isNull(_cursorIndexOfExpenseToPeople)) {
          _tmpExpenseToPeople = null;
        } else {
          _tmpExpenseToPeople = _cursor.getString(_cursorIndexOfExpenseToPeople);
        }
        final String _tmpExpenseToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfExpenseToRecurringExpense)) {
          _tmpExpenseToRecurringExpense = null;
        } else {
          _tmpExpenseToRecurringExpense = _cursor.getString(_cursorIndexOfExpenseToRecurringExpense);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getLong(_cursorIndexOfRecurringEndDate);
        }
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final Double _tmpExpenseCost;
        if (_cursor.isNull(_cursorIndexOfExpenseCost)) {
          _tmpExpenseCost = null;
        } else {
          _tmpExpenseCost = _cursor.getDouble(_cursorIndexOfExpenseCost);
        }
        final Double _tmpTotalAmount;
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpExpenseNotes;
        if (_cursor.isNull(_cursorIndexOfExpenseNotes)) {
          _tmpExpenseNotes = null;
        } else {
          _tmpExpenseNotes = _cursor.getString(_cursorIndexOfExpenseNotes);
        }
        final String _tmpExpenseNumber;
        if (_cursor.isNull(_cursorIndexOfExpenseNumber)) {
          _tmpExpenseNumber = null;
        } else {
          _tmpExpenseNumber = _cursor.getString(_cursorIndexOfExpenseNumber);
        }
        final String _tmpExpenseStatus;
        if (_cursor.isNull(_cursorIndexOfExpenseStatus)) {
          _tmpExpenseStatus = null;
        } else {
          _tmpExpenseStatus = _cursor.getString(_cursorIndexOfExpenseStatus);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
        final String _tmpExpenseToImageInfo;
        if (_cursor.isNull(_cursorIndexOfExpenseToImageInfo)) {
          _tmpExpenseToImageInfo = null;
        } else {
          _tmpExpenseToImageInfo = _cursor.getString(_cursorIndexOfExpenseToImageInfo);
        }
        final String _tmpExpenseToUsedTax;
        if (_cursor.isNull(_cursorIndexOfExpenseToUsedTax)) {
          _tmpExpenseToUsedTax = null;
        } else {
          _tmpExpenseToUsedTax = _cursor.getString(_cursorIndexOfExpenseToUsedTax);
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
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item = new TableExpenseInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpExpenseToInvoice,_tmpExpenseToItemLine,_tmpExpenseToPeople,_tmpExpenseToRecurringExpense,_tmpDate,_tmpRecurringEndDate,_tmpDiscount,_tmpExpenseCost,_tmpTotalAmount,_tmpCategory,_tmpExpenseNotes,_tmpExpenseNumber,_tmpExpenseStatus,_tmpPaymentType,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpStatus,_tmpSyncId,_tmpUniqueIdentifier,_tmpExpenseToImageInfo,_tmpExpenseToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpProjectId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows linked to one recurring expense id whose isdeleted is 0. Rows with a NULL
   * isdeleted are also left out, because NULL = 0 is not true.
   */
  @Override
  public List<TableExpenseInfo> getExpenses(final String recurringExpenseId) {
    // Equality on expensetorecurringexpense plus the soft-delete test; there is no status or
    // expensestatus condition, so rows marked 'Recurring' are included here.
    final String _sql = "SELECT * FROM expenseinfo where expensetorecurringexpense= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // recurringExpenseId fills the only placeholder and is compared as text with
    // expensetorecurringexpense.
    _statement.bindString(_argIndex, recurringExpenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfExpenseToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoinvoice");
      final int _cursorIndexOfExpenseToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoitemline");
      final int _cursorIndexOfExpenseToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetopeople");
      final int _cursorIndexOfExpenseToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetorecurringexpense");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfExpenseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expensecost");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalamount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfExpenseNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenotes");
      final int _cursorIndexOfExpenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenumber");
      final int _cursorIndexOfExpenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "expensestatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfExpenseToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoimageinfo");
      final int _cursorIndexOfExpenseToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<TableExpenseInfo> _result = new ArrayList<TableExpenseInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableExpenseInfo _item;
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
        final String _tmpExpenseToInvoice;
        if (_cursor.isNull(_cursorIndexOfExpenseToInvoice)) {
          _tmpExpenseToInvoice = null;
        } else {
          _tmpExpenseToInvoice = _cursor.getString(_cursorIndexOfExpenseToInvoice);
        }
        final String _tmpExpenseToItemLine;
        if (_cursor.isNull(_cursorIndexOfExpenseToItemLine)) {
          _tmpExpenseToItemLine = null;
        } else {
          _tmpExpenseToItemLine = _cursor.getString(_cursorIndexOfExpenseToItemLine);
        }
        final String _tmpExpenseToPeople;
        if (_cursor.isNull(_cursorIndexOfExpenseToPeople)) {
          _tmpExpenseToPeople = null;
        } else {
          _tmpExpenseToPeople = _cursor.getString(_cursorIndexOfExpenseToPeople);
        }
        final String _tmpExpenseToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfExpenseToRecurringExpense)) {
          _tmpExpenseToRecurringExpense = null;
        } else {
          _tmpExpenseToRecurringExpense = _cursor.getString(_cursorIndexOfExpenseToRecurringExpense);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getLong(_cursorIndexOfRecurringEndDate);
        }
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final Double _tmpExpenseCost;
        if (_cursor.isNull(_cursorIndexOfExpenseCost)) {
          _tmpExpenseCost = null;
        } else {
          _tmpExpenseCost = _cursor.getDouble(_cursorIndexOfExpenseCost);
        }
        final Double _tmpTotalAmount;
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpExpenseNotes;
        if (_cursor.isNull(_cursorIndexOfExpenseNotes)) {
          _tmpExpenseNotes = null;
        } else {
          _tmpExpenseNotes = _cursor.getString(_cursorIndexOfExpenseNotes);
        }
        final String _tmpExpenseNumber;
        if (_cursor.isNull(_cursorIndexOfExpenseNumber)) {
          _tmpExpenseNumber = null;
        } else {
          _tmpExpenseNumber = _cursor.getString(_cursorIndexOfExpenseNumber);
        }
        final String _tmpExpenseStatus;
        if (_cursor.isNull(_cursorIndexOfExpenseStatus)) {
          _tmpExpenseStatus = null;
        } else {
          _tmpExpenseStatus = _cursor.getString(_cursorIndexOfExpenseStatus);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
        final String _tmpExpenseToImageInfo;
        if (_cursor.isNull(_cursorIndexOfExpenseToImageInfo)) {
          _tmpExpenseToImageInfo = null;
        } else {
          _tmpExpenseToImageInfo = _cursor.getString(_cursorIndexOfExpenseToImageInfo);
        }
        final String _tmpExpenseToUsedTax;
        if (_cursor.isNull(_cursorIndexOfExpenseToUsedTax)) {
          _tmpExpenseToUsedTax = null;
        } else {
          _tmpExpenseToUsedTax = _cursor.getString(_cursorIndexOfExpenseToUsedTax);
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
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item = new TableExpenseInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpExpenseToInvoice,_tmpExpenseToItemLine,_tmpExpenseToPeople,_tmpExpenseToRecurringExpense,_tmpDate,_tmpRecurringEndDate,_tmpDiscount,_tmpExpenseCost,_tmpTotalAmount,_tmpCategory,_tmpExpenseNotes,_tmpExpenseNumber,_tmpExpenseStatus,_tmpPaymentType,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpStatus,_tmpSyncId,_tmpUniqueIdentifier,_tmpExpenseToImageInfo,_tmpExpenseToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpProjectId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The status value 'active' is fixed inside the SQL. The single argument, passed as status,
   * fills expensetopeople = ?. The result is the active, non-deleted rows linked to that
   * expensetopeople value, minus rows whose expensestatus is 'Recurring' or NULL.
   */
  @Override
  public List<TableExpenseInfo> getExpensesByStatusAll(final String status) {
    // expensestatus!='Recurring' evaluates to NULL when expensestatus is NULL, and WHERE drops
    // NULL results, so rows with no expensestatus are excluded as well as the 'Recurring' ones.
    final String _sql = "SELECT * FROM expenseinfo where (status='active')  AND expensetopeople=? AND isdeleted = 0 AND expensestatus!='Recurring'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The one bound value lands in expensetopeople = ?, the only placeholder in this SQL.
    _statement.bindString(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfExpenseToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoinvoice");
      final int _cursorIndexOfExpenseToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoitemline");
      final int _cursorIndexOfExpenseToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetopeople");
      final int _cursorIndexOfExpenseToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetorecurringexpense");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfExpenseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expensecost");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalamount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfExpenseNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenotes");
      final int _cursorIndexOfExpenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenumber");
      final int _cursorIndexOfExpenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "expensestatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfExpenseToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoimageinfo");
      final int _cursorIndexOfExpenseToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<TableExpenseInfo> _result = new ArrayList<TableExpenseInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableExpenseInfo _item;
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
        final String _tmpExpenseToInvoice;
        if (_cursor.isNull(_cursorIndexOfExpenseToInvoice)) {
          _tmpExpenseToInvoice = null;
        } else {
          _tmpExpenseToInvoice = _cursor.getString(_cursorIndexOfExpenseToInvoice);
        }
        final String _tmpExpenseToItemLine;
        if (_cursor.isNull(_cursorIndexOfExpenseToItemLine)) {
          _tmpExpenseToItemLine = null;
        } else {
          _tmpExpenseToItemLine = _cursor.getString(_cursorIndexOfExpenseToItemLine);
        }
        final String _tmpExpenseToPeople;
        if (_cursor.isNull(_cursorIndexOfExpenseToPeople)) {
          _tmpExpenseToPeople = null;
        } else {
          _tmpExpenseToPeople = _cursor.getString(_cursorIndexOfExpenseToPeople);
        }
        final String _tmpExpenseToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfExpenseToRecurringExpense)) {
          _tmpExpenseToRecurringExpense = null;
        } else {
          _tmpExpenseToRecurringExpense = _cursor.getString(_cursorIndexOfExpenseToRecurringExpense);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getLong(_cursorIndexOfRecurringEndDate);
        }
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final Double _tmpExpenseCost;
        if (_cursor.isNull(_cursorIndexOfExpenseCost)) {
          _tmpExpenseCost = null;
        } else {
          _tmpExpenseCost = _cursor.getDouble(_cursorIndexOfExpenseCost);
        }
        final Double _tmpTotalAmount;
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpExpenseNotes;
        if (_cursor.isNull(_cursorIndexOfExpenseNotes)) {
          _tmpExpenseNotes = null;
        } else {
          _tmpExpenseNotes = _cursor.getString(_cursorIndexOfExpenseNotes);
        }
        final String _tmpExpenseNumber;
        if (_cursor.isNull(_cursorIndexOfExpenseNumber)) {
          _tmpExpenseNumber = null;
        } else {
          _tmpExpenseNumber = _cursor.getString(_cursorIndexOfExpenseNumber);
        }
        final String _tmpExpenseStatus;
        if (_cursor.isNull(_cursorIndexOfExpenseStatus)) {
          _tmpExpenseStatus = null;
        } else {
          _tmpExpenseStatus = _cursor.getString(_cursorIndexOfExpenseStatus);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
        final String _tmpExpenseToImageInfo;
        if (_cursor.isNull(_cursorIndexOfExpenseToImageInfo)) {
          _tmpExpenseToImageInfo = null;
        } else {
          _tmpExpenseToImageInfo = _cursor.getString(_cursorIndexOfExpenseToImageInfo);
        }
        final String _tmpExpenseToUsedTax;
        if (_cursor.isNull(_cursorIndexOfExpenseToUsedTax)) {
          _tmpExpenseToUsedTax = null;
        } else {
          _tmpExpenseToUsedTax = _cursor.getString(_cursorIndexOfExpenseToUsedTax);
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
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item = new TableExpenseInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpExpenseToInvoice,_tmpExpenseToItemLine,_tmpExpenseToPeople,_tmpExpenseToRecurringExpense,_tmpDate,_tmpRecurringEndDate,_tmpDiscount,_tmpExpenseCost,_tmpTotalAmount,_tmpCategory,_tmpExpenseNotes,_tmpExpenseNumber,_tmpExpenseStatus,_tmpPaymentType,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpStatus,_tmpSyncId,_tmpUniqueIdentifier,_tmpExpenseToImageInfo,_tmpExpenseToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpProjectId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with the given expensestatus whose date falls on or before today's UTC day. There
   * is no isdeleted test, so soft-deleted rows are included.
   */
  @Override
  public List<TableExpenseInfo> getExpensesByTask(final String expenseStatus) {
    // date holds milliseconds, and date / 1000 is integer division to seconds for 'unixepoch'; for
    // example, 1,234,999 ms becomes 1,234 s. strftime then gives a 'YYYY-MM-DD' string, and
    // because such strings sort in calendar order, the = OR < pair acts as <=. Time of day is
    // ignored, so values 3,600,000 ms apart on one UTC day compare equal. date('now') is UTC too,
    // and a NULL date drops the row.
    final String _sql = "select * from expenseinfo where (strftime('%Y-%m-%d', date / 1000, 'unixepoch') = date('now') OR strftime('%Y-%m-%d', date / 1000, 'unixepoch') < date('now')) AND expensestatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // expenseStatus fills the last placeholder and is compared with expensestatus by equality.
    _statement.bindString(_argIndex, expenseStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfExpenseToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoinvoice");
      final int _cursorIndexOfExpenseToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoitemline");
      final int _cursorIndexOfExpenseToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetopeople");
      final int _cursorIndexOfExpenseToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetorecurringexpense");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfExpenseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expensecost");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalamount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfExpenseNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenotes");
      final int _cursorIndexOfExpenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenumber");
      final int _cursorIndexOfExpenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "expensestatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfExpenseToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoimageinfo");
      final int _cursorIndexOfExpenseToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<TableExpenseInfo> _result = new ArrayList<TableExpenseInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableExpenseInfo _item;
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
        final String _tmpExpenseToInvoice;
        if (_cursor.isNull(_cursorIndexOfExpenseToInvoice)) {
          _tmpExpenseToInvoice = null;
        } else {
          _tmpExpenseToInvoice = _cursor.getString(_cursorIndexOfExpenseToInvoice);
        }
        final String _tmpExpenseToItemLine;
        if (_cursor.isNull(_cursorIndexOfExpenseToItemLine)) {
          _tmpExpenseToItemLine = null;
        } else {
          _tmpExpenseToItemLine = _cursor.getString(_cursorIndexOfExpenseToItemLine);
        }
        final String _tmpExpenseToPeople;
        if (_cursor.isNull(_cursorIndexOfExpenseToPeople)) {
          _tmpExpenseToPeople = null;
        } else {
          _tmpExpenseToPeople = _cursor.getString(_cursorIndexOfExpenseToPeople);
        }
        final String _tmpExpenseToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfExpenseToRecurringExpense)) {
          _tmpExpenseToRecurringExpense = null;
        } else {
          _tmpExpenseToRecurringExpense = _cursor.getString(_cursorIndexOfExpenseToRecurringExpense);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getLong(_cursorIndexOfRecurringEndDate);
        }
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final Double _tmpExpenseCost;
        if (_cursor.isNull(_cursorIndexOfExpenseCost)) {
          _tmpExpenseCost = null;
        } else {
          _tmpExpenseCost = _cursor.getDouble(_cursorIndexOfExpenseCost);
        }
        final Double _tmpTotalAmount;
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpExpenseNotes;
        if (_cursor.isNull(_cursorIndexOfExpenseNotes)) {
          _tmpExpenseNotes = null;
        } else {
          _tmpExpenseNotes = _cursor.getString(_cursorIndexOfExpenseNotes);
        }
        final String _tmpExpenseNumber;
        if (_cursor.isNull(_cursorIndexOfExpenseNumber)) {
          _tmpExpenseNumber = null;
        } else {
          _tmpExpenseNumber = _cursor.getString(_cursorIndexOfExpenseNumber);
        }
        final String _tmpExpenseStatus;
        if (_cursor.isNull(_cursorIndexOfExpenseStatus)) {
          _tmpExpenseStatus = null;
        } else {
          _tmpExpenseStatus = _cursor.getString(_cursorIndexOfExpenseStatus);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
        final String _tmpExpenseToImageInfo;
        if (_cursor.isNull(_cursorIndexOfExpenseToImageInfo)) {
          _tmpExpenseToImageInfo = null;
        } else {
          _tmpExpenseToImageInfo = _cursor.getString(_cursorIndexOfExpenseToImageInfo);
        }
        final String _tmpExpenseToUsedTax;
        if (_cursor.isNull(_cursorIndexOfExpenseToUsedTax)) {
          _tmpExpenseToUsedTax = null;
        } else {
          _tmpExpenseToUsedTax = _cursor.getString(_cursorIndexOfExpenseToUsedTax);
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
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item = new TableExpenseInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpExpenseToInvoice,_tmpExpenseToItemLine,_tmpExpenseToPeople,_tmpExpenseToRecurringExpense,_tmpDate,_tmpRecurringEndDate,_tmpDiscount,_tmpExpenseCost,_tmpTotalAmount,_tmpCategory,_tmpExpenseNotes,_tmpExpenseNumber,_tmpExpenseStatus,_tmpPaymentType,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpStatus,_tmpSyncId,_tmpUniqueIdentifier,_tmpExpenseToImageInfo,_tmpExpenseToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpProjectId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by pk with no isdeleted or status condition, so a soft-deleted row is still
   * returned. Returns null when no row has that pk.
   */
  @Override
  public TableExpenseInfo getExpenseByPk(final String pk) {
    final String _sql = "SELECT * FROM expenseinfo WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // pk is bound as text and matched by plain equality.
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfExpenseToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoinvoice");
      final int _cursorIndexOfExpenseToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoitemline");
      final int _cursorIndexOfExpenseToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetopeople");
      final int _cursorIndexOfExpenseToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetorecurringexpense");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfExpenseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expensecost");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalamount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfExpenseNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenotes");
      final int _cursorIndexOfExpenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenumber");
      final int _cursorIndexOfExpenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "expensestatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfExpenseToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoimageinfo");
      final int _cursorIndexOfExpenseToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final TableExpenseInfo _result;
      // moveToFirst maps the first row only. When it returns false, no row matched and the method
      // returns null.
      if (_cursor.moveToFirst()) {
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
        final String _tmpExpenseToInvoice;
        if (_cursor.isNull(_cursorIndexOfExpenseToInvoice)) {
          _tmpExpenseToInvoice = null;
        } else {
          _tmpExpenseToInvoice = _cursor.getString(_cursorIndexOfExpenseToInvoice);
        }
        final String _tmpExpenseToItemLine;
        if (_cursor.isNull(_cursorIndexOfExpenseToItemLine)) {
          _tmpExpenseToItemLine = null;
        } else {
          _tmpExpenseToItemLine = _cursor.getString(_cursorIndexOfExpenseToItemLine);
        }
        final String _tmpExpenseToPeople;
        if (_cursor.isNull(_cursorIndexOfExpenseToPeople)) {
          _tmpExpenseToPeople = null;
        } else {
          _tmpExpenseToPeople = _cursor.getString(_cursorIndexOfExpenseToPeople);
        }
        final String _tmpExpenseToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfExpenseToRecurringExpense)) {
          _tmpExpenseToRecurringExpense = null;
        } else {
          _tmpExpenseToRecurringExpense = _cursor.getString(_cursorIndexOfExpenseToRecurringExpense);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getLong(_cursorIndexOfRecurringEndDate);
        }
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final Double _tmpExpenseCost;
        if (_cursor.isNull(_cursorIndexOfExpenseCost)) {
          _tmpExpenseCost = null;
        } else {
          _tmpExpenseCost = _cursor.getDouble(_cursorIndexOfExpenseCost);
        }
        final Double _tmpTotalAmount;
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpExpenseNotes;
        if (_cursor.isNull(_cursorIndexOfExpenseNotes)) {
          _tmpExpenseNotes = null;
        } else {
          _tmpExpenseNotes = _cursor.getString(_cursorIndexOfExpenseNotes);
        }
        final String _tmpExpenseNumber;
        if (_cursor.isNull(_cursorIndexOfExpenseNumber)) {
          _tmpExpenseNumber = null;
        } else {
          _tmpExpenseNumber = _cursor.getString(_cursorIndexOfExpenseNumber);
        }
        final String _tmpExpenseStatus;
        if (_cursor.isNull(_cursorIndexOfExpenseStatus)) {
          _tmpExpenseStatus = null;
        } else {
          _tmpExpenseStatus = _cursor.getString(_cursorIndexOfExpenseStatus);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
        final String _tmpExpenseToImageInfo;
        if (_cursor.isNull(_cursorIndexOfExpenseToImageInfo)) {
          _tmpExpenseToImageInfo = null;
        } else {
          _tmpExpenseToImageInfo = _cursor.getString(_cursorIndexOfExpenseToImageInfo);
        }
        final String _tmpExpenseToUsedTax;
        if (_cursor.isNull(_cursorIndexOfExpenseToUsedTax)) {
          _tmpExpenseToUsedTax = null;
        } else {
          _tmpExpenseToUsedTax = _cursor.getString(_cursorIndexOfExpenseToUsedTax);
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
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result = new TableExpenseInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpExpenseToInvoice,_tmpExpenseToItemLine,_tmpExpenseToPeople,_tmpExpenseToRecurringExpense,_tmpDate,_tmpRecurringEndDate,_tmpDiscount,_tmpExpenseCost,_tmpTotalAmount,_tmpCategory,_tmpExpenseNotes,_tmpExpenseNumber,_tmpExpenseStatus,_tmpPaymentType,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpStatus,_tmpSyncId,_tmpUniqueIdentifier,_tmpExpenseToImageInfo,_tmpExpenseToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpProjectId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
      } else {
        _result = null;
      }
      // A missing row comes back as null, not an exception, so callers must check before use.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getExpenseByPk, but it also requires isdeleted = 0 and an expensestatus other than
   * 'Recurring'. A soft-deleted row, a 'Recurring' row, or a row with NULL expensestatus gives
   * null even though its pk exists.
   */
  @Override
  public TableExpenseInfo getExpenseById(final String pk) {
    // Three conditions joined by AND; expensestatus!='Recurring' is NULL for a NULL expensestatus,
    // which filters such rows out.
    final String _sql = "SELECT * FROM expenseinfo where pk= ? AND isdeleted = 0 AND expensestatus!='Recurring'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfExpenseToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoinvoice");
      final int _cursorIndexOfExpenseToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoitemline");
      final int _cursorIndexOfExpenseToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetopeople");
      final int _cursorIndexOfExpenseToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetorecurringexpense");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfExpenseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expensecost");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalamount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfExpenseNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenotes");
      final int _cursorIndexOfExpenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenumber");
      final int _cursorIndexOfExpenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "expensestatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfExpenseToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoimageinfo");
      final int _cursorIndexOfExpenseToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final TableExpenseInfo _result;
      // A false result here covers both a missing pk and a pk filtered out by the extra
      // conditions, and the caller cannot tell the two apart.
      if (_cursor.moveToFirst()) {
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
        final String _tmpExpenseToInvoice;
        if (_cursor.isNull(_cursorIndexOfExpenseToInvoice)) {
          _tmpExpenseToInvoice = null;
        } else {
          _tmpExpenseToInvoice = _cursor.getString(_cursorIndexOfExpenseToInvoice);
        }
        final String _tmpExpenseToItemLine;
        if (_cursor.isNull(_cursorIndexOfExpenseToItemLine)) {
          _tmpExpenseToItemLine = null;
        } else {
          _tmpExpenseToItemLine = _cursor.getString(_cursorIndexOfExpenseToItemLine);
        }
        final String _tmpExpenseToPeople;
        if (_cursor.isNull(_cursorIndexOfExpenseToPeople)) {
          _tmpExpenseToPeople = null;
        } else {
          _tmpExpenseToPeople = _cursor.getString(_cursorIndexOfExpenseToPeople);
        }
        final String _tmpExpenseToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfExpenseToRecurringExpense)) {
          _tmpExpenseToRecurringExpense = null;
        } else {
          _tmpExpenseToRecurringExpense = _cursor.getString(_cursorIndexOfExpenseToRecurringExpense);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getLong(_cursorIndexOfRecurringEndDate);
        }
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final Double _tmpExpenseCost;
        if (_cursor.isNull(_cursorIndexOfExpenseCost)) {
          _tmpExpenseCost = null;
        } else {
          _tmpExpenseCost = _cursor.getDouble(_cursorIndexOfExpenseCost);
        }
        final Double _tmpTotalAmount;
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpExpenseNotes;
        if (_cursor.isNull(_cursorIndexOfExpenseNotes)) {
          _tmpExpenseNotes = null;
        } else {
          _tmpExpenseNotes = _cursor.getString(_cursorIndexOfExpenseNotes);
        }
        final String _tmpExpenseNumber;
        if (_cursor.isNull(_cursorIndexOfExpenseNumber)) {
          _tmpExpenseNumber = null;
        } else {
          _tmpExpenseNumber = _cursor.getString(_cursorIndexOfExpenseNumber);
        }
        final String _tmpExpenseStatus;
        if (_cursor.isNull(_cursorIndexOfExpenseStatus)) {
          _tmpExpenseStatus = null;
        } else {
          _tmpExpenseStatus = _cursor.getString(_cursorIndexOfExpenseStatus);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
        final String _tmpExpenseToImageInfo;
        if (_cursor.isNull(_cursorIndexOfExpenseToImageInfo)) {
          _tmpExpenseToImageInfo = null;
        } else {
          _tmpExpenseToImageInfo = _cursor.getString(_cursorIndexOfExpenseToImageInfo);
        }
        final String _tmpExpenseToUsedTax;
        if (_cursor.isNull(_cursorIndexOfExpenseToUsedTax)) {
          _tmpExpenseToUsedTax = null;
        } else {
          _tmpExpenseToUsedTax = _cursor.getString(_cursorIndexOfExpenseToUsedTax);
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
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result = new TableExpenseInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpExpenseToInvoice,_tmpExpenseToItemLine,_tmpExpenseToPeople,_tmpExpenseToRecurringExpense,_tmpDate,_tmpRecurringEndDate,_tmpDiscount,_tmpExpenseCost,_tmpTotalAmount,_tmpCategory,_tmpExpenseNotes,_tmpExpenseNumber,_tmpExpenseStatus,_tmpPaymentType,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpStatus,_tmpSyncId,_tmpUniqueIdentifier,_tmpExpenseToImageInfo,_tmpExpenseToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpProjectId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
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
   * Counts active, non-deleted rows whose expensestatus is present and not 'Recurring'. There is
   * no join to people, so the count spans every company in the table.
   */
  @Override
  public int getExpenseTotalCount() {
    // COUNT(*) without GROUP BY returns exactly one row, holding 0 when nothing matches. The alias
    // a is never used because the value is read by index.
    final String _sql = "Select COUNT(*) as a from expenseinfo WHERE (isdeleted = 0 AND status = 'active' AND expensestatus!='Recurring')";
    // Zero arguments: this SQL has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // getInt(0) reads the single count; the else branch covers a cursor with no rows.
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
   * Counts active, non-deleted, non-'Recurring' expenses joined to people whose peopletocompany
   * equals the argument and whose isdeleted is not 1. The argument named peopleId is therefore
   * compared with a company column. INNER JOIN drops any expense without a matching people row, so
   * such expenses are not counted.
   */
  @Override
  public int getExpenseCount(final String peopleId) {
    // The outer select wraps a scalar subquery, so the cursor has one row and one column, count1.
    // people.isdeleted != 1 is NULL when people.isdeleted is NULL, so those people are excluded
    // just like deleted ones.
    final String _sql = "select  (select count(*) from expenseinfo INNER JOIN people ON people.pk=expenseinfo.expensetopeople WHERE expenseinfo.status='active' AND expenseinfo.isdeleted = 0 AND expenseinfo.expensestatus!='Recurring' AND people.peopletocompany= ? AND people.isdeleted != 1) as count1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder, compared with people.peopletocompany.
    _statement.bindString(_argIndex, peopleId);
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

  /**
   * Counts rows whose isdeleted equals '0', with no status, expensestatus or company filter.
   * Soft-deleted rows and rows with a NULL isdeleted are not counted.
   */
  @Override
  public int getExpenseRowCount() {
    // The literal is the text '0'. How it compares with the column depends on the column's
    // declared affinity, which this SQL does not state.
    final String _sql = "select count(*) as expensecount from expenseinfo where isdeleted ='0'";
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

  /**
   * Returns the pks of non-deleted rows linked to one recurring expense whose date falls on a UTC
   * day from startDate's day through endDate's day, both ends included. Both bounds are
   * millisecond values passed as strings.
   */
  @Override
  public List<String> getExpenseValues(final String startDate, final String endDate,
      final String recurringExpenseId) {
    // Each bound is divided by 1000 in SQL, and SQLite converts numeric text to a number for the
    // arithmetic, so "5400000" becomes 5400 seconds. Days are compared as 'YYYY-MM-DD' strings: =
    // OR > means >= and = OR < means <=. With start and end on the same day, every row dated that
    // day is returned whatever its time of day.
    final String _sql = "select pk from expenseinfo where (strftime('%Y-%m-%d', date / 1000, 'unixepoch') = strftime('%Y-%m-%d', ? / 1000, 'unixepoch') OR strftime('%Y-%m-%d', date / 1000, 'unixepoch') > strftime('%Y-%m-%d', ? / 1000, 'unixepoch')) AND (strftime('%Y-%m-%d', date / 1000, 'unixepoch') = strftime('%Y-%m-%d', ? / 1000, 'unixepoch') OR strftime('%Y-%m-%d', date / 1000, 'unixepoch') < strftime('%Y-%m-%d', ? / 1000, 'unixepoch')) AND expensetorecurringexpense= ? AND isdeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // startDate fills both placeholders of the lower-bound test, because the SQL repeats it for
    // the = and > parts.
    _statement.bindString(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 3;
    // endDate fills the two upper-bound placeholders at indices 3 and 4 in the same way.
    _statement.bindString(_argIndex, endDate);
    _argIndex = 4;
    _statement.bindString(_argIndex, endDate);
    _argIndex = 5;
    // The fifth placeholder takes the recurring expense id, compared with
    // expensetorecurringexpense.
    _statement.bindString(_argIndex, recurringExpenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only pk is selected, so column 0 is read and the list holds one pk per matching row.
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
   * Finds numeric suffixes equal to a given number among active, non-deleted expenses of one
   * company whose expensenumber starts with a prefix, skipping one pk. Placeholders in order:
   * count is the 1-based position where the suffix starts, userId is the company, name is the
   * prefix, expenseId is the number to match, and peopleId is the pk to exclude.
   */
  @Override
  public List<Integer> getExpenseIdsFiltered(final int count, final String userId,
      final String name, final String expenseId, final String peopleId) {
    // For count 5, name "EXP-" and expenseId "42", the number "EXP-0042" gives substr from the
    // fifth character, "0042", which casts to 42 and matches, so 42 is returned. LIKE treats % and
    // _ in the prefix as wildcards. Using the alias counts in WHERE is an SQLite extension. A row
    // with no people match fails peopletocompany = ?, so the LEFT JOIN acts as an inner join.
    final String _sql = "SELECT substr(expensenumber, ?) as counts FROM expenseinfo LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE expenseinfo.status='active' AND expenseinfo.isdeleted = 0 AND people.peopletocompany= ? AND expenseinfo.expensenumber LIKE (? || '%') AND cast(counts as int) == ? AND people.isdeleted != 1 AND expenseinfo.pk != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // count is bound as an integer because substr needs a numeric start; a start of 1 keeps the
    // whole string.
    _statement.bindLong(_argIndex, count);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    _argIndex = 3;
    _statement.bindString(_argIndex, name);
    _argIndex = 4;
    // expenseId is bound as text, but the CAST on the other side has INTEGER affinity, so SQLite
    // converts "42" to 42 before the comparison.
    _statement.bindString(_argIndex, expenseId);
    _argIndex = 5;
    // peopleId fills expenseinfo.pk != ?, so the row with that pk is excluded from the result.
    _statement.bindString(_argIndex, peopleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item;
        // Returns the matched suffix values as ints, one per row; several rows can produce the
        // same value.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the highest expensenumber, read as a number, among non-deleted expenses of one company
   * whose people row is not marked deleted. An aggregate without GROUP BY always yields one row,
   * so the list has exactly one element. When no rows match, that element is read from a NULL
   * maximum.
   */
  @Override
  public List<Long> getExpenseIds(final String userId) {
    // cast(expensenumber as double) takes the leading numeric part: "105" becomes 105.0, "12abc"
    // becomes 12.0, and "EXP-1" becomes 0.0, so numbers that begin with letters count as zero.
    final String _sql = "select max(cast( expensenumber as double)) from expenseinfo INNER JOIN people ON expenseinfo.expensetopeople = people.pk where expenseinfo.isdeleted = 0 and people.peopletocompany = ? and people.isdeleted  != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // getLong reads the REAL maximum; a NULL maximum is read without an isNull test.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest numeric remainder of expensenumber once a prefix is removed, among
   * non-deleted expenses of one company whose people row is not deleted. The argument named date
   * is that prefix and is bound twice, and name is the company compared with
   * people.peopletocompany.
   */
  @Override
  public int getExpenseCountByUser(final String date, final String name) {
    // replace removes every occurrence of the prefix, not just the leading one. With prefix
    // "INV-", the numbers "INV-7" and "INV-12" give 7 and 12, so the result is 12. With prefix
    // "1", the number "101" passes LIKE, but replace leaves "0", so it counts as 0. MAX over no
    // rows is NULL.
    final String _sql = "select max(cast(replace(expensenumber,?,'') as int)) from expenseinfo INNER JOIN people ON expenseinfo.expensetopeople = people.pk where expenseinfo.isdeleted = 0 and expensenumber like ? || '%' and people.peopletocompany = ? and people.isdeleted  != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // First copy of the prefix: the text that replace strips out.
    _statement.bindString(_argIndex, date);
    _argIndex = 2;
    // Second copy of the prefix: the LIKE stem, where ? || '%' means "starts with".
    _statement.bindString(_argIndex, date);
    _argIndex = 3;
    // Company key compared with people.peopletocompany.
    _statement.bindString(_argIndex, name);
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

  /**
   * Returns the most recently created expenses of one company. These are the non-deleted,
   * non-'Recurring' rows whose created_date equals the highest created_date among that company's
   * same rows. Rows tied on created_date all come back. A company with no such rows, or with only
   * NULL created_date values, gives an empty list.
   */
  @Override
  public List<TableExpenseInfo> getExpensesByStatus(final String status) {
    // The subquery repeats the outer filters so the maximum is taken over the same set of rows.
    // Selecting expenseinfo.* keeps people's columns out of the cursor, so name lookups such as pk
    // find the expense column.
    final String _sql = "select expenseinfo.* from expenseinfo inner JOIN people ON expenseinfo.expensetopeople = people.pk where people.peopletocompany = ? and expenseinfo.isdeleted = 0 and expensestatus!='Recurring' and people.isdeleted  != 1 and expenseinfo.created_date = (select max(expenseinfo.created_date) from expenseinfo inner JOIN people ON expenseinfo.expensetopeople = people.pk where people.peopletocompany = ? and expenseinfo.isdeleted = 0 and expensestatus!='Recurring' and people.isdeleted  != 1 ORDER BY expenseinfo.expensenumber DESC)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same company value is bound at index 1 for the outer query and at index 2 for the
    // subquery.
    _statement.bindString(_argIndex, status);
    _argIndex = 2;
    _statement.bindString(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinday");
      final int _cursorIndexOfExpenseToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoinvoice");
      final int _cursorIndexOfExpenseToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoitemline");
      final int _cursorIndexOfExpenseToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetopeople");
      final int _cursorIndexOfExpenseToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetorecurringexpense");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringenddate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfExpenseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expensecost");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalamount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfExpenseNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenotes");
      final int _cursorIndexOfExpenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "expensenumber");
      final int _cursorIndexOfExpenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "expensestatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfExpenseToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetoimageinfo");
      final int _cursorIndexOfExpenseToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "expensetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<TableExpenseInfo> _result = new ArrayList<TableExpenseInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableExpenseInfo _item;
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
        final String _tmpExpenseToInvoice;
        if (_cursor.isNull(_cursorIndexOfExpenseToInvoice)) {
          _tmpExpenseToInvoice = null;
        } else {
          _tmpExpenseToInvoice = _cursor.getString(_cursorIndexOfExpenseToInvoice);
        }
        final String _tmpExpenseToItemLine;
        if (_cursor.isNull(_cursorIndexOfExpenseToItemLine)) {
          _tmpExpenseToItemLine = null;
        } else {
          _tmpExpenseToItemLine = _cursor.getString(_cursorIndexOfExpenseToItemLine);
        }
        final String _tmpExpenseToPeople;
        if (_cursor.isNull(_cursorIndexOfExpenseToPeople)) {
          _tmpExpenseToPeople = null;
        } else {
          _tmpExpenseToPeople = _cursor.getString(_cursorIndexOfExpenseToPeople);
        }
        final String _tmpExpenseToRecurringExpense;
        if (_cursor.isNull(_cursorIndexOfExpenseToRecurringExpense)) {
          _tmpExpenseToRecurringExpense = null;
        } else {
          _tmpExpenseToRecurringExpense = _cursor.getString(_cursorIndexOfExpenseToRecurringExpense);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpRecurringEndDate;
        if (_cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getLong(_cursorIndexOfRecurringEndDate);
        }
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final Double _tmpExpenseCost;
        if (_cursor.isNull(_cursorIndexOfExpenseCost)) {
          _tmpExpenseCost = null;
        } else {
          _tmpExpenseCost = _cursor.getDouble(_cursorIndexOfExpenseCost);
        }
        final Double _tmpTotalAmount;
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpExpenseNotes;
        if (_cursor.isNull(_cursorIndexOfExpenseNotes)) {
          _tmpExpenseNotes = null;
        } else {
          _tmpExpenseNotes = _cursor.getString(_cursorIndexOfExpenseNotes);
        }
        final String _tmpExpenseNumber;
        if (_cursor.isNull(_cursorIndexOfExpenseNumber)) {
          _tmpExpenseNumber = null;
        } else {
          _tmpExpenseNumber = _cursor.getString(_cursorIndexOfExpenseNumber);
        }
        final String _tmpExpenseStatus;
        if (_cursor.isNull(_cursorIndexOfExpenseStatus)) {
          _tmpExpenseStatus = null;
        } else {
          _tmpExpenseStatus = _cursor.getString(_cursorIndexOfExpenseStatus);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
        final String _tmpExpenseToImageInfo;
        if (_cursor.isNull(_cursorIndexOfExpenseToImageInfo)) {
          _tmpExpenseToImageInfo = null;
        } else {
          _tmpExpenseToImageInfo = _cursor.getString(_cursorIndexOfExpenseToImageInfo);
        }
        final String _tmpExpenseToUsedTax;
        if (_cursor.isNull(_cursorIndexOfExpenseToUsedTax)) {
          _tmpExpenseToUsedTax = null;
        } else {
          _tmpExpenseToUsedTax = _cursor.getString(_cursorIndexOfExpenseToUsedTax);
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
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item = new TableExpenseInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpExpenseToInvoice,_tmpExpenseToItemLine,_tmpExpenseToPeople,_tmpExpenseToRecurringExpense,_tmpDate,_tmpRecurringEndDate,_tmpDiscount,_tmpExpenseCost,_tmpTotalAmount,_tmpCategory,_tmpExpenseNotes,_tmpExpenseNumber,_tmpExpenseStatus,_tmpPaymentType,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpStatus,_tmpSyncId,_tmpUniqueIdentifier,_tmpExpenseToImageInfo,_tmpExpenseToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpProjectId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the expensenumber strings of other active, non-deleted, non-'Recurring' expenses in
   * one company whose number equals a given number numerically, skipping excludedPk. An
   * expenseNumber of "7" matches stored "7", "07" and "7.0", because both sides are compared as
   * numbers.
   */
  @Override
  public List<String> getExpenseIdsByRange(final String companyId, final String expenseNumber,
      final String excludedPk) {
    // CAST as double has REAL affinity, so SQLite applies numeric affinity to the text parameter
    // before ==. An expense without a people row fails the peopletocompany test and is excluded.
    final String _sql = "SELECT expensenumber FROM expenseinfo LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE (expenseinfo.status='active' AND expenseinfo.expensestatus!='Recurring') AND expenseinfo.isdeleted = 0 AND people.peopletocompany = ? AND cast(expensenumber as double) == ? AND people.isdeleted != 1 AND expenseinfo.pk != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    // expenseNumber is bound as text. Numeric text such as "12" compares as 12, while non-numeric
    // text stays text and never equals a REAL.
    _statement.bindString(_argIndex, expenseNumber);
    _argIndex = 3;
    _statement.bindString(_argIndex, excludedPk);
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

  /**
   * Runs the same SQL as getExpenseIdsByRange, but the number arrives as a double, so no text
   * conversion takes place: 7.0 matches "7" and "7.00". name is the company key and expenseId is
   * the pk to exclude.
   */
  @Override
  public List<String> getExpenseCodesByValue(final String name, final double amount,
      final String expenseId) {
    final String _sql = "SELECT expensenumber FROM expenseinfo LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE (expenseinfo.status='active' AND expenseinfo.expensestatus!='Recurring') AND expenseinfo.isdeleted = 0 AND people.peopletocompany = ? AND cast(expensenumber as double) == ? AND people.isdeleted != 1 AND expenseinfo.pk != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // name fills people.peopletocompany = ?.
    _statement.bindString(_argIndex, name);
    _argIndex = 2;
    // bindDouble passes a REAL straight into the == comparison with the cast expensenumber.
    _statement.bindDouble(_argIndex, amount);
    _argIndex = 3;
    // expenseId fills expenseinfo.pk != ?, leaving that row out of the result.
    _statement.bindString(_argIndex, expenseId);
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

  /**
   * Runs a query built by the caller and maps each row to ExpenseCount from up to five named
   * columns: selectedcurrency, amount, totalCount, totalamount and syncid. A column the query does
   * not produce is null in every item; a query that selects only selectedcurrency and totalCount
   * gives items with the other three fields null.
   */
  @Override
  public List<ExpenseCount> getExpenseCountsByQuery(final SupportSQLiteQuery filter) {
    __db.assertNotSuspendingTransaction();
    // The SupportSQLiteQuery belongs to the caller, so this method closes only the cursor and
    // never releases the query.
    final Cursor _cursor = DBUtil.query(__db, filter, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when a column is absent, and the -1 tests
      // below depend on that. The names are matched against the query's result column names or
      // aliases.
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndex(_cursor, "totalCount");
      final int _cursorIndexOfTotalamount = CursorUtil.getColumnIndex(_cursor, "totalamount");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndex(_cursor, "syncid");
      final List<ExpenseCount> _result = new ArrayList<ExpenseCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExpenseCount _item;
        final String _tmpSelectedCurrency;
        // The -1 test comes first and short-circuits the ||, so isNull is never called with an
        // invalid index.
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final Double _tmpAmount;
        if (_cursorIndexOfAmount == -1 || _cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        final Integer _tmpTotalCount;
        if (_cursorIndexOfTotalCount == -1 || _cursor.isNull(_cursorIndexOfTotalCount)) {
          _tmpTotalCount = null;
        } else {
          _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        }
        final Double _tmpTotalamount;
        if (_cursorIndexOfTotalamount == -1 || _cursor.isNull(_cursorIndexOfTotalamount)) {
          _tmpTotalamount = null;
        } else {
          _tmpTotalamount = _cursor.getDouble(_cursorIndexOfTotalamount);
        }
        final String _tmpSyncId;
        if (_cursorIndexOfSyncId == -1 || _cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        // Constructor order is currency, amount, totalCount, totalamount, syncid; amount and
        // totalamount are read from two different columns.
        _item = new ExpenseCount(_tmpSelectedCurrency,_tmpAmount,_tmpTotalCount,_tmpTotalamount,_tmpSyncId);
        _result.add(_item);
      }
      // One ExpenseCount per cursor row; a query returning no rows gives an empty list.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps a query built by the caller to ExpensePeople. The 39 expense columns go to the
   * constructor, and firstname, lastname and organixation go through setters when the query
   * selects them. Every column is optional, so a query selecting only pk and firstname still gives
   * items, with the remaining fields null or 0.
   */
  @Override
  public List<ExpensePeople> getExpensePeopleAll(final SupportSQLiteQuery filter) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, filter, false, null);
    try {
      // Uses the non-throwing lookup because the caller's projection may leave out any column; a
      // missing name gives -1.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndex(_cursor, "recurringintervalinday");
      final int _cursorIndexOfExpenseToInvoice = CursorUtil.getColumnIndex(_cursor, "expensetoinvoice");
      final int _cursorIndexOfExpenseToItemLine = CursorUtil.getColumnIndex(_cursor, "expensetoitemline");
      final int _cursorIndexOfExpenseToPeople = CursorUtil.getColumnIndex(_cursor, "expensetopeople");
      final int _cursorIndexOfExpenseToRecurringExpense = CursorUtil.getColumnIndex(_cursor, "expensetorecurringexpense");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndex(_cursor, "recurringenddate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfExpenseCost = CursorUtil.getColumnIndex(_cursor, "expensecost");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalamount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final int _cursorIndexOfExpenseNotes = CursorUtil.getColumnIndex(_cursor, "expensenotes");
      final int _cursorIndexOfExpenseNumber = CursorUtil.getColumnIndex(_cursor, "expensenumber");
      final int _cursorIndexOfExpenseStatus = CursorUtil.getColumnIndex(_cursor, "expensestatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(_cursor, "paymenttype");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndex(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndex(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfExpenseToImageInfo = CursorUtil.getColumnIndex(_cursor, "expensetoimageinfo");
      final int _cursorIndexOfExpenseToUsedTax = CursorUtil.getColumnIndex(_cursor, "expensetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "project_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfOrganixation = CursorUtil.getColumnIndex(_cursor, "organixation");
      final List<ExpensePeople> _result = new ArrayList<ExpensePeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExpensePeople _item;
        final String _tmpPk;
        // pk only checks whether the column is missing, not whether it is NULL, so a NULL pk goes
        // through getString.
        if (_cursorIndexOfPk == -1) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        if (_cursorIndexOfEnt == -1 || _cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpExpenseToInvoice;
        if (_cursorIndexOfExpenseToInvoice == -1 || _cursor.isNull(_cursorIndexOfExpenseToInvoice)) {
          _tmpExpenseToInvoice = null;
        } else {
          _tmpExpenseToInvoice = _cursor.getString(_cursorIndexOfExpenseToInvoice);
        }
        final String _tmpExpenseToItemLine;
        if (_cursorIndexOfExpenseToItemLine == -1 || _cursor.isNull(_cursorIndexOfExpenseToItemLine)) {
          _tmpExpenseToItemLine = null;
        } else {
          _tmpExpenseToItemLine = _cursor.getString(_cursorIndexOfExpenseToItemLine);
        }
        final String _tmpExpenseToPeople;
        if (_cursorIndexOfExpenseToPeople == -1 || _cursor.isNull(_cursorIndexOfExpenseToPeople)) {
          _tmpExpenseToPeople = null;
        } else {
          _tmpExpenseToPeople = _cursor.getString(_cursorIndexOfExpenseToPeople);
        }
        final String _tmpExpenseToRecurringExpense;
        if (_cursorIndexOfExpenseToRecurringExpense == -1 || _cursor.isNull(_cursorIndexOfExpenseToRecurringExpense)) {
          _tmpExpenseToRecurringExpense = null;
        } else {
          _tmpExpenseToRecurringExpense = _cursor.getString(_cursorIndexOfExpenseToRecurringExpense);
        }
        final Long _tmpDate;
        if (_cursorIndexOfDate == -1 || _cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpRecurringEndDate;
        if (_cursorIndexOfRecurringEndDate == -1 || _cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getLong(_cursorIndexOfRecurringEndDate);
        }
        final Double _tmpDiscount;
        if (_cursorIndexOfDiscount == -1 || _cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final Double _tmpExpenseCost;
        if (_cursorIndexOfExpenseCost == -1 || _cursor.isNull(_cursorIndexOfExpenseCost)) {
          _tmpExpenseCost = null;
        } else {
          _tmpExpenseCost = _cursor.getDouble(_cursorIndexOfExpenseCost);
        }
        final Double _tmpTotalAmount;
        if (_cursorIndexOfTotalAmount == -1 || _cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        final String _tmpCategory;
        if (_cursorIndexOfCategory == -1 || _cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpExpenseNotes;
        if (_cursorIndexOfExpenseNotes == -1 || _cursor.isNull(_cursorIndexOfExpenseNotes)) {
          _tmpExpenseNotes = null;
        } else {
          _tmpExpenseNotes = _cursor.getString(_cursorIndexOfExpenseNotes);
        }
        final String _tmpExpenseNumber;
        if (_cursorIndexOfExpenseNumber == -1 || _cursor.isNull(_cursorIndexOfExpenseNumber)) {
          _tmpExpenseNumber = null;
        } else {
          _tmpExpenseNumber = _cursor.getString(_cursorIndexOfExpenseNumber);
        }
        final String _tmpExpenseStatus;
        if (_cursorIndexOfExpenseStatus == -1 || _cursor.isNull(_cursorIndexOfExpenseStatus)) {
          _tmpExpenseStatus = null;
        } else {
          _tmpExpenseStatus = _cursor.getString(_cursorIndexOfExpenseStatus);
        }
        final String _tmpPaymentType;
        if (_cursorIndexOfPaymentType == -1 || _cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final String _tmpRecurringIntervalInString;
        if (_cursorIndexOfRecurringIntervalInString == -1 || _cursor.isNull(_cursorIndexOfRecurringIntervalInString)) {
          _tmpRecurringIntervalInString = null;
        } else {
          _tmpRecurringIntervalInString = _cursor.getString(_cursorIndexOfRecurringIntervalInString);
        }
        final String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpStatus;
        if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSyncId;
        if (_cursorIndexOfSyncId == -1 || _cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpExpenseToImageInfo;
        if (_cursorIndexOfExpenseToImageInfo == -1 || _cursor.isNull(_cursorIndexOfExpenseToImageInfo)) {
          _tmpExpenseToImageInfo = null;
        } else {
          _tmpExpenseToImageInfo = _cursor.getString(_cursorIndexOfExpenseToImageInfo);
        }
        final String _tmpExpenseToUsedTax;
        if (_cursorIndexOfExpenseToUsedTax == -1 || _cursor.isNull(_cursorIndexOfExpenseToUsedTax)) {
          _tmpExpenseToUsedTax = null;
        } else {
          _tmpExpenseToUsedTax = _cursor.getString(_cursorIndexOfExpenseToUsedTax);
        }
        final String _tmpModificationDate;
        if (_cursorIndexOfModificationDate == -1 || _cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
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
        final Integer _tmpIsDeleted;
        if (_cursorIndexOfIsDeleted == -1 || _cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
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
        final String _tmpProjectId;
        if (_cursorIndexOfProjectId == -1 || _cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final double _tmpTotalTaxAmount;
        // For the primitive fields, a missing column gives 0, and a present column is read with no
        // isNull test.
        if (_cursorIndexOfTotalTaxAmount == -1) {
          _tmpTotalTaxAmount = 0;
        } else {
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        }
        final double _tmpTotalDiscountAmount;
        if (_cursorIndexOfTotalDiscountAmount == -1) {
          _tmpTotalDiscountAmount = 0;
        } else {
          _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        }
        final double _tmpTotalInlineDiscountAmount;
        if (_cursorIndexOfTotalInlineDiscountAmount == -1) {
          _tmpTotalInlineDiscountAmount = 0;
        } else {
          _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        }
        final int _tmpVersion;
        if (_cursorIndexOfVersion == -1) {
          _tmpVersion = 0;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // Built with the same 39-argument order as TableExpenseInfo, before the person fields are
        // filled in.
        _item = new ExpensePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpExpenseToInvoice,_tmpExpenseToItemLine,_tmpExpenseToPeople,_tmpExpenseToRecurringExpense,_tmpDate,_tmpRecurringEndDate,_tmpDiscount,_tmpExpenseCost,_tmpTotalAmount,_tmpCategory,_tmpExpenseNotes,_tmpExpenseNumber,_tmpExpenseStatus,_tmpPaymentType,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpStatus,_tmpSyncId,_tmpUniqueIdentifier,_tmpExpenseToImageInfo,_tmpExpenseToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpProjectId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        // Person fields are set after construction and only when the query selected them. When a
        // column is absent, its setter is never called and the field keeps whatever default
        // ExpensePeople gives it.
        if (_cursorIndexOfFirstname != -1) {
          final String _tmpFirstname;
          if (_cursor.isNull(_cursorIndexOfFirstname)) {
            _tmpFirstname = null;
          } else {
            _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
          }
          _item.setFirstname(_tmpFirstname);
        }
        if (_cursorIndexOfLastname != -1) {
          final String _tmpLastname;
          if (_cursor.isNull(_cursorIndexOfLastname)) {
            _tmpLastname = null;
          } else {
            _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
          }
          _item.setLastname(_tmpLastname);
        }
        if (_cursorIndexOfOrganixation != -1) {
          final String _tmpOrganixation;
          if (_cursor.isNull(_cursorIndexOfOrganixation)) {
            _tmpOrganixation = null;
          } else {
            _tmpOrganixation = _cursor.getString(_cursorIndexOfOrganixation);
          }
          _item.setOrganixation(_tmpOrganixation);
        }
        // Each row adds one item, including rows where every looked-up column was missing.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same column-by-column mapping as getExpensePeopleAll. The rows returned depend only
   * on the SQL the caller passes in.
   */
  @Override
  public List<ExpensePeople> getExpensePeople(final SupportSQLiteQuery filter) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, filter, false, null);
    try {
      // Same optional lookups as in getExpensePeopleAll: an omitted column gives -1 and ends up as
      // a null or 0 field.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfRecurringIntervalInDay = CursorUtil.getColumnIndex(_cursor, "recurringintervalinday");
      final int _cursorIndexOfExpenseToInvoice = CursorUtil.getColumnIndex(_cursor, "expensetoinvoice");
      final int _cursorIndexOfExpenseToItemLine = CursorUtil.getColumnIndex(_cursor, "expensetoitemline");
      final int _cursorIndexOfExpenseToPeople = CursorUtil.getColumnIndex(_cursor, "expensetopeople");
      final int _cursorIndexOfExpenseToRecurringExpense = CursorUtil.getColumnIndex(_cursor, "expensetorecurringexpense");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfRecurringEndDate = CursorUtil.getColumnIndex(_cursor, "recurringenddate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfExpenseCost = CursorUtil.getColumnIndex(_cursor, "expensecost");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalamount");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final int _cursorIndexOfExpenseNotes = CursorUtil.getColumnIndex(_cursor, "expensenotes");
      final int _cursorIndexOfExpenseNumber = CursorUtil.getColumnIndex(_cursor, "expensenumber");
      final int _cursorIndexOfExpenseStatus = CursorUtil.getColumnIndex(_cursor, "expensestatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(_cursor, "paymenttype");
      final int _cursorIndexOfRecurringIntervalInString = CursorUtil.getColumnIndex(_cursor, "recurringintervalinstring");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndex(_cursor, "syncid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfExpenseToImageInfo = CursorUtil.getColumnIndex(_cursor, "expensetoimageinfo");
      final int _cursorIndexOfExpenseToUsedTax = CursorUtil.getColumnIndex(_cursor, "expensetousedtax");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "project_id");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfOrganixation = CursorUtil.getColumnIndex(_cursor, "organixation");
      final List<ExpensePeople> _result = new ArrayList<ExpensePeople>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExpensePeople _item;
        final String _tmpPk;
        if (_cursorIndexOfPk == -1) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        if (_cursorIndexOfEnt == -1 || _cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpExpenseToInvoice;
        if (_cursorIndexOfExpenseToInvoice == -1 || _cursor.isNull(_cursorIndexOfExpenseToInvoice)) {
          _tmpExpenseToInvoice = null;
        } else {
          _tmpExpenseToInvoice = _cursor.getString(_cursorIndexOfExpenseToInvoice);
        }
        final String _tmpExpenseToItemLine;
        if (_cursorIndexOfExpenseToItemLine == -1 || _cursor.isNull(_cursorIndexOfExpenseToItemLine)) {
          _tmpExpenseToItemLine = null;
        } else {
          _tmpExpenseToItemLine = _cursor.getString(_cursorIndexOfExpenseToItemLine);
        }
        final String _tmpExpenseToPeople;
        if (_cursorIndexOfExpenseToPeople == -1 || _cursor.isNull(_cursorIndexOfExpenseToPeople)) {
          _tmpExpenseToPeople = null;
        } else {
          _tmpExpenseToPeople = _cursor.getString(_cursorIndexOfExpenseToPeople);
        }
        final String _tmpExpenseToRecurringExpense;
        if (_cursorIndexOfExpenseToRecurringExpense == -1 || _cursor.isNull(_cursorIndexOfExpenseToRecurringExpense)) {
          _tmpExpenseToRecurringExpense = null;
        } else {
          _tmpExpenseToRecurringExpense = _cursor.getString(_cursorIndexOfExpenseToRecurringExpense);
        }
        final Long _tmpDate;
        if (_cursorIndexOfDate == -1 || _cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpRecurringEndDate;
        if (_cursorIndexOfRecurringEndDate == -1 || _cursor.isNull(_cursorIndexOfRecurringEndDate)) {
          _tmpRecurringEndDate = null;
        } else {
          _tmpRecurringEndDate = _cursor.getLong(_cursorIndexOfRecurringEndDate);
        }
        final Double _tmpDiscount;
        if (_cursorIndexOfDiscount == -1 || _cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final Double _tmpExpenseCost;
        if (_cursorIndexOfExpenseCost == -1 || _cursor.isNull(_cursorIndexOfExpenseCost)) {
          _tmpExpenseCost = null;
        } else {
          _tmpExpenseCost = _cursor.getDouble(_cursorIndexOfExpenseCost);
        }
        final Double _tmpTotalAmount;
        if (_cursorIndexOfTotalAmount == -1 || _cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        final String _tmpCategory;
        if (_cursorIndexOfCategory == -1 || _cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpExpenseNotes;
        if (_cursorIndexOfExpenseNotes == -1 || _cursor.isNull(_cursorIndexOfExpenseNotes)) {
          _tmpExpenseNotes = null;
        } else {
          _tmpExpenseNotes = _cursor.getString(_cursorIndexOfExpenseNotes);
        }
        final String _tmpExpenseNumber;
        if (_cursorIndexOfExpenseNumber == -1 || _cursor.isNull(_cursorIndexOfExpenseNumber)) {
          _tmpExpenseNumber = null;
        } else {
          _tmpExpenseNumber = _cursor.getString(_cursorIndexOfExpenseNumber);
        }
        final String _tmpExpenseStatus;
        if (_cursorIndexOfExpenseStatus == -1 || _cursor.isNull(_cursorIndexOfExpenseStatus)) {
          _tmpExpenseStatus = null;
        } else {
          _tmpExpenseStatus = _cursor.getString(_cursorIndexOfExpenseStatus);
        }
        final String _tmpPaymentType;
        if (_cursorIndexOfPaymentType == -1 || _cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final String _tmpRecurringIntervalInString;
        if (_cursorIndexOfRecurringIntervalInString == -1 || _cursor.isNull(_cursorIndexOfRecurringIntervalInString)) {
          _tmpRecurringIntervalInString = null;
        } else {
          _tmpRecurringIntervalInString = _cursor.getString(_cursorIndexOfRecurringIntervalInString);
        }
        final String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpStatus;
        if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSyncId;
        if (_cursorIndexOfSyncId == -1 || _cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
        }
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpExpenseToImageInfo;
        if (_cursorIndexOfExpenseToImageInfo == -1 || _cursor.isNull(_cursorIndexOfExpenseToImageInfo)) {
          _tmpExpenseToImageInfo = null;
        } else {
          _tmpExpenseToImageInfo = _cursor.getString(_cursorIndexOfExpenseToImageInfo);
        }
        final String _tmpExpenseToUsedTax;
        if (_cursorIndexOfExpenseToUsedTax == -1 || _cursor.isNull(_cursorIndexOfExpenseToUsedTax)) {
          _tmpExpenseToUsedTax = null;
        } else {
          _tmpExpenseToUsedTax = _cursor.getString(_cursorIndexOfExpenseToUsedTax);
        }
        final String _tmpModificationDate;
        if (_cursorIndexOfModificationDate == -1 || _cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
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
        final Integer _tmpIsDeleted;
        if (_cursorIndexOfIsDeleted == -1 || _cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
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
        final String _tmpProjectId;
        if (_cursorIndexOfProjectId == -1 || _cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final double _tmpTotalTaxAmount;
        if (_cursorIndexOfTotalTaxAmount == -1) {
          _tmpTotalTaxAmount = 0;
        } else {
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        }
        final double _tmpTotalDiscountAmount;
        if (_cursorIndexOfTotalDiscountAmount == -1) {
          _tmpTotalDiscountAmount = 0;
        } else {
          _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        }
        final double _tmpTotalInlineDiscountAmount;
        if (_cursorIndexOfTotalInlineDiscountAmount == -1) {
          _tmpTotalInlineDiscountAmount = 0;
        } else {
          _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        }
        final int _tmpVersion;
        if (_cursorIndexOfVersion == -1) {
          _tmpVersion = 0;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _item = new ExpensePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpIsRecurring,_tmpRecurringIntervalInDay,_tmpExpenseToInvoice,_tmpExpenseToItemLine,_tmpExpenseToPeople,_tmpExpenseToRecurringExpense,_tmpDate,_tmpRecurringEndDate,_tmpDiscount,_tmpExpenseCost,_tmpTotalAmount,_tmpCategory,_tmpExpenseNotes,_tmpExpenseNumber,_tmpExpenseStatus,_tmpPaymentType,_tmpRecurringIntervalInString,_tmpSelectedCurrency,_tmpStatus,_tmpSyncId,_tmpUniqueIdentifier,_tmpExpenseToImageInfo,_tmpExpenseToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpProjectId,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        if (_cursorIndexOfFirstname != -1) {
          final String _tmpFirstname;
          if (_cursor.isNull(_cursorIndexOfFirstname)) {
            _tmpFirstname = null;
          } else {
            _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
          }
          _item.setFirstname(_tmpFirstname);
        }
        if (_cursorIndexOfLastname != -1) {
          final String _tmpLastname;
          if (_cursor.isNull(_cursorIndexOfLastname)) {
            _tmpLastname = null;
          } else {
            _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
          }
          _item.setLastname(_tmpLastname);
        }
        if (_cursorIndexOfOrganixation != -1) {
          final String _tmpOrganixation;
          if (_cursor.isNull(_cursorIndexOfOrganixation)) {
            _tmpOrganixation = null;
          } else {
            _tmpOrganixation = _cursor.getString(_cursorIndexOfOrganixation);
          }
          _item.setOrganixation(_tmpOrganixation);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the first column of each row of a query built by the caller, as a String, whatever
   * that column contains; its name is never checked.
   */
  @Override
  public List<String> getExpensePeopleByQuery(final SupportSQLiteQuery filter) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, filter, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 is read without isNull, so a NULL first column is read through getString.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Sets expensenumber, status and modificationdate of the row with the given pk in one
   * transaction. The String arguments go through bindString and are never mapped to bindNull, so
   * callers must pass non-null values. A pk with no row changes nothing and raises no error.
   */
  @Override
  public void updateExpenseTimes(final String expenseNumber, final String status,
      final long modificationDate, final String pk) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or a new one if another call is holding it.
    // The outer finally calls release so the statement can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpenseNumber.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, expenseNumber);
    _argIndex = 2;
    _stmt.bindString(_argIndex, status);
    _argIndex = 3;
    // modificationDate is bound as an integer, whereas the entity adapters bind the same column as
    // text.
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 4;
    _stmt.bindString(_argIndex, pk);
    // Binding happens before the transaction begins. The outer try guarantees release, and the
    // inner try commits or rolls back.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, and that number is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when the transaction threw, so the shared statement is not left marked as in
      // use.
      __preparedStmtOfUpdateExpenseNumber.release(_stmt);
    }
  }

  /**
   * Sets status and modificationdate for one pk in its own transaction, through the shared
   * status-and-date statement.
   */
  @Override
  public void updateExpenseLinkedDate(final String status, final long modificationDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusAndDate.acquire();
    int _argIndex = 1;
    // status fills index 1, the stamp index 2 and pk index 3, matching the shared SQL.
    _stmt.bindString(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusAndDate.release(_stmt);
    }
  }

  /**
   * Same SQL and binding as updateExpenseLinkedDate; neither sync_date nor syncid is written.
   */
  @Override
  public void updateExpenseSync(final String status, final long modificationDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    // Acquires the same shared statement as updateExpenseLinkedDate. Two concurrent calls still
    // work, because acquire gives the second caller a new statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusAndDate.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusAndDate.release(_stmt);
    }
  }

  /**
   * Writes the given value into expensetoinvoice and stamps modificationdate for one pk. The row's
   * date column is not changed.
   */
  @Override
  public void updateExpenseDate(final String expenseToInvoice, final long modificationDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInvoice.acquire();
    int _argIndex = 1;
    // expenseToInvoice is bound as text and must not be null.
    _stmt.bindString(_argIndex, expenseToInvoice);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateInvoice.release(_stmt);
    }
  }

  /**
   * Writes the given value into expensetoitemline and stamps modificationdate for one pk, inside
   * one transaction.
   */
  @Override
  public void updateExpenseTimestamp(final String expenseToItemLine, final long modificationDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemLine.acquire();
    int _argIndex = 1;
    // expenseToItemLine fills index 1 as text.
    _stmt.bindString(_argIndex, expenseToItemLine);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemLine.release(_stmt);
    }
  }

  /**
   * Writes expensetousedtax, sync_date and modificationdate for one pk in one transaction.
   * newSyncDate and modificationDate are both bound as integers.
   */
  @Override
  public void updateExpenseRecord(final String expenseToUsedTax,
      final long newSyncDate, final long modificationDate, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsedTaxAndSyncDate.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, expenseToUsedTax);
    _argIndex = 2;
    // sync_date receives a long here, while the entity adapters write it as text.
    _stmt.bindLong(_argIndex, newSyncDate);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 4;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUsedTaxAndSyncDate.release(_stmt);
    }
  }

  /**
   * Writes expensetousedtax and modificationdate for one pk and leaves sync_date unchanged;
   * updateExpenseRecord writes the same column but also sets sync_date.
   */
  @Override
  public void updateExpenseSourcePeople(final String expenseToUsedTax, final long modificationDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsedTax.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, expenseToUsedTax);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUsedTax.release(_stmt);
    }
  }

  /**
   * Soft-deletes one row by setting isdeleted to 1 and stamping modificationdate for the given pk.
   * The row remains, so getExpenseByPk and getExpensesByDate still return it, while readers that
   * test isdeleted = 0 skip it.
   */
  @Override
  public void deleteExpensesByDate(final long modificationDate, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
    int _argIndex = 1;
    // The stamp goes into the first placeholder, since isdeleted is a literal in the SQL.
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 2;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkDeleted.release(_stmt);
    }
  }

  /**
   * Writes the given string into user_id on every row, with no condition, and removes no rows. A
   * table of 20 rows still has 20 rows afterwards, all carrying the same user_id.
   */
  @Override
  public void deleteExpensesByUserId(final String deletionMarker) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserId.acquire();
    int _argIndex = 1;
    // The single bound value becomes user_id for the whole table.
    _stmt.bindString(_argIndex, deletionMarker);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearUserId.release(_stmt);
    }
  }

  /**
   * Writes the given value into modificationdate on every row and removes no rows. Because
   * getExpensesByDate compares this column numerically, all rows then share one value in that
   * comparison.
   */
  @Override
  public void deleteExpense(final String newDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModificationDate.acquire();
    int _argIndex = 1;
    // newDate is bound as text and applied to the whole table.
    _stmt.bindString(_argIndex, newDate);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateModificationDate.release(_stmt);
    }
  }

  /**
   * Sets selectedcurrency and modificationdate for one pk whatever the current currency is.
   */
  @Override
  public void updateExpenseSource(final String currency, final long modificationDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrency.acquire();
    int _argIndex = 1;
    // currency fills index 1 as text; pk goes last.
    _stmt.bindString(_argIndex, currency);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCurrency.release(_stmt);
    }
  }

  /**
   * Conditional currency change: the row with the given pk is updated only if its selectedcurrency
   * equals oldCurrency. With currency "EUR" and oldCurrency "USD", a USD row becomes EUR, while a
   * GBP row is left alone, modificationdate included.
   */
  @Override
  public void updateExpenseDetails(final String currency, final long modificationDate,
      final String pk, final String oldCurrency) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrencyIfMatch.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, currency);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    _argIndex = 4;
    // oldCurrency fills the fourth placeholder, the guard in the WHERE clause. Parameter order
    // differs from SQL order, so the indices must not be renumbered to match the argument list.
    _stmt.bindString(_argIndex, oldCurrency);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCurrencyIfMatch.release(_stmt);
    }
  }

  /**
   * Rewrites the recurrence settings of one pk (end date, interval text, interval in days and the
   * recurring flag) and stamps modificationdate. All four recurrence values arrive as Strings and
   * are bound as text, and SQLite stores each according to its column's affinity.
   */
  @Override
  public void updateExpenseFull(final String recurringEndDate,
      final String recurringIntervalInString, final String recurringIntervalInDay,
      final String isRecurring, final long modificationDate, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecurring.acquire();
    int _argIndex = 1;
    // Bound in SQL order at indices 1 to 4. None of them may be null, since bindString is used
    // rather than bindNull.
    _stmt.bindString(_argIndex, recurringEndDate);
    _argIndex = 2;
    _stmt.bindString(_argIndex, recurringIntervalInString);
    _argIndex = 3;
    _stmt.bindString(_argIndex, recurringIntervalInDay);
    _argIndex = 4;
    _stmt.bindString(_argIndex, isRecurring);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 6;
    _stmt.bindString(_argIndex, pk);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRecurring.release(_stmt);
    }
  }

  /**
   * Moves every expense linked to oldPeopleId over to peopleId and stamps modificationdate on each
   * moved row; status is not written. Three rows with expensetopeople "P1", given old "P1" and new
   * "P2", all end with "P2".
   */
  @Override
  public void updateExpenseStatus(final String peopleId, final String oldPeopleId,
      final long modificationDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePeople.acquire();
    int _argIndex = 1;
    // The new value fills index 1, the SET target.
    _stmt.bindString(_argIndex, peopleId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    // oldPeopleId is bound last because it sits in the WHERE clause, after the SET values.
    _stmt.bindString(_argIndex, oldPeopleId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePeople.release(_stmt);
    }
  }

  /**
   * Hard-deletes every expense linked through expensetopeople to a people row whose
   * peopletocompany equals the argument; the argument named userId is the company key. Rows are
   * removed, not flagged, and no isdeleted state is consulted.
   */
  @Override
  public void deleteExpensesByProject(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCompany.acquire();
    int _argIndex = 1;
    // The company key fills the subquery's only placeholder.
    _stmt.bindString(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByCompany.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction, removing live and soft-deleted rows alike.
   */
  @Override
  public void deleteAllExpenses() {
    __db.assertNotSuspendingTransaction();
    // This statement has no placeholders, so it is executed right after acquire.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Every column maps to a String, a boxed number or a primitive, so no TypeConverter classes are
   * needed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

    /**
     * Returns the distinct values of one column for a company's non-deleted expenses, excluding
     * one pk. type picks the column: '1' for category, '2' for paymenttype, and anything else for
     * expensestatus. Arguments are passed to DaoQueries.strings in placeholder order: type,
     * companyPk, pk.
     */
    @Override
    public List<String> getValues(final String companyPk, final String type, final String pk) {
        // CASE ? compares the bound type with the text literals '1' and '2'. DISTINCT collapses
        // duplicates and treats NULLs as equal, so a NULL in the chosen column appears at most
        // once.
        return DaoQueries.strings(__db, "SELECT DISTINCT CASE ? WHEN '1' THEN category WHEN '2' THEN paymenttype ELSE expensestatus END FROM expenseinfo WHERE expensetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0 AND pk<>?", type, companyPk, pk);
    }

    /**
     * The SQL given to DaoQueries.list selects non-deleted expenses linked to one people pk,
     * newest date first. SQLite sorts NULL lowest, so rows without a date come last under DESC.
     */
    @Override
    public List<TableExpenseInfo> getByPeoplePk(final String peoplePk) {
        return DaoQueries.list(__db, TableExpenseInfo.class, "SELECT * FROM expenseinfo WHERE expensetopeople=? AND isdeleted=0 ORDER BY date DESC", peoplePk);
    }

    /**
     * Same filter as getByPeoplePk without ORDER BY, so the row order is whatever SQLite produces.
     */
    @Override
    public List<TableExpenseInfo> getByPeople(final String peoplePk) {
        return DaoQueries.list(__db, TableExpenseInfo.class, "SELECT * FROM expenseinfo WHERE expensetopeople=? AND isdeleted=0", peoplePk);
    }

    /**
     * Selects non-deleted expenses whose status column, not expensestatus, equals the argument.
     */
    @Override
    public List<TableExpenseInfo> getByType(final String status) {
        return DaoQueries.list(__db, TableExpenseInfo.class, "SELECT * FROM expenseinfo WHERE status=? AND isdeleted=0", status);
    }

    /**
     * Selects pks of non-deleted expenses in one company whose expensenumber equals number,
     * skipping excludedPk. The test is plain equality with no CAST, unlike the numeric comparison
     * in getExpenseIdsByRange.
     */
    @Override
    public List<String> findByNumber(final String companyPk, final String number, final String excludedPk) {
        return DaoQueries.strings(__db, "SELECT pk FROM expenseinfo WHERE expensetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0 AND expensenumber=? AND pk<>?", companyPk, number, excludedPk);
    }

    /**
     * Selects pks of a company's non-deleted expenses, other than excludedPk, whose first start
     * characters equal prefix and whose remainder equals digits as an integer. start appears twice
     * in the argument list because the SQL uses it twice.
     */
    @Override
    public List<String> findWithPrefix(final int start, final String companyPk, final String prefix, final String digits, final String excludedPk) {
        // With start 3, prefix "EXP" and digits "12", the number "EXP0012" gives substr(1,3) =
        // "EXP" and a remainder from position 4 of "0012", which casts to 12 and matches; "EXP12A"
        // also casts to 12. Arguments follow the placeholders: companyPk, excludedPk, start,
        // prefix, start, digits.
        return DaoQueries.strings(__db, "SELECT pk FROM expenseinfo WHERE expensetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0 AND pk<>? AND substr(expensenumber, 1, ?)=? AND CAST(substr(expensenumber, ? + 1) AS INTEGER)=CAST(? AS INTEGER)", companyPk, excludedPk, start, prefix, start, digits);
    }

    /**
     * SQL for the largest integer value of expensenumber among numbers that start with a digit and
     * belong to the company or have a NULL or empty expensetopeople. There is no isdeleted test,
     * so soft-deleted rows count. "12abc" passes GLOB '[0-9]*' and casts to 12.
     */
    @Override
    public List<Long> getMaxNumber(final String companyPk) {
        return DaoQueries.longs(__db, "SELECT MAX(CAST(expensenumber AS INTEGER)) FROM expenseinfo WHERE expensenumber GLOB '[0-9]*' AND (expensetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) OR IFNULL(expensetopeople, '')='')", companyPk);
    }

    /**
     * SQL for the single row with the greatest created_date among the company's expenses and those
     * with a NULL or empty expensetopeople. It has no isdeleted filter, and rows with a NULL
     * created_date sort last.
     */
    @Override
    public List<TableExpenseInfo> getLatest(final String companyPk) {
        return DaoQueries.list(__db, TableExpenseInfo.class, "SELECT * FROM expenseinfo WHERE (expensetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) OR IFNULL(expensetopeople, '')='') ORDER BY created_date DESC LIMIT 1", companyPk);
    }

    /**
     * Largest integer after the prefix among numbers starting with that prefix, for the company's
     * expenses plus unlinked ones. With prefix "EXP-" and numbers "EXP-9" and "EXP-10", substr
     * from length 4 + 1 = 5 gives "9" and "10", so the maximum is 10.
     */
    @Override
    public Long getMaxNumberWithPrefix(final String prefix, final String companyPk) {
        // prefix is passed twice, once for length() and once for LIKE. The method returns null
        // when DaoQueries.longs returns an empty list and the first element otherwise.
        List<Long> list = DaoQueries.longs(__db, "SELECT MAX(CAST(substr(expensenumber, length(?) + 1) AS INTEGER)) FROM expenseinfo WHERE expensenumber LIKE ? || '%' AND (expensetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) OR IFNULL(expensetopeople, '')='')", prefix, prefix, companyPk); return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Writes documentPk to expensetoinvoice, paidAmount to expensecost, balance to totalamount and
     * status to expensestatus for one pk. It also stamps modificationdate and resets sync_date to
     * 0. The amounts arrive as Strings, and the arguments follow placeholder order.
     */
    @Override
    public void updatePayment(final String documentPk, final String paidAmount, final String balance, final String status, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE expenseinfo SET expensetoinvoice=?, expensecost=?, totalamount=?, expensestatus=?, modificationdate=?, sync_date=0 WHERE pk=?", documentPk, paidAmount, balance, status, modificationDate, pk);
    }

    /**
     * Re-links one expense to another expensetopeople value, stamps modificationdate and sets
     * sync_date to 0.
     */
    @Override
    public void updateReference(final String reference, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE expenseinfo SET expensetopeople=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, modificationDate, pk);
    }

    /**
     * Like updateReference, but it also writes name into extra1. name is passed second because
     * extra1's placeholder comes before modificationdate, which differs from the parameter order.
     */
    @Override
    public void updateReferenceAndName(final String reference, final long modificationDate, final String pk, final String name) {
        DaoQueries.execute(__db, "UPDATE expenseinfo SET expensetopeople=?, extra1=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, name, modificationDate, pk);
    }

    /**
     * Sets the status column, not expensestatus, stamps modificationdate and zeroes sync_date for
     * one pk.
     */
    @Override
    public void updateState(final String status, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE expenseinfo SET status=?, modificationdate=?, sync_date=0 WHERE pk=?", status, modificationDate, pk);
    }

    /**
     * Sets expensestatus, the column that the 'Recurring' filters read, stamps modificationdate
     * and zeroes sync_date.
     */
    @Override
    public void updateStatus(final String status, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE expenseinfo SET expensestatus=?, modificationdate=?, sync_date=0 WHERE pk=?", status, modificationDate, pk);
    }

    /**
     * Runs the same statement as updateState: status, modificationdate and sync_date = 0 for one
     * pk.
     */
    @Override
    public void updateStatusValue(final String status, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE expenseinfo SET status=?, modificationdate=?, sync_date=0 WHERE pk=?", status, modificationDate, pk);
    }

    /**
     * Sets expensestatus and modificationdate but takes sync_date from the caller instead of
     * zeroing it; syncDate is passed before modificationDate to match the SQL.
     */
    @Override
    public void updateStatusWithModification(final String status, final long syncDate, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE expenseinfo SET expensestatus=?, sync_date=?, modificationdate=? WHERE pk=?", status, syncDate, modificationDate, pk);
    }

    /**
     * Sets expensenumber and expensestatus together, stamps modificationdate and zeroes sync_date.
     * updateExpenseTimes, by contrast, writes status rather than expensestatus and leaves
     * sync_date alone.
     */
    @Override
    public void updateStatusWithNumber(final String number, final String status, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE expenseinfo SET expensenumber=?, expensestatus=?, modificationdate=?, sync_date=0 WHERE pk=?", number, status, modificationDate, pk);
    }

    /**
     * Writes syncid and modificationdate for one pk and leaves sync_date unchanged.
     */
    @Override
    public void updateSyncToken(final String syncToken, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE expenseinfo SET syncid=?, modificationdate=? WHERE pk=?", syncToken, modificationDate, pk);
    }

    /**
     * Writes the value into category, stamps modificationdate and zeroes sync_date for one pk.
     */
    @Override
    public void updateValue(final String value, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE expenseinfo SET category=?, modificationdate=?, sync_date=0 WHERE pk=?", value, modificationDate, pk);
    }
}
