/*
 * Stores and reads payment rows of the paymentinfo table through Room, turning each cursor row
 * into a TablePaymentInfo, PaymentInfoInvoiceCredintNote, PaymentPeople or small summary object.
 * Whole-row writes go through an insert adapter and an update adapter. Single-purpose changes go
 * through shared statements that are built once in the constructor and reused on every call. Each
 * write runs in its own database transaction that commits only after the statement succeeds. Each
 * read closes its cursor, and releases any pooled query it acquired, in a finally block. Many
 * reads join invoiceinfo, people, creditnoteinfo, itemlineinfo or paymentmethods to filter
 * payments by company, person, state or currency.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.evdedor.db.model.TablePaymentInfo;
import com.evdedor.db.model.additional.PaymentCustom;
import com.evdedor.db.model.additional.PaymentInfoInvoiceCredintNote;
import com.evdedor.db.model.additional.PaymentPeople;
import com.evdedor.db.model.additional.PaymentSumCurrency;
import com.evdedor.db.model.additional.PaymentTotalSelectedCurrancy;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PaymentDao over one RoomDatabase. Apart from the database itself it holds no mutable
 * state: its fields are final adapters and shared statements created once per instance. A shared
 * statement is acquired for a single call and released afterwards, so repeated calls reuse a
 * compiled statement instead of preparing the same SQL again. If the cached statement is already
 * in use by another call, acquire hands out a fresh one, so concurrent calls do not share
 * bindings.
 */
public final class PaymentInfoDaoImpl implements PaymentDao {
  /**
   * Database handle passed to every adapter and statement. All transactions, queries and the
   * suspending-transaction check run against it, so every write here either starts its own
   * transaction on this database or nests inside one the caller already holds.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole TablePaymentInfo rows with INSERT OR REPLACE. Inserting a payment whose key
   * already exists therefore replaces the stored row instead of failing with a constraint error.
   * Both insertPayment and insertPayments use it.
   */
  private final EntityInsertionAdapter<TablePaymentInfo> __insertionAdapterOfTablePaymentInfo;

  /**
   * Rewrites every column of an existing row chosen by its pk. Only updatePayment uses it; a
   * payment that does not exist yet must go through the insert adapter instead.
   */
  private final EntityDeletionOrUpdateAdapter<TablePaymentInfo> __updateAdapterOfTablePaymentInfo;

