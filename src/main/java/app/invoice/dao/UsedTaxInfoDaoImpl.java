/*
 * Stores and queries TableUsedTaxInfo rows in the usedtaxinfo table through Room on Android. The
 * constructor builds three entity adapters keyed by pk (insert-or-replace, delete, full update)
 * and one SharedSQLiteStatement per fixed SQL write. Every method that uses an adapter or shared
 * statement binds its arguments and runs the SQL inside a transaction that commits only when
 * setTransactionSuccessful is reached. The shared statements are also released in a finally block.
 * Read methods bind a pooled RoomSQLiteQuery, or take a caller's query, and build one entity per
 * cursor row with nullable columns mapped to null. The methods at the end pass their SQL and
 * arguments to DaoQueries.execute instead of a cached statement.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.evdedor.db.model.TableUsedTaxInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements UsedTaxDao against usedtaxinfo. The entity's name field lives in the column spelled
 * `names`, and every SQL string and cursor lookup here uses that spelling, so new queries must
 * too.
 */
public final class UsedTaxInfoDaoImpl implements UsedTaxDao {
 /**
  * Database every adapter and statement is built on. Each blocking method checks it for a
  * suspending transaction and opens its own transaction on it; a call made inside a caller's open
  * transaction joins that outer one, as SQLite transactions nest on Android.
  */
 private final RoomDatabase db;

 /**
  * Writes all 23 columns with INSERT OR REPLACE, so an entity whose pk clashes with a stored row
  * replaces that row instead of failing; insertTax and insertTaxes use it.
  */
 private final EntityInsertionAdapter<TableUsedTaxInfo> insertAdapter;

 /**
  * Deletes by pk alone; every other field of the entity handed to it is ignored.
  */
 private final EntityDeletionOrUpdateAdapter<TableUsedTaxInfo> deleteAdapter;

 /**
  * Overwrites every column of the row matching the entity's pk, binding pk a second time for the
  * WHERE clause.
  */
 private final EntityDeletionOrUpdateAdapter<TableUsedTaxInfo> updateAdapter;

 /**
  * Sets user_id on every row, because its SQL has no WHERE clause; deleteTaxByKey runs it.
  */
 private final SharedSQLiteStatement updateUserIdStatement;

 /**
  * Sets modificationdate on every row, with no WHERE clause; deleteTaxesByCompany runs it.
  */
 private final SharedSQLiteStatement updateModificationDateStatement;

 /**
  * Sets sync_date on every row, with no WHERE clause; deleteTaxesByUser runs it.
  */
 private final SharedSQLiteStatement updateSyncDateStatement;

 /**
  * Replaces both totals and modificationdate of the row chosen by pk; updateTaxRates runs it.
  */
 private final SharedSQLiteStatement updateTotalsStatement;

 /**
  * Writes an isdeleted value and a modificationdate on every row whose usedtaxtoinvoice matches;
  * the bound flag can be any value, including 0. updateTaxDeleted runs it.
  */
 private final SharedSQLiteStatement markDeletedInvoiceStatement;

 /**
  * Same flag write keyed by usedtaxtoexpense; updateTaxLabel runs it.
  */
 private final SharedSQLiteStatement markDeletedExpenseStatement;

 /**
  * Flag write that needs both usedtaxtotax and usedtaxtoinvoice to match; updateTaxAmount runs it.
  */
 private final SharedSQLiteStatement markDeletedTaxInvoiceStatement;

 /**
  * Flag write keyed by pk, shared by four methods: updateTaxRate, updateTaxSync, updateTaxDate and
  * updateTaxFlag. When one thread holds the cached statement, acquire compiles a separate one for
  * another caller, so the sharing does not serialise them.
  */
 private final SharedSQLiteStatement markDeletedPkStatement;

 /**
  * Flag write that needs usedtaxtotax and usedtaxtocreditnote to match; updateTaxStatus runs it.
  */
 private final SharedSQLiteStatement markDeletedTaxCreditNoteStatement;

 /**
  * Flag write that needs usedtaxtotax and usedtaxtoexpense to match; updateTaxDetails runs it.
  */
 private final SharedSQLiteStatement markDeletedTaxExpenseStatement;

 /**
  * Flag write that needs usedtaxtotax and usedtaxtoestimate to match; updateTaxOwner runs it.
  */
 private final SharedSQLiteStatement markDeletedTaxEstimateStatement;

 /**
  * Nine placeholders: six SET values, including isdeleted, then three WHERE keys; updateTaxFull
  * runs it.
  */
 private final SharedSQLiteStatement updateDetailsStatement;

 /**
  * Same as updateDetailsStatement but leaves isdeleted untouched, so it has eight placeholders;
  * updateTaxPartial runs it.
  */
 private final SharedSQLiteStatement updateDetailsWithoutDeletedStatement;

 /**
  * Moves rows from one usedtaxtocompany value to another and stamps modificationdate;
  * updateTaxReference runs it.
  */
 private final SharedSQLiteStatement updateCompanyStatement;

 /**
  * Removes every row in the table; deleteAllTaxes runs it.
  */
 private final SharedSQLiteStatement deleteAllStatement;

 /**
  * Removes all rows of one usedtaxtocompany value; deleteTaxesByInvoice runs it.
  */
 private final SharedSQLiteStatement deleteByCompanyStatement;

 /**
  * Removes a company's credit-note rows except those of one user_id. The exact filter is in its
  * SQL below.
  */
 private final SharedSQLiteStatement deleteCreditNoteByCompanyExcludingUserStatement;

 /**
  * Removes a company's credit-note rows for every user.
  */
 private final SharedSQLiteStatement deleteCreditNoteByCompanyStatement;

 private final SharedSQLiteStatement deleteEstimateByCompanyExcludingUserStatement;

 private final SharedSQLiteStatement deleteEstimateByCompanyStatement;

 private final SharedSQLiteStatement deleteInvoiceByCompanyExcludingUserStatement;

 private final SharedSQLiteStatement deleteInvoiceByCompanyStatement;

 private final SharedSQLiteStatement deleteExpenseByCompanyExcludingUserStatement;

 private final SharedSQLiteStatement deleteExpenseByCompanyStatement;

