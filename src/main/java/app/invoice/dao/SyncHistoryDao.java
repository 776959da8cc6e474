/*
 * Declares storage operations for TableSyncHistory records, including inserts, lookups, status
 * updates and several kinds of delete; it holds no logic itself.
 */
package app.invoice.dao;

import com.evdedor.db.model.TableSyncHistory;

import java.util.List;

public interface SyncHistoryDao {

    void insertAll(List<TableSyncHistory> syncHistoryList);

    void insert(TableSyncHistory syncHistory);

    List<TableSyncHistory> getAll();

    List<TableSyncHistory> getByType(String type);

    void deleteById(int id);

    void deleteAll();

    void insertDetails(int type, long startTime, long endTime, String status, String id, String details);

    void updateStatus(long id, int status);

    void deleteOlderThan(long timestampThreshold);

    List<String> findByType(String type);
    /**
     * type is an int here and in insertDetails but a String in getByType and findByType.
     */
    void deleteByType(int type);
    void markDeleted(long insertId, int type);
}
