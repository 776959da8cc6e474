/*
 * Declares, without implementing, the access contract for people records. Some methods take a
 * caller-built SupportSQLiteQuery and return summary types such as PeopleCustom, PeopleDue or
 * PeopleCount. The rest take string or numeric keys and act on TablePeople data.
 */
package app.invoice.dao;

import com.evdedor.db.model.TablePeople;
import com.evdedor.db.model.additional.PeopleCount;
import com.evdedor.db.model.additional.PeopleCustom;
import com.evdedor.db.model.additional.PeopleDue;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public interface PeopleDao {

    /**
     * These methods take the full SQL text and its bind arguments from the caller, packed in a
     * SupportSQLiteQuery, rather than fixed parameters.
     */
    List<PeopleCustom> getCustomPeopleList(SupportSQLiteQuery queryFilter);

    List<PeopleDue> findDuePeople(SupportSQLiteQuery queryFilter);

    List<Integer> findPeopleIds(SupportSQLiteQuery queryFilter);

    PeopleCount countPeopleByFilter(SupportSQLiteQuery queryFilter);

    List<PeopleCustom> findCustomPeople(SupportSQLiteQuery queryFilter);

    void deletePeopleByKey(String key);

    void removePerson(String key);

    void deleteAllPeople();

    String getPersonKey(String id);

    void deletePersonById(String id);

    int countPeople();

    PeopleCount getPeopleCount(String type);

    List<String> listPersonNames(String type);

    void updatePersonSync(int syncStatus, long syncTime, String key);

    List<TablePeople> findPeopleByType(String type);

    List<TablePeople> findPeopleByGroup(String group);

    TablePeople getPersonById(String id);

    void updatePersonStatus(long id, int status, String key);

    /**
     * Name and code are both strings, so passing them in the wrong order still compiles without
     * error.
     */
    void updatePersonDetails(String name, String code, long key);

    void updateNameAndCode(String name, String code, long key);

    void updatePersonFields(String value, long time, String key, String id);

    void insertPeople(List<TablePeople> people);

    void updatePerson(TablePeople person);

    void insertPerson(TablePeople person);

    List<String> getPeopleNames(String status);

    void updatePersonBalance(String status, long id, String code);

    /**
     * These methods identify rows by pk strings and take modification times as long values; in
     * each setter the time comes ahead of the pk in the argument list.
     */
    String getCompanyId(String pk);
    List<String> getNames(String type);
    List<String> getPks(String type);
    PeopleCount getCount(String companyPk);
    void setStatus(long modificationDate, int status, String pk);
    void updateReference(String reference, long modificationDate, String pk);
    void updateReferenceAndName(String reference, long modificationDate, String pk, String name);
}
