/*
 * Declares reads and writes on task line rows (TableTaskLineInfo), plus the projections
 * NewItemInfoTopProduct, PkRecurringDateData and TablePK. No implementation is present here. Reads
 * are keyed by task, project, invoice, parent or user strings, and getPkRowsByQuery runs a
 * caller-built SupportSQLiteQuery. Several lookups return a single String, and every write returns
 * void.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableTaskLineInfo;
import com.evdedor.db.model.additional.NewItemInfoTopProduct;
import com.evdedor.db.model.additional.PkRecurringDateData;
import com.evdedor.db.model.additional.TablePK;

import java.util.List;

public interface TaskLineDao {

    List<TableTaskLineInfo> getLinesByTaskPk(String taskPk);

    List<TableTaskLineInfo> getLinesByProject(String pk);

    void insertLine(TableTaskLineInfo line);

    void updateLine(TableTaskLineInfo line);

    void insertLines(List<TableTaskLineInfo> lines);

    void deleteLinesByUserId(String userId);

    void deleteLinesByTask(String taskId);

    void deleteLinesByProject(String pk);

    String getTaskLineName(String orderId);

    List<TableTaskLineInfo> getLinesByProjectAndUser(String projectId, String userId);

    List<TableTaskLineInfo> getLinesByTaskAndUser(String pk, String userId);

    List<NewItemInfoTopProduct> getProductsByLine(String tasklinetotype, String userId);

    List<TableTaskLineInfo> getLinesByTimelog(String tasklinetotimelog);

    void deleteAllLines();

    void deleteLine(String orderId);

    void updateLineName(String orderId, String taskLineName, String userId);

    void updateLineDate(long date, String timelogTaskPk);

    /**
     * Takes the status as a long and the key String second, mirroring the argument order of
     * updateLineDate.
     */
    void updateLineStatus(long status, String timelogTaskPk);

    List<TableTaskLineInfo> getLinesByUserId(String userId);

    List<TableTaskLineInfo> getLinesByUserIdAlt(String userId);

    List<TableTaskLineInfo> getLinesByPk(String pk);

    TableTaskLineInfo getLineById(String orderId);

    /**
     * Takes syncDate as a String, while updateLinesSync takes it as a long.
     */
    void updateLineSync(String orderId, String userId, String syncDate);

    void updateLinesSync(long syncDate, String userId);

    List<PkRecurringDateData> getRecurringDates(String linePk, String userId);

    String getLineUniqueId(String pk);

    String getLineGuid(String pk);

    List<TableTaskLineInfo> getAllLines();

    List<TableTaskLineInfo> getUnsyncedLines(String userId);

    List<TableTaskLineInfo> getLinesByStatus(String status);

    List<TableTaskLineInfo> getLinesByKey(String key);

    void deleteLinesByDate(long date, String userId);

    List<TablePK> getPkRowsByQuery(SupportSQLiteQuery query);

    String getCompanyId(String pk);
    String getInvoiceCompanyId(String pk);
    String getEstimateCompanyId(String pk);
    /**
     * The limit is passed as a String rather than as a number.
     */
    List<NewItemInfoTopProduct> getTopProducts(String companyPk, String limit);
    List<TableTaskLineInfo> getBilled(String taskPk);
    List<TableTaskLineInfo> getByInvoice(String invoicePk);
    List<TableTaskLineInfo> getByParent(String parentPk);
    List<TableTaskLineInfo> getByPksAndCompany(String pk, String companyPk);
    List<TableTaskLineInfo> getByProject(String projectPk);
    List<TableTaskLineInfo> getByTaskAndCompany(String taskPk, String companyPk);
    List<TableTaskLineInfo> getByTask(String taskPk);
    List<TableTaskLineInfo> getPending(String taskPk);
    List<TableTaskLineInfo> getUnbilled(String taskPk);
    void markRestored(long modificationDate, String pk);
    /**
     * value and modificationDate are both Strings placed ahead of pk, so the three arguments can
     * be transposed without a compiler error.
     */
    void updateDate(String value, String modificationDate, String pk);
    /**
     * Takes three String keys in a row, with the row key pk last.
     */
    void updateProjects(String projectPk, String companyPk, String pk);
}
