/*
 * Declares the operations on stored time logs: inserts of one row or a list, deletes and updates
 * keyed by a single value, lookups that return TableTimeLogInfo rows, and counts. The methods that
 * take a SupportSQLiteQuery run SQL that their caller builds, together with its bound arguments.
 * The columns that query selects decide what comes back: one text value, or rows shaped as
 * CommonPk, TimeLogCount or TimeLogProjectTask.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;
import com.evdedor.db.model.TableTimeLogInfo;
import com.evdedor.db.model.additional.CommonPk;
import com.evdedor.db.model.additional.TimeLogCount;
import com.evdedor.db.model.additional.TimeLogProjectTask;
import java.util.List;

/**
 * Room data access for time logs of project tasks (timeloginfo table); TimeLogDaoImpl implements it.
 */
public interface TimeLogDao {
    void insertTimeLogs(List<TableTimeLogInfo> timeLogs);
    void deleteTimeLog(String modificationDate);
    void deleteTimeLogsByProject(String userId);
    void deleteAllTimeLogs();
    void updateTimeLogDuration(int isDeleted, long modificationDate, String pk);
    /**
     * The summary, total, last-date and note queries return one String rather than a number, so
     * callers parse the value themselves.
     */
    String getTimeLogSummary(SupportSQLiteQuery query);
    List<TableTimeLogInfo> getTimeLogsInRange(String timeLogPk, String company);
    void updateTimeLogTask(String newTask, String oldTask, long modificationDate);
    List<TimeLogProjectTask> getProjectTasks(SupportSQLiteQuery query);
    TableTimeLogInfo getTimeLogById(String timeLogPk);
    void insertTimeLog(TableTimeLogInfo timeLog);
    List<TableTimeLogInfo> getTimeLogsByProject(String company);
    void deleteTimeLogsByTask(String task);
    List<TableTimeLogInfo> getTimeLogsByDate(String syncDate);
    String getTotalDuration(SupportSQLiteQuery query);
    List<CommonPk> getTimeLogKeys(SupportSQLiteQuery query);
    List<TableTimeLogInfo> getTimeLogsByStatus(String company);
    String getLastTimeLogDate(SupportSQLiteQuery query);
    List<TimeLogCount> getTimeLogCounts(SupportSQLiteQuery query);
    void updateTimeLog(TableTimeLogInfo timeLog);
    String getLatestTimeLogNote(SupportSQLiteQuery query);
    int countTimeLogs(String company, String projectPks);
    int countByProject(String company);
    int countByTask(String company);
    String getTimeLogTotal(SupportSQLiteQuery query);
    int countByStatus(int status);

    /**
     * Each of these three is given the company's key, and getByTask is also given the task's key;
     * countRunning returns a count where getRunning returns the rows.
     */
    List<TableTimeLogInfo> getByTask(String taskPk, String companyPk);
    List<TableTimeLogInfo> getRunning(String companyPk);
    int countRunning(String companyPk);
}
