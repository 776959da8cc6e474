/*
 * Declares, without implementing, operations over TableProjectInfo records. It mixes caller-built
 * SupportSQLiteQuery filters with fixed lookups by string value, group, name, range, or people and
 * company keys.
 */
package app.invoice.dao;

import com.evdedor.db.model.TableProjectInfo;
import com.evdedor.db.model.additional.ProjectPeople;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public interface ProjectInfoDao {

    List<ProjectPeople> findProjectPeople(SupportSQLiteQuery queryFilter);

    List<TableProjectInfo> findProjectsByFilter(SupportSQLiteQuery queryFilter);

    int getProjectCountByType(int type);

    int countAllProjects();

    void deleteAllProjects();

    List<TableProjectInfo> findProjectsInRange(String start, String end);

    void insertProjects(List<TableProjectInfo> projects);

    void insertProject(TableProjectInfo project);

    void deleteProjectById(String value);

    void deleteProjectsByKey(String value);

    TableProjectInfo getProjectById(String value);

    void updateProject(TableProjectInfo project);

    TableProjectInfo getProjectByName(String value);

    /**
     * Start is a String while end is a long, so callers cannot pass both values the same way.
     */
    void updateProjectDate(String value, String start, long end);

    List<TableProjectInfo> findProjectsByGroup(String projectId);

    void markProjectDeleted(String projectId);

    void updateProjectStatus(String status, String projectId, long due);

    void updateProjectSync(int syncStatus, long syncTime, String key);

    int countProjects(String value);

    /**
     * Both keys are strings, so a call with the people and company keys swapped still compiles.
     */
    List<TableProjectInfo> getByPeople(String peoplePk, String companyPk);
}
