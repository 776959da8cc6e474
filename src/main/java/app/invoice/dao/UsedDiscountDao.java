package app.invoice.dao;

import com.evdedor.db.model.TableUsedDiscountInfo;
import java.util.List;

/**
 * Room data access for discounts applied to documents (useddiscountinfo table); UsedDiscountInfoDaoImpl implements it.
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

    /** The discounts used on a document (level "1", the order's pk) or on a line of it (level "7", the line's pk), as saveSettingDetail writes them. */
    List<TableUsedDiscountInfo> getDiscounts(String level, String documentPk, String userId);
}
