/*
 * Hands out the table and column names of the legacy SQL through three shared instances (tables,
 * Companion, schemaTables) and one static method on Keys. Each method returns a fixed literal, so
 * every call gives the same string and no state is shared or changed. Companion, Schema and Keys
 * only repeat strings that Names also returns. Look a column up by the literal a method returns,
 * as in recordsTable, which returns activity.
 */
package app.db;

/**
 * Table and column names that the legacy helper (SyncDatabaseHelper) builds its SQL from, the
 * same names as the Room tables they stand for:
 * tables: the generic tables that initTableSql creates (activity, userpermission, synchistory,
 * customfields, customfieldsdata, paymentmethods) and the last columns of invoiceinfo,
 * itemlineinfo, newiteminfo and taskinfo;
 * Companion: the indexed columns of userpermission and synchistory;
 * schemaTables: the activity records that a company's module resync clears;
 * Keys: the creating user of a row.
 */
public class ColumnNames {

    /**
     * Returns every name the class hands out; Companion, Schema and Keys repeat a subset of them.
     */
    public static final Names tables = new Names();
    /**
     * The field shares its name with the nested class, so Java callers write
     * ColumnNames.Companion.getSyncHistoryTable() on this instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Groups the activity table with the columns that tie a record to its company, module and
     * user.
     */
    public static final Schema schemaTables = new Schema();

    public static class Names {
        /**
         * Same string as ActivityColumns.tableName.
         */
        public String recordsTable() { return "activity"; }
        /**
         * Same strings as Companion.getUserPermissionTable() and getSyncHistoryTable() on this
         * line and the next.
         */
        public String countersTable() { return "userpermission"; }
        public String periodsTable() { return "synchistory"; }
        public String entriesTable() { return "customfields"; }
        public String amountsTable() { return "customfieldsdata"; }
        public String flagsTable() { return "paymentmethods"; }
        public String idColumn() { return "pk"; }
        public String extra1Column() { return "extra1"; }
        public String extra2Column() { return "extra2"; }
        public String extra3Column() { return "extra3"; }
        /**
         * user_id and module_id are also the tertiary and primary index columns in Companion.
         */
        public String userIdColumn() { return "user_id"; }
        public String recordIdColumn() { return "module_id"; }
        /**
         * Returns company_id, the secondary index column of Companion.
         */
        public String titleColumn() { return "company_id"; }
        public String kindColumn() { return "name"; }
        /**
         * Returns created_user_id, the same string as Keys.createdUserIdColumn() and
         * ActivityColumns.serverUserIdColumn.
         */
        public String stateColumn() { return "created_user_id"; }
        /**
         * createdDateColumn returns modificationdate and updatedDateColumn returns created_date;
         * entryDateColumn returns modification_date, which ActivityColumns names
         * modificationDateColumn.
         */
        public String createdDateColumn() { return "modificationdate"; }
        public String updatedDateColumn() { return "created_date"; }
        public String entryDateColumn() { return "modification_date"; }
        /**
         * isdeleted matches ActivityColumns.isDeletedColumn; is_delete on the next line is a
         * different column name, so the two cannot stand in for each other.
         */
        public String isDeletedColumn() { return "isdeleted"; }
        public String deletedColumn() { return "is_delete"; }
        /**
         * referenceColumn through noteColumn return activitytocompany, action_pk, operation,
         * activitytopeople and info, which ActivityColumns names companyColumn, actionColumn,
         * optColumn, userNameColumn and descriptionColumn.
         */
        public String referenceColumn() { return "activitytocompany"; }
        public String valueColumn() { return "action_pk"; }
        public String sequenceColumn() { return "operation"; }
        public String descriptionColumn() { return "activitytopeople"; }
        public String noteColumn() { return "info"; }
        public String countColumn() { return "module_permission"; }
        public String limitColumn() { return "shared_permission"; }
        public String minimumColumn() { return "owner_id"; }
        public String maximumColumn() { return "owner_plan"; }
        public String labelColumn() { return "owner_email"; }
        public String detailColumn() { return "latest_number"; }
        public String dateColumn() { return "latest_number_date"; }
        public String periodStartColumn() { return "lastsyncdate"; }
        public String periodEndColumn() { return "lastuploaddate"; }
        public String orderColumn() { return "active"; }
        public String enabledColumn() { return "type"; }
        public String positionColumn() { return "required"; }
        public String visibleColumn() { return "usequantity"; }
        public String levelColumn() { return "lineitem"; }
        public String contentColumn() { return "default_value"; }
        public String keyColumn() { return "customfields_id"; }
        public String unitColumn() { return "value_text"; }
        public String amountColumn() { return "value_double"; }
        public String currencyColumn() { return "record_id"; }
        public String subtypeColumn() { return "notes"; }
        public String textColumn() { return "image_name"; }
        public String activeColumn() { return "show_hide"; }
        public String requiredColumn() { return "payment_type"; }
        public String repeatColumn() { return "is_online"; }
        public String priorityColumn() { return "sort_order"; }
        /**
         * billingStreet through billingZip return paymenttypes, extra4, extra5, extra6 and dc_id,
         * the strings of SchemaTables' invoice column methods in the same order.
         */
        public String billingStreet() { return "paymenttypes"; }
        public String billingState() { return "extra4"; }
        public String billingCountry() { return "extra5"; }
        public String billingCity() { return "extra6"; }
        public String billingZip() { return "dc_id"; }
        public String itemLineTaxId() { return "dc_itemline"; }
        /**
         * Returns hsn_code, the same string as SchemaTables.itemUnitColumn().
         */
        public String itemCategory() { return "hsn_code"; }
        /**
         * taskRate through taskName return buyprice, category_id, currency, itemcode and sac_code,
         * matching SchemaTables' taskRateColumn, taskCategoryColumn, taskUnitColumn,
         * taskCodeColumn and taskTaxColumn.
         */
        public String taskRate() { return "buyprice"; }
        public String taskDescription() { return "category_id"; }
        public String taskNotes() { return "currency"; }
        public String taskType() { return "itemcode"; }
        public String taskName() { return "sac_code"; }
    }

    /**
     * A plain static nested Java class, not a Kotlin companion object; its methods are reached
     * through the ColumnNames.Companion instance field.
     */
    public static class Companion {
        public String getUserPermissionTable() { return "userpermission"; }
        public String getSyncHistoryTable() { return "synchistory"; }
        /**
         * Index columns in order primary, secondary, tertiary: module_id, company_id, user_id.
         */
        public String getPrimaryIndexColumn() { return "module_id"; }
        public String getSecondaryIndexColumn() { return "company_id"; }
        public String getTertiaryIndexColumn() { return "user_id"; }
    }

    /**
     * Returns the same strings as Names.recordsTable, referenceColumn, recordIdColumn and
     * userIdColumn.
     */
    public static class Schema {
        public String getTableName() { return "activity"; }
        public String getCompanyColumn() { return "activitytocompany"; }
        public String getTypeColumn() { return "module_id"; }
        public String getUserColumn() { return "user_id"; }
    }

    /**
     * Has no instance field; its single method is static, unlike the other nested classes.
     */
    public static class Keys {
        public static String createdUserIdColumn() { return "created_user_id"; }
    }
}
