/*
 * Declares the read and write operations on estimate rows (TableEstimateInfo) and on the joined
 * estimate-and-people rows (TableEstimateInfoPeople). No implementation is present here, so the
 * SQL, the ordering and what comes back on an empty result are set by the implementing class.
 * Every write returns void, so callers learn nothing about how many rows changed. Reads return
 * lists, int counts or a single TableEstimateInfo. Most update methods pair a key with a long
 * timestamp. The group from countEstimates down scopes many reads by a companyPk string and keys
 * its writes by a pk string.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableEstimateInfo;
import com.evdedor.db.model.additional.EstimatePeople;
import com.evdedor.db.model.additional.TableEstimateInfoPeople;

import java.util.List;

public interface EstimateDao {
    void updateEstimateStatus(String estimatePk, String userId, long syncDate);

    /**
     * Runs a caller-built SupportSQLiteQuery, so the SQL text, its bound arguments and the rows
     * matched all come from the caller. getEstimateIdsAll and getEstimateEmployees work the same
     * way.
     */
    List<String> getEstimateNamesByQuery(SupportSQLiteQuery query);

    List<Integer> getEstimateIdsAll(SupportSQLiteQuery query);

    List<Integer> getEstimateIdsByTask(String projectId, String estimateId, String userId);

    List<String> getEstimateCodesByValue(String userId, String projectId, double amount, String search);

    int getEstimateCountByPair(int type, String userId);

    void deleteEstimate(String estimatePk);

    List<EstimatePeople> getEstimateEmployees(SupportSQLiteQuery query);

    int getEstimateCountByUser(String userId);

    List<TableEstimateInfo> getEstimatesByUser(String userId, String type);

    List<TableEstimateInfoPeople> getEstimatePeopleByEstimateAndUser(String userId, String estimateId);

    int getEstimatePeopleCount();

    List<TableEstimateInfoPeople> getEstimatePeopleByStatus(String userId, int status, String estimateId);

    List<TableEstimateInfoPeople> getEstimatePeopleByType(String userId, int type, String estimateId);

    int getEstimateCount();

    List<TableEstimateInfoPeople> getEstimatePeople(String estimateId);

    void insertEstimates(List<TableEstimateInfo> estimateInfos);

    void deleteEstimatesByUserId(String userId);

    void updateEstimatePeopleSync(long syncDate, String estimateId);

    void deleteEstimatesByProject(String projectId);

    void deleteAllEstimates();

    List<TableEstimateInfoPeople> getEstimatePeopleByProject(String projectId);

    List<TableEstimateInfo> getEstimatesByUserAndProject(String userId, String projectId);

    List<TableEstimateInfo> getEstimatesByProject(String projectId);

    /**
     * Takes the sync date before userId, whereas updateEstimateStatus and updateEstimateDetails
     * take userId first. Because estimatePk and userId are both Strings, swapping them still
     * compiles.
     */
    void updateEstimateSync(String estimatePk, long syncDate, String userId);

    void updateEstimateDetails(String estimatePk, String userId, long syncDate, String value);

    void updateEstimateSyncDate(String visibleId, long syncDate, String userId);

    void updateEstimateDate(String estimateId, long date, String userId);

    void updateEstimateRecord(String estimatePk, long createdDate, long syncDate, String userId);

    /**
     * Receives the ids as one String rather than a list, so the caller must pass them already
     * joined in the form the implementation expects.
     */
    List<TableEstimateInfo> getEstimatesByIds(String ids, String userId, String type);

    TableEstimateInfo getEstimateByPk(String pk);

    int getEstimateTotalCount();

    void insertEstimate(TableEstimateInfo estimateData);

    void updateEstimate(TableEstimateInfo tableEstimateInfo);

    List<Long> getEstimateUniqueIds(String userId, String taskId);

    List<Integer> getEstimateUserIds(int type, String userId, String startDate, String endDate, String column, String value);

    void updateEstimateTimes(String estimateId, long date, String projectId, String userId);

    List<TableEstimateInfo> getEstimatesByDateRange(String dateFrom, String dateTo);

    List<TableEstimateInfo> getEstimatesByPeriod(String dateFrom, String dateTo);

    List<TableEstimateInfo> getEstimatesByDate(String date);

    TableEstimateInfo getEstimateById(String estimatePk);

    void updateEstimateTimestamp(String estimatePk, long date, String userId);

    List<TableEstimateInfo> getEstimatesByStatus(String status);

    int getEstimateCountByStatus(int status);

    /**
     * Takes five arguments, four of them Strings, with syncDate in fourth place. A mix-up among
     * estimatePk, userId, taskId and projectId is not caught by the compiler.
     */
    void updateEstimatePeopleByEstimate(String estimatePk, String userId, String taskId, long syncDate, String projectId);

    void updateEstimatePeopleStatus(String userId, long syncDate, String estimatePk);

    List<String> getEstimateValues(String userId, String first, String second, String third);

    List<TableEstimateInfoPeople> getEstimatePeopleByUser(String estimateId, String userId);

    int getEstimatePeopleCountAll();

    int countEstimates();
    int countPurchaseOrders();
    int countDeliveryChallans();
    int countProformaInvoices();
    List<TableEstimateInfoPeople> getByStatus(String state, String companyPk);
    List<TableEstimateInfoPeople> getByStatusIncludingArchived(String state, String companyPk);
    List<TableEstimateInfoPeople> getByStatusType(String state, int estimateType, String companyPk);
    List<TableEstimateInfoPeople> getByStatusTypeIncludingArchived(String state, int estimateType, String companyPk);
    List<TableEstimateInfoPeople> getWithPeople(String pk);
    List<TableEstimateInfoPeople> getWithPeopleByPk(String pk);
    List<String> findWithPrefix(int start, String type, String companyPk, String prefix, String digits, String excludedPk);
    int countByType(int type, String companyPk);
    /**
     * Returns a List<Integer> rather than a single value, so callers must handle an empty list as
     * well as one or more entries.
     */
    List<Integer> getMaxNumberWithPrefix(String prefix, String type, String companyPk);
    void updateNote(String note, long modificationDate, String pk);
    void updateReference(String reference, long modificationDate, String pk);
    /**
     * Takes pk before name, unlike the other update methods here, where pk comes last. Both are
     * Strings, so swapping them compiles silently.
     */
    void updateReferenceAndName(String reference, long modificationDate, String pk, String name);
    /**
     * Carries the signature date as a String while modificationDate is a long, so the two
     * timestamps use different representations.
     */
    void updateSignature(String signature, String name, String date, long modificationDate, String pk);
    void updateStatus(String status, long modificationDate, String pk);
    void updateStatusValue(String status, long modificationDate, String pk);
    /**
     * Takes two long timestamps, syncDate first and modificationDate second, which the compiler
     * cannot tell apart if they are swapped.
     */
    void updateStatusWithModification(String status, long syncDate, long modificationDate, String pk);
    /**
     * Takes status before number. ExpenseDao.updateStatusWithNumber takes the same two Strings in
     * the opposite order.
     */
    void updateStatusWithNumber(String status, String number, long modificationDate, String pk);
    void updateValue(String value, long modificationDate, String pk);
}
