/*
 * Maps rows of the SQLite table companiesinfo to TableCompaniesInfo objects and back through Room.
 * Whole-row writes use an insert adapter that issues INSERT OR REPLACE and an update adapter keyed
 * on pk. Single-column edits, table-wide resets and deletes reuse SharedSQLiteStatement objects
 * built in the constructor, through acquire, bind, execute and release. Each write prepared here
 * runs in its own transaction and commits only if the statement returns without throwing. Readers
 * bind arguments into a pooled RoomSQLiteQuery, resolve column indexes by name, build each row
 * with a 52-argument constructor plus a logo setter, and close everything in finally. The last
 * methods hand SQL and arguments to DaoQueries.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableCompaniesInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no mutable state of its own beyond the adapters and statements fixed in the constructor,
 * so one instance can serve repeated calls. When two callers use the same update method at once,
 * SharedSQLiteStatement hands the second caller a freshly compiled statement while the cached one
 * is locked, so the statement fields below are shared without extra locking here.
 */
public final class CompanyInfoDao implements CompaniesDao {
    /**
     * Database handle used by every adapter and statement below. Each write method prepared in
     * this class begins and ends its transaction on it, each reader passes it to DBUtil.query, and
     * the DaoQueries methods at the end receive it as their first argument.
     */
    private final RoomDatabase __db;

    /**
     * Whole-row writer used by insertCompanies and insertCompany. Its SQL is INSERT OR REPLACE, so
     * writing an entity whose pk already exists replaces the stored row instead of failing.
     */
    private final EntityInsertionAdapter<TableCompaniesInfo> __insertAdapterOfTableCompaniesInfo;

