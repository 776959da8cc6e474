/*
 * Declares permission-row inserts, lookups by role or entity within a company, deletes, and a full
 * permission update.
 */
package app.invoice.dao;

import com.evdedor.db.model.TableUserPermission;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public interface UserPermissionDao {
    void insertPermission(TableUserPermission permission);

    void insertPermissions(List<TableUserPermission> permissions);

    List<TableUserPermission> getPermissionsByRole(int roleId, String compId);

    void deletePermissions(String compId);

    List<TableUserPermission> getPermissionsByQuery(SupportSQLiteQuery query);

    void deleteAllPermissions();

    List<String> getPermissionNames();

    /**
     * Thirteen positional arguments: five int flags, then four Strings, the active int, the
     * modifier and date, and finally the id that selects the row.
     */
    void updatePermission(int canView, int canCreate, int canEdit, int canDelete, int canExport, String name, String role, String companyId, String module, int active, String lastModifiedBy, long lastModifiedDate, String id);

    List<TableUserPermission> getByEntity(int entity, String companyPk);
}
