/*
 * Declares, without implementing, operations over TableDiscountInfo records keyed by strings,
 * returning single records, lists of records or names, or nothing; callers depend on an
 * implementation supplied elsewhere.
 */
package app.invoice.dao;

import com.evdedor.db.model.TableDiscountInfo;

import java.util.List;

public interface DiscountDao {
    void deleteDiscountById(String id);

    List<TableDiscountInfo> findDiscountsByKey(String id);

    void deleteDiscountsByKey(String id);

    void insertDiscounts(List<TableDiscountInfo> discounts);

    void deleteDiscount(String status);

    void updateDiscountStatus(String status, String id);

    List<String> getDiscountNames();

    void updateDiscountAmount(String name, String name1);

    /**
     * Both bounds are passed as strings rather than as numbers or dates.
     */
    List<TableDiscountInfo> findDiscountsInRange(String start, String end);

    List<TableDiscountInfo> findDiscountsByGroup(String receiptNo);

    TableDiscountInfo getDiscountById(String id);

    void insertDiscount(TableDiscountInfo discountInfo);

    void updateDiscount(TableDiscountInfo discountInfo);
}
