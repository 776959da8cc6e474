/*
 * Declares the storage operations for payment methods. These are bulk and single inserts, deletes,
 * lookups by company, key or type, and updates that rewrite a row's keys, link or display fields
 * along with a modification time. The raw query method lets callers supply their own SQL.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TablePaymentMethods;

import java.util.List;

public interface PaymentMethodsDao {
    void insertPaymentMethods(List<TablePaymentMethods> mList);

    void updatePkAndPid(String pk, String pid, String lastSync, int userID, long updated, String companyID, String oldPK);

    void insertPaymentMethod(TablePaymentMethods mList);

    void deleteAll();

    int getCountByCompanyID(String companyID);

    List<TablePaymentMethods> getRawPaymentMethods(SupportSQLiteQuery query);

    List<TablePaymentMethods> getByCompanyID(String companyID);

    void updatePid(long pid, String type, String key);

    TablePaymentMethods getByPk(String key);

    List<String> getPkWithType(String companyID, String type);

    void updateLinkedID(String companyID, String key, long linkedID);

    void deletePaymentMethod(TablePaymentMethods paymentMethods);

    List<String> getPkListByCompanyID(String companyID);

    /**
     * The boxed Integer return type allows a null result, so unboxing it to int without a check
     * can throw.
     */
    Integer getMaxSortOrder();

    List<String> getNamesByType(String companyPk, String type);

    void update(String name, String notes, String imageName, int showHide, long modificationDate, String companyPk, String pk);
    void updateDate(long modificationDate, String userId, String pk);
}
