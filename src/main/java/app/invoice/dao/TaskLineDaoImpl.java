package app.invoice.dao;

import android.database.Cursor;

import com.evdedor.db.model.TableTaskLineInfo;
import com.evdedor.db.model.additional.NewItemInfoTopProduct;
import com.evdedor.db.model.additional.PkRecurringDateData;
import com.evdedor.db.model.additional.TablePK;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TaskLineDao for the tasklineinfo table. An instance holds no row data, only statement
 * objects built in the constructor, so the same instance can serve repeated calls while __db stays
 * open.
 */
public final class TaskLineDaoImpl implements TaskLineDao {
  /**
   * The single database that every adapter, shared statement and query in this class is bound to.
   * It also supplies the beginTransaction, setTransactionSuccessful and endTransaction calls that
   * bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Binds a whole TableTaskLineInfo to the INSERT OR REPLACE statement. insertLine uses it for one
   * entity and insertLines uses it for a list.
   */
  private final EntityInsertionAdapter<TableTaskLineInfo> __insertionAdapterOfTableTaskLineInfo;

  /**
   * Binds only the entity's pk into a DELETE on tasklineinfo, so the entity's other fields have no
   * effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<TableTaskLineInfo> __deletionAdapterOfTableTaskLineInfo;

  /**
   * Binds a whole TableTaskLineInfo into an UPDATE OR REPLACE keyed on pk. updateLine is the
   * method that uses it.
   */
  private final EntityDeletionOrUpdateAdapter<TableTaskLineInfo> __updateAdapterOfTableTaskLineInfo;

