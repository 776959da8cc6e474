/*
 * Declares the company-record operations the app calls: single and bulk inserts, lookups by id,
 * name, user or filter values, lists of names and ids, a count, several delete paths, and updates
 * that each change a few fields. The signatures fix only parameter types and order; what each
 * query matches is left to the implementing class. Many parameters are plain Strings, so the
 * compiler cannot catch arguments passed in the wrong order.
 */
package app.invoice.dao;

import com.evdedor.db.model.TableCompaniesInfo;

import java.util.List;

public interface CompaniesDao {
    void insertCompany(TableCompaniesInfo company);

    void insertCompanies(List<TableCompaniesInfo> companies);

    List<TableCompaniesInfo> getCompaniesForUser(String usertocompany);

    List<TableCompaniesInfo> getAllCompanies();

    int countCompanies();

    List<TableCompaniesInfo> getCompaniesByStatus(int isfavuoriteInt, String searchtextPair);

    List<TableCompaniesInfo> getCompaniesByType(int isfavuoriteInt, String searchtextPair);

    /**
     * Returns one record, not a list; the String parameter is the value used for the lookup.
     */
    TableCompaniesInfo getCompanyById(String isDefaultInt);

    TableCompaniesInfo getCompanyByName(String name);

    List<String> getCompanyNames();

    List<String> getCompanyNamesByUser(String companyId);

    void deleteAllCompanies();

    /**
     * Returns Integer ids, while the no-argument getCompanyIds further down returns String ids, so
     * the two overloads cannot be swapped at a call site.
     */
    List<Integer> getCompanyIds(String userId);

    void updateCompanyTheme(String companyId, String isdefaultThemeString);

    void deleteCompaniesByUser(String userId);

    void deleteCompanyById(String companyId);

    /**
     * Kept separate from deleteCompanyById and deleteCompany; callers pick which of the three they
     * need.
     */
    void markCompanyDeleted(String companyId);

    /**
     * The company id comes last here, but first in updateCompanyAddress, updateCompanyStatus and
     * updateCompanyPlan, and every argument is a String.
     */
    void updateCompanyDetails(String companyName, String companyEmail, String companyPhone, String companyId);

    void updateCompanyCurrency(String companycurrency, String currencySymbol, String companyId);

    void updateCompanyAddress(String companyId, String street, String city);

    void updateCompanyStatus(String companyId, String companyStatus);

    void updateCompanyPlan(String companyId, String packageId);

    /**
     * The cloud id is the first argument and the row id the second.
     */
    void updateCompanySyncId(String companyCloudId, String rowid);

    void deleteCompany(String companyId);

    List<TableCompaniesInfo> getCompaniesWithDetails();

    void updateCompany(TableCompaniesInfo company);

    void updateCompanyLogo(String companyLogo, String companyid);

    void updateCompanyInfo(String companyId, String companyName, String companywebsite);

    List<TableCompaniesInfo> getCompanies(int isDeleted, String type);
    List<TableCompaniesInfo> getPosCompanies(int isDeleted, String type);
    List<TableCompaniesInfo> getCompanyList();
    List<String> getNames(String pk);
    void deleteByPk(String pk);
    void rename(String pk, String name);
    void updateCompanyValue(String value, String pk);
    void updateHistory(String name, String modificationDate, String pk);
    void updateValueWithDate(String value, String modificationDate, String pk);
    /**
     * A two-argument overload of the three-argument updateCompanyInfo above; both take the key
     * first.
     */
    void updateCompanyInfo(String pk, String value);
    List<String> getCompanyIds();
}
