/*
 * Declares the itemlineinfo operations: row lists keyed by one or two strings, single text or
 * Double values, inserts, updates and deletes. Three reads take a prepared SupportSQLiteQuery and
 * map to projection types (TablePK, NewItemInfoItemLineInfoData and ItemLineCount) instead of
 * TableItemLineInfo. The second group adds company-id lookups, tax and total values, and reads
 * keyed by document, item or code.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;
import com.evdedor.db.model.TableItemLineInfo;
import com.evdedor.db.model.additional.ItemLineCount;
import com.evdedor.db.model.additional.NewItemInfoItemLineInfoData;
import com.evdedor.db.model.additional.PkRecurringDateData;
import com.evdedor.db.model.additional.TablePK;
import java.util.List;

/**
 * Room data access for the item lines of invoices, estimates, credit notes and expenses (itemlineinfo table); ItemLineDaoImpl implements it.
 */
public interface ItemLineDao {
    List<TableItemLineInfo> getItemLinesByInvoice(String modificationDate);
    void deleteItemLinesByInvoice(String pk);
    String getItemLineNote(String invoiceId);
    /**
     * Price, total, amount, tax and the totals below return a boxed Double, so a caller that
     * unboxes it must allow for null.
     */
    Double getItemLinePrice(String pk);
    List<TableItemLineInfo> getItemLinesByItem(String pk);
    List<TableItemLineInfo> getItemLinesByCategory(String invoiceId);
    List<TableItemLineInfo> getItemLinesByType(String itemLineToItem, int type);
    Double getItemLineTotal(String invoiceId);
    /**
     * The quantity is a long, so a fractional quantity cannot be written through this method.
     */
    void updateItemLineQuantity(long itemLineQuantity, String itemLineToItem);
    List<TableItemLineInfo> getItemLinesByCode(String itemLineToInvoice);
    TableItemLineInfo getItemLineById(String id);
    List<TableItemLineInfo> getItemLinesByOrder(String creditNoteId);
    List<TablePK> getItemLineKeys(SupportSQLiteQuery query);
    List<TableItemLineInfo> getItemLinesByName(String taxName);
    /**
     * Inserts exist in a list form and a single-row form (insertItemLine).
     */
    void insertItemLines(List<TableItemLineInfo> items);
    void deleteItemLine(String id);
    void deleteItemLinesByGroup(String groupId);
    void deleteAllItemLines();
    void deleteItemLinesByCode(String idCode);
    String getItemLineCode(String itemId);
    void updateItemLineName(long id, String taxName);
    void updateItemLineUnit(long id, String migrated);
    void updateItemLineTax(long id, String itemLineToTax);
    String getItemLineDescription(String itemId);
    String getItemLineUnit(String itemId);
    List<TableItemLineInfo> getItemLinesByTax(String itemId);
    List<TableItemLineInfo> getItemLinesByStatus(String invoiceId);
    List<NewItemInfoItemLineInfoData> getNewItemLineData(SupportSQLiteQuery query);
    List<TableItemLineInfo> getItemLinesByParent(String pk);
    void insertItemLine(TableItemLineInfo info);
    /**
     * Keyed by three strings at once: invoiceId, itemId and itemlineCode.
     */
    Double getItemLineAmount(String invoiceId, String itemId, String itemlineCode);
    List<PkRecurringDateData> getRecurringDates(String itemId, String companyId);
    List<TableItemLineInfo> getItemLinesByKey(String estimateId);
    void updateItemLine(TableItemLineInfo itemLine);
    List<TableItemLineInfo> getItemLinesByCustomer(String estimateId);
    List<ItemLineCount> getItemLineCounts(SupportSQLiteQuery query);
    List<TableItemLineInfo> getItemLinesByRange(String itemId, String companyId);
    List<TableItemLineInfo> getAllItemLines();
    List<TableItemLineInfo> getItemLinesByGroup(String expenseId);

    /**
     * The four company-id lookups differ only in name; each maps one pk string to a String.
     */
    String getCompanyId(String pk);
    String getInvoiceCompanyId(String pk);
    String getEstimateCompanyId(String pk);
    String getCreditNoteCompanyId(String pk);
    Double getTax(String documentPk);
    Double getTotal(String documentPk);
    /**
     * The range bounds are strings, like every key here.
     */
    Double getTotalBetween(String itemPk, String from, String to);
    List<TableItemLineInfo> getByCodes(String code);
    List<TableItemLineInfo> getByCreditNote(String creditNotePk);
    List<TableItemLineInfo> getByDocumentAndType(String documentPk, String type);
    List<TableItemLineInfo> getByEstimate(String estimatePk);
    List<TableItemLineInfo> getByInvoice(String invoicePk);
    List<TableItemLineInfo> getByItem(String itemPk);
    List<TableItemLineInfo> getByKeys(String pk);
    List<TableItemLineInfo> getForDocument(String documentPk);
    List<TableItemLineInfo> getLike(String name);
    List<TableItemLineInfo> getUnbilled(String pk);
    /**
     * Takes the modification time as a long together with the pk it applies to.
     */
    void markRestored(long modificationDate, String pk);
}
