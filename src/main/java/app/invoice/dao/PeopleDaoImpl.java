/*
 * Stores and loads rows of the SQLite people table as TablePeople, PeopleCustom, PeopleDue and
 * PeopleCount objects, implementing PeopleDao with Room's runtime classes. Writes either go
 * through the two entity adapters built in the constructor or through shared statements that are
 * acquired, bound, executed and released, each inside its own beginTransaction/endTransaction
 * pair. Fixed-SQL reads take a pooled RoomSQLiteQuery, bind arguments by position, walk the
 * cursor, and close the cursor and release the query in finally. Reads driven by a caller-built
 * SupportSQLiteQuery accept missing columns, while fixed SELECT * reads demand every column. The
 * last few methods hand their SQL and arguments to DaoQueries instead.
 */
package app.invoice.dao;

import android.database.Cursor;

import com.evdedor.db.model.TablePeople;
import com.evdedor.db.model.additional.PeopleCount;
import com.evdedor.db.model.additional.PeopleCustom;
import com.evdedor.db.model.additional.PeopleDue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style DAO over one RoomDatabase. Its only state is the database handle plus adapters and
 * shared statements, all created once in the constructor and reused by every call, so their
 * lifetime is that of the instance. No rows are cached: every read goes back to SQLite, and every
 * write commits in its own transaction unless the caller has already opened an outer one.
 */
public final class PeopleDaoImpl implements PeopleDao {
  /**
   * Database handle used for the transaction calls, the thread assertion and every cursor query;
   * each adapter and shared statement below is tied to this same database in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole TablePeople entities with INSERT OR REPLACE. Both insertPeople and insertPerson
   * use it, so batch and single inserts share one 53-column binding.
   */
  private final EntityInsertionAdapter<TablePeople> insertAdapter;

  /**
   * Rewrites every column of an existing row found by its pk; only updatePerson uses it.
   */
  private final EntityDeletionOrUpdateAdapter<TablePeople> updateAdapter;

  /**
   * Shared statement that updates the user_id column; removePerson acquires and releases it.
   */
  private final SharedSQLiteStatement updateUserIdStatement;

  /**
   * Shared statement that updates the modificationdate column; deletePeopleByKey acquires and
   * releases it.
   */
  private final SharedSQLiteStatement updateModificationDateStatement;

  /**
   * Sets selectedcurrency and modificationdate for all rows with a given peopletocompany;
   * updatePersonBalance uses it.
   */
  private final SharedSQLiteStatement updateCurrencyForCompanyStatement;

  /**
   * Same update as the previous statement, plus a fourth placeholder that must match the row's
   * current selectedcurrency, so only rows still holding that value change; updatePersonFields
   * uses it.
   */
  private final SharedSQLiteStatement updateCurrencyForCompanyAndCurrencyStatement;

  /**
   * Writes modificationdate and extra1 for one pk; updatePersonStatus uses it.
   */
  private final SharedSQLiteStatement updateExtra1Statement;

  /**
   * Writes modificationdate and isdeleted for one pk. updatePersonSync uses it, and the row stays
   * in the table.
   */
  private final SharedSQLiteStatement updateDeletedStatement;

  /**
   * Moves every row from one peopletocompany value to another and stamps modificationdate;
   * updateNameAndCode uses it.
   */
  private final SharedSQLiteStatement reassignCompanyStatement;

  /**
   * Writes status and modificationdate for one pk; updatePersonDetails uses it.
   */
  private final SharedSQLiteStatement updateStatusStatement;

  /**
   * Unfiltered DELETE behind deleteAllPeople.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * DELETE keyed on peopletocompany, behind deletePersonById.
   */
  private final SharedSQLiteStatement deleteByCompanyStatement;

  private final SharedSQLiteStatement deleteByCompanyExcludingUserStatement;

  private final SharedSQLiteStatement deleteByCompaniesStatement;