  /**
   * Reusable UPDATE that sets extra2 and extra4 on the single row matching pk. updateLineSync
   * acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLineSync;

  /**
   * Reusable UPDATE that sets extra1 and extra3 on the single row matching pk. updateLineName
   * acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLineName;

  /**
   * Reusable soft delete of one row chosen by pk: it sets isdeleted to 1 and stamps
   * modificationdate. updateLineDate acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLineDate;

  /**
   * Reusable soft delete of every line whose tasklinetocreditnote equals the bound key.
   * updateLineStatus acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLineStatus;

  /**
   * Reusable UPDATE with no WHERE clause that writes one value into sync_date on every row.
   * deleteLine acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLine;

  /**
   * Reusable soft delete of every line whose tasklinetoinvoice equals the bound key.
   * updateLinesSync acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLinesSync;

  /**
   * Reusable soft delete of every line whose tasklinetoestimate equals the bound key.
   * deleteLinesByDate acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinesByDate;

  /**
   * Reusable UPDATE with no WHERE clause that writes one value into modificationdate on every row.
   * deleteLinesByTask acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinesByTask;

  /**
   * Reusable UPDATE with no WHERE clause that writes one value into user_id on every row.
   * deleteLinesByProject acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinesByProject;

  /**
   * Reusable DELETE that removes every row of tasklineinfo physically, deleted or not.
   * deleteAllLines acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLines;

  /**
   * Reusable DELETE that removes lines whose task belongs to the given company, matched through
   * taskinfo.tasktocompany. deleteLinesByUserId acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinesByTaskCompany;

  /**
   * Physically removes the lines of credit notes whose person belongs to a company, keeping the
   * lines whose user_id equals the second argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinesByCreditnoteDate;

  /**
   * Physically removes the lines of credit notes whose person belongs to a company, with no
   * user_id exception.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinesByCreditnoteCompany;

  /**
   * Physically removes the lines of estimates of one type whose person belongs to a company,
   * keeping the lines of one user_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinesByEstimateDate;

  /**
   * Physically removes the lines of estimates of one type whose person belongs to a company, for
   * every user.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinesByEstimateCompany;

  /**
   * Physically removes the lines of invoices whose person belongs to a company, keeping the lines
   * of one user_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinesByInvoiceDate;

  /**
   * Physically removes the lines of invoices whose person belongs to a company, for every user.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLinesByInvoiceCompany;

  /**
   * Creates every adapter and shared statement against the given database. Each object keeps __db
   * and returns its SQL from createQuery; the public methods below do all the binding and
   * execution.
   */
  public TaskLineDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes inserting an upsert: when a new row conflicts with an existing row
    // on a unique key such as pk, SQLite deletes the old row and writes the new one. Calling
    // insertLine twice with the same pk therefore leaves one row, holding the second call's
    // values.
    this.__insertionAdapterOfTableTaskLineInfo = new EntityInsertionAdapter<TableTaskLineInfo>(__db) {
      // The column list and the 35 placeholders must stay in the same order as the bind calls
      // below. Adding a column means changing the list, the placeholder count and bind together.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tasklineinfo` (`pk`,`ent`,`opt`,`ispercentage`,`tasklinetoestimate`,`tasklinetoinvoice`,`tasklinetotask`,`discountvalue`,`hours`,`rate`,`total`,`invoiceid`,`timenotes`,`todoitemid`,`orderindex`,`tasklinetocreditnote`,`tasklinetotaskline`,`tasklinetodiscount`,`extra1`,`extra2`,`extra3`,`extra4`,`synchid`,`uniqueidentifier`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`tasklinetotax`,`tasklinetoproject`,`taskname`,`dc_taskline`,`totaltax`,`inlinediscountamount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 35 from the entity. Every column except pk is nullable here: a
      // null getter result binds SQL NULL instead of 0 or an empty string, so a later read gives
      // back null.
      @Override
      protected void bind(SupportSQLiteStatement stmt, TableTaskLineInfo value) {
        // pk is bound with bindString and no null check, so callers must give each entity a
        // non-null pk before it is inserted.
        stmt.bindString(1, value.getPk());
        // ent, opt and ispercentage are bound with bindLong, so an Integer getter result is
        // unboxed and widened; for example ispercentage 1 is stored as the integer 1.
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
        if (value.getIspercentage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIspercentage());
        }
        // These three link columns hold the pks of an estimate, an invoice and a task. A null link
        // is stored as SQL NULL, which some queries in this class treat differently from an empty
        // string; the IFNULL(...,'') filters near the end of the class treat both the same.
        if (value.getTasklinetoestimate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTasklinetoestimate());
        }
        if (value.getTasklinetoinvoice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTasklinetoinvoice());
        }
        if (value.getTasklinetotask() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTasklinetotask());
        }
        // discountvalue, hours, rate and total are bound as doubles. getProductsByLine later
        // subtracts discountvalue from rate in SQL, so either column being NULL makes that
        // difference NULL.
        if (value.getDiscountvalue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDiscountvalue());
        }
        if (value.getHours() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getHours());
        }
        if (value.getRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRate());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getTotal());
        }
        if (value.getInvoiceid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInvoiceid());
        }
        if (value.getTimenotes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTimenotes());
        }
        if (value.getTodoitemid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTodoitemid());
        }
        // orderindex is bound as an integer; getByInvoice sorts an invoice's lines by this column.
        if (value.getOrderindex() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOrderindex());
        }
        if (value.getTasklinetocreditnote() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTasklinetocreditnote());
        }
        if (value.getTasklinetotaskline() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTasklinetotaskline());
        }
        if (value.getTasklinetodiscount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTasklinetodiscount());
        }
        // extra1 to extra4 are free-text columns. updateLineSync, updateLineName, updateDate and
        // updateProjects also write to them directly, without loading the entity.
        if (value.getExtra1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExtra4());
        }
        if (value.getSynchid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSynchid());
        }
        if (value.getUniqueidentifier() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUniqueidentifier());
        }
        // modificationdate is bound as text here, while the shared soft-delete statements bind a
        // long into the same column. getLinesByTimelog compares the column only after CAST to int,
        // so both forms are compared as numbers.
        if (value.getModificationdate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModificationdate());
        }
        // user_id is bound as an integer. deleteLinesByProject overwrites this column on every row
        // with a string argument.
        if (value.getUserId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getUserId());
        }
        // created_date is bound as a long and is read back as Long by every full-row read.
        if (value.getCreatedDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getCreatedDate());
        }
        // sync_date is text here; markRestored, updateDate and updateProjects set it to 0 and
        // deleteLine sets it on every row.
        if (value.getSyncDate() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSyncDate());
        }
        // isdeleted is the soft-delete flag. Reads in this class keep rows with 0, the shared
        // soft-delete statements set 1, and markRestored sets 0 again.
        if (value.getIsdeleted() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getIsdeleted());
        }
        if (value.getTasklinetotax() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTasklinetotax());
        }
        if (value.getTasklinetoproject() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTasklinetoproject());
        }
        if (value.getTaskname() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTaskname());
        }
        // dc_taskline is the only text column, besides pk, that getLinesByUserIdAlt reads back.
        if (value.getDcTaskline() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDcTaskline());
        }
        // totaltax is bound as a string, unlike total and inlinediscountamount, which are bound as
        // doubles.
        if (value.getTotalTax() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTotalTax());
        }
        // The last placeholder, 35. A new column would be bound after this one and would need a
        // matching placeholder in createQuery.
        if (value.getInlineDiscountAmount() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindDouble(35, value.getInlineDiscountAmount());
        }
      }
    };
    // The delete adapter binds only pk, so any entity whose pk matches an existing row deletes
    // that row in full.
    this.__deletionAdapterOfTableTaskLineInfo = new EntityDeletionOrUpdateAdapter<TableTaskLineInfo>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tasklineinfo` WHERE `pk` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TableTaskLineInfo value) {
        stmt.bindString(1, value.getPk());
      }
    };
    // UPDATE OR REPLACE writes all 35 columns of the row whose pk equals the entity's pk. If the
    // new values collide with another row on a unique key, SQLite removes that other row instead
    // of failing.
    this.__updateAdapterOfTableTaskLineInfo = new EntityDeletionOrUpdateAdapter<TableTaskLineInfo>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `tasklineinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`ispercentage` = ?,`tasklinetoestimate` = ?,`tasklinetoinvoice` = ?,`tasklinetotask` = ?,`discountvalue` = ?,`hours` = ?,`rate` = ?,`total` = ?,`invoiceid` = ?,`timenotes` = ?,`todoitemid` = ?,`orderindex` = ?,`tasklinetocreditnote` = ?,`tasklinetotaskline` = ?,`tasklinetodiscount` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`extra4` = ?,`synchid` = ?,`uniqueidentifier` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`tasklinetotax` = ?,`tasklinetoproject` = ?,`taskname` = ?,`dc_taskline` = ?,`totaltax` = ?,`inlinediscountamount` = ? WHERE `pk` = ?";
      }

      // Binds the same 35 values, in the same order, as the insert adapter, then binds pk again at
      // 36 for the WHERE clause. Both bind methods must change together when a column is added.
      @Override
      protected void bind(SupportSQLiteStatement stmt, TableTaskLineInfo value) {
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
        if (value.getIspercentage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIspercentage());
        }
        if (value.getTasklinetoestimate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTasklinetoestimate());
        }
        if (value.getTasklinetoinvoice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTasklinetoinvoice());
        }
        if (value.getTasklinetotask() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTasklinetotask());
        }
        if (value.getDiscountvalue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDiscountvalue());
        }
        if (value.getHours() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getHours());
        }
        if (value.getRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRate());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getTotal());
        }
        if (value.getInvoiceid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInvoiceid());
        }
        if (value.getTimenotes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTimenotes());
        }
        if (value.getTodoitemid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTodoitemid());
        }
        if (value.getOrderindex() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOrderindex());
        }
        if (value.getTasklinetocreditnote() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTasklinetocreditnote());
        }
        if (value.getTasklinetotaskline() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTasklinetotaskline());
        }
        if (value.getTasklinetodiscount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTasklinetodiscount());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExtra3());
        }
        if (value.getExtra4() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExtra4());
        }
        if (value.getSynchid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSynchid());
        }
        if (value.getUniqueidentifier() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUniqueidentifier());
        }
        if (value.getModificationdate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModificationdate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSyncDate());
        }
        if (value.getIsdeleted() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getIsdeleted());
        }
        if (value.getTasklinetotax() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTasklinetotax());
        }
        if (value.getTasklinetoproject() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTasklinetoproject());
        }
        if (value.getTaskname() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTaskname());
        }
        if (value.getDcTaskline() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDcTaskline());
        }
        if (value.getTotalTax() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTotalTax());
        }
        if (value.getInlineDiscountAmount() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindDouble(35, value.getInlineDiscountAmount());
        }
        // Placeholder 36 is the WHERE pk. It gets the same value as placeholder 1, so this adapter
        // can never change a row's pk; it only rewrites the row that already carries it.
        stmt.bindString(36, value.getPk());
      }
    };
    // Each shared statement is a single reusable object. Callers must acquire it, bind, execute
    // and release it, so that the next call can reuse the compiled statement.
    this.__preparedStmtOfUpdateLineSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tasklineinfo SET extra2 = ? , extra4 = ? WHERE pk = ?";
        return _query;
      }
    };
    // Changes two text columns of the row chosen by pk. It leaves modificationdate, sync_date and
    // isdeleted as they were.
    this.__preparedStmtOfUpdateLineName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first parameter is written to extra1 and the second to extra3.
        final String _query = "UPDATE tasklineinfo SET extra1 = ? , extra3 = ? WHERE pk = ?";
        return _query;
      }
    };
    // Soft-deletes one row: isdeleted becomes 1 and modificationdate takes the bound value.
    // Selects that filter on isdeleted = 0 stop returning the row, but it stays in the table, and
    // getLineById and getLinesByTimelog can still see it.
    this.__preparedStmtOfUpdateLineDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tasklineinfo SET isdeleted = 1 , modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    // Soft-deletes every line attached to one credit note. The bound key is compared with
    // tasklinetocreditnote, not with the line's own pk.
    this.__preparedStmtOfUpdateLineStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tasklineinfo SET isdeleted = 1 , modificationdate = ? WHERE tasklinetocreditnote = ?";
        return _query;
      }
    };
    // With no WHERE clause, every row's sync_date takes the bound text, soft-deleted rows
    // included. No row is removed.
    this.__preparedStmtOfDeleteLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tasklineinfo SET sync_date=?";
        return _query;
      }
    };
    // Soft-deletes every line attached to one invoice, found through tasklinetoinvoice.
    this.__preparedStmtOfUpdateLinesSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tasklineinfo SET isdeleted = 1 , modificationdate = ? WHERE tasklinetoinvoice = ?";
        return _query;
      }
    };
    // Soft-deletes every line attached to one estimate, found through tasklinetoestimate.
    this.__preparedStmtOfDeleteLinesByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tasklineinfo SET isdeleted = 1 , modificationdate = ? WHERE tasklinetoestimate = ?";
        return _query;
      }
    };
    // With no WHERE clause, modificationdate takes the bound value on every row. Afterwards
    // getLinesByTimelog returns either all rows or none, depending on how its argument compares
    // with that value.
    this.__preparedStmtOfDeleteLinesByTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tasklineinfo SET modificationdate = ?";
        return _query;
      }
    };
    // With no WHERE clause, every row's user_id takes the bound value.
    this.__preparedStmtOfDeleteLinesByProject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tasklineinfo SET user_id = ?";
        return _query;
      }
    };
    // A physical delete of the whole table, unlike the isdeleted updates. Nothing remains for
    // markRestored to bring back.
    this.__preparedStmtOfDeleteAllLines = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tasklineinfo";
        return _query;
      }
    };
    // The subquery LEFT JOINs taskinfo, but its WHERE on taskinfo.tasktocompany drops the lines
    // that have no matching task. Only lines whose task belongs to the bound company are deleted;
    // lines with a NULL task link never match IN.
    this.__preparedStmtOfDeleteLinesByTaskCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tasklineinfo WHERE tasklinetotask IN (SELECT tasklineinfo.tasklinetotask FROM tasklineinfo LEFT JOIN taskinfo ON tasklineinfo.tasklinetotask=taskinfo.pk WHERE taskinfo.tasktocompany= ?)";
        return _query;
      }
    };
    // First argument: a company pk, compared with people.peopletocompany. Second argument: a
    // user_id whose lines are kept. Lines with a NULL user_id are kept as well, because NULL !=
    // value is not true in SQL.
    this.__preparedStmtOfDeleteLinesByCreditnoteDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tasklineinfo WHERE tasklinetocreditnote IN (SELECT creditnoteinfo.pk FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE people.peopletocompany= ? ) AND user_id != ?";
        return _query;
      }
    };
    // Same credit-note subquery as the statement above, but without the user_id condition, so
    // every matching line is removed.
    this.__preparedStmtOfDeleteLinesByCreditnoteCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tasklineinfo WHERE tasklinetocreditnote IN (SELECT creditnoteinfo.pk FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE people.peopletocompany= ? ) ";
        return _query;
      }
    };
    // Three arguments, in this order: estimateinfo.type, the company pk, then the user_id whose
    // lines are kept.
    this.__preparedStmtOfDeleteLinesByEstimateDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tasklineinfo WHERE tasklinetoestimate IN (SELECT estimateinfo.pk FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.type= ? AND people.peopletocompany= ?) AND user_id != ?";
        return _query;
      }
    };
    // Two arguments, in this order: estimateinfo.type, then the company pk. Every matching
    // estimate line is removed regardless of user_id.
    this.__preparedStmtOfDeleteLinesByEstimateCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tasklineinfo WHERE tasklinetoestimate IN (SELECT estimateinfo.pk FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.type= ? AND people.peopletocompany= ?) ";
        return _query;
      }
    };
    // Arguments: the company pk, then the user_id to keep. As in the credit-note version, lines
    // with a NULL user_id are never removed.
    this.__preparedStmtOfDeleteLinesByInvoiceDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tasklineinfo WHERE tasklinetoinvoice IN (SELECT invoiceinfo.pk FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.peopletocompany = ? ) AND user_id != ?";
        return _query;
      }
    };
    // One argument, the company pk. Every line of that company's invoices is removed, active or
    // soft-deleted.
    this.__preparedStmtOfDeleteLinesByInvoiceCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tasklineinfo WHERE tasklinetoinvoice IN (SELECT invoiceinfo.pk FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.peopletocompany = ? )";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one line inside its own transaction. If the adapter throws,
   * setTransactionSuccessful is skipped, so endTransaction rolls the write back.
   */
  @Override
  public void insertLine(final TableTaskLineInfo invoiceLineInfo) {
    // Room throws here when the calling thread is inside a suspending transaction, so this
    // blocking write cannot run in that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row with the same pk is replaced, not duplicated, because of INSERT OR REPLACE in the
      // adapter's query.
      __insertionAdapterOfTableTaskLineInfo.insert(invoiceLineInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction: either every row is stored or, if any bind or insert
   * throws, none is. An empty list commits a transaction that writes nothing.
   */
  @Override
  public void insertLines(final List<TableTaskLineInfo> taskLineInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element with the same statement. Two list entries
      // with the same pk leave only the later one in the table.
      __insertionAdapterOfTableTaskLineInfo.insert(taskLineInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row carrying the entity's pk. If no row has that pk, nothing
   * changes and no error is raised, because the adapter's return count is not checked.
   */
  @Override
  public void updateLine(final TableTaskLineInfo taskLineInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTableTaskLineInfo.handle(taskLineInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes extra2 and extra4 of one row. All three arguments go through bindString without a null
   * branch, so callers should pass non-null strings.
   */
  @Override
  public void updateLineSync(final String extra2, final String extra4, final String pk) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the try blocks. The outer finally returns it to the pool
    // even when execution or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLineSync.acquire();
    // Arguments are bound in the order of the ? marks: extra2 to 1, extra4 to 2, pk to 3.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, extra2);
    _argIndex = 2;
    _stmt.bindString(_argIndex, extra4);
    _argIndex = 3;
    _stmt.bindString(_argIndex, pk);
    try {
      // The transaction opens only after binding, and the inner finally ends it whether or not the
      // update succeeded.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, which is discarded here; an
        // unknown pk changes nothing and is not reported.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLineSync.release(_stmt);
    }
  }

  /**
   * Writes extra1 and extra3 of the row with the given pk, following the same acquire, bind,
   * transaction and release sequence as updateLineSync.
   */
  @Override
  public void updateLineName(final String extra1, final String extra3, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLineName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, extra1);
    _argIndex = 2;
    _stmt.bindString(_argIndex, extra3);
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
      __preparedStmtOfUpdateLineName.release(_stmt);
    }
  }

  /**
   * Soft-deletes one line. For example, date 42 and pk "a" set isdeleted = 1 and modificationdate
   * = 42 on row "a" only.
   */
  @Override
  public void updateLineDate(final long date, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLineDate.acquire();
    int _argIndex = 1;
    // The long is bound into modificationdate, even though the insert adapter binds that column as
    // text.
    _stmt.bindLong(_argIndex, date);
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
      __preparedStmtOfUpdateLineDate.release(_stmt);
    }
  }

  /**
   * Despite the pk parameter name, the value is matched against tasklinetocreditnote, so every
   * line of that credit note is soft-deleted and stamped with date.
   */
  @Override
  public void updateLineStatus(final long date, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLineStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, date);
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
      __preparedStmtOfUpdateLineStatus.release(_stmt);
    }
  }

  /**
   * Writes syncDate into sync_date on every row of the table. No row is deleted and no filter is
   * applied.
   */
  @Override
  public void deleteLine(final String syncDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLine.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, syncDate);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLine.release(_stmt);
    }
  }

  /**
   * Soft-deletes every line whose tasklinetoinvoice equals pk and stamps each with date. An
   * unknown invoice key changes nothing.
   */
  @Override
  public void updateLinesSync(final long date, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLinesSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, date);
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
      __preparedStmtOfUpdateLinesSync.release(_stmt);
    }
  }

  /**
   * Soft-deletes every line whose tasklinetoestimate equals pk, setting isdeleted to 1 and
   * modificationdate to date.
   */
  @Override
  public void deleteLinesByDate(final long date, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLinesByDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, date);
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
      __preparedStmtOfDeleteLinesByDate.release(_stmt);
    }
  }

  /**
   * Writes the string date into modificationdate on every row. No row is removed and no task
   * filter is applied.
   */
  @Override
  public void deleteLinesByTask(final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLinesByTask.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, date);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLinesByTask.release(_stmt);
    }
  }

  /**
   * Writes the string type into user_id on every row of the table.
   */
  @Override
  public void deleteLinesByProject(final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLinesByProject.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, type);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLinesByProject.release(_stmt);
    }
  }

  /**
   * Removes every row physically inside one transaction. The statement has no parameters, so
   * nothing is bound before execution.
   */
  @Override
  public void deleteAllLines() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLines.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllLines.release(_stmt);
    }
  }

  /**
   * Runs the task-company delete: pk is treated as a company key and compared with
   * taskinfo.tasktocompany. Every line whose task belongs to that company is physically removed.
   */
  @Override
  public void deleteLinesByUserId(final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLinesByTaskCompany.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteLinesByTaskCompany.release(_stmt);
    }
  }

  /**
   * Returns every line with isdeleted = 0, with no ORDER BY, so the list order is whatever SQLite
   * yields. Rows whose isdeleted is NULL are left out too, because NULL = 0 is not true.
   */
  @Override
  public List<TableTaskLineInfo> getAllLines() {
    final String _sql = "SELECT * FROM tasklineinfo WHERE isdeleted = 0";
    // acquire takes the argument count, 0 here. The pooled query object must be released, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place, not copied. The finally block must close it on every exit path,
    // including an exception thrown while mapping a row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow fails
      // immediately if any of the 35 expected columns is missing from the result.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // The list's capacity is sized to the row count. No rows gives an empty list, never null.
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
        final String _tmpPk;
        // pk is read without an isNull check, matching the insert side, which always binds it as a
        // string.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        // Each nullable column follows the same pattern: SQL NULL becomes a Java null, not 0 or
        // "". Callers must null-check before unboxing.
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        // created_date is the only column read as Long; the other integer columns are read with
        // getInt into Integer.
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        // The constructor arguments follow the column order of the INSERT statement. Adding a
        // column means updating this call in every full-row read method.
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled statement is released, both in finally, so an
      // exception inside the loop frees both.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The argument is matched against tasklinetocreditnote, so this returns the active lines of one
   * credit note, not the row whose pk equals it.
   */
  @Override
  public List<TableTaskLineInfo> getLinesByPk(final String pk) {
    final String _sql = "SELECT * FROM tasklineinfo where tasklinetocreditnote=? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single ? is bound before assertNotSuspendingTransaction runs; binding only fills the
    // pooled query and does not touch the database.
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // Zero matches gives an empty list; in that case the loop body never runs.
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
        final String _tmpPk;
        // A credit-note line still needs a non-null pk, because getString here has no null branch.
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        // Each row becomes a new entity; the list holds one entity per matching row, in cursor
        // order.
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The argument is matched against tasklinetoestimate, so this returns the active lines of one
   * estimate; the name refers to no status column.
   */
  @Override
  public List<TableTaskLineInfo> getLinesByStatus(final String status) {
    final String _sql = "SELECT * FROM tasklineinfo where tasklinetoestimate=? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // status is bound as text. Comparing it with the estimate link column finds lines whose link
    // equals that exact string.
    _statement.bindString(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // Estimates with no active lines give an empty list, never null.
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The argument is compared with the line's own pk, not with tasklinetoproject. The list holds
   * the line with that pk when it is active, or is empty when that line is soft-deleted.
   */
  @Override
  public List<TableTaskLineInfo> getLinesByProject(final String pk) {
    final String _sql = "SELECT * FROM tasklineinfo where pk=? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound value is the line's pk. Lines of a project are fetched by getByProject instead.
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // A soft-deleted line is filtered out here, whereas getLineById would still return it.
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as getLinesByProject: active lines whose own pk equals the argument. user_id
   * plays no part in the filter.
   */
  @Override
  public List<TableTaskLineInfo> getLinesByUserId(final String pk) {
    final String _sql = "SELECT * FROM tasklineinfo where pk=? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is compared with pk, so passing a user id returns a line only if some line's pk
    // happens to equal that text.
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as getLinesByProject and getLinesByUserId: the active line whose pk equals
   * the argument, wrapped in a list.
   */
  @Override
  public List<TableTaskLineInfo> getLinesByTaskPk(final String pk) {
    final String _sql = "SELECT * FROM tasklineinfo where pk=? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value is matched against tasklineinfo.pk, not tasklinetotask. getByTask returns the
    // lines of one task.
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as getLinesByTaskPk. Neither sync_date nor synchid is tested, so sync state
   * does not affect the result.
   */
  @Override
  public List<TableTaskLineInfo> getUnsyncedLines(final String pk) {
    final String _sql = "SELECT * FROM tasklineinfo where pk=? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the pk and isdeleted = 0 decide the match; a row synced at any time is still returned.
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects only pk, dc_taskline and hours of lines on one invoice. Every other field of each
   * returned entity is null.
   */
  @Override
  public List<TableTaskLineInfo> getLinesByUserIdAlt(final String pk) {
    final String _sql = "SELECT pk,dc_taskline,hours FROM tasklineinfo WHERE tasklinetoinvoice =? AND isdeleted = 0 AND (dc_taskline <>NULL OR dc_taskline <>'')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is matched against tasklinetoinvoice.
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No column-name lookup is done here; the three columns are read by position instead.
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
        final String _tmpPk;
        // Positions 0, 1 and 2 follow the SELECT order pk, dc_taskline, hours. Reordering that
        // SELECT without changing these indexes would put values in the wrong fields.
        _tmpPk = _cursor.getString(0);
        final String _tmpDcTaskline;
        if (_cursor.isNull(1)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(1);
        }
        final Double _tmpHours;
        if (_cursor.isNull(2)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(2);
        }
        // hours goes in as the 9th constructor argument and dc_taskline as the 33rd; every other
        // slot is null, including isdeleted, even though the query filtered on it.
        _item = new TableTaskLineInfo(_tmpPk,null,null,null,null,null,null,null,_tmpHours,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,_tmpDcTaskline,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the active lines whose tasklinetoinvoice equals the argument, in no defined order.
   * getByInvoice runs a similar query sorted by orderindex.
   */
  @Override
  public List<TableTaskLineInfo> getLinesByKey(final String pk) {
    final String _sql = "SELECT * FROM tasklineinfo where tasklinetoinvoice=? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is an invoice pk, bound to the single ?.
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // An invoice with no active lines gives an empty list.
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns lines whose modificationdate is numerically greater than date. There is no isdeleted
   * filter, so soft-deleted lines are included.
   */
  @Override
  public List<TableTaskLineInfo> getLinesByTimelog(final String date) {
    // Both sides go through CAST to int, so text and integer forms compare as numbers: with date
    // "100", a row with modificationdate "150" or 150 is returned, but one with "100" is not. A
    // NULL modificationdate never matches, and text with no leading digits casts to 0.
    final String _sql = "SELECT * FROM tasklineinfo WHERE CAST(? as int) < CAST(modificationdate AS int)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // date is bound as a string; SQLite casts it in the query.
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // Rows modified at exactly the given value are excluded because the comparison is strict.
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        // Soft-deleted rows come back with their isdeleted value, so callers can tell removed
        // lines from changed ones.
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the company id of the person on the credit note that owns the line with pk guid. It
   * returns null when there is no such chain of rows or when peopletocompany is NULL.
   */
  @Override
  public String getTaskLineName(final String guid) {
    // The != '' condition drops lines with an empty credit-note link before the join. Because both
    // joins are INNER, a missing credit note or person also yields no row.
    final String _sql = "SELECT peopletocompany AS company_id from tasklineinfo INNER JOIN creditnoteinfo ON creditnoteinfo.pk=tasklineinfo.tasklinetocreditnote AND tasklineinfo.tasklinetocreditnote!='' INNER JOIN people ON people.pk=creditnoteinfo.credittopeople WHERE tasklineinfo.pk= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, guid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst reads only the first row; if more than one people row matched, the others are
      // ignored.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  /**
   * For one task (taskid) and one company (companyPk), returns the pk and recurringdate of each
   * active invoice with status 'Recurring' that carries an active line of that task. The invoice's
   * person must also be active and belong to the company.
   */
  @Override
  public List<PkRecurringDateData> getRecurringDates(final String taskid, final String companyPk) {
    // There is one result row per matching line, not per invoice, so an invoice holding two lines
    // of the task appears twice.
    final String _sql = "select invoiceinfo.pk , invoiceinfo.recurringdate from tasklineinfo INNER JOIN invoiceinfo ON tasklineinfo.tasklinetoinvoice = invoiceinfo.pk INNER JOIN people ON people.pk = invoiceinfo.invoicetopeople where tasklineinfo.tasklinetotask = ? AND tasklineinfo.isdeleted = 0 AND invoiceinfo.invoicestatus = 'Recurring' AND invoiceinfo.isdeleted = 0 AND people.peopletocompany = ? AND people.isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // taskid fills the first ?, matched against tasklinetotask; companyPk fills the second,
    // matched against people.peopletocompany.
    _statement.bindString(_argIndex, taskid);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyPk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PkRecurringDateData> _result = new ArrayList<PkRecurringDateData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PkRecurringDateData _item;
        final String _tmpPk;
        // invoiceinfo.pk is read without a null check. recurringdate may be NULL and then becomes
        // a null Long.
        _tmpPk = _cursor.getString(0);
        final Long _tmpRecurringDate;
        if (_cursor.isNull(1)) {
          _tmpRecurringDate = null;
        } else {
          _tmpRecurringDate = _cursor.getLong(1);
        }
        _item = new PkRecurringDateData(_tmpPk,_tmpRecurringDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the company id of the person on the estimate that owns the line with the given pk, or
   * null when there is no such chain or no value.
   */
  @Override
  public String getLineUniqueId(final String pk) {
    // Lines whose estimate link is an empty string are excluded before the join to estimateinfo.
    final String _sql = "SELECT peopletocompany AS company_id from tasklineinfo INNER JOIN estimateinfo ON estimateinfo.pk = tasklineinfo.tasklinetoestimate AND tasklineinfo.tasklinetoestimate!='' INNER JOIN people ON people.pk = estimateinfo.estimatetopeople WHERE tasklineinfo.pk =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  /**
   * Returns the company id of the person on the invoice that owns the line with the given pk, or
   * null when the line has no linked invoice or person.
   */
  @Override
  public String getLineGuid(final String pk) {
    // Same shape as the estimate and credit-note lookups, but through tasklinetoinvoice and
    // invoicetopeople.
    final String _sql = "SELECT peopletocompany AS company_id from tasklineinfo INNER JOIN invoiceinfo ON invoiceinfo.pk = tasklineinfo.tasklinetoinvoice AND tasklineinfo.tasklinetoinvoice!='' INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE tasklineinfo.pk =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // No row or a NULL value both give null, so callers cannot tell the two cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  /**
   * Lists lines of finished invoices for one company and currency, with each line's rate reduced
   * by its discount, sorted by that reduced rate from highest to lowest.
   */
  @Override
  public List<NewItemInfoTopProduct> getProductsByLine(final String companyPk,
      final String currency) {
    // rate is computed as rate - discountvalue, for example 100 - 10 = 90, and NULL if either is
    // NULL. The CASE in the invoice join never matches an invoice whose pk is ''. Requiring
    // invoiceinfo.isdeleted to equal the line's isdeleted, which is 0, keeps only active invoices.
    // The WHERE clause excludes Draft, Recurring and Void statuses and state 'deleted'.
    final String _sql = "SELECT people.pk as peoplePK,invoiceinfo.pk as invoicePK,tasklineinfo.pk as tasklinePK,taskinfo.pk as taskPK,(tasklineinfo.rate - tasklineinfo.discountvalue) as rate,tasklineinfo.hours as hours, taskinfo.taskname as taskname, tasklineinfo.discountvalue as discountvalue,tasklineinfo.ispercentage as ispercentage ,invoiceinfo.selectedcurrency as selectedcurrency, invoiceinfo.entrydate as Date FROM tasklineinfo left join invoiceinfo on tasklineinfo.tasklinetoinvoice= case when invoiceinfo.pk!='' then invoiceinfo.pk END and invoiceinfo.isdeleted=tasklineinfo.isdeleted left join taskinfo on taskinfo.pk=tasklineinfo.tasklinetotask AND (taskinfo.isdeleted = 0 OR taskinfo.isdeleted = 2)inner join people on invoiceinfo.invoicetopeople=people.pk and people.isdeleted != 1 where people.peopletocompany = ? and tasklineinfo.isdeleted = 0 and taskinfo.taskname != '' and invoiceinfo.selectedcurrency = ? and invoiceinfo.invoicestatus != 'Draft'and invoiceinfo.invoicestatus != 'Recurring' and invoiceinfo.invoicestatus != 'Void' and invoiceinfo.state != 'deleted' ORDER BY rate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // companyPk fills the first ?, compared with people.peopletocompany; currency fills the
    // second, compared with invoiceinfo.selectedcurrency.
    _statement.bindString(_argIndex, companyPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, currency);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NewItemInfoTopProduct> _result = new ArrayList<NewItemInfoTopProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewItemInfoTopProduct _item;
        // Columns are read by position in the SELECT: 2 tasklinePK, 3 taskPK, 4 the computed rate,
        // 6 taskname, 9 selectedcurrency. The other selected positions are not copied into the
        // result.
        final String _tmpTasklinePk;
        if (_cursor.isNull(2)) {
          _tmpTasklinePk = null;
        } else {
          _tmpTasklinePk = _cursor.getString(2);
        }
        final String _tmpPk;
        if (_cursor.isNull(3)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(3);
        }
        final Double _tmpRate;
        if (_cursor.isNull(4)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(4);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(6)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(6);
        }
        final String _tmpSelectedcurrency;
        if (_cursor.isNull(9)) {
          _tmpSelectedcurrency = null;
        } else {
          _tmpSelectedcurrency = _cursor.getString(9);
        }
        // Constructor order: taskname, task pk, rate, currency, line pk; this differs from the
        // SELECT order.
        _item = new NewItemInfoTopProduct(_tmpTaskname,_tmpPk,_tmpRate,_tmpSelectedcurrency,_tmpTasklinePk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query built by the caller and maps whatever of 25 known column names it returns into
   * TablePK. The query object is owned by the caller, so only the cursor is closed here.
   */
  @Override
  public List<TablePK> getPkRowsByQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // There is no transaction and no binding here; the SupportSQLiteQuery carries its own SQL and
    // arguments.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a name the result lacks, so a query may return any subset of
      // these columns. The aliases peoplePK, invoicePK, tasklinePK and taskPK are the ones
      // getProductsByLine uses.
      final int _cursorIndexOfPeoplePk = CursorUtil.getColumnIndex(_cursor, "peoplePK");
      final int _cursorIndexOfInvoicePk = CursorUtil.getColumnIndex(_cursor, "invoicePK");
      final int _cursorIndexOfTasklinePk = CursorUtil.getColumnIndex(_cursor, "tasklinePK");
      final int _cursorIndexOfTaskPk = CursorUtil.getColumnIndex(_cursor, "taskPK");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndex(_cursor, "hours");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndex(_cursor, "taskname");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndex(_cursor, "ispercentage");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfItemlinePk = CursorUtil.getColumnIndex(_cursor, "itemlinePK");
      final int _cursorIndexOfNewitemPk = CursorUtil.getColumnIndex(_cursor, "newitemPK");
      final int _cursorIndexOfBuypricecost = CursorUtil.getColumnIndex(_cursor, "buypricecost");
      final int _cursorIndexOfItemcode = CursorUtil.getColumnIndex(_cursor, "itemcode");
      final int _cursorIndexOfItemname = CursorUtil.getColumnIndex(_cursor, "itemname");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfUnitcost = CursorUtil.getColumnIndex(_cursor, "unitcost");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfCreditPk = CursorUtil.getColumnIndex(_cursor, "creditPk");
      final int _cursorIndexOfPoPk = CursorUtil.getColumnIndex(_cursor, "poPk");
      final int _cursorIndexOfExpensePk = CursorUtil.getColumnIndex(_cursor, "expensepk");
      final int _cursorIndexOfItemPk = CursorUtil.getColumnIndex(_cursor, "itempk");
      final int _cursorIndexOfCatPk = CursorUtil.getColumnIndex(_cursor, "catPK");
      final int _cursorIndexOfMainId = CursorUtil.getColumnIndex(_cursor, "mainID");
      final List<TablePK> _result = new ArrayList<TablePK>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TablePK _item;
        final String _tmpPeoplePk;
        // The -1 check comes first: a column absent from the query becomes null without touching
        // the cursor, and a present column that holds NULL also becomes null.
        if (_cursorIndexOfPeoplePk == -1) {
          _tmpPeoplePk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPeoplePk)) {
            _tmpPeoplePk = null;
          } else {
            _tmpPeoplePk = _cursor.getString(_cursorIndexOfPeoplePk);
          }
        }
        final String _tmpInvoicePk;
        if (_cursorIndexOfInvoicePk == -1) {
          _tmpInvoicePk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfInvoicePk)) {
            _tmpInvoicePk = null;
          } else {
            _tmpInvoicePk = _cursor.getString(_cursorIndexOfInvoicePk);
          }
        }
        final String _tmpLinePk;
        if (_cursorIndexOfTasklinePk == -1) {
          _tmpLinePk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTasklinePk)) {
            _tmpLinePk = null;
          } else {
            _tmpLinePk = _cursor.getString(_cursorIndexOfTasklinePk);
          }
        }
        final String _tmpTaskPk;
        if (_cursorIndexOfTaskPk == -1) {
          _tmpTaskPk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTaskPk)) {
            _tmpTaskPk = null;
          } else {
            _tmpTaskPk = _cursor.getString(_cursorIndexOfTaskPk);
          }
        }
        // rate is read as Double, so for getProductsByLine's SQL this is the rate - discountvalue
        // difference.
        final Double _tmpRate;
        if (_cursorIndexOfRate == -1) {
          _tmpRate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          }
        }
        final Double _tmpHours;
        if (_cursorIndexOfHours == -1) {
          _tmpHours = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfHours)) {
            _tmpHours = null;
          } else {
            _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
          }
        }
        final String _tmpTaskname;
        if (_cursorIndexOfTaskname == -1) {
          _tmpTaskname = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTaskname)) {
            _tmpTaskname = null;
          } else {
            _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
          }
        }
        final Double _tmpDiscountvalue;
        if (_cursorIndexOfDiscountvalue == -1) {
          _tmpDiscountvalue = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
            _tmpDiscountvalue = null;
          } else {
            _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
          }
        }
        final Integer _tmpIspercentage;
        if (_cursorIndexOfIspercentage == -1) {
          _tmpIspercentage = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIspercentage)) {
            _tmpIspercentage = null;
          } else {
            _tmpIspercentage = _cursor.getInt(_cursorIndexOfIspercentage);
          }
        }
        final String _tmpCurrency;
        if (_cursorIndexOfSelectedcurrency == -1) {
          _tmpCurrency = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
          }
        }
        // entrydate is read as a Long into the date field; any other column name for it is not
        // picked up.
        final Long _tmpDate;
        if (_cursorIndexOfEntrydate == -1) {
          _tmpDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEntrydate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getLong(_cursorIndexOfEntrydate);
          }
        }
        final String _tmpItemlinePk;
        if (_cursorIndexOfItemlinePk == -1) {
          _tmpItemlinePk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfItemlinePk)) {
            _tmpItemlinePk = null;
          } else {
            _tmpItemlinePk = _cursor.getString(_cursorIndexOfItemlinePk);
          }
        }
        final String _tmpNewitemPk;
        if (_cursorIndexOfNewitemPk == -1) {
          _tmpNewitemPk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNewitemPk)) {
            _tmpNewitemPk = null;
          } else {
            _tmpNewitemPk = _cursor.getString(_cursorIndexOfNewitemPk);
          }
        }
        final Double _tmpBuyPriceCost;
        if (_cursorIndexOfBuypricecost == -1) {
          _tmpBuyPriceCost = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfBuypricecost)) {
            _tmpBuyPriceCost = null;
          } else {
            _tmpBuyPriceCost = _cursor.getDouble(_cursorIndexOfBuypricecost);
          }
        }
        final String _tmpItemCode;
        if (_cursorIndexOfItemcode == -1) {
          _tmpItemCode = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfItemcode)) {
            _tmpItemCode = null;
          } else {
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemcode);
          }
        }
        final String _tmpItemName;
        if (_cursorIndexOfItemname == -1) {
          _tmpItemName = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfItemname)) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _cursor.getString(_cursorIndexOfItemname);
          }
        }
        final Double _tmpQuantity;
        if (_cursorIndexOfQuantity == -1) {
          _tmpQuantity = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmpQuantity = null;
          } else {
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
          }
        }
        // unitcost is read as text while quantity and buypricecost are read as doubles, matching
        // the TablePK constructor's parameter types.
        final String _tmpUnitCost;
        if (_cursorIndexOfUnitcost == -1) {
          _tmpUnitCost = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUnitcost)) {
            _tmpUnitCost = null;
          } else {
            _tmpUnitCost = _cursor.getString(_cursorIndexOfUnitcost);
          }
        }
        final String _tmpExtra1;
        if (_cursorIndexOfExtra1 == -1) {
          _tmpExtra1 = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfExtra1)) {
            _tmpExtra1 = null;
          } else {
            _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
          }
        }
        final String _tmpCreditPk;
        if (_cursorIndexOfCreditPk == -1) {
          _tmpCreditPk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCreditPk)) {
            _tmpCreditPk = null;
          } else {
            _tmpCreditPk = _cursor.getString(_cursorIndexOfCreditPk);
          }
        }
        final String _tmpPoPk;
        if (_cursorIndexOfPoPk == -1) {
          _tmpPoPk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPoPk)) {
            _tmpPoPk = null;
          } else {
            _tmpPoPk = _cursor.getString(_cursorIndexOfPoPk);
          }
        }
        final String _tmpExpensePk;
        if (_cursorIndexOfExpensePk == -1) {
          _tmpExpensePk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfExpensePk)) {
            _tmpExpensePk = null;
          } else {
            _tmpExpensePk = _cursor.getString(_cursorIndexOfExpensePk);
          }
        }
        final String _tmpItemPk;
        if (_cursorIndexOfItemPk == -1) {
          _tmpItemPk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfItemPk)) {
            _tmpItemPk = null;
          } else {
            _tmpItemPk = _cursor.getString(_cursorIndexOfItemPk);
          }
        }
        final String _tmpCatPk;
        if (_cursorIndexOfCatPk == -1) {
          _tmpCatPk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCatPk)) {
            _tmpCatPk = null;
          } else {
            _tmpCatPk = _cursor.getString(_cursorIndexOfCatPk);
          }
        }
        final String _tmpMainId;
        if (_cursorIndexOfMainId == -1) {
          _tmpMainId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfMainId)) {
            _tmpMainId = null;
          } else {
            _tmpMainId = _cursor.getString(_cursorIndexOfMainId);
          }
        }
        // The 25 arguments follow the lookup order above. A new alias needs both a lookup and a
        // constructor slot.
        _item = new TablePK(_tmpPeoplePk,_tmpInvoicePk,_tmpLinePk,_tmpTaskPk,_tmpRate,_tmpHours,_tmpTaskname,_tmpDiscountvalue,_tmpIspercentage,_tmpCurrency,_tmpDate,_tmpItemlinePk,_tmpNewitemPk,_tmpBuyPriceCost,_tmpItemCode,_tmpItemName,_tmpQuantity,_tmpUnitCost,_tmpExtra1,_tmpCreditPk,_tmpPoPk,_tmpExpensePk,_tmpItemPk,_tmpCatPk,_tmpMainId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the line whose pk equals taskId, whether or not it is soft-deleted, or null when no
   * row exists.
   */
  @Override
  public TableTaskLineInfo getLineById(final String taskId) {
    // No isdeleted filter, unlike getLinesByProject: a soft-deleted line is still found here.
    final String _sql = "SELECT * FROM tasklineinfo WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      final TableTaskLineInfo _result;
      // Only the first row is mapped; if more than one row shares the pk, the rest are ignored.
      if(_cursor.moveToFirst()) {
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        _result = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
      } else {
        // No row gives null, so callers must null-check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the active lines of one task whose estimate, invoice or credit note belongs to a
   * person of the given company. The second parameter, date, holds the task pk.
   */
  @Override
  public List<TableTaskLineInfo> getLinesByTaskAndUser(final String companyPk, final String date) {
    // The people join branches are grouped, so people.isdeleted != 1 applies to every branch. A
    // line can match more than one people row and then appears more than once.
    final String _sql = "SELECT tasklineinfo.* FROM tasklineinfo LEFT JOIN estimateinfo ON tasklineinfo.tasklinetoestimate= CASE WHEN estimateinfo.pk!='' THEN estimateinfo.pk END AND estimateinfo.isdeleted=tasklineinfo.isdeleted LEFT JOIN invoiceinfo ON tasklineinfo.tasklinetoinvoice= CASE WHEN invoiceinfo.pk!='' THEN invoiceinfo.pk END AND invoiceinfo.isdeleted=tasklineinfo.isdeleted LEFT JOIN creditnoteinfo ON tasklineinfo.tasklinetocreditnote= CASE WHEN creditnoteinfo.pk!='' THEN creditnoteinfo.pk END AND creditnoteinfo.isdeleted=tasklineinfo.isdeleted INNER JOIN people ON (people.pk=estimateinfo.estimatetopeople OR invoiceinfo.invoicetopeople=people.pk or people.pk=creditnoteinfo.credittopeople) and people.isdeleted != 1 where people.peopletocompany=? and tasklineinfo.tasklinetotask= ? AND tasklineinfo.isdeleted = 0";
    // Two arguments: companyPk fills people.peopletocompany and date fills tasklinetotask, in that
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyPk);
    _argIndex = 2;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only tasklineinfo columns are selected, so each name matches a single tasklineinfo column.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // A line that reached several people rows through the OR join adds one entity per row to
      // this list.
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list when no active line has both that user_id and that project.
   */
  @Override
  public List<TableTaskLineInfo> getLinesByProjectAndUser(final String pkin, final String date) {
    // Active lines of one project (pkin) and one user (date, compared with user_id).
    final String _sql = "SELECT * FROM tasklineinfo where user_id = ? AND tasklinetoproject = ? AND isdeleted = 0";
    // Two arguments are bound to this query, in the order the columns appear in its WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // date is bound first and pkin second, the order of the columns in the query.
    _statement.bindString(_argIndex, date);
    _argIndex = 2;
    _statement.bindString(_argIndex, pkin);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfIspercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ispercentage");
      final int _cursorIndexOfTasklinetoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoestimate");
      final int _cursorIndexOfTasklinetoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoinvoice");
      final int _cursorIndexOfTasklinetotask = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotask");
      final int _cursorIndexOfDiscountvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceid");
      final int _cursorIndexOfTimenotes = CursorUtil.getColumnIndexOrThrow(_cursor, "timenotes");
      final int _cursorIndexOfTodoitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "todoitemid");
      final int _cursorIndexOfOrderindex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderindex");
      final int _cursorIndexOfTasklinetocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetocreditnote");
      final int _cursorIndexOfTasklinetotaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotaskline");
      final int _cursorIndexOfTasklinetodiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetodiscount");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfExtra4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra4");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTasklinetotax = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetotax");
      final int _cursorIndexOfTasklinetoproject = CursorUtil.getColumnIndexOrThrow(_cursor, "tasklinetoproject");
      final int _cursorIndexOfTaskname = CursorUtil.getColumnIndexOrThrow(_cursor, "taskname");
      final int _cursorIndexOfDcTaskline = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_taskline");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltax");
      final int _cursorIndexOfInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inlinediscountamount");
      // Each active line of the project for that user becomes one entity, in no defined order.
      final List<TableTaskLineInfo> _result = new ArrayList<TableTaskLineInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableTaskLineInfo _item;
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
        final String _tmpTasklinetoestimate;
        if (_cursor.isNull(_cursorIndexOfTasklinetoestimate)) {
          _tmpTasklinetoestimate = null;
        } else {
          _tmpTasklinetoestimate = _cursor.getString(_cursorIndexOfTasklinetoestimate);
        }
        final String _tmpTasklinetoinvoice;
        if (_cursor.isNull(_cursorIndexOfTasklinetoinvoice)) {
          _tmpTasklinetoinvoice = null;
        } else {
          _tmpTasklinetoinvoice = _cursor.getString(_cursorIndexOfTasklinetoinvoice);
        }
        final String _tmpTasklinetotask;
        if (_cursor.isNull(_cursorIndexOfTasklinetotask)) {
          _tmpTasklinetotask = null;
        } else {
          _tmpTasklinetotask = _cursor.getString(_cursorIndexOfTasklinetotask);
        }
        final Double _tmpDiscountvalue;
        if (_cursor.isNull(_cursorIndexOfDiscountvalue)) {
          _tmpDiscountvalue = null;
        } else {
          _tmpDiscountvalue = _cursor.getDouble(_cursorIndexOfDiscountvalue);
        }
        final Double _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
        }
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpInvoiceid;
        if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
          _tmpInvoiceid = null;
        } else {
          _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
        }
        final String _tmpTimenotes;
        if (_cursor.isNull(_cursorIndexOfTimenotes)) {
          _tmpTimenotes = null;
        } else {
          _tmpTimenotes = _cursor.getString(_cursorIndexOfTimenotes);
        }
        final String _tmpTodoitemid;
        if (_cursor.isNull(_cursorIndexOfTodoitemid)) {
          _tmpTodoitemid = null;
        } else {
          _tmpTodoitemid = _cursor.getString(_cursorIndexOfTodoitemid);
        }
        final Integer _tmpOrderindex;
        if (_cursor.isNull(_cursorIndexOfOrderindex)) {
          _tmpOrderindex = null;
        } else {
          _tmpOrderindex = _cursor.getInt(_cursorIndexOfOrderindex);
        }
        final String _tmpTasklinetocreditnote;
        if (_cursor.isNull(_cursorIndexOfTasklinetocreditnote)) {
          _tmpTasklinetocreditnote = null;
        } else {
          _tmpTasklinetocreditnote = _cursor.getString(_cursorIndexOfTasklinetocreditnote);
        }
        final String _tmpTasklinetotaskline;
        if (_cursor.isNull(_cursorIndexOfTasklinetotaskline)) {
          _tmpTasklinetotaskline = null;
        } else {
          _tmpTasklinetotaskline = _cursor.getString(_cursorIndexOfTasklinetotaskline);
        }
        final String _tmpTasklinetodiscount;
        if (_cursor.isNull(_cursorIndexOfTasklinetodiscount)) {
          _tmpTasklinetodiscount = null;
        } else {
          _tmpTasklinetodiscount = _cursor.getString(_cursorIndexOfTasklinetodiscount);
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
        final String _tmpExtra4;
        if (_cursor.isNull(_cursorIndexOfExtra4)) {
          _tmpExtra4 = null;
        } else {
          _tmpExtra4 = _cursor.getString(_cursorIndexOfExtra4);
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
        final String _tmpTasklinetotax;
        if (_cursor.isNull(_cursorIndexOfTasklinetotax)) {
          _tmpTasklinetotax = null;
        } else {
          _tmpTasklinetotax = _cursor.getString(_cursorIndexOfTasklinetotax);
        }
        final String _tmpTasklinetoproject;
        if (_cursor.isNull(_cursorIndexOfTasklinetoproject)) {
          _tmpTasklinetoproject = null;
        } else {
          _tmpTasklinetoproject = _cursor.getString(_cursorIndexOfTasklinetoproject);
        }
        final String _tmpTaskname;
        if (_cursor.isNull(_cursorIndexOfTaskname)) {
          _tmpTaskname = null;
        } else {
          _tmpTaskname = _cursor.getString(_cursorIndexOfTaskname);
        }
        final String _tmpDcTaskline;
        if (_cursor.isNull(_cursorIndexOfDcTaskline)) {
          _tmpDcTaskline = null;
        } else {
          _tmpDcTaskline = _cursor.getString(_cursorIndexOfDcTaskline);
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
        _item = new TableTaskLineInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpIspercentage,_tmpTasklinetoestimate,_tmpTasklinetoinvoice,_tmpTasklinetotask,_tmpDiscountvalue,_tmpHours,_tmpRate,_tmpTotal,_tmpInvoiceid,_tmpTimenotes,_tmpTodoitemid,_tmpOrderindex,_tmpTasklinetocreditnote,_tmpTasklinetotaskline,_tmpTasklinetodiscount,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpExtra4,_tmpSynchid,_tmpUniqueidentifier,_tmpModificationdate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsdeleted,_tmpTasklinetotax,_tmpTasklinetoproject,_tmpTaskname,_tmpDcTaskline,_tmpTotalTax,_tmpInlineDiscountAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column maps to a String, Integer, Long or Double directly, so the
   * DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

    /**
     * Returns the projectocompany of the project linked to the line with the given pk, through a
     * join on tasklinetoproject, using DaoQueries.string.
     */
    @Override
    public String getCompanyId(final String pk) {
        return DaoQueries.string(__db, "SELECT pr.projectocompany FROM tasklineinfo l JOIN projectinfo pr ON pr.pk=l.tasklinetoproject WHERE l.pk=?", pk);
    }

    /**
     * Returns the company of the person on the invoice that owns the line. The query has no != ''
     * guard, unlike getLineGuid, but an empty link still finds no invoice unless some invoice's pk
     * is ''.
     */
    @Override
    public String getInvoiceCompanyId(final String pk) {
        return DaoQueries.string(__db, "SELECT p.peopletocompany FROM tasklineinfo l JOIN invoiceinfo d ON d.pk=l.tasklinetoinvoice JOIN people p ON p.pk=d.invoicetopeople WHERE l.pk=?", pk);
    }

    /**
     * Returns the company of the person on the estimate that owns the line, through
     * estimatetopeople.
     */
    @Override
    public String getEstimateCompanyId(final String pk) {
        return DaoQueries.string(__db, "SELECT p.peopletocompany FROM tasklineinfo l JOIN estimateinfo d ON d.pk=l.tasklinetoestimate JOIN people p ON p.pk=d.estimatetopeople WHERE l.pk=?", pk);
    }

    /**
     * Sums total over the active lines of active invoices for each task of the company, one row
     * per task, highest sum first. For example, lines of 30 and 20 on task A give rate 50.
     */
    @Override
    public List<NewItemInfoTopProduct> getTopProducts(final String companyPk, final String limit) {
        // tasklinePK and selectedCurrency are not grouped, so SQLite takes them from one row of
        // each group. CAST turns limit "5" into 5; text with no leading digits becomes 0 and
        // returns no rows, and a negative value means no limit.
        return DaoQueries.list(__db, NewItemInfoTopProduct.class, "SELECT t.taskname, t.pk AS taskPK, SUM(l.total) AS rate, i.selectedcurrency AS selectedCurrency, l.pk AS tasklinePK FROM tasklineinfo l JOIN taskinfo t ON t.pk=l.tasklinetotask JOIN invoiceinfo i ON i.pk=l.tasklinetoinvoice WHERE t.tasktocompany=? AND l.isdeleted=0 AND i.isdeleted=0 GROUP BY t.pk ORDER BY rate DESC LIMIT CAST(? AS INTEGER)", companyPk, limit);
    }

    /**
     * Returns the active lines of a task that are linked to an invoice. IFNULL maps a NULL link to
     * '', so both NULL and '' count as unbilled.
     */
    @Override
    public List<TableTaskLineInfo> getBilled(final String taskPk) {
        return DaoQueries.list(__db, TableTaskLineInfo.class, "SELECT * FROM tasklineinfo WHERE tasklinetotask=? AND IFNULL(tasklinetoinvoice,'')<>'' AND isdeleted=0", taskPk);
    }

    /**
     * Returns one invoice's active lines sorted by orderindex ascending. SQLite sorts NULL
     * orderindex values first.
     */
    @Override
    public List<TableTaskLineInfo> getByInvoice(final String invoicePk) {
        return DaoQueries.list(__db, TableTaskLineInfo.class, "SELECT * FROM tasklineinfo WHERE tasklinetoinvoice=? AND isdeleted=0 ORDER BY orderindex", invoicePk);
    }

    /**
     * Returns the active lines whose tasklinetotaskline points to parentPk; this is how child
     * lines are found under a parent line.
     */
    @Override
    public List<TableTaskLineInfo> getByParent(final String parentPk) {
        return DaoQueries.list(__db, TableTaskLineInfo.class, "SELECT * FROM tasklineinfo WHERE tasklinetotaskline=? AND isdeleted=0", parentPk);
    }

    /**
     * Returns the line with that pk if its project belongs to the company, with no isdeleted
     * filter. A NULL tasklinetoproject never matches IN, so lines with no project are never
     * returned.
     */
    @Override
    public List<TableTaskLineInfo> getByPksAndCompany(final String pk, final String companyPk) {
        return DaoQueries.list(__db, TableTaskLineInfo.class, "SELECT * FROM tasklineinfo WHERE pk=? AND tasklinetoproject IN (SELECT pk FROM projectinfo WHERE projectocompany=?)", pk, companyPk);
    }

    /**
     * Returns the active lines of one project through tasklinetoproject.
     */
    @Override
    public List<TableTaskLineInfo> getByProject(final String projectPk) {
        return DaoQueries.list(__db, TableTaskLineInfo.class, "SELECT * FROM tasklineinfo WHERE tasklinetoproject=? AND isdeleted=0", projectPk);
    }

    /**
     * Returns the active lines of one task whose project belongs to the company. Lines with no
     * project are left out, for the same IN reason as in getByPksAndCompany.
     */
    @Override
    public List<TableTaskLineInfo> getByTaskAndCompany(final String taskPk, final String companyPk) {
        return DaoQueries.list(__db, TableTaskLineInfo.class, "SELECT * FROM tasklineinfo WHERE tasklinetotask=? AND tasklinetoproject IN (SELECT pk FROM projectinfo WHERE projectocompany=?) AND isdeleted=0", taskPk, companyPk);
    }

    /**
     * Returns the active lines of one task, whatever they are linked to.
     */
    @Override
    public List<TableTaskLineInfo> getByTask(final String taskPk) {
        return DaoQueries.list(__db, TableTaskLineInfo.class, "SELECT * FROM tasklineinfo WHERE tasklinetotask=? AND isdeleted=0", taskPk);
    }

    /**
     * Returns the active lines of a task that are on neither an invoice nor an estimate, counting
     * NULL and '' as no link for both.
     */
    @Override
    public List<TableTaskLineInfo> getPending(final String taskPk) {
        return DaoQueries.list(__db, TableTaskLineInfo.class, "SELECT * FROM tasklineinfo WHERE tasklinetotask=? AND IFNULL(tasklinetoinvoice,'')='' AND IFNULL(tasklinetoestimate,'')='' AND isdeleted=0", taskPk);
    }

    /**
     * Returns the active lines of a task that have no invoice. Unlike getPending, lines already on
     * an estimate are included.
     */
    @Override
    public List<TableTaskLineInfo> getUnbilled(final String taskPk) {
        return DaoQueries.list(__db, TableTaskLineInfo.class, "SELECT * FROM tasklineinfo WHERE tasklinetotask=? AND IFNULL(tasklinetoinvoice,'')='' AND isdeleted=0", taskPk);
    }

    /**
     * Undoes a soft delete: isdeleted returns to 0, modificationdate is stamped and sync_date is
     * reset to 0, so reads filtering isdeleted = 0 see the row again.
     */
    @Override
    public void markRestored(final long modificationDate, final String pk) {
        // Arguments go in placeholder order: modificationDate, then pk.
        DaoQueries.execute(__db, "UPDATE tasklineinfo SET isdeleted=0, modificationdate=?, sync_date=0 WHERE pk=?", modificationDate, pk);
    }

    /**
     * Writes value into extra1 and a new text modificationdate, and resets sync_date to 0, for the
     * row with the given pk.
     */
    @Override
    public void updateDate(final String value, final String modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE tasklineinfo SET extra1=?, modificationdate=?, sync_date=0 WHERE pk=?", value, modificationDate, pk);
    }

    /**
     * Moves one line to a project: projectPk goes into tasklinetoproject, companyPk into extra2,
     * and sync_date is reset to 0.
     */
    @Override
    public void updateProjects(final String projectPk, final String companyPk, final String pk) {
        DaoQueries.execute(__db, "UPDATE tasklineinfo SET tasklinetoproject=?, extra2=?, sync_date=0 WHERE pk=?", projectPk, companyPk, pk);
    }
}
