/*
 * Declares the data contract for item rows held as TableNewItemInfo. It covers single and batch
 * inserts, and lookups by key, name, category, company or user. It also covers counts, targeted
 * updates and deletes, and reports returned as line-info, stock-detail or top-product records.
 * Many lookups take an int deleted-flag argument so the caller chooses which rows it asks for. The
 * IncludingArchived methods take a parameter named maxDeleted instead. Methods that accept a
 * SupportSQLiteQuery or SimpleSQLiteQuery run SQL the caller builds, so the selected columns must
 * match the element type returned.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableNewItemInfo;
import com.evdedor.db.model.additional.NewItemInfoItemLineInfoData;
import com.evdedor.db.model.additional.NewItemInfoStockReportDetails;
import com.evdedor.db.model.additional.NewItemInfoTopProduct;

import java.util.List;
import androidx.sqlite.db.SimpleSQLiteQuery;

public interface NewItemInfoDao {
    List<NewItemInfoItemLineInfoData> getLineInfoByDateRange(String from, String to, int isDeleted);

    TableNewItemInfo getItemById(String itemPkId);

    List<NewItemInfoItemLineInfoData> getLineInfoByPrefix(String companyId, String prefix);

    /**
     * The modification date is a long here, whereas updateItemDate takes it as a String, so
     * callers must convert to the type each signature asks for.
     */
    void updateItemStatus(int status, long modificationDate, String userId);

    /**
     * Runs caller-built SQL; its result columns must line up with the fields of
     * NewItemInfoStockReportDetails for rows to map.
     */
    List<NewItemInfoStockReportDetails> getStockReportDetails(SupportSQLiteQuery query);

    void updateItemDate(String modificationDate, String userId);

    void updateItem(TableNewItemInfo item);

    /**
     * Returns a single TableNewItemInfo for key, company and the idDeleted flag, while
     * getItemsByKey returns every match for similar arguments as a list.
     */
    TableNewItemInfo getItemByKey(String key, String companyId, int idDeleted);

    List<TableNewItemInfo> getItemsByCategory(String companyId, int idDeleted, String category, String userId);

    int countItemsByName(String name, String companyId);

    List<NewItemInfoItemLineInfoData> getLineInfoByUser(String userId, String date);

    List<NewItemInfoItemLineInfoData> getLineInfoByName(String productName, String date);

    int countItemsByCompany(String companyId, String category, String userId);

    List<NewItemInfoTopProduct> getTopProducts(String userId, String date);

    void insertItems(List<TableNewItemInfo> items);

    void deleteById(String itemPkId);

    void deleteItemsByCompany(String companyId);

    void deleteAll();

    void deleteItemsByUser(String userId);

    /**
     * The caller supplies the whole query, so its column list has to produce complete
     * TableNewItemInfo rows.
     */
    List<TableNewItemInfo> getAllItemsQuery(SupportSQLiteQuery query);

    List<TableNewItemInfo> getItemsByFilter(String companyId, int idDeleted, String category, String userId);

    /**
     * Ids come back as Integer, while single-item lookups such as getItemById and deleteById take
     * the id as a String.
     */
    List<Integer> getItemIds(SupportSQLiteQuery query);

    List<TableNewItemInfo> getItemsByCategoryAndCompany(String companyId, String category, int isdeleted);

    void updateItemCompany(String companyId, long modificationDate, String userId);

    List<NewItemInfoItemLineInfoData> getLineInfoByCompany(String customerId, String date);

    TableNewItemInfo getItemByNameAndCompany(String key, String companyId, int idDeleted);

    List<String> getNamesByCompany(String companyId);

    List<NewItemInfoItemLineInfoData> getLineInfoByFilter(String category, String date);

    List<TableNewItemInfo> getItemsByUser(String userId);

    /**
     * updateItemDetails, updateItemOwner and updateItemSync all take companyId and pk but differ
     * in which date they carry: a long modification date, a long sync date, or a String sync date
     * plus a long modification date.
     */
    void updateItemDetails(String companyId, long modificationDate, String pk);

    void updateItemOwner(String companyId, String pk, long syncDate);

    List<TableNewItemInfo> getItemsByKey(String companyId, String key, int isdeleted);

    void insertItem(TableNewItemInfo item);

    List<NewItemInfoItemLineInfoData> getLineInfoWithFilter(String companyId, String date, int isDeleted);

    List<NewItemInfoItemLineInfoData> getLineInfoByDate(String userId, String date);

    List<NewItemInfoItemLineInfoData> getLineInfoByCategoryList(String category, String date);

    int countItemsByUser(String userId);

    int countItemsByStatus(int status);

    void updateItemSync(String syncDate, long modificationDate, String companyId, String pk);

    List<NewItemInfoItemLineInfoData> getLineInfoByStatus(String quantity, String date);

    /**
     * Accepts the narrower SimpleSQLiteQuery, whereas getAllItemsQuery takes any
     * SupportSQLiteQuery for the same row type.
     */
    List<TableNewItemInfo> getByQuery(SimpleSQLiteQuery query);
    /**
     * Four line-info lookups for one item within a company: filtered by an isDeleted flag, by an
     * int type, or with no extra argument in the two forms below.
     */
    List<NewItemInfoItemLineInfoData> getActiveWithLines(String itemPk, String companyPk, int isDeleted);
    List<NewItemInfoItemLineInfoData> getWithLinesByType(String itemPk, String companyPk, int type);
    List<NewItemInfoItemLineInfoData> getWithLinesForCompany(String itemPk, String companyPk);
    List<NewItemInfoItemLineInfoData> getWithLines(String itemPk, String companyPk);
    List<String> getNames(String companyPk);
    List<TableNewItemInfo> getByCategory(String categoryPk, String companyPk, int isDeleted);
    /**
     * Each IncludingArchived method mirrors its plain twin but takes maxDeleted in place of
     * isDeleted; change the pair together when altering the filter argument.
     */
    List<TableNewItemInfo> getByCategoryIncludingArchived(String categoryPk, String companyPk, int maxDeleted);
    List<TableNewItemInfo> search(String companyPk, int isDeleted, String name, String code);
    List<TableNewItemInfo> searchIncludingArchived(String companyPk, int maxDeleted, String name, String code);
    TableNewItemInfo getByName(String name, String companyPk, int isDeleted);
    TableNewItemInfo getByNameIncludingArchived(String name, String companyPk, int maxDeleted);
    /**
     * Unlike updateReference and updateReferenceAndName, this update takes no modification date.
     */
    void updateItemCode(String itemCode, String pk);
    void updateReference(String reference, long modificationDate, String pk);
    void updateReferenceAndName(String reference, long modificationDate, String pk, String name);
}
