package app.invoice.dao;

import com.evdedor.db.model.TableUsedDiscountInfo;
import java.util.List;

/**
 * Room data access for discounts applied to documents (useddiscountinfo table); UsedDiscountDao2 implements it.
 */
public interface UsedDiscountDao {
    void insertUsedDiscounts(List<TableUsedDiscountInfo> usedDiscountDataList);
    void updateModificationDate(String modificationDate);
    void updateUserId(String userId);
    TableUsedDiscountInfo getUsedDiscountById(String pkKey);
    void updateSyncDate(String syncDate);
    void updateUsedDiscountAmount(String name, String pkId);
    void updateUsedDiscount(TableUsedDiscountInfo entity);
    List<TableUsedDiscountInfo> getUsedDiscountsByInvoice(String date);
    List<TableUsedDiscountInfo> getUsedDiscountsByRange(String extra1Value, String categoryIdValue, String companyId);
    void insertUsedDiscount(TableUsedDiscountInfo item);

    List<TableUsedDiscountInfo> getDiscounts(String documentPk, String companyPk, String userId);
}