  /**
   * Builds every adapter and shared statement up front against the given database. Each anonymous
   * subclass only supplies SQL text through createQuery. SharedSQLiteStatement compiles that text
   * when the statement is first acquired, so building the DAO runs no SQL.
   */
  public PeopleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter. createQuery gives the SQL and bind fills one entity's
    // parameters. The base class acquires the statement, calls bind for each entity, executes it,
    // and releases the statement afterwards.
    this.insertAdapter = new EntityInsertionAdapter<TablePeople>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a new row that breaks a uniqueness constraint deletes the
        // conflicting row and takes its place, so writing an existing record overwrites it instead
        // of failing. The 53 column names, the 53 placeholders and the bind indexes 1 to 53 below
        // must stay in the same order. Adding a column means changing all three together.
        return "INSERT OR REPLACE INTO `people` (`pk`,`ent`,`opt`,`defaultterms`,`fromid`,`peopleid`,`ba_city`,`ba_country`,`ba_state`,`ba_street1`,`ba_street2`,`ba_zip`,`businessno`,`email`,`faxno`,`firstname`,`froma`,`homeno`,`internalnotes`,`lastname`,`mobileno`,`organixation`,`sa_city`,`sa_country`,`sa_state`,`sa_street1`,`sa_street2`,`sa_zip`,`status`,`peopletocompany`,`selectedcurrency`,`sortingstring`,`vatno`,`extra1`,`extra2`,`extra3`,`synchid`,`uniqueidentifier`,`guid`,`peopletocreditnote`,`peopletoestimate`,`peopletoexpense`,`peopletoimageinfo`,`peopletoinvoice`,`peopletoproject`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`opening_balance`,`opening_balance_date`,`signature`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps one TablePeople to parameters 1 to 53 in column order. Each nullable getter is tested
      // first and written as SQL NULL when it returns null, because the typed bind calls need a
      // real value. Integer and Long fields go through bindLong, the Double through bindDouble,
      // strings through bindString and the signature bytes through bindBlob.
      @Override
      protected void bind(SupportSQLiteStatement stmt, TablePeople value) {
        // pk is the one column bound without a null branch, so callers must pass an entity whose
        // pk is set.
        stmt.bindString(1, value.getPk());
        // ent, opt, defaultterms and fromid are Integers widened to long for binding. A null
        // Integer becomes SQL NULL rather than 0, which keeps "unset" apart from zero.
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
        if (value.getDefaultTerms() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDefaultTerms());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFromId());
        }
        // From here the text columns follow one pattern, each index one above the last. Keep
        // getters and indexes aligned: a shifted index writes a value into the neighbouring column
        // with no error.
        if (value.getPeopleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPeopleId());
        }
        if (value.getBaCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBaCity());
        }
        if (value.getBaCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBaCountry());
        }
        if (value.getBaState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBaState());
        }
        if (value.getBaStreet1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBaStreet1());
        }
        if (value.getBaStreet2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBaStreet2());
        }
        if (value.getBaZip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBaZip());
        }
        if (value.getBusinessNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBusinessNo());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getFaxNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFaxNo());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFirstName());
        }
        // getFrom is stored in the froma column. The DaoQueries lookups at the end of the class
        // filter and count on froma.
        if (value.getFrom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFrom());
        }
        if (value.getHomeNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHomeNo());
        }
        if (value.getInternalNotes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInternalNotes());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastName());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMobileNo());
        }
        if (value.getOrganization() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrganization());
        }
        if (value.getSaCity() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSaCity());
        }
        if (value.getSaCountry() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSaCountry());
        }
        if (value.getSaState() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSaState());
        }
        if (value.getSaStreet1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSaStreet1());
        }
        if (value.getSaStreet2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSaStreet2());
        }
        if (value.getSaZip() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSaZip());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStatus());
        }
        // peopletocompany links the row to a company. The company-scoped queries, deletes and
        // reassignments in this class all filter on this column.
        if (value.getPeopleToCompany() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPeopleToCompany());
        }
        if (value.getSelectedCurrency() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSelectedCurrency());
        }
        if (value.getSortingString() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSortingString());
        }
        if (value.getVatNo() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVatNo());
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
        if (value.getSynchid() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSynchid());
        }
        if (value.getUniqueIdentifier() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getUniqueIdentifier());
        }
        // guid is numeric, unlike the text columns around it, so it goes through bindLong.
        if (value.getGuid() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getGuid());
        }
        if (value.getPeopleToCreditNote() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPeopleToCreditNote());
        }
        if (value.getPeopleToEstimate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPeopleToEstimate());
        }
        if (value.getPeopleToExpense() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPeopleToExpense());
        }
        if (value.getPeopleToImageInfo() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPeopleToImageInfo());
        }
        if (value.getPeopleToInvoice() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getPeopleToInvoice());
        }
        if (value.getPeopleToProject() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getPeopleToProject());
        }
        // modificationdate comes from a String getter and is bound as text here, while the shared
        // statements bind a long into the same column. findPeopleByType casts the column to int
        // before comparing, so both forms compare numerically when the text is all digits.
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
        // created_date is a Long. sync_date just below is text, and opening_balance_date further
        // down is a Long again, so check each column's getter type before changing a binding.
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
        // isDeleted() returns a nullable number rather than a boolean, so the flag is stored as an
        // integer. The read queries later test it against 0.
        if (value.isDeleted() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.isDeleted());
        }
        // opening_balance is the only floating-point column, hence bindDouble.
        if (value.getOpeningBalance() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindDouble(51, value.getOpeningBalance());
        }
        if (value.getOpeningBalanceDate() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, value.getOpeningBalanceDate());
        }
        // The signature is raw bytes stored as a BLOB; a null array becomes SQL NULL.
        if (value.getSignature() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindBlob(53, value.getSignature());
        }
      }
    };
    // Update adapter. handle(entity) binds one entity through bind below and executes the UPDATE,
    // matching the row by its pk.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TablePeople>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR REPLACE writes all 53 columns, pk included, to the row whose pk equals
        // parameter 54. The OR REPLACE clause means that when the new values clash with another
        // row's unique value, that other row is removed instead of the update aborting. If no row
        // has the pk, nothing changes and nothing is inserted.
        return "UPDATE OR REPLACE `people` SET `pk` = ?,`ent` = ?,`opt` = ?,`defaultterms` = ?,`fromid` = ?,`peopleid` = ?,`ba_city` = ?,`ba_country` = ?,`ba_state` = ?,`ba_street1` = ?,`ba_street2` = ?,`ba_zip` = ?,`businessno` = ?,`email` = ?,`faxno` = ?,`firstname` = ?,`froma` = ?,`homeno` = ?,`internalnotes` = ?,`lastname` = ?,`mobileno` = ?,`organixation` = ?,`sa_city` = ?,`sa_country` = ?,`sa_state` = ?,`sa_street1` = ?,`sa_street2` = ?,`sa_zip` = ?,`status` = ?,`peopletocompany` = ?,`selectedcurrency` = ?,`sortingstring` = ?,`vatno` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`synchid` = ?,`uniqueidentifier` = ?,`guid` = ?,`peopletocreditnote` = ?,`peopletoestimate` = ?,`peopletoexpense` = ?,`peopletoimageinfo` = ?,`peopletoinvoice` = ?,`peopletoproject` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`opening_balance` = ?,`opening_balance_date` = ?,`signature` = ? WHERE `pk` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TablePeople value) {
        // Parameters 1 to 53 repeat the insert binding exactly, so both bind methods must be
        // edited together when the column list changes.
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
        if (value.getDefaultTerms() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDefaultTerms());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFromId());
        }
        if (value.getPeopleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPeopleId());
        }
        if (value.getBaCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBaCity());
        }
        if (value.getBaCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBaCountry());
        }
        if (value.getBaState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBaState());
        }
        if (value.getBaStreet1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBaStreet1());
        }
        if (value.getBaStreet2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBaStreet2());
        }
        if (value.getBaZip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBaZip());
        }
        if (value.getBusinessNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBusinessNo());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getFaxNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFaxNo());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFirstName());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFrom());
        }
        if (value.getHomeNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHomeNo());
        }
        if (value.getInternalNotes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInternalNotes());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastName());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMobileNo());
        }
        if (value.getOrganization() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrganization());
        }
        if (value.getSaCity() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSaCity());
        }
        if (value.getSaCountry() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSaCountry());
        }
        if (value.getSaState() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSaState());
        }
        if (value.getSaStreet1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSaStreet1());
        }
        if (value.getSaStreet2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSaStreet2());
        }
        if (value.getSaZip() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSaZip());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStatus());
        }
        if (value.getPeopleToCompany() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPeopleToCompany());
        }
        if (value.getSelectedCurrency() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSelectedCurrency());
        }
        if (value.getSortingString() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSortingString());
        }
        if (value.getVatNo() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVatNo());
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
        if (value.getSynchid() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSynchid());
        }
        if (value.getUniqueIdentifier() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getUniqueIdentifier());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getGuid());
        }
        if (value.getPeopleToCreditNote() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPeopleToCreditNote());
        }
        if (value.getPeopleToEstimate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPeopleToEstimate());
        }
        if (value.getPeopleToExpense() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPeopleToExpense());
        }
        if (value.getPeopleToImageInfo() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPeopleToImageInfo());
        }
        if (value.getPeopleToInvoice() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getPeopleToInvoice());
        }
        if (value.getPeopleToProject() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getPeopleToProject());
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
        if (value.getOpeningBalance() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindDouble(51, value.getOpeningBalance());
        }
        if (value.getOpeningBalanceDate() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, value.getOpeningBalanceDate());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindBlob(53, value.getSignature());
        }
        // Parameter 54 feeds the WHERE clause. It is the same pk written to parameter 1, so the
        // key itself never changes through this adapter.
        stmt.bindString(54, value.getPk());
      }
    };
    // Each shared statement returns fixed SQL from createQuery. The compiled statement is kept by
    // its SharedSQLiteStatement and handed out again on later acquires.
    this.updateUserIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE people SET user_id = ?";
        return _query;
      }
    };
    this.updateModificationDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE people SET modificationdate = ?";
        return _query;
      }
    };
    this.updateCurrencyForCompanyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the new selectedcurrency, then modificationdate, then the
        // peopletocompany value that selects the rows.
        final String _query = "UPDATE people SET selectedcurrency = ? , modificationdate =? WHERE peopletocompany = ?";
        return _query;
      }
    };
    this.updateCurrencyForCompanyAndCurrencyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The fourth condition restricts the change to rows still holding a given currency. For
        // example, with the placeholders bound as ('EUR', 5, 'C1', 'USD'), only rows of company C1
        // currently in USD become EUR with modificationdate 5. Rows of C1 in any other currency
        // stay as they were.
        final String _query = "UPDATE people SET selectedcurrency = ? , modificationdate =? WHERE peopletocompany = ? AND selectedcurrency = ?";
        return _query;
      }
    };
    this.updateExtra1Statement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is modificationdate first, then extra1, then pk.
        final String _query = "UPDATE people SET modificationdate = ? , extra1 =? WHERE pk = ?";
        return _query;
      }
    };
    this.updateDeletedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is modificationdate, isdeleted, pk. The row is kept; the active-row
        // queries below leave it out because they test isdeleted against 0.
        final String _query = "UPDATE people SET modificationdate = ? , isdeleted =? WHERE pk = ?";
        return _query;
      }
    };
    this.reassignCompanyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new peopletocompany value and the third the old one, so
        // every row of the old company moves in one statement. For example, bound as ('B', 99,
        // 'A'), all rows under A end up under B with modificationdate 99, and rows already under B
        // are untouched.
        final String _query = "update people SET peopletocompany = ?, modificationdate = ? WHERE peopletocompany = ?";
        return _query;
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is status, modificationdate, pk. Unlike setStatus near the end of the
        // class, this statement leaves sync_date as it was.
        final String _query = "UPDATE people SET status = ?, modificationdate = ? WHERE pk = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No filter: executing it empties the table. deleteAllPeople does not use the affected-row
        // count.
        final String _query = "DELETE FROM people";
        return _query;
      }
    };
    this.deleteByCompanyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by company link rather than by pk, so one call can remove many rows, or none if
        // the value matches nothing.
        final String _query = "DELETE FROM people WHERE peopletocompany = ?";
        return _query;
      }
    };
    this.deleteByCompanyExcludingUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM people WHERE peopletocompany IN ( ? ) AND user_id != ?";
        return _query;
      }
    };
    this.deleteByCompaniesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM people WHERE peopletocompany IN ( ? )";
        return _query;
      }
    };
  }

  /**
   * Lists the type converter classes this DAO needs. The list is empty because every column maps
   * to a String, a boxed number or a byte array that cursors and statements handle directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs a caller-built query and maps each row to PeopleCustom. Columns are found by name and may
   * be absent, so one method serves queries that return the full people row, a subset, or extra
   * computed columns such as second or iscontinue. A missing or NULL column gives a null field.
   */
  @Override
  public List<PeopleCustom> findCustomPeople(final SupportSQLiteQuery query) {
    // Throws at once when called from inside a suspending Room transaction, before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, and null means no
    // cancellation signal. Rows are read from SQLite as the loop advances.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the query did not select that column.
      // Every read below checks for -1 before touching the cursor.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfDefaultTerms = CursorUtil.getColumnIndex(_cursor, "defaultterms");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndex(_cursor, "fromid");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(_cursor, "peopleid");
      final int _cursorIndexOfBaCity = CursorUtil.getColumnIndex(_cursor, "ba_city");
      final int _cursorIndexOfBaCountry = CursorUtil.getColumnIndex(_cursor, "ba_country");
      final int _cursorIndexOfBaState = CursorUtil.getColumnIndex(_cursor, "ba_state");
      final int _cursorIndexOfBaStreet1 = CursorUtil.getColumnIndex(_cursor, "ba_street1");
      final int _cursorIndexOfBaStreet2 = CursorUtil.getColumnIndex(_cursor, "ba_street2");
      final int _cursorIndexOfBaZip = CursorUtil.getColumnIndex(_cursor, "ba_zip");
      final int _cursorIndexOfBusinessNo = CursorUtil.getColumnIndex(_cursor, "businessno");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfFaxNo = CursorUtil.getColumnIndex(_cursor, "faxno");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndex(_cursor, "froma");
      final int _cursorIndexOfHomeNo = CursorUtil.getColumnIndex(_cursor, "homeno");
      final int _cursorIndexOfInternalNotes = CursorUtil.getColumnIndex(_cursor, "internalnotes");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndex(_cursor, "mobileno");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfSaCity = CursorUtil.getColumnIndex(_cursor, "sa_city");
      final int _cursorIndexOfSaCountry = CursorUtil.getColumnIndex(_cursor, "sa_country");
      final int _cursorIndexOfSaState = CursorUtil.getColumnIndex(_cursor, "sa_state");
      final int _cursorIndexOfSaStreet1 = CursorUtil.getColumnIndex(_cursor, "sa_street1");
      final int _cursorIndexOfSaStreet2 = CursorUtil.getColumnIndex(_cursor, "sa_street2");
      final int _cursorIndexOfSaZip = CursorUtil.getColumnIndex(_cursor, "sa_zip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfPeopleToCompany = CursorUtil.getColumnIndex(_cursor, "peopletocompany");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfSortingString = CursorUtil.getColumnIndex(_cursor, "sortingstring");
      final int _cursorIndexOfVatNo = CursorUtil.getColumnIndex(_cursor, "vatno");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndex(_cursor, "guid");
      final int _cursorIndexOfPeopleToCreditNote = CursorUtil.getColumnIndex(_cursor, "peopletocreditnote");
      final int _cursorIndexOfPeopleToEstimate = CursorUtil.getColumnIndex(_cursor, "peopletoestimate");
      final int _cursorIndexOfPeopleToExpense = CursorUtil.getColumnIndex(_cursor, "peopletoexpense");
      final int _cursorIndexOfPeopleToImageInfo = CursorUtil.getColumnIndex(_cursor, "peopletoimageinfo");
      final int _cursorIndexOfPeopleToInvoice = CursorUtil.getColumnIndex(_cursor, "peopletoinvoice");
      final int _cursorIndexOfPeopleToProject = CursorUtil.getColumnIndex(_cursor, "peopletoproject");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndex(_cursor, "signature");
      // second, lastelapsedtime, lastcontinuedate and iscontinue are not columns written by the
      // adapters. They only appear when the caller's SQL computes or joins them, and they are
      // applied through setters after the object is built.
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final int _cursorIndexOfLastelapsedtime = CursorUtil.getColumnIndex(_cursor, "lastelapsedtime");
      final int _cursorIndexOfLastcontinuedate = CursorUtil.getColumnIndex(_cursor, "lastcontinuedate");
      final int _cursorIndexOfIscontinue = CursorUtil.getColumnIndex(_cursor, "iscontinue");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndex(_cursor, "opening_balance");
      final int _cursorIndexOfOpeningBalanceDate = CursorUtil.getColumnIndex(_cursor, "opening_balance_date");
      // The list is sized from the row count, so it does not grow while the loop appends.
      final List<PeopleCustom> _result = new ArrayList<PeopleCustom>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list, never null.
      while(_cursor.moveToNext()) {
        final PeopleCustom _item;
        final String _tmpPk;
        // The -1 test comes first and short-circuits, so isNull is never called with an invalid
        // index.
        if (_cursorIndexOfPk == -1 || _cursor.isNull(_cursorIndexOfPk)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(_cursorIndexOfPk);
        }
        final Integer _tmpEnt;
        if (_cursorIndexOfEnt == -1 || _cursor.isNull(_cursorIndexOfEnt)) {
          _tmpEnt = null;
        } else {
          // getInt reads the value as a 32-bit int and boxes it. The Integer is null only for a
          // missing or NULL column, so 0 and NULL stay distinct.
          _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
        }
        final Integer _tmpOpt;
        if (_cursorIndexOfOpt == -1 || _cursor.isNull(_cursorIndexOfOpt)) {
          _tmpOpt = null;
        } else {
          _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
        }
        final Integer _tmpDefaultTerms;
        if (_cursorIndexOfDefaultTerms == -1 || _cursor.isNull(_cursorIndexOfDefaultTerms)) {
          _tmpDefaultTerms = null;
        } else {
          _tmpDefaultTerms = _cursor.getInt(_cursorIndexOfDefaultTerms);
        }
        final Integer _tmpFromId;
        if (_cursorIndexOfFromId == -1 || _cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        }
        final String _tmpPeopleId;
        if (_cursorIndexOfPeopleId == -1 || _cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final String _tmpBaCity;
        if (_cursorIndexOfBaCity == -1 || _cursor.isNull(_cursorIndexOfBaCity)) {
          _tmpBaCity = null;
        } else {
          _tmpBaCity = _cursor.getString(_cursorIndexOfBaCity);
        }
        final String _tmpBaCountry;
        if (_cursorIndexOfBaCountry == -1 || _cursor.isNull(_cursorIndexOfBaCountry)) {
          _tmpBaCountry = null;
        } else {
          _tmpBaCountry = _cursor.getString(_cursorIndexOfBaCountry);
        }
        final String _tmpBaState;
        if (_cursorIndexOfBaState == -1 || _cursor.isNull(_cursorIndexOfBaState)) {
          _tmpBaState = null;
        } else {
          _tmpBaState = _cursor.getString(_cursorIndexOfBaState);
        }
        final String _tmpBaStreet1;
        if (_cursorIndexOfBaStreet1 == -1 || _cursor.isNull(_cursorIndexOfBaStreet1)) {
          _tmpBaStreet1 = null;
        } else {
          _tmpBaStreet1 = _cursor.getString(_cursorIndexOfBaStreet1);
        }
        final String _tmpBaStreet2;
        if (_cursorIndexOfBaStreet2 == -1 || _cursor.isNull(_cursorIndexOfBaStreet2)) {
          _tmpBaStreet2 = null;
        } else {
          _tmpBaStreet2 = _cursor.getString(_cursorIndexOfBaStreet2);
        }
        final String _tmpBaZip;
        if (_cursorIndexOfBaZip == -1 || _cursor.isNull(_cursorIndexOfBaZip)) {
          _tmpBaZip = null;
        } else {
          _tmpBaZip = _cursor.getString(_cursorIndexOfBaZip);
        }
        final String _tmpBusinessNo;
        if (_cursorIndexOfBusinessNo == -1 || _cursor.isNull(_cursorIndexOfBusinessNo)) {
          _tmpBusinessNo = null;
        } else {
          _tmpBusinessNo = _cursor.getString(_cursorIndexOfBusinessNo);
        }
        final String _tmpEmail;
        if (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFaxNo;
        if (_cursorIndexOfFaxNo == -1 || _cursor.isNull(_cursorIndexOfFaxNo)) {
          _tmpFaxNo = null;
        } else {
          _tmpFaxNo = _cursor.getString(_cursorIndexOfFaxNo);
        }
        final String _tmpFirstName;
        if (_cursorIndexOfFirstName == -1 || _cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFrom;
        if (_cursorIndexOfFrom == -1 || _cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpHomeNo;
        if (_cursorIndexOfHomeNo == -1 || _cursor.isNull(_cursorIndexOfHomeNo)) {
          _tmpHomeNo = null;
        } else {
          _tmpHomeNo = _cursor.getString(_cursorIndexOfHomeNo);
        }
        final String _tmpInternalNotes;
        if (_cursorIndexOfInternalNotes == -1 || _cursor.isNull(_cursorIndexOfInternalNotes)) {
          _tmpInternalNotes = null;
        } else {
          _tmpInternalNotes = _cursor.getString(_cursorIndexOfInternalNotes);
        }
        final String _tmpLastName;
        if (_cursorIndexOfLastName == -1 || _cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpMobileNo;
        if (_cursorIndexOfMobileNo == -1 || _cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobileNo = null;
        } else {
          _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        }
        final String _tmpOrganization;
        if (_cursorIndexOfOrganization == -1 || _cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpSaCity;
        if (_cursorIndexOfSaCity == -1 || _cursor.isNull(_cursorIndexOfSaCity)) {
          _tmpSaCity = null;
        } else {
          _tmpSaCity = _cursor.getString(_cursorIndexOfSaCity);
        }
        final String _tmpSaCountry;
        if (_cursorIndexOfSaCountry == -1 || _cursor.isNull(_cursorIndexOfSaCountry)) {
          _tmpSaCountry = null;
        } else {
          _tmpSaCountry = _cursor.getString(_cursorIndexOfSaCountry);
        }
        final String _tmpSaState;
        if (_cursorIndexOfSaState == -1 || _cursor.isNull(_cursorIndexOfSaState)) {
          _tmpSaState = null;
        } else {
          _tmpSaState = _cursor.getString(_cursorIndexOfSaState);
        }
        final String _tmpSaStreet1;
        if (_cursorIndexOfSaStreet1 == -1 || _cursor.isNull(_cursorIndexOfSaStreet1)) {
          _tmpSaStreet1 = null;
        } else {
          _tmpSaStreet1 = _cursor.getString(_cursorIndexOfSaStreet1);
        }
        final String _tmpSaStreet2;
        if (_cursorIndexOfSaStreet2 == -1 || _cursor.isNull(_cursorIndexOfSaStreet2)) {
          _tmpSaStreet2 = null;
        } else {
          _tmpSaStreet2 = _cursor.getString(_cursorIndexOfSaStreet2);
        }
        final String _tmpSaZip;
        if (_cursorIndexOfSaZip == -1 || _cursor.isNull(_cursorIndexOfSaZip)) {
          _tmpSaZip = null;
        } else {
          _tmpSaZip = _cursor.getString(_cursorIndexOfSaZip);
        }
        final String _tmpStatus;
        if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpPeopleToCompany;
        if (_cursorIndexOfPeopleToCompany == -1 || _cursor.isNull(_cursorIndexOfPeopleToCompany)) {
          _tmpPeopleToCompany = null;
        } else {
          _tmpPeopleToCompany = _cursor.getString(_cursorIndexOfPeopleToCompany);
        }
        final String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSortingString;
        if (_cursorIndexOfSortingString == -1 || _cursor.isNull(_cursorIndexOfSortingString)) {
          _tmpSortingString = null;
        } else {
          _tmpSortingString = _cursor.getString(_cursorIndexOfSortingString);
        }
        final String _tmpVatNo;
        if (_cursorIndexOfVatNo == -1 || _cursor.isNull(_cursorIndexOfVatNo)) {
          _tmpVatNo = null;
        } else {
          _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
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
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final Integer _tmpGuid;
        if (_cursorIndexOfGuid == -1 || _cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getInt(_cursorIndexOfGuid);
        }
        final String _tmpPeopleToCreditNote;
        if (_cursorIndexOfPeopleToCreditNote == -1 || _cursor.isNull(_cursorIndexOfPeopleToCreditNote)) {
          _tmpPeopleToCreditNote = null;
        } else {
          _tmpPeopleToCreditNote = _cursor.getString(_cursorIndexOfPeopleToCreditNote);
        }
        final String _tmpPeopleToEstimate;
        if (_cursorIndexOfPeopleToEstimate == -1 || _cursor.isNull(_cursorIndexOfPeopleToEstimate)) {
          _tmpPeopleToEstimate = null;
        } else {
          _tmpPeopleToEstimate = _cursor.getString(_cursorIndexOfPeopleToEstimate);
        }
        final String _tmpPeopleToExpense;
        if (_cursorIndexOfPeopleToExpense == -1 || _cursor.isNull(_cursorIndexOfPeopleToExpense)) {
          _tmpPeopleToExpense = null;
        } else {
          _tmpPeopleToExpense = _cursor.getString(_cursorIndexOfPeopleToExpense);
        }
        final String _tmpPeopleToImageInfo;
        if (_cursorIndexOfPeopleToImageInfo == -1 || _cursor.isNull(_cursorIndexOfPeopleToImageInfo)) {
          _tmpPeopleToImageInfo = null;
        } else {
          _tmpPeopleToImageInfo = _cursor.getString(_cursorIndexOfPeopleToImageInfo);
        }
        final String _tmpPeopleToInvoice;
        if (_cursorIndexOfPeopleToInvoice == -1 || _cursor.isNull(_cursorIndexOfPeopleToInvoice)) {
          _tmpPeopleToInvoice = null;
        } else {
          _tmpPeopleToInvoice = _cursor.getString(_cursorIndexOfPeopleToInvoice);
        }
        final String _tmpPeopleToProject;
        if (_cursorIndexOfPeopleToProject == -1 || _cursor.isNull(_cursorIndexOfPeopleToProject)) {
          _tmpPeopleToProject = null;
        } else {
          _tmpPeopleToProject = _cursor.getString(_cursorIndexOfPeopleToProject);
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
        // created_date is read with getLong into a Long, matching the bindLong on the write side,
        // so epoch-style values beyond the int range survive.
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
        // The constructor takes the 50 leading people fields in column order. opening_balance,
        // opening_balance_date and the signature are not constructor arguments for PeopleCustom
        // and are set below.
        _item = new PeopleCustom(_tmpPk,_tmpEnt,_tmpOpt,_tmpDefaultTerms,_tmpFromId,_tmpPeopleId,_tmpBaCity,_tmpBaCountry,_tmpBaState,_tmpBaStreet1,_tmpBaStreet2,_tmpBaZip,_tmpBusinessNo,_tmpEmail,_tmpFaxNo,_tmpFirstName,_tmpFrom,_tmpHomeNo,_tmpInternalNotes,_tmpLastName,_tmpMobileNo,_tmpOrganization,_tmpSaCity,_tmpSaCountry,_tmpSaState,_tmpSaStreet1,_tmpSaStreet2,_tmpSaZip,_tmpStatus,_tmpPeopleToCompany,_tmpSelectedCurrency,_tmpSortingString,_tmpVatNo,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueIdentifier,_tmpGuid,_tmpPeopleToCreditNote,_tmpPeopleToEstimate,_tmpPeopleToExpense,_tmpPeopleToImageInfo,_tmpPeopleToInvoice,_tmpPeopleToProject,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        // Each optional column is applied only when present. An absent column leaves the field as
        // the constructor left it, while a present NULL passes null to the setter explicitly.
        if (_cursorIndexOfSignature != -1) {
          final byte[] _tmpSignature;
          if (_cursor.isNull(_cursorIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
          }
          _item.setSignature(_tmpSignature);
        }
        // second is read as text whatever type the caller's SQL produced for it. The three fields
        // after it follow the same text-only pattern.
        if (_cursorIndexOfSecond != -1) {
          final String _tmpSecond;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmpSecond = null;
          } else {
            _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
          }
          _item.setSecond(_tmpSecond);
        }
        if (_cursorIndexOfLastelapsedtime != -1) {
          final String _tmpLastelapsedtime;
          if (_cursor.isNull(_cursorIndexOfLastelapsedtime)) {
            _tmpLastelapsedtime = null;
          } else {
            _tmpLastelapsedtime = _cursor.getString(_cursorIndexOfLastelapsedtime);
          }
          _item.setLastelapsedtime(_tmpLastelapsedtime);
        }
        if (_cursorIndexOfLastcontinuedate != -1) {
          final String _tmpLastcontinuedate;
          if (_cursor.isNull(_cursorIndexOfLastcontinuedate)) {
            _tmpLastcontinuedate = null;
          } else {
            _tmpLastcontinuedate = _cursor.getString(_cursorIndexOfLastcontinuedate);
          }
          _item.setLastcontinuedate(_tmpLastcontinuedate);
        }
        if (_cursorIndexOfIscontinue != -1) {
          final String _tmpIscontinue;
          if (_cursor.isNull(_cursorIndexOfIscontinue)) {
            _tmpIscontinue = null;
          } else {
            _tmpIscontinue = _cursor.getString(_cursorIndexOfIscontinue);
          }
          _item.setIscontinue(_tmpIscontinue);
        }
        // opening_balance is read as a Double here and opening_balance_date below as a Long,
        // matching how the insert adapter binds them.
        if (_cursorIndexOfOpeningBalance != -1) {
          final Double _tmpOpeningBalance;
          if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
            _tmpOpeningBalance = null;
          } else {
            _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
          }
          _item.setOpeningBalance(_tmpOpeningBalance);
        }
        if (_cursorIndexOfOpeningBalanceDate != -1) {
          final Long _tmpOpeningBalanceDate;
          if (_cursor.isNull(_cursorIndexOfOpeningBalanceDate)) {
            _tmpOpeningBalanceDate = null;
          } else {
            _tmpOpeningBalanceDate = _cursor.getLong(_cursorIndexOfOpeningBalanceDate);
          }
          _item.setOpeningBalanceDate(_tmpOpeningBalanceDate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if a getter throws. The caller's query object is
      // not released here because this method did not acquire it.
      _cursor.close();
    }
  }

  /**
   * Inserts the whole batch in one transaction: either every entity is written or, if any insert
   * throws, none are. INSERT OR REPLACE still lets an incoming row overwrite an existing one
   * inside that batch.
   */
  @Override
  public void insertPeople(final List<TablePeople> people) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement once, then binds and executes it for each element. An
      // empty list commits a transaction with no changes.
      insertAdapter.insert(people);
      // Marking success before endTransaction makes the end commit. An exception skips this line,
      // and endTransaction then rolls every row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Executes the shared modificationdate statement in its own transaction, with the argument as
   * its only bound value.
   */
  @Override
  public void deletePeopleByKey(final String userKey) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The outer finally must release it even when
    // execution fails, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = updateModificationDateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, userKey);
    // There are two nested try blocks. The inner one always ends the transaction and the outer one
    // always releases the statement, so both clean-ups run in that order whatever fails.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      updateModificationDateStatement.release(_stmt);
    }
  }

  /**
   * Executes the shared user_id statement in its own transaction, with the argument as its single
   * bound value. It follows the same acquire, execute and release pattern as the other
   * single-statement writes.
   */
  @Override
  public void removePerson(final String uniqueIdentifier) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateUserIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, uniqueIdentifier);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      updateUserIdStatement.release(_stmt);
    }
  }

  /**
   * Deletes every people row in one transaction. The affected-row count from executeUpdateDelete
   * is dropped, so callers cannot tell how many rows went.
   */
  @Override
  public void deleteAllPeople() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete runs the statement without reading a result set. Statements with no
        // bound values, like this one, need no binding after acquire.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Looks up the peopletocompany value of the row whose pk matches. It returns null both when no
   * row matches and when the column is NULL, so callers cannot tell those cases apart.
   */
  @Override
  public String getPersonKey(final String personId) {
    // The alias company_id is only a label; the value is read by position 0, so renaming the alias
    // does not change the result.
    final String _sql = "select peopletocompany as company_id from people where pk = ?";
    // Takes a query object from Room's pool, sized for one argument. It is released in finally so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, personId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read; any further rows are ignored.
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

  /**
   * Writes modificationIndex into modificationdate and syncStatus into isdeleted for the row with
   * pk personId. Binding follows the statement's placeholders, not the parameter list: the second
   * parameter is bound first.
   */
  @Override
  public void updatePersonSync(final int syncStatus, final long modificationIndex,
      final String personId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDeletedStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, modificationIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, syncStatus);
    _argIndex = 3;
    _stmt.bindString(_argIndex, personId);
    try {
      // The transaction begins only after binding succeeds, so a bind failure leaves no
      // transaction open. The statement is still released by the outer finally.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      updateDeletedStatement.release(_stmt);
    }
  }

  /**
   * Deletes all rows whose peopletocompany equals the argument, in one transaction. A single
   * argument can remove any number of rows, including none.
   */
  @Override
  public void deletePersonById(final String companyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByCompanyStatement.acquire();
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
      deleteByCompanyStatement.release(_stmt);
    }
  }

  /**
   * Counts rows across all companies that are not deleted and whose status is active, Vactive or
   * Cactive. For example, rows (active, 0), (Cactive, 0), (Vactive, 1) and (inactive, 0), given as
   * (status, isdeleted), count 2: the Vactive row is deleted and inactive is not in the list.
   */
  @Override
  public int countPeople() {
    final String _sql = "select count(*) as contactcount from people where isdeleted='0' AND (status='active' OR status='Vactive' OR status='Cactive')";
    // The SQL has no placeholders, so the pooled query is acquired with an argument count of 0 and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always returns exactly one row, so the 0 fallback only
      // covers an empty cursor.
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
   * Runs the four-placeholder currency statement in one transaction. Arguments are bound in
   * parameter-list order to the statement's four placeholders.
   */
  @Override
  public void updatePersonFields(final String companyId, final long timestamp,
      final String previousCurrency, final String newCurrency) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateCurrencyForCompanyAndCurrencyStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, companyId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _stmt.bindString(_argIndex, previousCurrency);
    _argIndex = 4;
    _stmt.bindString(_argIndex, newCurrency);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      updateCurrencyForCompanyAndCurrencyStatement.release(_stmt);
    }
  }

  /**
   * Returns the pk of every non-deleted row of the company whose status is Vactive or active.
   * Cactive rows are left out here, unlike in countPeople. The order is whatever SQLite returns,
   * since there is no ORDER BY.
   */
  @Override
  public List<String> listPersonNames(final String companyId) {
    final String _sql = "SELECT pk FROM people where isdeleted = 0 AND (status='Vactive' OR status='active') AND peopletocompany = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count. Column 0 is the pk because the query
      // selects nothing else.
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

  /**
   * Maps a caller-built query to PeopleDue rows. As in findCustomPeople, any column may be absent
   * and then maps to null. Here opening_balance and opening_balance_date go through the
   * constructor, and the only computed column read is Due.
   */
  @Override
  public List<PeopleDue> findDuePeople(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfDefaultTerms = CursorUtil.getColumnIndex(_cursor, "defaultterms");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndex(_cursor, "fromid");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(_cursor, "peopleid");
      final int _cursorIndexOfBaCity = CursorUtil.getColumnIndex(_cursor, "ba_city");
      final int _cursorIndexOfBaCountry = CursorUtil.getColumnIndex(_cursor, "ba_country");
      final int _cursorIndexOfBaState = CursorUtil.getColumnIndex(_cursor, "ba_state");
      final int _cursorIndexOfBaStreet1 = CursorUtil.getColumnIndex(_cursor, "ba_street1");
      final int _cursorIndexOfBaStreet2 = CursorUtil.getColumnIndex(_cursor, "ba_street2");
      final int _cursorIndexOfBaZip = CursorUtil.getColumnIndex(_cursor, "ba_zip");
      final int _cursorIndexOfBusinessNo = CursorUtil.getColumnIndex(_cursor, "businessno");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfFaxNo = CursorUtil.getColumnIndex(_cursor, "faxno");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndex(_cursor, "froma");
      final int _cursorIndexOfHomeNo = CursorUtil.getColumnIndex(_cursor, "homeno");
      final int _cursorIndexOfInternalNotes = CursorUtil.getColumnIndex(_cursor, "internalnotes");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndex(_cursor, "mobileno");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfSaCity = CursorUtil.getColumnIndex(_cursor, "sa_city");
      final int _cursorIndexOfSaCountry = CursorUtil.getColumnIndex(_cursor, "sa_country");
      final int _cursorIndexOfSaState = CursorUtil.getColumnIndex(_cursor, "sa_state");
      final int _cursorIndexOfSaStreet1 = CursorUtil.getColumnIndex(_cursor, "sa_street1");
      final int _cursorIndexOfSaStreet2 = CursorUtil.getColumnIndex(_cursor, "sa_street2");
      final int _cursorIndexOfSaZip = CursorUtil.getColumnIndex(_cursor, "sa_zip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfPeopleToCompany = CursorUtil.getColumnIndex(_cursor, "peopletocompany");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfSortingString = CursorUtil.getColumnIndex(_cursor, "sortingstring");
      final int _cursorIndexOfVatNo = CursorUtil.getColumnIndex(_cursor, "vatno");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndex(_cursor, "guid");
      final int _cursorIndexOfPeopleToCreditNote = CursorUtil.getColumnIndex(_cursor, "peopletocreditnote");
      final int _cursorIndexOfPeopleToEstimate = CursorUtil.getColumnIndex(_cursor, "peopletoestimate");
      final int _cursorIndexOfPeopleToExpense = CursorUtil.getColumnIndex(_cursor, "peopletoexpense");
      final int _cursorIndexOfPeopleToImageInfo = CursorUtil.getColumnIndex(_cursor, "peopletoimageinfo");
      final int _cursorIndexOfPeopleToInvoice = CursorUtil.getColumnIndex(_cursor, "peopletoinvoice");
      final int _cursorIndexOfPeopleToProject = CursorUtil.getColumnIndex(_cursor, "peopletoproject");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      // Unlike the PeopleCustom mapping, the opening-balance indexes are looked up together with
      // the core columns, because PeopleDue takes them as constructor arguments.
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndex(_cursor, "opening_balance");
      final int _cursorIndexOfOpeningBalanceDate = CursorUtil.getColumnIndex(_cursor, "opening_balance_date");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndex(_cursor, "signature");
      // The caller's SQL must name its computed amount Due for the value to be read; under any
      // other name the field keeps its constructed value.
      final int _cursorIndexOfDue = CursorUtil.getColumnIndex(_cursor, "Due");
      final List<PeopleDue> _result = new ArrayList<PeopleDue>(_cursor.getCount());
      // Each pass builds one PeopleDue from the current row. The cursor is not read again after
      // the loop, so column indexes stay valid for every row.
      while(_cursor.moveToNext()) {
        final PeopleDue _item;
        final String _tmpPk;
        if (_cursorIndexOfPk == -1 || _cursor.isNull(_cursorIndexOfPk)) {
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
        final Integer _tmpDefaultTerms;
        if (_cursorIndexOfDefaultTerms == -1 || _cursor.isNull(_cursorIndexOfDefaultTerms)) {
          _tmpDefaultTerms = null;
        } else {
          _tmpDefaultTerms = _cursor.getInt(_cursorIndexOfDefaultTerms);
        }
        final Integer _tmpFromId;
        if (_cursorIndexOfFromId == -1 || _cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        }
        final String _tmpPeopleId;
        if (_cursorIndexOfPeopleId == -1 || _cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final String _tmpBaCity;
        if (_cursorIndexOfBaCity == -1 || _cursor.isNull(_cursorIndexOfBaCity)) {
          _tmpBaCity = null;
        } else {
          _tmpBaCity = _cursor.getString(_cursorIndexOfBaCity);
        }
        final String _tmpBaCountry;
        if (_cursorIndexOfBaCountry == -1 || _cursor.isNull(_cursorIndexOfBaCountry)) {
          _tmpBaCountry = null;
        } else {
          _tmpBaCountry = _cursor.getString(_cursorIndexOfBaCountry);
        }
        final String _tmpBaState;
        if (_cursorIndexOfBaState == -1 || _cursor.isNull(_cursorIndexOfBaState)) {
          _tmpBaState = null;
        } else {
          _tmpBaState = _cursor.getString(_cursorIndexOfBaState);
        }
        final String _tmpBaStreet1;
        if (_cursorIndexOfBaStreet1 == -1 || _cursor.isNull(_cursorIndexOfBaStreet1)) {
          _tmpBaStreet1 = null;
        } else {
          _tmpBaStreet1 = _cursor.getString(_cursorIndexOfBaStreet1);
        }
        final String _tmpBaStreet2;
        if (_cursorIndexOfBaStreet2 == -1 || _cursor.isNull(_cursorIndexOfBaStreet2)) {
          _tmpBaStreet2 = null;
        } else {
          _tmpBaStreet2 = _cursor.getString(_cursorIndexOfBaStreet2);
        }
        final String _tmpBaZip;
        if (_cursorIndexOfBaZip == -1 || _cursor.isNull(_cursorIndexOfBaZip)) {
          _tmpBaZip = null;
        } else {
          _tmpBaZip = _cursor.getString(_cursorIndexOfBaZip);
        }
        final String _tmpBusinessNo;
        if (_cursorIndexOfBusinessNo == -1 || _cursor.isNull(_cursorIndexOfBusinessNo)) {
          _tmpBusinessNo = null;
        } else {
          _tmpBusinessNo = _cursor.getString(_cursorIndexOfBusinessNo);
        }
        final String _tmpEmail;
        if (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFaxNo;
        if (_cursorIndexOfFaxNo == -1 || _cursor.isNull(_cursorIndexOfFaxNo)) {
          _tmpFaxNo = null;
        } else {
          _tmpFaxNo = _cursor.getString(_cursorIndexOfFaxNo);
        }
        final String _tmpFirstName;
        if (_cursorIndexOfFirstName == -1 || _cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFrom;
        if (_cursorIndexOfFrom == -1 || _cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpHomeNo;
        if (_cursorIndexOfHomeNo == -1 || _cursor.isNull(_cursorIndexOfHomeNo)) {
          _tmpHomeNo = null;
        } else {
          _tmpHomeNo = _cursor.getString(_cursorIndexOfHomeNo);
        }
        final String _tmpInternalNotes;
        if (_cursorIndexOfInternalNotes == -1 || _cursor.isNull(_cursorIndexOfInternalNotes)) {
          _tmpInternalNotes = null;
        } else {
          _tmpInternalNotes = _cursor.getString(_cursorIndexOfInternalNotes);
        }
        final String _tmpLastName;
        if (_cursorIndexOfLastName == -1 || _cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpMobileNo;
        if (_cursorIndexOfMobileNo == -1 || _cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobileNo = null;
        } else {
          _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        }
        final String _tmpOrganization;
        if (_cursorIndexOfOrganization == -1 || _cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpSaCity;
        if (_cursorIndexOfSaCity == -1 || _cursor.isNull(_cursorIndexOfSaCity)) {
          _tmpSaCity = null;
        } else {
          _tmpSaCity = _cursor.getString(_cursorIndexOfSaCity);
        }
        final String _tmpSaCountry;
        if (_cursorIndexOfSaCountry == -1 || _cursor.isNull(_cursorIndexOfSaCountry)) {
          _tmpSaCountry = null;
        } else {
          _tmpSaCountry = _cursor.getString(_cursorIndexOfSaCountry);
        }
        final String _tmpSaState;
        if (_cursorIndexOfSaState == -1 || _cursor.isNull(_cursorIndexOfSaState)) {
          _tmpSaState = null;
        } else {
          _tmpSaState = _cursor.getString(_cursorIndexOfSaState);
        }
        final String _tmpSaStreet1;
        if (_cursorIndexOfSaStreet1 == -1 || _cursor.isNull(_cursorIndexOfSaStreet1)) {
          _tmpSaStreet1 = null;
        } else {
          _tmpSaStreet1 = _cursor.getString(_cursorIndexOfSaStreet1);
        }
        final String _tmpSaStreet2;
        if (_cursorIndexOfSaStreet2 == -1 || _cursor.isNull(_cursorIndexOfSaStreet2)) {
          _tmpSaStreet2 = null;
        } else {
          _tmpSaStreet2 = _cursor.getString(_cursorIndexOfSaStreet2);
        }
        final String _tmpSaZip;
        if (_cursorIndexOfSaZip == -1 || _cursor.isNull(_cursorIndexOfSaZip)) {
          _tmpSaZip = null;
        } else {
          _tmpSaZip = _cursor.getString(_cursorIndexOfSaZip);
        }
        final String _tmpStatus;
        if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpPeopleToCompany;
        if (_cursorIndexOfPeopleToCompany == -1 || _cursor.isNull(_cursorIndexOfPeopleToCompany)) {
          _tmpPeopleToCompany = null;
        } else {
          _tmpPeopleToCompany = _cursor.getString(_cursorIndexOfPeopleToCompany);
        }
        final String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSortingString;
        if (_cursorIndexOfSortingString == -1 || _cursor.isNull(_cursorIndexOfSortingString)) {
          _tmpSortingString = null;
        } else {
          _tmpSortingString = _cursor.getString(_cursorIndexOfSortingString);
        }
        final String _tmpVatNo;
        if (_cursorIndexOfVatNo == -1 || _cursor.isNull(_cursorIndexOfVatNo)) {
          _tmpVatNo = null;
        } else {
          _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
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
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final Integer _tmpGuid;
        if (_cursorIndexOfGuid == -1 || _cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getInt(_cursorIndexOfGuid);
        }
        final String _tmpPeopleToCreditNote;
        if (_cursorIndexOfPeopleToCreditNote == -1 || _cursor.isNull(_cursorIndexOfPeopleToCreditNote)) {
          _tmpPeopleToCreditNote = null;
        } else {
          _tmpPeopleToCreditNote = _cursor.getString(_cursorIndexOfPeopleToCreditNote);
        }
        final String _tmpPeopleToEstimate;
        if (_cursorIndexOfPeopleToEstimate == -1 || _cursor.isNull(_cursorIndexOfPeopleToEstimate)) {
          _tmpPeopleToEstimate = null;
        } else {
          _tmpPeopleToEstimate = _cursor.getString(_cursorIndexOfPeopleToEstimate);
        }
        final String _tmpPeopleToExpense;
        if (_cursorIndexOfPeopleToExpense == -1 || _cursor.isNull(_cursorIndexOfPeopleToExpense)) {
          _tmpPeopleToExpense = null;
        } else {
          _tmpPeopleToExpense = _cursor.getString(_cursorIndexOfPeopleToExpense);
        }
        final String _tmpPeopleToImageInfo;
        if (_cursorIndexOfPeopleToImageInfo == -1 || _cursor.isNull(_cursorIndexOfPeopleToImageInfo)) {
          _tmpPeopleToImageInfo = null;
        } else {
          _tmpPeopleToImageInfo = _cursor.getString(_cursorIndexOfPeopleToImageInfo);
        }
        final String _tmpPeopleToInvoice;
        if (_cursorIndexOfPeopleToInvoice == -1 || _cursor.isNull(_cursorIndexOfPeopleToInvoice)) {
          _tmpPeopleToInvoice = null;
        } else {
          _tmpPeopleToInvoice = _cursor.getString(_cursorIndexOfPeopleToInvoice);
        }
        final String _tmpPeopleToProject;
        if (_cursorIndexOfPeopleToProject == -1 || _cursor.isNull(_cursorIndexOfPeopleToProject)) {
          _tmpPeopleToProject = null;
        } else {
          _tmpPeopleToProject = _cursor.getString(_cursorIndexOfPeopleToProject);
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
        // Here opening_balance is read inside the same null-or-missing pattern as the text columns
        // instead of through a setter, because the constructor needs it.
        final Double _tmpOpeningBalance;
        if (_cursorIndexOfOpeningBalance == -1 || _cursor.isNull(_cursorIndexOfOpeningBalance)) {
          _tmpOpeningBalance = null;
        } else {
          _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
        }
        final Long _tmpOpeningBalanceDate;
        if (_cursorIndexOfOpeningBalanceDate == -1 || _cursor.isNull(_cursorIndexOfOpeningBalanceDate)) {
          _tmpOpeningBalanceDate = null;
        } else {
          _tmpOpeningBalanceDate = _cursor.getLong(_cursorIndexOfOpeningBalanceDate);
        }
        // The constructor takes 52 arguments: the 50 that PeopleCustom also takes, plus the two
        // opening-balance fields.
        _item = new PeopleDue(_tmpPk,_tmpEnt,_tmpOpt,_tmpDefaultTerms,_tmpFromId,_tmpPeopleId,_tmpBaCity,_tmpBaCountry,_tmpBaState,_tmpBaStreet1,_tmpBaStreet2,_tmpBaZip,_tmpBusinessNo,_tmpEmail,_tmpFaxNo,_tmpFirstName,_tmpFrom,_tmpHomeNo,_tmpInternalNotes,_tmpLastName,_tmpMobileNo,_tmpOrganization,_tmpSaCity,_tmpSaCountry,_tmpSaState,_tmpSaStreet1,_tmpSaStreet2,_tmpSaZip,_tmpStatus,_tmpPeopleToCompany,_tmpSelectedCurrency,_tmpSortingString,_tmpVatNo,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueIdentifier,_tmpGuid,_tmpPeopleToCreditNote,_tmpPeopleToEstimate,_tmpPeopleToExpense,_tmpPeopleToImageInfo,_tmpPeopleToInvoice,_tmpPeopleToProject,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpOpeningBalance,_tmpOpeningBalanceDate);
        if (_cursorIndexOfSignature != -1) {
          final byte[] _tmpSignature;
          if (_cursor.isNull(_cursorIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
          }
          _item.setSignature(_tmpSignature);
        }
        // A missing Due column leaves the field as constructed. A NULL Due, such as a SUM over no
        // matching rows, is passed as null rather than 0.
        if (_cursorIndexOfDue != -1) {
          final Double _tmpDue;
          if (_cursor.isNull(_cursorIndexOfDue)) {
            _tmpDue = null;
          } else {
            _tmpDue = _cursor.getDouble(_cursorIndexOfDue);
          }
          _item.setDue(_tmpDue);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the company-wide currency statement in one transaction, binding the three arguments in
   * parameter-list order to its three placeholders.
   */
  @Override
  public void updatePersonBalance(final String company, final long timestamp,
      final String customerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateCurrencyForCompanyStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, company);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _stmt.bindString(_argIndex, customerId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      updateCurrencyForCompanyStatement.release(_stmt);
    }
  }

  /**
   * Returns full rows whose modificationdate, cast to an integer, is greater than the argument
   * cast the same way. For example, the argument "1000" keeps a row with modificationdate "1500"
   * and drops rows with "1000" or "900". A NULL modificationdate compares as NULL and is dropped.
   */
  @Override
  public List<TablePeople> findPeopleByType(final String typeIdentifier) {
    // SQLite's CAST to int takes the leading integer part of text and turns text without leading
    // digits into 0. A non-numeric argument therefore acts as 0 and keeps every row whose
    // modificationdate starts with a positive number.
    final String _sql = "SELECT * FROM people where cast( ? as int) < cast(modificationdate as int)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, typeIdentifier);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the SELECT * result lacks a column, so these
      // lookups also check that the table matches the entity.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfDefaultTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultterms");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromid");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleid");
      final int _cursorIndexOfBaCity = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_city");
      final int _cursorIndexOfBaCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_country");
      final int _cursorIndexOfBaState = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_state");
      final int _cursorIndexOfBaStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_street1");
      final int _cursorIndexOfBaStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_street2");
      final int _cursorIndexOfBaZip = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_zip");
      final int _cursorIndexOfBusinessno = CursorUtil.getColumnIndexOrThrow(_cursor, "businessno");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFaxno = CursorUtil.getColumnIndexOrThrow(_cursor, "faxno");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "froma");
      final int _cursorIndexOfHomeno = CursorUtil.getColumnIndexOrThrow(_cursor, "homeno");
      final int _cursorIndexOfInternalNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "internalnotes");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfMobileno = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileno");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      final int _cursorIndexOfSaCity = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_city");
      final int _cursorIndexOfSaCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_country");
      final int _cursorIndexOfSaState = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_state");
      final int _cursorIndexOfSaStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_street1");
      final int _cursorIndexOfSaStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_street2");
      final int _cursorIndexOfSaZip = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_zip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPeopleToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletocompany");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSortingString = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingstring");
      final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatno");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfPeopleToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletocreditnote");
      final int _cursorIndexOfPeopleToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoestimate");
      final int _cursorIndexOfPeopleToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoexpense");
      final int _cursorIndexOfPeopleToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoimageinfo");
      final int _cursorIndexOfPeopleToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoinvoice");
      final int _cursorIndexOfPeopleToProject = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoproject");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
      final int _cursorIndexOfOpeningBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance_date");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      // The list is sized from the row count. An empty result returns an empty list, not null.
      final List<TablePeople> _result = new ArrayList<TablePeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TablePeople _item;
        final String _tmpPk;
        // pk is read without an isNull check, matching the insert binding, which never writes a
        // NULL pk.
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
        final Integer _tmpDefaultTerms;
        if (_cursor.isNull(_cursorIndexOfDefaultTerms)) {
          _tmpDefaultTerms = null;
        } else {
          _tmpDefaultTerms = _cursor.getInt(_cursorIndexOfDefaultTerms);
        }
        final Integer _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final String _tmpBaCity;
        if (_cursor.isNull(_cursorIndexOfBaCity)) {
          _tmpBaCity = null;
        } else {
          _tmpBaCity = _cursor.getString(_cursorIndexOfBaCity);
        }
        final String _tmpBaCountry;
        if (_cursor.isNull(_cursorIndexOfBaCountry)) {
          _tmpBaCountry = null;
        } else {
          _tmpBaCountry = _cursor.getString(_cursorIndexOfBaCountry);
        }
        final String _tmpBaState;
        if (_cursor.isNull(_cursorIndexOfBaState)) {
          _tmpBaState = null;
        } else {
          _tmpBaState = _cursor.getString(_cursorIndexOfBaState);
        }
        final String _tmpBaStreet1;
        if (_cursor.isNull(_cursorIndexOfBaStreet1)) {
          _tmpBaStreet1 = null;
        } else {
          _tmpBaStreet1 = _cursor.getString(_cursorIndexOfBaStreet1);
        }
        final String _tmpBaStreet2;
        if (_cursor.isNull(_cursorIndexOfBaStreet2)) {
          _tmpBaStreet2 = null;
        } else {
          _tmpBaStreet2 = _cursor.getString(_cursorIndexOfBaStreet2);
        }
        final String _tmpBaZip;
        if (_cursor.isNull(_cursorIndexOfBaZip)) {
          _tmpBaZip = null;
        } else {
          _tmpBaZip = _cursor.getString(_cursorIndexOfBaZip);
        }
        final String _tmpBusinessno;
        if (_cursor.isNull(_cursorIndexOfBusinessno)) {
          _tmpBusinessno = null;
        } else {
          _tmpBusinessno = _cursor.getString(_cursorIndexOfBusinessno);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFaxno;
        if (_cursor.isNull(_cursorIndexOfFaxno)) {
          _tmpFaxno = null;
        } else {
          _tmpFaxno = _cursor.getString(_cursorIndexOfFaxno);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpHomeno;
        if (_cursor.isNull(_cursorIndexOfHomeno)) {
          _tmpHomeno = null;
        } else {
          _tmpHomeno = _cursor.getString(_cursorIndexOfHomeno);
        }
        final String _tmpInternalNotes;
        if (_cursor.isNull(_cursorIndexOfInternalNotes)) {
          _tmpInternalNotes = null;
        } else {
          _tmpInternalNotes = _cursor.getString(_cursorIndexOfInternalNotes);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpMobileno;
        if (_cursor.isNull(_cursorIndexOfMobileno)) {
          _tmpMobileno = null;
        } else {
          _tmpMobileno = _cursor.getString(_cursorIndexOfMobileno);
        }
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpSaCity;
        if (_cursor.isNull(_cursorIndexOfSaCity)) {
          _tmpSaCity = null;
        } else {
          _tmpSaCity = _cursor.getString(_cursorIndexOfSaCity);
        }
        final String _tmpSaCountry;
        if (_cursor.isNull(_cursorIndexOfSaCountry)) {
          _tmpSaCountry = null;
        } else {
          _tmpSaCountry = _cursor.getString(_cursorIndexOfSaCountry);
        }
        final String _tmpSaState;
        if (_cursor.isNull(_cursorIndexOfSaState)) {
          _tmpSaState = null;
        } else {
          _tmpSaState = _cursor.getString(_cursorIndexOfSaState);
        }
        final String _tmpSaStreet1;
        if (_cursor.isNull(_cursorIndexOfSaStreet1)) {
          _tmpSaStreet1 = null;
        } else {
          _tmpSaStreet1 = _cursor.getString(_cursorIndexOfSaStreet1);
        }
        final String _tmpSaStreet2;
        if (_cursor.isNull(_cursorIndexOfSaStreet2)) {
          _tmpSaStreet2 = null;
        } else {
          _tmpSaStreet2 = _cursor.getString(_cursorIndexOfSaStreet2);
        }
        final String _tmpSaZip;
        if (_cursor.isNull(_cursorIndexOfSaZip)) {
          _tmpSaZip = null;
        } else {
          _tmpSaZip = _cursor.getString(_cursorIndexOfSaZip);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpPeopleToCompany;
        if (_cursor.isNull(_cursorIndexOfPeopleToCompany)) {
          _tmpPeopleToCompany = null;
        } else {
          _tmpPeopleToCompany = _cursor.getString(_cursorIndexOfPeopleToCompany);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSortingString;
        if (_cursor.isNull(_cursorIndexOfSortingString)) {
          _tmpSortingString = null;
        } else {
          _tmpSortingString = _cursor.getString(_cursorIndexOfSortingString);
        }
        final String _tmpVatNo;
        if (_cursor.isNull(_cursorIndexOfVatNo)) {
          _tmpVatNo = null;
        } else {
          _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final Integer _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getInt(_cursorIndexOfGuid);
        }
        final String _tmpPeopleToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPeopleToCreditNote)) {
          _tmpPeopleToCreditNote = null;
        } else {
          _tmpPeopleToCreditNote = _cursor.getString(_cursorIndexOfPeopleToCreditNote);
        }
        final String _tmpPeopleToEstimate;
        if (_cursor.isNull(_cursorIndexOfPeopleToEstimate)) {
          _tmpPeopleToEstimate = null;
        } else {
          _tmpPeopleToEstimate = _cursor.getString(_cursorIndexOfPeopleToEstimate);
        }
        final String _tmpPeopleToExpense;
        if (_cursor.isNull(_cursorIndexOfPeopleToExpense)) {
          _tmpPeopleToExpense = null;
        } else {
          _tmpPeopleToExpense = _cursor.getString(_cursorIndexOfPeopleToExpense);
        }
        final String _tmpPeopleToImageInfo;
        if (_cursor.isNull(_cursorIndexOfPeopleToImageInfo)) {
          _tmpPeopleToImageInfo = null;
        } else {
          _tmpPeopleToImageInfo = _cursor.getString(_cursorIndexOfPeopleToImageInfo);
        }
        final String _tmpPeopleToInvoice;
        if (_cursor.isNull(_cursorIndexOfPeopleToInvoice)) {
          _tmpPeopleToInvoice = null;
        } else {
          _tmpPeopleToInvoice = _cursor.getString(_cursorIndexOfPeopleToInvoice);
        }
        final String _tmpPeopleToProject;
        if (_cursor.isNull(_cursorIndexOfPeopleToProject)) {
          _tmpPeopleToProject = null;
        } else {
          _tmpPeopleToProject = _cursor.getString(_cursorIndexOfPeopleToProject);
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
        final Double _tmpOpeningBalance;
        if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
          _tmpOpeningBalance = null;
        } else {
          _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
        }
        final Long _tmpOpeningBalanceDate;
        if (_cursor.isNull(_cursorIndexOfOpeningBalanceDate)) {
          _tmpOpeningBalanceDate = null;
        } else {
          _tmpOpeningBalanceDate = _cursor.getLong(_cursorIndexOfOpeningBalanceDate);
        }
        // The TablePeople constructor takes every column except signature. Signature is always
        // present in SELECT *, so it is set right after without a -1 check.
        _item = new TablePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpDefaultTerms,_tmpFromId,_tmpPeopleId,_tmpBaCity,_tmpBaCountry,_tmpBaState,_tmpBaStreet1,_tmpBaStreet2,_tmpBaZip,_tmpBusinessno,_tmpEmail,_tmpFaxno,_tmpFirstName,_tmpFrom,_tmpHomeno,_tmpInternalNotes,_tmpLastName,_tmpMobileno,_tmpOrganization,_tmpSaCity,_tmpSaCountry,_tmpSaState,_tmpSaStreet1,_tmpSaStreet2,_tmpSaZip,_tmpStatus,_tmpPeopleToCompany,_tmpSelectedCurrency,_tmpSortingString,_tmpVatNo,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueIdentifier,_tmpGuid,_tmpPeopleToCreditNote,_tmpPeopleToEstimate,_tmpPeopleToExpense,_tmpPeopleToImageInfo,_tmpPeopleToInvoice,_tmpPeopleToProject,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpOpeningBalance,_tmpOpeningBalanceDate);
        final byte[] _tmpSignature;
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
        }
        _item.setSignature(_tmpSignature);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the caller-built query methods, this one acquired its own pooled query, so it
      // releases it after closing the cursor.
      _statement.release();
    }
  }

  /**
   * Reads only column 0 of each row, as an int, from a caller-built query. Other selected columns
   * are ignored, and an empty result gives an empty list.
   */
  @Override
  public List<Integer> findPeopleIds(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns full rows whose pk equals the argument, limited to status Cactive or active and
   * isdeleted 0. SQLite resolves table and column names without regard to case, so the upper-case
   * SQL reads the same people table. The result is a list, empty when the row is missing, deleted
   * or has another status.
   */
  @Override
  public List<TablePeople> findPeopleByGroup(final String companyId) {
    final String _sql = "SELECT * FROM PEOPLE WHERE PK = ? AND (STATUS ='Cactive' or STATUS ='active') and isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same strict lookups as findPeopleByType. Any column the entity needs but the table lacks
      // raises an error even before the first row is read.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfDefaultTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultterms");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromid");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleid");
      final int _cursorIndexOfBaCity = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_city");
      final int _cursorIndexOfBaCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_country");
      final int _cursorIndexOfBaState = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_state");
      final int _cursorIndexOfBaStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_street1");
      final int _cursorIndexOfBaStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_street2");
      final int _cursorIndexOfBaZip = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_zip");
      final int _cursorIndexOfBusinessno = CursorUtil.getColumnIndexOrThrow(_cursor, "businessno");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFaxno = CursorUtil.getColumnIndexOrThrow(_cursor, "faxno");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "froma");
      final int _cursorIndexOfHomeno = CursorUtil.getColumnIndexOrThrow(_cursor, "homeno");
      final int _cursorIndexOfInternalNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "internalnotes");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfMobileno = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileno");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      final int _cursorIndexOfSaCity = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_city");
      final int _cursorIndexOfSaCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_country");
      final int _cursorIndexOfSaState = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_state");
      final int _cursorIndexOfSaStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_street1");
      final int _cursorIndexOfSaStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_street2");
      final int _cursorIndexOfSaZip = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_zip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPeopleToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletocompany");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSortingString = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingstring");
      final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatno");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfPeopleToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletocreditnote");
      final int _cursorIndexOfPeopleToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoestimate");
      final int _cursorIndexOfPeopleToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoexpense");
      final int _cursorIndexOfPeopleToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoimageinfo");
      final int _cursorIndexOfPeopleToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoinvoice");
      final int _cursorIndexOfPeopleToProject = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoproject");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
      final int _cursorIndexOfOpeningBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance_date");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final List<TablePeople> _result = new ArrayList<TablePeople>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TablePeople _item;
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
        final Integer _tmpDefaultTerms;
        if (_cursor.isNull(_cursorIndexOfDefaultTerms)) {
          _tmpDefaultTerms = null;
        } else {
          _tmpDefaultTerms = _cursor.getInt(_cursorIndexOfDefaultTerms);
        }
        final Integer _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final String _tmpBaCity;
        if (_cursor.isNull(_cursorIndexOfBaCity)) {
          _tmpBaCity = null;
        } else {
          _tmpBaCity = _cursor.getString(_cursorIndexOfBaCity);
        }
        final String _tmpBaCountry;
        if (_cursor.isNull(_cursorIndexOfBaCountry)) {
          _tmpBaCountry = null;
        } else {
          _tmpBaCountry = _cursor.getString(_cursorIndexOfBaCountry);
        }
        final String _tmpBaState;
        if (_cursor.isNull(_cursorIndexOfBaState)) {
          _tmpBaState = null;
        } else {
          _tmpBaState = _cursor.getString(_cursorIndexOfBaState);
        }
        final String _tmpBaStreet1;
        if (_cursor.isNull(_cursorIndexOfBaStreet1)) {
          _tmpBaStreet1 = null;
        } else {
          _tmpBaStreet1 = _cursor.getString(_cursorIndexOfBaStreet1);
        }
        final String _tmpBaStreet2;
        if (_cursor.isNull(_cursorIndexOfBaStreet2)) {
          _tmpBaStreet2 = null;
        } else {
          _tmpBaStreet2 = _cursor.getString(_cursorIndexOfBaStreet2);
        }
        final String _tmpBaZip;
        if (_cursor.isNull(_cursorIndexOfBaZip)) {
          _tmpBaZip = null;
        } else {
          _tmpBaZip = _cursor.getString(_cursorIndexOfBaZip);
        }
        final String _tmpBusinessno;
        if (_cursor.isNull(_cursorIndexOfBusinessno)) {
          _tmpBusinessno = null;
        } else {
          _tmpBusinessno = _cursor.getString(_cursorIndexOfBusinessno);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFaxno;
        if (_cursor.isNull(_cursorIndexOfFaxno)) {
          _tmpFaxno = null;
        } else {
          _tmpFaxno = _cursor.getString(_cursorIndexOfFaxno);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpHomeno;
        if (_cursor.isNull(_cursorIndexOfHomeno)) {
          _tmpHomeno = null;
        } else {
          _tmpHomeno = _cursor.getString(_cursorIndexOfHomeno);
        }
        final String _tmpInternalNotes;
        if (_cursor.isNull(_cursorIndexOfInternalNotes)) {
          _tmpInternalNotes = null;
        } else {
          _tmpInternalNotes = _cursor.getString(_cursorIndexOfInternalNotes);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpMobileno;
        if (_cursor.isNull(_cursorIndexOfMobileno)) {
          _tmpMobileno = null;
        } else {
          _tmpMobileno = _cursor.getString(_cursorIndexOfMobileno);
        }
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpSaCity;
        if (_cursor.isNull(_cursorIndexOfSaCity)) {
          _tmpSaCity = null;
        } else {
          _tmpSaCity = _cursor.getString(_cursorIndexOfSaCity);
        }
        final String _tmpSaCountry;
        if (_cursor.isNull(_cursorIndexOfSaCountry)) {
          _tmpSaCountry = null;
        } else {
          _tmpSaCountry = _cursor.getString(_cursorIndexOfSaCountry);
        }
        final String _tmpSaState;
        if (_cursor.isNull(_cursorIndexOfSaState)) {
          _tmpSaState = null;
        } else {
          _tmpSaState = _cursor.getString(_cursorIndexOfSaState);
        }
        final String _tmpSaStreet1;
        if (_cursor.isNull(_cursorIndexOfSaStreet1)) {
          _tmpSaStreet1 = null;
        } else {
          _tmpSaStreet1 = _cursor.getString(_cursorIndexOfSaStreet1);
        }
        final String _tmpSaStreet2;
        if (_cursor.isNull(_cursorIndexOfSaStreet2)) {
          _tmpSaStreet2 = null;
        } else {
          _tmpSaStreet2 = _cursor.getString(_cursorIndexOfSaStreet2);
        }
        final String _tmpSaZip;
        if (_cursor.isNull(_cursorIndexOfSaZip)) {
          _tmpSaZip = null;
        } else {
          _tmpSaZip = _cursor.getString(_cursorIndexOfSaZip);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpPeopleToCompany;
        if (_cursor.isNull(_cursorIndexOfPeopleToCompany)) {
          _tmpPeopleToCompany = null;
        } else {
          _tmpPeopleToCompany = _cursor.getString(_cursorIndexOfPeopleToCompany);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSortingString;
        if (_cursor.isNull(_cursorIndexOfSortingString)) {
          _tmpSortingString = null;
        } else {
          _tmpSortingString = _cursor.getString(_cursorIndexOfSortingString);
        }
        final String _tmpVatNo;
        if (_cursor.isNull(_cursorIndexOfVatNo)) {
          _tmpVatNo = null;
        } else {
          _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final Integer _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getInt(_cursorIndexOfGuid);
        }
        final String _tmpPeopleToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPeopleToCreditNote)) {
          _tmpPeopleToCreditNote = null;
        } else {
          _tmpPeopleToCreditNote = _cursor.getString(_cursorIndexOfPeopleToCreditNote);
        }
        final String _tmpPeopleToEstimate;
        if (_cursor.isNull(_cursorIndexOfPeopleToEstimate)) {
          _tmpPeopleToEstimate = null;
        } else {
          _tmpPeopleToEstimate = _cursor.getString(_cursorIndexOfPeopleToEstimate);
        }
        final String _tmpPeopleToExpense;
        if (_cursor.isNull(_cursorIndexOfPeopleToExpense)) {
          _tmpPeopleToExpense = null;
        } else {
          _tmpPeopleToExpense = _cursor.getString(_cursorIndexOfPeopleToExpense);
        }
        final String _tmpPeopleToImageInfo;
        if (_cursor.isNull(_cursorIndexOfPeopleToImageInfo)) {
          _tmpPeopleToImageInfo = null;
        } else {
          _tmpPeopleToImageInfo = _cursor.getString(_cursorIndexOfPeopleToImageInfo);
        }
        final String _tmpPeopleToInvoice;
        if (_cursor.isNull(_cursorIndexOfPeopleToInvoice)) {
          _tmpPeopleToInvoice = null;
        } else {
          _tmpPeopleToInvoice = _cursor.getString(_cursorIndexOfPeopleToInvoice);
        }
        final String _tmpPeopleToProject;
        if (_cursor.isNull(_cursorIndexOfPeopleToProject)) {
          _tmpPeopleToProject = null;
        } else {
          _tmpPeopleToProject = _cursor.getString(_cursorIndexOfPeopleToProject);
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
        final Double _tmpOpeningBalance;
        if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
          _tmpOpeningBalance = null;
        } else {
          _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
        }
        final Long _tmpOpeningBalanceDate;
        if (_cursor.isNull(_cursorIndexOfOpeningBalanceDate)) {
          _tmpOpeningBalanceDate = null;
        } else {
          _tmpOpeningBalanceDate = _cursor.getLong(_cursorIndexOfOpeningBalanceDate);
        }
        // The same 52-argument TablePeople construction as in findPeopleByType. Keep both in step
        // with the entity's constructor order.
        _item = new TablePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpDefaultTerms,_tmpFromId,_tmpPeopleId,_tmpBaCity,_tmpBaCountry,_tmpBaState,_tmpBaStreet1,_tmpBaStreet2,_tmpBaZip,_tmpBusinessno,_tmpEmail,_tmpFaxno,_tmpFirstName,_tmpFrom,_tmpHomeno,_tmpInternalNotes,_tmpLastName,_tmpMobileno,_tmpOrganization,_tmpSaCity,_tmpSaCountry,_tmpSaState,_tmpSaStreet1,_tmpSaStreet2,_tmpSaZip,_tmpStatus,_tmpPeopleToCompany,_tmpSelectedCurrency,_tmpSortingString,_tmpVatNo,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueIdentifier,_tmpGuid,_tmpPeopleToCreditNote,_tmpPeopleToEstimate,_tmpPeopleToExpense,_tmpPeopleToImageInfo,_tmpPeopleToInvoice,_tmpPeopleToProject,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpOpeningBalance,_tmpOpeningBalanceDate);
        final byte[] _tmpSignature;
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
        }
        _item.setSignature(_tmpSignature);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Moves every row linked to companyId over to organizationName as its new peopletocompany value,
   * and stamps modificationdate with timestamp. organizationName is bound first and companyId
   * third, matching the SET and WHERE placeholders.
   */
  @Override
  public void updateNameAndCode(final String organizationName, final String companyId,
      final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = reassignCompanyStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, organizationName);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 3;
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
      reassignCompanyStatement.release(_stmt);
    }
  }

  /**
   * Sets status and modificationdate on the row whose pk is absId. absId is second in the
   * parameter list but bound third, after modificationIndex, to match the placeholders.
   */
  @Override
  public void updatePersonDetails(final String status, final String absId,
      final long modificationIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, modificationIndex);
    _argIndex = 3;
    _stmt.bindString(_argIndex, absId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      updateStatusStatement.release(_stmt);
    }
  }

  /**
   * Same mapping as findCustomPeople, and the two loops are line for line the same. A column added
   * to one must be added to the other to keep their results alike.
   */
  @Override
  public List<PeopleCustom> getCustomPeopleList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Missing columns give -1 here too, so this method also accepts queries that select only
      // part of the people row.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndex(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndex(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndex(_cursor, "opt");
      final int _cursorIndexOfDefaultTerms = CursorUtil.getColumnIndex(_cursor, "defaultterms");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndex(_cursor, "fromid");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndex(_cursor, "peopleid");
      final int _cursorIndexOfBaCity = CursorUtil.getColumnIndex(_cursor, "ba_city");
      final int _cursorIndexOfBaCountry = CursorUtil.getColumnIndex(_cursor, "ba_country");
      final int _cursorIndexOfBaState = CursorUtil.getColumnIndex(_cursor, "ba_state");
      final int _cursorIndexOfBaStreet1 = CursorUtil.getColumnIndex(_cursor, "ba_street1");
      final int _cursorIndexOfBaStreet2 = CursorUtil.getColumnIndex(_cursor, "ba_street2");
      final int _cursorIndexOfBaZip = CursorUtil.getColumnIndex(_cursor, "ba_zip");
      final int _cursorIndexOfBusinessNo = CursorUtil.getColumnIndex(_cursor, "businessno");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfFaxNo = CursorUtil.getColumnIndex(_cursor, "faxno");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstname");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndex(_cursor, "froma");
      final int _cursorIndexOfHomeNo = CursorUtil.getColumnIndex(_cursor, "homeno");
      final int _cursorIndexOfInternalNotes = CursorUtil.getColumnIndex(_cursor, "internalnotes");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastname");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndex(_cursor, "mobileno");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndex(_cursor, "organixation");
      final int _cursorIndexOfSaCity = CursorUtil.getColumnIndex(_cursor, "sa_city");
      final int _cursorIndexOfSaCountry = CursorUtil.getColumnIndex(_cursor, "sa_country");
      final int _cursorIndexOfSaState = CursorUtil.getColumnIndex(_cursor, "sa_state");
      final int _cursorIndexOfSaStreet1 = CursorUtil.getColumnIndex(_cursor, "sa_street1");
      final int _cursorIndexOfSaStreet2 = CursorUtil.getColumnIndex(_cursor, "sa_street2");
      final int _cursorIndexOfSaZip = CursorUtil.getColumnIndex(_cursor, "sa_zip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfPeopleToCompany = CursorUtil.getColumnIndex(_cursor, "peopletocompany");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndex(_cursor, "selectedcurrency");
      final int _cursorIndexOfSortingString = CursorUtil.getColumnIndex(_cursor, "sortingstring");
      final int _cursorIndexOfVatNo = CursorUtil.getColumnIndex(_cursor, "vatno");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndex(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndex(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndex(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndex(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndex(_cursor, "uniqueidentifier");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndex(_cursor, "guid");
      final int _cursorIndexOfPeopleToCreditNote = CursorUtil.getColumnIndex(_cursor, "peopletocreditnote");
      final int _cursorIndexOfPeopleToEstimate = CursorUtil.getColumnIndex(_cursor, "peopletoestimate");
      final int _cursorIndexOfPeopleToExpense = CursorUtil.getColumnIndex(_cursor, "peopletoexpense");
      final int _cursorIndexOfPeopleToImageInfo = CursorUtil.getColumnIndex(_cursor, "peopletoimageinfo");
      final int _cursorIndexOfPeopleToInvoice = CursorUtil.getColumnIndex(_cursor, "peopletoinvoice");
      final int _cursorIndexOfPeopleToProject = CursorUtil.getColumnIndex(_cursor, "peopletoproject");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndex(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndex(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isdeleted");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndex(_cursor, "signature");
      // Optional computed columns; they are read only when the caller's SQL supplies them under
      // these exact names.
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndex(_cursor, "second");
      final int _cursorIndexOfLastelapsedtime = CursorUtil.getColumnIndex(_cursor, "lastelapsedtime");
      final int _cursorIndexOfLastcontinuedate = CursorUtil.getColumnIndex(_cursor, "lastcontinuedate");
      final int _cursorIndexOfIscontinue = CursorUtil.getColumnIndex(_cursor, "iscontinue");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndex(_cursor, "opening_balance");
      final int _cursorIndexOfOpeningBalanceDate = CursorUtil.getColumnIndex(_cursor, "opening_balance_date");
      final List<PeopleCustom> _result = new ArrayList<PeopleCustom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PeopleCustom _item;
        final String _tmpPk;
        if (_cursorIndexOfPk == -1 || _cursor.isNull(_cursorIndexOfPk)) {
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
        final Integer _tmpDefaultTerms;
        if (_cursorIndexOfDefaultTerms == -1 || _cursor.isNull(_cursorIndexOfDefaultTerms)) {
          _tmpDefaultTerms = null;
        } else {
          _tmpDefaultTerms = _cursor.getInt(_cursorIndexOfDefaultTerms);
        }
        final Integer _tmpFromId;
        if (_cursorIndexOfFromId == -1 || _cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        }
        final String _tmpPeopleId;
        if (_cursorIndexOfPeopleId == -1 || _cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final String _tmpBaCity;
        if (_cursorIndexOfBaCity == -1 || _cursor.isNull(_cursorIndexOfBaCity)) {
          _tmpBaCity = null;
        } else {
          _tmpBaCity = _cursor.getString(_cursorIndexOfBaCity);
        }
        final String _tmpBaCountry;
        if (_cursorIndexOfBaCountry == -1 || _cursor.isNull(_cursorIndexOfBaCountry)) {
          _tmpBaCountry = null;
        } else {
          _tmpBaCountry = _cursor.getString(_cursorIndexOfBaCountry);
        }
        final String _tmpBaState;
        if (_cursorIndexOfBaState == -1 || _cursor.isNull(_cursorIndexOfBaState)) {
          _tmpBaState = null;
        } else {
          _tmpBaState = _cursor.getString(_cursorIndexOfBaState);
        }
        final String _tmpBaStreet1;
        if (_cursorIndexOfBaStreet1 == -1 || _cursor.isNull(_cursorIndexOfBaStreet1)) {
          _tmpBaStreet1 = null;
        } else {
          _tmpBaStreet1 = _cursor.getString(_cursorIndexOfBaStreet1);
        }
        final String _tmpBaStreet2;
        if (_cursorIndexOfBaStreet2 == -1 || _cursor.isNull(_cursorIndexOfBaStreet2)) {
          _tmpBaStreet2 = null;
        } else {
          _tmpBaStreet2 = _cursor.getString(_cursorIndexOfBaStreet2);
        }
        final String _tmpBaZip;
        if (_cursorIndexOfBaZip == -1 || _cursor.isNull(_cursorIndexOfBaZip)) {
          _tmpBaZip = null;
        } else {
          _tmpBaZip = _cursor.getString(_cursorIndexOfBaZip);
        }
        final String _tmpBusinessNo;
        if (_cursorIndexOfBusinessNo == -1 || _cursor.isNull(_cursorIndexOfBusinessNo)) {
          _tmpBusinessNo = null;
        } else {
          _tmpBusinessNo = _cursor.getString(_cursorIndexOfBusinessNo);
        }
        final String _tmpEmail;
        if (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFaxNo;
        if (_cursorIndexOfFaxNo == -1 || _cursor.isNull(_cursorIndexOfFaxNo)) {
          _tmpFaxNo = null;
        } else {
          _tmpFaxNo = _cursor.getString(_cursorIndexOfFaxNo);
        }
        final String _tmpFirstName;
        if (_cursorIndexOfFirstName == -1 || _cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFrom;
        if (_cursorIndexOfFrom == -1 || _cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpHomeNo;
        if (_cursorIndexOfHomeNo == -1 || _cursor.isNull(_cursorIndexOfHomeNo)) {
          _tmpHomeNo = null;
        } else {
          _tmpHomeNo = _cursor.getString(_cursorIndexOfHomeNo);
        }
        final String _tmpInternalNotes;
        if (_cursorIndexOfInternalNotes == -1 || _cursor.isNull(_cursorIndexOfInternalNotes)) {
          _tmpInternalNotes = null;
        } else {
          _tmpInternalNotes = _cursor.getString(_cursorIndexOfInternalNotes);
        }
        final String _tmpLastName;
        if (_cursorIndexOfLastName == -1 || _cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpMobileNo;
        if (_cursorIndexOfMobileNo == -1 || _cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobileNo = null;
        } else {
          _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        }
        final String _tmpOrganization;
        if (_cursorIndexOfOrganization == -1 || _cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpSaCity;
        if (_cursorIndexOfSaCity == -1 || _cursor.isNull(_cursorIndexOfSaCity)) {
          _tmpSaCity = null;
        } else {
          _tmpSaCity = _cursor.getString(_cursorIndexOfSaCity);
        }
        final String _tmpSaCountry;
        if (_cursorIndexOfSaCountry == -1 || _cursor.isNull(_cursorIndexOfSaCountry)) {
          _tmpSaCountry = null;
        } else {
          _tmpSaCountry = _cursor.getString(_cursorIndexOfSaCountry);
        }
        final String _tmpSaState;
        if (_cursorIndexOfSaState == -1 || _cursor.isNull(_cursorIndexOfSaState)) {
          _tmpSaState = null;
        } else {
          _tmpSaState = _cursor.getString(_cursorIndexOfSaState);
        }
        final String _tmpSaStreet1;
        if (_cursorIndexOfSaStreet1 == -1 || _cursor.isNull(_cursorIndexOfSaStreet1)) {
          _tmpSaStreet1 = null;
        } else {
          _tmpSaStreet1 = _cursor.getString(_cursorIndexOfSaStreet1);
        }
        final String _tmpSaStreet2;
        if (_cursorIndexOfSaStreet2 == -1 || _cursor.isNull(_cursorIndexOfSaStreet2)) {
          _tmpSaStreet2 = null;
        } else {
          _tmpSaStreet2 = _cursor.getString(_cursorIndexOfSaStreet2);
        }
        final String _tmpSaZip;
        if (_cursorIndexOfSaZip == -1 || _cursor.isNull(_cursorIndexOfSaZip)) {
          _tmpSaZip = null;
        } else {
          _tmpSaZip = _cursor.getString(_cursorIndexOfSaZip);
        }
        final String _tmpStatus;
        if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpPeopleToCompany;
        if (_cursorIndexOfPeopleToCompany == -1 || _cursor.isNull(_cursorIndexOfPeopleToCompany)) {
          _tmpPeopleToCompany = null;
        } else {
          _tmpPeopleToCompany = _cursor.getString(_cursorIndexOfPeopleToCompany);
        }
        final String _tmpSelectedCurrency;
        if (_cursorIndexOfSelectedCurrency == -1 || _cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSortingString;
        if (_cursorIndexOfSortingString == -1 || _cursor.isNull(_cursorIndexOfSortingString)) {
          _tmpSortingString = null;
        } else {
          _tmpSortingString = _cursor.getString(_cursorIndexOfSortingString);
        }
        final String _tmpVatNo;
        if (_cursorIndexOfVatNo == -1 || _cursor.isNull(_cursorIndexOfVatNo)) {
          _tmpVatNo = null;
        } else {
          _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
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
        final String _tmpUniqueIdentifier;
        if (_cursorIndexOfUniqueIdentifier == -1 || _cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final Integer _tmpGuid;
        if (_cursorIndexOfGuid == -1 || _cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getInt(_cursorIndexOfGuid);
        }
        final String _tmpPeopleToCreditNote;
        if (_cursorIndexOfPeopleToCreditNote == -1 || _cursor.isNull(_cursorIndexOfPeopleToCreditNote)) {
          _tmpPeopleToCreditNote = null;
        } else {
          _tmpPeopleToCreditNote = _cursor.getString(_cursorIndexOfPeopleToCreditNote);
        }
        final String _tmpPeopleToEstimate;
        if (_cursorIndexOfPeopleToEstimate == -1 || _cursor.isNull(_cursorIndexOfPeopleToEstimate)) {
          _tmpPeopleToEstimate = null;
        } else {
          _tmpPeopleToEstimate = _cursor.getString(_cursorIndexOfPeopleToEstimate);
        }
        final String _tmpPeopleToExpense;
        if (_cursorIndexOfPeopleToExpense == -1 || _cursor.isNull(_cursorIndexOfPeopleToExpense)) {
          _tmpPeopleToExpense = null;
        } else {
          _tmpPeopleToExpense = _cursor.getString(_cursorIndexOfPeopleToExpense);
        }
        final String _tmpPeopleToImageInfo;
        if (_cursorIndexOfPeopleToImageInfo == -1 || _cursor.isNull(_cursorIndexOfPeopleToImageInfo)) {
          _tmpPeopleToImageInfo = null;
        } else {
          _tmpPeopleToImageInfo = _cursor.getString(_cursorIndexOfPeopleToImageInfo);
        }
        final String _tmpPeopleToInvoice;
        if (_cursorIndexOfPeopleToInvoice == -1 || _cursor.isNull(_cursorIndexOfPeopleToInvoice)) {
          _tmpPeopleToInvoice = null;
        } else {
          _tmpPeopleToInvoice = _cursor.getString(_cursorIndexOfPeopleToInvoice);
        }
        final String _tmpPeopleToProject;
        if (_cursorIndexOfPeopleToProject == -1 || _cursor.isNull(_cursorIndexOfPeopleToProject)) {
          _tmpPeopleToProject = null;
        } else {
          _tmpPeopleToProject = _cursor.getString(_cursorIndexOfPeopleToProject);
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
        // Built from the 50 core fields; the setters below then apply the signature, timer-style
        // text fields and opening balance where present.
        _item = new PeopleCustom(_tmpPk,_tmpEnt,_tmpOpt,_tmpDefaultTerms,_tmpFromId,_tmpPeopleId,_tmpBaCity,_tmpBaCountry,_tmpBaState,_tmpBaStreet1,_tmpBaStreet2,_tmpBaZip,_tmpBusinessNo,_tmpEmail,_tmpFaxNo,_tmpFirstName,_tmpFrom,_tmpHomeNo,_tmpInternalNotes,_tmpLastName,_tmpMobileNo,_tmpOrganization,_tmpSaCity,_tmpSaCountry,_tmpSaState,_tmpSaStreet1,_tmpSaStreet2,_tmpSaZip,_tmpStatus,_tmpPeopleToCompany,_tmpSelectedCurrency,_tmpSortingString,_tmpVatNo,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueIdentifier,_tmpGuid,_tmpPeopleToCreditNote,_tmpPeopleToEstimate,_tmpPeopleToExpense,_tmpPeopleToImageInfo,_tmpPeopleToInvoice,_tmpPeopleToProject,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted);
        if (_cursorIndexOfSignature != -1) {
          final byte[] _tmpSignature;
          if (_cursor.isNull(_cursorIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
          }
          _item.setSignature(_tmpSignature);
        }
        if (_cursorIndexOfSecond != -1) {
          final String _tmpSecond;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmpSecond = null;
          } else {
            _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
          }
          _item.setSecond(_tmpSecond);
        }
        if (_cursorIndexOfLastelapsedtime != -1) {
          final String _tmpLastelapsedtime;
          if (_cursor.isNull(_cursorIndexOfLastelapsedtime)) {
            _tmpLastelapsedtime = null;
          } else {
            _tmpLastelapsedtime = _cursor.getString(_cursorIndexOfLastelapsedtime);
          }
          _item.setLastelapsedtime(_tmpLastelapsedtime);
        }
        if (_cursorIndexOfLastcontinuedate != -1) {
          final String _tmpLastcontinuedate;
          if (_cursor.isNull(_cursorIndexOfLastcontinuedate)) {
            _tmpLastcontinuedate = null;
          } else {
            _tmpLastcontinuedate = _cursor.getString(_cursorIndexOfLastcontinuedate);
          }
          _item.setLastcontinuedate(_tmpLastcontinuedate);
        }
        if (_cursorIndexOfIscontinue != -1) {
          final String _tmpIscontinue;
          if (_cursor.isNull(_cursorIndexOfIscontinue)) {
            _tmpIscontinue = null;
          } else {
            _tmpIscontinue = _cursor.getString(_cursorIndexOfIscontinue);
          }
          _item.setIscontinue(_tmpIscontinue);
        }
        if (_cursorIndexOfOpeningBalance != -1) {
          final Double _tmpOpeningBalance;
          if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
            _tmpOpeningBalance = null;
          } else {
            _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
          }
          _item.setOpeningBalance(_tmpOpeningBalance);
        }
        if (_cursorIndexOfOpeningBalanceDate != -1) {
          final Long _tmpOpeningBalanceDate;
          if (_cursor.isNull(_cursorIndexOfOpeningBalanceDate)) {
            _tmpOpeningBalanceDate = null;
          } else {
            _tmpOpeningBalanceDate = _cursor.getLong(_cursorIndexOfOpeningBalanceDate);
          }
          _item.setOpeningBalanceDate(_tmpOpeningBalanceDate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads the first row of a caller-built query into PeopleCount. A missing count1 or count2
   * column becomes 0, but an empty result returns null rather than a zero count.
   */
  @Override
  public PeopleCount countPeopleByFilter(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfCount1 = CursorUtil.getColumnIndex(_cursor, "count1");
      final int _cursorIndexOfCount2 = CursorUtil.getColumnIndex(_cursor, "count2");
      final PeopleCount _result;
      // Only the first row matters. A query with no rows yields null, so callers must handle null
      // even though a missing count column defaults to 0.
      if (_cursor.moveToFirst()) {
        final int _tmpCount1;
        if (_cursorIndexOfCount1 == -1) {
          _tmpCount1 = 0;
        } else {
          _tmpCount1 = _cursor.getInt(_cursorIndexOfCount1);
        }
        final int _tmpCount2;
        if (_cursorIndexOfCount2 == -1) {
          _tmpCount2 = 0;
        } else {
          _tmpCount2 = _cursor.getInt(_cursorIndexOfCount2);
        }
        _result = new PeopleCount(_tmpCount1,_tmpCount2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Rewrites one row from the entity inside a transaction. The update adapter's handle returns the
   * number of rows changed, which is ignored here, so an entity whose pk matches nothing is a
   * no-op.
   */
  @Override
  public void updatePerson(final TablePeople model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form of insertPeople, with the same overwrite-on-conflict behaviour and its own
   * transaction.
   */
  @Override
  public void insertPerson(final TablePeople person) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(person);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * count1 counts non-deleted rows of the company with status active or Cactive, and count2 those
   * with active or Vactive, so an active row appears in both. For example, rows active, Cactive,
   * Vactive and a deleted active give count1 2 and count2 2.
   */
  @Override
  public PeopleCount getPeopleCount(final String companyId) {
    final String _sql = "select  (select count(*) from people  WHERE  (people.status='active' OR people.status='Cactive') AND people.peopletocompany= ? AND people.isdeleted = 0)as count1, (select count(*) from people WHERE  (people.status='active' OR people.status='Vactive') AND people.peopletocompany= ? AND people.isdeleted = 0)as count2";
    // Each subquery has its own placeholder, so the same companyId is bound twice, to positions 1
    // and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PeopleCount _result;
      if (_cursor.moveToFirst()) {
        final int _tmpCount1;
        // The counts are read by position, 0 and 1, matching the order of the two subqueries, so
        // reordering them in the SQL swaps the fields.
        _tmpCount1 = _cursor.getInt(0);
        final int _tmpCount2;
        _tmpCount2 = _cursor.getInt(1);
        _result = new PeopleCount(_tmpCount1,_tmpCount2);
      } else {
        // The outer SELECT has no FROM, so it always yields one row; null is returned only if the
        // cursor is empty.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the pk of every non-deleted row of the company whatever its status, unlike
   * listPersonNames, which also filters on status.
   */
  @Override
  public List<String> getPeopleNames(final String companyId) {
    final String _sql = "SELECT pk FROM people where peopletocompany= ? AND isdeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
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

  /**
   * Writes timestamp to modificationdate and syncState to extra1 for the row whose pk equals
   * identifier. extra1 receives the int through bindLong, so the stored value is numeric even
   * though entities carry extra1 as a String.
   */
  @Override
  public void updatePersonStatus(final long timestamp, final int syncState,
      final String identifier) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateExtra1Statement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, syncState);
    _argIndex = 3;
    _stmt.bindString(_argIndex, identifier);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      updateExtra1Statement.release(_stmt);
    }
  }

  /**
   * Loads one full row by pk, or null when no row matches. The column lookups use the OrThrow
   * form, so a table missing any entity column fails here even when no row matches.
   */
  @Override
  public TablePeople getPersonById(final String peopleUniqueIdentifier) {
    final String _sql = "SELECT * FROM people WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, peopleUniqueIdentifier);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
      final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
      final int _cursorIndexOfDefaultTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultterms");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromid");
      final int _cursorIndexOfPeopleId = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleid");
      final int _cursorIndexOfBaCity = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_city");
      final int _cursorIndexOfBaCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_country");
      final int _cursorIndexOfBaState = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_state");
      final int _cursorIndexOfBaStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_street1");
      final int _cursorIndexOfBaStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_street2");
      final int _cursorIndexOfBaZip = CursorUtil.getColumnIndexOrThrow(_cursor, "ba_zip");
      final int _cursorIndexOfBusinessno = CursorUtil.getColumnIndexOrThrow(_cursor, "businessno");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFaxno = CursorUtil.getColumnIndexOrThrow(_cursor, "faxno");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "froma");
      final int _cursorIndexOfHomeno = CursorUtil.getColumnIndexOrThrow(_cursor, "homeno");
      final int _cursorIndexOfInternalNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "internalnotes");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfMobileno = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileno");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organixation");
      final int _cursorIndexOfSaCity = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_city");
      final int _cursorIndexOfSaCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_country");
      final int _cursorIndexOfSaState = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_state");
      final int _cursorIndexOfSaStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_street1");
      final int _cursorIndexOfSaStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_street2");
      final int _cursorIndexOfSaZip = CursorUtil.getColumnIndexOrThrow(_cursor, "sa_zip");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPeopleToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletocompany");
      final int _cursorIndexOfSelectedCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedcurrency");
      final int _cursorIndexOfSortingString = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingstring");
      final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatno");
      final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
      final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
      final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
      final int _cursorIndexOfSynchid = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfPeopleToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletocreditnote");
      final int _cursorIndexOfPeopleToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoestimate");
      final int _cursorIndexOfPeopleToExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoexpense");
      final int _cursorIndexOfPeopleToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoimageinfo");
      final int _cursorIndexOfPeopleToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoinvoice");
      final int _cursorIndexOfPeopleToProject = CursorUtil.getColumnIndexOrThrow(_cursor, "peopletoproject");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
      final int _cursorIndexOfOpeningBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance_date");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final TablePeople _result;
      // Only the first row is mapped; any further matching rows are ignored.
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
        final Integer _tmpDefaultTerms;
        if (_cursor.isNull(_cursorIndexOfDefaultTerms)) {
          _tmpDefaultTerms = null;
        } else {
          _tmpDefaultTerms = _cursor.getInt(_cursorIndexOfDefaultTerms);
        }
        final Integer _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        }
        final String _tmpPeopleId;
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null;
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId);
        }
        final String _tmpBaCity;
        if (_cursor.isNull(_cursorIndexOfBaCity)) {
          _tmpBaCity = null;
        } else {
          _tmpBaCity = _cursor.getString(_cursorIndexOfBaCity);
        }
        final String _tmpBaCountry;
        if (_cursor.isNull(_cursorIndexOfBaCountry)) {
          _tmpBaCountry = null;
        } else {
          _tmpBaCountry = _cursor.getString(_cursorIndexOfBaCountry);
        }
        final String _tmpBaState;
        if (_cursor.isNull(_cursorIndexOfBaState)) {
          _tmpBaState = null;
        } else {
          _tmpBaState = _cursor.getString(_cursorIndexOfBaState);
        }
        final String _tmpBaStreet1;
        if (_cursor.isNull(_cursorIndexOfBaStreet1)) {
          _tmpBaStreet1 = null;
        } else {
          _tmpBaStreet1 = _cursor.getString(_cursorIndexOfBaStreet1);
        }
        final String _tmpBaStreet2;
        if (_cursor.isNull(_cursorIndexOfBaStreet2)) {
          _tmpBaStreet2 = null;
        } else {
          _tmpBaStreet2 = _cursor.getString(_cursorIndexOfBaStreet2);
        }
        final String _tmpBaZip;
        if (_cursor.isNull(_cursorIndexOfBaZip)) {
          _tmpBaZip = null;
        } else {
          _tmpBaZip = _cursor.getString(_cursorIndexOfBaZip);
        }
        final String _tmpBusinessno;
        if (_cursor.isNull(_cursorIndexOfBusinessno)) {
          _tmpBusinessno = null;
        } else {
          _tmpBusinessno = _cursor.getString(_cursorIndexOfBusinessno);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFaxno;
        if (_cursor.isNull(_cursorIndexOfFaxno)) {
          _tmpFaxno = null;
        } else {
          _tmpFaxno = _cursor.getString(_cursorIndexOfFaxno);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpHomeno;
        if (_cursor.isNull(_cursorIndexOfHomeno)) {
          _tmpHomeno = null;
        } else {
          _tmpHomeno = _cursor.getString(_cursorIndexOfHomeno);
        }
        final String _tmpInternalNotes;
        if (_cursor.isNull(_cursorIndexOfInternalNotes)) {
          _tmpInternalNotes = null;
        } else {
          _tmpInternalNotes = _cursor.getString(_cursorIndexOfInternalNotes);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpMobileno;
        if (_cursor.isNull(_cursorIndexOfMobileno)) {
          _tmpMobileno = null;
        } else {
          _tmpMobileno = _cursor.getString(_cursorIndexOfMobileno);
        }
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpSaCity;
        if (_cursor.isNull(_cursorIndexOfSaCity)) {
          _tmpSaCity = null;
        } else {
          _tmpSaCity = _cursor.getString(_cursorIndexOfSaCity);
        }
        final String _tmpSaCountry;
        if (_cursor.isNull(_cursorIndexOfSaCountry)) {
          _tmpSaCountry = null;
        } else {
          _tmpSaCountry = _cursor.getString(_cursorIndexOfSaCountry);
        }
        final String _tmpSaState;
        if (_cursor.isNull(_cursorIndexOfSaState)) {
          _tmpSaState = null;
        } else {
          _tmpSaState = _cursor.getString(_cursorIndexOfSaState);
        }
        final String _tmpSaStreet1;
        if (_cursor.isNull(_cursorIndexOfSaStreet1)) {
          _tmpSaStreet1 = null;
        } else {
          _tmpSaStreet1 = _cursor.getString(_cursorIndexOfSaStreet1);
        }
        final String _tmpSaStreet2;
        if (_cursor.isNull(_cursorIndexOfSaStreet2)) {
          _tmpSaStreet2 = null;
        } else {
          _tmpSaStreet2 = _cursor.getString(_cursorIndexOfSaStreet2);
        }
        final String _tmpSaZip;
        if (_cursor.isNull(_cursorIndexOfSaZip)) {
          _tmpSaZip = null;
        } else {
          _tmpSaZip = _cursor.getString(_cursorIndexOfSaZip);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpPeopleToCompany;
        if (_cursor.isNull(_cursorIndexOfPeopleToCompany)) {
          _tmpPeopleToCompany = null;
        } else {
          _tmpPeopleToCompany = _cursor.getString(_cursorIndexOfPeopleToCompany);
        }
        final String _tmpSelectedCurrency;
        if (_cursor.isNull(_cursorIndexOfSelectedCurrency)) {
          _tmpSelectedCurrency = null;
        } else {
          _tmpSelectedCurrency = _cursor.getString(_cursorIndexOfSelectedCurrency);
        }
        final String _tmpSortingString;
        if (_cursor.isNull(_cursorIndexOfSortingString)) {
          _tmpSortingString = null;
        } else {
          _tmpSortingString = _cursor.getString(_cursorIndexOfSortingString);
        }
        final String _tmpVatNo;
        if (_cursor.isNull(_cursorIndexOfVatNo)) {
          _tmpVatNo = null;
        } else {
          _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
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
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final Integer _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getInt(_cursorIndexOfGuid);
        }
        final String _tmpPeopleToCreditNote;
        if (_cursor.isNull(_cursorIndexOfPeopleToCreditNote)) {
          _tmpPeopleToCreditNote = null;
        } else {
          _tmpPeopleToCreditNote = _cursor.getString(_cursorIndexOfPeopleToCreditNote);
        }
        final String _tmpPeopleToEstimate;
        if (_cursor.isNull(_cursorIndexOfPeopleToEstimate)) {
          _tmpPeopleToEstimate = null;
        } else {
          _tmpPeopleToEstimate = _cursor.getString(_cursorIndexOfPeopleToEstimate);
        }
        final String _tmpPeopleToExpense;
        if (_cursor.isNull(_cursorIndexOfPeopleToExpense)) {
          _tmpPeopleToExpense = null;
        } else {
          _tmpPeopleToExpense = _cursor.getString(_cursorIndexOfPeopleToExpense);
        }
        final String _tmpPeopleToImageInfo;
        if (_cursor.isNull(_cursorIndexOfPeopleToImageInfo)) {
          _tmpPeopleToImageInfo = null;
        } else {
          _tmpPeopleToImageInfo = _cursor.getString(_cursorIndexOfPeopleToImageInfo);
        }
        final String _tmpPeopleToInvoice;
        if (_cursor.isNull(_cursorIndexOfPeopleToInvoice)) {
          _tmpPeopleToInvoice = null;
        } else {
          _tmpPeopleToInvoice = _cursor.getString(_cursorIndexOfPeopleToInvoice);
        }
        final String _tmpPeopleToProject;
        if (_cursor.isNull(_cursorIndexOfPeopleToProject)) {
          _tmpPeopleToProject = null;
        } else {
          _tmpPeopleToProject = _cursor.getString(_cursorIndexOfPeopleToProject);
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
        final Double _tmpOpeningBalance;
        if (_cursor.isNull(_cursorIndexOfOpeningBalance)) {
          _tmpOpeningBalance = null;
        } else {
          _tmpOpeningBalance = _cursor.getDouble(_cursorIndexOfOpeningBalance);
        }
        final Long _tmpOpeningBalanceDate;
        if (_cursor.isNull(_cursorIndexOfOpeningBalanceDate)) {
          _tmpOpeningBalanceDate = null;
        } else {
          _tmpOpeningBalanceDate = _cursor.getLong(_cursorIndexOfOpeningBalanceDate);
        }
        _result = new TablePeople(_tmpPk,_tmpEnt,_tmpOpt,_tmpDefaultTerms,_tmpFromId,_tmpPeopleId,_tmpBaCity,_tmpBaCountry,_tmpBaState,_tmpBaStreet1,_tmpBaStreet2,_tmpBaZip,_tmpBusinessno,_tmpEmail,_tmpFaxno,_tmpFirstName,_tmpFrom,_tmpHomeno,_tmpInternalNotes,_tmpLastName,_tmpMobileno,_tmpOrganization,_tmpSaCity,_tmpSaCountry,_tmpSaState,_tmpSaStreet1,_tmpSaStreet2,_tmpSaZip,_tmpStatus,_tmpPeopleToCompany,_tmpSelectedCurrency,_tmpSortingString,_tmpVatNo,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchid,_tmpUniqueIdentifier,_tmpGuid,_tmpPeopleToCreditNote,_tmpPeopleToEstimate,_tmpPeopleToExpense,_tmpPeopleToImageInfo,_tmpPeopleToInvoice,_tmpPeopleToProject,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpOpeningBalance,_tmpOpeningBalanceDate);
        final byte[] _tmpSignature;
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
        }
        _result.setSignature(_tmpSignature);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query goes back, so the query is not reused while
      // its cursor is still open.
      _statement.release();
    }
  }

    /**
     * Passes the SQL and pk to DaoQueries.string. This SQL selects the same column as getPersonKey
     * but without an alias, and this method makes no assertion of its own about the transaction
     * state.
     */
    @Override
    public String getCompanyId(final String pk) {
        return DaoQueries.string(__db, "SELECT peopletocompany FROM people WHERE pk=?", pk);
    }

    /**
     * Returns the organixation value of each non-deleted row whose froma equals the argument,
     * sorted without regard to case. In SQLite's ascending order, rows whose value is NULL come
     * first in the SQL result.
     */
    @Override
    public List<String> getNames(final String type) {
        return DaoQueries.strings(__db, "SELECT organixation FROM people WHERE froma=? AND isdeleted=0 ORDER BY organixation COLLATE NOCASE", type);
    }

    /**
     * Same filter as getNames but returns pk values with no ORDER BY, so the two lists do not line
     * up index by index.
     */
    @Override
    public List<String> getPks(final String type) {
        return DaoQueries.strings(__db, "SELECT pk FROM people WHERE froma=? AND isdeleted=0", type);
    }

    /**
     * Both subqueries take companyPk, so it is passed twice. count1 treats a NULL froma as '0'
     * through IFNULL, so each non-deleted row of the company falls in exactly one count. For
     * example, froma values NULL, '0', '1' and a deleted '1' give count1 2 and count2 1.
     */
    @Override
    public PeopleCount getCount(final String companyPk) {
        return DaoQueries.first(__db, PeopleCount.class, "SELECT (SELECT COUNT(*) FROM people WHERE peopletocompany=? AND isdeleted=0 AND IFNULL(froma,'0')<>'1') AS count1, (SELECT COUNT(*) FROM people WHERE peopletocompany=? AND isdeleted=0 AND froma='1') AS count2", companyPk, companyPk);
    }

    /**
     * Unlike updatePersonDetails, this also resets sync_date to 0. The arguments are passed in
     * placeholder order (status, modificationDate, pk), which differs from the parameter order.
     */
    @Override
    public void setStatus(final long modificationDate, final int status, final String pk) {
        DaoQueries.execute(__db, "UPDATE people SET status=?, modificationdate=?, sync_date=0 WHERE pk=?", status, modificationDate, pk);
    }

    /**
     * Writes extra1, stamps modificationdate and resets sync_date to 0 for one pk. The argument
     * order already matches the placeholders.
     */
    @Override
    public void updateReference(final String reference, final long modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE people SET extra1=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, modificationDate, pk);
    }

    /**
     * name is last in the signature but passed second, because the SQL sets extra1 and then extra2
     * before modificationdate and pk.
     */
    @Override
    public void updateReferenceAndName(final String reference, final long modificationDate, final String pk, final String name) {
        DaoQueries.execute(__db, "UPDATE people SET extra1=?, extra2=?, modificationdate=?, sync_date=0 WHERE pk=?", reference, name, modificationDate, pk);
    }
}
