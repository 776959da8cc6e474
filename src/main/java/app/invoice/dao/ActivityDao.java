/*
 * Declares the activity-table operations that callers reach through ActivityDaoImpl: bulk and
 * single inserts, updates, several deletes, int counts and lists of TableActivity. Filters arrive
 * as strings, with the company key first where there is one. List methods that page take limit and
 * then offset as their last two arguments. The second group keys every call by companyPk and
 * splits the filters into type, user and entities, with one method per combination.
 */
package app.invoice.dao;

import com.evdedor.db.model.TableActivity;
import java.util.List;

/**
 * Room data access for the activity log (activity table); ActivityDaoImpl implements it.
 */
public interface ActivityDao {
    void insertActivities(List<TableActivity> listActivity);
    void deleteAllActivities();
    int countActivities(String companyId);
    List<TableActivity> getActivitiesByType(String compareDate);
    List<TableActivity> getActivitiesPage(String companyId, int limit, int offset);
    int countActivitiesByType(String companyId, String selectedTypes);
    List<TableActivity> getActivitiesFiltered(String companyId, String selectedUsers, String selectedTypes, String selectedStatus, int limit, int offset);
    void deleteActivitiesByRange(String fromCompany, String toCompany);
    List<TableActivity> getActivitiesByStatus(String companyId, String selectedTypes, String selectedStatus, int limit, int offset);
    List<TableActivity> getActivitiesByCategory(String companyId, String selectedUsers, String selectedStatus, int limit, int offset);
    void updateActivity(TableActivity activity);
    void deleteActivitiesOlderThan(int cutoffTime);
    List<TableActivity> getActivitiesInPeriod(String companyId, String selectedFilter, int limit, int offset);
    void deleteActivitiesByType(String companyId);
    int countActivitiesByKey(String companyId, String key);
    /**
     * The only read here that returns bare strings rather than rows or a count.
     */
    List<String> getActivityNames();
    int countActivitiesFiltered(String companyId, String selectedUsers, String selectedTypes);
    /**
     * Takes a module string and an int cutoff and returns nothing, so callers cannot see how many
     * rows changed.
     */
    void updateActivityStatus(String module, int cutoffDate);
    List<TableActivity> getActivitiesForUser(String companyId, String selectedUsers, int limit, int offset);
    void deleteActivity(long userId);
    void insertActivity(TableActivity activity);
    List<TableActivity> getActivitiesForCustomer(String companyId, String customerId, int limit, int offset);
    List<TableActivity> getActivitiesByFilter(String companyId, String selectedUsers, String selectedTypes, int limit, int offset);

    int countByType(String companyPk, String type);
    int countByEntities(String companyPk, String entities);
    int countByEntitiesAndType(String companyPk, String entities, String type);
    List<TableActivity> getRecentByUser(String companyPk, String user, int limit, int offset);
    List<TableActivity> getRecentByType(String companyPk, String type, int limit, int offset);
    List<TableActivity> getRecentByTypeAndUser(String companyPk, String type, String user, int limit, int offset);
    List<TableActivity> getRecentByEntities(String companyPk, String entities, int limit, int offset);
    List<TableActivity> getRecentByEntitiesAndUser(String companyPk, String entities, String user, int limit, int offset);
    List<TableActivity> getRecentByEntitiesAndType(String companyPk, String entities, String type, int limit, int offset);
    List<TableActivity> getRecentByEntitiesTypeAndUser(String companyPk, String entities, String type, String user, int limit, int offset);
    /**
     * The entity is an int here, while the count and read methods take entities as a string.
     */
    void deleteByCompanyAndEnt(String companyPk, int ent);
    void deleteById(long id);
    /**
     * Takes an int serverId, while deleteById takes a long id.
     */
    void deleteByServerId(int serverId);
}
