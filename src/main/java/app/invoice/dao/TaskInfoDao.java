/*
 * Declares reads and writes on task rows (TableTaskInfo). No implementation is present here. Most
 * reads filter by a project, user or company key, often with status or date bounds passed as
 * Strings. Two reads run a caller-built SupportSQLiteQuery whose SQL decides the result. All
 * writes return void, and the timestamped updates take a long.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableTaskInfo;

import java.util.List;

public interface TaskInfoDao {

    /**
     * Receives the ids as one String rather than a list, so the caller must pass them already
     * joined in the form the implementation expects.
     */
    List<TableTaskInfo> getTasksByIds(String ids, String userId);

    void updateTaskStatus(int status, long syncDate, String taskPk);

    List<TableTaskInfo> getTasksByProject(String pk, String userId);

    /**
     * Date bounds are Strings here, while the update methods take dates as long, so callers
     * convert between the two forms.
     */
    List<TableTaskInfo> getTasksByProjectAndDate(String pk, String startDate, String endDate);

    List<TableTaskInfo> getTasksByUserAndDate(String employeeId, String userId, String date);

    int getTaskCountByStatus(int status);

    List<TableTaskInfo> getTasksForSync(String employeeId, String userId, String syncDate);

    int getTaskCount();

    List<TableTaskInfo> getTasksByStatus(String userId, int status);

    List<TableTaskInfo> getPendingTasks(String status, String userId, String taskId);

    List<TableTaskInfo> getTasksByUserAndProject(String employeeId, String index, String orderId);

    List<TableTaskInfo> getTasksByUser(String userId);

    void updateTaskDate(String estimateId, long date, String userId);

    void updateTaskSyncDate(String orderId, String userId, long syncDate);

    List<TableTaskInfo> getTasksByDateRange(String userId, String startDate, String endDate);

    TableTaskInfo getTaskById(String projectId);

    List<TableTaskInfo> getTasksByUserId(String projectId, String userId);

    void insertTask(TableTaskInfo task);

    void updateTask(TableTaskInfo task);

    List<TableTaskInfo> getTasksByProjectId(String projectId);

    List<TableTaskInfo> getTasksByStatusAndUser(String userId, int status);

    void insertTasks(List<TableTaskInfo> tasks);

    void deleteTasksByUserId(String userId);

    void deleteTasksByProject(String pk);

    void deleteAllTasks();

    void deleteTask(String estimateId);

    List<TableTaskInfo> getTaskRowsByQuery(SupportSQLiteQuery query);

    List<TableTaskInfo> getTasksByQuery(SupportSQLiteQuery query);

    /**
     * Takes the same arguments as getUnbilledByProject: a project key and an int status.
     */
    List<TableTaskInfo> getBilledByProject(String projectPk, int status);
    List<TableTaskInfo> getUnbilledByProject(String projectPk, int status);
    /**
     * Passes maxDeleted as a String. getByPeople and getByProject take an isDeleted String
     * instead, so the archived variants differ in that third argument.
     */
    List<TableTaskInfo> getByCompanyIncludingArchived(String companyPk, String maxDeleted);
    List<TableTaskInfo> getByCondition(String pk);
    List<TableTaskInfo> getByName(String name, String companyPk);
    List<TableTaskInfo> getByPeople(String peoplePk, String companyPk, String isDeleted);
    List<TableTaskInfo> getByPeopleIncludingArchived(String peoplePk, String companyPk, String maxDeleted);
    List<TableTaskInfo> getByProject(String projectPk, String companyPk, String isDeleted);
    List<TableTaskInfo> getByProjectIncludingArchived(String projectPk, String companyPk, String maxDeleted);
    /**
     * Shares its parameter list with getTasksWithStatus: companyPk, status and projectPk. All
     * three are Strings, so their order is not checked by the compiler.
     */
    List<TableTaskInfo> getCompletedTasks(String companyPk, String status, String projectPk);
    List<TableTaskInfo> getTasksWithStatus(String companyPk, String status, String projectPk);
    void updateReference(String reference, long modificationDate, String pk);
}
