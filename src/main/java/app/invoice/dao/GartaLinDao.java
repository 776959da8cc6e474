/*
 * Declares the persistence operations for TableGartaLin records: bulk and single inserts,
 * field-by-field insert and update, lookups that return entity or string lists, status and
 * timestamp changes, and deletes. It holds no logic, so the SQL and rules behind each call live in
 * the implementing class.
 */
package app.invoice.dao;

import com.evdedor.db.model.TableGartaLin;

import java.util.List;

public interface GartaLinDao {

    void insertAll(List<TableGartaLin> titles);

    void insert(TableGartaLin title);

    /**
     * Takes column values one at a time rather than an entity; status and timeStamp are primitives
     * and cannot be passed as null.
     */
    void insertRecord(String company, String type, String pk, String title, String reference, int status, String details, long timeStamp, String userId, String extra3);

    List<TableGartaLin> getByCompany(String company);

    void updateStatus(String id, String status);

    void deleteByCompany(String company);

    List<String> getAllNames();

    void deleteByTitle(String title);

    List<TableGartaLin> getByName(String title);

    void updateTimestamp(long timeStamp, String id, String company);

    List<TableGartaLin> getByTitleAndCompany(String id, String company);

    void markDeleted(String id);

    void updateAllRows(String value);

    List<TableGartaLin> getByKeys(String company, String pk, String type);

    void updateRecord(String title, long timeStamp, int status, String company, String type, String pk);

    void deleteAll();

    List<TableGartaLin> getByCompanyAndType(String company, String type, String title);

    List<String> getLanguages();
    List<TableGartaLin> getTitlesFor(String language, String companyPk, String key);
    List<TableGartaLin> getDefaultTitles(String language);
}
