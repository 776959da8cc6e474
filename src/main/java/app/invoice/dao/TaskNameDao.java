/*
 * Declares bulk insert, delete-all, whole-table column updates and a user_id read for task name
 * rows (TableTaskNameInfo).
 */
package app.invoice.dao;

import com.evdedor.db.model.TableTaskNameInfo;

import java.util.List;

public interface TaskNameDao {

    List<Integer> getUserIds();

    void insertTaskNames(List<TableTaskNameInfo> taskNames);

    void updateModificationDate(String modificationdate);

    void updateUserId(String userId);

    void deleteAllTaskNames();

}