    /**
     * Whole-row rewriter used only by updateCompany; it sets all 53 columns of the row whose pk
     * equals the entity's pk and binds that pk a second time for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<TableCompaniesInfo> __updateAdapterOfTableCompaniesInfo;

    /**
     * Sets type and modificationdate on the row matching pk; acquired only by the three-argument
     * updateCompanyInfo(type, modificationDate, pk).
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyInfo;

    /**
     * Sets type, sync_date and modificationdate on the row matching pk; acquired only by
     * updateCompanyDetails, which binds its four strings in that order.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyDetails;

    /**
     * Sets isdeleted to the literal 1 and stamps modificationdate for one pk; acquired only by
     * updateCompanyPlan. The row stays in the table, but readers that filter on isdeleted = 0 stop
     * returning it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyPlan;

    /**
     * Sets currencylocal and modificationdate for one pk; acquired by updateCompanyAddress.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyCurrency;

    /**
     * Sets selected_language for one pk without touching modificationdate; acquired by
     * updateCompanyTheme.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyTheme;

    /**
     * Sets custsign and modificationdate for one pk; acquired by updateCompanyCurrency.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompanySyncId;

    /**
     * Sets paypalemail for one pk without touching modificationdate; acquired by
     * updateCompanySyncId.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyLogo;

    /**
     * Sets currentselectedtemplate for one pk without touching modificationdate; acquired by
     * updateCompanyLogo.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyAddress;

    /**
     * Rewrites the pk value itself, moving a row from one key to another; acquired by
     * updateCompanyStatus.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyStatus;

    /**
     * Sets modificationdate on every row of the table, since its SQL has no WHERE clause; acquired
     * by deleteCompany, which removes nothing.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompaniesInfo;

    /**
     * Sets user_id on every row of the table with no WHERE clause; acquired by markCompanyDeleted.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompaniesInfo_1;

    /**
     * Sets sync_date on every row of the table with no WHERE clause; acquired by
     * deleteCompanyById.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCompaniesInfo_2;

    /**
     * Physically deletes the row whose pk matches, unlike the isdeleted flag written by
     * updateCompanyPlan; acquired by deleteCompaniesByUser.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteCompanyById;

    /**
     * Deletes every row of companiesinfo; acquired by deleteAllCompanies and bound with no
     * arguments.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteCompanyById_1;

    /**
     * Only supplies SQL text and bind logic; Room compiles each statement when it is first
     * acquired, so building this DAO does not touch the database. The database handle must be the
     * one that owns the companiesinfo table, because every statement is created against it.
     */
    public CompanyInfoDao(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter couples two overrides: createQuery names 53 columns and bind fills
        // placeholders 1 to 53 in exactly that column order.
        this.__insertAdapterOfTableCompaniesInfo = new EntityInsertionAdapter<TableCompaniesInfo>(__db) {
            // Called by Room once per entity being inserted. Index n here must match the nth
            // column named in createQuery; adding, removing or reordering a column means changing
            // both lists together, plus the update adapter and every reader below, or values land
            // in the wrong columns without any error for same-typed neighbours.
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final TableCompaniesInfo entity) {
                // pk is bound with no null check, so every entity handed to the insert methods
                // must carry a non-null pk; Android's SQLite binding rejects a null string.
                statement.bindString(1, entity.getPk());
                // Every nullable field follows this pattern: a null value binds SQL NULL rather
                // than 0 or an empty string, and the readers map NULL back to null, so absence
                // survives a write and read round trip.
                if (entity.getEnt() == null) {
                    statement.bindNull(2);
                } else {
                    // ent is unboxed from its wrapper and widened to a long for bindLong; the
                    // readers bring it back with getInt, so values beyond the int range would not
                    // survive the round trip.
                    statement.bindLong(2, entity.getEnt());
                }
                if (entity.getOpt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getOpt());
                }
                if (entity.getDicountonLine() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getDicountonLine());
                }
                if (entity.getFinacialYear() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getFinacialYear());
                }
                if (entity.getDefaultHourRate() == null) {
                    statement.bindNull(6);
                } else {
                    // defaultHourRate is the only value bound with bindDouble, so it is stored as
                    // a SQLite REAL and read back with getDouble; a rate of 12.5 is stored and
                    // returned as 12.5.
                    statement.bindDouble(6, entity.getDefaultHourRate());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(7);
                } else {
                    // From here the text fields use bindString; an empty string is stored as an
                    // empty string, not NULL, which matters to readers that test names != '' and
                    // type == ''.
                    statement.bindString(7, entity.getAddress());
                }
                if (entity.getCity() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCity());
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCountry());
                }
                if (entity.getCurrencyLocal() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCurrencyLocal());
                }
                if (entity.getCurrentSelectedTemplate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCurrentSelectedTemplate());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEmail());
                }
                if (entity.getEstimateNotes() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getEstimateNotes());
                }
                if (entity.getInvoicesNotes() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getInvoicesNotes());
                }
                if (entity.getNames() == null) {
                    statement.bindNull(15);
                } else {
                    // names is the column that getAllCompanies and getCompaniesWithDetails require
                    // to be non-empty and that the DaoQueries list methods sort on
                    // case-insensitively.
                    statement.bindString(15, entity.getNames());
                }
                if (entity.getPaypalEmail() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getPaypalEmail());
                }
                if (entity.getPhNo() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPhNo());
                }
                if (entity.getPoNotes() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getPoNotes());
                }
                if (entity.getState() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getState());
                }
                if (entity.getStreet1() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getStreet1());
                }
                if (entity.getStreet2() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getStreet2());
                }
                if (entity.getZip() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getZip());
                }
                if (entity.isSelected() == null) {
                    statement.bindNull(23);
                } else {
                    // isSelected is stored as an integer like the other flag-style fields rather
                    // than a boolean, and the readers return it as a nullable Integer.
                    statement.bindLong(23, entity.isSelected());
                }
                if (entity.getCreditNotes() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getCreditNotes());
                }
                if (entity.getCustSign() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getCustSign());
                }
                if (entity.getDateFormat() == null) {
                    statement.bindNull(26);
                } else {
                    // getDateFormat fills the column spelled dateformate; the column text in
                    // createQuery and in the readers' lookups must stay spelled that way to match
                    // the table.
                    statement.bindString(26, entity.getDateFormat());
                }
                if (entity.getEmailBcc() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getEmailBcc());
                }
                if (entity.getEmailCc() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getEmailCc());
                }
                if (entity.getExtra1() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getExtra1());
                }
                if (entity.getExtra2() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getExtra2());
                }
                if (entity.getExtra3() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getExtra3());
                }
                if (entity.getSynchId() == null) {
                    statement.bindNull(32);
                } else {
                    // synchId is an ordinary nullable string here; no method in this class filters
                    // on it.
                    statement.bindString(32, entity.getSynchId());
                }
                if (entity.getUniqueIdentifier() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getUniqueIdentifier());
                }
                if (entity.getVatNo() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getVatNo());
                }
                if (entity.getCompanyToCategory() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getCompanyToCategory());
                }
                if (entity.getCompanyToImageInfo() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getCompanyToImageInfo());
                }
                if (entity.getCompanyToItem() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getCompanyToItem());
                }
                if (entity.getComapnyToPeople() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getComapnyToPeople());
                }
                if (entity.getCompanyToProject() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getCompanyToProject());
                }
                if (entity.getCompanyToRecurringExpense() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getCompanyToRecurringExpense());
                }
                if (entity.getCompanyToRecurringInvoice() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getCompanyToRecurringInvoice());
                }
                if (entity.getComapnyToTask() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity.getComapnyToTask());
                }
                if (entity.getCompanyToTax() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getCompanyToTax());
                }
                if (entity.getCompanyToTimeLog() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, entity.getCompanyToTimeLog());
                }
                if (entity.getType() == null) {
                    statement.bindNull(45);
                } else {
                    // type is the column that getCompaniesByType, getCompaniesByStatus,
                    // getCompanies and getPosCompanies filter on, and that updateCompanyInfo and
                    // updateCompanyDetails rewrite for one pk.
                    statement.bindString(45, entity.getType());
                }
                if (entity.getComapnyToUsedTax() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, entity.getComapnyToUsedTax());
                }
                if (entity.getModificationDate() == null) {
                    statement.bindNull(47);
                } else {
                    // modificationDate is bound as text, yet getCompaniesForUser compares it after
                    // CAST to int; stored values need to be integer text for that comparison to
                    // order rows as numbers.
                    statement.bindString(47, entity.getModificationDate());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(48);
                } else {
                    // userId is bound as a long here, while markCompanyDeleted writes user_id from
                    // a String parameter; the readers read it back with getInt.
                    statement.bindLong(48, entity.getUserId());
                }
                if (entity.getCreatedDate() == null) {
                    statement.bindNull(49);
                } else {
                    // createdDate is bound as a long and read back with getLong into a Long, so
                    // unlike ent or userId it keeps the full 64-bit range.
                    statement.bindLong(49, entity.getCreatedDate());
                }
                if (entity.getSyncDate() == null) {
                    statement.bindNull(50);
                } else {
                    // syncDate is bound as text here, while several DaoQueries updates below write
                    // the integer literal 0 to sync_date; the readers use getString, which returns
                    // "0" for that integer.
                    statement.bindString(50, entity.getSyncDate());
                }
                if (entity.isDeleted() == null) {
                    statement.bindNull(51);
                } else {
                    // isDeleted is stored as an integer; readers filter on isdeleted = 0 and
                    // updateCompanyPlan writes 1, so these two values are the ones the queries in
                    // this class distinguish.
                    statement.bindLong(51, entity.isDeleted());
                }
                if (entity.getSelectedLanguage() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity.getSelectedLanguage());
                }
                if (entity.getCompanyLogo() == null) {
                    statement.bindNull(53);
                } else {
                    // The logo is bound last, at index 53, as a blob. It is the only column the
                    // readers restore through a setter after construction instead of through the
                    // constructor.
                    statement.bindBlob(53, entity.getCompanyLogo());
                }
            }

            // Room calls this once to build the SQL for the insert statement; its column list
            // fixes the positions bind relies on.
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE deletes any existing row that conflicts on a uniqueness
                // constraint and inserts the new one, so every column is taken from the entity.
                // Example: if a row with pk "A" has city "X" and an entity with pk "A" and a null
                // city is inserted, the stored city becomes NULL.
                return "INSERT OR REPLACE INTO `companiesinfo` (`pk`,`ent`,`opt`,`dicountonline`,`finacialyear`,`defaulthourrate`,`address`,`city`,`country`,`currencylocal`,`currentselectedtemplate`,`email`,`estimatenotes`,`invoicesnotes`,`names`,`paypalemail`,`phno`,`ponotes`,`state`,`street1`,`street2`,`zip`,`isselected`,`creditnotes`,`custsign`,`dateformate`,`emailbcc`,`emailcc`,`extra1`,`extra2`,`extra3`,`synchid`,`uniqueidentifier`,`vatno`,`companytocategory`,`companytoimageinfo`,`companytoitem`,`comapnytopeople`,`companytoproject`,`companytorecurringexpense`,`companytorecurringinvoice`,`comapnytotask`,`companytotax`,`companytotimelog`,`type`,`comapnytousedtax`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`selected_language`,`companylogo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Same binding as the insert adapter plus one extra placeholder; handle() in updateCompany
        // runs it for a single entity.
        this.__updateAdapterOfTableCompaniesInfo = new EntityDeletionOrUpdateAdapter<TableCompaniesInfo>(__db) {
            // Binds indexes 1 to 53 exactly as the insert adapter does, then index 54 for the
            // WHERE key. The two bind bodies must be edited together with their SQL.
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final TableCompaniesInfo entity) {
                // The SET list starts with pk = ?, and this binds the entity's own pk, the same
                // value bound at 54, so a whole-row update never changes the key;
                // updateCompanyStatus is the method here that moves a row to another pk.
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
                if (entity.getDicountonLine() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getDicountonLine());
                }
                if (entity.getFinacialYear() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getFinacialYear());
                }
                if (entity.getDefaultHourRate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity.getDefaultHourRate());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAddress());
                }
                if (entity.getCity() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCity());
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCountry());
                }
                if (entity.getCurrencyLocal() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCurrencyLocal());
                }
                if (entity.getCurrentSelectedTemplate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCurrentSelectedTemplate());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEmail());
                }
                if (entity.getEstimateNotes() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getEstimateNotes());
                }
                if (entity.getInvoicesNotes() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getInvoicesNotes());
                }
                if (entity.getNames() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getNames());
                }
                if (entity.getPaypalEmail() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getPaypalEmail());
                }
                if (entity.getPhNo() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPhNo());
                }
                if (entity.getPoNotes() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getPoNotes());
                }
                if (entity.getState() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getState());
                }
                if (entity.getStreet1() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getStreet1());
                }
                if (entity.getStreet2() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getStreet2());
                }
                if (entity.getZip() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getZip());
                }
                if (entity.isSelected() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity.isSelected());
                }
                if (entity.getCreditNotes() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getCreditNotes());
                }
                if (entity.getCustSign() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getCustSign());
                }
                if (entity.getDateFormat() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getDateFormat());
                }
                if (entity.getEmailBcc() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getEmailBcc());
                }
                if (entity.getEmailCc() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getEmailCc());
                }
                if (entity.getExtra1() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getExtra1());
                }
                if (entity.getExtra2() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getExtra2());
                }
                if (entity.getExtra3() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getExtra3());
                }
                if (entity.getSynchId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getSynchId());
                }
                if (entity.getUniqueIdentifier() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getUniqueIdentifier());
                }
                if (entity.getVatNo() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getVatNo());
                }
                if (entity.getCompanyToCategory() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getCompanyToCategory());
                }
                if (entity.getCompanyToImageInfo() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getCompanyToImageInfo());
                }
                if (entity.getCompanyToItem() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getCompanyToItem());
                }
                if (entity.getComapnyToPeople() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getComapnyToPeople());
                }
                if (entity.getCompanyToProject() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getCompanyToProject());
                }
                if (entity.getCompanyToRecurringExpense() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getCompanyToRecurringExpense());
                }
                if (entity.getCompanyToRecurringInvoice() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getCompanyToRecurringInvoice());
                }
                if (entity.getComapnyToTask() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity.getComapnyToTask());
                }
                if (entity.getCompanyToTax() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getCompanyToTax());
                }
                if (entity.getCompanyToTimeLog() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, entity.getCompanyToTimeLog());
                }
                if (entity.getType() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getType());
                }
                if (entity.getComapnyToUsedTax() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, entity.getComapnyToUsedTax());
                }
                if (entity.getModificationDate() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity.getModificationDate());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindLong(48, entity.getUserId());
                }
                if (entity.getCreatedDate() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindLong(49, entity.getCreatedDate());
                }
                if (entity.getSyncDate() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, entity.getSyncDate());
                }
                if (entity.isDeleted() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindLong(51, entity.isDeleted());
                }
                if (entity.getSelectedLanguage() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity.getSelectedLanguage());
                }
                if (entity.getCompanyLogo() == null) {
                    statement.bindNull(53);
                } else {
                    // The logo blob is set on update exactly as on insert, so an entity whose logo
                    // is null clears the stored logo.
                    statement.bindBlob(53, entity.getCompanyLogo());
                }
                // Placeholder 54 is the WHERE pk = ?. If no row has this pk, zero rows change and
                // nothing is inserted, so updateCompany on an entity that was never inserted has
                // no effect.
                statement.bindString(54, entity.getPk());
            }

            // Builds the update SQL once; its SET order must match bind indexes 1 to 53.
            @Override
            protected String createQuery() {
                // UPDATE OR REPLACE makes SQLite delete any other row that the new values would
                // collide with on a uniqueness constraint, instead of aborting the update.
                return "UPDATE OR REPLACE `companiesinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`dicountonline` = ?,`finacialyear` = ?,`defaulthourrate` = ?,`address` = ?,`city` = ?,`country` = ?,`currencylocal` = ?,`currentselectedtemplate` = ?,`email` = ?,`estimatenotes` = ?,`invoicesnotes` = ?,`names` = ?,`paypalemail` = ?,`phno` = ?,`ponotes` = ?,`state` = ?,`street1` = ?,`street2` = ?,`zip` = ?,`isselected` = ?,`creditnotes` = ?,`custsign` = ?,`dateformate` = ?,`emailbcc` = ?,`emailcc` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`synchid` = ?,`uniqueidentifier` = ?,`vatno` = ?,`companytocategory` = ?,`companytoimageinfo` = ?,`companytoitem` = ?,`comapnytopeople` = ?,`companytoproject` = ?,`companytorecurringexpense` = ?,`companytorecurringinvoice` = ?,`comapnytotask` = ?,`companytotax` = ?,`companytotimelog` = ?,`type` = ?,`comapnytousedtax` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`selected_language` = ?,`companylogo` = ? WHERE `pk` = ?";
            }
        };
        // Each shared statement below only returns fixed SQL; the calling method binds its
        // placeholders left to right, starting at 1.
        this.__preparedStmtOfUpdateCompanyInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Three placeholders bound as type, modificationDate, then pk.
                final String _query = "UPDATE companiesinfo SET type = ?, modificationdate = ? WHERE pk = ?";
                return _query;
            }
        };
        // Four placeholders bound by updateCompanyDetails as type, syncDate, modificationDate,
        // then pk.
        this.__preparedStmtOfUpdateCompanyDetails = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // sync_date is set from a caller string here, alongside type and modificationdate,
                // all for one pk.
                final String _query = "UPDATE companiesinfo SET type = ?, sync_date = ?, modificationdate = ? WHERE pk = ?";
                return _query;
            }
        };
        // The deletion flag is written as a literal, so only two placeholders remain.
        this.__preparedStmtOfUpdateCompanyPlan = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is modificationdate and placeholder 2 is pk; isdeleted becomes 1
                // whatever the caller passes.
                final String _query = "UPDATE companiesinfo SET isdeleted = 1, modificationdate= ?  WHERE pk = ?";
                return _query;
            }
        };
        // Two of the three placeholders belong to the SET list, the third to the WHERE key.
        this.__preparedStmtOfUpdateCompanyCurrency = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bound by updateCompanyAddress as currencyLocal, modificationDate, pk.
                final String _query = "UPDATE companiesinfo SET currencylocal = ?, modificationdate= ?  WHERE pk = ?";
                return _query;
            }
        };
        // Only two placeholders, and the WHERE key is the second.
        this.__preparedStmtOfUpdateCompanyTheme = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bound by updateCompanyTheme as selectedLanguage then pk, the reverse of that
                // method's parameter order.
                final String _query = "UPDATE companiesinfo SET selected_language = ? WHERE pk = ?";
                return _query;
            }
        };
        // Three placeholders in SET-then-WHERE order.
        this.__preparedStmtOfUpdateCompanySyncId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bound by updateCompanyCurrency as custSign, modificationDate, pk.
                final String _query = "UPDATE companiesinfo SET custsign = ?, modificationdate= ?  WHERE pk = ?";
                return _query;
            }
        };
        // Two placeholders: the new value, then the key.
        this.__preparedStmtOfUpdateCompanyLogo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bound by updateCompanySyncId as paypalEmail then pk.
                final String _query = "UPDATE companiesinfo SET paypalemail = ? WHERE pk = ?";
                return _query;
            }
        };
        // Two placeholders: the new value, then the key.
        this.__preparedStmtOfUpdateCompanyAddress = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bound by updateCompanyLogo as currentSelectedTemplate then pk.
                final String _query = "UPDATE companiesinfo SET currentselectedtemplate = ? WHERE pk = ?";
                return _query;
            }
        };
        // The same column appears on both sides, so placeholder order alone decides which key is
        // old and which is new.
        this.__preparedStmtOfUpdateCompanyStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new pk and placeholder 2 the current pk. If pk is a unique
                // key and the new value already exists, SQLite raises a constraint error, so the
                // calling transaction is not marked successful.
                final String _query = "UPDATE companiesinfo SET pk = ? WHERE pk = ?";
                return _query;
            }
        };
        // Table-wide update: with no WHERE clause it stamps soft-deleted rows as well.
        this.__preparedStmtOfUpdateCompaniesInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One placeholder; every row ends up with the same modificationdate text.
                final String _query = "UPDATE companiesinfo SET modificationdate= ?";
                return _query;
            }
        };
        // Table-wide update of user_id with one placeholder.
        this.__preparedStmtOfUpdateCompaniesInfo_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row, live or flagged deleted, gets the same user_id.
                final String _query = "UPDATE companiesinfo SET user_id= ?";
                return _query;
            }
        };
        // Table-wide update of sync_date with one placeholder.
        this.__preparedStmtOfUpdateCompaniesInfo_2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row receives the same sync_date string.
                final String _query = "UPDATE companiesinfo SET sync_date=?";
                return _query;
            }
        };
        // Single-row physical delete by key.
        this.__preparedStmtOfDeleteCompanyById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the row outright, so later reads cannot find it even without an
                // isdeleted filter; deleteByPk runs the same SQL through DaoQueries.
                final String _query = "DELETE FROM companiesinfo WHERE pk = ?";
                return _query;
            }
        };
        // Unconditional delete used by deleteAllCompanies.
        this.__preparedStmtOfDeleteCompanyById_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause and no placeholders: the table is emptied, but its schema stays.
                final String _query = "DELETE FROM companiesinfo";
                return _query;
            }
        };
    }

    /**
     * Room asks for converter classes this DAO depends on; none are needed because every column
     * maps directly to a string, integer, real or blob binding.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Writes currencylocal and modificationdate for one pk through the statement held in
     * __preparedStmtOfUpdateCompanyCurrency. The three strings must be non-null because each goes
     * straight to bindString.
     */
    @Override
    public void updateCompanyAddress(final String currencyLocal, final String modificationDate,
            final String pk) {
        // Room throws here when the call comes from inside a suspending (coroutine) transaction,
        // since this blocking write would run outside that transaction's context.
        __db.assertNotSuspendingTransaction();
        // acquire returns the cached compiled statement when it is free, or compiles a new one if
        // another caller holds it; every acquire must be matched by the release in the outer
        // finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyCurrency.acquire();
        int _argIndex = 1;
        // Positions follow the SQL text: 1 is currencylocal, 2 is modificationdate, 3 is the WHERE
        // pk. Swapping them compiles and runs but writes values into the wrong columns.
        _stmt.bindString(_argIndex, currencyLocal);
        _argIndex = 2;
        _stmt.bindString(_argIndex, modificationDate);
        _argIndex = 3;
        _stmt.bindString(_argIndex, pk);
        // The outer try exists only so the statement is released whether the transaction commits,
        // rolls back or throws.
        try {
            // Wrapping a single statement in a transaction lets Room treat it as one unit and
            // notify invalidation tracking once at endTransaction.
            __db.beginTransaction();
            try {
                // Returns the number of changed rows, which is discarded; a pk with no row simply
                // changes 0 rows and raises no error.
                _stmt.executeUpdateDelete();
                // Reached only if the statement did not throw; without this call endTransaction
                // rolls the change back.
                __db.setTransactionSuccessful();
            } finally {
                // Commits when marked successful and rolls back otherwise; being in finally means
                // a thrown exception still closes the transaction before it propagates.
                __db.endTransaction();
            }
        } finally {
            // Unlocks the shared statement so the next caller reuses the compiled form instead of
            // compiling again.
            __preparedStmtOfUpdateCompanyCurrency.release(_stmt);
        }
    }

    /**
     * Writes currentselectedtemplate for one pk through __preparedStmtOfUpdateCompanyAddress.
     * modificationdate is left unchanged, so getCompaniesForUser's date filter will not pick the
     * row up because of this edit.
     */
    @Override
    public void updateCompanyLogo(final String currentSelectedTemplate, final String pk) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyAddress.acquire();
        int _argIndex = 1;
        // Position 1 is the template value and position 2 the key, matching the SQL order.
        _stmt.bindString(_argIndex, currentSelectedTemplate);
        _argIndex = 2;
        _stmt.bindString(_argIndex, pk);
        try {
            __db.beginTransaction();
            try {
                // Zero rows change when pk is unknown; the result is not checked.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateCompanyAddress.release(_stmt);
        }
    }

    /**
     * Stores the whole list in one transaction, so either every entity is written or, if one bind
     * or insert throws, none are. An empty list begins and commits a transaction that writes
     * nothing.
     */
    @Override
    public void insertCompanies(final List<TableCompaniesInfo> company) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The insert adapter acquires its statement once, binds and executes it per entity,
            // then releases it. Entities sharing a pk in the same list leave the later one's
            // values, because each INSERT OR REPLACE overwrites the previous.
            __insertAdapterOfTableCompaniesInfo.insert(company);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stamps the given modificationDate on every row in the table, including soft-deleted ones;
     * despite its effect being an update, no row is removed. modificationDate must be non-null.
     */
    @Override
    public void deleteCompany(final String modificationDate) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompaniesInfo.acquire();
        int _argIndex = 1;
        // The only placeholder is the new modificationdate; there is no key to bind.
        _stmt.bindString(_argIndex, modificationDate);
        try {
            __db.beginTransaction();
            try {
                // The returned count equals the table size at the time and is discarded.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateCompaniesInfo.release(_stmt);
        }
    }

    /**
     * Sets user_id on every row in the table to userId. The value is bound as text into a column
     * the entity writes and reads as an integer, so it should be integer text for getInt to return
     * it unchanged.
     */
    @Override
    public void markCompanyDeleted(final String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompaniesInfo_1.acquire();
        int _argIndex = 1;
        // Single placeholder; no pk is involved, so no row is excluded.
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
            __preparedStmtOfUpdateCompaniesInfo_1.release(_stmt);
        }
    }

    /**
     * Returns rows with the given isdeleted value whose type is NULL, empty, or equal to
     * companyType. Example: with companyType "pos", rows typed NULL, "" and "pos" match and a row
     * typed "other" does not.
     */
    @Override
    public List<TableCompaniesInfo> getCompaniesByType(final int isDeleted,
            final String companyType) {
        // Untyped rows are matched by both type == '' and type IS NULL, because SQLite's = never
        // matches NULL.
        final String _sql = "SELECT * from companiesinfo WHERE isdeleted = ? AND (type == '' OR type == ? OR type IS NULL)";
        // Borrows a pooled query object sized for two arguments; the release in finally returns it
        // to the pool, so skipping release would leak pool entries.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // isDeleted is bound as a long; 0 selects live rows and 1 selects rows flagged by
        // updateCompanyPlan.
        _statement.bindLong(_argIndex, isDeleted);
        _argIndex = 2;
        // companyType must be non-null, since bindString is given it directly.
        _statement.bindString(_argIndex, companyType);
        __db.assertNotSuspendingTransaction();
        // false tells Room not to copy the cursor into memory and null means no cancellation
        // signal, so rows are read lazily while the cursor is open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by column name once, before the loop; the order of SELECT *
            // columns therefore does not matter, but a missing column makes getColumnIndexOrThrow
            // throw before any row is read.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfDicountonLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dicountonline");
            final int _cursorIndexOfFinacialYear = CursorUtil.getColumnIndexOrThrow(_cursor, "finacialyear");
            final int _cursorIndexOfDefaultHourRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaulthourrate");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCurrencyLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "currencylocal");
            final int _cursorIndexOfCurrentSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentselectedtemplate");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEstimateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatenotes");
            final int _cursorIndexOfInvoicesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesnotes");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPaypalEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "paypalemail");
            final int _cursorIndexOfPhNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfPoNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ponotes");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "street1");
            final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
            final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isselected");
            final int _cursorIndexOfCreditNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnotes");
            final int _cursorIndexOfCustSign = CursorUtil.getColumnIndexOrThrow(_cursor, "custsign");
            // The lookup uses the column text dateformate, which is how the table spells it; the
            // value feeds the constructor slot for the date format.
            final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateformate");
            final int _cursorIndexOfEmailBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailbcc");
            final int _cursorIndexOfEmailCc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailcc");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatno");
            final int _cursorIndexOfCompanyToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companytocategory");
            final int _cursorIndexOfCompanyToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoimageinfo");
            final int _cursorIndexOfCompanyToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoitem");
            final int _cursorIndexOfComapnyToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytopeople");
            final int _cursorIndexOfCompanyToProject = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoproject");
            final int _cursorIndexOfCompanyToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringexpense");
            final int _cursorIndexOfCompanyToRecurringInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringinvoice");
            final int _cursorIndexOfComapnyToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytotask");
            final int _cursorIndexOfCompanyToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotax");
            final int _cursorIndexOfCompanyToTimeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotimelog");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfComapnyToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytousedtax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfSelectedLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_language");
            final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companylogo");
            // getCount sizes the list up front; a query with no matches yields an empty list,
            // never null.
            final List<TableCompaniesInfo> _result = new ArrayList<TableCompaniesInfo>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop body runs once per matching row
            // and not at all for an empty result.
            while (_cursor.moveToNext()) {
                final String _tmpPk;
                // pk is read without a null check, matching the insert side, which always binds a
                // string for it.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Each wrapper-typed column is checked with isNull first, because getInt on NULL
                // would return 0 and lose the distinction between zero and absent.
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
                final Integer _tmpDicountonLine;
                if (_cursor.isNull(_cursorIndexOfDicountonLine)) {
                    _tmpDicountonLine = null;
                } else {
                    _tmpDicountonLine = _cursor.getInt(_cursorIndexOfDicountonLine);
                }
                final Integer _tmpFinacialYear;
                if (_cursor.isNull(_cursorIndexOfFinacialYear)) {
                    _tmpFinacialYear = null;
                } else {
                    _tmpFinacialYear = _cursor.getInt(_cursorIndexOfFinacialYear);
                }
                // The rate comes back through getDouble, matching the bindDouble used on write.
                final Double _tmpDefaultHourRate;
                if (_cursor.isNull(_cursorIndexOfDefaultHourRate)) {
                    _tmpDefaultHourRate = null;
                } else {
                    _tmpDefaultHourRate = _cursor.getDouble(_cursorIndexOfDefaultHourRate);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpCurrencyLocal;
                if (_cursor.isNull(_cursorIndexOfCurrencyLocal)) {
                    _tmpCurrencyLocal = null;
                } else {
                    _tmpCurrencyLocal = _cursor.getString(_cursorIndexOfCurrencyLocal);
                }
                final String _tmpCurrentSelectedTemplate;
                if (_cursor.isNull(_cursorIndexOfCurrentSelectedTemplate)) {
                    _tmpCurrentSelectedTemplate = null;
                } else {
                    _tmpCurrentSelectedTemplate = _cursor.getString(_cursorIndexOfCurrentSelectedTemplate);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpEstimateNotes;
                if (_cursor.isNull(_cursorIndexOfEstimateNotes)) {
                    _tmpEstimateNotes = null;
                } else {
                    _tmpEstimateNotes = _cursor.getString(_cursorIndexOfEstimateNotes);
                }
                final String _tmpInvoicesNotes;
                if (_cursor.isNull(_cursorIndexOfInvoicesNotes)) {
                    _tmpInvoicesNotes = null;
                } else {
                    _tmpInvoicesNotes = _cursor.getString(_cursorIndexOfInvoicesNotes);
                }
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpPaypalEmail;
                if (_cursor.isNull(_cursorIndexOfPaypalEmail)) {
                    _tmpPaypalEmail = null;
                } else {
                    _tmpPaypalEmail = _cursor.getString(_cursorIndexOfPaypalEmail);
                }
                final String _tmpPhNo;
                if (_cursor.isNull(_cursorIndexOfPhNo)) {
                    _tmpPhNo = null;
                } else {
                    _tmpPhNo = _cursor.getString(_cursorIndexOfPhNo);
                }
                final String _tmpPoNotes;
                if (_cursor.isNull(_cursorIndexOfPoNotes)) {
                    _tmpPoNotes = null;
                } else {
                    _tmpPoNotes = _cursor.getString(_cursorIndexOfPoNotes);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpStreet1;
                if (_cursor.isNull(_cursorIndexOfStreet1)) {
                    _tmpStreet1 = null;
                } else {
                    _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1);
                }
                final String _tmpStreet2;
                if (_cursor.isNull(_cursorIndexOfStreet2)) {
                    _tmpStreet2 = null;
                } else {
                    _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
                }
                final String _tmpZip;
                if (_cursor.isNull(_cursorIndexOfZip)) {
                    _tmpZip = null;
                } else {
                    _tmpZip = _cursor.getString(_cursorIndexOfZip);
                }
                final Integer _tmpIsSelected;
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _tmpIsSelected = null;
                } else {
                    _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
                }
                final String _tmpCreditNotes;
                if (_cursor.isNull(_cursorIndexOfCreditNotes)) {
                    _tmpCreditNotes = null;
                } else {
                    _tmpCreditNotes = _cursor.getString(_cursorIndexOfCreditNotes);
                }
                final String _tmpCustSign;
                if (_cursor.isNull(_cursorIndexOfCustSign)) {
                    _tmpCustSign = null;
                } else {
                    _tmpCustSign = _cursor.getString(_cursorIndexOfCustSign);
                }
                final String _tmpDateFormat;
                if (_cursor.isNull(_cursorIndexOfDateFormat)) {
                    _tmpDateFormat = null;
                } else {
                    _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
                }
                final String _tmpEmailBcc;
                if (_cursor.isNull(_cursorIndexOfEmailBcc)) {
                    _tmpEmailBcc = null;
                } else {
                    _tmpEmailBcc = _cursor.getString(_cursorIndexOfEmailBcc);
                }
                final String _tmpEmailCc;
                if (_cursor.isNull(_cursorIndexOfEmailCc)) {
                    _tmpEmailCc = null;
                } else {
                    _tmpEmailCc = _cursor.getString(_cursorIndexOfEmailCc);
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
                final String _tmpVatNo;
                if (_cursor.isNull(_cursorIndexOfVatNo)) {
                    _tmpVatNo = null;
                } else {
                    _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
                }
                final String _tmpCompanyToCategory;
                if (_cursor.isNull(_cursorIndexOfCompanyToCategory)) {
                    _tmpCompanyToCategory = null;
                } else {
                    _tmpCompanyToCategory = _cursor.getString(_cursorIndexOfCompanyToCategory);
                }
                final String _tmpCompanyToImageInfo;
                if (_cursor.isNull(_cursorIndexOfCompanyToImageInfo)) {
                    _tmpCompanyToImageInfo = null;
                } else {
                    _tmpCompanyToImageInfo = _cursor.getString(_cursorIndexOfCompanyToImageInfo);
                }
                final String _tmpCompanyToItem;
                if (_cursor.isNull(_cursorIndexOfCompanyToItem)) {
                    _tmpCompanyToItem = null;
                } else {
                    _tmpCompanyToItem = _cursor.getString(_cursorIndexOfCompanyToItem);
                }
                final String _tmpComapnyToPeople;
                if (_cursor.isNull(_cursorIndexOfComapnyToPeople)) {
                    _tmpComapnyToPeople = null;
                } else {
                    _tmpComapnyToPeople = _cursor.getString(_cursorIndexOfComapnyToPeople);
                }
                final String _tmpCompanyToProject;
                if (_cursor.isNull(_cursorIndexOfCompanyToProject)) {
                    _tmpCompanyToProject = null;
                } else {
                    _tmpCompanyToProject = _cursor.getString(_cursorIndexOfCompanyToProject);
                }
                final String _tmpCompanyToRecurringExpense;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringExpense)) {
                    _tmpCompanyToRecurringExpense = null;
                } else {
                    _tmpCompanyToRecurringExpense = _cursor.getString(_cursorIndexOfCompanyToRecurringExpense);
                }
                final String _tmpCompanyToRecurringInvoice;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringInvoice)) {
                    _tmpCompanyToRecurringInvoice = null;
                } else {
                    _tmpCompanyToRecurringInvoice = _cursor.getString(_cursorIndexOfCompanyToRecurringInvoice);
                }
                final String _tmpComapnyToTask;
                if (_cursor.isNull(_cursorIndexOfComapnyToTask)) {
                    _tmpComapnyToTask = null;
                } else {
                    _tmpComapnyToTask = _cursor.getString(_cursorIndexOfComapnyToTask);
                }
                final String _tmpCompanyToTax;
                if (_cursor.isNull(_cursorIndexOfCompanyToTax)) {
                    _tmpCompanyToTax = null;
                } else {
                    _tmpCompanyToTax = _cursor.getString(_cursorIndexOfCompanyToTax);
                }
                final String _tmpCompanyToTimeLog;
                if (_cursor.isNull(_cursorIndexOfCompanyToTimeLog)) {
                    _tmpCompanyToTimeLog = null;
                } else {
                    _tmpCompanyToTimeLog = _cursor.getString(_cursorIndexOfCompanyToTimeLog);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpComapnyToUsedTax;
                if (_cursor.isNull(_cursorIndexOfComapnyToUsedTax)) {
                    _tmpComapnyToUsedTax = null;
                } else {
                    _tmpComapnyToUsedTax = _cursor.getString(_cursorIndexOfComapnyToUsedTax);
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
                // createdDate uses getLong into a Long, matching its bindLong on write, so large
                // values are not truncated the way an int column would be.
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
                final String _tmpSelectedLanguage;
                if (_cursor.isNull(_cursorIndexOfSelectedLanguage)) {
                    _tmpSelectedLanguage = null;
                } else {
                    _tmpSelectedLanguage = _cursor.getString(_cursorIndexOfSelectedLanguage);
                }
                final TableCompaniesInfo _item;
                // The constructor is positional: 52 values in column order without the logo.
                // Several neighbouring arguments are Strings, so swapping two of them compiles and
                // silently mixes fields; keep this list in step with the constructor's parameter
                // list.
                _item = new TableCompaniesInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpDicountonLine,_tmpFinacialYear,_tmpDefaultHourRate,_tmpAddress,_tmpCity,_tmpCountry,_tmpCurrencyLocal,_tmpCurrentSelectedTemplate,_tmpEmail,_tmpEstimateNotes,_tmpInvoicesNotes,_tmpNames,_tmpPaypalEmail,_tmpPhNo,_tmpPoNotes,_tmpState,_tmpStreet1,_tmpStreet2,_tmpZip,_tmpIsSelected,_tmpCreditNotes,_tmpCustSign,_tmpDateFormat,_tmpEmailBcc,_tmpEmailCc,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpVatNo,_tmpCompanyToCategory,_tmpCompanyToImageInfo,_tmpCompanyToItem,_tmpComapnyToPeople,_tmpCompanyToProject,_tmpCompanyToRecurringExpense,_tmpCompanyToRecurringInvoice,_tmpComapnyToTask,_tmpCompanyToTax,_tmpCompanyToTimeLog,_tmpType,_tmpComapnyToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpSelectedLanguage);
                // The logo is not a constructor parameter, so it is read separately and applied
                // with the setter once the object exists.
                final byte[] _tmpCompanyLogo;
                if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                    _tmpCompanyLogo = null;
                } else {
                    _tmpCompanyLogo = _cursor.getBlob(_cursorIndexOfCompanyLogo);
                }
                // A null logo is set explicitly, leaving the object with no logo rather than
                // whatever the constructor defaults to.
                _item.setCompanyLogo(_tmpCompanyLogo);
                _result.add(_item);
            }
            // The list keeps the database's row order, which the SQL does not fix because it has
            // no ORDER BY.
            return _result;
        } finally {
            // Closing in finally frees the cursor window even when a column lookup or a conversion
            // throws mid-loop.
            _cursor.close();
            // Returns the pooled query object so RoomSQLiteQuery.acquire can reuse it.
            _statement.release();
        }
    }

    /**
     * Sets sync_date to the given string on every row in the table; nothing is deleted and no pk
     * is involved. syncDate must be non-null.
     */
    @Override
    public void deleteCompanyById(final String syncDate) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompaniesInfo_2.acquire();
        int _argIndex = 1;
        // The single placeholder is the new sync_date; all rows receive it.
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
            __preparedStmtOfUpdateCompaniesInfo_2.release(_stmt);
        }
    }

    /**
     * Writes type and modificationdate for one pk; overloaded with the two-argument
     * updateCompanyInfo near the end, which writes a different column through DaoQueries.
     */
    @Override
    public void updateCompanyInfo(final String type, final String modificationDate,
            final String pk) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyInfo.acquire();
        int _argIndex = 1;
        // Bound as type, modificationDate, pk, matching the parameter order of this overload.
        _stmt.bindString(_argIndex, type);
        _argIndex = 2;
        _stmt.bindString(_argIndex, modificationDate);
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
            __preparedStmtOfUpdateCompanyInfo.release(_stmt);
        }
    }

    /**
     * Despite returning List<Integer>, the values are the finacialyear column of the live row with
     * this pk. The list is empty when pk is unknown or flagged deleted, and it can hold a null
     * element when that column is NULL.
     */
    @Override
    public List<Integer> getCompanyIds(final String pk) {
        // The isdeleted = 0 filter hides rows soft-deleted by updateCompanyPlan.
        final String _sql = "SELECT finacialyear FROM companiesinfo WHERE pk = ?  and isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, pk);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // Index 0 is used directly because the query selects a single column.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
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
     * Returns live rows whose names is neither empty nor NULL; a NULL name makes names != ''
     * evaluate to NULL, so those rows are excluded as well. The order is whatever SQLite returns,
     * since there is no ORDER BY.
     */
    @Override
    public List<TableCompaniesInfo> getAllCompanies() {
        // Example: names "Acme" is returned, names "" is not, and names NULL is not.
        final String _sql = "SELECT * FROM companiesinfo WHERE isdeleted = 0  AND names  != ''";
        // Zero arguments: the query has no placeholders, so nothing is bound before running it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Read lazily without copying, like the other readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name, so this reader is unaffected by the physical
            // column order of the table.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfDicountonLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dicountonline");
            final int _cursorIndexOfFinacialYear = CursorUtil.getColumnIndexOrThrow(_cursor, "finacialyear");
            final int _cursorIndexOfDefaultHourRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaulthourrate");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCurrencyLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "currencylocal");
            final int _cursorIndexOfCurrentSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentselectedtemplate");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEstimateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatenotes");
            final int _cursorIndexOfInvoicesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesnotes");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPaypalEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "paypalemail");
            final int _cursorIndexOfPhNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfPoNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ponotes");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "street1");
            final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
            final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isselected");
            final int _cursorIndexOfCreditNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnotes");
            final int _cursorIndexOfCustSign = CursorUtil.getColumnIndexOrThrow(_cursor, "custsign");
            final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateformate");
            final int _cursorIndexOfEmailBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailbcc");
            final int _cursorIndexOfEmailCc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailcc");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatno");
            final int _cursorIndexOfCompanyToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companytocategory");
            final int _cursorIndexOfCompanyToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoimageinfo");
            final int _cursorIndexOfCompanyToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoitem");
            final int _cursorIndexOfComapnyToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytopeople");
            final int _cursorIndexOfCompanyToProject = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoproject");
            final int _cursorIndexOfCompanyToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringexpense");
            final int _cursorIndexOfCompanyToRecurringInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringinvoice");
            final int _cursorIndexOfComapnyToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytotask");
            final int _cursorIndexOfCompanyToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotax");
            final int _cursorIndexOfCompanyToTimeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotimelog");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfComapnyToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytousedtax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfSelectedLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_language");
            final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companylogo");
            // Pre-sized with the row count; no rows gives an empty list.
            final List<TableCompaniesInfo> _result = new ArrayList<TableCompaniesInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpPk;
                // As elsewhere, pk is read without a null check.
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
                final Integer _tmpDicountonLine;
                if (_cursor.isNull(_cursorIndexOfDicountonLine)) {
                    _tmpDicountonLine = null;
                } else {
                    _tmpDicountonLine = _cursor.getInt(_cursorIndexOfDicountonLine);
                }
                final Integer _tmpFinacialYear;
                if (_cursor.isNull(_cursorIndexOfFinacialYear)) {
                    _tmpFinacialYear = null;
                } else {
                    _tmpFinacialYear = _cursor.getInt(_cursorIndexOfFinacialYear);
                }
                final Double _tmpDefaultHourRate;
                if (_cursor.isNull(_cursorIndexOfDefaultHourRate)) {
                    _tmpDefaultHourRate = null;
                } else {
                    _tmpDefaultHourRate = _cursor.getDouble(_cursorIndexOfDefaultHourRate);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpCurrencyLocal;
                if (_cursor.isNull(_cursorIndexOfCurrencyLocal)) {
                    _tmpCurrencyLocal = null;
                } else {
                    _tmpCurrencyLocal = _cursor.getString(_cursorIndexOfCurrencyLocal);
                }
                final String _tmpCurrentSelectedTemplate;
                if (_cursor.isNull(_cursorIndexOfCurrentSelectedTemplate)) {
                    _tmpCurrentSelectedTemplate = null;
                } else {
                    _tmpCurrentSelectedTemplate = _cursor.getString(_cursorIndexOfCurrentSelectedTemplate);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpEstimateNotes;
                if (_cursor.isNull(_cursorIndexOfEstimateNotes)) {
                    _tmpEstimateNotes = null;
                } else {
                    _tmpEstimateNotes = _cursor.getString(_cursorIndexOfEstimateNotes);
                }
                final String _tmpInvoicesNotes;
                if (_cursor.isNull(_cursorIndexOfInvoicesNotes)) {
                    _tmpInvoicesNotes = null;
                } else {
                    _tmpInvoicesNotes = _cursor.getString(_cursorIndexOfInvoicesNotes);
                }
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpPaypalEmail;
                if (_cursor.isNull(_cursorIndexOfPaypalEmail)) {
                    _tmpPaypalEmail = null;
                } else {
                    _tmpPaypalEmail = _cursor.getString(_cursorIndexOfPaypalEmail);
                }
                final String _tmpPhNo;
                if (_cursor.isNull(_cursorIndexOfPhNo)) {
                    _tmpPhNo = null;
                } else {
                    _tmpPhNo = _cursor.getString(_cursorIndexOfPhNo);
                }
                final String _tmpPoNotes;
                if (_cursor.isNull(_cursorIndexOfPoNotes)) {
                    _tmpPoNotes = null;
                } else {
                    _tmpPoNotes = _cursor.getString(_cursorIndexOfPoNotes);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpStreet1;
                if (_cursor.isNull(_cursorIndexOfStreet1)) {
                    _tmpStreet1 = null;
                } else {
                    _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1);
                }
                final String _tmpStreet2;
                if (_cursor.isNull(_cursorIndexOfStreet2)) {
                    _tmpStreet2 = null;
                } else {
                    _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
                }
                final String _tmpZip;
                if (_cursor.isNull(_cursorIndexOfZip)) {
                    _tmpZip = null;
                } else {
                    _tmpZip = _cursor.getString(_cursorIndexOfZip);
                }
                final Integer _tmpIsSelected;
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _tmpIsSelected = null;
                } else {
                    _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
                }
                final String _tmpCreditNotes;
                if (_cursor.isNull(_cursorIndexOfCreditNotes)) {
                    _tmpCreditNotes = null;
                } else {
                    _tmpCreditNotes = _cursor.getString(_cursorIndexOfCreditNotes);
                }
                final String _tmpCustSign;
                if (_cursor.isNull(_cursorIndexOfCustSign)) {
                    _tmpCustSign = null;
                } else {
                    _tmpCustSign = _cursor.getString(_cursorIndexOfCustSign);
                }
                final String _tmpDateFormat;
                if (_cursor.isNull(_cursorIndexOfDateFormat)) {
                    _tmpDateFormat = null;
                } else {
                    _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
                }
                final String _tmpEmailBcc;
                if (_cursor.isNull(_cursorIndexOfEmailBcc)) {
                    _tmpEmailBcc = null;
                } else {
                    _tmpEmailBcc = _cursor.getString(_cursorIndexOfEmailBcc);
                }
                final String _tmpEmailCc;
                if (_cursor.isNull(_cursorIndexOfEmailCc)) {
                    _tmpEmailCc = null;
                } else {
                    _tmpEmailCc = _cursor.getString(_cursorIndexOfEmailCc);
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
                final String _tmpVatNo;
                if (_cursor.isNull(_cursorIndexOfVatNo)) {
                    _tmpVatNo = null;
                } else {
                    _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
                }
                final String _tmpCompanyToCategory;
                if (_cursor.isNull(_cursorIndexOfCompanyToCategory)) {
                    _tmpCompanyToCategory = null;
                } else {
                    _tmpCompanyToCategory = _cursor.getString(_cursorIndexOfCompanyToCategory);
                }
                final String _tmpCompanyToImageInfo;
                if (_cursor.isNull(_cursorIndexOfCompanyToImageInfo)) {
                    _tmpCompanyToImageInfo = null;
                } else {
                    _tmpCompanyToImageInfo = _cursor.getString(_cursorIndexOfCompanyToImageInfo);
                }
                final String _tmpCompanyToItem;
                if (_cursor.isNull(_cursorIndexOfCompanyToItem)) {
                    _tmpCompanyToItem = null;
                } else {
                    _tmpCompanyToItem = _cursor.getString(_cursorIndexOfCompanyToItem);
                }
                final String _tmpComapnyToPeople;
                if (_cursor.isNull(_cursorIndexOfComapnyToPeople)) {
                    _tmpComapnyToPeople = null;
                } else {
                    _tmpComapnyToPeople = _cursor.getString(_cursorIndexOfComapnyToPeople);
                }
                final String _tmpCompanyToProject;
                if (_cursor.isNull(_cursorIndexOfCompanyToProject)) {
                    _tmpCompanyToProject = null;
                } else {
                    _tmpCompanyToProject = _cursor.getString(_cursorIndexOfCompanyToProject);
                }
                final String _tmpCompanyToRecurringExpense;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringExpense)) {
                    _tmpCompanyToRecurringExpense = null;
                } else {
                    _tmpCompanyToRecurringExpense = _cursor.getString(_cursorIndexOfCompanyToRecurringExpense);
                }
                final String _tmpCompanyToRecurringInvoice;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringInvoice)) {
                    _tmpCompanyToRecurringInvoice = null;
                } else {
                    _tmpCompanyToRecurringInvoice = _cursor.getString(_cursorIndexOfCompanyToRecurringInvoice);
                }
                final String _tmpComapnyToTask;
                if (_cursor.isNull(_cursorIndexOfComapnyToTask)) {
                    _tmpComapnyToTask = null;
                } else {
                    _tmpComapnyToTask = _cursor.getString(_cursorIndexOfComapnyToTask);
                }
                final String _tmpCompanyToTax;
                if (_cursor.isNull(_cursorIndexOfCompanyToTax)) {
                    _tmpCompanyToTax = null;
                } else {
                    _tmpCompanyToTax = _cursor.getString(_cursorIndexOfCompanyToTax);
                }
                final String _tmpCompanyToTimeLog;
                if (_cursor.isNull(_cursorIndexOfCompanyToTimeLog)) {
                    _tmpCompanyToTimeLog = null;
                } else {
                    _tmpCompanyToTimeLog = _cursor.getString(_cursorIndexOfCompanyToTimeLog);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpComapnyToUsedTax;
                if (_cursor.isNull(_cursorIndexOfComapnyToUsedTax)) {
                    _tmpComapnyToUsedTax = null;
                } else {
                    _tmpComapnyToUsedTax = _cursor.getString(_cursorIndexOfComapnyToUsedTax);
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
                final String _tmpSelectedLanguage;
                if (_cursor.isNull(_cursorIndexOfSelectedLanguage)) {
                    _tmpSelectedLanguage = null;
                } else {
                    _tmpSelectedLanguage = _cursor.getString(_cursorIndexOfSelectedLanguage);
                }
                final TableCompaniesInfo _item;
                // Same positional constructor as in getCompaniesByType; any change to
                // TableCompaniesInfo's constructor must be mirrored in every reader in this class.
                _item = new TableCompaniesInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpDicountonLine,_tmpFinacialYear,_tmpDefaultHourRate,_tmpAddress,_tmpCity,_tmpCountry,_tmpCurrencyLocal,_tmpCurrentSelectedTemplate,_tmpEmail,_tmpEstimateNotes,_tmpInvoicesNotes,_tmpNames,_tmpPaypalEmail,_tmpPhNo,_tmpPoNotes,_tmpState,_tmpStreet1,_tmpStreet2,_tmpZip,_tmpIsSelected,_tmpCreditNotes,_tmpCustSign,_tmpDateFormat,_tmpEmailBcc,_tmpEmailCc,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpVatNo,_tmpCompanyToCategory,_tmpCompanyToImageInfo,_tmpCompanyToItem,_tmpComapnyToPeople,_tmpCompanyToProject,_tmpCompanyToRecurringExpense,_tmpCompanyToRecurringInvoice,_tmpComapnyToTask,_tmpCompanyToTax,_tmpCompanyToTimeLog,_tmpType,_tmpComapnyToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpSelectedLanguage);
                final byte[] _tmpCompanyLogo;
                if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                    _tmpCompanyLogo = null;
                } else {
                    _tmpCompanyLogo = _cursor.getBlob(_cursorIndexOfCompanyLogo);
                }
                // The logo is applied after construction, exactly as in the other full-row
                // readers.
                _item.setCompanyLogo(_tmpCompanyLogo);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed and query released even if building an entity throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes custsign and modificationdate for one pk through __preparedStmtOfUpdateCompanySyncId;
     * all three strings must be non-null.
     */
    @Override
    public void updateCompanyCurrency(final String custSign, final String modificationDate,
            final String pk) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanySyncId.acquire();
        int _argIndex = 1;
        // Position 1 is the custsign value, 2 the modificationdate, 3 the WHERE key.
        _stmt.bindString(_argIndex, custSign);
        _argIndex = 2;
        _stmt.bindString(_argIndex, modificationDate);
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
            __preparedStmtOfUpdateCompanySyncId.release(_stmt);
        }
    }

    /**
     * Returns pk values, not names: each live company that has no row in userpermission with a
     * matching company_id. Example: companies A and B live, userpermission holds company_id A; the
     * result is [B].
     */
    @Override
    public List<String> getCompanyNames() {
        // A LEFT JOIN followed by company_id IS NULL keeps only companies with no permission row.
        // Because unmatched companies join to exactly one NULL row, each pk appears at most once.
        final String _sql = "SELECT companiesinfo.pk from companiesinfo LEFT JOIN userpermission ON userpermission.company_id = companiesinfo.pk WHERE companiesinfo.isdeleted = 0 AND userpermission.company_id IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is companiesinfo.pk, the only selected column.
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
     * Counts rows whose isdeleted matches '0'; flagged rows are left out.
     */
    @Override
    public int countCompanies() {
        // The quoted '0' matches integer 0 values when the isdeleted column has numeric affinity,
        // because SQLite converts the literal before comparing.
        final String _sql = "select count(*) as companycount from companiesinfo where isdeleted ='0'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate without GROUP BY yields one row even for an empty table, so this
            // normally reads the count; the 0 branch guards a cursor with no rows.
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
     * Returns rows whose modificationdate is numerically greater than the given value. There is no
     * isdeleted filter, so rows flagged by updateCompanyPlan are included. Rows with NULL
     * modificationdate are excluded, since the comparison evaluates to NULL.
     */
    @Override
    public List<TableCompaniesInfo> getCompaniesForUser(final String modificationDate) {
        // Both sides are cast to integers so values compare as numbers, not text. Example:
        // threshold "500" and stored "1200" compare as 500 < 1200 and the row is returned, while a
        // text comparison would put "1200" before "500". Non-numeric text casts to 0.
        final String _sql = "SELECT * FROM companiesinfo WHERE CAST( ? AS int) < CAST(modificationdate AS int)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The threshold is bound as text and cast inside SQL, so callers pass the same string form
        // stored in modificationdate.
        _statement.bindString(_argIndex, modificationDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Name-based index lookup, as in the other full-row readers.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfDicountonLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dicountonline");
            final int _cursorIndexOfFinacialYear = CursorUtil.getColumnIndexOrThrow(_cursor, "finacialyear");
            final int _cursorIndexOfDefaultHourRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaulthourrate");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCurrencyLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "currencylocal");
            final int _cursorIndexOfCurrentSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentselectedtemplate");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEstimateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatenotes");
            final int _cursorIndexOfInvoicesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesnotes");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPaypalEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "paypalemail");
            final int _cursorIndexOfPhNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfPoNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ponotes");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "street1");
            final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
            final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isselected");
            final int _cursorIndexOfCreditNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnotes");
            final int _cursorIndexOfCustSign = CursorUtil.getColumnIndexOrThrow(_cursor, "custsign");
            final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateformate");
            final int _cursorIndexOfEmailBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailbcc");
            final int _cursorIndexOfEmailCc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailcc");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatno");
            final int _cursorIndexOfCompanyToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companytocategory");
            final int _cursorIndexOfCompanyToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoimageinfo");
            final int _cursorIndexOfCompanyToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoitem");
            final int _cursorIndexOfComapnyToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytopeople");
            final int _cursorIndexOfCompanyToProject = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoproject");
            final int _cursorIndexOfCompanyToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringexpense");
            final int _cursorIndexOfCompanyToRecurringInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringinvoice");
            final int _cursorIndexOfComapnyToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytotask");
            final int _cursorIndexOfCompanyToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotax");
            final int _cursorIndexOfCompanyToTimeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotimelog");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfComapnyToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytousedtax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfSelectedLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_language");
            final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companylogo");
            // An empty list results when no row is newer than the threshold.
            final List<TableCompaniesInfo> _result = new ArrayList<TableCompaniesInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                final Integer _tmpDicountonLine;
                if (_cursor.isNull(_cursorIndexOfDicountonLine)) {
                    _tmpDicountonLine = null;
                } else {
                    _tmpDicountonLine = _cursor.getInt(_cursorIndexOfDicountonLine);
                }
                final Integer _tmpFinacialYear;
                if (_cursor.isNull(_cursorIndexOfFinacialYear)) {
                    _tmpFinacialYear = null;
                } else {
                    _tmpFinacialYear = _cursor.getInt(_cursorIndexOfFinacialYear);
                }
                final Double _tmpDefaultHourRate;
                if (_cursor.isNull(_cursorIndexOfDefaultHourRate)) {
                    _tmpDefaultHourRate = null;
                } else {
                    _tmpDefaultHourRate = _cursor.getDouble(_cursorIndexOfDefaultHourRate);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpCurrencyLocal;
                if (_cursor.isNull(_cursorIndexOfCurrencyLocal)) {
                    _tmpCurrencyLocal = null;
                } else {
                    _tmpCurrencyLocal = _cursor.getString(_cursorIndexOfCurrencyLocal);
                }
                final String _tmpCurrentSelectedTemplate;
                if (_cursor.isNull(_cursorIndexOfCurrentSelectedTemplate)) {
                    _tmpCurrentSelectedTemplate = null;
                } else {
                    _tmpCurrentSelectedTemplate = _cursor.getString(_cursorIndexOfCurrentSelectedTemplate);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpEstimateNotes;
                if (_cursor.isNull(_cursorIndexOfEstimateNotes)) {
                    _tmpEstimateNotes = null;
                } else {
                    _tmpEstimateNotes = _cursor.getString(_cursorIndexOfEstimateNotes);
                }
                final String _tmpInvoicesNotes;
                if (_cursor.isNull(_cursorIndexOfInvoicesNotes)) {
                    _tmpInvoicesNotes = null;
                } else {
                    _tmpInvoicesNotes = _cursor.getString(_cursorIndexOfInvoicesNotes);
                }
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpPaypalEmail;
                if (_cursor.isNull(_cursorIndexOfPaypalEmail)) {
                    _tmpPaypalEmail = null;
                } else {
                    _tmpPaypalEmail = _cursor.getString(_cursorIndexOfPaypalEmail);
                }
                final String _tmpPhNo;
                if (_cursor.isNull(_cursorIndexOfPhNo)) {
                    _tmpPhNo = null;
                } else {
                    _tmpPhNo = _cursor.getString(_cursorIndexOfPhNo);
                }
                final String _tmpPoNotes;
                if (_cursor.isNull(_cursorIndexOfPoNotes)) {
                    _tmpPoNotes = null;
                } else {
                    _tmpPoNotes = _cursor.getString(_cursorIndexOfPoNotes);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpStreet1;
                if (_cursor.isNull(_cursorIndexOfStreet1)) {
                    _tmpStreet1 = null;
                } else {
                    _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1);
                }
                final String _tmpStreet2;
                if (_cursor.isNull(_cursorIndexOfStreet2)) {
                    _tmpStreet2 = null;
                } else {
                    _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
                }
                final String _tmpZip;
                if (_cursor.isNull(_cursorIndexOfZip)) {
                    _tmpZip = null;
                } else {
                    _tmpZip = _cursor.getString(_cursorIndexOfZip);
                }
                final Integer _tmpIsSelected;
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _tmpIsSelected = null;
                } else {
                    _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
                }
                final String _tmpCreditNotes;
                if (_cursor.isNull(_cursorIndexOfCreditNotes)) {
                    _tmpCreditNotes = null;
                } else {
                    _tmpCreditNotes = _cursor.getString(_cursorIndexOfCreditNotes);
                }
                final String _tmpCustSign;
                if (_cursor.isNull(_cursorIndexOfCustSign)) {
                    _tmpCustSign = null;
                } else {
                    _tmpCustSign = _cursor.getString(_cursorIndexOfCustSign);
                }
                final String _tmpDateFormat;
                if (_cursor.isNull(_cursorIndexOfDateFormat)) {
                    _tmpDateFormat = null;
                } else {
                    _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
                }
                final String _tmpEmailBcc;
                if (_cursor.isNull(_cursorIndexOfEmailBcc)) {
                    _tmpEmailBcc = null;
                } else {
                    _tmpEmailBcc = _cursor.getString(_cursorIndexOfEmailBcc);
                }
                final String _tmpEmailCc;
                if (_cursor.isNull(_cursorIndexOfEmailCc)) {
                    _tmpEmailCc = null;
                } else {
                    _tmpEmailCc = _cursor.getString(_cursorIndexOfEmailCc);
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
                final String _tmpVatNo;
                if (_cursor.isNull(_cursorIndexOfVatNo)) {
                    _tmpVatNo = null;
                } else {
                    _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
                }
                final String _tmpCompanyToCategory;
                if (_cursor.isNull(_cursorIndexOfCompanyToCategory)) {
                    _tmpCompanyToCategory = null;
                } else {
                    _tmpCompanyToCategory = _cursor.getString(_cursorIndexOfCompanyToCategory);
                }
                final String _tmpCompanyToImageInfo;
                if (_cursor.isNull(_cursorIndexOfCompanyToImageInfo)) {
                    _tmpCompanyToImageInfo = null;
                } else {
                    _tmpCompanyToImageInfo = _cursor.getString(_cursorIndexOfCompanyToImageInfo);
                }
                final String _tmpCompanyToItem;
                if (_cursor.isNull(_cursorIndexOfCompanyToItem)) {
                    _tmpCompanyToItem = null;
                } else {
                    _tmpCompanyToItem = _cursor.getString(_cursorIndexOfCompanyToItem);
                }
                final String _tmpComapnyToPeople;
                if (_cursor.isNull(_cursorIndexOfComapnyToPeople)) {
                    _tmpComapnyToPeople = null;
                } else {
                    _tmpComapnyToPeople = _cursor.getString(_cursorIndexOfComapnyToPeople);
                }
                final String _tmpCompanyToProject;
                if (_cursor.isNull(_cursorIndexOfCompanyToProject)) {
                    _tmpCompanyToProject = null;
                } else {
                    _tmpCompanyToProject = _cursor.getString(_cursorIndexOfCompanyToProject);
                }
                final String _tmpCompanyToRecurringExpense;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringExpense)) {
                    _tmpCompanyToRecurringExpense = null;
                } else {
                    _tmpCompanyToRecurringExpense = _cursor.getString(_cursorIndexOfCompanyToRecurringExpense);
                }
                final String _tmpCompanyToRecurringInvoice;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringInvoice)) {
                    _tmpCompanyToRecurringInvoice = null;
                } else {
                    _tmpCompanyToRecurringInvoice = _cursor.getString(_cursorIndexOfCompanyToRecurringInvoice);
                }
                final String _tmpComapnyToTask;
                if (_cursor.isNull(_cursorIndexOfComapnyToTask)) {
                    _tmpComapnyToTask = null;
                } else {
                    _tmpComapnyToTask = _cursor.getString(_cursorIndexOfComapnyToTask);
                }
                final String _tmpCompanyToTax;
                if (_cursor.isNull(_cursorIndexOfCompanyToTax)) {
                    _tmpCompanyToTax = null;
                } else {
                    _tmpCompanyToTax = _cursor.getString(_cursorIndexOfCompanyToTax);
                }
                final String _tmpCompanyToTimeLog;
                if (_cursor.isNull(_cursorIndexOfCompanyToTimeLog)) {
                    _tmpCompanyToTimeLog = null;
                } else {
                    _tmpCompanyToTimeLog = _cursor.getString(_cursorIndexOfCompanyToTimeLog);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpComapnyToUsedTax;
                if (_cursor.isNull(_cursorIndexOfComapnyToUsedTax)) {
                    _tmpComapnyToUsedTax = null;
                } else {
                    _tmpComapnyToUsedTax = _cursor.getString(_cursorIndexOfComapnyToUsedTax);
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
                final String _tmpSelectedLanguage;
                if (_cursor.isNull(_cursorIndexOfSelectedLanguage)) {
                    _tmpSelectedLanguage = null;
                } else {
                    _tmpSelectedLanguage = _cursor.getString(_cursorIndexOfSelectedLanguage);
                }
                final TableCompaniesInfo _item;
                // Positional constructor identical to the other readers; keep all seven copies in
                // sync.
                _item = new TableCompaniesInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpDicountonLine,_tmpFinacialYear,_tmpDefaultHourRate,_tmpAddress,_tmpCity,_tmpCountry,_tmpCurrencyLocal,_tmpCurrentSelectedTemplate,_tmpEmail,_tmpEstimateNotes,_tmpInvoicesNotes,_tmpNames,_tmpPaypalEmail,_tmpPhNo,_tmpPoNotes,_tmpState,_tmpStreet1,_tmpStreet2,_tmpZip,_tmpIsSelected,_tmpCreditNotes,_tmpCustSign,_tmpDateFormat,_tmpEmailBcc,_tmpEmailCc,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpVatNo,_tmpCompanyToCategory,_tmpCompanyToImageInfo,_tmpCompanyToItem,_tmpComapnyToPeople,_tmpCompanyToProject,_tmpCompanyToRecurringExpense,_tmpCompanyToRecurringInvoice,_tmpComapnyToTask,_tmpCompanyToTax,_tmpCompanyToTimeLog,_tmpType,_tmpComapnyToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpSelectedLanguage);
                final byte[] _tmpCompanyLogo;
                if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                    _tmpCompanyLogo = null;
                } else {
                    _tmpCompanyLogo = _cursor.getBlob(_cursorIndexOfCompanyLogo);
                }
                // Logo restored through the setter after construction.
                _item.setCompanyLogo(_tmpCompanyLogo);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Resources are freed in finally whatever happens in the loop.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Moves the row keyed oldPk to newPk with a plain UPDATE. Other tables holding the old key are
     * not touched here. Both strings must be non-null.
     */
    @Override
    public void updateCompanyStatus(final String newPk, final String oldPk) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyStatus.acquire();
        int _argIndex = 1;
        // Position 1 is the new key and position 2 the key being looked up; reversing them would
        // look for newPk and rename it to oldPk.
        _stmt.bindString(_argIndex, newPk);
        _argIndex = 2;
        _stmt.bindString(_argIndex, oldPk);
        try {
            __db.beginTransaction();
            try {
                // An oldPk with no row changes nothing; a newPk that collides with a unique key
                // throws, which skips setTransactionSuccessful so the transaction rolls back.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateCompanyStatus.release(_stmt);
        }
    }

    /**
     * Writes selected_language for one pk without stamping modificationdate. The parameters arrive
     * as pk then selectedLanguage, but the SQL needs the value first.
     */
    @Override
    public void updateCompanyTheme(final String pk, final String selectedLanguage) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyTheme.acquire();
        int _argIndex = 1;
        // The second parameter is bound first because the SQL lists selected_language before the
        // WHERE key.
        _stmt.bindString(_argIndex, selectedLanguage);
        _argIndex = 2;
        // pk goes to position 2, the WHERE placeholder.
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
            __preparedStmtOfUpdateCompanyTheme.release(_stmt);
        }
    }

    /**
     * Like getCompaniesByType but with an exact type match: rows whose type is NULL or empty are
     * not returned. Example: with companyType "pos", only rows typed "pos" with the given
     * isdeleted value come back.
     */
    @Override
    public List<TableCompaniesInfo> getCompaniesByStatus(final int isDeleted,
            final String companyType) {
        // type == ? never matches a NULL type, so untyped rows drop out here.
        final String _sql = "SELECT * from companiesinfo WHERE isdeleted = ? AND (type == ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // 0 selects live rows, 1 selects rows flagged deleted.
        _statement.bindLong(_argIndex, isDeleted);
        _argIndex = 2;
        // Must be non-null, as it goes straight to bindString.
        _statement.bindString(_argIndex, companyType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns resolved by name before reading rows.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfDicountonLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dicountonline");
            final int _cursorIndexOfFinacialYear = CursorUtil.getColumnIndexOrThrow(_cursor, "finacialyear");
            final int _cursorIndexOfDefaultHourRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaulthourrate");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCurrencyLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "currencylocal");
            final int _cursorIndexOfCurrentSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentselectedtemplate");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEstimateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatenotes");
            final int _cursorIndexOfInvoicesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesnotes");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPaypalEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "paypalemail");
            final int _cursorIndexOfPhNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfPoNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ponotes");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "street1");
            final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
            final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isselected");
            final int _cursorIndexOfCreditNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnotes");
            final int _cursorIndexOfCustSign = CursorUtil.getColumnIndexOrThrow(_cursor, "custsign");
            final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateformate");
            final int _cursorIndexOfEmailBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailbcc");
            final int _cursorIndexOfEmailCc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailcc");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatno");
            final int _cursorIndexOfCompanyToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companytocategory");
            final int _cursorIndexOfCompanyToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoimageinfo");
            final int _cursorIndexOfCompanyToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoitem");
            final int _cursorIndexOfComapnyToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytopeople");
            final int _cursorIndexOfCompanyToProject = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoproject");
            final int _cursorIndexOfCompanyToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringexpense");
            final int _cursorIndexOfCompanyToRecurringInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringinvoice");
            final int _cursorIndexOfComapnyToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytotask");
            final int _cursorIndexOfCompanyToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotax");
            final int _cursorIndexOfCompanyToTimeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotimelog");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfComapnyToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytousedtax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfSelectedLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_language");
            final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companylogo");
            // An empty list, never null, when nothing matches.
            final List<TableCompaniesInfo> _result = new ArrayList<TableCompaniesInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                final Integer _tmpDicountonLine;
                if (_cursor.isNull(_cursorIndexOfDicountonLine)) {
                    _tmpDicountonLine = null;
                } else {
                    _tmpDicountonLine = _cursor.getInt(_cursorIndexOfDicountonLine);
                }
                final Integer _tmpFinacialYear;
                if (_cursor.isNull(_cursorIndexOfFinacialYear)) {
                    _tmpFinacialYear = null;
                } else {
                    _tmpFinacialYear = _cursor.getInt(_cursorIndexOfFinacialYear);
                }
                final Double _tmpDefaultHourRate;
                if (_cursor.isNull(_cursorIndexOfDefaultHourRate)) {
                    _tmpDefaultHourRate = null;
                } else {
                    _tmpDefaultHourRate = _cursor.getDouble(_cursorIndexOfDefaultHourRate);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpCurrencyLocal;
                if (_cursor.isNull(_cursorIndexOfCurrencyLocal)) {
                    _tmpCurrencyLocal = null;
                } else {
                    _tmpCurrencyLocal = _cursor.getString(_cursorIndexOfCurrencyLocal);
                }
                final String _tmpCurrentSelectedTemplate;
                if (_cursor.isNull(_cursorIndexOfCurrentSelectedTemplate)) {
                    _tmpCurrentSelectedTemplate = null;
                } else {
                    _tmpCurrentSelectedTemplate = _cursor.getString(_cursorIndexOfCurrentSelectedTemplate);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpEstimateNotes;
                if (_cursor.isNull(_cursorIndexOfEstimateNotes)) {
                    _tmpEstimateNotes = null;
                } else {
                    _tmpEstimateNotes = _cursor.getString(_cursorIndexOfEstimateNotes);
                }
                final String _tmpInvoicesNotes;
                if (_cursor.isNull(_cursorIndexOfInvoicesNotes)) {
                    _tmpInvoicesNotes = null;
                } else {
                    _tmpInvoicesNotes = _cursor.getString(_cursorIndexOfInvoicesNotes);
                }
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpPaypalEmail;
                if (_cursor.isNull(_cursorIndexOfPaypalEmail)) {
                    _tmpPaypalEmail = null;
                } else {
                    _tmpPaypalEmail = _cursor.getString(_cursorIndexOfPaypalEmail);
                }
                final String _tmpPhNo;
                if (_cursor.isNull(_cursorIndexOfPhNo)) {
                    _tmpPhNo = null;
                } else {
                    _tmpPhNo = _cursor.getString(_cursorIndexOfPhNo);
                }
                final String _tmpPoNotes;
                if (_cursor.isNull(_cursorIndexOfPoNotes)) {
                    _tmpPoNotes = null;
                } else {
                    _tmpPoNotes = _cursor.getString(_cursorIndexOfPoNotes);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpStreet1;
                if (_cursor.isNull(_cursorIndexOfStreet1)) {
                    _tmpStreet1 = null;
                } else {
                    _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1);
                }
                final String _tmpStreet2;
                if (_cursor.isNull(_cursorIndexOfStreet2)) {
                    _tmpStreet2 = null;
                } else {
                    _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
                }
                final String _tmpZip;
                if (_cursor.isNull(_cursorIndexOfZip)) {
                    _tmpZip = null;
                } else {
                    _tmpZip = _cursor.getString(_cursorIndexOfZip);
                }
                final Integer _tmpIsSelected;
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _tmpIsSelected = null;
                } else {
                    _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
                }
                final String _tmpCreditNotes;
                if (_cursor.isNull(_cursorIndexOfCreditNotes)) {
                    _tmpCreditNotes = null;
                } else {
                    _tmpCreditNotes = _cursor.getString(_cursorIndexOfCreditNotes);
                }
                final String _tmpCustSign;
                if (_cursor.isNull(_cursorIndexOfCustSign)) {
                    _tmpCustSign = null;
                } else {
                    _tmpCustSign = _cursor.getString(_cursorIndexOfCustSign);
                }
                final String _tmpDateFormat;
                if (_cursor.isNull(_cursorIndexOfDateFormat)) {
                    _tmpDateFormat = null;
                } else {
                    _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
                }
                final String _tmpEmailBcc;
                if (_cursor.isNull(_cursorIndexOfEmailBcc)) {
                    _tmpEmailBcc = null;
                } else {
                    _tmpEmailBcc = _cursor.getString(_cursorIndexOfEmailBcc);
                }
                final String _tmpEmailCc;
                if (_cursor.isNull(_cursorIndexOfEmailCc)) {
                    _tmpEmailCc = null;
                } else {
                    _tmpEmailCc = _cursor.getString(_cursorIndexOfEmailCc);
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
                final String _tmpVatNo;
                if (_cursor.isNull(_cursorIndexOfVatNo)) {
                    _tmpVatNo = null;
                } else {
                    _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
                }
                final String _tmpCompanyToCategory;
                if (_cursor.isNull(_cursorIndexOfCompanyToCategory)) {
                    _tmpCompanyToCategory = null;
                } else {
                    _tmpCompanyToCategory = _cursor.getString(_cursorIndexOfCompanyToCategory);
                }
                final String _tmpCompanyToImageInfo;
                if (_cursor.isNull(_cursorIndexOfCompanyToImageInfo)) {
                    _tmpCompanyToImageInfo = null;
                } else {
                    _tmpCompanyToImageInfo = _cursor.getString(_cursorIndexOfCompanyToImageInfo);
                }
                final String _tmpCompanyToItem;
                if (_cursor.isNull(_cursorIndexOfCompanyToItem)) {
                    _tmpCompanyToItem = null;
                } else {
                    _tmpCompanyToItem = _cursor.getString(_cursorIndexOfCompanyToItem);
                }
                final String _tmpComapnyToPeople;
                if (_cursor.isNull(_cursorIndexOfComapnyToPeople)) {
                    _tmpComapnyToPeople = null;
                } else {
                    _tmpComapnyToPeople = _cursor.getString(_cursorIndexOfComapnyToPeople);
                }
                final String _tmpCompanyToProject;
                if (_cursor.isNull(_cursorIndexOfCompanyToProject)) {
                    _tmpCompanyToProject = null;
                } else {
                    _tmpCompanyToProject = _cursor.getString(_cursorIndexOfCompanyToProject);
                }
                final String _tmpCompanyToRecurringExpense;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringExpense)) {
                    _tmpCompanyToRecurringExpense = null;
                } else {
                    _tmpCompanyToRecurringExpense = _cursor.getString(_cursorIndexOfCompanyToRecurringExpense);
                }
                final String _tmpCompanyToRecurringInvoice;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringInvoice)) {
                    _tmpCompanyToRecurringInvoice = null;
                } else {
                    _tmpCompanyToRecurringInvoice = _cursor.getString(_cursorIndexOfCompanyToRecurringInvoice);
                }
                final String _tmpComapnyToTask;
                if (_cursor.isNull(_cursorIndexOfComapnyToTask)) {
                    _tmpComapnyToTask = null;
                } else {
                    _tmpComapnyToTask = _cursor.getString(_cursorIndexOfComapnyToTask);
                }
                final String _tmpCompanyToTax;
                if (_cursor.isNull(_cursorIndexOfCompanyToTax)) {
                    _tmpCompanyToTax = null;
                } else {
                    _tmpCompanyToTax = _cursor.getString(_cursorIndexOfCompanyToTax);
                }
                final String _tmpCompanyToTimeLog;
                if (_cursor.isNull(_cursorIndexOfCompanyToTimeLog)) {
                    _tmpCompanyToTimeLog = null;
                } else {
                    _tmpCompanyToTimeLog = _cursor.getString(_cursorIndexOfCompanyToTimeLog);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpComapnyToUsedTax;
                if (_cursor.isNull(_cursorIndexOfComapnyToUsedTax)) {
                    _tmpComapnyToUsedTax = null;
                } else {
                    _tmpComapnyToUsedTax = _cursor.getString(_cursorIndexOfComapnyToUsedTax);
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
                final String _tmpSelectedLanguage;
                if (_cursor.isNull(_cursorIndexOfSelectedLanguage)) {
                    _tmpSelectedLanguage = null;
                } else {
                    _tmpSelectedLanguage = _cursor.getString(_cursorIndexOfSelectedLanguage);
                }
                final TableCompaniesInfo _item;
                // Same positional constructor as the other readers.
                _item = new TableCompaniesInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpDicountonLine,_tmpFinacialYear,_tmpDefaultHourRate,_tmpAddress,_tmpCity,_tmpCountry,_tmpCurrencyLocal,_tmpCurrentSelectedTemplate,_tmpEmail,_tmpEstimateNotes,_tmpInvoicesNotes,_tmpNames,_tmpPaypalEmail,_tmpPhNo,_tmpPoNotes,_tmpState,_tmpStreet1,_tmpStreet2,_tmpZip,_tmpIsSelected,_tmpCreditNotes,_tmpCustSign,_tmpDateFormat,_tmpEmailBcc,_tmpEmailCc,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpVatNo,_tmpCompanyToCategory,_tmpCompanyToImageInfo,_tmpCompanyToItem,_tmpComapnyToPeople,_tmpCompanyToProject,_tmpCompanyToRecurringExpense,_tmpCompanyToRecurringInvoice,_tmpComapnyToTask,_tmpCompanyToTax,_tmpCompanyToTimeLog,_tmpType,_tmpComapnyToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpSelectedLanguage);
                final byte[] _tmpCompanyLogo;
                if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                    _tmpCompanyLogo = null;
                } else {
                    _tmpCompanyLogo = _cursor.getBlob(_cursorIndexOfCompanyLogo);
                }
                // Logo applied via the setter after construction.
                _item.setCompanyLogo(_tmpCompanyLogo);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and query are released in finally.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Physically deletes the row with this pk, so it is gone for every reader including
     * getCompanyById; no user column is involved despite the name. pk must be non-null.
     */
    @Override
    public void deleteCompaniesByUser(final String pk) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompanyById.acquire();
        int _argIndex = 1;
        // Only placeholder is the key of the row to remove.
        _stmt.bindString(_argIndex, pk);
        try {
            __db.beginTransaction();
            try {
                // Deleting an unknown pk affects 0 rows and does not throw.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteCompanyById.release(_stmt);
        }
    }

    /**
     * Returns the row with this pk whether or not it is flagged deleted, or null when no row has
     * it.
     */
    @Override
    public TableCompaniesInfo getCompanyById(final String pk) {
        // No isdeleted filter, unlike getCompanyByName, so soft-deleted rows are still found here.
        final String _sql = "SELECT * FROM companiesinfo WHERE pk = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, pk);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes resolved once by name, as for the list readers.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfDicountonLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dicountonline");
            final int _cursorIndexOfFinacialYear = CursorUtil.getColumnIndexOrThrow(_cursor, "finacialyear");
            final int _cursorIndexOfDefaultHourRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaulthourrate");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCurrencyLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "currencylocal");
            final int _cursorIndexOfCurrentSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentselectedtemplate");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEstimateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatenotes");
            final int _cursorIndexOfInvoicesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesnotes");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPaypalEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "paypalemail");
            final int _cursorIndexOfPhNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfPoNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ponotes");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "street1");
            final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
            final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isselected");
            final int _cursorIndexOfCreditNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnotes");
            final int _cursorIndexOfCustSign = CursorUtil.getColumnIndexOrThrow(_cursor, "custsign");
            final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateformate");
            final int _cursorIndexOfEmailBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailbcc");
            final int _cursorIndexOfEmailCc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailcc");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatno");
            final int _cursorIndexOfCompanyToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companytocategory");
            final int _cursorIndexOfCompanyToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoimageinfo");
            final int _cursorIndexOfCompanyToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoitem");
            final int _cursorIndexOfComapnyToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytopeople");
            final int _cursorIndexOfCompanyToProject = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoproject");
            final int _cursorIndexOfCompanyToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringexpense");
            final int _cursorIndexOfCompanyToRecurringInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringinvoice");
            final int _cursorIndexOfComapnyToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytotask");
            final int _cursorIndexOfCompanyToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotax");
            final int _cursorIndexOfCompanyToTimeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotimelog");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfComapnyToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytousedtax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfSelectedLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_language");
            final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companylogo");
            final TableCompaniesInfo _result;
            // Only the first row is read; if pk were duplicated, any further rows would be
            // ignored.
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
                final Integer _tmpDicountonLine;
                if (_cursor.isNull(_cursorIndexOfDicountonLine)) {
                    _tmpDicountonLine = null;
                } else {
                    _tmpDicountonLine = _cursor.getInt(_cursorIndexOfDicountonLine);
                }
                final Integer _tmpFinacialYear;
                if (_cursor.isNull(_cursorIndexOfFinacialYear)) {
                    _tmpFinacialYear = null;
                } else {
                    _tmpFinacialYear = _cursor.getInt(_cursorIndexOfFinacialYear);
                }
                final Double _tmpDefaultHourRate;
                if (_cursor.isNull(_cursorIndexOfDefaultHourRate)) {
                    _tmpDefaultHourRate = null;
                } else {
                    _tmpDefaultHourRate = _cursor.getDouble(_cursorIndexOfDefaultHourRate);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpCurrencyLocal;
                if (_cursor.isNull(_cursorIndexOfCurrencyLocal)) {
                    _tmpCurrencyLocal = null;
                } else {
                    _tmpCurrencyLocal = _cursor.getString(_cursorIndexOfCurrencyLocal);
                }
                final String _tmpCurrentSelectedTemplate;
                if (_cursor.isNull(_cursorIndexOfCurrentSelectedTemplate)) {
                    _tmpCurrentSelectedTemplate = null;
                } else {
                    _tmpCurrentSelectedTemplate = _cursor.getString(_cursorIndexOfCurrentSelectedTemplate);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpEstimateNotes;
                if (_cursor.isNull(_cursorIndexOfEstimateNotes)) {
                    _tmpEstimateNotes = null;
                } else {
                    _tmpEstimateNotes = _cursor.getString(_cursorIndexOfEstimateNotes);
                }
                final String _tmpInvoicesNotes;
                if (_cursor.isNull(_cursorIndexOfInvoicesNotes)) {
                    _tmpInvoicesNotes = null;
                } else {
                    _tmpInvoicesNotes = _cursor.getString(_cursorIndexOfInvoicesNotes);
                }
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpPaypalEmail;
                if (_cursor.isNull(_cursorIndexOfPaypalEmail)) {
                    _tmpPaypalEmail = null;
                } else {
                    _tmpPaypalEmail = _cursor.getString(_cursorIndexOfPaypalEmail);
                }
                final String _tmpPhNo;
                if (_cursor.isNull(_cursorIndexOfPhNo)) {
                    _tmpPhNo = null;
                } else {
                    _tmpPhNo = _cursor.getString(_cursorIndexOfPhNo);
                }
                final String _tmpPoNotes;
                if (_cursor.isNull(_cursorIndexOfPoNotes)) {
                    _tmpPoNotes = null;
                } else {
                    _tmpPoNotes = _cursor.getString(_cursorIndexOfPoNotes);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpStreet1;
                if (_cursor.isNull(_cursorIndexOfStreet1)) {
                    _tmpStreet1 = null;
                } else {
                    _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1);
                }
                final String _tmpStreet2;
                if (_cursor.isNull(_cursorIndexOfStreet2)) {
                    _tmpStreet2 = null;
                } else {
                    _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
                }
                final String _tmpZip;
                if (_cursor.isNull(_cursorIndexOfZip)) {
                    _tmpZip = null;
                } else {
                    _tmpZip = _cursor.getString(_cursorIndexOfZip);
                }
                final Integer _tmpIsSelected;
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _tmpIsSelected = null;
                } else {
                    _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
                }
                final String _tmpCreditNotes;
                if (_cursor.isNull(_cursorIndexOfCreditNotes)) {
                    _tmpCreditNotes = null;
                } else {
                    _tmpCreditNotes = _cursor.getString(_cursorIndexOfCreditNotes);
                }
                final String _tmpCustSign;
                if (_cursor.isNull(_cursorIndexOfCustSign)) {
                    _tmpCustSign = null;
                } else {
                    _tmpCustSign = _cursor.getString(_cursorIndexOfCustSign);
                }
                final String _tmpDateFormat;
                if (_cursor.isNull(_cursorIndexOfDateFormat)) {
                    _tmpDateFormat = null;
                } else {
                    _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
                }
                final String _tmpEmailBcc;
                if (_cursor.isNull(_cursorIndexOfEmailBcc)) {
                    _tmpEmailBcc = null;
                } else {
                    _tmpEmailBcc = _cursor.getString(_cursorIndexOfEmailBcc);
                }
                final String _tmpEmailCc;
                if (_cursor.isNull(_cursorIndexOfEmailCc)) {
                    _tmpEmailCc = null;
                } else {
                    _tmpEmailCc = _cursor.getString(_cursorIndexOfEmailCc);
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
                final String _tmpVatNo;
                if (_cursor.isNull(_cursorIndexOfVatNo)) {
                    _tmpVatNo = null;
                } else {
                    _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
                }
                final String _tmpCompanyToCategory;
                if (_cursor.isNull(_cursorIndexOfCompanyToCategory)) {
                    _tmpCompanyToCategory = null;
                } else {
                    _tmpCompanyToCategory = _cursor.getString(_cursorIndexOfCompanyToCategory);
                }
                final String _tmpCompanyToImageInfo;
                if (_cursor.isNull(_cursorIndexOfCompanyToImageInfo)) {
                    _tmpCompanyToImageInfo = null;
                } else {
                    _tmpCompanyToImageInfo = _cursor.getString(_cursorIndexOfCompanyToImageInfo);
                }
                final String _tmpCompanyToItem;
                if (_cursor.isNull(_cursorIndexOfCompanyToItem)) {
                    _tmpCompanyToItem = null;
                } else {
                    _tmpCompanyToItem = _cursor.getString(_cursorIndexOfCompanyToItem);
                }
                final String _tmpComapnyToPeople;
                if (_cursor.isNull(_cursorIndexOfComapnyToPeople)) {
                    _tmpComapnyToPeople = null;
                } else {
                    _tmpComapnyToPeople = _cursor.getString(_cursorIndexOfComapnyToPeople);
                }
                final String _tmpCompanyToProject;
                if (_cursor.isNull(_cursorIndexOfCompanyToProject)) {
                    _tmpCompanyToProject = null;
                } else {
                    _tmpCompanyToProject = _cursor.getString(_cursorIndexOfCompanyToProject);
                }
                final String _tmpCompanyToRecurringExpense;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringExpense)) {
                    _tmpCompanyToRecurringExpense = null;
                } else {
                    _tmpCompanyToRecurringExpense = _cursor.getString(_cursorIndexOfCompanyToRecurringExpense);
                }
                final String _tmpCompanyToRecurringInvoice;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringInvoice)) {
                    _tmpCompanyToRecurringInvoice = null;
                } else {
                    _tmpCompanyToRecurringInvoice = _cursor.getString(_cursorIndexOfCompanyToRecurringInvoice);
                }
                final String _tmpComapnyToTask;
                if (_cursor.isNull(_cursorIndexOfComapnyToTask)) {
                    _tmpComapnyToTask = null;
                } else {
                    _tmpComapnyToTask = _cursor.getString(_cursorIndexOfComapnyToTask);
                }
                final String _tmpCompanyToTax;
                if (_cursor.isNull(_cursorIndexOfCompanyToTax)) {
                    _tmpCompanyToTax = null;
                } else {
                    _tmpCompanyToTax = _cursor.getString(_cursorIndexOfCompanyToTax);
                }
                final String _tmpCompanyToTimeLog;
                if (_cursor.isNull(_cursorIndexOfCompanyToTimeLog)) {
                    _tmpCompanyToTimeLog = null;
                } else {
                    _tmpCompanyToTimeLog = _cursor.getString(_cursorIndexOfCompanyToTimeLog);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpComapnyToUsedTax;
                if (_cursor.isNull(_cursorIndexOfComapnyToUsedTax)) {
                    _tmpComapnyToUsedTax = null;
                } else {
                    _tmpComapnyToUsedTax = _cursor.getString(_cursorIndexOfComapnyToUsedTax);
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
                final String _tmpSelectedLanguage;
                if (_cursor.isNull(_cursorIndexOfSelectedLanguage)) {
                    _tmpSelectedLanguage = null;
                } else {
                    _tmpSelectedLanguage = _cursor.getString(_cursorIndexOfSelectedLanguage);
                }
                // Same positional constructor as in the list readers.
                _result = new TableCompaniesInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpDicountonLine,_tmpFinacialYear,_tmpDefaultHourRate,_tmpAddress,_tmpCity,_tmpCountry,_tmpCurrencyLocal,_tmpCurrentSelectedTemplate,_tmpEmail,_tmpEstimateNotes,_tmpInvoicesNotes,_tmpNames,_tmpPaypalEmail,_tmpPhNo,_tmpPoNotes,_tmpState,_tmpStreet1,_tmpStreet2,_tmpZip,_tmpIsSelected,_tmpCreditNotes,_tmpCustSign,_tmpDateFormat,_tmpEmailBcc,_tmpEmailCc,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpVatNo,_tmpCompanyToCategory,_tmpCompanyToImageInfo,_tmpCompanyToItem,_tmpComapnyToPeople,_tmpCompanyToProject,_tmpCompanyToRecurringExpense,_tmpCompanyToRecurringInvoice,_tmpComapnyToTask,_tmpCompanyToTax,_tmpCompanyToTimeLog,_tmpType,_tmpComapnyToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpSelectedLanguage);
                final byte[] _tmpCompanyLogo;
                if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                    _tmpCompanyLogo = null;
                } else {
                    _tmpCompanyLogo = _cursor.getBlob(_cursorIndexOfCompanyLogo);
                }
                // The logo is applied to the single result after construction.
                _result.setCompanyLogo(_tmpCompanyLogo);
            } else {
                // No row for this pk yields null rather than an exception, so callers must
                // null-check.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up by pk, not by name, and returns null when the row is missing or flagged deleted.
     */
    @Override
    public TableCompaniesInfo getCompanyByName(final String pk) {
        // Same as getCompanyById except for the isdeleted = 0 filter.
        final String _sql = "SELECT * FROM companiesinfo WHERE pk= ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, pk);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfDicountonLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dicountonline");
            final int _cursorIndexOfFinacialYear = CursorUtil.getColumnIndexOrThrow(_cursor, "finacialyear");
            final int _cursorIndexOfDefaultHourRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaulthourrate");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCurrencyLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "currencylocal");
            final int _cursorIndexOfCurrentSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentselectedtemplate");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEstimateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatenotes");
            final int _cursorIndexOfInvoicesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesnotes");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPaypalEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "paypalemail");
            final int _cursorIndexOfPhNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfPoNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ponotes");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "street1");
            final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
            final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isselected");
            final int _cursorIndexOfCreditNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnotes");
            final int _cursorIndexOfCustSign = CursorUtil.getColumnIndexOrThrow(_cursor, "custsign");
            final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateformate");
            final int _cursorIndexOfEmailBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailbcc");
            final int _cursorIndexOfEmailCc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailcc");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatno");
            final int _cursorIndexOfCompanyToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companytocategory");
            final int _cursorIndexOfCompanyToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoimageinfo");
            final int _cursorIndexOfCompanyToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoitem");
            final int _cursorIndexOfComapnyToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytopeople");
            final int _cursorIndexOfCompanyToProject = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoproject");
            final int _cursorIndexOfCompanyToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringexpense");
            final int _cursorIndexOfCompanyToRecurringInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringinvoice");
            final int _cursorIndexOfComapnyToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytotask");
            final int _cursorIndexOfCompanyToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotax");
            final int _cursorIndexOfCompanyToTimeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotimelog");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfComapnyToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytousedtax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfSelectedLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_language");
            final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companylogo");
            final TableCompaniesInfo _result;
            // Reads at most one row; a missing or soft-deleted pk skips to the null branch.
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
                final Integer _tmpDicountonLine;
                if (_cursor.isNull(_cursorIndexOfDicountonLine)) {
                    _tmpDicountonLine = null;
                } else {
                    _tmpDicountonLine = _cursor.getInt(_cursorIndexOfDicountonLine);
                }
                final Integer _tmpFinacialYear;
                if (_cursor.isNull(_cursorIndexOfFinacialYear)) {
                    _tmpFinacialYear = null;
                } else {
                    _tmpFinacialYear = _cursor.getInt(_cursorIndexOfFinacialYear);
                }
                final Double _tmpDefaultHourRate;
                if (_cursor.isNull(_cursorIndexOfDefaultHourRate)) {
                    _tmpDefaultHourRate = null;
                } else {
                    _tmpDefaultHourRate = _cursor.getDouble(_cursorIndexOfDefaultHourRate);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpCurrencyLocal;
                if (_cursor.isNull(_cursorIndexOfCurrencyLocal)) {
                    _tmpCurrencyLocal = null;
                } else {
                    _tmpCurrencyLocal = _cursor.getString(_cursorIndexOfCurrencyLocal);
                }
                final String _tmpCurrentSelectedTemplate;
                if (_cursor.isNull(_cursorIndexOfCurrentSelectedTemplate)) {
                    _tmpCurrentSelectedTemplate = null;
                } else {
                    _tmpCurrentSelectedTemplate = _cursor.getString(_cursorIndexOfCurrentSelectedTemplate);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpEstimateNotes;
                if (_cursor.isNull(_cursorIndexOfEstimateNotes)) {
                    _tmpEstimateNotes = null;
                } else {
                    _tmpEstimateNotes = _cursor.getString(_cursorIndexOfEstimateNotes);
                }
                final String _tmpInvoicesNotes;
                if (_cursor.isNull(_cursorIndexOfInvoicesNotes)) {
                    _tmpInvoicesNotes = null;
                } else {
                    _tmpInvoicesNotes = _cursor.getString(_cursorIndexOfInvoicesNotes);
                }
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpPaypalEmail;
                if (_cursor.isNull(_cursorIndexOfPaypalEmail)) {
                    _tmpPaypalEmail = null;
                } else {
                    _tmpPaypalEmail = _cursor.getString(_cursorIndexOfPaypalEmail);
                }
                final String _tmpPhNo;
                if (_cursor.isNull(_cursorIndexOfPhNo)) {
                    _tmpPhNo = null;
                } else {
                    _tmpPhNo = _cursor.getString(_cursorIndexOfPhNo);
                }
                final String _tmpPoNotes;
                if (_cursor.isNull(_cursorIndexOfPoNotes)) {
                    _tmpPoNotes = null;
                } else {
                    _tmpPoNotes = _cursor.getString(_cursorIndexOfPoNotes);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpStreet1;
                if (_cursor.isNull(_cursorIndexOfStreet1)) {
                    _tmpStreet1 = null;
                } else {
                    _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1);
                }
                final String _tmpStreet2;
                if (_cursor.isNull(_cursorIndexOfStreet2)) {
                    _tmpStreet2 = null;
                } else {
                    _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
                }
                final String _tmpZip;
                if (_cursor.isNull(_cursorIndexOfZip)) {
                    _tmpZip = null;
                } else {
                    _tmpZip = _cursor.getString(_cursorIndexOfZip);
                }
                final Integer _tmpIsSelected;
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _tmpIsSelected = null;
                } else {
                    _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
                }
                final String _tmpCreditNotes;
                if (_cursor.isNull(_cursorIndexOfCreditNotes)) {
                    _tmpCreditNotes = null;
                } else {
                    _tmpCreditNotes = _cursor.getString(_cursorIndexOfCreditNotes);
                }
                final String _tmpCustSign;
                if (_cursor.isNull(_cursorIndexOfCustSign)) {
                    _tmpCustSign = null;
                } else {
                    _tmpCustSign = _cursor.getString(_cursorIndexOfCustSign);
                }
                final String _tmpDateFormat;
                if (_cursor.isNull(_cursorIndexOfDateFormat)) {
                    _tmpDateFormat = null;
                } else {
                    _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
                }
                final String _tmpEmailBcc;
                if (_cursor.isNull(_cursorIndexOfEmailBcc)) {
                    _tmpEmailBcc = null;
                } else {
                    _tmpEmailBcc = _cursor.getString(_cursorIndexOfEmailBcc);
                }
                final String _tmpEmailCc;
                if (_cursor.isNull(_cursorIndexOfEmailCc)) {
                    _tmpEmailCc = null;
                } else {
                    _tmpEmailCc = _cursor.getString(_cursorIndexOfEmailCc);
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
                final String _tmpVatNo;
                if (_cursor.isNull(_cursorIndexOfVatNo)) {
                    _tmpVatNo = null;
                } else {
                    _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
                }
                final String _tmpCompanyToCategory;
                if (_cursor.isNull(_cursorIndexOfCompanyToCategory)) {
                    _tmpCompanyToCategory = null;
                } else {
                    _tmpCompanyToCategory = _cursor.getString(_cursorIndexOfCompanyToCategory);
                }
                final String _tmpCompanyToImageInfo;
                if (_cursor.isNull(_cursorIndexOfCompanyToImageInfo)) {
                    _tmpCompanyToImageInfo = null;
                } else {
                    _tmpCompanyToImageInfo = _cursor.getString(_cursorIndexOfCompanyToImageInfo);
                }
                final String _tmpCompanyToItem;
                if (_cursor.isNull(_cursorIndexOfCompanyToItem)) {
                    _tmpCompanyToItem = null;
                } else {
                    _tmpCompanyToItem = _cursor.getString(_cursorIndexOfCompanyToItem);
                }
                final String _tmpComapnyToPeople;
                if (_cursor.isNull(_cursorIndexOfComapnyToPeople)) {
                    _tmpComapnyToPeople = null;
                } else {
                    _tmpComapnyToPeople = _cursor.getString(_cursorIndexOfComapnyToPeople);
                }
                final String _tmpCompanyToProject;
                if (_cursor.isNull(_cursorIndexOfCompanyToProject)) {
                    _tmpCompanyToProject = null;
                } else {
                    _tmpCompanyToProject = _cursor.getString(_cursorIndexOfCompanyToProject);
                }
                final String _tmpCompanyToRecurringExpense;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringExpense)) {
                    _tmpCompanyToRecurringExpense = null;
                } else {
                    _tmpCompanyToRecurringExpense = _cursor.getString(_cursorIndexOfCompanyToRecurringExpense);
                }
                final String _tmpCompanyToRecurringInvoice;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringInvoice)) {
                    _tmpCompanyToRecurringInvoice = null;
                } else {
                    _tmpCompanyToRecurringInvoice = _cursor.getString(_cursorIndexOfCompanyToRecurringInvoice);
                }
                final String _tmpComapnyToTask;
                if (_cursor.isNull(_cursorIndexOfComapnyToTask)) {
                    _tmpComapnyToTask = null;
                } else {
                    _tmpComapnyToTask = _cursor.getString(_cursorIndexOfComapnyToTask);
                }
                final String _tmpCompanyToTax;
                if (_cursor.isNull(_cursorIndexOfCompanyToTax)) {
                    _tmpCompanyToTax = null;
                } else {
                    _tmpCompanyToTax = _cursor.getString(_cursorIndexOfCompanyToTax);
                }
                final String _tmpCompanyToTimeLog;
                if (_cursor.isNull(_cursorIndexOfCompanyToTimeLog)) {
                    _tmpCompanyToTimeLog = null;
                } else {
                    _tmpCompanyToTimeLog = _cursor.getString(_cursorIndexOfCompanyToTimeLog);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpComapnyToUsedTax;
                if (_cursor.isNull(_cursorIndexOfComapnyToUsedTax)) {
                    _tmpComapnyToUsedTax = null;
                } else {
                    _tmpComapnyToUsedTax = _cursor.getString(_cursorIndexOfComapnyToUsedTax);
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
                final String _tmpSelectedLanguage;
                if (_cursor.isNull(_cursorIndexOfSelectedLanguage)) {
                    _tmpSelectedLanguage = null;
                } else {
                    _tmpSelectedLanguage = _cursor.getString(_cursorIndexOfSelectedLanguage);
                }
                // Positional constructor shared with the other readers.
                _result = new TableCompaniesInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpDicountonLine,_tmpFinacialYear,_tmpDefaultHourRate,_tmpAddress,_tmpCity,_tmpCountry,_tmpCurrencyLocal,_tmpCurrentSelectedTemplate,_tmpEmail,_tmpEstimateNotes,_tmpInvoicesNotes,_tmpNames,_tmpPaypalEmail,_tmpPhNo,_tmpPoNotes,_tmpState,_tmpStreet1,_tmpStreet2,_tmpZip,_tmpIsSelected,_tmpCreditNotes,_tmpCustSign,_tmpDateFormat,_tmpEmailBcc,_tmpEmailCc,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpVatNo,_tmpCompanyToCategory,_tmpCompanyToImageInfo,_tmpCompanyToItem,_tmpComapnyToPeople,_tmpCompanyToProject,_tmpCompanyToRecurringExpense,_tmpCompanyToRecurringInvoice,_tmpComapnyToTask,_tmpCompanyToTax,_tmpCompanyToTimeLog,_tmpType,_tmpComapnyToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpSelectedLanguage);
                final byte[] _tmpCompanyLogo;
                if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                    _tmpCompanyLogo = null;
                } else {
                    _tmpCompanyLogo = _cursor.getBlob(_cursorIndexOfCompanyLogo);
                }
                // Logo set separately, as everywhere else.
                _result.setCompanyLogo(_tmpCompanyLogo);
            } else {
                // Null when no live row has this pk.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes paypalemail for one pk through __preparedStmtOfUpdateCompanyLogo; no sync column and
     * no modificationdate are changed.
     */
    @Override
    public void updateCompanySyncId(final String paypalEmail, final String pk) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyLogo.acquire();
        int _argIndex = 1;
        // Position 1 is the new paypalemail value, position 2 the WHERE key.
        _stmt.bindString(_argIndex, paypalEmail);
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
            __preparedStmtOfUpdateCompanyLogo.release(_stmt);
        }
    }

    /**
     * Inserts or replaces a single entity in its own transaction; the entity's pk must be non-null
     * for the adapter's first bind.
     */
    @Override
    public void insertCompany(final TableCompaniesInfo companiesInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the same INSERT OR REPLACE statement as insertCompanies, so an existing pk has
            // all its columns overwritten.
            __insertAdapterOfTableCompaniesInfo.insert(companiesInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the table in one transaction; nothing is bound because the SQL has no placeholders.
     */
    @Override
    public void deleteAllCompanies() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompanyById_1.acquire();
        try {
            __db.beginTransaction();
            try {
                // The returned count of deleted rows is discarded.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteCompanyById_1.release(_stmt);
        }
    }

    /**
     * Returns the currencylocal value of the live row with this pk, not a name. The list is empty
     * for an unknown or soft-deleted pk and can hold null when the column is NULL.
     */
    @Override
    public List<String> getCompanyNamesByUser(final String pk) {
        // The isdeleted = 0 filter means flagged rows return nothing here.
        final String _sql = "SELECT currencylocal FROM companiesinfo WHERE pk= ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, pk);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is currencylocal, read without a null check, so a NULL value becomes a
                // null element.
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
     * Writes type, sync_date and modificationdate for one pk in a single statement; all four
     * strings must be non-null.
     */
    @Override
    public void updateCompanyDetails(final String type, final String syncDate,
            final String modificationDate, final String pk) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyDetails.acquire();
        int _argIndex = 1;
        // Bound in SQL order: type, sync_date, modificationdate, then the WHERE key.
        _stmt.bindString(_argIndex, type);
        _argIndex = 2;
        _stmt.bindString(_argIndex, syncDate);
        _argIndex = 3;
        _stmt.bindString(_argIndex, modificationDate);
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
            __preparedStmtOfUpdateCompanyDetails.release(_stmt);
        }
    }

    /**
     * Soft-deletes one row by setting isdeleted to 1 and stamping modificationDate. Readers with
     * an isdeleted = 0 filter stop returning it, while getCompanyById and getCompaniesForUser
     * still do.
     */
    @Override
    public void updateCompanyPlan(final String modificationDate, final String pk) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyPlan.acquire();
        int _argIndex = 1;
        // modificationDate takes position 1 because isdeleted is a literal in the SQL.
        _stmt.bindString(_argIndex, modificationDate);
        _argIndex = 2;
        // pk takes position 2, the WHERE placeholder.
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
            __preparedStmtOfUpdateCompanyPlan.release(_stmt);
        }
    }

    /**
     * Rewrites all columns of the row whose pk matches the entity's pk, in one transaction;
     * nothing is inserted if that row does not exist.
     */
    @Override
    public void updateCompany(final TableCompaniesInfo companiesInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the update once; its affected-row count is
            // discarded.
            __updateAdapterOfTableCompaniesInfo.handle(companiesInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Applies the same filter as getAllCompanies, live rows with a non-empty, non-NULL names, so
     * both return the same set of rows; neither orders them.
     */
    @Override
    public List<TableCompaniesInfo> getCompaniesWithDetails() {
        // A NULL name fails names != '' because the comparison yields NULL.
        final String _sql = "select * from companiesinfo WHERE isdeleted = 0  AND names != ''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Name-based column lookups, as in every full-row reader.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfDicountonLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dicountonline");
            final int _cursorIndexOfFinacialYear = CursorUtil.getColumnIndexOrThrow(_cursor, "finacialyear");
            final int _cursorIndexOfDefaultHourRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaulthourrate");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCurrencyLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "currencylocal");
            final int _cursorIndexOfCurrentSelectedTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentselectedtemplate");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEstimateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatenotes");
            final int _cursorIndexOfInvoicesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesnotes");
            final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
            final int _cursorIndexOfPaypalEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "paypalemail");
            final int _cursorIndexOfPhNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phno");
            final int _cursorIndexOfPoNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "ponotes");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "street1");
            final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
            final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isselected");
            final int _cursorIndexOfCreditNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "creditnotes");
            final int _cursorIndexOfCustSign = CursorUtil.getColumnIndexOrThrow(_cursor, "custsign");
            final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateformate");
            final int _cursorIndexOfEmailBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailbcc");
            final int _cursorIndexOfEmailCc = CursorUtil.getColumnIndexOrThrow(_cursor, "emailcc");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfSynchId = CursorUtil.getColumnIndexOrThrow(_cursor, "synchid");
            final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueidentifier");
            final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatno");
            final int _cursorIndexOfCompanyToCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companytocategory");
            final int _cursorIndexOfCompanyToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoimageinfo");
            final int _cursorIndexOfCompanyToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoitem");
            final int _cursorIndexOfComapnyToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytopeople");
            final int _cursorIndexOfCompanyToProject = CursorUtil.getColumnIndexOrThrow(_cursor, "companytoproject");
            final int _cursorIndexOfCompanyToRecurringExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringexpense");
            final int _cursorIndexOfCompanyToRecurringInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "companytorecurringinvoice");
            final int _cursorIndexOfComapnyToTask = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytotask");
            final int _cursorIndexOfCompanyToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotax");
            final int _cursorIndexOfCompanyToTimeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "companytotimelog");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfComapnyToUsedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "comapnytousedtax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfSelectedLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_language");
            final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companylogo");
            // Empty list when no live, named company exists.
            final List<TableCompaniesInfo> _result = new ArrayList<TableCompaniesInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                final Integer _tmpDicountonLine;
                if (_cursor.isNull(_cursorIndexOfDicountonLine)) {
                    _tmpDicountonLine = null;
                } else {
                    _tmpDicountonLine = _cursor.getInt(_cursorIndexOfDicountonLine);
                }
                final Integer _tmpFinacialYear;
                if (_cursor.isNull(_cursorIndexOfFinacialYear)) {
                    _tmpFinacialYear = null;
                } else {
                    _tmpFinacialYear = _cursor.getInt(_cursorIndexOfFinacialYear);
                }
                final Double _tmpDefaultHourRate;
                if (_cursor.isNull(_cursorIndexOfDefaultHourRate)) {
                    _tmpDefaultHourRate = null;
                } else {
                    _tmpDefaultHourRate = _cursor.getDouble(_cursorIndexOfDefaultHourRate);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpCurrencyLocal;
                if (_cursor.isNull(_cursorIndexOfCurrencyLocal)) {
                    _tmpCurrencyLocal = null;
                } else {
                    _tmpCurrencyLocal = _cursor.getString(_cursorIndexOfCurrencyLocal);
                }
                final String _tmpCurrentSelectedTemplate;
                if (_cursor.isNull(_cursorIndexOfCurrentSelectedTemplate)) {
                    _tmpCurrentSelectedTemplate = null;
                } else {
                    _tmpCurrentSelectedTemplate = _cursor.getString(_cursorIndexOfCurrentSelectedTemplate);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpEstimateNotes;
                if (_cursor.isNull(_cursorIndexOfEstimateNotes)) {
                    _tmpEstimateNotes = null;
                } else {
                    _tmpEstimateNotes = _cursor.getString(_cursorIndexOfEstimateNotes);
                }
                final String _tmpInvoicesNotes;
                if (_cursor.isNull(_cursorIndexOfInvoicesNotes)) {
                    _tmpInvoicesNotes = null;
                } else {
                    _tmpInvoicesNotes = _cursor.getString(_cursorIndexOfInvoicesNotes);
                }
                final String _tmpNames;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                    _tmpNames = null;
                } else {
                    _tmpNames = _cursor.getString(_cursorIndexOfNames);
                }
                final String _tmpPaypalEmail;
                if (_cursor.isNull(_cursorIndexOfPaypalEmail)) {
                    _tmpPaypalEmail = null;
                } else {
                    _tmpPaypalEmail = _cursor.getString(_cursorIndexOfPaypalEmail);
                }
                final String _tmpPhNo;
                if (_cursor.isNull(_cursorIndexOfPhNo)) {
                    _tmpPhNo = null;
                } else {
                    _tmpPhNo = _cursor.getString(_cursorIndexOfPhNo);
                }
                final String _tmpPoNotes;
                if (_cursor.isNull(_cursorIndexOfPoNotes)) {
                    _tmpPoNotes = null;
                } else {
                    _tmpPoNotes = _cursor.getString(_cursorIndexOfPoNotes);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpStreet1;
                if (_cursor.isNull(_cursorIndexOfStreet1)) {
                    _tmpStreet1 = null;
                } else {
                    _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1);
                }
                final String _tmpStreet2;
                if (_cursor.isNull(_cursorIndexOfStreet2)) {
                    _tmpStreet2 = null;
                } else {
                    _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
                }
                final String _tmpZip;
                if (_cursor.isNull(_cursorIndexOfZip)) {
                    _tmpZip = null;
                } else {
                    _tmpZip = _cursor.getString(_cursorIndexOfZip);
                }
                final Integer _tmpIsSelected;
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _tmpIsSelected = null;
                } else {
                    _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
                }
                final String _tmpCreditNotes;
                if (_cursor.isNull(_cursorIndexOfCreditNotes)) {
                    _tmpCreditNotes = null;
                } else {
                    _tmpCreditNotes = _cursor.getString(_cursorIndexOfCreditNotes);
                }
                final String _tmpCustSign;
                if (_cursor.isNull(_cursorIndexOfCustSign)) {
                    _tmpCustSign = null;
                } else {
                    _tmpCustSign = _cursor.getString(_cursorIndexOfCustSign);
                }
                final String _tmpDateFormat;
                if (_cursor.isNull(_cursorIndexOfDateFormat)) {
                    _tmpDateFormat = null;
                } else {
                    _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
                }
                final String _tmpEmailBcc;
                if (_cursor.isNull(_cursorIndexOfEmailBcc)) {
                    _tmpEmailBcc = null;
                } else {
                    _tmpEmailBcc = _cursor.getString(_cursorIndexOfEmailBcc);
                }
                final String _tmpEmailCc;
                if (_cursor.isNull(_cursorIndexOfEmailCc)) {
                    _tmpEmailCc = null;
                } else {
                    _tmpEmailCc = _cursor.getString(_cursorIndexOfEmailCc);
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
                final String _tmpVatNo;
                if (_cursor.isNull(_cursorIndexOfVatNo)) {
                    _tmpVatNo = null;
                } else {
                    _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
                }
                final String _tmpCompanyToCategory;
                if (_cursor.isNull(_cursorIndexOfCompanyToCategory)) {
                    _tmpCompanyToCategory = null;
                } else {
                    _tmpCompanyToCategory = _cursor.getString(_cursorIndexOfCompanyToCategory);
                }
                final String _tmpCompanyToImageInfo;
                if (_cursor.isNull(_cursorIndexOfCompanyToImageInfo)) {
                    _tmpCompanyToImageInfo = null;
                } else {
                    _tmpCompanyToImageInfo = _cursor.getString(_cursorIndexOfCompanyToImageInfo);
                }
                final String _tmpCompanyToItem;
                if (_cursor.isNull(_cursorIndexOfCompanyToItem)) {
                    _tmpCompanyToItem = null;
                } else {
                    _tmpCompanyToItem = _cursor.getString(_cursorIndexOfCompanyToItem);
                }
                final String _tmpComapnyToPeople;
                if (_cursor.isNull(_cursorIndexOfComapnyToPeople)) {
                    _tmpComapnyToPeople = null;
                } else {
                    _tmpComapnyToPeople = _cursor.getString(_cursorIndexOfComapnyToPeople);
                }
                final String _tmpCompanyToProject;
                if (_cursor.isNull(_cursorIndexOfCompanyToProject)) {
                    _tmpCompanyToProject = null;
                } else {
                    _tmpCompanyToProject = _cursor.getString(_cursorIndexOfCompanyToProject);
                }
                final String _tmpCompanyToRecurringExpense;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringExpense)) {
                    _tmpCompanyToRecurringExpense = null;
                } else {
                    _tmpCompanyToRecurringExpense = _cursor.getString(_cursorIndexOfCompanyToRecurringExpense);
                }
                final String _tmpCompanyToRecurringInvoice;
                if (_cursor.isNull(_cursorIndexOfCompanyToRecurringInvoice)) {
                    _tmpCompanyToRecurringInvoice = null;
                } else {
                    _tmpCompanyToRecurringInvoice = _cursor.getString(_cursorIndexOfCompanyToRecurringInvoice);
                }
                final String _tmpComapnyToTask;
                if (_cursor.isNull(_cursorIndexOfComapnyToTask)) {
                    _tmpComapnyToTask = null;
                } else {
                    _tmpComapnyToTask = _cursor.getString(_cursorIndexOfComapnyToTask);
                }
                final String _tmpCompanyToTax;
                if (_cursor.isNull(_cursorIndexOfCompanyToTax)) {
                    _tmpCompanyToTax = null;
                } else {
                    _tmpCompanyToTax = _cursor.getString(_cursorIndexOfCompanyToTax);
                }
                final String _tmpCompanyToTimeLog;
                if (_cursor.isNull(_cursorIndexOfCompanyToTimeLog)) {
                    _tmpCompanyToTimeLog = null;
                } else {
                    _tmpCompanyToTimeLog = _cursor.getString(_cursorIndexOfCompanyToTimeLog);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpComapnyToUsedTax;
                if (_cursor.isNull(_cursorIndexOfComapnyToUsedTax)) {
                    _tmpComapnyToUsedTax = null;
                } else {
                    _tmpComapnyToUsedTax = _cursor.getString(_cursorIndexOfComapnyToUsedTax);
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
                final String _tmpSelectedLanguage;
                if (_cursor.isNull(_cursorIndexOfSelectedLanguage)) {
                    _tmpSelectedLanguage = null;
                } else {
                    _tmpSelectedLanguage = _cursor.getString(_cursorIndexOfSelectedLanguage);
                }
                final TableCompaniesInfo _item;
                // Same positional constructor as the other readers.
                _item = new TableCompaniesInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpDicountonLine,_tmpFinacialYear,_tmpDefaultHourRate,_tmpAddress,_tmpCity,_tmpCountry,_tmpCurrencyLocal,_tmpCurrentSelectedTemplate,_tmpEmail,_tmpEstimateNotes,_tmpInvoicesNotes,_tmpNames,_tmpPaypalEmail,_tmpPhNo,_tmpPoNotes,_tmpState,_tmpStreet1,_tmpStreet2,_tmpZip,_tmpIsSelected,_tmpCreditNotes,_tmpCustSign,_tmpDateFormat,_tmpEmailBcc,_tmpEmailCc,_tmpExtra1,_tmpExtra2,_tmpExtra3,_tmpSynchId,_tmpUniqueIdentifier,_tmpVatNo,_tmpCompanyToCategory,_tmpCompanyToImageInfo,_tmpCompanyToItem,_tmpComapnyToPeople,_tmpCompanyToProject,_tmpCompanyToRecurringExpense,_tmpCompanyToRecurringInvoice,_tmpComapnyToTask,_tmpCompanyToTax,_tmpCompanyToTimeLog,_tmpType,_tmpComapnyToUsedTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpSelectedLanguage);
                final byte[] _tmpCompanyLogo;
                if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                    _tmpCompanyLogo = null;
                } else {
                    _tmpCompanyLogo = _cursor.getBlob(_cursorIndexOfCompanyLogo);
                }
                // Logo applied after construction.
                _item.setCompanyLogo(_tmpCompanyLogo);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed and query released in finally.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like getCompaniesByType but sorted by names with NOCASE, which folds ASCII letters only:
     * "apple", "Banana", "cherry" come back in that order. Arguments go to DaoQueries.list in
     * placeholder order, isDeleted then type.
     */
    @Override
    public List<TableCompaniesInfo> getCompanies(final int isDeleted, final String type) {
        // The OR list matches rows whose type is NULL, empty, or equal to the argument.
        return DaoQueries.list(__db, TableCompaniesInfo.class, "SELECT * FROM companiesinfo WHERE isdeleted=? AND (type IS NULL OR type='' OR type=?) ORDER BY names COLLATE NOCASE", isDeleted, type);
    }

    /**
     * Exact-type counterpart of getCompanies, with the same NOCASE ordering; rows with NULL or
     * empty type are left out. Arguments are passed as isDeleted then type.
     */
    @Override
    public List<TableCompaniesInfo> getPosCompanies(final int isDeleted, final String type) {
        return DaoQueries.list(__db, TableCompaniesInfo.class, "SELECT * FROM companiesinfo WHERE isdeleted=? AND type=? ORDER BY names COLLATE NOCASE", isDeleted, type);
    }

    /**
     * Every live row sorted by names ignoring ASCII case. Unlike getAllCompanies, it keeps rows
     * with an empty or NULL name; in an ascending sort SQLite places NULL names first.
     */
    @Override
    public List<TableCompaniesInfo> getCompanyList() {
        return DaoQueries.list(__db, TableCompaniesInfo.class, "SELECT * FROM companiesinfo WHERE isdeleted=0 ORDER BY names COLLATE NOCASE");
    }

    /**
     * Returns the names column for this pk with no isdeleted filter, so a soft-deleted row still
     * contributes its name.
     */
    @Override
    public List<String> getNames(final String pk) {
        return DaoQueries.strings(__db, "SELECT names FROM companiesinfo WHERE pk=?", pk);
    }

    /**
     * Same SQL as the statement used by deleteCompaniesByUser, run through DaoQueries.execute
     * instead of a prepared statement held here.
     */
    @Override
    public void deleteByPk(final String pk) {
        DaoQueries.execute(__db, "DELETE FROM companiesinfo WHERE pk=?", pk);
    }

    /**
     * The parameter order is pk then name, but the SQL needs name first, so the arguments are
     * passed as name, pk. modificationdate is not stamped here.
     */
    @Override
    public void rename(final String pk, final String name) {
        DaoQueries.execute(__db, "UPDATE companiesinfo SET names=? WHERE pk=?", name, pk);
    }

    /**
     * Sets extra1 and resets sync_date to the integer 0 for one pk, leaving modificationdate
     * unchanged. Arguments are passed as value then pk.
     */
    @Override
    public void updateCompanyValue(final String value, final String pk) {
        DaoQueries.execute(__db, "UPDATE companiesinfo SET extra1=?, sync_date=0 WHERE pk=?", value, pk);
    }

    /**
     * Sets names, stamps modificationdate and resets sync_date to 0 for one pk; arguments follow
     * placeholder order name, modificationDate, pk.
     */
    @Override
    public void updateHistory(final String name, final String modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE companiesinfo SET names=?, modificationdate=?, sync_date=0 WHERE pk=?", name, modificationDate, pk);
    }

    /**
     * Like updateCompanyValue but also stamps modificationdate; arguments are value,
     * modificationDate, pk.
     */
    @Override
    public void updateValueWithDate(final String value, final String modificationDate, final String pk) {
        DaoQueries.execute(__db, "UPDATE companiesinfo SET extra1=?, modificationdate=?, sync_date=0 WHERE pk=?", value, modificationDate, pk);
    }

    /**
     * Two-argument overload of updateCompanyInfo: it sets extra2 and resets sync_date to 0, unlike
     * the three-argument version, which writes type. The parameters arrive as pk, value but are
     * passed as value, pk to match the SQL.
     */
    @Override
    public void updateCompanyInfo(final String pk, final String value) {
        DaoQueries.execute(__db, "UPDATE companiesinfo SET extra2=?, sync_date=0 WHERE pk=?", value, pk);
    }

    /**
     * No-argument overload of getCompanyIds: it returns the pk of every live row, whereas the
     * one-argument overload returns finacialyear values for a single pk.
     */
    @Override
    public List<String> getCompanyIds() {
        return DaoQueries.strings(__db, "SELECT pk FROM companiesinfo WHERE isdeleted=0");
    }
}