 /**
  * Builds every adapter and shared statement once against __db. Each is an anonymous subclass:
  * createQuery supplies the SQL and, for adapters, bind maps getters to placeholder indices.
  * Keeping them in final fields lets repeated calls reuse compiled statements rather than
  * re-preparing the SQL.
  */
 public UsedTaxInfoDaoImpl(final RoomDatabase __db) {
  this.db = __db;
  this.insertAdapter = new EntityInsertionAdapter<TableUsedTaxInfo>(__db) {
   @Override
   protected void bind(final SupportSQLiteStatement statement,
        final TableUsedTaxInfo entity) {
    // pk has no null branch, unlike every text column after it, so any entity handed to the insert
    // adapter must carry a pk.
    statement.bindString(1, entity.getPk());
    if (entity.getGuid() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getGuid());
    }
    if (entity.getUsedtaxtocompany() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getUsedtaxtocompany());
    }
    if (entity.getUsedtaxtocreditnote() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getUsedtaxtocreditnote());
    }
    if (entity.getUsedtaxtoexpense() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getUsedtaxtoexpense());
    }
    if (entity.getUsedtaxtoinvoice() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getUsedtaxtoinvoice());
    }
    if (entity.getUsedtaxtoestimate() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getUsedtaxtoestimate());
    }
    if (entity.getUsedtaxtotax() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getUsedtaxtotax());
    }
    // percentagedec comes from a boxed Double and is bound as REAL when present, NULL when absent;
    // the readers restore null the same way.
    if (entity.getPercentagedec() == null) {
      statement.bindNull(9);
    } else {
      statement.bindDouble(9, entity.getPercentagedec());
    }
    if (entity.getName() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getName());
    }
    if (entity.getTaxtype() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getTaxtype());
    }
    if (entity.getType() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getType());
    }
    if (entity.getUniqueidentifier() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getUniqueidentifier());
    }
    if (entity.getModificationdate() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getModificationdate());
    }
    // user_id and isdeleted come from Integer getters and created_date from a Long, all bound
    // through bindLong. On reading, user_id and isdeleted go back through getInt and created_date
    // through getLong.
    if (entity.getUser_id() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, entity.getUser_id());
    }
    if (entity.getCreated_date() == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, entity.getCreated_date());
    }
    if (entity.getSync_date() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getSync_date());
    }
    if (entity.getIsdeleted() == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, entity.getIsdeleted());
    }
    if (entity.getExtra1() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getExtra1());
    }
    if (entity.getExtra2() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.getExtra2());
    }
    if (entity.getExtra3() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getExtra3());
    }
    // The two totals are primitive doubles, so they are always bound and never stored as NULL by
    // this adapter.
    statement.bindDouble(22, entity.getTotalTaxAmount());
    statement.bindDouble(23, entity.getTotalOnTaxAmount());
   }

   @Override
   protected String createQuery() {
    // Placeholder n in this column list receives bind index n above: names is 10 and is fed from
    // getName, and the totals are 22 and 23. Adding or reordering a column means changing this
    // list, the placeholder count and every bind index together.
    return "INSERT OR REPLACE INTO `usedtaxinfo` (`pk`,`guid`,`usedtaxtocompany`,`usedtaxtocreditnote`,`usedtaxtoexpense`,`usedtaxtoinvoice`,`usedtaxtoestimate`,`usedtaxtotax`,`percentagedec`,`names`,`taxtype`,`type`,`uniqueidentifier`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`extra1`,`extra2`,`extra3`,`totaltaxamount`,`totalontaxamount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
  };
  this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TableUsedTaxInfo>(__db) {
   @Override
   protected void bind(final SupportSQLiteStatement statement,
        final TableUsedTaxInfo entity) {
    // Only the key is bound, matching the single placeholder in the WHERE clause.
    statement.bindString(1, entity.getPk());
   }

   @Override
   protected String createQuery() {
    return "DELETE FROM `usedtaxinfo` WHERE `pk` = ?";
   }
  };
  this.updateAdapter = new EntityDeletionOrUpdateAdapter<TableUsedTaxInfo>(__db) {
   @Override
   protected void bind(final SupportSQLiteStatement statement,
        final TableUsedTaxInfo entity) {
    // Indices 1 to 23 repeat the insert adapter's mapping because the SET list keeps the same
    // column order.
    statement.bindString(1, entity.getPk());
    if (entity.getGuid() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getGuid());
    }
    if (entity.getUsedtaxtocompany() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getUsedtaxtocompany());
    }
    if (entity.getUsedtaxtocreditnote() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getUsedtaxtocreditnote());
    }
    if (entity.getUsedtaxtoexpense() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getUsedtaxtoexpense());
    }
    if (entity.getUsedtaxtoinvoice() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getUsedtaxtoinvoice());
    }
    if (entity.getUsedtaxtoestimate() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getUsedtaxtoestimate());
    }
    if (entity.getUsedtaxtotax() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getUsedtaxtotax());
    }
    if (entity.getPercentagedec() == null) {
      statement.bindNull(9);
    } else {
      statement.bindDouble(9, entity.getPercentagedec());
    }
    if (entity.getName() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getName());
    }
    if (entity.getTaxtype() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getTaxtype());
    }
    if (entity.getType() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getType());
    }
    if (entity.getUniqueidentifier() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getUniqueidentifier());
    }
    if (entity.getModificationdate() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getModificationdate());
    }
    if (entity.getUser_id() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, entity.getUser_id());
    }
    if (entity.getCreated_date() == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, entity.getCreated_date());
    }
    if (entity.getSync_date() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getSync_date());
    }
    if (entity.getIsdeleted() == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, entity.getIsdeleted());
    }
    if (entity.getExtra1() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getExtra1());
    }
    if (entity.getExtra2() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.getExtra2());
    }
    if (entity.getExtra3() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getExtra3());
    }
    statement.bindDouble(22, entity.getTotalTaxAmount());
    statement.bindDouble(23, entity.getTotalOnTaxAmount());
    // Index 24 fills the WHERE key. The same pk is also written at index 1, so an update never
    // changes which pk a row has.
    statement.bindString(24, entity.getPk());
   }

   @Override
   protected String createQuery() {
    // OR REPLACE means that if the new values break a unique constraint held by another row,
    // SQLite deletes that other row instead of aborting this update.
    return "UPDATE OR REPLACE `usedtaxinfo` SET `pk` = ?,`guid` = ?,`usedtaxtocompany` = ?,`usedtaxtocreditnote` = ?,`usedtaxtoexpense` = ?,`usedtaxtoinvoice` = ?,`usedtaxtoestimate` = ?,`usedtaxtotax` = ?,`percentagedec` = ?,`names` = ?,`taxtype` = ?,`type` = ?,`uniqueidentifier` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`totaltaxamount` = ?,`totalontaxamount` = ? WHERE `pk` = ?";
   }
  };
  this.updateUserIdStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET user_id = ?";
    return _query;
   }
  };
  this.updateModificationDateStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET modificationdate = ?";
    return _query;
   }
  };
  this.updateSyncDateStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET sync_date=?";
    return _query;
   }
  };
  this.updateTotalsStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    // Placeholder order is totaltaxamount, totalontaxamount, modificationdate, then the pk key.
    final String _query = "UPDATE usedtaxinfo SET totaltaxamount = ? , totalontaxamount = ? , modificationdate = ? WHERE pk = ?";
    return _query;
   }
  };
  this.markDeletedInvoiceStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET isdeleted =? , modificationdate = ? WHERE usedtaxtoinvoice = ?";
    return _query;
   }
  };
  this.markDeletedExpenseStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET isdeleted =? , modificationdate = ? WHERE usedtaxtoexpense = ?";
    return _query;
   }
  };
  this.markDeletedTaxInvoiceStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET isdeleted =? , modificationdate = ? WHERE usedtaxtotax = ? AND usedtaxtoinvoice = ?";
    return _query;
   }
  };
  this.markDeletedPkStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET isdeleted =? , modificationdate = ? WHERE pk = ?";
    return _query;
   }
  };
  this.markDeletedTaxCreditNoteStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET isdeleted =? , modificationdate = ? WHERE usedtaxtotax = ? AND usedtaxtocreditnote = ?";
    return _query;
   }
  };
  this.markDeletedTaxExpenseStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET isdeleted =? , modificationdate = ? WHERE usedtaxtotax = ? AND usedtaxtoexpense = ?";
    return _query;
   }
  };
  this.markDeletedTaxEstimateStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET isdeleted =? , modificationdate = ? WHERE usedtaxtotax = ? AND usedtaxtoestimate = ?";
    return _query;
   }
  };
  this.updateDetailsStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    // A row changes only when company, invoice and tax all equal their bound values. A NULL in any
    // of those three columns never compares equal, so such rows are skipped.
    final String _query = "UPDATE usedtaxinfo SET percentagedec = ? , names = ? , taxtype = ? , type= ? , modificationdate = ? , isdeleted = ? WHERE usedtaxtocompany = ? AND usedtaxtoinvoice = ? AND usedtaxtotax = ?";
    return _query;
   }
  };
  this.updateDetailsWithoutDeletedStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "UPDATE usedtaxinfo SET percentagedec = ? , names = ? , taxtype = ? , type= ? , modificationdate = ? WHERE usedtaxtocompany = ? AND usedtaxtoinvoice = ? AND usedtaxtotax = ?";
    return _query;
   }
  };
  this.updateCompanyStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    // Placeholder 1 is the new company value, 2 the modificationdate and 3 the value a row must
    // currently hold to be changed.
    final String _query = "UPDATE usedtaxinfo  set usedtaxtocompany = ?, modificationdate = ? where usedtaxtocompany = ? ";
    return _query;
   }
  };
  this.deleteAllStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "DELETE FROM usedtaxinfo";
    return _query;
   }
  };
  this.deleteByCompanyStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "DELETE FROM usedtaxinfo WHERE usedtaxtocompany = ?";
    return _query;
   }
  };
  this.deleteCreditNoteByCompanyExcludingUserStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    // A row goes only if its credit-note link is non-empty, its user_id differs from the bound one
    // and its company matches. Comparisons with NULL yield NULL, so rows whose link or user_id is
    // NULL are kept. For a bound user 7, a row with user_id 3 is deleted, while one with user_id
    // NULL survives.
    final String _query = "DELETE FROM usedtaxinfo WHERE usedtaxtocreditnote  != '' AND user_id != ? AND usedtaxtocompany = ?";
    return _query;
   }
  };
  this.deleteCreditNoteByCompanyStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    // Same filter without the user test: every company row whose credit-note link is non-empty and
    // non-NULL is deleted.
    final String _query = "DELETE FROM usedtaxinfo WHERE usedtaxtocreditnote  != '' AND usedtaxtocompany = ?";
    return _query;
   }
  };
  this.deleteEstimateByCompanyExcludingUserStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    // The estimate, invoice and expense statements below repeat these two shapes, differing only
    // in which link column must be non-empty.
    final String _query = "DELETE FROM usedtaxinfo WHERE usedtaxtoestimate  != '' AND user_id != ? AND usedtaxtocompany = ?";
    return _query;
   }
  };
  this.deleteEstimateByCompanyStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "DELETE FROM usedtaxinfo WHERE usedtaxtoestimate  != '' AND usedtaxtocompany = ?";
    return _query;
   }
  };
  this.deleteInvoiceByCompanyExcludingUserStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "DELETE FROM usedtaxinfo WHERE usedtaxtoinvoice  != '' AND user_id != ? AND usedtaxtocompany = ?";
    return _query;
   }
  };
  this.deleteInvoiceByCompanyStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "DELETE FROM usedtaxinfo WHERE usedtaxtoinvoice  != '' AND usedtaxtocompany = ?";
    return _query;
   }
  };
  this.deleteExpenseByCompanyExcludingUserStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "DELETE FROM usedtaxinfo WHERE usedtaxtoexpense  != '' AND user_id != ? AND usedtaxtocompany = ?";
    return _query;
   }
  };
  this.deleteExpenseByCompanyStatement = new SharedSQLiteStatement(__db) {
   @Override
   public String createQuery() {
    final String _query = "DELETE FROM usedtaxinfo WHERE usedtaxtoexpense  != '' AND usedtaxtocompany = ?";
    return _query;
   }
  };
 }

 /**
  * Inserts the whole list inside one transaction, so a failure midway rolls back the rows already
  * written. An empty list commits with nothing written. Entities sharing a pk leave the later
  * one's values because of INSERT OR REPLACE.
  */
 @Override
 public void insertTaxes(final List<TableUsedTaxInfo> info) {
  // Throws if the calling thread is inside a Room suspending transaction. Every blocking method
  // here makes this check before touching the database.
  this.db.assertNotSuspendingTransaction();
  this.db.beginTransaction();
  try {
    this.insertAdapter.insert(info);
    // Reaching this call is what lets endTransaction commit; if insert throws, the call is skipped
    // and endTransaction rolls back.
    this.db.setTransactionSuccessful();
  } finally {
    this.db.endTransaction();
  }
 }

 @Override
 public void deleteTaxesByCompany(final String startDate) {
  this.db.assertNotSuspendingTransaction();
  // acquire hands out the cached compiled statement, or a fresh one if another caller holds it.
  // The outer finally returns it with release so the next call can reuse it.
  final SupportSQLiteStatement stmt = this.updateModificationDateStatement.acquire();
  stmt.bindString(1, startDate);
  // The inner try ends the transaction, committing or rolling back, before the outer finally
  // releases the statement, whether the update succeeds or throws.
  try {
    this.db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed-row count, which is discarded here and in the
      // other shared-statement methods.
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.updateModificationDateStatement.release(stmt);
  }
 }

 @Override
 public void deleteTaxByKey(final String invoiceNo) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.updateUserIdStatement.acquire();
  stmt.bindString(1, invoiceNo);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.updateUserIdStatement.release(stmt);
  }
 }

 @Override
 public void deleteAllTaxes() {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.deleteAllStatement.release(stmt);
  }
 }

 @Override
 public void deleteTaxesByUser(final String invoiceNo) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.updateSyncDateStatement.acquire();
  stmt.bindString(1, invoiceNo);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.updateSyncDateStatement.release(stmt);
  }
 }

 @Override
 public void insertTax(final TableUsedTaxInfo taxInfo) {
  this.db.assertNotSuspendingTransaction();
  this.db.beginTransaction();
  try {
    this.insertAdapter.insert(taxInfo);
    this.db.setTransactionSuccessful();
  } finally {
    this.db.endTransaction();
  }
 }

 @Override
 public void updateTax(final TableUsedTaxInfo taxInfo) {
  this.db.assertNotSuspendingTransaction();
  this.db.beginTransaction();
  try {
    this.updateAdapter.handle(taxInfo);
    this.db.setTransactionSuccessful();
  } finally {
    this.db.endTransaction();
  }
 }

 @Override
 public void updateTaxDetails(int taxPk, long reason, final String usedTaxInfoPk,
     final String notes) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.markDeletedTaxExpenseStatement.acquire();
  stmt.bindLong(1, taxPk);
  stmt.bindLong(2, reason);
  stmt.bindString(3, usedTaxInfoPk);
  stmt.bindString(4, notes);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.markDeletedTaxExpenseStatement.release(stmt);
  }
 }

 @Override
 public void updateTaxRate(int reason, long date, final String usedTaxInfoPk) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.markDeletedPkStatement.acquire();
  stmt.bindLong(1, reason);
  stmt.bindLong(2, date);
  stmt.bindString(3, usedTaxInfoPk);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.markDeletedPkStatement.release(stmt);
  }
 }

 @Override
 public List<TableUsedTaxInfo> getTaxesByQuery(final SupportSQLiteQuery query) {
  this.db.assertNotSuspendingTransaction();
  // false lets DBUtil return the cursor as-is rather than copying it, and null passes no
  // cancellation signal. The finally closes the cursor even if mapping throws.
  final Cursor cursor = DBUtil.query(this.db, query, false, null);
  try {
    // The list is presized to the cursor's row count, so it never grows during the loop.
    final List<TableUsedTaxInfo> __result = new ArrayList<>(cursor.getCount());
    while (cursor.moveToNext()) {
      // mapCursor looks up all 23 column indices again on every row.
      final TableUsedTaxInfo _item_1 = mapCursor(cursor);
      __result.add(_item_1);
    }
    return __result;
  } finally {
    cursor.close();
  }
 }

 @Override
 public void updateTaxAmount(int taxPk, long reason, final String usedTaxInfoPk,
     final String isDeleted) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.markDeletedTaxInvoiceStatement.acquire();
  stmt.bindLong(1, taxPk);
  stmt.bindLong(2, reason);
  stmt.bindString(3, usedTaxInfoPk);
  stmt.bindString(4, isDeleted);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.markDeletedTaxInvoiceStatement.release(stmt);
  }
 }

 @Override
 public void deleteTaxesByInvoice(final String date) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.deleteByCompanyStatement.acquire();
  stmt.bindString(1, date);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.deleteByCompanyStatement.release(stmt);
  }
 }

 @Override
 public void updateTaxStatus(int taxPk, long reason, final String usedTaxInfoPk,
     final String isDeleted) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.markDeletedTaxCreditNoteStatement.acquire();
  stmt.bindLong(1, taxPk);
  stmt.bindLong(2, reason);
  stmt.bindString(3, usedTaxInfoPk);
  stmt.bindString(4, isDeleted);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.markDeletedTaxCreditNoteStatement.release(stmt);
  }
 }

 @Override
 public void updateTaxDeleted(int reason, long date, final String usedTaxInfoPk) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.markDeletedInvoiceStatement.acquire();
  stmt.bindLong(1, reason);
  stmt.bindLong(2, date);
  stmt.bindString(3, usedTaxInfoPk);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.markDeletedInvoiceStatement.release(stmt);
  }
 }

 @Override
 public List<TableUsedTaxInfo> getTaxesByCompany(final String startDate) {
  // Both sides are cast to integers because a text comparison would order "100" before "99". With
  // startDate "100", a row whose modificationdate is "99" is excluded, since 100 < 99 is false. A
  // NULL modificationdate makes the comparison NULL, so that row is excluded too.
  final String _sql = "SELECT * FROM usedtaxinfo WHERE CAST(? as int) < CAST(modificationdate as int)";
  // Takes a pooled query object sized for one argument; the finally releases it after the cursor
  // is closed.
  final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
  int _argIndex = 1;
  _statement.bindString(_argIndex, startDate);
  this.db.assertNotSuspendingTransaction();
  final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
  try {
    // Indices are resolved once per query, outside the row loop. getColumnIndexOrThrow throws if
    // SELECT * stops returning any of these columns.
    final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
    final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
    final int _cursorIndexOfUsedtaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtocompany");
    final int _cursorIndexOfUsedtaxtocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtocreditnote");
    final int _cursorIndexOfUsedtaxtoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtoexpense");
    final int _cursorIndexOfUsedtaxtoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtoinvoice");
    final int _cursorIndexOfUsedtaxtoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtoestimate");
    final int _cursorIndexOfUsedtaxtotax = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtotax");
    final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
    final int _cursorIndexOfTaxtype = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtype");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
    final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
    final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
    final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
    final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
    final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
    final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
    final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
    final int _cursorIndexOfTotalOnTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalontaxamount");
    // Presized to the row count; an empty result yields an empty list, not null.
    final List<TableUsedTaxInfo> _result = new ArrayList<>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final TableUsedTaxInfo _item;
      final String _tmpPk;
      // pk is read without an isNull test, unlike the columns that follow, matching the write
      // adapters that bind it unconditionally.
      _tmpPk = _cursor.getString(_cursorIndexOfPk);
      final String _tmpGuid;
      if (_cursor.isNull(_cursorIndexOfGuid)) {
        _tmpGuid = null;
      } else {
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
      }
      final String _tmpUsedtaxtocompany;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtocompany)) {
        _tmpUsedtaxtocompany = null;
      } else {
        _tmpUsedtaxtocompany = _cursor.getString(_cursorIndexOfUsedtaxtocompany);
      }
      final String _tmpUsedtaxtocreditnote;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtocreditnote)) {
        _tmpUsedtaxtocreditnote = null;
      } else {
        _tmpUsedtaxtocreditnote = _cursor.getString(_cursorIndexOfUsedtaxtocreditnote);
      }
      final String _tmpUsedtaxtoexpense;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtoexpense)) {
        _tmpUsedtaxtoexpense = null;
      } else {
        _tmpUsedtaxtoexpense = _cursor.getString(_cursorIndexOfUsedtaxtoexpense);
      }
      final String _tmpUsedtaxtoinvoice;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtoinvoice)) {
        _tmpUsedtaxtoinvoice = null;
      } else {
        _tmpUsedtaxtoinvoice = _cursor.getString(_cursorIndexOfUsedtaxtoinvoice);
      }
      final String _tmpUsedtaxtoestimate;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtoestimate)) {
        _tmpUsedtaxtoestimate = null;
      } else {
        _tmpUsedtaxtoestimate = _cursor.getString(_cursorIndexOfUsedtaxtoestimate);
      }
      final String _tmpUsedtaxtotax;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtotax)) {
        _tmpUsedtaxtotax = null;
      } else {
        _tmpUsedtaxtotax = _cursor.getString(_cursorIndexOfUsedtaxtotax);
      }
      // Nullable numeric columns are tested with isNull first because getDouble, getInt and
      // getLong return primitives; without the test a stored NULL would come back as a number
      // instead of null.
      final Double _tmpPercentagedec;
      if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
        _tmpPercentagedec = null;
      } else {
        _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
      }
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      final String _tmpTaxtype;
      if (_cursor.isNull(_cursorIndexOfTaxtype)) {
        _tmpTaxtype = null;
      } else {
        _tmpTaxtype = _cursor.getString(_cursorIndexOfTaxtype);
      }
      final String _tmpType;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _cursor.getString(_cursorIndexOfType);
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
      // The totals skip the isNull test and land in primitive doubles, matching the adapters that
      // always bind them.
      final double _tmpTotalTaxAmount;
      _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
      final double _tmpTotalOnTaxAmount;
      _tmpTotalOnTaxAmount = _cursor.getDouble(_cursorIndexOfTotalOnTaxAmount);
      // Arguments follow the table's column order. Most are Strings, so a change in
      // TableUsedTaxInfo's constructor order would swap fields without a compile error.
      _item = new TableUsedTaxInfo(_tmpPk,_tmpGuid,_tmpUsedtaxtocompany,_tmpUsedtaxtocreditnote,_tmpUsedtaxtoexpense,_tmpUsedtaxtoinvoice,_tmpUsedtaxtoestimate,_tmpUsedtaxtotax,_tmpPercentagedec,_tmpName,_tmpTaxtype,_tmpType,_tmpUniqueidentifier,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpTotalTaxAmount,_tmpTotalOnTaxAmount);
      _result.add(_item);
    }
    return _result;
  } finally {
    // The cursor is closed first, so the pooled query goes back to the pool only once nothing
    // reads from it.
    _cursor.close();
      _statement.release();
  }
 }

 @Override
 public void updateTaxFull(double percentage, final String name,
     final String taxType, final String type, long pUser_id, int isDeleted,
     final String pUsedtaxtocompany, final String pUsedtaxtoinvoice,
     final String pUsedtaxtotax) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.updateDetailsStatement.acquire();
  stmt.bindDouble(1, percentage);
  stmt.bindString(2, name);
  stmt.bindString(3, taxType);
  stmt.bindString(4, type);
  // Placeholder 5 in the SQL is modificationdate, so this long is stored there.
  stmt.bindLong(5, pUser_id);
  stmt.bindLong(6, isDeleted);
  stmt.bindString(7, pUsedtaxtocompany);
  stmt.bindString(8, pUsedtaxtoinvoice);
  stmt.bindString(9, pUsedtaxtotax);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.updateDetailsStatement.release(stmt);
  }
 }

 @Override
 public void updateTaxPartial(double percentage, final String name,
     final String taxType, final String type, long pUser_id,
     final String pUsedtaxtocompany, final String pUsedtaxtoinvoice,
     final String pUsedtaxtotax) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.updateDetailsWithoutDeletedStatement.acquire();
  stmt.bindDouble(1, percentage);
  stmt.bindString(2, name);
  stmt.bindString(3, taxType);
  stmt.bindString(4, type);
  stmt.bindLong(5, pUser_id);
  stmt.bindString(6, pUsedtaxtocompany);
  stmt.bindString(7, pUsedtaxtoinvoice);
  stmt.bindString(8, pUsedtaxtotax);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.updateDetailsWithoutDeletedStatement.release(stmt);
  }
 }

 @Override
 public TableUsedTaxInfo getTaxByKey(final String startDate) {
  final String _sql = "SELECT * FROM usedtaxinfo WHERE pk = ?";
  final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
  int _argIndex = 1;
  _statement.bindString(_argIndex, startDate);
  this.db.assertNotSuspendingTransaction();
  final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
  try {
    final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
    final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
    final int _cursorIndexOfUsedtaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtocompany");
    final int _cursorIndexOfUsedtaxtocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtocreditnote");
    final int _cursorIndexOfUsedtaxtoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtoexpense");
    final int _cursorIndexOfUsedtaxtoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtoinvoice");
    final int _cursorIndexOfUsedtaxtoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtoestimate");
    final int _cursorIndexOfUsedtaxtotax = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtotax");
    final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
    final int _cursorIndexOfTaxtype = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtype");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
    final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
    final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
    final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
    final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
    final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
    final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
    final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
    final int _cursorIndexOfTotalOnTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalontaxamount");
    final TableUsedTaxInfo _result;
    // Only the first row is read; if several rows shared a pk the others would be ignored.
    if (_cursor.moveToFirst()) {
      final String _tmpPk;
      _tmpPk = _cursor.getString(_cursorIndexOfPk);
      final String _tmpGuid;
      if (_cursor.isNull(_cursorIndexOfGuid)) {
        _tmpGuid = null;
      } else {
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
      }
      final String _tmpUsedtaxtocompany;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtocompany)) {
        _tmpUsedtaxtocompany = null;
      } else {
        _tmpUsedtaxtocompany = _cursor.getString(_cursorIndexOfUsedtaxtocompany);
      }
      final String _tmpUsedtaxtocreditnote;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtocreditnote)) {
        _tmpUsedtaxtocreditnote = null;
      } else {
        _tmpUsedtaxtocreditnote = _cursor.getString(_cursorIndexOfUsedtaxtocreditnote);
      }
      final String _tmpUsedtaxtoexpense;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtoexpense)) {
        _tmpUsedtaxtoexpense = null;
      } else {
        _tmpUsedtaxtoexpense = _cursor.getString(_cursorIndexOfUsedtaxtoexpense);
      }
      final String _tmpUsedtaxtoinvoice;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtoinvoice)) {
        _tmpUsedtaxtoinvoice = null;
      } else {
        _tmpUsedtaxtoinvoice = _cursor.getString(_cursorIndexOfUsedtaxtoinvoice);
      }
      final String _tmpUsedtaxtoestimate;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtoestimate)) {
        _tmpUsedtaxtoestimate = null;
      } else {
        _tmpUsedtaxtoestimate = _cursor.getString(_cursorIndexOfUsedtaxtoestimate);
      }
      final String _tmpUsedtaxtotax;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtotax)) {
        _tmpUsedtaxtotax = null;
      } else {
        _tmpUsedtaxtotax = _cursor.getString(_cursorIndexOfUsedtaxtotax);
      }
      final Double _tmpPercentagedec;
      if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
        _tmpPercentagedec = null;
      } else {
        _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
      }
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      final String _tmpTaxtype;
      if (_cursor.isNull(_cursorIndexOfTaxtype)) {
        _tmpTaxtype = null;
      } else {
        _tmpTaxtype = _cursor.getString(_cursorIndexOfTaxtype);
      }
      final String _tmpType;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _cursor.getString(_cursorIndexOfType);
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
      final double _tmpTotalTaxAmount;
      _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
      final double _tmpTotalOnTaxAmount;
      _tmpTotalOnTaxAmount = _cursor.getDouble(_cursorIndexOfTotalOnTaxAmount);
      _result = new TableUsedTaxInfo(_tmpPk,_tmpGuid,_tmpUsedtaxtocompany,_tmpUsedtaxtocreditnote,_tmpUsedtaxtoexpense,_tmpUsedtaxtoinvoice,_tmpUsedtaxtoestimate,_tmpUsedtaxtotax,_tmpPercentagedec,_tmpName,_tmpTaxtype,_tmpType,_tmpUniqueidentifier,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpTotalTaxAmount,_tmpTotalOnTaxAmount);
    } else {
      // No match yields null rather than an exception, so callers must check for null.
      _result = null;
    }
    return _result;
  } finally {
    _cursor.close();
      _statement.release();
  }
 }

 @Override
 public void updateTaxSync(int syncDate, long lastSyncDate, final String notes) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.markDeletedPkStatement.acquire();
  stmt.bindLong(1, syncDate);
  stmt.bindLong(2, lastSyncDate);
  stmt.bindString(3, notes);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.markDeletedPkStatement.release(stmt);
  }
 }

 @Override
 public void updateTaxRates(final String invoiceNo, double itemQuantity, double itemPrice,
     long invoiceType) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.updateTotalsStatement.acquire();
  stmt.bindDouble(1, itemQuantity);
  stmt.bindDouble(2, itemPrice);
  stmt.bindLong(3, invoiceType);
  stmt.bindString(4, invoiceNo);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.updateTotalsStatement.release(stmt);
  }
 }

 @Override
 public void updateTaxDate(int syncDate, long lastSyncDate, final String notes) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.markDeletedPkStatement.acquire();
  stmt.bindLong(1, syncDate);
  stmt.bindLong(2, lastSyncDate);
  stmt.bindString(3, notes);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.markDeletedPkStatement.release(stmt);
  }
 }

 @Override
 public void updateTaxOwner(int taxPk, long reason, final String usedTaxInfoPk,
     final String isDeleted) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.markDeletedTaxEstimateStatement.acquire();
  stmt.bindLong(1, taxPk);
  stmt.bindLong(2, reason);
  stmt.bindString(3, usedTaxInfoPk);
  stmt.bindString(4, isDeleted);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.markDeletedTaxEstimateStatement.release(stmt);
  }
 }

 @Override
 public void updateTaxFlag(int syncDate, long lastSyncDate, final String notes) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.markDeletedPkStatement.acquire();
  stmt.bindLong(1, syncDate);
  stmt.bindLong(2, lastSyncDate);
  stmt.bindString(3, notes);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.markDeletedPkStatement.release(stmt);
  }
 }

 @Override
 public void updateTaxLabel(int taxPk, long reason, final String usedTaxInfoPk) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.markDeletedExpenseStatement.acquire();
  stmt.bindLong(1, taxPk);
  stmt.bindLong(2, reason);
  stmt.bindString(3, usedTaxInfoPk);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.markDeletedExpenseStatement.release(stmt);
  }
 }

 @Override
 public void updateTaxReference(final String pk, final String startDate,
     long endDate) {
  this.db.assertNotSuspendingTransaction();
  final SupportSQLiteStatement stmt = this.updateCompanyStatement.acquire();
  stmt.bindString(1, pk);
  stmt.bindLong(2, endDate);
  stmt.bindString(3, startDate);
  try {
    this.db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  } finally {
    this.updateCompanyStatement.release(stmt);
  }
 }

 @Override
 public List<TableUsedTaxInfo> getTaxesByUser(final String it) {
  // A NULL isdeleted fails the = 0 test, so rows that were never given a flag are excluded as well
  // as rows flagged non-zero.
  final String _sql = "SELECT * FROM usedtaxinfo where pk=? AND isdeleted = 0";
  final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
  int _argIndex = 1;
  _statement.bindString(_argIndex, it);
  this.db.assertNotSuspendingTransaction();
  final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
  try {
    final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
    final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
    final int _cursorIndexOfUsedtaxtocompany = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtocompany");
    final int _cursorIndexOfUsedtaxtocreditnote = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtocreditnote");
    final int _cursorIndexOfUsedtaxtoexpense = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtoexpense");
    final int _cursorIndexOfUsedtaxtoinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtoinvoice");
    final int _cursorIndexOfUsedtaxtoestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtoestimate");
    final int _cursorIndexOfUsedtaxtotax = CursorUtil.getColumnIndexOrThrow(_cursor, "usedtaxtotax");
    final int _cursorIndexOfPercentagedec = CursorUtil.getColumnIndexOrThrow(_cursor, "percentagedec");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
    final int _cursorIndexOfTaxtype = CursorUtil.getColumnIndexOrThrow(_cursor, "taxtype");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfUniqueidentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
    final int _cursorIndexOfModificationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
    final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
    final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
    final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
    final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
    final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
    final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
    final int _cursorIndexOfTotalOnTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalontaxamount");
    final List<TableUsedTaxInfo> _result = new ArrayList<>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final TableUsedTaxInfo _item;
      final String _tmpPk;
      _tmpPk = _cursor.getString(_cursorIndexOfPk);
      final String _tmpGuid;
      if (_cursor.isNull(_cursorIndexOfGuid)) {
        _tmpGuid = null;
      } else {
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
      }
      final String _tmpUsedtaxtocompany;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtocompany)) {
        _tmpUsedtaxtocompany = null;
      } else {
        _tmpUsedtaxtocompany = _cursor.getString(_cursorIndexOfUsedtaxtocompany);
      }
      final String _tmpUsedtaxtocreditnote;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtocreditnote)) {
        _tmpUsedtaxtocreditnote = null;
      } else {
        _tmpUsedtaxtocreditnote = _cursor.getString(_cursorIndexOfUsedtaxtocreditnote);
      }
      final String _tmpUsedtaxtoexpense;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtoexpense)) {
        _tmpUsedtaxtoexpense = null;
      } else {
        _tmpUsedtaxtoexpense = _cursor.getString(_cursorIndexOfUsedtaxtoexpense);
      }
      final String _tmpUsedtaxtoinvoice;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtoinvoice)) {
        _tmpUsedtaxtoinvoice = null;
      } else {
        _tmpUsedtaxtoinvoice = _cursor.getString(_cursorIndexOfUsedtaxtoinvoice);
      }
      final String _tmpUsedtaxtoestimate;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtoestimate)) {
        _tmpUsedtaxtoestimate = null;
      } else {
        _tmpUsedtaxtoestimate = _cursor.getString(_cursorIndexOfUsedtaxtoestimate);
      }
      final String _tmpUsedtaxtotax;
      if (_cursor.isNull(_cursorIndexOfUsedtaxtotax)) {
        _tmpUsedtaxtotax = null;
      } else {
        _tmpUsedtaxtotax = _cursor.getString(_cursorIndexOfUsedtaxtotax);
      }
      final Double _tmpPercentagedec;
      if (_cursor.isNull(_cursorIndexOfPercentagedec)) {
        _tmpPercentagedec = null;
      } else {
        _tmpPercentagedec = _cursor.getDouble(_cursorIndexOfPercentagedec);
      }
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      final String _tmpTaxtype;
      if (_cursor.isNull(_cursorIndexOfTaxtype)) {
        _tmpTaxtype = null;
      } else {
        _tmpTaxtype = _cursor.getString(_cursorIndexOfTaxtype);
      }
      final String _tmpType;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _cursor.getString(_cursorIndexOfType);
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
      final double _tmpTotalTaxAmount;
      _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
      final double _tmpTotalOnTaxAmount;
      _tmpTotalOnTaxAmount = _cursor.getDouble(_cursorIndexOfTotalOnTaxAmount);
      _item = new TableUsedTaxInfo(_tmpPk,_tmpGuid,_tmpUsedtaxtocompany,_tmpUsedtaxtocreditnote,_tmpUsedtaxtoexpense,_tmpUsedtaxtoinvoice,_tmpUsedtaxtoestimate,_tmpUsedtaxtotax,_tmpPercentagedec,_tmpName,_tmpTaxtype,_tmpType,_tmpUniqueidentifier,_tmpModificationdate,_tmpUser_id,_tmpCreated_date,_tmpSync_date,_tmpIsdeleted,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpTotalTaxAmount,_tmpTotalOnTaxAmount);
      _result.add(_item);
    }
    return _result;
  } finally {
    _cursor.close();
      _statement.release();
  }
 }

 // Columns missing from a raw query's projection are read as null (or 0.0 for the totals).
 private TableUsedTaxInfo mapCursor(final Cursor cursor) {
  // getColumnIndex returns -1 for an absent column instead of throwing; the -1 tests in the
  // constructor call below rely on that.
  final int idxPk = CursorUtil.getColumnIndex(cursor, "pk");
  final int idxGuid = CursorUtil.getColumnIndex(cursor, "guid");
  final int idxCompany = CursorUtil.getColumnIndex(cursor, "usedtaxtocompany");
  final int idxCreditNote = CursorUtil.getColumnIndex(cursor, "usedtaxtocreditnote");
  final int idxExpense = CursorUtil.getColumnIndex(cursor, "usedtaxtoexpense");
  final int idxInvoice = CursorUtil.getColumnIndex(cursor, "usedtaxtoinvoice");
  final int idxEstimate = CursorUtil.getColumnIndex(cursor, "usedtaxtoestimate");
  final int idxTax = CursorUtil.getColumnIndex(cursor, "usedtaxtotax");
  final int idxPercentage = CursorUtil.getColumnIndex(cursor, "percentagedec");
  final int idxNames = CursorUtil.getColumnIndex(cursor, "names");
  final int idxTaxType = CursorUtil.getColumnIndex(cursor, "taxtype");
  final int idxType = CursorUtil.getColumnIndex(cursor, "type");
  final int idxUniqueId = CursorUtil.getColumnIndex(cursor, "uniqueidentifier");
  final int idxModDate = CursorUtil.getColumnIndex(cursor, "modificationdate");
  final int idxUserId = CursorUtil.getColumnIndex(cursor, "user_id");
  final int idxCreatedDate = CursorUtil.getColumnIndex(cursor, "created_date");
  final int idxSyncDate = CursorUtil.getColumnIndex(cursor, "sync_date");
  final int idxIsDeleted = CursorUtil.getColumnIndex(cursor, "isdeleted");
  final int idxExtra1 = CursorUtil.getColumnIndex(cursor, "extra1");
  final int idxExtra2 = CursorUtil.getColumnIndex(cursor, "extra2");
  final int idxExtra3 = CursorUtil.getColumnIndex(cursor, "extra3");
  final int idxTotalTax = CursorUtil.getColumnIndex(cursor, "totaltaxamount");
  final int idxTotalOnTax = CursorUtil.getColumnIndex(cursor, "totalontaxamount");

  // A total column that is present but NULL is read through getDouble with no isNull test, unlike
  // the nullable columns.
  return new TableUsedTaxInfo(
      idxPk == -1 ? null : cursor.getString(idxPk),
      idxGuid == -1 || cursor.isNull(idxGuid) ? null : cursor.getString(idxGuid),
      idxCompany == -1 || cursor.isNull(idxCompany) ? null : cursor.getString(idxCompany),
      idxCreditNote == -1 || cursor.isNull(idxCreditNote) ? null : cursor.getString(idxCreditNote),
      idxExpense == -1 || cursor.isNull(idxExpense) ? null : cursor.getString(idxExpense),
      idxInvoice == -1 || cursor.isNull(idxInvoice) ? null : cursor.getString(idxInvoice),
      idxEstimate == -1 || cursor.isNull(idxEstimate) ? null : cursor.getString(idxEstimate),
      idxTax == -1 || cursor.isNull(idxTax) ? null : cursor.getString(idxTax),
      idxPercentage == -1 || cursor.isNull(idxPercentage) ? null : cursor.getDouble(idxPercentage),
      idxNames == -1 || cursor.isNull(idxNames) ? null : cursor.getString(idxNames),
      idxTaxType == -1 || cursor.isNull(idxTaxType) ? null : cursor.getString(idxTaxType),
      idxType == -1 || cursor.isNull(idxType) ? null : cursor.getString(idxType),
      idxUniqueId == -1 || cursor.isNull(idxUniqueId) ? null : cursor.getString(idxUniqueId),
      idxModDate == -1 || cursor.isNull(idxModDate) ? null : cursor.getString(idxModDate),
      idxUserId == -1 || cursor.isNull(idxUserId) ? null : cursor.getInt(idxUserId),
      idxCreatedDate == -1 || cursor.isNull(idxCreatedDate) ? null : cursor.getLong(idxCreatedDate),
      idxSyncDate == -1 || cursor.isNull(idxSyncDate) ? null : cursor.getString(idxSyncDate),
      idxIsDeleted == -1 || cursor.isNull(idxIsDeleted) ? null : cursor.getInt(idxIsDeleted),
      idxExtra1 == -1 || cursor.isNull(idxExtra1) ? null : cursor.getString(idxExtra1),
      idxExtra2 == -1 || cursor.isNull(idxExtra2) ? null : cursor.getString(idxExtra2),
      idxExtra3 == -1 || cursor.isNull(idxExtra3) ? null : cursor.getString(idxExtra3),
      idxTotalTax == -1 ? 0.0 : cursor.getDouble(idxTotalTax),
      idxTotalOnTax == -1 ? 0.0 : cursor.getDouble(idxTotalOnTax)
  );
 }

 /**
  * Returns an empty list: every field is bound and read with the built-in String, long and double
  * calls, so no type converter is involved.
  */
 public static List<Class<?>> getRequiredConverters() {
  return Collections.emptyList();
 }

    /**
     * Runs an UPDATE on the row with this pk, so nothing changes when that pk is absent. It
     * rewrites rate, taxPk, documentPk (into usedtaxtoinvoice), modificationDate, companyPk, name
     * (into names) and type. sync_date and isdeleted are reset to 0 as literals in the SQL.
     */
    @Override
    public void insertLocal(final double rate, final String pk, final String taxPk, final String documentPk, final long modificationDate, final String companyPk, final String name, final String type) {
        // Arguments are passed in placeholder order, with pk last because it fills the WHERE. This
        // goes through DaoQueries.execute rather than a cached statement, and this method opens no
        // transaction itself.
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET percentagedec=?, usedtaxtotax=?, usedtaxtoinvoice=?, modificationdate=?, usedtaxtocompany=?, names=?, type=?, sync_date=0, isdeleted=0 WHERE pk=?", rate, taxPk, documentPk, modificationDate, companyPk, name, type, pk);
    }

    /**
     * Like insertLocal, but keeps the caller's isDeleted and writes modificationDate into both
     * modificationdate and sync_date. A call with modificationDate 900 leaves 900 in both columns.
     */
    @Override
    public void insertSynced(final double rate, final String pk, final String taxPk, final String documentPk, final long modificationDate, final int isDeleted, final String companyPk, final String name, final String type) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET percentagedec=?, usedtaxtotax=?, usedtaxtoinvoice=?, modificationdate=?, sync_date=?, isdeleted=?, usedtaxtocompany=?, names=?, type=? WHERE pk=?", rate, taxPk, documentPk, modificationDate, modificationDate, isDeleted, companyPk, name, type, pk);
    }

    /**
     * Same filter as markDeletedInvoiceStatement, but it also resets sync_date to 0. Every row
     * linked to invoice pk changes, whatever tax it references.
     */
    @Override
    public void setInvoiceFlag(final int isDeleted, final long modificationDate, final String pk) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE usedtaxtoinvoice=?", isDeleted, modificationDate, pk);
    }

    /**
     * Estimate counterpart of setInvoiceFlag, keyed by usedtaxtoestimate, also resetting sync_date
     * to 0.
     */
    @Override
    public void setEstimateFlag(final int isDeleted, final long modificationDate, final String pk) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE usedtaxtoestimate=?", isDeleted, modificationDate, pk);
    }

    /**
     * Credit-note counterpart of setInvoiceFlag, keyed by usedtaxtocreditnote.
     */
    @Override
    public void setCreditNoteFlag(final int isDeleted, final long modificationDate, final String pk) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE usedtaxtocreditnote=?", isDeleted, modificationDate, pk);
    }

    /**
     * Keyed by usedtaxtoexpense; otherwise identical to setInvoiceFlag.
     */
    @Override
    public void setOtherFlag(final int isDeleted, final long modificationDate, final String pk) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE usedtaxtoexpense=?", isDeleted, modificationDate, pk);
    }

    /**
     * Narrows setInvoiceFlag to one tax: pk must equal usedtaxtotax and documentPk must equal
     * usedtaxtoinvoice.
     */
    @Override
    public void setInvoiceFlagForDocument(final int isDeleted, final long modificationDate, final String pk, final String documentPk) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE usedtaxtotax=? AND usedtaxtoinvoice=?", isDeleted, modificationDate, pk, documentPk);
    }

    /**
     * Estimate form: pk matches usedtaxtotax and documentPk matches usedtaxtoestimate.
     */
    @Override
    public void setEstimateFlagForDocument(final int isDeleted, final long modificationDate, final String pk, final String documentPk) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE usedtaxtotax=? AND usedtaxtoestimate=?", isDeleted, modificationDate, pk, documentPk);
    }

    /**
     * Credit-note form: pk matches usedtaxtotax and documentPk matches usedtaxtocreditnote.
     */
    @Override
    public void setCreditNoteFlagForDocument(final int isDeleted, final long modificationDate, final String pk, final String documentPk) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE usedtaxtotax=? AND usedtaxtocreditnote=?", isDeleted, modificationDate, pk, documentPk);
    }

    /**
     * Expense form: pk matches usedtaxtotax and documentPk matches usedtaxtoexpense.
     */
    @Override
    public void setOtherFlagForDocument(final int isDeleted, final long modificationDate, final String pk, final String documentPk) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE usedtaxtotax=? AND usedtaxtoexpense=?", isDeleted, modificationDate, pk, documentPk);
    }

    /**
     * Writes isdeleted and modificationdate on rows with this pk and resets sync_date to 0;
     * otherwise the same write as markDeletedPkStatement.
     */
    @Override
    public void setSyncFlag(final int isDeleted, final long modificationDate, final String pk) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE pk=?", isDeleted, modificationDate, pk);
    }

    /**
     * Keyed by usedtaxtotax alone, so every row referencing that tax changes, across all companies
     * and documents.
     */
    @Override
    public void setUpdateFlag(final int isDeleted, final long modificationDate, final String pk) {
        DaoQueries.execute(db, "UPDATE usedtaxinfo SET isdeleted=?, modificationdate=?, sync_date=0 WHERE usedtaxtotax=?", isDeleted, modificationDate, pk);
    }
}
