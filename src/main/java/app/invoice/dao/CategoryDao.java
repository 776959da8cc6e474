/*
 * Declares the categoryinfo operations: inserts of one or many TableCategoryInfo, field-level and
 * whole-row updates, deletes, lookups by company and other keys, counts and name lists.
 * getTablePKs takes a prepared SupportSQLiteQuery, so its SQL and its bound values both come from
 * the caller.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;
import com.evdedor.db.model.TableCategoryInfo;
import com.evdedor.db.model.additional.TablePK;
import java.util.List;

/**
 * Room data access for product and expense categories (categoryinfo table); CategoryInfoDaoImpl implements it.
 */
public interface CategoryDao {
    void insertCategories(List<TableCategoryInfo> categories);
    void insertCategory(TableCategoryInfo category);
    void updateCategoryDetails(String name, int syncDate, long modificationDate, String companyPk, String mainId, String parentId);
    void updateCategoryOrder(long modificationTime, int mainId, String companyPk);
    void updateCategoryMainId(long userId);
    void updateCategoryModificationDate(long modificationDate);
    void updateCategorySyncDate(String syncDate);
    void updateCategoryParent(String newCompanyPk, String oldCompanyPk, long modificationDate);
    /**
     * updateCategory is overloaded: this form writes a whole row, and the form at the end takes
     * separate field values.
     */
    void updateCategory(TableCategoryInfo category);
    void deleteAllCategories(String companyPk);
    void deleteCategoriesByName();
    List<TableCategoryInfo> getCategoriesByGroup(String categoryPk, String companyPk);
    List<TableCategoryInfo> getCategoriesByParent(String companyPk);
    List<TableCategoryInfo> getCategoriesByLevel(int parentId, String companyPk);
    List<TableCategoryInfo> getCategoriesByCode(String companyPk);
    /**
     * The only read here that returns a single row rather than a list.
     */
    TableCategoryInfo getCategoryByName(String categoryId);
    List<TableCategoryInfo> getCategoriesByType(String companyPk);
    List<TableCategoryInfo> getCategoriesByStatus(String lastFetchId);
    List<String> getCategoryNames(String categoryName, String companyPk);
    int countCategories(String categoryName, String companyPk);
    int countCategoriesByName(String companyPk);
    List<TablePK> getTablePKs(SupportSQLiteQuery query);

    List<String> getNames(String type, String companyPk);
    /**
     * Each method of this pair takes a long id and nothing else.
     */
    void markSyncedById(long id);
    void markUnsyncedById(long id);
    void updateCategory(String name, int isDeleted, long modificationDate, String pk, String parent, String type);
}
