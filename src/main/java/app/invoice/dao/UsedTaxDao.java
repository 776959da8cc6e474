/*
 * Declares the contract for used-tax rows held as TableUsedTaxInfo. It covers batch and single
 * inserts, deletes by key, user, company or invoice, and lookups by key, user, company or a
 * caller-built query. It also declares many narrow updates, each taking the values it sets plus
 * the keys that pick rows. Most updates take a long modificationDate or syncDate, and several also
 * take a userId or invoiceId alongside pk.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableUsedTaxInfo;

import java.util.List;

public interface UsedTaxDao {
    void insertTaxes(List<TableUsedTaxInfo> items);

    void deleteTaxesByUser(String companyId);

    void deleteTaxesByCompany(String companyId);

    void deleteAllTaxes();

    void deleteTaxByKey(String itemPkId);

    void insertTax(TableUsedTaxInfo item);

    void updateTax(TableUsedTaxInfo item);

    /**
     * rate is an int here and in updateTaxRate, whereas updateTaxFull, updateTaxPartial and
     * updateTaxRates take it as a double.
     */
    void updateTaxAmount(int rate, long syncDate, String customerId, String count);

    void updateTaxRate(int rate, long syncDate, String customerId);

    /**
     * The caller builds the query, which must yield complete TableUsedTaxInfo rows.
     */
    List<TableUsedTaxInfo> getTaxesByQuery(SupportSQLiteQuery query);

    void updateTaxDetails(int value, long modificationDate, String pk, String userId);

    void deleteTaxesByInvoice(String invoiceId);

    void updateTaxOwner(int value, long modificationDate, String pk, String userId);

    void updateTaxSync(int value, long syncDate, String pk);

    List<TableUsedTaxInfo> getTaxesByUser(String customerId);

    /**
     * updateTaxFull and updateTaxPartial share every parameter except isDeleted, which only
     * updateTaxFull takes.
     */
    void updateTaxFull(double rate, String name, String value, String description, long modificationDate, int isDeleted, String pk, String userId, String invoiceId);

    void updateTaxPartial(double rate, String name, String value, String description, long modificationDate, String pk, String userId, String invoiceId);

    TableUsedTaxInfo getTaxByKey(String pkKey);

    void updateTaxDate(int value, long modificationDate, String pk);

    void updateTaxRates(String pk, double rate, double amount, long modificationDate);

    void updateTaxFlag(int value, long modificationDate, String pk);

    void updateTaxStatus(int value, long modificationDate, String pk, String userId);

    void updateTaxLabel(int value, long modificationDate, String pk);

    void updateTaxDeleted(int isDeleted, long modificationDate, String pk);

    void updateTaxReference(String pk, String reference, long modificationDate);

    List<TableUsedTaxInfo> getTaxesByCompany(String companyId);

    /**
     * insertLocal and insertSynced take the same values except isDeleted, which only insertSynced
     * receives.
     */
    void insertLocal(double rate, String pk, String taxPk, String documentPk, long modificationDate, String companyPk, String name, String type);
    void insertSynced(double rate, String pk, String taxPk, String documentPk, long modificationDate, int isDeleted, String companyPk, String name, String type);
    void setInvoiceFlag(int isDeleted, long modificationDate, String pk);
    void setEstimateFlag(int isDeleted, long modificationDate, String pk);
    void setCreditNoteFlag(int isDeleted, long modificationDate, String pk);
    void setOtherFlag(int isDeleted, long modificationDate, String pk);
    /**
     * Each ForDocument setter takes the same arguments as its counterpart above, plus a
     * documentPk.
     */
    void setInvoiceFlagForDocument(int isDeleted, long modificationDate, String pk, String documentPk);
    void setEstimateFlagForDocument(int isDeleted, long modificationDate, String pk, String documentPk);
    void setCreditNoteFlagForDocument(int isDeleted, long modificationDate, String pk, String documentPk);
    void setOtherFlagForDocument(int isDeleted, long modificationDate, String pk, String documentPk);
    void setSyncFlag(int isDeleted, long modificationDate, String pk);
    void setUpdateFlag(int isDeleted, long modificationDate, String pk);
}
