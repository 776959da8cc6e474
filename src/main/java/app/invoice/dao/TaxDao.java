/*
 * Declares reads and writes on tax rows (TableTaxInfo). No implementation is present here, and
 * getTaxesByQuery runs a caller-built SupportSQLiteQuery whose SQL alone decides the result. Every
 * write returns void.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableTaxInfo;

import java.util.List;

public interface TaxDao {
    void insertTaxes(List<TableTaxInfo> taxes);

    void deleteTaxesByUserId(String userId);

    /**
     * Identifies the tax by an int here, while deleteTax and getTaxById take String keys.
     */
    void updateTaxSync(int taxId, long syncDate, String userId);

    void deleteTaxesByProject(String projectId);

    void deleteAllTaxes();

    void updateTax(TableTaxInfo tax);

    void updateTaxStatus(String taxPk, String userId, long syncDate);

    void deleteTax(String taxId);

    List<TableTaxInfo> getTaxesByQuery(SupportSQLiteQuery query);

    List<TableTaxInfo> getTaxesByUserId(String userId, String syncDate);

    TableTaxInfo getTaxById(String pk);

    /**
     * Filters by a String user key and an int status, the same pair that getTaxesByStatusAndUser
     * narrows to the user key alone.
     */
    List<TableTaxInfo> getTaxesByStatus(String userId, int status);

    List<TableTaxInfo> getTaxesByTask(String taskId);

    List<TableTaxInfo> getTaxesByPk(String pk);

    void updateTaxValue(String taxPk, String value);

    void insertTax(TableTaxInfo tableTaxInfo);

    List<TableTaxInfo> getTaxesByRange(String range);

    List<TableTaxInfo> getTaxesByStatusAndUser(String userId);

    List<TableTaxInfo> getTaxesByDate(String date);

    void deleteTaxesByDate(String date);

    int getTaxCount();

    List<TableTaxInfo> getByNameAndCompany(String name, String companyPk);
    List<TableTaxInfo> getByName(String name);
    List<TableTaxInfo> getListByCompany(String companyPk);
    /**
     * Takes no timestamp, unlike updateTaxSync and updateTaxStatus, which carry a long sync date.
     */
    void updateName(String name, String pk);
}
