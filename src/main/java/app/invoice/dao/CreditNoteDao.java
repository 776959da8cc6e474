/*
 * Declares the operations a credit note store must offer. Reads return TableCreditNoteInfo rows,
 * CreditNotePeople or CreditNoteCount projections, counts, and lists of ids. Writes insert, delete
 * or change single fields. Most writes take a long timestamp from the caller (syncTime,
 * lastSyncTime, updated or modificationDate) next to the new value, so the caller decides which
 * time is recorded. Methods that take a SupportSQLiteQuery run SQL that the caller builds, so that
 * query's selected columns decide what can fill the returned objects.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableCreditNoteInfo;
import com.evdedor.db.model.additional.CreditNoteCount;
import com.evdedor.db.model.additional.CreditNotePeople;

import java.util.List;

public interface CreditNoteDao {
    void updateNoteStatus(String noteId, long syncTime, String status);

    void updateNoteBalance(String noteId, long syncTime, String totalAmount);

    /**
     * Callers of this and the other raw query methods own both the SQL and its bound arguments.
     * The return type fixes only the form in which the rows come back.
     */
    List<CreditNotePeople> getRawCreditNoteList(SupportSQLiteQuery query);

    int getTotalCreditNotesCount();

    int getTotalPendingCreditNotesCount();

    int getRawCount(SupportSQLiteQuery query);

    List<String> getIdsByAmount(String companyId, double amount, String status);

    TableCreditNoteInfo getNoteByNumber(String creditNoteNumber);

    List<String> getMarkDeletedCN(String pk, String pid, String companyID);

    List<TableCreditNoteInfo> getNotesByCompanyWithLimit(String companyId, int limit);

    void updateNoteNumberForCompany(String noteId, String creditNoteNumber, long syncTime, String companyId);

    List<TableCreditNoteInfo> getNotesByDate(String companyId, long time);

    int getCountByType(int type, String companyId);

    int getLastSyncNullCount();

    void update(TableCreditNoteInfo note);

    List<CreditNotePeople> getRawPeopleList(SupportSQLiteQuery query);

    /**
     * Takes lastSyncTime and updated as separate values, so one call can record a sync time and a
     * local change time that differ.
     */
    void updateSyncAndUpdatedTime(String pk, long lastSyncTime, long updated, String companyId);

    void updateCreditNoteStatus(double totalAmount, double paidAmount, String noteStatus, long syncTime, String companyId);

    void insertAll(List<TableCreditNoteInfo> notes);

    void deleteByCreditNoteNumber(String creditNoteNumber);

    void deleteAllNotesForCompany(String companyId);

    void updateLastSyncTimeAndPk(long lastSyncTime, String pk);

    List<Long> getIdsByCompanyAndPk(String companyId, String pk);

    int getFilteredCount(int type, String companyId, String status, String vatNumber, String field);

    List<CreditNotePeople> getPeopleList(String companyId, String vatNumber);

    void deleteFromCreditNote(String pk);

    void deleteAllNotes();

    List<TableCreditNoteInfo> getNotesByCompany(String companyId);

    List<Long> getIdList(String companyId, int type);

    List<CreditNotePeople> getRawCreditNotePeople(SupportSQLiteQuery query);

    List<CreditNoteCount> getRawCreditNoteCounts(SupportSQLiteQuery query);

    void updateNoteField(String noteId, long syncTime, String value);

    /**
     * Sets the total and paid amounts together in one call, with the sync time, for the row
     * selected by pk.
     */
    void updateNoteAmounts(double totalAmount, double paidAmount, long syncTime, String pk);

    void insert(TableCreditNoteInfo note);

    void updateNoteNumber(String noteId, String creditNoteNumber, long syncTime);

    void updateNoteStatusForCompany(String noteId, long syncTime, String status, String companyId);

    List<TableCreditNoteInfo> getNotesByPerson(String noteId);

    int getTotalCreditNotesForCompany(String companyId);

    int countCreditNotes();
    int countDebitNotes();
    List<CreditNotePeople> getByStatus(String state, String companyPk);
    List<TableCreditNoteInfo> getAfter(String companyPk, long date);
    int countWithNumber(int start, String companyPk, String prefix, String digits, String excludedPk);
    int countByPeople(String peoplePk);
    int countByType(int type, String companyPk);
    void updateReference(String reference, long modificationDate, String pk);
    void updateReferenceAndName(String reference, long modificationDate, String pk, String name);
    void updateStatus(String status, long modificationDate, String pk);
    void updateStatusValue(String status, long modificationDate, String pk);
    /**
     * Unlike updateStatus, this takes both a syncDate and a modificationDate, so a single call can
     * set both times.
     */
    void updateStatusWithModification(String status, long syncDate, long modificationDate, String pk);
    void updateStatusWithNumber(String number, String status, long modificationDate, String pk);
}
