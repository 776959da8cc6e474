package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;
import com.evdedor.db.model.TableInvoiceInfo;
import com.evdedor.db.model.additional.InvoiceInfoCountPeople;
import com.evdedor.db.model.additional.TableInvoiceCount;
import com.evdedor.db.model.additional.TableInvoiceDuplicateInfo;
import com.evdedor.db.model.additional.TableInvoiceInfoPeople;
import java.util.List;

/**
 * Room data access for invoices and the other sales documents kept in invoiceinfo; InvoiceInfoDaoImpl implements it.
 */
public interface InvoiceDao {
    TableInvoiceInfo getLastInvoice();
    int countByTypeAndKey(int type, String key);
    int getInvoiceCount();
    List<TableInvoiceInfo> getInvoicesBetween(String date1, String date2);
    void updateInvoiceStatus(String uid, long status, String modificationDate, String extra);
    TableInvoiceInfo getInvoiceByNumber(String pk);
    int countAll();
    List<TableInvoiceInfoPeople> getPeopleByInvoice(String peopleid);
    int countUnsynced();
    List<String> getInvoiceNumbers(String creditNotePk);
    List<String> getNumbersByAmount(String companyId, double total, String pk);
    int countByNumber(String companyId);
    List<TableInvoiceInfoPeople> getPeopleInRange(String peopleId, long startDate, long endDate);
    List<TableInvoiceInfo> getInvoicesByCustomer(String updatedDate);
    List<TableInvoiceInfoPeople> getPeopleByType(int type, String companyId);
    int countByCustomerAndDate(String customerId, String paymentType);
    void insertInvoice(TableInvoiceInfo invoice);
    List<TableInvoiceCount> getInvoiceCounts(SupportSQLiteQuery query);
    List<String> getInvoiceNumbersInRange(String startDate, String endDate, String alreadyAddedDate);
    List<Long> getInvoiceIds(String pk, String type);
    List<String> getDistinctNumbers(String pk, String pk1);
    int countByStatus(int type, int isDeleted, String invoiceStatus);
    List<TableInvoiceInfoPeople> getPeopleForPeriod(String pk, String pk1);
    List<Integer> getInvoiceIdsByFilter(int type, String pk, String number, String startIndex, String endIndex, String ignorePk);
    List<String> getFilteredNumbers(String pk, String inputString, String invoiceId);
    List<TableInvoiceInfoPeople> getPeopleByQuery(SupportSQLiteQuery query);
    void insertInvoices(List<TableInvoiceInfo> list);
    List<TableInvoiceInfoPeople> getPeopleByDate(String fromDate, String companyId);
    void deleteInvoice(String pk);
    int countFiltered(int status, String state, String companyId);
    void deleteInvoicesByCustomer(String customerPk);
    List<TableInvoiceInfoPeople> getPeopleByInvoiceType(String peopleId, int type);
    void deleteAllInvoices();
    int countByDate(String pushPk, String prefModeType);
    TableInvoiceInfo getLatestInvoice(String str);
    List<TableInvoiceDuplicateInfo> getDuplicateInvoices(SupportSQLiteQuery query);
    List<Long> getInvoiceIdsByCustomer(String customerId);
    int countByStatusCode(int statusCode);
    void updateInvoice(TableInvoiceInfo invoice);
    int countByKey(String customerId, String paymentType, String folderName);
    List<TableInvoiceInfo> getInvoicesByDate(String companyId, String invoiceType);
    List<TableInvoiceInfoPeople> getPeopleInvoicesByFilterTemp(String peopleId, int type, String userId);
    List<Integer> getInvoiceNumberSuffixesByCompanyId(String value, String userId);
    void updateInvoiceDetails(String pk, String number, String userId, long currentTimeMillis, String synchId, String folder);
    void deleteInvoicesByNumber(String value);
    List<TableInvoiceInfo> getAllInvoices();
    List<TableInvoiceInfo> getInvoicesForPeriod(String id, String type);
    List<TableInvoiceInfoPeople> getPeopleByCustomer(String uid);
    void updateInvoiceAmount(String pk, long ammountPaid, String invoiceType);
    TableInvoiceInfo getInvoiceByTitle(String invoiceTopeople);
    List<TableInvoiceInfo> getInvoicesByStatus(String time);
    TableInvoiceInfo getInvoiceByKey(String key);
    List<TableInvoiceInfo> getInvoicesByCustomerName(String customerName);
    void updateInvoiceStatusById(String uid, String status, long modificationDate);
    TableInvoiceInfo getInvoiceByUid(String uid);
    List<InvoiceInfoCountPeople> getInvoiceCountsByPeople(SupportSQLiteQuery query);
    List<TableInvoiceInfo> getInvoicesByGroup(String filter);
    int countByQuery(SupportSQLiteQuery query);
    int countByIdAndName(int type, String filter);
    List<Integer> getIdsByFilter(String extra, String type, String companyId);
    TableInvoiceInfo getInvoiceByFilter(String invoicePk, String excludeStatus, String excludeEstimate);
}
