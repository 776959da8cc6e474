/*
 * Persists and queries credit note rows in the creditnoteinfo table through one RoomDatabase,
 * implementing CreditNoteDao. Writes go through one of two routes. The first is an insertion or
 * update adapter that binds all 43 entity columns by position. The second is a cached
 * single-purpose UPDATE or DELETE statement that the constructor prepares and each method
 * acquires, binds, runs inside its own transaction and releases in a finally block. Reads run
 * fixed SQL through pooled RoomSQLiteQuery objects, or caller-built SupportSQLiteQuery objects,
 * and copy cursor columns by name into TableCreditNoteInfo, CreditNotePeople, CreditNoteCount,
 * strings or numbers. Raw-query readers tolerate absent columns, fixed-SQL readers demand every
 * column they name, and the last group of methods hands SQL and arguments, in placeholder order,
 * to DaoQueries.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableCreditNoteInfo;
import com.evdedor.db.model.additional.CreditNoteCount;
import com.evdedor.db.model.additional.CreditNotePeople;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Final implementation of CreditNoteDao tied to a single RoomDatabase for its whole life. Every
 * field is final and set in the constructor, so nothing in the instance changes after
 * construction. Per-call bindings stay apart because each cached statement is acquired and
 * released around a single use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreditNoteDaoImpl implements CreditNoteDao {
  // The database every statement compiles against and every transaction runs on. Each public
  // method calls assertNotSuspendingTransaction on it before touching a statement or cursor, so
  // these blocking calls are rejected when made from a coroutine context that belongs to a
  // suspending Room transaction.
  private final RoomDatabase __db;

  // Writes whole TableCreditNoteInfo rows for insert and insertAll. It binds 43 values in the
  // exact order of its column list, so adding an entity field means changing the bind indexes, the
  // column list and the placeholder count together.
  private final EntityInsertionAdapter<TableCreditNoteInfo> __insertionAdapterOfTableCreditNoteInfo;

  // Rewrites a whole TableCreditNoteInfo row for update, matching the stored row by pk. Parameters
  // 1 to 43 reuse the insert binding order, and pk is bound a second time as parameter 44 for the
  // WHERE clause.
  private final EntityDeletionOrUpdateAdapter<TableCreditNoteInfo> __updateAdapterOfTableCreditNoteInfo;

  // Cached statement behind updateNoteStatus; it sets selectedCurrency and modificationdate on
  // every note assigned to one credittopeople value. A SharedSQLiteStatement compiles its SQL on
  // first acquire and lends the cached copy to one caller at a time, compiling a throwaway copy
  // when it is already lent out, so a release must follow every acquire.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrencyByPeople;

  // Cached statement behind updateNoteBalance; it changes status and modificationDate of the note
  // with the given pk and nothing else.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusOnly;

  // Cached statement behind updateNoteNumberForCompany; it writes number, status and
  // modificationDate for one pk.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNumberStatus;

  // Cached statement behind updateNoteAmounts; it writes ammuntdue and total for one pk, plus the
  // modification stamp.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAmountTotal;

  // Cached statement behind updateNoteField; it replaces credittousedtax for one pk and stamps
  // modificationDate.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUsedTax;

  // Cached statement behind updateSyncAndUpdatedTime; like the used-tax statement, but it also
  // writes sync_date, all three values going to one pk.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUsedTaxSync;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAmountTotalFolder;

  // Cached statement behind updateCreditNoteStatus; it writes ammuntdue, ammountpaid and
  // invoicestatus, while the status column keeps its value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAmountPaidInvoice;

  // Cached statement behind updateLastSyncTimeAndPk; it flags one pk as deleted by setting
  // isdeleted to 1 instead of removing the row.
  private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

  // Cached statement behind updateNoteNumber; it moves every note from one credittopeople value to
  // another.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePeople;

  // Cached statement behind deleteFromCreditNote. It has no WHERE clause, so one call writes
  // user_id on every row of the table.
  private final SharedSQLiteStatement __preparedStmtOfClearUserId;

  // Cached statement behind deleteByCreditNoteNumber. It also lacks a WHERE clause, so it stamps
  // the same modificationdate on every row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllModificationDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolder;

  // Cached statement behind updateNoteStatusForCompany; it changes the currency only for one
  // person's notes that still carry a given old currency.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrencyByPeopleAndCurrency;

  // Cached statement behind deleteAllNotes; it empties the table, soft-deleted rows included.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Cached statement behind deleteAllNotesForCompany; it removes the notes of every person linked
  // to one company key.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompanyExceptUser;

  // Builds the two entity adapters and the cached statements for the given database. None of them
  // touches the database here; each only supplies its SQL through createQuery, which Room compiles
  // the first time the adapter or statement is acquired. Constructing the DAO is therefore cheap,
  // and a malformed statement surfaces on its first use rather than here.
  public CreditNoteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter. Room hands bind the compiled INSERT for each entity and then executes it.
    // Every placeholder from 1 to 43 receives either a value or an explicit NULL, so no binding
    // from an earlier entity carries over.
    this.__insertionAdapterOfTableCreditNoteInfo = new EntityInsertionAdapter<TableCreditNoteInfo>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableCreditNoteInfo entity) {
        // pk is bound without a null check, so a TableCreditNoteInfo without a pk fails here. The
        // framework's bindString rejects null with IllegalArgumentException before the INSERT
        // runs, and inside insertAll that exception rolls back the whole batch.
        statement.bindString(1, entity.getPk());
        // Every nullable column follows this shape: a null getter result becomes an explicit SQL
        // NULL, and anything else goes through the binder for its storage type, so a missing value
        // is never written as 0 or an empty string. The index is the column's position in the list
        // returned by createQuery, here 2 for ent.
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
        if (entity.getCreditNoteId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCreditNoteId());
        }
        // The PayPal flag is bound through bindLong, so it is kept as a number, not a boolean.
        // NULL stays distinct from 0, and the readers keep that distinction by mapping NULL back
        // to a null Integer.
        if (entity.isPaypalPayment() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.isPaypalPayment());
        }
        if (entity.isRecurring() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.isRecurring());
        }
        // credittopeople holds a person key as text. The company-wide queries below join it to
        // people.pk or test it against a people subquery, so a note written with NULL here drops
        // out of all of those results.
        if (entity.getCreditToPeople() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreditToPeople());
        }
        // Due and entry dates are bound as longs. getNotesByDate divides entrydate by 1000 before
        // passing it to strftime as unixepoch, so that query treats entrydate as milliseconds.
        if (entity.getDueDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDueDate());
        }
        if (entity.getEntryDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEntryDate());
        }
        // amountDue is stored in the column spelled ammuntdue at index 10. The shared statements
        // and every reader use that column name, not the getter's spelling.
        if (entity.getAmountDue() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getAmountDue());
        }
        // ammountpaid at index 11 is the paid amount that updateCreditNoteStatus later overwrites
        // together with the due amount.
        if (entity.getAmmountPaid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getAmmountPaid());
        }
        if (entity.getDiscountDec() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getDiscountDec());
        }
        // subtotal and total at 13 and 14 are doubles. updateNoteAmounts later rewrites total but
        // leaves subtotal as written here, so the two can diverge after such an update.
        if (entity.getSubTotal() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getSubTotal());
        }
        if (entity.getTotal() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getTotal());
        }
        if (entity.getCreditHeader() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreditHeader());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDiscount());
        }
        if (entity.getDiscountValue() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDiscountValue());
        }
        // extra1 to extra3 are general-purpose text slots. updateReferenceAndName writes a name
        // into extra1 when it repoints a note.
        if (entity.getExtra1() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getExtra3());
        }
        // folder is free text at index 21. getRawCreditNoteCounts can read it back when a caller's
        // aggregate query selects it.
        if (entity.getFolder() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getFolder());
        }
        // invoicestatus at 22 is a separate column from status at 28. updateCreditNoteStatus and
        // updateStatusValue write invoicestatus, while the other status updates write status.
        if (entity.getInvoiceStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getInvoiceStatus());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getNotes());
        }
        // number at 24 is text. Several lookups below cast it to a number, strip a prefix from it
        // or take a substring of it, so the text form stored here decides what those comparisons
        // see.
        if (entity.getNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getNumber());
        }
        if (entity.getPoNo() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPoNo());
        }
        // selectedcurrency is the column the currency updates match and set, and the key
        // getNotesByDate groups by.
        if (entity.getSelectedCurrency() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSelectedCurrency());
        }
        if (entity.getSelectedTemplate() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getSelectedTemplate());
        }
        // status at 28 is the column most counts and lists compare with the literal 'active'.
        if (entity.getStatus() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getStatus());
        }
        if (entity.getSynId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getSynId());
        }
        if (entity.getTaxValue() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getTaxValue());
        }
        if (entity.getTerms() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getTerms());
        }
        if (entity.getUniqueIdentifier() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getUniqueIdentifier());
        }
        // modificationDate is a String on the entity, while every shared UPDATE statement binds a
        // long into the same column. Readers fetch it with getString, which returns a stored
        // integer as its decimal text; 1234567890123 comes back as "1234567890123".
        if (entity.getModificationDate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getModificationDate());
        }
        // user_id at 34 is bound as an integer here, while deleteFromCreditNote later binds a
        // string into the same column on every row.
        if (entity.getUserId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getUserId());
        }
        // created_date at 35 is what getNotesByCompanyWithLimit takes the maximum of when it picks
        // the newest notes of a type.
        if (entity.getCreatedDate() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getCreatedDate());
        }
        // sync_date at 36 is bound as text from the entity. updateSyncAndUpdatedTime and
        // updateStatusWithModification bind a long instead, and the DaoQueries updates write the
        // literal 0.
        if (entity.getSyncDate() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getSyncDate());
        }
        // isdeleted at 37 is the soft-delete flag. Most readers keep only rows where it is 0, and
        // updateLastSyncTimeAndPk sets it to 1 instead of removing the row.
        if (entity.isDeleted() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.isDeleted());
        }
        // credittousedtax is a text value that updateNoteField and updateSyncAndUpdatedTime
        // replace whole; nothing here parses it.
        if (entity.getCreditToUsedTax() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getCreditToUsedTax());
        }
        // type at 39 separates the two kinds of note the counts distinguish. countCreditNotes and
        // countByType treat NULL like 0, while the other counts only match the exact value.
        if (entity.getType() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getType());
        }
        // The three amount totals at 40 to 42 are nullable Doubles on TableCreditNoteInfo.
        // CreditNotePeople receives them as primitives, so a NULL written here reads back as 0.0
        // through that class.
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(40);
        } else {
          statement.bindDouble(40, entity.getTotalTaxAmount());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(41);
        } else {
          statement.bindDouble(41, entity.getTotalDiscountAmount());
        }
        if (entity.getTotalInlineDiscountAmount() == null) {
          statement.bindNull(42);
        } else {
          statement.bindDouble(42, entity.getTotalInlineDiscountAmount());
        }
        // version is the last of the 43 placeholders. Its index must stay equal to the number of
        // columns in the INSERT list.
        if (entity.getVersion() == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, entity.getVersion());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Under INSERT OR REPLACE, a row that clashes on pk or any other unique column is deleted
        // and the new row inserted in its place. Inserting an existing note therefore overwrites
        // all 43 columns, including ones the caller left null. Binding is purely positional, so
        // the order here must mirror the bind indexes above.
        return "INSERT OR REPLACE INTO `creditnoteinfo` (`pk`,`ent`,`opt`,`creditnoteid`,`ispaypalpayment`,`isrecurring`,`credittopeople`,`duedate`,`entrydate`,`ammuntdue`,`ammountpaid`,`discountdec`,`subtotal`,`total`,`creditheader`,`discount`,`discountvalue`,`extra1`,`extra2`,`extra3`,`folder`,`invoicestatus`,`notes`,`number`,`pono`,`selectedcurrency`,`selectedtemplate`,`status`,`synid`,`taxvalue`,`terms`,`uniqueidentifier`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`credittousedtax`,`type`,`totaltaxamount`,`totaldiscountamount`,`totalinlinediscountamount`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Update adapter used by update. handle acquires the compiled UPDATE, binds one entity, runs
    // it and releases the statement.
    this.__updateAdapterOfTableCreditNoteInfo = new EntityDeletionOrUpdateAdapter<TableCreditNoteInfo>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TableCreditNoteInfo entity) {
        // Parameters 1 to 43 repeat the insert binding exactly. pk is bound into the SET list as
        // well as the WHERE clause.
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
        if (entity.getCreditNoteId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCreditNoteId());
        }
        if (entity.isPaypalPayment() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.isPaypalPayment());
        }
        if (entity.isRecurring() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.isRecurring());
        }
        if (entity.getCreditToPeople() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreditToPeople());
        }
        if (entity.getDueDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDueDate());
        }
        if (entity.getEntryDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEntryDate());
        }
        if (entity.getAmountDue() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getAmountDue());
        }
        if (entity.getAmmountPaid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getAmmountPaid());
        }
        if (entity.getDiscountDec() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getDiscountDec());
        }
        if (entity.getSubTotal() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getSubTotal());
        }
        if (entity.getTotal() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getTotal());
        }
        if (entity.getCreditHeader() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreditHeader());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDiscount());
        }
        if (entity.getDiscountValue() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDiscountValue());
        }
        if (entity.getExtra1() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getExtra1());
        }
        if (entity.getExtra2() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getExtra2());
        }
        if (entity.getExtra3() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getExtra3());
        }
        if (entity.getFolder() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getFolder());
        }
        if (entity.getInvoiceStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getInvoiceStatus());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getNotes());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getNumber());
        }
        if (entity.getPoNo() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPoNo());
        }
        if (entity.getSelectedCurrency() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSelectedCurrency());
        }
        if (entity.getSelectedTemplate() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getSelectedTemplate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getStatus());
        }
        if (entity.getSynId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getSynId());
        }
        if (entity.getTaxValue() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getTaxValue());
        }
        if (entity.getTerms() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getTerms());
        }
        if (entity.getUniqueIdentifier() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getUniqueIdentifier());
        }
        if (entity.getModificationDate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getModificationDate());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getUserId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getCreatedDate());
        }
        if (entity.getSyncDate() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getSyncDate());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.isDeleted());
        }
        if (entity.getCreditToUsedTax() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getCreditToUsedTax());
        }
        if (entity.getType() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getType());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(40);
        } else {
          statement.bindDouble(40, entity.getTotalTaxAmount());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(41);
        } else {
          statement.bindDouble(41, entity.getTotalDiscountAmount());
        }
        if (entity.getTotalInlineDiscountAmount() == null) {
          statement.bindNull(42);
        } else {
          statement.bindDouble(42, entity.getTotalInlineDiscountAmount());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, entity.getVersion());
        }
        // Index 44 is the WHERE pk = ? placeholder. Both copies of pk come from the same getter,
        // so the key cannot change through update, and a row is found only if its stored pk equals
        // this value.
        statement.bindString(44, entity.getPk());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR REPLACE changes only the row matching pk. When none matches, nothing is
        // written and no row is inserted. When the new values clash with another row on a unique
        // constraint, SQLite deletes that other row instead of failing.
        return "UPDATE OR REPLACE `creditnoteinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`creditnoteid` = ?,`ispaypalpayment` = ?,`isrecurring` = ?,`credittopeople` = ?,`duedate` = ?,`entrydate` = ?,`ammuntdue` = ?,`ammountpaid` = ?,`discountdec` = ?,`subtotal` = ?,`total` = ?,`creditheader` = ?,`discount` = ?,`discountvalue` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`folder` = ?,`invoicestatus` = ?,`notes` = ?,`number` = ?,`pono` = ?,`selectedcurrency` = ?,`selectedtemplate` = ?,`status` = ?,`synid` = ?,`taxvalue` = ?,`terms` = ?,`uniqueidentifier` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`credittousedtax` = ?,`type` = ?,`totaltaxamount` = ?,`totaldiscountamount` = ?,`totalinlinediscountamount` = ?,`version` = ? WHERE `pk` = ?";
      }
    };
    this.__preparedStmtOfUpdateCurrencyByPeople = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on credittopeople, not pk. One call moves the currency of every note for that
        // person, soft-deleted ones included, and gives them all the same stamp. SQLite column
        // names are case-insensitive, so selectedCurrency here is the selectedcurrency column.
        final String _query = "UPDATE creditnoteinfo SET selectedCurrency=?, modificationdate= ? WHERE credittopeople = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // modificationDate here is the same column as modificationdate, because SQLite column
        // names are case-insensitive. status is bound first, the stamp second and pk third.
        final String _query = "UPDATE creditnoteinfo SET status= ?,modificationDate= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusOnly = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE creditnoteinfo SET status= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNumberStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Three values, then pk. The binding in updateNoteNumberForCompany follows this order,
        // number first.
        final String _query = "UPDATE creditnoteinfo SET number= ?,status= ?,modificationDate= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAmountTotal = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes the due amount into ammuntdue and the new total. subtotal, the paid amount and
        // the discount and tax totals keep their stored values.
        final String _query = "UPDATE creditnoteinfo SET ammuntdue = ?,total= ?,modificationDate= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUsedTax = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only credittousedtax and the modification stamp change. sync_date keeps its value,
        // unlike in the next statement.
        final String _query = "UPDATE creditnoteinfo SET credittousedtax =?, modificationDate= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUsedTaxSync = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // sync_date sits between the used-tax value and modificationdate, so the caller binds
        // syncDate second and modificationDate third.
        final String _query = "UPDATE creditnoteinfo SET credittousedtax =?, sync_date=?, modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAmountTotalFolder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE creditnoteinfo SET ammuntdue = ?,total= ?, folder= ?,modificationDate= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAmountPaidInvoice = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Five placeholders in order: due amount, paid amount, invoice status, modification stamp,
        // pk.
        final String _query = "UPDATE creditnoteinfo SET ammuntdue = ?,ammountpaid= ?, invoicestatus= ?,modificationDate= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The deleted flag is the literal 1, so only the stamp and pk are bound. The row stays in
        // the table and is hidden only from queries that filter on isdeleted = 0; getNoteByNumber
        // and deleteAllNotes still see it.
        final String _query = "UPDATE creditnoteinfo SET isdeleted = 1, modificationdate =? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeople = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both the new value and the matched value are credittopeople, so every note pointing at
        // the old key is repointed. If the new key equals the old one, the rows only get a fresh
        // modificationdate.
        final String _query = "UPDATE creditnoteinfo SET credittopeople= ?, modificationdate = ? WHERE credittopeople = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, the single bound value lands in user_id on every row.
        final String _query = "UPDATE creditnoteinfo SET user_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllModificationDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every row receives the same modificationdate.
        final String _query = "UPDATE creditnoteinfo SET modificationdate= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE creditnoteinfo SET folder= ?,modificationDate= ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrencyByPeopleAndCurrency = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Four placeholders: new currency, stamp, person key, old currency. That person's notes in
        // other currencies keep theirs.
        final String _query = "UPDATE creditnoteinfo SET selectedCurrency=?, modificationdate= ? WHERE credittopeople = ? AND selectedcurrency = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes rows outright, whatever their isdeleted value. Nothing in this DAO restores
        // them.
        final String _query = "DELETE FROM creditnoteinfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCompany = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery lists the credittopeople values of notes whose person belongs to the bound
        // company. Because the WHERE tests a people column, a note with no matching people row
        // yields NULL there and is kept, so the LEFT JOIN acts like an inner join.
        final String _query = "DELETE FROM creditnoteinfo WHERE credittopeople IN (SELECT creditnoteinfo.credittopeople FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE people.peopletocompany= ? )";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCompanyExceptUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM creditnoteinfo WHERE credittopeople IN (SELECT creditnoteinfo.credittopeople FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE people.peopletocompany= ? ) AND user_id != ?";
        return _query;
      }
    };
  }

  // Tells Room that this DAO needs no type converters. Every column maps directly to a string,
  // integer or floating type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes selectedCurrency and modificationDate onto every note whose credittopeople equals
  // creditToPeople; the status column is not touched. A null selectedCurrency or creditToPeople
  // makes bindString throw IllegalArgumentException before any update runs.
  @Override
  public void updateNoteStatus(final String selectedCurrency, final long modificationDate,
      final String creditToPeople) {
    // Room's guard against this blocking call being made from a coroutine context tied to a
    // suspending transaction; it throws instead of running there.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled UPDATE. If another thread holds it, a separate copy is compiled
    // for this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrencyByPeople.acquire();
    // Placeholders are bound 1-based in SQL order: currency, stamp, then the person key of the
    // WHERE clause.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, selectedCurrency);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, creditToPeople);
    try {
      // Each write runs in its own transaction. When the caller already has one open, this one
      // nests inside it, and the outer transaction decides whether anything is finally committed.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marked successful only after executeUpdateDelete returns. If the update throws, this
        // line is skipped and endTransaction rolls the change back.
        __db.setTransactionSuccessful();
      } finally {
        // Always ends the transaction, committing only when it was marked successful.
        __db.endTransaction();
      }
    } finally {
      // Returns the borrowed statement in an outer finally, so a failed begin or execute does not
      // leave the cached copy lent out for later callers.
      __preparedStmtOfUpdateCurrencyByPeople.release(_stmt);
    }
  }

  // Sets status and modificationDate of the note with this pk; no amount is recalculated. An
  // unknown pk updates nothing and raises no error.
  @Override
  public void updateNoteBalance(final String status, final long modificationDate, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // status first, stamp second, pk last, matching the SET and WHERE order of the cached SQL. A
    // null status or pk throws from bindString.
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
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  // Runs a query built by the caller and maps each row to CreditNotePeople, reading only the
  // columns that query returns. Columns are found by name, so the caller's SELECT must use these
  // exact names or aliases, for example an aggregate aliased as amount.
  @Override
  public List<CreditNotePeople> getRawCreditNoteList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory first, and null means the query cannot
    // be cancelled. The cursor is closed in the finally below. The caller's query object is left
    // as is and is not released here.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the caller's query lacks a column, and
      // every read below tests for -1 first.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfCreditNoteId = CursorUtil.getColumnIndex(_cursor, "creditnoteid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfCreditToPeople = CursorUtil.getColumnIndex(_cursor, "credittopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndex(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndex(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndex(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      final int _cursorIndexOfCreditHeader = CursorUtil.getColumnIndex(_cursor, "creditheader");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndex(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndex(_cursor, "pono");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndex(_cursor, "selectedtemplate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfSynId = CursorUtil.getColumnIndex(_cursor, "synid");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndex(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_cursor, "terms");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfCreditToUsedTax = CursorUtil.getColumnIndex(_cursor, "credittousedtax");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      // These five columns are not part of creditnoteinfo. They appear only when the caller's
      // query joins or computes them, and they are set on the item after construction.
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfOrganixation = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfPaymentpk = CursorUtil.getColumnIndex(_cursor, "paymentpk");
      // getCount makes the cursor count every row up front, which also sizes the list exactly.
      final List<CreditNotePeople> _result = new ArrayList<CreditNotePeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditNotePeople _item;
        final String _tmpPk;
        // pk skips the isNull test: an absent column gives null, and getString on a stored NULL
        // also returns null.
        if (_cursorIndexOfPk == -1) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        // For nullable numbers, an absent column and a stored NULL both give null, so callers
        // cannot tell the two apart. A present value is read with getInt and boxed.
        if (_cursorIndexOfEnt == -1 || _cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnt);
          _tmpEnt = _tmp;
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOpt);
          _tmpOpt = _tmp_1;
        }
        final Integer _tmpCreditNoteId;
        if (_cursorIndexOfCreditNoteId == -1 || _cursor.isNull(_cursorIndexOfCreditNoteId)) {
          _tmpCreditNoteId = null;
        } else {
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCreditNoteId);
          _tmpCreditNoteId = _tmp_2;
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursorIndexOfIsPaypalPayment == -1 || _cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
          _tmpIsPaypalPayment = _tmp_3;
        }
        final Integer _tmpIsRecurring;
        if (_cursorIndexOfIsRecurring == -1 || _cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecurring);
          _tmpIsRecurring = _tmp_4;
        }
        final String _tmpCreditToPeople;
        if (_cursorIndexOfCreditToPeople == -1 || _cursor.isNull(_cursorIndexOfCreditToPeople)) {
          _tmpCreditToPeople = null;
        } else {
          _tmpCreditToPeople = _cursor.getString(_cursorIndexOfCreditToPeople);
        }
        // Dates are read with getLong into a Long, the width they were bound with, so millisecond
        // values keep all their digits.
        final Long _tmpDueDate;
        if (_cursorIndexOfDueDate == -1 || _cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          final long _tmp_5;
          _tmp_5 = _cursor.getLong(_cursorIndexOfDueDate);
          _tmpDueDate = _tmp_5;
        }
        final Long _tmpEntryDate;
        if (_cursorIndexOfEntryDate == -1 || _cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          final long _tmp_6;
          _tmp_6 = _cursor.getLong(_cursorIndexOfEntryDate);
          _tmpEntryDate = _tmp_6;
        }
        // Money columns come back as Double through getDouble. ammuntdue is the name the caller's
        // SELECT must expose for the due amount.
        final Double _tmpAmountDue;
        if (_cursorIndexOfAmountDue == -1 || _cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmpAmountDue = null;
        } else {
          final double _tmp_7;
          _tmp_7 = _cursor.getDouble(_cursorIndexOfAmountDue);
          _tmpAmountDue = _tmp_7;
        }
        final Double _tmpAmmountPaid;
        if (_cursorIndexOfAmmountPaid == -1 || _cursor.isNull(_cursorIndexOfAmmountPaid)) {
          _tmpAmmountPaid = null;
        } else {
          final double _tmp_8;
          _tmp_8 = _cursor.getDouble(_cursorIndexOfAmmountPaid);
          _tmpAmmountPaid = _tmp_8;
        }
        final Double _tmpDiscountDec;
        if (_cursorIndexOfDiscountDec == -1 || _cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          final double _tmp_9;
          _tmp_9 = _cursor.getDouble(_cursorIndexOfDiscountDec);
          _tmpDiscountDec = _tmp_9;
        }
        final Double _tmpSubTotal;
        if (_cursorIndexOfSubTotal == -1 || _cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          final double _tmp_10;
          _tmp_10 = _cursor.getDouble(_cursorIndexOfSubTotal);
          _tmpSubTotal = _tmp_10;
        }
        final Double _tmpTotal;
        if (_cursorIndexOfTotal == -1 || _cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          // total is assigned straight from getDouble and autoboxed, with the same result as the
          // temporaries used for the other doubles.
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpCreditHeader;
        if (_cursorIndexOfCreditHeader == -1 || _cursor.isNull(_cursorIndexOfCreditHeader)) {
          _tmpCreditHeader = null;
        } else {
          _tmpCreditHeader = _cursor.getString(_cursorIndexOfCreditHeader);
        }
        final String _tmpDiscount;
        if (_cursorIndexOfDiscount == -1 || _cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountValue;
        if (_cursorIndexOfDiscountValue == -1 || _cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue);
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
        final String _tmpFolder;
        if (_cursorIndexOfFolder == -1 || _cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoiceStatus;
        if (_cursorIndexOfInvoiceStatus == -1 || _cursor.isNull(_cursorIndexOfInvoiceStatus)) {
          _tmpInvoiceStatus = null;
        } else {
          _tmpInvoiceStatus = _cursor.getString(_cursorIndexOfInvoiceStatus);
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
        final String _tmpPoNo;
        if (_cursorIndexOfPoNo == -1 || _cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
        }
        final String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSelectedTemplate;
        if (_cursorIndexOfSelectedTemplate == -1 || _cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpStatus;
        if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSynId;
        if (_cursorIndexOfSynId == -1 || _cursor.isNull(_cursorIndexOfSynId)) {
          _tmpSynId = null;
        } else {
          _tmpSynId = _cursor.getString(_cursorIndexOfSynId);
        }
        final String _tmpTaxValue;
        if (_cursorIndexOfTaxValue == -1 || _cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmpTaxValue = null;
        } else {
          _tmpTaxValue = _cursor.getString(_cursorIndexOfTaxValue);
        }
        final String _tmpTerms;
        if (_cursorIndexOfTerms == -1 || _cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        // modificationdate is read as text, even though the shared updates store longs; getString
        // turns a stored integer into its digits.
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
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfUserId);
          _tmpUserId = _tmp_11;
        }
        final Long _tmpCreatedDate;
        if (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          final long _tmp_12;
          _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedDate);
          _tmpCreatedDate = _tmp_12;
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
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_13;
        }
        final String _tmpCreditToUsedTax;
        if (_cursorIndexOfCreditToUsedTax == -1 || _cursor.isNull(_cursorIndexOfCreditToUsedTax)) {
          _tmpCreditToUsedTax = null;
        } else {
          _tmpCreditToUsedTax = _cursor.getString(_cursorIndexOfCreditToUsedTax);
        }
        final Integer _tmpType;
        if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfType);
          _tmpType = _tmp_14;
        }
        // These four fields are primitives for CreditNotePeople. An absent column gives 0, and a
        // present NULL also gives 0, because getDouble and getInt return 0 for NULL, so a NULL
        // total tax reads as 0.0.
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
        // version follows the same rule with getInt, so an absent or NULL version becomes 0.
        final int _tmpVersion;
        if (_cursorIndexOfVersion == -1) {
          _tmpVersion = 0;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // Arguments are positional and follow the CreditNotePeople constructor's parameter order,
        // which is the same 43-column order the adapters bind.
        _item = new CreditNotePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpCreditNoteId,_tmpIsPaypalPayment,_tmpIsRecurring,_tmpCreditToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmountDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpCreditHeader,_tmpDiscount,_tmpDiscountValue,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpStatus,_tmpSynId,_tmpTaxValue,_tmpTerms,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCreditToUsedTax,_tmpType,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        // Optional joined fields are set only when their column exists. A query without firstname
        // leaves that field as the constructor left it.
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
        // organixation is the spelling getPeopleList selects from the people table, and the
        // caller's query must use the same name.
        if (_cursorIndexOfOrganixation != -1) {
          final String _tmpOrganixation;
          if (_cursor.isNull(_cursorIndexOfOrganixation)) {
            _tmpOrganixation = null;
          } else {
            _tmpOrganixation = _cursor.getString(_cursorIndexOfOrganixation);
          }
          _item.setOrganixation(_tmpOrganixation);
        }
        // amount is read as text here, unlike the numeric money columns, so a computed sum of 12.5
        // arrives as the string "12.5".
        if (_cursorIndexOfAmount != -1) {
          final String _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
          }
          _item.setAmount(_tmpAmount);
        }
        if (_cursorIndexOfPaymentpk != -1) {
          final String _tmpPaymentpk;
          if (_cursor.isNull(_cursorIndexOfPaymentpk)) {
            _tmpPaymentpk = null;
          } else {
            _tmpPaymentpk = _cursor.getString(_cursorIndexOfPaymentpk);
          }
          _item.setPaymentpk(_tmpPaymentpk);
        }
        _result.add(_item);
      }
      // An empty result set gives an empty list, never null.
      return _result;
    } finally {
      // Only the cursor is closed; this method does not release the caller's query.
      _cursor.close();
    }
  }

  // Inserts or replaces one note in its own transaction. An exception inside rolls it back and
  // propagates to the caller.
  @Override
  public void insert(final TableCreditNoteInfo payments) {
    __db.assertNotSuspendingTransaction();
    // The transaction begins before the try, so endTransaction in the finally only ever runs for a
    // transaction that actually began.
    __db.beginTransaction();
    try {
      // The adapter borrows its compiled INSERT, binds this entity, executes it and returns the
      // statement itself.
      __insertionAdapterOfTableCreditNoteInfo.insert(payments);
      // Committed only if the adapter call returned without throwing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction: either every row is stored, or, when any bind or
  // insert throws, endTransaction also rolls back the earlier rows of the list. An empty list
  // commits with no change. Two entries with the same pk leave the later one in the table, because
  // of INSERT OR REPLACE.
  @Override
  public void insertAll(final List<TableCreditNoteInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for every element instead of compiling per row.
      __insertionAdapterOfTableCreditNoteInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites number, status and modificationDate of one note by pk. No company value takes part in
  // the match.
  @Override
  public void updateNoteNumberForCompany(final String number, final String status,
      final long modificationDate, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNumberStatus.acquire();
    // Four bindings, number first and pk last, mirroring the SQL. A null number or status throws
    // from bindString before the update runs.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, number);
    _argIndex = 2;
    _stmt.bindString(_argIndex, status);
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
      __preparedStmtOfUpdateNumberStatus.release(_stmt);
    }
  }

  // Replaces every column of the stored note whose pk equals payments.getPk(). The row count
  // handle returns is not used, so an unknown pk writes nothing without any signal.
  @Override
  public void update(final TableCreditNoteInfo payments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter, runs the UPDATE OR REPLACE and returns
      // the statement.
      __updateAdapterOfTableCreditNoteInfo.handle(payments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets ammuntdue and total for one pk and restamps modificationdate. subtotal, the discounts and
  // the tax totals are not recomputed here.
  @Override
  public void updateNoteAmounts(final double amountDue, final double total,
      final long modificationDate, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAmountTotal.acquire();
    int _argIndex = 1;
    // The amounts are stored exactly as passed; nothing here rounds them.
    _stmt.bindDouble(_argIndex, amountDue);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, total);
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
      __preparedStmtOfUpdateAmountTotal.release(_stmt);
    }
  }

  // Replaces credittousedtax of one note with the given string and restamps modificationdate;
  // sync_date keeps its value.
  @Override
  public void updateNoteField(final String used, final long modificationDate, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsedTax.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, used);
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

  // Stores the used-tax text, syncDate and modificationDate for one note in a single statement, so
  // the three values change together or not at all.
  @Override
  public void updateSyncAndUpdatedTime(final String used, final long syncDate, final long modificationDate,
      final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsedTaxSync.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, used);
    _argIndex = 2;
    // syncDate is bound as a long, while the entity carries sync_date as a String, so later reads
    // return the digits of this number.
    _stmt.bindLong(_argIndex, syncDate);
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
      __preparedStmtOfUpdateUsedTaxSync.release(_stmt);
    }
  }

  // Stores new due and paid amounts and an invoicestatus value for one pk. status and total keep
  // their values.
  @Override
  public void updateCreditNoteStatus(final double amountDue, final double amountPaid,
      final String status, final long modificationDate, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAmountPaidInvoice.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, amountDue);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, amountPaid);
    _argIndex = 3;
    // This status goes into the invoicestatus column, not status.
    _stmt.bindString(_argIndex, status);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 5;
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
      __preparedStmtOfUpdateAmountPaidInvoice.release(_stmt);
    }
  }

  // Soft-deletes one note. It sets isdeleted to 1 and the modification stamp, keeping the row, so
  // getNoteByNumber can still find it by pk.
  @Override
  public void updateLastSyncTimeAndPk(final long modificationDate, final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
    int _argIndex = 1;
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

  // Repoints every note whose credittopeople equals oldKey to newKey. With newKey "P2" and oldKey
  // "P1", all notes of P1 become notes of P2 with one shared stamp, and notes of other people are
  // untouched.
  @Override
  public void updateNoteNumber(final String newKey, final String oldKey, final long modificationDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePeople.acquire();
    int _argIndex = 1;
    // The bind order, newKey, stamp, oldKey, follows the SQL rather than the method's parameter
    // order.
    _stmt.bindString(_argIndex, newKey);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, oldKey);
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

  // Writes userId into user_id on every row of the table; no row is removed. The value is bound as
  // text, and the column's affinity decides how it is stored.
  @Override
  public void deleteFromCreditNote(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserId.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfClearUserId.release(_stmt);
    }
  }

  // Writes the pk argument into modificationdate on every row. No row is matched by pk, and none
  // is removed.
  @Override
  public void deleteByCreditNoteNumber(final String pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllModificationDate.acquire();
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
      __preparedStmtOfUpdateAllModificationDate.release(_stmt);
    }
  }

  // Changes one person's notes from currency selectedcurrency1 to selectedCurrency. With
  // selectedCurrency "EUR", peopleTocPaymentpk "P1" and selectedcurrency1 "USD", only P1's USD
  // notes change; P1's notes in other currencies keep theirs.
  @Override
  public void updateNoteStatusForCompany(final String selectedCurrency, final long modificationDate,
      final String peopleTocPaymentpk, final String selectedcurrency1) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrencyByPeopleAndCurrency.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, selectedCurrency);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationDate);
    _argIndex = 3;
    // The third binding is the person key matched against credittopeople, and the fourth the old
    // currency.
    _stmt.bindString(_argIndex, peopleTocPaymentpk);
    _argIndex = 4;
    _stmt.bindString(_argIndex, selectedcurrency1);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCurrencyByPeopleAndCurrency.release(_stmt);
    }
  }

  // Removes every note, soft-deleted or not, in one transaction.
  @Override
  public void deleteAllNotes() {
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

  // Hard-deletes the notes of all people whose peopletocompany equals companyId. Notes whose
  // credittopeople points at no people row are kept.
  @Override
  public void deleteAllNotesForCompany(final String companyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCompany.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, companyId);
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

  // Counts paymentinfo rows linked to one credit note. The bound companyId is compared with
  // creditnoteinfo.pk, and only payments whose isdeleted is '0' count. The INNER JOIN yields one
  // row per linked payment, so the result is the number of live payments for that note, and 0 when
  // there are none.
  @Override
  public int getTotalCreditNotesForCompany(final String companyId) {
    final String _sql = "SELECT count(*) AS count1 FROM creditnoteinfo INNER JOIN paymentinfo on creditnoteinfo.pk = paymentinfo.paymenttocreditnote WHERE paymentinfo.isdeleted ='0' AND creditnoteinfo.pk = ?";
    // Takes a pooled query object sized for one argument. The finally block releases it back to
    // the pool, after which it must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY always yields exactly one row. The else branch returning 0 only
      // covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both are freed in finally, so an exception while reading still closes the cursor and
      // returns the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts non-deleted, active notes of type 1 across the whole table, with no company filter.
  @Override
  public int getTotalPendingCreditNotesCount() {
    final String _sql = "SELECT count(*) AS creditcount FROM creditnoteinfo WHERE isdeleted ='0' and status= 'active' and type='1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same count for type 0, again across every company.
  @Override
  public int getTotalCreditNotesCount() {
    final String _sql = "SELECT count(*) AS creditcount FROM creditnoteinfo WHERE isdeleted ='0' and status= 'active' and type='0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every active, non-deleted note of any type; sync_date plays no part in the filter.
  @Override
  public int getLastSyncNullCount() {
    final String _sql = "Select COUNT(*) as a from creditnoteinfo WHERE (isdeleted = 0 AND status = 'active')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the caller's aggregate query to CreditNoteCount rows by name: selectedcurrency, amount,
  // totalCount, discountdec, folder and total. Any column the query lacks is passed as null, so a
  // query that returns only selectedcurrency, amount and totalCount per currency still maps.
  @Override
  public List<CreditNoteCount> getRawCreditNoteCounts(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      // totalCount is matched by this exact spelling, and the caller's alias must spell it the
      // same way.
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndex(_cursor, "totalCount");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndex(_cursor, "discountdec");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      // Rows are added in the order the caller's query returns them.
      final List<CreditNoteCount> _result = new ArrayList<CreditNoteCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditNoteCount _item;
        final String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final Double _tmpAmount;
        // Unlike the CreditNotePeople readers, amount is read here as a nullable Double.
        if (_cursorIndexOfAmount == -1 || _cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
          _tmpAmount = _tmp;
        }
        final Integer _tmpTotalCount;
        if (_cursorIndexOfTotalCount == -1 || _cursor.isNull(_cursorIndexOfTotalCount)) {
          _tmpTotalCount = null;
        } else {
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTotalCount);
          _tmpTotalCount = _tmp_1;
        }
        final Double _tmpDiscountDec;
        if (_cursorIndexOfDiscountDec == -1 || _cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDiscountDec);
          _tmpDiscountDec = _tmp_2;
        }
        final String _tmpFolder;
        if (_cursorIndexOfFolder == -1 || _cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final Double _tmpTotal;
        if (_cursorIndexOfTotal == -1 || _cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfTotal);
          _tmpTotal = _tmp_3;
        }
        // Constructor order: currency, amount, count, discountdec, folder, total.
        _item = new CreditNoteCount(_tmpSelectedCurrency,_tmpAmount,_tmpTotalCount,_tmpDiscountDec,_tmpFolder,_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the note with this pk, soft-deleted or not, or null when none exists.
  @Override
  public TableCreditNoteInfo getNoteByNumber(final String pk) {
    final String _sql = "SELECT * FROM creditnoteinfo WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns every entity column, so getColumnIndexOrThrow fails only if the table
      // lacks one of these names, and then with IllegalArgumentException.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfCreditNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnoteid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfCreditToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "credittopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      // ammuntdue must exist under that spelling in the table, or this lookup throws before any
      // row is read.
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfCreditHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "creditheader");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSynId = CursorUtil.getColumnIndexOrThrow(_cursor, "synid");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCreditToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "credittousedtax");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final TableCreditNoteInfo _result;
      // Only the first row is read; the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final String _tmpPk;
        // pk is read without a NULL test; a stored NULL comes back as null from getString.
        _tmpPk = _cursor.getString(_cursorIndexOfPk);
        final Integer _tmpEnt;
        if (_cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          // getInt's result is boxed only when the value is not NULL, so NULL stays null instead
          // of becoming 0.
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        final Integer _tmpCreditNoteId;
        if (_cursor.isNull(_cursorIndexOfCreditNoteId)) {
          _tmpCreditNoteId = null;
        } else {
          _tmpCreditNoteId = _cursor.getInt(_cursorIndexOfCreditNoteId);
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final String _tmpCreditToPeople;
        if (_cursor.isNull(_cursorIndexOfCreditToPeople)) {
          _tmpCreditToPeople = null;
        } else {
          _tmpCreditToPeople = _cursor.getString(_cursorIndexOfCreditToPeople);
        }
        final Long _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          // getLong keeps the full 64-bit value of the due date.
          _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
        }
        final Long _tmpEntryDate;
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        }
        final Double _tmpAmountDue;
        if (_cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmpAmountDue = null;
        } else {
          _tmpAmountDue = _cursor.getDouble(_cursorIndexOfAmountDue);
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
        final String _tmpCreditHeader;
        if (_cursor.isNull(_cursorIndexOfCreditHeader)) {
          _tmpCreditHeader = null;
        } else {
          _tmpCreditHeader = _cursor.getString(_cursorIndexOfCreditHeader);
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
        final String _tmpPoNo;
        if (_cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSynId;
        if (_cursor.isNull(_cursorIndexOfSynId)) {
          _tmpSynId = null;
        } else {
          _tmpSynId = _cursor.getString(_cursorIndexOfSynId);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          // modificationdate comes back as text, whichever type was written.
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
        final String _tmpCreditToUsedTax;
        if (_cursor.isNull(_cursorIndexOfCreditToUsedTax)) {
          _tmpCreditToUsedTax = null;
        } else {
          _tmpCreditToUsedTax = _cursor.getString(_cursorIndexOfCreditToUsedTax);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // Unlike CreditNotePeople, TableCreditNoteInfo keeps the totals and version nullable, so a
        // NULL total tax stays null here rather than turning into 0.0.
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
        // Built with the same positional 43-argument order the adapters bind.
        _result = new TableCreditNoteInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpCreditNoteId,_tmpIsPaypalPayment,_tmpIsRecurring,_tmpCreditToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmountDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpCreditHeader,_tmpDiscount,_tmpDiscountValue,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpStatus,_tmpSynId,_tmpTaxValue,_tmpTerms,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCreditToUsedTax,_tmpType,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
      } else {
        // With no matching row, callers get null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released; both steps run in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the bound value against pk, not a person column, and drops soft-deleted rows. The list
  // holds the non-deleted notes with exactly that pk, and an unknown pk gives an empty list.
  @Override
  public List<TableCreditNoteInfo> getNotesByPerson(final String pk) {
    final String _sql = "SELECT * FROM creditnoteinfo WHERE pk= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfCreditNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnoteid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfCreditToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "credittopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfCreditHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "creditheader");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSynId = CursorUtil.getColumnIndexOrThrow(_cursor, "synid");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCreditToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "credittousedtax");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized from getCount and filled in cursor order. The SQL has no ORDER BY, so
      // that order is whatever SQLite returns.
      final List<TableCreditNoteInfo> _result = new ArrayList<TableCreditNoteInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableCreditNoteInfo _item;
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
        final Integer _tmpCreditNoteId;
        if (_cursor.isNull(_cursorIndexOfCreditNoteId)) {
          _tmpCreditNoteId = null;
        } else {
          _tmpCreditNoteId = _cursor.getInt(_cursorIndexOfCreditNoteId);
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final String _tmpCreditToPeople;
        if (_cursor.isNull(_cursorIndexOfCreditToPeople)) {
          _tmpCreditToPeople = null;
        } else {
          _tmpCreditToPeople = _cursor.getString(_cursorIndexOfCreditToPeople);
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
        final Double _tmpAmountDue;
        if (_cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmpAmountDue = null;
        } else {
          _tmpAmountDue = _cursor.getDouble(_cursorIndexOfAmountDue);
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
        final String _tmpCreditHeader;
        if (_cursor.isNull(_cursorIndexOfCreditHeader)) {
          _tmpCreditHeader = null;
        } else {
          _tmpCreditHeader = _cursor.getString(_cursorIndexOfCreditHeader);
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
        final String _tmpPoNo;
        if (_cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSynId;
        if (_cursor.isNull(_cursorIndexOfSynId)) {
          _tmpSynId = null;
        } else {
          _tmpSynId = _cursor.getString(_cursorIndexOfSynId);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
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
        final String _tmpCreditToUsedTax;
        if (_cursor.isNull(_cursorIndexOfCreditToUsedTax)) {
          _tmpCreditToUsedTax = null;
        } else {
          _tmpCreditToUsedTax = _cursor.getString(_cursorIndexOfCreditToUsedTax);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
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
        _item = new TableCreditNoteInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpCreditNoteId,_tmpIsPaypalPayment,_tmpIsRecurring,_tmpCreditToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmountDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpCreditHeader,_tmpDiscount,_tmpDiscountValue,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpStatus,_tmpSynId,_tmpTaxValue,_tmpTerms,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCreditToUsedTax,_tmpType,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      // An empty list, not null, when no row matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns notes of type 0 or 1 whose modificationdate, read as an integer, is greater than the
  // bound value read as an integer. No company column is checked, and soft-deleted rows are
  // included.
  @Override
  public List<TableCreditNoteInfo> getNotesByCompany(final String companyId) {
    // With "1000" bound, a note stamped 1001 is returned and one stamped 1000 is not. CAST of text
    // with no leading digits gives 0, so a non-numeric argument returns every note with a positive
    // stamp. Notes with NULL type fail both sides of the OR and are left out.
    final String _sql = "SELECT * FROM creditnoteinfo WHERE CAST(? as int) < cast(modificationdate as int) AND (type = 0 OR type = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // companyId is bound as text; the CAST in the SQL turns it into an integer for the comparison.
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfCreditNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnoteid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfCreditToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "credittopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfCreditHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "creditheader");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSynId = CursorUtil.getColumnIndexOrThrow(_cursor, "synid");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCreditToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "credittousedtax");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<TableCreditNoteInfo> _result = new ArrayList<TableCreditNoteInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableCreditNoteInfo _item;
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
        final Integer _tmpCreditNoteId;
        if (_cursor.isNull(_cursorIndexOfCreditNoteId)) {
          _tmpCreditNoteId = null;
        } else {
          _tmpCreditNoteId = _cursor.getInt(_cursorIndexOfCreditNoteId);
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final String _tmpCreditToPeople;
        if (_cursor.isNull(_cursorIndexOfCreditToPeople)) {
          _tmpCreditToPeople = null;
        } else {
          _tmpCreditToPeople = _cursor.getString(_cursorIndexOfCreditToPeople);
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
        final Double _tmpAmountDue;
        if (_cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmpAmountDue = null;
        } else {
          _tmpAmountDue = _cursor.getDouble(_cursorIndexOfAmountDue);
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
        final String _tmpCreditHeader;
        if (_cursor.isNull(_cursorIndexOfCreditHeader)) {
          _tmpCreditHeader = null;
        } else {
          _tmpCreditHeader = _cursor.getString(_cursorIndexOfCreditHeader);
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
        final String _tmpPoNo;
        if (_cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSynId;
        if (_cursor.isNull(_cursorIndexOfSynId)) {
          _tmpSynId = null;
        } else {
          _tmpSynId = _cursor.getString(_cursorIndexOfSynId);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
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
        final String _tmpCreditToUsedTax;
        if (_cursor.isNull(_cursorIndexOfCreditToUsedTax)) {
          _tmpCreditToUsedTax = null;
        } else {
          _tmpCreditToUsedTax = _cursor.getString(_cursorIndexOfCreditToUsedTax);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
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
        _item = new TableCreditNoteInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpCreditNoteId,_tmpIsPaypalPayment,_tmpIsRecurring,_tmpCreditToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmountDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpCreditHeader,_tmpDiscount,_tmpDiscountValue,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpStatus,_tmpSynId,_tmpTaxValue,_tmpTerms,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCreditToUsedTax,_tmpType,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns active, non-deleted notes of one person, matched on credittopeople with the companyId
  // argument, whose entry day is before the day of modifiedDate. GROUP BY means at most one row
  // comes back per selectedcurrency.
  @Override
  public List<TableCreditNoteInfo> getNotesByDate(final String companyId, final long modifiedDate) {
    // Both sides divide milliseconds by 1000 and format the result as a YYYY-MM-DD string in UTC,
    // and such strings compare in date order. An entrydate of 86400000 and a modifiedDate of
    // 172799999 fall on the same day, so that note is excluded until modifiedDate reaches
    // 172800000. With SELECT * and no aggregate, SQLite fills each group's other columns from one
    // of its rows, so which note stands for a currency is not fixed.
    final String _sql = "SELECT * FROM creditnoteinfo where (status='active')  AND credittopeople=? AND (strftime('%Y-%m-%d', entrydate / 1000, 'unixepoch') < strftime('%Y-%m-%d', ? / 1000, 'unixepoch')) AND isdeleted = 0 GROUP BY selectedcurrency";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // companyId is compared with credittopeople, so it must hold a person key.
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    // modifiedDate is bound as a long, so ? / 1000 is integer division and drops the milliseconds.
    _statement.bindLong(_argIndex, modifiedDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfCreditNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnoteid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfCreditToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "credittopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfCreditHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "creditheader");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSynId = CursorUtil.getColumnIndexOrThrow(_cursor, "synid");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCreditToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "credittousedtax");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<TableCreditNoteInfo> _result = new ArrayList<TableCreditNoteInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableCreditNoteInfo _item;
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
        final Integer _tmpCreditNoteId;
        if (_cursor.isNull(_cursorIndexOfCreditNoteId)) {
          _tmpCreditNoteId = null;
        } else {
          _tmpCreditNoteId = _cursor.getInt(_cursorIndexOfCreditNoteId);
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final String _tmpCreditToPeople;
        if (_cursor.isNull(_cursorIndexOfCreditToPeople)) {
          _tmpCreditToPeople = null;
        } else {
          _tmpCreditToPeople = _cursor.getString(_cursorIndexOfCreditToPeople);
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
        final Double _tmpAmountDue;
        if (_cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmpAmountDue = null;
        } else {
          _tmpAmountDue = _cursor.getDouble(_cursorIndexOfAmountDue);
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
        final String _tmpCreditHeader;
        if (_cursor.isNull(_cursorIndexOfCreditHeader)) {
          _tmpCreditHeader = null;
        } else {
          _tmpCreditHeader = _cursor.getString(_cursorIndexOfCreditHeader);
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
        final String _tmpPoNo;
        if (_cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSynId;
        if (_cursor.isNull(_cursorIndexOfSynId)) {
          _tmpSynId = null;
        } else {
          _tmpSynId = _cursor.getString(_cursorIndexOfSynId);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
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
        final String _tmpCreditToUsedTax;
        if (_cursor.isNull(_cursorIndexOfCreditToUsedTax)) {
          _tmpCreditToUsedTax = null;
        } else {
          _tmpCreditToUsedTax = _cursor.getString(_cursorIndexOfCreditToUsedTax);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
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
        _item = new TableCreditNoteInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpCreditNoteId,_tmpIsPaypalPayment,_tmpIsRecurring,_tmpCreditToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmountDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpCreditHeader,_tmpDiscount,_tmpDiscountValue,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpStatus,_tmpSynId,_tmpTaxValue,_tmpTerms,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCreditToUsedTax,_tmpType,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the numbers of active, non-deleted notes of live people in one company whose number,
  // read as a double, equals total, leaving out the note with this pk. The selectedCurrency
  // argument is the value compared with people.peopletocompany.
  @Override
  public List<String> getIdsByAmount(final String selectedCurrency, final double total,
      final String pk) {
    // total 42.0 matches the numbers "42", "42.0" and "0042", since each casts to 42.0, while
    // "CN42" casts to 0.0 and does not match. The people.isdeleted test also drops notes whose
    // person row is missing, because a comparison with NULL is never true.
    final String _sql = "SELECT number FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE creditnoteinfo.status='active' AND creditnoteinfo.isdeleted = 0 AND people.peopletocompany = ?  AND cast(number as double) == ? AND people.isdeleted != 1 AND creditnoteinfo.pk != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, selectedCurrency);
    _argIndex = 2;
    // total is bound as a double, so the comparison with the cast number is numeric.
    _statement.bindDouble(_argIndex, total);
    _argIndex = 3;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only column 0, number, is read. A NULL number adds null to the list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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

  // Like getIdsByAmount, but compares number with the total string as text, so "42" and "042" no
  // longer match each other; selectedCurrency again selects the company.
  @Override
  public List<String> getMarkDeletedCN(final String selectedCurrency, final String total,
      final String pk) {
    // number == ? compares the text exactly as given. Several notes sharing one number each add
    // their own entry, so the list can repeat a value.
    final String _sql = "SELECT number FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE creditnoteinfo.status='active' AND creditnoteinfo.isdeleted = 0 AND people.peopletocompany = ?  AND number == ? AND people.isdeleted != 1 AND creditnoteinfo.pk != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, selectedCurrency);
    _argIndex = 2;
    _statement.bindString(_argIndex, total);
    _argIndex = 3;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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

  // Returns the non-deleted notes of one type for live people of a company whose created_date
  // equals the newest created_date among those notes. Ties return several rows. With no matching
  // note the list is empty, because max over no rows is NULL and nothing equals NULL.
  @Override
  public List<TableCreditNoteInfo> getNotesByCompanyWithLimit(final String companyId, final int type) {
    // Notes created at 10, 20 and 20 return the two created at 20. The ORDER BY inside the
    // subquery does not change max, and the outer query has none, so tied rows come back in no
    // fixed order. companyId and type are each bound twice, once per query level.
    final String _sql = "select creditnoteinfo.* from creditnoteinfo inner JOIN people ON creditnoteinfo.credittopeople = people.pk where people.peopletocompany = ? and creditnoteinfo.isdeleted = 0 and people.isdeleted  != 1 AND creditnoteinfo.type = ? and creditnoteinfo.created_date = (select max(creditnoteinfo.created_date) from creditnoteinfo inner JOIN people ON creditnoteinfo.credittopeople = people.pk where people.peopletocompany = ? and creditnoteinfo.isdeleted = 0 and creditnoteinfo.type = ? and people.isdeleted  != 1 ORDER BY creditnoteinfo.number DESC)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfCreditNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnoteid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfCreditToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "credittopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfCreditHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "creditheader");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSynId = CursorUtil.getColumnIndexOrThrow(_cursor, "synid");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCreditToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "credittousedtax");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<TableCreditNoteInfo> _result = new ArrayList<TableCreditNoteInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableCreditNoteInfo _item;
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
        final Integer _tmpCreditNoteId;
        if (_cursor.isNull(_cursorIndexOfCreditNoteId)) {
          _tmpCreditNoteId = null;
        } else {
          _tmpCreditNoteId = _cursor.getInt(_cursorIndexOfCreditNoteId);
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final String _tmpCreditToPeople;
        if (_cursor.isNull(_cursorIndexOfCreditToPeople)) {
          _tmpCreditToPeople = null;
        } else {
          _tmpCreditToPeople = _cursor.getString(_cursorIndexOfCreditToPeople);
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
        final Double _tmpAmountDue;
        if (_cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmpAmountDue = null;
        } else {
          _tmpAmountDue = _cursor.getDouble(_cursorIndexOfAmountDue);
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
        final String _tmpCreditHeader;
        if (_cursor.isNull(_cursorIndexOfCreditHeader)) {
          _tmpCreditHeader = null;
        } else {
          _tmpCreditHeader = _cursor.getString(_cursorIndexOfCreditHeader);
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
        final String _tmpPoNo;
        if (_cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSynId;
        if (_cursor.isNull(_cursorIndexOfSynId)) {
          _tmpSynId = null;
        } else {
          _tmpSynId = _cursor.getString(_cursorIndexOfSynId);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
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
        final String _tmpCreditToUsedTax;
        if (_cursor.isNull(_cursorIndexOfCreditToUsedTax)) {
          _tmpCreditToUsedTax = null;
        } else {
          _tmpCreditToUsedTax = _cursor.getString(_cursorIndexOfCreditToUsedTax);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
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
        _item = new TableCreditNoteInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpCreditNoteId,_tmpIsPaypalPayment,_tmpIsRecurring,_tmpCreditToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmountDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpCreditHeader,_tmpDiscount,_tmpDiscountValue,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpStatus,_tmpSynId,_tmpTaxValue,_tmpTerms,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCreditToUsedTax,_tmpType,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks for an active, non-deleted note of a live person in the company, other than pk. Its
  // number must start with the number argument, and its tail from character position value, read
  // as an integer, must equal creditType. Returns that tail as an int from the first such row, or
  // 0 when there is none.
  @Override
  public int getFilteredCount(final int value, final String companyId, final String number,
      final String creditType, final String pk) {
    // With value 4, number "CN-" and a stored "CN-0012", substr is 1-based, so substr("CN-0012",
    // 4) is "0012", CAST gives 12, and with creditType "12" the row matches and getInt returns 12.
    // LIKE treats % and _ in the prefix as wildcards and ignores ASCII case.
    final String _sql = "SELECT substr(number, (?) ) AS counts FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE creditnoteinfo.status='active' AND creditnoteinfo.isdeleted = 0 AND people.peopletocompany= ? AND creditnoteinfo.number LIKE (? || '%') AND CAST(counts AS int) == ? AND people.isdeleted != 1 AND creditnoteinfo.pk != ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // value is bound as a long and becomes the substr start position, counted from 1.
    _statement.bindLong(_argIndex, value);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 3;
    _statement.bindString(_argIndex, number);
    _argIndex = 4;
    _statement.bindString(_argIndex, creditType);
    _argIndex = 5;
    _statement.bindString(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // getInt on the substring text reads its digits, so "0012" gives 12.
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the caller's query and returns the first column of its first row as an int, or 0 when the
  // query returns no rows. The count must be the first selected column, and a NULL there also
  // reads as 0.
  @Override
  public int getRawCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns active, non-deleted notes of one person with that person's names attached. The
  // companyId argument is the value compared with creditnoteinfo.status, and peopleId is matched
  // against credittopeople.
  @Override
  public List<CreditNotePeople> getPeopleList(final String companyId, final String peopleId) {
    // A LEFT JOIN with no ON clause, plus people.pk = credittopeople in WHERE, behaves as an inner
    // join, so notes whose person is missing or deleted are dropped. companyId "active" with
    // peopleId "P1" returns P1's active notes, one row per note when people.pk is unique.
    final String _sql = "SELECT creditnoteinfo.*,people.firstname,people.lastname,people.organixation FROM creditnoteinfo LEFT JOIN people where (creditnoteinfo.status=? AND creditnoteinfo.isdeleted = 0)  AND creditnoteinfo.credittopeople=? AND people.pk = creditnoteinfo.credittopeople AND people.isdeleted != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, peopleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfCreditNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnoteid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaypalpayment");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurring");
      final int _cursorIndexOfCreditToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "credittopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndexOrThrow(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfCreditHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "creditheader");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discountvalue");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pono");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedtemplate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSynId = CursorUtil.getColumnIndexOrThrow(_cursor, "synid");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfCreditToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "credittousedtax");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // These three columns are in the SELECT list, so OrThrow always finds them; amount and
      // paymentpk are never set by this query.
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfOrganixation = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      final List<CreditNotePeople> _result = new ArrayList<CreditNotePeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditNotePeople _item;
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
        final Integer _tmpCreditNoteId;
        if (_cursor.isNull(_cursorIndexOfCreditNoteId)) {
          _tmpCreditNoteId = null;
        } else {
          _tmpCreditNoteId = _cursor.getInt(_cursorIndexOfCreditNoteId);
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          _tmpIsPaypalPayment = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
        }
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        final String _tmpCreditToPeople;
        if (_cursor.isNull(_cursorIndexOfCreditToPeople)) {
          _tmpCreditToPeople = null;
        } else {
          _tmpCreditToPeople = _cursor.getString(_cursorIndexOfCreditToPeople);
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
        final Double _tmpAmountDue;
        if (_cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmpAmountDue = null;
        } else {
          _tmpAmountDue = _cursor.getDouble(_cursorIndexOfAmountDue);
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
        final String _tmpCreditHeader;
        if (_cursor.isNull(_cursorIndexOfCreditHeader)) {
          _tmpCreditHeader = null;
        } else {
          _tmpCreditHeader = _cursor.getString(_cursorIndexOfCreditHeader);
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
        final String _tmpPoNo;
        if (_cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSynId;
        if (_cursor.isNull(_cursorIndexOfSynId)) {
          _tmpSynId = null;
        } else {
          _tmpSynId = _cursor.getString(_cursorIndexOfSynId);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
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
        final String _tmpCreditToUsedTax;
        if (_cursor.isNull(_cursorIndexOfCreditToUsedTax)) {
          _tmpCreditToUsedTax = null;
        } else {
          _tmpCreditToUsedTax = _cursor.getString(_cursorIndexOfCreditToUsedTax);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // Read directly as primitives with no NULL test, so a NULL tax, discount or version
        // becomes 0 through getDouble or getInt.
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        final double _tmpTotalDiscountAmount;
        _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
        final double _tmpTotalInlineDiscountAmount;
        _tmpTotalInlineDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalInlineDiscountAmount);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item = new CreditNotePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpCreditNoteId,_tmpIsPaypalPayment,_tmpIsRecurring,_tmpCreditToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmountDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpCreditHeader,_tmpDiscount,_tmpDiscountValue,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpStatus,_tmpSynId,_tmpTaxValue,_tmpTerms,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCreditToUsedTax,_tmpType,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
        // The names are always set, to null when the person's column is NULL.
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _item.setFirstname(null);
        } else {
          _item.setFirstname(_cursor.getString(_cursorIndexOfFirstname));
        }
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _item.setLastname(null);
        } else {
          _item.setLastname(_cursor.getString(_cursorIndexOfLastname));
        }
        if (_cursor.isNull(_cursorIndexOfOrganixation)) {
          _item.setOrganixation(null);
        } else {
          _item.setOrganixation(_cursor.getString(_cursorIndexOfOrganixation));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a one-element list holding the largest note number, read as a double and then as a
  // long, among non-deleted notes of one type for live people of the company.
  @Override
  public List<Long> getIdList(final String companyId, final int type) {
    final String _sql = "select max(cast( number as double)) from creditnoteinfo INNER JOIN people ON creditnoteinfo.credittopeople = people.pk where creditnoteinfo.isdeleted = 0 AND creditnoteinfo.type = ? and people.peopletocompany = ? and people.isdeleted  != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // type is bound first and the company key second, following the SQL.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _item;
        // getLong truncates toward zero, so a largest number of "12.7" gives 12, and numbers such
        // as "CN12" cast to 0. With no matching notes, max is NULL and getLong gives 0, so the
        // list is [0], not empty.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a one-element list with the largest numeric tail among non-deleted notes of live
  // people in the company whose number starts with prefix. The prefix is removed with replace and
  // the rest is cast to an integer.
  @Override
  public List<Long> getIdsByCompanyAndPk(final String prefix, final String companyId) {
    // With prefix "CN", the numbers "CN7" and "CN12" give 12. replace removes every occurrence of
    // the prefix, not only the leading one, so "CN1CN2" becomes "12". An empty prefix leaves the
    // numbers unchanged and, through LIKE '%', matches all of them. No match yields NULL, which
    // reads as 0.
    final String _sql = "select max(cast(replace(number, ?,'') as int)) from creditnoteinfo INNER JOIN people ON creditnoteinfo.credittopeople = people.pk where creditnoteinfo.isdeleted = 0 and number like ? || '%' and people.peopletocompany = ? and people.isdeleted  != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // prefix is bound twice: once for replace to strip, and once for the LIKE prefix match, where
    // % and _ act as wildcards.
    _statement.bindString(_argIndex, prefix);
    _argIndex = 2;
    _statement.bindString(_argIndex, prefix);
    _argIndex = 3;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _item;
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the caller's query to CreditNotePeople exactly as getRawCreditNoteList does, tolerating
  // absent columns. getRawCreditNotePeople shares the same mapping, so a column added to the
  // entity must be added to all three.
  @Override
  public List<CreditNotePeople> getRawPeopleList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfCreditNoteId = CursorUtil.getColumnIndex(_cursor, "creditnoteid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfCreditToPeople = CursorUtil.getColumnIndex(_cursor, "credittopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndex(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndex(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndex(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      final int _cursorIndexOfCreditHeader = CursorUtil.getColumnIndex(_cursor, "creditheader");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndex(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndex(_cursor, "pono");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndex(_cursor, "selectedtemplate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfSynId = CursorUtil.getColumnIndex(_cursor, "synid");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndex(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_cursor, "terms");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfCreditToUsedTax = CursorUtil.getColumnIndex(_cursor, "credittousedtax");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfOrganixation = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfPaymentpk = CursorUtil.getColumnIndex(_cursor, "paymentpk");
      // Rows are added in the caller's query order, and an empty result gives an empty list.
      final List<CreditNotePeople> _result = new ArrayList<CreditNotePeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditNotePeople _item;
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnt);
          _tmpEnt = _tmp;
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOpt);
          _tmpOpt = _tmp_1;
        }
        final Integer _tmpCreditNoteId;
        if (_cursorIndexOfCreditNoteId == -1 || _cursor.isNull(_cursorIndexOfCreditNoteId)) {
          _tmpCreditNoteId = null;
        } else {
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCreditNoteId);
          _tmpCreditNoteId = _tmp_2;
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursorIndexOfIsPaypalPayment == -1 || _cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
          _tmpIsPaypalPayment = _tmp_3;
        }
        final Integer _tmpIsRecurring;
        if (_cursorIndexOfIsRecurring == -1 || _cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecurring);
          _tmpIsRecurring = _tmp_4;
        }
        final String _tmpCreditToPeople;
        if (_cursorIndexOfCreditToPeople == -1 || _cursor.isNull(_cursorIndexOfCreditToPeople)) {
          _tmpCreditToPeople = null;
        } else {
          _tmpCreditToPeople = _cursor.getString(_cursorIndexOfCreditToPeople);
        }
        final Long _tmpDueDate;
        if (_cursorIndexOfDueDate == -1 || _cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          final long _tmp_5;
          _tmp_5 = _cursor.getLong(_cursorIndexOfDueDate);
          _tmpDueDate = _tmp_5;
        }
        final Long _tmpEntryDate;
        if (_cursorIndexOfEntryDate == -1 || _cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          final long _tmp_6;
          _tmp_6 = _cursor.getLong(_cursorIndexOfEntryDate);
          _tmpEntryDate = _tmp_6;
        }
        final Double _tmpAmountDue;
        if (_cursorIndexOfAmountDue == -1 || _cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmpAmountDue = null;
        } else {
          final double _tmp_7;
          _tmp_7 = _cursor.getDouble(_cursorIndexOfAmountDue);
          _tmpAmountDue = _tmp_7;
        }
        final Double _tmpAmmountPaid;
        if (_cursorIndexOfAmmountPaid == -1 || _cursor.isNull(_cursorIndexOfAmmountPaid)) {
          _tmpAmmountPaid = null;
        } else {
          final double _tmp_8;
          _tmp_8 = _cursor.getDouble(_cursorIndexOfAmmountPaid);
          _tmpAmmountPaid = _tmp_8;
        }
        final Double _tmpDiscountDec;
        if (_cursorIndexOfDiscountDec == -1 || _cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          final double _tmp_9;
          _tmp_9 = _cursor.getDouble(_cursorIndexOfDiscountDec);
          _tmpDiscountDec = _tmp_9;
        }
        final Double _tmpSubTotal;
        if (_cursorIndexOfSubTotal == -1 || _cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          final double _tmp_10;
          _tmp_10 = _cursor.getDouble(_cursorIndexOfSubTotal);
          _tmpSubTotal = _tmp_10;
        }
        final Double _tmpTotal;
        if (_cursorIndexOfTotal == -1 || _cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpCreditHeader;
        if (_cursorIndexOfCreditHeader == -1 || _cursor.isNull(_cursorIndexOfCreditHeader)) {
          _tmpCreditHeader = null;
        } else {
          _tmpCreditHeader = _cursor.getString(_cursorIndexOfCreditHeader);
        }
        final String _tmpDiscount;
        if (_cursorIndexOfDiscount == -1 || _cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountValue;
        if (_cursorIndexOfDiscountValue == -1 || _cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue);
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
        final String _tmpFolder;
        if (_cursorIndexOfFolder == -1 || _cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoiceStatus;
        if (_cursorIndexOfInvoiceStatus == -1 || _cursor.isNull(_cursorIndexOfInvoiceStatus)) {
          _tmpInvoiceStatus = null;
        } else {
          _tmpInvoiceStatus = _cursor.getString(_cursorIndexOfInvoiceStatus);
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
        final String _tmpPoNo;
        if (_cursorIndexOfPoNo == -1 || _cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
        }
        final String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSelectedTemplate;
        if (_cursorIndexOfSelectedTemplate == -1 || _cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpStatus;
        if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSynId;
        if (_cursorIndexOfSynId == -1 || _cursor.isNull(_cursorIndexOfSynId)) {
          _tmpSynId = null;
        } else {
          _tmpSynId = _cursor.getString(_cursorIndexOfSynId);
        }
        final String _tmpTaxValue;
        if (_cursorIndexOfTaxValue == -1 || _cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmpTaxValue = null;
        } else {
          _tmpTaxValue = _cursor.getString(_cursorIndexOfTaxValue);
        }
        final String _tmpTerms;
        if (_cursorIndexOfTerms == -1 || _cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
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
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfUserId);
          _tmpUserId = _tmp_11;
        }
        final Long _tmpCreatedDate;
        if (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          final long _tmp_12;
          _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedDate);
          _tmpCreatedDate = _tmp_12;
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
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_13;
        }
        final String _tmpCreditToUsedTax;
        if (_cursorIndexOfCreditToUsedTax == -1 || _cursor.isNull(_cursorIndexOfCreditToUsedTax)) {
          _tmpCreditToUsedTax = null;
        } else {
          _tmpCreditToUsedTax = _cursor.getString(_cursorIndexOfCreditToUsedTax);
        }
        final Integer _tmpType;
        if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfType);
          _tmpType = _tmp_14;
        }
        // Absent totals default to 0 to fit the primitive parameters of the CreditNotePeople
        // constructor.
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
        _item = new CreditNotePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpCreditNoteId,_tmpIsPaypalPayment,_tmpIsRecurring,_tmpCreditToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmountDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpCreditHeader,_tmpDiscount,_tmpDiscountValue,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpStatus,_tmpSynId,_tmpTaxValue,_tmpTerms,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCreditToUsedTax,_tmpType,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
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
        if (_cursorIndexOfAmount != -1) {
          final String _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
          }
          _item.setAmount(_tmpAmount);
        }
        if (_cursorIndexOfPaymentpk != -1) {
          final String _tmpPaymentpk;
          if (_cursor.isNull(_cursorIndexOfPaymentpk)) {
            _tmpPaymentpk = null;
          } else {
            _tmpPaymentpk = _cursor.getString(_cursorIndexOfPaymentpk);
          }
          _item.setPaymentpk(_tmpPaymentpk);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // A third copy of the raw CreditNotePeople mapping. It gives the same result as getRawPeopleList
  // for the same query, so the choice between them has no effect on the output.
  @Override
  public List<CreditNotePeople> getRawCreditNotePeople(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfCreditNoteId = CursorUtil.getColumnIndex(_cursor, "creditnoteid");
      final int _cursorIndexOfIsPaypalPayment = CursorUtil.getColumnIndex(_cursor, "ispaypalpayment");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndex(_cursor, "isrecurring");
      final int _cursorIndexOfCreditToPeople = CursorUtil.getColumnIndex(_cursor, "credittopeople");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "duedate");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndex(_cursor, "entrydate");
      final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndex(_cursor, "ammuntdue");
      final int _cursorIndexOfAmmountPaid = CursorUtil.getColumnIndex(_cursor, "ammountpaid");
      final int _cursorIndexOfDiscountDec = CursorUtil.getColumnIndex(_cursor, "discountdec");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndex(_cursor, "subtotal");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "total");
      final int _cursorIndexOfCreditHeader = CursorUtil.getColumnIndex(_cursor, "creditheader");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndex(_cursor, "discountvalue");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndex(_cursor, "folder");
      final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndex(_cursor, "invoicestatus");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfPoNo = CursorUtil.getColumnIndex(_cursor, "pono");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfSelectedTemplate = CursorUtil.getColumnIndex(_cursor, "selectedtemplate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfSynId = CursorUtil.getColumnIndex(_cursor, "synid");
      final int _cursorIndexOfTaxValue = CursorUtil.getColumnIndex(_cursor, "taxvalue");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(_cursor, "terms");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfCreditToUsedTax = CursorUtil.getColumnIndex(_cursor, "credittousedtax");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "totaltaxamount");
      final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totaldiscountamount");
      final int _cursorIndexOfTotalInlineDiscountAmount = CursorUtil.getColumnIndex(_cursor, "totalinlinediscountamount");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfOrganixation = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfPaymentpk = CursorUtil.getColumnIndex(_cursor, "paymentpk");
      final List<CreditNotePeople> _result = new ArrayList<CreditNotePeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditNotePeople _item;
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnt);
          _tmpEnt = _tmp;
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOpt);
          _tmpOpt = _tmp_1;
        }
        final Integer _tmpCreditNoteId;
        if (_cursorIndexOfCreditNoteId == -1 || _cursor.isNull(_cursorIndexOfCreditNoteId)) {
          _tmpCreditNoteId = null;
        } else {
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCreditNoteId);
          _tmpCreditNoteId = _tmp_2;
        }
        final Integer _tmpIsPaypalPayment;
        if (_cursorIndexOfIsPaypalPayment == -1 || _cursor.isNull(_cursorIndexOfIsPaypalPayment)) {
          _tmpIsPaypalPayment = null;
        } else {
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaypalPayment);
          _tmpIsPaypalPayment = _tmp_3;
        }
        final Integer _tmpIsRecurring;
        if (_cursorIndexOfIsRecurring == -1 || _cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecurring);
          _tmpIsRecurring = _tmp_4;
        }
        final String _tmpCreditToPeople;
        if (_cursorIndexOfCreditToPeople == -1 || _cursor.isNull(_cursorIndexOfCreditToPeople)) {
          _tmpCreditToPeople = null;
        } else {
          _tmpCreditToPeople = _cursor.getString(_cursorIndexOfCreditToPeople);
        }
        final Long _tmpDueDate;
        if (_cursorIndexOfDueDate == -1 || _cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          final long _tmp_5;
          _tmp_5 = _cursor.getLong(_cursorIndexOfDueDate);
          _tmpDueDate = _tmp_5;
        }
        final Long _tmpEntryDate;
        if (_cursorIndexOfEntryDate == -1 || _cursor.isNull(_cursorIndexOfEntryDate)) {
          _tmpEntryDate = null;
        } else {
          final long _tmp_6;
          _tmp_6 = _cursor.getLong(_cursorIndexOfEntryDate);
          _tmpEntryDate = _tmp_6;
        }
        final Double _tmpAmountDue;
        if (_cursorIndexOfAmountDue == -1 || _cursor.isNull(_cursorIndexOfAmountDue)) {
          _tmpAmountDue = null;
        } else {
          final double _tmp_7;
          _tmp_7 = _cursor.getDouble(_cursorIndexOfAmountDue);
          _tmpAmountDue = _tmp_7;
        }
        final Double _tmpAmmountPaid;
        if (_cursorIndexOfAmmountPaid == -1 || _cursor.isNull(_cursorIndexOfAmmountPaid)) {
          _tmpAmmountPaid = null;
        } else {
          final double _tmp_8;
          _tmp_8 = _cursor.getDouble(_cursorIndexOfAmmountPaid);
          _tmpAmmountPaid = _tmp_8;
        }
        final Double _tmpDiscountDec;
        if (_cursorIndexOfDiscountDec == -1 || _cursor.isNull(_cursorIndexOfDiscountDec)) {
          _tmpDiscountDec = null;
        } else {
          final double _tmp_9;
          _tmp_9 = _cursor.getDouble(_cursorIndexOfDiscountDec);
          _tmpDiscountDec = _tmp_9;
        }
        final Double _tmpSubTotal;
        if (_cursorIndexOfSubTotal == -1 || _cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          final double _tmp_10;
          _tmp_10 = _cursor.getDouble(_cursorIndexOfSubTotal);
          _tmpSubTotal = _tmp_10;
        }
        final Double _tmpTotal;
        if (_cursorIndexOfTotal == -1 || _cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        final String _tmpCreditHeader;
        if (_cursorIndexOfCreditHeader == -1 || _cursor.isNull(_cursorIndexOfCreditHeader)) {
          _tmpCreditHeader = null;
        } else {
          _tmpCreditHeader = _cursor.getString(_cursorIndexOfCreditHeader);
        }
        final String _tmpDiscount;
        if (_cursorIndexOfDiscount == -1 || _cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDiscountValue;
        if (_cursorIndexOfDiscountValue == -1 || _cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue);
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
        final String _tmpFolder;
        if (_cursorIndexOfFolder == -1 || _cursor.isNull(_cursorIndexOfFolder)) {
          _tmpFolder = null;
        } else {
          _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        }
        final String _tmpInvoiceStatus;
        if (_cursorIndexOfInvoiceStatus == -1 || _cursor.isNull(_cursorIndexOfInvoiceStatus)) {
          _tmpInvoiceStatus = null;
        } else {
          _tmpInvoiceStatus = _cursor.getString(_cursorIndexOfInvoiceStatus);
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
        final String _tmpPoNo;
        if (_cursorIndexOfPoNo == -1 || _cursor.isNull(_cursorIndexOfPoNo)) {
          _tmpPoNo = null;
        } else {
          _tmpPoNo = _cursor.getString(_cursorIndexOfPoNo);
        }
        final String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSelectedTemplate;
        if (_cursorIndexOfSelectedTemplate == -1 || _cursor.isNull(_cursorIndexOfSelectedTemplate)) {
          _tmpSelectedTemplate = null;
        } else {
          _tmpSelectedTemplate = _cursor.getString(_cursorIndexOfSelectedTemplate);
        }
        final String _tmpStatus;
        if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSynId;
        if (_cursorIndexOfSynId == -1 || _cursor.isNull(_cursorIndexOfSynId)) {
          _tmpSynId = null;
        } else {
          _tmpSynId = _cursor.getString(_cursorIndexOfSynId);
        }
        final String _tmpTaxValue;
        if (_cursorIndexOfTaxValue == -1 || _cursor.isNull(_cursorIndexOfTaxValue)) {
          _tmpTaxValue = null;
        } else {
          _tmpTaxValue = _cursor.getString(_cursorIndexOfTaxValue);
        }
        final String _tmpTerms;
        if (_cursorIndexOfTerms == -1 || _cursor.isNull(_cursorIndexOfTerms)) {
          _tmpTerms = null;
        } else {
          _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
        }
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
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
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfUserId);
          _tmpUserId = _tmp_11;
        }
        final Long _tmpCreatedDate;
        if (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          final long _tmp_12;
          _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedDate);
          _tmpCreatedDate = _tmp_12;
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
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_13;
        }
        final String _tmpCreditToUsedTax;
        if (_cursorIndexOfCreditToUsedTax == -1 || _cursor.isNull(_cursorIndexOfCreditToUsedTax)) {
          _tmpCreditToUsedTax = null;
        } else {
          _tmpCreditToUsedTax = _cursor.getString(_cursorIndexOfCreditToUsedTax);
        }
        final Integer _tmpType;
        if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfType);
          _tmpType = _tmp_14;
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
        _item = new CreditNotePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpCreditNoteId,_tmpIsPaypalPayment,_tmpIsRecurring,_tmpCreditToPeople,_tmpDueDate,_tmpEntryDate,_tmpAmountDue,_tmpAmmountPaid,_tmpDiscountDec,_tmpSubTotal,_tmpTotal,_tmpCreditHeader,_tmpDiscount,_tmpDiscountValue,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpFolder,_tmpInvoiceStatus,_tmpNotes,_tmpNumber,_tmpPoNo,_tmpSelectedCurrency,_tmpSelectedTemplate,_tmpStatus,_tmpSynId,_tmpTaxValue,_tmpTerms,_tmpUniqueIdentifier,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpCreditToUsedTax,_tmpType,_tmpTotalTaxAmount,_tmpTotalDiscountAmount,_tmpTotalInlineDiscountAmount,_tmpVersion);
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
        if (_cursorIndexOfAmount != -1) {
          final String _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
          }
          _item.setAmount(_tmpAmount);
        }
        if (_cursorIndexOfPaymentpk != -1) {
          final String _tmpPaymentpk;
          if (_cursor.isNull(_cursorIndexOfPaymentpk)) {
            _tmpPaymentpk = null;
          } else {
            _tmpPaymentpk = _cursor.getString(_cursorIndexOfPaymentpk);
          }
          _item.setPaymentpk(_tmpPaymentpk);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Counts active, non-deleted notes of one type for live people of one company. The scalar
  // subquery wraps the count, so exactly one row, aliased count1, comes back.
  @Override
  public int getCountByType(final int type, final String companyId) {
    final String _sql = "select  (select count(*) from creditnoteinfo INNER JOIN people ON people.pk=creditnoteinfo.credittopeople WHERE creditnoteinfo.status= 'active' AND creditnoteinfo.isdeleted = 0 AND creditnoteinfo.type = ? AND people.peopletocompany=? AND people.isdeleted != 1) as count1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // type is bound as a long, and the company key second.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    // Counts non-deleted notes whose type is NULL or 0, across the whole table and every status.
    // DaoQueries.count receives only the SQL, with no argument.
    @Override
    public int countCreditNotes() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM creditnoteinfo WHERE isdeleted=0 AND (type IS NULL OR type=0)");
    }

    // Counts non-deleted notes of type 1 across the whole table; unlike
    // getTotalPendingCreditNotesCount, it does not check status.
    @Override
    public int countDebitNotes() {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM creditnoteinfo WHERE isdeleted=0 AND type=1");
    }

    // Lists a company's non-deleted notes, newest entry date first, with the person's names from a
    // LEFT JOIN, so a note keeps its row even when the names are missing. state is bound three
    // times. An empty state or "active" passes every status, and any other value keeps only notes
    // with exactly that status: "draft" returns draft notes only, while "active" returns notes of
    // all statuses.
    @Override
    public List<CreditNotePeople> getByStatus(final String state, final String companyPk) {
        return DaoQueries.list(__db, CreditNotePeople.class, "SELECT c.*, p.firstname, p.lastname, p.organixation FROM creditnoteinfo c LEFT JOIN people p ON p.pk=c.credittopeople WHERE c.isdeleted=0 AND (?='' OR ?='active' OR c.status=?) AND c.credittopeople IN (SELECT pk FROM people WHERE peopletocompany=?) ORDER BY c.entrydate DESC", state, state, state, companyPk);
    }

    // Lists a company's non-deleted notes whose entrydate is at or after date, oldest first. The
    // arguments follow the placeholder order, company key then date.
    @Override
    public List<TableCreditNoteInfo> getAfter(final String companyPk, final long date) {
        return DaoQueries.list(__db, TableCreditNoteInfo.class, "SELECT * FROM creditnoteinfo WHERE credittopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0 AND entrydate>=? ORDER BY entrydate", companyPk, date);
    }

    // Counts a company's non-deleted notes, other than excludedPk, whose first start characters
    // equal prefix and whose remaining characters, as an integer, equal digits as an integer. With
    // start 3, prefix "CN-" and digits "007", a note numbered "CN-7" counts: substr gives "CN-"
    // and "7", and both sides cast to 7. start is passed twice, for the prefix length and the tail
    // position.
    @Override
    public int countWithNumber(final int start, final String companyPk, final String prefix, final String digits, final String excludedPk) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM creditnoteinfo WHERE credittopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0 AND pk<>? AND substr(number, 1, ?)=? AND CAST(substr(number, ? + 1) AS INTEGER)=CAST(? AS INTEGER)", companyPk, excludedPk, start, prefix, start, digits);
    }

    // Counts the non-deleted notes assigned to one person, whatever their status or type.
    @Override
    public int countByPeople(final String peoplePk) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM creditnoteinfo WHERE credittopeople=? AND isdeleted=0", peoplePk);
    }

    // Counts a company's non-deleted notes of one type. IFNULL makes a NULL type count as 0, so
    // countByType(0, ...) includes untyped notes.
    @Override
    public int countByType(final int type, final String companyPk) {
        return DaoQueries.count(__db, "SELECT COUNT(*) FROM creditnoteinfo WHERE IFNULL(type,0)=CAST(? AS INTEGER) AND credittopeople IN (SELECT pk FROM people WHERE peopletocompany=?) AND isdeleted=0", type, companyPk);
    }

    // Repoints one note to another person, writes the new modification stamp and sets sync_date to
    // 0.
    @Override
    public void updateReference(final String reference, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE creditnoteinfo SET credittopeople=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, modificationDate, pk);
    }

    // Like updateReference, but also writes name into extra1. The arguments are passed as
    // reference, name, stamp, pk to follow the SQL, not the method's parameter order.
    @Override
    public void updateReferenceAndName(final String reference, final long modificationDate, final String pk, final String name) {
        DaoQueries.execute(__db, "UPDATE creditnoteinfo SET credittopeople=?, extra1=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, name, modificationDate, pk);
    }

    // Writes status and the stamp for one pk and sets sync_date to 0.
    @Override
    public void updateStatus(final String status, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE creditnoteinfo SET status=?, modificationdate=?, sync_date=0 WHERE pk=?", status, modificationDate, pk);
    }

    // Writes the invoicestatus column, not status, and likewise sets sync_date to 0.
    @Override
    public void updateStatusValue(final String status, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE creditnoteinfo SET invoicestatus=?, modificationdate=?, sync_date=0 WHERE pk=?", status, modificationDate, pk);
    }

    // Writes status and both stamps for one pk; sync_date takes the given syncDate instead of 0.
    @Override
    public void updateStatusWithModification(final String status, final long syncDate, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE creditnoteinfo SET status=?, sync_date=?, modificationdate=? WHERE pk=?", status, syncDate, modificationDate, pk);
    }

    // Writes number, status and the stamp for one pk and sets sync_date to 0.
    // updateNoteNumberForCompany, by contrast, leaves sync_date as it was.
    @Override
    public void updateStatusWithNumber(final String number, final String status, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE creditnoteinfo SET number=?, status=?, modificationdate=?, sync_date=0 WHERE pk=?", number, status, modificationDate, pk);
    }
}
