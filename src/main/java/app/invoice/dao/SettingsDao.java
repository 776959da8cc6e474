/*
 * Declares, without implementing, queries and writes on TableSettings rows and their
 * TableSettingsData projections, chosen by combinations of type, scope, view, owner, name and key
 * arguments. Several methods share parameter shapes, so the compiler cannot catch arguments passed
 * in the wrong order.
 */
package app.invoice.dao;

import com.evdedor.db.model.TableSettings;
import com.evdedor.db.model.additional.TableSettingsData;

import java.util.List;

public interface SettingsDao {
    List<TableSettings> findSettingsByKey(String id1);

    List<TableSettings> findSettingsByScope(String type, int scope, int view, String order);

    List<TableSettings> findSettingsByRange(String type, int scope, int view, String order, String s);

    List<TableSettings> findSettingsByOwner(String id, int type, String order);

    List<TableSettings> findSettingsByName(String invoice_number);

    void updateSettingOrder(int type, long id, String id2, int status, int scope);

    List<Integer> findSettingIds(int type, int view, String id, String name, String scope);

    List<String> findSettingValues(String name);

    List<TableSettings> findSettingsByGroupType(String type, int scope);

    /**
     * The boxed Integer result can be null, so unboxing it straight into an int would throw
     * NullPointerException.
     */
    Integer findSettingId(int type, int id, String name, String name1, String key);

    List<TableSettingsData> findSettingsData(int type, String id, String name, String name1);

    List<TableSettingsData> findSettingsDataByType(int type, String id, String name, String name1);

    List<TableSettingsData> findSettingsDataList(int type, String id, String name);

    Integer findSettingRowId(int type, int id, String name, String name1, String gmail);

    void updateSettingFlag(String id, int name, int name1);

    /**
     * This method and the next share the same nine-parameter signature of interleaved int, long
     * and String values. Arguments must follow this exact order, since many swaps between
     * same-typed values still compile.
     */
    void updateSettingsValues(int id, int scope, long innercheck, long type, String id1, int status, int type1, String name, String status1);

    void updateSettingsBulk(int id, int scope, long innercheck, long type, String id1, int status, int type1, String name, String status1);

    void deleteAllSettings();

    void deleteSettingsById(String id);

    void deleteSettingsByKey(String id);

    void deleteSettingsByName(String payment_mode);

    void deleteSettingsByGroup(String id);

    void updateSettingValue(String id, String id1);

    void updateSettingEntry(long id, String id1, long innercheck, String type, int type1, String status);

    void insertSettings(List<TableSettings> value);

    void insertSetting(TableSettings value);

    List<TableSettings> getAll(String userId, int isTab);
    /**
     * This method is overloaded by arity with the single-argument getByKey below, and Java picks
     * the version by the number of arguments.
     */
    List<TableSettings> getByKey(String userId, int isTab, String key);
    List<String> findWithValue(String userId, int isTab, int accessLevel, String key, String value);
    List<String> find(String userId, int isTab, int accessLevel, String key);
    List<String> getByKey(String key);
    List<String> getCompanyIds(String userId);
    void insertLocal(String key, int ent, int opt);
    /**
     * Unlike insertLocal, this also takes a deleted flag and a modification time, placed ahead of
     * the key and the two int values.
     */
    void insertSynced(int isDeleted, long modificationDate, String key, int ent, int opt);
    void updateValue(long modificationDate, String companyPk, long syncDate, String key, int accessLevel, String value);
}
