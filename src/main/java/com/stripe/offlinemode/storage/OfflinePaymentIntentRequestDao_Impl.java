/*
 * Stores offline payment requests in one SQLite table through Room, and maps each public method to
 * one SQL statement that runs as a suspend call or a Flow. Writes run inside explicit transactions
 * on Room's transactional coroutine path. One-shot reads bind their arguments first, run a query
 * the caller can cancel, and turn cursor rows back into entities. Flow reads keep one bound query
 * for as long as they live and run it again whenever the table is marked changed. The only shared
 * state is the database handle, the statements built once in the constructor, and one date
 * converter used both to write created timestamps and to read them back.
 */
package com.stripe.offlinemode.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.stripe.proto.model.offline_mode.OfflinePaymentIntentRequest.PaymentIntentRequestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DAO interface over the offline_payment_intent table. Apart from the reusable
 * statements it holds no state between calls, so one instance can serve every caller of its
 * methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflinePaymentIntentRequestDao_Impl implements OfflinePaymentIntentRequestDao {
  // Every statement, query, transaction and flow in this class goes through this handle.
  private final RoomDatabase __db;

  // Builds and binds the INSERT that insert and insertAll share, so both write the same ten
  // columns in the same order.
  private final EntityInsertionAdapter<OfflinePaymentIntentRequestEntity> __insertionAdapterOfOfflinePaymentIntentRequestEntity;

  // Converts between Date and the long stored in created_timestamp. It is used when binding
  // inserts and the orphan cutoff, and again when reading rows back, so the two directions must
  // stay consistent or the cutoff comparison and the returned dates drift apart.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Deletes one row matched only by its id primary key; the entity's other fields play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<OfflinePaymentIntentRequestEntity> __deletionAdapterOfOfflinePaymentIntentRequestEntity;

  // Each shared statement below is compiled once for this database and then, per call, acquired,
  // bound, executed and released.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePaymentIntentId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByOfflineOrPaymentIntentId;

  private final SharedSQLiteStatement __preparedStmtOfRestoreSoftDeletedPayments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanedPayments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRowId;

  // Builds the insert and delete adapters and every shared statement against the single database.
  // Nothing runs here; each SQL string is compiled on first use.
  public OfflinePaymentIntentRequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflinePaymentIntentRequestEntity = new EntityInsertionAdapter<OfflinePaymentIntentRequestEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a fresh rowid. An entity with id 0
        // gets the next free rowid, while one with id 12 is stored as 12. Because of OR ABORT, an
        // id that already exists makes the statement fail instead of replacing the row.
        return "INSERT OR ABORT INTO `offline_payment_intent` (`offline_id`,`connection_id`,`payment_intent_id`,`account_id`,`type`,`deleted`,`data_blob`,`iv_blob`,`created_timestamp`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfflinePaymentIntentRequestEntity value) {
        // A nullable text column binds an explicit NULL, because the binding API does not accept a
        // null String.
        if (value.getOfflineId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOfflineId());
        }
        // connection_id is a primitive long, so it is always bound and never NULL.
        statement.bindLong(2, value.getConnectionId());
        if (value.getPaymentIntentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPaymentIntentId());
        }
        if (value.getAccountId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAccountId());
        }
        if (value.getType() == null) {
          statement.bindNull(5);
        } else {
          // type is stored as the enum constant's name. The literal comparisons in later queries
          // ('CREATE_PAYMENT_INTENT', 'PROCESS_PAYMENT_INTENT') match exactly these strings.
          final String _tmp = __PaymentIntentRequestType_enumToString(value.getType());
          statement.bindString(5, _tmp);
        }
        // The boolean is stored as 1 or 0. Queries filter on deleted = 0, and the readers treat
        // any non-zero value as true.
        final int _tmp_1 = value.getDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (value.getEncryptedData() == null) {
          statement.bindNull(7);
        } else {
          // The encrypted payload and its IV are stored as raw blobs, unchanged. Either one may be
          // NULL independently of the other.
          statement.bindBlob(7, value.getEncryptedData());
        }
        if (value.getEncryptionIv() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, value.getEncryptionIv());
        }
        // created is bound as the converter's long value, on the same scale that
        // deleteOrphanedPayments later compares against.
        statement.bindLong(9, __dateTimeConverter.toTimeMs(value.getCreated()));
        // Bound to the tenth placeholder, the one wrapped in nullif, so an id of 0 becomes NULL
        // there.
        statement.bindLong(10, value.getId());
      }
    };
    // The deletion adapter binds only the id, so an entity read earlier still deletes the right
    // row even after other columns have changed.
    this.__deletionAdapterOfOfflinePaymentIntentRequestEntity = new EntityDeletionOrUpdateAdapter<OfflinePaymentIntentRequestEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `offline_payment_intent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfflinePaymentIntentRequestEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    // Statement behind updatePaymentIntentId.
    this.__preparedStmtOfUpdatePaymentIntentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the server id and the new encrypted payload only when the row's id, account,
        // connection, type and offline id all still match. A mismatch in any of them changes zero
        // rows and the call still returns normally. The offline_id test is a null-safe equality: a
        // plain = never matches when both the row and the argument are NULL, which is why the
        // argument is bound twice.
        final String _query = "\n"
                + "            UPDATE offline_payment_intent\n"
                + "                SET payment_intent_id = ?, data_blob = ?, iv_blob = ?\n"
                + "                    WHERE id = ? \n"
                + "                        AND account_id = ? \n"
                + "                        AND connection_id = ?\n"
                + "                        AND type = ?\n"
                + "                        AND (offline_id = ? OR (offline_id IS NULL AND ? IS NULL))\n"
                + "        ";
        return _query;
      }
    };
    // Statement behind deleteByOfflineOrPaymentIntentId.
    this.__preparedStmtOfDeleteByOfflineOrPaymentIntentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One value is matched against both columns, so a single call removes the row that carries
        // it as offline id and any row that carries it as payment intent id.
        final String _query = "DELETE FROM offline_payment_intent WHERE offline_id = ? OR payment_intent_id = ?";
        return _query;
      }
    };
    // Statement behind restoreSoftDeletedPayments.
    this.__preparedStmtOfRestoreSoftDeletedPayments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the soft-delete flag on every row of the account, regardless of type, which
        // undoes softDeleteByPaymentId for that account.
        final String _query = "UPDATE offline_payment_intent SET deleted = 0 WHERE account_id = ?";
        return _query;
      }
    };
    // Statement behind deleteOrphanedPayments.
    this.__preparedStmtOfDeleteOrphanedPayments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes CREATE rows of the account that already carry a non-empty payment intent id,
        // were created strictly before the cutoff, and whose offline id has no PROCESS row in the
        // same account. Example: a CREATE row with offline id A and a server id, created before
        // the cutoff, is kept while a PROCESS row with offline id A exists, and deleted once none
        // does. A row with a NULL offline id is kept while the PROCESS set is non-empty, because
        // NOT IN then yields NULL. The deleted flag is not consulted.
        final String _query = "\n"
                + "        WITH UnProcessedOfflineIds AS (\n"
                + "            SELECT offline_id \n"
                + "                FROM offline_payment_intent \n"
                + "                    WHERE account_id = ? \n"
                + "                        AND type = 'PROCESS_PAYMENT_INTENT' \n"
                + "                        AND offline_id IS NOT NULL\n"
                + "        ), ForwardedCreateRows AS (\n"
                + "            SELECT id \n"
                + "                FROM offline_payment_intent \n"
                + "                    WHERE account_id = ? \n"
                + "                        AND type = 'CREATE_PAYMENT_INTENT' \n"
                + "                        AND NOT (payment_intent_id IS NULL OR payment_intent_id = '')\n"
                + "        )\n"
                + "        DELETE \n"
                + "            FROM offline_payment_intent \n"
                + "                WHERE id IN ForwardedCreateRows \n"
                + "                    AND created_timestamp < ? \n"
                + "                    AND offline_id NOT IN UnProcessedOfflineIds\n"
                + "        ";
        return _query;
      }
    };
    // Statement behind deleteByRowId.
    this.__preparedStmtOfDeleteByRowId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_payment_intent WHERE id = ?";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction and returns the rowid SQLite used, so a caller that
  // inserted with id 0 learns the assigned key.
  @Override
  public Object insert(final OfflinePaymentIntentRequestEntity entity,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint conflict throws here and skips the success mark, so the transaction is
          // rolled back.
          long _result = __insertionAdapterOfOfflinePaymentIntentRequestEntity.insertAndReturnId(entity);
          // The success mark must come before endTransaction; without it endTransaction rolls the
          // write back.
          __db.setTransactionSuccessful();
          return Long.valueOf(_result);
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every entity in one transaction, so a failure on any one of them rolls back the whole
  // batch. The returned ids follow the array order.
  @Override
  public Object insertAll(final OfflinePaymentIntentRequestEntity[] entity,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfOfflinePaymentIntentRequestEntity.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs no SQL itself. It hands this instance to the interface's default body, so that body can
  // call the other DAO methods in turn.
  @Override
  public Object update(final OfflinePaymentIntentRequestEntity entity,
      final Continuation continuation) {
    return OfflinePaymentIntentRequestDao.DefaultImpls.update(OfflinePaymentIntentRequestDao_Impl.this, entity, continuation);
  }

  // Deletes by id inside a transaction. If no row has that id, nothing is removed and no error is
  // raised.
  @Override
  public Object delete(final OfflinePaymentIntentRequestEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfOfflinePaymentIntentRequestEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Un-deletes every soft-deleted row of the account; a null account matches no row, since = NULL
  // is never true.
  @Override
  public Object restoreSoftDeletedPayments(final String accountId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire must always be paired with the release in the finally below, or the shared
        // statement is not handed back for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreSoftDeletedPayments.acquire();
        int _argIndex = 1;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        // The arguments are bound before the transaction opens, and only the execution runs inside
        // it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, and in the finally block, so the statement is returned
          // even when execution throws.
          __preparedStmtOfRestoreSoftDeletedPayments.release(_stmt);
        }
      }
    }, continuation);
  }

  // Binds nine placeholders in SQL order: first the three new values (payment intent id, data,
  // IV), then the WHERE keys id, account, connection and type, then the offline id twice.
  @Override
  public Object updatePaymentIntentId(final long id, final String accountId, final String offlineId,
      final long connectionId, final PaymentIntentRequestType type,
      final String paymentIntentId, final byte[] encryptedData, final byte[] encryptionIv,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaymentIntentId.acquire();
        int _argIndex = 1;
        if (paymentIntentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, paymentIntentId);
        }
        // Both new blobs are written together, so the payload and its IV are always replaced as a
        // pair.
        _argIndex = 2;
        if (encryptedData == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, encryptedData);
        }
        _argIndex = 3;
        if (encryptionIv == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, encryptionIv);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 5;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // The type goes through the same name mapping as inserts, so the stored text and the
          // comparison text agree.
          final String _tmp = __PaymentIntentRequestType_enumToString(type);
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 8;
        if (offlineId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, offlineId);
        }
        _argIndex = 9;
        // This second copy of offlineId feeds the "? IS NULL" half of the null-safe match. The
        // first copy covers the case where both values are non-null and equal.
        if (offlineId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, offlineId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePaymentIntentId.release(_stmt);
        }
      }
    }, continuation);
  }

  // The one argument fills both placeholders. A null id matches nothing, because = NULL is never
  // true, so no row is deleted.
  @Override
  public Object deleteByOfflineOrPaymentIntentId(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOfflineOrPaymentIntentId.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByOfflineOrPaymentIntentId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same effect as delete(entity), but it needs only the primary key.
  @Override
  public Object deleteByRowId(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRowId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByRowId.release(_stmt);
        }
      }
    }, continuation);
  }

  // accountId fills both CTE placeholders. The cutoff goes through the same converter as the
  // stored timestamps, so the comparison is on one scale. Because the test is strict (<), a row
  // created exactly at the cutoff is kept.
  @Override
  public Object deleteOrphanedPayments(final String accountId, final Date removeCreatedBefore,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanedPayments.acquire();
        int _argIndex = 1;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        _argIndex = 2;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, __dateTimeConverter.toTimeMs(removeCreatedBefore));
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOrphanedPayments.release(_stmt);
        }
      }
    }, continuation);
  }

  // The SQL is built on every call, because the length of the IN lists depends on the array; it is
  // therefore compiled directly instead of coming from a shared statement. Example: with two ids
  // the text reads "offline_id in (?,?) OR payment_intent_id in (?,?)", with the ids bound at 1–2
  // and again at 3–4. The method returns the number of rows flagged. A null array throws at
  // .length.
  @Override
  public Object softDeleteByPaymentId(final String[] paymentIds, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE offline_payment_intent SET deleted = 1 WHERE offline_id in (");
        final int _inputSize = paymentIds.length;
        // Adds one placeholder per id; an empty array leaves "in ()", which SQLite accepts and
        // which matches nothing, so zero rows change.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") OR payment_intent_id in (");
        final int _inputSize_1 = paymentIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : paymentIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The second list starts right after the first, so for n ids its placeholders are n+1
        // through 2n.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : paymentIds) {
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item_1);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns null both when no row has that offline id and when the matching row's
  // payment_intent_id is NULL, so a caller cannot tell the two apart. With no ORDER BY, if several
  // rows share the offline id, the first row SQLite yields decides the result.
  @Override
  public Object getPaymentIntentIdForOfflineId(final String offlineId,
      final Continuation<? super String> continuation) {
    final String _sql = "SELECT payment_intent_id FROM offline_payment_intent WHERE offline_id = ?";
    // The query object comes from Room's pool sized for one argument, and is released in the
    // finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offlineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineId);
    }
    // The cancellation signal lets cancelling the calling coroutine abort a query that is still
    // running; false means the read is not wrapped in a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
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
    }, continuation);
  }

  // Returns one page of the account's rows in id order, soft-deleted rows included. Example: limit
  // 20 and offset 40 give the 41st through 60th rows.
  @Override
  public Object getAll(final int limit, final int offset, final String accountId,
      final Continuation<? super List<OfflinePaymentIntentRequestEntity>> continuation) {
    final String _sql = "SELECT * FROM offline_payment_intent WHERE account_id = ? ORDER BY id LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflinePaymentIntentRequestEntity>>() {
      @Override
      public List<OfflinePaymentIntentRequestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so the column order of SELECT *
          // does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_id");
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
          final int _cursorIndexOfPaymentIntentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_intent_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "data_blob");
          final int _cursorIndexOfEncryptionIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_blob");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // getCount sizes the list up front; each moveToNext then fills in one entity.
          final List<OfflinePaymentIntentRequestEntity> _result = new ArrayList<OfflinePaymentIntentRequestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflinePaymentIntentRequestEntity _item;
            final String _tmpOfflineId;
            if (_cursor.isNull(_cursorIndexOfOfflineId)) {
              _tmpOfflineId = null;
            } else {
              _tmpOfflineId = _cursor.getString(_cursorIndexOfOfflineId);
            }
            final long _tmpConnectionId;
            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
            final String _tmpPaymentIntentId;
            if (_cursor.isNull(_cursorIndexOfPaymentIntentId)) {
              _tmpPaymentIntentId = null;
            } else {
              _tmpPaymentIntentId = _cursor.getString(_cursorIndexOfPaymentIntentId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final PaymentIntentRequestType _tmpType;
            final String _tmp;
            // type is read without a null check. stringToEnum maps NULL to null but throws on any
            // text that is not a known name, which fails the whole read.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __PaymentIntentRequestType_stringToEnum(_tmp);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Any non-zero stored value counts as deleted, matching the 1 written by
            // softDeleteByPaymentId.
            _tmpDeleted = _tmp_1 != 0;
            final byte[] _tmpEncryptedData;
            if (_cursor.isNull(_cursorIndexOfEncryptedData)) {
              _tmpEncryptedData = null;
            } else {
              _tmpEncryptedData = _cursor.getBlob(_cursorIndexOfEncryptedData);
            }
            final byte[] _tmpEncryptionIv;
            if (_cursor.isNull(_cursorIndexOfEncryptionIv)) {
              _tmpEncryptionIv = null;
            } else {
              _tmpEncryptionIv = _cursor.getBlob(_cursorIndexOfEncryptionIv);
            }
            final Date _tmpCreated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
            // The stored long goes back through the converter, reversing the conversion applied on
            // insert.
            _tmpCreated = __dateTimeConverter.toDate(_tmp_2);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new OfflinePaymentIntentRequestEntity(_tmpOfflineId,_tmpConnectionId,_tmpPaymentIntentId,_tmpAccountId,_tmpType,_tmpDeleted,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns each distinct connection id of the account once, with soft-deleted rows counted and no
  // defined order.
  @Override
  public Object getConnectionIds(final String accountId, final Continuation<? super List<Long>> continuation) {
    final String _sql = "SELECT DISTINCT connection_id FROM offline_payment_intent WHERE account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // A NULL in the column becomes a null element rather than being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the first row matching both the offline id and the type, or null when none matches. A
  // null offline id or type matches nothing.
  @Override
  public Object getByOfflineIdAndType(final String offlineId, final PaymentIntentRequestType type,
      final Continuation<? super OfflinePaymentIntentRequestEntity> continuation) {
    final String _sql = "SELECT * FROM offline_payment_intent WHERE offline_id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (offlineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The enum is converted to the same stored name used on insert, so the equality test lines
      // up.
      final String _tmp = __PaymentIntentRequestType_enumToString(type);
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflinePaymentIntentRequestEntity>() {
      @Override
      public OfflinePaymentIntentRequestEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_id");
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
          final int _cursorIndexOfPaymentIntentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_intent_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "data_blob");
          final int _cursorIndexOfEncryptionIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_blob");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final OfflinePaymentIntentRequestEntity _result;
          // Only the first row is mapped; any further matches are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpOfflineId;
            if (_cursor.isNull(_cursorIndexOfOfflineId)) {
              _tmpOfflineId = null;
            } else {
              _tmpOfflineId = _cursor.getString(_cursorIndexOfOfflineId);
            }
            final long _tmpConnectionId;
            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
            final String _tmpPaymentIntentId;
            if (_cursor.isNull(_cursorIndexOfPaymentIntentId)) {
              _tmpPaymentIntentId = null;
            } else {
              _tmpPaymentIntentId = _cursor.getString(_cursorIndexOfPaymentIntentId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final PaymentIntentRequestType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __PaymentIntentRequestType_stringToEnum(_tmp_1);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final byte[] _tmpEncryptedData;
            if (_cursor.isNull(_cursorIndexOfEncryptedData)) {
              _tmpEncryptedData = null;
            } else {
              _tmpEncryptedData = _cursor.getBlob(_cursorIndexOfEncryptedData);
            }
            final byte[] _tmpEncryptionIv;
            if (_cursor.isNull(_cursorIndexOfEncryptionIv)) {
              _tmpEncryptionIv = null;
            } else {
              _tmpEncryptionIv = _cursor.getBlob(_cursorIndexOfEncryptionIv);
            }
            final Date _tmpCreated;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateTimeConverter.toDate(_tmp_3);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new OfflinePaymentIntentRequestEntity(_tmpOfflineId,_tmpConnectionId,_tmpPaymentIntentId,_tmpAccountId,_tmpType,_tmpDeleted,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns true when some row with a larger id in the same account carries the given value as its
  // offline id or its payment intent id, soft-deleted rows included. Example: rowId 10 and value X
  // give true if row 11 or later has offline_id X or payment_intent_id X. A null value matches
  // nothing and gives false.
  @Override
  public Object hasMorePaymentsAfter(final String offlineOrPaymentIntentId, final long rowId,
      final String requestAccountId, final Continuation<? super Boolean> continuation) {
    final String _sql = " \n"
            + "            SELECT EXISTS (\n"
            + "                SELECT * \n"
            + "                    FROM offline_payment_intent \n"
            + "                        WHERE id >? \n"
            + "                            AND account_id =? \n"
            + "                            AND (offline_id =? OR payment_intent_id =?)\n"
            + "                )\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // rowId is bound first to fill "id >?", ahead of the account and the id pair.
    _statement.bindLong(_argIndex, rowId);
    _argIndex = 2;
    if (requestAccountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestAccountId);
    }
    _argIndex = 3;
    if (offlineOrPaymentIntentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineOrPaymentIntentId);
    }
    _argIndex = 4;
    if (offlineOrPaymentIntentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offlineOrPaymentIntentId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS always yields exactly one row holding 0 or 1, so in practice the result is
          // false or true; the null branches only cover a missing or NULL cell.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp.intValue() != 0;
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
    }, continuation);
  }

  // Emits the lowest-id row of the account that is not soft-deleted and is not a CREATE row
  // already carrying both a non-empty payment intent id and a non-empty offline id. Emits null
  // when there is none, and re-emits after each table change. Example: row 3 is a CREATE row with
  // both ids and row 4 is a PROCESS row, so row 4 is emitted.
  @Override
  public Flow<OfflinePaymentIntentRequestEntity> fetchNextPaymentToForward(
      final String requestAccountId) {
    final String _sql = "\n"
            + "            SELECT *\n"
            + "                FROM offline_payment_intent\n"
            + "                    WHERE account_id = ?\n"
            + "                        AND deleted = 0\n"
            + "                        AND ( type != 'CREATE_PAYMENT_INTENT'\n"
            + "                            OR payment_intent_id IS NULL OR payment_intent_id = ''\n"
            + "                            OR offline_id IS NULL OR offline_id = ''\n"
            + "                        ) \n"
            + "                    ORDER BY id\n"
            + "                    LIMIT 1\n"
            + "        ";
    // Bound once here and reused by every re-run of the flow, so its binding stays fixed for the
    // flow's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestAccountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestAccountId);
    }
    // createFlow watches the named table through Room's invalidation tracking and runs call again
    // after each write to it. false means no transaction wraps each read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_payment_intent"}, new Callable<OfflinePaymentIntentRequestEntity>() {
      @Override
      public OfflinePaymentIntentRequestEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_id");
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
          final int _cursorIndexOfPaymentIntentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_intent_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "data_blob");
          final int _cursorIndexOfEncryptionIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_blob");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final OfflinePaymentIntentRequestEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpOfflineId;
            if (_cursor.isNull(_cursorIndexOfOfflineId)) {
              _tmpOfflineId = null;
            } else {
              _tmpOfflineId = _cursor.getString(_cursorIndexOfOfflineId);
            }
            final long _tmpConnectionId;
            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
            final String _tmpPaymentIntentId;
            if (_cursor.isNull(_cursorIndexOfPaymentIntentId)) {
              _tmpPaymentIntentId = null;
            } else {
              _tmpPaymentIntentId = _cursor.getString(_cursorIndexOfPaymentIntentId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final PaymentIntentRequestType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __PaymentIntentRequestType_stringToEnum(_tmp);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final byte[] _tmpEncryptedData;
            if (_cursor.isNull(_cursorIndexOfEncryptedData)) {
              _tmpEncryptedData = null;
            } else {
              _tmpEncryptedData = _cursor.getBlob(_cursorIndexOfEncryptedData);
            }
            final byte[] _tmpEncryptionIv;
            if (_cursor.isNull(_cursorIndexOfEncryptionIv)) {
              _tmpEncryptionIv = null;
            } else {
              _tmpEncryptionIv = _cursor.getBlob(_cursorIndexOfEncryptionIv);
            }
            final Date _tmpCreated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateTimeConverter.toDate(_tmp_2);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new OfflinePaymentIntentRequestEntity(_tmpOfflineId,_tmpConnectionId,_tmpPaymentIntentId,_tmpAccountId,_tmpType,_tmpDeleted,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query is still needed for the next emission.
          _cursor.close();
        }
      }

      // The pooled query is released when the callable is garbage-collected, because it must stay
      // bound for as long as the flow can re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every row of the account in id order, soft-deleted ones included, and emits the full
  // list again after each change to the table.
  @Override
  public Flow<List<OfflinePaymentIntentRequestEntity>> getByAccountId(final String requestAccountId) {
    final String _sql = "SELECT * FROM offline_payment_intent WHERE account_id = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestAccountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestAccountId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_payment_intent"}, new Callable<List<OfflinePaymentIntentRequestEntity>>() {
      @Override
      public List<OfflinePaymentIntentRequestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_id");
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
          final int _cursorIndexOfPaymentIntentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_intent_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "data_blob");
          final int _cursorIndexOfEncryptionIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_blob");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<OfflinePaymentIntentRequestEntity> _result = new ArrayList<OfflinePaymentIntentRequestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflinePaymentIntentRequestEntity _item;
            final String _tmpOfflineId;
            if (_cursor.isNull(_cursorIndexOfOfflineId)) {
              _tmpOfflineId = null;
            } else {
              _tmpOfflineId = _cursor.getString(_cursorIndexOfOfflineId);
            }
            final long _tmpConnectionId;
            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
            final String _tmpPaymentIntentId;
            if (_cursor.isNull(_cursorIndexOfPaymentIntentId)) {
              _tmpPaymentIntentId = null;
            } else {
              _tmpPaymentIntentId = _cursor.getString(_cursorIndexOfPaymentIntentId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final PaymentIntentRequestType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __PaymentIntentRequestType_stringToEnum(_tmp);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final byte[] _tmpEncryptedData;
            if (_cursor.isNull(_cursorIndexOfEncryptedData)) {
              _tmpEncryptedData = null;
            } else {
              _tmpEncryptedData = _cursor.getBlob(_cursorIndexOfEncryptedData);
            }
            final byte[] _tmpEncryptionIv;
            if (_cursor.isNull(_cursorIndexOfEncryptionIv)) {
              _tmpEncryptionIv = null;
            } else {
              _tmpEncryptionIv = _cursor.getBlob(_cursorIndexOfEncryptionIv);
            }
            final Date _tmpCreated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateTimeConverter.toDate(_tmp_2);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new OfflinePaymentIntentRequestEntity(_tmpOfflineId,_tmpConnectionId,_tmpPaymentIntentId,_tmpAccountId,_tmpType,_tmpDeleted,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the account's PROCESS rows that are not soft-deleted. With no ORDER BY, the list order
  // is whatever SQLite yields.
  @Override
  public Flow<List<OfflinePaymentIntentRequestEntity>> fetchUnProcessedOfflinePayments(
      final String requestAccountId) {
    final String _sql = "\n"
            + "            SELECT *\n"
            + "                FROM offline_payment_intent\n"
            + "                    WHERE account_id = ?\n"
            + "                        AND deleted = 0\n"
            + "                        AND type = 'PROCESS_PAYMENT_INTENT'\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestAccountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestAccountId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_payment_intent"}, new Callable<List<OfflinePaymentIntentRequestEntity>>() {
      @Override
      public List<OfflinePaymentIntentRequestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_id");
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
          final int _cursorIndexOfPaymentIntentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_intent_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "data_blob");
          final int _cursorIndexOfEncryptionIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_blob");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<OfflinePaymentIntentRequestEntity> _result = new ArrayList<OfflinePaymentIntentRequestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflinePaymentIntentRequestEntity _item;
            final String _tmpOfflineId;
            if (_cursor.isNull(_cursorIndexOfOfflineId)) {
              _tmpOfflineId = null;
            } else {
              _tmpOfflineId = _cursor.getString(_cursorIndexOfOfflineId);
            }
            final long _tmpConnectionId;
            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
            final String _tmpPaymentIntentId;
            if (_cursor.isNull(_cursorIndexOfPaymentIntentId)) {
              _tmpPaymentIntentId = null;
            } else {
              _tmpPaymentIntentId = _cursor.getString(_cursorIndexOfPaymentIntentId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final PaymentIntentRequestType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __PaymentIntentRequestType_stringToEnum(_tmp);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final byte[] _tmpEncryptedData;
            if (_cursor.isNull(_cursorIndexOfEncryptedData)) {
              _tmpEncryptedData = null;
            } else {
              _tmpEncryptedData = _cursor.getBlob(_cursorIndexOfEncryptedData);
            }
            final byte[] _tmpEncryptionIv;
            if (_cursor.isNull(_cursorIndexOfEncryptionIv)) {
              _tmpEncryptionIv = null;
            } else {
              _tmpEncryptionIv = _cursor.getBlob(_cursorIndexOfEncryptionIv);
            }
            final Date _tmpCreated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateTimeConverter.toDate(_tmp_2);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new OfflinePaymentIntentRequestEntity(_tmpOfflineId,_tmpConnectionId,_tmpPaymentIntentId,_tmpAccountId,_tmpType,_tmpDeleted,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at collection time for the same reason as in the other flows: each re-run reuses
      // the bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the highest id among the account's rows that are not soft-deleted. MAX over no rows
  // still returns one row holding NULL, so the flow emits null rather than emitting nothing.
  @Override
  public Flow<Long> getMostRecentRowId(final String requestAccountId) {
    final String _sql = "SELECT MAX(id) FROM offline_payment_intent WHERE deleted = 0 AND account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestAccountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestAccountId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_payment_intent"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps each constant to the text stored in the type column; null in gives null out. Any constant
  // other than the two listed throws IllegalArgumentException, which fails the write or query that
  // needed it.
  private String __PaymentIntentRequestType_enumToString(PaymentIntentRequestType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case CREATE_PAYMENT_INTENT: return "CREATE_PAYMENT_INTENT";
      case PROCESS_PAYMENT_INTENT: return "PROCESS_PAYMENT_INTENT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses enumToString; text that is neither name throws IllegalArgumentException and aborts
  // the surrounding read.
  private PaymentIntentRequestType __PaymentIntentRequestType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "CREATE_PAYMENT_INTENT": return PaymentIntentRequestType.CREATE_PAYMENT_INTENT;
      case "PROCESS_PAYMENT_INTENT": return PaymentIntentRequestType.PROCESS_PAYMENT_INTENT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list because no converters have to be supplied from outside; the date
  // converter is created directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
