/*
 * Declares reads and writes on expense rows (TableExpenseInfo), plus the aggregate and people
 * views ExpenseCount and ExpensePeople. No implementation is present here. Several reads run a
 * caller-built SupportSQLiteQuery, so those results depend entirely on the SQL the caller
 * supplies. All writes return void. The later group ends most of its writes with a long
 * modificationDate and a pk string, and scopes lookups by companyPk.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableExpenseInfo;
import com.evdedor.db.model.additional.ExpenseCount;
import com.evdedor.db.model.additional.ExpensePeople;

import java.util.List;

public interface ExpenseDao {
    List<TableExpenseInfo> getExpensesByUserId(String userId);

    /**
     * Result rows come from the caller's SupportSQLiteQuery. getExpensePeopleByQuery,
     * getExpensePeople and getExpensePeopleAll follow the same pattern.
     */
    List<ExpenseCount> getExpenseCountsByQuery(SupportSQLiteQuery query);

    List<String> getExpensePeopleByQuery(SupportSQLiteQuery query);

    List<TableExpenseInfo> getExpensesByStatus(String status);

    void insertExpenses(List<TableExpenseInfo> expenses);

    void updateExpenseLinkedDate(String estimatePk, long date, String userId);

    void updateExpenseFull(String expensePk, String userId, String vendorPk, String contactId, long date, String projectId);

    void updateExpenseSync(String estimatePk, long syncDate, String userId);

    void updateExpenseDate(String estimatePk, long date, String userId);

    void updateExpenseDetails(String estimatePk, long syncDate, String userId, String trackingInfo);

    List<Long> getExpenseIds(String userId);

    List<ExpensePeople> getExpensePeople(SupportSQLiteQuery query);

    /**
     * Takes the amount as a double, so callers pass a binary floating-point value rather than an
     * exact decimal.
     */
    List<String> getExpenseCodesByValue(String userId, double amount, String search);

    List<ExpensePeople> getExpensePeopleAll(SupportSQLiteQuery query);

    List<String> getExpenseValues(String userId, String first, String second);

    List<TableExpenseInfo> getExpensesByDate(String date);

    /**
     * Takes syncDate as a String here, while the update methods take their dates as long.
     */
    int getExpenseCountByUser(String userId, String syncDate);

    int getExpenseCount(String taskId);

    TableExpenseInfo getExpenseById(String expensePk);

    void insertExpense(TableExpenseInfo tableExpenseInfo);

    void updateExpenseTimestamp(String estimatePk, long date, String userId);

    void deleteExpensesByUserId(String userId);

    void deleteExpensesByProject(String projectId);

    void deleteAllExpenses();

    List<String> getExpenseIdsByRange(String userId, String from, String to);

    TableExpenseInfo getExpenseByPk(String pk);

    void updateExpenseRecord(String expensePk, long createdDate, long syncDate, String userId);

    void updateExpenseTimes(String expensePk, String projectId, long date, String userId);

    void updateExpenseSource(String estimatePk, long syncDate, String userId);

    List<Integer> getExpenseIdsFiltered(int status, String taskId, String userId, String from, String to);

    void updateExpenseSourcePeople(String userId, long syncDate, String estimatePk);

    int getExpenseRowCount();

    void deleteExpensesByDate(long date, String userId);

    void updateExpenseStatus(String expensePk, String userId, long syncDate);

    void updateExpense(TableExpenseInfo expense);

    void deleteExpense(String estimatePk);

    List<TableExpenseInfo> getExpenses(String userId);

    List<TableExpenseInfo> getExpensesByStatusAll(String status);

    List<TableExpenseInfo> getExpensesByTask(String taskId);

    int getExpenseTotalCount();

    List<String> getValues(String companyPk, String type, String pk);
    List<TableExpenseInfo> getByPeoplePk(String peoplePk);
    List<TableExpenseInfo> getByPeople(String peoplePk);
    List<TableExpenseInfo> getByType(String status);
    List<String> findByNumber(String companyPk, String number, String excludedPk);
    List<String> findWithPrefix(int start, String companyPk, String prefix, String digits, String excludedPk);
    /**
     * Returns a list of Long, whereas getMaxNumberWithPrefix returns a single boxed Long, which as
     * a boxed type can be null.
     */
    List<Long> getMaxNumber(String companyPk);
    List<TableExpenseInfo> getLatest(String companyPk);
    Long getMaxNumberWithPrefix(String prefix, String companyPk);
    /**
     * Passes paidAmount and balance as Strings alongside status, so the caller sets their
     * formatting. documentPk and pk are both Strings and easy to transpose.
     */
    void updatePayment(String documentPk, String paidAmount, String balance, String status, long modificationDate, String pk);
    void updateReference(String reference, long modificationDate, String pk);
    /**
     * Takes pk before name, unlike the other update methods here, which end with pk.
     */
    void updateReferenceAndName(String reference, long modificationDate, String pk, String name);
    void updateState(String status, long modificationDate, String pk);
    void updateStatus(String status, long modificationDate, String pk);
    void updateStatusValue(String status, long modificationDate, String pk);
    /**
     * Takes syncDate then modificationDate, two longs the compiler cannot tell apart if they are
     * swapped.
     */
    void updateStatusWithModification(String status, long syncDate, long modificationDate, String pk);
    /**
     * Takes number before status, the reverse of EstimateDao.updateStatusWithNumber.
     */
    void updateStatusWithNumber(String number, String status, long modificationDate, String pk);
    void updateSyncToken(String syncToken, long modificationDate, String pk);
    void updateValue(String value, long modificationDate, String pk);
}