  /**
   * Sets user_id on all rows at once, because its SQL has no WHERE clause. deleteInvoicePayments
   * runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

  /**
   * Sets modificationdate on every row of the table in one statement. deletePayment runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateModificationDate;

  /**
   * Sets sync_date on every row of the table. deleteAll runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncDate;

  /**
   * Reassigns people_id and stamps modificationdate for every payment of one invoice.
   * updatePaymentCreditNote runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePeopleByInvoice;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePeopleByPk;

  /**
   * Soft-deletes one payment chosen by pk (isdeleted becomes 1) and stamps modificationdate.
   * updatePaymentDate runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

  /**
   * Soft-deletes a payment only when its pk, invoice link and credit-note link all match the bound
   * values. updatePaymentDetails runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeletedByInvoiceCreditStatement;

  /**
   * Soft-deletes every payment of one invoice in a single statement. updatePaymentStatus runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeletedByInvoiceStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoiceId;

  /**
   * Writes transaction_id for one pk. updatePaymentType runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTransactionId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCreditNoteAndType;

  /**
   * Rewrites notes for payments chosen by payment number and company. updatePaymentReference runs
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotesByNumber;

  /**
   * Moves every payment from one people_id to another and restamps them. updatePaymentInvoice runs
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfReassignPeople;

  /**
   * Hard-deletes every payment row. deleteAllPayments runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForCompanyExceptUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForCompany;

  /**
   * Builds each adapter and shared statement as an anonymous subclass bound to the same database.
   * Nothing runs against the database here: Room compiles a statement's SQL only when it is first
   * acquired. Constructing the DAO is therefore cheap, and a mistake in one SQL string surfaces
   * only when the method using it is first called.
   */
  public PaymentInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTablePaymentInfo = new EntityInsertionAdapter<TablePaymentInfo>(__db) {
      @Override
      protected String createQuery() {
        // The 26 columns listed here fix the placeholder order. bind below must put column n at
        // index n, so adding or moving a column means changing this list and every bind index
        // together; otherwise values silently land in the wrong columns. OR REPLACE means a clash
        // on a unique key deletes the old row and inserts this one.
        return "INSERT OR REPLACE INTO `paymentinfo` (`pk`,`ent`,`opt`,`entrydate`,`ammount`,`notes`,`paymenttype`,`isusingcredits`,`paymenttocreditnote`,`paymentnumber`,`uniqueidentifier`,`paymenttoinvoice`,`syncid`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`transaction_id`,`extra1`,`extra2`,`extra3`,`type`,`paymenttoestimate`,`people_id`,`imageinfo_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TablePaymentInfo value) {
        // pk is the only column bound without a null branch, so every TablePaymentInfo handed to
        // the adapter must carry a pk. For every other column a null getter result is stored as
        // SQL NULL.
        stmt.bindString(1, value.getPk());
        // Boxed Integer fields are unboxed with intValue and stored through bindLong, because
        // SupportSQLiteStatement has no separate int binder. The same null-or-value shape repeats
        // for every remaining column.
        if (value.getEnt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEnt().intValue());
        }
        if (value.getOpt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOpt().intValue());
        }
        if (value.getEntryDate() == null) {
          stmt.bindNull(4);
        } else {
          // entrydate is a Long bound as an integer. getTotalsByCurrency later divides it by 1000
          // and treats it as milliseconds since the epoch, so values written here must use that
          // unit for the day comparison to work.
          stmt.bindLong(4, value.getEntryDate());
        }
        if (value.getAmmount() == null) {
          stmt.bindNull(5);
        } else {
          // ammount is the only floating-point column. The sum and total queries in this class add
          // it up per invoice, per credit note or per branch.
          stmt.bindDouble(5, value.getAmmount());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotes());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentType());
        }
        if (value.isUsingCredits() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isUsingCredits().intValue());
        }
        if (value.getPaymentToCreditNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentToCreditNote());
        }
        if (value.getPaymentNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaymentNumber());
        }
        if (value.getUniqueIdentifier() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUniqueIdentifier());
        }
        if (value.getPaymentToInvoice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaymentToInvoice());
        }
        if (value.getSyncId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSyncId());
        }
        if (value.getModificationDate() == null) {
          stmt.bindNull(14);
        } else {
          // modificationdate is bound as text here, while updatePaymentDate, updatePaymentInvoice
          // and the other stamping statements bind a long into the same column. getPaymentList
          // compares the column only after casting it to int, and that cast reads both forms.
          stmt.bindString(14, value.getModificationDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUserId().intValue());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getSyncDate());
        }
        if (value.isDeleted() == null) {
          stmt.bindNull(18);
        } else {
          // isdeleted carries the soft-delete flag. Most reads keep only rows with isdeleted = 0,
          // and the mark-deleted statements set it to 1 instead of removing the row, so
          // soft-deleted payments stay in the table.
          stmt.bindLong(18, value.isDeleted().intValue());
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTransactionId());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExtra3());
        }
        // type is bound as text. Queries below filter it with the values 0, 1 and 2, some written
        // as bare numbers and some as quoted text.
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getType());
        }
        if (value.getPaymentToEstimate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPaymentToEstimate());
        }
        if (value.getPeopleId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPeopleId());
        }
        if (value.getImageInfoId() == null) {
          stmt.bindNull(26);
        } else {
          // imageinfo_id is the last column. The PaymentInfoInvoiceCredintNote readers below stop
          // at people_id and never read it; only the TablePaymentInfo readers do.
          stmt.bindString(26, value.getImageInfoId());
        }
      }
    };
    this.__updateAdapterOfTablePaymentInfo = new EntityDeletionOrUpdateAdapter<TablePaymentInfo>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with a uniqueness constraint held
        // by another row, SQLite deletes that other row instead of aborting. The 27th placeholder
        // feeds the WHERE clause, so the row to change is found by the same key that is rewritten.
        return "UPDATE OR REPLACE `paymentinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`entrydate` = ?,`ammount` = ?,`notes` = ?,`paymenttype` = ?,`isusingcredits` = ?,`paymenttocreditnote` = ?,`paymentnumber` = ?,`uniqueidentifier` = ?,`paymenttoinvoice` = ?,`syncid` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`transaction_id` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`type` = ?,`paymenttoestimate` = ?,`people_id` = ?,`imageinfo_id` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TablePaymentInfo value) {
        // Indexes 1 to 26 repeat the insert adapter's binding exactly, so both adapters must
        // change together whenever a column is added, removed or reordered.
        stmt.bindString(1, value.getPk());
        if (value.getEnt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEnt().intValue());
        }
        if (value.getOpt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOpt().intValue());
        }
        if (value.getEntryDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEntryDate());
        }
        if (value.getAmmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getAmmount());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotes());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentType());
        }
        if (value.isUsingCredits() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isUsingCredits().intValue());
        }
        if (value.getPaymentToCreditNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentToCreditNote());
        }
        if (value.getPaymentNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaymentNumber());
        }
        if (value.getUniqueIdentifier() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUniqueIdentifier());
        }
        if (value.getPaymentToInvoice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaymentToInvoice());
        }
        if (value.getSyncId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSyncId());
        }
        if (value.getModificationDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getModificationDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUserId().intValue());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCreatedDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getSyncDate());
        }
        if (value.isDeleted() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.isDeleted().intValue());
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTransactionId());
        }
        if (value.getExtra1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtra1());
        }
        if (value.getExtra2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExtra2());
        }
        if (value.getExtra3() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExtra3());
        }
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getType());
        }
        if (value.getPaymentToEstimate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPaymentToEstimate());
        }
        if (value.getPeopleId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPeopleId());
        }
        if (value.getImageInfoId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImageInfoId());
        }
        // Index 27 gives WHERE pk the same key as index 1, so pk itself never changes. If no row
        // has this pk, the statement touches nothing and, unlike the insert adapter, adds no row.
        stmt.bindString(27, value.getPk());
      }
    };
    this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every payment row receives the bound user_id.
        final String _query = "UPDATE paymentinfo SET user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModificationDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stamps modificationdate across the whole table, with no filter.
        final String _query = "UPDATE paymentinfo SET modificationdate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes sync_date across the whole table, with no filter.
        final String _query = "UPDATE paymentinfo SET sync_date=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeopleByInvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run people_id, modificationdate, then the invoice key compared with
        // paymenttoinvoice. All payments of that invoice change together, while payments with an
        // empty invoice link are never matched by a non-empty key.
        final String _query = "UPDATE paymentinfo SET people_id = ? , modificationdate = ? WHERE paymenttoinvoice = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeopleByPk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE paymentinfo SET people_id = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row stays in the table with its flag set. Reads that filter isdeleted = 0 stop
        // returning it, while queries without that filter, such as getPaymentRecords and
        // getPaymentById, still see it.
        final String _query = "UPDATE paymentinfo SET isdeleted = 1 , modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeletedByInvoiceCreditStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All four conditions must hold. A payment with a matching pk but a different invoice or
        // credit-note link stays untouched, and no error reports that nothing changed.
        final String _query = "UPDATE paymentinfo SET isdeleted = 1 , modificationdate = ? WHERE pk = ? AND paymenttoinvoice = ? AND paymenttocreditnote = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeletedByInvoiceStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags every payment linked to one invoice in a single statement and gives them all the
        // same modificationdate.
        final String _query = "UPDATE paymentinfo SET isdeleted = 1 , modificationdate = ? WHERE paymenttoinvoice = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInvoiceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE paymentinfo SET paymenttoinvoice = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTransactionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only transaction_id changes here; modificationdate and sync_date keep their values.
        final String _query = "UPDATE paymentinfo SET transaction_id = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCreditNoteAndType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE paymentinfo SET paymenttocreditnote = ? , paymenttype = ? , modificationdate = ? WHERE paymenttoinvoice = ? AND type = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotesByNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run notes, then company and payment number for the invoice branch, then
        // company and number again for the direct branch; UNION merges both pk lists without
        // duplicates. The invoice branch takes payments on non-deleted, non-Recurring invoices of
        // a non-deleted person; the direct branch takes payments with an empty paymenttoinvoice
        // whose person is not deleted and has status 'active' or 'Cactive'. The == operator is
        // SQLite's alias for =.
        final String _query = "UPDATE paymentinfo SET notes = ? WHERE PK IN (select paymentinfo.pk from paymentinfo INNER JOIN invoiceinfo on paymentinfo.paymenttoinvoice == invoiceinfo.pk INNER JOIN people on invoiceinfo.invoicetopeople=people.pk where  people.peopletocompany = ? and invoiceinfo.isdeleted = 0 and paymentinfo.paymentnumber = ? and people.isdeleted != 1 and invoiceinfo.invoicestatus != 'Recurring' UNION select paymentinfo.pk from paymentinfo INNER JOIN people on paymentinfo.people_id=people.pk where  people.peopletocompany = ? and paymentinfo.paymentnumber = ? and people.isdeleted != 1 and (people.status='active' OR people.status='Cactive')  and paymentinfo.paymenttoinvoice = '')";
        return _query;
      }
    };
    this.__preparedStmtOfReassignPeople = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the old people_id rather than on pk, so every payment of that person moves to
        // the new value and gets the same modificationdate in one statement.
        final String _query = "UPDATE paymentinfo SET people_id= ?, modificationdate = ? WHERE people_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows outright, soft-deleted ones included, rather than flagging them.
        final String _query = "DELETE FROM paymentinfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForCompanyExceptUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paymentinfo WHERE PAYMENTTOINVOICE IN (SELECT invoiceinfo.pk FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.peopletocompany= ? ) AND user_id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paymentinfo WHERE PAYMENTTOINVOICE IN (SELECT invoiceinfo.pk FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.peopletocompany= ? ) ";
        return _query;
      }
    };
  }

  /**
   * Maps the current cursor row to a TablePaymentInfo when the projection is unknown. Each column
   * is looked up by name, and a missing column yields null instead of an exception, so a
   * projection such as SELECT pk, ammount still produces objects whose other 24 fields are null.
   * The cursor must already sit on a row; getPaymentsByQuery is the caller.
   */
  private TablePaymentInfo readPaymentInfo(Cursor cursor) {
		// The fields are declared first and assigned exactly once in the branches below, which
		// lets them stay final.
		final String _tmpPk;
		final Integer _tmpEntity;
		final Integer _tmpOpt;
		final Long _tmpEntryDate;
		final Double _tmpAmmount;
		final String _tmpNotes;
		final String _tmpPaymentType;
		final Integer _tmpIsUsingCredits;
		final String _tmpPaymentToCreditNote;
		final String _tmpPaymentNumber;
		final String _tmpUniqueIdentifier;
		final String _tmpPaymentToInvoice;
		final String _tmpSyncId;
		final String _tmpModificationDate;
		final Integer _tmpUserId;
		final Long _tmpCreatedDate;
		final Long _tmpSyncDate;
		final Integer _tmpIsDeleted;
		final String _tmpTransactionId;
		final String _tmpExtra1;
		final String _tmpExtra2;
		final String _tmpExtra3;
		final String _tmpType;
		final String _tmpPaymentToEstimate;
		final String _tmpPeopleId;
		final String _tmpImageInfoId;
		// The index lookup repeats for every row because the helper receives only the cursor. A
		// result of -1 means the column is absent from this projection.
		final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
		if (_cursorIndexOfPk == -1) {
			_tmpPk = null;
		} else {
			// pk skips the isNull check that every other column below gets.
			_tmpPk = cursor.getString(_cursorIndexOfPk);
		}
		final int _cursorIndexOfEntity = CursorUtil.getColumnIndex(cursor, "ent");
		if (_cursorIndexOfEntity == -1) {
			_tmpEntity = null;
		} else {
			// A present column can still hold SQL NULL, so this second check keeps the boxed field
			// null instead of asking getInt for a value that is not there.
			if (cursor.isNull(_cursorIndexOfEntity)) {
				_tmpEntity = null;
			} else {
				_tmpEntity = cursor.getInt(_cursorIndexOfEntity);
			}
		}
		final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(cursor, "opt");
		if (_cursorIndexOfOpt == -1) {
			_tmpOpt = null;
		} else {
			if (cursor.isNull(_cursorIndexOfOpt)) {
				_tmpOpt = null;
			} else {
				_tmpOpt = cursor.getInt(_cursorIndexOfOpt);
			}
		}
		final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(cursor, "entrydate");
		if (_cursorIndexOfEntryDate == -1) {
			_tmpEntryDate = null;
		} else {
			if (cursor.isNull(_cursorIndexOfEntryDate)) {
				_tmpEntryDate = null;
			} else {
				// Date columns entrydate, created_date and sync_date are read as Long, matching
				// how the adapters bind them.
				_tmpEntryDate = cursor.getLong(_cursorIndexOfEntryDate);
			}
		}
		final int _cursorIndexOfAmmount = CursorUtil.getColumnIndex(cursor, "ammount");
		if (_cursorIndexOfAmmount == -1) {
			_tmpAmmount = null;
		} else {
			if (cursor.isNull(_cursorIndexOfAmmount)) {
				_tmpAmmount = null;
			} else {
				// ammount is read as a Double, the one floating-point field.
				_tmpAmmount = cursor.getDouble(_cursorIndexOfAmmount);
			}
		}
		final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(cursor, "notes");
		if (_cursorIndexOfNotes == -1) {
			_tmpNotes = null;
		} else {
			if (cursor.isNull(_cursorIndexOfNotes)) {
				_tmpNotes = null;
			} else {
				_tmpNotes = cursor.getString(_cursorIndexOfNotes);
			}
		}
		final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(cursor, "paymenttype");
		if (_cursorIndexOfPaymentType == -1) {
			_tmpPaymentType = null;
		} else {
			if (cursor.isNull(_cursorIndexOfPaymentType)) {
				_tmpPaymentType = null;
			} else {
				_tmpPaymentType = cursor.getString(_cursorIndexOfPaymentType);
			}
		}
		final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndex(cursor, "isusingcredits");
		if (_cursorIndexOfIsUsingCredits == -1) {
			_tmpIsUsingCredits = null;
		} else {
			if (cursor.isNull(_cursorIndexOfIsUsingCredits)) {
				_tmpIsUsingCredits = null;
			} else {
				_tmpIsUsingCredits = cursor.getInt(_cursorIndexOfIsUsingCredits);
			}
		}
		final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndex(cursor, "paymenttocreditnote");
		if (_cursorIndexOfPaymentToCreditNote == -1) {
			_tmpPaymentToCreditNote = null;
		} else {
			if (cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
				_tmpPaymentToCreditNote = null;
			} else {
				_tmpPaymentToCreditNote = cursor.getString(_cursorIndexOfPaymentToCreditNote);
			}
		}
		final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndex(cursor, "paymentnumber");
		if (_cursorIndexOfPaymentNumber == -1) {
			_tmpPaymentNumber = null;
		} else {
			if (cursor.isNull(_cursorIndexOfPaymentNumber)) {
				_tmpPaymentNumber = null;
			} else {
				_tmpPaymentNumber = cursor.getString(_cursorIndexOfPaymentNumber);
			}
		}
		final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(cursor, "uniqueidentifier");
		if (_cursorIndexOfUniqueIdentifier == -1) {
			_tmpUniqueIdentifier = null;
		} else {
			if (cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
				_tmpUniqueIdentifier = null;
			} else {
				_tmpUniqueIdentifier = cursor.getString(_cursorIndexOfUniqueIdentifier);
			}
		}
		final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndex(cursor, "paymenttoinvoice");
		if (_cursorIndexOfPaymentToInvoice == -1) {
			_tmpPaymentToInvoice = null;
		} else {
			if (cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
				_tmpPaymentToInvoice = null;
			} else {
				_tmpPaymentToInvoice = cursor.getString(_cursorIndexOfPaymentToInvoice);
			}
		}
		final int _cursorIndexOfSyncId = CursorUtil.getColumnIndex(cursor, "syncid");
		if (_cursorIndexOfSyncId == -1) {
			_tmpSyncId = null;
		} else {
			if (cursor.isNull(_cursorIndexOfSyncId)) {
				_tmpSyncId = null;
			} else {
				_tmpSyncId = cursor.getString(_cursorIndexOfSyncId);
			}
		}
		final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(cursor, "modificationdate");
		if (_cursorIndexOfModificationDate == -1) {
			_tmpModificationDate = null;
		} else {
			if (cursor.isNull(_cursorIndexOfModificationDate)) {
				_tmpModificationDate = null;
			} else {
				// modificationdate is read as text regardless of whether a long or a string was
				// stored, since the field is a String.
				_tmpModificationDate = cursor.getString(_cursorIndexOfModificationDate);
			}
		}
		final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "user_id");
		if (_cursorIndexOfUserId == -1) {
			_tmpUserId = null;
		} else {
			if (cursor.isNull(_cursorIndexOfUserId)) {
				_tmpUserId = null;
			} else {
				_tmpUserId = cursor.getInt(_cursorIndexOfUserId);
			}
		}
		final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "created_date");
		if (_cursorIndexOfCreatedDate == -1) {
			_tmpCreatedDate = null;
		} else {
			if (cursor.isNull(_cursorIndexOfCreatedDate)) {
				_tmpCreatedDate = null;
			} else {
				_tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
			}
		}
		final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(cursor, "sync_date");
		if (_cursorIndexOfSyncDate == -1) {
			_tmpSyncDate = null;
		} else {
			if (cursor.isNull(_cursorIndexOfSyncDate)) {
				_tmpSyncDate = null;
			} else {
				_tmpSyncDate = cursor.getLong(_cursorIndexOfSyncDate);
			}
		}
		final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isdeleted");
		if (_cursorIndexOfIsDeleted == -1) {
			_tmpIsDeleted = null;
		} else {
			if (cursor.isNull(_cursorIndexOfIsDeleted)) {
				_tmpIsDeleted = null;
			} else {
				_tmpIsDeleted = cursor.getInt(_cursorIndexOfIsDeleted);
			}
		}
		final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndex(cursor, "transaction_id");
		if (_cursorIndexOfTransactionId == -1) {
			_tmpTransactionId = null;
		} else {
			if (cursor.isNull(_cursorIndexOfTransactionId)) {
				_tmpTransactionId = null;
			} else {
				_tmpTransactionId = cursor.getString(_cursorIndexOfTransactionId);
			}
		}
		final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(cursor, "extra1");
		if (_cursorIndexOfExtra1 == -1) {
			_tmpExtra1 = null;
		} else {
			if (cursor.isNull(_cursorIndexOfExtra1)) {
				_tmpExtra1 = null;
			} else {
				_tmpExtra1 = cursor.getString(_cursorIndexOfExtra1);
			}
		}
		final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(cursor, "extra2");
		if (_cursorIndexOfExtra2 == -1) {
			_tmpExtra2 = null;
		} else {
			if (cursor.isNull(_cursorIndexOfExtra2)) {
				_tmpExtra2 = null;
			} else {
				_tmpExtra2 = cursor.getString(_cursorIndexOfExtra2);
			}
		}
		final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(cursor, "extra3");
		if (_cursorIndexOfExtra3 == -1) {
			_tmpExtra3 = null;
		} else {
			if (cursor.isNull(_cursorIndexOfExtra3)) {
				_tmpExtra3 = null;
			} else {
				_tmpExtra3 = cursor.getString(_cursorIndexOfExtra3);
			}
		}
		final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
		if (_cursorIndexOfType == -1) {
			_tmpType = null;
		} else {
			if (cursor.isNull(_cursorIndexOfType)) {
				_tmpType = null;
			} else {
				_tmpType = cursor.getString(_cursorIndexOfType);
			}
		}
		final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndex(cursor, "paymenttoestimate");
		if (_cursorIndexOfPaymentToEstimate == -1) {
			_tmpPaymentToEstimate = null;
		} else {
			if (cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
				_tmpPaymentToEstimate = null;
			} else {
				_tmpPaymentToEstimate = cursor.getString(_cursorIndexOfPaymentToEstimate);
			}
		}
		final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(cursor, "people_id");
		if (_cursorIndexOfPeopleId == -1) {
			_tmpPeopleId = null;
		} else {
			if (cursor.isNull(_cursorIndexOfPeopleId)) {
				_tmpPeopleId = null;
			} else {
				_tmpPeopleId = cursor.getString(_cursorIndexOfPeopleId);
			}
		}
		final int _cursorIndexOfImageInfoId = CursorUtil.getColumnIndex(cursor, "imageinfo_id");
		if (_cursorIndexOfImageInfoId == -1) {
			_tmpImageInfoId = null;
		} else {
			if (cursor.isNull(_cursorIndexOfImageInfoId)) {
				_tmpImageInfoId = null;
			} else {
				_tmpImageInfoId = cursor.getString(_cursorIndexOfImageInfoId);
			}
		}
		// The argument order must match TablePaymentInfo's 26-parameter constructor exactly.
		// Swapping two same-typed values such as notes and paymenttype would still compile and
		// would put each value into the other field.
		return new TablePaymentInfo(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId,_tmpImageInfoId);
	}

  /**
   * Room asks each DAO which type converters it needs. An empty list means every column here maps
   * to a plain SQLite type without conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one payment inside its own transaction. The assertion rejects a call made
   * while a suspending Room transaction is active on this database. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction in finally rolls back, so no partial
   * change remains. When the caller already holds a transaction, this one nests inside it and only
   * takes effect when the outer one commits.
   */
  @Override
  public void insertPayment(final TablePaymentInfo invoiceInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTablePaymentInfo.insert(invoiceInfo);
      // Marking success must stay the last step inside try, after the insert has returned.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every payment not soft-deleted as PaymentInfoInvoiceCredintNote, each also carrying
   * its SQLite rowid as text. The query has no ORDER BY, so rows come in whatever order SQLite
   * scans them.
   */
  @Override
  public List<PaymentInfoInvoiceCredintNote> getInvoiceAndCreditNotes() {
    // rowid is SQLite's hidden row number. It is selected explicitly because SELECT * leaves it
    // out here, since pk is a text column and not an alias of rowid.
    final String _sql = "SELECT *,rowid FROM paymentinfo where isdeleted = 0";
    // Takes a pooled query object sized for zero arguments. It is handed back in finally; skipping
    // the release would keep the pool entry from being reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor
    // stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These indexes are looked up once before the loop and throw at once if a column is missing,
      // so a mismatch between the table and these names fails before any row is mapped.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      final int _cursorIndexOfRawid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      // The cursor's row count presizes the list so it never has to grow while rows are added.
      final List<PaymentInfoInvoiceCredintNote> _result = new ArrayList<PaymentInfoInvoiceCredintNote>(_cursor.getCount());
      // A new cursor starts before the first row, so the first moveToNext lands on row one; an
      // empty result skips the loop and returns an empty list.
      while(_cursor.moveToNext()) {
        final String _tmpPk;
        // Unlike the TablePaymentInfo readers, this reader also checks pk for NULL.
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        // Only 25 values are passed: imageinfo_id is not read for this type, and the rowid is
        // attached through a setter afterwards.
        final PaymentInfoInvoiceCredintNote _item = new PaymentInfoInvoiceCredintNote(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId);
        final String _tmpRawId;
        if (_cursor.isNull(_cursorIndexOfRawid)) {
          _tmpRawId = null;
        } else {
          // getString reads the integer rowid as decimal text, so rowid 42 becomes "42".
          _tmpRawId = _cursor.getString(_cursorIndexOfRawid);
        }

        _item.setRawId(_tmpRawId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws part-way
      // through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns, as a list of at most one element, the paymenttype of the most recently created
   * payment for the person whose people.pk equals the value passed as companyId. The list is empty
   * when that person has no qualifying payment.
   */
  @Override
  public List<String> getPaymentNumbers(final String companyId) {
    // The first branch takes payments on invoices of that person that are active, not Recurring,
    // not deleted and have no credit note (empty or NULL paymenttocreditnote). The second takes
    // payments with an empty paymenttoinvoice held directly through people_id, for a person with
    // status 'active', 'Cactive' or 'Vactive'. UNION ALL keeps both sets, and ORDER BY
    // created_date DESC LIMIT 1 picks the newest: created_date 500 in the first branch and 700 in
    // the second returns the second branch's type.
    final String _sql = "SELECT paymenttype FROM (SELECT paymentinfo.paymenttype,paymentinfo.created_date FROM paymentinfo LEFT JOIN invoiceinfo ON invoiceinfo.pk=paymentinfo.paymenttoinvoice LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE (invoiceinfo.state='active' AND invoiceinfo.invoicestatus!='Recurring') AND invoiceinfo.isdeleted = 0 AND (paymentinfo.paymenttocreditnote = '' OR paymentinfo.paymenttocreditnote IS NULL) AND people.pk= ? AND people.isdeleted != 1 UNION ALL SELECT paymentinfo.paymenttype,paymentinfo.created_date FROM paymentinfo LEFT JOIN people ON paymentinfo.people_id=people.pk WHERE people.pk= ? AND people.isdeleted != 1 AND (people.status='active' OR people.status='Cactive' OR people.status='Vactive') AND paymentinfo.paymenttoinvoice = '') as subquery ORDER BY created_date DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same value fills the people.pk placeholder of both branches; the two bindings must stay
    // identical or each branch would filter a different person.
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // paymenttype may be NULL, in which case the list holds one null element rather than being
        // empty.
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

  /**
   * Soft-deletes one payment and stamps its modificationdate with timestamp, but only when its pk
   * equals uuid, its invoice link equals invoiceId and its credit-note link equals uuidv. When no
   * row matches, nothing changes and no error is raised.
   */
  @Override
  public void updatePaymentDetails(final long timestamp, final String invoiceId,
      final String uuidv,final String uuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it goes back to the cache even if beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeletedByInvoiceCreditStatement.acquire();
    int _argIndex = 1;
    // Values are bound in SQL order, not parameter order: timestamp to modificationdate, uuid to
    // pk, invoiceId to paymenttoinvoice, uuidv to paymenttocreditnote. Swapping uuid and uuidv
    // would look for a different row.
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, uuid);
    _argIndex = 3;
    _stmt.bindString(_argIndex, invoiceId);
    _argIndex = 4;
    _stmt.bindString(_argIndex, uuidv);
    try {
      // The inner try commits only when executeUpdateDelete returns normally. The changed-row
      // count it returns is discarded, so a caller cannot tell whether a row matched.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkDeletedByInvoiceCreditStatement.release(_stmt);
    }
  }

  /**
   * Returns itemlineinfo.quantity values, one per matching credit-note line for the item
   * itemlineitem, reached through payments of type '1' that link the given invoice to a credit
   * note.
   */
  @Override
  public List<Double> getPaymentAmounts(final String invoice, final String itemlineitem) {
    // Every join is INNER, so a payment without a credit note, or a credit note without a line for
    // this item, contributes nothing. A line reached through two payments appears twice. No
    // isdeleted filter is applied to payments, invoices or lines.
    final String _sql = "SELECT itemlineinfo.quantity from paymentinfo INNER JOIN creditnoteinfo on paymentinfo.paymenttocreditnote = creditnoteinfo.pk INNER JOIN invoiceinfo on invoiceinfo.pk = paymentinfo.paymenttoinvoice INNER JOIN itemlineinfo on itemlineinfo.itemlinetocreditnote = creditnoteinfo.pk WHERE invoiceinfo.pk = ? AND paymentinfo.type = '1' AND itemlineinfo.itemlinetoitem= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoice);
    _argIndex = 2;
    _statement.bindString(_argIndex, itemlineitem);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Double> _result = new ArrayList<Double>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Double _item;
        // A NULL quantity becomes a null element, so code summing the list has to skip nulls.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getDouble(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns live payments whose paymentnumber equals Number, each with its rowid. Several payments
   * can share one number, so the list can hold more than one entry.
   */
  @Override
  public List<PaymentInfoInvoiceCredintNote> getInvoicePayments(final String Number) {
    // An exact text match: "7" does not match "007" or "7 ".
    final String _sql = "SELECT *,rowid FROM paymentinfo where paymentnumber= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, Number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      final int _cursorIndexOfRawid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final List<PaymentInfoInvoiceCredintNote> _result = new ArrayList<PaymentInfoInvoiceCredintNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final PaymentInfoInvoiceCredintNote _item = new PaymentInfoInvoiceCredintNote(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId);
        final String _tmpRawId;
        if (_cursor.isNull(_cursorIndexOfRawid)) {
          _tmpRawId = null;
        } else {
          _tmpRawId = _cursor.getString(_cursorIndexOfRawid);
        }
        _item.setRawId(_tmpRawId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the live payment whose pk equals Number and returns it in a list with its rowid. The
   * list is empty when no such payment exists or it is soft-deleted.
   */
  @Override
  public List<PaymentInfoInvoiceCredintNote> getCreditNotePayments(final String Number) {
    // The filter is on pk, not on paymentnumber or on a credit-note link.
    final String _sql = "SELECT *,rowid FROM paymentinfo where pk= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, Number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      final int _cursorIndexOfRawid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final List<PaymentInfoInvoiceCredintNote> _result = new ArrayList<PaymentInfoInvoiceCredintNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final PaymentInfoInvoiceCredintNote _item = new PaymentInfoInvoiceCredintNote(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId);
        final String _tmpRawId;
        if (_cursor.isNull(_cursorIndexOfRawid)) {
          _tmpRawId = null;
        } else {
          _tmpRawId = _cursor.getString(_cursorIndexOfRawid);
        }
        _item.setRawId(_tmpRawId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes transactionId into transaction_id of the payment whose pk is id, in its own
   * transaction. paymenttype is not touched by this statement.
   */
  @Override
  public void updatePaymentType(final String transactionId, final String id) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transaction, release sequence as the other shared-statement
    // writers; transactionId is bound first because SET comes before WHERE in the SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransactionId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, transactionId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTransactionId.release(_stmt);
    }
  }

  /**
   * Returns live payments of type 1 linked to invoice id, as full TablePaymentInfo rows that
   * include imageinfo_id.
   */
  @Override
  public List<TablePaymentInfo> getPaymentsByCompany(final String id) {
    // id is compared with paymenttoinvoice, not with any company column, and type is filtered with
    // a bare 1.
    final String _sql = "select * from paymentinfo where paymenttoinvoice = ? AND type = 1 AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The suspending-transaction check runs after the pooled query is bound and before the
    // database is touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      // This projection maps to TablePaymentInfo, so imageinfo_id is required and read, unlike the
      // rowid readers.
      final int _cursorIndexOfImageInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageinfo_id");
      final List<TablePaymentInfo> _result = new ArrayList<TablePaymentInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TablePaymentInfo _item;
        final String _tmpPk;
        // pk is read without the isNull check that every other column gets.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final String _tmpImageInfoId;
        if (_cursor.isNull(_cursorIndexOfImageInfoId)) {
          _tmpImageInfoId = null;
        } else {
          _tmpImageInfoId = _cursor.getString(_cursorIndexOfImageInfoId);
        }
        // The argument order is TablePaymentInfo's 26-value constructor order, the same as in
        // readPaymentInfo.
        _item = new TablePaymentInfo(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId,_tmpImageInfoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns live payments whose paymenttocreditnote equals estimateNumber, each with its rowid. An
   * empty string argument selects payments with an empty credit-note link, while NULL links never
   * satisfy an equality test.
   */
  @Override
  public List<PaymentInfoInvoiceCredintNote> getPaymentsForPeople(final String estimateNumber) {
    // The filter is on paymenttocreditnote; neither paymenttoestimate nor people_id takes part.
    final String _sql = "SELECT *,rowid FROM paymentinfo where paymenttocreditnote= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, estimateNumber);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      final int _cursorIndexOfRawid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final List<PaymentInfoInvoiceCredintNote> _result = new ArrayList<PaymentInfoInvoiceCredintNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final PaymentInfoInvoiceCredintNote _item = new PaymentInfoInvoiceCredintNote(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId);
        final String _tmpRawId;
        if (_cursor.isNull(_cursorIndexOfRawid)) {
          _tmpRawId = null;
        } else {
          _tmpRawId = _cursor.getString(_cursorIndexOfRawid);
        }
        _item.setRawId(_tmpRawId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Moves every payment whose people_id equals id onto newid and sets their modificationdate, in
   * one transaction. Payments of other people, and the invoice and credit-note links, are left
   * alone.
   */
  @Override
  public void updatePaymentInvoice(final String newid, final String id, long modificationDate)
      {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReassignPeople.acquire();
    // Bound in SQL order: newid, modificationDate, then id for the WHERE. Binding id first would
    // move the payments of whichever person carries newid.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, newid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfReassignPeople.release(_stmt);
    }
  }

  /**
   * Totals the amounts of one person's payments within one company whose entry day falls strictly
   * before the day of date, returning one or two rows of total and currency. One branch covers
   * payments on that person's invoices and labels them with the invoice currency; the other covers
   * payments held directly through people_id with an empty invoice link and labels them with the
   * person's currency.
   */
  @Override
  public List<PaymentTotalSelectedCurrancy> getTotalsByCurrency(String companyId,
      String invoicetopeople,long date) {
    // Both branches skip soft-deleted payments and deleted people. The invoice branch keeps
    // active, non-deleted invoices not in status Draft or Void; the direct branch keeps people
    // with status 'active' or 'Cactive'. Each branch is an aggregate without GROUP BY, so it
    // yields exactly one row: the sum of all its matching amounts with the currency column of one
    // matched row, or NULL and NULL when nothing matches. The outer IFNULLs turn those into 0 and
    // '', and GROUP BY merges branches carrying the same currency, so 100 and 40 in EUR give one
    // row of 140.
    final String _sql = "select IFNULL(SUM(total),0) as total, IFNULL(selectedcurrency,'') as selectedcurrency FROM(select SUM(ammount) as total,invoiceinfo.selectedcurrency from paymentinfo INNER JOIN invoiceinfo ON invoiceinfo.pk = paymentinfo.paymenttoinvoice INNER JOIN people ON people.pk = invoiceinfo.invoicetopeople where people.isdeleted != 1  AND invoiceinfo.isdeleted = 0 AND invoiceinfo.state='active' AND invoiceinfo.state !='Recurring' AND invoiceinfo.invoicestatus != 'Draft' AND invoiceinfo.invoicestatus != 'Void' AND people.peopletocompany= ? AND paymentinfo.isdeleted = 0 AND people.pk = ? AND (strftime('%Y-%m-%d', paymentinfo.entrydate / 1000, 'unixepoch') < strftime('%Y-%m-%d', ? / 1000, 'unixepoch')) UNION ALL select SUM(ammount) as total,people.selectedcurrency from paymentinfo INNER JOIN people ON people.pk = paymentinfo.people_id where people.isdeleted != 1 AND (people.status='active' OR people.status='Cactive') AND people.peopletocompany= ? AND paymentinfo.isdeleted = 0 AND paymentinfo.paymenttoinvoice = '' AND people.pk = ? AND (strftime('%Y-%m-%d', paymentinfo.entrydate / 1000, 'unixepoch') < strftime('%Y-%m-%d', ? / 1000, 'unixepoch'))) as subquery GROUP BY selectedcurrency";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Six placeholders take company, person and date for the invoice branch, then the same three
    // again for the direct branch.
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, invoicetopeople);
    _argIndex = 3;
    // date uses the same millisecond unit as entrydate. Both are divided by 1000 with integer
    // division and turned into UTC day strings, so the comparison is by whole day: entrydate 1500
    // and date 1999 both become second 1 on the same day, so that payment is left out even though
    // 1500 is less than 1999.
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 5;
    _statement.bindString(_argIndex, invoicetopeople);
    _argIndex = 6;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed indexes rely on the SELECT listing total first and selectedcurrency second;
      // reordering that list would swap the two values.
      final int _cursorIndexOfTotal = 0;
      final int _cursorIndexOfSelectedCurrency = 1;
      final List<PaymentTotalSelectedCurrancy> _result = new ArrayList<PaymentTotalSelectedCurrancy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentTotalSelectedCurrancy _item;
        final double _tmpTotal;
        // No null checks are needed here, because the outer IFNULLs never return NULL for either
        // column.
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        final String _tmpSelectedCurrency;
        _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        _item = new PaymentTotalSelectedCurrancy(_tmpTotal,_tmpSelectedCurrency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites the stored row whose pk matches paymentInfo's pk with all of its fields, in one
   * transaction. Fields left null in the object overwrite the stored values with NULL rather than
   * keeping them.
   */
  @Override
  public void updatePayment(final TablePaymentInfo paymentInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of updated rows, which is ignored, so updating a payment that
      // does not exist completes without any signal.
      __updateAdapterOfTablePaymentInfo.handle(paymentInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query and maps each row to PaymentPeople while tolerating any projection.
   * Every payment column and each extra column (firstname, lastname, organixation,
   * selectedcurrency, PPK, ROW, number, invoiceType) is optional; absent payment columns become
   * null and absent extras keep whatever PaymentPeople's constructor set. getPeopleWithPayments
   * behaves the same way.
   */
  @Override
  public List<PaymentPeople> getPeoplePaymentsQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller, so only the cursor is closed here and nothing is
    // released back to a pool.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for an absent column, and each -1 is checked per row below
      // instead of failing before the loop.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndex(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndex(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndex(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndex(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndex(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndex(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndex(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndex(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(_cursor, "people_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastname");
      // The name is matched exactly as written here, so the caller's SQL must alias its column
      // "organixation" for the organization field to be filled.
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      // "PPK" and "ROW" are matched by these names, so the caller's SQL must alias its columns
      // with them for the values to be read.
      final int _cursorIndexOfPPK = CursorUtil.getColumnIndex(_cursor, "PPK");
      final int _cursorIndexOfROW = CursorUtil.getColumnIndex(_cursor, "ROW");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndex(_cursor, "invoiceType");
      final List<PaymentPeople> _result = new ArrayList<PaymentPeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentPeople _item;
        final String _tmpPk;
        // When present, pk is read without an isNull check, unlike every other column in this
        // reader.
        if (_cursorIndexOfPk == -1) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEntity;
        if (_cursorIndexOfEntity == -1) {
          _tmpEntity = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEntity)) {
            _tmpEntity = null;
          } else {
            _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
          }
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1) {
          _tmpOpt = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
          }
        }
        final Long _tmpEntryDate;
        if (_cursorIndexOfEntryDate == -1) {
          _tmpEntryDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEntryDate)) {
            _tmpEntryDate = null;
          } else {
            _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
          }
        }
        final Double _tmpAmmount;
        if (_cursorIndexOfAmmount == -1) {
          _tmpAmmount = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAmmount)) {
            _tmpAmmount = null;
          } else {
            _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
          }
        }
        final String _tmpNotes;
        if (_cursorIndexOfNotes == -1) {
          _tmpNotes = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
        }
        final String _tmpPaymentType;
        if (_cursorIndexOfPaymentType == -1) {
          _tmpPaymentType = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentType)) {
            _tmpPaymentType = null;
          } else {
            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
          }
        }
        final Integer _tmpIsUsingCredits;
        if (_cursorIndexOfIsUsingCredits == -1) {
          _tmpIsUsingCredits = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
            _tmpIsUsingCredits = null;
          } else {
            _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
          }
        }
        final String _tmpPaymentToCreditNote;
        if (_cursorIndexOfPaymentToCreditNote == -1) {
          _tmpPaymentToCreditNote = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
            _tmpPaymentToCreditNote = null;
          } else {
            _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
          }
        }
        final String _tmpPaymentNumber;
        if (_cursorIndexOfPaymentNumber == -1) {
          _tmpPaymentNumber = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
            _tmpPaymentNumber = null;
          } else {
            _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
          }
        }
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1) {
          _tmpUniqueIdentifier = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
            _tmpUniqueIdentifier = null;
          } else {
            _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
          }
        }
        final String _tmpPaymentToInvoice;
        if (_cursorIndexOfPaymentToInvoice == -1) {
          _tmpPaymentToInvoice = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
            _tmpPaymentToInvoice = null;
          } else {
            _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
          }
        }
        final String _tmpSyncId;
        if (_cursorIndexOfSyncId == -1) {
          _tmpSyncId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSyncId)) {
            _tmpSyncId = null;
          } else {
            _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
          }
        }
        final String _tmpModificationDate;
        if (_cursorIndexOfModificationDate == -1) {
          _tmpModificationDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfModificationDate)) {
            _tmpModificationDate = null;
          } else {
            _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
          }
        }
        final Integer _tmpUserId;
        if (_cursorIndexOfUserId == -1) {
          _tmpUserId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          }
        }
        final Long _tmpCreatedDate;
        if (_cursorIndexOfCreatedDate == -1) {
          _tmpCreatedDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
        }
        final Long _tmpSyncDate;
        if (_cursorIndexOfSyncDate == -1) {
          _tmpSyncDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSyncDate)) {
            _tmpSyncDate = null;
          } else {
            _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
          }
        }
        final Integer _tmpIsDeleted;
        if (_cursorIndexOfIsDeleted == -1) {
          _tmpIsDeleted = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
          }
        }
        final String _tmpTransactionId;
        if (_cursorIndexOfTransactionId == -1) {
          _tmpTransactionId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpExtra2;
        if (_cursorIndexOfExtra2 == -1) {
          _tmpExtra2 = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfExtra2)) {
            _tmpExtra2 = null;
          } else {
            _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
          }
        }
        final String _tmpExtra3;
        if (_cursorIndexOfExtra3 == -1) {
          _tmpExtra3 = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfExtra3)) {
            _tmpExtra3 = null;
          } else {
            _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
          }
        }
        final String _tmpType;
        if (_cursorIndexOfType == -1) {
          _tmpType = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
        }
        final String _tmpPaymentToEstimate;
        if (_cursorIndexOfPaymentToEstimate == -1) {
          _tmpPaymentToEstimate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
            _tmpPaymentToEstimate = null;
          } else {
            _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
          }
        }
        final String _tmpPeopleId;
        if (_cursorIndexOfPeopleId == -1) {
          _tmpPeopleId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPeopleId)) {
            _tmpPeopleId = null;
          } else {
            _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
          }
        }
        // Payment fields go through the 25-value constructor; the joined extras are applied
        // afterwards through setters.
        _item = new PaymentPeople(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId);
        // An extra is set only when its column exists. A projection without firstname leaves that
        // field as the constructor left it, while a present but NULL firstname sets it to null.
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
        if (_cursorIndexOfOrganization != -1) {
          final String _tmpOrganization;
          if (_cursor.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganization = null;
          } else {
            _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
          }
          _item.setOrganization(_tmpOrganization);
        }
        if (_cursorIndexOfSelectedCurrency != -1) {
          final String _tmpSelectedCurrency;
          if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
            _tmpSelectedCurrency = null;
          } else {
            _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
          }
          _item.setSelectedCurrency(_tmpSelectedCurrency);
        }
        if (_cursorIndexOfPPK != -1) {
          final String _tmpPPK;
          if (_cursor.isNull(_cursorIndexOfPPK)) {
            _tmpPPK = null;
          } else {
            _tmpPPK = _cursor.getString(_cursorIndexOfPPK);
          }
          _item.setPPK(_tmpPPK);
        }
        // ROW is read as a Long, and invoiceType below as an Integer, whereas
        // getPaymentInvoiceDetails reads a column of the same name as text.
        if (_cursorIndexOfROW != -1) {
          final Long _tmpROW;
          if (_cursor.isNull(_cursorIndexOfROW)) {
            _tmpROW = null;
          } else {
            _tmpROW = _cursor.getLong(_cursorIndexOfROW);
          }
          _item.setROW(_tmpROW);
        }
        if (_cursorIndexOfNumber != -1) {
          final String _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
          _item.setNumber(_tmpNumber);
        }
        if (_cursorIndexOfInvoiceType != -1) {
          final Integer _tmpInvoiceType;
          if (_cursor.isNull(_cursorIndexOfInvoiceType)) {
            _tmpInvoiceType = null;
          } else {
            _tmpInvoiceType = _cursor.getInt(_cursorIndexOfInvoiceType);
          }
          _item.setInvoiceType(_tmpInvoiceType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the caller still owns the query.
      _cursor.close();
    }
  }

  /**
   * Runs a caller-built aggregate query and returns one PaymentSumCurrency per row, read from
   * columns named totalsum and selectedcurrency. A column that is missing from the projection, or
   * NULL in a row, yields null for that field.
   */
  @Override
  public List<PaymentSumCurrency> getPaymentTotals(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The caller's SQL must alias its sum as totalsum and its currency as selectedcurrency; any
      // other names leave both fields null on every row.
      final int _cursorIndexOfTotalsum = CursorUtil.getColumnIndex(_cursor, "totalsum");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final List<PaymentSumCurrency> _result = new ArrayList<PaymentSumCurrency>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentSumCurrency _item;
        final Double _tmpTotalsum;
        if (_cursorIndexOfTotalsum == -1) {
          _tmpTotalsum = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTotalsum)) {
            _tmpTotalsum = null;
          } else {
            _tmpTotalsum = _cursor.getDouble(_cursorIndexOfTotalsum);
          }
        }
        final String _tmpSelectedcurrency;
        if (_cursorIndexOfSelectedcurrency == -1) {
          _tmpSelectedcurrency = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
            _tmpSelectedcurrency = null;
          } else {
            _tmpSelectedcurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
          }
        }
        // One object per result row, so a query grouped by currency gives one entry per currency.
        _item = new PaymentSumCurrency(_tmpTotalsum,_tmpSelectedcurrency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns a one-element list holding the summed amount of live payments on invoice pk that are
   * linked to a credit note.
   */
  @Override
  public List<Double> getPaymentSums(final String pk) {
    // A row passes only when paymenttocreditnote holds a non-empty text; for a NULL link both
    // comparisons give NULL and the row is dropped, and an empty string also fails. SUM in an
    // aggregate without GROUP BY always yields exactly one row, which is NULL when nothing
    // matches.
    final String _sql = "SELECT sum(Ammount) as AMOUNT from paymentinfo where PAYMENTTOINVOICE = ? and (PAYMENTTOCREDITNOTE <>'' OR PAYMENTTOCREDITNOTE <> NULL) AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Double> _result = new ArrayList<Double>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Double _item;
        // The value is read without an isNull check, so the no-match case depends on what the
        // cursor returns for a NULL sum.
        _item = _cursor.getDouble(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps rows of a caller-built query to PaymentPeople with every column optional, the same
   * mapping as getPeoplePaymentsQuery, so a change to one reader usually has to be made in the
   * other as well.
   */
  @Override
  public List<PaymentPeople> getPeopleWithPayments(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Indexes of -1 mark columns the caller's projection leaves out; each is checked per row.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndex(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndex(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndex(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndex(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndex(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndex(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndex(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndex(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(_cursor, "people_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfPPK = CursorUtil.getColumnIndex(_cursor, "PPK");
      final int _cursorIndexOfROW = CursorUtil.getColumnIndex(_cursor, "ROW");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndex(_cursor, "invoiceType");
      final List<PaymentPeople> _result = new ArrayList<PaymentPeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentPeople _item;
        final String _tmpPk;
        if (_cursorIndexOfPk == -1) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEntity;
        if (_cursorIndexOfEntity == -1) {
          _tmpEntity = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEntity)) {
            _tmpEntity = null;
          } else {
            _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
          }
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1) {
          _tmpOpt = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
          }
        }
        final Long _tmpEntryDate;
        if (_cursorIndexOfEntryDate == -1) {
          _tmpEntryDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEntryDate)) {
            _tmpEntryDate = null;
          } else {
            _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
          }
        }
        final Double _tmpAmmount;
        if (_cursorIndexOfAmmount == -1) {
          _tmpAmmount = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAmmount)) {
            _tmpAmmount = null;
          } else {
            _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
          }
        }
        final String _tmpNotes;
        if (_cursorIndexOfNotes == -1) {
          _tmpNotes = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
        }
        final String _tmpPaymentType;
        if (_cursorIndexOfPaymentType == -1) {
          _tmpPaymentType = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentType)) {
            _tmpPaymentType = null;
          } else {
            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
          }
        }
        final Integer _tmpIsUsingCredits;
        if (_cursorIndexOfIsUsingCredits == -1) {
          _tmpIsUsingCredits = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
            _tmpIsUsingCredits = null;
          } else {
            _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
          }
        }
        final String _tmpPaymentToCreditNote;
        if (_cursorIndexOfPaymentToCreditNote == -1) {
          _tmpPaymentToCreditNote = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
            _tmpPaymentToCreditNote = null;
          } else {
            _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
          }
        }
        final String _tmpPaymentNumber;
        if (_cursorIndexOfPaymentNumber == -1) {
          _tmpPaymentNumber = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
            _tmpPaymentNumber = null;
          } else {
            _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
          }
        }
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1) {
          _tmpUniqueIdentifier = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
            _tmpUniqueIdentifier = null;
          } else {
            _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
          }
        }
        final String _tmpPaymentToInvoice;
        if (_cursorIndexOfPaymentToInvoice == -1) {
          _tmpPaymentToInvoice = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
            _tmpPaymentToInvoice = null;
          } else {
            _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
          }
        }
        final String _tmpSyncId;
        if (_cursorIndexOfSyncId == -1) {
          _tmpSyncId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSyncId)) {
            _tmpSyncId = null;
          } else {
            _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
          }
        }
        final String _tmpModificationDate;
        if (_cursorIndexOfModificationDate == -1) {
          _tmpModificationDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfModificationDate)) {
            _tmpModificationDate = null;
          } else {
            _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
          }
        }
        final Integer _tmpUserId;
        if (_cursorIndexOfUserId == -1) {
          _tmpUserId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          }
        }
        final Long _tmpCreatedDate;
        if (_cursorIndexOfCreatedDate == -1) {
          _tmpCreatedDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
        }
        final Long _tmpSyncDate;
        if (_cursorIndexOfSyncDate == -1) {
          _tmpSyncDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSyncDate)) {
            _tmpSyncDate = null;
          } else {
            _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
          }
        }
        final Integer _tmpIsDeleted;
        if (_cursorIndexOfIsDeleted == -1) {
          _tmpIsDeleted = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
          }
        }
        final String _tmpTransactionId;
        if (_cursorIndexOfTransactionId == -1) {
          _tmpTransactionId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpExtra2;
        if (_cursorIndexOfExtra2 == -1) {
          _tmpExtra2 = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfExtra2)) {
            _tmpExtra2 = null;
          } else {
            _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
          }
        }
        final String _tmpExtra3;
        if (_cursorIndexOfExtra3 == -1) {
          _tmpExtra3 = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfExtra3)) {
            _tmpExtra3 = null;
          } else {
            _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
          }
        }
        final String _tmpType;
        if (_cursorIndexOfType == -1) {
          _tmpType = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
        }
        final String _tmpPaymentToEstimate;
        if (_cursorIndexOfPaymentToEstimate == -1) {
          _tmpPaymentToEstimate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
            _tmpPaymentToEstimate = null;
          } else {
            _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
          }
        }
        final String _tmpPeopleId;
        if (_cursorIndexOfPeopleId == -1) {
          _tmpPeopleId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPeopleId)) {
            _tmpPeopleId = null;
          } else {
            _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
          }
        }
        // Same 25-value constructor as the other PaymentPeople reader, followed by the optional
        // setters.
        _item = new PaymentPeople(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId);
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
        if (_cursorIndexOfOrganization != -1) {
          final String _tmpOrganization;
          if (_cursor.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganization = null;
          } else {
            _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
          }
          _item.setOrganization(_tmpOrganization);
        }
        if (_cursorIndexOfSelectedCurrency != -1) {
          final String _tmpSelectedCurrency;
          if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
            _tmpSelectedCurrency = null;
          } else {
            _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
          }
          _item.setSelectedCurrency(_tmpSelectedCurrency);
        }
        if (_cursorIndexOfPPK != -1) {
          final String _tmpPPK;
          if (_cursor.isNull(_cursorIndexOfPPK)) {
            _tmpPPK = null;
          } else {
            _tmpPPK = _cursor.getString(_cursorIndexOfPPK);
          }
          _item.setPPK(_tmpPPK);
        }
        if (_cursorIndexOfROW != -1) {
          final Long _tmpROW;
          if (_cursor.isNull(_cursorIndexOfROW)) {
            _tmpROW = null;
          } else {
            _tmpROW = _cursor.getLong(_cursorIndexOfROW);
          }
          _item.setROW(_tmpROW);
        }
        if (_cursorIndexOfNumber != -1) {
          final String _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
          _item.setNumber(_tmpNumber);
        }
        if (_cursorIndexOfInvoiceType != -1) {
          final Integer _tmpInvoiceType;
          if (_cursor.isNull(_cursorIndexOfInvoiceType)) {
            _tmpInvoiceType = null;
          } else {
            _tmpInvoiceType = _cursor.getInt(_cursorIndexOfInvoiceType);
          }
          _item.setInvoiceType(_tmpInvoiceType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The caller owns query, so only the cursor is closed.
      _cursor.close();
    }
  }

  /**
   * Sets people_id to peopleId and stamps modificationDate on every payment whose paymenttoinvoice
   * equals pk; pk here is therefore an invoice key, not a payment key.
   */
  @Override
  public void updatePaymentCreditNote(final String peopleId, final long modificationDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePeopleByInvoice.acquire();
    int _argIndex = 1;
    // Bound in SQL order: peopleId, modificationDate, then pk for the WHERE.
    _stmt.bindString(_argIndex, peopleId);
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
      __preparedStmtOfUpdatePeopleByInvoice.release(_stmt);
    }
  }

  /**
   * Inserts or replaces the whole list in one transaction, so either every payment is written or,
   * when one fails, none is.
   */
  @Override
  public void insertPayments(final List<TablePaymentInfo> payments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert runs the same INSERT OR REPLACE statement for each element in list order; when two
      // elements share a pk, the later one is the one left stored.
      __insertionAdapterOfTablePaymentInfo.insert(payments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets modificationdate to date on every row of paymentinfo, in one transaction; no row is
   * removed.
   */
  @Override
  public void deletePayment(final String date) {
    __db.assertNotSuspendingTransaction();
    // The shared statement has a single placeholder, filled with date below; there is no WHERE
    // clause to restrict it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModificationDate.acquire();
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
      __preparedStmtOfUpdateModificationDate.release(_stmt);
    }
  }

  /**
   * Writes emailId into user_id of every payment row; no filter applies and no row is removed.
   */
  @Override
  public void deleteInvoicePayments(final String emailId) {
    __db.assertNotSuspendingTransaction();
    // One placeholder only, so the value reaches every row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, emailId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserId.release(_stmt);
    }
  }

  /**
   * Removes every payment row in one transaction, soft-deleted ones included; nothing is bound
   * because the statement has no placeholders.
   */
  @Override
  public void deleteAllPayments() {
    __db.assertNotSuspendingTransaction();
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
   * Sets sync_date to date on every payment row; no row is removed.
   */
  @Override
  public void deleteAll(final String date) {
    __db.assertNotSuspendingTransaction();
    // The value is bound as text even though the insert adapter writes sync_date as a Long.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncDate.acquire();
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
      __preparedStmtOfUpdateSyncDate.release(_stmt);
    }
  }

  /**
   * Runs a caller-built query and maps each row with readPaymentInfo, so the projection may leave
   * out columns, which then come back null in the result.
   */
  @Override
  public List<TablePaymentInfo> getPaymentsByQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<TablePaymentInfo> _result = new ArrayList<TablePaymentInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TablePaymentInfo _item;
        // readPaymentInfo repeats its column lookups for every row, so a large result pays that
        // cost per row.
        _item = readPaymentInfo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The caller owns query, so only the cursor is closed.
      _cursor.close();
    }
  }

  /**
   * Soft-deletes the payment with this pk: isdeleted becomes 1 and modificationdate becomes
   * timestamp, in one transaction. The row remains visible to queries without an isdeleted filter.
   */
  @Override
  public void updatePaymentDate(final long timestamp, final String pk) {
    __db.assertNotSuspendingTransaction();
    // Bound in SQL order: timestamp, then pk.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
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
   * Runs a caller-built count query and returns the first column of its first row as an int, or 0
   * when the cursor has no rows.
   */
  @Override
  public int countPaymentsByQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only the first row and first column are read, so the caller's SQL must put the count in
      // column 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the payment with this pk, soft-deleted or not, or null when none exists; only the
   * first row is read.
   */
  @Override
  public TablePaymentInfo getPaymentById(final String id) {
    final String _sql = "SELECT * FROM paymentinfo WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      final int _cursorIndexOfImageInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageinfo_id");
      final TablePaymentInfo _result;
      // moveToFirst is false on an empty result, which is the only path to a null return.
      if(_cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is read without an isNull check, matching the other TablePaymentInfo readers.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final String _tmpImageInfoId;
        if (_cursor.isNull(_cursorIndexOfImageInfoId)) {
          _tmpImageInfoId = null;
        } else {
          _tmpImageInfoId = _cursor.getString(_cursorIndexOfImageInfoId);
        }
        _result = new TablePaymentInfo(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId,_tmpImageInfoId);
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
   * Soft-deletes every payment linked to invoiceRef and gives them all the same timestamp as
   * modificationdate; payments of other invoices are untouched.
   */
  @Override
  public void updatePaymentStatus(final long timestamp, final String invoiceRef) {
    __db.assertNotSuspendingTransaction();
    // Bound in SQL order: timestamp, then invoiceRef for the WHERE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeletedByInvoiceStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, invoiceRef);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkDeletedByInvoiceStatement.release(_stmt);
    }
  }

  /**
   * Returns a one-element list with the highest numeric suffix among live payment numbers that
   * start with code, for payments held through people_id by non-deleted people of companyId.
   */
  @Override
  public List<Integer> getPaymentTypes(final String code, final String companyId) {
    // replace removes every occurrence of code, the remainder is cast to int and max keeps the
    // largest: with code "PAY-" and numbers "PAY-7" and "PAY-12", the values are 7 and 12 and the
    // result is 12. LIKE ? || '%' makes code a prefix test, case-insensitive for ASCII letters,
    // and any % or _ inside code acts as a wildcard.
    final String _sql = "select max(cast(replace( paymentnumber, ?,'') as int)) from paymentinfo INNER JOIN people ON paymentinfo.people_id=people.pk where paymentinfo.isdeleted = 0 and paymentnumber like ? || '%' and people.peopletocompany = ? and people.isdeleted  != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // code fills both the replace placeholder and the LIKE placeholder, so the two must stay the
    // same value.
    _statement.bindString(_argIndex, code);
    _argIndex = 2;
    _statement.bindString(_argIndex, code);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // MAX over no matching rows is NULL and is read here with getInt without a null check.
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
   * Returns other live payments of a company that carry the number key, leaving out the payment
   * whose pk is id, so a caller editing payment id sees only the other holders of its number.
   */
  @Override
  public List<PaymentInfoInvoiceCredintNote> getOtherPaymentsWithNumber(String companyId, String key, String id) {
    // Only invoice-linked payments qualify, through inner joins on an active, non-deleted invoice
    // of a non-deleted person; payments with an empty invoice link are never returned. The
    // projection is paymentinfo.* without rowid, so rawId is never set on these objects.
    final String _sql = "select paymentinfo.* from paymentinfo INNER JOIN invoiceinfo ON invoiceinfo.pk = paymentinfo.paymenttoinvoice INNER JOIN people ON people.pk = invoiceinfo.invoicetopeople where people.isdeleted != 1  AND invoiceinfo.isdeleted = 0 AND invoiceinfo.state='active' AND invoiceinfo.state !='Recurring' AND people.peopletocompany= ? AND paymentinfo.isdeleted = 0 AND paymentinfo.paymentnumber = ? AND paymentinfo.pk != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, key);
    _argIndex = 3;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No rowid index is looked up here, matching the projection.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      final List<PaymentInfoInvoiceCredintNote> _result = new ArrayList<PaymentInfoInvoiceCredintNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final PaymentInfoInvoiceCredintNote _item = new PaymentInfoInvoiceCredintNote(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns paymenttype values of live payments held through people_id by people of companyId
   * whose method name is not listed in that company's paymentmethods; each payment gives one
   * element and duplicates are kept.
   */
  @Override
  public List<String> getPaymentIds(String companyId) {
    // The same companyId filters both people.peopletocompany and paymentmethods.company_id.
    // Payments reached only through an invoice, with no people_id, are not considered.
    final String _sql = "SELECT paymentinfo.paymenttype from paymentinfo INNER JOIN people on paymentinfo.people_id = people.pk WHERE people.peopletocompany = ? AND paymentinfo.isdeleted = 0 AND paymentinfo.paymenttype NOT IN (SELECT paymentmethods.name from paymentmethods where paymentmethods.company_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The column is read without an isNull check.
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
   * Rewrites notes of all payments numbered key within the company passed as userId, in one
   * transaction; the bindings follow the SQL's order, not the parameter list.
   */
  @Override
  public void updatePaymentReference(String notes, String userId, String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotesByNumber.acquire();
    int _argIndex = 1;
    // userId and key each fill two placeholders, one per UNION branch. Leaving the second pair
    // unbound would make SQLite treat them as NULL, and that branch would then match nothing.
    _stmt.bindString(_argIndex, notes);
    _argIndex = 2;
    _stmt.bindString(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, key);
    _argIndex = 4;
    _stmt.bindString(_argIndex, userId);
    _argIndex = 5;
    _stmt.bindString(_argIndex, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNotesByNumber.release(_stmt);
    }
  }

  /**
   * Returns the first column of the first row of a caller-built query as text, or null when the
   * result is empty.
   */
  @Override
  public java.lang.String getPaymentSummary(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final String _result;
      // Only column 0 of the first row is read; any further rows or columns are ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns live payments of invoice id, each with its rowid, in scan order.
   */
  @Override
  public List<PaymentInfoInvoiceCredintNote> getPaymentEntries(String id) {
    // The filter is paymenttoinvoice plus isdeleted = 0; getPaymentRecords runs the same match
    // without the isdeleted filter.
    final String _sql = "SELECT *,rowid FROM paymentinfo where paymenttoinvoice= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      final int _cursorIndexOfRawid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final List<PaymentInfoInvoiceCredintNote> _result = new ArrayList<PaymentInfoInvoiceCredintNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final PaymentInfoInvoiceCredintNote _item = new PaymentInfoInvoiceCredintNote(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId);
        final String _tmpRawId;
        if (_cursor.isNull(_cursorIndexOfRawid)) {
          _tmpRawId = null;
        } else {
          _tmpRawId = _cursor.getString(_cursorIndexOfRawid);
        }
        _item.setRawId(_tmpRawId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps each row of a caller-built query to PaymentCustom. All seven fields, total and amountPaid
   * included, are read as text, so a numeric column arrives in string form: 12.5 becomes "12.5".
   */
  @Override
  public List<PaymentCustom> getCustomPayments(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Any column the query does not project becomes null in PaymentCustom, so the caller's
      // aliases must match these names exactly, including the camel-case amountPaid, dueDate and
      // entryDate.
      final int _cursorIndexOfInvoiceid = CursorUtil.getColumnIndex(_cursor, "invoiceid");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      final int _cursorIndexOfAmountPaid = CursorUtil.getColumnIndex(_cursor, "amountPaid");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "dueDate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entryDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final List<PaymentCustom> _result = new ArrayList<PaymentCustom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentCustom _item;
        final String _tmpInvoiceid;
        if (_cursorIndexOfInvoiceid == -1) {
          _tmpInvoiceid = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfInvoiceid)) {
            _tmpInvoiceid = null;
          } else {
            _tmpInvoiceid = _cursor.getString(_cursorIndexOfInvoiceid);
          }
        }
        final String _tmpTotal;
        if (_cursorIndexOfTotal == -1) {
          _tmpTotal = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _tmpTotal = null;
          } else {
            _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
          }
        }
        final String _tmpAmountPaid;
        if (_cursorIndexOfAmountPaid == -1) {
          _tmpAmountPaid = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAmountPaid)) {
            _tmpAmountPaid = null;
          } else {
            _tmpAmountPaid = _cursor.getString(_cursorIndexOfAmountPaid);
          }
        }
        final String _tmpDueDate;
        if (_cursorIndexOfDueDate == -1) {
          _tmpDueDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmpDueDate = null;
          } else {
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
          }
        }
        final String _tmpEntryDate;
        if (_cursorIndexOfEntryDate == -1) {
          _tmpEntryDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEntryDate)) {
            _tmpEntryDate = null;
          } else {
            _tmpEntryDate = _cursor.getString(_cursorIndexOfEntryDate);
          }
        }
        final String _tmpStatus;
        if (_cursorIndexOfStatus == -1) {
          _tmpStatus = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
        }
        final String _tmpType;
        if (_cursorIndexOfType == -1) {
          _tmpType = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
        }
        // The constructor receives the seven values in this fixed order.
        _item = new PaymentCustom(_tmpInvoiceid,_tmpTotal,_tmpAmountPaid,_tmpDueDate,_tmpEntryDate,_tmpStatus,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns every payment, soft-deleted ones included, whose modificationdate is numerically
   * greater than date.
   */
  @Override
  public List<TablePaymentInfo> getPaymentList(String date) {
    // Both sides are cast to int before comparing, so text and integer modificationdate values
    // compare alike: date "100" keeps a row holding "250" and drops one holding "100", since the
    // test is strict. Text without leading digits casts to 0, so a NULL or non-numeric date makes
    // every row with a positive stamp qualify.
    final String _sql = "SELECT * FROM paymentinfo WHERE CAST( ? as int) < cast(modificationdate as int)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // date is bound as text and converted by the CAST in the SQL.
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      final int _cursorIndexOfImageInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageinfo_id");
      final List<TablePaymentInfo> _result = new ArrayList<TablePaymentInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TablePaymentInfo _item;
        final String _tmpPk;
        // pk is read without an isNull check, matching the other TablePaymentInfo readers.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final String _tmpImageInfoId;
        if (_cursor.isNull(_cursorIndexOfImageInfoId)) {
          _tmpImageInfoId = null;
        } else {
          _tmpImageInfoId = _cursor.getString(_cursorIndexOfImageInfoId);
        }
        _item = new TablePaymentInfo(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId,_tmpImageInfoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts live payments whose type is '0'.
   */
  @Override
  public int countAllPayments() {
    // count(*) always returns one row, so moveToFirst succeeds and the 0 fallback below is only a
    // guard.
    final String _sql = "SELECT count(*) AS paymentcount FROM paymentinfo WHERE isdeleted ='0' and type='0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
   * This returns the number of payments that carry the given transaction id.
   */
  @Override
  public int countPaymentsForCompany(String transactionId) {
    // No isdeleted filter here: soft-deleted payments carrying the same transaction_id are counted
    // too.
    final String _sql = "select count(*) from paymentinfo where transaction_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, transactionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 branch is reached only for a cursor with no rows
      // at all.
      if(_cursor.moveToFirst()) {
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
   * Returns every payment of invoice id, soft-deleted ones included, each with its rowid.
   */
  @Override
  public List<PaymentInfoInvoiceCredintNote> getPaymentRecords(String id) {
    // No isdeleted filter, unlike getPaymentEntries, which otherwise runs the same match.
    final String _sql = "SELECT *,rowid FROM paymentinfo where paymenttoinvoice= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      final int _cursorIndexOfRawid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final List<PaymentInfoInvoiceCredintNote> _result = new ArrayList<PaymentInfoInvoiceCredintNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPk;
        if (_cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final PaymentInfoInvoiceCredintNote _item = new PaymentInfoInvoiceCredintNote(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId);
        final String _tmpRawId;
        if (_cursor.isNull(_cursorIndexOfRawid)) {
          _tmpRawId = null;
        } else {
          _tmpRawId = _cursor.getString(_cursorIndexOfRawid);
        }
        _item.setRawId(_tmpRawId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps rows of a caller-built query to PaymentInfoInvoiceCredintNote with the optional extras
   * invoicenumber, selectedcurrency, invoiceType, cnNumber, rowid and number. Every column, pk
   * included, is optional and checked for NULL.
   */
  @Override
  public List<PaymentInfoInvoiceCredintNote> getPaymentInvoiceDetails(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Indexes of -1 mark columns the caller's projection leaves out; each is checked per row
      // below.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndex(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndex(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndex(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndex(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndex(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndex(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndex(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndex(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndex(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(_cursor, "people_id");
      final int _cursorIndexOfInvoicenumber = CursorUtil.getColumnIndex(_cursor, "invoicenumber");
      final int _cursorIndexOfSelectedcurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndex(_cursor, "invoiceType");
      final int _cursorIndexOfCnNumber = CursorUtil.getColumnIndex(_cursor, "cnNumber");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor,"rowid");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final List<PaymentInfoInvoiceCredintNote> _result = new ArrayList<PaymentInfoInvoiceCredintNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentInfoInvoiceCredintNote _item;
        final String _tmpPk;
        // Unlike the PaymentPeople readers, pk here also gets an isNull check.
        if (_cursorIndexOfPk == -1) {
          _tmpPk = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPk)) {
            _tmpPk = null;
          } else {
            _tmpPk = _cursor.getString(_cursorIndexOfPk);
          }
        }
        final Integer _tmpEntity;
        if (_cursorIndexOfEntity == -1) {
          _tmpEntity = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEntity)) {
            _tmpEntity = null;
          } else {
            _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
          }
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1) {
          _tmpOpt = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
          }
        }
        final Long _tmpEntryDate;
        if (_cursorIndexOfEntryDate == -1) {
          _tmpEntryDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfEntryDate)) {
            _tmpEntryDate = null;
          } else {
            _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
          }
        }
        final Double _tmpAmmount;
        if (_cursorIndexOfAmmount == -1) {
          _tmpAmmount = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfAmmount)) {
            _tmpAmmount = null;
          } else {
            _tmpAmmount = _cursor.getDouble(_cursorIndexOfAmmount);
          }
        }
        final String _tmpNotes;
        if (_cursorIndexOfNotes == -1) {
          _tmpNotes = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
        }
        final String _tmpPaymentType;
        if (_cursorIndexOfPaymentType == -1) {
          _tmpPaymentType = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentType)) {
            _tmpPaymentType = null;
          } else {
            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
          }
        }
        final Integer _tmpIsUsingCredits;
        if (_cursorIndexOfIsUsingCredits == -1) {
          _tmpIsUsingCredits = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
            _tmpIsUsingCredits = null;
          } else {
            _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
          }
        }
        final String _tmpPaymentToCreditNote;
        if (_cursorIndexOfPaymentToCreditNote == -1) {
          _tmpPaymentToCreditNote = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
            _tmpPaymentToCreditNote = null;
          } else {
            _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
          }
        }
        final String _tmpPaymentNumber;
        if (_cursorIndexOfPaymentNumber == -1) {
          _tmpPaymentNumber = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
            _tmpPaymentNumber = null;
          } else {
            _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
          }
        }
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1) {
          _tmpUniqueIdentifier = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
            _tmpUniqueIdentifier = null;
          } else {
            _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
          }
        }
        final String _tmpPaymentToInvoice;
        if (_cursorIndexOfPaymentToInvoice == -1) {
          _tmpPaymentToInvoice = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
            _tmpPaymentToInvoice = null;
          } else {
            _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
          }
        }
        final String _tmpSyncId;
        if (_cursorIndexOfSyncId == -1) {
          _tmpSyncId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSyncId)) {
            _tmpSyncId = null;
          } else {
            _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
          }
        }
        final String _tmpModificationDate;
        if (_cursorIndexOfModificationDate == -1) {
          _tmpModificationDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfModificationDate)) {
            _tmpModificationDate = null;
          } else {
            _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
          }
        }
        final Integer _tmpUserId;
        if (_cursorIndexOfUserId == -1) {
          _tmpUserId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          }
        }
        final Long _tmpCreatedDate;
        if (_cursorIndexOfCreatedDate == -1) {
          _tmpCreatedDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
        }
        final Long _tmpSyncDate;
        if (_cursorIndexOfSyncDate == -1) {
          _tmpSyncDate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfSyncDate)) {
            _tmpSyncDate = null;
          } else {
            _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
          }
        }
        final Integer _tmpIsDeleted;
        if (_cursorIndexOfIsDeleted == -1) {
          _tmpIsDeleted = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
          }
        }
        final String _tmpTransactionId;
        if (_cursorIndexOfTransactionId == -1) {
          _tmpTransactionId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpExtra2;
        if (_cursorIndexOfExtra2 == -1) {
          _tmpExtra2 = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfExtra2)) {
            _tmpExtra2 = null;
          } else {
            _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
          }
        }
        final String _tmpExtra3;
        if (_cursorIndexOfExtra3 == -1) {
          _tmpExtra3 = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfExtra3)) {
            _tmpExtra3 = null;
          } else {
            _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
          }
        }
        final String _tmpType;
        if (_cursorIndexOfType == -1) {
          _tmpType = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
        }
        final String _tmpPaymentToEstimate;
        if (_cursorIndexOfPaymentToEstimate == -1) {
          _tmpPaymentToEstimate = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
            _tmpPaymentToEstimate = null;
          } else {
            _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
          }
        }
        final String _tmpPeopleId;
        if (_cursorIndexOfPeopleId == -1) {
          _tmpPeopleId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPeopleId)) {
            _tmpPeopleId = null;
          } else {
            _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
          }
        }
        // The payment fields go through the 25-value constructor; the extras follow through
        // setters.
        _item = new PaymentInfoInvoiceCredintNote(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId);
        // Each extra is set only when the projection contains it; a present but NULL value is set
        // as null.
        if (_cursorIndexOfInvoicenumber != -1) {
          final String _tmpInvoicenumbernumber;
          if (_cursor.isNull(_cursorIndexOfInvoicenumber)) {
            _tmpInvoicenumbernumber = null;
          } else {
            _tmpInvoicenumbernumber = _cursor.getString(_cursorIndexOfInvoicenumber);
          }
          _item.setInvoicenumber(_tmpInvoicenumbernumber);
        }
        if (_cursorIndexOfSelectedcurrency != -1) {
          final String _tmpSelectedcurrencycurrency;
          if (_cursor.isNull(_cursorIndexOfSelectedcurrency)) {
            _tmpSelectedcurrencycurrency = null;
          } else {
            _tmpSelectedcurrencycurrency = _cursor.getString(_cursorIndexOfSelectedcurrency);
          }
          _item.setSelectedcurrency(_tmpSelectedcurrencycurrency);
        }
        // invoiceType is read as text here, whereas the PaymentPeople readers read a column of the
        // same name as Integer.
        if (_cursorIndexOfInvoiceType != -1) {
          final String _tmpInvoicetypetype;
          if (_cursor.isNull(_cursorIndexOfInvoiceType)) {
            _tmpInvoicetypetype = null;
          } else {
            _tmpInvoicetypetype = _cursor.getString(_cursorIndexOfInvoiceType);
          }
          _item.setInvoiceType(_tmpInvoicetypetype);
        }

        if (_cursorIndexOfCnNumber != -1) {
          final String _tmpCnNumber;
          if (_cursor.isNull(_cursorIndexOfCnNumber)) {
            _tmpCnNumber = null;
          } else {
            _tmpCnNumber = _cursor.getString(_cursorIndexOfCnNumber);
          }
          _item.setCnNumber(_tmpCnNumber);
        }

        // The caller's query must project a column named rowid for rawId to be filled; SELECT *
        // alone does not include it.
        if (_cursorIndexOfRowid != -1) {
          String _tmpRawId;
          if (_cursor.isNull(_cursorIndexOfRowid)) {
            _tmpRawId = null;
          } else {
            _tmpRawId = _cursor.getString(_cursorIndexOfRowid);
          }
          _item.setRawId(_tmpRawId);
        }

        // number is optional like the other extras and set only when projected.
        if (_cursorIndexOfNumber != -1) {
          String _tmpnumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpnumber = null;
          } else {
            _tmpnumber = _cursor.getString(_cursorIndexOfNumber);
          }
          _item.setNumber(_tmpnumber);
        }

        _result.add(_item);
      }
      return _result;
    } finally {
      // The caller owns query, so only the cursor is closed.
      _cursor.close();
    }
  }

  /**
   * Returns live payments matching invoice, credit note and pk all at once, as full
   * TablePaymentInfo rows; only rows carrying that pk can match.
   */
  @Override
  public List<TablePaymentInfo> getPaymentsByInvoiceAndPeople(String paymentToInvoice, String paymentToEstimate,
      String transactionId) {
    // Placeholders take paymentToInvoice for paymenttoinvoice, paymentToEstimate for
    // paymenttocreditnote and transactionId for pk; the parameter names differ from the columns
    // they filter.
    final String _sql = "SELECT * from paymentinfo where paymentinfo.paymenttoinvoice= ? and paymentinfo.paymenttocreditnote= ? and paymentinfo.pk= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, paymentToInvoice);
    _argIndex = 2;
    _statement.bindString(_argIndex, paymentToEstimate);
    _argIndex = 3;
    _statement.bindString(_argIndex, transactionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ammount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttype");
      final int _cursorIndexOfIsUsingCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "isusingcredits");
      final int _cursorIndexOfPaymentToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttocreditnote");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentnumber");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfPaymentToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoinvoice");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncid");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymenttoestimate");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "people_id");
      final int _cursorIndexOfImageInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageinfo_id");
      final List<TablePaymentInfo> _result = new ArrayList<TablePaymentInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TablePaymentInfo _item;
        final String _tmpPk;
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEntity;
        if (_cursor.isNull(_cursorIndexOfEntity)) {
          _tmpEntity = null;
        } else {
          _tmpEntity = _cursor.getInt(_cursorIndexOfEntity);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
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
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final Integer _tmpIsUsingCredits;
        if (_cursor.isNull(_cursorIndexOfIsUsingCredits)) {
          _tmpIsUsingCredits = null;
        } else {
          _tmpIsUsingCredits = _cursor.getInt(_cursorIndexOfIsUsingCredits);
        }
        final String _tmpPaymentToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPaymentToCreditNote)) {
          _tmpPaymentToCreditNote = null;
        } else {
          _tmpPaymentToCreditNote = _cursor.getString(_cursorIndexOfPaymentToCreditNote);
        }
        final String _tmpPaymentNumber;
        if (_cursor.isNull(_cursorIndexOfPaymentNumber)) {
          _tmpPaymentNumber = null;
        } else {
          _tmpPaymentNumber = _cursor.getString(_cursorIndexOfPaymentNumber);
        }
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpPaymentToInvoice;
        if (_cursor.isNull(_cursorIndexOfPaymentToInvoice)) {
          _tmpPaymentToInvoice = null;
        } else {
          _tmpPaymentToInvoice = _cursor.getString(_cursorIndexOfPaymentToInvoice);
        }
        final String _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getString(_cursorIndexOfSyncId);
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
        final Long _tmpSyncDate;
        if (_cursor.isNull(_cursorIndexOfSyncDate)) {
          _tmpSyncDate = null;
        } else {
          _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
        }
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentToEstimate;
        if (_cursor.isNull(_cursorIndexOfPaymentToEstimate)) {
          _tmpPaymentToEstimate = null;
        } else {
          _tmpPaymentToEstimate = _cursor.getString(_cursorIndexOfPaymentToEstimate);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final String _tmpImageInfoId;
        if (_cursor.isNull(_cursorIndexOfImageInfoId)) {
          _tmpImageInfoId = null;
        } else {
          _tmpImageInfoId = _cursor.getString(_cursorIndexOfImageInfoId);
        }
        _item = new TablePaymentInfo(_tmpPk,_tmpEntity,_tmpOpt,_tmpEntryDate,_tmpAmmount,_tmpNotes,_tmpPaymentType,_tmpIsUsingCredits,_tmpPaymentToCreditNote,_tmpPaymentNumber,_tmpUniqueIdentifier,_tmpPaymentToInvoice,_tmpSyncId,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpTransactionId,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpType,_tmpPaymentToEstimate,_tmpPeopleId,_tmpImageInfoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the highest live paymentnumber when read as an integer.
   */
  @Override
  public int countPayments() {
    // CAST keeps the leading integer part of text and gives 0 when there is none, so "15" and "9"
    // give 15, "12A" counts as 12 and "A3" as 0.
    final String _sql = "SELECT max(cast(paymentnumber as integer)) FROM paymentinfo WHERE isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // MAX yields one row even when no payment qualifies, so moveToFirst succeeds; the value is
        // read without an isNull check.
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
   * Counts live payments whose type is '2'.
   */
  @Override
  public int countPaymentEntries() {
    // count(*) always yields one row, so the 0 fallback below is only a guard.
    final String _sql = "SELECT count(*) AS paymentcount FROM paymentinfo WHERE isdeleted ='0' and type='2'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
   * Returns the company id of payment id, found through its invoice's person when paymenttoinvoice
   * is non-empty, or through people_id when it is empty; null when neither path finds a row.
   */
  @Override
  public java.lang.String getPaymentNumber(final String id) {
    // The two branches require opposite paymenttoinvoice conditions, so they never both match the
    // same payment; only the first row is read. The payment id fills both placeholders.
    final String _sql = "select peopletocompany as company_id from paymentinfo INNER JOIN invoiceinfo ON invoiceinfo.pk=paymentinfo.paymenttoinvoice AND paymentinfo.paymenttoinvoice!='' INNER JOIN people ON people.pk=invoiceinfo.invoicetopeople WHERE paymentinfo.pk=? UNION ALL select peopletocompany as company_id from paymentinfo INNER JOIN people ON people.pk=paymentinfo.people_id WHERE paymentinfo.pk= ? AND paymentinfo.paymenttoinvoice= ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A matched row whose peopletocompany is NULL also returns null, so null does not prove the
      // payment is missing.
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
     * Counts non-deleted rows of paymentmethods, not of paymentinfo.
     */
    @Override
    public int countPaymentMethods() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM paymentmethods WHERE isdeleted=0");
    }

    /**
     * Finds the company of payment pk through its invoice and that invoice's person. A payment
     * with no matching invoice gives no row, unlike getPaymentNumber, which also follows
     * people_id.
     */
    @Override
    public String getCompanyId(final String pk) {
        return DaoQueries.string(__db, "SELECT p.peopletocompany FROM paymentinfo y JOIN invoiceinfo i ON i.pk=y.paymenttoinvoice JOIN people p ON p.pk=i.invoicetopeople WHERE y.pk=?", pk);
    }

    /**
     * Amounts of live payments whose invoice, estimate or credit-note link equals documentPk;
     * documentPk fills all three placeholders, so one key searches all three links at once.
     */
    @Override
    public List<Double> getAmounts(final String documentPk) {
        return DaoQueries.doubles(__db, "SELECT ammount FROM paymentinfo WHERE (paymenttoinvoice=? OR paymenttoestimate=? OR paymenttocreditnote=?) AND isdeleted=0", documentPk, documentPk, documentPk);
    }

    /**
     * Arguments go to DaoQueries as pk then status, matching the placeholder order
     * paymenttoinvoice, isdeleted; status is therefore compared with the soft-delete flag, e.g.
     * "0" for live payments and "1" for soft-deleted ones.
     */
    @Override
    public List<Double> getAmounts(final String status, final String pk) {
        return DaoQueries.doubles(__db, "SELECT ammount FROM paymentinfo WHERE paymenttoinvoice=? AND isdeleted=?", pk, status);
    }

    /**
     * Live invoice payments of a company's people, newest entrydate first, filtered by type. A
     * NULL type counts as 0, and an empty documentPk turns off the invoice filter: type "1" with
     * documentPk "" returns every type-1 payment of the company. The inner join drops payments
     * without a matching invoice.
     */
    @Override
    public List<PaymentInfoInvoiceCredintNote> getByCompany(final String companyPk, final String type, final String documentPk) {
        return DaoQueries.list(__db, PaymentInfoInvoiceCredintNote.class, "SELECT y.*, i.number AS invoiceNumber FROM paymentinfo y JOIN invoiceinfo i ON i.pk=y.paymenttoinvoice WHERE y.isdeleted=0 AND i.invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND IFNULL(y.type,0)=CAST(? AS INTEGER) AND (?='' OR y.paymenttoinvoice=?) ORDER BY y.entrydate DESC", companyPk, type, documentPk, documentPk);
    }

    /**
     * Live payments tied to one credit note, oldest entrydate first; the LEFT JOIN keeps payments
     * without an invoice, whose invoiceNumber is then NULL.
     */
    @Override
    public List<PaymentInfoInvoiceCredintNote> getByCreditNote(final String creditNotePk) {
        return DaoQueries.list(__db, PaymentInfoInvoiceCredintNote.class, "SELECT y.*, i.number AS invoiceNumber FROM paymentinfo y LEFT JOIN invoiceinfo i ON i.pk=y.paymenttoinvoice WHERE y.paymenttocreditnote=? AND y.isdeleted=0 ORDER BY y.entrydate", creditNotePk);
    }

    /**
     * Same three-link match as getAmounts(documentPk), returning whole payments with the oldest
     * entrydate first.
     */
    @Override
    public List<PaymentInfoInvoiceCredintNote> getByDocument(final String documentPk) {
        return DaoQueries.list(__db, PaymentInfoInvoiceCredintNote.class, "SELECT * FROM paymentinfo WHERE (paymenttoinvoice=? OR paymenttoestimate=? OR paymenttocreditnote=?) AND isdeleted=0 ORDER BY entrydate", documentPk, documentPk, documentPk);
    }

    /**
     * Live payments linked to one estimate, oldest entrydate first.
     */
    @Override
    public List<PaymentInfoInvoiceCredintNote> getByEstimate(final String estimatePk) {
        return DaoQueries.list(__db, PaymentInfoInvoiceCredintNote.class, "SELECT * FROM paymentinfo WHERE paymenttoestimate=? AND isdeleted=0 ORDER BY entrydate", estimatePk);
    }

    /**
     * expensePk is compared with paymenttoinvoice, the same column invoice payments use, so an
     * expense key is looked up in the invoice link column.
     */
    @Override
    public List<PaymentInfoInvoiceCredintNote> getByExpense(final String expensePk) {
        return DaoQueries.list(__db, PaymentInfoInvoiceCredintNote.class, "SELECT * FROM paymentinfo WHERE paymenttoinvoice=? AND isdeleted=0 ORDER BY entrydate", expensePk);
    }

    /**
     * Live payments of one invoice, oldest first, each carrying the number of its linked credit
     * note, or NULL when the LEFT JOIN finds none.
     */
    @Override
    public List<PaymentInfoInvoiceCredintNote> getByInvoice(final String invoicePk) {
        return DaoQueries.list(__db, PaymentInfoInvoiceCredintNote.class, "SELECT y.*, c.number AS creditNoteNumber FROM paymentinfo y LEFT JOIN creditnoteinfo c ON c.pk=y.paymenttocreditnote WHERE y.paymenttoinvoice=? AND y.isdeleted=0 ORDER BY y.entrydate", invoicePk);
    }

    /**
     * Same filter as getPaymentEntries, but mapped to TablePaymentInfo and without rowid.
     */
    @Override
    public List<TablePaymentInfo> getForInvoice(final String pk) {
        return DaoQueries.list(__db, TablePaymentInfo.class, "SELECT * FROM paymentinfo WHERE paymenttoinvoice=? AND isdeleted=0", pk);
    }

    /**
     * BETWEEN includes both ends, so payments whose entrydate equals from or to are kept; only
     * payments on invoices of the company's people are considered.
     */
    @Override
    public List<TablePaymentInfo> getInRange(final String companyPk, final String from, final String to) {
        return DaoQueries.list(__db, TablePaymentInfo.class, "SELECT * FROM paymentinfo WHERE paymenttoinvoice IN (SELECT pk FROM invoiceinfo WHERE invoicetopeople IN (SELECT pk FROM people WHERE peopletocompany=?)) AND isdeleted=0 AND entrydate BETWEEN ? AND ?", companyPk, from, to);
    }

    /**
     * Counts every row, soft-deleted ones included.
     */
    @Override
    public int getPaymentCount() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM paymentinfo");
    }

    /**
     * Counts live payments of one invoice.
     */
    @Override
    public int countForInvoice(final String pk) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM paymentinfo WHERE paymenttoinvoice=? AND isdeleted=0", pk);
    }

    /**
     * Returns the pks of all payments with this user_id, soft-deleted ones included.
     */
    @Override
    public List<String> getDetails(final String userId) {
        return DaoQueries.strings(__db, "SELECT pk FROM paymentinfo WHERE user_id=?", userId);
    }

    /**
     * Returns the invoice link of payment pk: empty when no row has that pk, and the element may
     * be an empty string for payments held through people_id.
     */
    @Override
    public List<String> getReferences(final String pk) {
        return DaoQueries.strings(__db, "SELECT paymenttoinvoice FROM paymentinfo WHERE pk=?", pk);
    }

    /**
     * Writes companyId into extra1 of one payment; no modification stamp or sync reset is applied.
     */
    @Override
    public void updateCompany(final String pk, final String companyId) {
        DaoQueries.execute(__db, "UPDATE paymentinfo SET extra1=? WHERE pk=?", companyId, pk);
    }

    /**
     * Updates method, notes, entry date and modification stamp of one payment and sets sync_date
     * to 0. The argument order method, notes, date, modificationDate, pk follows the placeholders,
     * not the parameter list.
     */
    @Override
    public void updateDetails(final long modificationDate, final String pk, final String method, final String notes, final String date) {
        DaoQueries.execute(__db, "UPDATE paymentinfo SET paymenttype=?, notes=?, entrydate=?, modificationdate=?, sync_date=0 WHERE pk=?", method, notes, date, modificationDate, pk);
    }

    /**
     * Sets notes and method of one payment and resets sync_date to 0, leaving modificationdate as
     * it was.
     */
    @Override
    public void updateNotes(final String notes, final String method, final String pk) {
        DaoQueries.execute(__db, "UPDATE paymentinfo SET notes=?, paymenttype=?, sync_date=0 WHERE pk=?", notes, method, pk);
    }

    /**
     * Sets people_id of one payment to reference, stamps modificationdate and resets sync_date to
     * 0.
     */
    @Override
    public void updateReference(final String reference, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE paymentinfo SET people_id=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, modificationDate, pk);
    }
}
